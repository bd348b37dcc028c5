/*
 * Lists the shop's open-table order functions as rows in a RecyclerView and keeps the employees
 * chosen for each. loadTableData fills funcList from CommissionDataManager and clears earlier
 * choices. RowAdapter binds one row per entry, and tapping a row opens SelectEmployeeListDialog,
 * whose callback writes the result back onto that function. checkValue and getOrderCommissionList
 * read those per-function choices back. getOrderCommissionList does no validation, because
 * checking is done only by checkValue.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ItemEmployeeCommissionRowLayoutBinding;
import com.talvatia.pay.saas.databinding.ViewEmployeeCommissionLayoutBinding;
import com.talvatia.pay.saas.dialog.SelectEmployeeListDialog;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Who earns commission on a table being opened: one row per order function used when opening a
 * table (waiter, host...), showing the employees chosen for it; a tap picks them and their strategy
 * (SelectEmployeeListDialog). Hidden when the shop has no such function. The choices live on the
 * functions (selectOrderCommissionList).
 */
public class EmployeeCommissionView extends LinearLayout {
    /**
     * Row positions index this list. Each element's selectOrderCommissionList is the only place
     * where choices are stored.
     */
    private final List<EmployeeFuncInfoModel> funcList = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();

    public EmployeeCommissionView(Context context) {
        super(context);
        init(context);
    }

    public EmployeeCommissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // The layout is attached to this view, and only its RecyclerView is kept through the
        // adapter.
        ViewEmployeeCommissionLayoutBinding binding = ViewEmployeeCommissionLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.commissionRv.setLayoutManager(new LinearLayoutManager(context));
        binding.commissionRv.setAdapter(adapter);
    }

    /**
     * The order functions used when opening a table, with no employee chosen yet; the view shows
     * only when there is one.
     */
    public void loadTableData() {
        funcList.clear();
        for (EmployeeFuncInfoModel func : CommissionDataManager.getInstance().getEmployeeFuncInfoList("01")) {
            if (func.isFuncOpenTable()) {
                // Resets any choice left on the function object, so every load starts with nothing
                // chosen.
                func.selectOrderCommissionList = null;
                funcList.add(func);
            }
        }
        // The adapter reads funcList directly, so it must be notified after each reload.
        setVisibility(funcList.isEmpty() ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds every row, for example after selections or employee data were changed elsewhere.
     */
    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Every chosen employee comes with a strategy of the function (an employee without strategies
     * needs none).
     */
    public boolean checkValue() {
        for (EmployeeFuncInfoModel func : funcList) {
            // A function with no choice is skipped, so an entirely empty selection passes.
            if (func.selectOrderCommissionList == null) {
                continue;
            }
            for (OrderCommissionModel commission : func.selectOrderCommissionList) {
                EmployeeCommissionInfoModel employee = CommissionDataManager.getInstance().findEmployeeModel(commission.getEmployeeId());
                // An employee the manager cannot find counts as having no strategies and passes.
                // Example: one function with employee A, who has strategies and strategyId 0, and
                // employee B, who is unknown. A fails, a toast appears and false is returned at
                // that point without checking further.
                boolean hasStrategies = employee != null && employee.getOrderStrategyList() != null && !employee.getOrderStrategyList().isEmpty();
                if (hasStrategies && commission.getStrategyId() <= 0) {
                    com.talvatia.pay.saas.utils.AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ti_cheng_ce_lve));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The commissions chosen on all functions.
     */
    public List<OrderCommissionModel> getOrderCommissionList() {
        // Concatenates the choices in row order without removing duplicates. The result is an
        // empty list, never null, when nothing is chosen.
        List<OrderCommissionModel> list = new ArrayList<>();
        for (EmployeeFuncInfoModel func : funcList) {
            if (func.selectOrderCommissionList != null) {
                list.addAll(func.selectOrderCommissionList);
            }
        }
        return list;
    }

    /**
     * The names of the employees chosen for func, "请选择" when none.
     */
    private static String chosenNames(EmployeeFuncInfoModel func) {
        List<String> names = new ArrayList<>();
        if (func.selectOrderCommissionList != null) {
            for (OrderCommissionModel commission : func.selectOrderCommissionList) {
                EmployeeCommissionInfoModel employee = CommissionDataManager.getInstance().findEmployeeModel(commission.getEmployeeId());
                // Unknown employees fall back to their id as text. Repeated entries for one
                // employee appear once, so entries named A, A and an unknown id 9 render as "A,9".
                String name = employee == null ? String.valueOf(commission.getEmployeeId()) : employee.getEmployeeName();
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names.isEmpty() ? I18nUtils.getString(R.string.qing_xuan_ze) : TextUtils.join(",", names);
    }

    private void pickEmployees(EmployeeFuncInfoModel func) {
        final List<EmployeeCommissionInfoModel> employees = CommissionDataManager.getInstance().getTableEmployeeInfoList(func.getFuncId());
        // When the function has no candidate employees, the tap does nothing and no dialog opens.
        if (employees.isEmpty()) {
            return;
        }
        SelectEmployeeListDialog dialog = new SelectEmployeeListDialog(getContext());
        dialog.setTitle(func.getFuncName());
        // Passes the current selection, which may be null, together with the candidates.
        dialog.setList(employees, func.selectOrderCommissionList);
        dialog.setOnSelectEmployeeListener(list -> {
            // The dialog's list replaces the previous selection wholesale. All rows are rebound so
            // the names column updates.
            func.selectOrderCommissionList = list;
            adapter.notifyDataSetChanged();
        });
        dialog.show();
    }

    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemEmployeeCommissionRowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            EmployeeFuncInfoModel func = funcList.get(position);
            holder.binding.funcNameTv.setText(func.getFuncName());
            holder.binding.employeeNameTv.setText(chosenNames(func));
            // The listener is reset on every bind and captures this position's function, so a
            // recycled holder never opens a previous row's function.
            holder.itemView.setOnClickListener(v -> pickEmployees(func));
        }

        @Override
        public int getItemCount() {
            return funcList.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final ItemEmployeeCommissionRowLayoutBinding binding;

            RowHolder(ItemEmployeeCommissionRowLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
