/*
 * Renders one member on the card. setMemberInfoModel fills the texts and loads the photo, or
 * resets them all when given null. cardNo picks the number shown and is static so other code can
 * reuse the same rule. The merge link shows only while a listener is set, which lets the caller
 * offer it for each member.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * The member's card: photo, name, masked phone, card number and level; "merge accounts" shows
 * while a merge listener is set. Without a member it shows the empty card.
 */
public class MemberCardView extends FrameLayout {
    private final ImageView logoIv;
    private final TextView nameTv;
    private final TextView phoneTv;
    private final TextView cardNoTv;
    private final TextView levelNameTv;
    private final TextView mergeVipTv;

    public MemberCardView(Context context) {
        this(context, null);
    }

    public MemberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_member_card_layout, this, true);
        logoIv = findViewById(R.id.logoIv);
        nameTv = findViewById(R.id.nameTv);
        phoneTv = findViewById(R.id.phoneTv);
        cardNoTv = findViewById(R.id.cardNoTv);
        levelNameTv = findViewById(R.id.levelNameTv);
        mergeVipTv = findViewById(R.id.mergeVipTv);
        mergeVipTv.setText(I18nUtils.getString(R.string.he_bing_zhang_hu));
        // The link stays hidden until setOnMergeVipListener receives a listener.
        mergeVipTv.setVisibility(GONE);
        // the card shows no e-mail, date or WeChat mark: the member model carries none
        findViewById(R.id.emailTv).setVisibility(GONE);
        findViewById(R.id.dateTv).setVisibility(GONE);
        findViewById(R.id.wxLogoIv).setVisibility(GONE);
    }

    public void setMemberInfoModel(MemberInfoModel model) {
        // Null clears the texts and puts back the default logo; the merge link keeps its current
        // state.
        if (model == null) {
            nameTv.setText("");
            phoneTv.setText("");
            cardNoTv.setText("");
            levelNameTv.setText("");
            logoIv.setImageResource(R.mipmap.member_login_logo);
            return;
        }
        nameTv.setText(model.getShowName());
        phoneTv.setText(StringHelp.keepPhoneScreat(model.getPhone()));
        cardNoTv.setText(cardNo(model));
        levelNameTv.setText(model.getLevelName());
        // While the photo loads, the default logo shows as placeholder; the image is cropped to a
        // circle and shown without the fade.
        GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.member_login_logo)
                .dontAnimate().circleCrop().into(logoIv);
    }

    /**
     * The card number shown: the member card (preCardNo), else the physical card.
     */
    public static String cardNo(MemberInfoModel model) {
        // The model must not be null. For example, preCardNo "" with offlineCardNo "A1" gives
        // "A1", and both missing gives an empty string.
        if (!TextUtils.isEmpty(model.getPreCardNo())) {
            return model.getPreCardNo();
        }
        return model.getOfflineCardNo() == null ? "" : model.getOfflineCardNo();
    }

    public void setOnMergeVipListener(View.OnClickListener listener) {
        mergeVipTv.setOnClickListener(listener);
        // Passing null both removes the click handler and hides the link.
        mergeVipTv.setVisibility(listener == null ? GONE : VISIBLE);
    }
}
