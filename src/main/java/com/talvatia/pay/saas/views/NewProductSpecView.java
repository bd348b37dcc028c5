/*
 * Renders one spec group of a product as a wrapping row of selectable item chips and forwards taps
 * to a listener. The caller sets the product first, then the spec index, which picks the group
 * from the product's spec list and builds or reuses one NewSpecItemView per item. Selection comes
 * from the product's selected items for the group's spec id. updateSpecSelect repaints the
 * existing chips from that selection or from a list passed in. Taps and long presses read the item
 * index stored as a view tag and report it with a flag and this view's spec index.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class NewProductSpecView extends FlexboxLayout {

    private ProductSpecModel model;
    private ProductModel productModel;
    /**
     * Position of the shown group in productModel's spec list, passed back unchanged in every
     * listener callback.
     */
    private int specIndex = 0;
    private OnProductSpecListener onProductSpecListener;

    public NewProductSpecView(Context context) {
        super(context);
        this.init();
    }

    public NewProductSpecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public NewProductSpecView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public void setSpecIndex(int specIndex) {
        this.specIndex = specIndex;
        // setProductModel must run before this, since the product is dereferenced to fetch the
        // group.
        this.model = productModel.getSpecList().get(specIndex);
        this.updateNew();
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    private void init() {
    }

    /**
     * Reconciles the children with the group's items without clearing them: existing children are
     * reused and made visible, missing ones are created, and extras are hidden rather than
     * removed. For 3 items over 5 children, children 0–2 are refilled and 3–4 set GONE; for 5
     * items over 3 children, two new ones are added.
     */
    private void updateNew() {
        // Returns quietly until both the product and the group are set.
        if (model == null || productModel == null) {
            return;
        }
        int childCount = this.getChildCount();
        int itemModelSize = model.getSpecItemList().size();

        List<SpecItemModel> selectItemList = productModel.getSelectSpecItems().get(model.getSpecId());
        // Ten dp converted to pixels, used as the right and bottom gap between wrapped chips.
        int spase = AppInfoUtils.dipToPx(10);
        boolean isPackageProduct = productModel.isPackage();

        /*增加不足的item*/
        for (int i = 0; i < itemModelSize; i++) {
            SpecItemModel itemModel = model.getSpecItemList().get(i);
            NewSpecItemView itemView;
            if (i >= childCount) {
                itemView = new NewSpecItemView(this.getContext());
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT
                        , LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = spase;
                layoutParams.rightMargin = spase;
                itemView.setLayoutParams(layoutParams);
                // Listeners are attached only when a child is created and stay on reused children,
                // so both handlers work from the index tag rather than a captured position.
                itemView.setListener(onClickListener);
                itemView.setOnLongClickListener(onLongClickListener);
                this.addView(itemView);
            } else {
                // Children are created here as NewSpecItemView, which this cast relies on.
                itemView = (NewSpecItemView) this.getChildAt(i);
                itemView.setVisibility(View.VISIBLE);
            }

            // An item counts as selected when its detail id is in the group's selected list;
            // setItemModel also treats mandatory items as selected.
            boolean select = ProductUtils.isSpecItemsExists(selectItemList, itemModel.getSpecDetailId());
            itemView.setItemModel(i, itemModel, isPackageProduct, select);
        }

        /*隐藏掉多余的item*/
        for (int i = itemModelSize; i < childCount; i++) {
            View itemView = this.getChildAt(i);
            itemView.setVisibility(View.GONE);
        }

    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the item index written by setItemModel; a view with no tag is ignored.
            if (v.getTag() == null) {
                return;
            }
            int selectIndex = (Integer) v.getTag();
            ClickSoundHelp.sound();
            if (onProductSpecListener != null) {
                // Only the tag label carries the tagTv id, so a tap on it reports flag 4 while a
                // tap on the chip body reports 0; the spec id argument is always 0.
                if (v.getId() == R.id.tagTv) {
                    onProductSpecListener.onProductSpecSelect(4, 0, specIndex, selectIndex);
                } else {
                    onProductSpecListener.onProductSpecSelect(0, 0, specIndex, selectIndex);
                }
            }
        }
    };

    private OnLongClickListener onLongClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (v.getTag() == null) {
                // Returning true consumes the long press even when it is ignored, so no click
                // follows it.
                return true;
            }
            int selectIndex = (Integer) v.getTag();
            ClickSoundHelp.sound();
            if (onProductSpecListener != null) {
                onProductSpecListener.onProductSpecSelect(3, 0, specIndex, selectIndex);
            }
            return true;
        }
    };

    public void updateSpecSelect() {
        this.updateSpecSelect(null);
    }

    /**
     * Refreshes selection on the chips already present without adding or hiding any; a null list
     * means the selection is re-read from productModel, which requires model and productModel to
     * be set.
     */
    public void updateSpecSelect(List<SpecItemModel> selectItemList) {
        if (selectItemList == null) {
            selectItemList = productModel.getSelectSpecItems().get(model.getSpecId());
        }
        // Items are refreshed for every child that shows a spec item. Hidden children are skipped.
        if (selectItemList != null) {
            boolean isPackageProduct = productModel.isPackage();
            // Bounded by both counts so neither the item list nor the children are indexed past
            // their end; 4 items over 6 children refreshes children 0–3.
            int count = Math.min(model.getSpecItemList().size(), this.getChildCount());
            for (int i = 0; i < count; i++) {
                SpecItemModel itemModel = model.getSpecItemList().get(i);
                NewSpecItemView itemView = (NewSpecItemView) this.getChildAt(i);
                boolean select = ProductUtils.isSpecItemsExists(selectItemList, itemModel.getSpecDetailId());
                itemView.setItemModel(i, itemModel, isPackageProduct, select);
            }

        }
    }

    /**
     * Implemented by the owner to react to taps; specIndex identifies the group and specItemIndex
     * the item within it.
     */
    public interface OnProductSpecListener {
        //selectFlag 0:点击规格 3:长按规格 4:点击更换标签
        void onProductSpecSelect(int selectFlag, int specId, int specIndex, int specItemIndex);
    }
}
