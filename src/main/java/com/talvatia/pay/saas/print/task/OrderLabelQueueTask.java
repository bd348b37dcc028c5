/*
 * Builds label-printer jobs for one of three sources: products of a completed order, cart items of
 * a held order, or product validity-date stickers. Each finished label goes to the device
 * manager's label task. The constructor chosen decides which fields are set, and work() picks the
 * path from them: a held order first, then any scene type other than 7 for order labels, else
 * validity dates. Every path first loads template "01" and caches its fields in befourInit(), so
 * the label builders rely on work() running first. The order and cart paths count their labels up
 * front into labelProductCount, then number each printed label as "[i/total]" with a running
 * counter passed through addLabel().
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Paint.Align;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.template.TemplateLabelOrder;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Order and cart labels share one layout loop. The template's visible fields, in their sorted
 * order, each append text to a fresh LabelCmd per label, and paired fields are rendered once on a
 * shared line.
 */
@Deprecated
public class OrderLabelQueueTask extends PrintQueueTask {
    /**
     * Scene value 7 routes work() to validity-date printing; the order constructor leaves it at 0,
     * which selects order labels.
     */
    int scenenType;
    /**
     * Cart items for the held-order path, or for scene 7 the products whose extModel must be a
     * ProductVaildDateModel.
     */
    List<CartProductModel> cartProductList;
    /**
     * When non-null, work() takes the cart path whatever the other fields hold, and its id becomes
     * the action id of each label.
     */
    DBOrderModel peedingOrderModel;
    /**
     * 待打印标签的总数
     */
    int labelProductCount = 0;
    /**
     * Only automatic prints apply the channel filter and the duplicate check, and use the
     * configured copy count without a floor.
     */
    boolean autoPrint;
    private OrderModel orderModel;
    List<OrderProductModel> detailList;
    /**
     * When set, items of a non-heavy order whose goods basket is "0" get no label.
     */
    boolean checkGetLabel;
    /**
     * Filled from template "01" on each work() call; the cached PrintField values below come from
     * it.
     */
    TemplateLabelOrder orderProperty;
    PrintField channelFiled;
    PrintField serialNoFiled;
    /**
     * Price and unit share one output line, so both flags are read together to choose its form.
     */
    PrintField priceFiled, unitFiled;
    PrintField customPk;
    /**
     * The remark of customPk when that field is set and shown, otherwise the empty string.
     */
    String custom;
    /**
     * Derived from the attrs text size: any size other than HIDE splits name and specs onto two
     * lines in the goodsName case.
     */
    boolean showAttrs;
    TicketTextSize attrsTextSize;

    /**
     * Scene-typed task; with scene 7 the cart items are printed as validity-date stickers.
     */
    public OrderLabelQueueTask(int scenenType, List<CartProductModel> cartProductList) {
        this.scenenType = scenenType;
        this.cartProductList = cartProductList;
    }

    /**
     * Held-order task: cart items are labeled before an order exists and are numbered under the
     * held order's id.
     */
    public OrderLabelQueueTask(DBOrderModel peedingOrderModel, List<CartProductModel> cartProductList) {
        this.peedingOrderModel = peedingOrderModel;
        this.cartProductList = cartProductList;
    }

    /**
     * Order task; detailList holds the order lines, packages included, and checkGetLabel enables
     * the goods basket filter.
     */
    public OrderLabelQueueTask(boolean autoPrint, OrderModel orderModel, List<OrderProductModel> detailList, boolean checkGetLabel) {
        this.autoPrint = autoPrint;
        this.orderModel = orderModel;
        this.detailList = detailList;
        this.checkGetLabel = checkGetLabel;
    }

    /**
     * Must run before any label is built, since both addLabel variants and the validity sticker
     * read orderProperty and the cached fields.
     */
    private void befourInit() {
        orderProperty = PrintTemplateManager.getTemplast().getTemplate("01");
        channelFiled = orderProperty.getField(FieldKey.channelType);
        serialNoFiled = orderProperty.getField(FieldKey.serialNo);
        priceFiled = orderProperty.getField(FieldKey.price);
        unitFiled = orderProperty.getField(FieldKey.unit);
        // Assigns attrsTextSize and tests it in one step; attrsTextSize is later reused as the
        // size of the spec line.
        showAttrs = (attrsTextSize = orderProperty.getTextSize(FieldKey.attrs)) != TicketTextSize.HIDE;
        custom = customPk != null && customPk.show ? customPk.remark : "";
    }

