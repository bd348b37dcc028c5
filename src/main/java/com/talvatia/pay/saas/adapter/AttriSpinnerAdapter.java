/*
 * Backs a list of spec templates in which each row shows a template's name and a mark when the
 * template is in the checked set. setList supplies both the templates and the set, and the adapter
 * keeps the set it is given and changes it in place, so the caller's set reflects every toggle. A
 * row tap toggles the tapped template's membership, redraws the rows and passes the set and the
 * template to the listener, so setListener has to be called before rows can be tapped.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.databinding.ItemsDropItemBinding;
import com.talvatia.pay.saas.dialog.AttriSpinnerDialog;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.utils.NullCheck;

import java.util.HashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Set;

/**
 * The spec templates of AttriSpinnerDialog: those in the chosen set carry the mark. A tap adds the
 * template to the set (or takes it out when it was in) and hands the set and the template to the
 * listener.
 */
public class AttriSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private List<ShopSpecModel> list = new ArrayList<>();
    /**
     * Membership goes by the models' equals and hashCode, so two equal templates count as one
     * entry.
     */
    private Set<ShopSpecModel> checkedSet = new HashSet<>();
    private AttriSpinnerDialog.OnComfirmListener listener;

    public AttriSpinnerAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ShopSpecModel> list, Set<ShopSpecModel> checkedSet) {
        // Null input becomes an empty list or set, so getCount and contains never meet null.
        this.list = list == null ? new ArrayList<ShopSpecModel>() : list;
        this.checkedSet = checkedSet == null ? new HashSet<ShopSpecModel>() : checkedSet;
        notifyDataSetChanged();
    }

    public void setListener(AttriSpinnerDialog.OnComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShopSpecModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemsDropItemBinding binding;
        // A new row stores its binding as the view's tag, so a recycled row skips the inflate and
        // only rebinds.
        if (convertView == null) {
            binding = ItemsDropItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemsDropItemBinding) convertView.getTag();
        }
        final ShopSpecModel model = getItem(position);
        binding.specDropTextView.setText(NullCheck.getString(model.getSpecName()));
        // INVISIBLE rather than GONE keeps the mark's space in the row whether it is shown or not.
        binding.ycIv.setVisibility(checkedSet.contains(model) ? View.VISIBLE : View.INVISIBLE);
        binding.dropRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the template was absent, so one call both takes out a
                // checked template and signals that an unchecked one must be added; for example,
                // with the set {A}, a tap on A leaves {} and a tap on B gives {A, B}.
                if (!checkedSet.remove(model)) {
                    checkedSet.add(model);
                }
                notifyDataSetChanged();
                listener.spinerCallback(checkedSet, model);
            }
        });
        return convertView;
    }
}
