/*
 * Shows held (pending) orders as a selectable list, displays the products of the chosen one, and
 * lets the user print them, void one or many orders, or hand an order back through a callback. The
 * constructor supplies the order list. onCreate binds views and adapters. The show listener then
 * wires events, restores the stored sort direction and selects the first order. selectOrder is the
 * hub: it loads the order's products, resets their check flags and refreshes the header texts.
 * Voiding runs a permission check, a payment-info check and a confirmation, then clears cache
 * entries and reloads the list from SQLite. The dialog closes once no orders remain.
 */
package com.talvatia.pay.saas.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.PendingOrderProductAdpater;
import com.talvatia.pay.saas.adapter.PendingOrderTitleAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PendingOrderDialog extends BaseDialog {
    private Callback callback;
    /**
     * Holds the orders in display order. This same list object is shared with orderTitleAdapter,
     * reversed in place whenever the sort direction requires it, and replaced by a fresh SQLite
     * query after a void.
     */
    private List<DBOrderModel> dbOrderModelList;
    private Context mContext;
    private PendingOrderProductAdpater orderProductAdpater;
    private PendingOrderTitleAdapter orderTitleAdapter;
    private ListView cartProductListView;// 商品列表
    private TextView cashierNameTv, totalAmtTv, printBackTv, multRemoveOrderBtn, orderMemoTv;
    private View sortView, sortIv;
    private CheckBox removeBox;
    private CheckBox productCheckBox;
    private TextView printCustomOrderTv;// 按钮功能,打印客单
    private TextView totalCountTv;
    private ListView titleListView;
    private View removeOrderBtn, getOrderBtn, printLabelBtn;
    //是否展示批量删除的checkBox
    private boolean isMultRemove = false;
    /**
     * The order whose products are shown. It is null after a void until selectOrder runs again,
     * and several handlers bail out on null.
     */
    private DBOrderModel currentModel;
    /**
     * The per-product checked flags on these models are the selection that the print actions read.
     */
    private List<CartProductModel> cartProductModels;//当前挂单的商品信息
    private final String SORT_TAG = "pending_sort_tag";
    /**
     * Persisted under SORT_TAG. False means the list is shown reversed from the order it was
     * supplied or loaded in, with the sort arrow rotated to 180 degrees.
     */
    private boolean isDown = false;
    /**
     * Created in initSortState, which runs in onShow before any click can be dispatched, so the
     * sortView handler can use it without a null check.
     */
    private ObjectAnimator rotateAnimation;

    /**
     * Leaves dbOrderModelList null, so the first selectOrder in onShow dismisses the dialog unless
     * a list is supplied another way.
     */
    public PendingOrderDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    /**
     * The usual entry point: full-screen style plus the orders to show.
     */
    public PendingOrderDialog(Context mContext, List<DBOrderModel> dbOrderModelList) {
        this(mContext, R.style.fullDialog);
        this.dbOrderModelList = dbOrderModelList;
    }

    /**
     * The callback receives (true, success text, currentModel) when the user takes an order. If it
     * was never set, taking an order only closes the dialog.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pending);
        //初始化视图
        titleListView = this.findViewById(R.id.titleListView);
        cartProductListView = this.findViewById(R.id.cartProductListView);
        orderProductAdpater = new PendingOrderProductAdpater(mContext);
        cartProductListView.setAdapter(orderProductAdpater);
        orderTitleAdapter = new PendingOrderTitleAdapter(mContext);
        // The adapter gets the same list reference, so later in-place reversals appear after
        // notifyDataSetChanged without another setList.
        orderTitleAdapter.setList(dbOrderModelList);
        titleListView.setAdapter(orderTitleAdapter);
        cashierNameTv = this.findViewById(R.id.cashierNameTv);
        totalAmtTv = this.findViewById(R.id.totalAmtTv);
        printBackTv = this.findViewById(R.id.printBackTv);
        multRemoveOrderBtn = this.findViewById(R.id.multRemoveOrderBtn);
        orderMemoTv = this.findViewById(R.id.orderMemoTv);
        sortView = this.findViewById(R.id.sortView);
        removeBox = this.findViewById(R.id.removeBox);
        sortIv = this.findViewById(R.id.sortIv);
        productCheckBox = this.findViewById(R.id.productCheckBox);
        sortIv.setVisibility(View.VISIBLE);
        printCustomOrderTv = this.findViewById(R.id.printCustomOrderTv);
        totalCountTv = this.findViewById(R.id.totalCountTv);
        titleListView.setOnItemClickListener(onItemClickListener);
        removeOrderBtn = this.findViewById(R.id.removeOrderBtn);
        getOrderBtn = this.findViewById(R.id.getOrderBtn);
        printLabelBtn = this.findViewById(R.id.printLabelBtn);
        if (SettingConst.isRetailApp) {//零售的隐藏了按钮
            printBackTv.setVisibility(View.GONE);
            printCustomOrderTv.setVisibility(View.GONE);
        }
        // Event wiring and first selection wait until the dialog is shown. initSortState must run
        // before selectOrder(0, true) so that index 0 is the first row in display order.
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initEvent();
                initSortState();
                selectOrder(0, true);
            }
        });
    }

    /**
     * Reads the stored direction, defaulting to false. When it is false, the list is reversed and
     * the arrow animates from 0 to 180 degrees. Example: supplied [A, B, C] with no stored value
     * is shown as [C, B, A] with A last.
     */
    private void initSortState() {
        isDown = SharedPreferencesUtil.get(SORT_TAG, false);
        rotateAnimation = ObjectAnimator.ofFloat(sortIv, "rotation", 0f, 180f);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        if (!isDown) {
            Collections.reverse(dbOrderModelList);
            rotateAnimation.start();
        }
    }

    /**
     * Every button shares onClickListener, which dispatches by view id. Both header checkboxes get
     * their change listeners here; setCheckedState and setSelect later detach and re-attach them.
     */
    private void initEvent() {
        removeOrderBtn.setOnClickListener(onClickListener);
        getOrderBtn.setOnClickListener(onClickListener);
        printLabelBtn.setOnClickListener(onClickListener);
        printBackTv.setOnClickListener(onClickListener);
        printCustomOrderTv.setOnClickListener(onClickListener);
        sortView.setOnClickListener(onClickListener);
        multRemoveOrderBtn.setOnClickListener(onClickListener);
        removeBox.setClickable(true);
        removeBox.setOnCheckedChangeListener(removeCheckedChangeListener);
        productCheckBox.setClickable(true);
        productCheckBox.setOnCheckedChangeListener(productCheckedChangeListener);
        cartProductListView.setOnItemClickListener(onProductClickListener);
    }

    /**
     * A null list or an out-of-range position closes the dialog; for example, position 0 on an
     * empty list dismisses it. In batch mode a tap (select true) also toggles that order's batch
     * checkbox. The sort handler passes false so reordering does not toggle anything.
     */
    private void selectOrder(int position, boolean select) {
        if ((dbOrderModelList == null) || (position >= dbOrderModelList.size())) {
            this.dismiss();
            return;
        }
        DBOrderModel dbOrderModel = dbOrderModelList.get(position);
        if (isMultRemove && select) {
            setSelect(position);
        }
        currentModel = dbOrderModel;
        cartProductModels = CartHelps.getPeedingOrder(dbOrderModel, false);
        // A null product list becomes empty so that the later loops and adapter calls have
        // something to iterate.
        if (cartProductModels == null) {
            cartProductModels = new ArrayList<>(0);
        }
        // Must run before setDatas so the adapter renders the freshly computed check flags.
        setCheckedState();
        orderProductAdpater.setDatas(cartProductModels);
        orderTitleAdapter.setSelectIndex(position);
        cashierNameTv.setText(I18nUtils.getString(R.string.dialogs_cashier) + dbOrderModel.getCashier());
        totalAmtTv.setText(I18nUtils.getString(R.string.zong_e_b_1) + StringHelp.formatSymbolMoneyFen(dbOrderModel.getTotalAmt()));
        totalCountTv.setText(I18nUtils.getString(R.string.dialogs_total_count) + StringHelp.formatDoubleCount(dbOrderModel.getTotalCount()));
        // The memo row is hidden entirely when the order has no memo, rather than showing an empty
        // label.
        if (TextUtils.isEmpty(dbOrderModel.getCashierMemo())) {
            orderMemoTv.setVisibility(View.GONE);
        } else {
            orderMemoTv.setVisibility(View.VISIBLE);
            orderMemoTv.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + dbOrderModel.getCashierMemo());
        }
    }

    /**
     * 设置商品的选中状态CheckBox
     */
    private void setCheckedState() {
        // By default only products not yet printed are checked. The header box is checked only
        // when every product is. Example: three products with one printed gives two checked and
        // the header unchecked. An empty list gives 0 == 0, so the header is checked.
        int checkCount = 0;
        for (CartProductModel productModel : cartProductModels) {
            productModel.checked = !productModel.getProductModel().isPrintDone();//默认选中未打印的商品
            if (productModel.checked) checkCount++;
        }
        // 清除之前的监听器（避免重复触发）
        productCheckBox.setOnCheckedChangeListener(null);
        productCheckBox.setChecked(checkCount == cartProductModels.size());
        // 重新设置监听器
        productCheckBox.setOnCheckedChangeListener(productCheckedChangeListener);
    }

    /**
     * Select-all for batch voiding: every order takes the header's state. Programmatic changes
     * from setSelect do not reach here because the listener is detached around them.
     */
    CompoundButton.OnCheckedChangeListener removeCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {// 主动选择监听器

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
            for (DBOrderModel orderModel : dbOrderModelList) {
                orderModel.setChecked(checked);
            }
            orderTitleAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Select-all for products. It is ignored when no order is selected or the order has no
     * products, and afterwards the adapter is refreshed to redraw every row.
     */
    CompoundButton.OnCheckedChangeListener productCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (cartProductModels == null || cartProductModels.isEmpty() || currentModel == null) {
                return;
            }
            for (CartProductModel productModel : cartProductModels) {
                productModel.checked = isChecked;
            }
            orderProductAdpater.notifyDataSetChanged();
        }
    };

    /**
     * 设置批量删除上的选择情况
     *
     * @param selectPosition
     */
    private void setSelect(int selectPosition) {
        // Toggles the tapped order, counts the checked ones and syncs the header box. Example:
        // with three orders, two already checked, tapping the third makes three checked, so the
        // header becomes checked. Tapping it again gives two, and the header clears.
        int checkCount = 0;
        for (int i = 0; i < dbOrderModelList.size(); i++) {
            DBOrderModel orderModel = dbOrderModelList.get(i);
            if (selectPosition == i) {
                orderModel.setChecked(!orderModel.isChecked());
            }
            if (orderModel.isChecked()) checkCount++;
        }
        // 清除之前的监听器（避免重复触发）
        removeBox.setOnCheckedChangeListener(null);
        removeBox.setChecked(checkCount == dbOrderModelList.size());
        // 重新设置监听器
        removeBox.setOnCheckedChangeListener(removeCheckedChangeListener);

    }

    /**
     * Same toggle-and-count as setSelect but for products. The caller refreshes the adapter
     * afterwards.
     */
    private void setProductSelect(int selectedPosition) {
        int checkCount = 0;
        for (int i = 0; i < cartProductModels.size(); i++) {
            CartProductModel productModel = cartProductModels.get(i);
            if (selectedPosition == i) {
                productModel.checked = !productModel.checked;
            }
            if (productModel.checked) checkCount++;
        }
        productCheckBox.setOnCheckedChangeListener(null);
        productCheckBox.setChecked(checkCount == cartProductModels.size());
        productCheckBox.setOnCheckedChangeListener(productCheckedChangeListener);
    }

    /**
     * 获取选中的商品
     *
     * @param isNetLabel 是否为获取网络标签商品
     * @return
     */
    private List<CartProductModel> getCheckProducts(boolean isNetLabel) {
        // Returns the checked products in list order. When isNetLabel is false, it also sets each
        // chosen product's dish print state to "0" on the shared model before the caller prints.
        // The label path passes true and leaves that state untouched.
        List<CartProductModel> checkedModels = new ArrayList<>();
        if (cartProductModels == null || cartProductModels.isEmpty()) return checkedModels;
        for (CartProductModel productModel : cartProductModels) {
            if (productModel.checked) {
                if (!isNetLabel) productModel.getProductModel().setDishPrintState("0");
                checkedModels.add(productModel);
            }
        }
        return checkedModels;
    }

    /**
     * 设置批量删除和全选的布局
     */
    private void setMultRemove() {
        // In batch mode the take and print buttons become INVISIBLE, which keeps their layout
        // space. The header box appears and the button text switches to its cancel form; leaving
        // batch mode reverses all of this.
        removeBox.setVisibility(isMultRemove ? View.VISIBLE : View.GONE);
        multRemoveOrderBtn.setText(I18nUtils.getString(isMultRemove ? R.string.qu_xiao_zuo_fei : R.string.pi_liang_zuo_fei));
        getOrderBtn.setVisibility(isMultRemove ? View.INVISIBLE : View.VISIBLE);
        // The three print buttons copy getOrderBtn's visibility, so they always hide and show
        // together with it.
        printLabelBtn.setVisibility(getOrderBtn.getVisibility());
        printBackTv.setVisibility(getOrderBtn.getVisibility());
        printCustomOrderTv.setVisibility(getOrderBtn.getVisibility());
        orderTitleAdapter.setMultRemove(isMultRemove);
    }


    /**
     * Tapping an order row selects it and, in batch mode, also toggles its checkbox.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectOrder(position, true);
        }
    };

    /**
     * The bounds guard covers taps that arrive while no order is selected or after the product
     * list was cleared by a void.
     */
    AdapterView.OnItemClickListener onProductClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (currentModel == null || cartProductModels == null || position >= cartProductModels.size()) {
                return;
            }
            setProductSelect(position);
            orderProductAdpater.notifyDataSetChanged();
        }
    };

    /**
     * One handler for all buttons. Rapid repeat taps are dropped before dispatch, so a double tap
     * cannot print or void twice.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.multRemoveOrderBtn:
                    // Entering or leaving batch mode requires the same permission code as voiding
                    // a single order.
                    if (!AppPermissionHelps.actionCheckPermission("501157")) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_quan_xian));
                        break;
                    }
                    isMultRemove = !isMultRemove;
                    setMultRemove();
                    break;
                case R.id.printBackTv:
                    // Only checked products are printed. The temporary order may still come out
                    // empty, which gets its own message.
                    List<CartProductModel> checkedModels = getCheckProducts(false);
                    if (checkedModels.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_gou_xuan_yao_da_yin_de_shang_pin));
                        return;
                    }
                    OrderModel printOrderModel = CartHelps.createTempOrder(false, currentModel, checkedModels);
                    if (printOrderModel.getDetailList().isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_da_yin_de_shang_pin_xin_xi_i));
                        return;
                    }
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_hou_chu_da_yin));
                    PrintManager.getInstance().printLightOrder(printOrderModel, true, false);
                    // After printing, the print state is updated first and then copied into
                    // currentModel, so the order saved on the next line carries the new state;
                    // redrawing the rows shows it.
                    CartHelps.updatePrintState(checkedModels);
                    CartHelps.updateDBModel(currentModel, cartProductModels);
                    SqliteProductManager.getInstance().saveOrUpdatePendingOrder(currentModel);
                    orderProductAdpater.notifyDataSetChanged();
                    break;
                case R.id.printCustomOrderTv:
                    // The customer receipt uses every product of the order, not just the checked
                    // ones, and resets the print state on the temporary order's details before
                    // printing.
                    OrderModel customOrderModel = CartHelps.createTempOrder(true, currentModel, cartProductModels);
                    if (customOrderModel.getDetailList().isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_da_yin_de_shang_pin_xin_xi_i));
                        return;
                    }
                    for (OrderProductModel productModel : customOrderModel.getDetailList()) {
                        productModel.setDishPrintState("0");
                    }
                    PrintManager.getInstance().printLightOrder(customOrderModel, false,true);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_ke_dan_da_yin));
                    break;
                case R.id.printLabelBtn:
                    // Label printing reads the checked products without changing their print
                    // state. It sends a local label job and then a network label built from a
                    // temporary order.
                    if (currentModel == null) return;
                    List<CartProductModel> tempProductModels = getCheckProducts(true);
                    if (tempProductModels.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_gou_xuan_yao_da_yin_de_shang_pin));
                        return;
                    }
                    PrintManager.getInstance().printLabel(currentModel, tempProductModels);
                    OrderModel netLabelOrder = CartHelps.createTempOrder(false, currentModel, tempProductModels);
                    PrintManager.getInstance().printNetLabel(netLabelOrder);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_biao_qian_da_yin));
                    break;
                case R.id.removeOrderBtn:
                    if (!AppPermissionHelps.actionCheckPermission("501157")) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_quan_xian));
                        return;
                    }
                    // Single-order mode needs a selected order; batch mode works from the checked
                    // flags instead.
                    if (currentModel == null && !isMultRemove) return;
                    int checkCount = 0;
                    if (isMultRemove) {
                        // In batch mode every checked order is checked for payment info before
                        // counting, so one blocked order stops the whole batch with its reason.
                        String checkResult = checkOrdersCannotDelete();
                        if (!TextUtils.isEmpty(checkResult)) {
                            AppInfoUtils.toast(checkResult);
                            break;
                        }
                        for (DBOrderModel orderModel : dbOrderModelList) {
                            if (orderModel.isChecked()) checkCount++;
                        }
                        if (checkCount == 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhi_shao_xuan_ze_yi_dan));
                            return;
                        }
                    } else {
                        String checkResult = checkOrderCannotDelete(currentModel);
                        if (!TextUtils.isEmpty(checkResult)) {
                            AppInfoUtils.toast(checkResult);
                            break;
                        }
                    }
                    // The confirmation text contains the checked count in batch mode, or a
                    // single-order word otherwise. Voiding starts only after the user confirms.
                    DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                            I18nUtils.getString(R.string.shi_fou_zuo_fei) + (isMultRemove ? checkCount : I18nUtils.getString(R.string.gai)) + I18nUtils.getString(R.string.dan_shang_pin_j),//是否做废{checkCount/该}单商品吗
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onDeletePeeding();
                                }
                            });
                    break;
                case R.id.getOrderBtn:
                    getOrderAddCart();
                    break;
                case R.id.sortView:
                    // Flips the direction. reverse() brings the arrow back to 0 and start() turns
                    // it to 180, and any half-finished rotation is cancelled first. The new
                    // direction is persisted, the shared list reversed in place and index 0
                    // reselected without toggling batch checks.
                    if (dbOrderModelList == null || dbOrderModelList.isEmpty()) return;
                    isDown = !isDown;
                    if (rotateAnimation.isRunning()) {
                        rotateAnimation.cancel();
                    }
                    // 根据状态旋转或反转
                    if (isDown) {
                        rotateAnimation.reverse();
                    } else {
                        rotateAnimation.start();
                    }
                    SharedPreferencesUtil.put(SORT_TAG, isDown);
                    Collections.reverse(dbOrderModelList);
                    orderTitleAdapter.notifyDataSetChanged();
                    selectOrder(0, false);
                    break;
            }
        }
    };

    /**
     * 删除挂单
     */
    private void onDeletePeeding() {
        // Batch voids run on a worker thread. A single void clears that order's cache
        // synchronously and refreshes straight away.
        if (isMultRemove) {
            multRemoveOrder();
        } else {
            if (currentModel == null) return;
            XLog.d("【手动删除挂单】currentModel=" + currentModel);
            TableCacheManager.getInstance().clearLightCache(currentModel);
            onDeletePeedingDone();
        }
    }

    /**
     * 批量做废挂单
     */
    private void multRemoveOrder() {
        // A progress dialog covers the loop over checked orders. Because view updates must run on
        // the UI thread, they are posted through the current activity. With no current activity,
        // the dialog simply closes.
        ActivityManager.getInstance().showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (DBOrderModel orderModel : dbOrderModelList) {
                    if (orderModel.isChecked()) {
                        XLog.d("【批量删除挂单】dbOrderModel=" + orderModel);
                        TableCacheManager.getInstance().clearLightCache(orderModel);
                    }
                }
                ActivityManager.getInstance().dismissDialog();
                BaseActivity baseActivity = ActivityManager.getInstance().getCurrentActivity();
                if (baseActivity == null) {
                    dismiss();
                    return;
                }
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Batch mode is cleared before onDeletePeedingDone, so its selectOrder(0,
                        // true) does not toggle the new first order's checkbox.
                        isMultRemove = false;
                        setMultRemove();
                        onDeletePeedingDone();
                    }
                });
            }
        }).start();
    }

    /**
     * Clears the selection and reloads the orders from SQLite, since cleared orders are no longer
     * in the old list. An empty result notifies the cart manager and cancels the dialog. Otherwise
     * the reversal is reapplied when the direction is false, because the reloaded list comes back
     * in storage order, and the first order is selected.
     */
    private void onDeletePeedingDone() {
        AppInfoUtils.toast(I18nUtils.getString(R.string.zuo_fei_cheng_gong));//做废成功
        currentModel = null;
        cartProductModels = null;
        dbOrderModelList = SqliteProductManager.getInstance().getPendingOrderList();
        orderTitleAdapter.setList(dbOrderModelList);
        if (dbOrderModelList.isEmpty()) {
            ShopCartManager.getInstance().notifyChange();
            this.cancel();
            return;
        } else {
            if (!isDown) Collections.reverse(dbOrderModelList);
            selectOrder(0, true);
        }
    }

    /**
     * Hands currentModel to the callback and closes the dialog.
     */
    private void getOrderAddCart() {
        if (callback != null) {
            callback.onCallback(true, I18nUtils.getString(R.string.success), currentModel);
        }
        this.dismiss();
    }

    /**
     * Returns the first blocking reason among checked orders, or null when all of them may be
     * voided. A null or empty list also returns null.
     */
    private String checkOrdersCannotDelete() {
        if (dbOrderModelList == null || dbOrderModelList.isEmpty()) return null;
        for (DBOrderModel orderModel : dbOrderModelList) {
            if (!orderModel.isChecked()) continue;
            String cannotReason = checkOrderCannotDelete(orderModel);
            if (!TextUtils.isEmpty(cannotReason)) {
                return cannotReason;
            }
        }
        return null;
    }

    /**
     * Two rules in priority order. A table cache entry for this order id with external pay info
     * blocks the void. Otherwise, when the order number is positive and the stored order has at
     * least one pay record, it is blocked too. An order number of 0 or less skips the second
     * check. A null order or null result means the void is allowed.
     */
    private String checkOrderCannotDelete(DBOrderModel orderModel) {
        if (orderModel == null) return null;
        // 检查是否包含团购信息，包含则不能删除
        TableCacheModel cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null,
                orderModel.getId(), null);
        if (cacheModel != null && cacheModel.hasExtPayInfo()) {
            String order = getOrderNoByModel(orderModel);
            XLog.d("【挂单删除检查】挂单包含团购券，不能删除 dbOrderModel=" + orderModel.getSimpleString());
            return I18nUtils.getString(R.string.ding_dan) + order + I18nUtils.getString(R.string.bao_han_zhi_fu_xin_xi_dwu_fa_zuo_fei);//订单{order}包含支付信息无法做废
        } else if (orderModel.getOrderNo() > 0) {
            // 检查是否已付款，付款了不能删除
            OrderModel order = SqliteProductManager.getInstance().findOrder("" + orderModel.getOrderNo());
            if (order != null && order.getPayRecordList() != null && !order.getPayRecordList().isEmpty()) {
                String orderNo = getOrderNoByModel(orderModel);
                XLog.d("【挂单删除检查】包含支付信息，不能删除 dbOrderModel=" + orderModel.getSimpleString());
                return I18nUtils.getString(R.string.ding_dan) + orderNo + I18nUtils.getString(R.string.bao_han_zhi_fu_xin_xi_dwu_fa_zuo_fei);//订单{orderNo}包含支付信息无法做废
            }
        }
        return null;
    }

    /**
     * Builds the order label used in messages. Example: order number 1024 gives "1024". Number 0
     * with meal code A12 gives "#A12". Neither gives an empty string.
     */
    private String getOrderNoByModel(DBOrderModel dbOrderModel) {
        StringBuilder append = new StringBuilder();
        if (dbOrderModel.getOrderNo() > 0) {
            append.append(dbOrderModel.getOrderNo());
        } else if (!TextUtils.isEmpty(dbOrderModel.getMealCode())) {
            append.append("#").append(dbOrderModel.getMealCode());
        }
        return append.toString();
    }
}
