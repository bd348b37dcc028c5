/*
 * Warns that the device time or time zone is wrong and offers the system date settings. It shows
 * the error text, the local time at creation and the error code, and cannot be closed with back.
 * The settings button opens the system screen and leaves the warning up. Only
 * TimeZoneUtils.ERROR_TIME shows the continue button, which sets the static isContinueUseApp flag
 * and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.DialogSystemTimeErrorLayoutBinding;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 设备时间/时区与门店不一致的提示：去系统设置修改时间；只是时间有偏差（ERROR_TIME）时
 * 可以选择继续使用，本次运行不再提示（isContinueUseApp）
 */
public class SystemTimeErrorDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 用户选了继续使用：时间偏差不再弹出此框
     */
    public static boolean isContinueUseApp = false;

    /**
     * Decides the code shown and whether continuing is offered.
     */
    private final int errorType;
    private final String errorMsg;
    private DialogSystemTimeErrorLayoutBinding binding;

    public SystemTimeErrorDialog(Context context, int errorType, String errorMsg) {
        super(context);
        this.errorType = errorType;
        this.errorMsg = errorMsg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogSystemTimeErrorLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back and outside taps do nothing; for error types other than ERROR_TIME, the dialog
        // shows no continue button.
        setCancelable(false);
        binding.titleTv.setText(I18nUtils.getString(R.string.shi_jian_yi_chang));
        binding.alertTv.setText(errorMsg);
        binding.premptTv.setText(I18nUtils.getString(R.string.qing_xiu_gai_xi_tong_shi_jian_hou_zai_shi_yong));
        binding.localTitleTv.setText(I18nUtils.getString(R.string.ben_ji_shi_jian_b));
        // The local time is read once, when the dialog is created, and does not update while it is
        // shown.
        binding.dateTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), true, true));
        binding.serverTitleTv.setVisibility(View.GONE);
        // The error number goes between the resource label and a closing parenthesis.
        binding.errorCodeTv.setText(I18nUtils.getString(R.string.cuo_wu_ma_b) + errorType + ")");
        binding.settingBtn.setText(I18nUtils.getString(R.string.qu_she_zhi));
        binding.settingBtn.setOnClickListener(this);
        boolean canContinue = errorType == TimeZoneUtils.ERROR_TIME;
        binding.cancelBtn.setText(I18nUtils.getString(R.string.ji_xu_shi_yong));
        binding.cancelBtn.setVisibility(canContinue ? View.VISIBLE : View.GONE);
        // The divider hides together with the continue button.
        binding.lineView.setVisibility(canContinue ? View.VISIBLE : View.GONE);
        binding.cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.settingBtn) {
            // NEW_TASK lets the settings activity start from the dialog's context even when that
            // context is not an activity.
            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                XLog.e("打开系统时间设置失败", e);
            }
        } else if (v == binding.cancelBtn) {
            // The flag is static, so it lasts for the rest of the process and every instance
            // shares it.
            isContinueUseApp = true;
            dismiss();
        }
    }
}
