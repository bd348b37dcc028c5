/*
 * Shows a table order's bills as horizontal cards and routes each edit through OrderBillManager.
 * The setters must run before the view is built, because initView calls refreshBills at once with
 * the order they stored. Each edit action (add, even split, reset, move goods) follows the same
 * order: change the bills in the manager, push the order to the listener through saveConfig, then
 * refreshBills rebuilds billList and the summary line. billList is shared by both adapters and by
 * assignProducts, and tick marks live on the BillProductData items themselves. NEW_ORDER events
 * for the same order number replace orderModel and trigger the same refresh.
 */
package com.talvatia.pay.saas.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ItemBillAutoFeeBinding;
import com.talvatia.pay.saas.databinding.ItemBillCardBinding;
import com.talvatia.pay.saas.databinding.ItemBillProductBinding;
import com.talvatia.pay.saas.jarmodel.OrderBillPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.BillProductData;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Split bills (AA) of a table order: one card per bill with its goods shares, its part of tax,
 * service fee and wipe-zero, what it owes and what was paid. Bills can be added, the order split
 * evenly, chosen goods moved to another bill, or the split reset; a bill is paid, printed or
 * refunded through the listener (the checkout panel does the paying). OrderBillManager holds the
 * bills.
 */
public class OrderBillListDialog extends BaseDialogFragment implements View.OnClickListener {
    private OrderModel orderModel;
    private OrderDisCalcRspData orderDisCalcRspData;
    /**
     * Starts empty rather than null so payBill can loop over it even when setPayTypeList is never
     * called.
     */
    private List<PayTypeModel> payTypeList = new ArrayList<>();
    private OnBillPayListener onBillPayListener;
    private BillCardAdapter adapter;
    /**
     * Kept as one final instance that is cleared and refilled, so the card adapter always reads
     * the same list object.
     */
    private final List<OrderBillInfoData> billList = new ArrayList<>();
    private TextView billSummaryTotalTv, billSummaryPaidTv, billSummaryPendingTv, billTotalInfoTv;

