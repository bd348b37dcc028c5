/*
 * Drives a serial-port card terminal through a handshake, a balance read, a payment, a refund or a
 * result query, and reports one outcome per operation. Each entry point stores its follow-up work
 * in pendingAction and opens the port. serialConnected then sends a handshake, and
 * onHandshakeResult runs the stored work. Every reply enters packageRspData and is routed by
 * expectedTc, the step currently awaited; the result handlers advance it, from 3 to 6 for payments
 * and from 8 to 9 for refunds. Polls every 3 seconds, a 90 second overall timeout and a 3 second
 * handshake timeout are Handler messages processed in handleMessage. notifySuccess and notifyError
 * let only the first outcome through, close the wait dialog and close the port.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.PayPosWaitDialog;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.yqsh.PosModels;
import com.talvatia.pay.saas.thirdPay.yqsh.PosProtocolService;
import com.talvatia.pay.saas.thirdPay.yqsh.UnifiedPosHandler;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 串口 POS 支付工作类
 *
 * 交易流程：
 *   1. 打开串口后先握手，握手成功再执行支付/退款/余额查询
 *   2. 支付/退款 → 发指令 → 每 3 秒轮询查询结果
 *   3. 超时 90 秒无结果 → 发中断指令，取消交易
 */
public class YqshPayWork extends BaseSerialPayWork {

    /**
     * Defaults used by the constructor, and by applySerialConfig whenever the settings give no
     * usable path or rate.
     */
    public static final String PORT_PATH = "/dev/ttyS0";
    public static final int BAUD_RATE = 9600;

    /** 交易超时时间（90 秒），超过则发中断指令退出交易 */
    private static final long TIMEOUT_MS = 90 * 1000L;
    /** 查询间隔（3 秒） */
    private static final long QUERY_INTERVAL_MS = 3 * 1000L;
    /** 握手超时时间（3 秒） */
    private static final long HANDSHAKE_TIMEOUT_MS = 3 * 1000L;

    /**
     * Handler message ids for this class. Any id not matched in handleMessage goes to the base
     * class, so these must stay distinct from the ids the base handles.
     */
    private static final int MSG_YOSH_TRANS_QUERY   = 2000;
    private static final int MSG_YOSH_REFUND_QUERY  = 2001;
    private static final int MSG_YOSH_TIMEOUT       = 2002;

    private static final int MSG_YOSH_HANDSHAKE_TIMEOUT = 2003;

    private final AtomicInteger transNoCounter = new AtomicInteger(0);

    /** 当前交易流水号 */
    private int currentTransNo;

    /** 当前等待响应的指令类型，由回调方法判断处理分支，初始为0 */
    private volatile byte expectedTc = 0;

    /**
     * Created lazily by showPosWaitDialog and set back to null on dismiss, so each operation
     * builds a fresh dialog from the current payAction and payParams.
     */
    private PayPosWaitDialog      payPosWaitDialog;

    /** 握手成功后的后续业务（支付/退款/余额），null 表示不需要执行 */
    private Runnable pendingAction;

    /**
     * protocolService builds every outgoing frame. posHandler parses every reply in packageRspData
     * into a PosResult.
     */
    private final PosProtocolService protocolService = new PosProtocolService();
    private final UnifiedPosHandler  posHandler      = new UnifiedPosHandler();

    /**
     * Set only by onStopPay, and reset at the start of pay, refund and detail. A success reply
     * that arrives after that is reported as a cancellation.
     */
    private volatile boolean isCancelled = false;

    /** 防重入：success/error 已通知过，后续底层超时等到达直接忽略 */
    private volatile boolean isNotified = false;

    /**
     * Starts with the default port and rate. applySerialConfig replaces them from the settings
     * before each port open.
     */
    public YqshPayWork(Context context) {
        super(context, PORT_PATH, BAUD_RATE);
    }

    @Override
    public com.talvatia.pay.saas.thirdPay.ThirdPayEnum getType() {
        return com.talvatia.pay.saas.thirdPay.ThirdPayEnum.THIRD_YQSH;
    }

