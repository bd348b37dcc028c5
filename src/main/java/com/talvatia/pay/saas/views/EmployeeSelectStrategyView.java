/*
 * A horizontal row that shows an employee's name label and the name of the commission strategy
 * chosen for them, and lets the user change it. setEmployeeModel stores the model and fills both
 * texts, with the strategy text coming from CommissionDataManager for the model's
 * selectStrategyList. A tap on the strategy text opens SelectStrategyListDialog over the model's
 * showStrategyList, with the first chosen strategy preselected. A pick writes a new selection list
 * back into the same model, refreshes the text and then calls the registered
 * OnStrategySelectListener, so the caller sees the model already updated.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SelectStrategyListDialog;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.model.CommissionStrategyInfoModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSelectStrategyView extends LinearLayout {
    private TextView employeeNameLabelTv, strategyNameTv;
    private EmployeeCommissionInfoModel employeeModel;
    private OnStrategySelectListener onStrategySelectListener;

    public void setOnStrategySelectListener(OnStrategySelectListener listener) {
        onStrategySelectListener = listener;
    }

    public EmployeeSelectStrategyView(Context context) {
        super(context);
        init(context);
    }

    public EmployeeSelectStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmployeeSelectStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_employee_select_strategy_layout, this, true);
        employeeNameLabelTv = findViewById(R.id.employeeNameLabelTv);
        strategyNameTv = findViewById(R.id.strategyNameTv);

        // Rapid repeat taps are dropped by ClickUtils.isFastDoubleClick, so one burst of taps
        // opens at most one dialog.
        strategyNameTv.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) return;
            showStrategyDialog();
        });
    }

    /**
     * A null model is stored but the old texts stay on screen; after that, taps open no dialog
     * because showStrategyDialog returns early on null.
     */
    public void setEmployeeModel(EmployeeCommissionInfoModel employeeModel) {
        this.employeeModel = employeeModel;
        if (employeeModel != null) {
            // The label is the name followed by a colon, for example X becomes "X:".
            employeeNameLabelTv.setText(employeeModel.getEmployeeName() + ":");
            updateStrategyName();
        }
    }

    public EmployeeCommissionInfoModel getEmployeeModel() {
        return employeeModel;
    }

    private void updateStrategyName() {
        if (employeeModel == null) return;
        // The text is built from the whole selectStrategyList, not only its first entry, so it
        // follows whatever CommissionDataManager makes of that list.
        strategyNameTv.setText(CommissionDataManager.getInstance().getStrategyName(employeeModel.selectStrategyList));
    }

    private void showStrategyDialog() {
        if (employeeModel == null) return;
        List<CommissionStrategyInfoModel> showStrategyList = employeeModel.showStrategyList;
        if (showStrategyList == null || showStrategyList.isEmpty()) return;
        // 0 is passed as the default row id when the employee has no strategy chosen yet.
        long defaultSelectRowId = 0L;
        if (employeeModel.selectStrategyList != null && !employeeModel.selectStrategyList.isEmpty()) {
            // Only the first chosen strategy is preselected in the dialog, even if the list holds
            // several.
            defaultSelectRowId = employeeModel.selectStrategyList.get(0).getRowId();
        }
        SelectStrategyListDialog dialog = new SelectStrategyListDialog(getContext());
        dialog.setTitle(employeeModel.getEmployeeName());
        dialog.setList(showStrategyList);
        dialog.setDefaultSelectRowId(defaultSelectRowId);
        dialog.setOnSelectStrategyListener(new SelectStrategyListDialog.OnSelectStrategyListener() {
            @Override
            public void onSelectStrategy(CommissionStrategyInfoModel selectModel) {
                // The selection is replaced by a new list of at most one entry; a null pick leaves
                // it empty, which clears the employee's strategy.
                List<CommissionStrategyInfoModel> selectStrategyList = new ArrayList<>();
                if (selectModel != null) {
                    selectStrategyList.add(selectModel);
                }
                employeeModel.selectStrategyList = selectStrategyList;
                updateStrategyName();
                // The listener is told only after the model and the text are updated, and it may
                // receive a null selection.
                if (onStrategySelectListener != null) {
                    onStrategySelectListener.onStrategySelected(employeeModel, selectModel);
                }
            }
        });
        dialog.show();
    }

    public interface OnStrategySelectListener {
        void onStrategySelected(EmployeeCommissionInfoModel employeeModel, CommissionStrategyInfoModel selectModel);
    }
}
