/*
 * Shows payment methods as grid cells, each with a logo, a name with an optional grey description
 * line, a selected or normal background and an optional tag. setDataList swaps the list and
 * redraws. getView reuses a holder stored in the view's tag and gives it the model for that
 * position, or null for a position past the list, which then shows as an empty, invisible cell.
 * The tag area shows the plugin-not-installed tag first, then the code-payment tag, and otherwise
 * stays hidden.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.thirdPay.ThirdNfcPayEnum;
import com.talvatia.pay.saas.thirdPay.ThirdOrderPayManager;
import com.talvatia.pay.saas.utils.AppResourceUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class NewPayTypeAdapter extends BaseAdapter {

    List<PayTypeModel> dataList;
    private LayoutInflater inflater;
    private Context context;

    public NewPayTypeAdapter(Context pContext) {
        context = pContext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDataList(List<PayTypeModel> pDataList) {
        dataList = pDataList;
        notifyDataSetChanged();
    }

    /**
     * Logs the current count on every redraw, including the redraw from setDataList.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        XLog.d("NewPayTypeAdapter notifyDataSetChanged size=" + getCount());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow order, not payment method.
        return position;
    }

    @Override
    public int getCount() {
        return (dataList != null) ? dataList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PayTypeHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_new_pay_type_layout, null);
            holder = new PayTypeHolder(convertView);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }
        holder.index = position;
        if (position >= dataList.size()) {
            holder.model = null;
        } else {
            holder.model = dataList.get(position);
        }
        holder.update();

        return convertView;
    }

    private class PayTypeHolder extends RecyclerView.ViewHolder {
        int index;
        PayTypeModel model;

        TextView nameTv;
        TextView tpayTv;
        ImageView logoIv;
        View contentLayout;
        View pluginMaskView;

        public PayTypeHolder(View convertView) {
            super(convertView);
            convertView.setTag(this);
            nameTv = convertView.findViewById(R.id.nameTv);
            tpayTv = convertView.findViewById(R.id.tpayTv);
            logoIv = convertView.findViewById(R.id.logoIv);
            contentLayout = convertView.findViewById(R.id.contentLayout);
            pluginMaskView = convertView.findViewById(R.id.pluginMaskView);

            // Text size is read from the product config once when the holder is created, not on
            // each update.
            nameTv.setTextSize(SSAppConfig.getProductConfig().getProductTextSize());
        }

        public void update() {

            if (model == null) {
                // INVISIBLE rather than GONE keeps the empty cell's space, so the grid layout does
                // not shift.
                contentLayout.setVisibility(View.INVISIBLE);
                pluginMaskView.setVisibility(View.GONE);
                tpayTv.setVisibility(View.GONE);
                return;
            }

            boolean pluginNotInstalled = shouldShowPluginNotInstalledTag(model);
            pluginMaskView.setVisibility(pluginNotInstalled ? View.VISIBLE : View.GONE);

            // Only the NFC pay entry can get the plugin tag, and it is shown when that app is
            // reported as not installed; that check comes before the code-payment tag, so only one
            // tag is ever shown.
            if (pluginNotInstalled) {
                tpayTv.setText(I18nUtils.getString(R.string.cha_jian_wei_an_zhuang));
                tpayTv.setTextColor(context.getResources().getColor(R.color.white));
                tpayTv.setBackgroundResource(R.drawable.plugin_not_installed_txt_bg);
                tpayTv.setVisibility(View.VISIBLE);
            } else if (model.isScanPay() && LoginCtrl.getInstance().getUserModel().isCanOrderTpay()) {
                tpayTv.setText(R.string.zhi_fu_ma_pai);
                tpayTv.setTextColor(context.getResources().getColor(R.color.white));
                tpayTv.setBackgroundResource(R.drawable.tpay_txt_bg);
                tpayTv.setVisibility(View.VISIBLE);
            } else {
                tpayTv.setVisibility(View.GONE);
            }

            contentLayout.setVisibility(View.VISIBLE);
            // With a picture URL, Glide loads it into the view and shows the local icon until it
            // arrives. Without one, any pending Glide load on this recycled view is cleared first
            // so it cannot overwrite the local icon set next.
            if (!TextUtils.isEmpty(model.getPicUrl())) {
                GlideHelp.requestManager().load(model.getPicUrl())
                        .placeholder(AppResourceUtils.getPayTypeIcon(model))
                        .dontAnimate().into(logoIv);
            } else {
                GlideHelp.requestManager().clear(logoIv);
                logoIv.setImageResource(AppResourceUtils.getPayTypeIcon(model));
            }

            // A description adds a second line, passed to hignStr with grey and size 10.
            if (TextUtils.isEmpty(model.desc)) {
                nameTv.setText(model.getPayName());
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(model.getPayName());
                builder.append("\n");
                StringHelp.hignStr(builder, model.desc, Color.GRAY, 10);
                nameTv.setText(builder);
            }
            // New-coupon entries always keep the normal style, even when checked.
            if (!model.isNewCoupon() && model.check) {
                nameTv.setTextColor(AppResourceUtils.textSelectedColor);
                contentLayout.setBackgroundResource(R.drawable.paytype_selected_bg);
            } else {
                nameTv.setTextColor(AppResourceUtils.textNormalColor);
                contentLayout.setBackgroundResource(R.drawable.paytype_normal_bg);
            }
        }

        private boolean shouldShowPluginNotInstalledTag(PayTypeModel payTypeModel) {
            return payTypeModel != null
                    && ThirdNfcPayEnum.ADYEN_NFC_PAY.payId.equals(payTypeModel.getPayId())
                    && !ThirdOrderPayManager.getInstance().isAdyenNfcAppInstalled();
        }
    }

}
