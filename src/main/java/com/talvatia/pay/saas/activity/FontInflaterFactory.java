/*
 * LayoutInflater factory that lets the AppCompat delegate create each view, so AppCompat widget
 * substitution still applies. It then sets the app typeface from I18nUtils on every resulting
 * TextView, which includes subclasses such as Button and EditText. The three-argument onCreateView
 * forwards to the four-argument one with a null parent.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.talvatia.pay.translate.I18nUtils;

public class FontInflaterFactory implements LayoutInflater.Factory2 {

    private final AppCompatDelegate delegate;

    public FontInflaterFactory(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // When the delegate returns null, null is passed on and LayoutInflater creates the view
        // itself, so that view gets no font.
        View view = delegate.createView(parent, name, context, attrs);
        if (view instanceof TextView) {
            applyFont((TextView) view, context);
        }
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private void applyFont(final TextView textView, Context context) {
        Typeface font = I18nUtils.getAppTypeface(context);
        if (font != null) {
            // The current style, such as bold or italic, is kept by passing its getStyle value; a
            // null current typeface falls back to NORMAL, and a null app font leaves the view
            // untouched.
            textView.setTypeface(font, textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL);
        }
        // Only the font face of the TextView is changed here.
    }
}
