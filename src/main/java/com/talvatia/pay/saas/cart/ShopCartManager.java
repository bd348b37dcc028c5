package com.talvatia.pay.saas.cart;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart of the screen in use. Scene 0 is the cashier's cart, kept while another screen (stock,
 * labels, stocktaking... each its own scene type) fills a cart of its own; exitSceneType returns
 * to it. A cashier cart holds the dishes of the order being paid (orderProductModel lines) and the
 * new goods (productModel lines). Every change is announced with a ShopCartMessage (what 8) on the
 * event bus; notify false leaves that to the caller.
 * <p>
 * Order cart mode 1 is a retail refund: goods added then count negative. Exchange-buy lines are
 * the goods picked for an exchange activity the cart reaches.
 */
public class ShopCartManager {
    private static final String TAG = "ShopCartManager";
    public static final int SCENE_CASHIER = 0;
    public static final int CART_MODE_REFUND = 1;

    private static ShopCartManager instance;

    private final List<CartProductModel> cashierList = new ArrayList<>();
    private final List<CartProductModel> sceneList = new ArrayList<>();
    private int sceneType = SCENE_CASHIER;
    private int orderCartMode;
    private OrderModel lightOrderModel;
    private boolean showBuyActivity = true;
    private List<ExchangeBuyActivityData> exchangeActivityList = new ArrayList<>();
    private int lineIndex;

    /**
     * The customer takes the goods away (外带).
     */
    public boolean isCellProduct;
    /**
     * The cashier chose not to charge the deposit on this cart.
     */
    public boolean ignoreDepositAmt;

    private ShopCartManager() {
    }

    public static synchronized ShopCartManager getInstance() {
        if (instance == null) {
            instance = new ShopCartManager();
        }
        return instance;
    }

    private List<CartProductModel> list() {
        return sceneType == SCENE_CASHIER ? cashierList : sceneList;
    }

    // ================================================================== scene

    public int getSceneType() {
        return sceneType;
    }

    /**
     * Switches to the cart of sceneType; another screen's cart starts from what it left.
     */
    public void setSceneType(int sceneType) {
        if (this.sceneType != sceneType && sceneType != SCENE_CASHIER) {
            sceneList.clear();
        }
        this.sceneType = sceneType;
    }

    /**
     * Leaves the current screen's cart and returns to the cashier's.
     */
    public void exitSceneType() {
        sceneList.clear();
        sceneType = SCENE_CASHIER;
    }

    // ================================================================== lines

    public List<CartProductModel> getProductList() {
        return list();
    }

