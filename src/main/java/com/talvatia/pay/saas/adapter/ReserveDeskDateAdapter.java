/*
 * Shows a strip of calendar days, each cell one seventh of the list width, with a marker under the
 * selected day and a reservation count. Selection is held in two places that the click handler
 * keeps in step: selectIndex, and the selectDay flag on each CalendarDayModel. update draws the
 * marker from the flag alone. After an accepted tap the registered listener gets the position.
 * todayIndex is refreshed both by getTodayIndex and as a side effect of binding the day marked as
 * today.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CalendarDayModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ReserveDeskDateAdapter extends RecyclerView.Adapter<ReserveDeskDateAdapter.BaseViewHolder> {
    private List<CalendarDayModel> dataList = new ArrayList<>();
    /**
     * -1 means no day is selected yet, so the first tap only sets one flag instead of clearing a
     * previous one.
     */
    public int selectIndex = -1;
    private int todayIndex = 0;
    private onItemClickListener listener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_desk_date, parent, false);
        // The parent has no width until it has been laid out, so the cell width is set in a
        // one-shot global layout listener. For example, a 1080 px parent gives 1080 / 7 = 154 px
        // per cell, with the remainder dropped.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int parentWidth = parent.getWidth();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = parentWidth / 7;
                view.setLayoutParams(params);
                // Each inflated cell registers its own listener; removing it here keeps it from
                // firing on every later layout pass.
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        return new DeskDateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Takes a raw List and does not notify. Elements are read as CalendarDayModel only when bound,
     * so a wrong element type fails then rather than here.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public List<CalendarDayModel> getDataList() {
        return dataList;
    }

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    /**
     * Returns the first day flagged as today. If none is flagged, the last known value stays; that
     * is 0 until a today cell has been found or bound.
     */
    public int getTodayIndex() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isToday()) {
                todayIndex = i;
                break;
            }
        }
        return todayIndex;
    }

    /**
     * Only moves the index. It neither changes any selectDay flag nor refreshes, so callers must
     * set the matching flag themselves for the marker to show.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class DeskDateHolder extends BaseViewHolder {
        TextView weekOfMonthTv, dateOnfMonthTv, reserveNumTv;
        View selectDayView;

        public DeskDateHolder(@NonNull View itemView) {
            super(itemView);
            weekOfMonthTv = itemView.findViewById(R.id.weekOfMonthTv);
            dateOnfMonthTv = itemView.findViewById(R.id.dateOnfMonthTv);
            reserveNumTv = itemView.findViewById(R.id.reserveNumTv);
            selectDayView = itemView.findViewById(R.id.selectDayView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped by ClickUtils before any state changes.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // The live adapter position is used rather than the bound index, so a holder
                    // that has been removed or not yet laid out is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (position < 0 || position >= dataList.size()) {
                        return;
                    }
                    if (selectIndex == -1) {
                        //初始默认选中状态
                        dataList.get(position).setSelectDay(true);
                        selectIndex = position;
                        notifyItemChanged(position);
                    } else if (selectIndex != position) {
                        //取消原来选中效果
                        dataList.get(selectIndex).setSelectDay(false);
                        //设置选中效果
                        dataList.get(position).setSelectDay(true);
                        // Both the old and the new cell are refreshed so one loses the marker and
                        // the other gains it. selectIndex is moved only after notifying, because
                        // the first call still needs the old value.
                        notifyItemChanged(selectIndex);
                        notifyItemChanged(position);
                        selectIndex = position;
                    }
                    // Runs on every accepted tap, including a tap on the day already selected,
                    // where no state changes.
                    listener.onItemClick(position);
                }
            });


        }

        @Override
        void update() {
            CalendarDayModel model = dataList.get(index);
            weekOfMonthTv.setText(model.getWeek());
            if (model.isToday()) {
                dateOnfMonthTv.setText(I18nUtils.getString(R.string.jin_tian));
                // Binding the today cell also records its position, so getTodayIndex can return it
                // even without finding a flag in its own scan.
                todayIndex = index;
            } else {
                dateOnfMonthTv.setText(I18nUtils.getString(R.string.reserve_desk_date_format, model.getMonth(), model.getDay()));
            }
            // The count is hidden when it is zero. For example, a count of 3 shows "3" followed by
            // the order_print_order_tag string.
            reserveNumTv.setVisibility(model.getOrderCount() > 0 ? View.VISIBLE : View.GONE);
            reserveNumTv.setText(model.getOrderCount() + I18nUtils.getString(R.string.order_print_order_tag));
            if (model.isSelectDay()) {
                selectDayView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the marker's space, so the cell layout does not
                // shift when the selection moves.
                selectDayView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
