/*
 * Lets the user choose which products of an order to act on, and how many of each, in a ListView
 * of CartProductModel rows. Each row shows a numbered name, the ordered quantity with its unit,
 * and the price, plus minus and plus buttons and a count that opens the numeric keyboard when
 * tapped. Count edits are written straight into the row's CartProductModel and clamped between
 * zero and the product's goods number before the row redraws. Every edit is ignored while the
 * model's checked flag is false; the checkbox only displays that flag and has no listener.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class OrderProductCountAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<CartProductModel> mList;
    /**
     * Fetched once per adapter; reset() is called before each configuration so earlier settings
     * are cleared.
     */
    KeyboardConfig keyboardConfig = AppViewManager.getInstance().getNumKeyConfig();

    public OrderProductCountAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<CartProductModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public CartProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolderView rView = null;
        View view = convertView;
        // Same recycling scheme as the other list adapters: the holder's constructor sets itself
        // as the tag, and recycled rows read it back.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_order_product_select_count_layout, null);
            rView = new ProductHolderView(view);
        } else {
            rView = (ProductHolderView) view.getTag();
        }

        // Model and position are reassigned on every bind, and the position drives the number
        // prefix in update.
        rView.model = getItem(position);
        rView.position = position;
        rView.update();
        return view;
    }

    private class ProductHolderView extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView editCountTv, priceTv, countTv;
        View countLayout, removeView, addView;
        CheckBox checkBox;
        private CartProductModel model;
        int position;
        /**
         * Shared by minus and plus, and ignored unless the row is checked and the product allows
         * count selection. For example, with a goods number of 3 and a count of 3, plus sets 4 and
         * updateCount clamps it back to 3; minus from 0 sets -1, which is raised to 0.
         */
        View.OnClickListener onCountClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!model.checked) {
                    return;
                }

                if (!model.getOrderProductModel().isCanSelectCount()) {
                    return;
                }

                // Any other id changes nothing, but the row is still redrawn through updateCount.
                switch (v.getId()) {
                    case R.id.removeView:
                        model.setCount(model.getCount() - 1);
                        break;
                    case R.id.addView:
                        model.setCount(model.getCount() + 1);
                        break;
                }

                updateCount();
            }

        };

        public ProductHolderView(View v) {
            super(v);
            nameTv = (TextView) v.findViewById(R.id.nameTv);
            countTv = (TextView) v.findViewById(R.id.countTv);
            priceTv = (TextView) v.findViewById(R.id.priceTv);
            editCountTv = (TextView) v.findViewById(R.id.editCountTv);
            checkBox = (CheckBox) v.findViewById(R.id.checkBox);
            View tipCountTv = v.findViewById(R.id.tipCountTv);
            // Both are fixed when the row is created, but update then shows or hides countLayout
            // by the checked flag.
            tipCountTv.setVisibility(View.GONE);
            countLayout = v.findViewById(R.id.countLayout);
            countLayout.setVisibility(View.VISIBLE);
            v.setTag(this);
            removeView = v.findViewById(R.id.removeView);
            removeView.setOnClickListener(onCountClickListener);
            addView = v.findViewById(R.id.addView);
            addView.setOnClickListener(onCountClickListener);
            // The keyboard needs only the checked flag; unlike the buttons, it does not check
            // isCanSelectCount.
            editCountTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!model.checked) {
                        return;
                    }
                    OnKeyboardListener listener = new OnKeyboardListener() {
                        @Override
                        public void onKeyboardConfirm(String text) {
                            // The typed text is parsed and stored as it is, and updateCount then
                            // clamps it into range.
                            double count = StringHelp.formatDoubleCount(text);
                            model.setCount(count);
                            updateCount();
                        }
                    };

                    // Limits input to between 0.001 and the product's goods number, and the first
                    // key press clears the shown count.
                    keyboardConfig.reset().setMinValue("0.001")
                            .setMaxValue(StringHelp.formatDoubleCount(model.getOrderProductModel().getGoodsNumber()))
                            .setInputType(KeyboardConfig.TextInputType.COUNT)
                            .setFirstInputClear(true);
                    AppViewManager.getInstance().showNumKeyBoard(editCountTv, editCountTv, listener);
                }

            });
        }

        /**
         * Clamps negatives to zero first, then anything above the goods number down to it, and
         * redraws the row.
         */
        private void updateCount() {
            if (model.getCount() < 0) {
                model.setCount(0);
            }

            if (model.getCount() > model.getOrderProductModel().getGoodsNumber()) {
                model.setCount(model.getOrderProductModel().getGoodsNumber());
            }

            update();
        }

        private void update() {
            checkBox.setChecked(model.checked);
            countLayout.setVisibility(model.checked ? View.VISIBLE : View.INVISIBLE);

            OrderProductModel orderModel = model.getOrderProductModel();

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The number is the position plus one: position 0 shows "1、".
            ssb.append((position + 1) + "、");
            ssb.append(model.getOrderProductModel().getGoodsNameMainLanguage());
            nameTv.setText(ssb);

            countTv.setText(StringHelp.formatDoubleCount(orderModel.getGoodsNumber()) + "/" + orderModel.getStockZhUnitMainLanguage());
            priceTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.getCashierDisPrice()));
            editCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
            // The buttons are hidden when the count cannot be chosen, and their listener checks
            // the same condition again.
            if (orderModel.isCanSelectCount()) {
                removeView.setVisibility(View.VISIBLE);
                addView.setVisibility(View.VISIBLE);
            } else {
                removeView.setVisibility(View.INVISIBLE);
                addView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
