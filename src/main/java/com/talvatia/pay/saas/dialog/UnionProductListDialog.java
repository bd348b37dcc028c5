/*
 * Shows a dialog that lists an order's dishes so a quantity can be chosen for each one and then
 * split into one detail per table in tableList. When actionType is "ca_39", updateInfo turns each
 * order detail into a cart row with count 1, and caches its product for the stock limit. Rows are
 * edited with plus, minus and a numeric keyboard, and every change reruns updateTotalCount, which
 * re-sums the counts into the header and refreshes the list. On confirm each row gets its
 * per-table details before the rows go to the callback; skip reports success with no data.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 桌台拼单商品选择
 */
public class UnionProductListDialog extends BaseDialogFragment implements View.OnClickListener {
    TextView titleTv, skipBtn;
    TextView nameTv;
    Button cancelBtn, confirmBtn;
    ListView listView;
    View itemLy, checkLayout;
    View lineView;
    /**
     * Rows shown by the adapter; updateInfo replaces this list, and the row buttons and the
     * keyboard change the counts of its items in place.
     */
    List<CartProductModel> list = new ArrayList<>(5);
    /**
     * Products keyed by goods id, filled in updateInfo so that a row's keyboard can look up that
     * product's maximum stock.
     */
    HashMap<Long, ProductModel> productMap = new HashMap<>(5);
    CheckBox printBackRb;
    /**
     * Table names in the same order as tableList, joined with commas into the header line.
     */
    List<String> tableNameList = new ArrayList<>(5);
    /**
     * Sum of all row counts, recomputed from zero on every updateTotalCount call rather than
     * adjusted by the change.
     */
    double selectCount = 0d;
    private LayoutInflater inflater;
    UnionProductListAdapter adapter;
    String actionType;
    OrderModel orderModel;
    List<DeskInfoModel> tableList;
    Callback callback;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public UnionProductListDialog() {
    }

