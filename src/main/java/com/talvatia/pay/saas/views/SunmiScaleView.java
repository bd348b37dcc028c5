/*
 * Shows live scale readings for the current product: net and tare weight converted to the
 * product's stock unit, the stable, zero and tare indicators, and overload or calibration
 * warnings. Readings arrive through the OnWeightCallback methods, and the zero and tare buttons
 * send commands to the WeightManager singleton. setModel must be called before readings arrive,
 * because the reading handler converts through the model's stock unit. setModel also hides the
 * scale panel unless a scale is present and the product is sold by weight. The tare button view is
 * exposed as a public field, and setListener sets its listener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 商米 称
 *
 */
public class SunmiScaleView extends LinearLayout implements OnWeightCallback, View.OnClickListener {
    private View rootView;
    private TextView blancePnetTitleTv;
    private ImageView blanceStableIv;//稳定图标
    private ImageView balanceZeroIv;//零点图标
    private TextView blanceNetTv;
    private TextView blancePNetTv;
    private ImageView scaleNetIv;

    private TextView blanceNetDescribeTv;
    private TextView noticeTv;
    public TareWeightBtnView tareWeightBtnView;
    public ProductModel model;

    public SunmiScaleView(Context context) {
        this(context, null);
    }

    /**
     * Forwards the listener to the tare button view found in initView.
     */
    public void setListener(TareWeightBtnView.TareWeightListener listener) {
        tareWeightBtnView.setListener(listener);
    }
    //是否启用修正

    public boolean isUseTareNet = false;

    public SunmiScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);

        // Reads tev_isUseTareNet of the TitleEditView styleable, defaulting to true when absent,
        // so the one-argument constructor's null attrs gives true.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleEditView);
        isUseTareNet = typedArray.getBoolean(R.styleable.TitleEditView_tev_isUseTareNet, true);
        typedArray.recycle();

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_balance, this);
        // Runs after isUseTareNet is read, because initView hands that value to the tare button
        // once; changing the field later does not reach the button.
        initView();
    }

    private View scaleInfoLl;


    /**
     * A null model returns early and leaves the labels and the panel visibility as they were.
     */
    public void setModel(ProductModel model) {
        this.model = model;
        if (this.model == null) {
            return;
        }
        // Each title is a localized prefix, then the unit name of the stock unit, then a closing
        // full-width parenthesis.
        blanceNetDescribeTv.setText(I18nUtils.getString(R.string.ji_zhong) + StringHelp.getUnitName(model.getStockUnit()) + "）");
        blancePnetTitleTv.setText(I18nUtils.getString(R.string.pi_zhong) + StringHelp.getUnitName(model.getStockUnit()) + "）");

        // The panel is shown only when WeightManager reports a scale and the product is weighed
        // goods.
        if (WeightManager.getInstance().hasInWeight() && model.isWeighGoods()) {//有称，加称重商品！
            setHideScaleView(false);
        } else {
            setHideScaleView(true);

        }
    }

    private void initView() {
        scaleInfoLl = findViewById(R.id.scaleInfoLl);
        scaleNetIv = findViewById(R.id.scaleNetIv);
        tareWeightBtnView = findViewById(R.id.tareWeightBtnView);

        blancePnetTitleTv = findViewById(R.id.blancePnetTitleTv);
        blanceNetDescribeTv = findViewById(R.id.blanceNetDescribeTv);
        blanceStableIv = findViewById(R.id.blanceStableIv);//稳定图标
        blancePNetTv = rootView.findViewById(R.id.blancePNetTv);
        blanceNetTv = rootView.findViewById(R.id.blanceNetTv);
        noticeTv = findViewById(R.id.noticeTv);//提示信息
        balanceZeroIv = findViewById(R.id.balanceZeroIv);//零点图标

        findViewById(R.id.blanceZeroTv).setOnClickListener(this);
        findViewById(R.id.blanceTareTv).setOnClickListener(this);
        tareWeightBtnView.setUse(isUseTareNet);
    }

    public void setHideScaleView(boolean isHideScaleView) {
        this.scaleInfoLl.setVisibility(isHideScaleView ? GONE : VISIBLE);
    }


    public TextView getBlancePNetTv() {
        return blancePNetTv;
    }

    public TextView getBlanceNetTv() {
        return blanceNetTv;
    }

    /**
     * Not used; this view updates only from the S2 reading and status callbacks.
     */
    @Override
    public void onWeightNotify(boolean isValid, String currentBalanceType, double weight, String balanceUnit, boolean isStable) {

    }


    @Override
    public void onS2DevideWeightInfoNotify(boolean isvalid, double weight, double pnet, String unit, boolean isWeightStable) {

        // Both readings are converted with AmtHelps.kgToUnitCount for the model's stock unit
        // before formatting. Unlike the status callback, these views are updated directly without
        // post.
        blanceNetTv.setText(StringHelp.formatDoubleCount(AmtHelps.kgToUnitCount(model.getStockUnit(), weight)));

        blancePNetTv.setText(StringHelp.formatDoubleCount(AmtHelps.kgToUnitCount(model.getStockUnit(), pnet)));
        blanceStableIv.setActivated(isWeightStable);

        // The zero icon is lit only when the weight is exactly 0, and the tare icon only when the
        // tare weight is above 0.
        balanceZeroIv.setActivated(weight == 0);

        scaleNetIv.setActivated(pnet > 0);
    }


    @Override
    public void isBlanceCanUse(boolean isCanUse) {

    }

    @Override
    public void onS2DevideWeightStatus(final boolean zeroFlag, final boolean isOverload, final boolean centerZeroFlag, final boolean isErrorCalibration) {
        // Wrapped in post so the text and visibility changes run on the UI thread, whichever
        // thread calls this.
        post(new Runnable() {
            public void run() {
                if (isOverload) {
                    noticeTv.setText(I18nUtils.getString(R.string.dialogs_weight_out));
                }
                // The calibration message is appended to the overload message, so when both flags are
                // set both messages show.
                if (isErrorCalibration) {
                    noticeTv.setText((isOverload ? noticeTv.getText().toString() : "") + I18nUtils.getString(R.string.dialogs_cheng_error));
                }

                if (isErrorCalibration || isOverload) {
                    noticeTv.setVisibility(View.VISIBLE);
                } else {
                    // With no warning, the old text is kept but hidden; INVISIBLE keeps the
                    // notice's space in the layout.
                    noticeTv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blanceZeroTv:
                // These buttons only send commands, and the displayed values change through the
                // reading callbacks.
                WeightManager.getInstance().blanceClearToZero();
                break;
            case R.id.blanceTareTv:
                WeightManager.getInstance().blanceTare();
                break;
            default:
                break;
        }
    }
}
