/*
 * Runs one face-payment attempt as a chain of asynchronous steps: init installs the SDK with
 * merchant info, and startFaceService asks the SDK for meta info. The model then turns that meta
 * info into a zimId and client data, execute runs face verification with them, and a returned
 * ftoken goes back to the model for the charge. Each stage reports to the AlipaySmileCallBack
 * given to startFaceService, and this class receives the charge result itself as the model's
 * AlipayModelCallBack. init must come before startFaceService. close drops the callback so that
 * late SDK or server replies stop the chain, while destory unregisters and uninstalls the SDK.
 */
package com.talvatia.pay.saas.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.zoloz.smile2pay.service.Zoloz;
import com.alipay.zoloz.smile2pay.service.ZolozCallback;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipaySmilePresenter implements AlipaySmileModel.AlipayModelCallBack{

    private static final String TAG = "AlipaySmilePresenter";
    AlipaySmileModel model;
    private Zoloz zoloz;
    Context context;
    String mZimId;
    String mZimInitClientData;
    public static final String KEY_INIT_RESP_NAME = "zim.init.resp";
    public static final String KEY_IPHONE_NUMBER = "phone_number";
    /**
     * SDK codes are compared with this value ignoring case; any other code counts as a failure.
     */
    public static final String RESPONSE_SUCCESS = "1000";
    private String phoneNumber;
    private static final boolean IS_DEBUG = false;

    /**
     * Being static final, the text is resolved once when the class is first initialised and stays
     * in that language afterwards.
     */
    static final String TXT_OTHER = I18nUtils.getString(R.string.bao_qian_wei_zhi_fu_cheng_gong_dqing_zhong_xin_zhi_fu);

    OrderModel orderModel;
    //部分支付金额
    long partPayAmt;

    AlipaySmileCallBack alipaySmileCallBack;

    /**
     * Starts empty, so startFaceService returns false until init has replaced it with the model's
     * map.
     */
    Map<String, String> merchantInfo = new HashMap<>();

    public AlipaySmilePresenter(Context context, AlipaySmileModel model) {
        XLog.i(TAG + " AlipaySmilePresenter()");
        this.context = context;
        this.zoloz = Zoloz.getInstance(context);
        this.model = model;
    }

    /**
     * 初始化
     */
    public void init(OrderModel orderModel,long partPayAmt) {
        XLog.i(TAG + " init orderModel：" + orderModel);
        this.orderModel = orderModel;
        this.partPayAmt=partPayAmt;
        //商户信息
        merchantInfo = model.buildMerchantInfo();
        //初始化 Zoloz 服务
        zoloz.zolozInstall(merchantInfo);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * A null response ends the flow here without calling alipaySmileCallBack, so the UI gets no
     * result.
     */
    private void GetMetaInfo() {
        zoloz.zolozGetMetaInfo(merchantInfo, new ZolozCallback() {
            @Override
            public void response(Map data) {
                if (data == null) {
                    XLog.e(TAG + " zolozGetMetaInfo response is null");
                    return;
                }
                String code = (String) data.get("code");
                String metainfo = (String) data.get("metainfo");
                XLog.e(TAG + " zolozGetMetaInfo response is " + code);

                // After close() the callback is null, so a late reply stops here and no server
                // request is made.
                if (alipaySmileCallBack == null) {
                    return;
                }
                // Fails unless the code is "1000" and metainfo has text; onFail then receives the
                // SDK code and the metainfo value in the message slot.
                if (!RESPONSE_SUCCESS.equalsIgnoreCase(code) || metainfo == null || TextUtils.isEmpty(metainfo)) {
                    alipaySmileCallBack.onFail(code, metainfo);
                    return;
                }
                XLog.i(TAG + " metainfo is:" + metainfo);
                alipaySmileCallBack.onGetMetaInfo(metainfo);
                // 从服务器获取 zimID
                model.getInitClientData(metainfo, requestCallback);
            }
        });
    }

    public interface CaremaCheckCallback {
        public void onCheckResult(boolean isCheckSuccess);
    }

    /**
     * Probes the device with the same meta-info call but leaves alipaySmileCallBack and the server
     * untouched. It reports true only for code "1000" with non-empty metainfo; a null response,
     * another code or an exception while reading the map (such as a non-string value) reports
     * false. It uses merchantInfo as it stands, which is the empty map before init.
     */
    public void checkIsHaveAliCarema(CaremaCheckCallback caremaCheckCallback) {
        zoloz.zolozGetMetaInfo(merchantInfo, new ZolozCallback() {
            @Override
            public void response(Map data) {
                if (data == null) {
                    XLog.e(TAG + " zolozGetMetaInfo response is null");
                    if(caremaCheckCallback != null){
                        caremaCheckCallback.onCheckResult(false);
                    }
                    return;
                }

                try {
                    String code = (String) data.get("code");
                    String metainfo = (String) data.get("metainfo");
                    XLog.e(TAG + " zolozGetMetaInfo response is " + code);

                    if (RESPONSE_SUCCESS.equalsIgnoreCase(code) && metainfo != null && !TextUtils.isEmpty(metainfo)) {
                        if(caremaCheckCallback != null){
                            caremaCheckCallback.onCheckResult(true);
                        }
                    }else{
                        if(caremaCheckCallback != null){
                            caremaCheckCallback.onCheckResult(false);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(caremaCheckCallback != null){
                        caremaCheckCallback.onCheckResult(false);
                    }
                }

            }
        });


    }
    /**
     * 开始刷脸
     * @param alipaySmileCallBack
     */
    public boolean startFaceService(AlipaySmileCallBack alipaySmileCallBack) {
        XLog.i(TAG + " startFaceService()");
        // Returns false when init has not run; the callback is stored before GetMetaInfo so that
        // asynchronous replies can reach it.
        if (merchantInfo == null || merchantInfo.isEmpty()) {
            return false;
        }
        this.alipaySmileCallBack = alipaySmileCallBack;
        GetMetaInfo();
        return true;
    }

    /**
     * 刷脸，用户可以看到摄像头的图像，按照指示活体刷脸，或者直接输入密码，成功后回调
     * @param zimId
     * @param zimInitClientData
     */
    private void execute(String zimId, String zimInitClientData) {
        XLog.i(TAG + " execute()");
        // Reached only from requestCallback after its null check, so alipaySmileCallBack is set
        // here unless close ran in between.
        alipaySmileCallBack.onStartFaceService();
        Map data = new HashMap();
        data.put(KEY_INIT_RESP_NAME, zimInitClientData);
        // The phone number is optional and is added only when setPhoneNumber gave it text.
        if (!TextUtils.isEmpty(phoneNumber)) {
            data.put(KEY_IPHONE_NUMBER, phoneNumber);
        }
        // With a secondary display present, the cart is hidden there first and the SDK is given
        // smile mode "1".
        if(FyScreenManager.getInstance().getSecondDisplay() != null) {
            FyScreenManager.getInstance().hideCartShop();
            // 存在副屏时设置刷脸模式
            data.put("smile_mode", "1");
        }

        zoloz.zolozVerify(zimId, data, new ZolozCallback() {
            @Override
            public void response(Map data) {
                if (data == null) {
                    XLog.e(TAG + " zolozVerify response is null");
                    return;
                }
                final String code = (String) data.get("code");
                final String ftoken = (String) data.get("ftoken");
                String subCode = (String) data.get("subCode");
                String msg = (String) data.get("msg");

                XLog.e(TAG + " zolozVerify , code：" + code + " subcode：" + subCode + " msg：" + msg + " ftoken：" + ftoken);
                if (alipaySmileCallBack == null) {
                    return;
                }

                // Needs both code "1000" and a non-null ftoken. onFaceSuccess only marks
                // verification; the payment outcome comes later through onPayResult or onFail
                // below.
                if (RESPONSE_SUCCESS.equalsIgnoreCase(code) && ftoken != null) {
                    //初步成功
                    alipaySmileCallBack.onFaceSuccess(code, msg);
                    //上传 ftoken 到服务端扣款
                    model.startChargeback(orderModel,partPayAmt, ftoken, AlipaySmilePresenter.this);

                } else {
                    //失败,展示
                    alipaySmileCallBack.onFail(code, msg);
                }
            }
        });
    }

    /**
     * Receives the model's zimId reply; an empty zimId or empty client data means failure.
     */
    AlipaySmileModel.RequestCallback requestCallback = new AlipaySmileModel.RequestCallback() {
        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestResult(String zimId, String zimInitClientData) {
            XLog.e(TAG + " onRequestResult=====" + zimId);
            if (alipaySmileCallBack == null) {
                return;
            }
            // Example: zimId "" with message "timeout" gives onFail("", "timeout"); when both are
            // empty, the generic code "-1001" and TXT_OTHER are used instead.
            if (TextUtils.isEmpty(zimId) || TextUtils.isEmpty(zimInitClientData)) {
                if(TextUtils.isEmpty(zimInitClientData)) {
                    alipaySmileCallBack.onFail("-1001",TXT_OTHER);
                    return;
                } else {
                    alipaySmileCallBack.onFail(zimId,zimInitClientData);
                    return;
                }
            }

            // Kept in fields, then passed straight to execute to start verification.
            mZimId = zimId;
            mZimInitClientData = zimInitClientData;
            alipaySmileCallBack.onGetZimIdSuccess(zimId);
            execute(mZimId, mZimInitClientData);
        }
    };


    @Override
    public void onPayResult(Object data) {
        // Any successful server reply counts as paid with code "0000"; the returned data is not
        // inspected.
        String msg = I18nUtils.getString(R.string.zhi_fu_cheng_gong);
        XLog.i(TAG + " onPayResult()-支付成功  " + msg);
        if (alipaySmileCallBack != null) {
            alipaySmileCallBack.onSuccess("0000",msg);
        }
    }

    @Override
    public void onFail(String msg) {
        XLog.i(TAG + " onFail()-支付异常" + msg);
        if (alipaySmileCallBack != null) {
            alipaySmileCallBack.onFail("-1",msg);
        }
    }

    /**
     * 释放资源
     */
    public void destory() {
        XLog.i(TAG + " destory()");
        // zolozInstall is called only in init, so init must run again before this presenter is
        // reused.
        zoloz.unregister(null);
        zoloz.zolozUninstall();
    }

    public void close() {
        XLog.i(TAG + " close()");
        // Leaves the SDK installed; later replies are ignored by the null checks in each step.
        this.alipaySmileCallBack = null;
    }


    public interface AlipaySmileCallBack {
        void onGetMetaInfo(String metaInfo);

        void onGetZimIdSuccess(String zimId);

        void onStartFaceService();

        void onFaceSuccess(String code, String msg);

        void onFail(String code, String msg);

        void onSuccess(String code, String msg);
    }


}