    @Override
    public void work() {
        befourInit();
        // A held order wins over the scene type, and scene 7 is tested only when no held order is
        // set.
        if (peedingOrderModel != null) {
            printLog("打印购物车商品 id=" + peedingOrderModel.getId());
            printCartProductList();
        } else if (scenenType != 7) {
            orderLabelPrint();
        } else {
            vaildDatePrint();
        }
    }

    private void orderLabelPrint() {
        printLog("打印标签 orderNo=" + orderModel.getOrderNo() + " thirdOrderNo=" + orderModel.getLogThirdOrderNo() + " autoPrint=" + autoPrint);
        // An automatic print only for the order types 标签按订单类型打印 names, typed as the network label printers type them.
        String channelType = NetLabelQueueTask.channelType(orderModel);
        // The filter applies to automatic prints only; a manual print of the same order ignores
        // the configured order types.
        if (this.autoPrint && !SSAppConfig.getLabelPrintConfig().getPrintOrderTypes().contains(channelType)) {
            XLog.i("订单渠道未包含，不打印 channelType=" + channelType);
            return;
        }
        // The print state of kind 2 for this action id is the record consulted to block repeated
        // automatic label prints.
        PrintStateModel model = SqliteProductManager.getInstance().findPrintState(orderModel.getActionId(), 2);
        // A manual print skips this check, so it can repeat labels for an action already marked.
        if (this.autoPrint && !PrintStateModel.isCanPrint(model)) {
            XLog.i("自动打印标签已拦截，防止重复打印");
            return;
        }
        // The state is written as "2" and saved before any label is built, so the mark is stored
        // ahead of printing.
        model.setState("2");
        SqliteProductManager.getInstance().saveOrUpdatePrintState(model);
        // Reset so that running the same task again does not add onto the previous total.
        labelProductCount = 0;
        List<OrderProductModel> list = new ArrayList<>();
        boolean isHeavyOrder = orderModel.isHeavyOrder();
        // Counts labels for the whole order up front so each label can show its place. For
        // example, two label lines with label counts 2 and 1 give a total of 3.
        for (OrderProductModel item : detailList) {
            if (checkGetLabel && !isHeavyOrder && "0".equals(item.getGoodsBasket())) {// 重餐订单不做检查，直接打印
                continue;
            }
            // Packages contribute their label-printing sub-items, not the package line itself.
            if (item.isPackage()) {
                for (OrderProductModel model1 : item.getPackageDetailList()) {
                    if (model1.isLabelPrint()) {
                        labelProductCount += model1.getLabelCount();
                        list.add(model1);
                    }
                }
            } else {
                if (item.isLabelPrint()) {
                    labelProductCount += item.getLabelCount();
                    list.add(item);
                }
            }
        }
        printLabel(list);
    }

    /**
     * Labels are emitted grouped by the map TicketHelps builds from the filtered list, so print
     * order follows that map's values, not detailList.
     */
    private void printLabel(List<OrderProductModel> productLabelList) {
        String addtionDesc = ConstHelps.getOrderTypeStr(orderModel);// 订单类型
        String memo = orderModel.getFormatUserMemo();
        String[] cashierMemos = null;
        // The order memo is split on commas so each piece can be merged into every item's memo
        // without duplicates.
        if (!TextUtils.isEmpty(memo)) {
            cashierMemos = memo.split(",");
        }
        // Running label number across all items; addLabel returns it advanced by the labels it
        // printed.
        int i = 0;
        Map<Long, TypeProductListModel> maps = TicketHelps.productListToTypeMap(orderModel, false, false, productLabelList);
        if (maps != null) {
            for (TypeProductListModel newTypeProduct : maps.values()) {
                List<OrderProductModel> orderProductList = newTypeProduct.list;
                for (OrderProductModel item : orderProductList) {
                    // Package lines found in the grouped map are expanded to their sub-items, each
                    // labeled on its own.
                    if (item.isPackage()) {
                        for (OrderProductModel modelPack : item.getPackageDetailList()) {
                            i = addLabel(i, addtionDesc, modelPack, cashierMemos);
                        }
                    } else {
                        i = addLabel(i, addtionDesc, item, cashierMemos);
                    }

                }
            }
        }
        // The logged pair compares labels sent with the precounted total; they differ when an item
        // was skipped, for instance by the 200 cap.
        XLog.i("打印标签结束 actionId=" + orderModel.getActionId() + " [" + i + "/" + labelProductCount + "]");
    }

