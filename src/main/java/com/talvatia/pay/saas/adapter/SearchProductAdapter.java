/*
 * Lists products in a search dialog and tracks a single selected row. A tap moves selectIndex and
 * redraws only the old and new rows. update then highlights the row whose stored index matches,
 * parses the product's JSON on first use, and shows barcode, name, unit, count and price. For
 * parent products, the count comes from SqliteProductManager rather than from the model itself.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ProductInfoHolder> {
    private List<ProductModel> dataList = new ArrayList<>();

    /**
     * -1 means nothing is selected, and getSelectIndex returns -1 until the first tap.
     */
    private int selectIndex = -1;

    public SearchProductAdapter() {
    }

    public List<ProductModel> getDataList() {
        return dataList;
    }

    /**
     * The list is stored as given, with no notification. selectIndex is not reset, so an earlier
     * selection carries over to the same position in the new list.
     */
    public void setDataList(List<ProductModel> dataList) {
        this.dataList = dataList;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @NonNull
    @Override
    public ProductInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_find_goods, parent, false);
        return new ProductInfoHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductInfoHolder holder, int position) {
        // Uses the holder's adapter position rather than the passed one; both the click handler
        // and update rely on this stored index.
        holder.index = holder.getAdapterPosition();
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    class ProductInfoHolder extends BaseViewHolder {
        TextView productBarcodeTv;
        TextView productNameTv;
        TextView productUnitTv;
        TextView productCountTv;
        TextView productPriceTv;


        public ProductInfoHolder(@NonNull View itemView) {
            super(itemView);
            productBarcodeTv = (TextView) itemView.findViewById(R.id.productBarcodeTv);
            productNameTv = (TextView) itemView.findViewById(R.id.productNameTv);
            productUnitTv = (TextView) itemView.findViewById(R.id.productUnitTv);
            productCountTv = (TextView) itemView.findViewById(R.id.productCountTv);
            productPriceTv = (TextView) itemView.findViewById(R.id.productPriceTv);

            // The text colour is set once per holder, since update never changes it.
            int textColor = ContextCompat.getColor(itemView.getContext(), R.color.black);
            productBarcodeTv.setTextColor(textColor);
            productNameTv.setTextColor(textColor);
            productUnitTv.setTextColor(textColor);
            productCountTv.setTextColor(textColor);
            productPriceTv.setTextColor(textColor);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()){return;}
                    // Tapping the already selected row does nothing, so there is no way to
                    // deselect.
                    if (selectIndex != index){
                        int hideIndex = selectIndex;
                        selectIndex = index;
                        // On the first selection hideIndex is -1, so only the tapped row is
                        // redrawn. Moving from row 2 to row 5 redraws rows 2 and 5.
                        if (hideIndex >= 0) {
                            notifyItemChanged(hideIndex);
                        }
                        notifyItemChanged(index);
                    }
                }
            });
        }

        @Override
        void update() {
            if (index == selectIndex){
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.style_color_press));
            }else {
                itemView.setBackgroundColor(Color.WHITE);
            }
            ProductModel productModel = dataList.get(index);
            // Parsing happens once per model and is remembered by the isParseJson flag, so later
            // binds skip it.
            if (!productModel.isParseJson) {
                productModel.parseWithJSON();
            }
            productBarcodeTv.setText(productModel.getBarCode());
            productNameTv.setText(productModel.getGoodsNameMainLanguage());
            productUnitTv.setText(productModel.getStockUnitMainLanguage());

            double showCount = productModel.getGoodsCount();
            // Parent products show a count that SqliteProductManager computes for the order scene,
            // instead of their own goods count.
            if (productModel.isParentProduct()){
                showCount = SqliteProductManager.getInstance().getProductOrderSceneShowCount(productModel).getShowCount();
            }
            productCountTv.setText(StringHelp.formatDoubleCount(Double.valueOf(showCount)));
            // Change-price products show a fixed time-price label instead of an amount. Other
            // products show the discount price in fen with the currency symbol.
            productPriceTv.setText(productModel.isChangePriceProduct()?I18nUtils.getString(R.string.product_time_price):StringHelp.formatSymbolMoneyFen(productModel.getDiscountPrice()));
        }
    }
}
