/*
 * Builds title cards whose kind is fixed once, by the type given at construction. The business
 * kind uses a holder with six parallel name, value and alert slots. The other kind fills a single
 * binding's name, body and value fields. onCreateViewHolder chooses the holder class from type,
 * and onBindViewHolder chooses the binding path from the holder class, so the two always agree.
 * The click handler is set again on each bind and reports the holder's current adapter position.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemShiftBusinessTitleBinding;
import com.talvatia.pay.saas.databinding.ItemShiftCommonTitleBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.BusinessItemModel;
import com.talvatia.pay.saas.model.BusinessOverViewTitleModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The title cards of a shift page. Type "01" (business overview): each card lists up to six
 * name/value rows of its BusinessItemModel list, a row with showAlert carrying the alert icon;
 * other types ("02" collection, "03" order channels): a card shows name, body and value.
 * A tapped card goes to the OnItemClickListener.
 */
public class ShiftCommonTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Matched with TYPE_BUSINESS.equals(type), so a null type selects the common card.
     */
    private static final String TYPE_BUSINESS = "01";

    private final List<BusinessOverViewTitleModel> dataList;
    private final String type;
    private OnItemClickListener onItemClickListener;

    public ShiftCommonTitleAdapter(List<BusinessOverViewTitleModel> dataList, String type) {
        // A null list becomes the adapter's own empty list, which the caller cannot reach. A
        // non-null list is kept as the caller's own list, so any change to it needs a notify call.
        this.dataList = dataList == null ? new ArrayList<BusinessOverViewTitleModel>() : dataList;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType is not overridden, so every row has view type 0. Because type is final,
        // every holder this adapter creates is of the same class.
        if (TYPE_BUSINESS.equals(type)) {
            return new BusinessHolder(ItemShiftBusinessTitleBinding.inflate(inflater, parent, false));
        }
        return new CommonHolder(ItemShiftCommonTitleBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusinessOverViewTitleModel model = dataList.get(position);
        if (holder instanceof BusinessHolder) {
            ((BusinessHolder) holder).bind(model);
        } else {
            ItemShiftCommonTitleBinding binding = ((CommonHolder) holder).binding;
            binding.tvShiftTitleName.setText(NullCheck.getString(model.getTitleName()));
            binding.tvShiftTitleBody.setText(NullCheck.getString(model.getTitleBody()));
            // The test reads the raw body, so a null body and an empty one both hide the field.
            binding.tvShiftTitleBody.setVisibility(TextUtils.isEmpty(model.getTitleBody()) ? View.GONE : View.VISIBLE);
            binding.tvShiftTitleValue.setText(NullCheck.getString(model.getTitleValue()));
        }
        // A new listener replaces the previous one on every bind, so a recycled view never keeps a
        // handler from an earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind, so it
                // stays right after inserts or removals. NO_POSITION (a holder without a current
                // position) skips the callback.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, ShiftCommonTitleAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CommonHolder extends RecyclerView.ViewHolder {
        final ItemShiftCommonTitleBinding binding;

        CommonHolder(ItemShiftCommonTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class BusinessHolder extends RecyclerView.ViewHolder {
        /**
         * Slot i of names, values and alerts shows item i. All three arrays have six entries,
         * matching the loop bound in bind.
         */
        final TextView[] names;
        final TextView[] values;
        final ImageView[] alerts;

        BusinessHolder(ItemShiftBusinessTitleBinding binding) {
            super(binding.getRoot());
            names = new TextView[]{binding.tvShiftFirstName, binding.tvShiftSecondName, binding.tvShiftThirdName,
                    binding.tvShiftFourthName, binding.tvShiftFifthName, binding.tvShiftSixthName};
            values = new TextView[]{binding.tvShiftFirstValue, binding.tvShiftSecondValue, binding.tvShiftThirdValue,
                    binding.tvShiftFourthValue, binding.tvShiftFifthValue, binding.tvShiftSixthValue};
            alerts = new ImageView[]{binding.shiftTaxAlertIv1, binding.shiftTaxAlertIv2, binding.shiftTaxAlertIv3,
                    binding.shiftTaxAlertIv4, binding.shiftTaxAlertIv5, binding.shiftTaxAlertIv6};
        }

        void bind(BusinessOverViewTitleModel model) {
            List<BusinessItemModel> items = model.getBusinessItemModels();
            // A null item list is treated as zero items, so all six slots are hidden.
            int size = items == null ? 0 : items.size();
            // The loop runs over the six slots, not the items. With 8 items, items 6 and 7 are
            // never shown. With 2 items, slots 2 to 5 are hidden.
            for (int i = 0; i < names.length; i++) {
                if (i < size) {
                    BusinessItemModel item = items.get(i);
                    names[i].setText(NullCheck.getString(item.shiftName));
                    values[i].setText(NullCheck.getString(item.shiftValue));
                    // Visibility is set again on every bind because holders are recycled. A slot
                    // hidden for a shorter card would otherwise stay hidden here.
                    names[i].setVisibility(View.VISIBLE);
                    values[i].setVisibility(View.VISIBLE);
                    alerts[i].setVisibility(item.isShowAlert() ? View.VISIBLE : View.GONE);
                } else {
                    names[i].setVisibility(View.GONE);
                    values[i].setVisibility(View.GONE);
                    alerts[i].setVisibility(View.GONE);
                }
            }
        }
    }
}
