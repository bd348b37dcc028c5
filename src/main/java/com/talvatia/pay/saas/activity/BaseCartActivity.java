/*
 * Hosts a two-pane product screen with a left fragment container and a right area that switches
 * between a first and a second container. The panes are sized from a configured left-width share
 * of the screen width. BookProductActivity and CheckActivity override initViews to call super
 * first and then showViewInfo, which fills the panes through setLeftFragment and
 * setRightFirstFragment. setRightSecondFragment and finishSecondRight flip which right container
 * is visible and report the change to each fragment through onHiddenChanged. Lifecycle, focus and
 * back events are forwarded to the held fragments, and finish resets the shared cart, scanner and
 * weight singletons before closing.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.keyboard.FyKeyboardView;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.List;

//选择商品-左右展示
public abstract class BaseCartActivity extends BaseActivity {
    /**
     * 左边布局
     */
    View leftRoowLayout;
    /**
     * 右边布局
     */
    View rightLayout;
    /**
     * Fragment in the left container; onBackAction, onResume, onPause and focus changes are
     * delegated to it, and setLeftFragment skips a new one of the same class.
     */
    BaseFragment leftFragment;
    /**
     * Fragment in rightFirstLayout, visible by default; it receives the right pane width before
     * its transaction is committed.
     */
    BaseFragment rightFirstFragment;
    /**
     * Fragment in rightSecondLayout, shown by hiding rightFirstLayout; null until
     * setRightSecondFragment runs.
     */
    BaseFragment rightSecondFragment;
    FyKeyboardView keyboardView;
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;

    /**
     * Layout params of the two panes, captured in initViews and changed in place by
     * updateLeftRightWeight; the casts require both panes to sit directly in a LinearLayout.
     */
    LinearLayout.LayoutParams leftLayutParams;
    LinearLayout.LayoutParams rightLayutParams;

    private FragmentManager fragmentManager;
    private BaseProductTypeFragment productTypeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The container ids looked up in initViews and in the fragment methods below resolve
        // against this content view.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        useScannerKey = true;//开启扫码枪
        // Both animations move only horizontally, by the view's own width: show slides from one
        // full width to the right back to 0, hide from 0 out to one full width, each over 500 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mHiddenAction.setDuration(500);
        fragmentManager = getSupportFragmentManager();
        keyboardView = findViewById(R.id.keyboardView);
        leftRoowLayout = findViewById(R.id.leftRoowLayout);
        leftLayutParams = (LinearLayout.LayoutParams) leftRoowLayout.getLayoutParams();
        rightLayout = findViewById(R.id.rightLayout);
        rightLayutParams = (LinearLayout.LayoutParams) rightLayout.getLayoutParams();
        // Must run after both LayoutParams are captured, since it writes their widths.
        updateLeftRightWeight();
        if (topMenuView != null) {
            topMenuView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }

        // The keyboard starts hidden and is handed to the top menu only when both views exist in
        // the layout.
        if (topMenuView != null && keyboardView != null) {
            keyboardView.showView(false);
            topMenuView.setKeyboardView(keyboardView, false);
        }

    }

    protected void setLeftFragment(BaseFragment fragment) {
        // A new instance of the current left fragment's class is ignored even if its arguments
        // differ; a different class is added (not replaced) to leftLayout, tagged with its simple
        // class name.
        if (leftFragment != null && fragment.getClass().equals(leftFragment.getClass())) {
            return;
        }
        this.leftFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.leftLayout, fragment, fragment.getClass().getSimpleName());
        // commitAllowingStateLoss lets this run after the activity state was saved, at the cost of
        // the transaction not being restored with that state.
        transaction.commitAllowingStateLoss();
    }

    protected void backLeftFragment() {
        fragmentManager.popBackStack();
    }

    protected void setRightFirstFragment(BaseFragment fragment) {
        if (rightFirstFragment != null && fragment.getClass().equals(rightFirstFragment.getClass())) {
            return;
        }
        // The width comes from updateLeftRightWeight, so initViews must have run first; with
        // widthPs 1280 and a left value of 40 it is 768.
        fragment.setLayoutWidth(rightLayutParams.width);
        this.rightFirstFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rightFirstLayout, fragment);
        transaction.commitAllowingStateLoss();
        // Only a BaseProductTypeFragment takes the top menu; for any other type the cast throws,
        // the exception is caught and printed, and the replace above still stands.
        try {
            ((BaseProductTypeFragment) rightFirstFragment).setTopMenuView(topMenuView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setRightSecondFragment(BaseFragment fragment) {
        // Fast path: when the passed fragment is already added and the stored second fragment has
        // the same class, no transaction is made. The container is shown again, and if a first
        // fragment exists it is told it is hidden while the second is told it is visible.
        // onResumeCommon then refreshes the stored fragment.
        if (fragment.isAdded() && rightSecondFragment != null && fragment.getClass().equals(rightSecondFragment.getClass())) {
            showRightSecondFragment();
            if (rightFirstFragment != null) {
                rightFirstFragment.onHiddenChanged(true);
                rightSecondFragment.onHiddenChanged(false);
            }
            try {
                rightSecondFragment.onResumeCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        // Otherwise the new fragment replaces whatever is in rightSecondLayout and the container
        // is shown; unlike the fast path, no onHiddenChanged calls are made.
        this.rightSecondFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rightSecondLayout, fragment);
        transaction.commitAllowingStateLoss();
        showRightSecondFragment();
    }

    //显示右侧2Fragment，一般用于列表
    protected void showRightSecondFragment() {
        // The first container is hidden unconditionally, so with no second fragment set both right
        // containers end up gone.
        findViewById(R.id.rightFirstLayout).setVisibility(View.GONE);
        if (rightSecondFragment != null) {
            findViewById(R.id.rightSecondLayout).setVisibility(View.VISIBLE);
        }
    }

    //显示商品列表-新增
    public void hideProductListFragment() {
        finishSecondRight();
    }

    /**
     * Reverse of showRightSecondFragment: it notifies both fragments first, then restores
     * rightFirstLayout. The second fragment stays attached, so a later setRightSecondFragment call
     * with the same class can take the fast path.
     */
    protected void finishSecondRight() {
        if (rightSecondFragment != null) {
            rightSecondFragment.onHiddenChanged(true);
        }
        if (rightFirstFragment != null) {
            rightFirstFragment.onHiddenChanged(false);
        }
        findViewById(R.id.rightFirstLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.rightSecondLayout).setVisibility(View.GONE);
    }

    protected void updateLeftRightWeight() {
        // Left width is widthPs times getLeftWidth divided by 100, truncated to int, and the right
        // pane takes the remainder so the two always sum to widthPs; for example, 1280 and 40 give
        // 512 and 768.
        leftLayutParams.width = (int) (AppInfoUtils.widthPs * SSAppConfig.getProductConfig().getLeftWidth() / 100d);
        rightLayutParams.width = AppInfoUtils.widthPs - leftLayutParams.width;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fragments are resumed only while logged in; the second right fragment is not resumed
        // here but by the fast path in setRightSecondFragment.
        if (LoginCtrl.getInstance().isLogin()) {
            if (leftFragment != null) {
                leftFragment.onResumeCommon();
            }
            if (rightFirstFragment != null) {
                rightFirstFragment.onResumeCommon();
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (rightFirstFragment != null) {
            rightFirstFragment.onWindowFocusChanged(hasFocus);
        }
        if (rightSecondFragment != null) {
            rightSecondFragment.onWindowFocusChanged(hasFocus);
        }
        if (leftFragment != null) {
            leftFragment.onWindowFocusChanged(hasFocus);
        }
    }

    protected abstract void showViewInfo();

    public BaseFragment getRightFirstFragment() {
        return rightFirstFragment;
    }

    public BaseFragment getRightSecondFragment() {
        return rightSecondFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is not gated on login, and as in onResume the second right fragment is left out.
        if (leftFragment != null) {
            leftFragment.onPauseCommon();
        }
        if (rightFirstFragment != null) {
            rightFirstFragment.onPauseCommon();
        }
    }


    @Override
    protected boolean onBackAction() {
        // When a left fragment exists, its result alone decides back handling and the base
        // behavior is skipped; the top menu's left button also lands here.
        if (leftFragment != null) {
            return leftFragment.onBackAction();
        } else {
            return super.onBackAction();
        }
    }

    @Override
    public void finish() {

        // Shared state is reset before super.finish: the keyboard is hidden, weighing and scanner
        // listeners are reset, the cart leaves its scene type and its products are cleared with
        // false passed.
        if (topMenuView != null) {
            topMenuView.hideKeyboard();
        }
        FyWeightViewManager.getInstance().reset();
        InputScannerManager.getInstance().resetScanListener();
        ShopCartManager.getInstance().exitSceneType();
        ShopCartManager.getInstance().clearProducts(false);
        // For users whose model is not a retail business, the app view manager is also sent back
        // to its home index.
        if (!LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            AppViewManager.getInstance().goHomeIndex();
        }
        super.finish();

    }

    @Override
    protected void onDestroy() {

        // Removes every fragment the manager still holds in one transaction before the base
        // destroy runs; commitAllowingStateLoss is used because by onDestroy the state may already
        // be saved, and any failure is only printed.
        if (fragmentManager != null) {
            try {

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                //删除所有已存在Fragment（使碎片管理器恢复初始）
                List<Fragment> fragments = fragmentManager.getFragments();
                for (Fragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

}
