/*
 * Lists error orders tied to a payment. Each row shows the merchant order number, paid amount and
 * pay type, with a refund button on every row except the one whose order number equals paySSn.
 * Each getView call inflates a new row and MyViewHolder, binds the position and calls update.
 * Pressing refund opens a CommomDialog that names the order; confirming passes the merchant order
 * number to RefundErrorOrderListener, and the dialog closes either way.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.ErrorRelateOrderModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常订单列表
 */
public class ErrorOrderPayAdapter extends BaseAdapter {
    
    private Context context;
    
    private LayoutInflater layoutInflater;
    
    /**
     * 异常订单数据源
     */
    List<ErrorRelateOrderModel> dataList = new ArrayList<>();
    
    private RefundErrorOrderListener listener;
    
    /**
     * 支付单号，该订单不显示退款按钮
     */
    private String paySSn = "";
    
    public ErrorOrderPayAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    private int selectPosition = 0;
    
    /**
     * Replaces the list and the order number whose refund button is hidden; getCount shows a null
     * list as empty.
     */
    public void setDataList(List<ErrorRelateOrderModel> dataList, String paySSn) {
        this.dataList = dataList;
        this.paySSn = paySSn;
        notifyDataSetChanged();
    }
    
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
    
    public void setListener(RefundErrorOrderListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }
    
    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // convertView is not reused: every call creates a new row and holder, so each click
        // listener belongs to the holder bound here.
        convertView = layoutInflater.inflate(R.layout.item_error_order_pay, null);
        
        MyViewHolder holdView = new MyViewHolder(convertView);
        
        // update reads dataList at this index, so the position must lie inside the current list.
        holdView.index = position;
        holdView.update();
        return convertView;
    }
    
    /**
     * 退款异常订单
     */
    public interface RefundErrorOrderListener {
        void refundErrorOrder(String mchntOrderNo);
    }
    
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        
        public int index;
        
        public TextView saasOrderNoTv;
        public TextView orderAmtTv;
        public TextView orderPayTypeTv;
        public Button refunBtn;
        
        ErrorRelateOrderModel model;
        
        public MyViewHolder(View view) {
            super(view);
            saasOrderNoTv = (TextView) view.findViewById(R.id.saasOrderNoTv);
            orderAmtTv = (TextView) view.findViewById(R.id.orderAmtTv);
            orderPayTypeTv = (TextView) view.findViewById(R.id.orderPayTypeTv);
            refunBtn = (Button) view.findViewById(R.id.refundOrderBtn);
            refunBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message puts the merchant order number of the model set by the last
                    // update between two strings.
                    CommomDialog commomDialog = new CommomDialog(context,
                            I18nUtils.getString(
                                    R.string.dian_ji_que_ren_hui_jiang_shang_hu_ding_dan_hao_wei)
                                    + model.getMchntOrderNo() + I18nUtils.getString(
                                    R.string.de_fu_kuan_yuan_lu_tui_hui_gu_ke));
                    commomDialog
                            .setNegativeButton(I18nUtils.getString(R.string.cancel))
                            .setPositiveButton(I18nUtils.getString(R.string.confirm))
                            .setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // The refund callback fires only when the dialog is confirmed
                                    // and a listener is set; cancel just dismisses.
                                    if (confirm) {
                                        if (listener != null) {
                                            listener.refundErrorOrder(model.getMchntOrderNo());
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            });
                    commomDialog.show();
                }
            });
            
        }
        
        
        void update() {
            // With an empty list the row stays unbound and update returns before model is read.
            if (dataList.size() <= 0) {
                return;
            }
            model = dataList.get(index);
            // The payment's own order number hides refund with INVISIBLE, which keeps the button's
            // space in the layout.
            if (model.getMchntOrderNo().equals(paySSn)) {
                refunBtn.setVisibility(View.INVISIBLE);
            } else {
                refunBtn.setVisibility(View.VISIBLE);
            }
            saasOrderNoTv.setText(
                    I18nUtils.getString(R.string.shang_hu_ding_dan_hao_b) + model.getMchntOrderNo());
            // The amount comes from StringHelp.formatSymbolMoneyFen on the trade amount; the pay
            // type text comes from DBConstHelps.getDetaultPayTypeStr.
            orderAmtTv.setText(I18nUtils.getString(R.string.fu_kuan) + StringHelp
                    .formatSymbolMoneyFen(model.getTradeAmt()));
            orderPayTypeTv.setText(DBConstHelps.getDetaultPayTypeStr(
                    model.getRealPayType()));
        }
    }
}
