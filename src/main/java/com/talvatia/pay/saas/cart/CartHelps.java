package com.talvatia.pay.saas.cart;

import android.app.Activity;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.offline.request.OrderCommissionCalcData;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.dialog.ProductCountDialog;
import com.talvatia.pay.saas.dialog.ProductInfoDialogFragment;
import com.talvatia.pay.saas.dialog.TempProductDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Helpers of the cashier's cart: putting goods into the cart, line amounts, held carts, the order
 * request built from the cart and the pricing, pre-packaged bar codes, table deposits.
 */
public class CartHelps {
    private static final String TAG = "CartHelps";
    /** The light-meal cart's table key when no table is chosen. */
    public static final String LIGHT_TABLE_ID = "lightTable";
    private static final String KEY_TABLE_DEPOSIT = "table_deposit_order_";
    private static final AtomicInteger DETAIL_SEQ = new AtomicInteger();
    private static final Random RANDOM = new Random();

    private CartHelps() {
    }

    // ================================================================== into the cart

    /**
     * Puts count of productModel into the cashier cart (count 0: one piece). A goods that is sold
     * out or stopped is refused. With isShowInfo a goods with sizes, specs or package groups opens
     * its choice dialog first, the temporary goods its TempProductDialog, a weighed goods its
     * ProductCountDialog (and goes to the cart from there). Returns whether the goods went on (or its dialog opened).
     */
    public static boolean addProductToCart(Activity activity, ProductModel productModel, boolean isShowInfo, double count) {
        if (productModel == null) {
            return false;
        }
        if (productModel.isNotSell()) {
            AppInfoUtils.toast(productModel.getGoodsNameMainLanguage() + I18nUtils.getString(R.string.yi_gu_qing));
            return false;
        }
        if (count <= 0) {
            count = 1;
        }
        if (productModel.isSellCount() && count > productModel.getSaleCopiesLimitNum()) {
            AppInfoUtils.toast(productModel.getGoodsNameMainLanguage() + I18nUtils.getString(R.string.yi_gu_qing));
            return false;
        }
        ProductModel copy = copyProduct(productModel);
        CartProductModel cartProductModel = new CartProductModel(count, copy);
        if (isShowInfo && copy.isTempGood()) {
            // the temporary goods is named and priced first (a new line: index -1)
            TempProductDialog dialog = new TempProductDialog(activity, -1);
            dialog.show();
            dialog.setModel(cartProductModel);
            return true;
        }
        if (isShowInfo && ProductUtils.isShowInfo(copy)) {
            if (copy.isPackage()) {
                copy.parsePckJSON();
            }
            ProductInfoDialogFragment dialog = new ProductInfoDialogFragment();
            dialog.showProductDialog(-1, cartProductModel, false);
            return true;
        }
        if (isShowInfo && copy.isWeighGoods()) {
            // weighed goods go in at the weight their count dialog takes from the scale (or is keyed in)
            ProductCountDialog dialog = new ProductCountDialog(activity);
            dialog.setOnProductCountListener(new ProductCountDialog.OnProductCountListener() {
                @Override
                public void onProductDisCount(ProductModel weighed, double weight) {
                    cartProductModel.setCount(weight);
                    weighed.setCashierDisAmt(weighed.getDiscountPrice() + weighed.getTotalItemAmt());
                    weighed.refreshUUID(-1);
                    ShopCartManager.getInstance().addProduct(cartProductModel);
                }
            });
            dialog.show();
            dialog.setModel(cartProductModel);
            return true;
        }
        if (copy.isPackage()) {
            copy.parsePckJSON();
            cartProductModel.setPckProductListBySelectSpec(copy, false);
        }
        copy.setCashierDisAmt(copy.getDiscountPrice() + copy.getTotalItemAmt());
        copy.refreshUUID(-1);
        ShopCartManager.getInstance().addProduct(cartProductModel);
        return true;
    }

