/*
 * Binds four views of the fragment_business_overview layout to final fields under a
 * ConstraintLayout root: a Guideline, two RecyclerViews and an ImageView. An instance is created
 * either through inflate, which inflates the layout and calls bind, or through bind on a view that
 * already holds that layout. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 用于绑定布局 fragment_business_overview.xml 中的视图
 */
public final class FragmentBusinessOverviewBinding implements ViewBinding {

    // 页面根布局视图
    @NonNull
    private final ConstraintLayout rootView;

    // 参考线
    @NonNull
    public final Guideline guideline3;

    // 业务内容列表
    @NonNull
    public final RecyclerView ryBusinessContent;

    // 业务标题列表
    @NonNull
    public final RecyclerView ryBusinessTitle;

    // 右箭头图标
    @NonNull
    public final ImageView shiftArrowRightIv;

    /**
     * 构造器仅由 bind 方法调用。
     */
    private FragmentBusinessOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
            @NonNull RecyclerView ryBusinessContent, @NonNull RecyclerView ryBusinessTitle,
            @NonNull ImageView shiftArrowRightIv) {
        // All four arguments have passed the null checks in bind before reaching here.
        this.rootView = rootView;
        this.guideline3 = guideline3;
        this.ryBusinessContent = ryBusinessContent;
        this.ryBusinessTitle = ryBusinessTitle;
        this.shiftArrowRightIv = shiftArrowRightIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 按默认方式创建 ViewBinding 实例（不挂载到 ViewGroup）。
     */
    @NonNull
    public static FragmentBusinessOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means no layout parameters come from a parent and addView is
        // never called.
        return inflate(inflater, null, false);
    }

    /**
     * 根据指定的 ViewGroup 创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBusinessOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout's own root; a non-null
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_business_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过已存在的根视图对象创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBusinessOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Even the Guideline, which ConstraintLayout uses as a positioning reference, is a
            // required view, so its absence aborts binding.
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            // The resource ids use underscores while the fields use camel case; the lookup depends
            // only on the id name, such as ry_business_content, not on the field name.
            id = R.id.ry_business_content;
            RecyclerView ryBusinessContent = ViewBindings.findChildViewById(rootView, id);
            if (ryBusinessContent == null) {
                break missingId;
            }

            id = R.id.ry_business_title;
            RecyclerView ryBusinessTitle = ViewBindings.findChildViewById(rootView, id);
            if (ryBusinessTitle == null) {
                break missingId;
            }

            id = R.id.shift_arrow_right_iv;
            ImageView shiftArrowRightIv = ViewBindings.findChildViewById(rootView, id);
            if (shiftArrowRightIv == null) {
                break missingId;
            }

            // Built only after every lookup has succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new FragmentBusinessOverviewBinding((ConstraintLayout) rootView, guideline3, ryBusinessContent,
                    ryBusinessTitle, shiftArrowRightIv);
        }
        // After a failed lookup, id still holds that view's id, which is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
