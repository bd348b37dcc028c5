/*
 * Shows shift commodity overview rows, where clickable rows act as headers that expand or collapse
 * the non-clickable rows in the same takeout or non-takeout category. Each model's show flag
 * decides whether its row is drawn: hidden rows are GONE with zero height. A click flips the show
 * flag of every non-clickable row in the header's category and the header's own tap flag, then
 * redraws the whole list. Money values are formatted by StringHelp.formatSymbolMoneyFen.
 */
package com.talvatia.pay.saas.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftCommdityOverviewModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;

public class ShiftCommdityOverviewAdapter extends RecyclerView.Adapter<ShiftCommdityOverviewAdapter.MyViewHolder> {

    /**
     * The caller's list is kept by reference; handleData changes the show and tap flags of the
     * models inside it.
     */
    private ArrayList<ShiftCommdityOverviewModel> overViewData;

    public ShiftCommdityOverviewAdapter(ArrayList<ShiftCommdityOverviewModel> data){
        this.overViewData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift_commidity_overview, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        ShiftCommdityOverviewModel model = overViewData.get(position);

        // A shown row resets its height to WRAP_CONTENT, because a recycled holder may still have
        // the zero height set for a hidden row.
        if (model.isShow()) {

            holder.itemView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;

            holder.orderChannelTv.setText(model.getName());
            // Headers get an arrow, pointing up when tapped (expanded) and down otherwise; other
            // rows center their text and keep the arrow INVISIBLE so its space stays in the
            // layout.
            if (model.isCanClick()) {
                holder.orderIv.setVisibility(View.VISIBLE);
                holder.orderChannelTv.setGravity(Gravity.CENTER_VERTICAL);
                holder.orderIv.setImageResource(model.isTap()? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
            }else {
                holder.orderChannelTv.setGravity(Gravity.CENTER);
                holder.orderIv.setVisibility(View.INVISIBLE);
            }
            holder.orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
            // The count is joined with "" so setText gets a String; an int would be taken as a
            // string resource id.
            holder.orderCountTv.setText(model.getOrderCount()+"");
            holder.payAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getReceiveAmt()));
            holder.avgAmt.setText(StringHelp.formatSymbolMoneyFen(model.getAvgAmt()));
            holder.discountAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getDiscountAmt()));
        }else {
            // GONE plus zero height makes sure a hidden row takes no space in the list.
            holder.itemView.setVisibility(View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.height = 0;
        }

            // Set on every bind, hidden rows included, and keeps the model bound at that moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated fast clicks are dropped, and clicks on non-clickable rows do
                    // nothing.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }

                    if (!model.isCanClick()) return;
                    handleData(model);

                }
            });
    }

    /**
     * Children get the opposite of the header's tap value before it flips; e.g. tap false shows
     * the children and sets tap true, a second click hides them and sets tap false. All
     * non-clickable rows sharing the header's takeout flag are affected, wherever they sit in the
     * list.
     */
    private void handleData(ShiftCommdityOverviewModel model) {
        //展开不可点击的item
       if (model.isTakeout()){
           for (ShiftCommdityOverviewModel overviewModel : overViewData){
               if (overviewModel.isTakeout()){
                   if (!overviewModel.isCanClick()){
                       overviewModel.setShow(!model.isTap());
                   }
               }
           }
       }else {
           for (ShiftCommdityOverviewModel overviewModel : overViewData){
               if (!overviewModel.isTakeout()){
                   if (!overviewModel.isCanClick()){
                       overviewModel.setShow(!model.isTap());
                   }
               }
           }
       }
        //修改可点击item的tap值
        model.setTap(!model.isTap());

            // A full refresh is needed because any row in the list may have changed visibility.
            notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return overViewData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView orderChannelTv;
        ImageView orderIv;
        TextView orderAmtTv;
        TextView orderCountTv;
        TextView payAmtTv;
        TextView avgAmt;
        TextView discountAmtTv;
        public MyViewHolder(View itemView) {
            super(itemView);
            orderChannelTv = itemView.findViewById(R.id.orderChannelTv);
            orderIv = itemView.findViewById(R.id.orderIv);
            // Each text size is set to 16 (scaled pixels) in code when the holder is built,
            // overriding whatever the layout sets.
            orderChannelTv.setTextSize(16);
            orderAmtTv = itemView.findViewById(R.id.orderAmtTv);
            orderAmtTv.setTextSize(16);
            orderCountTv = itemView.findViewById(R.id.orderCountTv);
            orderCountTv.setTextSize(16);
            payAmtTv = itemView.findViewById(R.id.payAmtTv);
            payAmtTv.setTextSize(16);
            avgAmt = itemView.findViewById(R.id.avgAmt);
            avgAmt.setTextSize(16);
            discountAmtTv = itemView.findViewById(R.id.discountAmtTv);
            discountAmtTv.setTextSize(16);

        }
    }
}
