/*
 * Shows the member attached to the current cart: a placeholder view when there is none, otherwise
 * the avatar, the name with an optional phone line and, in retail-home style, a VIP level badge.
 * Every setter stores its value and reruns updateData, which rebuilds all visible state from the
 * model and the two style flags. Setters can therefore be called in any order and more than once.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

/**
 * 选择商品中的购物车
 */

public class MemberCartView extends LinearLayout {

    /**
     * Like the other constructors, this one calls initView, so the child view fields are set.
     */
    public MemberCartView(Context context) {
        super(context);
        initView(null);
    }

    public MemberCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MemberCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public MemberCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    ImageView logoIv;
    TextView nameTv;
    TextView exitCustomerBtn;
    View rootView;
    View noMemberView;
    View memberInfoLayout;
    View memberLevelMarkLayout;
    TextView memberLevelMarkTv;
    MemberInfoModel memberInfoModel;
    /**
     * 默认会员信息的paddingStart
     */
    private int defaultMemberInfoPaddingStart;
    /**是否显示背景*/
    private boolean showMemberBackground = false;
    /**商品首页样式*/
    private boolean retailHomeStyle = false;

    void initView(AttributeSet attrs){
        // With this view as root, inflate attaches the layout to it and returns it, so rootView is
        // the view itself and the lookups below search its new children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_member_cart_layout,
                this);
        nameTv = rootView.findViewById(R.id.nameTv);
        logoIv = rootView.findViewById(R.id.logoIv);
        noMemberView = rootView.findViewById(R.id.noMemberView);
        memberInfoLayout = rootView.findViewById(R.id.memberInfoLayout);
        exitCustomerBtn = rootView.findViewById(R.id.exitCustomerBtn);
        memberLevelMarkLayout = rootView.findViewById(R.id.memberLevelMarkLayout);
        memberLevelMarkTv = rootView.findViewById(R.id.memberLevelMarkTv);
        // Read once, before updateData can change it, so leaving retail-home style restores the
        // padding the layout declared.
        defaultMemberInfoPaddingStart = memberInfoLayout.getPaddingStart();
        // The model is still null here, so the first render is the no-member state.
        updateData();
    }

    /**
     * 设置是否显示背景
     */
    public void setShowMemberBackground(boolean showMemberBackground) {
        this.showMemberBackground = showMemberBackground;
        updateData();
    }

    /**
     * 是否是商品首页样式
     * @param retailHomeStyle 是否是商品首页样式
     */
    public void setRetailHomeStyle(boolean retailHomeStyle) {
        this.retailHomeStyle = retailHomeStyle;
        updateData();
    }

    public void hideLineView(){
        // updateData never resets this line, so once hidden it stays hidden.
        findViewById(R.id.memberLineView).setVisibility(View.GONE);
    }

    public void setMemberInfoModel(MemberInfoModel model){
        this.memberInfoModel = model;
        updateData();
    }

    private void updateData(){
        if(memberInfoModel == null) {
            memberInfoLayout.setVisibility(GONE);
            noMemberView.setVisibility(VISIBLE);
            memberLevelMarkLayout.setVisibility(GONE);
            updateNoMemberLayout();
            updateMemberInfoPadding();
            // The background changes only while showMemberBackground is set; with it off, whatever
            // background the view already has is kept.
            if (showMemberBackground) {
                setBackground(null);
            }
        } else {
            memberInfoLayout.setVisibility(VISIBLE);
            noMemberView.setVisibility(GONE);
            updateNoMemberLayout();
            updateMemberInfoPadding();
            updateMemberLevelMark();
            if (showMemberBackground) {
                setBackgroundResource(R.drawable.cart_bg);
            }
            SpannableStringBuilder nameStr = new SpannableStringBuilder();
            nameStr.append(memberInfoModel.getShowName());
            // The phone goes on a second line only when non-empty. If the PA_VIP_PHONE_MASK
            // permission check passes, it goes through StringHelp.keepPhoneScreat first. It is
            // then handed to StringHelp.hignStr with the builder and the opaque gray 0xff888888.
            if (!TextUtils.isEmpty(memberInfoModel.getPhone())){
                nameStr.append("\n");
                StringHelp.hignStr(nameStr,//号码脱敏
                        AppPermissionHelps.checkPermission(PermissionAction.PA_VIP_PHONE_MASK)?StringHelp.keepPhoneScreat(memberInfoModel.getPhone()):memberInfoModel.getPhone(),
                        0xff888888);
            }
            nameTv.setText(nameStr);
            // Glide loads the image URL cropped to a circle, showing member_login_logo while
            // loading, with no transition animation.
            GlideHelp.requestManager().load(memberInfoModel.getImgUrl()).placeholder(R.mipmap.member_login_logo).circleCrop().dontAnimate().into(logoIv);
        }
    }

    /**
     * 更新未登录状态布局样式
     */
    private void updateNoMemberLayout() {
        // The cast requires noMemberView's parent in the layout to be a FrameLayout, or a
        // ClassCastException is thrown. Retail-home style pins it to the end edge, centred
        // vertically; otherwise it is centred both ways.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) noMemberView.getLayoutParams();
        lp.gravity = retailHomeStyle ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        noMemberView.setLayoutParams(lp);
    }

    /**
     * 更新会员信息布局的paddingStart（主要针对商品首页）
     */
    private void updateMemberInfoPadding() {
        // Only the start padding changes; top, end and bottom are kept as they are.
        int paddingStart = retailHomeStyle ? getResources().getDimensionPixelSize(R.dimen.margin_30) : defaultMemberInfoPaddingStart;
        memberInfoLayout.setPaddingRelative(paddingStart, memberInfoLayout.getPaddingTop(),
                memberInfoLayout.getPaddingEnd(), memberInfoLayout.getPaddingBottom());
    }

    /**
     * 更新会员等级标识（主要针对商品首页）
     */
    private void updateMemberLevelMark() {
        // Called only on the non-null model path. Outside retail-home style the badge is hidden;
        // inside it, a level value of 3 gives the text VIP3.
        if (!retailHomeStyle) {
            memberLevelMarkLayout.setVisibility(GONE);
            return;
        }
        memberLevelMarkTv.setText("VIP" + memberInfoModel.getLevelValue());
        memberLevelMarkLayout.setVisibility(VISIBLE);
    }

    /**
     * 设置点击事件
     */
    public void setViewOnClick(View.OnClickListener listener){
        // Because rootView is this view, the listener fires for taps anywhere on the card and for
        // the exit button; the View passed to it tells the two apart.
        rootView.setOnClickListener(listener);
        exitCustomerBtn.setOnClickListener(listener);
    }


}
