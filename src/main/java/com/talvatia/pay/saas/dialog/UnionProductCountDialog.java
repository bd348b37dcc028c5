/*
 * Shows how one cart or order product is split across the tables of a linked (union) order, and
 * lets the user act on that split in one of three modes chosen by actionType: "ca_38" only shows
 * it, "ca_39" edits each table's count, and "501113" returns dishes. updateInfo deep-copies the
 * product's union rows into list, and each row's select count is the working value. The row
 * steppers, the keyboard and the select-all box change those counts, and each change ends in
 * updateTotalCount. Confirm runs confirmData, which writes the counts back to cartProductModel for
 * the mode in use. Cancel in "ca_39" restores the list saved before editing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnionProductCountDialog extends BaseDialogFragment implements View.OnClickListener {

    TextView titleTv;
    TextView nameTv;
    View lineView;
    Button cancelBtn;
    Button confirmBtn;

    View itemLy;
    TextView itemCountTv;
    TextView selectTotalCountTv;
    TextView totalCountTv;
    TextView countTagTv;

    View checkLayout;
    RemarkLayout remarkLayout;
    CheckBox allCheckBox;
    CheckBox backStockCb;
    CheckBox printBackRb;

    ListView listView;

    /**
     * Working rows shown by the adapter. updateInfo replaces this list with a deep copy, so edits
     * touch the cart product only when confirmData or the keyboard total writes them back.
     */
    List<OrderUnionDetailModel> list = new ArrayList<>(5);
    /**
     * Set only in "ca_39". It holds the product's own union list reference from before editing, so
     * onClose can put it back on cancel.
     */
    private List<OrderUnionDetailModel> befourUnionDetailList;

    /**
     * Sum of all rows' select counts, recomputed by updateTotalCount. refundDish and the return
     * listener read it.
     */
    double selectCount = 0;
    double beforeCount;
    String actionType;
    OrderModel orderModel;
    CartProductModel cartProductModel;
    Callback callback;
    private LayoutInflater inflater;
    UnionProductListAdapter adapter;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public UnionProductCountDialog() {
    }

    public UnionProductCountDialog(String actionType, OrderModel orderModel, CartProductModel cartProductModel, Callback callback) {
        isCanKeyBoard = false;
        this.actionType = actionType;
        this.orderModel = orderModel;
        this.cartProductModel = cartProductModel;
        this.callback = callback;
    }
    @Override
    protected int contentViewId() {
        return R.layout.dialog_union_product_count_layout;
    }

    /**
     * Used only in return mode. refundDish reports the returned total, reason and both check boxes
     * through it.
     */
    private ReturnProductDialog.ReturnProductListener returnProductListener;

    public void setReturnProductListener(ReturnProductDialog.ReturnProductListener returnProductListener) {
        this.returnProductListener = returnProductListener;
    }

    @Override
    protected void initView() {
        inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        titleTv = (TextView) findViewById(R.id.titleTv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        lineView = findViewById(R.id.lineView);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        countTagTv = (TextView) findViewById(R.id.countTagTv);
        totalCountTv = (TextView) findViewById(R.id.totalCountTv);
        listView = (ListView) findViewById(R.id.listView);

        selectTotalCountTv = (TextView) findViewById(R.id.selectTotalCountTv);
        itemLy = findViewById(R.id.itemLy);
        itemCountTv = itemLy.findViewById(R.id.countTv);
        checkLayout = findViewById(R.id.checkLayout);
        remarkLayout = (RemarkLayout) findViewById(R.id.remarkLayout);
        allCheckBox = (CheckBox) findViewById(R.id.allCheckBox);
        backStockCb = (CheckBox) findViewById(R.id.backStockCb);
        printBackRb = (CheckBox) findViewById(R.id.printBackRb);
        printBackRb.setChecked(SSAppConfig.getTicketConfig().isPrintRefundDishBackTicket());
        adapter = new UnionProductListAdapter();
        listView.setAdapter(adapter);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // Select-all sets every row to its full goods number, or clears every row to zero,
        // depending on the box's new state.
        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (OrderUnionDetailModel model : list) {
                    model.setSelectCount(allCheckBox.isChecked() ? model.getGoodsNumber() : 0);
                }
                updateTotalCount();
            }
        });
        updateInfo();
    }

    private void updateInfo() {
        titleTv.setText(I18nUtils.getString(R.string.cai_pin_fen_pei));

        //使用深拷贝
        list = CopyBeanUtils.copyUnionDetailList(cartProductModel.getUnionDetailList());
        // Order products drop rows with no goods left and cap each row's plus button at its goods
        // number. For example, a table holding 2 can be raised to 2 at most. Cart-only products
        // keep every row.
        if (cartProductModel.getOrderProductModel() != null) {
            nameTv.setText(cartProductModel.getOrderProductModel().getGoodsNameMainLanguage());
            for (Iterator<OrderUnionDetailModel> iterator = list.iterator(); iterator.hasNext(); ) {
                OrderUnionDetailModel model = iterator.next();
                if (model.getGoodsNumber() <= 0) {
                    iterator.remove();
                } else {
                    model.maxCount = model.getGoodsNumber();
                }
            }
        } else {
            nameTv.setText(cartProductModel.getProductModel().getGoodsNameMainLanguage());
        }
        // Fills the totals once for the plain layout. Each mode below may reset the select counts,
        // and the call at the end of the method shows the result.
        updateTotalCount();
        // actionType must be non-null here, since a switch on a null String throws.
        switch (actionType) {
            // View only: one confirm button with a rounded bottom, no reason or check boxes, and a
            // plain total with no tag or editable background.
            case "ca_38":
                cancelBtn.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                confirmBtn.setBackgroundResource(R.drawable.style_round_bottom_bg);

                checkLayout.setVisibility(View.GONE);
                remarkLayout.setVisibility(View.GONE);

                allCheckBox.setVisibility(View.GONE);
                countTagTv.setVisibility(View.GONE);
                totalCountTv.setBackgroundResource(0);
                break;
            case "ca_39":
                // Keeps the count and list as they were before editing. Rows start fully selected,
                // and their cap is lifted to 99999 so tables can be raised above what they hold.
                beforeCount = cartProductModel.getCount();
                befourUnionDetailList = cartProductModel.getUnionDetailList();

                checkLayout.setVisibility(View.GONE);
                remarkLayout.setVisibility(View.GONE);

                allCheckBox.setVisibility(View.GONE);

                countTagTv.setVisibility(View.VISIBLE);
                totalCountTv.setOnClickListener(this);
                totalCountTv.setBackgroundResource(R.drawable.edittext_bg);

                for (OrderUnionDetailModel model : list) {
                    model.setSelectCount(model.getGoodsNumber());
                    model.maxCount = 99999;
                }
                break;
            // Return mode starts with nothing selected and needs a reason. Each row's plus button
            // stays capped at its goods number from the order-product branch above.
            case "501113"://退菜
                remarkLayout.setVisibility(View.VISIBLE);
                checkLayout.setVisibility(View.VISIBLE);

                allCheckBox.setVisibility(View.VISIBLE);
                countTagTv.setVisibility(View.VISIBLE);
                totalCountTv.setBackgroundResource(0);
                remarkLayout.initData("03", "");
                titleTv.setText(I18nUtils.getString(R.string.lian_tai_tui_cai));
                itemCountTv.setText(I18nUtils.getString(R.string.shift_change_sales_back_num));
                for (OrderUnionDetailModel model : list) {
                    model.setSelectCount(0);
                }
                break;
            default:
                break;

        }
        // Mode setup changed the selection counts after updateTotalCount ran, so the totals and
        // rows are recomputed here.
        updateTotalCount();
    }

    @Override
    public void onClick(View view) {
        // The fast-double-click guard covers all three buttons, so a quick second tap on confirm
        // cannot send the update or return twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.confirmBtn:
                // confirmData returns false both when input is refused and when another step will
                // close the dialog itself: a server update, or a delete prompt. In those cases the
                // callback is not fired here.
                if (!confirmData()) {
                    return;
                }
                if (callback != null) {
                    callback.onCallback(true, BaseLanguage.success, null);
                }
                dismiss();
                break;
            case R.id.cancelBtn:
                onClose();
                break;
            case R.id.totalCountTv:
                // Order products get a fixed large ceiling. Cart products are limited to the stock
                // string from CartHelps.
                String maxCount = cartProductModel.getOrderProductModel() != null ? "99999999" : CartHelps.getProductMaxStockStr(cartProductModel.getProductModel());
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setInputType(KeyboardConfig.TextInputType.COUNT)
                        .setMaxValue(maxCount)
                        .setFirstInputClear(true)
                        .setMinValue("");
                // Only reachable in "ca_39", the only mode that sets this click listener. The
                // entered total and the working list go to updateUnionCount, and the display is
                // then redrawn from the list's select counts.
                AppViewManager.getInstance().showNumKeyBoard(totalCountTv, totalCountTv, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String data) {
                        double count = AmtHelps.stringToDouble(data);
                        cartProductModel.updateUnionCount(true, count, null, list);
                        updateTotalCount();
                    }
                });
                break;
        }
    }

    @Override
    protected void onClose() {
        // befourUnionDetailList is non-null only in "ca_39". Cancelling there puts back the
        // original list and recomputes the product's total, undoing any write made to
        // cartProductModel during editing.
        if (befourUnionDetailList != null) {
            cartProductModel.setUnionDetailList(befourUnionDetailList);
            cartProductModel.refreshUnionTotalCount();
        }

        super.onClose();
    }

    /**
     * Plain ListView adapter over list. Each row's holder is stored in the view's tag and reused
     * with the row view.
     */
    private class UnionProductListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int index, View view, ViewGroup viewGroup) {
            OrderUnionDetailModel model = list.get(index);
            ViewHolder viewHolder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_union_product_count_layout, null);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.index = index;
            viewHolder.model = model;
            viewHolder.update();
            return view;
        }

        /**
         * Extends RecyclerView.ViewHolder only to hold views. Its index and model are rebound on
         * every getView, so the shared click listener always acts on the row shown now.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView indexTv;
            TextView deskNameTv;
            TextView countTv;
            View infoLayout;
            TextView buyCountTv;
            TextView removeView;
            TextView addView;
            int index;
            OrderUnionDetailModel model;

            public ViewHolder(View view) {
                super(view);
                view.setTag(this);
                view.setBackgroundResource(0);
                indexTv = view.findViewById(R.id.indexTv);
                deskNameTv = view.findViewById(R.id.deskNameTv);
                countTv = view.findViewById(R.id.countTv);
                infoLayout = view.findViewById(R.id.infoLayout);
                buyCountTv = view.findViewById(R.id.buyCountTv);
                removeView = view.findViewById(R.id.removeView);
                addView = view.findViewById(R.id.addView);
                addView.setOnClickListener(onClickListener);
                removeView.setOnClickListener(onClickListener);
                buyCountTv.setOnClickListener(onClickListener);
                // The row layout depends on the mode and is set once per inflated view. "ca_39"
                // shows only the stepper, return mode shows the table's count next to the stepper,
                // and other modes show only the count.
                switch (actionType) {
                    case "ca_39":
                        countTv.setVisibility(View.GONE);
                        infoLayout.setVisibility(View.VISIBLE);
                        break;
                    case "501113":
                        countTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        countTv.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        countTv.setVisibility(View.VISIBLE);
                        infoLayout.setVisibility(View.GONE);
                        break;
                }
            }

            public void update() {
                indexTv.setText((index + 1) + "");
                deskNameTv.setText(model.getTableTermName());
                countTv.setText(StringHelp.formatDoubleCount(model.getGoodsNumber()) + cartProductModel.getStockZhUnitMainLanguage());
                buyCountTv.setText(StringHelp.formatDoubleCount(model.getSelectCount()));
            }

            private View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.addView:
                            // Plus is capped at maxCount. With select 2 and maxCount 2, the count
                            // stays 2.
                            model.setSelectCount(Math.min(model.getSelectCount() + 1, model.maxCount));
                            updateTotalCount();
                            break;
                        case R.id.removeView:
                            // Minus stops at zero. With select 0.5, it goes to 0 rather than -0.5.
                            model.setSelectCount(Math.max(model.getSelectCount() - 1, 0));
                            updateTotalCount();
                            break;
                        case R.id.buyCountTv:
                            if (ClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Same ceiling rule as the total field. The entered value is stored as
                            // typed, so this keyboard limit is what bounds it rather than the
                            // row's maxCount.
                            final String maxCount = cartProductModel.getOrderProductModel() != null ? "99999999" : CartHelps.getProductMaxStockStr(cartProductModel.getProductModel());
                            AppViewManager.getInstance().getNumKeyConfig().reset()
                                    .setInputType(KeyboardConfig.TextInputType.COUNT)
                                    .setMaxValue(maxCount)
                                    .setFirstInputClear(true)
                                    .setMinValue("");
                            AppViewManager.getInstance().showNumKeyBoard(buyCountTv, buyCountTv, new OnKeyboardListener() {
                                @Override
                                public void onKeyboardConfirm(String data) {
                                    double count = AmtHelps.stringToDouble(data);
                                    model.setSelectCount(count);
                                    updateTotalCount();
                                }
                            });
                            break;
                    }
                }
            };
        }
    }

    private boolean isOrderProduct() {
        return cartProductModel.getOrderProductModel() != null;
    }

    /**
     * Sums the select counts, for example rows of 2 and 1.5 give 3.5. The sum goes into a label
     * with the number in red plus the stock unit. Then all rows are redrawn from list.
     */
    private void updateTotalCount() {
        selectCount = 0;
        SpannableStringBuilder tagBuilder;
        for (OrderUnionDetailModel model : list) {
            selectCount += model.getSelectCount();
        }
        tagBuilder = new SpannableStringBuilder();
        tagBuilder.append(I18nUtils.getString(R.string.yi_xuan_shang_pin_shu_liang_b));
        StringHelp.hignStr(tagBuilder, StringHelp.formatDoubleCount(selectCount), Color.RED);
        tagBuilder.append(cartProductModel.getStockZhUnitMainLanguage());
        selectTotalCountTv.setText(tagBuilder);

        // In "ca_39" the total field is the keyboard's target, so it holds only the number.
        if ("ca_39".equals(actionType)) {
            totalCountTv.setText(StringHelp.formatDoubleCount(selectCount));
        } else {
            tagBuilder = new SpannableStringBuilder();
            tagBuilder.append(I18nUtils.getString(R.string.history_order_goods_num_all));
            StringHelp.hignStr(tagBuilder, StringHelp.formatDoubleCount(selectCount), Color.RED);
            tagBuilder.append(cartProductModel.getStockZhUnitMainLanguage());
            totalCountTv.setText(tagBuilder);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean confirmData() {
        switch (actionType) {
            case "501113":
                return refundDish();
            // Each row's goods number becomes its select count. The list then replaces the
            // product's union list and the product total is recomputed before the checks below. So
            // a refused confirm leaves the new list on the product until onClose restores the
            // saved one.
            case "ca_39":
                for (OrderUnionDetailModel model : list) {
                    model.setGoodsNumber(model.getSelectCount());
                }
                cartProductModel.setUnionDetailList(list);
                cartProductModel.refreshUnionTotalCount();
                if (isOrderProduct()) {
                    // A zero total is refused for order products. A positive total is sent to the
                    // server, and the dialog stays open until the reply.
                    if (cartProductModel.getCount() <= 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_deng_yu_lingi));
                        return false;
                    } else {
                        onConfirmOrderCount();
                        return false;
                    }
                } else if (cartProductModel.getCount() <= 0) {
                    DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.shi_fou_que_ren_shan_chu_shang_pin_j), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            ShopCartManager.getInstance().notifyChange();
                            dismiss();
                        }
                    });
                    return false;
                } else {
                    ShopCartManager.getInstance().notifyChange();
                }
        }

        return true;
    }

    private void onConfirmOrderCount() {
        // The server's message is always shown, but the dialog closes only on success. On failure
        // the user can retry or cancel.
        DataManager.getInstance().orderUpdateCountProduct(orderModel, cartProductModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> data) {
                AppInfoUtils.toast(data.msg);
                if (data.success) {
                    dismiss();
                }
            }
        });
    }

    private boolean refundDish() {
        // Rejects a return with nothing selected. The minus button never takes a row below zero.
        if (selectCount == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_returnfood_not0));
            return false;
        }
        // A return reason is required as well as a non-zero amount.
        if (TextUtils.isEmpty(remarkLayout.getSelectRemark())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_select_tui_reason));
            return false;
        }
        // Subtracts the returned amount from each table. For example, 3 held and 1 selected leaves
        // 2. This needs an order product, since the result is written to getOrderProductModel's
        // union list.
        for (OrderUnionDetailModel model : list) {
            model.setGoodsNumber(model.getGoodsNumber() - model.getSelectCount());
        }
        cartProductModel.getOrderProductModel().setUnionDetailList(list);
        // Reports the summed amount across all tables, not per table. The back-stock and print
        // boxes are passed as they are checked now.
        if (returnProductListener != null) {
            returnProductListener.callBack(selectCount, remarkLayout.getSelectRemark(), backStockCb.isChecked(), printBackRb.isChecked());
        }

        return true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
