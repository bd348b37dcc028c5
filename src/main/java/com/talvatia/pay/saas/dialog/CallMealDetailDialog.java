/*
 * Shows one call-meal entry: table or tag code, order number, time, order type, pickup state and
 * ordered goods. setModel must be called before show; with no model, show only opens the empty
 * layout. The views are bound in onCreate, which runs during super.show, so setView always finds
 * them. When the order has no detail lines, the full order is fetched by order number and setView
 * runs again with it.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class CallMealDetailDialog extends BaseDialog {
    private TextView mealCodeTv,orderTypeTv,mealStateTv,orderNoTv,placeTimeTv,goodsDetailTv;
    private CallMealStateModel model;
    public CallMealDetailDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_meal_detail);
        orderTypeTv = findViewById(R.id.orderTypeTv);
        mealCodeTv = findViewById(R.id.mealCodeTv);
        mealStateTv = findViewById(R.id.mealStateTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        placeTimeTv = findViewById(R.id.placeTimeTv);
        goodsDetailTv = findViewById(R.id.goodsDetailTv);
    }

    @Override
    public void show() {
        super.show();
        // With no model the labels keep their layout defaults.
        if(model == null){
            return;
        }
        setView();
    }

    private void setView(){

        OrderModel orderModel = model.getOrderModel();
        mealCodeTv.setText(I18nUtils.getString(R.string.zhuo_hao_gpai_hao_b)+orderModel.getMealCodeStr());
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b)+orderModel.getOrderNoStr());
        placeTimeTv.setText(I18nUtils.getString(R.string.xia_dan_shi_jian_b_2)+orderModel.getCrtTmStr());
        orderTypeTv.setText(I18nUtils.getString(R.string.ding_dan_lei_xing_b)+ ConstHelps.getOrderTypeStr(orderModel));

        // Pickup takes priority over the call count. For example, hasPickUp false with callCount 2
        // takes the last branch, and callCount 0 takes the middle one.
        if(model.isHasPickUp()){
            mealStateTv.setText(I18nUtils.getString(R.string.yi_qu_can));
            mealStateTv.setTextColor(getContext().getResources().getColor(R.color.desk_state_eat));
        }else if(model.getCallCount() == 0){
            mealStateTv.setText(I18nUtils.getString(R.string.zhi_zuo_zhong));
            mealStateTv.setTextColor(getContext().getResources().getColor(R.color.order_ele_color));
        }else{
            mealStateTv.setText(I18nUtils.getString(R.string.wei_qu_can));
            mealStateTv.setTextColor(getContext().getResources().getColor(R.color.style_color_end));
        }
        List<OrderProductModel> detailList = orderModel.getDetailList();
        // Each product becomes one line in the form "name x count", with the quantity converted by
        // Double.valueOf and formatted by StringHelp.formatDoubleCount.
        if(!detailList.isEmpty()){
            StringBuilder builder = new StringBuilder();
            for(int i=0;i<detailList.size();i++){
                builder.append(detailList.get(i).getGoodsNameMainLanguage());
                builder.append(" x ");
                builder.append(StringHelp.formatDoubleCount(Double.valueOf(detailList.get(i).getGoodsNumber())));
                builder.append("\n");
            }
            goodsDetailTv.setText(builder);
        }else{
            // On success the fetched order replaces the model's order and setView redraws every
            // label from it. On failure only the message is toasted and the goods text is left
            // unchanged.
            DataManager.getInstance().getOrderInfo(orderModel.getOrderNoStr(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if(httpStatus.success){
                        model.setOrderModel((OrderModel) httpStatus.obj);
                        setView();
                    }else{
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
        }

    }

    /**
     * Only stored here; the labels are filled on the next show.
     */
    public void setModel(CallMealStateModel model) {
        this.model = model;
    }
}
