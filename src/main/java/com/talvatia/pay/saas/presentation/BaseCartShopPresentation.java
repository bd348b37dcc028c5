package com.talvatia.pay.saas.presentation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.databinding.ItemLayoutCartPresentationProductBinding;
import com.talvatia.pay.saas.dialog.InputEmailDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.PresentationTipMessage;
import com.talvatia.pay.saas.message.RefreshPayTypeMessage;
import com.talvatia.pay.saas.message.TicketTypeMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.vipModels.PresentationVipRechargeModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SignatureView;
import com.talvatia.pay.saas.views.vip.VipMainScanRechargeView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer display of the cart (presentation_cart_shop): the cashier's cart lines with the amount to pay and
 * the bill of the cart's pricing (feeRecyclerView, refreshed on every cart change and pricing), the order being
 * paid and its pay code. A RefreshPayTypeMessage while an order is shown redraws the pay code (updateQrcode). A
 * paid order (PRESENTATION_PAY_RESULT) shows its pay result (payResultView, PayResultViewController); the
 * customer's receipt choice there (none, paper, or e-mail with the address typed in InputEmailDialog) goes back to
 * the till as a TicketTypeMessage. The till's wait for the customer's tip (PRESENTATION_TIP_SELECT_SHOW/HIDE) shows
 * the tip choices and a signature pad (tipSignatureContainer): a choice goes back as PRESENTATION_TIP_CHANGE, the
 * signature (a base64 PNG) as PRESENTATION_SIGNATURE_DONE. A member purchase paid by scanning (PRESENTATION_VIP_CHARGE
 * /_HIDE) shows its pay code with the member, amount and order number (vipChargeFl).
 */
