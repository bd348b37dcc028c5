/*
 * Holds final references to five views of the fragment_bself_statistics layout and to its
 * ConstraintLayout root. inflate builds the layout and forwards its root to bind. bind can also be
 * called on an existing view: it checks the five ids in order and either constructs the binding or
 * throws a NullPointerException naming the first id not found.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.saas.R;

/**
 * 统计 Fragment 的页面绑定类。
 * 职责说明：
 *  - 负责绑定布局 fragment_bself_statistics.xml 中的视图
 */
public final class FragmentBselfStatisticsBinding implements ViewBinding {

    // 页面根布局视图
    @NonNull
    private final ConstraintLayout rootView;

    // 记录列表
    @NonNull
    public final RecyclerView behalfListRv;

    // 列表表头
    @NonNull
    public final LinearLayout headerLayout;

    // 记录数显示
    @NonNull
    public final TextView recordCountTv;

    // 汇总栏
    @NonNull
    public final LinearLayout summaryLayout;

    // 总金额显示
    @NonNull
    public final TextView totalAmtTv;

    /**
     * 构造器仅由 bind 方法调用。
     */
    private FragmentBselfStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView behalfListRv, @NonNull LinearLayout headerLayout,
            @NonNull TextView recordCountTv, @NonNull LinearLayout summaryLayout,
            @NonNull TextView totalAmtTv) {
        // Only bind calls this, and only after confirming that each view is non-null, so none of
        // these fields is ever null.
        this.rootView = rootView;
        this.behalfListRv = behalfListRv;
        this.headerLayout = headerLayout;
        this.recordCountTv = recordCountTv;
        this.summaryLayout = summaryLayout;
        this.totalAmtTv = totalAmtTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind cast to ConstraintLayout; no new lookup happens here.
        return rootView;
    }

    /**
     * 按默认方式创建 ViewBinding 实例（不挂载到 ViewGroup）。
     */
    @NonNull
    public static FragmentBselfStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent-generated layout parameters
        // and is never added to any parent.
        return inflate(inflater, null, false);
    }

    /**
     * 根据指定的 ViewGroup 创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBselfStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the call returns the layout's own root rather than
        // parent; attaching, when asked for, is done by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_bself_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 通过已存在的根视图对象创建 ViewBinding 实例。
     */
    @NonNull
    public static FragmentBselfStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id equal to the first missing
        // view; e.g. if behalfListRv and headerLayout exist but recordCountTv does not, id is
        // R.id.recordCountTv and summaryLayout and totalAmtTv are never looked up.
        missingId: {
            id = R.id.behalfListRv;
            RecyclerView behalfListRv = ViewBindings.findChildViewById(rootView, id);
            if (behalfListRv == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.recordCountTv;
            TextView recordCountTv = ViewBindings.findChildViewById(rootView, id);
            if (recordCountTv == null) {
                break missingId;
            }

            id = R.id.summaryLayout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.totalAmtTv;
            TextView totalAmtTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAmtTv == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new FragmentBselfStatisticsBinding((ConstraintLayout) rootView, behalfListRv,
                    headerLayout, recordCountTv, summaryLayout, totalAmtTv);
        }
        // Resolves the failing id to its resource name so that the exception message identifies
        // the view the layout lacked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
