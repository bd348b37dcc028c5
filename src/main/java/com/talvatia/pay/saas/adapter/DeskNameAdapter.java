/*
 * Binds a list of DeskInfoModel tables into grid cells that show name, seat count and amount, and
 * picks each cell's background drawable and text colour from the table's state. For a free table,
 * onBindViewHolder also reads the first reservation from the DeskStateManager singleton. For an
 * ordered table, it reads that table's payment and confirmation counters, or those of the main
 * table it is joined to. Selection comes from an outside list of term ids that is checked on every
 * bind. Clicks report the bound position to OnItemClickListener. setSelectList and setClearState
 * do not refresh, so the caller has to notify the adapter afterwards.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class DeskNameAdapter extends RecyclerView.Adapter<DeskNameAdapter.DeskNameViewHolder> {
    private Context mContext;
    List<DeskInfoModel> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the term ids of selected tables, matched against model.getTermId() on each bind;
     * setSelectList swaps the whole list by reference.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * When true, every row is drawn as a free table (amount hidden, default look) whatever its
     * real state.
     */
    boolean clearState;

    public DeskNameAdapter(Context mContext, List<DeskInfoModel> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * No refresh happens here, so visible rows only change once the caller notifies the adapter or
     * the rows are rebound.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    /**
     * Like setSelectList, this only takes effect on the next bind.
     */
    public void setClearState(boolean clearState) {
        this.clearState = clearState;
    }

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_name, parent, false);
        return new DeskNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder holder, final int position) {
        final DeskInfoModel model = dataList.get(position);
        holder.deskNameTv.setText(model.getTableNm());
        // These are the defaults, black text on the normal drawable; the branches below only
        // override them.
        int colorId = Color.BLACK, backId = R.drawable.table_state_normal;
        // Binding has a side effect: in clear mode or for a free table, the model's current seat
        // number is reset to 0 and the amount is hidden.
        if (clearState || model.isFreeStatus()) {
            model.setCurSeatNum(0L);
            holder.moneyTv.setVisibility(View.GONE);
            // The reservation highlight applies only to truly free tables, never in clear mode.
            if (!clearState && model.isFreeStatus()) {
                // The state model is dereferenced directly, so the manager is expected to hold one
                // for every term id shown.
                DeskStateModel stateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
                DeskReserveModel reserveModel = stateModel.getFirstReserveModel();
                if (reserveModel != null) {
                    // The table is marked reserved when the reservation time falls within [now -
                    // getReserveBookLongTime(true), now + getReserveBookLongTime(false)]. Say
                    // those margins were 30 and 60 minutes: a 19:00 reservation would then be
                    // highlighted from 18:00 until 19:30.
                    long disTime = CalendarUtils.getDateLong(reserveModel.getReserveTime(), false);
                    long time = System.currentTimeMillis();
                    if (disTime >= time - CalendarUtils.getReserveBookLongTime(true) && disTime <= time + CalendarUtils.getReserveBookLongTime(false)) {
                        backId = R.drawable.table_state_reserve;
                    }
                }
            }
        } else {
            holder.moneyTv.setVisibility(View.VISIBLE);
            // Only occupied tables show an amount, formatted from getOrderAmt().
            holder.moneyTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
            if (model.isOpenStatus()) {
                colorId = Color.WHITE;
                backId = R.drawable.table_state_open;
            } else if (model.isOrderStatus()) {
                colorId = Color.WHITE;
                // A joined table that is not the main one takes its print and payment look from
                // the main table, found by getMainTermId. If the lookup fails, it falls back to
                // its own data.
                DeskInfoModel infoModel = model;
                if (model.isUnionTable() && !model.isMainUnionTable()) {
                    DeskInfoModel info = DeskStateManager.getInstance().getDeskInfoModel(model.getMainTermId());
                    if (info != null)
                        infoModel = info;
                }
                backId = infoModel.isPrePrintStatus() ? R.drawable.table_state_print : R.drawable.table_state_order;
                DeskStateModel stateModel = DeskStateManager.getInstance().getDeskStateModel(infoModel.getTermId());
                // The pay-done drawable replaces print or order only when every condition holds:
                // the state is loaded (not firstLoad), it has at least one detail, nothing is
                // unconfirmed, noWeightCount and wxNotPayCount are 0, and waitPayAmt is neither
                // -9999999 nor positive.
                if (!stateModel.firstLoad && stateModel.detailListSize > 0 && !stateModel.hasNotConfirm && stateModel.noWeightCount == 0
                        && stateModel.wxNotPayCount == 0 && stateModel.waitPayAmt != -9999999L && stateModel.waitPayAmt <= 0L
                ) {
                    backId = R.drawable.table_state_pay_done;
                }
            } else if (model.isWaitClear()) {
                // A table waiting to be cleared changes only its drawable; the text keeps the
                // black default.
                backId = R.drawable.table_state_clear;
            }

        }
        holder.itemView.setBackgroundResource(backId);
        holder.deskNameTv.setTextColor(colorId);
        holder.moneyTv.setTextColor(colorId);
        holder.accountTv.setTextColor(colorId);
        // The seat label uses getSeatNum(), not the current seat number that is reset above.
        holder.accountTv.setText(model.getSeatNum() + I18nUtils.getString(R.string.day_order_people_unit));

        // The select flag is recomputed from selectList on each bind, overwriting whatever the
        // model held.
        model.setSelect(selectList.contains(model.getTermId()));
        if (model.isSelect()) {
            holder.infoLayout.setBackgroundResource(R.drawable.style_view_selected);
        } else {
            holder.infoLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // A new listener is set on each bind; it passes the position from that bind and this
        // adapter to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, DeskNameAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataList == null ? 0 : dataList.size();
    }


    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        private TextView deskNameTv;
        private TextView accountTv;
        private TextView moneyTv;
        private View infoLayout;

        public DeskNameViewHolder(@NonNull View itemView) {
            super(itemView);
            deskNameTv = itemView.findViewById(R.id.deskNameTv);
            moneyTv = itemView.findViewById(R.id.moneyTv);
            accountTv = itemView.findViewById(R.id.accountTv);
            infoLayout = itemView.findViewById(R.id.infoLayout);
        }
    }
}
