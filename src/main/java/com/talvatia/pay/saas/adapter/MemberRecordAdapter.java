/*
 * Shows one kind of member record at a time: setType picks the kind, and getItemViewType returns
 * it for every row, so all rows share the one layout chosen in onCreateViewHolder.
 * onBindViewHolder dispatches on each row's class instead, so a list is expected to hold the model
 * class that goes with its type; a row of a class none of the branches names is not bound. The
 * bind methods fill views by id through the RecordHolder helpers, which skip ids the layout lacks.
 * Row actions report the holder's current row to the OnRecordActionListener, while recharge rows
 * open their invoice dialogs themselves and update the invoiced amount in place.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.IssueInvoiceDetailDialog;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.TimesCardRechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.vipModels.BuyLevelInfoModel;
import com.talvatia.pay.saas.model.vipModels.VipOrderProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a member record list; the type says what they are: TYPE_CONSUME purchases
 * (UserConsumeModel), TYPE_LEVEL level purchases (BuyLevelInfoModel), TYPE_RECHARGE recharges
 * (RechargeModel), TYPE_ORDER_DETAIL the goods of one purchase (VipOrderProductModel), TYPE_TIMES_CARD
 * times-card purchases (TimesCardRechargeModel). A row's action (purchase detail, reprint) goes to
 * the OnRecordActionListener; a recharge's invoice detail opens its invoices (IssueInvoiceDetailDialog), its
 * invoice button issues one (OrderInvoiceDialog).
 */
public class MemberRecordAdapter extends RecyclerView.Adapter<MemberRecordAdapter.RecordHolder> {
    /**
     * These values double as view types; onCreateViewHolder maps any value other than 1, 4, 6 and
     * 7 to the recharge layout, which includes TYPE_RECHARGE itself.
     */
    public static final int TYPE_CONSUME = 1;
    public static final int TYPE_LEVEL = 4;
    public static final int TYPE_RECHARGE = 5;
    public static final int TYPE_ORDER_DETAIL = 6;
    public static final int TYPE_TIMES_CARD = 7;

    /**
     * Rows are held as Object because their class depends on the type; the list belongs to the
     * adapter and is refilled by setDataList.
     */
    private final List<Object> dataList = new ArrayList<>();
    private int type = TYPE_RECHARGE;
    /**
     * Never null, since setCustomerOrder maps null to ""; order detail rows show an empty order
     * number until it is set.
     */
    private String customerOrder = "";
    private OnRecordActionListener onRecordActionListener;

    public MemberRecordAdapter() {
    }

    /**
     * The rows are copied, so the caller may go on changing its list.
     */
    public void setDataList(List<?> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        // Every row is rebound, and since getItemViewType now returns the new value, RecyclerView
        // asks for holders of the new type's layout.
        notifyDataSetChanged();
    }

    /**
     * The order the TYPE_ORDER_DETAIL rows belong to.
     */
    public void setCustomerOrder(String orderNo) {
        this.customerOrder = orderNo == null ? "" : orderNo;
        notifyDataSetChanged();
    }

