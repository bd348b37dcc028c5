/*
 * A quantity stepper with plus and minus buttons and a tap area that opens the shared numeric
 * keyboard. It keeps three numbers: a cap, a running selected total that includes this view's own
 * count, and the count itself. Every change goes through changeCount, which clamps the count,
 * moves the difference into the running total, redraws and notifies the listener. Callers set the
 * cap and total with setConfigCount, then the count with setCurrentCount. The one-argument
 * constructor never calls initView, so the child views stay null on that path.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.StringHelp;

public class ProductSpecCountView extends ConstraintLayout {
    TextView addCountTv;
    TextView buyCountEt;
    TextView removeCountTv;
    /**
     * Upper limit for selectCount, not for currentCount alone.
     */
    double maxCount;
    /**
     * Running total that already includes currentCount; changeCount shifts it by each change to
     * currentCount.
     */
    double selectCount;
    double currentCount;
    private OnCountListener onCountListener;


    public ProductSpecCountView(Context context) {
        super(context);
    }

    public ProductSpecCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductSpecCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ProductSpecCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private final static float ALPHA_MAX = 1f;
    private final static float ALPHA_MIN = 0.2f;

    private void initView() {
        // Guards against inflating the layout a second time.
        if (addCountTv != null) return;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_spec_count_layout, this);
        addCountTv = view.findViewById(R.id.addCountTv);
        removeCountTv = view.findViewById(R.id.removeCountTv);
        buyCountEt = view.findViewById(R.id.buyCountEt);
        view.findViewById(R.id.editCountView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard config is shared, so it is reset and rebuilt on every tap, with the
                // maximum set to this view's current ceiling.
                AppViewManager.getInstance().getNumKeyConfig()
                        .reset()
                        .setInputType(KeyboardConfig.TextInputType.COUNT)
                        .setMaxValue(StringHelp.formatDoubleCount(getCurrentMaxCount()))
                        .setFirstInputClear(true)
                        .setMinValue("");
                AppViewManager.getInstance().showNumKeyBoard(buyCountEt, view, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String money) {
                        // Typed input is not trusted as entered; changeCount clamps it the same
                        // way as the buttons.
                        double count = AmtHelps.stringToDouble(money);
                        changeCount(count);
                    }
                });
            }
        });
        addCountTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(currentCount + 1);
            }
        });
        removeCountTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(currentCount - 1);
            }
        });
    }

    /**
     * Ceiling for this view: its own count plus whatever headroom remains under the cap, never
     * less than its own count. Example: max 10, select 7, current 2 gives 2 + 3 = 5. If select is
     * already 12, the headroom is 0 and the ceiling is 2.
     */
    private double getCurrentMaxCount() {
        return AmtHelps.add(currentCount, Math.max(0, AmtHelps.subtract(maxCount, selectCount)));
    }

    private void changeCount(double count) {
        // Clamps to the range 0 to ceiling, then adds the delta to the total. Example: max 10,
        // select 7, current 2, typed 9: the count is clamped to 5, select becomes 7 + 3 = 10 and
        // current becomes 5.
        count = Math.max(0, Math.min(count, getCurrentMaxCount()));
        selectCount = AmtHelps.add(selectCount, AmtHelps.subtract(count, currentCount));
        currentCount = count;
        notifyCount();
    }

    /**
     * Does not redraw; call setCurrentCount or updateCount afterwards so the button states reflect
     * the new numbers.
     */
    public void setConfigCount(double maxCount, double selectCount) {
        this.maxCount = maxCount;
        this.selectCount = selectCount;
    }

    /**
     * Sets the count without touching selectCount and without notifying the listener.
     */
    public void setCurrentCount(double currentCount) {
        this.currentCount = currentCount;
        updateCount();
    }

    /**
     * Disables plus once the total reaches the cap, and minus at exactly zero; changeCount's
     * Math.max produces an exact 0, so the equality test holds. Returns maxCount, not the count.
     */
    public double updateCount() {
        buyCountEt.setText(StringHelp.formatDoubleCount(currentCount));
        if (selectCount >= maxCount) {
            addCountTv.setAlpha(ALPHA_MIN);
            addCountTv.setEnabled(false);
        } else {
            addCountTv.setAlpha(ALPHA_MAX);
            addCountTv.setEnabled(true);
        }
        if (currentCount == 0) {
            removeCountTv.setAlpha(ALPHA_MIN);
            removeCountTv.setEnabled(false);
        } else {
            removeCountTv.setAlpha(ALPHA_MAX);
            removeCountTv.setEnabled(true);
        }
        return maxCount;
    }


    private void notifyCount() {
        updateCount();
        if (this.onCountListener != null) {
            this.onCountListener.onCountChange(currentCount);
        }
    }

    public interface OnCountListener {
        void onCountChange(double currentCount);
    }

    public void setOnCountListener(OnCountListener onCountListener) {
        this.onCountListener = onCountListener;
    }
}
