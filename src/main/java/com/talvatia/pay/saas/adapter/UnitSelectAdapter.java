/*
 * Backs a grid with one list of UnitModel fixed at construction and one chosen id. The choice
 * lives only in selectUnitId and is matched against each unit's unitEngId, both when rows are
 * drawn and in getSelectUnit, so the unit objects carry no selected flag.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemUnitSelectBinding;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit grid of the temporary product dialog: one cell per unit, the chosen one (by unitEngId)
 * selected.
 */
public class UnitSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<UnitModel> dataList;
    /**
     * Empty means nothing is chosen; the field is kept non-null so the equals calls need no null
     * check.
     */
    private String selectUnitId = "";

    public UnitSelectAdapter(Context context, List<UnitModel> dataList) {
        this.context = context;
        // A null list gives an empty grid; a given list is kept by reference.
        this.dataList = dataList == null ? new ArrayList<UnitModel>() : dataList;
    }

    /**
     * Chooses the unit whose unitEngId is unitId ("" or an unknown id: none).
     */
    public void setSelectUnit(String unitId) {
        this.selectUnitId = unitId == null ? "" : unitId;
        notifyDataSetChanged();
    }

    /**
     * The chosen unit, null when none.
     */
    public UnitModel getSelectUnit() {
        // An empty id returns before the loop, so a unit whose unitEngId is empty is never taken
        // as chosen.
        if (TextUtils.isEmpty(selectUnitId)) {
            return null;
        }
        for (UnitModel unitModel : dataList) {
            // If two units share the id, the first one wins.
            if (selectUnitId.equals(unitModel.getUnitEngId())) {
                return unitModel;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public UnitModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemUnitSelectBinding binding;
        if (convertView == null) {
            binding = ItemUnitSelectBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemUnitSelectBinding) convertView.getTag();
        }
        UnitModel unitModel = getItem(position);
        binding.txtTv.setText(NullCheck.getString(unitModel.getUnitName()));
        // Set on every bind because rows are reused; the empty check matches the one in
        // getSelectUnit.
        binding.txtTv.setSelected(!TextUtils.isEmpty(selectUnitId) && selectUnitId.equals(unitModel.getUnitEngId()));
        return convertView;
    }
}
