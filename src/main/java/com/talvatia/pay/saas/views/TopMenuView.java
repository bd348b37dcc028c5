/*
 * Builds the top bar from its binding: it hides a fixed set of views, routes every button to
 * onClick, and fills in shop and offline state. Each change to the search field is reported to the
 * search listener and also shows or hides the clear button. Input comes either from the system
 * keyboard or from a bound FyKeyboardView, switched by setSystemKeyboard and setKeyboardView.
 * Buttons other than search and clear open screens or dialogs through the activity given to
 * setActivity. The offline label follows event-bus messages received while the view is attached.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.AppSettingActivity;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.PrintSettingActivity;
import com.talvatia.pay.saas.databinding.ViewTopMenuLayoutBinding;
import com.talvatia.pay.saas.dialog.CallMealDialog;
import com.talvatia.pay.saas.dialog.DeviceConnectDialog;
import com.talvatia.pay.saas.dialog.FindDeskByGoodsDialog;
import com.talvatia.pay.saas.dialog.OrderDepositListDialog;
import com.talvatia.pay.saas.dialog.ProductVaildDateListDialog;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 顶部栏：门店名称（或返回标题）、通知栏、搜索框、设置/打印/设备状态按钮。
 * 搜索框用系统键盘或绑定的 FyKeyboardView 输入，内容变化回调 OnSearchListener。
 */
public class TopMenuView extends FrameLayout implements View.OnClickListener {
    private final ViewTopMenuLayoutBinding binding;
    /**
     * Every button that opens a screen or dialog needs this; until setActivity is called, those
     * clicks do nothing.
     */
    private BaseActivity activity;
    /**
     * Stays null until setKeyboardView; the methods that use it afterwards check for null first.
     */
    private FyKeyboardView keyboardView;
    /**
     * Starts true; setKeyboardView turns it false, and onClick opens keyboardView on a tap only
     * while it is false.
     */
    private boolean useSystemKeyboard = true;
    private OnSearchListener onSearchListener;

    public TopMenuView(Context context) {
        this(context, null);
    }

