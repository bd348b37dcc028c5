/*
 * Draws masking strokes over amount text on a TextView's canvas when the configured mask value is
 * positive. Each call rolls a random chance from that value, then draws one of four patterns,
 * reused for 600 ms, with the TextView's own Paint. The random source, the last pattern and its
 * time, and the stroke spacing are static and shared by all callers.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 单词模糊化
 */
public class AppBlurUtils {

    public static final int TYPE_LINE_FULL_H = 0; // 横排密度
    public static final int TYPE_LINE_FULL_V = 1; // 竖排
    public static final int TYPE_LINE_FULL_S = 2; //底纹
    public static final int TYPE_LINE_RANDOM = 3; // 随机密度
    public static final int TYPE_MAX = 4;

    // 仅保留静态字段用于全局计数和缓存配置
    private static int printAmtMaskCount = 0;

    // 设置需要显示金额处理字段
    private static final List<String> AMT_FIELD_LIST = Arrays.asList(
            FieldKey.orderRealAmt.key, FieldKey.payType.key, FieldKey.orderAmt.key);

    public static boolean isBlurAmtField(String fieldNme) {
        // True only when masking is on and the field key is one of orderRealAmt, payType or
        // orderAmt.
        if (LMAppConfig.amtMaskValue > 0 && fieldNme != null){
            return AMT_FIELD_LIST.contains(fieldNme);
        }
        return false;
    }


    public static boolean printMaskAmt() {
        if (LMAppConfig.amtMaskValue <= 0){
            return false;
        }
        printAmtMaskCount++;
        int rr = mRandom.nextInt(100);
        // rr runs from 0 to 99, so the mask is drawn with a chance of (100 - value)%. A value of
        // 30 draws for rr 30 to 99, 70 times in 100, and a value of 100 or more never draws.
        return LMAppConfig.amtMaskValue  <= rr;
    }

    static Random mRandom = new Random();
    private static long lastTime = 0;
    private static int mType = 0;
    public static int getRandomType(){
        long current = System.currentTimeMillis();
        // A pattern picked at time t is returned unchanged through t + 600 ms. The first later
        // call picks a new one from 0 to TYPE_MAX - 1.
        if (current <= lastTime + 600){
            return mType;
        }
        mType = mRandom.nextInt(TYPE_MAX);
        lastTime = current;
        return mType;
    }

    private static int randomLine = 3; //随机线段数目
    private static int spacePx = 0;

    public static void blurTextView(TextView mTextView, Canvas canvas) {
        int type = getRandomType();
        blurTextView(type,mTextView,canvas);
    }

    /**
     * 直接修改 TextView 自身的 Paint 绘制遮罩线
     */
    public static void blurTextView(int type,TextView mTextView, Canvas canvas) {
        if (!printMaskAmt()){
            return;
        }
        int length = mTextView.getText().length();
        if (length == 0){
            return;
        }

        if (spacePx == 0){
            // Cached once as 1 dp in pixels; lines are spaced three times this far apart.
            spacePx = AppInfoUtils.dipToPx(1f);
        }
        int measuredWidth = mTextView.getMeasuredWidth();
        int measuredHeight = mTextView.getMeasuredHeight();
        int textSize = (int) mTextView.getTextSize();
        // Estimated width uses integer division: 7 characters at 40 px give 3 * 40 = 120 px, and
        // one character gives 0.
        int textWidth = length / 2 * textSize;
        Paint paint = mTextView.getPaint();
        // These settings stay on the TextView's Paint after the method returns.
        paint.setStrokeWidth(spacePx);
        paint.setColor(AppInfoUtils.getColorWithAlpha(0.4f,mTextView.getCurrentTextColor()));
        // draw 时必须要处理 scroll
        canvas.save();
        // Shifts by the scroll offset so the lines stay over the visible area; restore() at the
        // end undoes the shift.
        canvas.translate(mTextView.getScrollX(),mTextView.getScrollY());

        // 设置了gravity 则处理
        int startX = (Gravity.RIGHT | Gravity.CENTER_VERTICAL) == mTextView.getGravity() ?
                measuredWidth - textWidth - mTextView.getPaddingRight() : //右对齐
                mTextView.getPaddingLeft();//左对齐(start)

        if (type == TYPE_LINE_FULL_H ) {
            for (int i = 0; i < measuredHeight; i += spacePx * 3){
                canvas.drawLine(0, i,measuredWidth, i, paint);
            }

        }else if (type == TYPE_LINE_FULL_V ) {
            for (int i = 0; i < measuredWidth; i += spacePx * 3){
                canvas.drawLine(i, 0,i, measuredHeight, paint);
            }

        } else if (type == TYPE_LINE_FULL_S ) {
            int allMax = measuredWidth + measuredHeight;
            for (int i = 0; i < allMax; i += spacePx * 3){
                int sx = 0;
                int sy = 0;
                int ex = 0;
                int ey = 0;
                // i runs from 0 up to width + height, and the range it falls in (up to the height,
                // up to the width, or beyond) picks the endpoint formulas.
                if (i <= measuredHeight){
                    ex = sy = i;
                }else if (i <= measuredWidth){
                    ex = i;
                    ey = i - measuredHeight;
                    sy = measuredHeight;
                }else {
                    sy = measuredHeight;
                    sx = allMax-i;
                    ex = measuredWidth;
                    ey = measuredWidth - measuredHeight + sx;
                }
                canvas.drawLine(ex, sx,ey, sy, paint);
            }
        }else if (type == TYPE_LINE_RANDOM){
            // White text gets translucent black, red text a translucent color from resources, and
            // any other text color 65% of itself.
            if (mTextView.getCurrentTextColor() == Color.WHITE) {
                //白色的情况 实现颜色大反转的效果
                paint.setColor(AppInfoUtils.getColorWithAlpha(0.6f,Color.BLACK));
            }else if (mTextView.getCurrentTextColor() == Color.RED){
                paint.setColor(AppInfoUtils.getColorWithAlpha(0.45f,mTextView.getResources().getColor(R.color.new2_style_color)));
            }else {
                paint.setColor(AppInfoUtils.getColorWithAlpha(0.65f,mTextView.getCurrentTextColor()));
            }
            //线段
            paint.setStrokeWidth(spacePx * 2);
            // Text under 15 dp gets 2 lines; larger text gets 3.
            randomLine = textSize < AppInfoUtils.dipToPx(15) ? 2 : 3;
            int startY = mTextView.getPaddingTop() > 0 ? mTextView.getPaddingTop() :(mTextView.getMeasuredHeight() - textSize) / 2;
            for (int i = 0; i < randomLine; i++){
                // Each line lies at a random height within one text size below startY.
                float y = startY + mRandom.nextInt(textSize);
                canvas.drawLine(startX, y ,startX + textWidth, y, paint);
            }
        }

        canvas.restore();
    }



}
