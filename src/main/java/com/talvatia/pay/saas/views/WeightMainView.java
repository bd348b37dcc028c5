/*
 * Shows the live scale reading with unit, connection and stable-state indicators, and tare and
 * zero buttons. The constructors build nothing, so initView must run before any other method. It
 * inflates the default layout or a caller's layout, wires the buttons to WeightManager, and loads
 * product settings through updateConfig. Callers then push readings in kilograms through
 * changeWeight, which reformats them in the configured unit. The pre-weight choice is written to
 * FyWeightViewManager from the checkbox, updateConfig and goHome.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.work.AppSettingDataWork;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class WeightMainView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Three decimals for units other than grams, e.g. 0.5 shows as "0.500".
     */
    static final NumberFormat threeFormatter = new DecimalFormat("0.000");


    /**
     * One decimal for grams, e.g. 250 shows as "250.0".
     */
    static final NumberFormat oneFormatter = new DecimalFormat("0.0");
    Typeface typeface;
    Button weightTareBtn, weightClearBtn;
    CheckBox weightStateCb, weightConnectCb, weightClearCb, weightPreCb;
    private TextView weightCountTv, weightKgTv;
    String weightUnit = "kg";
    /**
     * The last reading, always in kilograms; it is converted to weightUnit only for display.
     */
    double countKg = 0;
    private boolean isMainView = false;

    public WeightMainView(Context context) {
        super(context);
    }

    public WeightMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WeightMainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A second call only reapplies the freshly loaded typeface. It returns early because the child
     * views were already found.
     */
    public void initView(int viewId) {
        this.typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/num2.TTF");
        if (weightCountTv != null) {
            weightCountTv.setTypeface(typeface);
            return;
        }

        // A positive viewId selects a caller layout; zero or a negative value selects the default
        // layout. Any layout must contain the count text, state, connect and clear checkboxes, and
        // the tare and zero buttons, because these are used without null checks. The unit label
        // and pre-weight checkbox are optional.
        isMainView = viewId > 0 ? false : true;
        // The layout is inflated without a root, then added with MATCH_PARENT in both directions
        // so it fills this view.
        View view = LayoutInflater.from(getContext()).inflate(isMainView ? R.layout.view_weight_main_layout : viewId, null);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        weightCountTv = findViewById(R.id.weightCountTv);
        weightCountTv.setTypeface(typeface);
        weightKgTv = findViewById(R.id.weightKgTv);
        weightStateCb = findViewById(R.id.weightStateCb);
        weightConnectCb = findViewById(R.id.weightConnectCb);
        weightClearCb = findViewById(R.id.weightClearCb);
        weightTareBtn = findViewById(R.id.weightTareBtn);
        weightClearBtn = findViewById(R.id.weightClearBtn);
        if (weightKgTv != null) weightKgTv.setOnClickListener(this);
        weightTareBtn.setOnClickListener(this);
        weightClearBtn.setOnClickListener(this);

        weightPreCb = findViewById(R.id.weightPreCb);
        if (weightPreCb != null)
            weightPreCb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state is saved to settings and also passed to the weight
                    // manager at once, without waiting for updateConfig.
                    AppSettingManager.getInstance().putData(SettingKey.L3_KQZDPZ, weightPreCb.isChecked(), true);
                    FyWeightViewManager.getInstance().setUsePreWeight(weightPreCb.isChecked());
                }
            });

        view.setBackgroundResource(0);

        // Shows a zero reading and sets the connection and button state before the settings are
        // applied.
        changeWeight(0, false);
        updateConfig();
    }


    private void onChangeWeightUnit() {

        // A missing setting or one that is not a SelectItem leaves item null; the cast failure is
        // swallowed and no dialog opens.
        TextItem model = AppSettingDataWork.getItemByUuid(SettingKey.L3_ZYCZDW.uuid);
        SelectItem item = null;
        try {
            item = (SelectItem) model;
        } catch (Exception e) {

        }
        if (item == null) return;
        SelectItem finalSelectItem = item;
        SelectListDialog<String> dialog = new SelectListDialog<>(null, AppSettingConfig.valueToIndex(item), item.selectList(), new SelectListDialog.OnSelectListListener<String>() {

            @Override
            public String getItemText(String s) {
                return s;
            }

            @Override
            public void onSelectConfirm(int index, String value) {
                // The chosen index picks a key from dataArray's key set. That key is stored, saved
                // locally, and then updateConfig re-reads the unit so the label and count refresh.
                AppSettingConfig.putData(model.settingKey, new ArrayList<>(finalSelectItem.dataArray.keySet()).get(index));
                AppSettingManager.getInstance().saveLocalSetting();
                updateConfig();
            }
        });
        dialog.show();
    }

    public void updateConfig() {
        // Layouts without a unit label skip every step below, including pre-weight, text size and
        // retail visibility.
        if (weightKgTv == null) return;

        weightUnit = SSAppConfig.getProductConfig().getIndexWeightUnit();
        weightKgTv.setText(StringHelp.showWeightUnit(weightUnit) + " ▼");

        updateWeightInfo();

        // Text size is 52 in the default layout and 40 in a caller layout. A positive pre-weight
        // value with the checkbox present overrides both with 48.
        int textSize = isMainView ? 52 : 40;
        boolean usePreWeight = SSAppConfig.getProductConfig().isEnablePreWeight();
        if (weightPreCb != null) {
            if (SSAppConfig.getProductConfig().getWeightPreValue() > 0) {
                weightPreCb.setVisibility(VISIBLE);
                weightPreCb.setText(StringHelp.formatDoubleCount(SSAppConfig.getProductConfig().getWeightPreValue()) + I18nUtils.getString(R.string.kgpi_zhong));
                weightPreCb.setChecked(usePreWeight);
                textSize = 48;
            } else {
                weightPreCb.setVisibility(GONE);
            }
        }
        weightCountTv.setTextSize(textSize);
        FyWeightViewManager.getInstance().setUsePreWeight(usePreWeight);
        // The clear checkbox mirrors the pre-weight-enabled setting, not the scale state.
        weightClearCb.setChecked(SSAppConfig.getProductConfig().isEnablePreWeight());

        // In the retail app, the whole view is hidden unless home-screen weighing is enabled.
        if (SettingConst.isRetailApp) {
            setVisibility(SSAppConfig.getProductConfig().isIndexHomeWeight() ? VISIBLE : GONE);
        }

    }

    public void goHome() {
        boolean usePreWeight = SSAppConfig.getProductConfig().isEnablePreWeight();
        // A visible pre-weight checkbox overrides the stored setting; otherwise the stored setting
        // applies.
        if (weightPreCb != null && weightPreCb.getVisibility() == VISIBLE) {
            usePreWeight = weightPreCb.isChecked();
        }
        FyWeightViewManager.getInstance().setUsePreWeight(usePreWeight);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any scale command is sent.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.weightTareBtn:
                WeightManager.getInstance().blanceTare();
                break;
            case R.id.weightClearBtn:
                WeightManager.getInstance().blanceClearToZero();
                break;
            case R.id.weightKgTv:
                onChangeWeightUnit();
                break;
        }

    }

    public void resetWeightCount() {
        // Zero in the current unit's format, "0.0" for grams and "0.000" otherwise, dimmed to 30%
        // opacity.
        weightCountTv.setText(("g".equals(weightUnit) ? oneFormatter : threeFormatter).format(0));
        weightCountTv.setAlpha(0.3f);
    }

    public void updateConnectState() {
        // The connect checkbox follows the manager's ability to weigh. The count, and the unit
        // label when present, show full opacity only while connected, and 0.3 otherwise.
        weightConnectCb.setChecked(FyWeightViewManager.getInstance().isCanWeight());
        weightCountTv.setAlpha(weightConnectCb.isChecked() ? 1f : 0.3f);
        if (weightKgTv != null) weightKgTv.setAlpha(weightCountTv.getAlpha());
    }

    private void updateWeightInfo() {
        if (weightCountTv == null) return;
        // The reading converted by AmtHelps for the current unit. Grams get one decimal and every
        // other unit gets three.
        double weight = AmtHelps.kgToUnitCount(this.weightUnit, countKg);
        if ("g".equals(weightUnit)) {
            weightCountTv.setText(oneFormatter.format(weight));
        } else {
            weightCountTv.setText(threeFormatter.format(weight));
        }
    }

    public void changeWeight(double countKg, boolean isW) {
        this.countKg = countKg;
        updateWeightInfo();

        // The connection state is refreshed first, because both checks below read weightConnectCb.
        updateConnectState();
        // The tare and zero buttons show only while connected and while the manager allows
        // actions.
        if (weightConnectCb.isChecked() && FyWeightViewManager.getInstance().isCanAction()) {
            weightTareBtn.setVisibility(VISIBLE);
            weightClearBtn.setVisibility(VISIBLE);
        } else {
            weightTareBtn.setVisibility(GONE);
            weightClearBtn.setVisibility(GONE);
        }
        // isW is shown on the state checkbox only while connected; a disconnected scale always
        // shows it cleared.
        if (weightConnectCb.isChecked()) {
            weightStateCb.setChecked(isW);
        } else {
            weightStateCb.setChecked(false);
        }
    }

    public void weightError() {
        // Only the text and state are changed here; opacity and buttons keep their last values
        // until the next changeWeight.
        weightCountTv.setText("-.---");
        weightStateCb.setChecked(false);
    }
}
