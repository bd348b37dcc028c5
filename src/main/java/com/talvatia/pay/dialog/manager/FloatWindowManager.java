package com.talvatia.pay.dialog.manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.models.OrderPayResultModel;
import com.talvatia.pay.saas.ActivityManager;

/**
 * 当前界面上方的支付结果浮窗，显示 SHOW_TIME 毫秒后自动消失；新结果替换正在显示的
 */
public class FloatWindowManager {
    private static final long SHOW_TIME = 3000;
    private static FloatWindowManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View floatView;
    private WindowManager windowManager;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    private FloatWindowManager() {
    }

    public void showOrderPayResult(OrderPayResultModel model) {
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (activity == null || model == null) {
            return;
        }
        hide();
        TextView textView = new TextView(activity);
        textView.setText(model.des);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackgroundColor(model.isSuccess ? 0xCC2BAE66 : 0xCCE64340);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.y = padding * 4;
        windowManager = activity.getWindowManager();
        windowManager.addView(textView, lp);
        floatView = textView;
        XLog.i("支付结果浮窗：" + model.des);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, SHOW_TIME);
    }

    private void hide() {
        handler.removeCallbacksAndMessages(null);
        if (floatView != null && windowManager != null) {
            try {
                windowManager.removeView(floatView);
            } catch (Exception e) {
                XLog.e("移除支付结果浮窗失败", e);
            }
        }
        floatView = null;
        windowManager = null;
    }
}
