/*
 * Drives a payment terminal (POS) on the local network over HTTP POST for connectivity checks,
 * sales, refunds, single result lookups and cancellation, and parses each reply as JSON. Every
 * sale or refund first sends a basic-info request and checks that the terminal's MERCH_ID matches
 * the configured one; only then does it send the business request, each with its own read timeout.
 * Every reply is posted onto handler before it is handled. Sales and refunds each create a fresh
 * TRANS_TRACE_NO in transTraceNo. When an outcome is unknown (no reply, REJCODE AS, or an
 * unparseable body), a polling loop queries by that number until it reaches a final state or has
 * sent 15 queries. Successful sales write transactionId, a CARD_ or SCAN_ prefixed
 * thirdChannelSsn, the merchant and the pay type into payParams, and later refunds read these back
 * to choose the refund business ID.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ThirdPayGatewayDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdPayMethod;
import com.talvatia.pay.saas.thirdPay.ThirdPayParams;
import com.talvatia.pay.saas.thirdPay.model.AllinPayConfigModel;
import com.talvatia.pay.saas.thirdPay.model.PayMethodGroup;
import com.talvatia.pay.saas.thirdPay.model.ThirdGatewayModel;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * transTraceNo, queryCount, queryPurpose and the two waiting flags describe one transaction in
 * flight at a time; goPay and goRefund reset them before each request, so starting a second
 * operation on the same instance overwrites the first.
 */
public class AllinPayWork extends AbstractHttpPayWork {

    /**
     * Used by buildAllinPayUrl when the saved setting has no port, or a port of zero or less.
     */
    private static final int DEFAULT_PORT = 8000;
    private static final String CURRENCY_DEFAULT = "HKD";
    /**
     * Static, so it is shared by every instance in the process: trace numbers built in the same
     * second by different instances still get distinct 3-digit suffixes until the counter wraps.
     */
    private static final AtomicInteger TRACE_SEQ = new AtomicInteger(0);

    /**
     * BUSINESS_ID values placed by buildBaseParams. The basic-info request serves as both the
     * connectivity check and the merchant check, the order-result query is keyed by
     * TRANS_TRACE_NO, and the cancel request carries no other field.
     */
    private static final String BUSI_GET_BASIC_INFO = "900300005";
    private static final String BUSI_QUERY_ORDER_RESULT = "600000002";
    private static final String BUSI_CANCEL_TRANS = "900200003";

    /**
     * Read timeouts in seconds, handed to sendAllinPayRequest: 15 for basic-info checks, 180 for
     * sale and refund requests, and 30 for result queries and cancel.
     */
    private static final int HEALTH_READ_TIMEOUT = 15;
    private static final int PAY_READ_TIMEOUT = 180;
    private static final int QUERY_READ_TIMEOUT = 30;

    /**
     * REJCODE 00 is the only success. AS sends sales and refunds into the fallback query instead
     * of failing them, and any other code is shown through notifyRespError.
     */
    private static final String REJCODE_SUCCESS = "00";
    private static final String REJCODE_UNKNOWN = "AS";

    /**
     * TRANS_STATE values are compared case-insensitively. PAYING or an empty state keeps polling,
     * PAIED ends a sale poll, RETURNED ends a refund poll, and FAIL ends either.
     */
    private static final String TRANS_STATE_PAIED = "PAIED";
    private static final String TRANS_STATE_PAYING = "PAYING";
    private static final String TRANS_STATE_FAIL = "FAIL";
    private static final String TRANS_STATE_RETURNED = "RETURNED";

    /**
     * Prefixes that recordTransactionId writes into thirdChannelSsn. The text after the prefix is
     * the refund credential: REF_NO for CARD_ and TRANS_TICKET_NO for SCAN_.
     */
    private static final String CHANNEL_SSN_PREFIX_CARD = "CARD_";
    private static final String CHANNEL_SSN_PREFIX_SCAN = "SCAN_";

    /**
     * Tells handleTransState whether a polled state is read as a sale result or as a refund
     * result.
     */
    private static final int QUERY_PURPOSE_PAY = 0;
    private static final int QUERY_PURPOSE_REFUND = 1;

    /**
     * QUERY_INTERVAL_MS is written into the inherited waitQueryTime when polling starts;
     * QUERY_MAX_TIMES caps how many queries one fallback run sends.
     */
    private static final long QUERY_INTERVAL_MS = 5000L;
    private static final int QUERY_MAX_TIMES = 15;


    // 收银宝通道配置
    AllinPayConfigModel allinPayConfigModel;

    // 详细收款类型
    private final List<ThirdGatewayModel<String>> payGatewayList = new ArrayList<>(4);

    // 事务请求流水号
    private String transTraceNo = "";

    // 兜底查询次数控制
    private int queryCount = 0;

    // 标识等待POS收款响应
    private boolean isWaitingPayResponse = false;

    // 标识等待POS退款响应
    private boolean isWaitingRefundResponse = false;

    // 当前兜底查询的业务目的
    private int queryPurpose = QUERY_PURPOSE_PAY;

    /**
     * True only when the trimmed value has a CARD_ or SCAN_ prefix followed by at least one
     * character. For example, "CARD_" alone gives false and "SCAN_77" gives true; null or empty
     * gives false.
     */
    private static boolean isLocalTransactionSsn(String thirdChannelSsn) {
        if (TextUtils.isEmpty(thirdChannelSsn)) {
            return false;
        }

        String value = thirdChannelSsn.trim();
        return (value.startsWith(CHANNEL_SSN_PREFIX_CARD) && value.length() > CHANNEL_SSN_PREFIX_CARD.length())
                || (value.startsWith(CHANNEL_SSN_PREFIX_SCAN) && value.length() > CHANNEL_SSN_PREFIX_SCAN.length());
    }

    /**
     * Decoded form of a stored thirdChannelSsn: bankCard chooses between the bank and QR refund
     * business IDs, and value holds the credential that followed the prefix.
     */
    private static class RefundChannelSsn {

        final boolean bankCard;
        final String value;

        RefundChannelSsn(boolean bankCard, String value) {
            this.bankCard = bankCard;
            this.value = value;
        }

        /**
         * False for an empty value, such as a bare "SCAN_" prefix or an empty ssn; goRefund then
         * either rejects the refund or takes its fields from the original-transaction JSON.
         */
        boolean hasCredential() {
            return !TextUtils.isEmpty(value);
        }
    }