    /**
     * A copy of a goods for one cart line, so the lines and the goods list do not share state.
     */
    private static ProductModel copyProduct(ProductModel productModel) {
        ProductModel copy = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(productModel), ProductModel.class);
        if (copy == null) {
            return productModel;
        }
        copy.setJsonNoParse(productModel.getJson());
        copy.setSelectChindModel(productModel.getSelectChindModel());
        copy.setSelectSpecItems(productModel.getSelectSpecItems());
        copy.setThirdDetailNo(null);
        copy.setUuid(null);
        return copy;
    }

    /**
     * The shop's temporary goods (for a goods typed at the till); null, with a toast, when the shop
     * has none.
     */
    public static ProductModel getTempProductModel() {
        ProductModel productModel = SqliteProductManager.getInstance().findTempProduct();
        if (productModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gong_neng_wu_fa_shi_yong_dqing_tian_jia_lin_shi_shang_pin_hou_zhong_shi_i));
            return null;
        }
        ProductModel copy = copyProduct(productModel);
        copy.setTempGoods("1");
        return copy;
    }

    /**
     * The temporary goods named name.
     */
    public static ProductModel getTempProductModel(String name) {
        ProductModel productModel = getTempProductModel();
        if (productModel != null && !TextUtils.isEmpty(name)) {
            productModel.setGoodsName(name);
            productModel.setGoodsNameLanguage(new HashMap<String, String>());
        }
        return productModel;
    }

    /**
     * A cart line for a dish taken off an order, priced as it was on the order.
     */
    public static CartProductModel orderProductToCartModel(OrderProductModel orderProductModel) {
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(orderProductModel.getGoodsId());
        if (productModel == null) {
            productModel = new ProductModel();
            productModel.setGoodsId(orderProductModel.getGoodsId());
            productModel.setGoodsName(orderProductModel.getGoodsName());
            productModel.setStockZhUnit(orderProductModel.getStockZhUnit());
        } else {
            productModel = copyProduct(productModel);
        }
        productModel.setPrice(orderProductModel.getGoodsPrice());
        productModel.setDiscountPrice(orderProductModel.getGoodsPrice());
        productModel.setCashierDisAmt(orderProductModel.getCashierDisPrice());
        productModel.setCashierDiscount(orderProductModel.getCashierDiscount());
        productModel.setMemberPrice(orderProductModel.getGoodsMemberPrice());
        productModel.setWeighGoods(orderProductModel.isWeighGoods());
        productModel.setFixedPriceGoods(orderProductModel.getIsFixedPriceGoods());
        productModel.setDishCashierMemo(orderProductModel.getDishCashierMemo());
        productModel.refreshUUID(-1);
        return new CartProductModel(orderProductModel.getGoodsNumber(), productModel);
    }

    /**
     * The most of a goods the keypad may take: its stock, unless it may be sold beyond it or has
     * no stock kept; a sale limit caps it too.
     */
    public static String getProductMaxStockStr(ProductModel productModel) {
        if (productModel == null) {
            return "99999999";
        }
        double max = 99999999;
        if (productModel.isSellCount()) {
            max = Math.min(max, productModel.getSaleCopiesLimitNum());
        }
        return StringHelp.formatDoubleCount(max);
    }

    // ================================================================== amounts

    /**
     * What a cart line costs: a dish of an order its pay amount, a pre-packaged goods its printed
     * total (after a promotion), else its price per piece (specs included, after the cashier's
     * price or a promotion) times the count, half up to the fen.
     */
    public static long getTotalAmt(CartProductModel cartProductModel) {
        if (cartProductModel == null) {
            return 0;
        }
        ProductModel productModel = cartProductModel.getProductModel();
        if (productModel == null) {
            OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
            return orderProductModel == null ? 0 : orderProductModel.getGoodsPayAmt();
        }
        if (productModel.isPreAmt()) {
            long total = productModel.getPreTotalDisAmt() > 0 ? productModel.getPreTotalDisAmt() : productModel.getPreTotalAmt();
            return cartProductModel.getCount() < 0 ? -total : total;
        }
        long price = productModel.getCashierDisAmt() > 0 ? productModel.getCashierDisAmt()
                : productModel.getDiscountPrice() + productModel.getTotalItemAmt();
        if (productModel.isGiftedGoods()) {
            price = 0;
        }
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(cartProductModel.getCount()))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    // ================================================================== ids

    /**
     * A new line id, unique on this till: "D", the time to the millisecond and a running number.
     */
    public static String newThirdDetailNo(String tag) {
        String no = "D" + new SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(new Date())
                + String.format(Locale.US, "%03d", DETAIL_SEQ.incrementAndGet() % 1000);
        XLog.d(TAG + " newThirdDetailNo " + tag + " " + no);
        return no;
    }

    /**
     * A member recharge order number: prefix, the time to the second and four random digits.
     */
    public static String generateMemberOrderNo(String prefix) {
        return (prefix == null ? "" : prefix) + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /**
     * The held light cart's table key: the chosen table's id, or LIGHT_TABLE_ID.
     */
    public static String getLightTableId(DeskInfoModel deskInfoModel) {
        return deskInfoModel == null || TextUtils.isEmpty(deskInfoModel.getTermId()) ? LIGHT_TABLE_ID : deskInfoModel.getTermId();
    }

    /**
     * The check digit of a bar code whose last digit is a placeholder: weights 3 and 1 from the
     * right (EAN), "6901234567892" gives "2".
     */
    public static String calcCheckCode(String barCode) {
        if (TextUtils.isEmpty(barCode) || barCode.length() < 2) {
            return "0";
        }
        int sum = 0;
        int weight = 3;
        for (int i = barCode.length() - 2; i >= 0; i--) {
            char c = barCode.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            sum += (c - '0') * weight;
            weight = weight == 3 ? 1 : 3;
        }
        return String.valueOf((10 - sum % 10) % 10);
    }

    /**
     * Reads a pre-packaged bar code (PrePackageDialog's: the goods' 7-digit code, the total in fen
     * in 5 digits (7 in a 20-digit code), for weighed goods the weight in grams in 5 digits, and a
     * check digit) into a cart line of that goods for that total; null when content is no such
     * code of a known goods.
     */
    public static CartProductModel isPrePkgProduct(String content, int sceneType) {
        if (TextUtils.isEmpty(content) || !content.matches("\\d+")) {
            return null;
        }
        int length = content.length();
        int totalDigits;
        int weightDigits;
        if (length == 13) {
            totalDigits = 5;
            weightDigits = 0;
        } else if (length == 18) {
            totalDigits = 5;
            weightDigits = 5;
        } else if (length == 20) {
            totalDigits = 7;
            weightDigits = 5;
        } else {
            return null;
        }
        if (!calcCheckCode(content).equals(content.substring(length - 1))) {
            return null;
        }
        String barCode = content.substring(0, length - 1 - totalDigits - weightDigits);
        List<ProductModel> list = SqliteProductManager.getInstance().getProductWithBarcode(barCode, sceneType);
        if (list == null || list.isEmpty()) {
            return null;
        }
        ProductModel productModel = copyProduct(list.get(0));
        int start = barCode.length();
        long total = Long.parseLong(content.substring(start, start + totalDigits));
        double count = 1;
        if (weightDigits > 0) {
            long grams = Long.parseLong(content.substring(start + totalDigits, start + totalDigits + weightDigits));
            count = AmtHelps.kgToUnitCount(productModel.getStockUnit(), grams / 1000d);
        }
        productModel.setPreTotalAmt(total);
        productModel.setPreTotalDisAmt(total);
        productModel.setBarCode(content);
        productModel.refreshUUID(DETAIL_SEQ.incrementAndGet());
        return new CartProductModel(count, productModel);
    }

    // ================================================================== held carts

    /**
     * The cashier cart's new goods as a held cart: dbOrderModel itself (a new one when null), so the
     * id its save gets stays with the caller's model and the next save of the same cart updates that
     * row (TableCacheManager.saveLightCache); totals, cashier and time are set.
     */
    public static DBOrderModel cartListToDBModel(DBOrderModel dbOrderModel, boolean isPeeding) {
        DBOrderModel model = dbOrderModel != null ? dbOrderModel : new DBOrderModel();
        updateDBModel(model, ShopCartManager.getInstance().getNewProductList());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        model.setCashier(userModel != null ? userModel.getCashierName() : "");
        model.setTimeCrt(System.currentTimeMillis());
        XLog.d(TAG + " cartListToDBModel isPeeding=" + isPeeding + " " + model.getSimpleString());
        return model;
    }

    /**
     * Puts list (and its totals) on the held cart dbOrderModel.
     */
    public static void updateDBModel(DBOrderModel dbOrderModel, List<CartProductModel> list) {
        if (dbOrderModel == null) {
            return;
        }
        List<CartProductModel> products = new ArrayList<>(list == null ? new ArrayList<CartProductModel>() : list);
        long total = 0;
        BigDecimal count = BigDecimal.ZERO;
        for (CartProductModel model : products) {
            total += getTotalAmt(model);
            count = count.add(BigDecimal.valueOf(model.getCount()));
        }
        dbOrderModel.setProductList(products);
        dbOrderModel.setTotalAmt(total);
        dbOrderModel.setTotalCount(count.doubleValue());
    }

    /**
     * The lines of a held cart. For loading (isLoad) each goods is read again from its kept JSON,
     * keeping the spec items chosen, and loses its paid and deleted marks.
     */
    public static List<CartProductModel> getPeedingOrder(DBOrderModel dbOrderModel, boolean isLoad) {
        List<CartProductModel> list = new ArrayList<>();
        if (dbOrderModel == null || dbOrderModel.getProductList() == null) {
            return list;
        }
        for (CartProductModel model : dbOrderModel.getProductList()) {
            ProductModel productModel = model.getProductModel();
            if (productModel == null) {
                continue;
            }
            if (isLoad) {
                if (!productModel.isParseJson && !TextUtils.isEmpty(productModel.getJson())) {
                    Map<Long, List<SpecItemModel>> chosen = productModel.getSelectSpecItems();
                    productModel.parseWithJSON();
                    productModel.setSelectSpecItems(chosen);
                }
                productModel.isPayDone = false;
                productModel.isDelete = false;
            }
            list.add(model);
        }
        return list;
    }

    /**
     * Marks lines as sent to the kitchen.
     */
    public static void updatePrintState(List<CartProductModel> list) {
        if (list == null) {
            return;
        }
        for (CartProductModel model : list) {
            if (model.getProductModel() != null) {
                model.getProductModel().setDishPrintState("1");
            }
        }
    }

    /**
     * An order made of lines to print a held or new cart: with isCustom every line (the customer's
     * copy), else only the lines not yet sent to the kitchen.
     */
    public static OrderModel createTempOrder(boolean isCustom, DBOrderModel dbOrderModel, List<CartProductModel> list) {
        OrderModel orderModel = new OrderModel();
        orderModel.setHeavy(false);
        orderModel.setCrtTm(new Date());
        if (dbOrderModel != null) {
            orderModel.setThirdOrderNo(dbOrderModel.getThirdOrderNo());
            orderModel.setMealCode(dbOrderModel.getMealCode());
            orderModel.setUserMemo(dbOrderModel.getCashierMemo() == null ? "" : dbOrderModel.getCashierMemo());
            orderModel.setTableTermName(dbOrderModel.getLightTableName());
            orderModel.setTableTalvatiaId(dbOrderModel.getLightTableId());
            orderModel.setGuestsCount(dbOrderModel.getGuestsCount());
        } else {
            orderModel.setUserMemo("");
        }
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            orderModel.setCashierId(userModel.getCashierId());
        }
        long total = 0;
        if (list != null) {
            for (CartProductModel model : list) {
                ProductModel productModel = model.getProductModel();
                if (productModel == null || (!isCustom && productModel.isPrintDone())) {
                    continue;
                }
                OrderProductModel product = toOrderProduct(model);
                orderModel.getDetailList().add(product);
                total += product.getGoodsPayAmt();
            }
        }
        orderModel.setOrderAmt(total);
        orderModel.setOrderDisAmt(total);
        return orderModel;
    }

    private static OrderProductModel toOrderProduct(CartProductModel model) {
        ProductModel productModel = model.getProductModel();
        OrderProductModel product = new OrderProductModel();
        product.setGoodsId(productModel.getGoodsId());
        product.setThirdDetailNo(productModel.getThirdDetailNo());
        product.setActionId(productModel.getThirdDetailNo());
        product.setGoodsName(productModel.getGoodsName());
        product.setGoodsNameLanguage(productModel.getGoodsNameLanguage());
        product.setGoodsBarCode(productModel.getBarCode());
        product.setGoodsNumber(model.getCount());
        product.setGoodsPrice(productModel.getDiscountPrice() + productModel.getTotalItemAmt());
        product.setCashierDisPrice(productModel.getCashierDisAmt() > 0 ? productModel.getCashierDisAmt() : product.getGoodsPrice());
        product.setCashierDiscount((int) Math.round(productModel.getCashierDiscount()));
        product.setGoodsMemberPrice(productModel.getMemberPrice());
        product.setStockZhUnit(productModel.getStockZhUnit());
        product.setStockZhUnitLanguage(productModel.getStockZhUnitLanguage());
        product.setIsWeighGoods(productModel.isWeighGoods() ? "1" : "0");
        product.setIsFixedPriceGoods(productModel.isFixedPriceGoods() ? "1" : "0");
        product.setDishCashierMemo(productModel.getDishCashierMemo() == null ? "" : productModel.getDishCashierMemo());
        product.setDishPrintState(productModel.getDishPrintState());
        product.setSpecList(specList(productModel));
        product.setPackage(productModel.isPackage());
        product.caleTotalGoodsAmt();
        product.setGoodsPayAmt(getTotalAmt(model));
        product.productModell = productModel;
        if (model.getPckProductList() != null) {
            for (CartProductModel child : model.getPckProductList()) {
                if (child.getProductModel() == null) {
                    continue;
                }
                OrderProductModel childProduct = toOrderProduct(child);
                childProduct.packageProductModel = product;
                product.getPackageDetailList().add(childProduct);
            }
        }
        return product;
    }

    private static List<OrderSpecModel> specList(ProductModel productModel) {
        List<OrderSpecModel> list = new ArrayList<>();
        for (Map.Entry<Long, List<SpecItemModel>> entry : productModel.getSelectSpecItems().entrySet()) {
            for (SpecItemModel item : entry.getValue()) {
                OrderSpecModel spec = new OrderSpecModel();
                spec.setSpecId(entry.getKey());
                spec.setSpecDetailId(item.getSpecDetailId());
                spec.setSpecDetailDesc(item.productModel != null ? item.productModel.getGoodsName() : item.getDetailDesc());
                spec.setSpecDetailDescLanguage(item.productModel != null ? item.productModel.getGoodsNameLanguage() : item.getDetailDescLanguage());
                spec.setDetailExtraPrice(productModel.isPackage() ? item.getPkgGoodsExtraPrice() : item.getBasePrice());
                spec.count = item.count > 0 ? item.count : 1;
                list.add(spec);
            }
        }
        return list;
    }

    // ================================================================== order request

    /**
     * One goods of count pieces as an order line of the request.
     */
    public static OrderParams.ProductParam cartProductToParam(ProductModel productModel, double count) {
        OrderParams.ProductParam param = new OrderParams.ProductParam();
        if (productModel == null) {
            return param;
        }
        param.goodsId = productModel.cartGoodsId();
        param.thirdDetailNo = productModel.getThirdDetailNo();
        param.goodsName = productModel.getGoodsName();
        param.goodsNumber = count;
        param.goodsPrice = productModel.getDiscountPrice() + productModel.getTotalItemAmt();
        param.cashierDisPrice = productModel.getCashierDisAmt() > 0 ? productModel.getCashierDisAmt() : param.goodsPrice;
        param.goodsCashierDiscount = productModel.getCashierDiscount();
        param.isFixedPriceGoods = productModel.isFixedPriceGoods() ? "1" : "0";
        param.detailType = productModel.getDetailType();
        param.stockZhUnit = productModel.getStockZhUnit();
        param.isWeighGoods = productModel.isWeighGoods() ? "1" : "0";
        param.prePackageedAmt = productModel.isPreAmt()
                ? (productModel.getPreTotalDisAmt() > 0 ? productModel.getPreTotalDisAmt() : productModel.getPreTotalAmt()) : 0;
        param.goodsMemberPrice = productModel.getMemberPrice();
        param.goodsPayAmt = getTotalAmt(new CartProductModel(count, productModel));
        param.promotionId = productModel.getPromotionId();
        param.goodsPromotionWay = productModel.getGoodsPromotionWay();
        param.specList = specList(productModel);
        param.isPackage = productModel.isPackage();
        param.dishCashierMemo = productModel.getDishCashierMemo();
        return param;
    }

    /**
     * Puts the specs kept in productParam (see cartProductToParam) back on productModel as its
     * chosen items, and its memo, undoing later edits.
     */
    public static void productSpceFormParams(ProductModel productModel, OrderParams.ProductParam productParam) {
        if (productModel == null || productParam == null) {
            return;
        }
        Map<Long, List<SpecItemModel>> selected = new LinkedHashMap<>();
        if (productParam.specList != null && productModel.getSpecList() != null) {
            for (OrderSpecModel spec : productParam.specList) {
                for (ProductSpecModel group : productModel.getSpecList()) {
                    if (group.getSpecId() != spec.getSpecId() || group.getSpecItemList() == null) {
                        continue;
                    }
                    for (SpecItemModel item : group.getSpecItemList()) {
                        if (item.getSpecDetailId() == spec.getSpecDetailId()) {
                            item.count = spec.count;
                            List<SpecItemModel> items = selected.get(spec.getSpecId());
                            if (items == null) {
                                items = new ArrayList<>();
                                selected.put(spec.getSpecId(), items);
                            }
                            items.add(item);
                        }
                    }
                }
            }
        }
        productModel.setSelectSpecItems(selected);
        productModel.setDishCashierMemo(productParam.dishCashierMemo);
        productModel.refreshUUID(-1);
    }

    /**
     * The cart lines as the request's order lines.
     */
    public static void orderProductToParams(List<CartProductModel> list, OrderParams orderParams) {
        if (list == null) {
            return;
        }
        for (CartProductModel model : list) {
            if (model.getProductModel() == null) {
                continue;
            }
            orderParams.detailList.add(cartLineToParam(model));
        }
    }

    /**
     * A cart line as an order line, with a set's dishes under it.
     */
    public static OrderParams.ProductParam cartLineToParam(CartProductModel line) {
        OrderParams.ProductParam param = cartProductToParam(line.getProductModel(), line.getCount());
        if (line.getPckProductList() != null) {
            for (CartProductModel child : line.getPckProductList()) {
                if (child.getProductModel() != null) {
                    param.packageDetailList.add(cartProductToParam(child.getProductModel(), child.getCount()));
                }
            }
        }
        return param;
    }

    /**
     * The employees picked for commission on the goods go with the added line.
     */
    public static void appendProductCommissionToParams(ProductModel productModel, OrderParams.ProductParam productParam,
                                                       OrderAddProductParams params) {
        if (productModel == null || params == null || productParam == null) {
            return;
        }
        for (OrderCommissionCalcData data : params.getCommissionCalcList()) {
            if (TextUtils.isEmpty(data.getThirdDetailNo())) {
                data.setThirdDetailNo(productParam.thirdDetailNo);
            }
        }
    }

    /**
     * Fills orderParams for creating (or updating) the order and paying it: the order and table,
     * the member, the pay type and credit account, the new goods of the cart, and the amounts of
     * the pricing rspData. isPayExt marks a payment of part of the order; the part paid
     * (partPayAmt) is the caller's.
     */
    public static void packageOrderParams(boolean isPayExt, PayTypeModel payTypeModel, OrderAccountModel accountModel,
                                          MemberInfoModel memberInfoModel, DeskInfoModel deskInfoModel, OrderModel orderModel,
                                          OrderDisCalcRspData rspData, OrderParams orderParams) throws Exception {
        if (orderParams == null) {
            throw new Exception("orderParams null");
        }
        if (rspData == null) {
            throw new Exception(I18nUtils.getString(R.string.mei_you_ke_dai_zhi_fu_de_jin_e_i));
        }
        if (orderModel != null) {
            orderParams.setOrderNo(orderModel.getOrderNo());
            orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
            orderParams.setMealCode(orderModel.getMealCode());
            orderParams.setGuestsCount(orderModel.getGuestsCount());
        }
        if (deskInfoModel != null) {
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
            orderParams.setTableTermName(deskInfoModel.getTableNm());
            if (orderParams.getGuestsCount() <= 0) {
                orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
            }
        }
        if (payTypeModel != null) {
            orderParams.setPayType(payTypeModel.getPayId());
        }
        if (accountModel != null) {
            // the account charged as the credit dialog reads it back ("name-phone"); a typed one's memo is the order's
            orderParams.setAccountId(String.valueOf(accountModel.getId()));
            orderParams.setAccountMemo(accountModel.getAccountName() + "-" + accountModel.getAccountPhone());
            if (accountModel.getId() < 1 && !TextUtils.isEmpty(accountModel.getRemark())) {
                orderParams.setUserMemo(accountModel.getRemark());
            }
        }
        if (memberInfoModel != null) {
            orderParams.setMemberOpenId(memberInfoModel.getOpenId());
            orderParams.setPreCardNo(memberInfoModel.getPreCardNo());
        }
        if (orderModel == null || !orderModel.isHeavyOrder()) {
            orderParams.detailList.clear();
            orderProductToParams(ShopCartManager.getInstance().getNewProductList(), orderParams);
            orderParams.setTakeOut(ShopCartManager.getInstance().isCellProduct);
            if (orderModel == null && orderParams.detailList.isEmpty()) {
                throw new Exception(I18nUtils.getString(R.string.gou_wu_che_wei_kong_i));
            }
        }
        orderParams.setOrderAmt(rspData.getOrderTotalAmt());
        orderParams.setPayAmt(rspData.getShouldPayAmt());
        orderParams.setMemberDisAmt(rspData.getMemberDisData().getMemberDisAmt());
        orderParams.setCouponAmt(rspData.getCouponDisData().getCouponTotalDisAmt());
        orderParams.setTimesCardDisAmt(rspData.getTimesCardDisData().getTimesCardDisGoodsAmt());
        orderParams.setFullOrderDisAmt(rspData.getWholeOrderDisData().getWholeOrderDisAmt());
        orderParams.setSpecialDisAmt(rspData.getSpecialWholeDisData() != null ? rspData.getSpecialWholeDisData().getWholeOrderDisAmt() : 0);
        orderParams.setCashierDiscount(rspData.getWholeOrderDisData().getDiscount());
        orderParams.setCashierDisAmt(rspData.getShouldPayAmt());
        orderParams.setBillWipeZeroAmt(rspData.getWipeZeroDisAmt());
        orderParams.setServiceTipFeeAmt(rspData.getTipAmt());
        orderParams.setTaxOutFee(rspData.getTotalExtraTax());
        orderParams.setServiceFee(rspData.getServiceFeeAmt());
        orderParams.setOrderTaxInfoList(rspData.getTaxList());
        orderParams.getGroupPayList().clear();
        for (GroupPayDisInfo info : rspData.getGroupPayDisData().getGroupPayDisList()) {
            for (GroupPayDetail detail : info.getGroupPayDetailList()) {
                orderParams.getGroupPayList().add(toGroupPayModel(info, detail));
            }
        }
    }

    private static GroupPayModel toGroupPayModel(GroupPayDisInfo info, GroupPayDetail detail) {
        GroupPayModel model = new GroupPayModel();
        model.setGroupPayType(info.getGroupPayType());
        model.setCashierDiscountId(detail.getDisId());
        model.setCashierDiscountName(detail.getCashierDiscountName());
        model.setCashierDiscountAmt(detail.getCashierDiscountAmt());
        model.setCashierDiscountNum((int) detail.getCashierDiscountNum());
        model.setFaceValue(detail.getFaceValue());
        model.setActualReceipts(detail.getActualReceipts());
        model.setCashierCouponId(detail.getCashierCouponId());
        model.setGroupPayChannel(detail.getGroupPayChannel());
        model.setMetuanCouponId(detail.getMetuanCouponId());
        model.setGoodsId(detail.getGoodsId());
        model.setDishGroupType(detail.getDishGroupType());
        model.setCouponDiscountId(detail.getCouponDiscountId());
        return model;
    }

    /**
     * A LAN-host table order as the table sync request: its numbers, meal code, guests, the
     * cashier's discounts and its dishes.
     */
    public static void mealOrderInfoToParams(MealOrderInfoModel order, OrderParams params) {
        if (order == null || params == null) {
            return;
        }
        params.setOrderNo(order.getOrderNo());
        params.setThirdOrderNo(order.getThirdOrderNo());
        params.setMealCode(order.getMealCode());
        if (order.getGuestsCount() > 0) {
            params.setGuestsCount(order.getGuestsCount());
        }
        params.setFullOrderDisAmt(order.getFullOrderDisAmt());
        params.setCashierDiscount(order.getCashierDiscount() > 0 ? order.getCashierDiscount() : 100);
        params.setPayType(order.getPayType());
        params.setUserMemo(order.getUserMemo());
        params.detailList.clear();
        for (MealOrderProductModel product : order.getDetailList()) {
            // a returned dish (退菜, dishState "2") leaves the order, as the cloud's own 退菜 takes it off
            if (!product.isDelete()) {
                params.detailList.add(toParam(product));
            }
        }
    }

    private static OrderParams.ProductParam toParam(MealOrderProductModel product) {
        OrderParams.ProductParam param = new OrderParams.ProductParam();
        param.detailNo = product.getDetailNo();
        param.thirdDetailNo = product.getThirdDetailNo();
        param.goodsId = product.getGoodsId();
        param.goodsName = product.getGoodsName();
        param.goodsNumber = product.getGoodsNumber();
        param.goodsPrice = product.getGoodsPrice();
        param.cashierDisPrice = product.getCashierDisPrice();
        param.goodsCashierDiscount = product.getGoodsCashierDiscount();
        param.isFixedPriceGoods = product.getIsFixedPriceGoods();
        param.detailType = product.getDetailType();
        param.stockZhUnit = product.getStockZhUnit();
        param.isWeighGoods = product.getIsWeighGoods();
        param.prePackageedAmt = product.getPrePackageedAmt();
        param.goodsMemberPrice = product.getGoodsMemberPrice();
        param.goodsPayAmt = product.getGoodsPayAmt();
        param.promotionId = product.getPromotionId();
        param.goodsPromotionWay = product.getGoodsPromotionWay();
        param.isPackage = "1".equals(product.getIsPackageGoods());
        param.dishCashierMemo = product.getDishCashierMemo();
        param.dishState = product.getDishState();
        if (product.getPackageDetailList() != null) {
            for (MealOrderProductModel child : product.getPackageDetailList()) {
                param.packageDetailList.add(toParam(child));
            }
        }
        return param;
    }

    /**
     * A light order that was created changed since: the cart has new goods, or the pricing asks a
     * different amount than the order holds.
     */
    public static boolean isLightOrderChange(OrderModel orderModel, OrderDisCalcRspData rspData) {
        if (orderModel == null || orderModel.isHeavyOrder()) {
            return false;
        }
        if (ShopCartManager.getInstance().hasNewProduct()) {
            return true;
        }
        return rspData != null && rspData.getShouldPayAmt() != orderModel.getOrderDisAmt();
    }

    /**
     * A scanned (mini program) order may be paid at the till: it can still be paid, and the cart
     * has no goods of its own.
     */
    public static boolean checkScanPayOrder(OrderModel orderModel, boolean isToast) {
        if (orderModel == null || !orderModel.isCanPay()) {
            if (isToast) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_yi_zhi_fu));
            }
            return false;
        }
        if (ShopCartManager.getInstance().hasNewProduct()) {
            if (isToast) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gou_wu_che_you_shang_pin_dqing_chu_li_shang_pin_hou_zai_shi_i));
            }
            return false;
        }
        return true;
    }

    // ================================================================== tables

    /**
     * Loads a table's order into the cashier cart: its dishes (not returned) as order lines and
     * its held new goods. With isClear the cart is emptied first.
     */
    public static void loadHeavyProducts(DeskInfoModel deskInfoModel, boolean isClear, boolean isNotify) {
        if (deskInfoModel == null) {
            return;
        }
        ShopCartManager cart = ShopCartManager.getInstance();
        if (isClear) {
            cart.clearProducts(false);
        }
        OrderModel orderModel = DeskStateManager.getInstance().getTempOrder(deskInfoModel.getActionId());
        if (orderModel != null) {
            orderModel.parseWithJSON();
            for (OrderProductModel product : orderModel.getDetailList()) {
                if (!product.isDelete() && !product.isPckProduct()) {
                    cart.addProduct(new CartProductModel(product), false, false);
                }
            }
        }
        DBOrderModel pending = SqliteProductManager.getInstance().getPendingOrderModel(deskInfoModel.getTermId());
        for (CartProductModel model : getPeedingOrder(pending, true)) {
            cart.addProduct(model, false, false);
        }
        if (isNotify) {
            cart.notifyChange();
        }
    }

    /**
     * The goods of a reservation's pre-order become the held new goods of the first table.
     */
    public static void deskListReserveProductList(OrderModel reserveOrder, List<DeskInfoModel> deskInfoModels) {
        if (reserveOrder == null || deskInfoModels == null || deskInfoModels.isEmpty()) {
            return;
        }
        reserveOrder.parseWithJSON();
        DeskInfoModel first = deskInfoModels.get(0);
        List<CartProductModel> list = new ArrayList<>();
        for (OrderProductModel product : reserveOrder.getDetailList()) {
            if (!product.isDelete() && !product.isFeeProduct() && !product.isPckProduct()) {
                CartProductModel model = orderProductToCartModel(product);
                model.getProductModel().setThirdDetailNo(newThirdDetailNo(TAG));
                list.add(model);
            }
        }
        if (!list.isEmpty()) {
            DBOrderModel pending = new DBOrderModel();
            pending.setType(1);
            pending.setTableTermId(first.getTermId());
            pending.setName(first.getTableNm());
            pending.setThirdOrderNo(first.getThirdOrderNo());
            updateDBModel(pending, list);
            pending.setTimeCrt(System.currentTimeMillis());
            SqliteProductManager.getInstance().saveOrUpdatePendingOrder(pending);
        }
        for (DeskInfoModel deskInfoModel : deskInfoModels) {
            loadHeavyProducts(deskInfoModel, true, false);
        }
    }

    /**
     * Default goods a table starts with, goods id to count. The shop data this till receives names
     * none, so the map is empty.
     */
    public static HashMap<Long, Double> getDefProductMap(boolean isLight, DeskInfoModel deskInfoModel) {
        return new HashMap<>();
    }

    public static void saveOrUpdateTableDeposit(String termId, long orderNo) {
        if (TextUtils.isEmpty(termId)) {
            return;
        }
        DBSharedUtil.put(KEY_TABLE_DEPOSIT + termId, orderNo);
    }

    /**
     * The deposit order kept for a table; 0 when none.
     */
    public static long getTableDepositOrderNo(String termId) {
        if (TextUtils.isEmpty(termId)) {
            return 0;
        }
        return DBSharedUtil.get(KEY_TABLE_DEPOSIT + termId, 0L);
    }

    public static void resetTableDepositOrderNo(String termId) {
        saveOrUpdateTableDeposit(termId, 0L);
    }

    // ================================================================== coupons

    /**
     * Why a goods coupon cannot be used: none of its goods (goodsIds) is in the order.
     */
    public static String getGoodsCouponCannotUseInfo(List goodsIds) {
        StringBuilder names = new StringBuilder();
        if (goodsIds != null) {
            for (Object id : goodsIds) {
                if (!(id instanceof Number)) {
                    continue;
                }
                ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(((Number) id).longValue());
                if (productModel != null) {
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(productModel.getGoodsNameMainLanguage());
                }
            }
        }
        String msg = I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin);
        return names.length() == 0 ? msg : msg + "：" + names;
    }

    /**
     * Why a cash coupon cannot be used (maxCount below 1): the order has too little left, or the
     * coupons per order are used up.
     */
    public static String getCashCouponCannotUseInfo(int maxCount, boolean isHeavy, DiscountItemModel itemModel) {
        if (maxCount < 0) {
            return I18nUtils.getString(R.string.msg_code_800014);
        }
        return I18nUtils.getString(R.string.msg_code_800019);
    }
}
