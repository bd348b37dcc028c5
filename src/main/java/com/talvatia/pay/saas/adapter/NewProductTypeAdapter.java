package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.databinding.ItemNewProductTypeLayoutBinding;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of group tabs: the product groups of a product grid (setTypeDataList) or the spec
 * templates under the spec grid (setSpecDataList). The chosen tab (getTypeId) is selected; a tap
 * chooses it and tells the listener. fromType 1 shows the tabs in the top row of the item,
 * fromType 2 ("bottom" tabs) in its bottom row; layerType is the level of the groups shown (0 top
 * groups, 1 sub groups), handed back with each tap.
 */
public class NewProductTypeAdapter extends RecyclerView.Adapter<NewProductTypeAdapter.TypeHolder> {
    private final List<Object> dataList = new ArrayList<>();
    private int fromType = 1;
    private int layerType = 0;
    private long typeId = -1;
    private OnSpecItemClickListener onSpecItemClickListener;
    private OnProductTypeClickListener onProductTypeClickListener;

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setLayerType(int layerType) {
        this.layerType = layerType;
    }

    public void setOnSpecItemClickListener(OnSpecItemClickListener onSpecItemClickListener) {
        this.onSpecItemClickListener = onSpecItemClickListener;
    }

    public void setOnProductTypeClickListener(OnProductTypeClickListener onProductTypeClickListener) {
        this.onProductTypeClickListener = onProductTypeClickListener;
    }

    /**
     * The spec templates as tabs; the first is chosen unless the chosen id is among them.
     */
    public void setSpecDataList(List<ShopSpecModel> list) {
        setData(list);
    }

    /**
     * The product groups as tabs; the first is chosen unless the chosen id is among them.
     */
    public void setTypeDataList(List<ProductTypeModel> list) {
        setData(list);
    }

    private void setData(List<?> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        boolean found = false;
        for (Object item : dataList) {
            found |= idOf(item) == typeId;
        }
        if (!found) {
            typeId = dataList.isEmpty() ? -1 : idOf(dataList.get(0));
        }
        notifyDataSetChanged();
    }

    /**
     * The id of the chosen tab (the spec template id or the group's typeId), -1 with no tabs.
     */
    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
        notifyDataSetChanged();
    }

    private static long idOf(Object item) {
        if (item instanceof ShopSpecModel) {
            return ((ShopSpecModel) item).getSpecTempId();
        }
        return ((ProductTypeModel) item).getTypeId();
    }

    private static String nameOf(Object item) {
        if (item instanceof ShopSpecModel) {
            return NullCheck.getString(((ShopSpecModel) item).getSpecName());
        }
        return NullCheck.getString(((ProductTypeModel) item).getTypeNameMainLanguage());
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(ItemNewProductTypeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeHolder holder, int position) {
        Object item = dataList.get(position);
        ItemNewProductTypeLayoutBinding binding = holder.binding;
        boolean bottom = fromType == 2;
        binding.topLayout.setVisibility(bottom ? View.GONE : View.VISIBLE);
        binding.bottomLayout.setVisibility(bottom ? View.VISIBLE : View.GONE);
        boolean selected = idOf(item) == typeId;
        binding.topBtn.setText(nameOf(item));
        binding.bottomBtn.setText(nameOf(item));
        binding.topBtn.setSelected(selected);
        binding.bottomBtn.setSelected(selected);
        binding.topLanguageBtn.setVisibility(View.GONE);
        binding.bottomLanguageBtn.setVisibility(View.GONE);
        String count = "";
        if (item instanceof ProductTypeModel) {
            count = String.valueOf(((ProductTypeModel) item).getProductCount());
        } else if (item instanceof ShopSpecModel) {
            count = String.valueOf(((ShopSpecModel) item).getDetailList().size());
        }
        binding.topCountTv.setText(count);
        binding.bottomCountTv.setText(count);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                Object clicked = dataList.get(pos);
                setTypeId(idOf(clicked));
                if (clicked instanceof ShopSpecModel && onSpecItemClickListener != null) {
                    onSpecItemClickListener.onSpecTypeClick(pos, layerType, (ShopSpecModel) clicked);
                } else if (clicked instanceof ProductTypeModel && onProductTypeClickListener != null) {
                    onProductTypeClickListener.onProductTypeClick(pos, layerType, (ProductTypeModel) clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        final ItemNewProductTypeLayoutBinding binding;

        TypeHolder(ItemNewProductTypeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnSpecItemClickListener {
        void onSpecTypeClick(int selPos, int layerPosition, ShopSpecModel specModel);
    }

    public interface OnProductTypeClickListener {
        void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel);
    }
}