    /**
     * The new goods (not yet on an order).
     */
    public List<CartProductModel> getNewProductList() {
        List<CartProductModel> result = new ArrayList<>();
        for (CartProductModel model : list()) {
            if (model.getProductModel() != null && model.getOrderProductModel() == null) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * The dishes of the order in the cart.
     */
    public List<CartProductModel> getOrderProductList() {
        List<CartProductModel> result = new ArrayList<>();
        for (CartProductModel model : list()) {
            if (model.getOrderProductModel() != null) {
                result.add(model);
            }
        }
        return result;
    }

    public boolean hasNewProduct() {
        for (CartProductModel model : list()) {
            if (model.getProductModel() != null && model.getOrderProductModel() == null) {
                return true;
            }
        }
        return false;
    }

    public void addProduct(CartProductModel model) {
        addProduct(model, true, true);
    }

    public void addProduct(CartProductModel model, boolean isNotify) {
        addProduct(model, isNotify, true);
    }

    /**
     * Adds a line. With isMerge a cashier line of the same goods, specs and cashier's rate takes the count
     * instead (a promotion's price, which the pricing writes into cashierDisAmt, does not part lines;
     * weighed, pre-packaged, temporary and gas goods always get their own line), and on
     * another screen a line of the same goods is replaced. In refund mode the count is negative.
     * A line gets its uuid here on every screen (elsewhere than the cashier's its goods id): the stock
     * screens key their lines by it.
     */
    public void addProduct(CartProductModel model, boolean isNotify, boolean isMerge) {
        if (model == null) {
            return;
        }
        ProductModel productModel = model.getProductModel();
        List<CartProductModel> list = list();
        if (sceneType != SCENE_CASHIER && productModel != null && TextUtils.isEmpty(productModel.getUuid())) {
            productModel.setUuid(String.valueOf(productModel.cartGoodsId()));
        }
        if (sceneType == SCENE_CASHIER && productModel != null && model.getOrderProductModel() == null) {
            if (orderCartMode == CART_MODE_REFUND && model.getCount() > 0) {
                model.setCount(-model.getCount());
            }
            boolean apart = productModel.isWeighGoods() || productModel.isPreAmt() || productModel.isTempGood()
                    || productModel.isGasProduct() || productModel.isExchangeBuyGoods() || productModel.isGiftedGoods();
            if (TextUtils.isEmpty(productModel.getUuid())) {
                productModel.refreshUUID(apart ? ++lineIndex : -1);
            }
            if (isMerge && !apart) {
                for (CartProductModel line : list) {
                    ProductModel lineProduct = line.getProductModel();
                    if (line.getOrderProductModel() == null && lineProduct != null && lineProduct != productModel
                            && TextUtils.equals(lineProduct.getUuid(), productModel.getUuid())
                            && lineProduct.getCashierDiscount() == productModel.getCashierDiscount()
                            && Math.signum(line.getCount()) == Math.signum(model.getCount())) {
                        line.setCount(BigDecimal.valueOf(line.getCount()).add(BigDecimal.valueOf(model.getCount())).doubleValue());
                        if (isNotify) {
                            notifyChange(lineProduct);
                        }
                        return;
                    }
                }
            }
            if (TextUtils.isEmpty(productModel.getThirdDetailNo())) {
                productModel.setThirdDetailNo(CartHelps.newThirdDetailNo(TAG));
            }
        } else if (isMerge && productModel != null) {
            for (int i = 0; i < list.size(); i++) {
                CartProductModel line = list.get(i);
                if (line.getProductModel() != null && line.getProductModel().getGoodsId() == productModel.getGoodsId()
                        && TextUtils.equals(line.getProductModel().getUuid(), productModel.getUuid())) {
                    list.set(i, model);
                    postSceneLine(MessageType.ADD_CART_MODEl, model);
                    if (isNotify) {
                        notifyChange(productModel);
                    }
                    return;
                }
            }
        }
        list.add(model);
        postSceneLine(MessageType.ADD_CART_MODEl, model);
        if (isNotify) {
            notifyChange(productModel);
        }
    }

    /**
     * Adds count of productModel (a label, a plate written, a weighed pre-package...), named (with the specs a
     * spec dialog chose) and priced with its chosen specs, as the label screen prints it.
     */
    public void addProduct(ProductModel productModel, double count) {
        if (TextUtils.isEmpty(productModel.getProductSpecName())) {
            productModel.setProductSpecName(productModel.getGoodsNameMainLanguage());
        }
        productModel.setGoodsSpecsPrice(productModel.getPrice() + productModel.getTotalItemAmt());
        productModel.setGoodsSpecsAmt(productModel.getDiscountPrice() + productModel.getTotalItemAmt());
        addProduct(new CartProductModel(count, productModel), true, true);
    }

    /**
     * Adds a temporary goods typed on the quick panel: weighed in unit (unitName its label) or
     * counted, at the price already set on productModel.
     */
    public void addFastTempProduct(boolean isWeightType, String unit, String unitName, ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        productModel.setWeighGoods(isWeightType);
        if (isWeightType && !TextUtils.isEmpty(unit)) {
            productModel.setStockUnit(unit);
            productModel.setStockZhUnit(TextUtils.isEmpty(unitName) ? unit : unitName);
        }
        productModel.setCashierDisAmt(productModel.getDiscountPrice());
        addProduct(new CartProductModel(1, productModel), true, false);
    }

    /**
     * Removes the new goods' line at index (an index into getNewProductList, as the temporary
     * package dialog counts the lines; the order's dishes are not counted).
     */
    public void removeIndexProduct(int index) {
        List<CartProductModel> newList = getNewProductList();
        if (index < 0 || index >= newList.size()) {
            return;
        }
        CartProductModel removed = newList.get(index);
        list().remove(removed);
        if (removed.getProductModel() != null) {
            removed.getProductModel().isDelete = true;
        }
        postSceneLine(MessageType.DELETE_CART_MODEl, removed);
        notifyChange(removed.getProductModel());
    }

    /**
     * Puts model in place of the new goods' line at index (an index into getNewProductList), or adds
     * it when index is out of range.
     */
    public void refreshProduct(int index, CartProductModel model) {
        List<CartProductModel> newList = getNewProductList();
        if (index < 0 || index >= newList.size()) {
            addProduct(model);
            return;
        }
        List<CartProductModel> list = list();
        list.set(list.indexOf(newList.get(index)), model);
        notifyChange(model.getProductModel());
    }

    public void removeProduct(CartProductModel model) {
        if (list().remove(model)) {
            if (model.getProductModel() != null) {
                model.getProductModel().isDelete = true;
            }
            postSceneLine(MessageType.DELETE_CART_MODEl, model);
            notifyChange(model.getProductModel());
        }
    }

    /**
     * Another screen's cart fragment keeps its own record of each line (BaseCartFragment: 27 a
     * line added or replaced, 28 a line removed).
     */
    private void postSceneLine(int what, CartProductModel model) {
        if (sceneType != SCENE_CASHIER) {
            EventBusHelp.post(new ModelMessage<>(what, model));
        }
    }

    public void clearProducts() {
        clearProducts(true);
    }

    /**
     * Empties the cart of the current screen (for the cashier also the exchange and take-away
     * choices).
     */
    public void clearProducts(boolean isNotify) {
        list().clear();
        if (sceneType == SCENE_CASHIER) {
            exchangeActivityList = new ArrayList<>();
            isCellProduct = false;
            ignoreDepositAmt = false;
        }
        if (isNotify) {
            ShopCartMessage message = new ShopCartMessage(sceneType, null);
            message.isClear = true;
            EventBusHelp.post(message);
        }
    }

    /**
     * Announces a change of the cart.
     */
    public void notifyChange() {
        notifyChange(null);
    }

    /**
     * Announces a change of productModel's line.
     */
    public void notifyChange(ProductModel productModel) {
        ShopCartMessage message = new ShopCartMessage(sceneType, productModel);
        message.index = list().size();
        EventBusHelp.post(message);
    }

    public CartProductModel findByProductId(long goodsId) {
        for (CartProductModel model : list()) {
            if (model.getGoodsId() == goodsId) {
                return model;
            }
        }
        return null;
    }

    public boolean hasThisProduct(long goodsId) {
        return findByProductId(goodsId) != null;
    }

    /**
     * How many of the goods (its local id or goods id) the new lines hold.
     */
    public double getCountByProductId(long id) {
        BigDecimal count = BigDecimal.ZERO;
        for (CartProductModel model : list()) {
            ProductModel productModel = model.getProductModel();
            if (productModel != null && model.getOrderProductModel() == null
                    && (productModel.getId() == id || productModel.getGoodsId() == id)) {
                count = count.add(BigDecimal.valueOf(model.getCount()));
            }
        }
        return count.doubleValue();
    }

    /**
     * The line of a temporary goods of detailType (e.g. the deposit "CUS_DEPOSIT") for goodsId.
     */
    public CartProductModel hasTempProduct(long goodsId, String detailType) {
        for (CartProductModel model : list()) {
            ProductModel productModel = model.getProductModel();
            if (productModel != null && productModel.getGoodsId() == goodsId && TextUtils.equals(productModel.getDetailType(), detailType)) {
                return model;
            }
        }
        return null;
    }

    /**
     * The count of all lines.
     */
    public double getTotalCount() {
        BigDecimal count = BigDecimal.ZERO;
        for (CartProductModel model : list()) {
            count = count.add(BigDecimal.valueOf(model.getCount()));
        }
        return count.doubleValue();
    }

    /**
     * What the new lines cost at their current prices (negative for a refund).
     */
    public long getTotalDisAmt() {
        long total = 0;
        for (CartProductModel model : getNewProductList()) {
            total += CartHelps.getTotalAmt(model);
        }
        return total;
    }

    /**
     * The stock value of a stock screen's cart: each line's stock price times its count.
     */
    public long getInStockTotalAmt() {
        boolean isStoreLogin = LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isStoreHouse();
        long total = 0;
        for (CartProductModel model : list()) {
            if (model.getProductModel() != null) {
                total += BigDecimal.valueOf(model.getProductModel().getTmpStockPrice(isStoreLogin, sceneType))
                        .multiply(BigDecimal.valueOf(model.getCount())).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            }
        }
        return total;
    }

    /**
     * A scale reading (in the goods' unit): it changes no line, as a weighed line keeps the weight
     * it went into the cart at (its count dialog, CartHelps.addProductToCart).
     */
    public void updateWeightCount(double count) {
    }

    /**
     * Clears the cart's batch selection.
     */
    public void clearMoreCartList() {
        for (CartProductModel model : list()) {
            model.checked = false;
        }
    }

    /**
     * Marks the last new line as the one being worked on (a restored cart starts there).
     */
    public void addOneProduct() {
        clearMoreCartList();
        List<CartProductModel> newList = getNewProductList();
        if (!newList.isEmpty()) {
            newList.get(newList.size() - 1).checked = true;
        }
    }

    /**
     * After the member leaves, the new goods go back to their own member prices (a level price
     * given for the member is dropped).
     */
    public void clearExitMember() {
        for (CartProductModel model : getNewProductList()) {
            ProductModel productModel = model.getProductModel();
            ProductModel stored = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
            if (stored != null) {
                productModel.setMemberPrice(stored.getMemberPrice());
            }
        }
    }

    // ================================================================== light order

    public OrderModel getLightOrderModel() {
        return lightOrderModel;
    }

    public void setLightOrderModel(OrderModel lightOrderModel) {
        this.lightOrderModel = lightOrderModel;
    }

    public void clearLightOrderModel() {
        this.lightOrderModel = null;
    }

    // ================================================================== refund mode

    public int getOrderCartMode() {
        return orderCartMode;
    }

    public void setOrderCartMode(int orderCartMode) {
        this.orderCartMode = orderCartMode;
    }

    /**
     * Leaves refund mode; the refund lines leave the cart.
     */
    public void resetOrderCartMode() {
        orderCartMode = 0;
        Iterator<CartProductModel> it = cashierList.iterator();
        while (it.hasNext()) {
            CartProductModel model = it.next();
            if (model.getOrderProductModel() == null && model.getCount() < 0) {
                it.remove();
            }
        }
        notifyChange();
    }

    /**
     * The whole cart is a refund (refund mode is on).
     */
    public boolean isAllRefund() {
        return orderCartMode == CART_MODE_REFUND;
    }

    /**
     * The cart refunds goods: refund mode, or a new line with a negative count.
     */
    public boolean isRefundMode() {
        if (orderCartMode == CART_MODE_REFUND) {
            return true;
        }
        for (CartProductModel model : getNewProductList()) {
            if (model.getCount() < 0) {
                return true;
            }
        }
        return false;
    }

    // ================================================================== gas

    public CartProductModel getGasProductModel() {
        for (CartProductModel model : list()) {
            if (model.getProductModel() != null && model.getProductModel().isGasProduct()) {
                return model;
            }
        }
        return null;
    }

    public void removeGasProducts() {
        Iterator<CartProductModel> it = list().iterator();
        while (it.hasNext()) {
            CartProductModel model = it.next();
            if (model.getProductModel() != null && model.getProductModel().isGasProduct()) {
                it.remove();
            }
        }
    }

    // ================================================================== promotions

    /**
     * The cashier puts promotionData (null: none) on a line; the cart is priced again.
     */
    public void appointPromotionBuyGiftProcess(CartProductModel model, GoodsPromotionData promotionData) {
        AppCalcManager.getInstance().setAppointPromotion(model, promotionData);
        XLog.d(TAG + " 指定促销 " + (model.getProductModel() != null ? model.getProductModel().getGoodsName() : "")
                + " promotionId=" + (promotionData != null ? promotionData.getPromotionId() : null));
        notifyChange(model.getProductModel());
    }

    public boolean isShowBuyActivity() {
        return showBuyActivity;
    }

    /**
     * Whether reaching an exchange activity opens its goods list by itself.
     */
    public void setShowBuyActivity(boolean showBuyActivity) {
        this.showBuyActivity = showBuyActivity;
    }

    /**
     * The exchange activities the cart reached at the last pricing.
     */
    public List<ExchangeBuyActivityData> getExchangeActivityList() {
        return exchangeActivityList;
    }

    /**
     * Takes the exchange activities the last pricing found; exchange lines whose activity is no
     * longer reached leave the cart (true: some left, the cart must be priced again).
     */
    public boolean updateExchangeActivity(List<ExchangeBuyActivityData> list) {
        this.exchangeActivityList = list == null ? new ArrayList<ExchangeBuyActivityData>() : list;
        if (sceneType != SCENE_CASHIER) {
            return false;
        }
        int before = cashierList.size();
        Iterator<CartProductModel> it = cashierList.iterator();
        while (it.hasNext()) {
            CartProductModel model = it.next();
            ProductModel productModel = model.getProductModel();
            if (productModel == null || !productModel.isExchangeBuyGoods() || model.getOrderProductModel() != null) {
                continue;
            }
            if (!isExchangeGoods(productModel.getGoodsId())) {
                it.remove();
            }
        }
        return cashierList.size() != before;
    }

    private boolean isExchangeGoods(long goodsId) {
        for (ExchangeBuyActivityData data : exchangeActivityList) {
            if (data.getExchangeActivityList() == null) {
                continue;
            }
            for (com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData detail : data.getExchangeActivityList()) {
                if (detail.getGoodsId() == goodsId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The exchange goods in the cart, goods id to count.
     */
    public Map<Long, Double> getBuyActivitySelectCount() {
        Map<Long, Double> map = new LinkedHashMap<>();
        for (CartProductModel model : getNewProductList()) {
            if (model.getProductModel().isExchangeBuyGoods()) {
                Double count = map.get(model.getGoodsId());
                map.put(model.getGoodsId(), (count == null ? 0 : count) + model.getCount());
            }
        }
        return map;
    }

    /**
     * The exchange goods picked become the cart's exchange lines, replacing the earlier ones.
     */
    public void updateBuyActivityData(List<CartProductModel> list) {
        Iterator<CartProductModel> it = cashierList.iterator();
        while (it.hasNext()) {
            CartProductModel model = it.next();
            if (model.getOrderProductModel() == null && model.getProductModel() != null && model.getProductModel().isExchangeBuyGoods()) {
                it.remove();
            }
        }
        if (list != null) {
            for (CartProductModel model : list) {
                model.getProductModel().setIsExchangeBuyGoods("1");
                addProduct(model, false, false);
            }
        }
        notifyChange();
    }
}
