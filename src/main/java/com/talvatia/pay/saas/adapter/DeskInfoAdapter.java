/*
 * Binds table cards in a RecyclerView from DeskInfoModel rows together with per-table state that
 * DeskStateManager looks up by the table's termId: reservations, the amount left to pay, the end
 * of the eating time, dish counts and unconfirmed dishes. getStateBackground picks the card's
 * drawable from the table's status, checked in a fixed order, and bind shows or hides each text
 * from the same status and state. A tap on a card goes to the OnItemClickListener with its
 * position, and a tap on the timeout area opens TimeoutTipDialog for that row. The time-based
 * parts (open duration, timeout, reservation window) are computed when a row binds, so they change
 * only when rows are redrawn.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ItemLayoutDeskBinding;
import com.talvatia.pay.saas.dialog.TimeoutTipDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * The table cards of the table map: name, guests, order amount and what is left to pay, time since
 * opening (warning once the eating time is up), unconfirmed or missing dishes, joined and split
 * tables, and the next reservation; the card's colour shows the table state (see
 * getStateBackground).
 */
public class DeskInfoAdapter extends RecyclerView.Adapter<DeskInfoAdapter.DeskViewHolder> {
    /**
     * The caller's list is kept by reference; it is null until setDataList is called, and
     * getItemCount reports zero until then.
     */
    private List<DeskInfoModel> dataList;
    private OnItemClickListener onItemClickListener;

    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * free: normal (reserved soon: reserve); opened: open; dining: pre-billed, paid (nothing left
     * to pay) or ordered, a joined table showing its main table's; waiting to be cleared: clear.
     */
    static int getStateBackground(DeskInfoModel model) {
        // The statuses are checked in the order free, open, ordered, waiting to be cleared, and
        // the first one that holds decides; a model matching none of them gets the normal
        // drawable.
        if (model.isFreeStatus()) {
            DeskReserveModel reserveModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId()).getFirstReserveModel();
            if (reserveModel != null) {
                long reserveTime = CalendarUtils.getDateLong(reserveModel.getReserveTime(), false);
                long now = System.currentTimeMillis();
                // A free table takes the reserve colour when its first reservation lies within a
                // window around now, from getReserveBookLongTime(true) milliseconds before to
                // getReserveBookLongTime(false) milliseconds after, with both ends included. For
                // example, if those were 30 and 60 minutes, then at 12:00 reservations from 11:30
                // through 13:00 would count.
                if (reserveTime >= now - CalendarUtils.getReserveBookLongTime(true)
                        && reserveTime <= now + CalendarUtils.getReserveBookLongTime(false)) {
                    return R.drawable.table_state_reserve;
                }
            }
            return R.drawable.table_state_normal;
        }
        if (model.isOpenStatus()) {
            return R.drawable.table_state_open;
        }
        if (model.isOrderStatus()) {
            DeskInfoModel infoModel = model;
            // A joined table that is not the main one takes its pre-billed and paid state from its
            // main table, so a join shows one colour; if the main table is not found, the table's
            // own state is used.
            if (model.isUnionTable() && !model.isMainUnionTable()) {
                DeskInfoModel main = DeskStateManager.getInstance().getDeskInfoModel(model.getMainTermId());
                if (main != null) {
                    infoModel = main;
                }
            }
            // Pre-billed is checked before paid, so a pre-billed table keeps the print colour even
            // once isPayDone holds.
            if (infoModel.isPrePrintStatus()) {
                return R.drawable.table_state_print;
            }
            if (DeskStateManager.getInstance().isPayDone(infoModel)) {
                return R.drawable.table_state_pay_done;
            }
            return R.drawable.table_state_order;
        }
        if (model.isWaitClear()) {
            return R.drawable.table_state_clear;
        }
        return R.drawable.table_state_normal;
    }

    /**
     * Minutes since openTm as "h:mm"; "" without a valid open time.
     */
    static String getOpenDuration(String openTm, long now) {
        if (TextUtils.isEmpty(openTm)) {
            return "";
        }
        long openTime = CalendarUtils.getDateLong(openTm, false);
        // A parsed time of zero or below, or an open time later than now, gives "".
        if (openTime <= 0 || openTime > now) {
            return "";
        }
        // Integer division drops partial minutes, and hours are not capped. For example, opened at
        // 10:15 and now 11:42.30 gives 87 minutes and "1:27", and 25 hours gives "25:00";
        // Locale.US keeps the digits ASCII.
        long minutes = (now - openTime) / 60000L;
        return String.format(java.util.Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    @NonNull
    @Override
    public DeskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeskViewHolder(ItemLayoutDeskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeskViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class DeskViewHolder extends RecyclerView.ViewHolder {
        final ItemLayoutDeskBinding binding;

        DeskViewHolder(ItemLayoutDeskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once per holder, and each reads the position at click time, so a
            // recycled or moved holder reports the row it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(pos, DeskInfoAdapter.this);
                    }
                }
            });
            // time is up: the table's times and how long it is over
            binding.timeoutLayout.setOnClickListener(v -> {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // The dialog gets the model at that position in dataList at the moment of the
                    // tap.
                    new TimeoutTipDialog(v.getContext(), dataList.get(pos)).show();
                }
            });
        }

        void bind(DeskInfoModel model) {
            DeskStateModel stateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
            // Every status other than free counts as busy, including waiting to be cleared.
            boolean busy = !model.isFreeStatus();
            int textColor = model.isOpenStatus() || model.isOrderStatus() ? Color.WHITE : Color.BLACK;
            itemView.setBackgroundResource(getStateBackground(model));
            binding.nameTv.setText(model.getTableNm());
            binding.nameTv.setTextColor(textColor);
            // A free table always shows 0 current guests whatever its curSeatNum is, for example
            // "0/4".
            binding.guestsCountTv.setText((busy ? model.getCurSeatNum() : 0) + "/" + model.getSeatNum());
            binding.guestsCountTv.setTextColor(textColor);

            binding.orderAmtTv.setVisibility(busy ? View.VISIBLE : View.GONE);
            // The amount is set even when hidden, so the text is current if the view is shown
            // again.
            binding.orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderAmt()));
            binding.orderAmtTv.setTextColor(textColor);
            // The amount left to pay shows only for an ordered table whose state has loaded
            // (firstLoad false) and whose waitPayAmt is not -9999999; Math.max shows a negative
            // amount as 0.
            boolean knowWaitPay = model.isOrderStatus() && !stateModel.firstLoad && stateModel.waitPayAmt != -9999999L;
            binding.payAmtTv.setVisibility(knowWaitPay ? View.VISIBLE : View.GONE);
            binding.payAmtTv.setText(I18nUtils.getString(R.string.dai_zhi_fu_b) + StringHelp.formatSymbolMoneyFen(Math.max(0, stateModel.waitPayAmt)));
            binding.payAmtTv.setTextColor(textColor);

            long now = System.currentTimeMillis();
            binding.timeTv.setText(busy ? getOpenDuration(model.getOpenTm(), now) : "");
            binding.timeTv.setTextColor(textColor);
            // Only a positive endEatTime can raise the warning, from that moment on, and only for
            // a busy table.
            boolean timeout = busy && stateModel.endEatTime > 0 && now >= stateModel.endEatTime;
            binding.timeoutLayout.setVisibility(timeout ? View.VISIBLE : View.GONE);
            binding.timeLineView.setVisibility(busy ? View.VISIBLE : View.GONE);

            binding.noConfirmTv.setVisibility(model.isOrderStatus() && stateModel.hasNotConfirm ? View.VISIBLE : View.GONE);
            binding.noConfirmTv.setText(I18nUtils.getString(R.string.wei_que_ren));
            // "Not ordered" shows on every opened table, and on an ordered table only after its
            // state has loaded and it has no order details.
            boolean noProduct = model.isOpenStatus() || (model.isOrderStatus() && !stateModel.firstLoad && stateModel.detailListSize == 0);
            binding.noOrderProductTv.setVisibility(noProduct ? View.VISIBLE : View.GONE);
            binding.noOrderProductTv.setText(I18nUtils.getString(R.string.wei_xia_dan));

            int childCount = model.subTableList == null ? 0 : model.subTableList.size();
            binding.childCountTv.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);
            // The number of sub tables with a plus sign, e.g. "+2" for two; it is hidden when
            // there are none.
            binding.childCountTv.setText("+" + childCount);
            binding.unionTv.setVisibility(model.isUnionTable() ? View.VISIBLE : View.GONE);
            binding.unionTv.setText(I18nUtils.getString(R.string.lian_tai));

            List<DeskReserveModel> reserveList = stateModel.reserveList;
            int reserveCount = reserveList == null ? 0 : reserveList.size();
            binding.reserveCountTv.setVisibility(reserveCount > 0 ? View.VISIBLE : View.GONE);
            binding.reserveCountTv.setText(I18nUtils.getString(R.string.yu_ding) + reserveCount);
            DeskReserveModel firstReserve = stateModel.getFirstReserveModel();
            binding.nextReserveTv.setVisibility(firstReserve != null ? View.VISIBLE : View.GONE);
            // The text is set to "" when there is no reservation, so a recycled row does not keep
            // an old time.
            binding.nextReserveTv.setText(firstReserve == null ? "" : CalendarUtils.getReserveShortDate(firstReserve.getReserveTime()));

            // bind hides these five views every time.
            binding.remarkTv.setVisibility(View.GONE);
            binding.eatTypeTv.setVisibility(View.GONE);
            binding.dishFinishTv.setVisibility(View.GONE);
            binding.changeDeskTv.setVisibility(View.GONE);
            binding.tableLevelTv.setVisibility(View.GONE);
        }
    }
}
