/*
 * Clickable shift selector. Tapping it opens a ShiftChangeClassesDialog preset with the last
 * chosen shift. A choice is stored, reported to the listener as its loginTime and logoutTime, and
 * switches the view to its selected style. The view starts in the default style, and
 * showDefaultView and showCheckedView are public so callers can reset or set the style. mContext,
 * kept from the constructor, is used to build the dialog and resolve colours.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.ShiftChangeClassesDialog;
import com.talvatia.pay.saas.model.GetShiftRecdListRes;
import com.talvatia.pay.saas.utils.ClickUtils;

public class ShiftChangeClassesView extends LinearLayout {
    private static final String TIME_SPLIT = " ";
    private Context mContext;
    private LinearLayout classesLl;
    private TextView classesTv;
    /**
     * Last shift chosen in the dialog, handed back to the next dialog through setCurClassesData.
     * It is null until the first choice and is updated only when a listener is set.
     */
    private GetShiftRecdListRes.ShiftRecdRecdListBean mSelectBean;
    private OnClassesSelectListener mOnClassesSelectListener;

    public interface OnClassesSelectListener {
        void onShiftClassesSelect(String startTime, String endTime);
    }

    /**
     * Set this before the user picks a shift. Without a listener, a choice is neither stored nor
     * shown as selected.
     */
    public void setOnClassesSelectListener(OnClassesSelectListener onClassesSelectListener) {
        this.mOnClassesSelectListener = onClassesSelectListener;
    }

    public ShiftChangeClassesView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShiftChangeClassesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShiftChangeClassesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public ShiftChangeClassesView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mContext = context;
        init();
    }

    //初始化
    void init() {
        // Inflates into this view itself. classesLl and classesTv must be bound here before
        // setListener and showDefaultView use them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shift_change_classes, this);
        setGravity(Gravity.CENTER);

        classesLl = view.findViewById(R.id.classesLl);
        classesTv = view.findViewById(R.id.classesTv);
        setListener();

        showDefaultView();
    }

    private void setListener() {
        classesLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops any tap that ClickUtils.isFastDoubleClick() flags, so no dialog opens for
                // it.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // A new dialog is built for each tap and preset with mSelectBean, so reopening it
                // shows the previous choice.
                ShiftChangeClassesDialog dialog = new ShiftChangeClassesDialog(mContext);
                dialog.setOnSelectListener(new ShiftChangeClassesDialog.OnSelectListener() {
                    @Override
                    public void onClassesSelected( GetShiftRecdListRes.ShiftRecdRecdListBean selectBean) {
                        if (mOnClassesSelectListener != null) {
                            mSelectBean=selectBean;
                            // Reports the chosen shift's raw loginTime and logoutTime strings,
                            // then switches to the selected style.
                            mOnClassesSelectListener.onShiftClassesSelect(selectBean.loginTime,selectBean.logoutTime);
                            showCheckedView();
                        }
                    }
                });
                dialog.setCurClassesData(mSelectBean);
                dialog.show();
            }
        });

    }

    public void showCheckedView() {
        classesLl.setBackgroundResource(R.drawable.bg_shift_change_classes_select);
        classesTv.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    public void showDefaultView() {
        classesLl.setBackgroundResource(R.drawable.bg_shift_change_classes);
        classesTv.setTextColor(mContext.getResources().getColor(R.color.color_c4));
    }

}