    /**
     * actionType and tableList must not be null: updateInfo iterates tableList, and a switch on a
     * null String throws NullPointerException.
     */
    public UnionProductListDialog(String actionType, OrderModel orderModel, List<DeskInfoModel> tableList, Callback callback) {
        isCanKeyBoard = false;
        this.actionType = actionType;
        this.orderModel = orderModel;
        this.tableList = tableList;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titleTv = (TextView) findViewById(R.id.titleTv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        skipBtn = (TextView) findViewById(R.id.skipBtn);
        skipBtn.getPaint().setAntiAlias(true);
        // ORs the underline flag into the existing paint flags, so the anti-alias flag set just
        // above is kept.
        skipBtn.getPaint().setFlags(skipBtn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        skipBtn.setOnClickListener(this);
        lineView = findViewById(R.id.lineView);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        listView = (ListView) findViewById(R.id.listView);
        itemLy = findViewById(R.id.itemLy);
        checkLayout = findViewById(R.id.checkLayout);
        printBackRb = (CheckBox) findViewById(R.id.printBackRb);
        // The checkbox starts from the stored ticket setting.
        printBackRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishBackTicket());
        // The adapter must exist before updateInfo runs, because updateInfo and updateTotalCount
        // both call notifyDataSetChanged on it.
        adapter = new UnionProductListAdapter();
        listView.setAdapter(adapter);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        updateInfo();
    }

    private void updateInfo() {
        // Rebuilt on each call, so names never pile up from an earlier call.
        tableNameList = new ArrayList<>(tableList.size());
        for (DeskInfoModel table : tableList) {
            tableNameList.add(table.getTableNm());
        }
        switch (actionType) {
            // Skips deleted details and details whose goods id has no product in
            // SqliteProductManager, and starts each kept row at count 1 whatever the ordered
            // quantity. For example, three details with one deleted and one unknown give a single
            // row with count 1.
            case "ca_39":
                list = new ArrayList<>(orderModel.getDetailList().size());
                for (OrderProductModel product : orderModel.getDetailList()) {
                    if (product.isDelete()) {
                        continue;
                    }
                    ProductModel productModel = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
                    if (productModel == null) {
                        continue;
                    }
                    productMap.put(product.getGoodsId(), productModel);
                    CartProductModel cartProductModel = new CartProductModel(product);
                    cartProductModel.setCount(1d);
                    list.add(cartProductModel);
                }
                break;
            case "501113":
                break;
        }
        // The header is recomputed before the list refresh so both show the new rows.
        updateTotalCount();
        adapter.notifyDataSetChanged();
    }

    /**
     * 拼单：为每个桌台生成一条明细，数量取商品当前数量
     */
    private List<OrderUnionDetailModel> updateUnionDetailList(CartProductModel cartProductModel) {
        List<OrderUnionDetailModel> unionDetailList = new ArrayList<>(tableList.size());
        // The row count is replaced by the sum over all tables. For example, a count of 2 with
        // three tables gives three details of 2 and a new count of 6.
        double count = 0d;
        for (DeskInfoModel table : tableList) {
            OrderUnionDetailModel unionDetail = new OrderUnionDetailModel();
            unionDetail.setTableTalvatiaId(table.getTermId());
            unionDetail.setTableTermName(table.getTableNm());
            unionDetail.setGoodsNumber(cartProductModel.getCount());
            unionDetailList.add(unionDetail);
            count += unionDetail.getGoodsNumber();
        }
        cartProductModel.setUnionDetailList(unionDetailList);
        cartProductModel.setCount(count);
        return unionDetailList;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too quick after the previous one are ignored, so confirm
        // cannot send the callback twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.confirmBtn: {
                // confirmData returns true in every case, so a confirm tap always ends in dismiss
                // after any callback.
                if (!confirmData()) {
                    return;
                }
                dismiss();
            }
            break;
            case R.id.cancelBtn: {
                onClose();
            }
            break;
            case R.id.skipBtn: {
                // Skip builds no union details and passes null as the data, unlike confirm, which
                // passes the row list.
                if (callback != null) {
                    callback.onCallback(true, BaseLanguage.success, null);
                }
                dismiss();
                break;
            }
        }
    }

    @Override
    protected void onClose() {
        super.onClose();
    }

    /**
     * Adapts list to the ListView; item ids are just positions, since rows carry no stable id
     * here.
     */
    private class UnionProductListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of throwing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CartProductModel dish = list.get(position);
            UnionProductListDialog.UnionProductListAdapter.ViewHolder holder;
            // A new row view gets a holder that stores itself as the view's tag; a recycled view
            // gets that holder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_union_product_list_layout, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The holder's position and row are reset on every bind, so its click listener always
            // acts on the row now shown.
            holder.position = position;
            holder.cartProduct = dish;
            holder.update();
            return convertView;
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            int position;
            CartProductModel cartProduct;
            TextView indexTv, goodsNameTv, countTv;
            TextView removeView, buyCountTv, addView;
            View infoLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setTag(this);
                // Resource id 0 removes the row's background.
                itemView.setBackgroundResource(0);
                indexTv = (TextView) itemView.findViewById(R.id.indexTv);
                goodsNameTv = (TextView) itemView.findViewById(R.id.goodsNameTv);
                countTv = (TextView) itemView.findViewById(R.id.countTv);
                infoLayout = itemView.findViewById(R.id.infoLayout);
                buyCountTv = (TextView) itemView.findViewById(R.id.buyCountTv);
                removeView = (TextView) itemView.findViewById(R.id.removeView);
                addView = (TextView) itemView.findViewById(R.id.addView);
                addView.setOnClickListener(onClickListener);
                removeView.setOnClickListener(onClickListener);
                buyCountTv.setOnClickListener(onClickListener);
                // The row layout depends on actionType: "501113" shows the count text at
                // wrap-content width plus the stepper, "ca_39" hides the count text and shows the
                // stepper, and any other value shows only the count text.
                switch (actionType) {
                    case "501113":
                        countTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        countTv.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.VISIBLE);
                        break;
                    case "ca_39":
                        countTv.setVisibility(View.GONE);
                        infoLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        countTv.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.GONE);
                        break;
                }
            }

            public void update() {
                // The index is shown 1-based, so position 0 reads "1".
                indexTv.setText((position + 1) + "");
                goodsNameTv.setText(cartProduct.getGoodsNameMainLanguage());
                // The formatted count is followed directly by the product's stock unit text.
                countTv.setText(StringHelp.formatDoubleCount(cartProduct.getCount()) + cartProduct.getStockZhUnitMainLanguage());
                buyCountTv.setText(StringHelp.formatDoubleCount(cartProduct.getCount()));
            }

            private View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.removeView: {
                            // The count never drops below zero; 0.5 becomes 0 rather than -0.5.
                            cartProduct.setCount(Math.max(cartProduct.getCount() - 1, 0));
                            updateTotalCount();
                        }
                        break;
                        case R.id.addView: {
                            // Plus has no upper cap, unlike the keyboard, which is given a maximum
                            // value.
                            cartProduct.setCount(cartProduct.getCount() + 1);
                            updateTotalCount();
                        }
                        break;
                        case R.id.buyCountTv: {
                            // Only the keyboard path has its own fast-click check; plus and minus
                            // respond to every tap.
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // The maximum comes from the product cached in productMap under this
                            // row's goods id.
                            String max = CartHelps.getProductMaxStockStr(productMap.get(cartProduct.getGoodsId()));
                            AppViewManager.getInstance().getNumKeyConfig()
                                    .reset()
                                    .setInputType(KeyboardConfig.TextInputType.COUNT)
                                    .setMaxValue(max)
                                    .setFirstInputClear(true)
                                    .setMinValue("");
                            AppViewManager.getInstance().showNumKeyBoard(ViewHolder.this.buyCountTv, ViewHolder.this.buyCountTv, new OnKeyboardListener() {
                                @Override
                                public void onKeyboardConfirm(String keyStr) {
                                    // The typed text is converted by AmtHelps.stringToDouble and
                                    // stored on the row without further checks.
                                    double count = AmtHelps.stringToDouble(keyStr);
                                    ViewHolder.this.cartProduct.setCount(count);
                                    updateTotalCount();
                                }
                            });
                        }
                        break;
                    }
                }
            };
        }
    }

    /**
     * Recomputes the header from every row's count and refreshes the list, so both the total and
     * each row's text show the latest counts.
     */
    private void updateTotalCount() {
        selectCount = 0;
        for (CartProductModel product : list) {
            selectCount = selectCount + product.getCount();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.shang_pin_shu_liang_t));
        // Only the total figure is highlighted in red; the text around it keeps the normal colour.
        StringHelp.hignStr(builder, StringHelp.formatDoubleCount(selectCount), Color.RED);
        // Appends a second resource string, the comma-joined table names and a closing
        // parenthesis.
        builder.append(I18nUtils.getString(R.string.tzhuo_tai_b)).append(ArrayUtils.arrayToString(tableNameList, ",")).append(")");
        nameTv.setText(builder);
        // Needed because the count changes are made directly on the row models, which the ListView
        // does not watch.
        adapter.notifyDataSetChanged();
    }

    /**
     * 生成拼单明细并回调
     */
    private boolean confirmData() {
        switch (actionType) {
            case "501113":
            {
            }
            break;
            case "ca_39":
            {
                // Builds the details before the callback so the receiver gets rows whose counts
                // already hold the total over all tables.
                for (CartProductModel product : list) {
                    updateUnionDetailList(product);
                }
                if (callback != null) {
                    callback.onCallback(true, BaseLanguage.success, list);
                }
            }
            break;
        }

        // Every branch reaches this line, so the result is always true.
        return true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int contentViewId() {
        // Layout resource that holds the views initView looks up by id.
        return R.layout.dialog_union_product_list_layout;
    }
}
