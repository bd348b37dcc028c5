/*
 * A ListView adapter that lists recharge options. Each row shows a localized label followed by the
 * charge amount formatted with a currency symbol. It also shows an optional bonus text, which is
 * hidden when empty. The row at selectIndex gets the selected background and black text, while the
 * other rows get the unselected background and white text. The list is passed in through the
 * constructor and never replaced, and both colours are resolved once up front.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class RechargeRuleAdapter extends BaseAdapter {

    /**
     * This list must not be null, because getCount calls size on it without a check.
     */
    private List<RechargeRuleModel> rechargeRuleModels;
    private Context context;
    private int selectColor;
    private int noSelectColor;
    private int selectIndex = -1;

    private LayoutInflater inflater;

    public RechargeRuleAdapter(List<RechargeRuleModel> rechargeRuleModels, Context context) {
        this.rechargeRuleModels = rechargeRuleModels;
        this.context = context;
        // Colours are resolved once here so that getView does not look them up for every row.
        selectColor = context.getResources().getColor(R.color.black);
        noSelectColor = context.getResources().getColor(R.color.white);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return rechargeRuleModels.size();
    }

    /**
     * Notifying right away redraws both the newly selected row and the one that lost the
     * selection.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeRuleModel rech = rechargeRuleModels.get(position);
        RuleHoder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recharge, null);
            holder = new RuleHoder(convertView);
            // Unlike the holder classes in the other adapters, this holder does not tag itself, so
            // the tag is set here for later reuse.
            convertView.setTag(holder);
        } else {
            holder = (RuleHoder) convertView.getTag();
        }

        // Both branches set the background and both text colours, because a recycled view still
        // carries the styling of the row it last showed.
        if (selectIndex == position) {
            holder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_charge_select));
            holder.rechagreTv.setTextColor(selectColor);
            holder.giveTxtTv.setTextColor(selectColor);
        } else {
            holder.rechagreRuleLy.setSelected(false);
            holder.rechagreRuleLy.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_charge_un_select));
            holder.rechagreTv.setTextColor(noSelectColor);
            holder.giveTxtTv.setTextColor(noSelectColor);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the bonus
        // text.
        if (TextUtils.isEmpty(rech.getGvieTxt())) {
            holder.giveTxtTv.setVisibility(View.GONE);
        } else {
            holder.giveTxtTv.setVisibility(View.VISIBLE);
            holder.giveTxtTv.setText(rech.getGvieTxt());
        }
        holder.rechagreTv.setText(I18nUtils.getString(R.string.chong) + " " + StringHelp.formatSymbolMoneyFen(rech.getCharge()));
        return convertView;
    }

    private class RuleHoder extends RecyclerView.ViewHolder {
        TextView rechagreTv;
        TextView giveTxtTv;
        View rechagreRuleLy;

        public RuleHoder(View itemView) {
            super(itemView);
            rechagreTv = (TextView) itemView.findViewById(R.id.rechagreTv);
            giveTxtTv = (TextView) itemView.findViewById(R.id.giveTxtTv);
            rechagreRuleLy = itemView.findViewById(R.id.rechagreRuleLy);

        }
    }
}
