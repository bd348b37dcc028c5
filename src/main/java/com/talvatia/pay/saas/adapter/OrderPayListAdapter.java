/*
 * Shows an order's payment entries in a RecyclerView, one PayTypeHolder per OrderPayModel. Each
 * row has the amount, a refund or cancel button, a deposit-deduction toggle and an expandable list
 * of pay and refund records. The adapter performs no actions itself: refund taps, toggle taps and
 * record lookups all go to the OnPayActionListener, which must be set before any row is tapped.
 * Expanding a row flips the model's showList flag and redraws; if the records are not loaded yet,
 * the listener is asked to query them instead.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class OrderPayListAdapter extends RecyclerView.Adapter<OrderPayListAdapter.PayTypeHolder> {

    /**
     * Held by reference; getDataList returns this same list, so changes made through it need a
     * notify call before they show.
     */
    List<OrderPayModel> dataList;
    private OnPayActionListener onPayActionListener;
    /**
     * Both colors are resolved once in the constructor and then reused for the prefix and amount
     * of every record line.
     */
    private int payColor;
    private int refundColor;

    public OrderPayListAdapter(Context context) {
        super();
        refundColor = context.getResources().getColor(R.color.red);
        payColor = context.getResources().getColor(R.color.green);
    }

    public void setDataList(List<OrderPayModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<OrderPayModel> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    @NonNull
    @Override
    public PayTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_pay_list_layout, parent, false);
        return new PayTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeHolder holder, int position) {
        OrderPayModel m = dataList.get(position);
        // Holder fields are reassigned on each bind, so the listeners created once in the
        // constructor read the current row's model.
        holder.index = position;
        holder.model = m;
        holder.update();
    }

    public void setOnPayActionListener(OnPayActionListener onPayActionListener) {
        this.onPayActionListener = onPayActionListener;
    }

    /**
     * Carries the row actions the adapter cannot complete on its own; each method receives the
     * tapped row's model.
     */
    public interface OnPayActionListener {
        void onRefundAmt(OrderPayModel model);

        void changeDepositState(OrderPayModel model, boolean newState);

        void queryPayList(OrderPayModel model);
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {
        TextView nameTv, priceTv, infoTv, infoPrice;
        Button refundBtn;
        View lineView;
        ImageView showIv;
        int index;
        TextView depositDisAmtCb;//预付款抵扣
        OrderPayModel model;

        public PayTypeHolder(@NonNull View v) {
            super(v);
            nameTv = v.findViewById(R.id.nameTv);
            priceTv = v.findViewById(R.id.priceTv);
            refundBtn = v.findViewById(R.id.refundBtn);
            showIv = v.findViewById(R.id.showIv);
            depositDisAmtCb = v.findViewById(R.id.depositDisAmtCb);
            infoTv = v.findViewById(R.id.infoTv);
            infoPrice = v.findViewById(R.id.infoPrice);
            lineView = v.findViewById(R.id.lineView);

            refundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Meal-assist payments are refused with a toast before the double-tap check,
                    // so every tap on them shows the message.
                    if (model.isMealAssistPay()) {//助餐支付不支持退款
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhu_can_zhi_fu_bu_zhi_chi_tui_kuan));
                        return;
                    }
                    // Only entries with a positive real amount reach the listener; update already
                    // hides the button when the amount is zero or less.
                    if (!DoubleUtils.isFastDoubleClick() && model.getRealPayAmt() > 0) {
                        onPayActionListener.onRefundAmt(model);
                    }
                }
            });

            depositDisAmtCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the requested state is passed to the listener; the model changes only
                    // if the listener sets it and redraws.
                    boolean checkStatus = !model.isDepositDisPayAmt();

                    onPayActionListener.changeDepositState(model, checkStatus);
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with no records does nothing. A row whose records are not loaded asks
                    // the listener for them. Only a row with loaded records toggles expansion
                    // locally.
                    if (!model.hasRecord()) {
                        return;
                    }

                    if (!model.hasList()) {
                        onPayActionListener.queryPayList(model);
                        return;
                    }

                    model.showList = !model.showList;
                    notifyDataSetChanged();
                }
            });
        }

        public void update() {
            nameTv.setText(model.getPayName());
            // The deduction toggle appears only for deposit entries that still have a positive
            // real amount. Otherwise it is INVISIBLE, keeping its space, and disabled so it
            // ignores taps.
            if (model.isDeposit() && model.getRealPayAmt() > 0) {
                depositDisAmtCb.setVisibility(View.VISIBLE);

                if (model.isDepositDisPayAmt()) {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.orange_hign));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.radio_round_checked, 0, 0, 0);
                } else {
                    depositDisAmtCb.setTextColor(priceTv.getResources().getColor(R.color.gray_60));
                    depositDisAmtCb.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.radio_round_normal, 0, 0, 0);
                }

                depositDisAmtCb.setEnabled(true);
            } else {
                depositDisAmtCb.setVisibility(View.INVISIBLE);
                depositDisAmtCb.setEnabled(false);
            }

            showIv.setVisibility(model.hasRecord() ? View.VISIBLE : View.GONE);
            // A positive amount shows in black with a refund button, labelled cancel for account
            // entries. Otherwise the row shows the refunded label plus the refund amount in gray,
            // with no button.
            if (model.getRealPayAmt() > 0) {
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getRealPayAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.black));

                refundBtn.setVisibility(View.VISIBLE);
                refundBtn.setText(model.isAccount() ? R.string.che_xiao : R.string.refund);
            } else {
                priceTv.setText(I18nUtils.getString(R.string.yi_tui_kuan_b_1)
                        + StringHelp.formatSymbolMoneyFen(model.getRefundAmt()));
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.gray_60));

                refundBtn.setVisibility(View.GONE);
            }

            // The row expands only when showList is set and records exist, so a flag left on after
            // the records are cleared shows the collapsed layout.
            if (model.showList && model.hasList()) {
                showIv.setRotation(180);
                infoTv.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                SpannableStringBuilder ssbPrice = new SpannableStringBuilder();

                for (OrderPayModel payModel : model.recordList) {

                    // Newlines are added to both builders together, so each record's label in
                    // infoTv lines up with its amount in infoPrice.
                    if (ssb.length() > 0) {
                        ssb.append("\n");
                        ssbPrice.append("\n");
                    }
                    // A record counts as a refund if it is flagged as one or its pay amount is
                    // negative. Refunds show the refund time in the refund color; payments show
                    // the pay time in the pay color.
                    if (payModel.isRefundRecord() || payModel.getPayAmt() < 0) {
                        StringHelp.hignStr(ssb, I18nUtils.getString(R.string.tui_kuan_t), refundColor);
                        ssb.append(payModel.getRefundTm());
                        StringHelp.hignStr(ssbPrice, StringHelp.formatSymbolMoneyFen(payModel.getPayAmt()), refundColor);
                    } else {
                        StringHelp.hignStr(ssb, I18nUtils.getString(R.string.zhi_fu_t), payColor);
                        ssb.append(payModel.getPayTm());
                        StringHelp.hignStr(ssbPrice, StringHelp.formatSymbolMoneyFen(payModel.getPayAmt()), payColor);
                    }

                    // The text is reset after each record, so once the loop ends both views hold
                    // every record.
                    infoTv.setText(ssb);
                    infoPrice.setText(ssbPrice);
                }
            } else {
                showIv.setRotation(0);
                infoTv.setVisibility(View.GONE);
            }

            // Must come after infoTv's visibility is set, since the amount column and divider copy
            // it.
            infoPrice.setVisibility(infoTv.getVisibility());
            lineView.setVisibility(infoTv.getVisibility());
        }
    }
}