    @Override
    public void onWorkQueryPos() {
        // No follow-up work is stored, so a successful handshake reports the POS as online instead
        // of running a business step. isCancelled is not reset here.
        pendingAction = null;
        isNotified = false;
        XLog.i(TAG + " 主动查询 POS 在线状态，打开串口...");
        applySerialConfig();
        openPort();
    }

    /**
     * 封装"打开串口 + 握手 + 成功后续业务"的通用流程。
     * 串口接通后发送握手，握手成功再执行 pending。
     *
     * @param pending 握手成功后的后续业务
     */
    private void handshakeThen(Runnable pending) {
        // Must be stored before the port opens, because serialConnected starts the handshake whose
        // reply takes and clears this action.
        this.pendingAction = pending;
        XLog.i(TAG + " 发起业务，打开串口..." + payAction + " payParams=" + payParams);
        applySerialConfig();
        openPort();
    }

    /** 启动握手等待超时计时 */
    private void startHandshakeTimeout() {
        // Removing the message first keeps at most one handshake timer pending when the port is
        // reopened.
        handler.removeMessages(MSG_YOSH_HANDSHAKE_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_YOSH_HANDSHAKE_TIMEOUT, HANDSHAKE_TIMEOUT_MS);
    }

    /** 取消握手等待超时计时 */
    private void stopHandshakeTimeout() {
        handler.removeMessages(MSG_YOSH_HANDSHAKE_TIMEOUT);
    }

    // ===================== 串口参数 =====================

    /**
     * 从 posSettingModel 中读取串口路径和波特率，
     * 未配置或无效时使用默认值（/dev/ttyS0 / 9600）。
     */
    private void applySerialConfig() {
        // Examples of the fallbacks: a path of "" gives /dev/ttyS0. A rate of "115200" gives
        // 115200, while "abc" throws NumberFormatException and gives 9600. If there is still no
        // settings model after loading, both defaults apply.
        if (posSettingModel == null) {
            loadSettingModel();
        }
        if (posSettingModel != null) {
            String path = posSettingModel.getSerialPath();
            String rate = posSettingModel.getBaudRate();
            if (!TextUtils.isEmpty(path)) {
                this.portPath = path;
            } else {
                this.portPath = PORT_PATH;
            }
            if (!TextUtils.isEmpty(rate)) {
                try {
                    this.baudRate = Integer.parseInt(rate);
                } catch (NumberFormatException e) {
                    this.baudRate = BAUD_RATE;
                }
            } else {
                this.baudRate = BAUD_RATE;
            }
        } else {
            this.portPath = PORT_PATH;
            this.baudRate = BAUD_RATE;
        }
        XLog.i(TAG + " applySerialConfig portPath=" + this.portPath + " baudRate=" + this.baudRate);
    }

    // ===================== 余额查询 =====================

    /**
     * 余额查询：串口打开 → 串口接通 → 发送握手 → 握手成功 → 发读卡指令。
     */
    @Override
    protected void onWorkQueryBalance() {
        // Reset so this operation's outcome can be reported even when the previous operation
        // already notified.
        isNotified = false;
        handshakeThen(new Runnable() {
            @Override
            public void run() {
                doStartQueryBalance();
            }
        });
    }

    /** 握手成功后真正执行余额查询业务 */
    private void doStartQueryBalance() {
        // The value 2 routes the card reply to onGetCardResult. The 90 second timer bounds the
        // wait.
        expectedTc = 2;
        XLog.i(TAG + " 发起余额查询(读卡指令)");
        sendCmd(protocolService.buildGetCard());
        startTimeout();
    }

    // ===================== 串口连接 =====================

    @Override
    protected void serialConnected() {
        // 串口打开成功：主动发送握手指令，握手成功后再执行 pendingAction
        XLog.i(TAG + " serialConnected -> 发送握手");
        // The value 1 routes the next reply to onHandshakeResult. The 3 second handshake timer
        // fails the operation if the terminal stays silent.
        expectedTc = 1;
        sendCmd(protocolService.buildHandshake());
        startHandshakeTimeout();
    }

    @Override
    protected void serialConnectFailed(String reason) {
        // pendingAction is cleared so a later successful handshake cannot run this stale
        // operation. notifyError also closes the port.
        stopHandshakeTimeout();
        XLog.e(TAG + " 串口连接失败：" + reason);
        pendingAction = null;
        notifyError(null, I18nUtils.getString(R.string.chuan_kou_lian_jie_shi_bai_b) + reason);
    }

