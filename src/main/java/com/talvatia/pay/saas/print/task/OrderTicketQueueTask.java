/*
 * Prints an order's tickets from the template of the given type. work loads the template and
 * copies the order lines (none for a kitchen notice). It filters them with baseFilterProductList
 * and attaches each line's product record. It then builds either one ticket for the local ticket
 * task or, for kitchen routing, one ticket per back printer holding only the lines bound to it.
 * buildTicket walks the template fields in order and offers each to printTeam, isBasePrint,
 * printBaseOrder and printChangeDesk; only goodsName and leftover fields fall through to the goods
 * list or addOtherField. The per-ticket state inherited from OrderBaseTask (template, dishIndex
 * and the first and last line) is reset by each buildTicket call, so tickets are built one at a
 * time.
 */
package com.talvatia.pay.saas.print.task;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.print.ElectronicOrderTicketUploader;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.TicketHelps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单的小票：结账单（"07"）、客单（"02"）、退款单（"04"）在本机小票打印机打印；后厨单（"19"）、厨打退菜单（"21"）
 * 与后厨通知（"17"）按后厨打印机分别打印，每台打印机只打印绑定到它的商品（绑定桌台的打印机只打这些桌台的订单）。
 * 按模板字段的顺序：组合字段、通用字段、订单字段（printBaseOrder），商品列表按分组列出商品、套餐子菜与备注。
 */
public class OrderTicketQueueTask extends OrderBaseTask {
    public static final String TYPE_RECEIPT = "07";
    public static final String TYPE_CUSTOMER = "02";
    public static final String TYPE_KITCHEN = "19";
    public static final String TYPE_KITCHEN_BACK = "21";
    public static final String TYPE_CHANGE_GOODS = "16";
    public static final String TYPE_CHANGE_DESK = "08";
    public static final String TYPE_REFUND = "04";
    public static final String TYPE_NOTICE = "17";

    private final String templateType;
    private final int printCount;
    /**
     * 后厨通知：没有商品，备注（userMemo）印在该桌台的后厨打印机上
     */
    private boolean notice;
    /**
     * 改单的单据在后厨打印机打印（同后厨单）；orgDeskName 为转菜、换台前的桌台（orgTableName）
     */
    private boolean kitchen;
    private String orgDeskName = "";

    public OrderTicketQueueTask(OrderModel orderModel, String templateType, int printCount, boolean autoPrint) {
        this.orderModel = orderModel;
        this.templateType = templateType;
        // A print count of zero or less becomes 1.
        this.printCount = Math.max(1, printCount);
        this.autoPrint = autoPrint;
        // A receipt counts as a settle ticket only when the order can no longer be paid.
        this.isSettleTicket = TYPE_RECEIPT.equals(templateType) && orderModel != null && !orderModel.isCanPay();
        // Only types "19" and "21" start as back tickets. The factories below adjust this flag
        // afterwards.
        this.isBackTicket = TYPE_KITCHEN.equals(templateType) || TYPE_KITCHEN_BACK.equals(templateType);
    }

    /**
     * 后厨通知单（无商品，只有订单信息与备注）
     */
    public static OrderTicketQueueTask kitchenNotice(OrderModel orderModel) {
        // Type "17" is not a back type in the constructor, so the flag is forced here to route the
        // notice to kitchen printers.
        OrderTicketQueueTask task = new OrderTicketQueueTask(orderModel, TYPE_NOTICE, 1, true);
        task.notice = true;
        task.isBackTicket = true;
        return task;
    }

    /**
     * 改单的单据：厨打退菜单（"21"）、转菜单（"16"）、换台单（"08"），kitchen 时在后厨打印机，否则在本机小票打印机
     */
    public static OrderTicketQueueTask changeTicket(OrderModel orderModel, String templateType, String orgDeskName, boolean kitchen) {
        OrderTicketQueueTask task = new OrderTicketQueueTask(orderModel, templateType, 1, true);
        task.orgDeskName = orgDeskName;
        task.kitchen = kitchen;
        // The flag stays true only for "19" or "21" with kitchen set. For example, "21" with
        // kitchen false prints locally, while "16" with kitchen true still reaches printKitchen
        // through the kitchen flag that work checks.
        task.isBackTicket = task.isBackTicket && kitchen;
        return task;
    }

    @Override
    public void work() {
        if (orderModel == null) {
            printLog("订单为空");
            return;
        }
        // Without a template for the type, the task logs and prints nothing.
        BaseTemplate temp = PrintTemplateManager.getTemplast().getTemplate(templateType);
        if (temp == null) {
            printLog("模板为空 type=" + templateType);
            return;
        }
        template = temp;
        // baseFilterProductList changes the list it is given, and its result is not used, so the
        // copy keeps the order's own list whole. The line objects are shared, so the productModell
        // set below also stays on the order's lines.
        List<OrderProductModel> products = notice ? new ArrayList<OrderProductModel>() : new ArrayList<>(orderModel.getDetailList());
        baseFilterProductList(products);
        for (OrderProductModel product : products) {
            // PrintUtils.isBindPrint in printKitchen reads this product record when it decides
            // which lines a printer prints.
            product.productModell = SqliteProductManager.getInstance().findProductSimple(product.getGoodsId());
        }
        printLog("打印订单小票 type=" + templateType + " orderNo=" + orderModel.getOrderNo() + " 商品数=" + products.size());
        // Kitchen routing applies when the ticket is a back ticket or was created with kitchen
        // set.
        if (isBackTicket || kitchen) {
            printKitchen(products);
        } else {
            TicketPrintBean bean = buildTicket(products, template.getTicketWidth());
            if (bean != null) {
                // Only receipts ("07") are uploaded, and the upload happens before the ticket is
                // queued for printing.
                if (TYPE_RECEIPT.equals(templateType)) {
                    // the e-receipt in the cloud: a receipt printed outside the checkout (needPrint unset) is a reprint
                    ElectronicOrderTicketUploader.upload(orderModel, bean, !orderModel.needPrint, orderModel.isRefundOrder());
                }
                SSDeviceManager.getInstance().getTicketTask().execute(bean);
            }
        }
    }

