/*
 * Lists tax rows through ListAdapter, which diffs each list passed to submitList using the
 * callback below. Items match when both tax type id and tax type agree, and are rebound only when
 * one of the four compared fields changes. Binding shows the name, the order count, and the amount
 * less the refunded amount, formatted with the currency symbol.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemShiftTaxInfoBinding;
import com.talvatia.pay.saas.model.ShiftTaxInfoModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * The taxes of a shift (TaxFeeListDialog): per tax its name, how many orders carried it and the
 * tax net of refunds (fen), as the dialog's totals count it.
 */
public class ShiftTaxInfoAdapter extends ListAdapter<ShiftTaxInfoModel, ShiftTaxInfoAdapter.TaxHolder> {

    public ShiftTaxInfoAdapter() {
        // ListAdapter uses this callback to turn a new list into insert, remove, move and change
        // updates.
        super(new DiffUtil.ItemCallback<ShiftTaxInfoModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull ShiftTaxInfoModel oldItem, @NonNull ShiftTaxInfoModel newItem) {
                // Both id and type must match. A row with the same id but a different type counts
                // as a removal plus an insertion, not as a change.
                return oldItem.getTaxTypeId() == newItem.getTaxTypeId()
                        && NullCheck.getString(oldItem.getTaxType()).equals(NullCheck.getString(newItem.getTaxType()));
            }

            @Override
            public boolean areContentsTheSame(@NonNull ShiftTaxInfoModel oldItem, @NonNull ShiftTaxInfoModel newItem) {
                // These four fields are exactly the ones onBindViewHolder reads. Any field added
                // to the bind must also be added here, or a change to it will not rebind the row.
                return NullCheck.getString(oldItem.getTaxTypeName()).equals(NullCheck.getString(newItem.getTaxTypeName()))
                        && oldItem.getTaxCount() == newItem.getTaxCount()
                        && oldItem.getTotalTaxAmount() == newItem.getTotalTaxAmount()
                        && oldItem.getTotalTaxRefundAmt() == newItem.getTotalTaxRefundAmt();
            }
        });
    }

    @NonNull
    @Override
    public TaxHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaxHolder(ItemShiftTaxInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaxHolder holder, int position) {
        // getItem reads from the list most recently committed through submitList.
        ShiftTaxInfoModel item = getItem(position);
        holder.binding.tvTaxName.setText(NullCheck.getString(item.getTaxTypeName()));
        holder.binding.tvTaxCount.setText(String.valueOf(item.getTaxCount()));
        // For example, a tax amount of 1500 with 300 refunded shows 1200 fen. More refunded than
        // charged gives a negative amount.
        holder.binding.tvTaxAmount.setText(StringHelp.formatSymbolMoneyFen(item.getTotalTaxAmount() - item.getTotalTaxRefundAmt()));
    }

    static class TaxHolder extends RecyclerView.ViewHolder {
        final ItemShiftTaxInfoBinding binding;

        TaxHolder(ItemShiftTaxInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