    public OrderBillListDialog() {
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public void setOrderDisCalcRspData(OrderDisCalcRspData orderDisCalcRspData) {
        this.orderDisCalcRspData = orderDisCalcRspData;
    }

    public void setPayTypeList(List<PayTypeModel> payTypeList) {
        // A null argument becomes an empty list, keeping the non-null rule that payBill relies on.
        this.payTypeList = payTypeList == null ? new ArrayList<PayTypeModel>() : payTypeList;
    }

    public void setOnBillPayListener(OnBillPayListener onBillPayListener) {
        this.onBillPayListener = onBillPayListener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_bill_list;
    }

    @Override
    protected void initView() {
        billSummaryTotalTv = findViewById(R.id.billSummaryTotalTv);
        billSummaryPaidTv = findViewById(R.id.billSummaryPaidTv);
        billSummaryPendingTv = findViewById(R.id.billSummaryPendingTv);
        billTotalInfoTv = findViewById(R.id.billTotalInfoTv);
        RecyclerView billRecyclerView = findViewById(R.id.billRecyclerView);
        // The bill cards scroll sideways, while each card's goods list scrolls vertically (set in
        // CardHolder).
        billRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new BillCardAdapter();
        billRecyclerView.setAdapter(adapter);
        setButton(R.id.addBillBtn, R.string.xin_zeng_zhang_dan);
        setButton(R.id.averageSplitBtn, R.string.ping_jun_fen_dan);
        setButton(R.id.assignProductBtn, R.string.fen_pei_shang_pin);
        setButton(R.id.resetBillBtn, R.string.chong_zhi);
        setButton(R.id.cancelBtn, R.string.cancel);
        setButton(R.id.confirmBtn, R.string.confirm);
        // Registered here and unregistered in onDestroyView, so order events are only handled
        // while the view exists.
        EventBusHelp.register(this);
        refreshBills();
    }

    private void setButton(int id, int textId) {
        TextView view = findViewById(id);
        view.setText(I18nUtils.getString(textId));
        view.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before telling the listener, so no event can reach this dialog once its
        // views are going away.
        EventBusHelp.unregister(this);
        if (onBillPayListener != null) {
            onBillPayListener.onDialogDismiss();
        }
        super.onDestroyView();
    }

    /**
     * A payment changed the order: the bills are worked out again from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Only NEW_ORDER messages that are also OrderStatusMessage instances are used; the cast
        // below depends on this check.
        if (message.what != MessageType.NEW_ORDER || !(message instanceof OrderStatusMessage)) {
            return;
        }
        OrderModel newOrder = ((OrderStatusMessage) message).model;
        // Events for other orders, or with no model, are ignored and leave the current bills
        // untouched.
        if (newOrder != null && orderModel != null && newOrder.getOrderNo() == orderModel.getOrderNo()) {
            orderModel = newOrder;
            refreshBills();
        }
    }

    private void refreshBills() {
        // With no order set nothing is recalculated, and the summary views keep whatever text they
        // had.
        if (orderModel == null) {
            return;
        }
        // The manager is given the latest order and discount data before the bills are read, so
        // the cards reflect payments made since the last refresh.
        OrderBillManager.getInstance().updateOrderModel(orderModel, orderDisCalcRspData);
        billList.clear();
        billList.addAll(OrderBillManager.getInstance().getBillList(orderModel));
        adapter.notifyDataSetChanged();
        long total = 0;
        long paid = 0;
        long pending = 0;
        for (OrderBillInfoData bill : billList) {
            total += bill.getTotalPayAmt();
            paid += bill.getPaidAmt();
            // Pending counts only positive amounts still owed. With wait amounts 500 and -100,
            // pending is 500, not 400, while total and paid are summed as they are.
            pending += Math.max(0, bill.getWaitPayAmt());
        }
        billSummaryTotalTv.setText(I18nUtils.getString(R.string.zhang_dan_zong_e_b) + StringHelp.formatSymbolMoneyFen(total));
        billSummaryPaidTv.setText(I18nUtils.getString(R.string.yi_fu_b) + StringHelp.formatSymbolMoneyFen(paid));
        billSummaryPendingTv.setText(I18nUtils.getString(R.string.dai_fu_b) + StringHelp.formatSymbolMoneyFen(pending));
        billTotalInfoTv.setText(I18nUtils.getString(R.string.zhang_dan_shu_b) + billList.size());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            // Cancel undoes nothing: every edit action has already called saveConfig when it ran.
            dismiss();
        } else if (id == R.id.confirmBtn) {
            saveConfig();
            dismiss();
        } else if (id == R.id.addBillBtn) {
            OrderBillManager.getInstance().addBill(orderModel);
            saveConfig();
            refreshBills();
        } else if (id == R.id.averageSplitBtn) {
            askSplitCount();
        } else if (id == R.id.resetBillBtn) {
            // When resetBills returns false, a toast is shown and nothing is saved or refreshed.
            if (!OrderBillManager.getInstance().resetBills(orderModel)) {
                toast(I18nUtils.getString(R.string.zhang_dan_you_zhi_fu_ji_lu_bu_neng_xiu_gai));
                return;
            }
            saveConfig();
            refreshBills();
        } else if (id == R.id.assignProductBtn) {
            assignProducts();
        }
    }

    /**
     * Hands the changed order to the listener; with no listener the edits stay only in
     * OrderBillManager.
     */
    private void saveConfig() {
        if (onBillPayListener != null) {
            onBillPayListener.changeBillConfig(orderModel);
        }
    }

    private void askSplitCount() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(2);
        picker.setMaxValue(20);
        // Clamps the guest count into the picker's 2..20 range before the int cast. A count of 0
        // starts at 2, 35 starts at 20, and 4 stays 4.
        picker.setValue(Math.max(2, (int) Math.min(20, orderModel.getGuestsCount())));
        new AlertDialog.Builder(getContext())
                .setTitle(I18nUtils.getString(R.string.qing_xuan_ze_fen_dan_shu))
                .setView(picker)
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .setPositiveButton(I18nUtils.getString(R.string.confirm), (dialog, which) -> {
                    // The count is read from the picker when confirm is tapped, not when the
                    // dialog opens.
                    if (!OrderBillManager.getInstance().averageSplit(orderModel, picker.getValue())) {
                        toast(I18nUtils.getString(R.string.zhang_dan_you_zhi_fu_ji_lu_bu_neng_xiu_gai));
                        return;
                    }
                    saveConfig();
                    refreshBills();
                }).show();
    }

