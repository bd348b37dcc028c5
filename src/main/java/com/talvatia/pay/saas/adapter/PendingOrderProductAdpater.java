/*
 * Binds a list of CartProductModel entries into rows of item_pending_order_product for a
 * ListView-style widget. setDatas replaces the backing list and triggers a redraw, and getView
 * fills each row through a HolderView cached in the view's tag. Each row shows the product name, a
 * label when the product is print-done, the checkbox state, the count and the cashier price.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <div>对应布局：item_pending_order_product.xml</div> <br>
 * 订单db对应product列表适配器:
 */
public class PendingOrderProductAdpater extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CartProductModel> cartProductModelList;
    private Context mContext;

    public PendingOrderProductAdpater(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Keeps the given list reference and swaps null for an empty list, so getCount and getView
     * never see a null list after this call.
     */
    public void setDatas(List<CartProductModel> list) {
        this.cartProductModelList = list;
        if (this.cartProductModelList == null) {
            this.cartProductModelList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero until setDatas has run, so getView is not asked to index the still-null
        // list.
        return cartProductModelList == null ? 0 : cartProductModelList.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        HolderView holder = null;
        // A null view means no row can be reused, so the layout is inflated and its child lookups
        // are cached in a HolderView stored as the tag. Reused rows take that holder and skip
        // findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_pending_order_product, null);
            holder = new HolderView();
            holder.itemLy = view.findViewById(R.id.itemLy);
            holder.productNameTv = (TextView) view.findViewById(R.id.productNameTv);
            holder.productCheckBox = (CheckBox) view.findViewById(R.id.productCheckBox);
            holder.productCountTv = (TextView) view.findViewById(R.id.productCountTv);
            holder.productPriceTv = (TextView) view.findViewById(R.id.productPriceTv);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }
        CartProductModel model = cartProductModelList.get(position);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Package products show the main-language goods name, and all others show the spec name.
        if (!model.getProductModel().isPackage()) {
            builder.append(model.getProductModel().getProductSpecName());
        } else {
            builder.append(model.getProductModel().getGoodsNameMainLanguage());
        }
        // The print-done label is added to the same builder by StringHelp.hignStr, so it appears
        // inside the name text view.
        if (model.getProductModel().isPrintDone()) {
            StringHelp.hignStr(builder, I18nUtils.getString(R.string.yi_da_yin), R.color.white, 10, R.color.green);
        }
        // Every field is set on each bind because a reused row still holds the previous item's
        // values. The checkbox only mirrors model.checked and gets no listener in this adapter.
        holder.productCheckBox.setChecked(model.checked);
        holder.productNameTv.setText(builder);
        holder.productCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        holder.productPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getCashierDisAmt()));
        return view;
    }

    private class HolderView {
        public View itemLy;
        public TextView productNameTv;
        public TextView productCountTv;
        public TextView productPriceTv;
        public CheckBox productCheckBox;
    }

}
