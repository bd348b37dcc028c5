/*
 * Shows the group-purchase payment details of one order as list rows and handles removing them.
 * Each row shows the name with its quantity, the amount, an optional coupon code, and a warning
 * when a coupon deducts nothing. The remove button picks a path by coupon kind. A one-product
 * multi-coupon detail queries its voucher group, then refunds the whole coupon list. A third-party
 * coupon is refunded by its single coupon id. Any other detail is only confirmed. Success, or the
 * user accepting a failure dialog, ends in removeGroupData, which reports the removal to the
 * listener. setDataList supplies both the rows and the order that every refund call uses.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OneCouponPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class PayGroupListInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Order the rows belong to, passed to every voucher query and refund call. It stays null until
     * setDataList runs.
     */
    OrderModel orderModel;

    public PayGroupListInfoAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * setDataList replaces this with the caller's own list object, and getDataList hands that same
     * object back.
     */
    List<GroupPayDetail> dataList = new LinkedList<>();

    /**
     * When this is null, the remove button shows no dialog and the add-product action does
     * nothing.
     */
    private PayGroupListAdapter.OnPayGroupListener onPayGroupListener;

    /**
     * Stores the order before notifying, so rows bound by the refresh already see the matching
     * order in their refund calls.
     */
    public void setDataList(List<GroupPayDetail> dataList, OrderModel orderModel){
        this.orderModel = orderModel;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnPayGroupListener(PayGroupListAdapter.OnPayGroupListener onPayGroupListener) {
        this.onPayGroupListener = onPayGroupListener;
    }

    public List<GroupPayDetail> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        if(dataList != null){
            return dataList.size();
        }
        return 0;
    }

    @Override
    public GroupPayDetail getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        PayTypeHolder holder;
        GroupPayDetail model = dataList.get(position);
        // The holder constructor stores itself as the view's tag. That is how a recycled
        // convertView gets its holder back through getTag.
        if(convertView == null){
            view = inflater.inflate(R.layout.item_pay_group_list_info_layout,null);
            holder = new PayTypeHolder(view);
        }else{
            view = convertView;
            holder = (PayTypeHolder) view.getTag();
        }
        // The click listeners are created once in the constructor and read index and model only
        // when clicked. Resetting both here makes a reused row act on its current item.
        holder.index = position;
        holder.model = model;
        holder.update();
        return view;
    }


    /**
     * Extends RecyclerView.ViewHolder, but getView manages it through the view tag rather than a
     * RecyclerView.
     */
    private class  PayTypeHolder extends RecyclerView.ViewHolder{
        GroupPayDetail model;
        TextView nameTv;
        TextView priceTv;
        TextView codeTv;
        Button removeBtn;
        int index;
        View lineView;

        TextView errorAlertTv;
        TextView errorActionTv;

        /**
         * Coupon ids refunded by the latest multi-coupon confirmation. It is reset to null at the
         * start of each removal so that removeGroupData falls back to removing the single detail.
         */
        List<String> refundCouponList;
        public PayTypeHolder(View view){
            super(view);
            view.setTag(this);
            nameTv = view.findViewById(R.id.nameTv);
            priceTv = view.findViewById(R.id.priceTv);
            codeTv = view.findViewById(R.id.codeTv);
            lineView = view.findViewById(R.id.lineView);
            removeBtn = view.findViewById(R.id.removeBtn);


            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap within the ClickUtils interval is ignored, so no duplicate
                    // dialog or refund is started.
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    if(onPayGroupListener != null){
                        refundCouponAlert();
                    }
                }
            });



            errorAlertTv = view.findViewById(R.id.errorAlertTv);
            errorActionTv = view.findViewById(R.id.errorActionTv);
            errorActionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    if(onPayGroupListener != null){
                        // Passes the detail currently bound to this row.
                        onPayGroupListener.onPayGroupAddProduct(model);
                    }
                }
            });
        }

        /**
         * 删除一个分组优惠券
         */
        private void refundCouponAlert() {
            //先确认是哪一种团购券
            refundCouponList = null;
            // Inside the callback below, `model` is the HttpStatus, which shadows the row's
            // detail. Timeout or network error shows the unknown-state alert. Any other failure
            // shows the error dialog. Success shows the refund confirmation for the returned
            // coupon group.
            if(AppCalcUtils.isOneCouponPay(model)){
                //一品多券
                AppCouponManager.getInstance().queryGroupVoucher(orderModel, model.getCashierCouponId(), new OnDataListener<OneCouponPayModel>() {
                    @Override
                    public void callBack(HttpStatus<OneCouponPayModel> model) {
                        if(model.isTimeOut() || model.isNetworkError() ){
                            refundResultNetwork(model);
                        }else{
                            if (!model.success) {
                                refundResultError(model);
                            } else {
                                oneCouponPayAlert(model.obj);
                            }
                        }
                    }
                });
            }else if(AppCalcUtils.isThirdCoupon(model)){
                //第三方券
                thirdAlert();
            }else{
                // Neither coupon kind applies, so only a confirmation is shown and no server
                // refund is requested.
                defaultAlert();
            }
        }


        /**
         * The message is built from the queried group by AppCalcUtils and drawn left-aligned. The
         * listener passed last dismisses the dialog and starts the refund.
         */
        private void oneCouponPayAlert(OneCouponPayModel oneCouponPayModel){
            CharSequence message = AppCalcUtils.getOneCouponPayRefundMsg(oneCouponPayModel);
            XLog.d("oneCouponPayAlert orderModel="+orderModel+" "+message);
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    message , Gravity.LEFT | Gravity.CENTER_VERTICAL,-1,
                    null,
                    I18nUtils.getString(R.string.que_ren_che_xiao),I18nUtils.getString(R.string.zan_bu_che_xiao),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Set before the refund call so that if errorHandler's dialogs end in
                            // removeGroupData, the whole coupon list is removed instead of the
                            // single detail.
                            refundCouponList = oneCouponPayModel.getCouponList();
                            AppCouponManager.getInstance().offlineCouponRefund(orderModel,model, refundCouponList, new OnDataListener<OrderModel>() {
                                @Override
                                public void callBack(HttpStatus<OrderModel> model) {
                                    // On failure, errorHandler has already shown a dialog, and its
                                    // confirm path performs the removal.
                                    if(errorHandler(model)){
                                        return;
                                    }
                                    // On success, no listener removal is made here. The returned
                                    // order is handed to OrderManager.notifyOrder instead.
                                    OrderManager.getInstance().notifyOrder(model.obj);
                                }
                            });
                        }
                    });
        }
        /**
         * The message joins the discount name with a middle sentence that StringHelp.hignStr marks
         * red.
         */
        private void thirdAlert(){
            SpannableStringBuilder message = new SpannableStringBuilder();
            message.append(I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao)+model.getCashierDiscountName()+I18nUtils.getString(R.string.yan_quan_j));
            StringHelp.hignStr(message,I18nUtils.getString(R.string.ngai_tuan_gou_quan_hui_shi_shi_che_xiao_bing_tui_ji_gu_ke_i),Color.RED);
            message.append(I18nUtils.getString(R.string.nru_xu_ji_xu_xiao_fei_dqing_rang_gu_ke_zhong_xin_chu_shi_quan_ma_he_xiao));

            XLog.d("thirdAlert orderModel="+orderModel+" "+message);
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // A progress dialog is shown before the request. errorHandler
                            // dismisses it on both failure paths.
                            ActivityManager.getInstance().showDialog();
                            // Refunds only this row's coupon id as a one-element list.
                            // refundCouponList stays null, so a later removeGroupData removes this
                            // single detail.
                            AppCouponManager.getInstance().couponRefund(orderModel,model, Arrays.asList(model.getCashierCouponId()), new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus model) {
                                    if(errorHandler(model)){
                                        return;
                                    }
                                    removeGroupData();
                                }
                            });
                        }
                    });
        }

        /**
         * Returns true when the response failed and a dialog was shown for it, so the caller
         * stops. For example, a timeout shows the network alert and returns true. success == false
         * shows the error dialog and returns true. Any other response returns false and the caller
         * continues.
         */
        private boolean errorHandler(HttpStatus model){
            if(model.isTimeOut() || model.isNetworkError() ){
                ActivityManager.getInstance().dismissDialog();
                refundResultNetwork(model);
               return true;
            }else{
                if (!model.success) {
                    ActivityManager.getInstance().dismissDialog();
                    refundResultError(model);
                    return true;
                }
            }
            return false;
        }

        /**
         * Only confirms with the user. Confirming removes the detail directly with no refund
         * request.
         */
        private void defaultAlert(){
            String message = I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao)+model.getCashierDiscountName()+I18nUtils.getString(R.string.yan_quan_j);
            XLog.d("thirdAlert orderModel="+orderModel+" "+message);
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    message,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            removeGroupData();
                        }
                    });
        }




        /**
         * Used when the refund request timed out or hit a network error. The warning is
         * highlighted in red, and confirming still removes the record from the order.
         */
        private void refundResultNetwork(HttpStatus model) {
            SpannableStringBuilder message = new SpannableStringBuilder();
            message.append(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zhi_fu_ji_lu_yi_qu_xiao_i));
            StringHelp.hignStr(message, I18nUtils.getString(R.string.ntuan_gou_quan_che_xiao_zhuang_tai_bu_ming_dqing_zhi_tuan_gou_quan_ping_tai_he_shi_i), Color.RED);
            XLog.d("thirdAlert orderModel=" + orderModel + " " + message);
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(),
                    message,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    removeGroupData();
                }
            });
        }

        /**
         * Shows the server's msg in full-width parentheses after a red heading. The positive
         * listener continues removing the record despite the failed refund.
         */
        private void refundResultError(HttpStatus model) {
            SpannableStringBuilder message = new SpannableStringBuilder();
            StringHelp.hignStr(message, I18nUtils.getString(R.string.tuan_gou_quan_che_xiao_shi_bai), Color.RED);
            message.append("（"+model.msg+"）");
            message.append(I18nUtils.getString(R.string.nshi_fou_ji_xu_qu_xiao_dang_qian_quan_zhi_fu_ji_lu_jruo_ji_xu_dqing_zhi_tuan_gou_quan_ping_tai_che_xiao));

            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    "",
                    message,
                    I18nUtils.getString(R.string.goon),I18nUtils.getString(R.string.cancel),
                    null,
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    removeGroupData();
                }
            });
        }

        /**
         * For example, after a multi-coupon refund of ids [a, b], the listener receives
         * onPayGroupRemoveList([a, b]). After a third-party or default removal, the list is null
         * and it receives onPayGroupRemove with this row's detail.
         */
        private void removeGroupData(){
            if(onPayGroupListener == null){
                return;
            }
            if(refundCouponList != null && !refundCouponList.isEmpty()){
                onPayGroupListener.onPayGroupRemoveList(refundCouponList);
            }else{
                onPayGroupListener.onPayGroupRemove(model);
            }
        }

        public void update(){
            // The divider is hidden on the first row only, so no line appears above the list.
            if(index == 0){
                lineView.setVisibility(View.GONE);
            }else{
                lineView.setVisibility(View.VISIBLE);
            }
            // Renders as name, two tabs, then X and the quantity, e.g. "Set A\t\tX2".
            nameTv.setText(model.getCashierDiscountName() + "\t\tX"+model.getCashierDiscountNum());
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDiscountAmt()));

            // The code row is collapsed with GONE when the detail has no coupon id.
            if(!TextUtils.isEmpty(model.getCashierCouponId())){
                codeTv.setVisibility(View.VISIBLE);
                codeTv.setText(I18nUtils.getString(R.string.quan_ma_b)+model.getCashierCouponId());
            }else{
                codeTv.setVisibility(View.GONE);
            }

            // The warning shows when the coupon has a face value but deducts nothing. For example,
            // faceValue 3000 with discount amount 0 shows it. If the dish group type is also "2"
            // and goodsId is 15, the add-product action appears as well. Otherwise both views are
            // hidden.
            if (model.getFaceValue() > 0 && model.getCashierDiscountAmt() <= 0) {
                errorAlertTv.setVisibility(View.VISIBLE);
                //商品团购的才有跳转事件
                if ("2".equals(model.getDishGroupType()) && model.getGoodsId() > 0) {
                    errorActionTv.setVisibility(View.VISIBLE);
                } else {
                    errorActionTv.setVisibility(View.GONE);
                }
            } else {
                errorAlertTv.setVisibility(View.GONE);
                errorActionTv.setVisibility(View.GONE);
            }

        }
    }
}
