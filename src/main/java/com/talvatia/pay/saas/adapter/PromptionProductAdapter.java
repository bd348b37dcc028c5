/*
 * A list adapter for picking products within an exchange promotion. Each row shows the product
 * name, the activity price taken from the map keyed by goods id, and the regular price struck
 * through. It also shows a count picker set up with the shared maxCount and selectCount. When the
 * picker changes, the new count is written into the row's CartProductModel, and that model is
 * handed to the OnCountChangeListener. setSelectCount and setMaxCount only store their values,
 * which reach the rows on the next getView, for example after setDataList.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductSpecCountView;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData;

import java.util.HashMap;
import java.util.List;

public class PromptionProductAdapter extends BaseAdapter {
    List<CartProductModel> dataList;
    /**
     * Every goods id in dataList needs an entry here, because update calls a method on the lookup
     * result and a missing key would throw a NullPointerException.
     */
    HashMap<Long, ExchangeActivityDetailData> dataHashMap;
    private Context context;
    private LayoutInflater inflater;
    private OnCountChangeListener onCountChangeListener;
    /**
     * selectCount and maxCount are shared by all rows and passed to each row's count view as it is
     * bound.
     */
    private double selectCount;
    private double maxCount;

    public PromptionProductAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setSelectCount(double selectCount) {
        this.selectCount = selectCount;
    }

    public void setMaxCount(double maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The list and the map are replaced together so that the lookups in update always match the
     * rows being shown.
     */
    public void setDataList(List<CartProductModel> dataList, HashMap<Long, ExchangeActivityDetailData> dataHashMap) {
        this.dataList = dataList;
        this.dataHashMap = dataHashMap;
        notifyDataSetChanged();
        XLog.d("PromptionProductAdapter notifyDataSetChanged");
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CartProductModel model = dataList.get(position);
        ProductHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_promotion_select_product_layout, null);
            holder = new ProductHolder(view);
        } else {
            holder = (ProductHolder) view.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return view;
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    private class ProductHolder extends RecyclerView.ViewHolder {
        CartProductModel model;
        int index;

        TextView nameTv;
        TextView countTv;
        TextView priceTv;
        TextView disPriceTv;
        ProductSpecCountView countView;

        public ProductHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            countView = itemView.findViewById(R.id.countView);
            nameTv = itemView.findViewById(R.id.nameTv);
            disPriceTv = itemView.findViewById(R.id.disPriceTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            priceTv.getPaint().setAntiAlias(true);
            // OR-ing the strike-through flag into the existing flags keeps anti-aliasing and any
            // other paint flags already set.
            priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            countTv = itemView.findViewById(R.id.countTv);
            // This listener is registered once per holder but reads the holder's model when the
            // count changes, so after recycling it updates whichever model was bound most
            // recently.
            countView.setOnCountListener(new ProductSpecCountView.OnCountListener() {
                @Override
                public void onCountChange(double count) {
                    model.setCount(count);
                    if (onCountChangeListener != null) {
                        onCountChangeListener.onCountChange(model);
                    }
                }
            });
        }

        public void update() {
            nameTv.setText(model.getProductModel().getGoodsNameMainLanguage());
            ExchangeActivityDetailData exchangeActivityDetailData = dataHashMap.get(model.getProductModel().getGoodsId());
            countView.setConfigCount(maxCount, selectCount);
            countView.setCurrentCount(model.getCount());
            disPriceTv.setText(StringHelp.formatSymbolMoneyFen(exchangeActivityDetailData.getGoodsDisPrice()));
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getDiscountPrice()));
            model.getCount();
            // The separate count text is always hidden, and the count is shown only through
            // countView.
            countTv.setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives the whole model, and its count has already been set to the new value.
     */
    public interface OnCountChangeListener {
        void onCountChange(CartProductModel productModel);
    }
}
