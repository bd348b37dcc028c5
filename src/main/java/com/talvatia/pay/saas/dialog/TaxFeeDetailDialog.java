/*
 * Shows one tax's share per goods and keeps it current while open. The constructor only stores the
 * tax and the order. onCreate builds the views and the row list, then fills it through updateRows.
 * updateRows turns each of the tax's details into a Row, naming it from the matching order line,
 * or else the matching cart line. refreshUI can run before or after the dialog is built. It swaps
 * in the same tax from the latest pricing answer and rebuilds the rows only once the views exist.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.tax.model.TaxDetailInfo;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One tax of the order (from the checkout panel's tax list): its name and kind (inside or added to
 * the price), its total, and each goods it falls on with the goods' amount and its tax. While open
 * it follows the order's pricing (refreshUI).
 */
public class TaxFeeDetailDialog extends BaseDialog {
    /**
     * Replaced by refreshUI when the latest pricing answer still lists a tax of the same kind and
     * name; otherwise the earlier one stays and is shown again.
     */
    private TaxInfo taxInfo;
    private OrderModel orderModel;
    /**
     * Shared with RowAdapter: updateRows clears and refills it, then tells the adapter, so the
     * adapter always reads the list updateRows last built.
     */
    private final List<Row> rows = new ArrayList<>();
    private RowAdapter adapter;
    /**
     * Found in onCreate; updateRows writes the tax total here, so updateRows must not run before
     * onCreate.
     */
    private TextView orderAmtStr;

    public TaxFeeDetailDialog(Activity activity, TaxInfo taxInfo, OrderModel orderModel) {
        super(activity);
        this.taxInfo = taxInfo;
        this.orderModel = orderModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those calls find nothing.
        setContentView(R.layout.tax_fee_detail_dialog);
        ((TextView) findViewById(R.id.feeTitleTv)).setText(taxInfo.getTaxTypeName());
        ((TextView) findViewById(R.id.feeDetailDescTv)).setText(ConstHelps.getTaxFreeTypePrintStr(taxInfo.getTaxType()));
        orderAmtStr = findViewById(R.id.orderAmtStr);
        // the pricing has no per-goods exemption to switch, so the exemption controls stay hidden
        for (int id : new int[]{R.id.headerSelectAllCheckBox, R.id.manualBtn, R.id.taxExemptBtn}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.confirmTv).setOnClickListener(v -> dismiss());
        RecyclerView goodsRecyclerView = findViewById(R.id.goodsRecyclerView);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before updateRows, because updateRows ends with
        // adapter.notifyDataSetChanged().
        goodsRecyclerView.setAdapter(adapter = new RowAdapter());
        updateRows();
    }

    /**
     * The order was priced again: shows this tax as it now is.
     */
    public void refreshUI(OrderModel orderModel) {
        // Stored even before onCreate, so the first updateRows already uses the latest order.
        this.orderModel = orderModel;
        OrderDisCalcRspData rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        // fresh is null when there is no pricing answer yet or the tax is no longer in its list.
        TaxInfo fresh = rspData == null ? null : findTax(rspData.getTaxList(), taxInfo);
        if (fresh != null) {
            taxInfo = fresh;
        }
        // adapter is null until onCreate has run, and updateRows would touch views that are not
        // found yet.
        if (adapter != null) {
            updateRows();
        }
    }

    /**
     * The tax in list that is the same tax as old (same kind and name); null when gone.
     */
    static TaxInfo findTax(List<TaxInfo> list, TaxInfo old) {
        if (list == null) {
            return null;
        }
        for (TaxInfo info : list) {
            // A tax matches only when both kind and name match; TextUtils.equals also counts two
            // nulls as equal.
            if (TextUtils.equals(info.getTaxType(), old.getTaxType()) && TextUtils.equals(info.getTaxTypeName(), old.getTaxTypeName())) {
                return info;
            }
        }
        return null;
    }

