/*
 * Lists discount items in a dialog. Each row shows the item's name, face value and how many may be
 * used, with minus and plus buttons and an edit field for the selected count. getView reuses rows
 * through the holder kept in the view tag and binds the current DiscountItemModel before update
 * redraws it. A button press works out a new count and passes it to willChangeCount, which records
 * it as the model's temp count and asks DiscountListDialog.OnDiscountListener for approval. Only
 * an approved count is shown and stored as the select count; a refused one shows a toast.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.DiscountListDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DiscountListDialogAdapter extends BaseAdapter {
    
    private Context mContext;
    
    private LayoutInflater inflater;
    
    List<DiscountItemModel> dataList;
    
    /**
     * Decides whether a count change is accepted; while it is null, every change is refused and
     * the toast is shown.
     */
    DiscountListDialog.OnDiscountListener onDiscountListener;
    
    public DiscountListDialogAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void setDataList(List<DiscountItemModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    
    public void setOnDiscountListener(DiscountListDialog.OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }
    
    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }
    
    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_layout_discount_list, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // The holder keeps the model of whichever position it last showed, so after recycling the
        // button handlers act on the current row.
        holderView.model = dataList.get(position);
        holderView.update();
        return convertView;
    }
    
    private class HolderView extends RecyclerView.ViewHolder {
        
        LinearLayout discountItemCountLl;
        
        DiscountItemModel model;
        
        TextView discountItemContentTv;
        
        TextView discountItemMaxCountTv;
        
        TextView discountItemRemoveCountTv;
        
        EditText discountItemCountTv;
        
        TextView discountItemAddCountTv;
        
        public HolderView(View itemView) {
            super(itemView);
            discountItemCountLl = (LinearLayout) itemView.findViewById(R.id.discountItemCountLl);
            discountItemContentTv = (TextView) itemView
                    .findViewById(R.id.discountItemContentTv);
            discountItemMaxCountTv = (TextView) itemView
                    .findViewById(R.id.discountItemMaxCountTv);
            discountItemRemoveCountTv = (TextView) itemView
                    .findViewById(R.id.discountItemRemoveCountTv);
            discountItemCountTv = (EditText) itemView.findViewById(R.id.discountItemCountTv);
            discountItemAddCountTv = (TextView) itemView
                    .findViewById(R.id.discountItemAddCountTv);
            discountItemRemoveCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The decrement stops at zero: a selected count of 0 gives -1, which is
                    // clamped to 0, and that unchanged 0 is still sent for approval.
                    int count = model.getSelectCount() - 1;
                    if (count < 0) {
                        count = 0;
                    }
                    willChangeCount(count);
                }
            });
            
            discountItemAddCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A max count of zero or below blocks any increment with a toast. Above zero,
                    // whether the new count is allowed is left to the listener.
                    if (model.maxCount <= 0) {
                        AppInfoUtils.toast(
                                I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_bu_ke_yong_i));
                        return;
                    }
                    int count = model.getSelectCount() + 1;
                    willChangeCount(count);
                }
            });
        }
        
        private void willChangeCount(int count) {
            
            // Set before the listener is asked, so it can read the proposed count from the model
            // while the old value is still the select count.
            model.setTempCount(count);
            
            // The listener gets the model, the old select count and the proposed count; a true
            // result accepts the change.
            if (onDiscountListener != null && onDiscountListener
                    .onDiscountWillClick(model, model.getSelectCount(), count)) {
                // The edit field and the select count change only after approval, so a refused
                // change leaves both at their old values.
                discountItemCountTv.setText(count + "");
                // 真正赋值
                model.setSelectCount(count);
                
            } else {
                AppInfoUtils.toast(I18nUtils.getString(
                        R.string.dang_qian_shi_yong_quan_de_mian_zhi_yi_jing_da_yu_ding_dan_jin_e_dwu_xu_zeng_jia_i));
            }
        }
        
        public void update() {
            discountItemCountTv.setText(model.getSelectCount() + "");
            discountItemContentTv.setText(model.getDisName());
            
            // Builds the line from a label, the face value in red, a unit string, and then an
            // availability part chosen by maxCount.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.mian_zhi_b));
            // StringHelp.formatSymbolMoneyFen formats the face value, and StringHelp.hignStr
            // appends it in red.
            StringHelp.hignStr(builder, StringHelp.formatSymbolMoneyFen(model.getFaceValue()),
                    Color.RED);
            builder.append(I18nUtils.getString(R.string.yuan_d));
            // A negative maxCount shows only a red unavailable string. Otherwise the count is
            // placed between two strings, in red when above zero (for example 3) and plain when it
            // is 0.
            if (model.maxCount < 0) {
                StringHelp.hignStr(builder, I18nUtils.getString(R.string.dang_qian_bu_ke_yong),
                        Color.RED);
            } else {
                builder.append(I18nUtils.getString(R.string.dan_zhang_zui_da_ke_yong));
                if (model.maxCount > 0) {
                    StringHelp.hignStr(builder, model.maxCount + "", Color.RED);
                } else {
                    builder.append(model.maxCount + "");
                }
                builder.append(I18nUtils.getString(R.string.zhang_10));
            }
            
            discountItemMaxCountTv.setText(builder);
            
        }
    }
}
