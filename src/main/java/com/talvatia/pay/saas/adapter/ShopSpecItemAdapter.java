/*
 * Shows a list of ShopSpecItemModel as RecyclerView cells and hands taps and long presses, by
 * adapter position, to one OnItemMultiClickListener. setDataList keeps the caller's list itself
 * and redraws every cell. The listener field is read at tap time, so it can be set before or after
 * the data. Each bind sets the text, the sold-out mark and both handlers again, because holders
 * are reused for other items.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ItemShopSpecItemLayoutBinding;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of spec details (SpecGroupListView): the detail's text, and the sold-out mark on the
 * sold-out ones. Taps and long presses go to the OnItemMultiClickListener.
 */
public class ShopSpecItemAdapter extends RecyclerView.Adapter<ShopSpecItemAdapter.SpecItemHolder> {
    private final Context context;
    private List<ShopSpecItemModel> dataList = new ArrayList<>();
    private OnItemMultiClickListener onItemClickListener;

    public ShopSpecItemAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ShopSpecItemModel> dataList) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        // A non-null list is kept by reference, so later edits by the caller show only after
        // another notify.
        this.dataList = dataList == null ? new ArrayList<ShopSpecItemModel>() : dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public SpecItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecItemHolder(ItemShopSpecItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SpecItemHolder holder, int position) {
        ShopSpecItemModel model = dataList.get(position);
        holder.binding.nameTv.setText(NullCheck.getString(model.getDetailDesc()));
        // Set on every bind, in both directions: a reused holder last bound to a sold-out item
        // would otherwise keep the mark.
        holder.binding.productSellLayout.setVisibility(model.isSellOut() ? View.VISIBLE : View.GONE);
        holder.binding.productSellTv.setText(I18nUtils.getString(R.string.yi_gu_qing));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not taken from the bind, because inserts or
                // removals may have moved the item since. It is NO_POSITION while the item is
                // being removed or before layout catches up.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, ShopSpecItemAdapter.this);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(pos);
                }
                // Returns true even with no listener, so the long press is consumed and no click
                // follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class SpecItemHolder extends RecyclerView.ViewHolder {
        final ItemShopSpecItemLayoutBinding binding;

        SpecItemHolder(ItemShopSpecItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
