/*
 * Renders each inner list of ShiftSingleItemViewModel as one ShiftChangeItemOverview block, all
 * using the view type and minimum height given at construction. Check-box changes and notice taps
 * from a block are passed on, with the block's position, to one ItemChangeListener set through
 * setShiftItemOnClickListener. Events that arrive while no listener is set are dropped.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShiftSingleItemViewModel;
import com.talvatia.pay.saas.views.ShiftChangeItemOverview;

import java.util.ArrayList;

public class ShiftCommonContentAdapter extends RecyclerView.Adapter<ShiftCommonContentAdapter.MyViewHolder> {

    /**
     * The outer list gives one row per block; each inner list is the data for that block.
     */
    private ArrayList<ArrayList<ShiftSingleItemViewModel>> overViewData;
    private String currentViewType;
    private int parentHeight;
    private ItemChangeListener mListener;

    public ShiftCommonContentAdapter(ArrayList<ArrayList<ShiftSingleItemViewModel>> data, String viewType, int parentHeight){
        this.overViewData = data;
        this.currentViewType = viewType;
        this.parentHeight = parentHeight;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.shiftItemView.setViewType(currentViewType);
        holder.shiftItemView.setShowData(overViewData.get(position));
        // parentHeight is passed as the view's minimum height, the same for every block.
        holder.shiftItemView.setMinHeight(parentHeight);
        // The callback is replaced on each bind and carries the position captured at bind time,
        // which is the position the listener receives.
        holder.shiftItemView.setOnClickListener(new ShiftChangeItemOverview.OnShiftViewClickListener() {
            @Override
            public void onCheckBoxChange(boolean isChecked) {
                // Checked when the event fires, not at bind time, so a listener set later still
                // receives events from rows bound earlier.
                if (mListener != null) {
                    mListener.onCheckBoxChange(isChecked, position);
                }
            }

            @Override
            public void onNoticeItemClick(String tips) {

                if (mListener != null) {
                    mListener.onNoticeClick(position, tips);
                }
            }
        });


    }



    @Override
    public int getItemCount() {
        return overViewData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ShiftChangeItemOverview shiftItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            shiftItemView = itemView.findViewById(R.id.changeItem);
        }
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops forwarding.
     */
    public void setShiftItemOnClickListener(ItemChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Both callbacks report the adapter position of the block that raised the event.
     */
    public interface ItemChangeListener{
        public void onCheckBoxChange(boolean isChecked, int posotion);

        public void onNoticeClick(int posotion, String tips);
    }
}
