/*
 * On each global layout, measures the visible window area. If it is smaller than the root view by
 * more than a quarter, the content child's height is set to that visible height; otherwise
 * MATCH_PARENT is restored. usableHeightPrevious keeps the last height seen, so the layout params
 * change only when it differs. The constructor reads the first child of android.R.id.content, so
 * that child must already exist, for example after setContentView.
 */
package com.talvatia.pay.saas.views.webView;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏界面里 adjustResize 不生效时，软键盘弹出后把内容区高度缩到可见区域，收起后恢复
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Over a quarter of the root height hidden counts as the keyboard. With root 1920 and
            // visible 1100, the difference 820 exceeds 480, so the height becomes 1920 - 820 =
            // 1100, the visible height.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            // requestLayout starts another global layout. The unchanged visible height then skips
            // this block, so the resize does not repeat.
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