    /**
     * Returns i plus the labels printed for this item, or i unchanged when the item is skipped.
     */
    private int addLabel(int i, String addtionDesc, OrderProductModel item, String[] cashierMemos) {
        OrderModel model = this.orderModel;
        if (!item.isLabelPrint()) {// 标签打印没勾选，过滤之
            return i;
        }
        boolean isWeightGoods = item.isWeighGoods();
        // Weighed goods get one label for the whole weight; other goods get one per unit, rounded
        // up. For example, a quantity of 2.5 gives 3 labels.
        long count = isWeightGoods ? 1 : (int) Math.ceil(item.getGoodsNumber());
        // Over 200 labels, the item is dropped entirely rather than trimmed to 200, and i is not
        // advanced.
        if (count > 200) {
            XLog.d("打印的标签超过200，进行拦截处理");
            return i;
        }
        // Order memo pieces not already present are appended after the dish memo, comma-separated;
        // a dish memo "A" and order memo "A,B" give "A,B". The presence test is a substring match,
        // so a piece already contained in longer text is not added.
        StringBuilder cashierMemo = new StringBuilder(item.getDishCashierMemo());
        if (cashierMemos != null && cashierMemos != null) {
            for (String memotext : cashierMemos) {
                if (!cashierMemo.toString().contains(memotext)) {
                    if (!TextUtils.isEmpty(cashierMemo.toString())) {
                        cashierMemo.append(",");
                    }
                    cashierMemo.append(memotext);
                }
            }
        }
        String tabelCodetTxt = "";
        if (!TextUtils.isEmpty(model.getMealCodeStr()) && !model.isBarPrint()) {// 餐码,吧台打印不打印餐码
            if (orderProperty.isShow(FieldKey.mealCode)) {
                tabelCodetTxt = I18nUtils.getString(R.string.qu_can_ma_b) + model.getMealCodeStr();
            }
        }
        String tableNameTxt = "";
        if (!TextUtils.isEmpty(model.getDeskName()) && orderProperty.isShow(FieldKey.tableName)) {
            // The prefix string depends on whether the logged-in user's business is retail.
            tableNameTxt = (LoginCtrl.getInstance().getUserModel().isRetailBusi() ? I18nUtils.getString(R.string.huo_jia_b) : I18nUtils.getString(R.string.zhuo_hao_b)) + model.getDeskName();
        }
        int copycount = SSAppConfig.getLabelPrintConfig().getMarkPrintCount();
        // For manual prints a configured count below 1 becomes 1, so 0 prints one copy; automatic
        // prints pass the configured value unchanged.
        copycount = autoPrint ? copycount : (copycount < 1 ? 1 : copycount);
        List<PrintField> labelShowfields = orderProperty.getShowSortList();
        // One LabelCmd per unit, each carrying copycount as its copy count.
        for (int j = 1; j <= count; j++) {
            // i is incremented before use, so numbering starts at 1; the third label of an order
            // totaling five reads "[3/5] ".
            i++;
            LabelCmd labelCmd = new LabelCmd(copycount);
            if (this.orderModel.isHasCellPackage()) {// 有餐盒费，显示
                labelCmd.applyText(I18nUtils.getString(R.string.mwai_dai_n));
            }
            boolean isDealChannelType = false;
            boolean isDealPrice = false;
            // Output order follows the template's sorted visible fields; field ids with no case
            // here add nothing.
            for (PrintField printField : labelShowfields) {
                switch (printField.fieldId) {
                    case channelType:
                    // Channel and serial number render as one block at the position of whichever
                    // comes first, and the flag turns the second case into a no-op. When both are
                    // hidden nothing is printed, but the flag is still set.
                    case serialNo: {
                        if (isDealChannelType) {
                            break;
                        }
                        String orderDesc = "[" + i + "/" + this.labelProductCount + "] ";
                        if (channelFiled.show && !serialNoFiled.show) {
                            labelCmd.applyText(addtionDesc, orderProperty.getTextSize(channelFiled));
                        } else if (!channelFiled.show && serialNoFiled.show) {
                            labelCmd.addTexts(new String[]{orderDesc}, new Align[]{Align.RIGHT}, new int[]{1}, orderProperty.getTextSize(serialNoFiled));
                        } else if (channelFiled.show && serialNoFiled.show) {
                            // With both shown, one row holds the order type on the left and the
                            // counter on the right, sized by the channel field.
                            labelCmd.addTexts(new String[]{addtionDesc, orderDesc}, new Align[]{Align.LEFT, Align.RIGHT}, new int[]{1, 1}, orderProperty.getTextSize(channelFiled));
                        }
                        isDealChannelType = true;
                    }
                    break;
                    case shopName: {
                        labelCmd.addTexts(new String[]{LoginCtrl.getInstance().getUserModel().getShopName()}, new Align[]{Align.CENTER}, new int[]{1}, orderProperty.getTextSize(printField));
                    }
                    break;
                    case orderNo: {
                        // Falls back to the third-party order number when the order number is not
                        // valid.
                        if (model.isVaildOrderNo()) {
                            labelCmd.applyText(I18nUtils.getString(R.string.history_order_item_order_no) + model.getOrderNo(), orderProperty.getTextSize(printField));
                        } else {
                            labelCmd.applyText(I18nUtils.getString(R.string.liu_shui_hao_b_4) + model.getThirdOrderNo(), orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case attrs: {
                        // The product is looked up by goods id for every label; the formula spec
                        // uses the default text size.
                        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(item.getGoodsId());
                        if (productModel != null && !TextUtils.isEmpty(productModel.getFormulaSpec())) {
                            labelCmd.applyText(productModel.getFormulaSpec());
                        }
                    }
                    break;
                    case goodsName: {
                        // With attrs visible, the name and spec names go on separate lines, the
                        // specs at the attrs size; otherwise a single combined name is printed.
                        if (showAttrs) {
                            labelCmd.applyText(item.getGoodsNameMainLanguage(), orderProperty.getTextSize(printField));
                            labelCmd.applyText(item.getSpecNamesMainLanguage(), attrsTextSize);
                        } else {
                            labelCmd.applyText(item.getProductSpecNameMainLanguage(), orderProperty.getTextSize(printField));
                        }
                        // Weighed goods add a weight line taken from the goods number.
                        if (item.isWeighGoods()) {
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_weight) + StringHelp.formatDoubleCount(item.getGoodsNumber()));
                        }
                    }
                    break;
                    case mealCode: {
                        if (!TextUtils.isEmpty(tabelCodetTxt)) {
                            labelCmd.applyText(tabelCodetTxt, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case tableName: {
                        if (!TextUtils.isEmpty(tableNameTxt)) {
                            labelCmd.applyText(tableNameTxt, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case price:
                    case unit: {
                        // Same single-render rule as channel and serial number.
                        if (isDealPrice) {
                            break;
                        }
                        // With both shown, the discounted unit price is followed by "/unit" when a
                        // unit exists, sized by the price field.
                        if (priceFiled.show && unitFiled.show) {
                            String unit = item.getStockZhUnitMainLanguage();
                            unit = !TextUtils.isEmpty(unit) ? ("/" + unit) : "";
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(item.getCashierDisPrice()) + unit, orderProperty.getTextSize(priceFiled));
                        } else if (priceFiled.show) {
                            // With price only, weighed goods show their total discounted amount
                            // and other goods the discounted unit price.
                            long payTotalAmt = isWeightGoods ? item.getTotalDisAmt() : item.getCashierDisPrice();
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(payTotalAmt), orderProperty.getTextSize(printField));
                        } else if (unitFiled.show) {
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_unit) + item.getStockZhUnitMainLanguage(), orderProperty.getTextSize(unitFiled));
                        }
                        isDealPrice = true;
                    }
                    break;
                    case memberName: {
                        if (!TextUtils.isEmpty(orderModel.getMemberNickName())) {
                            labelCmd.applyText(I18nUtils.getString(R.string.hui_yuan_ming_cheng_b) + orderModel.getMemberNickName(), true, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case remark: {
                        if (!TextUtils.isEmpty(cashierMemo)) {
                            String memoText = cashierMemo.toString();
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_memo) + memoText, true, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case printTime: {
                        labelCmd.addTexts(new String[]{PrintUtils.getLabelPrintTime(printField)}, new Align[]{Align.CENTER}, new int[]{1}, orderProperty.getTextSize(printField));
                    }
                    break;
                    case shopAddr: {
                        String shopAddress = LoginCtrl.getInstance().getUserModel().getAddress();
                        if (!TextUtils.isEmpty(shopAddress)) {
                            labelCmd.applyText(shopAddress, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                }
            }
            // The command is closed before wrapping; the bean carries the template type and the
            // order's action id to the label task.
            labelCmd.endPrint();
            LabelPrintBean stickerbean = new LabelPrintBean(labelCmd, orderProperty.getType());
            stickerbean.setActionId(orderModel.getActionId());
            SSDeviceManager.getInstance().getLabelTask().execute(stickerbean);
        }
        return i;
    }

    /**
     * Labels cart items of a held order under a fixed channel text, flattening packages and
     * totaling label counts the same way the order path does.
     */
    public void printCartProductList() {
        String memo = "";
        String[] cashierMemos = null;
        if (!TextUtils.isEmpty(memo)) {
            cashierMemos = memo.split(",");
        }
        int i = 0;
        String addtionDesc = I18nUtils.getString(R.string.shou_yin_ji);
        // Reset so a repeated run starts its total from zero.
        labelProductCount = 0;
        List<CartProductModel> list = new ArrayList(cartProductList.size());
        for (CartProductModel item : cartProductList) {
            if (item.getProductModel().isPackage()) {
                for (CartProductModel model1 : item.getPckProductList()) {
                    if (model1.getProductModel().isLabelPrint()) {
                        labelProductCount += model1.getLabelCount();
                        list.add(model1);
                    }
                }
            } else {
                if (item.getProductModel().isLabelPrint()) {
                    labelProductCount += item.getLabelCount();
                    list.add(item);
                }
            }
        }
        // Unlike the order path, items print in flattened cart order with no grouping.
        for (CartProductModel item : list) {
            i = addLabel(i, addtionDesc, item, cashierMemos);
        }
        // Reads peedingOrderModel, which the held-order constructor sets.
        XLog.i("预打印标签 id=" + peedingOrderModel.getId() + " [" + i + "/" + this.labelProductCount + "]");
    }

    /**
     * Cart variant of the order addLabel. It uses the same layout loop, but has no order number,
     * meal code, table name or member name fields, prints one copy per label, and takes its label
     * count from the item rather than its quantity.
     */
    private int addLabel(int i, String addtionDesc, CartProductModel item, String[] cashierMemos) {
        ProductModel productModel = item.getProductModel();
        if (!productModel.isLabelPrint()) {
            return i;
        }
        boolean isWeightGoods = productModel.isWeighGoods();
        // The count comes from the item's label count, so weighed goods are not forced to a single
        // label here.
        long count = item.getLabelCount();
        if (count > 200) {
            XLog.d("打印的标签超过200，进行拦截处理");
            return i;
        }
        StringBuilder cashierMemo = new StringBuilder(productModel.getDishCashierMemo());
        if (cashierMemos != null && cashierMemos != null) {
            for (String memotext : cashierMemos) {
                if (!cashierMemo.toString().contains(memotext)) {
                    if (!TextUtils.isEmpty(cashierMemo.toString())) {
                        cashierMemo.append(",");
                    }
                    cashierMemo.append(memotext);
                }
            }
        }
        List<PrintField> labelShowfields = orderProperty.getShowSortList();
        for (int j = 1; j <= count; j++) {
            i++;
            // Always one copy, independent of the configured mark print count.
            LabelCmd labelCmd = new LabelCmd(1);
            boolean isDealChannelType = false;
            boolean isDealPrice = false;
            for (PrintField printField : labelShowfields) {
                switch (printField.fieldId) {
                    case channelType:
                    case serialNo: {
                        if (isDealChannelType) {
                            break;
                        }
                        String orderDesc = "[" + i + "/" + this.labelProductCount + "] ";
                        if (channelFiled.show && !serialNoFiled.show) {
                            labelCmd.applyText(addtionDesc, orderProperty.getTextSize(channelFiled));
                        } else if (!channelFiled.show && serialNoFiled.show) {
                            labelCmd.addTexts(new String[]{orderDesc}, new Align[]{Align.RIGHT}, new int[]{1}, orderProperty.getTextSize(serialNoFiled));
                        } else if (channelFiled.show && serialNoFiled.show) {
                            labelCmd.addTexts(new String[]{addtionDesc, orderDesc}, new Align[]{Align.LEFT, Align.RIGHT}, new int[]{1, 1}, orderProperty.getTextSize(channelFiled));
                        }
                        isDealChannelType = true;
                    }
                    break;
                    case shopName: {
                        labelCmd.addTexts(new String[]{LoginCtrl.getInstance().getUserModel().getShopName()}, new Align[]{Align.CENTER}, new int[]{1}, orderProperty.getTextSize(printField));
                    }
                    break;
                    case attrs: {
                        ProductModel simpleModel = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
                        if (simpleModel != null && !TextUtils.isEmpty(simpleModel.getFormulaSpec())) {
                            labelCmd.applyText(simpleModel.getFormulaSpec());
                        }
                    }
                    break;
                    case goodsName: {
                        if (showAttrs) {
                            labelCmd.applyText(productModel.getGoodsNameMainLanguage(), orderProperty.getTextSize(printField));
                            labelCmd.applyText(productModel.getSpecNames(), attrsTextSize);
                        } else {
                            labelCmd.applyText(productModel.getProductSpecName(), orderProperty.getTextSize(printField));
                        }
                        if (productModel.isWeighGoods()) {
                            // The weight shown is the cart count.
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_weight) + StringHelp.formatDoubleCount(item.getCount()));
                        }
                    }
                    break;
                    case price:
                    case unit: {
                        if (isDealPrice) {
                            break;
                        }
                        if (priceFiled.show && unitFiled.show) {
                            String unit = productModel.getStockUnitMainLanguage();
                            unit = !TextUtils.isEmpty(unit) ? ("/" + unit) : "";
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(productModel.getCashierDisAmt()) + unit, orderProperty.getTextSize(priceFiled));
                        } else if (priceFiled.show) {
                            // For weighed goods, AmtHelps computes the total from the discounted
                            // unit price and the cart count.
                            long payTotalAmt = isWeightGoods ? AmtHelps.goodsTotalAmt(productModel.getCashierDisAmt(), item.getCount()) : productModel.getCashierDisAmt();
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(payTotalAmt), orderProperty.getTextSize(printField));
                        } else if (unitFiled.show) {
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_unit) + productModel.getStockUnitMainLanguage(), orderProperty.getTextSize(unitFiled));
                        }
                        isDealPrice = true;
                    }
                    break;
                    case remark: {
                        if (!TextUtils.isEmpty(cashierMemo)) {
                            String memoText = cashierMemo.toString();
                            labelCmd.applyText(I18nUtils.getString(R.string.order_print_sale_memo) + memoText, true, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                    case printTime: {
                        labelCmd.addTexts(new String[]{PrintUtils.getLabelPrintTime(printField)}, new Align[]{Align.CENTER}, new int[]{1}, orderProperty.getTextSize(printField));
                    }
                    break;
                    case shopAddr: {
                        String shopAddress = LoginCtrl.getInstance().getUserModel().getAddress();
                        if (!TextUtils.isEmpty(shopAddress)) {
                            labelCmd.applyText(shopAddress, orderProperty.getTextSize(printField));
                        }
                    }
                    break;
                }
            }
            labelCmd.endPrint();
            // The type here comes from template, not from orderProperty.
            LabelPrintBean stickerbean = new LabelPrintBean(labelCmd, template.getType());
            // The held order id is formatted to width 3 and space-padded on the left, so 7 becomes
            // "  7".
            stickerbean.setActionId(String.format("%3d", peedingOrderModel.getId()));
            SSDeviceManager.getInstance().getLabelTask().execute(stickerbean);
        }
        return i;
    }

    /**
     * Prints a sticker for each cart item, then saves all models in one batch so the print times
     * set while printing are stored.
     */
    public void vaildDatePrint() {
        // A null or empty list ends before anything is printed or saved.
        if (this.cartProductList == null || this.cartProductList.size() == 0) {
            return;
        }
        List<ProductVaildDateModel> list = new ArrayList<>(cartProductList.size());
        for (CartProductModel item : cartProductList) {
            // The cast fails for an item whose extModel is not a ProductVaildDateModel, before
            // that item is printed.
            ProductVaildDateModel extModel = (ProductVaildDateModel) item.extModel;
            vaildDateProduct(item, extModel);
            list.add(extModel);
        }
        SqliteProductManager.getInstance().saveOrUpdateProductVaildDateList(list);
    }

    /**
     * Builds the sticker body once and clones it for each copy, so only the trailing copy line
     * differs between copies.
     */
    private void vaildDateProduct(CartProductModel item, ProductVaildDateModel extModel) {
        extModel.setPrintTime(System.currentTimeMillis());
        LabelCmd labelCmd = new LabelCmd(1);
        labelCmd.applyTextCenter(I18nUtils.getString(R.string.function_good_vaild_date));
        labelCmd.addEmptyLine();
        // top and bottom sit 5 units outside the printed rows, so the box frames them with a
        // margin.
        int top = labelCmd.getPrintY() - 5;
        int pointX = labelCmd.getPointX();
        // Values start 120 units right of the label start, and the divider at 114 sits 6 units
        // left of them.
        int toRight = pointX + 120;
        String goodsName = extModel.getGoodsName();
        // Names longer than 7 characters are cut to their first 7; a 10-character name prints only
        // its first 7.
        goodsName = goodsName.length() > 7 ? extModel.getGoodsName().substring(0, 7) : extModel.getGoodsName();
        labelCmd.addTextValue(I18nUtils.getString(R.string.ming_cheng_9), -1, goodsName, toRight, -1);
        labelCmd.addLineHorizontal();
        // saveType is used as an index into the TEXTS array, so it must lie within that array's
        // bounds.
        labelCmd.addTextValue(I18nUtils.getString(R.string.cun_chu_tiao_jian_3), -1, ProductConst.VaildDateSaveType.TEXTS[extModel.getSaveType()], toRight, -1);
        labelCmd.addLineHorizontal();
        // The printed time is a fresh clock read, separate from the millis stored by setPrintTime.
        labelCmd.addTextValue(I18nUtils.getString(R.string.da_yin_shi_jian_2), -1, DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date()), toRight, 1);
        labelCmd.addLineHorizontal();
        // The expiry comes from the model's validity millis.
        labelCmd.addTextValue(I18nUtils.getString(R.string.guo_qi_shi_jian_3), -1, DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date(extModel.getVaildDate())), toRight, 1);
        int bottom = labelCmd.getPrintY() + 5;
        int lineX = pointX + 114;
        labelCmd.addLineVertical(lineX, top, bottom);
        // The width argument is the distance from getLineX() to getMaxWidth(), plus 2.
        labelCmd.addBox(labelCmd.getLineX(), top, labelCmd.getMaxWidth() - labelCmd.getLineX() + 2, bottom);
        // A print count of zero or less sends no copies, though the caller still saves the model.
        for (int i = 0; i < extModel.getPrintCount(); i++) {
            LabelCmd labelCmdCopy = labelCmd.copyLabelCmd();
            // Each copy gets its own number, starting at 1.
            labelCmdCopy.applyTextCenter(I18nUtils.getString(R.string.order_print_print_time_start_text) + (i + 1) + I18nUtils.getString(R.string.zhang));
            labelCmdCopy.endPrint();
            SSDeviceManager.getInstance().getLabelTask().execute(new LabelPrintBean(labelCmdCopy, orderProperty.getType()));
        }
    }

}
