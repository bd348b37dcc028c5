/*
 * Customer-facing screen for a member recharge. Construction inflates the layout and looks up the
 * views. setData fills in the points, balance, name, phone, card, amount and order number, then
 * draws scanUrl as a 500 x 500 QR bitmap. The bitmap is kept in a field so that release can
 * recycle it and clear the ImageView once the screen is done.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.vipModels.PresentationVipRechargeModel;
import com.talvatia.pay.saas.utils.FyQRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;

public class VipMainScanRechargeView extends FrameLayout {
    private View rootView;

    public VipMainScanRechargeView(Context context) {
        this(context,null);
    }

    public VipMainScanRechargeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VipMainScanRechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching to this frame makes the layout's children findable by initView's findViewById
        // calls.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_vip_scan_code_presention,this,true);
        initView();
    }

    private TextView vipPointsTv;
    private TextView vipBlanceTv;
    private TextView vipInfoNameTv;
    private TextView vipInfoPhoneTv;
    private TextView vipInfoCardNoTv;
    private TextView vipChargeAmtTv;
    private TextView vipOrderNoTv;
    private Context mContext;
    private Bitmap bitmap;
    private ImageView vipChargeCodeIv;

    public void setData(PresentationVipRechargeModel presentationVipRechargeModel){
        // Each label comes from a string resource, joined to its value with ":".
        vipPointsTv.setText(mContext.getString(R.string.vip_poinnts)+":"+presentationVipRechargeModel.points);
        vipBlanceTv.setText(mContext.getString(R.string.vip_blance)+":"+presentationVipRechargeModel.balance);
        vipInfoNameTv.setText(presentationVipRechargeModel.getVipName());
        // The phone and card number go through StringHelp before they are displayed.
        vipInfoPhoneTv.setText(StringHelp.keepPhonAllScreat(presentationVipRechargeModel.getPhone()));
        vipInfoCardNoTv.setText(StringHelp.keepCardScreat(presentationVipRechargeModel.getCardNo()));
        vipChargeAmtTv.setText(presentationVipRechargeModel.rechargeAmt);
        vipOrderNoTv.setText(mContext.getString(R.string.vip_order_no)+":"+presentationVipRechargeModel.rechargeOrderNo);

        // When the QR helper returns null, the ImageView keeps whatever it showed before.
        bitmap = FyQRCodeUtil.createQRCodeBitmap(presentationVipRechargeModel.scanUrl,500,500);
        if(bitmap != null){
            vipChargeCodeIv.setImageBitmap(bitmap);
        }
    }

    /**
     * Recycles the bitmap, then detaches it from the ImageView so the view no longer refers to it.
     * A later setData creates a fresh bitmap.
     */
    public void release(){
        if(bitmap != null){
            bitmap.recycle();
        }
        if(vipChargeCodeIv != null){
            vipChargeCodeIv.setImageBitmap(null);
        }
    }

    /**
     * Some ids differ from their field names; for example, vipPointsTv is vipInfoPointsTv.
     */
    private void initView(){
        vipPointsTv = (TextView)findViewById(R.id.vipInfoPointsTv);
        vipOrderNoTv = (TextView)findViewById(R.id.vipRechargeOrderNoTv);
        vipChargeAmtTv = (TextView)findViewById(R.id.vipChargeAmtTv);
        vipBlanceTv = (TextView)findViewById(R.id.vipInfoBlanceTv);
        vipInfoNameTv = (TextView)findViewById(R.id.vipInfoNameTv);
        vipInfoPhoneTv = (TextView)findViewById(R.id.vipInfoPhoneTv);
        vipInfoCardNoTv = (TextView)findViewById(R.id.vipInfoCardNoTv);
        vipChargeCodeIv = (ImageView)findViewById(R.id.vipChargeCodeIv);
    }
}
