package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ItemLayoutProductRemarkBinding;
import com.talvatia.pay.saas.databinding.ItemProductSpecGroupLayoutBinding;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.NewProductSpecView;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.SpecSelectItemsView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec groups of one product (ProductSpecDialog, the product info panel): a row per group with
 * its items (NewProductSpecView), the items chosen (a SpecSelectItemsView each, -/+ its count) and
 * a reset, and, with setShowRemark, a last row with the remark choice. A tap on an item asks the listener to set its count
 * (onProductSpecSelect(groupIndex, flag, itemIndex, newCount)): a chosen item of a group that
 * takes each item once is dropped (0), another item counts one more; a long press drops it.
 * A required group with nothing chosen says so.
 */
public class NewProductSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SPEC = 0;
    private static final int TYPE_REMARK = 1;

    private ProductModel productModel;
    private final List<ProductSpecModel> specList = new ArrayList<>();
    private boolean showRemark;
    private boolean employeeFunEnabled;
    private OnProductSpecListener onProductSpecListener;
    private RemarkLayout.OnAppRemarkListener onAppRemarkListener;

    public void setEmployeeFunEnabled(boolean employeeFunEnabled) {
        this.employeeFunEnabled = employeeFunEnabled;
    }

    public void setShowRemark(boolean showRemark) {
        this.showRemark = showRemark;
    }

    public void setOnProductSpecListener(OnProductSpecListener onProductSpecListener) {
        this.onProductSpecListener = onProductSpecListener;
    }

    public void setOnAppRemarkListener(RemarkLayout.OnAppRemarkListener onAppRemarkListener) {
        this.onAppRemarkListener = onAppRemarkListener;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
        specList.clear();
        if (productModel != null && productModel.getSpecList() != null) {
            specList.addAll(productModel.getSpecList());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < specList.size() ? TYPE_SPEC : TYPE_REMARK;
    }

    @Override
    public int getItemCount() {
        if (productModel == null) {
            return 0;
        }
        return specList.size() + (showRemark ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_REMARK) {
            return new RemarkHolder(ItemLayoutProductRemarkBinding.inflate(inflater, parent, false));
        }
        return new SpecHolder(ItemProductSpecGroupLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RemarkHolder) {
            RemarkHolder remarkHolder = (RemarkHolder) holder;
            remarkHolder.binding.remarkLayout.setTitleTv(remarkHolder.binding.remarkTitleTv);
            remarkHolder.binding.remarkLayout.setOnAppRemarkListener(null);
            remarkHolder.binding.remarkLayout.initData("01", productModel.getDishCashierMemo());
            remarkHolder.binding.remarkLayout.setOnAppRemarkListener(onAppRemarkListener);
            return;
        }
        final ProductSpecModel spec = specList.get(position);
        final ItemProductSpecGroupLayoutBinding binding = ((SpecHolder) holder).binding;
        String title = NullCheck.getString(spec.getSpecName());
        if (spec.isRepeatSelect() && spec.getSelectCount() > 0) {
            title = title + "(" + I18nUtils.getString(R.string.zui_duo_ke_xuan) + spec.getSelectCount() + ")";
        }
        binding.specNameTv.setText(title);
        binding.specItemGroup.setProductModel(productModel);
        binding.specItemGroup.setOnProductSpecListener(new NewProductSpecView.OnProductSpecListener() {
            @Override
            public void onProductSpecSelect(int selectFlag, int specId, int specIndex, int specItemIndex) {
                onSpecItemAction(specIndex, selectFlag, specItemIndex);
            }
        });
        binding.specItemGroup.setSpecIndex(position);
        List<SpecItemModel> chosen = productModel.getSelectSpecItems().get(spec.getSpecId());
        boolean hasChosen = chosen != null && !chosen.isEmpty();
        binding.selectItemsFlexLayout.removeAllViews();
        if (hasChosen) {
            for (int i = 0; i < chosen.size(); i++) {
                SpecSelectItemsView itemView = new SpecSelectItemsView(binding.getRoot().getContext(), true, R.layout.layout_spec_select_item_view);
                itemView.setData(i, productModel, spec, chosen.get(i));
                itemView.setOnSpecItemCountListener(specItemCountListener);
                binding.selectItemsFlexLayout.addView(itemView, new FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        binding.selectItemsFlexLayout.setVisibility(hasChosen ? View.VISIBLE : View.GONE);
        binding.resetBtn.setVisibility(hasChosen ? View.VISIBLE : View.GONE);
        binding.resetBtn.setText(I18nUtils.getString(R.string.zhong_zhi));
        binding.errorTv.setVisibility(spec.isSpecMust() && !hasChosen ? View.VISIBLE : View.GONE);
        binding.errorTv.setText(I18nUtils.getString(R.string.qing_xuan_ze) + NullCheck.getString(spec.getSpecName()));
        binding.specLineView.setVisibility(position < specList.size() - 1 ? View.VISIBLE : View.GONE);
        binding.resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSpec(position);
            }
        });
    }

    /**
     * A chosen item's -/+ (SpecSelectItemsView has already changed its count and the goods' choice):
     * the line is priced again and the rows show the new counts.
     */
    private final SpecSelectItemsView.OnSpecItemCountListener specItemCountListener = new SpecSelectItemsView.OnSpecItemCountListener() {
        @Override
        public void onSpecItemEdit(ProductModel pm, ProductSpecModel currentSpecModel, SpecItemModel sim) {
        }

        @Override
        public void onSpecCountChange(ProductModel pm, ProductSpecModel currentSpecModel, SpecItemModel sim) {
            if (onProductSpecListener != null) {
                onProductSpecListener.onProductSpecChange();
            }
            notifyDataSetChanged();
        }
    };

    /**
     * The new count of a tapped item: 0 to drop it (a long press, or a chosen item of a group that
     * takes each item once); unchanged when the group already holds its most (selectCount) and
     * the tap would add; else one more. In a group of one choice the others are dropped by
     * ProductUtils.specItemCountUpdate.
     */
    static int nextCount(ProductSpecModel spec, SpecItemModel item, int selectFlag) {
        if (selectFlag == 3) {
            return 0;
        }
        int count = (int) item.count;
        if (count > 0 && !spec.isRepeatSelect()) {
            return 0;
        }
        boolean singleChoice = !spec.isRepeatSelect() && spec.getSelectCount() <= 1;
        if (!singleChoice && spec.getSelectCount() > 0 && chosenCount(spec) >= spec.getSelectCount()) {
            return count;
        }
        return count + 1;
    }

    private static double chosenCount(ProductSpecModel spec) {
        double total = 0;
        for (SpecItemModel item : spec.getSpecItemList()) {
            total += item.count;
        }
        return total;
    }

    private void onSpecItemAction(int specIndex, int selectFlag, int itemIndex) {
        if (specIndex < 0 || specIndex >= specList.size()) {
            return;
        }
        ProductSpecModel spec = specList.get(specIndex);
        if (itemIndex < 0 || itemIndex >= spec.getSpecItemList().size()) {
            return;
        }
        int num = nextCount(spec, spec.getSpecItemList().get(itemIndex), selectFlag);
        if (onProductSpecListener != null) {
            onProductSpecListener.onProductSpecSelect(specIndex, selectFlag, itemIndex, num);
        }
        notifyDataSetChanged();
    }

    /**
     * Drops every item chosen in the group.
     */
    private void resetSpec(int specIndex) {
        ProductSpecModel spec = specList.get(specIndex);
        for (int i = 0; i < spec.getSpecItemList().size(); i++) {
            if (spec.getSpecItemList().get(i).count > 0 && onProductSpecListener != null) {
                onProductSpecListener.onProductSpecSelect(specIndex, 3, i, 0);
            }
        }
        if (onProductSpecListener != null) {
            onProductSpecListener.onProductSpecChange();
        }
        notifyDataSetChanged();
    }

    static class SpecHolder extends RecyclerView.ViewHolder {
        final ItemProductSpecGroupLayoutBinding binding;

        SpecHolder(ItemProductSpecGroupLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class RemarkHolder extends RecyclerView.ViewHolder {
        final ItemLayoutProductRemarkBinding binding;

        RemarkHolder(ItemLayoutProductRemarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * What the spec rows report: an item's new count (groupIndex, flag 0 tap / 3 long press or
     * reset / 4 tag, itemIndex, count), a group reset, and a tapped row.
     */
    public interface OnProductSpecListener extends OnItemClickListener {
        void onProductSpecSelect(int prdSpecIndex, int attrIndex, int attrItemIndex, int num);

        void onProductSpecChange();
    }
}
