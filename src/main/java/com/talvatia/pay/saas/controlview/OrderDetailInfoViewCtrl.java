/*
 * Fills an order detail pane with a plain string list of order facts on the left and the order's
 * goods on the right. setActivity and setRootView must be called before initView, which looks up
 * the lists and creates both adapters. setDetailModel and clear then work through those adapters.
 * setDetailModel prefers the fetched detail and falls back to the list row. It rebuilds the fact
 * lines through buildInfoLines and lists the goods, leaving out package products. Every amount is
 * passed to StringHelp.formatSymbolMoneyFen as it comes from the model.
 */
package com.talvatia.pay.saas.controlview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.OrderProductListAdapter;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The order detail pane (view_order_detail_info_layout): the order's facts and payments on the
 * left, its goods on the right.
 */
public class OrderDetailInfoViewCtrl {
    private BaseActivity activity;
    private ViewGroup rootView;
    private int type;
    private ListView leftListView;
    private OrderProductListAdapter productAdapter;
    private ArrayAdapter<String> infoAdapter;
    /**
     * This is the backing list of infoAdapter. It is changed in place and then
     * notifyDataSetChanged is called, so it must not be replaced by another list.
     */
    private final List<String> infoList = new ArrayList<>();

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * root holds the pane; type 0 is the plain detail (no bill tabs).
     */
    public void setRootView(ViewGroup rootView, int type) {
        this.rootView = rootView;
        this.type = type;
    }

    public void initView() {
        leftListView = rootView.findViewById(R.id.leftListView);
        ListView rightListView = rootView.findViewById(R.id.rightListView);
        View billTabRg = rootView.findViewById(R.id.billTabRg);
        // The bill tabs are hidden only for type 0; any other type leaves them as the layout sets
        // them.
        if (billTabRg != null && type == 0) {
            billTabRg.setVisibility(View.GONE);
        }
        infoAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, infoList);
        leftListView.setAdapter(infoAdapter);
        productAdapter = new OrderProductListAdapter(activity);
        rightListView.setAdapter(productAdapter);
    }

    /**
     * Shows detailModel (the order as fetched); listModel is the row it was picked from (its
     * number is shown while the detail lacks one).
     */
    public void setDetailModel(OrderModel detailModel, OrderModel listModel) {
        // With a null detail but a list row, the row is shown; with both null, the pane is
        // emptied.
        OrderModel order = detailModel != null ? detailModel : listModel;
        if (order == null) {
            clear();
            return;
        }
        infoList.clear();
        infoList.addAll(buildInfoLines(order, listModel));
        // infoAdapter only exists after initView, so this method needs initView first, unlike
        // clear, which returns early without it.
        infoAdapter.notifyDataSetChanged();
        List<OrderProductModel> products = new ArrayList<>();
        if (order.getDetailList() != null) {
            for (OrderProductModel product : order.getDetailList()) {
                // Lines marked isPckProduct are left out of the goods list.
                if (!product.isPckProduct()) {
                    products.add(product);
                }
            }
        }
        productAdapter.setList(products);
    }

    /**
     * The facts of an order, one line each: number, serial, state, times, table, guests, cashier,
     * amounts, payments (with what was refunded) and remark.
     */
    static List<String> buildInfoLines(OrderModel order, OrderModel listModel) {
        List<String> lines = new ArrayList<>();
        String orderNo = order.getOrderNoStr();
        // When the detail has no order number, the one from the list row is used; with neither,
        // the line ends with the empty or null value as it is.
        if (TextUtils.isEmpty(orderNo) && listModel != null) {
            orderNo = listModel.getOrderNoStr();
        }
        lines.add(I18nUtils.getString(R.string.ding_dan_hao_b) + orderNo);
        if (!TextUtils.isEmpty(order.getThirdOrderNo())) {
            lines.add(I18nUtils.getString(R.string.liu_shui_hao_b) + order.getThirdOrderNo());
        }
        lines.add(I18nUtils.getString(R.string.ding_dan_zhuang_tai_b) + ConstHelps.getOrderStatusTx(order));
        lines.add(I18nUtils.getString(R.string.xia_dan_shi_jian_b) + order.getCrtTmStr());
        if (!TextUtils.isEmpty(order.getPayTm())) {
            lines.add(I18nUtils.getString(R.string.zhi_fu_shi_jian_b) + order.getPayTm());
        }
        if (!TextUtils.isEmpty(order.getMealCode())) {
            lines.add(I18nUtils.getString(R.string.qu_can_hao_b) + order.getMealCodeStr());
        }
        if (!TextUtils.isEmpty(order.getTableTermName())) {
            lines.add(I18nUtils.getString(R.string.zhuo_tai_b) + order.getTableTermName());
        }
        if (order.getGuestsCount() > 0) {
            lines.add(I18nUtils.getString(R.string.jiu_can_ren_shu_b) + order.getGuestsCount());
        }
        if (!TextUtils.isEmpty(order.getCashierId())) {
            lines.add(I18nUtils.getString(R.string.shou_yin_yuan_b) + order.getCashierId());
        }
        lines.add(I18nUtils.getString(R.string.ding_dan_jin_e_b) + StringHelp.formatSymbolMoneyFen(order.getOrderAmt()));
        // The discount is getOrderAmt minus getOrderDisAmt. For example, 1000 and 850 give a 150
        // discount line, while a result of zero or less adds no line.
        long disAmt = order.getOrderAmt() - order.getOrderDisAmt();
        if (disAmt > 0) {
            lines.add(I18nUtils.getString(R.string.you_hui_jin_e_b) + StringHelp.formatSymbolMoneyFen(disAmt));
        }
        // The paid line always appears and uses displayPayAmt rather than any sum of the payment
        // records below.
        lines.add(I18nUtils.getString(R.string.shi_fu_jin_e_b) + StringHelp.formatSymbolMoneyFen(order.displayPayAmt()));
        if (order.getPayRecordList() != null) {
            for (OrderPayModel payModel : order.getPayRecordList()) {
                // Each payment record gets its own line. A reference number and a refunded amount
                // are appended after two spaces, and each is added only when present or above
                // zero.
                String line = I18nUtils.getString(R.string.zhi_fu_fang_shi_b) + payModel.getPayName() + " "
                        + StringHelp.formatSymbolMoneyFen(payModel.getPayAmt());
                if (!TextUtils.isEmpty(payModel.getThirdChannelSsn())) {
                    line += "  " + I18nUtils.getString(R.string.can_kao_hao_b) + payModel.getThirdChannelSsn();
                }
                if (payModel.getRefundAmt() > 0) {
                    line += "  " + I18nUtils.getString(R.string.yi_tui_kuan_b) + StringHelp.formatSymbolMoneyFen(payModel.getRefundAmt());
                }
                lines.add(line);
            }
        }
        if (!TextUtils.isEmpty(order.getUserMemo())) {
            lines.add(I18nUtils.getString(R.string.bei_zhu_b) + order.getUserMemo());
        }
        return lines;
    }

    public void clear() {
        // Before initView there are no adapters, so clear does nothing.
        if (infoAdapter == null) {
            return;
        }
        infoList.clear();
        infoAdapter.notifyDataSetChanged();
        productAdapter.setList(new ArrayList<OrderProductModel>());
    }
}
