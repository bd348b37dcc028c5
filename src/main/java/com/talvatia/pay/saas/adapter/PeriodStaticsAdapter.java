/*
 * Binds hourly statistics rows for the recycler-view BaseAdapter. It turns each hour string into
 * an hour range and formats the order count, goods count and amount.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.PeroidModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

public class PeriodStaticsAdapter extends BaseAdapter<PeroidModel.HourModel> {

    public PeriodStaticsAdapter(List<PeroidModel.HourModel> list, int itemLayout) {

        super(list, itemLayout);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<PeroidModel.HourModel> holder, PeroidModel.HourModel bean) {
        TextView tdNameTv = (TextView) holder.getView(R.id.tdNameTv);
        TextView ddCountTv = (TextView) holder.getView(R.id.ddCountTv);
        TextView goodsTv = (TextView) holder.getView(R.id.goodsTv);
        TextView priceTv = (TextView) holder.getView(R.id.priceTv);

        // The raw hour string is set first, so the label stays as it is when the string is empty
        // or not a whole number and parseInt throws into the catch below.
        tdNameTv.setText(NullCheck.getString(bean.hourString));
        try {

            if (!TextUtils.isEmpty(bean.hourString)) {
                // Parsing drops any leading zero, and the padding below restores two digits: "9"
                // gives "09-10", and "23" gives "23-24".
                int hour = Integer.parseInt(bean.hourString);
                String h = String.valueOf(hour);
                String sun = String.valueOf(hour + 1);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                if (sun.length() == 1) {
                    sun = "0" + sun;
                }
                tdNameTv.setText(h + "-" + sun);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order count is shown unformatted, while the goods count and the amount go through
        // StringHelp helpers.
        ddCountTv.setText(String.valueOf(bean.totalCount));
        goodsTv.setText(StringHelp.formatDoubleCount(bean.goodsCount));

        priceTv.setText(StringHelp.formatMoneyFen(bean.totalAmt));
    }
}