    /**
     * The goods ticked on the bills go to the bill chosen next (one ticked line: with how many of
     * it).
     */
    private void assignProducts() {
        // Gathers ticked lines across every bill, so goods from several bills can be moved
        // together to one target.
        final List<BillProductData> checked = new ArrayList<>();
        for (OrderBillInfoData bill : billList) {
            for (BillProductData data : bill.getDetailList()) {
                if (data.isChecked()) {
                    checked.add(data);
                }
            }
        }
        if (checked.isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
            return;
        }
        long amt = 0;
        for (BillProductData data : checked) {
            // The summed amount is only passed to the picker dialog for display; the move itself
            // uses goods numbers.
            amt += data.getBillTotalAmt();
        }
        SelectOrderBillDialog dialog = new SelectOrderBillDialog();
        dialog.setBillDataList(billList);
        // Only the first chosen bill is used below as the target.
        dialog.setRequiredSelectCount(1);
        dialog.setSelectedProductInfo(checked.size(), amt);
        // Only a single ticked line gets assign mode, which lets a part quantity be chosen; its
        // full number is the starting value.
        if (checked.size() == 1) {
            dialog.setAssignMode(true);
            dialog.setAssignProductNumber(checked.get(0).getGoodsNumber());
        }
        dialog.setOnBillSelectListener((bills, assignNumber) -> {
            // An empty choice returns before the ticks are cleared, so the selection survives for
            // another try.
            if (bills.isEmpty()) {
                return;
            }
            String toBillNo = bills.get(0).getBillNo();
            boolean moved = false;
            for (BillProductData data : checked) {
                // With one line of 3 ticked and 1 chosen, only 1 moves. With two lines ticked,
                // each moves its full number. An assignNumber of 0 or less also means the full
                // number.
                double number = checked.size() == 1 && assignNumber > 0 ? assignNumber : data.getGoodsNumber();
                // Moves are OR-ed together, so the toast below appears only when none of the moves
                // succeeded.
                moved |= OrderBillManager.getInstance().moveProduct(orderModel, data.getBillNo(), data.getThirdDetailNo(), toBillNo, number);
                // Ticks are cleared whether or not the move worked, so a failed line does not stay
                // selected.
                data.setChecked(false);
            }
            if (!moved) {
                toast(I18nUtils.getString(R.string.zhang_dan_you_zhi_fu_ji_lu_bu_neng_xiu_gai));
            }
            // Saves and refreshes even when nothing moved, so the cards drop the cleared ticks.
            saveConfig();
            refreshBills();
        });
        dialog.show(getMainActivity());
    }

