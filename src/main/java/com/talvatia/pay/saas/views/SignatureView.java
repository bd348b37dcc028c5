/*
 * Records finger strokes as Path objects and draws them with one shared Paint, both on screen and
 * into an exported Bitmap. A touch-down starts currentPath, moves extend it, and a lift appends it
 * to paths; a cancel drops it. The empty flag turns false at the first move or lift and returns to
 * true only on clear. The listener is told only when that flag flips, not on every stroke.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子签名画板：支持手写、清空、导出 Bitmap、回调画板是否有内容。
 */
public class SignatureView extends View {

    public interface OnSignatureChangeListener {
        void onSignatureChanged(boolean hasSignature);
    }

    /**
     * Shared by onDraw and getSignatureBitmap, so the colour and width setters change both screen
     * and export, including strokes already drawn.
     */
    private final Paint signaturePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds finished strokes in drawing order. currentPath holds the stroke still under the finger
     * and is null between strokes.
     */
    private final List<Path> paths = new ArrayList<>();
    private Path currentPath;
    private boolean empty = true;
    private OnSignatureChangeListener signatureChangeListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        signaturePaint.setColor(Color.rgb(22, 63, 139));
        signaturePaint.setStyle(Paint.Style.STROKE);
        // Width is given in dp and converted to pixels; at density 2.0, dp(3) gives a 6 px stroke.
        signaturePaint.setStrokeWidth(dp(3));
        signaturePaint.setStrokeCap(Paint.Cap.ROUND);
        signaturePaint.setStrokeJoin(Paint.Join.ROUND);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) {
            canvas.drawPath(path, signaturePaint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, signaturePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so it neither draws nor claims the gesture.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke. The request is
                // released again on lift or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Skips a move that arrives without a preceding down on this view.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    markNotEmpty();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentPath != null) {
                    // Adding the lift point means even a tap with no moves yields a stroke and
                    // marks the pad as signed.
                    currentPath.lineTo(x, y);
                    paths.add(currentPath);
                    currentPath = null;
                    markNotEmpty();
                    invalidate();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                // Reports the completed touch as a click for accessibility services.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The unfinished stroke is discarded, while strokes already in paths stay.
                currentPath = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * Drops every stroke. The listener hears false only if something had been drawn, so repeated
     * clears notify once.
     */
    public void clear() {
        paths.clear();
        currentPath = null;
        if (!empty) {
            empty = true;
            notifySignatureChanged();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return empty;
    }

    public Bitmap getSignatureBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so before layout gives the view a size, a 1 by 1
        // bitmap is produced instead.
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The export has a transparent background rather than the view's white, and it includes
        // any stroke still in progress.
        canvas.drawColor(Color.TRANSPARENT);
        for (Path path : paths) {
            canvas.drawPath(path, signaturePaint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, signaturePaint);
        }
        return bitmap;
    }

    public void setSignatureColor(int color) {
        signaturePaint.setColor(color);
        invalidate();
    }

    /**
     * Takes dp, like the constructor's default of 3.
     */
    public void setSignatureWidth(float widthDp) {
        signaturePaint.setStrokeWidth(dp(widthDp));
        invalidate();
    }

    public void setOnSignatureChangeListener(OnSignatureChangeListener listener) {
        this.signatureChangeListener = listener;
    }

    private void markNotEmpty() {
        if (empty) {
            empty = false;
            notifySignatureChanged();
        }
    }

    private void notifySignatureChanged() {
        if (signatureChangeListener != null) {
            // Passes hasSignature as the opposite of empty.
            signatureChangeListener.onSignatureChanged(!empty);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
