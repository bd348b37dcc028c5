/*
 * Every print request becomes a PrintQueueTask on one unbounded queue that a single daemon thread
 * drains in order. Public methods only check their input and build a task (order tickets, shift
 * reports, InfoTicketTask slips built from String[] rows, labels drawn to bitmaps, tests), so
 * callers never wait on a printer. The worker starts on the first addTask and is replaced if it
 * has ended. Before each job, runTask loads the templates once. A failing job is logged and queued
 * again at the tail while nextRetry allows, so a retried job runs after every job queued in the
 * meantime.
 */
package com.talvatia.pay.saas.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Size;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.EscCmd;
import com.talvatia.pay.device.command.LabelCmd;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.task.PrintAction;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.task.TicketTaskRunner;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.kds.KDSPrintModel;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashInventoryRecordModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptSummaryModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.PeroidModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.ShiftCommdityOverviewModel;
import com.talvatia.pay.saas.model.ShopCashRecordModel;
import com.talvatia.pay.saas.model.StrapInfoModel;
import com.talvatia.pay.saas.model.UnitStaticsModel;
import com.talvatia.pay.saas.model.vipModels.BuyLevelInfoModel;
import com.talvatia.pay.saas.print.task.CloudPrintTask;
import com.talvatia.pay.saas.print.task.GetWineQueueTask;
import com.talvatia.pay.saas.print.task.GoodsLabelQueueTask;
import com.talvatia.pay.saas.print.task.InfoTicketTask;
import com.talvatia.pay.saas.print.task.InvoiceTicketQueueTask;
import com.talvatia.pay.saas.print.task.KdsMakedDishQueueTask;
import com.talvatia.pay.saas.print.task.NetLabelQueueTask;
import com.talvatia.pay.saas.print.task.OrderLabelQueueTask;
import com.talvatia.pay.saas.print.task.OrderTicketQueueTask;
import com.talvatia.pay.saas.print.task.PriceLabelQueueTask;
import com.talvatia.pay.saas.print.task.PrintQueueTask;
import com.talvatia.pay.saas.print.task.ShiftChangeGLTask;
import com.talvatia.pay.saas.print.task.ShiftChangeOrderChannelTask;
import com.talvatia.pay.saas.print.task.ShiftChangePeroidTask;
import com.talvatia.pay.saas.print.task.ShiftChangeProxyTask;
import com.talvatia.pay.saas.print.task.ShiftChangeTicketTask;
import com.talvatia.pay.saas.print.task.ShiftChangeGoodsTask;
import com.talvatia.pay.saas.print.task.ShiftChangeUnitTask;
import com.talvatia.pay.saas.print.task.TestQueueTask;
import com.talvatia.pay.saas.print.task.TicketXReadingTask;
import com.talvatia.pay.saas.print.template.BaseTemplate;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintTemplateManager;
import com.talvatia.pay.saas.print.view.EditTemplateView;
import com.talvatia.pay.saas.print.view.PrintCanvas;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 打印入口：各类单据、标签与测试打印都作为打印工作（PrintQueueTask）排入一个队列，在一个后台线程上依次执行。
 * 工作出错（抛出异常）时记日志；还有重试次数（getMaxRetry）时排到队尾再执行一次，否则丢弃，不影响后面的工作。
 */
public class PrintManager {
    private static final String TAG = "PrintManager";
    /**
     * Eager singleton; with the private constructor, getInstance is the only way to reach the
     * queue.
     */
    private static final PrintManager instance = new PrintManager();

    public static PrintManager getInstance() {
        return instance;
    }

    /**
     * The queue is unbounded, so offer never blocks or fails and addTask always returns at once.
     */
    private final LinkedBlockingQueue<PrintQueueTask> queue = new LinkedBlockingQueue<>();
    private Thread worker;
    private volatile boolean templatesReady;

    private PrintManager() {
    }

    /**
     * 登记并读入模板（第一次打印前）
     */
    public synchronized void initTemplates() {
        // Because the method is synchronized, the first caller loads the templates and every later
        // call returns here.
        if (templatesReady) {
            return;
        }
        try {
            PrintTemplateManager.getTemplast().init();
        } catch (RuntimeException e) {
            // 打印字体资源缺少时模板已读入，只是没有打印字体
            XLog.e(TAG + " 模板初始化未完成：" + e.getMessage());
        }
        // The flag is set even after a caught RuntimeException, so a partly finished load is not
        // tried again on the next job.
        templatesReady = true;
    }

