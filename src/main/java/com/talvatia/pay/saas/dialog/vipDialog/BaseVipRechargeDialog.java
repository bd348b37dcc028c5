package com.talvatia.pay.saas.dialog.vipDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.ScanQrcodeDialog;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.vipModels.PresentationVipRechargeModel;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * What member purchases at the till share (balance recharge, level purchase): the member, the pay
 * buttons (payTypeRw: cash, scan pay and the shop's other manual pay types), the request and its
 * answer. A tap on a pay button chooses it and confirms (confirmAction builds params and the print
 * model T, then pays: rechargeOrBuyAction, or for scan pay toScanCode first reads the customer's
 * code, or the customer pays the purchase's pay link shown on the customer display). A paid
 * purchase prints its ticket, tells the listener and closes; an answer lost on the way (time-out,
 * network) is checked with queryStatusAction.
 */
public abstract class BaseVipRechargeDialog<T> extends BaseDialog implements View.OnClickListener {
    private static final Random RANDOM = new Random();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Context mContext;
    protected MemberInfoModel memberInfoModel;
    protected VipRechargeOrPayListener rechargeOrPayListener;
    protected BaseVipChargeParams params;
    protected T printModel;
    /**
     * What the customer pays (fen).
     */
    protected long rechargeAmt;
    protected PayTypeModel currentPayTypeModel;
    protected final List<PayTypeModel> payTypeList = new ArrayList<>();
    protected RecyclerView payTypeRw;

    /**
     * The answer of the purchase request.
     */
    protected OnDataListener rehargeBuyCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            ActivityManager.getInstance().dismissDialog();
            if (status.success) {
                onPaySuccess(status.obj);
            } else if (status.isTimeOut() || status.isNetworkError()) {
                queryStatusAction(true);
            } else {
                AppInfoUtils.toast(status.msg);
            }
        }
    };

    /**
     * The answer of the status query: data.payState "00" is paid.
     */
    protected OnDataListener queryStatusCallBack = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            ActivityManager.getInstance().dismissDialog();
            if (status.success && isPaid(status.obj)) {
                onPaySuccess(status.obj);
            } else {
                AppInfoUtils.toast(status.success ? I18nUtils.getString(R.string.zhi_fu_jie_guo_wei_que_ren) : status.msg);
            }
        }
    };

    public BaseVipRechargeDialog(Context context, int themeResId, MemberInfoModel model, VipRechargeOrPayListener rechargeOrPayListener) {
        super(context, themeResId);
        this.mContext = context;
        this.memberInfoModel = model;
        this.rechargeOrPayListener = rechargeOrPayListener;
    }

    /**
     * Finds the shared views; subclasses call it after setting their layout.
     */
    public void initView() {
        payTypeRw = findViewById(R.id.payTypeRw);
        payTypeList.clear();
        payTypeList.addAll(chargePayTypes(DataManager.getInstance().getPayTypeList(false, false, false),
                DataManager.getInstance().getCashPayModel()));
        if (payTypeRw != null) {
            RecyclerViewUitl.setHorizontal(payTypeRw);
            payTypeRw.setAdapter(new PayTypeButtonAdapter());
        }
    }

    /**
     * The pay types a member purchase takes: cash first, then the scan, card-terminal and manual
     * types of the shop (no balance, credit, coupons, free or meal-assist pay).
     */
    public static List<PayTypeModel> chargePayTypes(List<PayTypeModel> shopTypes, PayTypeModel cash) {
        List<PayTypeModel> list = new ArrayList<>();
        list.add(cash);
        if (shopTypes != null) {
            for (PayTypeModel model : shopTypes) {
                if (model.isCashPay() || model.isFreePayType() || model.isMealAssistPay() || model.isBalance()
                        || model.isCreditPay() || model.hasDiscount()) {
                    continue;
                }
                list.add(model);
            }
        }
        return list;
    }

    /**
     * What kind of order this is, at the front of its order numbers.
     */
    protected abstract String getOrderFlag();

    /**
     * Loads what the dialog offers.
     */
    protected abstract void query();

    /**
     * Prints the ticket of the paid purchase (obj: the answer's data).
     */
    protected abstract void printTicket(Object obj);

    /**
     * Makes a fresh print model for a confirm.
     */
    public abstract void createPrintModel();

    @Override
    public void show() {
        super.show();
        query();
    }

    /**
     * Checks a pay type was chosen and starts a fresh print model; false stops the confirm.
     */
    protected boolean confirmAction() {
        if (currentPayTypeModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_fu_kuan_fang_shi));
            return false;
        }
        createPrintModel();
        return true;
    }

    /**
     * Sends the purchase; subclasses send their request after this with rehargeBuyCallBack.
     */
    protected void rechargeOrBuyAction() {
        if (params != null) {
            params.resetThirdPayInfo();
            params.setPayTypeModel(currentPayTypeModel);
        }
        XLog.d(getClass().getSimpleName() + " pay " + getOrderFlag() + " amt=" + rechargeAmt);
    }

    /**
     * Asks whether the purchase went through; subclasses send their query after this with
     * queryStatusCallBack. auto: after a lost answer rather than by the cashier.
     */
    protected void queryStatusAction(boolean auto) {
        ActivityManager.getInstance().showDialog();
    }

    /**
     * A new order number: the order flag, the time and 4 random digits.
     */
    protected String generateOrderNo() {
        return orderNo(getOrderFlag(), System.currentTimeMillis(), RANDOM.nextInt(10000));
    }

    public static String orderNo(String flag, long time, int random) {
        return flag + time + String.format(Locale.ENGLISH, "%04d", Math.abs(random) % 10000);
    }

    /**
     * The status answer says paid: payState "00".
     */
    public static boolean isPaid(Object data) {
        try {
            JSONObject json = data instanceof JSONObject ? (JSONObject) data : new JSONObject(String.valueOf(data));
            return "00".equals(json.optString("payState"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scan pay: the customer's pay code for payAmt is read, then the purchase is sent with it. Where the customer
     * display shows the shop's pay code, it shows this purchase's pay link (main scan) meanwhile, which the customer
     * may scan and pay instead; it goes when the scan dialog closes.
     */
    protected void toScanCode(CreateUrlForMainScanRechargeParams scanParams, long payAmt) {
        Activity activity = AppInfoUtils.unwrap(mContext);
        if (activity == null) {
            activity = ActivityManager.getInstance().getCurrentActivity();
        }
        ScanQrcodeDialog scanDialog = new ScanQrcodeDialog(activity, payAmt, currentPayTypeModel.getPayName(), new ScanQrcodeDialog.ScanQrcodeListener() {
            @Override
            public void callback(String scanCode, ScanQrcodeDialog dialog) {
                dialog.dismiss();
                params.barCode = scanCode;
                params.isUseMainScan = false;
                params.mainScanOrderNo = scanParams.orderNo;
                rechargeOrBuyAction();
            }

            @Override
            public void onScanDialogDismiss() {
                EventBusHelp.post(new BaseMessage(MessageType.PRESENTATION_VIP_CHARGE_HIDE));
            }
        });
        scanDialog.show();
        if (FyScreenManager.getInstance().isSecondScreenShowing() && SSAppConfig.getGeneralConfig().isShowSuctionCode()) {
            toMainScan(scanParams, payAmt, scanDialog);
        }
    }

    /**
     * Main scan: the cloud's pay link of the purchase shown on the customer display with the member, amount and
     * order number; the cloud does the purchase when the customer pays the link, which the till asks every 2 s.
     */
    private void toMainScan(CreateUrlForMainScanRechargeParams scanParams, long payAmt, ScanQrcodeDialog scanDialog) {
        DataManager.getInstance().createUrlForMainScanRecharge(scanParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                } else if (scanDialog.isShowing()) {
                    params.isUseMainScan = true;
                    params.mainScanOrderNo = scanParams.orderNo;
                    PresentationVipRechargeModel model = new PresentationVipRechargeModel(memberInfoModel);
                    model.scanUrl = String.valueOf(status.obj);
                    model.rechargeOrderNo = scanParams.orderNo;
                    model.rechargeAmt = StringHelp.formatSymbolMoneyFen(payAmt);
                    EventBusHelp.post(new ModelMessage<>(MessageType.PRESENTATION_VIP_CHARGE, model));
                    queryMainScan(scanParams.orderNo, scanDialog);
                }
            }
        });
    }

    private void queryMainScan(String orderNo, ScanQrcodeDialog scanDialog) {
        DataManager.getInstance().queryMainScanRecharge(orderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!scanDialog.isShowing()) {
                    return;
                }
                if (status.success && isPaid(status.obj)) {
                    scanDialog.dismiss();
                    onPaySuccess(status.obj);
                } else {
                    MAIN_HANDLER.postDelayed(() -> queryMainScan(orderNo, scanDialog), 2000);
                }
            }
        });
    }

    protected void onPaySuccess(Object obj) {
        try {
            printTicket(obj);
        } catch (Exception e) {
            XLog.e(getClass().getSimpleName() + " print failed", e);
        }
        AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        if (rechargeOrPayListener != null) {
            rechargeOrPayListener.paySuccess();
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof PayTypeModel) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            currentPayTypeModel = (PayTypeModel) v.getTag();
            confirmAction();
        }
    }

    private class PayTypeButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Button button = new Button(parent.getContext());
            button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setOnClickListener(BaseVipRechargeDialog.this);
            return new RecyclerView.ViewHolder(button) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PayTypeModel model = payTypeList.get(position);
            ((Button) holder.itemView).setText(model.getPayName());
            holder.itemView.setTag(model);
        }

        @Override
        public int getItemCount() {
            return payTypeList.size();
        }
    }

    /**
     * The purchase was paid.
     */
    public interface VipRechargeOrPayListener {
        void paySuccess();
    }
}
