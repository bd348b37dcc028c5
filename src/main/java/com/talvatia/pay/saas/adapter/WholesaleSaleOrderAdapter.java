/*
 * Lists wholesale sale orders with their settlement and audit columns, letting one order be marked
 * as selected. mSelectOrder is the shared state: setSelectOrder swaps it and asks for a rebind of
 * the row that lost it and the row that gained it, and bindItemView checks it on every bind to
 * choose between the highlight and a transparent background. The private holder resolves its ten
 * text views once, so binding only writes text.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class  WholesaleSaleOrderAdapter extends BaseAdapter<WholesaleOrderModel> {

    /**
     * Currently selected order, null when nothing is selected; matched by reference everywhere in
     * this adapter.
     */
    private WholesaleOrderModel mSelectOrder;

    public WholesaleOrderModel getSelectOrder() {
        return mSelectOrder;
    }

    public void setSelectOrder(WholesaleOrderModel orderModel) {
        // Reselecting the same instance, or clearing an empty selection, does nothing.
        if (mSelectOrder==orderModel)return;
        int oldPostion = -1;
        if (mSelectOrder!=null){
            // The previous row has to be located while mSelectOrder still holds the old order.
            // Example: orders X at 1 and Y at 4, selecting Y after X refreshes row 1, then row 4.
            oldPostion = getData().indexOf(mSelectOrder);
        }
        if (oldPostion>=0)notifyItemChanged(oldPostion);
        mSelectOrder = orderModel;
        // With a null argument only the previously selected row is refreshed.
        if (mSelectOrder!=null){
            notifyItemChanged(getData().indexOf(mSelectOrder));
        }
    }

    public WholesaleSaleOrderAdapter() {
        // Begins empty; onCreateViewHolder inflates this same row layout.
        super(new ArrayList<>(),R.layout.item_wholesale_sale_order);
    }

    @Override
    public BaseHolder<WholesaleOrderModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the base
        // adapter's listener is passed on for row clicks.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_sale_order, parent, false);
        return new OrderViewHolder(view, listener);
    }

    @Override
    protected void bindItemView(int index, BaseHolder<WholesaleOrderModel> holder, WholesaleOrderModel order) {

        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // A recycled holder may have shown the selected order before, so the background is written
        // in both branches rather than only on selection.
        if (order==mSelectOrder){
            orderViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.style_color_start));
            orderViewHolder.setAllTextColor(Color.WHITE);
        }else{
            orderViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            orderViewHolder.setAllTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_80));
        }
        // Shown number is index plus one: the first row reads "1".
        orderViewHolder.tvNo.setText(index +1 + "");
        orderViewHolder.tvOrderNo.setText(order.getOrderNo());
        orderViewHolder.tvCustomerName.setText(order.getCustName());
        orderViewHolder.tvCreatorName.setText(order.getApplyUserId());
        orderViewHolder.tvCreateTime.setText(order.getOrderDate());
        orderViewHolder.tvSettleStatus.setText(order.getSettleStateStr());
        orderViewHolder.tvAuditStatus.setText(order.getAuditStateStr());
        orderViewHolder.tvAuditTime.setText(order.getAuditDate());
        orderViewHolder.tvAuditUser.setText(order.getAuditUserId());
        orderViewHolder.tvRemark.setText(order.getRemark());
    }

    private static class OrderViewHolder extends BaseHolder<WholesaleOrderModel> {
        TextView tvNo;
        TextView tvOrderNo;
        TextView tvCustomerName;
        TextView tvCreateTime;
        TextView tvCreatorName;
        TextView tvSettleStatus;
        TextView tvAuditStatus;
        TextView tvAuditTime;
        TextView tvAuditUser;
        TextView tvRemark;


        List<TextView> allTextView = new ArrayList<>();

        public OrderViewHolder(View itemView, BaseAdapter.OnItemClickListener<WholesaleOrderModel> listener) {
            super(itemView, listener);

            // Every view is found here once, in the order they are later added to allTextView.
            tvNo = itemView.findViewById(R.id.tvNo);
            allTextView.add(tvNo);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            allTextView.add(tvOrderNo);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            allTextView.add(tvCustomerName);
            tvCreatorName = itemView.findViewById(R.id.tvCreatorName);
            allTextView.add(tvCreatorName);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            allTextView.add(tvCreateTime);
            tvSettleStatus = itemView.findViewById(R.id.tvSettleStatus);
            allTextView.add(tvSettleStatus);
            tvAuditStatus = itemView.findViewById(R.id.tvAuditStatus);
            allTextView.add(tvAuditStatus);
            tvAuditTime = itemView.findViewById(R.id.tvAuditTime);
            allTextView.add(tvAuditTime);
            tvAuditUser = itemView.findViewById(R.id.tvAuditUser);
            allTextView.add(tvAuditUser);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            allTextView.add(tvRemark);
        }

        public void setAllTextColor(int color){
        }
    }
}