    public TopMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewTopMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // These views start hidden; of them, only backTv and notifyLayout are shown again, by
        // setBackTitle and setNotifyMsg.
        View[] unused = {binding.accountBtn, binding.callBtn, binding.checkInTopLayout,
                binding.closeBtn, binding.notifyLayout, binding.productSellBtn,
                binding.refreshBtn, binding.remoteBtn, binding.retailHotProductBtn,
                binding.retailNoBarcodeProductBtn, binding.scanOrderPayBtn,
                binding.verityCouponBtn, binding.topRetailMemberCartView, binding.topSearchTv, binding.backTv};
        for (View view : unused) {
            view.setVisibility(GONE);
        }
        // All of these clicks go to onClick, which tells the views apart by identity.
        binding.settingBtn.setOnClickListener(this);
        binding.printBtn.setOnClickListener(this);
        binding.deviceManagerBtn.setOnClickListener(this);
        binding.networkBtn.setOnClickListener(this);
        binding.callMealBtn.setOnClickListener(this);
        binding.tableSearchBtn.setOnClickListener(this);
        binding.refundDepositBtn.setOnClickListener(this);
        binding.notifyLayout.setOnClickListener(this);
        binding.searchClearBtn.setOnClickListener(this);
        binding.topSearchEt.setOnClickListener(this);
        binding.topSearchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the search field
                // doesn't shift as text appears.
                binding.searchClearBtn.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
                if (onSearchListener != null) {
                    onSearchListener.onSearchChange(text);
                }
            }
        });
        // Sets the starting state for the empty field, because the watcher only runs when the text
        // changes.
        binding.searchClearBtn.setVisibility(INVISIBLE);
        binding.offlineTv.setText(I18nUtils.getString(R.string.li_xian));
        updateShopInfo();
        updateOffline();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached and unregistered on detach, so network events posted
        // while detached are missed, and the offline label keeps its last value until the next one
        // arrives.
        EventBusHelp.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusHelp.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * 离线模式切换（OfflineUtils 发出 999）时显示或隐藏离线标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        if (message.what == MessageType.NETWORK_STATUS) {
            updateOffline();
        }
    }

    private void updateOffline() {
        binding.offlineTv.setVisibility(OfflineUtils.isEnableOffline() ? VISIBLE : GONE);
    }

    /**
     * 显示登录门店的名称；叫号，桌台门店还有按商品找桌、押金
     */
    public void updateShopInfo() {
        // In edit mode (the layout preview) the login singleton is not queried, and the bar shows
        // no shop data.
        UserModel userModel = isInEditMode() ? null : LoginCtrl.getInstance().getUserModel();
        binding.shopNameTv.setText(userModel == null ? "" : userModel.getShopName());
        binding.callMealBtn.setVisibility(userModel == null ? GONE : VISIBLE);
        binding.tableSearchBtn.setVisibility(userModel != null && userModel.isDeskBusi() ? VISIBLE : GONE);
        // Copies the table-search visibility, so it has to come after that line; both buttons show
        // only for a logged-in desk business.
        binding.refundDepositBtn.setVisibility(binding.tableSearchBtn.getVisibility());
    }

    /**
     * 通知栏：显示临近到期商品的提醒（空时隐藏），点击查看这些商品
     */
    public void setNotifyMsg(String msg) {
        binding.notifyMsgTv.setText(msg);
        // A null or empty message hides the bar; clicking the bar is handled in onClick.
        binding.notifyLayout.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 二级界面：显示返回标题代替门店信息
     */
    public void setBackTitle(String title) {
        binding.backTv.setText(title);
        binding.backTv.setVisibility(VISIBLE);
        // Hides the shop info group; nothing in this class shows it again, so the bar stays in
        // back-title mode.
        binding.shopInfoFlow.setVisibility(GONE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        binding.backTv.setOnClickListener(listener);
    }

    /**
     * 在设置界面里不再显示设置按钮
     */
    public void setCurrentSetting(boolean isSetting) {
        binding.settingBtn.setVisibility(isSetting ? GONE : VISIBLE);
    }

    public void setSystemKeyboard(boolean useSystem) {
        setSystemKeyboard(useSystem, true);
    }

    /**
     * @param useSystem 搜索框用系统键盘，否则用绑定的 FyKeyboardView
     * @param clearText 切换时清空搜索内容
     */
    public void setSystemKeyboard(boolean useSystem, boolean clearText) {
        this.useSystemKeyboard = useSystem;
        // With false, focusing the field no longer raises the system keyboard, which leaves input
        // to keyboardView.
        binding.topSearchEt.setShowSoftInputOnFocus(useSystem);
        if (clearText) {
            // Clearing runs through the text watcher, so the search listener receives an empty
            // keyword.
            binding.topSearchEt.setText("");
        }
        if (useSystem && keyboardView != null) {
            keyboardView.showView(false);
        }
    }

    /**
     * 绑定全键盘：点搜索框时显示键盘并输入到搜索框
     */
    public void setKeyboardView(FyKeyboardView keyboardView, boolean show) {
        this.keyboardView = keyboardView;
        // Switches to the custom keyboard without clearing what was typed, then binds it to the
        // search field and shows or hides it.
        setSystemKeyboard(false, false);
        bindKeyboard();
        keyboardView.showView(show);
    }

    private void bindKeyboard() {
        if (keyboardView == null) {
            return;
        }
        keyboardView.setListenerTextView(binding.topSearchEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                // Confirm only hides the keyboard; the value passed in is not used here.
                keyboardView.showView(false);
            }
        });
    }

    /**
     * 收起系统键盘和全键盘
     */
    public void hideKeyboard() {
        KeyboardUtils.hideInput(binding.topSearchEt, getContext());
        if (keyboardView != null) {
            keyboardView.showView(false);
        }
    }

    /**
     * 搜索框靠右
     */
    public void searchAlignRight() {
        binding.topSearchLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        binding.topSearchEt.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public AppCompatAutoCompleteTextView getTopSearchEt() {
        return binding.topSearchEt;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The search field and the clear button are handled before the activity check, so they
        // work even when setActivity was never called.
        if (v == binding.topSearchEt) {
            if (!useSystemKeyboard && keyboardView != null) {
                // Binds again before showing. With the system keyboard selected, the tap is left
                // to the field's normal handling.
                bindKeyboard();
                keyboardView.showView(true);
            }
        } else if (v == binding.searchClearBtn) {
            binding.topSearchEt.setText("");
            if (keyboardView != null) {
                keyboardView.reset();
            }
        } else if (activity == null) {
            // Every branch below opens a screen or dialog from activity, so without one the click
            // is dropped.
            return;
        } else if (v == binding.settingBtn) {
            activity.startActivity(AppSettingActivity.class);
        } else if (v == binding.printBtn) {
            activity.startActivity(PrintSettingActivity.class);
        } else if (v == binding.deviceManagerBtn || v == binding.networkBtn) {
            // The device manager and network buttons open the same dialog.
            new DeviceConnectDialog().show(activity);
        } else if (v == binding.callMealBtn) {
            new CallMealDialog(activity).show();
        } else if (v == binding.tableSearchBtn) {
            new FindDeskByGoodsDialog(activity).show();
        } else if (v == binding.refundDepositBtn) {
            new OrderDepositListDialog(activity).show();
        } else if (v == binding.notifyLayout) {
            ProductVaildDateListDialog dialog = new ProductVaildDateListDialog(activity);
            dialog.setQueryType(2);
            dialog.show();
        }
    }

    public interface OnSearchListener {
        void onSearchChange(String keyWord);
    }
}