    private synchronized void startWorker() {
        // If a live worker exists, nothing changes. A worker that has ended, for example by
        // interruption, is replaced. The method is synchronized so two concurrent addTask calls
        // cannot start two workers.
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(this::loop, "PrintQueue");
        // As a daemon, the worker does not keep the process alive on its own.
        worker.setDaemon(true);
        worker.start();
    }

    private void loop() {
        while (true) {
            PrintQueueTask task;
            try {
                // take blocks while the queue is empty, so an idle worker uses no CPU.
                task = queue.take();
            } catch (InterruptedException e) {
                // Interruption is the only way out of the loop. The next addTask then starts a
                // fresh worker.
                return;
            }
            // runTask catches every Exception, so a failing job does not stop the jobs behind it.
            runTask(task);
        }
    }

    /**
     * 执行一个工作；出错且还能重试时重新排队，返回是否成功
     */
    boolean runTask(PrintQueueTask task) {
        try {
            // This runs on the worker for each job but does work only once. As a result, template
            // loading never runs on the caller's thread.
            initTemplates();
            task.work();
            return true;
        } catch (Exception e) {
            XLog.e(TAG + " 打印工作出错 " + task.getClass().getSimpleName(), e);
            // A retried job goes to the tail. For example, if the queue is [A, B] and A fails with
            // a retry left, the order becomes [B, A].
            if (task.nextRetry()) {
                queue.offer(task);
            }
            // The worker loop ignores this result. It matters only to callers of runTask itself.
            return false;
        }
    }

    public void addTask(PrintQueueTask task) {
        // A null task is dropped without logging.
        if (task == null) {
            return;
        }
        queue.offer(task);
        // The task is queued before the worker is checked, so a restarted worker finds it waiting.
        startWorker();
    }

    /**
     * 队列中未执行的工作数
     */
    public int getWaitTaskCount() {
        // Only jobs still waiting are counted. The job being worked is not counted, but a
        // re-queued retry counts again.
        return queue.size();
    }

    // ---- 订单 ----