public abstract class BaseCartShopPresentation extends BasePresentation {
    /** The order being paid, null while the cart is shown. */
    protected OrderModel orderModel;
    protected View payLayout;
    protected View confirmLayout;
    protected ImageView qrCodeIv;
    protected ImageView payTypeIv;
    protected TextView scanPromptTv;
    protected ListView cartListView;
    protected TextView payAmtTv;
    protected View emptyTipTv;
    protected View payResultView;
    private PayResultViewController payResultViewController;
    /** The paid order whose pay result is shown. */
    private OrderModel payResultOrder;
    private final List<CartProductModel> cartList = new ArrayList<>();
    private final CartAdapter cartAdapter = new CartAdapter();
    private final PresentationFeeAdapter feeAdapter = new PresentationFeeAdapter();
    private ViewGroup tipSignatureContainer;
    private ViewGroup vipChargeFl;
    private VipMainScanRechargeView vipMainScanRechargeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_cart_shop);
    }

    @Override
    void initViews() {
        payLayout = findViewById(R.id.payLayout);
        confirmLayout = findViewById(R.id.confirmLayout);
        qrCodeIv = findViewById(R.id.qrCodeIv);
        payTypeIv = findViewById(R.id.payTypeIv);
        scanPromptTv = findViewById(R.id.scanPromptTv);
        cartListView = findViewById(R.id.cartListView);
        payAmtTv = findViewById(R.id.payAmtTv);
        emptyTipTv = findViewById(R.id.emptyTipTv);
        cartListView.setAdapter(cartAdapter);
        RecyclerView feeRecyclerView = findViewById(R.id.feeRecyclerView);
        feeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        feeRecyclerView.setAdapter(feeAdapter);
        tipSignatureContainer = findViewById(R.id.tipSignatureContainer);
        vipChargeFl = findViewById(R.id.vipChargeFl);
        vipMainScanRechargeView = new VipMainScanRechargeView(localeContext());
        vipChargeFl.addView(vipMainScanRechargeView);
        refreshCart();
        payResultView = findViewById(R.id.payResultView);
        payResultView.setVisibility(View.GONE);
        payResultViewController = new PayResultViewController(payResultView, new PayResultViewController.OnPayResultListener() {
            @Override
            public void onDone(int ticketType, String emailAddress) {
                payResultView.setVisibility(View.GONE);
                EventBusHelp.post(new TicketTypeMessage(ticketType, emailAddress, payResultOrder));
            }

            @Override
            public void onEmailInput() {
                InputEmailDialog dialog = new InputEmailDialog(getContext());
                // on the customer display, a window of the presentation's own type (its window context takes no other)
                dialog.getWindow().setType(getWindow().getAttributes().type);
                dialog.setOnEmailConfirmListener(email -> onDone(2, email));
                // cancelled: the choice waits again, with its countdown
                dialog.setOnDismissListener(d -> {
                    if (payResultView.getVisibility() == View.VISIBLE) {
                        payResultViewController.startTimer();
                    }
                });
                dialog.show();
            }

            @Override
            public void onTimeout() {
                payResultView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void release() {
        if (payResultViewController != null) {
            payResultViewController.release();
        }
        super.release();
    }

    /** The cashier's cart: its lines (those of the order, then the new ones), the amount to pay, or the empty tip. */
    protected void refreshCart() {
        cartList.clear();
        cartList.addAll(ShopCartManager.getInstance().getOrderProductList());
        cartList.addAll(ShopCartManager.getInstance().getNewProductList());
        cartAdapter.notifyDataSetChanged();
        emptyTipTv.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
        OrderDisCalcRspData calc = AppCalcManager.getInstance().getOrderDisCalcRspData();
        long payAmt = cartList.isEmpty() || calc == null ? 0 : calc.getOrderPayAmt();
        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(payAmt));
        // the bill: the goods, their discounts (and the wiped change), the service fee, tax and tip, and the total
        List<PresentationFeeAdapter.FeeRow> rows = new ArrayList<>();
        if (!cartList.isEmpty() && calc != null) {
            long disAmt = calc.getOrderTotalAmt() + calc.getServiceFeeAmt() - calc.getCurrentDisAmt() + calc.getWipeZeroDisAmt();
            rows.add(new PresentationFeeAdapter.FeeRow(I18nUtils.getString(R.string.print_field_subtotal_amt),
                    StringHelp.formatSymbolMoneyFen(calc.getOrderTotalAmt()), PresentationFeeAdapter.TYPE_NORMAL));
            if (disAmt != 0) {
                rows.add(new PresentationFeeAdapter.FeeRow(I18nUtils.getString(R.string.print_field_discount_amt),
                        StringHelp.getDisAmtPre(disAmt) + StringHelp.formatSymbolMoneyFen(Math.abs(disAmt)), PresentationFeeAdapter.TYPE_DISCOUNT));
            }
            int[] names = {R.string.print_field_service_fee, R.string.print_field_tax_fee, R.string.print_field_tips_amt};
            long[] fees = {calc.getServiceFeeAmt(), calc.getTotalExtraTax(), calc.getTipAmt()};
            for (int i = 0; i < fees.length; i++) {
                if (fees[i] != 0) {
                    rows.add(new PresentationFeeAdapter.FeeRow(I18nUtils.getString(names[i]), StringHelp.formatSymbolMoneyFen(fees[i]), PresentationFeeAdapter.TYPE_NORMAL));
                }
            }
            rows.add(new PresentationFeeAdapter.FeeRow(I18nUtils.getString(R.string.total_payment),
                    StringHelp.formatSymbolMoneyFen(calc.getShouldPayAmt()), PresentationFeeAdapter.TYPE_TOTAL));
        }
        feeAdapter.setData(rows);
    }

    /**
     * The tip choices of the order's tip settings (a choice goes to the till at once, which prices it) and the pad
     * the customer signs on; confirmed, the signature goes to the till as a base64 PNG.
     */
    private void showTipSignature() {
        tipSignatureContainer.removeAllViews();
        View panel = LayoutInflater.from(localeContext()).inflate(R.layout.presentation_tip_signature, tipSignatureContainer, true);
        RadioGroup options = panel.findViewById(R.id.tipOptionsRg);
        TipConfigModel tipConfig = AppCalcManager.getInstance().getCurrentTipConfig();
        for (String tipData : tipConfig.getTipDataList()) {
            RadioButton option = new RadioButton(localeContext(), null, 0, R.style.order_check_style);
            option.setText(tipConfig.isPercentMode() ? tipData + "%" : StringHelp.formatSymbolMoneyFen(StringHelp.stringToLong(tipData)));
            option.setOnClickListener(v -> EventBusHelp.post(new PresentationTipMessage(MessageType.PRESENTATION_TIP_CHANGE, tipData, 0)));
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            params.setMarginEnd(PrintUtils.dpToPx(8));
            options.addView(option, params);
            option.setChecked(tipData.equals(tipConfig.getTipData()));
        }
        SignatureView signatureView = panel.findViewById(R.id.signatureView);
        View confirmBtn = panel.findViewById(R.id.tipConfirmBtn);
        signatureView.setOnSignatureChangeListener(confirmBtn::setEnabled);
        panel.findViewById(R.id.signatureClearBtn).setOnClickListener(v -> signatureView.clear());
        confirmBtn.setOnClickListener(v -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
            tipSignatureContainer.setVisibility(View.GONE);
            EventBusHelp.post(new ModelMessage<>(MessageType.PRESENTATION_SIGNATURE_DONE, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        });
        tipSignatureContainer.setVisibility(View.VISIBLE);
    }

    private class CartAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cartList.size();
        }

        @Override
        public Object getItem(int position) {
            return cartList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemLayoutCartPresentationProductBinding item = convertView == null
                    ? ItemLayoutCartPresentationProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemLayoutCartPresentationProductBinding.bind(convertView);
            CartProductModel line = cartList.get(position);
            item.indexTv.setText(String.valueOf(position + 1));
            item.productNameTv.setText(line.getGoodsNameMainLanguage());
            item.countTv.setText(StringHelp.formatDoubleCount(line.getCount()));
            item.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(CartHelps.getTotalAmt(line)));
            item.goodPriceTv.setVisibility(View.GONE);
            item.discountTv.setVisibility(View.GONE);
            return item.getRoot();
        }
    }

    @Override
    public PresentationType getPresentationType() {
        return PresentationType.PT_CART_SHOP;
    }

    /** Draws the pay code of orderModel for the pay type of message (null: the order's own). */
    public abstract void updateQrcode(RefreshPayTypeMessage message);

    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        if (event.what == MessageType.SHOP_CART || event.what == MessageType.APP_CALC_ORDER) {
            refreshCart();
        }
        if (event instanceof RefreshPayTypeMessage && orderModel != null) {
            updateQrcode((RefreshPayTypeMessage) event);
        }
        if (event.what == MessageType.PRESENTATION_PAY_RESULT && event instanceof ModelMessage) {
            payResultOrder = (OrderModel) ((ModelMessage) event).model;
            payResultViewController.bind(payResultOrder);
            payResultView.setVisibility(View.VISIBLE);
        }
        if (event.what == MessageType.PRESENTATION_TIP_SELECT_SHOW) {
            showTipSignature();
        } else if (event.what == MessageType.PRESENTATION_TIP_SELECT_HIDE) {
            tipSignatureContainer.setVisibility(View.GONE);
        }
        if (event.what == MessageType.PRESENTATION_VIP_CHARGE && event instanceof ModelMessage) {
            vipMainScanRechargeView.setData((PresentationVipRechargeModel) ((ModelMessage) event).model);
            vipChargeFl.setVisibility(View.VISIBLE);
        } else if (event.what == MessageType.PRESENTATION_VIP_CHARGE_HIDE) {
            vipChargeFl.setVisibility(View.GONE);
            vipMainScanRechargeView.release();
        }
    }
}
