/*
 * Lists stored-wine records and highlights one row, the one at checkedIndex, starting with the
 * first. The constructor installs an internal click listener that moves the highlight, redraws all
 * rows and then passes the click on to the optional outer listener. Callers therefore register
 * through setOutOnItemClickListener rather than replacing the click handler. bindItemView fills
 * each row's place, number, status, expiry and customer text, then picks either the selected or
 * the normal color set.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class StoreWineRecordAdapter extends BaseAdapter<WineStoreRecordModel> {
    public int checkedIndex;
    private Context context;
    public OnItemClickListener<WineStoreRecordModel> outOnItemClickListener;

    public OnItemClickListener<WineStoreRecordModel> innerOnItemClickListener;

    public StoreWineRecordAdapter(@NonNull Context context, List<WineStoreRecordModel> myWineMode, int itemId) {
        super(myWineMode, itemId);
        this.context=context;
        // Row 0 is highlighted until a click or setCheckedIndex moves the highlight.
        this.checkedIndex = 0;
        //用于更新选中的item，并转发给外部监听
        this.innerOnItemClickListener = new OnItemClickListener<WineStoreRecordModel>() {
            @Override
            public void onItemClick(int position, View view, WineStoreRecordModel value) {
                checkedIndex = position;
                // The whole list is redrawn so that both the old and the new highlighted rows get
                // their colors updated.
                notifyDataSetChanged();
                if(outOnItemClickListener != null){
                    outOnItemClickListener.onItemClick(position, view, value);
                }
            }
        };
        setOnItemClick(innerOnItemClickListener);
    }

    /**
     * Moves the highlight without calling the outer listener, unlike a click.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public void setOutOnItemClickListener(OnItemClickListener outOnItemClickListener) {
        this.outOnItemClickListener = outOnItemClickListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<WineStoreRecordModel> holder, WineStoreRecordModel item) {
        TextView winePosTv = holder.getView(R.id.winePosTv);
        TextView wineNumTv = holder.getView(R.id.wineNumTv);
        TextView wineRecordStatusTv = holder.getView(R.id.wineRecordStatusTv);
        TextView expireTimeTv = holder.getView(R.id.expireTimeTv);
        TextView phoneTv = holder.getView(R.id.phoneTv);
        wineNumTv.setText(item.getKeepNoTxt());
        winePosTv.setText(item.getKeepPlace());
        wineRecordStatusTv.setText(item.getRecordStausTxt());
        expireTimeTv.setText(item.getExpireTime());
        // The customer name and phone info are joined with a tab.
        phoneTv.setText(item.getCustomerName()+"\t"+item.showPhoneInfo());

        // Every text color and the item view's selected state are set in both branches, because
        // recycled rows would otherwise keep the look of their last binding.
        if (checkedIndex == position) {
            //选中
            holder.itemView.setSelected(true);
            wineNumTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            expireTimeTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            winePosTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            phoneTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            wineRecordStatusTv.setTextColor(ContextCompat.getColor(context, R.color.white));

        } else {
            //没有选中
            holder.itemView.setSelected(false);
            expireTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_c3));
            winePosTv.setTextColor(ContextCompat.getColor(context, R.color.gray_60));
            wineNumTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            phoneTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            wineRecordStatusTv.setTextColor(ContextCompat.getColor(context, R.color.orange_hign));
        }
    }


}
