/*
 * Feeds FMACouponModel rows to an AdapterView through BaseAdapter, reusing each row view through a
 * holder stored as the view's tag. update() runs in one of three modes. In selectable mode it
 * shows a check box and a computed amount, and a row tap calls selectCoupon. In verify mode
 * (isCanSelect false, isCanUseConpon true) a verify button calls handCoupon. Otherwise the row is
 * display only. The adapter never moves selectIndex on a tap; the CheckListener gets the position
 * and coupon code, and the check mark moves only when setSelectIndex is called. Every row also
 * gets a coloured type label chosen from cuoponType.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.fmaModels.FMACouponModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class FMACouponAdapter extends BaseAdapter {
    private Context mContext;
    private boolean isCanSelect;
    private List<FMACouponModel> mList;
    private LayoutInflater inflater;
    /**
     * Position whose check box is ticked in selectable mode; -1 ticks none.
     */
    private int selectIndex = -1;
    private CheckListener checkListener;
    private boolean isCanUseConpon = false;

    /**
     * When set, selectable rows show a discount worked out against this order's scan pay amount
     * instead of the coupon's fixed discountAmount.
     */
    private OrderModel orderModel;

    public FMACouponAdapter(Context context, boolean isCanSelect) {
        super();
        this.mContext = context;
        this.isCanSelect = isCanSelect;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<FMACouponModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here, so the new order only affects rows drawn afterwards.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Like setCanSelect and setOrderModel, this takes effect only on rows drawn afterwards, since
     * none of the three calls notifyDataSetChanged.
     */
    public void setCanUseConpon(boolean canUseConpon) {
        isCanUseConpon = canUseConpon;
    }

    public void setCanSelect(boolean canSelect) {
        this.isCanSelect = canSelect;
    }

    @Override
    public FMACouponModel getItem(int position) {
        // Expects setList to have been called with a non-null list.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FMACouponModel item = mList.get(position);
        MyHolderView holderView = null;
        // On first use of a row view, the layout is inflated and a holder is created. The holder's
        // constructor stores itself as the view's tag, which is what the else branch reads back on
        // reuse.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_fma_coupon, null);
            holderView = new MyHolderView(convertView);
        } else {
            holderView = (MyHolderView) convertView.getTag();
        }
        // Model and position are written before update() because the click listeners set there
        // read them when they fire.
        holderView.model = item;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {

        FMACouponModel model;
        int index = 0;

        private TextView couponNameTv;
        private TextView couponDateTv;
        private TextView couponAmtTv;
        private TextView verifyBtn;
        private TextView couponTypeTv;
        private CheckBox checkRb;
        public View rlItem;

        public MyHolderView(View view) {
            super(view);
            view.setTag(this);
            couponNameTv = view.findViewById(R.id.couponNameTv);
            couponDateTv = view.findViewById(R.id.couponDateTv);
            couponAmtTv = view.findViewById(R.id.couponAmtTv);
            rlItem = view.findViewById(R.id.rlCuspon);
            verifyBtn = view.findViewById(R.id.verifyBtn);
            couponTypeTv = view.findViewById(R.id.couponTypeTv);
            checkRb = view.findViewById(R.id.checkRb);
        }

        public void update() {

            couponNameTv.setText(NullCheck.getString(model.couponName));
            couponDateTv.setText(model.couponLimit);
            if (isCanSelect) {
                checkRb.setVisibility(View.VISIBLE);

                checkRb.setChecked(selectIndex == index);

                verifyBtn.setVisibility(View.GONE);
                // The shown amount starts as the fixed discountAmount, and getCalDisAmt replaces
                // it when an order is known. The result is then formatted and followed by the yuan
                // string resource.
                long amt = model.discountAmount;
                if (orderModel != null) {
                    amt = model.getCalDisAmt(orderModel.getScanPay());
                }
                couponAmtTv.setText(StringHelp.formatMoneyFen(amt) + I18nUtils.getString(R.string.yuan));
                // A new listener is made on each bind. It reads the holder's index and model at
                // click time, so the reported coupon matches the row's latest binding.
                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (checkListener != null) {
                            checkListener.selectCoupon(index, model.couponCode);
                        }

                    }
                });

            } else {
                // Verify mode: the check box is hidden and disabled, and only the verify button is
                // active.
                if (isCanUseConpon) {
                    checkRb.setVisibility(View.GONE);
                    checkRb.setEnabled(false);
                    verifyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (checkListener != null) {
                                checkListener.handCoupon(index, model.couponCode);
                            }

                        }
                    });
                    verifyBtn.setVisibility(View.VISIBLE);
                } else {
                    verifyBtn.setVisibility(View.GONE);
                    checkRb.setVisibility(View.GONE);
                }
            }
            // Type label: values 0, 1 and 3 each get their own colour and string. Any other value,
            // 2 included, shows the wei_zhi_quan string on black.
            switch (model.cuoponType) {
                case 0:
                    couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                    couponTypeTv.setText(I18nUtils.getString(R.string.shang_pin_quan));
                    break;
                case 1:
                    couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                    couponTypeTv.setText(I18nUtils.getString(R.string.dai_jin_quan));

                    break;
                case 3:
                    couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                    couponTypeTv.setText(I18nUtils.getString(R.string.zhe_kou_quan));

                    break;
                default:
                    couponTypeTv.setText(I18nUtils.getString(R.string.wei_zhi_quan));
                    couponTypeTv.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    break;

            }
        }
    }

    /**
     * 核销回调
     */
    public void setCheckListener(CheckListener listener) {
        checkListener = listener;
    }

    /**
     * handCoupon is called from the verify button and selectCoupon from a row tap in selectable
     * mode; both receive the row position and couponCode.
     */
    public interface CheckListener {
        void handCoupon(int position, String couponNo);

        void selectCoupon(int position, String couponNo);
    }

}
