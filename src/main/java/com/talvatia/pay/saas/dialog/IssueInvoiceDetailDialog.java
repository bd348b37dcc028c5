/*
 * Shows the invoice records belonging to one recharge order and lets the user reissue any of them.
 * The caller passes the order with setData and then calls show, and every show fetches the list
 * again by the order's merchant order number and openId. A non-empty result is stored in dataList
 * and displayed through an inner adapter that reads that field directly. Each row's reissue button
 * sends a request that combines the dialog's order with that row's amount and invoice id, then
 * prints a ticket on success.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.vipModels.InvoiceDetailModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * description:对话框
 */
public class IssueInvoiceDetailDialog extends BaseDialog implements View.OnClickListener {
    RecyclerView invoiceDetailRy;
    /**
     * Set by setData before show. Without it, show displays an empty dialog and makes no request.
     */
    RechargeModel model;
    /**
     * Replaced by each fetch callback and read by the adapter on every bind and count, so the
     * adapter always reflects the latest list assigned here.
     */
    List<InvoiceDetailModel> dataList;

    public IssueInvoiceDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_issue_detail_invoice);
        invoiceDetailRy = findViewById(R.id.invoiceDetailRy);
    }

    public void setData(RechargeModel model) {
        this.model = model;
    }

    /**
     * super.show() comes first because it creates the dialog, and onCreate is what finds
     * invoiceDetailRy that showView later needs.
     */
    @Override
    public void show() {
        super.show();
        if (model == null) {
            return;
        }
        getData();
    }


    private void getData() {
        // The request is keyed by the order's merchant order number and openId.
        DataManager.getInstance().getInvoiceList(model.getMchntOrderNo(), model.getOpenId(), new OnDataListener<List<InvoiceDetailModel>>() {
            @Override
            public void callBack(HttpStatus<List<InvoiceDetailModel>> httpStatus) {
                dataList = httpStatus.obj;
                // A null or empty result stores the value but builds no adapter, so the list area
                // stays blank.
                if (dataList != null && !dataList.isEmpty()) {
                    showView();
                }
            }
        });
    }

    /**
     * A new adapter and layout manager are attached on each successful fetch. The adapter keeps no
     * copy of the data and reads dataList directly.
     */
    private void showView() {
        InvoiceDetailAdapter adapter = new InvoiceDetailAdapter();
        invoiceDetailRy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        invoiceDetailRy.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()) {

        }
    }


    /**
     * An inner (non-static) class so it can read the dialog's dataList and call reInvoice.
     */
    class InvoiceDetailAdapter extends RecyclerView.Adapter<InvoiceDetailAdapter.InvoiceDetailHolder> {

        @NonNull
        @Override
        public InvoiceDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_detail, parent, false);
            return new InvoiceDetailHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull InvoiceDetailHolder holder, int position) {
            holder.detailModel = dataList.get(position);
            holder.index = position;
            holder.update();
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class InvoiceDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public InvoiceDetailModel detailModel;
            TextView chargeNoTv;
            TextView invoiceDateTv;
            TextView invoiceAmtTv;
            TextView invoiceStateTv;
            TextView invoiceActionTv;
            TextView reInvoiceTv;

            public int index;


            public InvoiceDetailHolder(@NonNull View itemView) {
                super(itemView);
                chargeNoTv = itemView.findViewById(R.id.chargeNoTv);
                invoiceDateTv = itemView.findViewById(R.id.invoiceDateTv);
                invoiceAmtTv = itemView.findViewById(R.id.invoiceAmtTv);
                invoiceStateTv = itemView.findViewById(R.id.invoiceStateTv);
                invoiceActionTv = itemView.findViewById(R.id.invoiceActionTv);
                reInvoiceTv = itemView.findViewById(R.id.reInvoiceTv);
                reInvoiceTv.setOnClickListener(this);
            }

            public void update() {
                // Alternating row shading by position: 0 is transparent, 1 uses main_bg, 2 is
                // transparent again. Every row shows the reissue button and hides the action
                // label.
                itemView.setBackgroundColor(itemView.getResources().getColor(index % 2 == 1 ? R.color.main_bg : R.color.tran));
                reInvoiceTv.setVisibility(View.VISIBLE);
                invoiceActionTv.setVisibility(View.GONE);
                chargeNoTv.setText(detailModel.getMchntOrderNo());
                invoiceDateTv.setText(detailModel.getCreateTime());
                invoiceAmtTv.setText(StringHelp.formatMoneyFen(detailModel.getInvoiceAmt()));
                String invoiceState = "";
                // Maps the server's state code to a label. Codes other than 0, 1, 2, 8 and 9 leave
                // the label empty.
                switch (detailModel.getInvoiceState()) {
                    case "0": {
                        invoiceState = I18nUtils.getString(R.string.wei_kai_piao);
                        break;
                    }
                    case "1": {
                        invoiceState = I18nUtils.getString(R.string.kai_piao_cheng_gong);
                        break;
                    }
                    case "2": {
                        invoiceState = I18nUtils.getString(R.string.shou_dong_kai_piao);
                        break;
                    }
                    case "8": {
                        invoiceState = I18nUtils.getString(R.string.kai_piao_zhong);
                        break;
                    }
                    case "9": {
                        invoiceState = I18nUtils.getString(R.string.kai_piao_shi_bai);
                        break;
                    }
                }
                invoiceStateTv.setText(invoiceState);
                chargeNoTv.setText(detailModel.getMchntOrderNo());
            }


            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                switch (v.getId()) {
                    case R.id.reInvoiceTv: {
                        reInvoice(detailModel);
                        break;
                    }
                }
            }
        }


    }
    /**
     * Shows a progress dialog, then sends the reissue request. The order number and openId come
     * from the dialog's model, and the amount and invoice id come from the tapped row.
     */
    private void reInvoice(InvoiceDetailModel detailModel) {
        ActivityManager.getInstance().showDialog();
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("mchntOrderNo", model.getMchntOrderNo());
        httpParams.put("openId", model.getOpenId());
        // The invoice people come from stored preferences. A missing cashier falls back to the
        // logged-in user's cashier name, and a missing drawer or checker is sent as "".
        httpParams.put("cashier",  SharedPreferencesUtil.get("invoice_cashier", LoginCtrl.getInstance().getUserModel().getCashierName()));
        httpParams.put("drawer",  SharedPreferencesUtil.get("invoice_drawer", ""));
        httpParams.put("checker", SharedPreferencesUtil.get("invoice_checker", ""));
        httpParams.put("currentInvoiceAmt", detailModel.getInvoiceAmt());
        httpParams.put("invoiceId", detailModel.getInvoiceId());
        DataManager.getInstance().rechargeVipInvoice(httpParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bu_kai_piao_shen_qing_yi_ti_jiao));
                    // On success, the response object's string form is printed as the invoice
                    // ticket together with the row's amount. On failure, only the server message
                    // is toasted.
                    PrintManager.getInstance().printInvoiceTicket(httpStatus.obj.toString(),detailModel.getInvoiceAmt());
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

}
