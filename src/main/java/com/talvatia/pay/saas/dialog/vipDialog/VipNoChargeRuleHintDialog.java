/*
 * Shows a modal carousel of two bundled recharge-rule images, sized to 70% of the screen width and
 * 90% of its height. The close button dismisses it. The banner is given a loader that draws each
 * image with Glide, stretched to fill and with rounded corners, and it starts cycling once its
 * images are set.
 */
package com.talvatia.pay.saas.dialog.vipDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;
import java.util.List;

/**
 * 充值规则说明
 **/
public class VipNoChargeRuleHintDialog extends BaseDialog {


    public VipNoChargeRuleHintDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    public VipNoChargeRuleHintDialog(Context context) {
        this(context, R.style.fullDialog);
    }



    /**
     * The banner passes these drawable resource ids to the loader as path, and Glide accepts them
     * directly as load models.
     */
    List<Integer> imgs = Arrays.asList(R.mipmap.ic_sp_vip_charge_1,R.mipmap.ic_sp_vip_charge_2);
    Banner  bannerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_no_charge_rule);
        // Clearing the decor view's padding lets the layout fill the sized window edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a screen width of 1280 px gives a dialog 896 px wide.
        lp.width = (int) (AppInfoUtils.widthPs*0.7);
        lp.height = (int) (AppInfoUtils.heightPs*0.9);
        getWindow().setAttributes(lp);

        ImageView closeBtn = findViewById(R.id.closeBtn);

        bannerView = findViewById(R.id.bannerView);

        closeBtn.setColorFilter(ContextCompat.getColor(getContext(),R.color.gray_80));

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipNoChargeRuleHintDialog.this.dismiss();
            }
        });


        // Rounds each image's corners by 4 px. The one options object is shared by every banner
        // page.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners( 4));
        bannerView.setBannerStyle(2);
        bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to the page size and ignores its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideHelp.requestManager()
                        .load(path)
                        .apply(options)
                        .into(imageView);
            }
        });
        bannerView.setImages(imgs);

        // The images and the loader must be set before start(), or there is nothing to display.
        bannerView.start();

    }
}