    /**
     * 预结单、结账单（份数 printCount），只在本机打印，后厨不打
     */
    public void printOrder(OrderModel orderModel, int printCount, boolean autoPrint) {
        if (orderModel == null) {
            return;
        }
        // The printOrder and printTicket overloads all queue the same TYPE_RECEIPT task and differ
        // only in the copy count; the two-argument printOrder uses 1.
        addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_RECEIPT, printCount, autoPrint));
    }

    /**
     * 分单结账：只打这一张账单的结账单
     */
    public void printOrder(OrderModel orderModel, boolean autoPrint) {
        if (orderModel == null) {
            return;
        }
        addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_RECEIPT, 1, autoPrint));
    }

    /**
     * 结账单（补打、打印上一单）
     */
    public void printTicket(OrderModel orderModel, int printCount, boolean autoPrint) {
        if (orderModel == null) {
            return;
        }
        addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_RECEIPT, printCount, autoPrint));
    }

    public void printTicket(OrderModel orderModel, int printCount, boolean autoPrint, boolean isBatch) {
        printTicket(orderModel, printCount, autoPrint);
    }

    /**
     * 桌台订单的单据，按动作：ca_3 客单（点菜清单）、ca_29 预打客单、ca_30 后厨通知（无商品，备注在 userMemo，
     * 印在该桌台的后厨打印机上），其它（如 ca_24 补打）为订单这些商品的后厨单
     */
    public void printHeavyOrder(String actionType, OrderModel orderModel, boolean autoPrint) {
        if (orderModel == null) {
            return;
        }
        XLog.i(TAG + " 桌台单据 action=" + actionType + " orderNo=" + orderModel.getOrderNo());
        // Both ca_3 and ca_29 give the customer ticket. Calling equals on the literal makes a null
        // actionType fall through to the kitchen ticket.
        if ("ca_3".equals(actionType) || "ca_29".equals(actionType)) {
            addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_CUSTOMER, 1, autoPrint));
        } else if ("ca_30".equals(actionType)) {
            // The kitchen notice comes from a factory method rather than the constructor used for
            // the other types.
            addTask(OrderTicketQueueTask.kitchenNotice(orderModel));
        } else {
            addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_KITCHEN, 1, autoPrint));
        }
    }

    public void printHeavyOrder(OrderModel orderModel, boolean printBack, boolean printCustomer) {
        if (orderModel == null) {
            return;
        }
        // When both flags are set, the kitchen ticket is queued first and so prints before the
        // customer ticket. Both tasks use autoPrint true; with neither flag set, nothing is
        // queued.
        if (printBack) {
            addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_KITCHEN, 1, true));
        }
        if (printCustomer) {
            addTask(new OrderTicketQueueTask(orderModel, OrderTicketQueueTask.TYPE_CUSTOMER, 1, true));
        }
    }

    /**
     * 同步后订单商品变化：后厨单
     */
    public void printHeavyOrder(OrderModel orderModel, boolean autoPrint) {
        // Delegates with printBack true and printCustomer false, so only the kitchen ticket is
        // queued.
        printHeavyOrder(orderModel, true, false);
    }

    /**
     * 快餐未结账订单：后厨单与（或）客单
     */
    public void printLightOrder(OrderModel orderModel, boolean printBack, boolean printCustomer) {
        // Queues exactly the tasks of printHeavyOrder with the same flags.
        printHeavyOrder(orderModel, printBack, printCustomer);
    }

    /**
     * 订单商品的标签（本机标签打印机）
     */
    public void printLabel(OrderModel orderModel, boolean autoPrint) {
        if (orderModel == null) {
            return;
        }
        addTask(new OrderLabelQueueTask(autoPrint, orderModel, orderModel.getDetailList(), false));
    }

    /**
     * 挂单商品的标签
     */
    public void printLabel(DBOrderModel pendingOrder, List<CartProductModel> products) {
        addTask(new OrderLabelQueueTask(pendingOrder, products));
    }

    /**
     * 未下单商品预打印标签
     */
    public void prePrintLabel(OrderModel orderModel) {
        // A pre-print is an order label queued with autoPrint false.
        printLabel(orderModel, false);
    }

    /**
     * 后台配置的网络标签打印机打印订单标签
     */
    public void printNetLabel(OrderModel orderModel) {
        if (orderModel != null) {
            addTask(new NetLabelQueueTask(orderModel));
        }
    }

    public void printInvoiceTicket(String qrCodeUrl, long invoiceAmt) {
        InvoiceTicketQueueTask task = new InvoiceTicketQueueTask();
        task.setQrCodeUrl(qrCodeUrl);
        task.setInvoiceAmt(invoiceAmt);
        addTask(task);
    }

    public void printWineOrder(PrintTakeWineModel model) {
        if (model != null) {
            addTask(new GetWineQueueTask(model));
        }
    }

    // ---- 交接班与报表 ----

    public void printNewCashierShiftInfo(Context context, CashierShiftStatisticsModel model, boolean isLocal, boolean isClickFinance, boolean isPre) {
        // Delegates with isCloud false.
        printNewCashierShiftInfo(context, model, isLocal, isClickFinance, isPre, false);
    }

    public void printNewCashierShiftInfo(Context context, CashierShiftStatisticsModel model, boolean isLocal, boolean isClickFinance, boolean isPre, boolean isCloud) {
        if (model == null) {
            return;
        }
        // The shift ticket is always queued. The GL ticket follows it only when isClickFinance is
        // set, and it prints second.
        addTask(new ShiftChangeTicketTask(model, isPre));
        if (isClickFinance) {
            addTask(new ShiftChangeGLTask(context, model, isCloud));
        }
    }

    public void printCashierShiftInfoNoPermission(Context context, CashierShiftStatisticsModel model, Long imprestAmt, boolean isCloud) {
        if (model == null) {
            return;
        }
        // A given imprestAmt is written into the caller's model before the task is built; null
        // keeps the model's own value.
        if (imprestAmt != null) {
            model.imprestAmt = imprestAmt;
        }
        addTask(new ShiftChangeTicketTask(model, false));
    }

    public void printShouGl(Context context, CashierShiftStatisticsModel model) {
        printShouGl(context, model, false);
    }

    public void printShouGl(Context context, CashierShiftStatisticsModel model, boolean isCloud) {
        if (model != null) {
            addTask(new ShiftChangeGLTask(context, model, isCloud));
        }
    }

    public void printXReading(CashierShiftStatisticsModel model) {
        if (model != null) {
            // X and Z readings share TicketXReadingTask and differ only in the code passed to it.
            addTask(new TicketXReadingTask(model, "203"));
        }
    }

    public void printZReading(CashierShiftStatisticsModel model) {
        if (model != null) {
            addTask(new TicketXReadingTask(model, "204"));
        }
    }

    public void printOrderChannel(ArrayList<ShiftCommdityOverviewModel> shiftData, long orderCount, long realAmt, CashierShiftStatisticsModel model) {
        addTask(new ShiftChangeOrderChannelTask(shiftData, orderCount, realAmt, model));
    }

    public void printSalesPeroidStatis(List<PeroidModel.HourModel> hourList, String date) {
        addTask(new ShiftChangePeroidTask(hourList, date));
    }

    public void printSalesUnitStatis(SalesGoodsStatisModel model, List<UnitStaticsModel> list, double totalNumber, long totalSaleAmt) {
        addTask(new ShiftChangeUnitTask(model, list, totalNumber, totalSaleAmt));
    }

    public void printSalesGoodsStatis(SalesGoodsStatisModel model, List<SalesGoodsSpacModel> list, double totalNumber, long totalSaleAmt) {
        addTask(new ShiftChangeGoodsTask(model, list, totalNumber, totalSaleAmt));
    }

    public void printShiftProxy(CashierProxyReceiptSummaryModel model) {
        if (model != null) {
            addTask(new ShiftChangeProxyTask(model));
        }
    }

    // ---- 其它单据 ----

    private static String money(Long fen) {
        // A null amount prints as zero instead of failing.
        return StringHelp.formatPrintSymbolMoneyFen(fen == null ? 0 : fen);
    }

    private static String s(int res) {
        return I18nUtils.getString(res);
    }

    public void printCashInventory(CashInventoryRecordModel model, boolean isNoPermission) {
        if (model == null) {
            return;
        }
        // Each row is a String[] of cells built with InfoTicketTask.row; the title and these rows
        // then go to one InfoTicketTask.
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_cashier_id), model.getCashierName()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_print_time), model.getInventoryTime()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_opening_fund), money(model.getInitImprestAmt())));
        rows.add(InfoTicketTask.row(s(R.string.print_field_payable_cash_amt), money(model.getTheoryTotalAmt())));
        rows.add(InfoTicketTask.row(s(R.string.print_field_fact_sk_amt), money(model.getActualTotalAmt())));
        // The remark is added as a single-cell row, and only when it is non-empty.
        if (!TextUtils.isEmpty(model.getDiffRemark())) {
            rows.add(InfoTicketTask.row(model.getDiffRemark()));
        }
        addTask(new InfoTicketTask(s(R.string.print_field_print_cash_inventory_detail), rows, 1));
    }

    private static List<String[]> goodsRows(List<CartProductModel> products) {
        List<String[]> rows = new ArrayList<>();
        // A null list gives no goods rows. A line without a ProductModel still prints its count,
        // with an empty name.
        if (products == null) {
            return rows;
        }
        for (CartProductModel product : products) {
            ProductModel model = product.getProductModel();
            rows.add(InfoTicketTask.row(model == null ? "" : model.getGoodsName(), StringHelp.formatDoubleCount(product.getCount())));
        }
        return rows;
    }

    public void printCheckGoodsInfo(List<CartProductModel> products, String flowId, String reason, boolean isConfirm) {
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_order_no), flowId));
        if (!TextUtils.isEmpty(reason)) {
            rows.add(InfoTicketTask.row(s(R.string.print_field_remark), reason));
        }
        // A separator row with no text divides the header rows from the goods.
        rows.add(InfoTicketTask.line(""));
        rows.addAll(goodsRows(products));
        addTask(new InfoTicketTask(s(R.string.pan_dian_bao_biao), rows, 1));
    }

    /**
     * 盘点打印：各分组（分隔行为分组名）下的商品及其库存
     */
    public void printGroupProducts(Map<String, List<ProductModel>> groups) {
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.product), s(R.string.ku_cun)));
        // Groups print in the map's iteration order, each under a separator row carrying the group
        // name.
        for (Map.Entry<String, List<ProductModel>> group : groups.entrySet()) {
            rows.add(InfoTicketTask.line(group.getKey()));
            for (ProductModel model : group.getValue()) {
                rows.add(InfoTicketTask.row(model.getGoodsName(), StringHelp.formatDoubleCount(model.getGoodsCount())));
            }
        }
        addTask(new InfoTicketTask(s(R.string.pan_dian), rows, 1));
    }

    public void printsStrapGoodsInfo(List<CartProductModel> products, String flowId, String reason, boolean isFirst) {
        // isFirst is passed on as isConfirm.
        printCheckGoodsInfo(products, flowId, reason, isFirst);
    }

    public void printsStrapGoodsInfo(Object title, List<StrapInfoModel> models) {
        List<String[]> rows = new ArrayList<>();
        if (models != null) {
            for (StrapInfoModel model : models) {
                // Four cells per line: name, count before, count after, and their difference.
                rows.add(InfoTicketTask.row(model.getGoodsName(), StringHelp.formatDoubleCount(model.getBeforeCount()),
                        StringHelp.formatDoubleCount(model.getAfterCount()), StringHelp.formatDoubleCount(model.getStockDif())));
            }
        }
        addTask(new InfoTicketTask(s(R.string.pan_dian_bao_biao), rows, 1));
    }

    public void printSplitProducts(List<CartProductModel> products) {
        addTask(new InfoTicketTask(s(R.string.product), goodsRows(products), 1));
    }

    public void printHandelCoupon(MemberInfoModel member, MemberCouponInfo coupon) {
        if (coupon == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        if (member != null) {
            rows.add(InfoTicketTask.row(s(R.string.print_field_member_name), member.getShowName()));
        }
        // One row for the coupon: its name and its amount.
        rows.add(InfoTicketTask.row(coupon.getCouponName(), StringHelp.formatPrintSymbolMoneyFen(coupon.getCouponFee())));
        rows.add(InfoTicketTask.row(s(R.string.print_field_valid_time), coupon.getExpTimeStr()));
        addTask(new InfoTicketTask(s(R.string.print_field_coupon_detail), rows, 1));
    }

    public void printLogisticsInfo(LogisticsManageOrderModel model) {
        if (model == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_order_no), String.valueOf(model.orderNo)));
        rows.add(InfoTicketTask.row(s(R.string.print_field_shop_name), model.shopName));
        rows.add(InfoTicketTask.row(s(R.string.print_field_crt_tm), model.crtTm));
        rows.add(InfoTicketTask.row(s(R.string.print_field_goods_total_number), StringHelp.formatDoubleCount(model.orderCount)));
        if (!TextUtils.isEmpty(model.remarks)) {
            rows.add(InfoTicketTask.row(s(R.string.print_field_remark), model.remarks));
        }
        addTask(new InfoTicketTask(s(R.string.print_field_order_type), rows, 1));
    }

    public void printManualWithdraw(ShopCashRecordModel model, boolean isRevoke) {
        if (model == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_withdrawal_amt), StringHelp.formatPrintSymbolMoneyFen(model.getWithdrawAmt())));
        rows.add(InfoTicketTask.row(s(R.string.print_field_print_time), model.getWithdrawTime()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_trans_no), model.getTransNo()));
        if (!TextUtils.isEmpty(model.getRemark())) {
            rows.add(InfoTicketTask.row(s(R.string.print_field_remark), model.getRemark()));
        }
        addTask(new InfoTicketTask(s(R.string.print_field_withdrawal_amt), rows, 1));
    }

    public void printProxyReceipt(CashierProxyReceiptModel model) {
        if (model == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_proxy_action), model.getReceiptTypeDesc()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_proxy_amt), StringHelp.formatPrintSymbolMoneyFen(model.getAmt())));
        rows.add(InfoTicketTask.row(s(R.string.print_field_crt_tm), model.getCrtTime()));
        if (!TextUtils.isEmpty(model.getRemark())) {
            rows.add(InfoTicketTask.row(s(R.string.print_field_remark), model.getRemark()));
        }
        addTask(new InfoTicketTask(s(R.string.print_field_proxy_action), rows, 1));
    }

    public void printVipBuyLevelInfo(BuyLevelInfoModel model, boolean isRePrint) {
        if (model == null) {
            return;
        }
        List<String[]> rows = new ArrayList<>();
        rows.add(InfoTicketTask.row(s(R.string.print_field_member_card), model.getOfflineCardNo()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_member_level), model.getAfterLevelName()));
        rows.add(InfoTicketTask.row(s(R.string.print_field_pay_type), model.getPayTypeSContent()));
        addTask(new InfoTicketTask(s(R.string.print_field_member_level), rows, 1));
    }

    // ---- 标签 ----

    public void printGoodsLabel(List<LabelModel> labelList, ProductModel model, int count) {
        addTask(new GoodsLabelQueueTask(labelList, model, count));
    }

    public void printPriceLabel(List<LabelModel> labelList, ProductModel model, int count) {
        addTask(new PriceLabelQueueTask(labelList, model, count));
    }

    /**
     * 预包装标签（模板 "012"）：店名、商品名、单价、重量、金额、日期，totalAmt 为已格式化的金额，weight 为带单位的重量文字
     */
    public void printPrePackageLabel(final ProductModel model, final String totalAmt, final String weight, final int count) {
        // A null product or a count below 1 queues nothing.
        if (model == null || count < 1) {
            return;
        }
        addTask(new PrintQueueTask() {
            @Override
            public void work() {
                // The template is looked up on the worker when the job runs and kept in the task's
                // inherited template field. If it is missing, the job ends normally, so it is not
                // retried.
                template = PrintTemplateManager.getTemplast().getTemplate("012");
                if (template == null) {
                    return;
                }
                // The fields are filled and drawn on copyTemplate() of the stored template.
                Bitmap bitmap = renderLabel(template.copyTemplate(), field -> {
                    // Fields not listed here keep their template text.
                    switch (field.fieldId) {
                        case shopName:
                            field.demoText = LoginCtrl.getInstance().getUserModel().getShopName();
                            break;
                        case goodsName:
                            field.demoText = model.getProductSpecName();
                            break;
                        case goodsUnitPrice:
                            field.demoText = I18nUtils.getString(R.string.order_print_sale_price) + StringHelp.formatPrintSymbolMoneyFen(model.getCashierDisAmt());
                            break;
                        case goodsNumber:
                            field.demoText = field.title + ": " + weight;
                            break;
                        case goodsAmt:
                        case totalAmt:
                            field.demoText = field.title + ": " + totalAmt;
                            break;
                        case goodsBarCode:
                        case goodsBarNum:
                            // Bar code fields get the code both as display text and as remark.
                            field.demoText = model.getBarCode();
                            field.remark = model.getBarCode();
                            break;
                        case produceTime:
                        case printTime:
                            field.demoText = field.title + ": " + PrintUtils.getLabelPrintTime(field);
                            break;
                        default:
                            break;
                    }
                });
                // All count copies use the same bitmap and go to the ESC label task, not TSPL.
                sendLabel(bitmap, template, count, false);
            }
        });
    }

    /**
     * Callers use this callback to set each field's text before drawing; a null filler, as in the
     * tests, keeps the template's sample texts.
     */
    interface FieldFiller {
        void fill(PrintField field);
    }

    /**
     * 标签模板按字段画成位图（8 点/mm）
     */
    static Bitmap renderLabel(BaseTemplate template, FieldFiller filler) {
        // The label size is in millimetres, taken from the template.
        Size size = new Size(template.getLabelWidth(), template.getLabelHeight());
        EditTemplateView view = new EditTemplateView(CustomApplicaiton.applicaiton);
        view.setTemplate(template);
        view.setTemplateLabelSize(size);
        PrintCanvas canvas = view.getCanvas();
        canvas.resetPrintText();
        // Print mode is switched on before the fields are filled and drawn.
        canvas.setIsPrint(true);
        for (PrintField field : view.getPrintFieldList()) {
            // Fields without a fieldId are skipped, so the filler never sees a null id.
            if (filler != null && field.fieldId != null) {
                filler.fill(field);
            }
        }
        canvas.handleLabelCanvasSize();
        canvas.onDraw();
        // The bitmap is sized in printer dots, mm × DOTS_PER_MM. For example, a 40 × 30 mm label
        // at 8 dots/mm gives 320 × 240.
        Bitmap bitmap = Bitmap.createBitmap(size.getWidth() * PrintCanvas.DOTS_PER_MM, size.getHeight() * PrintCanvas.DOTS_PER_MM, Bitmap.Config.ARGB_8888);
        Canvas labelCanvas = new Canvas(bitmap);
        labelCanvas.drawColor(Color.WHITE);
        // The scale maps the view's canvas width onto the dot width. For example, a 160 px canvas
        // and a 320-dot bitmap give 2.0.
        float scale = (float) bitmap.getWidth() / canvas.getWidth();
        // Image fields are drawn at scaled positions before the canvas itself is scaled, because
        // getImageBitmap already applies the scale.
        for (PrintField field : canvas.imageParams.values()) {
            Bitmap image = canvas.getImageBitmap(field, scale);
            if (image != null) {
                labelCanvas.drawBitmap(image, field.printFieldParam.printTextX * scale, field.printFieldParam.printTextY * scale, new Paint());
            }
        }
        // Scaling the canvas afterwards makes view.draw lay the text out in the same proportions,
        // on top of the images.
        labelCanvas.scale(scale, scale);
        view.draw(labelCanvas);
        return bitmap;
    }

    private static void sendLabel(Bitmap bitmap, BaseTemplate template, int count, boolean tspl) {
        // Each copy gets its own LabelCmd and execute call, so a count of 3 sends three separate
        // label jobs.
        for (int i = 0; i < count; i++) {
            LabelCmd cmd = new LabelCmd(1, tspl);
            cmd.applyBitmap(template.getLabelWidth(), template.getLabelHeight(), bitmap);
            LabelPrintBean bean = new LabelPrintBean(cmd, template.getType());
            // The tspl flag picks the TSPL label task; otherwise the ESC label task is used.
            if (tspl) {
                SSDeviceManager.getInstance().getTsplLabelTask().execute(bean);
            } else {
                SSDeviceManager.getInstance().getLabelTask().execute(bean);
            }
        }
    }

    // ---- 测试打印 ----

    private static PrintQueueTask testTicket(final PrintAction action, final DeviceConnectType type) {
        return new PrintQueueTask() {
            @Override
            public void work() {
                BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("07");
                TicketPrintBean bean = new TicketPrintBean();
                bean.setPrintType("07");
                bean.setActionId("printTest");
                bean.needSavePrintRecord = true;
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,
                        TicketAlign.CENTER, I18nUtils.getString(R.string.da_yin_ce_shi)));
                bean.addLineStr();
                // Without template "07", the test still prints its title and separator line, at
                // the bean's default width.
                if (template != null) {
                    bean.setWidth(template.getTicketWidth());
                    EditTemplateView view = new EditTemplateView(CustomApplicaiton.applicaiton);
                    view.setTemplate(template);
                    bean.addLineBeanList(view.getCanvas().getPreviewBean().getLineList());
                }
                if (action != null) {
                    // A network printer with a device model uses its own width instead of the
                    // template's.
                    if (action instanceof NetworkTicketPrint && ((NetworkTicketPrint) action).getPrintDeviceModel() != null) {
                        bean.setWidth(((NetworkTicketPrint) action).getWidth());
                    }
                    // With an explicit action, the bean goes straight to that printer. Otherwise
                    // it goes to the local ticket task with the given connect type.
                    TicketTaskRunner.print(action, bean);
                } else {
                    SSDeviceManager.getInstance().getTicketTask().execute(bean, type);
                }
            }
        };
    }

    /**
     * 测试打印到某台网络打印机（useUsb 为 true 时改由本机小票打印机打印）
     */
    public void testPrint(NetworkTicketPrint ticketPrint, boolean useUsb) {
        // Either useUsb or a null printer falls back to the local ticket printer test, which is
        // queued as its own task.
        if (useUsb || ticketPrint == null) {
            testTicketPrint(null);
            return;
        }
        addTask(testTicket(ticketPrint, null));
    }

    /**
     * 测试打印到一个地址（搜索到的打印机）
     */
    public void testPrint(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // An ad-hoc printer is built for the address, with the id "test_" plus the host and the
        // host as its other two arguments.
        addTask(testTicket(new NetworkTicketPrint("test_" + host, host, host), null));
    }

    /**
     * 本机小票打印机测试打印：type 为 null 时用设置的连接方式
     */
    public void testTicketPrint(DeviceConnectType type) {
        addTask(testTicket(null, type));
    }

    /**
     * 云打印机测试；useLocal 为 true 时改由本机小票打印机打印
     */
    public void testCloudPrint(final PrintDeviceModel device, boolean useLocal) {
        if (useLocal || device == null) {
            testTicketPrint(null);
            return;
        }
        addTask(new PrintQueueTask() {
            @Override
            public void work() {
                TicketPrintBean bean = new TicketPrintBean();
                bean.setPrintDevice(device);
                bean.setWidth(device.getWidth());
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG,
                        TicketAlign.CENTER, I18nUtils.getString(R.string.da_yin_ce_shi)));
                bean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                        device.getTmNameCn() + " " + device.getTmSerialNo()));
                List<TicketPrintBean> list = new ArrayList<>();
                list.add(bean);
                // The cloud test is sent as a list of one bean.
                CloudPrintTask.getInstance().printCloud(list);
            }
        });
    }

    /**
     * 标签测试：商品标签模板按示例值打印一张；device 为后台配置的网络标签打印机，null 时为本机标签打印机
     */
    public void testLabelPrint(Context context, final PrintDeviceModel device) {
        addTask(new PrintQueueTask() {
            @Override
            public void work() {
                BaseTemplate label = PrintTemplateManager.getTemplast().getTemplate("01");
                if (label == null) {
                    return;
                }
                BaseTemplate copy = label.copyTemplate();
                // The device's label size replaces the template's only when both sides are
                // positive.
                if (device != null && device.getLabelWidth() > 0 && device.getLabelHeight() > 0) {
                    copy.setLabelSize(device.getLabelWidth(), device.getLabelHeight());
                }
                Bitmap bitmap = renderLabel(copy, null);
                LabelCmd cmd = new LabelCmd(1);
                cmd.applyBitmap(copy.getLabelWidth(), copy.getLabelHeight(), bitmap);
                LabelPrintBean bean = new LabelPrintBean(cmd, copy.getType());
                if (device == null) {
                    SSDeviceManager.getInstance().getLabelTask().execute(bean);
                } else {
                    SSDeviceManager manager = SSDeviceManager.getInstance();
                    // When useUSBPrint reports the device's UUID as USB, the local label task's
                    // current printer is used; otherwise the network printer with that UUID is
                    // used.
                    PrintAction action = manager.useUSBPrint(device.getUUID()) ? manager.getLabelTask().getCurrentAction()
                            : manager.getNetworkTicketById(device.getUUID());
                    bean.setPrintDevice(device);
                    manager.getLabelTask().execute(bean, action);
                }
            }
        });
    }

    /**
     * 价签测试：价签模板按示例值打印一张（价签打印机）
     */
    public void printTestPriceLabel(Context context) {
        addTask(new PrintQueueTask() {
            @Override
            public void work() {
                BaseTemplate label = PrintTemplateManager.getTemplast().getTemplate("014");
                if (label != null) {
                    // The price label test sends one copy through the TSPL task; a missing
                    // template sends nothing.
                    sendLabel(renderLabel(label.copyTemplate(), null), label, 1, true);
                }
            }
        });
    }

    /**
     * KDS 打印机测试：一道示例菜的划菜单（useUsb 为 true 时由 KDS 自带的打印机打印）
     */
    public void printKDSDishTicket(KDSDeviceInfoModel device, boolean useUsb) {
        if (device == null) {
            return;
        }
        KDSPrintModel model = new KDSPrintModel();
        model.kdsSSn = device.getKdsSn();
        // With useUsb, the printer id is empty and canKDSPrint is true. Otherwise the KDS's
        // printer IP is used.
        model.printerId = useUsb ? "" : device.getPrintIp();
        model.canKDSPrint = useUsb;
        model.operateSceneType = KDSPrintModel.SCENE_MAKE;
        // The sample table and dish come from the demo texts of the template field keys.
        model.deskNmOrMealCode = FieldKey.tableName.demoText;
        model.orderNo = "0";
        KDSFinshDishModel dish = new KDSFinshDishModel();
        dish.goodsName = FieldKey.kdsGoodsName.demoText;
        dish.stockZhUnit = FieldKey.kdsUnit.demoText;
        dish.currentChangeCount = 1;
        // 任务在 getInvoiceName 之前按传菜单读数量（isTransfer 初值为 true），示例菜也记一次划菜
        dish.setCurrentHuaDishCount(1);
        model.kdsFinshDishModels.add(dish);
        List<KDSPrintModel> list = new ArrayList<>();
        list.add(model);
        addTask(new KdsMakedDishQueueTask(list));
    }

    /**
     * 模板测试打印（模板编辑页）
     */
    public void printTemplateTest(BaseTemplate template) {
        if (template != null) {
            addTask(new TestQueueTask(template));
        }
    }

    /**
     * 打开钱箱：向小票打印机发钱箱脉冲（ESC p 0）；没有设置小票打印机时不发
     */
    public void openCashBox() {
        addTask(new PrintQueueTask() {
            @Override
            public void work() {
                // The printer is looked up when the job runs, so a printer configured after the
                // call is still used.
                PrintAction action = SSDeviceManager.getInstance().getTicketTask().getCurrentAction();
                if (action == null || !action.isSet()) {
                    printLog("没有小票打印机，不开钱箱");
                    return;
                }
                try {
                    // An IOException is logged inside the job and not rethrown, so runTask counts
                    // the job as done and never retries it.
                    action.write(new EscCmd().init().add(0x1B, 0x70, 0, 25, 250).toBytes());
                } catch (IOException e) {
                    printLog("开钱箱失败：" + e.getMessage());
                }
            }
        });
    }
}
