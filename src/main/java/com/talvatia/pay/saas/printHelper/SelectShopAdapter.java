/*
 * Supplies an expandable list with shop groups as its groups and their shops as children, marking
 * the shop whose id matches the stored id. The list and the selected id are set from outside.
 * setShopId redraws at once, while setList does not notify the list on its own.
 */
package com.talvatia.pay.saas.printHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店选择：分组为组，门店为子项（item_sub_shop），选中的门店高亮。
 */
public class SelectShopAdapter extends BaseExpandableListAdapter {
    private List<ShopGroupModel> list = new ArrayList<>();
    private String shopId = "";

    public void setList(List<ShopGroupModel> list) {
        // A null list is replaced by an empty one, so the count methods never see null.
        this.list = list == null ? new ArrayList<ShopGroupModel>() : list;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId == null ? "" : shopId;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getGroupItemInfoList returns an empty list when the member list is null, so a group
        // without shops reports zero children.
        return list.get(groupPosition).getGroupItemInfoList().size();
    }

    @Override
    public ShopGroupModel getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ShopInfoModel getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getGroupItemInfoList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows are plain TextViews created in code. A recycled view is reused only when it
        // is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getGroup(groupPosition).getGroupName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_shop, parent, false);
        ShopInfoModel shop = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.shopNameTv)).setText(shop.getShopName());
        ((TextView) view.findViewById(R.id.shopNmTv)).setText(I18nUtils.getString(R.string.men_dian_hao_b) + shop.getShopId());
        // Ids are compared as text, so shop id 12 matches a stored "12". A shop without an id is
        // never marked.
        boolean selected = shop.getShopId() != null && shopId.equals(shop.getShopId().toString());
        view.findViewById(R.id.selectCl).setSelected(selected);
        view.findViewById(R.id.selectIv).setVisibility(selected ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
