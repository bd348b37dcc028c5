/*
 * A LinearLayout that inflates a benefit-item layout into itself and fills its name and icon from
 * the vbv_benefitName and vbv_benefitImg XML attributes. The one- and two-argument constructors
 * chain into the three-argument one, which reads the attributes before initView applies them.
 * Selecting the view hides a mask image, and an optional hint line hides itself when it is empty.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class VipBenefitView extends LinearLayout {

    private View rootView;
    private Context mContext;

    private TextView benefitHintTv;
    private ImageView benefitIv;
    private TextView benefitNameTv;
    private String benefitNm;
    private Drawable benefitImg;
    private ImageView maskIv;

    public VipBenefitView(Context context) {
        this(context,null);
    }

    public VipBenefitView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipBenefitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        rootView = inflate(getContext(), R.layout.view_member_level_benefit,this);
        // With null attrs, the array holds no values, so both reads below return null and the
        // layout's defaults remain. Recycle only after both reads are done.
        TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.VipBenefitView);
        benefitNm = typedArray.getString(R.styleable.VipBenefitView_vbv_benefitName);
        benefitImg = typedArray.getDrawable(R.styleable.VipBenefitView_vbv_benefitImg);
        typedArray.recycle();

        initView();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A selected view hides the mask but keeps its space (INVISIBLE rather than GONE), so the
        // item's size does not change.
        maskIv.setVisibility(selected?INVISIBLE:VISIBLE);
    }

    public void setHint(String hint){
        // Both null and "" count as empty and collapse the hint line. The text is still set, so an
        // empty hint also clears old text.
        benefitHintTv.setVisibility(TextUtils.isEmpty(hint)?GONE:VISIBLE);
        benefitHintTv.setText(hint);
    }

    private void initView(){
        benefitHintTv = findViewById(R.id.benefitHintTv);
        benefitIv = findViewById(R.id.benefitIv);
        benefitNameTv = findViewById(R.id.benefitNameTv);
        maskIv = findViewById(R.id.maskIv);
        maskIv.setSelected(false);

        // A missing attribute leaves whatever name and image the inflated layout already shows.
        if (!TextUtils.isEmpty(benefitNm)) benefitNameTv.setText(benefitNm);
        if (benefitImg != null) benefitIv.setImageDrawable(benefitImg);
    }
}
