/*
 * Builds the merchant map used to install the Zoloz face-payment SDK, asks the server for a zimId
 * and client data from the SDK's meta info, and submits the face token for a charge. Each server
 * call is asynchronous and reports through a callback interface declared here. Merchant and
 * terminal ids are read from LoginCtrl's current user, so a user must be logged in before any
 * method runs.
 */
package com.talvatia.pay.saas.presenter;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.model.AlipaySimileInitRes;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.params.SmileInitParams;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AlipaySmileModel {

    private static final String TAG = "AlipaySmileModel";


    /**
     * Only merchantId and deviceNum change from call to call; both come from the logged-in user,
     * and the terminal id becomes text by appending it to an empty string. The other entries are
     * literals, several of them empty.
     */
    public Map<String, String> buildMerchantInfo() {
        //商家品牌代码
        String brandCode = "TEST";
        //shopID
        String shopId = "";
        //纬度，经度
        String geo = "0.000000,0.000000";
        //商家wifiMac地址
        String wifiMac = "";
        String wifiName = "";
        String deviceMac = "CC:B8:A8:0F:63:3C";

        Map<String, String> info = new HashMap<String, String>();
        info.put("merchantId", LoginCtrl.getInstance().getUserModel().getMchntCd());
        info.put("deviceNum", LoginCtrl.getInstance().getUserModel().getTermId() + "");
        info.put("merchantKey", "");
        info.put("brandCode", brandCode);
        info.put("areaCode", shopId);
        info.put("geo", geo);
        info.put("wifiMac", wifiMac);
        info.put("wifiName", wifiName);
        info.put("deviceMac", deviceMac);
        return info;
    }


    public void getInitClientData(String zimetainfo, RequestCallback requestCallback) {
        SmileInitParams params=new SmileInitParams();
        params.mchnt_cd=LoginCtrl.getInstance().getUserModel().getMchntCd();
        params.fy_term_id=""+LoginCtrl.getInstance().getUserModel().getTermId();
        SmileInitParams.BizContentBean bizContent=new SmileInitParams.BizContentBean();
        bizContent.zimmetainfo=zimetainfo;
        params.bizContent=bizContent;
        // Runs after mchnt_cd, fy_term_id and bizContent are assigned, so keep any new request
        // field above this call.
        params.calMd5Sign();
        DataManager.getInstance().smileInit(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    // The reply object is turned into text and parsed as JSON into
                    // AlipaySimileInitRes.
                    AlipaySimileInitRes pojo=new Gson().fromJson(status.obj.toString(), AlipaySimileInitRes.class);
                    // A missing body or a missing zimId or client data is reported as a failure:
                    // an empty zimId and the server message. Because of the "" + prefix, a null
                    // msg arrives as the text "null".
                    if (pojo == null || pojo.zimId == null || pojo.zimInitClientData == null) {
                        requestCallback.onRequestResult("", ""+status.msg);
                    } else {
                        requestCallback.onRequestResult(""+pojo.zimId, ""+pojo.zimInitClientData);
                    }
                }else{
                    requestCallback.onRequestResult("", ""+status.msg);
                }
            }
        });
    }

    /**
     * 发起刷脸支付扣款
     */
    public void startChargeback(OrderModel orderModel,long partPayAmt, String ftoken, AlipayModelCallBack alipayModelCallBack) {

        // A successful reply reaches onPayResult, with or without a result. A failure passes the
        // server message to onFail.
        OrderPayManager.saasPayOrderWithSmile(orderModel,partPayAmt,ftoken, new OnDataListener<CustomerModel>() {
            @Override
            public void callBack(HttpStatus<CustomerModel> status) {

                if (status.success) {
                    alipayModelCallBack.onPayResult(status.obj);
                }else{
                    alipayModelCallBack.onFail(""+status.msg);
                }

            }
        });

    }


    /**
     * getInitClientData only ever calls onRequestResult; onRequestStart is not called from this
     * class.
     */
    public interface RequestCallback {
        void onRequestStart();

        /**
         * zimId is empty when the request failed. In that case zimInitClientData carries the
         * error message instead.
         */
        void onRequestResult(String zimId, String zimInitClientData);
    }

    public interface AlipayModelCallBack {
        void onFail(String msg);

        void onPayResult(Object data);
    }
}
