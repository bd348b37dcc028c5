/*
 * Lists orders waiting for pickup in a recycler view. Each row shows the meal code, order type, up
 * to four product lines, the order time and a call button labelled with how often the order was
 * called. A click on the call button, the picked-up button or anywhere else on the row is sent to
 * a CallMealListener with the row's position. The sincetype setting hides the picked-up button.
 * Callers must call setDataList, which refreshes the list, before rows can be bound.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class CallMealAdapter extends RecyclerView.Adapter<CallMealAdapter.CallMealHolder> {
    // 要展示的数据
    private List<CallMealStateModel> dataList;
    private int sincetype = 0;// 非 0 时隐藏已取餐按钮

    @Override
    public CallMealAdapter.CallMealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_meal_layout,parent,false);

        return new CallMealHolder(view);
    }

    @Override
    public void onBindViewHolder(CallMealAdapter.CallMealHolder holder, int position) {
        holder.model = dataList.get(position);
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list just shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    class CallMealHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // 赋值
        public CallMealStateModel model;
        // 下标
        int index;
        TextView mealTypeTv;// 取餐方式
        TextView mealCodeTv;// 取餐号
        TextView mealTimeTv;// 下单时间
        TextView detailTv;// 商品名称
        TextView detailNumTv;//商品数量
        TextView callMealBtn;
        TextView hasPickUpBtn;// 已取餐
        public CallMealHolder(View itemView){
            super(itemView);
            mealTypeTv=itemView.findViewById(R.id.mealTypeTv);
            mealCodeTv=itemView.findViewById(R.id.mealCodeTv);
            mealTimeTv=itemView.findViewById(R.id.placeTimeTv);
            detailTv=itemView.findViewById(R.id.detailTv);
            detailNumTv=itemView.findViewById(R.id.detailNumTv);
            callMealBtn=itemView.findViewById(R.id.callMealBtn);
            hasPickUpBtn=itemView.findViewById(R.id.hasPickUpBtn);
            // One listener serves the row and both buttons. onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            callMealBtn.setOnClickListener(this);
            hasPickUpBtn.setOnClickListener(this);
        }

        public void update(){

            // sincetype is read on each bind. A change only shows after the rows are rebound, and
            // setSincetype does not trigger that.
            hasPickUpBtn.setVisibility(sincetype==0?View.VISIBLE:View.GONE);
            OrderModel orderModel= model.getOrderModel();
            mealCodeTv.setText("#"+orderModel.getMealCodeStr());
            mealTypeTv.setText(ConstHelps.getOrderTypeStr(orderModel));
            List<OrderProductModel> itemList=orderModel.getDetailList();
            // getDetailList() must not return null, as isEmpty is called on it directly.
            if(!itemList.isEmpty()){
                detailNumTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all)+ itemList.size()+ I18nUtils.getString(R.string.fen));
                StringBuilder builder = new StringBuilder();
                // 最多列出 4 个商品
                for(int i=0;i<itemList.size();i++){
                    // At most four products are listed, indexes 0 to 3. With 6 products, four
                    // lines are shown, followed by "......" on a fifth line. With exactly 4, there
                    // is no ellipsis and no trailing newline.
                    if(i>3){
                        builder.append("......");
                        break;
                    }
                    OrderProductModel productModel=itemList.get(i);
                    builder.append(productModel.getGoodsNameMainLanguage());
                    builder.append(" x ");
                    builder.append(StringHelp.formatDoubleCount(productModel.getGoodsNumber()));
                    // The newline goes only between entries, never after the last product.
                    if(i< itemList.size()-1){
                        builder.append("\n");
                    }
                }
                detailTv.setText(builder.toString());
            }else{
                detailNumTv.setText("");
                detailTv.setText("");
            }
            // Shows a "called N times" text once the order has been called at least once, and the
            // plain call label otherwise.
            callMealBtn.setText(model.getCallCount() > 0 ? I18nUtils.getString(R.string.yi_jiao_hao)+ model.getCallCount()+ I18nUtils.getString(R.string.ci) : I18nUtils.getString(R.string.jiao_hao));
            mealTimeTv.setText(I18nUtils.getString(R.string.yi_xia_dan)+" "+StringHelp.formatDate(model.getOrderModel().getPayTm()));
        }

        @Override
        public void onClick(View v) {
            // Repeated fast clicks are swallowed, so one tap triggers at most one callback.
            if(ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Nothing is reported before a listener is set or a model is bound. Callbacks carry
            // the bound position, not the model, so callers look it up in getDataList().
            if(listener!=null&&model!=null){
                switch(v.getId()){
                    case R.id.callMealBtn:// 叫号
                        listener.onCallMeal(index);
                    break;
                    case R.id.hasPickUpBtn:// 已取餐
                        listener.onPickUp(index);
                        break;
                    default:
                        // Any click that is not on either button, that is on the row itself, opens
                        // the order detail.
                        listener.onMealDetail(index);
                        break;
                }
            }
        }
    }

    public void setDataList(List<CallMealStateModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // 点击监听
    private CallMealListener listener;

    public void setListener(CallMealListener listener) {
        this.listener = listener;
    }

    public List<CallMealStateModel> getDataList() {
        return dataList;
    }

    public void setSincetype(int sincetype) {
        this.sincetype = sincetype;
    }

    public interface CallMealListener{
        // 已取餐
        void onPickUp(int index);
        // 叫餐
        void onCallMeal(int index);
        // 取餐详情
        void onMealDetail(int index);
    }
}