    private void payBill(OrderBillInfoData bill) {
        // Same test that hides goPayBtn in bind; it stops a settled or overpaid bill from being
        // charged again.
        if (bill.isAllPayDone() || bill.getWaitPayAmt() <= 0) {
            return;
        }
        final List<PayTypeModel> types = new ArrayList<>();
        for (PayTypeModel type : payTypeList) {
            // Only pay types without a discount that are not credit pay are offered for a split
            // bill.
            if (!type.hasDiscount() && !type.isCreditPay()) {
                types.add(type);
            }
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getPayName();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(OrderBillManager.formatBillNo(bill.getBillNo()) + "  " + StringHelp.formatSymbolMoneyFen(bill.getWaitPayAmt()))
                .setItems(names, (dialog, which) -> {
                    if (onBillPayListener != null) {
                        // The amount is the bill's wait amount at tap time, and the chosen type is
                        // looked up by the same index as its name.
                        onBillPayListener.onConfirmOrder(orderModel, bill, bill.getWaitPayAmt(), types.get(which));
                    }
                })
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .show();
    }

    private void refundBill(OrderBillInfoData bill) {
        if (onBillPayListener == null) {
            return;
        }
        OrderPayModel payModel = null;
        // No break: when several payments can still be refunded, the last one found is used. When
        // none can, payModel stays null and is still passed on.
        for (OrderPayModel model : bill.getOrderPayMap().values()) {
            if (model.getCanRefundAmt() > 0) {
                payModel = model;
            }
        }
        onBillPayListener.onBillRefund(orderModel, bill, payModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                // The order is replaced only on success with a body, but the bills are refreshed
                // in either case.
                if (status.success && status.obj != null) {
                    orderModel = status.obj;
                }
                refreshBills();
            }
        });
    }

    /**
     * Binds one card per entry of billList; the row count follows the shared list after each
     * refresh.
     */
    private class BillCardAdapter extends RecyclerView.Adapter<BillCardAdapter.CardHolder> {
        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(ItemBillCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            holder.bind(billList.get(position));
        }

        @Override
        public int getItemCount() {
            return billList.size();
        }

        class CardHolder extends RecyclerView.ViewHolder {
            final ItemBillCardBinding binding;
            final ProductAdapter productAdapter = new ProductAdapter();
            /**
             * Set in bind and read by the click lambdas at tap time, so a recycled holder acts on
             * the bill it currently shows.
             */
            OrderBillInfoData bill;

            CardHolder(ItemBillCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.billProductRecyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
                binding.billProductRecyclerView.setAdapter(productAdapter);
                binding.goPayBtn.setText(I18nUtils.getString(R.string.qu_zhi_fu));
                binding.goPayBtn.setOnClickListener(v -> payBill(bill));
                binding.pintBillIv.setOnClickListener(v -> {
                    if (onBillPayListener != null) {
                        onBillPayListener.onPrintOrderBill(bill, bill.getWaitPayAmt());
                    }
                });
                binding.billPaidAmtTv.setOnClickListener(v -> refundBill(bill));
                // The box's new state is copied to every line of this bill, then only this card is
                // rebound to update its count.
                binding.selectAllCb.setOnClickListener(v -> {
                    for (BillProductData data : bill.getDetailList()) {
                        data.setChecked(binding.selectAllCb.isChecked());
                    }
                    bind(bill);
                });
            }

            void bind(OrderBillInfoData bill) {
                this.bill = bill;
                binding.billTitleTv.setText(OrderBillManager.formatBillNo(bill.getBillNo()));
                binding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(bill.getTotalPayAmt()));
                binding.billPaidAmtTv.setText(I18nUtils.getString(R.string.yi_fu_b) + StringHelp.formatSymbolMoneyFen(bill.getPaidAmt()));
                binding.billPayDoneIv.setVisibility(bill.isAllPayDone() ? View.VISIBLE : View.GONE);
                // Hidden for settled bills and for bills with nothing left to pay, matching the
                // guard in payBill.
                binding.goPayBtn.setVisibility(bill.isAllPayDone() || bill.getWaitPayAmt() <= 0 ? View.GONE : View.VISIBLE);
                binding.pinBillIv.setVisibility(View.GONE);
                int checkedCount = 0;
                for (BillProductData data : bill.getDetailList()) {
                    if (data.isChecked()) {
                        checkedCount++;
                    }
                }
                binding.selectCountTv.setText(I18nUtils.getString(R.string.yi_xuan_b) + checkedCount);
                // Select-all is ticked only when at least one line is ticked and all lines are, so
                // an empty bill shows it unticked.
                binding.selectAllCb.setChecked(checkedCount > 0 && checkedCount == bill.getDetailList().size());
                productAdapter.setList(bill.getDetailList());
                // Fee rows are removed first because holders are reused; without this, fees would
                // pile up on each bind.
                binding.billAutoFeeLayout.removeAllViews();
                OrderBillPayModel billModel = bill.getBillModel();
                addFee(R.string.shui_fei, billModel.getTaxFee(), 1);
                addFee(R.string.fu_wu_fei, billModel.getServiceFee(), 1);
                // The manager's coupon amount is shown as a deduction, while tax and service fee
                // are shown as charges.
                addFee(R.string.mo_ling, billModel.getCouponAmt(), -1);
            }

            private void addFee(int nameId, long amt, int sign) {
                // Zero fees get no row, so a bill with no tax, service fee or coupon amount shows
                // no fee lines.
                if (amt == 0) {
                    return;
                }
                ItemBillAutoFeeBinding fee = ItemBillAutoFeeBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()),
                        binding.billAutoFeeLayout, false);
                fee.goodsNameTv.setText(I18nUtils.getString(nameId));
                // The sign only adds a leading minus; the amount itself is formatted as given.
                fee.totalAmtTv.setText((sign < 0 ? "-" : "") + StringHelp.formatSymbolMoneyFen(amt));
                binding.billAutoFeeLayout.addView(fee.getRoot(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductHolder> {
        private List<BillProductData> list = new ArrayList<>();

        /**
         * Holds the bill's own detail list rather than a copy, so tick changes write straight into
         * the bill data.
         */
        void setList(List<BillProductData> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductHolder(ItemBillProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            BillProductData data = list.get(position);
            // The holder keeps its item so the checkbox listener updates the line shown at the
            // moment of the tap.
            holder.data = data;
            holder.binding.goodsNameTv.setText(data.getGoodsName());
            holder.binding.goodsNumberTv.setText("x" + StringHelp.formatDoubleCount(data.getGoodsNumber()));
            holder.binding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(data.getBillTotalAmt()));
            holder.binding.productCb.setChecked(data.isChecked());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ProductHolder extends RecyclerView.ViewHolder {
            final ItemBillProductBinding binding;
            BillProductData data;

            ProductHolder(ItemBillProductBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.productCb.setOnClickListener(v -> {
                    data.setChecked(binding.productCb.isChecked());
                    // Notifies the outer card adapter, not this one, so the card's tick count and
                    // select-all box are recalculated.
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Called by the dialog for paying, refunding, printing, saving bill changes and closing;
     * onBillRefund may get a null pay model and should call back so the bills refresh.
     */
    public interface OnBillPayListener {
        void onConfirmOrder(OrderModel orderModel, OrderBillInfoData billInfo, long partPayAmt, PayTypeModel payTypeModel);

        void onBillRefund(OrderModel orderModel, OrderBillInfoData billInfo, OrderPayModel orderPayModel, OnDataListener<OrderModel> onDataListener);

        void changeBillConfig(OrderModel orderModel);

        void onDialogDismiss();

        void onPrintOrderBill(OrderBillInfoData billInfo, long partPayAmt);
    }
}
