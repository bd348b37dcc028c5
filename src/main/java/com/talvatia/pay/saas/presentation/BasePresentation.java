/*
 * Base for presentations on the second display, built from the main activity and second display
 * that FyScreenManager supplies. The context is wrapped so resources resolve in the locale from
 * I18nUtils. onCreate stretches a transparent, full-screen window over the whole display and
 * consumes system insets. Content must be set through setContentView(int), which inflates in the
 * locale-wrapped context and then calls the subclass's initViews. show registers the instance with
 * the event bus, and dismiss unregisters it through release before the window closes.
 */
package com.talvatia.pay.saas.presentation;

import android.app.Presentation;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentation 副屏基类
 * {@link BaseCartShopPresentation}
 * {@link DefaultCartShopPresentation}
 */
public abstract class BasePresentation extends Presentation {

    /**
     * getClass gives the runtime subclass, so log lines name the concrete presentation.
     */
    protected String TAG = getClass().getSimpleName();

    public BasePresentation() {
        // The locale is applied to the activity context before Presentation stores it, so
        // resources loaded from the base context also use the app language.
        super(wrapLocale(FyScreenManager.getInstance().getMainActivity()), FyScreenManager.getInstance().getSecondDisplay());
        XLog.d(TAG + " 初始化副屏信息");
    }

    /**
     * Returns the input context unchanged when the locale is null, already matches, or any step
     * throws; otherwise returns a new configuration context that differs only in locale.
     */
    private static Context wrapLocale(Context base) {
        try {
            Locale locale = I18nUtils.getCurrentLocale();
            Configuration config = new Configuration(base.getResources().getConfiguration());
            if (locale != null && !locale.equals(config.locale)) {
                config.setLocale(locale);
                return base.createConfigurationContext(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // FULLSCREEN hides the status bar, and LAYOUT_NO_LIMITS lets the window extend past screen
        // decorations.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.x = 0;
        attr.y = 0;

        // getRealSize includes areas that system bars would cover, so the window matches the
        // panel's physical pixels, for example 1920 by 1080.
        Display display = getDisplay();
        if (display != null) {
            Point size = new Point();
            display.getRealSize(size);
            if (size.x > 0 && size.y > 0) {
                attr.width = size.x;
                attr.height = size.y;
            } else {
                // A zero or negative size falls back to MATCH_PARENT rather than an empty window.
                attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        } else {
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        window.setAttributes(attr);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // On Android 11 and above the decor stops fitting system windows, so content is not padded
        // for bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        }

        // Consuming every inset keeps views from adding padding for system bars on the customer
        // display.
        window.getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // WindowInsets.CONSUMED exists from Android 10; older releases consume system
                // window insets explicitly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return WindowInsets.CONSUMED;
                }
                return insets.consumeSystemWindowInsets();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setContentView(int layoutResID) {
        // Inflating with the wrapped context keeps strings in the current app locale even if the
        // window context was created differently.
        Context context = wrapLocale(getContext());
        super.setContentView(LayoutInflater.from(context).inflate(layoutResID, null));
        // initViews runs after the view is attached, so subclasses can look up views there; the
        // View overloads of setContentView do not trigger it.
        initViews();
    }

    protected Context localeContext() {
        return wrapLocale(getContext());
    }

    /**
     * 获得副屏类型，不同的类型，做相应的区分
     */
    public abstract PresentationType getPresentationType();

    @Override
    public void show() {
        // Registration follows super.show, so events only reach a presentation whose window was
        // shown.
        super.show();
        XLog.d(TAG + " show");
        // 注册事件总线
        EventBusHelp.register(this);
    }

    @Override
    public void dismiss() {
        // release unregisters before super.dismiss, so no main-thread event reaches the instance
        // while its window is torn down.
        XLog.d(TAG + " dismiss");
        // 清除 presentation 相关信息
        release();
        super.dismiss();
    }

    /**
     * 释放
     */
    public void release() {
        XLog.d(TAG + " release");
        // Any exception from unregistering is printed and swallowed, so release can be called from
        // dismiss and directly without failing.
        try {
            EventBusHelp.unregister(BasePresentation.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private and abstract: each subclass must bind its views here, and only classes in
     * this package can implement it.
     */
    abstract void initViews();

    /**
     * Gives the class a subscriber method, which greenrobot EventBus needs before register accepts
     * an instance; subclasses may override it to react to BaseMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
    }

}
