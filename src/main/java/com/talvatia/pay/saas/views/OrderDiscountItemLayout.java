/*
 * Shows a scrollable, wrapping set of discount chips, one for each FullOrderDisData. reloadData
 * builds chip rows, or reuses existing rows by position. It reads the current selection from
 * AppCalcManager to set each chip's count badge, delete icon and background. A tap maps back to
 * the list index through the row's view id, and the listener receives the old and new counts: one
 * more on a body tap, zero on a delete tap. The view never changes the selection itself, so
 * callers must call reloadData after they apply a change.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrderDiscountItemLayout extends ScrollView {
    /**
     * Offset added to a row's position to form its view id, which the click handler subtracts
     * again; for example, the row at position 3 gets id 103 and maps back to index 3.
     */
    private static final int   ITEM_INDEX    = 100;

    private              int   marginLeft;
    private              int   marginTop;
    private              int   paddLeft;
    private              int   paddRight;
    private              int   itemHeight;
    private              int   namePaddLeft;
    /** 选中后的背景 **/
    private              int   itemCheckedBg;
    /** 默认背景 **/
    private              int   itemNormalBg;

    private FlexboxLayout     discountLayout;
    List<FullOrderDisData>    dataList;

    public OrderDiscountItemLayout(Context context) {
        super(context);
        initView();
    }

    public OrderDiscountItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public OrderDiscountItemLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public OrderDiscountItemLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Converts the fixed dp sizes to pixels once, so every row built later reuses the same pixel
     * values.
     */
    private void initView() {
        marginLeft = AppInfoUtils.dipToPx(10);
        marginTop = AppInfoUtils.dipToPx(10);
        paddLeft = AppInfoUtils.dipToPx(15);
        paddRight = AppInfoUtils.dipToPx(6);
        itemHeight = AppInfoUtils.dipToPx(42);
        namePaddLeft = AppInfoUtils.dipToPx(3);
        itemNormalBg = R.drawable.round_all_whilte_gray_line_bg;
        itemCheckedBg = R.drawable.style_view_selected;
    }

    /**
     * 设置显示数据
     */
    public void setDataList(List<FullOrderDisData> dataList) {
        // The list is kept by reference, and the click handler indexes into this same list, so it
        // must match what was last rendered.
        this.dataList = dataList;
        reloadData();
    }

    /**
     * Rows are matched to list entries by position. Rows that already exist are refilled, new
     * views are created only for positions past the current child count, and surplus rows are
     * hidden with GONE rather than removed so a later, longer list can reuse them.
     */
    public void reloadData() {
        // The FlexboxLayout is created on the first call only, because a ScrollView holds a single
        // direct child.
        if (discountLayout == null) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            discountLayout = new FlexboxLayout(getContext());
            discountLayout.setLayoutParams(params);
            // A wrap value of 1 lets chips flow onto a new line when a line runs out of width.
            discountLayout.setFlexWrap(1);
            addView(discountLayout);
        }

        FullOrderDisData data;
        LinearLayout parentLayout;
        TextView textView;
        ImageView deleteIv;
        TextView countTv;
        int childCount = discountLayout.getChildCount();
        // A null list is treated as empty, so every existing row is hidden by the loop below.
        int size = dataList != null ? dataList.size() : 0;
        for (int i = 0; i < size; i++) {
            data = dataList.get(i);
            if (i >= childCount) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
                params.leftMargin = marginLeft;
                params.topMargin = marginTop;
                parentLayout = new LinearLayout(getContext());
                parentLayout.setOrientation(LinearLayout.HORIZONTAL);
                parentLayout.setLayoutParams(params);
                parentLayout.setGravity(Gravity.CENTER);
                // The chip body and its delete icon share one listener, which tells them apart by
                // view id.
                parentLayout.setOnClickListener(onClickListener);

                textView = new TextView(getContext());
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(tvParams);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(1);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Fixed child ids let the reuse branch find these views again with findViewById.
                textView.setId(R.id.textView);

                //数量标签
                countTv = new TextView(getContext());
                LinearLayout.LayoutParams countOarams = new LinearLayout.LayoutParams(AppInfoUtils.dipToPx(20), AppInfoUtils.dipToPx(20));
                countTv.setLayoutParams(countOarams);
                countTv.setTextColor(getResources().getColor(R.color.white));
                countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                countTv.setGravity(Gravity.CENTER);
                countTv.setMaxLines(1);
                countTv.setBackgroundResource(R.drawable.round_red_bg);
                countTv.setId(R.id.countTv);

                deleteIv = new ImageView(getContext());
                LinearLayout.LayoutParams deleteIvParams = new LinearLayout.LayoutParams(itemHeight, itemHeight);
                deleteIv.setPadding(marginLeft, marginLeft, marginLeft, marginLeft);
                deleteIv.setLayoutParams(deleteIvParams);
                deleteIv.setImageResource(R.mipmap.icon_c_delete);
                deleteIv.setId(R.id.delIv);
                deleteIv.setOnClickListener(onClickListener);

                // Child order inside a chip is count badge, name, then delete icon.
                parentLayout.addView(countTv);
                parentLayout.addView(textView);
                parentLayout.addView(deleteIv);
                discountLayout.addView(parentLayout);
            } else {
                // A reused row may have been set to GONE by an earlier shorter list, so it is made
                // visible again.
                parentLayout = (LinearLayout) discountLayout.getChildAt(i);
                textView = parentLayout.findViewById(R.id.textView);
                countTv = parentLayout.findViewById(R.id.countTv);
                deleteIv = parentLayout.findViewById(R.id.delIv);
                parentLayout.setVisibility(View.VISIBLE);
            }
            // The id is reassigned on every reload so that it always equals the row's current
            // position plus ITEM_INDEX, which the click handler relies on.
            parentLayout.setId(i + ITEM_INDEX);
            textView.setText(data.getDisName());
            // Types in MULTIPLY_DIS_LIST get a leading tag icon, chosen by locale, and equal side
            // padding instead of the name indent used for the other types.
            boolean isDiscount = DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(data.getDisType());
            if (isDiscount) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(I18nUtils.isChineseLocale() ? R.mipmap.order_icon_dis : R.drawable.drawable_dis_tag, 0, 0, 0);
                parentLayout.setPadding(paddRight, 0, paddRight, 0);
                textView.setPadding(0, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds( 0, 0, 0, 0);
                parentLayout.setPadding(paddLeft, 0, paddRight, 0);
                textView.setPadding(namePaddLeft, 0, 0, 0);
            }

            // Selection lives in AppCalcManager, not in this view; a non-null entry means this
            // discount is currently applied.
            FullOrderDisRequireData requireData = AppCalcManager.getInstance().getSelectDiscountItem(data.getDisId());
            if (requireData != null) {
                //折扣不展示 数量标签
                if (isDiscount){
                    countTv.setVisibility(View.INVISIBLE);
                }else {
                    // The badge shows the applied count, for example "2" for a discount applied
                    // twice.
                    countTv.setText("" + requireData.getDisNum());
                    countTv.setVisibility(View.VISIBLE);
                }

                deleteIv.setVisibility(View.VISIBLE);
                parentLayout.setBackgroundResource(R.drawable.discount_item_discount_selected);
            } else {
                // INVISIBLE rather than GONE keeps the badge and icon space, so a chip's width
                // does not change between the selected and normal states.
                countTv.setVisibility(View.INVISIBLE);
                deleteIv.setVisibility(View.INVISIBLE);
                parentLayout.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }

        }
        // Rows past the new list size stay attached but are hidden; for example, 5 existing rows
        // with 3 items hides rows 3 and 4.
        if (childCount > size) {
            for (int i = size; i < childCount; i++) {
                discountLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Makes the grid visible again after an earlier allStateHide.
        discountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets only the backgrounds of visible rows; badges and delete icons keep their state until
     * the next reloadData.
     */
    public void resetSelect() {
        if (discountLayout == null) {
            return;
        }
        int childCount = discountLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = discountLayout.getChildAt(i);
            if (childAt.getVisibility() == View.VISIBLE) {
                childAt.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }
        }
    }

    /**
     * Hides the whole grid but keeps its space; the next reloadData shows it again.
     */
    public void allStateHide() {
        if(discountLayout == null){
            return ;
        }
        discountLayout.setVisibility(INVISIBLE);
    }

    public interface OnDiscountItemListener {
        void onDiscountItemChangeCount(FullOrderDisData data, int oldCount, int newCount);
    }

    public void setOnDiscountItemListener(OnDiscountItemListener onDiscountItemListener) {
        this.onDiscountItemListener = onDiscountItemListener;
    }

    private OnDiscountItemListener onDiscountItemListener;

    /**
     * For a delete tap, v is replaced by its parent row so the id offset resolves to the list
     * index. The new count is the old count plus one for a body tap, or 0 for a delete tap. For
     * example, a discount applied twice gives 2 to 3 on a tap and 2 to 0 on delete, and an
     * unapplied one gives 0 to 1.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            boolean isDelete = false;
            if (id == R.id.delIv) {
                isDelete = true;
                v = (View) v.getParent();
            }
            // If the list is null or the index is out of range, the exception is caught and
            // printed, and the tap produces no callback.
            try {
                int index = v.getId() - ITEM_INDEX;
                FullOrderDisData data = dataList.get(index);
                if (onDiscountItemListener != null) {
                    FullOrderDisRequireData requireData = AppCalcManager.getInstance().getSelectDiscountItem(data.getDisId());
                    int oldCount = requireData != null ? requireData.getDisNum() : 0;
                    int newCount = isDelete ? 0 : oldCount + 1;
                    onDiscountItemListener.onDiscountItemChangeCount(data, oldCount, newCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
