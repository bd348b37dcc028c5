/*
 * Shows key/value items by their key and marks the chosen ones with an orange background. The
 * chosen items are kept as objects in checkList, not as positions. setClickPosition either toggles
 * an item, in multiple mode, or replaces the choice, in single mode, and then rebinds.
 */
package com.talvatia.pay.saas.adapter;

import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialogAdapter extends BaseAdapter<KeyValueModel> {

    private boolean isMuliple = false;
    /**
     * Holds the chosen model objects. Membership is tested with contains, so it relies on how
     * KeyValueModel compares objects.
     */
    private List checkList = new ArrayList();

    public ChooseListDialogAdapter(List<KeyValueModel> list, int layoutId) {
        super(list, layoutId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<KeyValueModel> holder, KeyValueModel model) {
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        nameTv.setText(model.key);
        if(checkList.contains(model)){
            nameTv.setBackgroundResource(R.color.orange);
        }else{
            nameTv.setBackgroundResource(R.color.white);
        }
    }

    /**
     * The existing checks are not cleared here. After switching to single mode, earlier checks
     * stay until the next click replaces them.
     */
    public void setMuliple(boolean isMuliple) {
        this.isMuliple = isMuliple;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so any change a caller makes to it also changes what is
     * highlighted.
     */
    public List getChecks(){
        return checkList;
    }

    public void setClickPosition(int position) {
        KeyValueModel item = getData().get(position);
        if (isMuliple) {
            if (checkList.contains(item)) {
                checkList.remove(item);
            } else {
                checkList.add(item);
            }
        } else {
            // In single mode, a tap on an item that is already chosen clears it and adds it back,
            // so it stays chosen.
            if(!checkList.isEmpty()){
                checkList.clear();
            }
            checkList.add(item);
        }
        notifyDataSetChanged();
    }
}
