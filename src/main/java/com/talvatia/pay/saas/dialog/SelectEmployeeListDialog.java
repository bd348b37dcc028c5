/*
 * Offers employees in a grid, keeps the chosen ones in selectList and shows a strategy row for
 * each chosen one that has order strategies. setTitle and setList are read in onCreate, so they
 * belong before the dialog is shown. The employee models are shared: setList writes their
 * showStrategyList and selectStrategyList, and each row is handed the model itself. Confirm reads
 * the models to build one commission list. It refuses while any chosen employee with strategies
 * has none selected.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.databinding.DialogSelectEmployeeListLayoutBinding;
import com.talvatia.pay.saas.databinding.ItemEmployeeCommissionLayoutBinding;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.model.CommissionStrategyInfoModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.EmployeeSelectStrategyView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择员工: who earns commission. A tap on an employee of the grid chooses or drops it; each chosen employee with
 * order strategies gets a row (EmployeeSelectStrategyView) for the one strategy it earns by. Confirm hands on one
 * commission per chosen employee (CopyBeanUtils.copyOrderCommission).
 */
public class SelectEmployeeListDialog extends BaseDialog implements View.OnClickListener {
    private DialogSelectEmployeeListLayoutBinding binding;
    private String title;
    private final List<EmployeeCommissionInfoModel> dataList = new ArrayList<>();
    private final List<EmployeeCommissionInfoModel> selectList = new ArrayList<>();
    private OnSelectEmployeeListener onSelectEmployeeListener;

    public SelectEmployeeListDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_employee_list_layout);
        // Binds the content view already set. The layout's root is the first child of the window's
        // content frame.
        binding = DialogSelectEmployeeListLayoutBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.titleTv.setText(title);
        EmployeeAdapter adapter = new EmployeeAdapter();
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            EmployeeCommissionInfoModel employee = dataList.get(position);
            // remove returns false when the employee was not chosen, so one tap toggles it in or
            // out.
            if (!selectList.remove(employee)) {
                selectList.add(employee);
            }
            adapter.notifyDataSetChanged();
            // Rows are rebuilt from scratch after every tap, in the order employees were chosen.
            updateStrategyViews();
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        updateStrategyViews();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The employees offered, those of commissions chosen with their strategy.
     */
    public void setList(List<EmployeeCommissionInfoModel> list, List<OrderCommissionModel> commissionList) {
        dataList.clear();
        dataList.addAll(list);
        selectList.clear();
        for (EmployeeCommissionInfoModel employee : dataList) {
            // A null strategy list becomes empty so the later isEmpty checks hold. Each call also
            // clears the strategies picked before.
            employee.showStrategyList = employee.getOrderStrategyList() == null ? new ArrayList<>() : employee.getOrderStrategyList();
            employee.selectStrategyList = new ArrayList<>();
            // Employees not found in commissionList start unchosen with no strategy.
            if (!CommissionDataManager.getInstance().isEmployeeSelected(employee, commissionList)) {
                continue;
            }
            selectList.add(employee);
            // Every commission of this employee marks the offered strategy with the same row id.
            // Example: commissions with strategy ids 5 and 7 mark both, if the employee offers
            // both.
            for (OrderCommissionModel commission : commissionList) {
                for (CommissionStrategyInfoModel strategy : employee.showStrategyList) {
                    if (commission.getEmployeeId() == employee.getEmployeeId() && strategy.getRowId() == commission.getStrategyId()) {
                        employee.selectStrategyList.add(strategy);
                    }
                }
            }
        }
    }

    public void setOnSelectEmployeeListener(OnSelectEmployeeListener onSelectEmployeeListener) {
        this.onSelectEmployeeListener = onSelectEmployeeListener;
    }

    private void updateStrategyViews() {
        binding.strategyContainerLayout.removeAllViews();
        for (EmployeeCommissionInfoModel employee : selectList) {
            // Employees without order strategies stay chosen but get no row.
            if (!employee.showStrategyList.isEmpty()) {
                EmployeeSelectStrategyView view = new EmployeeSelectStrategyView(getContext());
                view.setEmployeeModel(employee);
                binding.strategyContainerLayout.addView(view);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
            return;
        }
        // Any click other than cancel confirms; only the two buttons use this listener.
        List<OrderCommissionModel> list = new ArrayList<>();
        for (EmployeeCommissionInfoModel employee : selectList) {
            // Stops at the first chosen employee that has strategies but none picked, before the
            // listener runs, so no partial list goes out.
            if (!employee.showStrategyList.isEmpty() && employee.selectStrategyList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ti_cheng_ce_lve));
                return;
            }
            // Each employee's commission is built from the function found by its funcId.
            list.addAll(CopyBeanUtils.copyOrderCommission(0, CommissionDataManager.getInstance().findEmployeeFunc(employee.getFuncId()), employee));
        }
        if (onSelectEmployeeListener != null) {
            onSelectEmployeeListener.onSelectEmployee(list);
        }
        dismiss();
    }

    private class EmployeeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public EmployeeCommissionInfoModel getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated anew.
            ItemEmployeeCommissionLayoutBinding item = convertView == null
                    ? ItemEmployeeCommissionLayoutBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemEmployeeCommissionLayoutBinding.bind(convertView);
            item.nameTv.setText(getItem(position).getEmployeeName());
            // The background marks chosen employees; notifyDataSetChanged after each tap redraws
            // it.
            item.getRoot().setBackgroundResource(selectList.contains(getItem(position)) ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);
            return item.getRoot();
        }
    }

    public interface OnSelectEmployeeListener {
        void onSelectEmployee(List<OrderCommissionModel> list);
    }
}
