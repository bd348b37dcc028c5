/*
 * Shows message centre rows in a RecyclerView. Each row has a title, a publish-time line, an
 * unread marker, and a highlighted background when its rowId matches messageId. setDataList and
 * setMessageId both trigger a full rebind, so changing the highlighted message repaints every row.
 * Taps are passed to an OnItemClickListener with the row position and this adapter; the adapter
 * itself changes no read or highlight state.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class FyMessageCenterAdapter extends RecyclerView.Adapter<FyMessageCenterAdapter.FyMessageCenterViewHolder> {
    private Context mContext;
    List<FyMessageModel> dataList;
    /**
     * rowId of the message highlighted with a white background; every other row uses main_bg.
     */
    private long messageId;
    private OnItemClickListener onItemClickListener;

    public FyMessageCenterAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
        notifyDataSetChanged();
    }

    public void setDataList(List<FyMessageModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FyMessageCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_message_center, parent, false);
        return new FyMessageCenterViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(FyMessageCenterViewHolder holder, int position) {
        // Expects dataList to be non-null, which holds whenever getItemCount reported rows.
        FyMessageModel fyMessageModel = dataList.get(position);
        holder.msgTitleTv.setText(fyMessageModel.getTitle());
        // The time line is the fa_bu_yu_b string followed by the formatted updateTime.
        holder.timeTv.setText(I18nUtils.getString(R.string.fa_bu_yu_b) + StringHelp.formatDate(fyMessageModel.getUpdateTime()));
        // Read rows get a grey title and a hidden marker. INVISIBLE rather than GONE keeps the
        // marker's space, so the layout is the same for read and unread rows.
        if (fyMessageModel.isRead()) {
            holder.msgTitleTv.setTextColor(holder.msgTitleTv.getResources().getColor(R.color.gray_80));
            holder.readStateView.setVisibility(View.INVISIBLE);
        } else {
            holder.msgTitleTv.setTextColor(holder.msgTitleTv.getResources().getColor(R.color.black));
            holder.readStateView.setVisibility(View.VISIBLE);
        }
        // Both background colours are set on every bind because holders are reused.
        if (messageId == fyMessageModel.getRowId()) {
            holder.itemView.setBackgroundColor(holder.msgTitleTv.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(holder.msgTitleTv.getResources().getColor(R.color.main_bg));
        }
        // The listener captures this bind's position, and setDataList's full rebind replaces it
        // whenever the list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, FyMessageCenterAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class FyMessageCenterViewHolder extends RecyclerView.ViewHolder {

        private TextView msgTitleTv;
        private TextView timeTv;
        View readStateView;

        public FyMessageCenterViewHolder(View itemView) {
            super(itemView);
            msgTitleTv = itemView.findViewById(R.id.msgTitleTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            readStateView = itemView.findViewById(R.id.readStateView);
        }
    }
}
