/*
 * Builds the main screen's side menu and turns each click into either a mode change or a new
 * screen. The mode items (cashier, order list, pending orders, member, shift) post a
 * LeftMenuMessage. While attached, the view listens for that same message and highlights the item
 * of its type, so the highlight follows whoever posted it. Product, stock, more and the
 * business-mode link open screens or dialogs directly. The host activity must call initView to
 * apply the cashier's permissions and to give onClick an activity to start screens from.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.FunMenuDialog;
import com.talvatia.pay.saas.activity.ProductManagerActivity;
import com.talvatia.pay.saas.activity.StockActivity;
import com.talvatia.pay.saas.databinding.ViewLeftMenuLayoutBinding;
import com.talvatia.pay.saas.dialog.BusiModelDialog;
import com.talvatia.pay.saas.message.LeftMenuMessage;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面左侧菜单：收银、流水、挂单、会员、交接班切换主界面模式（发 LeftMenuMessage，主界面按它切换，
 * 菜单自己也按它高亮当前项）；商品管理、入库、更多（功能菜单）打开对应界面；底部显示时间和版本
 */
public class LeftMenuView extends ConstraintLayout implements View.OnClickListener {

    /**
     * 主界面模式
     */
    public enum LeftMenuType {
        /**
         * Each mode carries the function whose permission key onClick checks before switching to
         * it.
         */
        CASHIER(EnumFunctionModel.CASHIER),
        ORDER_LIST(EnumFunctionModel.ORDER_LIST),
        ORDER_CELL(EnumFunctionModel.ORDER_CELL),
        MEMBER(EnumFunctionModel.MEMBER),
        SHIFT(EnumFunctionModel.SHIFT_CHANGE);

        private final EnumFunctionModel function;

        LeftMenuType(EnumFunctionModel function) {
            this.function = function;
        }

        public EnumFunctionModel getFunction() {
            return function;
        }
    }

    private final ViewLeftMenuLayoutBinding binding;
    /**
     * Current mode: CASHIER at start and after initView, otherwise the type from the last message
     * received.
     */
    private LeftMenuType selectType = LeftMenuType.CASHIER;
    /**
     * Null until initView runs; onClick then falls back to the view's own context.
     */
    private BaseActivity activity;

    public LeftMenuView(Context context) {
        this(context, null);
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewLeftMenuLayoutBinding.inflate(LayoutInflater.from(context), this);
        bindItem(binding.cashierRb, EnumFunctionModel.CASHIER);
        bindItem(binding.orderListRb, EnumFunctionModel.ORDER_LIST);
        bindItem(binding.orderCellRb, EnumFunctionModel.ORDER_CELL);
        bindItem(binding.memberRb, EnumFunctionModel.MEMBER);
        bindItem(binding.shiftRb, EnumFunctionModel.SHIFT_CHANGE);
        bindItem(binding.productManagerRb, EnumFunctionModel.PRODUCT_MANAGER);
        bindItem(binding.productStockRb, EnumFunctionModel.IN_STOCK);
        binding.moreRb.setText(I18nUtils.getString(R.string.geng_duo));
        binding.moreRb.setOnClickListener(this);
        binding.changeBusiTv.setText(I18nUtils.getString(R.string.qie_huan_jing_ying_mo_shi));
        binding.changeBusiTv.setOnClickListener(this);
        // Count badges and the elderly-care entry stay hidden in this menu.
        binding.errorCountTv.setVisibility(GONE);
        binding.cellCountTv.setVisibility(GONE);
        binding.elderlyCareFoodTv.setVisibility(GONE);
        // In the layout editor the version is left empty instead of being read from AppInfoUtils.
        binding.versionTv.setText(isInEditMode() ? "" : "V" + AppInfoUtils.VERSION_NAME);
        updateSelect();
    }

    /**
     * 主界面创建后调用：按登录收银员的权限显示菜单项，显示版本号
     */
    public void initView(BaseActivity activity) {
        this.activity = activity;
        TextView[] items = {binding.orderListRb, binding.memberRb, binding.shiftRb, binding.productManagerRb, binding.productStockRb};
        EnumFunctionModel[] functions = {EnumFunctionModel.ORDER_LIST, EnumFunctionModel.MEMBER, EnumFunctionModel.SHIFT_CHANGE,
                EnumFunctionModel.PRODUCT_MANAGER, EnumFunctionModel.IN_STOCK};
        // Only these five items are filtered, so cashier and pending orders always show; an empty
        // permission key makes an item visible to everyone.
        for (int i = 0; i < items.length; i++) {
            String permission = functions[i].getPermissionKey();
            items[i].setVisibility(TextUtils.isEmpty(permission) || AppPermissionHelps.checkPermission(permission) ? VISIBLE : GONE);
        }
        binding.versionTv.setText("V" + AppInfoUtils.VERSION_NAME);
        // Each call to initView resets the highlight to cashier.
        selectType = LeftMenuType.CASHIER;
        updateSelect();
    }

    private void bindItem(TextView item, EnumFunctionModel function) {
        item.setText(I18nUtils.getString(function.getFunctionName()));
        item.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so a detached menu receives no mode messages;
        // onDetachedFromWindow undoes this before calling super.
        EventBusHelp.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusHelp.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 主界面模式变化（本菜单或功能菜单发出）时高亮对应项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LeftMenuMessage message) {
        // A message without a mode leaves the highlight unchanged.
        if (message.getLeftMenuType() != null) {
            selectType = message.getLeftMenuType();
            updateSelect();
        }
    }

    private TextView itemOf(LeftMenuType type) {
        switch (type) {
            case ORDER_LIST:
                return binding.orderListRb;
            case ORDER_CELL:
                return binding.orderCellRb;
            case MEMBER:
                return binding.memberRb;
            case SHIFT:
                return binding.shiftRb;
            // CASHIER reaches this default branch.
            default:
                return binding.cashierRb;
        }
    }

    private void updateSelect() {
        // Exactly one of the five mode items ends up selected.
        for (LeftMenuType type : LeftMenuType.values()) {
            itemOf(type).setSelected(type == selectType);
        }
    }

    @Override
    public void onClick(View v) {
        // A click that comes too soon after another is dropped before any sound or action.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        ClickSoundHelp.sound();
        Context context = activity != null ? activity : getContext();
        // Mode items are checked first. A refused permission ends the click, and a granted one
        // only posts the message; the highlight changes when that message comes back through
        // onEventMainThread.
        for (LeftMenuType type : LeftMenuType.values()) {
            if (v == itemOf(type)) {
                String permission = type.getFunction().getPermissionKey();
                if (!TextUtils.isEmpty(permission) && !AppPermissionHelps.actionCheckPermission(permission, null, true)) {
                    return;
                }
                EventBusHelp.post(new LeftMenuMessage(type));
                return;
            }
        }
        if (v == binding.moreRb) {
            context.startActivity(new Intent(context, FunMenuDialog.class));
        } else if (v == binding.productManagerRb) {
            // The permission is checked again at click time, even though initView already hides
            // the item without it.
            if (AppPermissionHelps.actionCheckPermission(EnumFunctionModel.PRODUCT_MANAGER.getPermissionKey(), null, true)) {
                context.startActivity(new Intent(context, ProductManagerActivity.class));
            }
        } else if (v == binding.productStockRb) {
            if (AppPermissionHelps.actionCheckPermission(EnumFunctionModel.IN_STOCK.getPermissionKey(), null, true)) {
                context.startActivity(new Intent(context, StockActivity.class));
            }
        } else if (v == binding.changeBusiTv && context instanceof Activity) {
            new BusiModelDialog(context).show();
        }
    }
}
