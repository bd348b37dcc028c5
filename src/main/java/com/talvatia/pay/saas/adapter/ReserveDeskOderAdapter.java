/*
 * Binds a list of DeskReserveModel reservations to rows of item_reserve_desk_order, using one
 * DateOrderHolder per row. onBindViewHolder stores the position in the holder's index and calls
 * update, which reads dataList at that index and fills each text view. The click handler reports
 * the same index to the registered onItemClickListener. The public selectIndex is shared by all
 * holders and decides which row gets the gray_30 background. Neither setDataList nor a change to
 * selectIndex notifies the RecyclerView, so the caller must refresh after either one.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定订单详情
 */
public class ReserveDeskOderAdapter extends RecyclerView.Adapter<ReserveDeskOderAdapter.BaseViewHolder> {

    /**
     * Replaced as a whole by setDataList, which keeps the caller's list reference. Edits the
     * caller makes to that list appear here once the caller notifies the RecyclerView.
     */
    private List<DeskReserveModel> dataList = new ArrayList<>();
    private onItemClickListener listener;
    /**
     * Position of the highlighted row, compared with each holder's index in update. It starts at
     * 0, so the first row is highlighted until the value is changed.
     */
    public int selectIndex = 0;//默认选择第一个

    /**
     * Holders keep the adapter position they were last bound to in index, because both the click
     * handler and update read it later.
     */
    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_desk_order, parent, false);
        DateOrderHolder holder = new DateOrderHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // index must be set before update runs, because update reads dataList.get(index). A stale
        // index would show another row's data.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<DeskReserveModel> dataList) {
        this.dataList = dataList;
    }

    public List<DeskReserveModel> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class DateOrderHolder extends BaseViewHolder {

        TextView reserveOrderAmtTv;//订单金额
        TextView reserveGoodsStateTv;//商品状态(是否点餐)
        TextView reservePersonNumTv;//到店人数
        TextView reserveTimeTv;//预留时间
        TextView deskAreaTv;//包间/大厅
        TextView reserveTypeTv;//类型
        TextView reserveComeTv; //是否到店
        TextView reserveRemarkTv; //备注
        TextView reserveDeskOrderDetailNumTv; //桌位

        public DateOrderHolder(@NonNull View itemView) {
            super(itemView);
            reserveOrderAmtTv = itemView.findViewById(R.id.reserveOrderAmtTv);
            reserveGoodsStateTv = itemView.findViewById(R.id.reserveGoodsStateTv);
            reservePersonNumTv = itemView.findViewById(R.id.reservePersonNumTv);
            reserveTimeTv = itemView.findViewById(R.id.reserveTimeTv);
            deskAreaTv = itemView.findViewById(R.id.deskAreaTv);
            reserveTypeTv = itemView.findViewById(R.id.reserveTypeTv);
            reserveComeTv = itemView.findViewById(R.id.reserveComeTv);
            reserveRemarkTv = itemView.findViewById(R.id.reserveRemarkTv);
            reserveDeskOrderDetailNumTv = itemView.findViewById(R.id.reserveDeskOrderDetailNumTv);
            // Registered once per holder. Because index is rewritten on every rebind, the listener
            // gets the position of the row now shown. Clicks are dropped when there is no listener
            // or when ClickUtils reports a fast double click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && !ClickUtils.isFastDoubleClick()) {
                        listener.onItemClick(index);
                    }
                }
            });
        }

        @Override
        void update() {
            // Both branches set a color because holders are recycled. Without the else, a reused
            // view could keep another row's highlight.
            if (selectIndex == index) {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.gray_30));
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
            }

            DeskReserveModel bean = dataList.get(index);

            // Date, weekday, time, contact name and phone are joined with single spaces into one
            // line. When the reserve time is empty, this view is cleared.
            String reserveTime = bean.getReserveTime();
            if (!TextUtils.isEmpty(reserveTime)) {
                // The date part is cut from the raw reserveTime by CalendarUtils and then
                // reformatted for display. The time and weekday come from the same raw string.
                String date = CalendarUtils.getTimeYearAndMonth(reserveTime);
                date = CalendarUtils.formatDisplayDate(date);
                String time = CalendarUtils.getTime(reserveTime);
                String week = CalendarUtils.getWeek(reserveTime);
                String phone = bean.getPhone();
                //预留时间后显示姓名和手机号
                String name = bean.getContactName();
                reserveTimeTv.setText(date + " " + week + " " + time + " " + name + " " + phone);
            } else {
                reserveTimeTv.setText("");
            }
            if (bean.getReserveOrderNo() == 0) {//订单号为0表示未点餐
                reserveGoodsStateTv.setText(I18nUtils.getString(R.string.wei_dian_can));
                reserveGoodsStateTv.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
            } else {
                reserveGoodsStateTv.setText(I18nUtils.getString(R.string.yi_dian_can));
                reserveGoodsStateTv.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_80));
            }
            //预定状态 03-到店
            if (bean.getReserveState().equals("03")) {
                // Only the exact state "03" counts as arrived. Every other value, including an
                // empty string, gets the red not-arrived text.
                reserveComeTv.setText(I18nUtils.getString(R.string.yi_dao_dian));
                reserveComeTv.setTextColor(itemView.getContext().getResources().getColor(R.color.green));
            } else {
                reserveComeTv.setText(I18nUtils.getString(R.string.wei_dao_dian));
                reserveComeTv.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            }
            //订单金额
            reserveOrderAmtTv.setText(StringHelp.formatSymbolMoneyFen(bean.getPayAmt().doubleValue()));
            // A positive amount is red, and zero or a negative amount is gray_80. The same double
            // value is formatted above by StringHelp.formatSymbolMoneyFen.
            if (bean.getPayAmt().doubleValue() > 0) {
                reserveOrderAmtTv.setTextColor(itemView.getContext().getResources().getColor(R.color.red));
            } else {
                reserveOrderAmtTv.setTextColor(itemView.getContext().getResources().getColor(R.color.gray_80));
            }
            String type = null;
            // A null or empty type hides the view. "00" and "01" each pick their own string, and
            // any other non-empty code, such as "02", gets the shou_yin_ji_yu_ding string.
            if (TextUtils.isEmpty(bean.getReserveType())) {
                reserveTypeTv.setVisibility(View.GONE);
            } else {
                reserveTypeTv.setVisibility(View.VISIBLE);
                switch (bean.getReserveType()) {
                    case "00":
                        type = I18nUtils.getString(R.string.xiao_cheng_xu_yu_ding);
                        break;
                    case "01":
                        type = I18nUtils.getString(R.string.mei_ye_xiao_cheng_xu_yu_ding);
                        break;
                    default:
                        type = I18nUtils.getString(R.string.shou_yin_ji_yu_ding);
                        break;
                }
                reserveTypeTv.setText(type);
            }

            //桌台区域
            if (!TextUtils.isEmpty(bean.getReserveAppletArea())) {//小程序的区域
                // An applet area takes precedence and is shown as given inside parentheses, for
                // example "(Terrace)". Otherwise reserveArea "00" or an empty value gives da_ting,
                // and any other code gives bao_jian.
                deskAreaTv.setText("(" + bean.getReserveAppletArea() + ")");
            } else if (TextUtils.isEmpty(bean.getReserveArea())) {
                deskAreaTv.setText(I18nUtils.getString(R.string.da_ting));
            } else {
                String area = "00".equals(bean.getReserveArea()) ? I18nUtils.getString(R.string.da_ting) : I18nUtils.getString(R.string.bao_jian);
                deskAreaTv.setText(area);
            }

            //到店人数
            reservePersonNumTv.setText("" + bean.getGuestsNum());

            //选中桌位
            List<DeskReserveModel.DeskReserveTableModel> tables = bean.getReserveTables();
            // A null table list and an empty table list both show wei_xuan_zhuo_1.
            if (tables == null || tables.isEmpty()) {
                reserveDeskOrderDetailNumTv.setText(I18nUtils.getString(R.string.wei_xuan_zhuo_1));
            } else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // The count uses tables.size(). Tables with no id, or with no local desk record,
                // still count even though their names are not listed.
                StringHelp.hignStr(sb, tables.size() + I18nUtils.getString(R.string.zhuo_yi_xuan_b), itemView.getResources().getColor(R.color.gray_80));
                StringBuffer desc = new StringBuffer();
                DeskInfoModel deskInfo;
                // Only tables whose id is found by SqliteProductManager.findDeskInfo add "，" plus
                // the table name to desc. Example: three tables, two of which resolve to names A
                // and B, give a second part made of 3, then the zhuo string, then "，A，B".
                for (DeskReserveModel.DeskReserveTableModel table : tables) {
                    //已分配桌位
                    if (!TextUtils.isEmpty(table.getTableId())) {
                        deskInfo = SqliteProductManager.getInstance().findDeskInfo(table.getTableId());
                        // A found desk is written back onto the bound model as deskInfoModel, so
                        // binding changes the data itself. With several tables, the last one found
                        // wins.
                        if (deskInfo != null) {
                            //此处有修改 注意！！！
                            bean.deskInfoModel = deskInfo;
                        } else {
                            // A table with no record skips the append, so its name does not appear
                            // in the list.
                            continue;
                        }
                        desc.append("，").append(deskInfo.getTableNm());
                    }
                }
                // The builder holds two parts, both passed through StringHelp.hignStr: the first
                // with gray_80 and this one with black.
                StringHelp.hignStr(sb, tables.size() + I18nUtils.getString(R.string.zhuo) + desc, Color.BLACK);
                reserveDeskOrderDetailNumTv.setText(sb);
            }

            //备注
            if (TextUtils.isEmpty(bean.getRemark())) {
                // Hidden when the remark is null or empty, and otherwise shown after the bei_zhu_b
                // prefix. Visibility is set in both branches for recycled rows.
                reserveRemarkTv.setVisibility(View.GONE);
            } else {
                reserveRemarkTv.setVisibility(View.VISIBLE);
                reserveRemarkTv.setText(I18nUtils.getString(R.string.bei_zhu_b) + bean.getRemark());
            }

        }
    }

    /**
     * Receives the adapter position of the clicked row. The adapter does not change selectIndex on
     * a click.
     */
    public interface onItemClickListener {
        void onItemClick(int index);
    }
}
