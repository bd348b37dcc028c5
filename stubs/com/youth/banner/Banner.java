// Stand-in for com.youth.banner.Banner (youth5201314 banner 1.4 API, not served): shows one page per image,
// each loaded by the ImageLoader, and switches to the next page every 2 s (the library's default delay) while
// attached. Banner style 2 (BannerConfig.NUM_INDICATOR) adds the "n/total" page number at the bottom right.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one ImageView per image in a plain FrameLayout and shows a page by hiding the others, so
 * pages cannot be swiped or slide between each other, unlike the library, whose Banner pages
 * through a ViewPager. Style 1, the library's circle indicator, draws no indicator in this stub.
 * Only style 2 adds its page number.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;
    private static final int NUM_INDICATOR = 2;

    private int bannerStyle = 1;
    private ImageLoader imageLoader;
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private TextView numIndicator;
    private int currentItem;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((currentItem + 1) % pages.size());
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner start() {
        removeCallbacks(nextPage);
        removeAllViews();
        pages.clear();
        for (Object url : imageUrls) {
            ImageView imageView = new ImageView(getContext());
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), url, imageView);
            }
        }
        numIndicator = null;
        if (bannerStyle == NUM_INDICATOR && !pages.isEmpty()) {
            numIndicator = new TextView(getContext());
            numIndicator.setTextColor(Color.WHITE);
            numIndicator.setBackgroundColor(0x80000000);
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            numIndicator.setPadding(2 * pad, pad, 2 * pad, pad);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            lp.setMargins(pad, pad, 2 * pad, 2 * pad);
            addView(numIndicator, lp);
        }
        showPage(0);
        if (pages.size() > 1) {
            postDelayed(nextPage, DELAY_TIME);
        }
        return this;
    }

    private void showPage(int index) {
        currentItem = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        if (numIndicator != null) {
            numIndicator.setText((index + 1) + "/" + pages.size());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nextPage);
        if (pages.size() > 1) {
            postDelayed(nextPage, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
