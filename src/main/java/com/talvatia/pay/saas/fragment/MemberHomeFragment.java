/*
 * Drives the member home page, whose actions all open dialogs. The gift-card button is shown only
 * when SettingConst.isRetailApp is set. onResume refreshes the displayed date, and onClick
 * dispatches the taps. Query opens member input and then member info. Add and gift card share a
 * permission check and a registration dialog. When that dialog completes with input,
 * loadCustomerInfos runs a quick lookup that ends in the member info dialog.
 */
package com.talvatia.pay.saas.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppViewUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.dialog.MemberRechargeListDialog;
import com.talvatia.pay.saas.dialog.RegsiterCustomerDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.NFCReadManager;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;

public class MemberHomeFragment extends BaseFragment implements View.OnClickListener {
    TextView dateTv;
    TextView chargeListTv;
    TextView timeCardBuyListTv;
    private Button giftCardBtn;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_member_home_layout;
    }

    @Override
    protected void initView() {

        dateTv = findViewById(R.id.dateTv);
        chargeListTv = findViewById(R.id.chargeListTv);
        timeCardBuyListTv = findViewById(R.id.timeCardBuyListTv);
        giftCardBtn = findViewById(R.id.giftCardBtn);
        // Visibility is set on every initView, so a non-retail build keeps the button GONE even
        // though its click listener is registered below.
        if (SettingConst.isRetailApp) {
            giftCardBtn.setVisibility(View.VISIBLE);
        } else {
            giftCardBtn.setVisibility(View.GONE);
        }
        AppViewUtils.textBottomLine(chargeListTv);
        chargeListTv.setOnClickListener(this);
        AppViewUtils.textBottomLine(timeCardBuyListTv);
        timeCardBuyListTv.setOnClickListener(this);

        chargeListTv.setVisibility(View.VISIBLE);
        timeCardBuyListTv.setVisibility(View.VISIBLE);

        findViewById(R.id.queryBtn).setOnClickListener(this);
        findViewById(R.id.addBtn).setOnClickListener(this);

        giftCardBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the date here, rather than in initView, keeps it current when the page is
        // resumed on a later day.
        dateTv.setText(DateFormatCacher.getYYYY_MM_dd().format(new Date()));

    }

    @Override
    public void onClick(View v) {
        // The base onClick runs before the fast double-click check, so it sees every tap,
        // including the ones ignored below.
        super.onClick(v);

        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.chargeListTv:
                // Both list links open the same dialog class and differ only in the numeric
                // argument, 5 here and 7 for the time-card list.
                MemberRechargeListDialog dialog = new MemberRechargeListDialog(null, 5, null);
                dialog.show();
                break;
            case R.id.timeCardBuyListTv:
                MemberRechargeListDialog timeCardDialog = new MemberRechargeListDialog(null, 7, null);
                timeCardDialog.show();
                break;
            case R.id.queryBtn:
                DialogUtils.showInputMember(getMainActivity(), false, 0L, new InputMemberDialog.OnInputMemberListener() {
                    @Override
                    public void onMemberInfo(MemberInfoModel memberInfoModel) {
                        new MemberInfoDialog(memberInfoModel).show(getMainActivity());
                    }
                });
                break;
            case R.id.addBtn:
            // Add and gift card share this branch. The gift-card flag passed to the registration
            // dialog is derived from the tapped view's id.
            case R.id.giftCardBtn:
                // Without permission, the branch returns after the toast and no dialog is created.
                if (!AppPermissionHelps.checkPermission("501301")) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wu_ci_quan_xian_i));
                    return;
                }
                DialogUtils.showRegistCustomerDialog(getMainActivity(), null, null, v.getId() == R.id.giftCardBtn, new RegsiterCustomerDialog.OnCustomerListener() {
                    @Override
                    public void doCustomerComplete(String input, boolean isGiftCard) {
                        // Empty input is ignored, so closing the registration dialog without
                        // entering anything triggers no lookup.
                        if (!TextUtils.isEmpty(input)) {
                            loadCustomerInfos(input, isGiftCard);
                        }
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Dismissing the registration dialog restores the scanner listener and
                        // releases NFC reading, whether or not a lookup followed.
                        InputScannerManager.getInstance().resetScanListener();
                        NFCReadManager.getInstance().release();
                    }
                });
                break;
        }
    }


    /**
     * Passes the registration input and the gift-card flag to the quick member lookup, and shows
     * the found member in a MemberInfoDialog.
     */
    private void loadCustomerInfos(String input, boolean isGiftCard) {
        DialogUtils.showQuickInputMember(getMainActivity(), false, 0L, input, isGiftCard, new InputMemberDialog.OnInputMemberListener() {
            @Override
            public void onMemberInfo(MemberInfoModel memberInfoModel) {
                new MemberInfoDialog(memberInfoModel).show(getMainActivity());
            }
        });


    }


}
