/*
 * Base class for the app's fragments. onCreateView inflates the layout id that the subclass
 * returns from contentViewId(). onViewCreated then finds the optional title bar, reads the
 * store-house flag from the logged-in user and calls the subclass's initView(). The hidden state
 * is kept in isFragmentHide and forwarded to changeShow() or changeHide(). The remaining helpers
 * show toasts, set titles and start activities with an "_model" or "_index" extra.
 */
package com.talvatia.pay.saas.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.TitleBarView;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /** 获取当前Fragment的对象名称 */
    public final String TAG = this.getClass().getSimpleName();
    /** 当前布局的宽度 */
    protected int layoutWidth;
    /** 层级容器 */
    protected ViewGroup viewGroup;
    /** fragment是否被隐藏 */
    protected boolean isFragmentHide = true;
    /** 标题栏 */
    public TitleBarView titleBarLayout;
    /**
     * Stays false when no user is logged in, because it is only overwritten when a user model
     * exists.
     */
    protected boolean isStoreLogin = false;
    private int mLayout;

    /**
     * Throws if the fragment is not attached (requireActivity) or if the host activity is not a
     * BaseActivity (cast).
     */
    public BaseActivity getMainActivity() {
        Activity ac = requireActivity();
        return (BaseActivity) ac;
    }

    /**
     * getView() is only non-null between onCreateView and the view being destroyed, so call this
     * from onViewCreated/initView onward.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return getView().findViewById(id);
    }

    /**
     * 获取显示布局的ID
     */
    protected abstract int contentViewId();

    /**
     * 设置当前布局的宽度
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.i("fragment", this.getClass().getSimpleName() + " onCreateView LayoutInflater");
        // With a layout id, viewGroup ends up as the fragment's own inflated root rather than the
        // parent container; with id 0 it stays the parent and the default Fragment view is used.
        viewGroup = container;
        mLayout = contentViewId();
        if (mLayout != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View tempView = inflater.inflate(mLayout, container, false);
            container = (ViewGroup) tempView;
            viewGroup = container;
            return tempView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(this.getClass().getSimpleName() + " onViewCreated onViewCreated");

        // Null when the layout has no title bar; setTitle and setBackHidde check for that.
        titleBarLayout = findViewById(R.id.include_title_bar_layout);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel != null) {
            isStoreLogin = userModel.isStoreHouse();
        }
        // Runs after titleBarLayout and isStoreLogin are set, so subclasses can use both in
        // initView().
        initView();
        isFragmentHide = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(this.getClass().getSimpleName() + " onCreate");
    }

    protected void toast(int resId) {
        // Only negative ids are skipped; zero is still passed on to getString.
        if (resId < 0) {
            return;
        }
        toast(getString(resId));
    }

    protected void toast(String msg) {
        AppInfoUtils.toast(msg);
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isFragmentHide = hidden;
        XLog.i(this.getClass().getSimpleName() + " onHiddenChanged=" + hidden);
        if (!hidden) {
            changeShow();
        }
        else {
            changeHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.i(this.getClass().getSimpleName() + " onResume");
    }

    public void setTitle(CharSequence title) {
        if (titleBarLayout != null) {
            titleBarLayout.setTitle(title.toString());
        }
    }

    public void setTitle(int resId) {
        // Here, unlike toast(int), an id of zero is also ignored.
        if (titleBarLayout != null && resId > 0) {
            titleBarLayout.setTitle(getString(resId));
        }
    }

    /**
     * 隐藏返回
     */
    public void setBackHidde() {
        if (titleBarLayout != null) {
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    /**
     * 跳转activity
     */
    public void startActivity(Class<?> cla) {
        startActivity(new Intent(requireContext(), cla));
    }

    public void startActivity(Class<?> cla, Serializable model) {
        Intent intent = new Intent(requireActivity(), cla);

        if (model != null) {
            // The extra is added only for a non-null model, so the started activity must handle a
            // missing "_model".
            intent.putExtra("_model", model);
        }
        startActivity(intent);
    }

    /**
     * 跳转activity
     */
    public void startActivity(Class<?> cla, String index) {
        Intent intent = new Intent(requireActivity(), cla);
        if (index != null) {
            // The String and int overloads share the key "_index", so the receiving activity must
            // read it with the matching type.
            intent.putExtra("_index", index);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> cla, int index) {
        Intent intent = new Intent(requireActivity(), cla);
        intent.putExtra("_index", index);
        startActivity(intent);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
    }

    public void onResumeCommon() {
        XLog.i(this.getClass().getSimpleName() + " onResumeCommon");
    }

    public void onPauseCommon() {
        XLog.i(this.getClass().getSimpleName() + " onPauseCommon");
    }

    /**
     * 子类重写处理逻辑
     */
    public boolean onBackAction() {
        // By default, back closes the host activity and returns true to report the action as
        // handled.
        requireActivity().finish();
        return true;
    }

    /**
     * 初始化布局控件，在onViewCreated中调用
     */
    protected abstract void initView();

    /** fragment由隐藏变为显示时调用 */
    public void changeShow() {

    }

    /** fragment被隐藏时调用 */
    public void changeHide() {

    }

    /**
     * Empty here; subclasses override it and receive events only while they are registered with
     * the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
