/*
 * Shows product types in a ListView, where each row has a checkbox and a nested SecondTypeAdapter
 * list of sub-types loaded from SqliteProductManager. The parent and every nested adapter share
 * one checkedSet, so it holds checked top-level types and checked sub-types together. It is the
 * same set passed to setList, not a copy, and getCheckedSet returns it. In single-check mode, a
 * click clears the set so at most one entry stays. In multi-check mode, a parent cannot be
 * unchecked while any of its sub-types is checked, and checking a sub-type also checks its parent.
 * setCanCheck and setSingleCheck only reach holders created after the call, so they must be called
 * before rows are built.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiAdapter extends BaseAdapter {

    private boolean isCanCheck = true;
    private boolean singleCheck = false;

    private Context context;
    private LayoutInflater inflater;
    private List<ProductTypeModel> list;
    private Set<ProductTypeModel> checkedSet;
    private List<Long> cacheList;

    /**
     * Type ids of rows whose sub-list is open. They are kept here rather than in the holder,
     * because ListView reuses holders for other rows.
     */
    private final Set<Long> expandedTypeIds = new HashSet<>();
    /** Type ids whose cacheList pre-tick has run; it runs once per type, not per holder. */
    private final Set<Long> preloadedTypeIds = new HashSet<>();

    public MultiAdapter(Context context) {
        this.context = context;
        // The row layout is inflated from this inflater, which comes from the constructor's
        // context.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
    }

    public void setCanCheck(boolean canCheck) {
        isCanCheck = canCheck;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    /**
     * The sets are stored by reference, so a click changes the caller's set directly. cacheList
     * holds sub-type ids that should start checked.
     */
    public void setList(List<ProductTypeModel> list, Set<ProductTypeModel> checkedSet, List<Long> cacheList) {
        this.list = list;
        this.checkedSet = checkedSet;
        this.cacheList = cacheList;
        notifyDataSetChanged();
    }

    public Set<ProductTypeModel> getCheckedSet() {
        return checkedSet;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id, so the position is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView brings its holder through the view tag. option and index are set
        // again on every call, so the click listeners, which read option, always act on the row
        // that is currently shown.
        MyHoder hoder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_multi_spiner, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to keep itemView. ListView does the recycling here
     * through getView.
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        ProductTypeModel option;
        int index;

        private SecondTypeAdapter secondTypeAdapter;
        private TextView mulDropTextView;
        private CheckBox mulDropCb;
        private RelativeLayout multidropRl;
        private RelativeLayout rightIv;
        private ImageView rightIcon;
        private ListViewForScrollView secondListView;

        public MyHoder(View itemView) {
            super(itemView);
            mulDropTextView = itemView.findViewById(R.id.mulDropTextView);
            mulDropCb = itemView.findViewById(R.id.mulDropCb);
            multidropRl = itemView.findViewById(R.id.multidropRl);
            rightIv = itemView.findViewById(R.id.rightIv);
            rightIcon = itemView.findViewById(R.id.rightIcon);
            secondListView = itemView.findViewById(R.id.secondListView);

            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-check example: with {A} checked, clicking A empties the set and
                    // clicking B leaves {B}. Clearing also removes any checked sub-types, because
                    // they live in the same set. notifyDataSetChanged then redraws every checkbox.
                    if(singleCheck){
                        boolean isChecked = checkedSet.contains(option);
                        checkedSet.clear();
                        if (!isChecked) {
                            checkedSet.add(option);
                        }
                        notifyDataSetChanged();
                    }else {
                        if (checkedSet.contains(option)) {
                            // Multi-check: removing a parent that still has a checked sub-type
                            // only shows a toast and leaves the parent checked.
                            if (secondTypeAdapter.hasSelectedSubType()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_qu_xiao_er_ji_fen_zu_xuan_xiang));
                            } else {
                                checkedSet.remove(option);
                                mulDropCb.setChecked(false);
                            }
                        } else {
                            mulDropCb.setChecked(true);
                            checkedSet.add(option);
                        }
                    }
                }
            });

            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current visibility decides the direction of the toggle. The id set is
                    // updated so that a rebind can restore the state.
                    if(secondListView.getVisibility() == View.VISIBLE){
                        expandedTypeIds.remove(option.getTypeId());
                        secondListView.setVisibility(View.GONE);
                        rightIcon.setImageResource(R.mipmap.arrow_down_black);
                    }else {
                        expandedTypeIds.add(option.getTypeId());
                        secondListView.setVisibility(View.VISIBLE);
                        rightIcon.setImageResource(R.mipmap.arrow_up_black);
                    }
                }
            });

            // Each holder owns one nested adapter for its whole life. The mode flags are copied
            // into it now, so later calls to the setters do not reach it.
            secondTypeAdapter = new SecondTypeAdapter(context);
            secondTypeAdapter.setCanCheck(isCanCheck);
            secondTypeAdapter.setSingleCheck(singleCheck);
            secondTypeAdapter.setOnTypeListener(new SecondTypeAdapter.OnTypeCheckListener() {
                @Override
                public void getSet(Set<ProductTypeModel> set) {
                    // Called by the nested adapter after its selection changes. In single-check
                    // mode, the whole list is redrawn so that other rows lose their ticks. In
                    // multi-check mode, a checked sub-type also checks its parent, but unchecking
                    // the last sub-type does not uncheck the parent.
                    if(singleCheck){
                        notifyDataSetChanged();
                    }else{
                        if (secondTypeAdapter.hasSelectedSubType()){
                            checkedSet.add(option);
                            mulDropCb.setChecked(true);
                        }
                    }
                }

                @Override
                public void getCheckSetData(ProductTypeModel secondType, int pos) {

                }
            });

            // Visibility is chosen once, when the holder is built, from isCanCheck.
            mulDropCb.setVisibility(isCanCheck? View.VISIBLE : View.GONE);
            //二级菜单
            secondListView.setAdapter(secondTypeAdapter);
        }

        public void update() {
            mulDropTextView.setText(option.getTypeNameMainLanguage());
            // The sub-types are read from the database again on every bind.
            List<ProductTypeModel> secondTypeList = SqliteProductManager.getInstance().findProductTypesWithSceneTypeIgnoreCount(option.getTypeId());
            // Set.add returns true only the first time a type id is seen, so the cacheList
            // pre-tick runs once per type. A sub-type the user later unchecks is not ticked again
            // when the row scrolls back. This pre-tick is skipped in single-check mode.
            if(!singleCheck && preloadedTypeIds.add(option.getTypeId())){
                if(cacheList != null){
                    if(!secondTypeList.isEmpty()){
                        for(ProductTypeModel typeModel : secondTypeList){
                            if(cacheList.contains(typeModel.getTypeId())){
                                checkedSet.add(typeModel);
                            }
                        }
                    }
                }
            }
            // With no sub-types, the expand arrow is hidden and the sub-list is emptied.
            if (secondTypeList != null && secondTypeList.size() > 0) {
                rightIv.setVisibility(View.VISIBLE);
                secondTypeAdapter.setList(secondTypeList, checkedSet);
            } else {
                rightIv.setVisibility(View.GONE);
                secondTypeAdapter.setList(new ArrayList<ProductTypeModel>(), checkedSet);
            }
            // The expanded state is restored only in single-check mode. In multi-check mode, every
            // rebind collapses the sub-list and shows the down arrow, even if the id is still in
            // expandedTypeIds.
            boolean isExpand = singleCheck && expandedTypeIds.contains(option.getTypeId());
            secondListView.setVisibility(isExpand ? View.VISIBLE : View.GONE);
            rightIcon.setImageResource(isExpand ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
            // The checkbox is always set from the shared set, so a recycled row never keeps the
            // tick of the type it showed before.
            if (checkedSet.contains(option)) {
                mulDropCb.setChecked(true);
            } else {
                mulDropCb.setChecked(false);
            }
        }
    }
}