    // ===================== 支付 / 退款 / 查询 =====================

    @Override
    public void onWorkPay() {
        isCancelled = false;
        isNotified  = false;
        handshakeThen(new Runnable() {
            @Override
            public void run() {
                doStartPay();
            }
        });
    }

    /** 握手成功后真正执行支付业务 */
    private void doStartPay() {
        // Takes a new number from the persisted counter (1..65535) and writes it into
        // payParams.transactionId below, so refund and detail can later parse it back.
        currentTransNo          = nextTransNo();
        // The amount is narrowed to int and sent as fen.
        int     amountFen       = (int) payParams.payAmt;

        // The value 3 routes the request reply to onTransReqResult, which moves to 6 and starts
        // polling.
        expectedTc = 3;
        XLog.i(TAG + " 发起交易申请 transNo=" + currentTransNo + " fen=" + amountFen);
        sendCmd(protocolService.buildTransaction(currentTransNo, amountFen, 180));

        // 交易流水号回填 payParams
        payParams.transactionId = String.valueOf(currentTransNo);

        // The dialog's cancel button calls onStopPay.
        showPosWaitDialog();

        // One 90 second window covers the request and all of its polls. No poll restarts it.
        startTimeout();
    }

    @Override
    public void onWorkRefund() {
        isCancelled = false;
        isNotified  = false;
        handshakeThen(new Runnable() {
            @Override
            public void run() {
                doStartRefund();
            }
        });
    }

    /** 握手成功后真正执行退款业务 */
    private void doStartRefund() {
        int refundTransNo;
        try {
            // The refund reuses the payment's transaction number, so "42" gives 42. An empty or
            // non-numeric value such as "T42" ends with an error before any refund frame is sent.
            refundTransNo = Integer.parseInt(payParams.transactionId);
        } catch (NumberFormatException e) {
            notifyError(null, I18nUtils.getString(R.string.tui_kuan_liu_shui_hao_wu_xiao_b) + payParams.transactionId);
            return;
        }
        currentTransNo          = refundTransNo;
        // The value 8 routes the reply to onRefundReqResult, which moves to 9 and starts refund
        // polling.
        expectedTc = 8;

        XLog.i(TAG + " 发起退款申请 transNo=" + currentTransNo + " orderNo=" + payParams.orderNo);
        sendCmd(protocolService.buildRefund(currentTransNo, 180));

        showPosWaitDialog();
        startTimeout();
    }

    @Override
    public void onWorkDetail() {
        isCancelled = false;
        isNotified  = false;
        int qTransNo;
        try {
            // Parsed before the port is opened, so an invalid number fails without touching the
            // port.
            qTransNo = Integer.parseInt(payParams.transactionId);
        } catch (NumberFormatException e) {
            notifyError(null, I18nUtils.getString(R.string.cha_xun_liu_shui_hao_wu_xiao_b) + payParams.transactionId);
            return;
        }
        // Like the other operations, the query opens the port and handshakes first, under the
        // 90 s timeout. Its reply is handled like a transaction poll and may schedule more polls.
        currentTransNo = qTransNo;
        handshakeThen(new Runnable() {
            @Override
            public void run() {
                expectedTc = 6;
                sendCmd(protocolService.buildQuery(currentTransNo));
                startTimeout();
            }
        });
    }

    @Override
    public void onWorkQuery() {
        // If the port cannot be used, the error ends polling, because nothing schedules another
        // query.
        if (!isCanPay()) {
            notifyError(null, I18nUtils.getString(R.string.yoshpay_chuan_kou_wei_lian_jie));
            return;
        }

        // Dispatches on expectedTc rather than on the poll message: 9 (the refund stage) sends a
        // refund query, and any other value, normally 6, sends a transaction query.
        if (expectedTc == 9) {
            XLog.d(TAG + " 轮询退款查询 transNo=" + currentTransNo);
            sendCmd(protocolService.buildRefundQuery(currentTransNo));
        } else {
            XLog.d(TAG + " 轮询交易查询 transNo=" + currentTransNo);
            sendCmd(protocolService.buildQuery(currentTransNo));
        }
    }

