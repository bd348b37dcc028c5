/*
 * Builds kitchen display (KDS) dish tickets from print template "23" and either sends them or
 * returns them as cloud print JSON. work() loads the template into the inherited template field
 * and passes each KDSPrintModel to printKdsDishTicketNew. That method looks up the order, first in
 * the local order store by order number and then in the offline meal-order store by third-party
 * number. It fills a TicketPrintBean field by field in template order and sends it to the KDS
 * device, a matching local network printer or a new KDS network print task. buildCloudJson builds
 * the same kind of ticket without sending it. The isTransfer flag starts true, changes only when
 * getInvoiceName runs, and decides which counts addFieldValue prints and whether zero-count dishes
 * are dropped.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.device.ticket.company.KDSNetTicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one batch of KDS print models, each of which becomes its own ticket; the template and
 * isTransfer are shared by every ticket built from one instance.
 */
public class KdsMakedDishQueueTask extends PrintQueueTask {


    /**
     * 已划菜集合
     */
    private List<KDSPrintModel>  kdsPrintModelList;

    /**
     * true - 传菜（非配菜单、制作单）
     */
    boolean isTransfer = true;





    /**
     * The list is kept as given; work() logs and prints nothing when it is null or empty.
     */
    public KdsMakedDishQueueTask(List<KDSPrintModel> kdsPrintModelList) {
        this.kdsPrintModelList = kdsPrintModelList;
    }

    /**
     * Only the first model decides the title, because the loop breaks after one pass: a "pei"
     * model gets the side-dish ticket name, a "make" model gets the make-ticket name, and any
     * other model keeps the parent's name. With an empty list the parent's name is returned and
     * isTransfer is left unchanged.
     */
    @Override
    protected String getInvoiceName() {
        String name = super.getInvoiceName();
       for (KDSPrintModel kdsPrintModel: kdsPrintModelList){
           if(kdsPrintModel.isPei()){
               name = I18nUtils.getString(R.string.pei_cai_dan);
           }else if(kdsPrintModel.isMake()){
               name = I18nUtils.getString(R.string.order_print_ticket_make);
           }
           // isTransfer ends up true only when the first model is neither kind, for example
           // isPei=false and isMake=false; isPei=true gives false, which makes addFieldValue print
           // the change and remaining counts and keeps zero-count dishes on the ticket.
           isTransfer = !kdsPrintModel.isPei() && !kdsPrintModel.isMake();//非配菜单、制作单显示已传菜
           break;
	    }
        return name;
    }

    @Override
    public void work() {
        // Stops before the template is loaded, so an empty batch costs no template lookup.
        if (kdsPrintModelList == null || kdsPrintModelList.isEmpty()) {
            printLog("打印KDS划菜单  " + "打印机列表空");
            return;
        }
        // Template "23" is fetched again on every run and stored in the inherited field that
        // printKdsDishTicketNew and addFieldValue read; when it is missing, no model in the batch
        // is printed.
        template = PrintTemplateManager.getTemplast().getTemplate("23");
        if (template == null) {
            XLog.i("  划菜单模板不存在 ");
            return;
        }
        // Models are printed one after another on the calling thread; each one sent to a printer
        // id sleeps for a second afterwards, so three such models take at least three seconds.
        for (int i = 0; i < kdsPrintModelList.size(); i++) {
            KDSPrintModel model = kdsPrintModelList.get(i);
            printKdsDishTicketNew(model);
        }
    }

