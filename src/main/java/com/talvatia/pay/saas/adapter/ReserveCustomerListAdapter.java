/*
 * Shows reservation customers in a RecyclerView with one highlighted row. Tapping a row stores its
 * position as selectIndex and rebinds every row so the highlight moves. Each bind copies the
 * position into the holder, and update reads the model at that index to fill name, phone, sex and
 * remark. The chosen position is read back through getSelectIndex.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.model.ReserveCusModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ReserveCustomerListAdapter extends RecyclerView.Adapter<ReserveCustomerListAdapter.CustomerHolder> {
    List<ReserveCusModel> dataList;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectIndex = 0;
    /**
     * Checked once when the adapter is built; a permission change afterwards only shows in a newly
     * built adapter.
     */
    boolean isPhoneMask = AppPermissionHelps.checkPermission(PermissionAction.PA_VIP_PHONE_MASK);

    /**
     * Stores the list without notifying; the caller must refresh the view after replacing it.
     */
    public void setDataList(List<ReserveCusModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * A tap on the row already selected does nothing. Any other tap rebinds all rows, because both
     * the old and the new row need their background redrawn.
     */
    private void setSelectIndex(int index) {
        if (selectIndex == index) {
            return;
        }
        selectIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_name_list_layout, parent, false);
        return new CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class CustomerHolder extends RecyclerView.ViewHolder {
        ReserveCusModel model;
        int index;
        TextView nameTv;
        TextView phoneTv;
        TextView sexTv;
        TextView markTv;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            phoneTv = itemView.findViewById(R.id.phoneTv);
            sexTv = itemView.findViewById(R.id.reserveSexTv);
            markTv = itemView.findViewById(R.id.reserveMarkTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectIndex(index);
                }
            });
        }

        public void update() {
            model = dataList.get(index);

            // The selected row gets style_line_tran_round_bg and every other row gets
            // round_all_whilte_gray_line_bg.
            itemView.setBackgroundResource(selectIndex == index ? R.drawable.style_line_tran_round_bg : R.drawable.round_all_whilte_gray_line_bg);
            nameTv.setText(model.getContactName());
            String areaStr = model.getAreaCode();
            // A missing area code becomes an empty prefix, so the text is just the number instead
            // of starting with "null" from string concatenation.
            if (TextUtils.isEmpty(areaStr)) {
                areaStr = "";
            }
            // When the masking permission check returned true, the number goes through
            // StringHelp.keepPhoneScreat before display.
            phoneTv.setText(areaStr + (isPhoneMask ? StringHelp.keepPhoneScreat(model.getPhoneNum()) : model.getPhoneNum()));
            sexTv.setText(I18nUtils.getString(R.string.xing_bie_b) + getSexStr(model.getSex()));
            // An empty or null remark falls back to the zan_wu_bei_zhu string after the label.
            markTv.setText(I18nUtils.getString(R.string.bei_zhu_b) + (TextUtils.isEmpty(model.getRemark()) ? I18nUtils.getString(R.string.zan_wu_bei_zhu) : model.getRemark()));
        }
    }

    /**
     * Maps the code "01" to R.string.nan and "02" to R.string.nu. Null, empty or any other code
     * gives the const_order_status_unknow string.
     */
    public String getSexStr(String sexCode) {
        if (TextUtils.isEmpty(sexCode)) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        }
        if ("01".equals(sexCode)) {
            return I18nUtils.getString(R.string.nan);
        } else if ("02".equals(sexCode)) {
            return I18nUtils.getString(R.string.nu);
        }
        return I18nUtils.getString(R.string.const_order_status_unknow);
    }

}
