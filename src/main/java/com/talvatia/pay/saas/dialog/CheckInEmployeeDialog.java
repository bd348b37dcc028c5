/*
 * Attaches a card number to an employee in one of two ways: create a new employee who carries the
 * card, or pick an existing employee without a card and bind the card to them. The radio group
 * drives switchType, which swaps the two panels, header icon, tip and button text, and rebuilds
 * showList for the bind tab. The inner adapter draws showList and tracks one selectedPosition.
 * Confirm routes by the checked tab to addMechanicInfo or bindUserCard on DataManager, and
 * isSubmitting blocks repeat submits until the callback returns. On success the dialog dismisses,
 * then passes the resulting model to OnResultListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工上工弹窗
 *
 */
public class CheckInEmployeeDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Receives the new or newly bound employee after the dialog has been dismissed; failures and
     * cancel never call it.
     */
    public interface OnResultListener {
        void onSuccess(CashierInfoModel employeeInfo);
    }

    /**
     * Fixed window width in dp, converted to pixels in onStart, while the height wraps the
     * content.
     */
    private static final int DIALOG_WIDTH_DP = 450;

    // 传入的卡号
    private final String cardNo;
    // 全量员工列表（用于绑定卡这个 Tab 的列表）
    private final List<CashierInfoModel> allEmployeeList;
    /**
     * Read once at construction and passed to StringHelp.keepPhoneScreat for every phone number
     * shown in the list.
     */
    private final boolean isPhoneMask;

    /**
     * Optional; when it is null, a successful submit only shows a toast and closes.
     */
    private OnResultListener onResultListener;

    private TextView tipTv;
    private ImageView iconIv;
    private EditText cardNoEt;
    private RadioGroup typeRg;
    private View newEmployeeView;
    private View bindCardView;
    private EditText phoneEt;
    private EditText nameEt;
    private RecyclerView employeeRv;
    private TextView confirmBtn;

    // 当前展示列表：未绑卡的员工
    private final List<CashierInfoModel> showList = new ArrayList<>();
    private EmployeeAdapter employeeAdapter;
    // 是否正在提交
    private boolean isSubmitting;
    // 当前选中项，-1 表示未选
    private int selectedPosition = -1;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public CheckInEmployeeDialog() {
        this(null, null);
    }

    public CheckInEmployeeDialog(String cardNo, List<CashierInfoModel> allEmployeeList) {
        this.cardNo = cardNo;
        // A null list becomes empty, so the bind tab shows no rows. A non-null list is kept by
        // reference, not copied, so its items are the same objects the bind flow updates.
        this.allEmployeeList = allEmployeeList != null ? allEmployeeList : new ArrayList<>();
        this.isPhoneMask = AppPermissionHelps.checkPermission("501305");
        setFullWindow(false);
    }

    public void setOnResultListener(OnResultListener listener) {
        this.onResultListener = listener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_check_in_employee;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(AppInfoUtils.dipToPx(DIALOG_WIDTH_DP), WindowManager.LayoutParams.WRAP_CONTENT);
                // 软键盘弹出时平移窗口，初始不显示软键盘
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
    }

    @Override
    protected void initView() {
        tipTv = (TextView) findViewById(R.id.tipTv);
        iconIv = (ImageView) findViewById(R.id.iconIv);
        cardNoEt = (EditText) findViewById(R.id.cardNoEt);
        typeRg = (RadioGroup) findViewById(R.id.typeRg);
        newEmployeeView = findViewById(R.id.newEmployeeView);
        bindCardView = findViewById(R.id.bindCardView);
        phoneEt = (EditText) findViewById(R.id.phoneEt);
        nameEt = (EditText) findViewById(R.id.nameEt);
        employeeRv = (RecyclerView) findViewById(R.id.employeeRv);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        // 回显卡号
        cardNoEt.setText(cardNo);

        employeeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        employeeAdapter = new EmployeeAdapter();
        employeeRv.setAdapter(employeeAdapter);

        // Checking tabNewRb selects the new-employee panel; any other checked id selects the
        // bind-card panel.
        typeRg.setOnCheckedChangeListener((group, checkedId) -> switchType(checkedId == R.id.tabNewRb));

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // 默认显示第一个 Tab
        switchType(true);
    }

    /**
     * 切换 Tab（true 表示新建员工）
     */
    private void switchType(boolean isNewTab) {
        // Reset on every switch so a row picked on an earlier visit to the bind tab is never
        // submitted; submitBindCard treats -1 as no selection.
        selectedPosition = -1;
        newEmployeeView.setVisibility(isNewTab ? View.VISIBLE : View.GONE);
        bindCardView.setVisibility(isNewTab ? View.GONE : View.VISIBLE);

        iconIv.setImageResource(isNewTab ? R.drawable.ic_check_in_warning : R.drawable.ic_check_in_card);
        tipTv.setText(I18nUtils.getString(isNewTab ? R.string.check_in_new_employee_tip : R.string.check_in_unbound_tip));
        confirmBtn.setText(isNewTab ? R.string.check_in_confirm_entry : R.string.check_in_confirm_bind);

        if (!isNewTab) {
            // 绑定卡 Tab 的数据源更新为未绑卡员工列表
            showList.clear();
            // Rebuilt from the full list each time the bind tab opens, keeping only employees
            // whose isBindCard is false; for example, three employees with one already bound give
            // two rows.
            for (CashierInfoModel info : allEmployeeList) {
                if (!info.isBindCard()) {
                    showList.add(info);
                }
            }
            // The full refresh also unchecks every row, since selectedPosition is already -1.
            employeeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored for both buttons.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            confirm();
        }
    }

    private void confirm() {
        // Blocks confirm for the whole time a request is in flight, which the time-based click
        // filter cannot cover; each result callback clears the flag.
        if (isSubmitting) {
            return;
        }
        // The active tab is read from the radio group itself rather than from a stored flag, so it
        // always matches the visible panel.
        if (typeRg.getCheckedRadioButtonId() == R.id.tabNewRb) {
            submitNewEmployee();
        } else {
            submitBindCard();
        }
    }

    /**
     * 新建员工并直接上工
     */
    private void submitNewEmployee() {
        // Only the name is required; an empty phone is sent as is.
        String phone = phoneEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            // Reuses the field's hint as the error text and keeps the dialog open.
            nameEt.setError(nameEt.getHint());
            return;
        }
        CashierInfoModel model = new CashierInfoModel();
        model.setCashierName(name);
        model.setPhone(phone);
        // The new employee is created already carrying the card number this dialog was opened
        // with.
        model.setBindCardNo(cardNo);
        model.setCashierType("2");
        isSubmitting = true;
        if (activity != null) {
            activity.showProgress();
        }
        // The callback resets isSubmitting and the progress indicator first, on both outcomes, so
        // a failed request can be retried.
        DataManager.getInstance().addMechanicInfo(model, result -> {
            isSubmitting = false;
            if (activity != null) {
                activity.dismissProgress();
            }
            if (!result.success) {
                toast(result.msg);
                return;
            }
            toast(I18nUtils.getString(R.string.check_in_add_success));
            // The result object becomes the employee id, as a string, before the model is handed
            // out.
            model.setCashierId(String.valueOf(result.obj));
            // The dialog is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (onResultListener != null) {
                onResultListener.onSuccess(model);
            }
        });
    }

    /**
     * 绑定卡给已有员工
     */
    private void submitBindCard() {
        // Checked against the size as well as -1, because showList is rebuilt whenever the bind
        // tab is reopened.
        if (selectedPosition < 0 || selectedPosition >= showList.size()) {
            toast(I18nUtils.getString(R.string.check_in_select_employee));
            return;
        }
        // This is the same object held in allEmployeeList, not a copy.
        CashierInfoModel model = showList.get(selectedPosition);
        isSubmitting = true;
        if (activity != null) {
            activity.showProgress();
        }
        DataManager.getInstance().bindUserCard(model, cardNo, result -> {
            isSubmitting = false;
            if (activity != null) {
                activity.dismissProgress();
            }
            if (!result.success) {
                toast(result.msg);
                return;
            }
            toast(I18nUtils.getString(R.string.check_in_bind_success));
            // Writing the card number onto the shared object makes the binding visible to whoever
            // holds the original list.
            model.setBindCardNo(cardNo);
            dismiss();
            if (onResultListener != null) {
                onResultListener.onSuccess(model);
            }
        });
    }

    /**
     * 员工列表适配器
     */
    private class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_check_in_employee, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CashierInfoModel model = showList.get(position);
            // Only the row equal to selectedPosition is checked, which makes the selection
            // single-choice.
            holder.selectCb.setChecked(position == selectedPosition);
            holder.nameTv.setText(model.getCashierName());
            holder.typeTv.setText(I18nUtils.getString(model.isMechanic() ?
                    R.string.check_in_role_guide : R.string.check_in_role_cashier));
            // How the phone is shown depends on isPhoneMask, which stays fixed for the dialog's
            // lifetime.
            holder.phoneTv.setText(StringHelp.keepPhoneScreat(model.getPhone(), isPhoneMask));
            holder.itemView.setOnClickListener(v -> {
                int old = selectedPosition;
                // Read from the holder at click time instead of using the bound position, since
                // the listener outlives this bind call and the row may have moved.
                selectedPosition = holder.getAdapterPosition();
                // Both the previously selected row and the new one are rebound so their checkboxes
                // update; for example, moving from row 2 to row 0 rebinds rows 2 and 0.
                notifyItemChanged(old);
                notifyItemChanged(selectedPosition);
            });
        }

        @Override
        public int getItemCount() {
            return showList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox selectCb;
            TextView nameTv;
            TextView typeTv;
            TextView phoneTv;

            ViewHolder(View itemView) {
                super(itemView);
                selectCb = itemView.findViewById(R.id.selectCb);
                nameTv = itemView.findViewById(R.id.nameTv);
                typeTv = itemView.findViewById(R.id.typeTv);
                phoneTv = itemView.findViewById(R.id.phoneTv);
            }
        }
    }
}
