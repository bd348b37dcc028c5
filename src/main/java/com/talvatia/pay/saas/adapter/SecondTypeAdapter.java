/*
 * Presents product sub-types as a checkable drop-down list and keeps the chosen ones in a Set
 * shared with the caller. setList stores both the list and the caller's set, so taps add and
 * remove entries in that same set, and after each change the listener's getSet receives it. In
 * single-check mode a tap clears the set before toggling, which leaves at most one entry.
 * Otherwise, each tap toggles its item independently.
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
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecondTypeAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty HashSet and is replaced by the caller's set in setList; membership relies
     * on the model's equals and hashCode.
     */
    private Set<ProductTypeModel> checkedSet;
    private List<ProductTypeModel> list;
    /**
     * Read only when a row holder is created, so a change affects rows inflated afterwards, not
     * rows already built.
     */
    private boolean isCanCheck = true;
    private boolean singleCheck = false;

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }

    public void setCanCheck(boolean canCheck)
    {
        this.isCanCheck = canCheck;
    }

    /**
     * The set is kept by reference, not copied, so the caller's set reflects every tap.
     */
    public void setList(List<ProductTypeModel> list,Set<ProductTypeModel> checkedSet)
    {
        this.list = list;
        this.checkedSet = checkedSet;
        notifyDataSetChanged();
    }

    /**
     * Returns true when any item of the current list is in the checked set. Entries in the set
     * that belong to other lists are ignored.
     */
    public boolean hasSelectedSubType(){
        if (list == null){
            return false;
        }
        for (ProductTypeModel productTypeModel : list) {
            if (checkedSet.contains(productTypeModel)){
                return true;
            }
        }
        return false;
    }

    public SecondTypeAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
    }

    @Override
    public int getCount()
    {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent)
    {
        MyHoder myHoder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_second_spiner, null);
            myHoder = new MyHoder(convertView);
            convertView.setTag(myHoder);
        }
        else
        {
            myHoder = (MyHoder) convertView.getTag();
        }
        myHoder.option = list.get(position);
        myHoder.index = position;
        myHoder.update();

        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder{
        private TextView secDropTextView;
        private CheckBox secDropCb;
        private RelativeLayout secondDropRl;
        ProductTypeModel option;
        int index;

        public MyHoder(View view) {
            super(view);
            secDropTextView = (TextView) view.findViewById(R.id.secDropTextView);
            secDropCb = (CheckBox) view.findViewById(R.id.secDropCb);
            secondDropRl = (RelativeLayout) view.findViewById(R.id.secondDropRl);
            secondDropRl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Single mode remembers whether the tapped item was checked, empties the set,
                    // and adds the item back only if it was not checked. With A checked, tapping B
                    // leaves {B}, and tapping B again leaves {}. The full redraw unticks the other
                    // rows.
                    if (singleCheck){
                        boolean checked = checkedSet.contains(option);
                        checkedSet.clear();
                        if (!checked){
                            checkedSet.add(option);
                        }
                        secDropCb.setChecked(!checked);
                        SecondTypeAdapter.this.notifyDataSetChanged();
                        listener.getSet(checkedSet);
                    }else {
                        // Multi mode: Set.add returns false when the item is already present, and
                        // that is taken as the signal to untick and remove it.
                        if(checkedSet.add(option)){
                            secDropCb.setChecked(true);
                        }else{
                            checkedSet.remove(option);
                            secDropCb.setChecked(false);
                        }
                        listener.getSet(checkedSet);
                    }
                }
            });

            secDropCb.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);
        }

        public void update(){
            // The leading spaces indent sub-type names in the drop-down.
            secDropTextView.setText("    " + option.getTypeNameMainLanguage());
            if (checkedSet.contains(option)){
                secDropCb.setChecked(true);
            }else{
                secDropCb.setChecked(false);
            }
        }
    }

    /**
     * Both click branches call getSet on this listener, so it needs to be set before the first
     * tap.
     */
    private OnTypeCheckListener listener;

    public void setOnTypeListener(OnTypeCheckListener listener){
        this.listener = listener;
    }

    public interface OnTypeCheckListener
    {
        void getCheckSetData(ProductTypeModel model,int position);

        void getSet(Set<ProductTypeModel> set);
    }

}
