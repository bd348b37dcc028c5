/*
 * An image slot for one picture that shows either a default image, an empty-state panel, or a
 * remote image loaded with Glide, plus an optional delete icon. The constructor reads the
 * attributes and calls initView. initView finds the children and calls updateImg with an empty URL
 * to set the starting state. Later calls to updateImg switch between these states and record the
 * URL. onClick turns taps into add, select or delete callbacks on the registered listener; the
 * view itself does not change state on those taps.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;

public class UploadPicView extends LinearLayout implements OnClickListener {

    /**
     * When false, the delete icon is never shown and gets no click listener.
     */
    private boolean canDel = true;
    public ImageView imgIv;
    public ImageView deleteIv;
    /**
     * picUrl decides which callback an image tap sends; oldPath is only stored and returned here.
     */
    public String picUrl, oldPath;
    private Context mContext;
    private View rootView;
    private Drawable defaultImg;
    private String emptyText;

    public UploadPicView(Context context) {
        this(context, null);
    }

    public UploadPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. With a null attribute set the attribute defaults apply, so canDel
     * is true and there is no empty text.
     */
    public UploadPicView(Context mContext, AttributeSet attrs,
                         int defStyle) {
        super(mContext, attrs, defStyle);
        this.mContext = mContext;

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.latout_add_img, this);
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UploadPicView);
        canDel = mTypedArray.getBoolean(R.styleable.UploadPicView_upv_canDel, true);
        defaultImg = mTypedArray.getDrawable(R.styleable.UploadPicView_upv_defaultImg);
        emptyText = mTypedArray.getString(R.styleable.UploadPicView_upv_emptyText);
        mTypedArray.recycle(); //typedArray使用完成需要回收
        // Falls back to the bundled default picture so every later Glide request has a placeholder
        // drawable.
        if (defaultImg==null){
            defaultImg = getResources().getDrawable(R.mipmap.icon_defaut_pic);
        }
        initView();
    }

    /**
     * Shared base request with 4-pixel rounded corners and the default picture as placeholder.
     * updateImg clones it before adding a size override, so the base stays unchanged.
     */
    RequestOptions options;

    private TextView emptyTextTv;
    private View emptyView;

    private void initView() {
        RequestOptions options = new RequestOptions().error(defaultImg);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(4)).placeholder(defaultImg);
        this.imgIv = (ImageView) rootView.findViewById(R.id.imgIv);
        this.deleteIv = (ImageView) rootView.findViewById(R.id.deleteIv);

        emptyView = rootView.findViewById(R.id.emptyView);
        emptyTextTv = rootView.findViewById(R.id.emptyTextTv);
        // The empty panel gets a click listener only when text for it is configured; without that
        // text updateImg never shows it.
        if (!TextUtils.isEmpty(emptyText)){
            emptyTextTv.setText(emptyText);
            emptyView.setOnClickListener(this);
        }

        if (canDel) {
            this.deleteIv.setVisibility(View.VISIBLE);
            this.deleteIv.setOnClickListener(this);
        } else {
            this.deleteIv.setVisibility(View.GONE);
        }

        // Sets the starting state, which also hides the delete icon until a URL is given.
        updateImg("");

        this.imgIv.setOnClickListener(this);// 点击事件

    }

    /**
     * Records the URL first, so getPicUrl and the tap logic match what is shown. An empty or null
     * URL shows the default picture centered at 60 by 60 dp, or the empty panel when empty text
     * was configured; both cases hide the delete icon. Any other value loads that URL stretched to
     * fit and shows the delete icon only when canDel is true.
     */
    public void updateImg(String picUrl){
        setPicUrl(picUrl);
        if (TextUtils.isEmpty(picUrl)){
            if (TextUtils.isEmpty(emptyText)){
                emptyView.setVisibility(GONE);
                this.imgIv.setVisibility(View.VISIBLE);
                this.imgIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                RequestOptions options = this.options.clone().override(AppInfoUtils.dipToPx(60), AppInfoUtils.dipToPx(60));
                GlideHelp.requestManager().load(defaultImg).apply(options).dontAnimate().into(this.imgIv);
            }else {
                imgIv.setVisibility(GONE);
                emptyView.setVisibility(VISIBLE);
            }
            this.deleteIv.setVisibility(View.GONE);

        }else {
            emptyView.setVisibility(GONE);
            this.imgIv.setVisibility(View.VISIBLE);
            this.imgIv.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideHelp.requestManager().load(picUrl).apply(this.options).dontAnimate().into(this.imgIv);
            this.deleteIv.setVisibility(canDel ? View.VISIBLE : View.GONE);

        }
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    /**
     * Only stores the value; updateImg is what also changes the displayed image.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Taps that ClickUtils reports as a fast double click are ignored. A delete tap only reports
     * to the listener and leaves the image as it is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteIv:
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                if (this.loadListener != null) {
                    this.loadListener.viewdeleteImg(this);
                }
                break;
            case R.id.emptyView:
                
            // Taps on the empty panel fall through to here. Both report viewAddImg while no URL is
            // set, and viewselectImg once one is.
            case R.id.imgIv:
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                if (this.loadListener != null) {
                    if (TextUtils.isEmpty(picUrl)) {
                        this.loadListener.viewAddImg(this);
                    } else {
                        this.loadListener.viewselectImg(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 暴露给外部方法的接口
     *
     */
    public interface UpLoadListener {

        /**
         * 添加
         */
        public void viewAddImg(UploadPicView upView);

        /**
         * 删除
         */
        public void viewdeleteImg(UploadPicView upView);

        /**
         * 选择
         */
        public void viewselectImg(UploadPicView upView);
    }

    /**
     * Null until set, and every callback is skipped while it is null.
     */
    public UpLoadListener loadListener;

    public void setLoadListener(UpLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
