/*
 * Feeds a ListView from a list the caller fills through getDataList, and edits each row's
 * OrderTimeCardModel.currentCount in place, so the caller reads the chosen uses back from the same
 * models. setGasCard and setTimesCardInfo are read on every bind and on every + tap, so they
 * should be set before the list is shown. Each +/- tap changes one model and calls
 * notifyDataSetChanged, which redraws all rows and their limits.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.databinding.ItemOrderTimeCardLayoutBinding;
import com.talvatia.pay.saas.model.OrderTimeCardModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The order goods a times card can pay for (OrderTimeCardDialog): per goods its price, how many
 * were ordered, how many uses the card allows on it, and the uses chosen (currentCount), changed
 * with the +/- buttons between 0 and the limit: the card's uses on the goods, or, on a card
 * without a limit, the ordered count. A stored-value (gas) card shows its amounts as money.
 */
public class TimeProductAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrderTimeCardModel> dataList = new ArrayList<>();
    private boolean gasCard;
    private TimesCardInfo timesCardInfo;

    public TimeProductAdapter(Context context) {
        this.context = context;
    }

    public List<OrderTimeCardModel> getDataList() {
        return dataList;
    }

    public void setGasCard(boolean gasCard) {
        this.gasCard = gasCard;
    }

    public void setTimesCardInfo(TimesCardInfo timesCardInfo) {
        this.timesCardInfo = timesCardInfo;
    }

    /**
     * The most uses that can be chosen on the goods.
     */
    long getMaxCount(OrderTimeCardModel model) {
        // When AppCalcUtils.isCardMaxCount holds for the card, the limit follows the ordered
        // quantity rounded up, so a part unit still allows a whole use: 2.5 ordered gives 3.
        // Otherwise the limit is the model's own maxCount.
        if (AppCalcUtils.isCardMaxCount(timesCardInfo)) {
            return (long) Math.ceil(model.detailData.getGoodsNumber());
        }
        return model.maxCount;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public OrderTimeCardModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemOrderTimeCardLayoutBinding binding;
        // Rows are reused through the tag: a new row stores its binding there, and a recycled row
        // takes it back instead of inflating again.
        if (convertView == null) {
            binding = ItemOrderTimeCardLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemOrderTimeCardLayoutBinding) convertView.getTag();
        }
        final OrderTimeCardModel model = getItem(position);
        final long max = getMaxCount(model);
        binding.goodsNameTv.setText(NullCheck.getString(model.detailData.getGoodsName()));
        binding.goodsPriceTv.setText(StringHelp.formatSymbolMoneyFen(model.detailData.getGoodsPrice()));
        binding.buyCountTv.setText(StringHelp.formatDoubleCount(model.detailData.getGoodsNumber()));
        if (gasCard) {
            // For a stored-value card the limit and the chosen count are treated as fen amounts
            // and shown as money rather than as uses.
            binding.maxCountTv.setText(I18nUtils.getString(R.string.ke_yong) + StringHelp.formatSymbolMoneyFen(max));
            binding.totalCountTv.setText(StringHelp.formatMoneyFen(model.currentCount));
        } else {
            binding.maxCountTv.setText(I18nUtils.getString(R.string.ke_yong) + max + I18nUtils.getString(R.string.ci_5));
            binding.totalCountTv.setText(String.valueOf(model.currentCount));
        }
        binding.tipCountTv.setVisibility(model.currentCount > 0 ? View.VISIBLE : View.GONE);
        binding.tipCountTv.setText(String.valueOf(model.currentCount));
        binding.removeCountTv.setEnabled(model.currentCount > 0);
        // The buttons mirror the guards in the handlers below: minus is off at 0 and plus is off
        // at the limit. The handlers check again, since a tap acts on the model as it is at that
        // moment.
        binding.addCountTv.setEnabled(model.currentCount < max);
        binding.removeCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.currentCount > 0) {
                    model.currentCount--;
                    notifyDataSetChanged();
                }
            }
        });
        binding.addCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is worked out again at tap time, because the card info may have been
                // replaced since this row was drawn.
                if (model.currentCount < getMaxCount(model)) {
                    model.currentCount++;
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
