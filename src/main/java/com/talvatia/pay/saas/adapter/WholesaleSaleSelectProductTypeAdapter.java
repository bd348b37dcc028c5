/*
 * Shows a tree of product categories in which each row that has children holds a nested
 * RecyclerView driven by a fresh instance of this adapter. One category is selected at a time and
 * compared by reference. The selected row gets the theme background with white text and arrow, and
 * other rows are gray. Clicking the arrow of an unselected category hands it to the shared
 * listener. Clicking the arrow of the selected one toggles the model's isCheck flag and shows or
 * hides its children. Child adapters share the parent's listener and receive the parent's
 * selection when their parent row binds.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 批发商品分类列表
 */
public class WholesaleSaleSelectProductTypeAdapter extends BaseAdapter<ProductTypeModel> {
    /**
     * Null means nothing is selected. bindItemView compares rows against it with ==, not equals.
     */
    private ProductTypeModel selectProductType;

    public WholesaleSaleSelectProductTypeAdapter(List<ProductTypeModel> data) {
        super(data, R.layout.item_wholesale_product_select_type);
    }

    /**
     * Repaints only the previously selected row and the newly selected row. A sub-type sits in a
     * child adapter that takes the selection when its parent row binds, so then all rows are
     * rebound. Passing the current selection again does nothing.
     */
    public void setSelectProductType(ProductTypeModel selectProductType){
        if(selectProductType == this.selectProductType){
            return;
        }
        int oldPos = -1;
        if(this.selectProductType != null ){
            oldPos = getData().indexOf(this.selectProductType);
        }

        // Example: the old selection is at index 2 and the new one is a child of row 0. indexOf
        // returns -1 for the child, so nested is true and every row rebinds, which rebuilds the
        // child adapters with the new selection. A null new selection also gives -1 and takes this
        // path.
        boolean nested = (this.selectProductType != null && oldPos < 0) || getData().indexOf(selectProductType) < 0;
        this.selectProductType = selectProductType;

        if(nested){
            notifyDataSetChanged();
            return;
        }
        // A top-level to top-level change repaints just two rows, the old index and the new one.
        if(oldPos >= 0 ){
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(getData().indexOf(selectProductType));
    }

    public ProductTypeModel getSelectProductType(){
        return selectProductType;
    }

    @Override
    public BaseHolder<ProductTypeModel> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_wholesale_product_select_type, viewGroup, false);
        return new MyViewHolder(v, listener);
    }

    @Override
    protected void bindItemView(int pos, BaseHolder<ProductTypeModel> holder, ProductTypeModel typeModel) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;


        // Identity comparison: an equal but separate model instance is not highlighted.
        if(typeModel == selectProductType){
            myViewHolder.topLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.style_color_start));
            myViewHolder.arrowIv.setColorFilter(Color.WHITE);
            myViewHolder.typeNameTv.setTextColor(Color.WHITE);
        }else{
            myViewHolder.topLayout.setBackgroundColor(Color.TRANSPARENT);
            myViewHolder.arrowIv.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_80));
            myViewHolder.typeNameTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_80));
        }

        boolean hasChildData = typeModel.getChildTypeModel() != null && !typeModel.getChildTypeModel().isEmpty();
        // INVISIBLE rather than GONE keeps the arrow's space, so names of leaf rows stay aligned
        // with rows that have children.
        myViewHolder.arrowIv.setVisibility(hasChildData ? View.VISIBLE : View.INVISIBLE);
        // A spacer indents rows whose pid is greater than 0.
        myViewHolder.space.setVisibility(typeModel.getPid() > 0 ? View.VISIBLE : View.GONE);

        myViewHolder.typeNameTv.setText(typeModel.getTypeNameMainLanguage());
        if(hasChildData){
            // A fresh child adapter is built on every bind and shares this listener. It is given
            // this adapter's selection, so a selected child row is highlighted.
            WholesaleSaleSelectProductTypeAdapter adapter = new WholesaleSaleSelectProductTypeAdapter(typeModel.getChildTypeModel());
            adapter.setOnItemClick(listener);
            // The field is set directly instead of through setSelectProductType. That way the new
            // adapter, not yet attached to a RecyclerView, fires no notify calls.
            adapter.selectProductType = selectProductType;
            myViewHolder.subRecycler.setAdapter(adapter);

            // Expanded state lives on the model's isCheck, so it survives rebinding and the
            // rebuilt child adapter.
            if(typeModel.isCheck){
                myViewHolder.subRecycler.setVisibility(View.VISIBLE);
                myViewHolder.arrowIv.setRotation(0f);
            }else{
                myViewHolder.subRecycler.setVisibility(View.GONE);
                myViewHolder.arrowIv.setRotation(-90f);
            }

        }else{
            myViewHolder.subRecycler.setVisibility(View.GONE);
        }

        // A new click handler is set on every bind. It captures this bind's pos and typeModel.
        myViewHolder.arrowIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // 点击的不是当前选中的分类时，先交给外部处理选中
                if(selectProductType == null || selectProductType.getTypeId() != typeModel.getTypeId()){
                    // The view argument is null. pos is the row's index within this adapter, so a
                    // child row reports its index within its parent's child list.
                    listener.onItemClick(pos, null, typeModel);
                    return;
                }

                // Toggles the sub-list directly on the holder without a notify call, then flips
                // isCheck so later binds keep the same state.
                if(typeModel.isCheck){
                    myViewHolder.subRecycler.setVisibility(View.GONE);
                    myViewHolder.arrowIv.setRotation(-90f);
                }else{
                    myViewHolder.subRecycler.setVisibility(View.VISIBLE);
                    myViewHolder.arrowIv.setRotation(0f);
                }
                typeModel.isCheck = !typeModel.isCheck;
            }
        });


    }

    private static class MyViewHolder extends BaseHolder<ProductTypeModel> {

        View          topLayout;
        ImageView     arrowIv;
        View          space;
        TextView      typeNameTv;
        RecyclerView  subRecycler;

        /**
         * Plain lookups without casts; findViewById's generic return type infers each field's
         * type.
         */
        public MyViewHolder(View itemView, OnItemClickListener<ProductTypeModel> listener) {
            super(itemView, listener);
            topLayout = itemView.findViewById(R.id.topLayout);
            arrowIv = itemView.findViewById(R.id.arrowIv);
            space = itemView.findViewById(R.id.space);
            typeNameTv = itemView.findViewById(R.id.typeNameTv);
            subRecycler = itemView.findViewById(R.id.subRecycler);
        }
    }
}