    /**
     * 打印 KDS划菜单  模板版本
     *
     * @param kdsPrintModel
     */
    public void printKdsDishTicketNew(KDSPrintModel kdsPrintModel) {
        // A model with no marked dishes produces no ticket at all, not even a header.
        if (kdsPrintModel == null || kdsPrintModel.kdsFinshDishModels.isEmpty()) {
            XLog.i("   订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "  " + "没有商品 ");
            return;
        }
        String printerId = kdsPrintModel.printerId;
        // A ticket is built when either output exists: a printer id, or canKDSPrint for sending to
        // the KDS device itself. Only when both are missing is the model skipped.
        if (TextUtils.isEmpty(printerId) && !kdsPrintModel.canKDSPrint) {
            XLog.i("   订单 ：" + kdsPrintModel.orderNo + "_" + kdsPrintModel.thridOrderNo + " 没有配置打印 " + "拦截 canKDSPrint : " + kdsPrintModel.canKDSPrint);
            return;
        }
        OrderModel orderModel = null;
        MealOrderInfoModel mealOrderInfoModel = null;

        //根据订单号查询订单信息
        if (!TextUtils.isEmpty(kdsPrintModel.orderNo) && kdsPrintModel.orderNo.length() > 3) {
            orderModel = SqliteProductManager.getInstance().findOrder(kdsPrintModel.orderNo);
            if (orderModel != null) {
                XLog.i("   KDS 本地有缓存订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "   " + "desk name： "
                        + orderModel.getDeskName());
            } else {
                XLog.i("   KDS 本地无缓存订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "  " + "deskNmOrMealCode ： "
                        + kdsPrintModel.deskNmOrMealCode);
            }
        }
        //根据第三方订单号查询离线订单信息
        if (!TextUtils.isEmpty(kdsPrintModel.thridOrderNo) && orderModel == null) {
            mealOrderInfoModel = ServerDBManager.getInstance().findFullMealOrderInfo(kdsPrintModel.thridOrderNo);
            if (mealOrderInfoModel != null) {
                XLog.i("   KDS 离线订单 本地有缓存订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "   " + "desk name： "
                        + mealOrderInfoModel.getDeskName());
            } else {
                XLog.i("   KDS 离线订单  本地无缓存订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "  " + "deskNmOrMealCode ： "
                        + kdsPrintModel.deskNmOrMealCode);
            }
        }

        TicketPrintBean bean = new TicketPrintBean();
        // The print count comes from the model here, while the cloud JSON path always uses 1.
        bean.setPrintCount(kdsPrintModel.printCount);
        bean.kdsUsbPrintter = kdsPrintModel.canKDSPrint;
        String orderNo = "";
        long guestsCount = 0;
        // A local order supplies the order number, guest count, action id and ticket type
        // ("_cellTicket" for cell orders, otherwise "_ticket").
        if (orderModel != null) {
            guestsCount = orderModel.getGuestsCount();
            orderNo = orderModel.getOrderNoStr();
            bean.orderNo = orderModel.getOrderNo();
            bean.setActionId(orderModel.getActionId());
            bean.setTicketType(orderModel.isCellOrder() ? "_cellTicket" : "_ticket");
        }
        // Offline data is used only when no order number came from a local order, and the printed
        // order number then becomes the third-party number.
        if (TextUtils.isEmpty(orderNo) && mealOrderInfoModel != null) {
            guestsCount = mealOrderInfoModel.getGuestsCount();
            orderNo = mealOrderInfoModel.getThirdOrderNo();
            bean.setTicketType(mealOrderInfoModel.isCellOrder() ? "_cellTicket" : "_ticket");
        }

        bean.setWidth(template.getTicketWidth());
        bean.fromAppSn = kdsPrintModel.kdsSSn;
        // The print type "23" matches the template id loaded in work().
        bean.setPrintType("23");
        // Fields are emitted in template order. A field that isBasePrint handles skips the
        // before/after hooks and this switch entirely; every other field is wrapped by
        // addBeanBefour and addBeanAfter even when its case adds nothing.
        for (PrintField printField : template.getNewTemplateFields()) {
            if(isBasePrint(printField,bean)){
                continue;
            }
            addBeanBefour(printField,bean);
            switch (printField.fieldId) {
                // The order memo comes from the local order first and from the offline order when
                // that is empty; no line is printed when both are empty.
                case userMemo:
                    String memo = "";
                    if (orderModel != null) {
                        memo = orderModel.getUserMemo();
                    }
                    if (TextUtils.isEmpty(memo) && mealOrderInfoModel != null) {
                        memo = mealOrderInfoModel.getUserMemo();
                    }
                    if (!TextUtils.isEmpty(memo)) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + memo));
                    }
                    break;
                // The desk name comes from whichever order model was found, then falls back to the
                // model's desk-or-meal-code text; the line is left out when all of them are empty.
                case tableName://XXXX桌
                    String deskOrMealCodeStr = "";
                    if (orderModel != null && !TextUtils.isEmpty(orderModel.getDeskName())) {
                        deskOrMealCodeStr = orderModel.getDeskName();
                    }
                    if (mealOrderInfoModel != null && !TextUtils.isEmpty(mealOrderInfoModel.getDeskName())) {
                        deskOrMealCodeStr = mealOrderInfoModel.getDeskName();
                    }
                    if (TextUtils.isEmpty(deskOrMealCodeStr)) {
                        deskOrMealCodeStr = kdsPrintModel.deskNmOrMealCode;
                    }
                    if (!TextUtils.isEmpty(deskOrMealCodeStr)) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + deskOrMealCodeStr));
                    }
                    break;
                // The guest count is printed even when it is 0, which is the value used when
                // neither order model was found.
                case guestsCount://人数
                    bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + guestsCount));
                    break;
                // The emptiness check uses getMealCodeStr but the printed value is "#" plus
                // getMealCode, so a meal code of 12 prints "#12". Unlike the desk line, this line
                // is printed even when every source is empty, ending in ": ".
                case mealCode://提货码
                    String mealCodeStr = "";
                    if (orderModel != null && !TextUtils.isEmpty(orderModel.getMealCodeStr())) {
                        mealCodeStr = "#" + orderModel.getMealCode();
                    }
                    if (mealOrderInfoModel != null && !TextUtils.isEmpty(mealOrderInfoModel.getMealCode())) {
                        mealCodeStr = "#" + mealOrderInfoModel.getMealCode();
                    }
                    if (TextUtils.isEmpty(mealCodeStr)) {
                        mealCodeStr = kdsPrintModel.deskNmOrMealCode;
                    }
                    bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + mealCodeStr));
                    break;
                // The channel line appears only for local orders whose channel type is in the
                // cell-channel list; offline orders never print it.
                case channelType://渠道
                    if (orderModel != null && DataConstants.ChannelType.cellChannelQueryList.contains(orderModel.getChannelType())) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align,
                                ConstHelps.getChannelTypeStr(orderModel.getChannelType())));
                    }
                    break;
                // Printed even when empty, which happens when neither order model was found.
                case orderNo:
                    bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + orderNo));
                    break;
                // Prints the column header, then sorts dishes into plain dishes and package
                // sub-dishes grouped by package name. Package parent rows are dropped because
                // their sub-dishes are printed under the package name instead.
                case kdsGoodsName://商品列表
                    ColumnLineBean columnTitle = getColumnTitle(printField);
                    addTitleColumn(columnTitle, printField, bean);
                    Map<String, List<KDSFinshDishModel>> packageMap = new HashMap<>();
                    List<KDSFinshDishModel> finshDisList = new ArrayList<KDSFinshDishModel>();
                    for (KDSFinshDishModel finshDishModel : kdsPrintModel.kdsFinshDishModels) {
                        // In transfer mode a dish with a marked count of 0 or less is left off.
                        // Non-transfer tickets keep it because they print the change count
                        // instead.
                        if(finshDishModel.getCurrentHuaDishCount() <= 0 && isTransfer){//传菜不打印
                            XLog.i("   订单 ：" + kdsPrintModel.thridOrderNo + "   " + kdsPrintModel.orderNo + "  " + "商品 " + finshDishModel.goodsName+ "传菜 当前划菜数量为0 不打印 ");
                            continue;
                        }
                        // The unit is filled lazily from the order's detail lines; getGoodsStock
                        // stores "" when nothing matches, so such a dish is searched again on the
                        // next build.
                        if (TextUtils.isEmpty(finshDishModel.stockZhUnit)) {
                            getGoodsStock(finshDishModel, orderModel);
                        }

                        if (finshDishModel.isPkgSubDish()) {
                            List<KDSFinshDishModel> pkgList = packageMap.get(finshDishModel.getPkgName());
                            if (pkgList != null) {
                                pkgList.add(finshDishModel);
                            } else {
                                pkgList = new ArrayList<KDSFinshDishModel>();
                                pkgList.add(finshDishModel);
                                packageMap.put(finshDishModel.getPkgName(), pkgList);
                            }
                        } else if (!finshDishModel.isPkg()) {
                            finshDisList.add(finshDishModel);
                        }
                    }
                    // Dish memo lines are added only when the template has a kdsGoodsDishMemo
                    // field and that field is shown.
                    PrintField memoField = template.getField(FieldKey.kdsGoodsDishMemo);
                    boolean needAddDishMemo = memoField != null && memoField.show;

                    // Plain dishes come first, each followed by its own memo line in the memo
                    // field's text size.
                    for (KDSFinshDishModel dish : finshDisList) {
                        addFieldValue(printField,columnTitle,bean,dish,false);
                        if(!TextUtils.isEmpty(dish.getDishMeno()) && needAddDishMemo) {
                            checkAddTextBitmapBean(memoField.printTextSize,
                                    "[" + memoField.title + ": " + dish.getDishMeno() + "]",printField,bean);
                        }
                    }
                    // 附加套餐
                    Set<String> pkgIdSet = packageMap.keySet();
                    // Package order follows HashMap iteration, not the order in which the dishes
                    // arrived. A package with an empty name is skipped together with all of its
                    // sub-dishes.
                    for (String pkgName : pkgIdSet) {
                        if (TextUtils.isEmpty(pkgName)) continue;
                        boolean needSetMemo = true;
                        checkAddTextBitmapBean(printField.printTextSize, pkgName, printField, bean);
                        List<KDSFinshDishModel> currList = packageMap.get(pkgName);
                        for (KDSFinshDishModel subDish : currList) {
                            // Within one package, only the first sub-dish with a dish memo prints
                            // that memo, once, before its row; needSetMemo stops the same memo
                            // being repeated for every sub-dish. Each sub-dish's own package memo
                            // is printed after its row.
                            if (needAddDishMemo && needSetMemo && !TextUtils.isEmpty(subDish.getDishMeno())) {
                                checkAddTextBitmapBean(printField.printTextSize, "[" +
                                        memoField.title + ": "  + subDish.getDishMeno() + "]", printField, bean);
                                needSetMemo = false;
                            }
                            addFieldValue(printField,columnTitle,bean,subDish,true);
                            if(needAddDishMemo && !TextUtils.isEmpty(subDish.getPckDishMeno())){
                                checkAddTextBitmapBean(printField.printTextSize, " [" +
                                        memoField.title + ": " +  subDish.getPckDishMeno() + "]", printField, bean);
                            }
                        }

                    }
                    // This check runs after the header and any rows have been added, but it
                    // returns before anything is sent. A ticket whose dishes were all filtered out
                    // therefore reaches neither the KDS device nor any printer.
                    if(finshDisList.isEmpty() && packageMap.isEmpty()){
                        XLog.i("   当前划菜数量为0 不打印 ");
                        return;
                    }
                    break;
                case kdsSeralNo://KDS设备序列号
                    if(!TextUtils.isEmpty(kdsPrintModel.kdsSSn)){
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + kdsPrintModel.kdsSSn));
                    }
                    break;
                default:
            }
            addBeanAfter(printField,bean);
        }
        // 如果设备支持KDS 有线打印 发送单子
        if (kdsPrintModel.canKDSPrint) {
            SqliteProductManager.getInstance().notifyPrintMsg(ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(bean)), kdsPrintModel.kdsSSn, 0);
        }

        // Reached when only the KDS device output was set up, so the ticket is already sent.
        if (TextUtils.isEmpty(printerId)) {
            return;
        }
        KDSNetTicketPrint kdsNetTicketPrint = null;
        // The printer list is copied before it is iterated. A local printer matches when its id or
        // its host equals the configured printer id, and the first match wins.
        List<NetworkTicketPrint> printDevices = new ArrayList<>(SSDeviceManager.getInstance().getNetTicketTask().getActions());
        XLog.d("PrintQueueTask KDS 收银机本地打印机数量：  " + printDevices.size());
        String ipPrintId = null;
        for (NetworkTicketPrint ticketPrint : printDevices) {
            if (ticketPrint == null || ticketPrint.getPrintDeviceModel() == null) continue;
            XLog.i("PrintQueueTask " + " 打印机 ： " + ticketPrint.getId() + "  " + ticketPrint.getHost() + " kdsPrintId : " + printerId);
            if (ticketPrint.getId().equals(printerId) || ticketPrint.getHost().equals(printerId)) {
                ipPrintId = ticketPrint.getId();
                break;
            }
        }
        // A matched local printer is used through the device manager under its own id; otherwise a
        // new KDS network print task is started for the configured id and KDS serial.
        if (!TextUtils.isEmpty(ipPrintId)) {
            XLog.d("PrintQueueTask KDS使用后厨模式打印 printId=" + ipPrintId);
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(ipPrintId, bean));
        } else {
            kdsNetTicketPrint = new KDSNetTicketPrint(printerId, kdsPrintModel.kdsSSn);
            kdsNetTicketPrint.startTask(Arrays.asList(bean));
        }
        // Pauses one second after each network send before the next model is handled; an interrupt
        // only ends the pause early and is otherwise ignored.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.getMessage();
        }
    }

    /**
     * 构建云打印数据
     * @param printModel
     * @return
     */
    public String buildCloudJson(KDSPrintModel printModel) {
        // Returns null for a missing or dish-less model, or when the template cannot be loaded.
        // The template is loaded here when work() has not already set it.
        if (printModel == null || printModel.kdsFinshDishModels.isEmpty()) {
            return null;
        }
        if (template == null) {
            template = PrintTemplateManager.getTemplast().getTemplate("23");
        }
        if (template == null) {
            return null;
        }

        OrderModel orderModel = null;
        MealOrderInfoModel mealOrderInfoModel = null;

        //根据订单号查询订单信息
        if (!TextUtils.isEmpty(printModel.orderNo) && printModel.orderNo.length() > 3) {
            // Same local-then-offline lookup as the printing path, including the
            // more-than-three-characters rule.
            orderModel = SqliteProductManager.getInstance().findOrder(printModel.orderNo);
        }
        //根据第三方订单号查询离线订单信息
        if (!TextUtils.isEmpty(printModel.thridOrderNo) && orderModel == null) {
            mealOrderInfoModel = ServerDBManager.getInstance().findFullMealOrderInfo(printModel.thridOrderNo);
        }
        TicketPrintBean bean = new TicketPrintBean();
        // Marked as a cloud ticket with a single copy, whatever print count the model carries.
        bean.setCloud(true);
        bean.kdsUsbPrintter = printModel.canKDSPrint;
        String orderNo = "";
        if (orderModel != null) {
            orderNo = orderModel.getOrderNoStr();
            bean.orderNo = orderModel.getOrderNo();
            bean.setActionId(orderModel.getActionId());
            bean.setTicketType(orderModel.isCellOrder() ? "_cellTicket" : "_ticket");
        }
        // Offline data overrides here whenever it was found; because it is only looked up when no
        // local order exists, the result matches the printing path.
        if (mealOrderInfoModel != null) {
            orderNo = mealOrderInfoModel.getThirdOrderNo();
            bean.setTicketType(mealOrderInfoModel.isCellOrder() ? "_cellTicket" : "_ticket");
        }

        bean.setWidth(template.getTicketWidth());
        bean.fromAppSn = printModel.kdsSSn;
        bean.setPrintType("23");
        bean.setPrintCount(1);
        for (PrintField printField : template.getNewTemplateFields()) {
            if(isBasePrint(printField,bean)){
                continue;
            }
            addBeanBefour(printField,bean);
            // There is no guestsCount case here, so a guest-count field adds only what its
            // before/after hooks add.
            switch (printField.fieldId) {

                case tableName://XXXX桌
                    String deskOrMealCodeStr = "";
                    if (orderModel != null && !TextUtils.isEmpty(orderModel.getDeskName())) {
                        deskOrMealCodeStr = orderModel.getDeskName();
                    }
                    if (mealOrderInfoModel != null && !TextUtils.isEmpty(mealOrderInfoModel.getDeskName())) {
                        deskOrMealCodeStr = mealOrderInfoModel.getDeskName();
                    }
                    if (TextUtils.isEmpty(deskOrMealCodeStr)) {
                        deskOrMealCodeStr = printModel.deskNmOrMealCode;
                    }
                    if (!TextUtils.isEmpty(deskOrMealCodeStr)) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + deskOrMealCodeStr));
                    }
                    break;
                case mealCode://提货码
                    String mealCodeStr = "";
                    if (orderModel != null && !TextUtils.isEmpty(orderModel.getMealCodeStr())) {
                        mealCodeStr = "#" + orderModel.getMealCode();
                    }
                    if (mealOrderInfoModel != null && !TextUtils.isEmpty(mealOrderInfoModel.getMealCode())) {
                        mealCodeStr = "#" + mealOrderInfoModel.getMealCode();
                    }
                    if (TextUtils.isEmpty(mealCodeStr)) {
                        mealCodeStr = printModel.deskNmOrMealCode;
                    }
                    bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + mealCodeStr));
                    break;
                case channelType://渠道
                    if (orderModel != null && DataConstants.ChannelType.cellChannelQueryList.contains(orderModel.getChannelType())) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align,
                                ConstHelps.getChannelTypeStr(orderModel.getChannelType())));
                    }
                    break;
                case userMemo:
                    String memo = "";
                    if (orderModel != null) {
                        memo = orderModel.getUserMemo();
                    }
                    if (TextUtils.isEmpty(memo) && mealOrderInfoModel != null) {
                        memo = mealOrderInfoModel.getUserMemo();
                    }
                    if (!TextUtils.isEmpty(memo)) {
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + memo));
                    }
                    break;
                case orderNo:
                    bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + orderNo));
                    break;
                case kdsGoodsName://商品列表
                    ColumnLineBean columnTitle = getColumnTitle(printField);
                    addTitleColumn(columnTitle, printField, bean);
                    Map<String, List<KDSFinshDishModel>> packageMap = new HashMap<>();
                    List<KDSFinshDishModel> finshDisList = new ArrayList<KDSFinshDishModel>();

                    // Unlike the printing path, no zero-count filter is applied, so every
                    // non-parent dish is listed whatever isTransfer holds.
                    for (KDSFinshDishModel finshDishModel : printModel.kdsFinshDishModels) {
                        if (TextUtils.isEmpty(finshDishModel.stockZhUnit)) {
                            getGoodsStock(finshDishModel, orderModel);
                        }

                        if (finshDishModel.isPkgSubDish()) {
                            List<KDSFinshDishModel> pkgList = packageMap.get(finshDishModel.getPkgName());
                            if (pkgList != null) {
                                pkgList.add(finshDishModel);
                            } else {
                                pkgList = new ArrayList<KDSFinshDishModel>();
                                pkgList.add(finshDishModel);
                                packageMap.put(finshDishModel.getPkgName(), pkgList);
                            }
                        } else if (!finshDishModel.isPkg()) {
                            finshDisList.add(finshDishModel);
                        }
                    }
                    // Checked before any dish row is added; a model whose only dishes are package
                    // parents yields null.
                    if(finshDisList.isEmpty() && packageMap.isEmpty()){
                        return null;
                    }
                    PrintField memoField = template.getField(FieldKey.kdsGoodsDishMemo);
                    boolean needAddDishMemo = memoField != null && memoField.show;
                    for (KDSFinshDishModel dish : finshDisList) {
                        addFieldValue(printField,columnTitle,bean,dish,false);
                        if(!TextUtils.isEmpty(dish.getDishMeno()) && needAddDishMemo) {
                            checkAddTextBitmapBean(memoField.printTextSize,
                                    "[" + memoField.title + ": " + dish.getDishMeno() + "]",printField,bean);
                        }
                    }
                    // 附加套餐
                    Set<String> pkgIdSet = packageMap.keySet();
                    for (String pkgName : pkgIdSet) {
                        if (TextUtils.isEmpty(pkgName)) continue;
                        boolean needSetMemo = true;
                        checkAddTextBitmapBean(printField.printTextSize, pkgName, printField, bean);
                        List<KDSFinshDishModel> currList = packageMap.get(pkgName);
                        for (KDSFinshDishModel subDish : currList) {

                            if (needAddDishMemo && needSetMemo && !TextUtils.isEmpty(subDish.getDishMeno())) {
                                checkAddTextBitmapBean(printField.printTextSize, "[" +
                                                memoField.title + ": "  + subDish.getDishMeno() + "]",
                                        printField, bean);
                                needSetMemo = false;
                            }

                            addFieldValue(printField,columnTitle,bean,subDish,true);
                            if(needAddDishMemo && !TextUtils.isEmpty(subDish.getPckDishMeno())){
                                checkAddTextBitmapBean(printField.printTextSize, " [" +
                                        memoField.title + ": " +  subDish.getPckDishMeno() + "]", printField, bean);
                            }
                        }

                    }
                    break;
                case kdsSeralNo://KDS设备序列号
                    if(!TextUtils.isEmpty(printModel.kdsSSn)){
                        bean.addLineBean(new SimpleLineBean(printField.printTextSize, printField.align, printField.title + ": " + printModel.kdsSSn));
                    }
                    break;
                default:
            }
            addBeanAfter(printField,bean);
        }
        // Uses the same escape-to-cloud conversion and JSON mapping that the printing path sends
        // to the KDS device.
        return ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(bean));
    }

    /**
     * Builds one dish row from the item field's visible children, in child order: name (prefixed
     * "-" for a package sub-dish), current count and remaining count. Transfer tickets show the
     * marked and unfinished counts; other tickets show the change and remaining counts. The stock
     * unit is appended only when the kdsUnit field is shown.
     */
    private void addFieldValue(PrintField printField,
                               ColumnLineBean columnTitle,
                               TicketPrintBean bean,
                               KDSFinshDishModel dish,
                               boolean subDish){
        PrintField unitField = template.getField(FieldKey.kdsUnit);
        boolean unitBool = unitField != null && unitField.show;
        List<String> valuesList = new ArrayList<>(3);
        for (PrintField child: printField.childList) {
            if(!child.show){continue;}
            switch (child.fieldId) {
                case kdsGoodsName:
                    if (subDish) {
                        valuesList.add("-" + dish.goodsName);
                    } else {
                        valuesList.add(dish.goodsName);
                    }
                    break;
                case kdsCurrentCount:
                    valuesList.add(StringHelp.formatDoubleCount(isTransfer ?
                            dish.getCurrentHuaDishCount() : dish.currentChangeCount) + (unitBool ? dish.stockZhUnit : ""));
                    break;
                case kdsRemainCount:
                    valuesList.add(StringHelp.formatDoubleCount(isTransfer ?
                            dish.getUnCompleteDishNum() : dish.currentRemainingCount) + (unitBool ? dish.stockZhUnit : ""));
                    break;
                default:
            }
        }
        // When no child field is visible, the dish adds nothing to the ticket.
        if(valuesList.isEmpty()){ return; }
        // When getTextBitmap returns an image for the first value, that image is printed as its
        // own line and the first column is replaced by a single space. The text is then not
        // printed twice, and the later columns stay in place.
        Bitmap bitmap = getTextBitmap(printField, valuesList.get(0), bean);
        if (bitmap != null) {
            valuesList.set(0, " ");
            bean.addLineBean(new TicketImageBean(printField.align, bitmap));
        }
        addColumnValue(printField,valuesList,columnTitle,bean);
    }


    /**
     * Finds the dish's unit in the order's detail lines. When the dish has no detail number (0)
     * but has a third-party detail number, it is matched on that; otherwise it is matched on the
     * detail number. Package products are searched through their sub-lines.
     */
    private void getGoodsStock(KDSFinshDishModel dish, OrderModel orderModel) {
        long detailNo = dish.getDetailNo();
        List<OrderProductModel> orderProductModels = orderModel == null ? null : orderModel.getDetailList();
        String stockZhUnit = "";
        String thirdDetailNo = dish.getThirdDetailNo();
        if (orderModel != null) {
            // A dish with detail number 0 and no third-party number goes to the detail-number
            // branch, where it can only match lines whose detail number is also 0.
            if (detailNo == 0 && !TextUtils.isEmpty(thirdDetailNo)) {
                for (OrderProductModel product : orderProductModels) {
                    if (product.isPackage()) {
                        List<OrderProductModel> subList = product.getPackageDetailList();
                        for (OrderProductModel subProduct : subList) {
                            if (thirdDetailNo.equals(subProduct.getThirdDetailNo())) {
                                stockZhUnit = subProduct.getStockZhUnitMainLanguage();
                                // This break leaves only the package's sub-line loop, so the scan
                                // goes on through later products and a later match replaces this
                                // unit.
                                break;
                            }
                        }
                    } else {
                        if (thirdDetailNo.equals(product.getThirdDetailNo())) {
                            stockZhUnit = product.getStockZhUnitMainLanguage();
                            // For a plain product the break ends the whole scan, so the first
                            // matching plain line wins.
                            break;
                        }
                    }
                }
            } else {
                for (OrderProductModel product : orderProductModels) {
                    if (product.isPackage()) {
                        List<OrderProductModel> subList = product.getPackageDetailList();
                        for (OrderProductModel subProduct : subList) {
                            if (detailNo == subProduct.getDetailNo()) {
                                stockZhUnit = subProduct.getStockZhUnitMainLanguage();
                                break;
                            }
                        }
                    } else {
                        if (detailNo == product.getDetailNo()) {
                            stockZhUnit = product.getStockZhUnitMainLanguage();
                            break;
                        }
                    }
                }
            }
        }
        // Always overwrites the unit, with "" when there is no order or no matching line.
        dish.stockZhUnit = stockZhUnit;
    }

}
