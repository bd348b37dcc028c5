/*
 * Shows a numbered list of desks found by a search. Each row has a name, order amount, coloured
 * state card, status text and dish summary, plus a button that reports the row's position to a
 * listener. onBindViewHolder stores the position in the holder and calls update, which reads the
 * model from the shared dataList. The click handler reports that same stored index.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SearchDeskModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDeskAdapter extends RecyclerView.Adapter<SearchDeskAdapter.BaseViewHolder> {
    private List<SearchDeskModel> dataList = new ArrayList<>();
    public int selectIndex = 0;
    private OnItemClickListener actionListener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_desk_layout, parent, false);
        return new DeskInfoHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The stored index is what the row's click handler reports, so it is refreshed on every
        // bind as holders are recycled.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The raw List is stored as given, with no change notification, so the caller has to refresh
     * the adapter. Every bind reads this same list.
     */
    public void setDataList(List datas){
        this.dataList = datas;
    }

    public List<SearchDeskModel> getDataList() {
        return dataList;
    }

    public void setActionListener(OnItemClickListener onItemClickListener){
        this.actionListener = onItemClickListener;
    }

    /**
     * Gives each holder a position field and an update hook, so onBindViewHolder can stay generic.
     */
    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void  update();
    }

    class DeskInfoHolder extends BaseViewHolder {
        TextView serialTv;
        TextView deskNameTv;
        TextView orderAmtTv;
        CardView deskStateIv;
        TextView deskStatusTv;
        TextView deskDishInfoTv;
        TextView actionTv;
        TextView gotoDeskTv;

        View lineView;
        public DeskInfoHolder(@NonNull View itemView) {
            super(itemView);
            serialTv = (TextView) itemView.findViewById(R.id.serialTv);
            deskNameTv = (TextView) itemView.findViewById(R.id.deskNameTv);
            orderAmtTv = (TextView) itemView.findViewById(R.id.orderAmtTv);
            deskStateIv = (CardView) itemView.findViewById(R.id.deskStateIv);
            deskStatusTv = (TextView) itemView.findViewById(R.id.deskStatusTv);
            deskDishInfoTv = (TextView) itemView.findViewById(R.id.deskDishInfoTv);
            actionTv = (TextView) itemView.findViewById(R.id.actionTv);
            gotoDeskTv = (TextView) itemView.findViewById(R.id.gotoDeskTv);
            lineView = itemView.findViewById(R.id.lineView);
            // Visibility is fixed for this screen: the state card and the go-to-desk button show,
            // and the generic action text is hidden.
            deskStateIv.setVisibility(View.VISIBLE);
            actionTv.setVisibility(View.GONE);
            gotoDeskTv.setVisibility(View.VISIBLE);

            gotoDeskTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps within the double-click window are ignored, and a tap does
                    // nothing when no listener is set.
                    if (DoubleUtils.isFastDoubleClick()){return;}
                    if (actionListener != null){
                        actionListener.onItemClick(index);
                    }
                }
            });
        }

        @Override
        void update() {
            // no divider under the last row
            if (index == dataList.size() -1) {
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }

            SearchDeskModel searchDeskModel = dataList.get(index);
            // The serial number is 1-based, so position 0 shows as 1.
            serialTv.setText(String.valueOf(index + 1));
            deskNameTv.setText(searchDeskModel.getDeskName());
            // The amount is in fen and is formatted with the currency symbol.
            orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(searchDeskModel.getOrderAmt()));
            deskStateIv.setCardBackgroundColor(searchDeskModel.getDeskColor());
            deskStatusTv.setText(searchDeskModel.getDeskState());
            deskDishInfoTv.setText(searchDeskModel.getDeskGoodStr());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int index);
    }
}
