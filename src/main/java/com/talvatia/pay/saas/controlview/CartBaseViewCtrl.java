/*
 * Base controller for the cashier cart panel: a subclass gets setRootView and setActivity first,
 * then initView looks up the views, registers on the event bus and draws once. Any of the views
 * may be missing from a layout, and each use checks for null. Every redraw goes through
 * refreshCart, which rebuilds the lines from ShopCartManager with the order dishes first and then
 * the new goods. It sums the count and the long amounts, reads the last pricing result from
 * AppCalcManager and ends with refreshDesk, which subclasses extend. Edits go to ShopCartManager
 * rather than to the views, and the views redraw when a SHOP_CART or APP_CALC_ORDER message
 * arrives in the cashier scene; release takes the controller off the bus.
 */
package com.talvatia.pay.saas.controlview;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.databinding.ItemNewCartNewProductBinding;
import com.talvatia.pay.saas.databinding.ItemNewCartOrderProductBinding;
import com.talvatia.pay.saas.dialog.ChangePromotionDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductInfoDialogFragment;
import com.talvatia.pay.saas.dialog.ProductPriceDialog;
import com.talvatia.pay.saas.dialog.TempPackageProductDialog;
import com.talvatia.pay.saas.dialog.TempProductDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductUpdateMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CartPromotionTipView;
import com.talvatia.pay.saas.views.MemberCartView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cashier cart beside the goods (CartListView): its lines with +/- and delete, the count and
 * amounts, the member, the exchange-buy tip, clear and pay. It follows the cart's changes (the
 * ShopCartMessage on the event bus) and the pay panel's pricing (message 13). Table service
 * (heavy) and counter service (light) differ in the header and the extra buttons.
 */
public abstract class CartBaseViewCtrl implements View.OnClickListener {
    protected BaseActivity activity;
    protected View rootView;
    protected int viewType;
    /**
     * The order shown; setNewOrderModel replaces it, and refreshDesk falls back on its guest count
     * when no table is set.
     */
    protected OrderModel orderModel;
    protected DeskInfoModel deskInfoModel;
    protected DeskReserveModel reserveModel;

    protected ListView listView;
    protected CartLineAdapter adapter;
    protected TextView orderCountTv;
    protected TextView orderAmtTv;
    protected TextView orderDisAmtTv;
    protected TextView discountAmtTv;
    protected TextView faxFeeAmtTv;
    protected View faxFeeLayout;
    protected TextView remarkInfoTv;
    protected TextView guestsCountTv;
    protected MemberCartView memberCartView;
    protected CartPromotionTipView cartPromotionTipView;

