/*
 * A text view that puts a red asterisk in front of any non-empty text it is given.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RedTextView extends AppCompatTextView {

    public RedTextView(@NonNull Context context) {
        super(context);
    }

    public RedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text passes through unchanged, so no lone asterisk appears.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        // getText() returns the asterisk too, so passing it back to setText adds a second one.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The exclusive span stops the text appended next from inheriting the red color.
        builder.append("*", new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        super.setText(builder, type);
    }
}
