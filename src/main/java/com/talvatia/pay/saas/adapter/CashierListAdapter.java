/*
 * Feeds a grid of cashiers, each row showing the name and the account id, with at most one row
 * marked as chosen through the models' isCheck flag. setDataList and setSelectIndex set isCheck on
 * every model so that only the given index is true, and then redraw. getView turns the flag into
 * the selected and activated states of the row and its two texts.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemSelectCashierInfoLayoutBinding;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier grid of SelectCashierListDialog: name and account of each cashier, the chosen one
 * (isCheck) selected.
 */
public class CashierListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept, not copied, and setSelectIndex overwrites the isCheck field of
     * its models.
     */
    private List<CashierInfoModel> dataList = new ArrayList<>();

    public CashierListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows list with the cashier at selectIndex chosen (-1: none).
     */
    public void setDataList(List<CashierInfoModel> list, int selectIndex) {
        this.dataList = list == null ? new ArrayList<CashierInfoModel>() : list;
        setSelectIndex(selectIndex);
    }

    public void setSelectIndex(int selectIndex) {
        // Every entry is written, so the previous choice is cleared; an index outside 0 to size-1,
        // such as -1, leaves all of them false. With three cashiers and index 1 the flags become
        // false, true, false.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).isCheck = i == selectIndex;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CashierInfoModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectCashierInfoLayoutBinding binding;
        // A new row stores its binding as the view's tag, so inflate runs only for rows that are
        // not recycled.
        if (convertView == null) {
            binding = ItemSelectCashierInfoLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSelectCashierInfoLayoutBinding) convertView.getTag();
        }
        CashierInfoModel model = getItem(position);
        binding.nameTv.setText(NullCheck.getString(model.getCashierName()));
        binding.infoTv.setText(NullCheck.getString(model.getCashierId()));
        // The row and both texts get the same state, so each can style itself as chosen.
        convertView.setSelected(model.isCheck);
        // the grid resets its items' selected state as it lays them out (touch mode); the activated state stays
        convertView.setActivated(model.isCheck);
        binding.nameTv.setSelected(model.isCheck);
        binding.infoTv.setSelected(model.isCheck);
        return convertView;
    }
}
