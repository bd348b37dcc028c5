/*
 * Shows a list of action entries as text rows in a RecyclerView. The data comes from setList,
 * which replaces the whole list and redraws every row. Tapping a row sends the bound position and
 * this adapter to the registered listener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductClickActionModel;

import java.util.List;

public class ProductLongClickAdapter extends RecyclerView.Adapter<ProductLongClickAdapter.MyHoder> {
    private Context context;
    private List<ProductClickActionModel> list;
    private OnItemClickListener onItemClickListener;

    public ProductLongClickAdapter(Context context) {
        this.context = context;

    }

    /**
     * The caller's list is kept as given, so the adapter shows whatever that list holds.
     */
    public void setList(List<ProductClickActionModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyHoder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_product_action, viewGroup, false);
        MyHoder holder = new MyHoder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHoder holder, final int i) {
        // The list is never null here, because getItemCount returns 0 while it is unset and no
        // rows get bound.
        ProductClickActionModel model = list.get(i);
        holder.txtTv.setText(model.text);
        // Holders are reused, so the background is set again on every bind.
        holder.txtTv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // A positive color is used as a color resource id. Zero or below brings back the layout's
        // own text colors, so a reused row does not keep the color of an earlier entry.
        if (model.color > 0)
            holder.txtTv.setTextColor(ContextCompat.getColor(context, model.color));
        else
            holder.txtTv.setTextColor(holder.defaultTextColors);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Sends the position this row had when it was bound.
                    onItemClickListener.onItemClick(i, ProductLongClickAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list order changes.
        return position;
    }

    public class MyHoder extends RecyclerView.ViewHolder {
        TextView txtTv;
        ColorStateList defaultTextColors;

        public MyHoder(View itemView) {
            super(itemView);
            txtTv = itemView.findViewById(R.id.txtTv);
            // This is read before any bind changes the text color, so it keeps the colors from the
            // layout.
            defaultTextColors = txtTv.getTextColors();
        }
    }
}
