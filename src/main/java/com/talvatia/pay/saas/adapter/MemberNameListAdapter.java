/*
 * Lists members found by a phone lookup, highlights the row at selectIndex, and gives the chosen
 * member back through getSelectModel. Each row shows the display name, level, card name if
 * present, balance or "--", the phone number, and an avatar loaded with Glide. Phone masking is
 * decided once per adapter from the PA_VIP_PHONE_MASK permission. setDataList and setSelectIndex
 * both notify, so every row is rebound and the highlight moves to the new index.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class MemberNameListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    List<QueryShortPhoneVipInfoModel> dataList;
    /**
     * Read once when the adapter is created; a permission change later only shows in a new
     * adapter.
     */
    boolean isPhoneMask = AppPermissionHelps.checkPermission(PermissionAction.PA_VIP_PHONE_MASK);
    /**
     * Defaults to 0, so the first row is highlighted until setSelectIndex is called.
     */
    int selectIndex = 0;

    public MemberNameListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setDataList(List<QueryShortPhoneVipInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * No range check is made; an index outside the list highlights nothing and makes
     * getSelectModel throw.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getCount() {

        return (dataList != null) ? dataList.size() : 0;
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
        MemberNameHolder holder;
        // Reads the list directly; getCount returns 0 while it is null, so this runs only after
        // setDataList.
        QueryShortPhoneVipInfoModel itemModel = dataList.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_member_name_list_layout, null);
            holder = new MemberNameHolder(convertView);
        } else {
            holder = (MemberNameHolder) convertView.getTag();
        }

        holder.index = position;
        holder.model = itemModel;
        holder.update();
        return convertView;
    }

    public QueryShortPhoneVipInfoModel getSelectModel() {
        // Needs a non-null list and selectIndex from 0 to size minus 1; with an empty list the
        // default index 0 throws IndexOutOfBoundsException.
        return dataList.get(selectIndex);
    }

    private class MemberNameHolder extends RecyclerView.ViewHolder {
        int index;
        QueryShortPhoneVipInfoModel model;
        TextView nameTv;
        TextView phoneTv;
        TextView balanceTv;
        TextView levelNameTv;
        ImageView logoIv;

        TextView cardNameTv;

        public MemberNameHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            phoneTv = (TextView) itemView.findViewById(R.id.phoneTv);
            balanceTv = (TextView) itemView.findViewById(R.id.balanceTv);
            levelNameTv = (TextView) itemView.findViewById(R.id.levelNameTv);
            logoIv = (ImageView) itemView.findViewById(R.id.logoIv);
            cardNameTv = (TextView) itemView.findViewById(R.id.cardNameTv);
        }

        public void update() {
            // The highlight comes from comparing this row's position with selectIndex, so
            // rebinding after a change moves it.
            itemView.setBackgroundResource(selectIndex == index ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);
            nameTv.setText(model.getShowVipName());
            levelNameTv.setText(model.levelName);
            // An empty or null card name hides the line with GONE instead of leaving a blank row.
            if (TextUtils.isEmpty(model.cardName)) {
                cardNameTv.setVisibility(View.GONE);
            } else {
                cardNameTv.setVisibility(View.VISIBLE);
                cardNameTv.setText(model.cardName);
            }
            // A null balance shows "--"; otherwise the boxed value is unboxed and formatted as
            // money.
            if (model.balance != null) {
                balanceTv.setText(StringHelp.formatSymbolMoneyFen(model.balance.longValue()));
            } else {
                balanceTv.setText("--");
            }
            // With masking on, the number goes through keepPhoneScreat; otherwise it is shown as
            // stored.
            phoneTv.setText(isPhoneMask ? StringHelp.keepPhoneScreat(model.phone) : model.phone);
            // The placeholder logo shows while loading, the fade is turned off, and the image is
            // centre-cropped and then cut to a circle.
            GlideHelp.requestManager()
                    .load(model.imgUrl)
                    .placeholder(R.mipmap.member_login_logo)
                    .dontAnimate()
                    .centerCrop()
                    .circleCrop()
                    .into(logoIv);
        }
    }
}