    private void updateRows() {
        orderAmtStr.setText(I18nUtils.getString(R.string.shui_e_b) + StringHelp.formatSymbolMoneyFen(taxInfo.getTaxAmount()));
        rows.clear();
        // A null order or detail list gives an empty list, so every detail is then looked up among
        // the cart lines.
        List<OrderProductModel> orderLines = orderModel == null || orderModel.getDetailList() == null
                ? new ArrayList<OrderProductModel>() : orderModel.getDetailList();
        List<CartProductModel> cartLines = ShopCartManager.getInstance().getNewProductList();
        // Exactly one row for each detail, even when no goods match; such a row keeps name "" and
        // goods amount 0 but still shows its tax.
        for (TaxDetailInfo detail : taxInfo.getTaxDetailInfoList()) {
            Row row = new Row();
            row.taxAmt = detail.getTaxAmount();
            // An order line takes priority; the cart is searched only when no order line matches.
            OrderProductModel line = findOrderLine(orderLines, detail);
            if (line != null) {
                row.name = line.getGoodsNameMainLanguage();
                row.goodsAmt = line.getGoodsPayAmt();
            } else {
                CartProductModel cart = findCartLine(cartLines, detail);
                if (cart != null) {
                    row.name = cart.getGoodsNameMainLanguage();
                    row.goodsAmt = CartHelps.getTotalAmt(cart);
                }
            }
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The order line a tax detail falls on: by detail number, else third-party detail number.
     */
    static OrderProductModel findOrderLine(List<OrderProductModel> lines, TaxDetailInfo detail) {
        for (OrderProductModel line : lines) {
            // Each line is tested against both keys before moving on, so the first line matching
            // either key wins. A detail number of 0 or less never matches: detail {detailNo 0,
            // thirdDetailNo "A1"} can only match a line whose third number is "A1".
            if (detail.getDetailNo() > 0 && detail.getDetailNo() == line.getDetailNo()) {
                return line;
            }
            if (!TextUtils.isEmpty(detail.getThirdDetailNo()) && detail.getThirdDetailNo().equals(line.getThirdDetailNo())) {
                return line;
            }
        }
        return null;
    }

    static CartProductModel findCartLine(List<CartProductModel> lines, TaxDetailInfo detail) {
        if (lines == null) {
            return null;
        }
        for (CartProductModel line : lines) {
            // This first pass checks every line by third detail number before any goods-id match
            // is tried. Two cart lines of the same goods both answer to the first of them by goods
            // id.
            if (line.getProductModel() != null && !TextUtils.isEmpty(detail.getThirdDetailNo())
                    && detail.getThirdDetailNo().equals(line.getProductModel().getThirdDetailNo())) {
                return line;
            }
        }
        for (CartProductModel line : lines) {
            if (detail.getGoodsId() > 0 && line.getGoodsId() == detail.getGoodsId()) {
                return line;
            }
        }
        return null;
    }

    /**
     * Amounts are in fen, as formatSymbolMoneyFen formats them; name stays "" when no goods line
     * was found.
     */
    static class Row {
        String name = "";
        long goodsAmt;
        long taxAmt;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tax_fee_goods, parent, false);
            // Each goods row hides its exemption box and formula, as nothing can be exempted here.
            view.findViewById(R.id.exemptCheckBox).setVisibility(View.GONE);
            view.findViewById(R.id.formulaTv).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both tax columns are given the same taxAmt, since no exemption changes a row's tax
            // here.
            Row row = rows.get(position);
            ((TextView) holder.itemView.findViewById(R.id.goodsNameTv)).setText(row.name);
            ((TextView) holder.itemView.findViewById(R.id.goodsAmtTv)).setText(StringHelp.formatSymbolMoneyFen(row.goodsAmt));
            ((TextView) holder.itemView.findViewById(R.id.orgTaxAmtTv)).setText(StringHelp.formatSymbolMoneyFen(row.taxAmt));
            ((TextView) holder.itemView.findViewById(R.id.taxAmtTv)).setText(StringHelp.formatSymbolMoneyFen(row.taxAmt));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
