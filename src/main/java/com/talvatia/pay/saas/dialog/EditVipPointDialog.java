/*
 * Edits a member's point total: it shows the current total, lets the user enter a new one on the
 * shared numeric keyboard, and sends the old and new totals with an optional reason to the server.
 * setData(MemberInfoModel) must be called before show, because show fills the view from that model
 * once the views exist. After a successful update the listener is told to refresh member info and
 * the dialog closes; a failure keeps it open with a message.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

/**
 * 编辑会员积分
 */

public class EditVipPointDialog extends BaseDialog {
    private TextView vipPointTv;
    private TextView editPointReasonEt;
    private MemberInfoModel memberInfoModel;
    private MemberTopView.MemberTopViewListener listener;

    public EditVipPointDialog(Context context) {
        super(context);
    }

    public EditVipPointDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EditVipPointDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_vip_point);
        vipPointTv = findViewById(R.id.vipPointTv);
        editPointReasonEt = findViewById(R.id.editPointReasonEt);
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                confirmed();
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so the views exist before setData fills
        // them.
        super.show();
        setData();
    }

    private void setData() {
        // Without a model the total stays empty and the field gets no click handler.
        if (memberInfoModel == null) {
            return;
        }
        // Concatenation turns the total into text, the same form that confirmed compares against.
        vipPointTv.setText(memberInfoModel.getUserTotalPoint() + "");
        vipPointTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Resets the shared keyboard settings, then allows only count input up to 999999
                // before attaching the keyboard to the total field.
                AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.COUNT).setMaxValue("999999");
                AppViewManager.getInstance().showNumKeyBoard(vipPointTv, vipPointTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardValueChange(TextView priceTv, String textValue) {
                        // Each key change replaces the shown total, so the text read in confirmed
                        // is the keyboard value.
                        vipPointTv.setText(textValue);
                    }
                });
            }
        });
    }

    /**
     * Only stores the model; the views are filled on the next show.
     */
    public void setData(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;
    }

    /**
     * Empty input shows a toast. Input equal to getUserTotalPoint() as text closes the dialog without
     * sending a request.
     */
    private void confirmed() {
        String editPointId = vipPointTv.getText().toString();
        if (TextUtils.isEmpty(editPointId)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_ji_fen));
            return;
        }
        if (editPointId.equals(memberInfoModel.getUserTotalPoint() + "")) {
            dismiss();
            return;
        }
        String pointReason = editPointReasonEt.getText().toString();
        // Sends both the old total and the typed new total, for example 120 and 150, plus the
        // reason, or an empty string when none was typed.
        HttpParams params = HttpUtils.getHttpParams();
        params.put("openId", memberInfoModel.getOpenId());
        params.put("oldPoint", memberInfoModel.getUserTotalPoint());
        params.put("newPoint", editPointId);
        params.put("editDesc", TextUtils.isEmpty(pointReason) ? "" : pointReason);
        // A shared loading dialog covers the request and is removed in the callback whatever the
        // outcome.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().editVipPoint(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.xiu_gai_ji_fen_cheng_gong));
                    if (listener != null) {
                        listener.onMemberInfoUpdate();
                    }
                    dismiss();
                } else {
                    // On failure the dialog stays open with the server message so the user can
                    // retry.
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    public void setListener(MemberTopView.MemberTopViewListener listener) {
        this.listener = listener;
    }
}