    public void setOnRecordActionListener(OnRecordActionListener onRecordActionListener) {
        this.onRecordActionListener = onRecordActionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: every row gets the current type, so a list never mixes layouts.
        return type;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_CONSUME:
                layout = R.layout.item_member_fee_layout;
                break;
            case TYPE_LEVEL:
                layout = R.layout.item_member_buy_level_layout;
                break;
            case TYPE_ORDER_DETAIL:
                layout = R.layout.item_member_order_detail_layout;
                break;
            case TYPE_TIMES_CARD:
                layout = R.layout.item_member_buy_timecard_layout;
                break;
            default:
                layout = R.layout.item_shop_member_recharge_layout;
                break;
        }
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        Object item = dataList.get(position);
        // Kept in the holder so the click listener set up in action reports the row the holder
        // shows at click time, even after the holder is reused.
        holder.item = item;
        if (item instanceof UserConsumeModel) {
            bindConsume(holder, (UserConsumeModel) item);
        } else if (item instanceof BuyLevelInfoModel) {
            bindLevel(holder, (BuyLevelInfoModel) item);
        } else if (item instanceof RechargeModel) {
            bindRecharge(holder, (RechargeModel) item);
        } else if (item instanceof VipOrderProductModel) {
            bindOrderDetail(holder, (VipOrderProductModel) item);
        } else if (item instanceof TimesCardRechargeModel) {
            bindTimesCard(holder, (TimesCardRechargeModel) item);
        }
    }

    private void bindConsume(RecordHolder h, UserConsumeModel model) {
        h.text(R.id.timeTv, model.getPayTimeStr());
        h.text(R.id.feeShopTv, model.getShopName());
        h.text(R.id.feeTypeTv, model.getconsumTypeTxt());
        h.text(R.id.amtTv, model.getOrderAmtTxt());
        h.text(R.id.disTypeTv, model.getDecutTypeExtra());
        h.text(R.id.disAmtTv, model.getDecutAmtTxt());
        h.text(R.id.payTypeTv, model.getPayType());
        h.text(R.id.stateTv, model.getPayStateTxt());
        h.action(R.id.actionTv, I18nUtils.getString(R.string.cha_kan));
    }

    private void bindLevel(RecordHolder h, BuyLevelInfoModel model) {
        h.text(R.id.timeTv, model.getPayTime());
        h.text(R.id.levelNameTv, model.getUserName());
        // The old level is always "VIP" followed by its value; the new level uses its name when
        // there is one, and otherwise, for example with an empty name and value 3, shows "VIP3".
        h.text(R.id.oldLevelTv, "VIP" + model.getBeforeLevelValue());
        h.text(R.id.newLevelTv, TextUtils.isEmpty(model.getAfterLevelName()) ? "VIP" + model.getAfterLevelValue() : model.getAfterLevelName());
        h.text(R.id.payAmtTv, StringHelp.formatSymbolMoneyFen(model.getPayAmt()));
        // When the payType field is null the text is empty and getPayTypeSContent is not called.
        h.text(R.id.payTypeTv, model.payType == null ? "" : model.getPayTypeSContent());
        h.text(R.id.channelTv, model.getPayChannel());
        h.text(R.id.buyShopTv, model.getShopName());
        h.text(R.id.inShopTv, model.getClearingShopName());
        // In the level layout the refund amount and actionTv are hidden, and printTv serves as the
        // reprint action.
        h.hide(R.id.refundAmtTv);
        h.hide(R.id.actionTv);
        h.action(R.id.printTv, I18nUtils.getString(R.string.bu_da));
    }

    private void bindRecharge(RecordHolder h, RechargeModel model) {
        h.text(R.id.orderNoTv, model.getMchntOrderNo());
        h.text(R.id.memberNameTv, model.getUserName());
        h.text(R.id.phoneTv, StringHelp.keepPhoneScreat(model.getPhone()));
        // The member card number is preferred, and the earlier card number is shown only when it
        // is empty.
        h.text(R.id.cardNoTv, TextUtils.isEmpty(model.getMemberCardNo()) ? model.getPreCardNo() : model.getMemberCardNo());
        h.text(R.id.amtTv, StringHelp.formatSymbolMoneyFen(model.getChargeAmt()));
        h.text(R.id.giftAmtTv, StringHelp.formatSymbolMoneyFen(model.getFreeAmt()));
        h.text(R.id.pointsTv, String.valueOf(model.getFreePoint()));
        h.text(R.id.afterAmtTv, StringHelp.formatSymbolMoneyFen(model.getBalance()));
        h.text(R.id.payTypeTv, model.getPayTypeStr());
        h.text(R.id.saleNameTv, model.getPromoterName());
        // The formatted pay time is preferred, and the raw payTime is shown only when it is empty.
        h.text(R.id.timeTv, TextUtils.isEmpty(model.getPayTimeStr()) ? model.getPayTime() : model.getPayTimeStr());
        h.hide(R.id.invoiceAmtTv);
        h.text(R.id.invoiceDetail, I18nUtils.getString(R.string.invoice_details));
        // The listener is set on each bind, so it captures this row's model; a tap too soon after
        // the last one (isFastDoubleClick) is ignored.
        h.itemView.findViewById(R.id.invoiceDetail).setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            IssueInvoiceDetailDialog dialog = new IssueInvoiceDetailDialog(v.getContext());
            dialog.setData(model);
            dialog.show();
        });
        // a recharge not yet invoiced in full opens its invoice (OrderInvoiceDialog), then shows what was invoiced
        View invoiceBtn = h.itemView.findViewById(R.id.invoiceBtn);
        // For example, with orderAmt 10000 and invoiceAmount 6000 the button shows, and it is
        // hidden once invoiceAmount reaches 10000.
        invoiceBtn.setVisibility(model.getInvoiceAmount() < model.getOrderAmt() ? View.VISIBLE : View.GONE);
        invoiceBtn.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The dialog is built on ActivityManager's current activity rather than on the row
            // view's context.
            OrderInvoiceDialog dialog = new OrderInvoiceDialog(ActivityManager.getInstance().getCurrentActivity());
            dialog.setRechargeModel(model);
            dialog.setOnConfirmListener((amt, params) -> {
                // The confirmed amount is added to the model in place and every row is redrawn, so
                // the button's visibility is checked again: 6000 already invoiced plus 4000
                // confirmed reaches an orderAmt of 10000 and hides it.
                model.setInvoiceAmount(model.getInvoiceAmount() + amt);
                notifyDataSetChanged();
            });
            dialog.show();
        });
        h.action(R.id.actionTv, I18nUtils.getString(R.string.bu_da));
    }

    private void bindOrderDetail(RecordHolder h, VipOrderProductModel model) {
        h.text(R.id.orderNoTv, customerOrder);
        h.text(R.id.goodNameTv, model.getGoodsName());
        h.text(R.id.attrTv, model.getSpecDesc());
        Double number = model.getGoodsNumber();
        // A null or NaN count shows nothing, and a null unit adds nothing, so a row with neither
        // shows an empty count.
        h.text(R.id.countTv, (number == null || number.isNaN() ? "" : StringHelp.formatDoubleCount(number))
                + (model.getGoodsUnit() == null ? "" : model.getGoodsUnit()));
        h.text(R.id.amtTv, StringHelp.formatSymbolMoneyFen(model.getGoodsPrice()));
        h.text(R.id.timeTv, model.getCrtTm());
        h.text(R.id.remarkTv, model.getDishCashierMemo());
        // The status text stays empty unless the goods were refunded.
        h.text(R.id.statusTv, model.isRefund() ? I18nUtils.getString(R.string.yi_tui_kuan) : "");
    }

    private void bindTimesCard(RecordHolder h, TimesCardRechargeModel model) {
        h.text(R.id.cardNameTv, model.cardName);
        h.text(R.id.cardNoTv, model.mchntOrderNo);
        h.text(R.id.memberNameTv, model.vipName);
        h.text(R.id.phoneTv, StringHelp.keepPhoneScreat(model.phone));
        h.text(R.id.payAmtTv, StringHelp.formatSymbolMoneyFen(model.orderAmt));
        h.text(R.id.payTypeTv, model.getPayTypeTxt());
        h.text(R.id.stateTv, model.getPayStateTxt());
        h.text(R.id.timeTv, model.payTime);
        h.text(R.id.shopNameTv, model.getOrderSourceTxt());
        // Times card rows offer neither the action nor the reprint.
        h.hide(R.id.actionTv);
        h.hide(R.id.printTv);
    }

    class RecordHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind by onBindViewHolder and read by the action listener when it is
         * clicked.
         */
        Object item;

        RecordHolder(View itemView) {
            super(itemView);
        }

        /**
         * A missing id or a view that is not a TextView is skipped, and null text shows as "", so
         * a bind method can name ids its layout may lack.
         */
        void text(int id, CharSequence text) {
            View view = itemView.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setText(text == null ? "" : text);
            }
        }

        /**
         * A missing id is skipped, as in text.
         */
        void hide(int id) {
            View view = itemView.findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * A row action: shown with its text, reported to the listener with the row.
         */
        void action(int id, CharSequence text) {
            // Without the view nothing is set: no text, no visibility change and no listener.
            View view = itemView.findViewById(id);
            if (view == null) {
                return;
            }
            text(id, text);
            // The action is made visible explicitly rather than relying on the layout's starting
            // visibility.
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                // The listener field is read at click time, so a listener set after binding still
                // receives the tap; with none set, or on a fast repeat tap, nothing happens.
                if (ClickUtils.isFastDoubleClick() || onRecordActionListener == null) {
                    return;
                }
                onRecordActionListener.onRecordAction(item);
            });
        }
    }

    public interface OnRecordActionListener {
        /**
         * A purchase's detail or a record's reprint was asked for.
         */
        void onRecordAction(Object record);
    }
}
