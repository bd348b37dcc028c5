/*
 * Shows FMACardModel rows in a RecyclerView and keeps one optional selection by position.
 * setDataList supplies the rows and an isCanUse flag. onBindViewHolder stores the position in the
 * holder, and update() sets text, colours and selected state; when isCanUse is true it also sets
 * the check box, the right-side area and a long-click hook. A tap toggles the adapter-wide
 * selectIndex, reports it through OnItemMultiClickListener and redraws every row, so all holders
 * read the same shared selectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.fmaModels.FMACardModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class FMACardAdapter extends RecyclerView.Adapter<FMACardAdapter.MyViewHolder> {

    private Context mContext;
    List<FMACardModel> dataList;
    /**
     * Position of the selected row, or -1 for none. It is a position, not a model, so it stays
     * unchanged when setDataList swaps in new rows; setSelectIndex is the way to change it from
     * outside.
     */
    private int selectIndex = -1;
    /**
     * When false, rows hide the right-side area and have no long-click action, but they still
     * respond to taps.
     */
    private boolean isCanUse = false;
    public OnItemMultiClickListener listener;

    public FMACardAdapter(Context context) {
        this.mContext = context;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setDataList(List<FMACardModel> cardModelList, boolean isCanUse) {
        this.dataList = cardModelList;
        this.isCanUse = isCanUse;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setListener(OnItemMultiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fma_card_view, parent, false);
        return new MyViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click listener reads this field when it fires, so a reused holder reports the
        // position it was last bound to.
        holder.index = position;
        holder.update();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView cardNmTv;
        public TextView totalTimesTv;
        public TextView expTimeTv;


        private View rootView;
        CheckBox checkRb;
        int index;
        View noUseIv, rightFy;
        FMACardModel model;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            cardNmTv = view.findViewById(R.id.cusponName);
            totalTimesTv = view.findViewById(R.id.amountTv);
            expTimeTv = view.findViewById(R.id.cusponDateTv);
            rightFy = view.findViewById(R.id.rightFy);
            noUseIv = view.findViewById(R.id.noUseIv);

            checkRb = view.findViewById(R.id.checkRb);
        }

        void update() {
            // Needs dataList to be non-null, which holds whenever getItemCount returned a count
            // above zero.
            model = dataList.get(index);
            expTimeTv.setText(model.applyScope);
            cardNmTv.setText(model.cardName);
            totalTimesTv.setText(StringHelp.formatSymbolMoneyFen(model.getTotalAmt()));

            noUseIv.setVisibility(View.GONE);

            itemView.setEnabled(true);
            // itemView and rootView are the same view, the one passed to the constructor. So every
            // row gets this tap listener, and the isCanUse branch sets the same listener again.
            itemView.setOnClickListener(onClickListener);
            if (index == selectIndex) {
                rootView.setSelected(true);
                cardNmTv.setSelected(true);
                totalTimesTv.setSelected(true);
            } else {
                rootView.setSelected(false);
                cardNmTv.setSelected(false);
                totalTimesTv.setSelected(false);
            }
            // Colours and background are set on every bind because holders are reused across rows.
            totalTimesTv.setTextColor(mContext.getResources().getColor(R.color.orange));
            cardNmTv.setTextColor(mContext.getResources().getColor(R.color.gray_80));
            expTimeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            itemView.setBackground(mContext.getDrawable(R.drawable.bg_round_white5));
            // 可用
            if (isCanUse) {
                // Only the selected row is checked. For example, with selectIndex 2, row 2 is
                // checked and every other usable row is cleared.
                checkRb.setChecked(selectIndex == index);
                rightFy.setVisibility(View.VISIBLE);
                itemView.setEnabled(true);
                rootView.setOnClickListener(onClickListener);

                rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemLongClick(index);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });

            } else {
                rightFy.setVisibility(View.INVISIBLE);
                // Clears a long-click hook left over from an earlier bind of this reused holder.
                rootView.setOnLongClickListener(null);
            }
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle: with selectIndex -1, tapping row 3 selects 3, and tapping row 3 again
                // goes back to -1. Tapping row 1 while 3 is selected moves the selection to 1. The
                // listener receives the new value, where -1 means cleared.
                if (selectIndex != index) {
                    selectIndex = index;
                } else {
                    selectIndex = -1;
                }
                if (listener != null) {
                    listener.onItemClick(selectIndex, FMACardAdapter.this);
                }
                // A full refresh lets the previously selected row lose its selected look as well.
                notifyDataSetChanged();
            }
        };
    }
}
