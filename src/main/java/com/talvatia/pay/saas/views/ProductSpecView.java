/*
 * A wrapping row of SpecItemView chips for one spec of a product. setProductModel must come before
 * setSpecIndex, which picks the spec and builds the chips. Existing children are reused and extra
 * ones are hidden, not removed. A tap plays the click sound and reports the spec index and item
 * index to the listener. updateSpecSelect later refreshes only the selected state and counts of
 * the chips already present.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 选择套餐或者规格
 */
public class ProductSpecView extends FlexboxLayout {
    private boolean isNewStyle;
    private ProductModel productModel;
    private ProductSpecModel model;
    private OnProductSpecListener onProductSpecListener;
    /**
     * Index into productModel.getSpecList(); it is also sent back in every selection callback.
     */
    private int specIndex = 0;
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item index is the clicked view's id minus 1000. updateNew gives each item's
            // checkbox the id i + 1000.
            int pos = v.getId() - 1000;
            ClickSoundHelp.sound();
            if (onProductSpecListener != null) {
                onProductSpecListener.onProductSpecSelect(0, 0, specIndex, pos);
            }
        }
    };

    public ProductSpecView(Context context) {
        super(context);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setNewStyle(boolean newStyle) {
        isNewStyle = newStyle;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    /**
     * productModel must already be set, and specIndex must lie within its spec list.
     */
    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
        model = productModel.getSpecList().get(specIndex);
        updateNew();
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    private void init() {
    }

    private void updateNew() {
        boolean isGroup = model.getSpecItemList().size() > 1;
        if (model == null || productModel == null) return;
        // Read before the loop, so views added inside it do not count as reusable, and the
        // trailing-hide loop covers only the old children.
        int childCount = getChildCount();
        int modelChildCount = model.getSpecItemList().size();
        List<SpecItemModel> selectSpecItemList = productModel.getSelectSpecItems().get(model.getSpecId());
        for (int i = 0; i < modelChildCount; i++) {
            SpecItemModel itemModel = model.getSpecItemList().get(i);
            SpecItemView itemView;
            // A new chip gets the click listener once, when it is created. A reused chip is made
            // VISIBLE again because an earlier, shorter spec may have hidden it.
            if (i >= childCount) {
                itemView = new SpecItemView(getContext(), isNewStyle);
                itemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                addView(itemView);
                itemView.setOnClickListener(onClickListener);
            } else {
                itemView = (SpecItemView) getChildAt(i);
                itemView.setVisibility(VISIBLE);
            }
            itemView.getSpecItemCb().setId(i + 1000);
            boolean isSelect = ProductUtils.isSpecItemsExists(selectSpecItemList, itemModel.getSpecDetailId());
            // Passes the item's own count; updateSpecSelect instead uses the package number for
            // required items.
            itemView.setItemModel(i, itemModel, productModel.isPackage(), isSelect, itemModel.count);
        }
        // Hides leftover children. Example: 5 children and 3 items leave children 3 and 4 GONE,
        // ready to be reused later.
        for (; modelChildCount < childCount; modelChildCount++) {
            getChildAt(modelChildCount).setVisibility(GONE);
        }

    }

    public void updateSpecSelect() {
        updateSpecSelect(null);
    }

    /**
     * A null argument means the product's stored selection for this spec. Nothing changes if there
     * is no selection. Hidden children are skipped.
     */
    public void updateSpecSelect(List<SpecItemModel> selectSpecItemList) {
        if (selectSpecItemList == null) {
            selectSpecItemList = productModel.getSelectSpecItems().get(model.getSpecId());
        }
        if (selectSpecItemList == null)
            return;
        // Bounded by both sizes, so a call before updateNew has created chips touches nothing.
        for (int i = 0; i < Math.min(model.getSpecItemList().size(), getChildCount()); i++) {
            SpecItemView itemView = (SpecItemView) getChildAt(i);
            SpecItemModel itemModel = model.getSpecItemList().get(i);
            boolean isSelect = ProductUtils.isSpecItemsExists(selectSpecItemList, itemModel.getSpecDetailId());
            double count;
            // A required item always shows its package number instead of its own count.
            if (itemModel.isMust()) {
                count = itemModel.getPackageNumber();
            } else {
                count = itemModel.count;
            }
            itemView.setItemModel(i, itemModel, productModel.isPackage(), isSelect, count);
        }
    }


    public interface OnProductSpecListener {
        void onProductSpecSelect(int group, int child, int index, int subIndex);
    }

}
