/*
 * Shows the gateways in gatewayList as a four-column grid and reports the user's choice through
 * callback when the dialog closes. Tapping a grid item stores it in selectGateway and then calls
 * dismiss. The cancel button calls dismiss with nothing stored. So dismiss is the one place the
 * result is sent. When showScanType is true, an extra options area lets the user pick a scan type
 * and a camera. For a QFPayTypeModel choice, those radio states are copied onto the model just
 * before it is passed back.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.thirdPay.model.QFPayTypeModel;
import com.talvatia.pay.saas.thirdPay.model.ThirdGatewayModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdPayGatewayDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout qfpayOptionsLayout;
    private LinearLayout scanTypeLayout;
    private LinearLayout cameraLayout;
    private RadioGroup scanTypeRg;
    private RadioGroup cameraRg;
    /**
     * Set only by the three-argument constructor; false hides the scan-type and camera options
     * area.
     */
    private boolean showScanType = false;

    private Callback callback;
    /**
     * Set only by a grid item tap. dismiss sends it as a success when it is non-null and reports a
     * cancel otherwise, so it stays null for any close without a tap.
     */
    ThirdGatewayModel<?> selectGateway;
    private List<? extends ThirdGatewayModel<?>> gatewayList = new ArrayList<>();
    private RecyclerView recyclerView;
    private Button cancelBtn;

    /**
     * The window context is whichever activity ActivityManager reports as current, so the dialog
     * must be built while an activity is in front; the scan options stay hidden with this form.
     */
    public ThirdPayGatewayDialog(List<? extends ThirdGatewayModel<?>> gatewayList, Callback callback) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.callback = callback;
        this.gatewayList = gatewayList;
    }

    /**
     * Same as the two-argument form, plus showScanType to reveal the scan-type and camera options.
     */
    public ThirdPayGatewayDialog(List<? extends ThirdGatewayModel<?>> gatewayList, boolean showScanType,
                                 Callback callback) {
        super(ActivityManager.getInstance().getCurrentActivity());
        this.callback = callback;
        this.gatewayList = gatewayList;
        this.showScanType = showScanType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yed_pay_gateway);
        initView();
    }

    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        cancelBtn = findViewById(R.id.cancelBtn);
        
        qfpayOptionsLayout = findViewById(R.id.qfpayOptionsLayout);
        scanTypeLayout = findViewById(R.id.scanTypeLayout);
        cameraLayout = findViewById(R.id.cameraLayout);
        scanTypeRg = findViewById(R.id.scanTypeRg);
        cameraRg = findViewById(R.id.cameraRg);
        
        cancelBtn.setOnClickListener(this);
        
        // 根据是否显示扫码方式决定显示内容
        if (qfpayOptionsLayout != null) {
            qfpayOptionsLayout.setVisibility(showScanType ? View.VISIBLE : View.GONE);
        }

        // 默认隐藏相机高级参数，仅当选择扫码收款时展开
        if (cameraLayout != null) {
            cameraLayout.setVisibility(View.GONE);
        }

        if (scanTypeRg != null) {
            // Camera choices belong only to scan payment: checking rbScanPay shows them, and
            // checking any other scan type hides them again.
            scanTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
                if (cameraLayout != null) {
                    cameraLayout.setVisibility(
                            checkedId == R.id.rbScanPay ? View.VISIBLE : View.GONE
                    );
                }
            });
        }
        
        // Four gateways per row; the adapter reads the outer gatewayList directly.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new GatewayAdapter());

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so one burst of taps does not run dismiss and the
        // callback more than once.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The window is closed first and the callback runs afterwards, so callers get the result
        // once the dialog is gone.
        super.dismiss();
        if (callback != null) {
            if (selectGateway != null) {
                // 如果是QFPay，保存扫码参数
                if (selectGateway instanceof QFPayTypeModel) {
                    QFPayTypeModel qfPayType = (QFPayTypeModel) selectGateway;
                    if (scanTypeRg != null) {
                        // These are written even when showScanType hid the options, using whatever
                        // check state the layout holds. With no scan radio checked the id is -1,
                        // which yields QRCODE_PAY; only rbScanPay yields SCAN_PAY.
                        qfPayType.scanType = scanTypeRg.getCheckedRadioButtonId() == R.id.rbScanPay ? 
                                "SCAN_PAY" : "QRCODE_PAY";
                    }
                    if (cameraRg != null) {
                        // rbCameraFront maps to 1; any other state, including nothing checked,
                        // maps to 0.
                        qfPayType.cameraId = cameraRg.getCheckedRadioButtonId() == R.id.rbCameraFront ? 1 : 0;
                    }
                }
                callback.onCallback(true, BaseLanguage.success, selectGateway);
            } else {
                // Any close without a selection, including the cancel button, reports false with
                // the cancel text and a null model.
                callback.onCallback(false, BaseLanguage.cancel, null);
            }

        }
    }

    private class GatewayAdapter extends RecyclerView.Adapter<GatewayAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_yed_pay_gateway, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ThirdGatewayModel<?> gateway = gatewayList.get(position);
            holder.nameTv.setText(gateway.showName);

            // A non-empty iconUrl wins and loads through Glide, showing the default mipmap while
            // loading and on error. Otherwise a non-zero local resource id is used. With neither,
            // the image view is left untouched.
            if (!TextUtils.isEmpty(gateway.iconUrl)) {
                // 优先使用网络图标
                RequestBuilder<Drawable> requestBuilder = GlideHelp.requestManager()
                        .load(gateway.iconUrl);
                requestBuilder
                        .placeholder(R.mipmap.paytype_default)
                        .error(R.mipmap.paytype_default).dontAnimate().into(holder.iconIv);
            } else if (gateway.icon != 0) {
                // 本地图标备用
                holder.iconIv.setImageResource(gateway.icon);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    XLog.i(getClass().getSimpleName()+" 点击选择了 key="+gateway.key+" name="+gateway.showName);
                    // The choice is recorded before dismiss so that dismiss reports it as a
                    // success.
                    selectGateway = gateway;
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return gatewayList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iconIv;
            TextView nameTv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                iconIv = itemView.findViewById(R.id.iconIv);
                nameTv = itemView.findViewById(R.id.nameTv);
            }
        }
    }
}
