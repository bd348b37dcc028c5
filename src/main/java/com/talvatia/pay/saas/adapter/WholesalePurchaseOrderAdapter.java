/*
 * Shows wholesale purchase orders as rows of a recycler list, one of which can be marked as
 * selected. The selected order lives in mSelectOrder: setSelectOrder changes it and asks the list
 * to rebind the old and new rows, and bindItemView reads it on each rebind to pick the row
 * background. OrderViewHolder looks up the row's text views once, when the row is created, and
 * bindItemView fills them from the order at that position.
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

public class WholesalePurchaseOrderAdapter extends BaseAdapter<WholesaleOrderModel> {

    /**
     * The one highlighted order, or null when none; both setSelectOrder and bindItemView compare
     * it by reference, not with equals.
     */
    private WholesaleOrderModel mSelectOrder;

    public WholesaleOrderModel getSelectOrder() {
        return mSelectOrder;
    }

    public void setSelectOrder(WholesaleOrderModel orderModel) {
        // The same instance, including null to null, needs no redraw.
        if (mSelectOrder==orderModel)return;
        int oldPostion = -1;
        if (mSelectOrder!=null){
            // The old row is found before mSelectOrder is overwritten, since after the assignment
            // the old instance can no longer be looked up. Example: moving from A at position 0 to
            // B at position 2 refreshes row 0 and then row 2, so row 0 loses the highlight and row
            // 2 gains it.
            oldPostion = getData().indexOf(mSelectOrder);
        }
        if (oldPostion>=0)notifyItemChanged(oldPostion);
        mSelectOrder = orderModel;
        // Passing null clears the selection and refreshes only the old row.
        if (mSelectOrder!=null){
            notifyItemChanged(getData().indexOf(mSelectOrder));
        }
    }

    public WholesalePurchaseOrderAdapter() {
        // Starts with an empty list; the same row layout is also inflated in onCreateViewHolder.
        super(new ArrayList<>(),R.layout.item_wholesale_purchase_order);
    }

    @Override
    public BaseHolder<WholesaleOrderModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching because RecyclerView attaches the row itself; the inherited
        // listener goes to the holder so row clicks reach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_purchase_order, parent, false);
        return new OrderViewHolder(view, listener);
    }

    @Override
    protected void bindItemView(int index, BaseHolder<WholesaleOrderModel> holder, WholesaleOrderModel order) {

        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // Both branches set the background because holders are reused, so a row that was
        // highlighted must be reset when it later shows another order. An equal but distinct order
        // object is not highlighted.
        if (order==mSelectOrder){
            orderViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.style_color_start));
            orderViewHolder.setAllTextColor(Color.WHITE);
        }else{
            orderViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            orderViewHolder.setAllTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_80));
        }
        // Row numbers are 1-based: index 0 shows "1".
        orderViewHolder.tvNo.setText(index +1 + "");
        orderViewHolder.tvOrderNo.setText(order.getOrderNo());
        orderViewHolder.tvCustomerName.setText(order.getCustName());
        orderViewHolder.tvCreateTime.setText(order.getOrderDate());
        orderViewHolder.tvSendTime.setText(order.getSendDate());
        orderViewHolder.tvSalesmanName.setText(order.getSalesmanId());
        orderViewHolder.tvAddress.setText(order.getCustAddress());
        orderViewHolder.tvPhone.setText(order.getCustMobile());
        orderViewHolder.tvOrderStatus.setText(order.getOrderStateStr());
        orderViewHolder.tvCreator.setText(order.getApplyUserId());
    }

    private static class OrderViewHolder extends BaseHolder<WholesaleOrderModel> {
        List<TextView> allTextView = new ArrayList<>();
        TextView tvNo;
        TextView tvOrderNo;
        TextView tvCustomerName;
        TextView tvCreateTime;
        TextView tvSendTime;
        TextView tvSalesmanName;
        TextView tvAddress;
        TextView tvPhone;
        TextView tvOrderStatus;
        TextView tvCreator;

        public OrderViewHolder(View itemView, BaseAdapter.OnItemClickListener<WholesaleOrderModel> listener) {
            super(itemView, listener);
            // Each view is looked up once here and also collected in allTextView in layout order.
            tvNo = itemView.findViewById(R.id.tvNo);
            allTextView.add(tvNo);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            allTextView.add(tvOrderNo);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            allTextView.add(tvCustomerName);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            allTextView.add(tvCreateTime);
            tvSendTime = itemView.findViewById(R.id.tvSendTime);
            allTextView.add(tvSendTime);
            tvSalesmanName = itemView.findViewById(R.id.tvSalesmanName);
            allTextView.add(tvSalesmanName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            allTextView.add(tvAddress);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            allTextView.add(tvPhone);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            allTextView.add(tvOrderStatus);
            tvCreator = itemView.findViewById(R.id.tvCreator);
            allTextView.add(tvCreator);
        }

        public void setAllTextColor(int color) {
        }
    }
}
