/*
 * Keeps one process-wide instance that the main screen gives its activity and root view, and that
 * other screens call for shared view work. The number keyboard is a single popup: callers change
 * the shared KeyboardConfig from getNumKeyConfig and then call showNumKeyBoard, which first closes
 * any open keyboard, so at most one is showing. Screen switches go out as event-bus messages, but
 * taking back a pending order also reaches into the current activity's OrderPayView. The cart
 * remark is held here so that every cart redraw reads the same text, and init clears it together
 * with the keyboard rules.
 */
package com.talvatia.pay.saas.controlview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.dialog.InputOrderParamDialog;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.NumKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.GoCashierHomeMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.OrderPayView;

import java.io.InputStream;
import java.util.List;

/**
 * 主界面的公共视图操作：共用的数字键盘（getNumKeyConfig 设规则后 showNumKeyBoard 弹出）、
 * 回首页/结账页、取餐码和桌台输入、商品区的位置和背景图
 */
public class AppViewManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AppViewManager instance;

    private BaseActivity activity;
    private View rootView;
    /**
     * One config object for every caller: a rule set for one field stays in force for the next
     * showNumKeyBoard until the caller changes it or init resets it.
     */
    private final KeyboardConfig numKeyConfig = new KeyboardConfig();
    private PopupWindow numKeyboardPopup;
    private NumKeyboardView numKeyboardView;
    /**
     * The listener and the confirm flag of the popup now showing; the popup's dismiss listener
     * reads both to decide whether to report a cancel.
     */
    private OnKeyboardListener numKeyboardListener;
    private boolean numKeyboardConfirmed;
    /**
     * Never null, because the setter turns null into an empty string.
     */
    private String cartRemarkText = "";

    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     */
    public static synchronized AppViewManager getInstance() {
        if (instance == null) {
            instance = new AppViewManager();
        }
        return instance;
    }

    private AppViewManager() {
    }

    /**
     * 主界面创建时：键盘规则和购物车备注重新开始
     */
    public void init(Context context) {
        // An open keyboard is closed first so it does not outlive the old screen; its listener
        // gets onKeyboardCancel, because its confirm flag is still false.
        dismissNumKeyboard();
        numKeyConfig.reset();
        cartRemarkText = "";
    }

    /**
     * 主界面及其根视图
     */
    public void setProductParentView(BaseActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    // ---- 数字键盘 ----

    /**
     * 共用数字键盘的规则，改完后调用 showNumKeyBoard
     */
    public KeyboardConfig getNumKeyConfig() {
        return numKeyConfig;
    }

    /**
     * 在 anchor 下方弹出数字键盘，输入写入 textView；确认时关闭并回调 onKeyboardConfirm，
     * 点外部关闭时回调 onKeyboardCancel
     */
    public void showNumKeyBoard(TextView textView, View anchor, final OnKeyboardListener listener) {
        // If a keyboard is already open, closing it reports a cancel to that keyboard's listener
        // before this call's listener replaces it.
        dismissNumKeyboard();
        // The context comes from the anchor when one is given, so textView must not be null when
        // anchor is null.
        Context ctx = anchor != null ? anchor.getContext() : textView.getContext();
        numKeyboardView = new NumKeyboardView(ctx);
        numKeyboardView.setBackgroundResource(R.color.white);
        numKeyboardView.setConfig(numKeyConfig);
        numKeyboardView.initView();
        numKeyboardListener = listener;
        // Cleared on every showing, so a confirm on an earlier keyboard cannot hide the cancel of
        // this one.
        numKeyboardConfirmed = false;
        // The wrapper passes value changes straight through, but on confirm it closes the popup
        // before it forwards the value to the caller.
        numKeyboardView.setListenerTextView(textView, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView view, String value) {
                if (listener != null) {
                    listener.onKeyboardValueChange(view, value);
                }
            }

            @Override
            public void onKeyboardConfirm(String value) {
                // Set before the dismiss, so the dismiss listener sees a confirmed keyboard and
                // does not also report a cancel.
                numKeyboardConfirmed = true;
                dismissNumKeyboard();
                if (listener != null) {
                    listener.onKeyboardConfirm(value);
                }
            }
        });
        // The popup is 320 dp wide, as tall as the keyboard, and not focusable, so the window
        // underneath keeps its input focus.
        numKeyboardPopup = new PopupWindow(numKeyboardView, AppInfoUtils.dipToPx(320), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Outside touches together with a background drawable let a tap outside close the popup,
        // and that close is reported as a cancel.
        numKeyboardPopup.setOutsideTouchable(true);
        numKeyboardPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        numKeyboardPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener and flag are copied and the fields cleared before the callback, so
                // a cancel handler that opens a new keyboard keeps its new state.
                OnKeyboardListener l = numKeyboardListener;
                boolean confirmed = numKeyboardConfirmed;
                numKeyboardPopup = null;
                numKeyboardListener = null;
                if (!confirmed && l != null) {
                    l.onKeyboardCancel();
                }
            }
        });
        // The keyboard drops down under the target only when the target is attached to a window.
        // Otherwise it is centred on the activity, and with no activity it is not shown at all, so
        // no callback fires.
        View target = anchor != null ? anchor : textView;
        if (target.getWindowToken() != null) {
            numKeyboardPopup.showAsDropDown(target);
        } else if (activity != null) {
            numKeyboardPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Does nothing when no popup is open. When one is showing, dismiss runs the dismiss listener,
     * which reports a cancel unless the keyboard was confirmed.
     */
    public void dismissNumKeyboard() {
        if (numKeyboardPopup != null && numKeyboardPopup.isShowing()) {
            numKeyboardPopup.dismiss();
        }
        // Also drops a popup that was built but never shown, which dismiss would not reach.
        numKeyboardPopup = null;
    }

    // ---- 主界面切换 ----

    /**
     * 回到收银首页
     */
    public void goHomeIndex() {
        // The two home messages differ only in their first flag.
        EventBusHelp.post(new GoCashierHomeMessage(false, true));
    }

    /**
     * 回到轻餐收银首页
     */
    public void goHomeLightIndex() {
        EventBusHelp.post(new GoCashierHomeMessage(true, true));
    }

    /**
     * 取回挂单：回到收银首页，把挂单恢复到购物车（OrderPayView.loadOrderCache）
     */
    public void loadPendingOrder(DBOrderModel model) {
        // The home message is posted first, then the pay view is looked up at once in the current
        // activity.
        goHomeIndex();
        // With no activity, or no OrderPayView in its views, the pending order is not put into the
        // cart and only a warning is logged.
        View view = activity == null ? null : activity.findViewById(R.id.orderPayView);
        if (view instanceof OrderPayView) {
            ((OrderPayView) view).loadOrderCache(true, model);
        } else {
            XLog.w("取挂单：收银界面未显示");
        }
    }

    /**
     * 打开结账页
     */
    public void goPayView() {
        EventBusHelp.post(new BaseMessage(MessageType.GO_PAY_VIEW));
    }

    /**
     * 输入取餐码/就餐人数，type 为 InputOrderParamDialog.INPUT_TYPE_*
     */
    public void showInputMealCode(int type, InputOrderParamDialog.OnInputParamsListener listener) {
        new InputOrderParamDialog(type, listener).show();
    }

    /**
     * 轻餐选桌台：列出所有桌台（showChild 时含子桌台），选中后回调 onInputParams(true, 0, "", 桌台)
     */
    public void showSelectTable(boolean showChild, DeskInfoModel selectDesk, final InputOrderParamDialog.OnInputParamsListener listener) {
        // Without a current activity the method returns and the listener is never called.
        BaseActivity current = ActivityManager.getInstance().getCurrentActivity();
        if (current == null) {
            return;
        }
        List<DeskInfoModel> list = SqliteProductManager.getInstance().findDeskInfoList(showChild, 0, null, null, 0);
        SelectDeskChildListDialog dialog = new SelectDeskChildListDialog(current);
        dialog.setOnSelectDeskListener(new SelectDeskChildListDialog.OnSelectDeskListener() {
            @Override
            public void onSelectDesk(DeskInfoModel deskInfoModel) {
                if (listener != null) {
                    listener.onInputParams(true, 0, "", deskInfoModel);
                }
            }
        });
        dialog.show();
        dialog.setList(list);
    }

    // ---- 购物车备注 ----

    /**
     * 当前购物车的整单备注
     */
    public String getCartRemarkText() {
        return cartRemarkText;
    }

    public void setCartRemarkText(String cartRemarkText) {
        // Null becomes an empty string, so readers can pass the text to setText and
        // TextUtils.isEmpty without a check.
        this.cartRemarkText = cartRemarkText == null ? "" : cartRemarkText;
    }

    // ---- 商品区 ----

    /**
     * 商品区左边距：左侧购物车的宽度（withMenu 时加上左侧菜单的宽度），弹框据此对齐商品区
     */
    public int getProductPaddingLeft(boolean withMenu) {
        // Percentage of the screen width, multiplied before dividing so integer division loses as
        // little as possible: a width of 1920 px at 30 gives 1920 * 30 / 100 = 576 px.
        int padding = AppInfoUtils.widthPs * SSAppConfig.getProductConfig().getLeftWidth() / 100;
        // The menu width is read from the laid-out view, so before layout it adds 0.
        if (withMenu && rootView != null) {
            View leftMenu = rootView.findViewById(R.id.leftMenuView);
            if (leftMenu != null) {
                padding += leftMenu.getWidth();
            }
        }
        return padding;
    }

    /**
     * 商品区下边距：主界面底部没有被商品区占用的高度
     */
    public int getProductPaddingBottom() {
        // Always 0, so callers add no bottom offset.
        return 0;
    }

    /**
     * 商品分组横向排列时分组栏为固定高度，竖向排列时不变
     *
     * @param level 分组级别（0 一级）
     */
    public void updateProductTypeHeight(int level, ViewGroup.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }
        // Only the setting value "1" counts as horizontal; any other value leaves the height as it
        // is.
        boolean horizontal = "1".equals(AppSettingConfig.getString(SettingKey.L3_SPFZPLFS));
        if (horizontal) {
            // First-level groups get a bar 56 dp high, deeper levels 48 dp.
            layoutParams.height = AppInfoUtils.dipToPx(level == 0 ? 56 : 48);
        }
    }

    /**
     * 用背景图设置（assets 内路径）作为 view 的背景；未设置或读取失败时用 defResId（为 null 时不变）
     */
    public void updatePageBackage(View view, String imgKey, Integer defResId) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(imgKey)) {
            // The image path is opened from assets, and try-with-resources closes the stream on
            // both success and failure.
            try (InputStream in = view.getContext().getAssets().open(imgKey)) {
                view.setBackground(new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in)));
                return;
            } catch (Exception e) {
                // A failed read is logged and falls through to the default resource below, because
                // the return is reached only after a successful set.
                XLog.e("背景图读取失败：" + imgKey, e);
            }
        }
        // With no default resource the view keeps its current background.
        if (defResId != null) {
            view.setBackgroundResource(defResId);
        }
    }
}
