/*
 * Looks up a customer's point balance by mobile number or scanned code, registers a non-member
 * with an SMS code if needed, and reports the point deduction chosen for an order. setOrderPayAmt
 * seeds the order data, show() routes scanner results into the input field and presses verify, and
 * verifyPoint queries through DataManager, fills pointModel and reveals the confirm area.
 * confirmPoint or cancelPoint then settles usePointList, and dismiss hands pointModel and
 * usePointList to OnPayPointListener. pointModel and usePointList are shared by the network
 * callbacks, the button handlers and dismiss, so each step reads what the previous one left there.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.UnicomPointModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SmsButton;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class PayPointDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "PayPointDialog";
    TextView memberNameTv, memberIdTv, pointWillExpireTv, pointOrderTv, pointTotalTv, pointAmtTv;
    EditText mobileEt;
    CheckBox pointCheckBox;
    Button cancelBtn, confirmBtn, queryCancelBtn, verifyBtn;
    TextView titleTv;
    //门店交易流水号/订单号
    private long orderNo;
    /**
     * Sent as the order number of each point query, while orderNo itself only appears in the
     * cancel log line.
     */
    private String thirdOrderNo;
    //下单总额
    private long payAmt;
    View confirmLayout, regLayout;
    SmsButton regSendSmsBtn;
    EditText regSmsEt, regMobileEt;
    Context context;

    /**
     * Set to null by queryCancelBtn so that dismiss reports nothing when the lookup is abandoned.
     */
    private OnPayPointListener onPayPointListener;
    /**
     * Null until the first verifyPoint and rebuilt by every query; cancelPoint and the confirm
     * branch read it without a null check.
     */
    UnicomPointModel pointModel;

    public PayPointDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Passed unchanged to the point query and the point cancel requests; stays empty unless
     * setSrcPayType is called.
     */
    private String srcPayType = "";

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    protected PayPointDialog(Context context,
                             boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }

    public PayPointDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirm and registration sections start hidden, so only the lookup input shows until
        // a query succeeds or registration is needed.
        setContentView(R.layout.dialog_pay_point_layout);
        titleTv = findViewById(R.id.titleTv);
        memberNameTv = findViewById(R.id.memberNameTv);
        memberIdTv = findViewById(R.id.memberIdTv);
        pointWillExpireTv = findViewById(R.id.pointWillExpireTv);
        pointOrderTv = findViewById(R.id.pointOrderTv);
        pointTotalTv = findViewById(R.id.pointTotalTv);
        pointAmtTv = findViewById(R.id.pointAmtTv);
        mobileEt = findViewById(R.id.mobileEt);
        pointCheckBox = findViewById(R.id.pointCheckBox);
        queryCancelBtn = findViewById(R.id.queryCancelBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setVisibility(View.GONE);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        verifyBtn = findViewById(R.id.verifyBtn);
        verifyBtn.setOnClickListener(this);
        queryCancelBtn.setOnClickListener(this);
        findViewById(R.id.mobileDelBtn).setOnClickListener(this);
        regLayout = findViewById(R.id.regLayout);
        regLayout.setVisibility(View.GONE);
        regSendSmsBtn = findViewById(R.id.regSendSmsBtn);
        regSmsEt = findViewById(R.id.regSmsEt);
        regMobileEt = findViewById(R.id.regMobileEt);
        findViewById(R.id.regCancelBtn).setOnClickListener(this);
        findViewById(R.id.regConfirmBtn).setOnClickListener(this);
        // Unchecking hides the confirm button, which leaves cancel as the way to close once points
        // have been deducted.
        pointCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                confirmBtn.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The scanner manager sees each key first; keys it consumes never reach the dialog's own
        // handling.
        if (InputScannerManager.getInstance().dialogKeyCode(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Points already used on the order are appended to usePointList, where they stay until the
     * next verifyPoint clears the list.
     */
    public void setOrderPayAmt(long orderNo, String thirdOrderNo, long payAmt, List<DiscountItemModel> ordUsePointList) {
        this.orderNo = orderNo;
        this.thirdOrderNo = thirdOrderNo;
        this.payAmt = payAmt;
        if (ordUsePointList != null && !ordUsePointList.isEmpty()) {
            usePointList.addAll(ordUsePointList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                cancelPoint();
                break;
            case R.id.confirmBtn:
                // A deduction below 1 fen means nothing is applied, so the list is emptied before
                // confirmPoint runs.
                if (pointModel.orderKAmt < 1) {
                    usePointList.clear();
                }
                confirmPoint();
                break;
            case R.id.verifyBtn:
                String mobile = mobileEt.getText().toString();
                if (!StringHelp.isVerityPhone(mobile)) {
                    return;
                }
                // An 11-digit input starting with "1" is looked up as a mobile number. Any other
                // input that passes isVerityPhone is sent as a barcode. For example, "13812345678"
                // goes the mobile path and "8613812345678" the barcode path.
                verifyPoint(mobile.startsWith("1") && mobile.length() == 11);
                break;
            case R.id.queryCancelBtn:
                // The listener is dropped first so the dismiss below skips onPayPointDone.
                onPayPointListener = null;
                dismiss();
                break;
            case R.id.mobileDelBtn:
                mobileEt.setText("");
                break;
            case R.id.regCancelBtn:
                showRegLayout(false);
                break;
            case R.id.regConfirmBtn:
                regPointUser();
                break;

        }
    }

    /**
     * Switches the title between the registration and deduction texts along with the registration
     * section.
     */
    private void showRegLayout(boolean isShow) {
        if (isShow) {
            titleTv.setText(I18nUtils.getString(R.string.yong_hu_zhu_ce));
            regLayout.setVisibility(View.VISIBLE);
        } else {
            titleTv.setText(I18nUtils.getString(R.string.zzhi_di_kou));
            regLayout.setVisibility(View.GONE);
        }
    }

    private void reQuery() {
        // Makes the dialog closable again and reopens an empty, editable input for a new lookup.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        queryCancelBtn.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.GONE);
        mobileEt.setText("");
        mobileEt.setEnabled(true);
    }

    private void verifyPoint(boolean isMobile) {
        // A fresh model per query drops values from an earlier query, including any SMS code set
        // during registration.
        pointModel = new UnicomPointModel();
        pointModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        pointModel.orderNo = thirdOrderNo;
        pointModel.orderPrice = payAmt;
        if (isMobile) {
            pointModel.mobile = mobileEt.getText().toString();
            pointModel.barcode = "";
        } else {
            pointModel.mobile = "";
            pointModel.barcode = mobileEt.getText().toString();
        }

        // The list is cleared and the confirm area hidden before the request, so a failed query
        // leaves no earlier deduction behind.
        usePointList.clear();
        confirmLayout.setVisibility(View.GONE);
        queryCancelBtn.setVisibility(View.VISIBLE);
        DataManager.getInstance().unicomPointQuery(srcPayType, pointModel, ShopCartManager.getInstance().getProductList(),
                new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            // isMem "0" means no member was found. Barcode lookups cannot register
                            // and only toast, while mobile lookups open the registration form.
                            if ("0".equals(pointModel.isMem)) {
                                if (TextUtils.isEmpty(pointModel.mobile)) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.fei_shou_ji_hao_wu_fa_zhu_ce_i));
                                    return;
                                }
                                showRegisterDialog();
                                return;
                            }
                            showPointInfo();
                            pointCheckBox.setChecked(true);
                            queryCancelBtn.setVisibility(View.GONE);
                            confirmLayout.setVisibility(View.VISIBLE);
                            confirmBtn.setVisibility(View.VISIBLE);
                            //使用积分才能取消
                            if (pointModel.orderKAmt > 0) {
                                // With a real deduction the dialog can't be closed by back or an
                                // outside touch, so it must end through confirm or cancel.
                                pointCheckBox.setVisibility(View.VISIBLE);
                                setCanceledOnTouchOutside(false);
                                setCancelable(false);
                            } else {
                                pointCheckBox.setVisibility(View.GONE);
                            }
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });


    }

    private void showRegisterDialog() {
        showRegLayout(true);
        regMobileEt.setText(pointModel.mobile);
        regSendSmsBtn.setMobile(pointModel.mobile);
        regSmsEt.setText("");
    }

    /**
     * An empty SMS code toasts the field's hint. On success, verifyPoint(true) repeats the lookup
     * with the same mobile. The progress dialog opened here is closed in this method only on
     * failure.
     */
    private void regPointUser() {
        String smsCode = regSmsEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            AppInfoUtils.toast(regSmsEt.getHint().toString());
            return;
        }
        pointModel.smsCode = smsCode;
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().unicomPointRegister(pointModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    showRegLayout(false);
                    verifyPoint(true);
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }

    /**
     * orderKAmt is in fen and formatted as money; the other values are shown as plain numbers.
     */
    private void showPointInfo() {
        memberNameTv.setText(pointModel.memName);
        memberIdTv.setText(pointModel.memId);
        pointTotalTv.setText(pointModel.kvalue + "");
        pointWillExpireTv.setText(pointModel.fastfk + "");
        pointOrderTv.setText(pointModel.orderKVal + "");
        pointAmtTv.setText(StringHelp.formatSymbolMoneyFen(pointModel.orderKAmt));
    }

    List<DiscountItemModel> usePointList = new ArrayList<>();

    /**
     * A positive deduction adds one entry of cashierDiscountType 4 whose amount, face value and
     * actual receipts all equal orderKAmt. For example, orderKAmt 500 yields an entry worth 500
     * fen. Because verifyPoint cleared the list, this is normally its only entry.
     */
    private void confirmPoint() {
        if (pointModel.orderKAmt > 0) {
            DiscountItemModel model = new DiscountItemModel(0L, I18nUtils.getString(R.string.zzhi_di_kou), "", pointModel.orderKAmt, 1);
            model.cashierDiscountType = 4;
            model.setFaceValue(pointModel.orderKAmt);
            model.setActualReceipts(pointModel.orderKAmt);
            usePointList.add(model);
        } else {
            usePointList.clear();
        }
        dismiss();
    }

    private void cancelPoint() {
        XLog.d("PayPointDialog orderNo=" + orderNo + " thirdOrderNo=" + thirdOrderNo);
        // With an order price below 1 fen there is nothing to reverse, so the server cancel is
        // skipped.
        if (pointModel.orderPrice < 1) {
            usePointList.clear();
            dismiss();
            return;
        }
        // After the user confirms, unicomPointCancel runs. The list is cleared and the dialog
        // closed only on success; on failure the message is toasted and the dialog stays open.
        DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                I18nUtils.getString(R.string.shi_fou_qu_xiao_shi_yong_zzhi_di_kou_j), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DataManager.getInstance().unicomPointCancel(srcPayType, pointModel, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {
                                AppInfoUtils.toast(httpStatus.msg);
                                if (httpStatus.success) {
                                    usePointList.clear();
                                    dismiss();
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void dismiss() {
        InputScannerManager.getInstance().resetScanListener();
        if (onPayPointListener != null && pointModel != null) {
            onPayPointListener.onPayPointDone(pointModel, usePointList);
        }
        regSendSmsBtn.release();
        KeyboardUtils.hideInput(mobileEt, getContext());
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {

        // A non-empty scan fills the input and clicks verify, so scans pass the same validation as
        // typed input.
        InputScannerManager.getInstance().setOnScannerListener(true, new OnScannerListener() {
            @Override
            public void onScannerResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    mobileEt.setText(result);
                    verifyBtn.callOnClick();
                }
            }
        });
        super.show();
    }

    public void setOnPayPointListener(OnPayPointListener onPayPointListener) {
        this.onPayPointListener = onPayPointListener;
    }

    public interface OnPayPointListener {

        public void onPayPointDone(UnicomPointModel pointModel, List<DiscountItemModel> usePointList);
    }
}