    public void setRootView(View rootView, int viewType) {
        this.rootView = rootView;
        this.viewType = viewType;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public abstract boolean isHeavy();

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException at
     * the caller's assignment. The result is null when no root view is set or the id is absent.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    /**
     * setRootView must come first; otherwise every lookup is null and initView only registers on
     * the bus and draws nothing.
     */
    public void initView() {
        listView = find(R.id.listView);
        orderCountTv = find(R.id.orderCountTv);
        orderAmtTv = find(R.id.orderAmtTv);
        orderDisAmtTv = find(R.id.orderDisAmtTv);
        discountAmtTv = find(R.id.discountAmtTv);
        faxFeeAmtTv = find(R.id.faxFeeAmtTv);
        faxFeeLayout = find(R.id.faxFeeLayout);
        remarkInfoTv = find(R.id.remarkInfoTv);
        guestsCountTv = find(R.id.guestsCountTv);
        memberCartView = find(R.id.memberCartView);
        cartPromotionTipView = find(R.id.cartPromotionTipView);
        // Buttons missing from the layout are skipped by setClick.
        setClick(R.id.clearBtn);
        setClick(R.id.payOrderBtn);
        setClick(R.id.remarkBtn);
        if (cartPromotionTipView != null) {
            cartPromotionTipView.setOnClickListener(this);
            cartPromotionTipView.setVisibility(View.GONE);
        }
        if (listView != null) {
            adapter = new CartLineAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItem returns null for a position out of range, and onLineClick ignores
                    // null.
                    onLineClick(position, adapter.getItem(position));
                }
            });
        }
        // The controller is registered before the first draw, so cart changes from then on redraw
        // it.
        EventBusHelp.register(this);
        refreshCart();
    }

    protected void setClick(int id) {
        View view = find(id);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Drawn again from the cart and the last pricing; config only decides what shows.
     */
    public void updateConfig() {
        refreshCart();
    }

    /**
     * isNotify and isLoad have no effect here; only the order is stored and the cart redrawn.
     */
    public void setNewOrderModel(OrderModel orderModel, boolean isNotify, boolean isLoad) {
        this.orderModel = orderModel;
        refreshCart();
    }

    public void setBookOrder(DeskReserveModel reserveModel) {
        this.reserveModel = reserveModel;
        refreshDesk();
    }

    public void setSelectDeskInfo(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
        refreshDesk();
    }

    public void showLastOrderInfo() {
    }

    protected void refreshDesk() {
        if (guestsCountTv != null) {
            // The table's current seat count comes before the order's guest count; 0 or less shows
            // empty text. For example, with no table and an order of 4 guests the field shows "4".
            long guests = deskInfoModel != null ? deskInfoModel.getCurSeatNum() : (orderModel != null ? orderModel.getGuestsCount() : 0);
            guestsCountTv.setText(guests > 0 ? String.valueOf(guests) : "");
        }
    }

    /**
     * Runs on the main thread. The redraw happens only while the cart is in the cashier scene, so
     * changes to the cart in other scenes leave this panel alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        if (msg.what == MessageType.SHOP_CART || msg.what == MessageType.APP_CALC_ORDER) {
            if (ShopCartManager.getInstance().getSceneType() == ShopCartManager.SCENE_CASHIER) {
                refreshCart();
            }
        }
    }

    /**
     * Stops following the cart (when the view goes).
     */
    public void release() {
        EventBusHelp.unregister(this);
    }

    /**
     * The lines shown: the order's dishes, then the new goods.
     */
    protected List<CartProductModel> cartLines() {
        // A new list is built on every call, so adding the new goods leaves the manager's lists
        // unchanged. Because the order dishes come first, a list position is not a line's index
        // among the new goods.
        List<CartProductModel> list = new ArrayList<>(ShopCartManager.getInstance().getOrderProductList());
        list.addAll(ShopCartManager.getInstance().getNewProductList());
        return list;
    }

    protected void refreshCart() {
        List<CartProductModel> lines = cartLines();
        if (adapter != null) {
            adapter.setDataList(lines);
        }
        // The count is summed in BigDecimal so fractional counts of weighed goods add exactly: 0.1
        // + 0.2 gives 0.3, not 0.30000000000000004.
        BigDecimal count = BigDecimal.ZERO;
        long amt = 0;
        long listAmt = 0;
        for (CartProductModel line : lines) {
            // Each line adds its current amount to amt and its list-price amount to listAmt.
            count = count.add(BigDecimal.valueOf(line.getCount()));
            amt += CartHelps.getTotalAmt(line);
            listAmt += listAmt(line);
        }
        if (orderCountTv != null) {
            orderCountTv.setText(StringHelp.formatDoubleCount(count.doubleValue()));
        }
        if (orderAmtTv != null) {
            orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(amt));
        }
        // A positive dis means the lines cost less than their list prices. It is shown as a sign
        // prefix plus the absolute value: a list total of 1000 and a current total of 800 give dis
        // = 200.
        long dis = listAmt - amt;
        if (orderDisAmtTv != null) {
            orderDisAmtTv.setText(StringHelp.getDisAmtPre(dis) + StringHelp.formatSymbolMoneyFen(Math.abs(dis)));
        }
        OrderDisCalcRspData rsp = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (discountAmtTv != null) {
            // Without a pricing result this shows 0. Otherwise it is the order total minus the
            // current discount plus the service fee: 10000 - 1500 + 500 = 9000.
            long orderDis = rsp == null ? 0 : rsp.getOrderTotalAmt() - rsp.getCurrentDisAmt() + rsp.getServiceFeeAmt();
            discountAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDis));
        }
        if (faxFeeLayout != null) {
            long tax = rsp == null ? 0 : rsp.getTotalExtraTax();
            // The tax row shows only when the pricing has a non-zero extra tax, so it stays hidden
            // before the first pricing.
            faxFeeLayout.setVisibility(tax != 0 ? View.VISIBLE : View.GONE);
            if (faxFeeAmtTv != null) {
                faxFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(tax));
            }
        }
        if (remarkInfoTv != null) {
            String remark = AppViewManager.getInstance().getCartRemarkText();
            remarkInfoTv.setText(remark);
            // The shared remark from AppViewManager is hidden when it is empty.
            remarkInfoTv.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        }
        if (memberCartView != null) {
            memberCartView.setMemberInfoModel(AppCalcManager.getInstance().getMemberInfoModel());
        }
        if (cartPromotionTipView != null) {
            List<ExchangeBuyActivityData> activities = ShopCartManager.getInstance().getExchangeActivityList();
            // Only the first exchange-buy activity is shown, and null is passed when there is
            // none; the manager's list must not be null.
            cartPromotionTipView.setBuyActivityData(activities.isEmpty() ? null : activities.get(0));
        }
        // Called last, so the subclass header is drawn from the same state as the lines.
        refreshDesk();
    }

    /**
     * A line's amount at its list price.
     */
    private static long listAmt(CartProductModel line) {
        // A line without a goods model is an order dish, whose list amount is the order product's
        // total amount, or 0 when that is missing too.
        ProductModel productModel = line.getProductModel();
        if (productModel == null) {
            OrderProductModel product = line.getOrderProductModel();
            return product == null ? 0 : product.getTotalAmt();
        }
        // A preset-amount goods has a fixed total whose sign follows the count, so a refund line
        // with count -1 and a total of 500 gives -500.
        if (productModel.isPreAmt()) {
            return line.getCount() < 0 ? -productModel.getPreTotalAmt() : productModel.getPreTotalAmt();
        }
        // The unit price plus the extra item amount is multiplied by the count and rounded half up
        // to a whole unit: (1250 + 200) * 1.5 = 2175, and 1333 * 0.5 = 666.5 becomes 667.
        return BigDecimal.valueOf(productModel.getDiscountPrice() + productModel.getTotalItemAmt())
                .multiply(BigDecimal.valueOf(line.getCount())).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * A new line opens its choice dialog (count, specs, price), a temporary goods or package its
     * temporary dialog (TempProductDialog / TempPackageProductDialog), each to edit the line at its
     * index among the new goods; an order dish is only shown.
     */
    protected void onLineClick(int position, CartProductModel line) {
        // Null lines, lines without a goods model and order dishes (those with an order product
        // model) open nothing.
        if (line == null || line.getProductModel() == null || line.getOrderProductModel() != null) {
            return;
        }
        // The dialogs take the line's index in the new-goods list, not its list position; the
        // index is -1 if the line is no longer there.
        int index = ShopCartManager.getInstance().getNewProductList().indexOf(line);
        // The package test comes first because a temporary package is also a temporary goods and
        // would otherwise open the plain temporary dialog.
        if (line.getProductModel().isTempGood() && line.getProductModel().isPackage()) {
            new TempPackageProductDialog(activity, index).show();
        } else if (line.getProductModel().isTempGood()) {
            TempProductDialog dialog = new TempProductDialog(activity, index);
            // The line is handed to the dialog after show.
            dialog.show();
            dialog.setModel(line);
        } else {
            new ProductInfoDialogFragment().showProductDialog(index, line, false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clearBtn) {
            // With no new goods the clear button does nothing and shows no warning.
            if (!ShopCartManager.getInstance().hasNewProduct()) {
                return;
            }
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.clear_cart_shops), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The warning dialog is dismissed before the cart is cleared.
                    clearCart();
                }
            });
        } else if (id == R.id.payOrderBtn) {
            AppViewManager.getInstance().goPayView();
        } else if (id == R.id.cartPromotionTipView) {
            // As in the tip, only the first exchange-buy activity is offered.
            List<ExchangeBuyActivityData> activities = ShopCartManager.getInstance().getExchangeActivityList();
            if (!activities.isEmpty()) {
                com.talvatia.pay.saas.dialog.PromotionSelectProductDialog dialog = new com.talvatia.pay.saas.dialog.PromotionSelectProductDialog();
                dialog.setBuyActivityData(activities.get(0));
                dialog.show(activity);
            }
        }
    }

    /**
     * Empties the new goods of the cart.
     */
    protected void clearCart() {
        // All products are cleared and the order dishes are added back, so only the new goods
        // leave the cart; notifyChange is called once, after the re-adds.
        List<CartProductModel> keep = ShopCartManager.getInstance().getOrderProductList();
        ShopCartManager.getInstance().clearProducts(false);
        for (CartProductModel line : keep) {
            ShopCartManager.getInstance().addProduct(line, false, false);
        }
        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * Changes a new line's count by delta; at 0 the line goes.
     */
    protected void changeCount(CartProductModel line, double delta) {
        // The new count is computed in BigDecimal so fractional counts stay exact: 0.3 + (-0.1)
        // gives 0.2.
        double count = BigDecimal.valueOf(line.getCount()).add(BigDecimal.valueOf(delta)).doubleValue();
        // A line leaves when its count reaches 0 or would change sign. For example, a refund line
        // at -1 that gets +1 is removed, and so is a count of 0.5 that gets -1, instead of turning
        // into a refund of -0.5.
        if (count == 0 || Math.signum(count) != Math.signum(line.getCount())) {
            ShopCartManager.getInstance().removeProduct(line);
            return;
        }
        line.setCount(count);
        ShopCartManager.getInstance().notifyChange(line.getProductModel());
    }

    /**
     * The cart lines: a new goods with its price, promotion and +/-; an order dish with its count
     * and amount.
     */
    protected class CartLineAdapter extends BaseAdapter {
        /**
         * TYPE_ORDER is for lines with an order product model, TYPE_NEW for the new goods.
         */
        private static final int TYPE_NEW = 0;
        private static final int TYPE_ORDER = 1;
        private List<CartProductModel> dataList = new ArrayList<>();

        public void setDataList(List<CartProductModel> list) {
            // The list is kept by reference, not copied; refreshCart passes a new list on each
            // draw. Null becomes an empty list.
            dataList = list == null ? new ArrayList<CartProductModel>() : list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public CartProductModel getItem(int position) {
            // Returns null outside the list instead of throwing, for item clicks that race with a
            // redraw.
            return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let the ListView hand getView only a recycled row of the same type,
            // so bind always fits its layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Must agree with the type test at the top of getView, which picks the binding.
            return dataList.get(position).getOrderProductModel() != null ? TYPE_ORDER : TYPE_NEW;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CartProductModel line = dataList.get(position);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (getItemViewType(position) == TYPE_ORDER) {
                // A recycled row is bound again rather than inflated.
                ItemNewCartOrderProductBinding binding = convertView == null
                        ? ItemNewCartOrderProductBinding.inflate(inflater, parent, false)
                        : ItemNewCartOrderProductBinding.bind(convertView);
                OrderProductModel product = line.getOrderProductModel();
                // The checked flag drawn here is the one the table-service cart toggles when a
                // dish is tapped.
                binding.checkBox.setChecked(line.checked);
                binding.productNameTv.setText(product.getProductSpecNameMainLanguage());
                binding.countTv.setText("x" + StringHelp.formatDoubleCount(product.getGoodsNumber()));
                binding.priceTv.setText(StringHelp.formatSymbolMoneyFen(product.getCashierDisPrice()));
                binding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(product.getGoodsPayAmt()));
                return binding.getRoot();
            }
            ItemNewCartNewProductBinding binding = convertView == null
                    ? ItemNewCartNewProductBinding.inflate(inflater, parent, false)
                    : ItemNewCartNewProductBinding.bind(convertView);
            ProductModel productModel = line.getProductModel();
            // The number counts every line above, order dishes included, starting at 1.
            binding.indexTv.setText(String.valueOf(position + 1));
            binding.productNameTv.setText(TextUtils.isEmpty(productModel.getProductSpecName())
                    ? productModel.getGoodsNameMainLanguage() : productModel.getProductSpecName());
            binding.buyCountTv.setText(StringHelp.formatDoubleCount(line.getCount()));
            // A positive cashier amount replaces the unit price plus extra item amount.
            long price = productModel.getCashierDisAmt() > 0 ? productModel.getCashierDisAmt()
                    : productModel.getDiscountPrice() + productModel.getTotalItemAmt();
            binding.priceTv.setText(StringHelp.formatSymbolMoneyFen(price));
            binding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(CartHelps.getTotalAmt(line)));
            String promotion = productModel.getPromotionModel() != null ? productModel.getPromotionModel().getPromotionName() : "";
            binding.discountNameTv.setText(promotion);
            binding.discountNameTv.setVisibility(TextUtils.isEmpty(promotion) ? View.GONE : View.VISIBLE);
            // The refund tag marks lines with a negative count.
            binding.refundTagTv.setVisibility(line.getCount() < 0 ? View.VISIBLE : View.GONE);
            binding.fixTagTv.setVisibility(productModel.isFixedPriceGoods() ? View.VISIBLE : View.GONE);
            binding.changePromotionBtn.setVisibility(productModel.isCanChangePromotion() ? View.VISIBLE : View.GONE);
            binding.changePromotionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ChangePromotionDialog(line).show(activity);
                }
            });
            // Weighed, preset-amount and gas goods have no +/-; INVISIBLE keeps their space so the
            // row layout does not shift.
            boolean countable = !productModel.isWeighGoods() && !productModel.isPreAmt() && !productModel.isGasProduct();
            binding.addView.setVisibility(countable ? View.VISIBLE : View.INVISIBLE);
            binding.removeView.setVisibility(countable ? View.VISIBLE : View.INVISIBLE);
            binding.addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "+" moves the count away from zero, so a refund line at -2 goes to -3.
                    changeCount(line, line.getCount() < 0 ? -1 : 1);
                }
            });
            binding.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "-" moves the count toward zero, and reaching or passing zero removes the
                    // line in changeCount.
                    changeCount(line, line.getCount() < 0 ? 1 : -1);
                }
            });
            binding.editPriceBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After an edit the goods is sent through notifyChange and a
                    // ProductUpdateMessage is posted; the goods is handed to the dialog after
                    // show.
                    ProductPriceDialog dialog = new ProductPriceDialog(activity);
                    dialog.setOnProductEditPriceListener(new ProductPriceDialog.OnProductEditPriceListener() {
                        @Override
                        public void onEditProductPrice(ProductModel edited) {
                            ShopCartManager.getInstance().notifyChange(edited);
                            EventBusHelp.post(new ProductUpdateMessage());
                        }
                    });
                    dialog.show();
                    dialog.setModel(productModel);
                }
            });
            binding.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete removes the line from the manager at once, with no confirmation.
                    ShopCartManager.getInstance().removeProduct(line);
                }
            });
            return binding.getRoot();
        }
    }
}
