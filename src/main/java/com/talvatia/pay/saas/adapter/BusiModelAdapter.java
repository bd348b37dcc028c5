/*
 * Shows business modes in a RecyclerView, each row with a name and an optional icon, and marks the
 * row whose busiModelType equals the string given to setType. A tap is handed to the
 * OnItemClickListener with the row's current adapter position and this adapter, and the caller
 * looks up the mode and may call setType to move the mark. setDataList and setType both redraw
 * every row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemLayoutBusiModelBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The business modes of BusiModelDialog: icon and name of each, the one of the chosen type
 * (setType) marked.
 */
public class BusiModelAdapter extends RecyclerView.Adapter<BusiModelAdapter.BusiHolder> {
    private final Context context;
    private List<BusiTypeModel> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setType is called, and while it is null no row is marked.
     */
    private String type;

    public BusiModelAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<BusiTypeModel> dataList) {
        this.dataList = dataList == null ? new ArrayList<BusiTypeModel>() : dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks the mode whose busiModelType is type.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BusiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusiHolder(ItemLayoutBusiModelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BusiHolder holder, int position) {
        BusiTypeModel model = dataList.get(position);
        holder.binding.nameTv.setText(NullCheck.getString(model.getBusiModelName()));
        // An icon id of zero or below counts as no icon, and clearing the drawable keeps a
        // recycled row from showing the previous row's picture.
        if (model.getIcon() > 0) {
            holder.binding.picIv.setImageResource(model.getIcon());
        } else {
            holder.binding.picIv.setImageDrawable(null);
        }
        // type is checked for null before equals is called on it, and a null busiModelType never
        // matches.
        boolean selected = type != null && type.equals(model.getBusiModelType());
        // GONE rather than INVISIBLE, so selectLayout takes no space on unmarked rows; setSelected
        // passes the same choice on to infoLayout's state.
        holder.binding.selectLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.binding.infoLayout.setSelected(selected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, since rows can
                // move after binding; NO_POSITION, which a row being removed reports, is ignored.
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, BusiModelAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's binding so onBindViewHolder reaches the row's views without lookups.
     */
    static class BusiHolder extends RecyclerView.ViewHolder {
        final ItemLayoutBusiModelBinding binding;

        BusiHolder(ItemLayoutBusiModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