    /**
     * 每台后厨打印机一张：只列绑定到它的商品，没有商品的打印机不打
     */
    private void printKitchen(List<OrderProductModel> products) {
        // The device map is copied, so the loop runs over a snapshot.
        Map<String, PrintDeviceModel> devices = new HashMap<>(DataManager.getInstance().getPrintBackDeviceHash());
        if (devices.isEmpty()) {
            printLog("没有后厨打印机");
            return;
        }
        for (PrintDeviceModel device : devices.values()) {
            // Null devices, label printers and printers whose desk binding excludes this order are
            // skipped.
            if (device == null || device.isLabelDevice() || !TicketHelps.isBackBindDesk(orderModel, device)) {
                continue;
            }
            List<OrderProductModel> bound = new ArrayList<>();
            for (OrderProductModel product : products) {
                if (PrintUtils.isBindPrint(device, product, product.productModell, orderModel.isThirdOrder())) {
                    bound.add(product);
                }
            }
            // A notice always has an empty list, so it still prints on every eligible printer.
            // Other tickets skip printers that have no bound lines.
            if (bound.isEmpty() && !notice) {
                continue;
            }
            // The printer's own width is used when it is positive; otherwise the template width
            // applies.
            TicketPrintBean bean = buildTicket(bound, device.getWidth() > 0 ? device.getWidth() : template.getTicketWidth());
            if (bean == null) {
                continue;
            }
            bean.setPrintDevice(device);
            // The device and printId tie this ticket to the printer that printNetTicket sends it
            // to.
            bean.printId = device.getUUID();
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(device.getUUID(), bean));
        }
    }

    TicketPrintBean buildTicket(List<OrderProductModel> products, int widthMm) {
        // Per-ticket state is reset because printKitchen calls this once per printer. Line
        // numbering restarts at 1 on each printer's ticket.
        dishIndex = 1;
        lastOrderProductModel = null;
        firstOrderProductModel = products.isEmpty() ? null : products.get(0);
        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(widthMm);
        bean.setPrintCount(printCount);
        bean.setPrintType(template.getType());
        bean.setActionId(orderModel.getActionId());
        bean.orderNo = orderModel.getOrderNo();
        bean.mealCode = orderModel.getMealCode();
        bean.tableName = orderModel.getDeskName();
        for (PrintField field : template.getNewTemplateFields()) {
            // printTeam runs for every field and its result is not checked. After it, fields for
            // which isPrint() is true go no further.
            printTeam(field, bean, orderModel, orgDeskName);
            if (field.isPrint()) {
                continue;
            }
            // The handler order matters: a field taken by an earlier handler never reaches a later
            // one. isBasePrint also takes hidden fields, so they stop there.
            if (isBasePrint(field, bean)) {
                continue;
            }
            if (printBaseOrder(orderModel, field, bean)) {
                continue;
            }
            if (printChangeDesk(orderModel, field, bean, orgDeskName)) {
                continue;
            }
            // Only the goodsName field prints the goods list. Any other leftover field prints just
            // its remark, if it has one.
            if (field.fieldId == FieldKey.goodsName) {
                printGoods(field, products, bean);
            } else {
                addOtherField(field, bean);
            }
        }
        return bean;
    }

    private void printGoods(PrintField field, List<OrderProductModel> products, TicketPrintBean bean) {
        addBeanBefour(field, bean);
        ColumnLineBean columnTitle = getColumnTitle(field);
        addTitleColumn(columnTitle, field, bean);
        // Group headings are printed only when the productType child of the goods field is shown.
        boolean showType = field.showChildKey(FieldKey.productType);
        // The fourth argument is true only for types "21" and "04".
        for (TypeProductListModel group : TicketHelps.productListToTypeMap(orderModel, false, showType,
                TYPE_KITCHEN_BACK.equals(templateType) || TYPE_REFUND.equals(templateType), products, false).values()) {
            if (showType) {
                addProductType(group, field, bean);
            }
            for (OrderProductModel product : group.list) {
                addProductInfo(orderModel, product, field, columnTitle, bean);
                // dishIndex is not reset per group, so numbering continues across groups.
                dishIndex++;
            }
        }
        // After the lines come the end separators, then the field's remark, then the trailing
        // blank lines.
        addEndLine(field, bean);
        printRemark(field, bean);
        addBeanAfter(field, bean);
    }
}
