/*
 * Shows a list of pay records in a dialog fragment, lets the user pick exactly one by tapping a
 * row, and hands that record to a listener on confirm. Records are copied into payRecordList by
 * setPayRecordList, either directly or through show(activity, list), and the inner adapter reads
 * that same list. A row tap stores its index in selectedPosition and rebinds every row, so each
 * radio button's checked state comes only from that index. Confirm is ignored until a valid row is
 * chosen, and cancel closes without calling the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class BillPayListDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared by the dialog and its adapter; it is only cleared and refilled, never replaced, so
     * the adapter always reads the current contents.
     */
    private List<OrderPayModel> payRecordList = new ArrayList<>();
    private OnPayRecordSelectListener listener;
    /**
     * -1 means no row is chosen; it is reset whenever a new list is set, so an old index never
     * points into new data.
     */
    private int selectedPosition = -1;

    private RecyclerView recyclerView;
    private Button cancelBtn;
    private Button confirmBtn;
    private PayRecordAdapter adapter;

    public BillPayListDialog() {
        this.isCanKeyBoard = false;
        this.isFullWindow = false;
    }

    /**
     * Copies the entries into the dialog's own list, so later changes to the caller's list do not
     * show up here; a null list leaves the dialog empty.
     */
    public void setPayRecordList(List<OrderPayModel> list) {
        payRecordList.clear();
        selectedPosition = -1;
        if (list != null) {
            payRecordList.addAll(list);
        }
    }

    public void setOnPayRecordSelectListener(OnPayRecordSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.payRecordRecyclerView);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        RecyclerViewUitl.setVertcal(recyclerView);
        adapter = new PayRecordAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // The range check covers both "nothing chosen" (-1) and an index left over from a
            // longer list; without a valid choice the dialog stays open, while a missing listener
            // still lets it close.
            if (selectedPosition >= 0 && selectedPosition < payRecordList.size()) {
                if (listener != null) {
                    listener.onSelect(payRecordList.get(selectedPosition));
                }
                dismiss();
            }
        }
    }

    /**
     * The list is set before showing, so the adapter has the new records when the view is built.
     */
    public void show(BaseActivity activity, List<OrderPayModel> list) {
        setPayRecordList(list);
        show(activity);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_bill_pay_list;
    }

    public interface OnPayRecordSelectListener {
        void onSelect(OrderPayModel record);
    }

    private class PayRecordAdapter extends RecyclerView.Adapter<PayRecordAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bill_pay_record, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The position is passed along so bind can compare it with selectedPosition to decide
            // the radio state.
            holder.bind(payRecordList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return payRecordList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RadioButton selectRb;
            TextView payNameTv;
            TextView paySsnTv;
            TextView payTmTv;
            TextView canRefundAmtTv;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                selectRb = itemView.findViewById(R.id.selectRb);
                payNameTv = itemView.findViewById(R.id.payNameTv);
                paySsnTv = itemView.findViewById(R.id.paySsnTv);
                payTmTv = itemView.findViewById(R.id.payTmTv);
                canRefundAmtTv = itemView.findViewById(R.id.canRefundAmtTv);

                itemView.setOnClickListener(v -> {
                    // getAdapterPosition returns -1 (NO_POSITION) while the adapter is changing,
                    // and the range check drops such taps.
                    int pos = getAdapterPosition();
                    if (pos >= 0 && pos < payRecordList.size()) {
                        selectedPosition = pos;
                        // A full refresh is needed because the previously checked row must be
                        // rebound to clear its radio; only the new index is stored.
                        notifyDataSetChanged();
                    }
                });
            }

            void bind(OrderPayModel record, int position) {
                payNameTv.setText(record.getPayName());
                paySsnTv.setText(record.getPaySsn());
                payTmTv.setText(record.getPayTm());

                // 显示可退款金额
                String canRefundAmt = I18nUtils.getString(com.talvatia.pay.saas.R.string.sheng_yu_ke_tui_jin_e_b) + StringHelp.formatSymbolMoneyFen(record.getRealPayAmt());
                canRefundAmtTv.setText(canRefundAmt);

                // 设置选中状态
                selectRb.setChecked(position == selectedPosition);
            }
        }
    }
}
