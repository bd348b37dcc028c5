/*
 * Shows the logged-in account from LoginCtrl's UserModel as labelled lines in six text views.
 * initView binds the views and fills them, and changeShow fills them again. The business-mode
 * button opens BusiModelDialog, and that dialog's callback redraws the page so a newly chosen mode
 * appears.
 */
package com.talvatia.pay.saas.fragment.config;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BusiModelDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Settings page "account details" (AppSettingActivity, L2_ZHXQ): the merchant, shop, cashier and
 * till the app is logged in with, the shop's business mode (changeable through BusiModelDialog)
 * and the app version.
 */
public class AccountSetFragment extends BaseFragment {
    private TextView mchntNameTv, shopNameTv, cashierTv, termIdTv, busiModelTv, versionTv;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_account_set;
    }

    @Override
    protected void initView() {
        mchntNameTv = findViewById(R.id.mchntNameTv);
        shopNameTv = findViewById(R.id.shopNameTv);
        cashierTv = findViewById(R.id.cashierTv);
        termIdTv = findViewById(R.id.termIdTv);
        busiModelTv = findViewById(R.id.busiModelTv);
        versionTv = findViewById(R.id.versionTv);
        // Only this button is wired up; onClick checks for its id and ignores any other view.
        findViewById(R.id.busiModelBtn).setOnClickListener(this);
        showAccount();
    }

    @Override
    public void changeShow() {
        super.changeShow();
        showAccount();
    }

    /**
     * Returns early when no user is logged in or when initView has not yet bound the views,
     * because mchntNameTv is null until then. A changeShow that arrives before the view exists
     * therefore does nothing.
     */
    private void showAccount() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null || mchntNameTv == null) {
            return;
        }
        mchntNameTv.setText(I18nUtils.getString(R.string.shang_hu_ming_cheng_b) + NullCheck.getString(userModel.getMchntName()));
        shopNameTv.setText(I18nUtils.getString(R.string.men_dian_ming_cheng_b) + NullCheck.getString(userModel.getShopName()));
        // The cashier line is the name followed by the id in parentheses. For example, name "A"
        // and id "7" give the label followed by "A(7)".
        cashierTv.setText(I18nUtils.getString(R.string.shou_yin_yuan_b) + NullCheck.getString(userModel.getCashierName())
                + "(" + NullCheck.getString(userModel.getCashierId()) + ")");
        termIdTv.setText(I18nUtils.getString(R.string.zhong_duan_hao_b) + NullCheck.getString(userModel.getTermId()));
        busiModelTv.setText(I18nUtils.getString(R.string.jing_ying_mo_shi_b) + busiModelName(userModel));
        versionTv.setText(I18nUtils.getString(R.string.ban_ben_hao_b) + AppInfoUtils.VERSION_NAME);
    }

    /** The name of the shop's business mode among those it may use (its code when not listed). */
    private static String busiModelName(UserModel userModel) {
        // Looks for the shop's mode code among its supported modes and returns the name of the
        // first entry whose type equals it. With no list, or no match, the raw code is shown
        // instead.
        String type = NullCheck.getString(userModel.getBusiModel());
        if (userModel.getSupportBusiModelList() != null) {
            for (BusiTypeModel model : userModel.getSupportBusiModelList()) {
                if (type.equals(model.getBusiModelType())) {
                    return NullCheck.getString(model.getBusiModelName());
                }
            }
        }
        return type;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.busiModelBtn) {
            BusiModelDialog dialog = new BusiModelDialog(getMainActivity());
            dialog.setCallback(new Callback<BusiTypeModel>() {
                @Override
                public void onCallback(boolean success, String msg, BusiTypeModel data) {
                    // Redraws whether or not the dialog reports success, since the user model may
                    // have changed either way.
                    showAccount();
                }
            });
            dialog.show();
        }
    }
}
