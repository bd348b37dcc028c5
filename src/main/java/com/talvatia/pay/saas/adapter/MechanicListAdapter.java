/*
 * Feeds a grid of technicians, each row showing a picture and a name, with at most one row marked
 * as chosen through the models' isCheck flag. setDataList and setSelectIndex set isCheck true only
 * at the given index and redraw, and getView loads the picture through GlideHelp and turns the
 * flag into the selected state of the row and the name.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ItemSelectMechanicLayoutBinding;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The technician grid of SelectMechanicListDialog: picture and name of each, the chosen one
 * (isCheck) selected. Without a picture the default one shows.
 */
public class MechanicListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference, so setSelectIndex overwrites the isCheck field of
     * the caller's models.
     */
    private List<MechanicModel> dataList = new ArrayList<>();

    public MechanicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows list with the technician at selectIndex chosen (-1: none).
     */
    public void setDataList(List<MechanicModel> list, int selectIndex) {
        this.dataList = list == null ? new ArrayList<MechanicModel>() : list;
        setSelectIndex(selectIndex);
    }

    public void setSelectIndex(int selectIndex) {
        // Every entry is written, so the previous choice is cleared; -1 or any index out of range
        // leaves no technician chosen. With four technicians and index 2, only the third is true.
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
    public MechanicModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSelectMechanicLayoutBinding binding;
        if (convertView == null) {
            binding = ItemSelectMechanicLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemSelectMechanicLayoutBinding) convertView.getTag();
        }
        MechanicModel model = getItem(position);
        binding.nameTv.setText(NullCheck.getString(model.getUserName()));
        // A null or empty picture address sets the default image directly, which also replaces
        // whatever picture a recycled row held.
        if (TextUtils.isEmpty(model.getHeadPortrait())) {
            binding.logoIv.setImageResource(R.mipmap.icon_defaut_pic);
        } else {
            // The default image stays as placeholder until the picture at the address has loaded.
            GlideHelp.requestManager().load(model.getHeadPortrait()).placeholder(R.mipmap.icon_defaut_pic).into(binding.logoIv);
        }
        // The row and the name text get the same state, so both can style themselves as chosen.
        convertView.setSelected(model.isCheck);
        binding.nameTv.setSelected(model.isCheck);
        return convertView;
    }
}
