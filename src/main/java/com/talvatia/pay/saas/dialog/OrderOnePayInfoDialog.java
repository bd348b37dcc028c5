package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一单一付: a voucher that may be used once per order. Shows the deal, its value and the codes
 * scanned, and asks whether to use it for this order; the listener gets the answer (the dialog is
 * dismissed by the listener once the voucher is consumed, or at once on "cancel").
 */
public class OrderOnePayInfoDialog extends AlertDialog {
    private final OnOrderOnePayInfoListener listener;

    public OrderOnePayInfoDialog(Context context, PayCouponListModel listModel, OnOrderOnePayInfoListener listener) {
        super(context);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_one_pay_info_layout, null);
        ((TextView) view.findViewById(R.id.titleTv)).setText(I18nUtils.getString(R.string.yi_dan_yi_fu));
        ((TextView) view.findViewById(R.id.dealTitleTv)).setText(listModel.getDealTitle());
        ((TextView) view.findViewById(R.id.totalAmtTv)).setText(I18nUtils.getString(R.string.mian_zhi_b)
                + StringHelp.formatSymbolMoneyFen(listModel.getDealValue()));
        List<String> codes = new ArrayList<>();
        if (listModel.getList() != null) {
            for (PayCouponModel coupon : listModel.getList()) {
                codes.add(coupon.getCouponCode());
            }
        }
        ((ListView) view.findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, codes));
        setView(view);
        setMessage(I18nUtils.getString(R.string.ci_quan_yi_dan_zhi_neng_shi_yong_yi_ci_dshi_fou_ji_xu_j));
        setCancelable(false);
        setButton(BUTTON_POSITIVE, I18nUtils.getString(R.string.confirm), (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, I18nUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (OrderOnePayInfoDialog.this.listener != null) {
                    OrderOnePayInfoDialog.this.listener.onOrderOnePayInfo(OrderOnePayInfoDialog.this, false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The positive button keeps the dialog open: it stays while the voucher is consumed.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener != null) {
                listener.onOrderOnePayInfo(this, true);
            }
        });
    }

    public interface OnOrderOnePayInfoListener {
        void onOrderOnePayInfo(OrderOnePayInfoDialog dialog, boolean isOrderPay);
    }
}
