/*
 * Registers a member and, for a gift card, binds the card number in a second request. submit reads
 * the form, sets submitting and shows the shared progress dialog. A successful registration goes
 * either to bindGiftCard or straight to complete. registeredMember keeps a member whose bind
 * failed, so the next confirm retries only the bind instead of registering again. Each failure
 * clears submitting, hides the progress and shows the server's message, so confirm can be pressed
 * again.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.RegsiterFMACustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.MemberRegistView;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Registers a new member (phone, name, sex, birthday). A gift card is a member account opened with
 * the card: after registering, the card number is bound to it as its physical card. The listener
 * then gets what to look the new member up by: the phone, or the gift card's number.
 */
public class RegsiterCustomerDialog extends BaseDialog implements View.OnClickListener {
    private final String phone;
    private final String cardNo;
    private final boolean isGiftCard;
    private final OnCustomerListener listener;
    private MemberRegistView memberRegistView;
    /**
     * Set from the first request until that request fails. A success closes the dialog, so it is
     * not cleared then.
     */
    private boolean submitting;
    /**
     * Set only for a gift card, once registration returned a MemberInfoModel.
     */
    private MemberInfoModel registeredMember;

    public RegsiterCustomerDialog(Activity activity, String phone, String cardNo, boolean isGiftCard, OnCustomerListener listener) {
        super(activity);
        this.phone = phone;
        this.cardNo = cardNo;
        this.isGiftCard = isGiftCard;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_regsit_new_member);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.customTitleTv)).setText(I18nUtils.getString(isGiftCard ? R.string.kai_tong_li_pin_ka : R.string.xin_zeng_hui_yuan));
        memberRegistView = findViewById(R.id.memberRegistView);
        memberRegistView.setData(phone, cardNo, isGiftCard);
        View cancelView = findViewById(R.id.cancelView);
        cancelView.findViewById(R.id.cancelBtn).setOnClickListener(this);
        cancelView.findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before any button is handled. submitting then guards
        // against a second request while one is out.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
        } else if (v.getId() == R.id.confirmBtn) {
            submit();
        }
    }

    private void submit() {
        final RegsiterFMACustomerParams params = memberRegistView.getRegisterParams();
        // A null from getRegisterParams stops here before anything is shown or sent.
        if (params == null || submitting) {
            return;
        }
        submitting = true;
        ActivityManager.getInstance().showDialog();
        if (registeredMember != null) {
            // Retry after a failed bind. The member already exists, so only the card is bound,
            // using the card number now in the form.
            bindGiftCard(registeredMember, memberRegistView.getCardNo());
            return;
        }
        DataManager.getInstance().regsiterFMACustomer(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    submitting = false;
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // A gift card whose response carries no MemberInfoModel is completed like an
                // ordinary member, by phone.
                if (isGiftCard && status.obj instanceof MemberInfoModel) {
                    registeredMember = (MemberInfoModel) status.obj;
                    bindGiftCard(registeredMember, memberRegistView.getCardNo());
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    // Looked up by the mobile the form sent, which may differ from the phone
                    // passed in.
                    complete(params.mobile, false);
                }
            }
        });
    }

    /**
     * The new member's physical card becomes the gift card.
     */
    private void bindGiftCard(MemberInfoModel member, final String giftCardNo) {
        UpdateMemberInfoParams params = new UpdateMemberInfoParams();
        params.openId = member.getOpenId();
        params.offlineCardNo = giftCardNo;
        // Only openId and offlineCardNo are set on the update; both extra arguments are null.
        DataManager.getInstance().applementMemInfo(params, null, null, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (!status.success) {
                    submitting = false;
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                complete(giftCardNo, true);
            }
        });
    }

    private void complete(String input, boolean giftCard) {
        // Closes before the listener runs. An empty lookup value closes without calling it.
        dismiss();
        if (listener != null && !TextUtils.isEmpty(input)) {
            listener.doCustomerComplete(input, giftCard);
        }
    }

    public interface OnCustomerListener {
        /**
         * The member was registered; input is what to look it up by (phone, or the gift card's
         * number when isGiftCard).
         */
        void doCustomerComplete(String input, boolean isGiftCard);
    }
}
