/*
 * initData turns the comma-separated selection into the ordered selectSet, merges it with the
 * store's remarks for the given type, and builds one tag per remark in the upper box. Each tap
 * toggles that tag's text in selectSet and calls updateSelected, which recolors the upper tags,
 * rebuilds the lower selected box and reports the joined string to the listener. The title is
 * pushed to the TextView from both setTitleTv and initData, so the two can be called in either
 * order.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.ViewAppRemarkLayoutBinding;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择备注/原因：上面列出门店为该类型设置的常用备注，点一下选中、再点取消，
 * 已选的按点选顺序显示在下方，getSelectRemark 用逗号连接返回
 */
public class RemarkLayout extends LinearLayout {
    private final ViewAppRemarkLayoutBinding binding;
    /**
     * Each selected remark is held once, in the order it was added; it drives both the upper
     * highlights and the lower list.
     */
    private final Set<String> selectSet = new LinkedHashSet<>();
    private String title = "";
    private TextView titleTv;
    private OnAppRemarkListener onAppRemarkListener;

    public RemarkLayout(Context context) {
        this(context, null);
    }

    public RemarkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ViewAppRemarkLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.modifierTitleTv.setVisibility(GONE);
        binding.modifierFlexBoxLayout.setVisibility(GONE);
        binding.selectedTitleTv.setText(I18nUtils.getString(R.string.yi_xuan));
    }

    /**
     * 标题显示在这个 TextView 上（弹框的标题）
     */
    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * @param type         备注类型："" 或 "01" 为普通备注，其它为原因（退菜、取消、折扣等）
     * @param selectRemark 已选的备注，逗号分隔
     */
    public void initData(String type, String selectRemark) {
        boolean isNote = TextUtils.isEmpty(type) || "01".equals(type);
        title = I18nUtils.getString(isNote ? R.string.qing_xuan_ze_bei_zhu : R.string.qing_xuan_ze_yuan_yin);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        // Rebuilt from scratch on each call: entries are trimmed and blanks dropped, so "A, ,B"
        // yields {A, B}.
        selectSet.clear();
        if (!TextUtils.isEmpty(selectRemark)) {
            for (String s : selectRemark.split(",")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    selectSet.add(s.trim());
                }
            }
        }
        // A copy of the store's list for this type, where a null type asks for the empty-string
        // list. Any selected remark the list lacks is appended so that it still has a tag to
        // deselect; e.g. store [A, B] with selection "B,C" gives tags A, B, C, with B and C
        // highlighted.
        List<String> remarks = new ArrayList<>(DataManager.getInstance().getRemarkList(type == null ? "" : type));
        for (String s : selectSet) {
            if (!remarks.contains(s)) {
                remarks.add(s);
            }
        }
        // Old tags are removed first, because updateSelected matches tags to selectSet by their
        // text and would otherwise also walk tags from an earlier call.
        binding.mainFlexBoxLayout.removeAllViews();
        for (final String remark : remarks) {
            TextView tv = newTag(remark);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set.remove returns false when the remark was absent, so one tap toggles;
                    // reselecting after a deselect moves the remark to the end of the order.
                    if (!selectSet.remove(remark)) {
                        selectSet.add(remark);
                    }
                    updateSelected();
                }
            });
            binding.mainFlexBoxLayout.addView(tv);
        }
        updateSelected();
    }

    private TextView newTag(String text) {
        TextView tv = new TextView(getContext());
        // 8dp converted to pixels: at density 1.5 this is 12, giving 24px side padding, 12px top
        // and bottom padding, and 6px margins.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding * 2, padding, padding * 2, padding);
        tv.setText(text);
        tv.setTextSize(16);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        tv.setLayoutParams(lp);
        return tv;
    }

    private void updateSelected() {
        for (int i = 0; i < binding.mainFlexBoxLayout.getChildCount(); i++) {
            TextView tv = (TextView) binding.mainFlexBoxLayout.getChildAt(i);
            // Tags are matched by text, so two tags with the same text share one selection state.
            boolean selected = selectSet.contains(tv.getText().toString());
            tv.setSelected(selected);
            tv.setBackgroundResource(selected ? R.color.orange : R.color.white);
        }
        binding.selectedFlexBoxLayout.removeAllViews();
        for (String s : selectSet) {
            binding.selectedFlexBoxLayout.addView(newTag(s));
        }
        binding.selectedParentLayout.setVisibility(selectSet.isEmpty() ? GONE : VISIBLE);
        // Runs on every change, including the first call from initData, so a listener set after
        // initData only hears later taps.
        if (onAppRemarkListener != null) {
            onAppRemarkListener.onAppRemarkChange(getSelectRemark());
        }
    }

    public String getSelectRemark() {
        return TextUtils.join(",", selectSet);
    }

    public String getTitle() {
        return title;
    }

    public void setOnAppRemarkListener(OnAppRemarkListener listener) {
        this.onAppRemarkListener = listener;
    }

    public interface OnAppRemarkListener {
        void onAppRemarkChange(String appRemark);
    }
}
