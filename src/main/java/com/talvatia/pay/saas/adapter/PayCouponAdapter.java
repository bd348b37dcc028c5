/*
 * Shows result rows for coupons applied to a payment: each row has the coupon code with its
 * selected count and a status message that tells cancelled coupons apart from successful
 * deductions. The holder is created once per inflated row and kept in the view's tag. Every
 * getView assigns the model and index, then calls update, which rewrites the text, colours and
 * visibilities so recycled rows carry nothing over.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class PayCouponAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DiscountItemModel> mList;
    /**
     * Set by setSrcPayType, which does not refresh the list.
     */
    private String srcPayType;//支付方式

    public PayCouponAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<DiscountItemModel> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public DiscountItemModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MyHolderView mHolderView;
        DiscountItemModel model = mList.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_pay_coupon_result, null);
            mHolderView = new MyHolderView(view);
        } else {
            mHolderView = (MyHolderView) view.getTag();
        }
        mHolderView.model = model;
        mHolderView.index = position;
        mHolderView.update();
        return view;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        public ImageView stateIv;
        public TextView codeTv, msgTv;
        Button cancelBtn;
        int index = 0;
        DiscountItemModel model;

        public MyHolderView(View itemView) {
            super(itemView);
            itemView.setTag(this);
            stateIv = (ImageView) itemView.findViewById(R.id.stateIv);
            codeTv = (TextView) itemView.findViewById(R.id.codeTv);
            msgTv = (TextView) itemView.findViewById(R.id.msgTv);
            cancelBtn = (Button) itemView.findViewById(R.id.cancelBtn);
        }

        public void update() {
            // The code line joins a localized prefix, the coupon code, four spaces and "x" with
            // the selected count, e.g. code ABC with count 2 ends in "ABC    x2".
            codeTv.setText(I18nUtils.getString(R.string.quan_ma_b) + model.couponCode
                    + "    x" + model.getSelectCount());
            // The message is made visible on every bind before either branch sets its text.
            msgTv.setVisibility(View.VISIBLE);
            // Cancelled coupons get a gray message and the status icon is set INVISIBLE, so it
            // keeps its space in the layout; otherwise the message is green and the icon is shown.
            if (model.isCancel) {
                msgTv.setText(I18nUtils.getString(R.string.yi_che_xiao));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                stateIv.setVisibility(View.INVISIBLE);
                cancelBtn.setVisibility(View.GONE);
            } else {
                msgTv.setText(I18nUtils.getString(R.string.di_kou_cheng_gong));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.green));
                stateIv.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.GONE);
            }
        }
    }
}