    // ===================== 数据接收统一入口 =====================

    @Override
    protected void packageRspData(byte[] arrayTmp) {
        XLog.d(TAG + " packageRspData raw=" + Convert.bytesToHexString(arrayTmp, " "));
        // Empty or null input is dropped without touching byteList or the current step.
        if (arrayTmp == null || arrayTmp.length == 0) {
            XLog.w(TAG + " 收到空数据，忽略");
            return;
        }
        // Routes by expectedTc rather than by the reply's content, so the one parsed result goes
        // to whichever step is waiting. With expectedTc 0 or an unlisted value, the reply is only
        // logged.
        byteList.clear();
        PosModels.PosResult result = posHandler.processPosResponse(arrayTmp);
        switch (expectedTc) {
            case 1:
                onHandshakeResult(result);
                break;
            case 2:
                onGetCardResult(result);
                break;
            // A value of 3 or 4 is handled as a transaction-request reply.
            case 3:
            case 4:
                onTransReqResult(result);
                break;
            case 6:
                onTransQueryResult(result);
                break;
            case 8:
                onRefundReqResult(result);
                break;
            case 9:
                onRefundQueryResult(result);
                break;
            default:
                XLog.w(TAG + " 未知 expectedTc=" + expectedTc + " result=" + result.msg);
                break;
        }
    }

    // ===================== 业务分支处理 =====================

    /** 握手：业务前必经；成功后清 pendingAction 执行续业务，失败走 notifyError。 */
    private void onHandshakeResult(PosModels.PosResult result) {
        // Both timers stop because the handshake reply has arrived. pendingAction is taken and
        // cleared before it runs, so later replies can never start it a second time.
        stopHandshakeTimeout();
        stopTimeout();
        Runnable action = pendingAction;
        pendingAction = null;
        if (result.isSuccess) {
            if (action != null) {
                XLog.i(TAG + " 握手成功，执行后续业务");
                action.run();
            } else {
                // With no stored action, as in onWorkQueryPos, the successful handshake is itself
                // the outcome.
                notifySuccess(I18nUtils.getString(R.string.yoshpay_pos_zai_xian));
            }
        } else {
            notifyError(null, I18nUtils.getString(R.string.yoshpay_pos_li_xian_b) + result.msg);
        }
    }

    /** 余额查询（读卡）：成功时将卡信息回调给上层。 */
    private void onGetCardResult(PosModels.PosResult result) {
        stopTimeout();
        if (result.isSuccess) {
            // On success, result.data is cast to CardInfo. A null info logs an empty card number
            // and a 0.0 balance and is still passed on.
            PosModels.CardInfo info = (PosModels.CardInfo) result.data;
            XLog.i(TAG + " 余额查询成功 cardNo=" + (info != null ? info.cardNo : "")
                    + " balance=" + (info != null ? info.balance : 0.0));
            notifySuccess(info);
        } else {
            notifyError(null, I18nUtils.getString(R.string.yu_e_cha_xun_shi_bai_b) + result.msg);
        }
    }

    private void onTransReqResult(PosModels.PosResult result) {
        // A failure stops the 90 second timer and ends the operation. A success switches
        // expectedTc to 6 and sends the first query after 3 seconds.
        if (!result.isSuccess) {
            stopTimeout();
            notifyError(null, I18nUtils.getString(R.string.jiao_yi_shen_qing_shi_bai_b) + result.msg);
            return;
        }
        XLog.i(TAG + " 交易申请成功，开始轮询查询...");
        expectedTc     = 6;
        isStartQuery    = true;
        scheduleTransQuery();
    }

