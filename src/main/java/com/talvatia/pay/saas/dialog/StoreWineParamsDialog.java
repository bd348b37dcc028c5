/*
 * Collects a customer's details for storing wine and hands them to a listener set by the caller.
 * The constructor takes the member, which may be null; onCreate uses its area code, phone and name
 * to prefill the form and starts the day count at 30. The picture is not picked here: the add and
 * select events of UploadPicView both go to OnAddImageListener, and the caller returns the
 * uploaded address through updatePic. Submit checks the phone and the days, passes everything in
 * one paramsInput call and closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.DialogStoreWineParamsBinding;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.translate.I18nUtils;

/**
 * The customer's details of a wine storage (StoreWineCartFragment): phone with its country code,
 * name, how many days it is kept, a remark and a picture. The member of the order fills phone and
 * name. Submit needs a phone and a number of days above 0 and hands the details to the
 * StoreWineInputParamsListener; the picture is added through the OnAddImageListener and shown by
 * updatePic.
 */
public class StoreWineParamsDialog extends BaseDialog implements View.OnClickListener {
    private final MemberInfoModel memberInfoModel;
    private DialogStoreWineParamsBinding binding;
    private StoreWineInputParamsListener listener;
    private OnAddImageListener addImageListener;
    /**
     * Starts empty and updatePic keeps it non-null, so submit never passes null as the picture.
     */
    private String picUrl = "";

    public StoreWineParamsDialog(Context context, MemberInfoModel memberInfoModel) {
        super(context);
        this.memberInfoModel = memberInfoModel;
    }

    public void setListener(StoreWineInputParamsListener listener) {
        this.listener = listener;
    }

    public void setAddImageListener(OnAddImageListener addImageListener) {
        this.addImageListener = addImageListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogStoreWineParamsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cancelBtn.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
        // The default keeping period, which passes isValidDays unchanged.
        binding.dayEt.setText("30");
        if (memberInfoModel != null) {
            binding.countryPhoneView.setAreaCode(memberInfoModel.getAreaCode());
            binding.countryPhoneView.setPhone(memberInfoModel.getPhone());
            binding.customerNameEt.setText(memberInfoModel.getUserName());
        }
        binding.uploadPicView.setLoadListener(new UploadPicView.UpLoadListener() {
            @Override
            public void viewAddImg(UploadPicView upView) {
                if (addImageListener != null) {
                    addImageListener.onAddImage(upView);
                }
            }

            @Override
            public void viewdeleteImg(UploadPicView upView) {
                // Deleting only clears the stored address; the add-image listener is not told.
                updatePic("");
            }

            @Override
            public void viewselectImg(UploadPicView upView) {
                if (addImageListener != null) {
                    addImageListener.onAddImage(upView);
                }
            }
        });
        // Shows a picture that updatePic stored before the dialog was created.
        binding.uploadPicView.updateImg(picUrl);
    }

    /**
     * The uploaded picture's address ("" none).
     */
    public void updatePic(String url) {
        picUrl = url == null ? "" : url;
        // Before onCreate there is no binding; the address is kept in picUrl, and onCreate applies
        // it.
        if (binding != null) {
            binding.uploadPicView.updateImg(picUrl);
        }
    }

    @Override
    public void onClick(View v) {
        // Every other click that reaches here comes from the submit button.
        if (v == binding.cancelBtn) {
            dismiss();
            return;
        }
        String phone = binding.countryPhoneView.getPhone();
        if (TextUtils.isEmpty(phone)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
            return;
        }
        String days = binding.dayEt.getText().toString().trim();
        if (!isValidDays(days)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_cun_fang_tian_shu));
            return;
        }
        if (listener != null) {
            // The arguments go in this order: phone, area code, days as text, remark, name,
            // picture address. The days stay a string that is already known to parse.
            listener.paramsInput(phone, binding.countryPhoneView.getAreaCode(), days,
                    binding.remarkEt.getText().toString().trim(), binding.customerNameEt.getText().toString().trim(), picUrl);
        }
        // The dialog closes even when no listener is set, so the input is then dropped.
        dismiss();
    }

    /**
     * Days to keep: a whole number above 0.
     */
    static boolean isValidDays(String days) {
        try {
            // Only whole numbers above 0 pass. "30" passes; "0" and "-5" give false; "1.5", "" and
            // values beyond int range throw and also give false.
            return Integer.parseInt(days) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public interface StoreWineInputParamsListener {
        void paramsInput(String phonetext, String countryCode, String expire, String remrak, String name, String imgUrl);
    }

    public interface OnAddImageListener {
        void onAddImage(View v);
    }
}
