/*
 * Takes a card number for one employee and binds it to that employee through DataManager. Whenever
 * the field's text changes, updateBoundWarn checks the number against the list passed in. Confirm
 * runs onClick, which passes the trimmed text to bind. Bind rejects an empty number or one another
 * employee holds. It closes without a request when the number is already the employee's, and
 * otherwise updates the model only after the server reports success. The dismissal callback runs
 * from onDestroyView.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * Binds a check-in card to an employee (staff attendance): the card is swiped (the check-in page
 * hands it in with fillCardNo) or typed; a card another employee holds is refused. On success the
 * employee model carries the new card and the result listener gets it.
 */
public class EmployeeCardBindDialog extends BaseDialogFragment implements View.OnClickListener {
    private final CashierInfoModel model;
    private final List<CashierInfoModel> employeeList;
    private OnResultListener onResultListener;
    private Runnable onDismissed;
    private EditText cardEt;
    private TextView boundWarnTv;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public EmployeeCardBindDialog() {
        this(null, null);
    }

    public EmployeeCardBindDialog(CashierInfoModel model, List<CashierInfoModel> employeeList) {
        this.model = model;
        this.employeeList = employeeList;
        isCanKeyBoard = true;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Runs once the dialog has closed, however it closed.
     */
    public void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_employee_card_bind;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.titleTv);
        // isBindCard picks both texts: an employee who has a card gets the change-card title and a
        // subtitle of the name, two spaces, then the current card number. An employee without one
        // gets the bind title and the name alone.
        titleTv.setText(I18nUtils.getString(model.isBindCard() ? R.string.check_in_change_card : R.string.check_in_bind_card));
        TextView subTv = findViewById(R.id.subTv);
        subTv.setText(model.isBindCard() ? model.getCashierName() + "  " + model.getBindCardNo() : model.getCashierName());
        cardEt = findViewById(R.id.cardEt);
        cardEt.setHint(I18nUtils.getString(R.string.check_in_input_card));
        boundWarnTv = findViewById(R.id.boundWarnTv);
        // The warning starts hidden. Any text change, whether typed or set by fillCardNo through
        // setText, reruns updateBoundWarn, so the warning always matches the field.
        boundWarnTv.setVisibility(View.GONE);
        cardEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                updateBoundWarn(text);
            }
        });
        TextView confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setText(I18nUtils.getString(R.string.check_in_confirm_bind));
        confirmBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
    }

    /**
     * A card swiped while the dialog is open.
     */
    public void fillCardNo(String cardNo) {
        // cardEt is null until initView has run, so a swipe that arrives before the view exists is
        // dropped.
        if (cardEt == null || cardNo == null) {
            return;
        }
        cardEt.setText(cardNo.trim());
        // Moves the caret to the end so further keys append to the swiped number.
        cardEt.setSelection(cardEt.getText().length());
    }

    /**
     * The other employee who already holds cardNo; null when none does.
     */
    static CashierInfoModel findHolder(List<CashierInfoModel> employeeList, CashierInfoModel self, String cardNo) {
        if (employeeList == null || TextUtils.isEmpty(cardNo)) {
            return null;
        }
        for (CashierInfoModel employee : employeeList) {
            // Needs an exact card-number match and skips the entry whose cashier id equals self's,
            // so the employee's own current card never counts as held. Two null ids count as equal
            // under TextUtils.equals. The first match in list order wins.
            if (cardNo.equals(employee.getBindCardNo()) && !TextUtils.equals(employee.getCashierId(), self.getCashierId())) {
                return employee;
            }
        }
        return null;
    }

    private void updateBoundWarn(String cardNo) {
        // A null text becomes empty, for which findHolder returns null, so the warning hides.
        CashierInfoModel holder = findHolder(employeeList, model, cardNo == null ? "" : cardNo.trim());
        if (holder == null) {
            boundWarnTv.setVisibility(View.GONE);
        } else {
            boundWarnTv.setVisibility(View.VISIBLE);
            boundWarnTv.setText(String.format(I18nUtils.getString(R.string.check_in_card_bound_by), holder.getCashierName()));
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a second tap in quick succession, so one confirm cannot start two bind requests.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.cancelBtn) {
            dismiss();
        } else if (v.getId() == R.id.confirmBtn) {
            bind(cardEt.getText().toString().trim());
        }
    }

    private void bind(final String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            toast(I18nUtils.getString(R.string.check_in_input_card));
            return;
        }
        // Checked again here because the warning only informs: the confirm button stays clickable
        // while it shows.
        CashierInfoModel holder = findHolder(employeeList, model, cardNo);
        if (holder != null) {
            toast(String.format(I18nUtils.getString(R.string.check_in_card_bound_by), holder.getCashierName()));
            return;
        }
        // Re-entering the card already bound closes with no request and no result callback.
        if (cardNo.equals(model.getBindCardNo())) {
            dismiss();
            return;
        }
        DataManager.getInstance().bindUserCard(model, cardNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                // The model changes only on success, so a failed request leaves the old card in
                // place and the dialog open with the server's message.
                model.setBindCardNo(cardNo);
                toast(I18nUtils.getString(R.string.check_in_bind_success));
                if (onResultListener != null) {
                    onResultListener.onResult(cardNo);
                }
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (onDismissed != null) {
            // Cleared before it runs, so a later onDestroyView on the same instance will not call
            // it a second time.
            Runnable run = onDismissed;
            onDismissed = null;
            run.run();
        }
    }

    public interface OnResultListener {
        /**
         * The card now bound to the employee.
         */
        void onResult(String cardNo);
    }
}