    private void onTransQueryResult(PosModels.PosResult result) {
        if (!result.isSuccess) {
            // Codes in CODE_QUERY_LIST mean the trade is still in progress, so another query
            // follows in 3 seconds while the 90 second timer keeps running. That allows about 30
            // polls (90 / 3) before MSG_YOSH_TIMEOUT cancels. Any other code ends the operation
            // with its message.
            if (PosModels.CODE_QUERY_LIST.contains(result.code)) {
                XLog.d(TAG + " 交易进行中，继续轮询...");
                scheduleTransQuery();
            } else {
                stopTimeout();
                isStartQuery = false;
                notifyError(null, result.msg);
            }
            return;
        }
        stopTimeout();
        isStartQuery = false;
        // A cancelled operation reports a cancellation instead of success. Because onStopPay has
        // already notified, the isNotified guard normally drops this error.
        if (isCancelled) {
            XLog.i(TAG + " 交易查询到结果但已被用户取消，忽略成功回调");
            notifyError(null, I18nUtils.getString(R.string.zhi_fu_yi_qu_xiao));
            return;
        }
        PosModels.TradeResult trade = (PosModels.TradeResult) result.data;
        XLog.i(TAG + " 交易成功 cardNo=" + (trade != null ? trade.cardNo : "")
                + " amount=" + (trade != null ? trade.amount : 0.0));
        notifySuccess(trade);
    }

    private void onRefundReqResult(PosModels.PosResult result) {
        if (!result.isSuccess) {
            stopTimeout();
            notifyError(null, I18nUtils.getString(R.string.tui_kuan_shen_qing_shi_bai_b) + result.msg);
            return;
        }
        XLog.i(TAG + " 退款申请成功，开始轮询退款查询...");
        // The value 9 makes onWorkQuery send refund queries instead of transaction queries.
        expectedTc     = 9;
        isStartQuery    = true;
        scheduleRefundQuery();
    }

    private void onRefundQueryResult(PosModels.PosResult result) {
        if (!result.isSuccess) {
            // Same rule as for transaction polling: listed codes poll again in 3 seconds, and any
            // other code ends the refund with its message.
            if (PosModels.CODE_QUERY_LIST.contains(result.code)) {
                XLog.d(TAG + " 退款进行中，继续轮询...");
                scheduleRefundQuery();
            } else {
                stopTimeout();
                isStartQuery = false;
                notifyError(null, result.msg);
            }
            return;
        }
        stopTimeout();
        isStartQuery = false;
        if (isCancelled) {
            XLog.i(TAG + " 退款查询到结果但已被用户取消，忽略成功回调");
            notifyError(null, I18nUtils.getString(R.string.tui_kuan_yi_qu_xiao));
            return;
        }
        PosModels.TradeResult trade = (PosModels.TradeResult) result.data;
        XLog.i(TAG + " 退款成功 cardNo=" + (trade != null ? trade.cardNo : "")
                + " amount=" + (trade != null ? trade.amount : 0.0));
        notifySuccess(trade);
    }

    // ===================== PosWaitDialog =====================

    private void showPosWaitDialog() {
        // The cancel listener is attached once, when the dialog is created.
        if (payPosWaitDialog == null) {
            payPosWaitDialog = new PayPosWaitDialog(payAction, payParams);
            payPosWaitDialog.setOnPayPosWaitListener(new PayPosWaitDialog.OnPayPosWaitListener() {
                @Override
                public void onPayPosCancel() {
                    onStopPay();
                }
            });
        }
        try {
            payPosWaitDialog.show();
        } catch (Exception e) {
            XLog.e(TAG + " showPosWaitDialog 异常", e);
        }
    }

    private void dismissPosWaitDialog() {
        // The field is set to null after dismiss even when dismiss throws, so the next show builds
        // a new dialog.
        if (payPosWaitDialog == null) return;
        try {
            payPosWaitDialog.dismiss();
        } catch (Exception e) {
            XLog.e(TAG + " dismissPosWaitDialog 异常", e);
        }
        payPosWaitDialog = null;
    }

    /**
     * 成功/失败通知前统一：
     *  1. 设置 isNotified，阻挡后续重复回调
     *  2. 关闭等待弹框
     *  3. 调父类真正通知上层 + 关闭串口
     */
    @Override
    protected void notifySuccess(Object data) {
        // The first outcome wins; for example, a timeout firing after a success reaches
        // notifyError, which returns early. The flag is set before the dismiss and the super call,
        // so any re-entrant notification is ignored, and the port is closed last.
        if (isNotified) {
            XLog.w(TAG + " notifySuccess 已通知过，忽略重复回调");
            return;
        }
        isNotified = true;
        dismissPosWaitDialog();
        super.notifySuccess(data);
        closePort();
    }

