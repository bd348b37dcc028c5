/*
 * A ListView adapter that lists an order's payments for a partial refund. Each row has a checkbox
 * and a refund amount that is edited through the app's numeric keyboard. notifyDataSetChanged is
 * overridden so that every refresh recomputes the sum of customerRefundAmt over the checked rows
 * and passes it to SelectItemListener. As a result, toggling a row or confirming an amount updates
 * that total. getBackPartDishesReqs turns the checked rows into refund request parameters, capping
 * each amount at the payment's refundable amount.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundMulitPayAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    List<OrderPayModel> list;
    /**
     * This total is in the same integer unit as customerRefundAmt and is rebuilt from zero on
     * every refresh.
     */
    private long totalAmt = 0;

    public RefundMulitPayAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<OrderPayModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every refresh, including the one triggered by setList, runs this loop, so list must be
        // non-null whenever notifyDataSetChanged is called.
        caleTotalRufendAmt();
    }

    /**
     * A listener set after setList does not receive a total until the next refresh.
     */
    private SelectItemListener listener;

    public void caleTotalRufendAmt() {
        totalAmt = 0;
        for (OrderPayModel model : list) {
            if (!model.checked) continue;
            totalAmt += model.customerRefundAmt;
        }
        if (listener != null) {
            listener.callBack(totalAmt);
        }
    }

    public List<RufendOrderParams.BackPartDishesReq> getBackPartDishesReqs(String cancelReason) {
        // Requests are keyed by paySsn, so when two checked payments share a serial number, the
        // later one replaces the earlier one and only one request is sent for it.
        ArrayMap<String, RufendOrderParams.BackPartDishesReq> map = new ArrayMap<>();
        for (OrderPayModel model : list) {
            if (!model.checked) continue;
            RufendOrderParams.BackPartDishesReq partDishesReq = new RufendOrderParams.BackPartDishesReq();
            partDishesReq.payBatchNo = model.getPayBatchNo();
            partDishesReq.paySnn = model.getPaySsn();
            partDishesReq.payType = model.getPayType();
            partDishesReq.cancelReason = cancelReason;
            partDishesReq.refundAmt = model.customerRefundAmt;
            partDishesReq.canRefundAmt = model.getRealPayAmt();
            // A requested amount above the refundable amount is lowered to it: asking 500 against
            // a refundable 300 sends 300.
            if (partDishesReq.refundAmt > model.getCanRefundAmt()) {
                partDishesReq.refundAmt = model.getCanRefundAmt();
            }
            map.put(partDishesReq.paySnn, partDishesReq);
            XLog.i("[多次支付] " + model.getPayBatchNo() + " " + model.getPayName() + "  partDishesReq.refundAmt : " + partDishesReq.refundAmt);
        }
        // The result follows the map's iteration order, which is not necessarily the order of the
        // list.
        return new ArrayList<>(map.values());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public OrderPayModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        OrderPayModel molde = list.get(index);
        TitleHoderView holder = null;

        if (view == null) {
            view = inflater.inflate(R.layout.item_multi_pay_refund, null);
            holder = new TitleHoderView(view);
        } else {
            holder = (TitleHoderView) view.getTag();
        }
        holder.model = molde;
        holder.index = index;

        holder.update();

        return view;
    }

    private class TitleHoderView extends BaseHolderView<OrderPayModel> {
        public TextView paySsnTv;
        public TextView payTypeTv;
        public TextView totalAmtTv;

        TextView firstRefundAmtEt;

        public TitleHoderView(View itemView) {
            super(itemView);
            // The holder tags itself so that getView can get it back for a recycled view.
            itemView.setTag(this);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkRb);

            paySsnTv = (TextView) itemView.findViewById(R.id.paySsnTv);
            payTypeTv = (TextView) itemView.findViewById(R.id.payTypeTv);
            totalAmtTv = (TextView) itemView.findViewById(R.id.totalAmtTv);
            firstRefundAmtEt = (TextView) itemView.findViewById(R.id.firstRefundAmtEt);

            // The click flips the model's flag instead of reading the checkbox, and the refresh
            // that follows redraws the row and recomputes the total.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    model.checked = !model.checked;
                    notifyDataSetChanged();
                }
            });

            firstRefundAmtEt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 使用isFastDoubleClick()方法判断
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    onShowKeyboard();
                }
            });
        }

        private void onShowKeyboard() {
            // The keyboard's limits come from this row's minPayAmt and maxPayAmt, formatted from
            // their stored integer amounts into strings.
            AppViewManager.getInstance().getNumKeyConfig().reset().setMinValue(StringHelp.formatMoneyFen(model.minPayAmt)).setMaxValue(StringHelp.formatMoneyFen(model.maxPayAmt)).setInputType(KeyboardConfig.TextInputType.AMT);
            AppViewManager.getInstance().showNumKeyBoard(firstRefundAmtEt, firstRefundAmtEt, new OnKeyboardListener() {

                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                    // The confirmed text is turned back into an integer amount. The callback reads
                    // the holder's model at confirm time, so the amount goes to the row bound at
                    // that moment.
                    long refundMoney = AmtHelps.strToAmt((value)).longValue();

                    changeRefundAmt(refundMoney, model);
                }
            });
        }

        private void changeRefundAmt(long refundMoney, OrderPayModel payModel) {
            long minAmt = payModel.minPayAmt;
            // Only amounts below the minimum are raised here, with a toast showing the minimum;
            // amounts above the refundable amount are capped later in getBackPartDishesReqs.
            if (refundMoney < minAmt) {
                refundMoney = minAmt;
                AppInfoUtils.toast(I18nUtils.getString(R.string.zui_xiao_tui_kuan_jin_e_b) + StringHelp.formatSymbolMoneyFen(minAmt));
            }
            payModel.customerRefundAmt = refundMoney;
            // The refresh redraws the field with the stored amount and recomputes the checked
            // total.
            notifyDataSetChanged();
        }

        @Override
        void update() {
            checkBox.setChecked(model.checked);

            paySsnTv.setText(I18nUtils.getString(R.string.liu_shui_hao_b) + model.getPayBatchNo());
            payTypeTv.setText(model.getPayName());
            checkBox.setVisibility(View.VISIBLE);
            // The line always shows the total paid, and the already-refunded amount is appended
            // only when it is greater than zero.
            StringBuffer buffer = new StringBuffer(I18nUtils.getString(R.string.zong_zhi_fu_b) + StringHelp.formatSymbolMoneyFen(model.getPayAmt()));
            if (model.getRefundAmt() > 0) {
                buffer.append("\t" + I18nUtils.getString(R.string.yi_tui_kuan_b) + StringHelp.formatSymbolMoneyFen(model.getRefundAmt()));
            }
            totalAmtTv.setText(buffer.toString());

            // The refund field shows only for checked rows, and it reads the checkbox state that
            // was set from the model just above.
            if (checkBox.isChecked()) {
                firstRefundAmtEt.setVisibility(View.VISIBLE);
            } else {
                firstRefundAmtEt.setVisibility(View.GONE);
            }
            firstRefundAmtEt.setText(StringHelp.formatMoneyFen(model.customerRefundAmt));
            firstRefundAmtEt.setHint(I18nUtils.getString(R.string.qing_shu_ru_tui_kuan_jin_e));
        }
    }

    /**
     * This base holder shares the model, index and checkbox fields, and each subclass fills its
     * own views in update.
     */
    private abstract class BaseHolderView<T> extends RecyclerView.ViewHolder {

        protected T model = null;
        protected int index = 0;
        public CheckBox checkBox;

        public BaseHolderView(View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    /**
     * The callback receives the summed refund amount of all checked rows after every refresh.
     */
    public interface SelectItemListener {
        void callBack(long totalAmt);
    }

    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }
}
