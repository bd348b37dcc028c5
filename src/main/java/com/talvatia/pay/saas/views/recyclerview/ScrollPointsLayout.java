/*
 * Shows a row of indicator dots and highlights the selected one. setPointCount rebuilds the row,
 * taking ImageViews from a cache that only grows. setSelected swaps the focus and normal drawables
 * across the dots now in the row. points holds the dots currently attached, imgs holds every dot
 * ever created, and chooseIndex carries the selection across rebuilds. setViewSize is a separate
 * helper that sizes any view in dp.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.List;

public class ScrollPointsLayout extends LinearLayout {
    private int pointWidth;
    private int pointHeight;
    /**
     * The dots attached right now, in row order, so a list index is also a selection index.
     */
    private List<ImageView> points;
    private int pointNormalImg;
    private int pointFocusImg;
    private int chooseIndex = 0;
    /**
     * Starts at -1 so the first setPointCount call always builds, even for a count of 0.
     */
    private int lastCount = -1;
    /**
     * Reuse cache that grows to the largest count ever requested. For example, after counts 5 and
     * then 3 it still holds 5 views, and the first 3 are reused.
     */
    private List<ImageView> imgs;

    public ScrollPointsLayout(Context context) {
        this(context,null);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ScrollPointsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        points = new ArrayList<>();
        pointWidth = 30;
        pointHeight = 20;
        pointNormalImg = R.drawable.bg_line_gray;
        pointFocusImg = R.drawable.bg_line_orgne;
        chooseIndex = 0;
        imgs = new ArrayList<>();
    }

    public void setPointImg(int FocusImg,int NormarlImg){
        this.pointNormalImg = NormarlImg;
        this.pointFocusImg = FocusImg;
        // Applies the new drawables to the dots already shown, using the current selection.
        setSelected(chooseIndex);
    }

    public void setPointCount(int count){
        // A repeated count is a no-op. Drawable or selection changes reach existing dots only
        // through setSelected.
        if(this.lastCount == count){
            return;
        }
        this.removeAllViews();
        points.clear();
        // With 0 or 1 dots the row stays empty, so a single page shows no indicator.
        if(count<=1){
            this.lastCount = count;
            return;
        }
        this.lastCount = count;
        //设定小点
        for (int i = 0;i<count;i++){
            ImageView img;
            if(i<imgs.size()){
                img = imgs.get(i);
            }else {
                img = new ImageView(getContext());
                img.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setPadding(5,5,5,5);
                imgs.add(img);
            }

            try {
                // The selection from before the rebuild is kept. If it is at or beyond the new
                // count, no dot is focused.
                if(i == chooseIndex){
                    img.setImageResource(pointFocusImg);
                }else {
                    img.setImageResource(pointNormalImg);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            points.add(img);
            addView(img);
        }
    }

    public void setSelected(int index){
        // The index is stored even when it is out of range. Then no dot is highlighted, and the
        // index still applies to the next setPointCount.
        this.chooseIndex = index;
        for (int i = 0;i < points.size();i++){
            ImageView img = points.get(i);
            try{
                if(i == index){
                    img.setImageResource(pointFocusImg);
                }else {
                    img.setImageResource(pointNormalImg);
                }
            }catch (Exception e){

            }
        }
    }

    public int getPointSize(){
        return points == null?0:points.size();
    }

    /**
     * Converts dp to pixels with the screen density. For example, 30 x 20 at density 2.0 becomes
     * 60 x 40 px. A view with no layout params gets new LinearLayout params.
     */
    public  void setViewSize(View mView, int Width, int Height) {
        if(mView == null){return;}
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams vl = mView.getLayoutParams();
        if (vl == null){
            mView.setLayoutParams(new LinearLayout.LayoutParams((int) (Width*dm.density), (int) (Height*dm.density)));
        }else {
            vl.width = (int) (Width * dm.density);
            vl.height =(int) (Height*dm.density);
            mView.setLayoutParams(vl);
        }
    }
}
