/*
 * Runs the booking-order cart screen: the user edits booked quantities and batches, then submits
 * the cart as one order for the shop. Each cart line is mirrored in stockMap, keyed by product
 * uuid. addProductStock, deleteProductStock and clearData keep that map in step, and onItemClick,
 * the batch picker and a restored snapshot write into its entries. Going back saves the entries as
 * a JSON snapshot under "stock_cache_" plus the cart type, and handleCacheData replays one during
 * initView if setCacheStockData was called first. Submitting runs the next-step button, a remark
 * dialog, createCheck (copies and totals the entries), then createBookOrder (sends them).
 */
package com.talvatia.pay.saas.fragment.bookProduct;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.listener.GoodBatchSelectListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订货购物车列表
 */
public class BookProductListFragment extends BaseCartFragment {
    LinearLayout nextStep;
    TextView number, rightTitletv;
    /**
     * Minimum count for the wholesale price, in the unit being entered. It is a shared field that
     * both onItemClick and addProductStock overwrite, and the dialog's text listener and confirm
     * handler read whatever value it holds when they run.
     */
    double overBatchNum;
    /**
     * Checked once, when the fragment object is built. It decides whether the quantity dialog
     * shows the price block and which header text is used.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");
    /**
     * One request line per cart product, keyed by product uuid. A LinkedHashMap keeps insertion
     * order, so the submitted detail list and the saved snapshot follow the order products were
     * added.
     */
    Map<String,StockProductParams.StockProduct> stockMap=new LinkedHashMap<>();
    /**
     * A single request object reused for every submission; createCheck clears it before refilling
     * it.
     */
    StockProductParams stockProductParams=new StockProductParams();
    /**
     * The label swaps between this wholesale text and the booking-price text below, depending on
     * which price applies to the current count.
     */
    String priceBatchTxt = I18nUtils.getString(R.string.stock_wholesale_price);
    String priceInStockTxt = I18nUtils.getString(R.string.logistics_book_price);
    /**
     * Batches per goods id. Each successful loadGoodsBatchList replaces the whole map, so it holds
     * only the goods from the most recent cart refresh.
     */
    Map<Long, ArrayList<GoodsBatchModel>> batchMap=new HashMap<>();
    /**
     * A snapshot to replay. It stays null unless setCacheStockData runs before initView, and in
     * that case handleCacheData does nothing.
     */
    CacheStockData cacheStockData=null;
    /**
     * Set by createCheck when any line books more than the remaining stock. It decides whether the
     * delayed-delivery confirmation is shown before sending.
     */
    private boolean isTypeFormulaNoStock = false;

    /**
     * The same shop id is used for the batch lookup, for the snapshot's storeId and for the
     * order's transShopId.
     */
    long shopId;
    boolean isOverOrdering;  // 是否是超订多货
    /**
     * 上个页面传递过来的商品预订信息
     * Key:goodsId  value :count
     */
    Map<Long, Double> productMap;

    /**
     * Stores the given map reference as it is. handleCacheData restores only goods whose id is a
     * key in this map, and it takes the value as the product's temporary stock count.
     */
    public BookProductListFragment(long shopId, boolean isOverOrdering, Map<Long, Double> productMap) {
        this.shopId = shopId;
        this.isOverOrdering = isOverOrdering;
        this.productMap = productMap;
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_book_product_list;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        nextStep = findViewById(R.id.next_step);
        // Clicks on the next-step button go to onClick below, the same as the clear button.
        nextStep.setOnClickListener(this);
        rightTitletv = findViewById(R.id.rightTitletv);
        number = findViewById(R.id.number);

        super.initView();
        // The header reads as price-and-quantity only when the price permission is held. Otherwise
        // it shows the count alone.
        rightTitletv.setText(I18nUtils.getString(showPrice ? R.string.dan_jia_gshu_liang : R.string.count));
        // The snapshot is replayed here, so any cacheStockData must already be set by the time the
        // view is built.
        handleCacheData();
        // Batch taps from the list go to goodBatchSelectListener, which needs batchMap to have
        // been loaded already.
        adapter.setGoodBatchSelectListener(goodBatchSelectListener);
    }

