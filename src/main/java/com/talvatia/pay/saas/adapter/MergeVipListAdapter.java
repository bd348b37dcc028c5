/*
 * Shows a list of members in a RecyclerView and lets the user highlight one row at a time.
 * Clicking a row changes the shared selectIndex and redraws every row, so the selected background
 * moves to the clicked row. Each bound row shows the member's name, phone, level and balance, plus
 * an avatar. Callers read the chosen row back through getSelectIndex().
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

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vipModels.MergeVipModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class MergeVipListAdapter extends RecyclerView.Adapter<MergeVipListAdapter.CustomerHolder> {
    List<MergeVipModel> dataList;

    /**
     * Starts at 0, so the first row is drawn as selected before any click.
     */
    int selectIndex = 0;

    public void setDataList(List<MergeVipModel> dataList){
        this.dataList = dataList;
    }

    /**
     * Clicking the row that is already selected returns early, so a row cannot be deselected.
     * Otherwise the full refresh redraws every row. Example: with selectIndex at 0, clicking row 3
     * sets it to 3; row 3 then gets the highlighted background and row 0 goes back to the plain
     * one.
     */
    private void setSelectIndex(int index){
        if(selectIndex == index){
            return;
        }
        selectIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Returns a position in dataList. The selection is not moved when the list is replaced.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_name_list_layout,parent,false);
        return new CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MergeVipListAdapter.CustomerHolder holder, int position) {
        // The position is stored on the holder so that both update() and the click listener use
        // the row the holder is currently bound to.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // dataList has to be set before the RecyclerView asks for its count.
        return dataList.size();
    }

    public class CustomerHolder extends RecyclerView.ViewHolder {
        int index;
        MergeVipModel model;
        ImageView logoIv;
        TextView nameTv,phoneTv,sexTv,markTv;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.nameTv);
            phoneTv = itemView.findViewById(R.id.phoneTv);
            sexTv = itemView.findViewById(R.id.reserveSexTv);
            markTv = itemView.findViewById(R.id.reserveMarkTv);
            logoIv = itemView.findViewById(R.id.logoIv);
            // The listener is attached once per holder and reads index when the click happens, so
            // it still works after the holder is recycled for a different row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectIndex(index);
                }
            });
        }

        public void update(){
            model = dataList.get(index);

            itemView.setBackgroundResource(selectIndex == index ? R.drawable.style_line_tran_round_bg : R.drawable.round_all_whilte_gray_line_bg);
            nameTv.setText(model.getShowVipName());
            phoneTv.setText(model.getPhone());
            // Each label joins a translated prefix with the value, and the balance is formatted
            // from a long amount.
            sexTv.setText(I18nUtils.getString(R.string.deng_ji_b)+model.getLevelName());
            markTv.setText(I18nUtils.getString(R.string.yu_e_b)+ StringHelp.formatSymbolMoneyFen(model.getBalanceLong()));

            // The else branch matters because holders are recycled: without it, a member with no
            // image URL would keep the avatar from the row the holder showed before.
            if(!TextUtils.isEmpty(model.getImgUrl())){
                GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.member_login_logo).dontAnimate().into(logoIv);
            }else {
                logoIv.setImageResource(R.mipmap.member_login_logo);
            }
        }
    }
}
