/*
 * Shows up to three weights read from the product config as a grid of checkboxes, with at most one
 * checked at a time. The adapter binds each weight. A click on a box moves the selection kept in
 * currentPosition and reports the new weight to TareWeightListener, or 0 on deselect. It then
 * rebinds every row. initData rebuilds the list from config and decides whether the whole view is
 * shown; it runs once at construction and again on each setUse call.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;

public class TareWeightBtnView extends LinearLayout {
    private RecyclerView tareNetRw;
    /**
     * The adapter holds this same instance, so initData clears and refills it in place rather than
     * replacing it.
     */
    private ArrayList<Double> list = new ArrayList<>();
    private QuickAdapter<Double> adapter;
    /**
     * -1 means nothing is checked; otherwise it is the adapter position of the checked box.
     */
    private int currentPosition = -1;
    private TareWeightListener listener;
    private View rootView;
    private boolean isUse = true;

    public void setListener(TareWeightListener listener) {
        this.listener = listener;
    }

    public TareWeightBtnView(Context context) {
        this(context, null);
    }

    public TareWeightBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TareWeightBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as root the layout is attached and inflate returns this view itself, so hiding
        // rootView hides the whole control.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tare_weight, this);
        setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        tareNetRw = rootView.findViewById(R.id.tareNetRw);
        RecyclerViewUitl.setGrid(tareNetRw, 3);
        adapter = new QuickAdapter<Double>(list) {
            @Override
            public void convert(VH vh, Double data, int position) {
                CheckBox checkBox = vh.getView(R.id.textTv);
                // Label is the localized string, the 0-based position and the weight, e.g.
                // position 1 with 2.5 gives the string, then "1", a line break and "(2.5kg)".
                checkBox.setText(I18nUtils.getString(R.string.more_peele) + position + "\n(" + data + "kg)");
                // Checked state is recomputed on every bind, so a recycled CheckBox never keeps a
                // stale check.
                checkBox.setChecked(currentPosition == position);
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clicking the selected item again deselects it and clears the tare
                        double tareNet = 0d;
                        // E.g. box 0 checked and box 2 clicked: currentPosition becomes 2 and the
                        // listener gets box 2's weight.
                        if (currentPosition != position) {
                            currentPosition = position;
                            tareNet = data;
                        } else {
                            currentPosition = -1;
                        }
                        if (null != listener) {
                            listener.selectTareNet(tareNet);
                        }
                        // Rebinding every row is what unchecks the previously checked box.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_tare_net;
            }
        };
        tareNetRw.setAdapter(adapter);
        // Must follow setAdapter, since initData calls adapter.notifyDataSetChanged and adapter
        // would still be null before.
        initData();
    }

    public void setUse(boolean isUse) {
        this.isUse = isUse;
        initData();
    }

    /**
     * Only weights above 0 are added, in order 1, 2, 3, so positions close up, e.g. weight1 = 0
     * and weight2 = 3.0 puts 3.0 at position 0.
     */
    private void initData() {
        list.clear();
        if (SSAppConfig.getProductConfig().getGrossWeight1() > 0)
            list.add(SSAppConfig.getProductConfig().getGrossWeight1());
        if (SSAppConfig.getProductConfig().getGrossWeight2() > 0)
            list.add(SSAppConfig.getProductConfig().getGrossWeight2());
        if (SSAppConfig.getProductConfig().getGrossWeight3() > 0)
            list.add(SSAppConfig.getProductConfig().getGrossWeight3());
        // The row is hidden if there are no weights, if isUse is false, or for desk business
        // users. isUse is read here; setUse stores it and reapplies this check.
        if (list.size() <= 0 || !isUse || LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            rootView.setVisibility(GONE);
        } else {
            rootView.setVisibility(VISIBLE);
        }
        // Runs even when the view is hidden, so the grid always matches the rebuilt list.
        adapter.notifyDataSetChanged();
    }

    public interface TareWeightListener {
        /**
         * Receives the chosen weight, or 0d when the checked box is clicked again.
         */
        void selectTareNet(double net);
    }

}
