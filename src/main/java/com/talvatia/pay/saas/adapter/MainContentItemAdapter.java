/*
 * Shows one page of card items as cells, each a quarter of the given width. A selected,
 * price-editable times card can have its price changed through the app's shared numeric keyboard.
 * Two fields, priceKeyboardShowing and keyboardTarget, record whether that keyboard is open and
 * which EditText it serves. showKeyBoard sets them; confirm, failure, dismissPriceKeyboard, new
 * models or the target view detaching clear them. Touches on an unselected card are reported
 * through PriceTouchListener instead of opening the keyboard, and a confirmed price is written
 * into the card model and reported the same way.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.TMCardModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class MainContentItemAdapter extends BaseRecyclerAdapter {
    private boolean priceKeyboardShowing;
    private EditText keyboardTarget;

    public MainContentItemAdapter(Context context, int with) {
        super(context, with);
    }

    @Override
    protected MyViewHolder newViewHolder(View convertView, int mViewType) {
        return new Holder(convertView, mWith);
    }

    @Override
    public void setModels(List models) {
        // Closes any open keyboard before the data is replaced, so it does not stay bound to an
        // EditText that now shows a different card.
        dismissPriceKeyboard();
        super.setModels(models);
    }

    /**
     * Called with a card either when an unselected editable card is touched or after a price is
     * confirmed.
     */
    interface PriceTouchListener {
        void touch(int position, Object model);
    }

    PriceTouchListener listener;

    public void setListener(PriceTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        ((Holder) holder).update((TMCardModel) model, position);
    }

    /**
     * Does nothing when no keyboard is showing. The finally block clears both fields even if the
     * shared keyboard throws while closing, so a stale flag cannot keep swallowing later touches.
     */
    public void dismissPriceKeyboard() {
        if (priceKeyboardShowing) {
            try {
                AppViewManager.getInstance().dismissNumKeyboard();
            } finally {
                priceKeyboardShowing = false;
                keyboardTarget = null;
            }
        }
    }

    /**
     * Closes any earlier keyboard, limits input to amounts from 0.01 to 99999, and shows the
     * current price without a currency symbol for editing.
     */
    private synchronized void showKeyBoard(EditText editText, TMCardModel data, int position) {
        dismissPriceKeyboard();
        AppViewManager vm = AppViewManager.getInstance();
        // Captured so that a confirm or a failure can restore the price the card had before
        // editing.
        final long oldPrice = data.getPrice();
        vm.getNumKeyConfig()
                .reset()
                .setInputType(KeyboardConfig.TextInputType.AMT)
                .setMinValue("0.01")
                .setMaxValue("99999");
        editText.setText(StringHelp.formatMoneyFen(oldPrice));

        // Set before the keyboard is shown, because the touch handler reads priceKeyboardShowing
        // to swallow further touches while editing.
        priceKeyboardShowing = true;
        keyboardTarget = editText;
        try {
            vm.showNumKeyBoard(editText, editText, new OnKeyboardListener() {

                @Override
                public void onKeyboardConfirm(String text) {
                    priceKeyboardShowing = false;
                    keyboardTarget = null;
                    long amt;
                    // Empty input keeps the old price.
                    if (TextUtils.isEmpty(text)) {
                        amt = oldPrice;
                    } else {
                        amt = AmtHelps.strToAmt(text).longValue();
                    }
                    // Out-of-range results also revert. 9999900 is the keyboard maximum of 99999
                    // times 100, so zero, negative values or anything above it keep oldPrice.
                    if (amt <= 0 || amt > 9999900)
                        amt = oldPrice;
                    data.setPrice(amt);
                    // Redisplays the price with the currency symbol and drops focus, then reports
                    // the edited card with the position given when editing started.
                    editText.setText(StringHelp.formatSymbolMoneyFen(data.getPrice()));
                    editText.clearFocus();
                    if (listener != null)
                        listener.touch(position, data);
                }
            });
        } catch (RuntimeException ex) {
            priceKeyboardShowing = false;
            keyboardTarget = null;
            editText.setText(StringHelp.formatSymbolMoneyFen(oldPrice));
            throw ex;
        }
    }

    @Override
    protected int getRootViewLayoutId(int viewType) {
        return R.layout.item_mer_card;
    }

    private class Holder extends MyViewHolder {
        View itemRootView;
        TextView useDateTv;
        TextView cardNameTv;
        EditText cardAmtTv;
        TextView lineAmtTv;
        TextView supportProductTv;// 适用商品
        TextView canUseTmTv;// 适用限制
        TextView useLmimtTv;// 有效期
        TextView tmCardInfoTv;

        public Holder(@NonNull View itemView, int with) {
            super(itemView, with);
        }

        @Override
        protected void initView() {
            itemRootView = findViewById(R.id.itemRootView);
            lineAmtTv = (TextView) findViewById(R.id.lineAmtTv);
            useLmimtTv = (TextView) findViewById(R.id.useLmimtTv);
            cardNameTv = (TextView) findViewById(R.id.cardNameTv);
            cardAmtTv = (EditText) findViewById(R.id.cardAmtTv);
            // The system soft keyboard does not open on focus; the app's numeric keyboard is the
            // input path for this field.
            cardAmtTv.setShowSoftInputOnFocus(false);
            cardAmtTv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                }

                // A cell that detaches while it is the keyboard target closes the keyboard, so a
                // later confirm is not tied to a view that may be reused for another card.
                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    // 视图脱离时，关闭仍指向该视图的键盘
                    if (keyboardTarget == v) {
                        dismissPriceKeyboard();
                    }
                }
            });
            supportProductTv = (TextView) findViewById(R.id.supportProductTv);
            canUseTmTv = (TextView) findViewById(R.id.canUseTmTv);
            useDateTv = (TextView) findViewById(R.id.useDateTv);
            tmCardInfoTv = (TextView) findViewById(R.id.tmCardInfoTv);
            // -1 means no width was given, so the screen width is used instead.
            if (with == -1) {
                DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
                with = dm.widthPixels;
            }
            // Cell width is a quarter of the page width, matching the four grid columns; for
            // example, a width of 1080 pixels gives 270-pixel cells.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(with / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
            getRootView().setLayoutParams(lp);
        }


        public void update(TMCardModel data, int position) {
            useDateTv.setText(I18nUtils.getString(R.string.shi_yong_zhou_qi_b) + data.getShowLimitContent());
            cardNameTv.setText(data.getCardName());
            cardAmtTv.setText(StringHelp.formatSymbolMoneyFen(data.getPrice()));
            lineAmtTv.setText(StringHelp.formatSymbolMoneyFen(data.getOldPrice()));
            supportProductTv.setText(I18nUtils.getString(R.string.shi_yong_shang_pin_b) + data.getGoodsName());
            canUseTmTv.setText(I18nUtils.getString(R.string.shi_yong_xian_zhi_b) + data.showLimitDayTxt());
            useLmimtTv.setText(I18nUtils.getString(R.string.you_xiao_qi_b) + data.getCanUseTxt());

            lineAmtTv.setSelected(data.isSelect);
            useLmimtTv.setSelected(data.isSelect);
            cardNameTv.setSelected(data.isSelect);
            cardAmtTv.setSelected(data.isSelect);
            supportProductTv.setSelected(data.isSelect);
            canUseTmTv.setSelected(data.isSelect);
            // Draws the old price struck through, with anti-aliasing.
            lineAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemRootView.setSelected(data.isSelect);
            // Only editable times cards get the touch handler. Every other card has it removed, is
            // disabled and loses the edit icon, which matters because holders are reused across
            // cards.
            if (data.isEditPrice() && data.isTimesCard()) {
                cardAmtTv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returns true for every event, so touch never gives the EditText focus.
                        // On ACTION_DOWN, an open keyboard makes the touch do nothing. An
                        // unselected card is reported with position 0 when a listener exists, and
                        // a selected card opens the keyboard.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (priceKeyboardShowing) {
                                return true;
                            }
                            if (listener != null && !data.isSelect) {
                                listener.touch(0, data);
                            } else if (data.isSelect) {
                                showKeyBoard(cardAmtTv, data, position);
                            }
                        }
                        return true;
                    }
                });
                cardAmtTv.setEnabled(true);
                cardAmtTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_edit_price, 0, 0, 0);
            } else {
                cardAmtTv.setOnTouchListener(null);
                cardAmtTv.setEnabled(false);
                cardAmtTv.setCompoundDrawables(null, null, null, null);
                cardAmtTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            tmCardInfoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickUtils reports a fast double click, before the info
                    // dialog is built.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    DialogUtils.showTmCardInfoDialog(AppInfoUtils.unwrap(mContext), data);
                }
            });
        }
    }
}