    /**
     * 获取商品批次信息列表
     */
    public void loadGoodsBatchList( List<Long> list) {
        // The cast needs an ArrayList to be passed in; updateShopCart builds one. The request runs
        // asynchronously, so batchMap may still be stale just after this call.
        DataManager.getInstance().getGoodsBatchListWihtShopId("" + shopId, (ArrayList<Long>) list,new OnDataListener() {
            @Override
            public void callBack(HttpStatus error) {
                if (error.success) {
                    // On failure the previous batchMap is kept, so earlier batch data stays
                    // selectable.
                    batchMap=(Map<Long, ArrayList<GoodsBatchModel>>) error.obj;
                }
            }
        });
    }

    /**
     * 处理缓存数据,由上一次保存
     */
    public void handleCacheData(){
        // Both the snapshot and the booking map are required. Without either one, nothing is
        // restored and no loading dialog is shown.
        if(cacheStockData==null||productMap==null){
            return;
        }
        // The loading dialog covers only this synchronous loop and is dismissed right after it.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.toast_loading_book_data));
        for(CacheStockData.StockCacheProduct product:cacheStockData.bookProducts){
            // Null snapshot entries and goods missing from productMap are dropped. Only goods
            // passed in from the previous page come back.
            if(product!=null&&productMap.containsKey(product.goodsId)){
                ProductModel model=SqliteProductManager.getInstance().findProduct(product.goodsId);
                if(model==null){
                    // 本地找不到商品时跳过
                    continue;
                }
                // The temporary stock count must be set before the remaining-quantity check below,
                // because that check depends on the stock.
                model.setTmpStockCount(productMap.get(product.goodsId));
                // 购物车快照，会根据库存的不同,可以进货的数量就会不同
                double canInStockNum = model.getCanInStockNumWithOverStock(getCartType(), isOverOrdering);
                // The cached production date is shown on the item even if the line is later
                // skipped for exceeding the remaining quantity.
                model.setTmpGoodsSn(product.date);
                // A saved count above what can still be booked is dropped rather than cut down.
                // For example, a cached count of 10 against 8 remaining means the product is not
                // re-added.
                if(canInStockNum<product.count){
                    continue;
                }
                double puchasePrice,whosalePrice,overNum;
                // Prices and the wholesale threshold are turned into the purchase unit when the
                // product has one, so they match the unit the saved count was entered in.
                if (model.hasGoodsPurchaseUnit()) {
                    puchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getPurchasePrice()), model.getGoodsConvertScale()).doubleValue();//采购单价
                    whosalePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getWholesalePrice()), model.getGoodsConvertScale()).doubleValue();//批发单价
                    overNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(model.getBatchNumber()), BigDecimal.valueOf(model.getGoodsConvertScale())).doubleValue();//批量起订数量
                    model.setTmpUnit(model.getGoodsPurchaseUnit());
                } else {
                    puchasePrice = model.getPurchasePrice();//采购单价
                    whosalePrice = model.getWholesalePrice();//批发单价
                    overNum = model.getBatchNumber();//批量起订
                    model.setTmpUnit(model.getStockUnit());
                }
                double price = puchasePrice;
                // Wholesale applies only when the product supports it and the count reaches the
                // threshold. For example, a threshold of 2 with a count of 3 uses the wholesale
                // price, while a count of 1 keeps the purchase price.
                if(model.isSupportWholesale() && product.count>=overNum){
                    price = whosalePrice;
                }
                model.setTmpStockPrice(price);
                // The product goes into the shared cart with its saved count.
                ShopCartManager.getInstance().addProduct(new CartProductModel(product.count,model));
                // If a request line exists for this product after the add, the saved batch and
                // date are copied onto it. Otherwise they are lost for that line.
                StockProductParams.StockProduct stockProduct=stockMap.get(model.getUuid());
                if(stockProduct!=null){
                    stockProduct.batchSsn=product.batchSsn;
                    stockProduct.productDate=product.date;
                }
            }
        }
        ActivityManager.getInstance().dismissDialog();
    }
    /**
     * 设置缓存的订货数据
     * @param cacheStockData
     */
    public void setCacheStockData(CacheStockData cacheStockData) {
        // Must be called before initView; it has no effect after the view has been built.
        this.cacheStockData = cacheStockData;
    }

    /**
     * 当点击返回键, 或者返回按钮时调用
     */
    @Override
    public boolean onBackAction() {
        //有商品时保存购物车快照后退出
        if (cartProductList.size() > 0) {
             // An empty stockMap with a non-empty cart writes an empty string, which overwrites
             // any earlier snapshot.
             if(!stockMap.isEmpty()){
                 CacheStockData cacheStockData=new CacheStockData();
                 for(StockProductParams.StockProduct product:stockMap.values()){
                        //不存在
                     if(product==null){
                         continue;
                     }
                     CacheStockData.StockCacheProduct cacheProduct=new CacheStockData.StockCacheProduct();
                     // The saved count is the count as entered, still in the purchase unit when
                     // one was used, because the unit conversion happens only in createCheck on
                     // copies.
                     cacheProduct.count=product.incomeCount;
                     cacheProduct.goodsId=product.goodsId;
                     cacheProduct.date=product.productDate;
                     cacheProduct.batchSsn=product.batchSsn;
                     cacheStockData.bookProducts.add(cacheProduct);
                 }
                 cacheStockData.storeTm=System.currentTimeMillis();
                 cacheStockData.storeId=shopId;
                 try {
                     // If serialisation fails, the error is printed and no snapshot is written,
                     // but the activity still finishes below.
                     SharedPreferencesUtil.putBigValue("stock_cache_"+getCartType(), ObjectJsonMapper.toJson(cacheStockData), false);
                 }catch (Exception e){
                     e.printStackTrace();
                 }

             }else{
                 SharedPreferencesUtil.putBigValue("stock_cache_"+getCartType(), "", false);
             }
            // The map is emptied after saving so it is not kept in memory after leaving the
            // screen.
            stockMap.clear();

        }
        // The host activity is always finished and the back event is always consumed, whether or
        // not anything was saved.
        requireActivity().finish();
        return true;
    }

    /**
     * 点击了列表项
     * @param position
     * @param model
     */
    @Override
    public void onItemClick(int position, final CartProductModel model) {
        // This may be null if the cart line has no request entry. The confirm handler then returns
        // without closing the dialog.
        final StockProductParams.StockProduct stockProduct=stockMap.get(model.getProductModel().getUuid());
        final ProductModel productModel = model.getProductModel();
        // The product is blocked only when stock is used up, over-ordering is off and the product
        // is not bookable. Any one of these being false lets the dialog open.
        if(productModel.getTmpStockCount()<=0 && (!isOverOrdering && !productModel.isCanBookProduct())){
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_shortage_of_warehouse_stock));
            return;
        }
        //剩余可进货数量
        double canInStockNumWithOverStock = productModel.getCanInStockNumWithOverStock(getCartType(), isOverOrdering);
        if (canInStockNumWithOverStock <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_commodity_inventory_overrun));
            return;
        }
        double puchasePrice,whosalePrice;
        // These mirror the conversion in handleCacheData: the displayed prices and the wholesale
        // threshold are in the purchase unit when the product has one.
        if (productModel.hasGoodsPurchaseUnit()) {
            puchasePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getPurchasePrice()), productModel.getGoodsConvertScale()).doubleValue();//采购单价
            whosalePrice = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(productModel.getWholesalePrice()), productModel.getGoodsConvertScale()).doubleValue();//批发单价
            overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(productModel.getBatchNumber()), BigDecimal.valueOf(productModel.getGoodsConvertScale())).doubleValue();//批量起订数量
        } else {
            puchasePrice = productModel.getPurchasePrice();//采购单价
            whosalePrice = productModel.getWholesalePrice();//批发单价
            overBatchNum = productModel.getBatchNumber();//批量起订
        }
        final double purchasePriceOver = puchasePrice;//采购单价
        final double whosalePriceOver = whosalePrice;//批发单价
        // A one-element array, so the anonymous listeners can update the price chosen while typing
        // and the confirm handler can store it.
        final double[] tempPrice = {productModel.getTmpStockPrice(isStoreLogin, getCartType())};
        // The label is picked by exact double equality between the current price and the wholesale
        // price.
        String pricetext = productModel.getTmpStockPrice(isStoreLogin, getCartType()) == whosalePriceOver ? priceBatchTxt : priceInStockTxt;
        final KeyBoardDialog keyBoardDialog = new KeyBoardDialog(requireActivity()).changeSceneType(SceneType.IN_PRODUCT).creat(KeyBoardDialogType.POP)//订货
                .setEtFirstSelected(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.stock_please_input_num))
                .showSecondTitleRightLayout(showPrice)
                .showFirstTitleRightLayout(false)
                .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(productModel.getTmpUnit()) + ")")
                .setMaxNumber(StringHelp.formatDoubleCount(canInStockNumWithOverStock))
                .setTvSecondTitleRithtTop(pricetext)
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(model.getCount()))
                .setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(productModel.getTmpStockPrice(isStoreLogin, getCartType())))
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // Without a request entry, confirming does nothing and the dialog stays
                        // open.
                        if(stockProduct==null||productModel==null){
                             return;
                        }
                        String countStr = dialog.getSecondTitleLeftBottomNum();

                        if (StringHelp.isEmpty(countStr)) {
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_wei_kong));
                            return;
                        }
                        // An unparsable string is handled by AmtHelps, and then the zero check
                        // below applies.
                        double count = AmtHelps.strToBigDecimal(countStr).doubleValue();
                        if (count <= 0) {
                            toast(R.string.toast_order_product_not_zero);
                            return;
                        }
                        //起订量和起售量和订货倍数的限制
                        if(productModel.getMoqCount()>0 && count < productModel.getMoqCount()){
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_xiao_yu)+productModel.getMoqCount());
                            return;
                        }
                        if(productModel.getLoqCount()>0 && count > productModel.getLoqCount()){
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bu_neng_da_yu)+ productModel.getLoqCount());
                            return;
                        }
                        // The remainder is taken on doubles. With a multiple of 6, a count of 12
                        // passes and a count of 10 is rejected.
                        if(productModel.getOrderMultiple()>0 && (count%productModel.getOrderMultiple() != 0)){
                            toast(I18nUtils.getString(R.string.ding_huo_de_shu_liang_bi_xu_neng_bei_ding_huo_bei_shu)+productModel.getOrderMultiple()+I18nUtils.getString(R.string.zheng_chu));
                            return;
                        }

                        dialog.dismissWithAnimation();
                        model.setCount(count);
                        // The dialog closes and the cart is told about the change before the
                        // request entry is updated.
                        ShopCartManager.getInstance().notifyChange(productModel);
                        //存实际进货的商品信息
                        stockProduct.stockUnit = model.getProductModel().getStockUnit();
                        stockProduct.goodsPurchaseUnit = model.getProductModel().getGoodsPurchaseUnit();
                        // incomePrice is the product's own stock-unit price, not the converted
                        // price shown in the dialog. createCheck multiplies it by the count after
                        // turning the count into stock units.
                        if(count>=overBatchNum && model.getProductModel().isSupportWholesale()){
                            stockProduct.incomePrice = model.getProductModel().getWholesalePrice();
                        }else{
                            stockProduct.incomePrice = model.getProductModel().getPurchasePrice();
                        }
                        // The item keeps the price last chosen while typing, which is the
                        // converted display price.
                        model.getProductModel().setTmpStockPrice(tempPrice[0]);
                        stockProduct.goodsConvertScale = model.getProductModel().getGoodsConvertScale();
                        stockProduct.incomeCount = count;
                        if (productModel.hasGoodsPurchaseUnit()) {
                            stockProduct.goodPurchaseType = "02";//采购单位进货
                        } else {
                            stockProduct.goodPurchaseType = "01";//库存单位进货
                        }
                    }
                }).showWithDialog();
        // The price field is display-only; only the count can be edited.
        keyBoardDialog.getEtSecondTitleRithtBottomInPrice().setEnabled(false);
        // Without wholesale support no listener is added, so the purchase price shown at first
        // stays in place.
        if(productModel.isSupportWholesale()){
            keyBoardDialog.getEtSecondTitleLeftResult().addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String str) {
                    // Updates live as the user types. For example, with a threshold of 2, typing 3
                    // shows the wholesale price, and clearing the field goes back to the purchase
                    // price.
                    if (!TextUtils.isEmpty(str) && AmtHelps.strToBigDecimal(str).doubleValue() >= overBatchNum) {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceBatchTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(whosalePriceOver));
                        tempPrice[0] =whosalePriceOver;
                    } else {
                        keyBoardDialog.setTvSecondTitleRithtTop(priceInStockTxt);
                        keyBoardDialog.setSecondTitleRithtBottomInPrice(StringHelp.formatMoneyFen(purchasePriceOver));
                        tempPrice[0] =purchasePriceOver;
                    }
                }
            });
        }

    }

    GoodBatchSelectListener goodBatchSelectListener = new GoodBatchSelectListener() {
        @Override
        public void goodsBatchSelect(final ProductModel model, View view) {
            // A spec variant without its own main spec looks up batches under its main-spec goods
            // id, the same id updateShopCart requests.
            long goodsId=model.getGoodsId();
            if(model.isNoMainSpcProduct()){
                goodsId=model.getMainSpecGoodsId();
            }
            // If batches have not loaded yet, or the goods has none, a toast is shown instead of
            // the picker.
            if(!batchMap.keySet().contains(goodsId)){
                AppInfoUtils.toast(I18nUtils.getString(R.string.ci_shang_pin_zan_wu_pi_ci_ji_lu_dke_zhi_jie_diao_huo_i));
                return;
            }
            DialogUtils.showBatchPopWindow(view, model, batchMap.get(goodsId), new PopBatchSelectListener() {
                @Override
                public void updateGoodsBatch(GoodsBatchModel batch) {
                    StockProductParams.StockProduct product=stockMap.get(model.getUuid());
                    // The chosen batch serial and production date go into the request entry, and
                    // the date is also shown on the item.
                    product.batchSsn = batch.getBatchSsn();
                    product.productDate = batch.getProDate();
                    model.setTmpGoodsSn(batch.getProDate());
                }
            });
        }
    };

    /**
     * 新增到进货单里
     * @param cartProductModel
     */
    protected void addProductStock(CartProductModel cartProductModel){
        // The base cart is updated first, and then the matching request entry is created or
        // refreshed.
        super.addProductStock(cartProductModel);
        StockProductParams.StockProduct product;
        // An existing entry keeps its descriptive fields and any chosen batch. Only the
        // count-dependent fields below are refreshed.
        if(stockMap.containsKey(cartProductModel.getProductModel().getUuid())){
             product=stockMap.get(cartProductModel.getProductModel().getUuid());
        }else{
             product=new StockProductParams.StockProduct();
             product.goodsSn = cartProductModel.getProductModel().getGoodsSn();
             product.goodsId = cartProductModel.getProductModel().getId();
             product.goodsName = cartProductModel.getProductModel().getGoodsName();
             product.stockUnit = cartProductModel.getProductModel().getStockUnit();
             product.goodsPurchaseUnit = cartProductModel.getProductModel().getGoodsPurchaseUnit();
             product.barCode=cartProductModel.getProductModel().getBarCode();

             product.goodsConvertScale = cartProductModel.getProductModel().getGoodsConvertScale();
             stockMap.put(cartProductModel.getProductModel().getUuid(),product);
        }
        if (cartProductModel.getProductModel().hasGoodsPurchaseUnit()) {
            product.goodPurchaseType = "02";//采购单位进货
        } else {
            product.goodPurchaseType = "01";//库存单位进货
        }
        // The count stays in the unit it was entered in; createCheck converts it later on a copy.
        product.incomeCount=cartProductModel.getCount();
        // The no-stock flag is worked out only for bookable products. For any other product the
        // entry keeps its earlier flag, or false if the entry is new.
        if(cartProductModel.getProductModel().isCanBookProduct()){
            //进货单中的商品属于预订商品时可以超库存订货
            double tmpStockCount = cartProductModel.getProductModel().getTmpStockCount();
            //根据单位计算剩余可进货数量
            double canInStockNumWithUnit = cartProductModel.getProductModel().hasGoodsPurchaseUnit() ?
                    AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(tmpStockCount), BigDecimal.valueOf(cartProductModel.getProductModel().getGoodsConvertScale())).doubleValue()
                    : tmpStockCount;
            // Remaining stock is compared in the same unit as the count. For example, 5 remaining
            // with a count of 7 marks the line as booked beyond stock.
            if(cartProductModel.getCount() > canInStockNumWithUnit){
                //要添加的进货商品数量大于商品的剩余可订货量即为开单缺货的单据
                product.isTypeFormulaNoStock = true;
            } else {
                product.isTypeFormulaNoStock = false;
            }
        }

        if (cartProductModel.getProductModel().hasGoodsPurchaseUnit()) {
            overBatchNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(cartProductModel.getProductModel().getBatchNumber()), BigDecimal.valueOf(cartProductModel.getProductModel().getGoodsConvertScale())).doubleValue();//采购单位的批量起订
        } else {
            overBatchNum = cartProductModel.getProductModel().getBatchNumber();//库存单位的批量起订
        }
        // This is the same wholesale rule as the confirm handler, so adding and editing give the
        // same unit price.
        if(product.incomeCount>=overBatchNum && cartProductModel.getProductModel().isSupportWholesale()){
            product.incomePrice = cartProductModel.getProductModel().getWholesalePrice();
        }else{
            product.incomePrice = cartProductModel.getProductModel().getPurchasePrice();
        }

        // A variant is grouped under its main-spec goods id when it has one with a positive value;
        // otherwise it uses its own id.
        product.tmpGoodsId=cartProductModel.getProductModel().getMainSpecGoodsId()>0? cartProductModel.getProductModel().getMainSpecGoodsId():product.goodsId;
        // For a variant without its own main spec, the count is scaled by the spec stock
        // conversion. For any other product it is copied unchanged.
        product.tmpGoodsCount=cartProductModel.getProductModel().isNoMainSpcProduct()?AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(cartProductModel.getCount()),cartProductModel.getProductModel().getSpecStockConvert()).doubleValue():cartProductModel.getCount();

    }
    /**
     * 删除进货单商品
     * @param cartProductModel
     */
    protected void deleteProductStock(CartProductModel cartProductModel){
        super.deleteProductStock(cartProductModel);
        // Removes the request line together with the cart line, so it is not submitted or saved.
        stockMap.remove(cartProductModel.getProductModel().getUuid());
    }

    /**
     * 清空进货单
     */
    protected void clearData(){
        super.clearData();
        // Clears the request lines as well, so next-step then reports an empty order.
        stockMap.clear();
    }

    /**
     * 更新购物车UI
     */
    @Override
    public void updateShopCart() {
        super.updateShopCart();

        // Shows the number of cart lines over the number of local products for the current scene.
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));
        // Batches are re-requested on every cart update, but only while the cart has lines.
        if(cartProductList.size()>0){
            List<Long> list = new ArrayList<>();
            for(CartProductModel model:cartProductList){
                // Ids are chosen the same way as in goodBatchSelectListener, so the loaded keys
                // match the later lookups.
                if(model.getProductModel().isNoMainSpcProduct()){
                    list.add(model.getProductModel().getMainSpecGoodsId());
                }else{
                    list.add(model.getProductModel().getGoodsId());
                }
            }
            loadGoodsBatchList(list);
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }

    /**
     * 按钮点击
     *
     * @param view
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.clearBtn) {//清空按钮
            CommomDialog mDialog = new CommomDialog(requireActivity(), I18nUtils.getString(R.string.clear_cart_order_product), true, I18nUtils.getString(R.string.bao_cun_dang_qian_ding_huo_shu_ju));
            mDialog.setPositiveButton(getString(R.string.confirm)).setCheckListener(new CommomDialog.onCheckAndCloseListener() {
                @Override
                public void onCheckAndClose(Dialog dialog, boolean confirm, boolean isCheckBoxChecked) {
                    // The cart is cleared only on confirm. The checkbox state passed in is not
                    // used here.
                    if (confirm) {
                        clearData();
                        dialog.dismiss();
                    }
                }
            });
            mDialog.show();

        } else if (id == R.id.next_step) {
            // Submitting needs at least one request line, not just cart lines.
            if(stockMap.isEmpty()){
                toast(getString(R.string.toast_order_product_not_null));
                return;
            }
            DialogUtils.showCancelReasonDialog(getMainActivity(), "05", new AppRemarkDialog.OnAppAppRemarkListener() {
                @Override
                public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                    // The remark typed in the dialog becomes the order's remarks.
                    createCheck(bean.remark);
                }
            });


        }
    }

    /**
     * 创建进货单
     * @param remarks
     */
    public void createCheck(String remarks){
        // The shared request object is reset, so repeated submits do not add up totals or detail
        // lines.
        stockProductParams.clear();
        // The flag is reset so that a previous attempt cannot trigger the confirmation.
        isTypeFormulaNoStock = false;
        //这里需要转换一下,因为要创建两个对象,否则会影响本地数据
        for(String key:stockMap.keySet()){
            StockProductParams.StockProduct prodcut=stockMap.get(key);
            if(prodcut==null){
                continue;
            }
            StockProductParams.StockProduct temp =null;
            try {
                temp = (StockProductParams.StockProduct) prodcut.clone();
            } catch (CloneNotSupportedException e) {
                // A failed clone is rethrown as an unchecked exception and stops the submission.
                throw new RuntimeException(e);
            }
            // orderCount adds up the counts as entered, before purchase-unit lines are turned into
            // stock units below.
            stockProductParams.orderCount+=temp.incomeCount;
            // Purchase-unit lines get their count turned into stock units on the copy only, so
            // stockMap keeps the entered value.
            if("02".equals(temp.goodPurchaseType)){
                temp.incomeCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(temp.incomeCount), temp.goodsConvertScale).doubleValue();
            }

            // Any single flagged line is enough to need the confirmation.
            if(temp.isTypeFormulaNoStock){
                isTypeFormulaNoStock = temp.isTypeFormulaNoStock;
            }

            // The price and count are multiplied, then rounded half up to a whole number. For
            // example, 1.5 × 3 = 4.5 becomes 5.
            BigDecimal decimal = BigDecimal.valueOf(temp.incomePrice).multiply(BigDecimal.valueOf(temp.incomeCount));
            decimal = decimal.setScale(0, BigDecimal.ROUND_HALF_UP);
            stockProductParams.orderAmt+=decimal.longValue();
            stockProductParams.detailList.add(temp);
        }
        // These fixed values are set the same way on every submission.
        stockProductParams.remarks=remarks;
        stockProductParams.transShopId=shopId;
        stockProductParams.orderState="12";
        stockProductParams.orderType="05";
        stockProductParams.isManualConfirm="1";
        // The confirmation shows only when a line books beyond stock. Cancelling closes the dialog
        // without sending, and the request stays built until the next createCheck.
        if (isTypeFormulaNoStock) {
            CommomDialog rDialog = new CommomDialog(requireContext(), I18nUtils.getString(R.string.stock_book_stock_may_be_delayed_delivery));
            rDialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        createBookOrder();
                    }
                    dialog.dismiss();
                }
            });
            rDialog.show();
        } else {
            createBookOrder();
        }
    }

    private void createBookOrder() {
            DataManager.getInstance().prouctStock(stockProductParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus error) {
                // A response that arrives after the fragment is detached is ignored.
                if(!isAdded()){
                    return;
                }
                if (error.success) {
                    toast(I18nUtils.getString(R.string.toast_operation_success));
                    // On success the cart and the saved snapshot are both cleared, so the next
                    // visit does not restore this order.
                    ShopCartManager.getInstance().clearProducts();
                    //清除缓存
                    SharedPreferencesUtil.putBigValue("stock_cache_"+getCartType(),"",false);
                    ActivityManager.getInstance().dismissDialog();
                    requireActivity().finish();
                } else {
                    //返回码500005时提示后清空购物车并延迟退出页面
                    if("500005".equals(error.code)){
                        toast(error.msg);
                        // The message is shown first, then after 1.9 seconds the cart is cleared
                        // and the screen closed if still attached.
                        cartListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ActivityManager.getInstance().dismissDialog();
                                ShopCartManager.getInstance().clearProducts();
                                if(isAdded()){
                                    requireActivity().finish();
                                }
                            }
                        },1900);
                    }else{
                        ActivityManager.getInstance().dismissDialog();
                    }
                    // Runs for every failure, including the delayed-exit case above.
                    ActivityManager.getInstance().handleHttpError(error);
                }

            }
        });
    }

    @Override
    public int getCartType() {
        // This value picks the snapshot key, for example "stock_cache_15", and is passed to the
        // stock and price calculations that take a cart type.
        return 15;
    }

}
