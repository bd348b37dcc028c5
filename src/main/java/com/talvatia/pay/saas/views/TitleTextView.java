/*
 * Builds a read-only labelled row from the same layout and the same TitleEditView attributes as
 * the editable version, with a plain TextView holding the value. Clicks registered on this control
 * are routed to clickView, which is given this view's id. Every constructor ends with
 * setEnabled(true), so the enabled background is in place from the start, and later setEnabled
 * calls swap it.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;

/**
 * 带标题的 textview 控件
 */

public class TitleTextView extends RelativeLayout {

    private TextView titleTv;
    private TextView textView;
    private TextView symbolTv;
    View rootView;
    View clickView;
    int textPaddLeftRight;

    public TitleTextView(Context context) {
        super(context);
        init(null);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attr) {
        rootView = View.inflate(getContext(), R.layout.view_title_text_view, this);
        rootView.setId(getId());
        titleTv = rootView.findViewById(R.id.titleTv);
        textView = rootView.findViewById(R.id.textView);
        symbolTv = rootView.findViewById(R.id.symbolTv);
        clickView = rootView.findViewById(R.id.clickView);
        setEnableBlur(false);
        // clickView takes this control's id, so a click callback sees the same id as the control
        // declared in XML.
        clickView.setId(getId());

        if (attr != null) {
            // Reuses the TitleEditView styleable, so the same tev_ attributes configure both
            // controls.
            TypedArray ta = getContext().obtainStyledAttributes(attr, R.styleable.TitleEditView);
            titleTv.setText(ta.getText(R.styleable.TitleEditView_tev_title));
            titleTv.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_titleColor, getResources().getColor(R.color.white)));
            // Pixel width truncated to int; 0 or absent means WRAP_CONTENT.
            int imbW = (int) ta.getDimension(R.styleable.TitleEditView_tev_titleWidth, 0);
            if (imbW > 0) {
                titleTv.getLayoutParams().width = imbW;
            } else {
                titleTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            int resId = ta.getResourceId(R.styleable.TitleEditView_tev_titleBackground, -1);
            if (resId > 0) {
                titleTv.setBackgroundResource(resId);
            }

            int edImbW = (int) ta.getDimension(R.styleable.TitleEditView_tev_valueWidth, 0);
            LayoutParams p = (LayoutParams) textView.getLayoutParams();
            if (edImbW > 0) {
                // A fixed width drops the RIGHT_OF rule on the value view.
                p.removeRule(RelativeLayout.RIGHT_OF);
                p.width = edImbW;
            } else {
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Stored because setSymbolRight rebuilds the padding from it.
            textPaddLeftRight = (int) ta.getDimension(R.styleable.TitleEditView_tev_textPaddingLeftRight, 0);
            if (textPaddLeftRight > 0) {
                // Overwritten by the setSymbolRight call at the end of this block.
                textView.setPadding(textPaddLeftRight, 0, textPaddLeftRight, 0);
            }
            int rightMargin = (int) ta.getDimension(R.styleable.TitleEditView_tev_textMarginRight, 0);
            if (rightMargin > 0) {
                ((LayoutParams)textView.getLayoutParams()).rightMargin = rightMargin;
            }

            textView.setText(ta.getText(R.styleable.TitleEditView_tev_text));
            textView.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_textColor, getResources().getColor(R.color.black)));
            int editBg = ta.getResourceId(R.styleable.TitleEditView_tev_textBackground, -1);
            // Unlike the editable version, an absent background attribute leaves the layout's
            // background in place.
            if (editBg > 0) {
                textView.setBackgroundResource(editBg);
            }

            /**************** 符号属性 ********************/
            symbolTv.setTextColor(ta.getColor(R.styleable.TitleEditView_tev_symbolTextColor, getResources().getColor(R.color.black)));
            symbolTv.setText(ta.getText(R.styleable.TitleEditView_tev_symbol));
            symbolTv.setVisibility(ta.getInt(R.styleable.TitleEditView_tev_symbolVisibility, GONE));
            // One pixel size for title, value and symbol; 0 keeps the layout sizes.
            int textSize = ta.getDimensionPixelSize(R.styleable.TitleEditView_tev_textSize, 0);
            if (textSize > 0) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                symbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            // Final padding is traced as in setSymbolRight: e.g. 8px with the symbol on the left
            // gives 8, 0, 0, 0.
            setSymbolRight(ta.getBoolean(R.styleable.TitleEditView_tev_symbolRight, false));
            ta.recycle();
        }
        // Runs for every constructor, so the background is et_unselected before any caller touches
        // it.
        setEnabled(true);
    }


    public void setSymbolVis(int visibility) {
        symbolTv.setVisibility(visibility);
    }

    public void setSymbolText(String symbol) {
        symbolTv.setText(symbol);
    }

    public void setSymbolRight(boolean symbolRight) {
        LayoutParams p = (LayoutParams) symbolTv.getLayoutParams();
        // Removes the opposite rule before adding one, so only one alignment is ever active. The
        // symbol on the right gives a 5dp left padding; on the left the right padding is 0.
        if (symbolRight) {
            p.removeRule(RelativeLayout.ALIGN_LEFT);
            p.addRule(RelativeLayout.ALIGN_RIGHT, R.id.editText);
            textView.setPadding(AppInfoUtils.dipToPx(5f), 0, textPaddLeftRight, 0);
        } else {
            p.removeRule(RelativeLayout.ALIGN_RIGHT);
            p.addRule(RelativeLayout.ALIGN_LEFT, R.id.editText);
            textView.setPadding(textPaddLeftRight, 0, 0, 0);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getEditText() {
        // Returns the same TextView as getTextView.
        return textView;
    }

    public void setText(CharSequence ss) {
        textView.setText(ss);
    }


    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(String t) {
        titleTv.setText(t);
    }


    public void setEnableBlur(boolean enableBlur) {
    }
    public void setHint(CharSequence hint) {
        textView.setHint(hint);
    }
    public CharSequence getHint() {
        return textView.getHint();
    }
    public void setTextGravity(int gravity) {
        // Applies to the title view, unlike the editable control, where the same call aligns the
        // input.
        titleTv.setGravity(gravity);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the title is enabled or disabled along with this view; the value view keeps its
        // state.
        super.setEnabled(enabled);
        titleTv.setEnabled(enabled);
        // Enabled gives et_unselected and disabled gives et_unenable, set on this view.
        setBackgroundResource(enabled ? R.drawable.et_unselected : R.drawable.et_unenable);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to clickView, not to this view, so this control's own click handling
        // gets nothing.
        clickView.setOnClickListener(l);
    }
}