    /**
     * 提供给外部读取收银宝通道配置
     *
     * @return 配置
     */
    public static AllinPayConfigModel getModel() {
        // Reads the setting straight from SQLite on every call instead of from an instance's
        // posSettingModel, so it needs no instance. Any lookup or JSON error is logged and the
        // default-constructed model is returned.
        AllinPayConfigModel model = new AllinPayConfigModel();
        try {
            PosSettingModel posSettingModel = SqliteProductManager.getInstance().
                    getPosSettingWithThird(ThirdPayEnum.THIRD_ALLINPAY.payId);

            if (posSettingModel != null && !TextUtils.isEmpty(posSettingModel.otherParams)) {
                JSONObject json = new JSONObject(posSettingModel.otherParams);
                model.parseWithJSON(json);
            }
        } catch (Exception e) {
            XLog.w("AllinPayWork getModel 解析配置失败", e);
        }
        return model;
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_ALLINPAY;
    }

    @Override
    public void loadSettingModel() {
        super.loadSettingModel();

        // A new config object replaces the old one on every load, so values from an earlier
        // setting never linger; a JSON error leaves it at its defaults.
        allinPayConfigModel = new AllinPayConfigModel();
        if (posSettingModel != null && !TextUtils.isEmpty(posSettingModel.otherParams)) {
            try {
                JSONObject json = new JSONObject(posSettingModel.otherParams);
                allinPayConfigModel.parseWithJSON(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list shown by onSelectPayType is derived from the freshly parsed payMethodGroups, so
        // it has to be rebuilt after every reload.
        buildPayGatewayList();
        XLog.d(TAG + " 读取的配置信息: " + allinPayConfigModel.toString());
    }

    @Override
    public boolean isLocalRefundApplicable(ThirdPayParams params) {
        // A LAN refund is offered only when all of these hold: a setting exists and its payMethod
        // is not INTERNET, the stored ssn carries a CARD_ or SCAN_ credential, the config is
        // valid, and the original pay channel equals the configured channelType or payChannel.
        if (posSettingModel == null || posSettingModel.payMethod == ThirdPayMethod.INTERNET.method) {
            return false;
        }
        if (params == null || !isLocalTransactionSsn(params.thirdChannelSsn)) {
            return false;
        }
        if (allinPayConfigModel == null || !allinPayConfigModel.isValid()
                || TextUtils.isEmpty(params.originalPayChannel)) {
            return false;
        }

        // Both sides are trimmed and an empty configured value never matches; for example, an
        // original " X " matches channelType "X", while an empty payChannel is ignored.
        String originalChannel = params.originalPayChannel.trim();
        String channelType = allinPayConfigModel.channelType == null
                ? "" : allinPayConfigModel.channelType.trim();
        String payChannel = allinPayConfigModel.payChannel == null
                ? "" : allinPayConfigModel.payChannel.trim();
        return (!TextUtils.isEmpty(channelType) && TextUtils.equals(originalChannel, channelType))
                || (!TextUtils.isEmpty(payChannel) && TextUtils.equals(originalChannel, payChannel));
    }

    @Override
    protected void onWorkQueryPos() {
        // The check succeeds only when the terminal answers REJCODE 00 and checkMerchIdMatch
        // passes; an exception while building the request is reported at once.
        showPosWaitDialog();

        try {
            // 获取终端基本信息作为POS连接健康检查
            HttpParams params = buildBaseParams(BUSI_GET_BASIC_INFO);
            sendAllinPayRequest(buildAllinPayUrl(), params, HEALTH_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // Every reply in this class is re-posted to handler, so the handle* methods
                    // and the flags they touch run on the handler's thread instead of the HTTP
                    // callback thread.
                    handler.post(() -> handleHealthResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    @Override
    protected void onWorkPay() {
        // Order of steps: inherited init check, then config validity, then the merchant check,
        // which alone leads on to goPay or to the type picker.
        if (!checkInit()) {
            return;
        }

        if (!checkAllinPayConfig()) {
            return;
        }

        // 先获取终端信息，校验配置的商户号与终端 MERCH_ID 一致，再收款。
        checkMerchIdBeforePay();
    }

    /**
     * 收款前获取终端基本信息，校验配置的商户号是否与终端一致。
     * <p>
     * {@link #checkMerchIdMatch} 在任一商户号为空时跳过校验。
     */
    private void checkMerchIdBeforePay() {
        // The progress dialog shown here is dismissed by onSelectPayType before the picker opens.
        ActivityManager.getInstance().showDialog();

        try {
            // 获取终端基本信息，验证商户号是否匹配
            HttpParams params = buildBaseParams(BUSI_GET_BASIC_INFO);
            sendAllinPayRequest(buildAllinPayUrl(), params, HEALTH_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // handleMerchCheckResponse moves on to payment only after REJCODE 00 and a
                    // merchant match.
                    handler.post(() -> handleMerchCheckResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void buildPayGatewayList() {
        // Cleared first so repeated loads do not pile up duplicate entries; it then gets one entry
        // per configured PayMethodGroup, in config order.
        payGatewayList.clear();
        for (PayMethodGroup group : allinPayConfigModel.payMethodGroups) {
            payGatewayList.add(new ThirdGatewayModel<>(
                    group.payType,
                    group.icon,
                    group.getDisplayName(),
                    group.payName
            ));
        }
    }

    private void onSelectPayType() {
        ActivityManager.getInstance().dismissDialog();
        // An unsuccessful callback ends the flow through notifyError. The chosen entry's key
        // becomes thirdPayType, which toBusinessId later maps to the sale BUSINESS_ID.
        new ThirdPayGatewayDialog(payGatewayList, new Callback<ThirdGatewayModel<String>>() {
            @Override
            public void onCallback(boolean success, String msg, ThirdGatewayModel<String> data) {
                if (!success) {
                    notifyError(null, msg);
                    return;
                }

                payParams.thirdPayType = data.key;
                goPay();
            }
        }).show();
    }

    @Override
    protected void onWorkRefund() {
        if (!checkInit(true, false)) {
            return;
        }

        if (!checkAllinPayConfig()) {
            return;
        }

        // The original sale must be traceable, either by a stored thirdChannelSsn or by
        // transactionId, which holds the sale's trace number; payAmt must also be positive.
        if (TextUtils.isEmpty(payParams.thirdChannelSsn) && TextUtils.isEmpty(payParams.transactionId)) {
            notifyError(null, "AllInPay退款缺少原交易凭证");
            return;
        }
        if (payParams.payAmt <= 0) {
            notifyError(null, "退款金额必须大于0");
            return;
        }

        // As with sales, the terminal merchant is verified first; handleRefundMerchCheckResponse
        // then decides how the original sale is identified.
        checkMerchIdBeforeRefund();
    }

    @Override
    protected void onWorkDetail() {
        if (!checkInit()) {
            return;
        }

        if (!checkAllinPayConfig()) {
            return;
        }
        goDetailQuery();
    }

    @Override
    protected void onWorkQuery() {
        // 执行兜底查询
        goFallbackQuery();
    }

    @Override
    public void onStopPay() {
        super.onStopPay();

        // 停止收款时POS可能仍在等待用户付款，标记停止并发送取消交易，通知POS放弃等待。
        isWaitingPayResponse = false;
        isWaitingRefundResponse = false;
        // The cancel is sent even when no sale is pending. The flags were cleared just before, so
        // a pay or refund reply still in flight is dropped by its handler instead of reporting a
        // result after the stop.
        sendCancelTrans();

        // 停止兜底查询轮询
        isStartQuery = false;
        XLog.i(TAG + " onStopPay 停止兜底查询轮询，已发送取消交易");
    }

    @Override
    public void release() {
        // Clearing the flags before the inherited release means any late pay or refund reply is
        // discarded.
        isWaitingPayResponse = false;
        isWaitingRefundResponse = false;
        super.release();
    }

    private void checkMerchIdBeforeRefund() {
        ActivityManager.getInstance().showDialog();

        try {
            HttpParams params = buildBaseParams(BUSI_GET_BASIC_INFO);
            sendAllinPayRequest(buildAllinPayUrl(), params, HEALTH_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handleRefundMerchCheckResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handleRefundMerchCheckResponse(HttpStatus httpStatus) {
        if (!httpStatus.success) {
            notifyError(null, httpStatus.msg);
            return;
        }

        try {
            // A null body becomes "", which JSONObject rejects, so a success status with no body
            // falls into the catch and is reported as an error; the other handlers parse the same
            // way.
            JSONObject json = new JSONObject(httpStatus.obj == null ? "" : httpStatus.obj.toString());
            String rejCode = json.optString("REJCODE");
            if (!REJCODE_SUCCESS.equals(rejCode)) {
                notifyRespError(rejCode, json.optString("REJCODE_CN"));
                return;
            }
            if (!checkMerchIdMatch(json)) {
                return;
            }
            // Reached only after REJCODE 00 and a merchant match; a mismatch has already been
            // reported inside checkMerchIdMatch.
            prepareRefundOriginalTransaction();
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void prepareRefundOriginalTransaction() {
        // A stored ssn takes priority and needs no lookup, so goRefund gets an empty JSON and
        // relies on the ssn and payTm. Otherwise the sale's trace number in transactionId is used
        // to fetch the original sale first.
        if (!TextUtils.isEmpty(payParams.thirdChannelSsn)) {
            goRefund(new JSONObject());
            return;
        }

        if (!TextUtils.isEmpty(payParams.transactionId)) {
            queryOriginalTransactionForRefund();
            return;
        }

        notifyError(null, "AllInPay退款缺少原交易凭证");
    }

    private void queryOriginalTransactionForRefund() {
        showPosWaitDialog();
        try {
            HttpParams params = buildBaseParams(BUSI_QUERY_ORDER_RESULT);
            // transactionId is the trace number that recordTransactionId saved at sale time, so
            // this query returns the original sale's state and its credentials.
            params.put("TRANS_TRACE_NO", payParams.transactionId);
            XLog.i(TAG + " queryOriginalTransactionForRefund traceNo=" + payParams.transactionId);

            sendAllinPayRequest(buildAllinPayUrl(), params, QUERY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handleOriginalTransactionResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handleOriginalTransactionResponse(HttpStatus httpStatus) {
        if (!httpStatus.success) {
            notifyError(null, "无法查询AllInPay原交易：" + httpStatus.msg);
            return;
        }
        try {
            JSONObject json = new JSONObject(httpStatus.obj == null ? "" : httpStatus.obj.toString());
            String rejCode = json.optString("REJCODE");
            if (!REJCODE_SUCCESS.equals(rejCode)) {
                notifyRespError(rejCode, json.optString("REJCODE_CN"));
                return;
            }

            String transState = json.optString("TRANS_STATE");
            // A sale that is already RETURNED is reported as success, and no second refund is
            // sent.
            if (TRANS_STATE_RETURNED.equalsIgnoreCase(transState)) {
                XLog.i(TAG + " 原AllInPay交易已退款，跳过重复POS退款");
                notifySuccess(I18nUtils.getString(R.string.success));
                return;
            }
            // An empty TRANS_STATE is let through. Any state other than PAIED or RETURNED blocks
            // the refund and is passed on as the error code.
            if (!TextUtils.isEmpty(transState) && !TRANS_STATE_PAIED.equalsIgnoreCase(transState)) {
                notifyError(transState, "原交易状态不允许退款：" + transState);
                return;
            }
            // hasRefundCredential derives the refund type from this same JSON, so a sale whose
            // derived refund ID is empty, or that lacks the fields that ID needs, stops here.
            if (!hasRefundCredential(json)) {
                notifyError(null, "AllInPay原交易缺少退款所需凭证，请在POS端处理");
                return;
            }

            goRefund(json);
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void goRefund(JSONObject transactionJson) {
        // An empty stored ssn yields an empty credential, and the refund type then comes from
        // transactionJson. A stored ssn that is only a prefix, such as "CARD_", is rejected.
        RefundChannelSsn refundSsn = parseRefundChannelSsn(payParams.thirdChannelSsn);
        if (!TextUtils.isEmpty(payParams.thirdChannelSsn) && !refundSsn.hasCredential()) {
            notifyError(null, "AllInPay退款的原交易流水号为空");
            return;
        }

        String payTm = payParams.metadata == null ? "" : payParams.metadata.get("payTm");
        boolean hasPersistedCredential = refundSsn.hasCredential();
        // With a persisted credential, CARD_ picks the bank refund ID and anything else picks the
        // QR refund ID. Without one, the ID is derived from the original sale JSON, and an empty
        // result means that sale type has no LAN refund.
        String businessId = hasPersistedCredential ? (refundSsn.bankCard ? AllinPayConfigModel.BUSI_REFUND_BANK : AllinPayConfigModel.BUSI_REFUND_QR)
                : resolveRefundBusinessId(transactionJson);
        if (TextUtils.isEmpty(businessId)) {
            notifyError(null, "当前AllInPay支付类型不支持局域网退款");
            return;
        }

        String date = "";
        if (hasPersistedCredential) {
            // Only the digits of payTm are kept, and the first eight are sent as ORIG_DATE. For
            // example, "12/34/5678 9" becomes "123456789" and then "12345678"; fewer than eight
            // digits rejects the refund. This step is skipped when credentials come from the JSON,
            // which supplies its own date.
            date = TextUtils.isEmpty(payTm) ? "" : payTm.replaceAll("[^0-9]", "");
            if (date.length() < 8) {
                notifyError(null, "AllInPay退款缺少有效的原交易日期");
                return;
            }
            date = date.substring(0, 8);
        }

        showPosWaitDialog();
        try {
            // 清除残留的查询消息
            handler.removeMessages(MSG_PAY_QUERY);
            isStartQuery = false;
            // Any earlier poll is stopped and the purpose is switched to refund, so a later
            // fallback query reads this refund's state and not the sale's.
            queryPurpose = QUERY_PURPOSE_REFUND;
            // The refund gets its own fresh trace number, and fallback polling searches by this
            // number, not by the sale's.
            transTraceNo = buildTransTraceNo();
            queryCount = 0;

            HttpParams params = buildBaseParams(businessId);
            params.put("OPER_NO", "01");
            params.put("AMOUNT", buildAmount(payParams.payAmt));
            // The configured currency wins and the original sale's CURRENCY is the fallback; with
            // a persisted credential the JSON is empty, so only the configured value can apply.
            params.put("CURRENCY", firstNonEmpty(allinPayConfigModel.currency, transactionJson.optString("CURRENCY")));
            params.put("TRANS_TRACE_NO", transTraceNo);

            if (AllinPayConfigModel.BUSI_REFUND_BANK.equals(businessId)) {
                // 300100001 退款：传 ORIG_REF_NO + ORIG_DATE。
                // 有持久化凭证时用其值与 payTm 日期；否则取原交易响应中的值。
                params.put("ORIG_REF_NO", hasPersistedCredential ? refundSsn.value : getOriginalRefNo(transactionJson));
                params.put("ORIG_DATE", hasPersistedCredential ? date : getOriginalDate(transactionJson));
            } else {
                // 300300001 退款：传 ORIG_TRANS_TICKET_NO，有持久化凭证时另带 ORIG_DATE。
                if (hasPersistedCredential) {
                    params.put("ORIG_DATE", date);
                }
                params.put("ORIG_TRANS_TICKET_NO", hasPersistedCredential ? refundSsn.value : getOriginalTicketNo(transactionJson));
            }

            // Set just before sending. handleRefundResponse consumes it, so a second or late
            // reply, or one arriving after onStopPay, is dropped.
            isWaitingRefundResponse = true;
            XLog.i(TAG + " goRefund businessId=" + businessId + " refundTraceNo=" + transTraceNo + " amount=" + payParams.payAmt);
            sendAllinPayRequest(buildAllinPayUrl(), params, PAY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handleRefundResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            // Cleared when sending throws, so no later reply is treated as belonging to this
            // refund.
            isWaitingRefundResponse = false;
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handleRefundResponse(HttpStatus httpStatus) {
        if (!isWaitingRefundResponse) {
            XLog.w(TAG + " handleRefundResponse 退款流程已结束，丢弃迟到响应");
            return;
        }
        isWaitingRefundResponse = false;

        // A missing reply does not prove the refund failed, since the terminal may still have
        // completed it, so the outcome is polled with the refund purpose; REJCODE AS and
        // unparseable bodies go the same way.
        if (!httpStatus.success) {
            XLog.w(TAG + " handleRefundResponse 未收到响应，查询退款结果. msg=" + httpStatus.msg);
            startFallbackQuery(QUERY_PURPOSE_REFUND);
            return;
        }
        try {
            JSONObject json = new JSONObject(httpStatus.obj == null ? "" : httpStatus.obj.toString());
            String rejCode = json.optString("REJCODE");
            if (REJCODE_SUCCESS.equals(rejCode)) {
                notifySuccess(I18nUtils.getString(R.string.success));
            } else if (REJCODE_UNKNOWN.equals(rejCode)) {
                startFallbackQuery(QUERY_PURPOSE_REFUND);
            } else {
                notifyRespError(rejCode, json.optString("REJCODE_CN"));
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
            startFallbackQuery(QUERY_PURPOSE_REFUND);
        }
    }


    /**
     * Mirrors the fields goRefund will send for the derived business ID: bank refunds need both a
     * reference number and a date, QR refunds need only a ticket number, and an empty ID has no
     * usable credential.
     */
    private boolean hasRefundCredential(JSONObject transactionJson) {
        String businessId = resolveRefundBusinessId(transactionJson);
        if (AllinPayConfigModel.BUSI_REFUND_BANK.equals(businessId)) {
            // 300100001：ORIG_REF_NO + ORIG_DATE
            return !TextUtils.isEmpty(getOriginalRefNo(transactionJson))
                    && !TextUtils.isEmpty(getOriginalDate(transactionJson));
        }
        if (AllinPayConfigModel.BUSI_REFUND_QR.equals(businessId)) {
            // 300300001：ORIG_TRANS_TICKET_NO 即可
            return !TextUtils.isEmpty(getOriginalTicketNo(transactionJson));
        }
        return false;
    }

    private String resolveRefundBusinessId(JSONObject transactionJson) {
        // ORIGIN_BUSINESS_ID is preferred over BUSINESS_ID, and the first non-empty value is used
        // trimmed.
        String originBusinessId = firstNonEmpty(
                transactionJson.optString("ORIGIN_BUSINESS_ID"),
                transactionJson.optString("BUSINESS_ID")
        );
        // 原交易 100100001 → 300100001；100300001/100300002 → 300300001
        if (AllinPayConfigModel.BUSI_SALE_BANK.equals(originBusinessId)) {
            return AllinPayConfigModel.BUSI_REFUND_BANK;
        }
        if ("100300001".equals(originBusinessId) || "100300002".equals(originBusinessId)) {
            return AllinPayConfigModel.BUSI_REFUND_QR;
        }
        // The sale ID BUSI_SALE_OCTOPUS maps to an empty ID, which goRefund reports as having no
        // LAN refund.
        if (AllinPayConfigModel.BUSI_SALE_OCTOPUS.equals(originBusinessId)) {
            return "";
        }
        // Without a known sale ID the fields decide. Channel acquire, or both REF_NO and a date
        // present, means a bank refund; any other non-empty channel, or a ticket number, means QR;
        // otherwise the ID is empty. For example, {TRANS_CHANNEL:"x"} yields the QR refund ID.
        if ("acquire".equalsIgnoreCase(transactionJson.optString("TRANS_CHANNEL"))
                || (!TextUtils.isEmpty(getOriginalRefNo(transactionJson))
                && !TextUtils.isEmpty(getOriginalDate(transactionJson)))) {
            return AllinPayConfigModel.BUSI_REFUND_BANK;
        }
        if (!TextUtils.isEmpty(transactionJson.optString("TRANS_CHANNEL"))
                || !TextUtils.isEmpty(getOriginalTicketNo(transactionJson))) {
            return AllinPayConfigModel.BUSI_REFUND_QR;
        }
        return "";
    }

    /**
     * Each of these getters reads the plain field name first and the ORIG_-prefixed name second,
     * so either naming found in the JSON is accepted.
     */
    private String getOriginalRefNo(JSONObject transactionJson) {
        return firstNonEmpty(transactionJson.optString("REF_NO"), transactionJson.optString("ORIG_REF_NO"));
    }

    private String getOriginalDate(JSONObject transactionJson) {
        return firstNonEmpty(transactionJson.optString("DATE"), transactionJson.optString("ORIG_DATE"));
    }

    private String getOriginalTicketNo(JSONObject transactionJson) {
        return firstNonEmpty(transactionJson.optString("TRANS_TICKET_NO"),
                transactionJson.optString("ORIG_TRANS_TICKET_NO"));
    }

    /**
     * A value with neither known prefix is treated as a whole QR credential; for example, "T123"
     * gives bankCard false and value "T123", and an empty input gives an empty value.
     */
    private RefundChannelSsn parseRefundChannelSsn(String thirdChannelSsn) {
        String value = TextUtils.isEmpty(thirdChannelSsn) ? "" : thirdChannelSsn.trim();
        if (value.startsWith(CHANNEL_SSN_PREFIX_CARD)) {
            return new RefundChannelSsn(true, value.substring(CHANNEL_SSN_PREFIX_CARD.length()));
        }
        if (value.startsWith(CHANNEL_SSN_PREFIX_SCAN)) {
            return new RefundChannelSsn(false, value.substring(CHANNEL_SSN_PREFIX_SCAN.length()));
        }
        if (!TextUtils.isEmpty(value)) {
            XLog.w(TAG + " thirdChannelSsn无支付类型前缀，按历史扫码支付兼容退款");
        }
        return new RefundChannelSsn(false, value);
    }

    // ============================================================
    //  收款
    // ============================================================

    private void goPay() {
        showPosWaitDialog();
        try {
            // 清除残留的查询消息并重置查询状态
            handler.removeMessages(MSG_PAY_QUERY);
            isStartQuery = false;
            // Set before sending so that handlePayResponse accepts exactly one reply for this
            // sale.
            isWaitingPayResponse = true;
            queryPurpose = QUERY_PURPOSE_PAY;

            // Each sale gets a fresh trace number; it is later saved as transactionId and is what
            // fallback polling and detail queries look up.
            transTraceNo = buildTransTraceNo();
            queryCount = 0;

            // The amount is sent as 12 zero-padded digits (see buildAmount), and TRANS_ORDER_NO is
            // added only when an order number exists.
            HttpParams params = buildBaseParams(toBusinessId(payParams.thirdPayType));
            params.put("AMOUNT", buildAmount(payParams.payAmt));
            params.put("TRANS_TRACE_NO", transTraceNo);
            if (!TextUtils.isEmpty(payParams.orderNo)) {
                params.put("TRANS_ORDER_NO", payParams.orderNo);
            }

            // 币种从配置读取
            params.put("CURRENCY", allinPayConfigModel.currency);

            String url = buildAllinPayUrl();
            XLog.i(TAG + " goPay orderNo=" + payParams.orderNo + " transTraceNo=" + transTraceNo
                    + " payAmt=" + payParams.payAmt + " currency=" + allinPayConfigModel.currency
                    + " businessId=" + toBusinessId(payParams.thirdPayType)
                    + " url=" + url);

            sendAllinPayRequest(url, params, PAY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handlePayResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            // Cleared so that a reply to a half-sent request is ignored.
            isWaitingPayResponse = false;
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handlePayResponse(HttpStatus httpStatus) {
        if (!isWaitingPayResponse) {
            XLog.w(TAG + " handlePayResponse 支付流程已结束，丢弃迟到的收款响应");
            return;
        }
        // Clearing the flag on entry makes the first reply the only one handled.
        isWaitingPayResponse = false;

        // 请求失败时POS可能仍在处理，不直接判失败，转兜底查询用原 TRANS_TRACE_NO 确认真实结果。
        if (!httpStatus.success) {
            XLog.w(TAG + " handlePayResponse 未收到响应，转兜底查询. msg=" + httpStatus.msg);
            startFallbackQuery();
            return;
        }

        String raw = httpStatus.obj != null ? httpStatus.obj.toString() : "";
        XLog.i(TAG + " handlePayResponse raw=" + raw);
        try {
            JSONObject json = new JSONObject(raw);
            String rejCode = json.optString("REJCODE");
            String rejCodeCn = json.optString("REJCODE_CN");

            if (REJCODE_SUCCESS.equals(rejCode)) {
                // For this sale business ID a REJCODE 00 answer is not final, so polling confirms
                // the payment; other IDs record the result and succeed at once.
                if ("100300002".equals(toBusinessId(payParams.thirdPayType))) {
                    // 二维码收款下单成功后需查询确认支付结果
                    XLog.i(TAG + " 二维码收款下单成功，发起查询确认支付结果");
                    startFallbackQuery();
                    return;
                }
                recordPaymentResult(json);
                notifySuccess(I18nUtils.getString(R.string.success));
            } else if (REJCODE_UNKNOWN.equals(rejCode)) {
                XLog.w(TAG + " REJCODE=AS 结果未知，转兜底查询");
                startFallbackQuery();
            } else {
                notifyRespError(rejCode, rejCodeCn);
            }
        } catch (Exception e) {
            // 解析异常也按未知结果处理，转兜底查询
            XLog.e(TAG, e);
            startFallbackQuery();
        }
    }

    private void recordTransactionId(JSONObject json) {
        // 前缀区分支付类型(CARD_=银行卡, SCAN_=扫码)，退款按前缀分发业务码。
        String ticketNo = json.optString("TRANS_TICKET_NO");
        String refNo = json.optString("REF_NO");
        // For example, channel acquire with REF_NO "R1" stores "CARD_R1", and a QR sale with
        // TRANS_TICKET_NO "T9" stores "SCAN_T9". A missing credential stores "", replacing any
        // earlier value.
        boolean bankCard = AllinPayConfigModel.BUSI_SALE_BANK.equals(json.optString("BUSINESS_ID").trim())
                || "acquire".equalsIgnoreCase(json.optString("TRANS_CHANNEL").trim());
        // 银行卡退款（300100001）需要 REF_NO；扫码退款（300300001）需要 TRANS_TICKET_NO。
        String credential = bankCard ? refNo : ticketNo;
        String thirdChannelSsn = TextUtils.isEmpty(credential) ? ""
                : (bankCard ? CHANNEL_SSN_PREFIX_CARD : CHANNEL_SSN_PREFIX_SCAN) + credential;
        XLog.i(TAG + " recordTransactionId BUSINESS_ID=" + json.optString("BUSINESS_ID")
                + " TRANS_CHANNEL=" + json.optString("TRANS_CHANNEL")
                + " TRANS_TRACE_NO=" + transTraceNo
                + " thirdChannelSsn=" + thirdChannelSsn
                + " source=" + (bankCard ? "REF_NO" : "TRANS_TICKET_NO"));
        // transactionId 记录交易请求流水号(TRANS_TRACE_NO)
        if (!TextUtils.isEmpty(transTraceNo)) {
            // transactionId keeps its previous value when transTraceNo is empty.
            payParams.transactionId = transTraceNo;
        }
        payParams.thirdChannelSsn = thirdChannelSsn;
    }

    private void recordPaymentResult(JSONObject json) {
        recordTransactionId(json);
        if (payParams == null || allinPayConfigModel == null || json == null) {
            return;
        }

        // payChannel comes from config, while merchantId prefers the terminal's MERCH_ID over the
        // configured one.
        payParams.payChannelType = allinPayConfigModel.payChannel;
        payParams.merchantId = firstNonEmpty(json.optString("MERCH_ID"), allinPayConfigModel.merchId);

        // 依据 TRANS_CHANNEL 将 thirdPayType 映射为配置里的 payType；
        // TRANS_CHANNEL=acquire 时取 CARD_ORGN 作 posChannelCode，无法解析时保留原 thirdPayType。
        String transChannel = json.optString("TRANS_CHANNEL").trim();
        if (TextUtils.isEmpty(transChannel)) {
            XLog.w(TAG + " resolveNotifyPayType TRANS_CHANNEL为空，保留原thirdPayType=" + payParams.thirdPayType);
            return;
        }

        // acquire：取 CARD_ORGN 作 posChannelCode
        String posChannelCode = "acquire".equalsIgnoreCase(transChannel)
                ? json.optString("CARD_ORGN").trim()
                : transChannel;
        // An empty CARD_ORGN on an acquire reply leaves thirdPayType unchanged, the same as an
        // empty TRANS_CHANNEL.
        if (TextUtils.isEmpty(posChannelCode)) {
            XLog.w(TAG + " resolveNotifyPayType TRANS_CHANNEL=acquire但CARD_ORGN为空，保留原thirdPayType=" + payParams.thirdPayType);
            return;
        }

        // getNotifyPayType maps the terminal code to a configured payType. With no mapping the raw
        // code itself is stored, so thirdPayType can hold a value outside the configured list.
        String notifyPayType = allinPayConfigModel.getNotifyPayType(posChannelCode);
        if (TextUtils.isEmpty(notifyPayType)) {
            // 配置未映射此通道，直接将 POS 渠道码作为 payType
            XLog.w(TAG + " resolveNotifyPayType未找到映射 posChannelCode=" + posChannelCode + "，直接使用POS渠道码作为payType");
            payParams.thirdPayType = posChannelCode;
        } else {
            XLog.i(TAG + " resolveNotifyPayType TRANS_CHANNEL=" + transChannel
                    + " CARD_ORGN=" + json.optString("CARD_ORGN")
                    + " posChannelCode=" + posChannelCode + " -> payType=" + notifyPayType);
            payParams.thirdPayType = notifyPayType;
        }
    }

    /**
     * Returns the first non-null, non-empty argument, trimmed. A value made only of spaces counts
     * as non-empty and comes back as ""; a null array or no match also gives "".
     */
    private String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value.trim();
            }
        }
        return "";
    }

    // ============================================================
    //  兜底查询
    // ============================================================

    /**
     * 结果未知时启动兜底查询，由 {@link #onWorkQuery()} 执行查询。
     */
    private void startFallbackQuery() {
        startFallbackQuery(QUERY_PURPOSE_PAY);
    }

    private void startFallbackQuery(int purpose) {
        // 防重：已在兜底查询中时不再重复计时
        if (isStartQuery) {
            XLog.i(TAG + " startFallbackQuery 兜底查询已启动，不重复计时");
            return;
        }
        // The purpose is set only when a new run starts, so a run already polling keeps its
        // original purpose.
        queryPurpose = purpose;

        XLog.i(TAG + " startFallbackQuery transTraceNo=" + transTraceNo
                + " purpose=" + (purpose == QUERY_PURPOSE_REFUND ? "refund" : "pay"));
        // Resets the attempt counter, marks polling active and sets the inherited wait to 5000 ms
        // before handing off to the inherited startQueryPay.
        queryCount = 0;
        isStartQuery = true;
        waitQueryTime = QUERY_INTERVAL_MS;

        startQueryPay();
    }

    /**
     * 执行一次兜底查询。
     */
    private void goFallbackQuery() {
        // Runs only while polling is active, so a stop between scheduling and execution sends
        // nothing.
        if (!isStartQuery) {
            return;
        }
        // Counted before the request is built, so a send that throws still uses up one of the 15
        // attempts.
        queryCount++;

        try {
            HttpParams params = buildBaseParams(BUSI_QUERY_ORDER_RESULT);
            params.put("TRANS_TRACE_NO", transTraceNo);

            String url = buildAllinPayUrl();
            XLog.i(TAG + " goFallbackQuery 第" + queryCount + "/" + QUERY_MAX_TIMES + "次 url=" + url);

            sendAllinPayRequest(url, params, QUERY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handleQueryResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            retryFallbackQuery();
        }
    }

    private void handleQueryResponse(HttpStatus httpStatus) {
        // Results that arrive after polling has stopped, whether through onStopPay or a final
        // state, are discarded.
        if (!isStartQuery) {
            XLog.w(TAG + " handleQueryResponse 轮询已停止，丢弃本次查询结果");
            return;
        }
        if (!httpStatus.success) {
            XLog.w(TAG + " handleQueryResponse 查询请求失败: " + httpStatus.msg);
            retryFallbackQuery();
            return;
        }
        String raw = httpStatus.obj != null ? httpStatus.obj.toString() : "";
        XLog.i(TAG + " handleQueryResponse raw=" + raw);
        try {
            JSONObject json = new JSONObject(raw);
            String rejCode = json.optString("REJCODE");
            String traceNo = json.optString("TRANS_TRACE_NO");

            // 防串单：流水号与当前交易不一致则重试
            if (!TextUtils.isEmpty(traceNo) && !transTraceNo.equals(traceNo)) {
                XLog.w(TAG + " handleQueryResponse 流水号与当前交易不一致，继续重试");
                retryFallbackQuery();
                return;
            }

            // REJCODE 为 00 表示成功；其他视为查询未成功，继续重试
            if (!REJCODE_SUCCESS.equals(rejCode)) {
                XLog.w(TAG + " handleQueryResponse REJCODE=" + rejCode + " 继续重试");
                retryFallbackQuery();
                return;
            }
            handleTransState(json);
        } catch (Exception e) {
            XLog.e(TAG, e);
            retryFallbackQuery();
        }
    }

    /**
     * Called only after REJCODE 00 with a matching or absent trace number. Sale and refund polls
     * send the same query but read TRANS_STATE differently.
     */
    private void handleTransState(JSONObject json) {
        String transState = json.optString("TRANS_STATE");
        String transDesc = json.optString("TRANS_DESC");
        XLog.i(TAG + " handleTransState TRANS_STATE=" + transState + " TRANS_DESC=" + transDesc);

        if (queryPurpose == QUERY_PURPOSE_REFUND) {
            handleRefundTransState(transState, transDesc);
            return;
        }

        // PAIED records the terminal's credentials into payParams before reporting success, the
        // same as a direct 00 sale reply does.
        if (TRANS_STATE_PAIED.equalsIgnoreCase(transState)) {
            recordPaymentResult(json);
            isStartQuery = false;
            notifySuccess(I18nUtils.getString(R.string.success));
        } else if (TRANS_STATE_FAIL.equalsIgnoreCase(transState)) {
            isStartQuery = false;
            notifyError(transState, TextUtils.isEmpty(transDesc)
                    ? I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai) : transDesc);
        } else if (TRANS_STATE_PAYING.equalsIgnoreCase(transState) || TextUtils.isEmpty(transState)) {
            // 等待用户付款完成 / 状态未知，继续重试
            retryFallbackQuery();
        } else {
            // 其他状态终止查询
            isStartQuery = false;
            notifyError(transState, TextUtils.isEmpty(transDesc) ? transState : transDesc);
        }
    }

    /**
     * In a refund poll, RETURNED is success and FAIL uses TRANS_DESC or a default message. PAYING
     * or empty keeps polling, and any other state, PAIED included, stops with an
     * unconfirmed-refund error.
     */
    private void handleRefundTransState(String transState, String transDesc) {
        if (TRANS_STATE_RETURNED.equalsIgnoreCase(transState)) {
            isStartQuery = false;
            notifySuccess(I18nUtils.getString(R.string.success));
        } else if (TRANS_STATE_FAIL.equalsIgnoreCase(transState)) {
            isStartQuery = false;
            notifyError(transState, TextUtils.isEmpty(transDesc) ? "退款失败" : transDesc);
        } else if (TRANS_STATE_PAYING.equalsIgnoreCase(transState) || TextUtils.isEmpty(transState)) {
            retryFallbackQuery();
        } else {
            isStartQuery = false;
            notifyError(transState, TextUtils.isEmpty(transDesc) ? "退款结果未确认：" + transState : transDesc);
        }
    }

    /**
     * Every retry path passes through here. For example, after the 15th query queryCount is 15, so
     * the next retry stops polling and reports TRANS_STATE_PAYING as the code; for refunds the
     * message warns against refunding again.
     */
    private void retryFallbackQuery() {
        if (!isStartQuery) {
            return;
        }
        if (queryCount >= QUERY_MAX_TIMES) {
            XLog.w(TAG + " retryFallbackQuery 查询次数用尽，"
                    + (queryPurpose == QUERY_PURPOSE_REFUND ? "退款" : "支付")
                    + "结果未确认");
            isStartQuery = false;
            notifyError(TRANS_STATE_PAYING, queryPurpose == QUERY_PURPOSE_REFUND
                    ? "退款结果未确认，请勿重复退款"
                    : I18nUtils.getString(R.string.zhi_fu_jie_guo_b) + I18nUtils.getString(R.string.wei_que_ren));
            return;
        }
        startQueryPay();
    }

    // ============================================================
    //  详细查询
    // ============================================================

    private void goDetailQuery() {
        showPosWaitDialog();
        try {
            // 按交易请求流水号(TRANS_TRACE_NO)查询支付结果
            String transactionId = payParams.transactionId;
            if (TextUtils.isEmpty(transactionId)) {
                notifyError(null, I18nUtils.getString(R.string.zhi_fu_liu_shui_hao_bu_neng_wei_kong_i));
                return;
            }
            // This is a single lookup with no polling; transTraceNo is overwritten with the
            // looked-up number, so a later fallback poll on this instance would query this
            // transaction.
            transTraceNo = transactionId;

            HttpParams params = buildBaseParams(BUSI_QUERY_ORDER_RESULT);
            params.put("TRANS_TRACE_NO", transactionId);

            String url = buildAllinPayUrl();
            XLog.i(TAG + " goDetailQuery transTraceNo=" + transactionId + " url=" + url);

            sendAllinPayRequest(url, params, QUERY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    handler.post(() -> handleDetailResponse(httpStatus));
                }
            });
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handleDetailResponse(HttpStatus httpStatus) {
        if (!httpStatus.success) {
            notifyError(null, httpStatus.msg);
            return;
        }
        String raw = httpStatus.obj != null ? httpStatus.obj.toString() : "";
        XLog.i(TAG + " handleDetailResponse raw=" + raw);
        try {
            JSONObject json = new JSONObject(raw);
            String rejCode = json.optString("REJCODE");
            String rejCodeCn = json.optString("REJCODE_CN");

            if (!REJCODE_SUCCESS.equals(rejCode)) {
                notifyRespError(rejCode, rejCodeCn);
                return;
            }

            String transState = json.optString("TRANS_STATE");
            String transDesc = json.optString("TRANS_DESC");
            // Only PAIED counts as success; any other state, empty included, becomes an error
            // prefixed with the zhi_fu_jie_guo_b string.
            if (TRANS_STATE_PAIED.equalsIgnoreCase(transState)) {
                notifySuccess(I18nUtils.getString(R.string.success));
            } else {
                notifyError(transState, I18nUtils.getString(R.string.zhi_fu_jie_guo_b)
                        + (TextUtils.isEmpty(transDesc) ? transState : transDesc));
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    // ============================================================
    //  取消交易
    // ============================================================

    /**
     * 停止收款时发送取消交易，通知 POS 放弃等待。
     * 静默发送，响应仅记录日志。
     */
    private void sendCancelTrans() {
        try {
            String url = getIpAddress();
            // Nothing is sent when getIpAddress is empty, which would otherwise give
            // buildAllinPayUrl a URL with no host.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            HttpParams params = buildBaseParams(BUSI_CANCEL_TRANS);

            XLog.i(TAG + " sendCancelTrans");
            sendAllinPayRequest(buildAllinPayUrl(), params, QUERY_READ_TIMEOUT, new HttpCallback() {
                @Override
                public void onParseRspData(HttpStatus httpStatus) {
                }

                @Override
                public void onResponse(HttpStatus httpStatus) {
                    // 取消交易为尽力而为，失败/成功均仅记录，不影响停止流程
                    XLog.i(TAG + " sendCancelTrans response=" + (httpStatus.obj != null ? httpStatus.obj.toString() : ""));
                }
            });
        } catch (Exception e) {
            // 取消交易异常仅记录
            XLog.e(TAG + " sendCancelTrans error", e);
        }
    }

    // ============================================================
    //  响应处理 / 校验
    // ============================================================

    private void handleHealthResponse(HttpStatus httpStatus) {
        // A transport failure shows its message, REJCODE 00 also needs the merchant check to pass,
        // and any other code goes through notifyRespError.
        if (!httpStatus.success) {
            notifyError(null, httpStatus.msg);
            return;
        }
        String raw = httpStatus.obj == null ? "" : httpStatus.obj.toString();
        XLog.i(TAG + " handleHealthResponse raw=" + raw);
        try {
            JSONObject json = new JSONObject(raw);
            String rejCode = json.optString("REJCODE");
            if (REJCODE_SUCCESS.equals(rejCode)) {
                if (!checkMerchIdMatch(json)) {
                    return;
                }
                notifySuccess(I18nUtils.getString(R.string.success));
            } else {
                notifyRespError(rejCode, json.optString("REJCODE_CN"));
            }
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
        }
    }

    private void handleMerchCheckResponse(HttpStatus httpStatus) {
        if (!httpStatus.success) {
            notifyError(null, httpStatus.msg);
            return;
        }
        String raw = httpStatus.obj == null ? "" : httpStatus.obj.toString();
        XLog.i(TAG + " handleMerchCheckResponse raw=" + raw);
        // The match result is computed inside the try and acted on after it, so exceptions thrown
        // while starting the picker or the sale are not caught by this handler's catch.
        boolean merchIdMatch;
        try {
            JSONObject json = new JSONObject(raw);
            String rejCode = json.optString("REJCODE");
            if (!REJCODE_SUCCESS.equals(rejCode)) {
                notifyRespError(rejCode, json.optString("REJCODE_CN"));
                return;
            }
            merchIdMatch = checkMerchIdMatch(json);
        } catch (Exception e) {
            XLog.e(TAG, e);
            notifyError(null, e.getMessage());
            return;
        }
        if (!merchIdMatch) {
            return;
        }

        // 未指定收款类型时让用户选择
        if (TextUtils.isEmpty(payParams.thirdPayType)) {
            onSelectPayType();
        } else {
            goPay();
        }
    }

    /**
     * Compares exact strings with no trimming; for example, configured "M1" and terminal "M1 " do
     * not match, and the flow ends with both values in the error. It returns false only after
     * notifying, so callers just return.
     */
    private boolean checkMerchIdMatch(JSONObject json) {
        String terminalMerchId = json.optString("MERCH_ID");
        String configuredMerchId = allinPayConfigModel == null ? "" : allinPayConfigModel.merchId;
        if (TextUtils.isEmpty(terminalMerchId) || TextUtils.isEmpty(configuredMerchId)) {
            // 任一商户号为空时不做比对
            XLog.i(TAG + " checkMerchIdMatch 商户号缺省跳过门店校验. terminal=" + terminalMerchId
                    + " configured=" + configuredMerchId);
            return true;
        }
        if (!terminalMerchId.equals(configuredMerchId)) {
            XLog.w(TAG + " checkMerchIdMatch 门店信息不匹配. terminal=" + terminalMerchId
                    + " configured=" + configuredMerchId);
            notifyError(null, I18nUtils.getString(R.string.men_dian_xin_xi_bu_pi_pei)
                    + " (configured=" + configuredMerchId + ", terminal=" + terminalMerchId + ")");
            return false;
        }
        return true;
    }

    // ============================================================
    //  请求 / 工具
    // ============================================================

    private void sendAllinPayRequest(String url, HttpParams params, int readTimeOutSeconds, HttpCallback callback) {
        // Each request sets offlineRequest, the per-call read timeout and logging, and is then
        // sent asynchronously as a POST.
        params.offlineRequest = true;
        params.readTimeOut = readTimeOutSeconds;
        params.showLog = true;
        // 请求报文不携带语言与国家字段
        params.remove("language");
        params.remove("country");
        HttpManager.getInstance().reqAsync(url, HttpMethod.POST, null, params, callback);
    }

    private HttpParams buildBaseParams(String businessId) {
        HttpParams params = new HttpParams();
        // Every request starts with only BUSINESS_ID, and callers add the remaining fields.
        params.put("BUSINESS_ID", businessId);
        return params;
    }

    /**
     * 详细收款类型 → BUSINESS_ID，未识别的类型原样返回
     */
    private String toBusinessId(String thirdPayType) {
        // Null becomes "" and the type is trimmed before matching; for example, an unknown " X "
        // returns "X".
        String type = thirdPayType == null ? "" : thirdPayType.trim();
        if (AllinPayConfigModel.CHANNEL_PSCD.equals(type)) {
            return AllinPayConfigModel.BUSI_SALE_BANK;
        } else if (AllinPayConfigModel.CHANNEL_PQSCAN.equals(type)) {
            return "100300002";
        } else if (AllinPayConfigModel.CHANNEL_PSCAN.equals(type)) {
            return "100300001";
        } else if (AllinPayConfigModel.CHANNEL_PSOCT.equals(type)) {
            return AllinPayConfigModel.BUSI_SALE_OCTOPUS;
        }
        return type;
    }

    private String buildAllinPayUrl() {
        // For example, a saved port of 0 gives port 8000, while a saved port of 9100 is used as it
        // is.
        int port = posSettingModel != null && posSettingModel.port > 0 ? posSettingModel.port : DEFAULT_PORT;
        return "http://" + getIpAddress() + ":" + port + "/trans";
    }

    private String buildAmount(long amountInMinor) {
        // Zero-padded to 12 digits under a fixed locale; for example, 1234 becomes "000000001234".
        return String.format(Locale.US, "%012d", amountInMinor);
    }

    /**
     * 交易请求流水号：yyyyMMddHHmmss(14) + 001~999(3)
     */
    private String buildTransTraceNo() {
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        // For example, the counter at 998 gives suffix 999, and at 999 it wraps to 1, giving
        // "001"; the 14-digit time comes first.
        int seq = TRACE_SEQ.updateAndGet(v -> v >= 999 ? 1 : v + 1);
        return time + String.format(Locale.US, "%03d", seq);
    }

    private boolean checkAllinPayConfig() {
        // Shared gate for pay, refund and detail: a missing or invalid config reports the channel
        // name followed by the wei_pei_zhi_zhi_fu_can_shu string.
        if (null == allinPayConfigModel || !allinPayConfigModel.isValid()) {
            notifyError(null, getType().name + I18nUtils.getString(R.string.wei_pei_zhi_zhi_fu_can_shu));
            return false;
        }
        return true;
    }

    private void notifyRespError(String rejCode, String rejCodeCn) {
        // The error text is "[code] " followed by REJCODE_CN, or by the ding_dan_zhi_fu_shi_bai
        // string when REJCODE_CN is empty; the code itself is passed as the error code.
        notifyError(rejCode, "[" + rejCode + "] "
                + (TextUtils.isEmpty(rejCodeCn) ? I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai) : rejCodeCn));
    }
}