    @Override
    protected void notifyError(String code, String msg) {
        // Shares the one isNotified flag with notifySuccess, so a success followed by an error, or
        // the reverse, reports only the first.
        if (isNotified) {
            XLog.w(TAG + " notifyError 已通知过，忽略重复回调: " + msg);
            return;
        }
        isNotified = true;
        dismissPosWaitDialog();
        super.notifyError(code, msg);
        closePort();
    }

    // ===================== 工具方法 =====================

    private void sendCmd(byte[] cmd) {
        writeCmd(cmd);
    }

    private synchronized int nextTransNo() {
        // The counter is persisted under TAG and read as 0 when absent. The steps go 0 → 1, 41 →
        // 42 and 65535 → 1, so numbers written here stay in 1..65535 and survive restarts. The
        // method is synchronized so two callers cannot read the same value.
        int current = DBSharedUtil.get(TAG, 0);
        if (current >= 65535) {
            current = 1;
        } else {
            current++;
        }
        DBSharedUtil.put(TAG, current);
        return current;
    }

    private void scheduleTransQuery() {
        // Existing messages are not removed first. Each in-progress reply schedules exactly one
        // next poll.
        handler.sendEmptyMessageDelayed(MSG_YOSH_TRANS_QUERY, QUERY_INTERVAL_MS);
    }

    private void scheduleRefundQuery() {
        handler.sendEmptyMessageDelayed(MSG_YOSH_REFUND_QUERY, QUERY_INTERVAL_MS);
    }

    private void startTimeout() {
        // Removing the message first keeps a single overall timer pending.
        handler.removeMessages(MSG_YOSH_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_YOSH_TIMEOUT, TIMEOUT_MS);
    }

    private void stopTimeout() {
        handler.removeMessages(MSG_YOSH_TIMEOUT);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_YOSH_TRANS_QUERY:
                onWorkQuery();
                return true;
            case MSG_YOSH_REFUND_QUERY:
                onWorkQuery();
                return true;
            case MSG_YOSH_TIMEOUT:
                // 超时 → 发中断指令并取消交易
                handler.removeMessages(MSG_YOSH_TRANS_QUERY);
                handler.removeMessages(MSG_YOSH_REFUND_QUERY);
                isStartQuery = false;
                if (isCanPay()) {
                    sendCmd(protocolService.buildCancel(currentTransNo));
                }
                notifyError(null, I18nUtils.getString(R.string.yoshpay_cao_zuo_chao_shi_djiao_yi_yi_qu_xiao));
                return true;
            case MSG_YOSH_HANDSHAKE_TIMEOUT:
                XLog.w(TAG + " 握手超时（5s），POS 设备无响应");
                // Cleared so a late handshake reply cannot start the operation. Such a reply finds
                // no action, and its success notice is dropped by the isNotified guard.
                pendingAction = null;
                notifyError(null, I18nUtils.getString(R.string.pos_lian_jie_chao_shi_dqing_jian_cha_she_bei_shi_fou_zheng_chang));
                return true;
            default:
                return super.handleMessage(message);
        }
    }

    @Override
    public void onStopPay() {
        super.onStopPay();
        // Set after the base stop runs. A success reply that still arrives is then turned into a
        // cancellation.
        isCancelled = true;

        // All four timers are removed, so no poll or timeout fires after the stop.
        handler.removeMessages(MSG_YOSH_TRANS_QUERY);
        handler.removeMessages(MSG_YOSH_REFUND_QUERY);
        handler.removeMessages(MSG_YOSH_TIMEOUT);
        handler.removeMessages(MSG_YOSH_HANDSHAKE_TIMEOUT);

        isStartQuery = false;
        dismissPosWaitDialog();

        // Cancels currentTransNo on the terminal. A failure is only logged, so the cancellation
        // notice below is still sent.
        if (isCanPay()) {
            try {
                sendCmd(protocolService.buildCancel(currentTransNo));
            } catch (Exception e) {
                XLog.e(TAG + " onStopPay cancel失败", e);
            }
        }

        // Ignored if an outcome was already reported for this operation.
        notifyError(null, I18nUtils.getString(R.string.zhi_fu_yi_qu_xiao));
    }
}
