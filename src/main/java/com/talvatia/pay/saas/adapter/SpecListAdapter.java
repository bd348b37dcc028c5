package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * The check grid of the sales filters (groups or specs): a tap checks or unchecks an entry through
 * BaseSalesCheckModel.setCheck(bigModel, ...), which greys the specs never sold with the checked
 * ones; a grey entry cannot be checked.
 */
public class SpecListAdapter extends BaseAdapter<BaseSalesCheckModel> {
    private final SalesGoodsStatisModel bigModel;

    public SpecListAdapter(SalesGoodsStatisModel bigModel, List<BaseSalesCheckModel> data, int layoutId) {
        super(data, layoutId);
        this.bigModel = bigModel;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<BaseSalesCheckModel> holder, final BaseSalesCheckModel item) {
        TextView labelName = holder.getView(R.id.label_name);
        View specLL = holder.getView(R.id.specLL);
        labelName.setText(NullCheck.getString(item.getSpecName()));
        boolean gray = item.isGray() && !item.isCheck();
        specLL.setSelected(item.isCheck());
        labelName.setSelected(item.isCheck());
        specLL.setEnabled(!gray);
        labelName.setEnabled(!gray);
        holder.itemView.setAlpha(gray ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isGray() && !item.isCheck()) {
                    return;
                }
                item.setCheck(bigModel, !item.isCheck());
                notifyDataSetChanged();
            }
        });
    }
}
