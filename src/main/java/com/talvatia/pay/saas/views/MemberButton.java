package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

/**
 * An action button of the member detail (MemberTopView): its text and a small tag beside it (a
 * count or a note), hidden while empty.
 */
public class MemberButton extends LinearLayout {
    private TextView textView;
    private TextView tagTv;

    public MemberButton(Context context) {
        this(context, null);
    }

    public MemberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_member_button, this, true);
        textView = findViewById(R.id.textView);
        tagTv = findViewById(R.id.tagTv);
        tagTv.setVisibility(GONE);
        setClickable(true);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTagText(CharSequence tag) {
        tagTv.setText(tag);
        tagTv.setVisibility(TextUtils.isEmpty(tag) ? GONE : VISIBLE);
    }
}
