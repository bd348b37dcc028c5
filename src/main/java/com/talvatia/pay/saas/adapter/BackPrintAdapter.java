/*
 * Backs a multi-select drop-down list. Each row is a checkbox with a name, and the set of checked
 * items is kept for callers. setList copies the incoming items into the adapter's own list. It
 * then marks as checked every item whose id matches an entry of an optional outside set, and drops
 * stale entries from checkedSet. Clicking a row flips both the model's isCheck flag and its
 * membership in checkedSet. Each bind also adds checked models to the set, so the flag and the set
 * stay aligned for rows that have been drawn. Callers read the result through getCheckedSet().
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SpinnerBaseModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BackPrintAdapter<T extends SpinnerBaseModel> extends BaseAdapter {
    private Context context;
    private List<T> list;
    private LayoutInflater inflater;
    /**
     * Caller-supplied selection. Items are matched against it by getId() only, so it may hold
     * different instances from the list.
     */
    private Set<T> cacheSet;//可接受外部传进来的对象
    /**
     * Live set of checked models. getCheckedSet returns this same object, not a copy, and it keeps
     * changing as rows are clicked or rebound.
     */
    private Set<T> checkedSet;//只返回勾选上的

    public void setList(List<T> list, Set<T> cacheSet) {
        // Copies into the adapter-owned list instead of keeping the caller's reference, so later
        // changes to the caller's list do not affect the rows.
        this.list.clear();
        this.list.addAll(list);
        this.cacheSet = cacheSet;
        // With no cache set, the incoming models keep their own isCheck flags. Otherwise initList
        // overwrites every flag from the cache.
        if(cacheSet!=null&&cacheSet.size()>0){
            initList();
        }
        // Prunes the selection after the new list is in place. An entry survives only if it is
        // still flagged and the new list contains it, judged by the list's contains.
        Iterator<T> checkedIt = checkedSet.iterator();
        while (checkedIt.hasNext()) {
            T checkedModel = checkedIt.next();
            if (!checkedModel.isCheck || !this.list.contains(checkedModel)) {
                checkedIt.remove();
            }
        }
        notifyDataSetChanged();
    }
    //与外部传入对象 id 相同的项设为勾选
    private void initList(){
        if(list!=null&&list.size()>0){
            for(T model:list){
                Iterator<T> it=cacheSet.iterator();
                model.isCheck=false;
                while (it.hasNext()){
                    SpinnerBaseModel cacheModel=it.next();
                    if(model.getId().equals(cacheModel.getId())){
                        model.isCheck=true;
                        checkedSet.add(model);
                        break;
                    }
                }
            }
        }

    }
    public Set<T> getCheckedSet(){
        return checkedSet;
    }

    public BackPrintAdapter(Context  mContext) {
        context = mContext;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
        list=new ArrayList<>();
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
        // Row ids are just positions, so they are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder<T> myHoder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_multi_spiner, null);
            myHoder = new MyHoder<T>(convertView);
            convertView.setTag(myHoder);
        } else {
            myHoder = (MyHoder<T>) convertView.getTag();
        }
        // Re-points the holder at the item now bound. The click listener reads option when it
        // fires, so a recycled row toggles the item it currently shows.
        myHoder.option = (T) list.get(position);
        myHoder.index = position;
        myHoder.update();
        return convertView;
    }

    private class MyHoder<D extends SpinnerBaseModel> extends RecyclerView.ViewHolder {
        // TextView
        private TextView mulDropTextView;
        // 复选框
        private CheckBox mulDropCb;
        // 复用view的RelativeLayout
        private RelativeLayout multidropRl;
        // 管理的对象
        D option;
        // 位置下标
        int index;

        public MyHoder(View convertView){
            super(convertView);
            mulDropTextView = (TextView) convertView
                    .findViewById(R.id.mulDropTextView);
            mulDropCb = (CheckBox) convertView.findViewById(R.id.mulDropCb);
            multidropRl = (RelativeLayout) convertView
                    .findViewById(R.id.multidropRl);

            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mulDropCb.isChecked()) {
                        mulDropCb.setChecked(false);
                        option.isCheck = false;
                        checkedSet.remove(option);
                    } else {
                        mulDropCb.setChecked(true);
                        option.isCheck = true;
                        checkedSet.add((T) option);
                    }
                }
            });

        }

        /**
         * 内容变化 刷新
         */
        public void update() {
            mulDropTextView.setText(option.getAdapterName());
            mulDropCb.setChecked(option.isCheck);
            // Checked rows are added to checkedSet as they are drawn. Items flagged by the caller
            // but never shown may therefore be missing until their row is bound.
            if(option.isCheck){
                checkedSet.add((T) option);
            }
        }
    }

}
