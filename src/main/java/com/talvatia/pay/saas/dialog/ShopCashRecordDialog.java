/*
 * Lists the cash withdrawals recorded between the two times shown in the begin and end text views,
 * and lets the cashier reprint or revoke each entry. initView fills the range with today and runs
 * queryList, which reads the range from those two views. Every reload path (the query button, the
 * clear icon, a finished withdrawal, a revoke) therefore sets or keeps the views first and then
 * calls queryList. recordList is the one list shared by the server callback and RecordAdapter;
 * each successful reply empties it, refills it and redraws the adapter. A revoke goes through a
 * confirm dialog, a server call, a print of the returned record and a reload.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ItemShopCashRecordLayoutBinding;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ShopCashRecordModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Cash withdrawals of the till (function menu "manual withdraw"): the withdrawals and reversals of
 * a time range (today by default), each printable again and, while not revoked, revocable (the
 * cash goes back into the drawer and a reversal slip prints). The withdraw button takes cash out
 * (ManualWithdrawDialog) and reloads the list.
 */
public class ShopCashRecordDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The range lives only as text in these views; queryList sends whatever they show at that
     * moment.
     */
    private TextView beginTimeTv, endTimeTv;
    private NoDataView noDataView;
    private RecordAdapter adapter;
    /**
     * Backs RecordAdapter and is only cleared and refilled, never reassigned, so the adapter
     * always reads the same list.
     */
    private final List<ShopCashRecordModel> recordList = new ArrayList<>();

    public ShopCashRecordDialog() {
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_shop_cash_record_layout;
    }

    @Override
    protected void initView() {
        TextView termIdTv = findViewById(R.id.termIdTv);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no logged-in user the terminal id shows empty instead of failing.
        termIdTv.setText(userModel == null ? "" : NullCheck.getString(userModel.getTermId()));
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        noDataView = findViewById(R.id.noDataView);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh and paging are both off, so the list changes only through queryList.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        RecyclerView listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecordAdapter();
        listView.setAdapter(adapter);
        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        findViewById(R.id.datePickerClearIv).setOnClickListener(this);
        findViewById(R.id.queryBtn).setOnClickListener(this);
        findViewById(R.id.withdrawBtn).setOnClickListener(this);
        // The times must be set before queryList, because it reads them from the views.
        resetTime();
        queryList();
    }

    /** Today, from midnight to now. */
    private void resetTime() {
        long now = System.currentTimeMillis();
        // The begin text is the date with 00:00:00 appended, and the end text is the current
        // moment, so the default range runs from midnight to now.
        beginTimeTv.setText(DateFormatUtils.long2Str(now, false, false) + " 00:00:00");
        endTimeTv.setText(DateFormatUtils.long2Str(now, true, true));
    }

    private void queryList() {
        DataManager.getInstance().queryCashierWithdrawList(beginTimeTv.getText().toString(), endTimeTv.getText().toString(),
                new OnDataListener<List<ShopCashRecordModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<ShopCashRecordModel>> status) {
                        // The reply may arrive after the dialog is closed; this check keeps the
                        // callback from touching the views and adapter of a detached fragment.
                        if (!isAdded()) {
                            return;
                        }
                        if (!status.success) {
                            // On failure the list keeps the rows it already had.
                            ActivityManager.getInstance().handleHttpError(status);
                            return;
                        }
                        recordList.clear();
                        // A successful reply with a null body counts as no records and shows the
                        // empty view.
                        if (status.obj != null) {
                            recordList.addAll(status.obj);
                        }
                        adapter.notifyDataSetChanged();
                        noDataView.setVisibility(recordList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Taps within the double-click window are dropped for every button, so a quick double tap
        // cannot open two pickers or send two queries.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.beginTimeTv || id == R.id.endTimeTv) {
            // Both time views share one picker; the chosen time goes only into the tapped view,
            // and nothing reloads until Query is pressed.
            showTimePicker((TextView) v);
        } else if (id == R.id.datePickerClearIv) {
            // The clear icon restores today's range and reloads at once.
            resetTime();
            queryList();
        } else if (id == R.id.queryBtn) {
            queryList();
        } else if (id == R.id.withdrawBtn) {
            ManualWithdrawDialog withdrawDialog = new ManualWithdrawDialog();
            withdrawDialog.setOnWithdrawListener(new ManualWithdrawDialog.OnWithdrawListener() {
                @Override
                public void onWithdrawSuccess(ShopCashRecordModel record) {
                    // The range is reset to end at the current moment, so the new withdrawal, made
                    // after the old end time, falls inside the reloaded range.
                    resetTime();
                    queryList();
                }
            });
            withdrawDialog.show(getMainActivity());
        }
    }

    private void showTimePicker(final TextView timeTv) {
        // The picker allows times from 2001-01-01 up to the moment it opens.
        String now = DateFormatUtils.long2Str(System.currentTimeMillis(), true, true);
        CustomDatePicker picker = new CustomDatePicker(getContext(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                timeTv.setText(DateFormatUtils.long2Str(timestamp, true, true));
            }
        }, "2001-01-01 00:00:00", now, true, true, false);
        picker.setCanShowAnim(false);
        // The picker opens at the time the tapped view currently shows.
        picker.show(timeTv.getText().toString());
    }

    private void confirmCancel(final ShopCashRecordModel record) {
        // The question shows the revoke label followed by the record's amount, which is held in
        // fen and formatted with its currency symbol.
        CommomDialog dialog = new CommomDialog(requireActivity(), I18nUtils.getString(R.string.che_xiao)
                + " " + StringHelp.formatSymbolMoneyFen(record.getWithdrawAmt()) + " ?");
        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog d, boolean confirm) {
                // On a negative answer nothing is sent to the server.
                if (!confirm) {
                    return;
                }
                d.dismiss();
                // The record is named by its id; on success the reply carries the reversal record.
                DataManager.getInstance().cancelCashierWithdraw(record.getId(), new OnDataListener<ShopCashRecordModel>() {
                    @Override
                    public void callBack(HttpStatus<ShopCashRecordModel> status) {
                        // The server's message is shown whether the call succeeded or failed.
                        toast(status.msg);
                        if (status.success) {
                            if (status.obj != null) {
                                // The returned record prints with the flag set to true. Printing
                                // happens even if the dialog has closed; only the reload depends
                                // on it still being added.
                                PrintManager.getInstance().printManualWithdraw(status.obj, true);
                            }
                            if (isAdded()) {
                                queryList();
                            }
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(ItemShopCashRecordLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            // Each row binds its own record into the click listeners, so rebinding after a reload
            // replaces them with the record now at that position.
            final ShopCashRecordModel record = recordList.get(position);
            ItemShopCashRecordLayoutBinding binding = holder.binding;
            // Row numbers count from 1.
            binding.indexTv.setText(String.valueOf(position + 1));
            binding.serialNoTv.setText(NullCheck.getString(record.getTransNo()));
            binding.withdrawTimeTv.setText(NullCheck.getString(record.getWithdrawTime()));
            binding.withdrawAmtTv.setText(StringHelp.formatSymbolMoneyFen(record.getWithdrawAmt()));
            binding.reasonTv.setText(record.getWithdrawReasonDesc());
            binding.remarkTv.setText(NullCheck.getString(record.getRemark()));
            binding.cashierNameTv.setText(NullCheck.getString(record.getCashierId()));
            binding.typeTv.setText(record.getTypeDesc());
            binding.statusTv.setText(record.getStatusDesc());
            binding.statusTv.setTextColor(binding.statusTv.getResources().getColor(record.getStatusColorRes()));
            // A record can be revoked unless it is of type "2" or already cancelled. Type "2" rows
            // are also the ones reprinted with the same flag the revoke path uses.
            boolean revocable = !"2".equals(record.getType()) && !record.isCancelled();
            // INVISIBLE rather than GONE keeps the button's space in the row.
            binding.cancelBtn.setVisibility(revocable ? View.VISIBLE : View.INVISIBLE);
            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        confirmCancel(record);
                    }
                }
            });
            binding.printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick()) {
                        // The second argument is true only for type "2" records.
                        PrintManager.getInstance().printManualWithdraw(record, "2".equals(record.getType()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        final ItemShopCashRecordLayoutBinding binding;

        RecordHolder(ItemShopCashRecordLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
