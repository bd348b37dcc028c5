/*
 * Lists print records as a RecyclerView, one row per PrintRecordModel, with one highlighted row
 * tracked by selectIndex. Each bind wires two click handlers. A tap on the row selects it, and a
 * tap on the order number reports an order click even when that row is already selected. Both go
 * through handleClick, which moves the selection, calls the listener and redraws only the old and
 * new rows. update() formats the times, order number, device serial, print type and memo, meal
 * code and table, printer name, and a colored status.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 小票打印轨迹 操作记录
 */
public class PrintRecordAdapter extends RecyclerView.Adapter<PrintRecordAdapter.RecordViewHolder> {

    /**
     * Kept as passed in; getDataList returns this same list.
     */
    private List<PrintRecordModel> dataList;
    private onItemClickListener listener;
    /**
     * The first row is highlighted, as the view previews it, at the start and after each setDataList.
     */
    private int selectIndex = 0;

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_record, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {

        // The listeners are rebuilt on each bind and capture the position at bind time.
        holder.orderNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()){
                    return;
                }
                handleClick(true, position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()){
                    return;
                }
                handleClick(false, position);
            }
        });

        // update() compares index with selectIndex to choose the background.
        holder.index = position;
        holder.model = dataList.get(position);
        holder.update();
    }

    /**
     * Example: with row 2 selected, tapping row 5 sets selectIndex to 5, calls onItemClick(5) and
     * redraws rows 2 and 5. Tapping the order number on row 2 calls onOrderNoClick(2) and notifies
     * row 2 twice.
     */
    private void handleClick(boolean isOrderNoClick, int position) {
        // Only a plain row tap on the row already selected is ignored; an order-number tap always
        // goes through.
        if (this.selectIndex == position && !isOrderNoClick) return;

        int lastSelectIndex = this.selectIndex;
        this.selectIndex = position;

        // selectIndex is already updated when the listener runs.
        if (listener != null) {
            if(isOrderNoClick){
                listener.onOrderNoClick(position);
            }else{
                listener.onItemClick(position);
            }
        }


        // Both the old and the new row are redrawn so the highlight moves without a full refresh.
        notifyItemChanged(lastSelectIndex);
        notifyItemChanged(this.selectIndex);
    }

    @Override
    public int getItemCount() {

        return dataList == null ? 0 : dataList.size();
    }

    public List<PrintRecordModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrintRecordModel> dataList) {
        this.dataList = dataList;
        // A new list always highlights its first row.
        this.selectIndex = 0;
        this.notifyDataSetChanged();
    }

    public onItemClickListener getListener() {

        return listener;
    }

    public void setListener(onItemClickListener listener) {

        this.listener = listener;
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public PrintRecordModel model;
        public int index;

        TextView printerNameTv; //打印机名称
        TextView mealCodeTv; //取餐码
        TextView orderNoTv; //单号
        TextView serialNoTv; //设备序列号
        TextView printTypeTv; //出品单打印类型和备注
        TextView printTimeTv; //打印时间
        TextView printStateTv; //打印状态
        TextView updateDateTv; //更新时间


        public RecordViewHolder(View itemView) {
            super(itemView);

            printerNameTv = itemView.findViewById(R.id.printerNameTv);
            mealCodeTv = itemView.findViewById(R.id.mealCodeTv);
            orderNoTv = itemView.findViewById(R.id.orderNoTv);
            serialNoTv = itemView.findViewById(R.id.serialNoTv);
            printTypeTv = itemView.findViewById(R.id.printTypeTv);
            printTimeTv = itemView.findViewById(R.id.printTimeTv);
            printStateTv = itemView.findViewById(R.id.printStateTv);
            updateDateTv = itemView.findViewById(R.id.updateDateTv);
        }

        public void update() {

            // Both colors are set explicitly because rows are reused.
            if (selectIndex == index) {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.gray_30));
            } else {
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
            }
            printTimeTv.setText(CalendarUtils.formatRecordLongDate(model.getPrintTime()));
            updateDateTv.setText(CalendarUtils.formatRecordLongDate(model.getUpdateTime()));

            // Order numbers below 100 show "-" without an underline; for example 57 shows "-", and
            // 1234 shows an underlined "1234". The underline is set in both branches because rows
            // are reused.
            if (model.getOrderNo() < 100) {
                orderNoTv.getPaint().setUnderlineText(false);
                orderNoTv.setText("-");
            } else {
                orderNoTv.getPaint().setUnderlineText(true);
                orderNoTv.setText(model.getOrderNo()+"");
            }


            // A KDS ticket gets the ben_ji_da_yin_n prefix. Any other record whose serial differs
            // from LMAppConfig.appSn gets the fu_ji_n prefix. A non-KDS record from this device
            // gets no prefix. The serial number is then appended in every case.
            StringBuilder builder = new StringBuilder();
            //设备类型本机打印 副机ID
            if (model.isKDSTicket()) {
                builder.append(I18nUtils.getString(R.string.ben_ji_da_yin_n));
            }
            if (!LMAppConfig.appSn.equals(model.getSerialNo()) && !model.isKDSTicket()) {
                builder.append(I18nUtils.getString(R.string.fu_ji_n));
            }
            serialNoTv.setText(builder.append(model.getSerialNo()));

            //打印类型用户自定义备注
            if (TextUtils.isEmpty(model.getPrintType())) {
                printTypeTv.setText("-");
            } else {
                printTypeTv.setText(model.getPrintType());
            }
            if (!TextUtils.isEmpty(model.getMeno())) {
                printTypeTv.append("-" + model.getMeno());
            }

            //取餐码和桌台名
            String mealCode = TextUtils.isEmpty(model.getMealCode()) ? "" : ("#" + model.getMealCode());
            String tableName = TextUtils.isEmpty(model.getTableName()) ? "" : model.getTableName();
            // A "/" is placed only when both parts exist: code "12" with table "A3" gives
            // "#12/A3", code alone gives "#12", table alone gives "A3", and neither gives "-".
            String connect = mealCode + (TextUtils.isEmpty(mealCode) || TextUtils.isEmpty(tableName) ? "" : "/") + tableName;
            mealCodeTv.setText(TextUtils.isEmpty(connect) ? "-" : connect);

            //打印机名称
            printerNameTv.setText(TextUtils.isEmpty(model.getPrinterName()) ? "-" : model.getPrinterName());

            //打印状态和失败原因msg
            String msg;
            int color;

            // Code 0 uses the success string in green and -1 uses zhun_bei_da_yin in gray. Codes
            // 3, 4 and 7–11 each use a fixed string in red. Any other code is shown in red with
            // the record's own getPrintMsg text.
            switch (model.getPrintCode()) {
                case 0:
                    msg = I18nUtils.getString(R.string.const_cmd_print_status_print_suc);
                    color = itemView.getResources().getColor(R.color.green);
                    break;
                case 3:
                    msg = I18nUtils.getString(R.string.da_yin_ji_wei_she_zhi);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 4:
                    msg = I18nUtils.getString(R.string.da_yin_ji_lian_jie_shi_bai);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 10:
                    msg = I18nUtils.getString(R.string.ding_dan_da_yin_lei_xing_bu_pi_pei);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 11:
                    msg = I18nUtils.getString(R.string.biao_qian_she_zhi_da_yin_shu_liang_wei_ling);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 7:
                    msg = I18nUtils.getString(R.string.zhu_ji_zhi_ling_fa_song_shi_bai);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 8:
                    msg = I18nUtils.getString(R.string.zhuo_tai_xian_fu_wei_zhi_fu);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case 9:
                    msg = I18nUtils.getString(R.string.mo_ban_shang_pin_ming_cheng_zi_duan_bei_guan_bi);
                    color = itemView.getResources().getColor(R.color.red);
                    break;
                case -1:
                    msg = I18nUtils.getString(R.string.zhun_bei_da_yin);
                    color = itemView.getResources().getColor(R.color.gray_80);
                    break;
                default:
                    color = itemView.getResources().getColor(R.color.red);
                    msg = model.getPrintMsg();
                    break;
            }
            // Color and text are both reset on every bind, so a reused row never keeps a previous
            // record's status.
            printStateTv.setTextColor(color);
            printStateTv.setText(msg);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
        void onOrderNoClick(int position);
    }
}
