package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * Member coupons as tickets (CouponView). TYPE_HOLD (the member's own coupons) offers "use" on
 * each, reported as CheckListener.handCoupon with the coupon's value; TYPE_LEVEL (a level's gift
 * coupons) and TYPE_PACKAGE (a points package's coupons) only show them, the package grid padding
 * its last row with placeholder entries (couponId PLACEHOLDER_ID) that stay blank. In select mode a
 * tap on a coupon is reported as itemCheckListener.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {
    public static final int TYPE_HOLD = 0;
    public static final int TYPE_LEVEL = 1;
    public static final int TYPE_PACKAGE = 2;
    /**
     * The id MemberPointExchangeDialog gives the entries it adds to fill a grid row.
     */
    public static final String PLACEHOLDER_ID = "kds_name";

    private final Context context;
    private final boolean isCanSelect;
    private final int type;
    /**
     * The caller's list instance (setList), changed in place by it before notifyDataSetChanged.
     */
    private List<CouponModel> list = new ArrayList<>();
    private CheckListener checkListener;

    public CouponAdapter(Context context, boolean isCanSelect) {
        this(context, isCanSelect, TYPE_HOLD);
    }

    public CouponAdapter(Context context, boolean isCanSelect, int type) {
        this.context = context;
        this.isCanSelect = isCanSelect;
        this.type = type;
    }

    public List<CouponModel> getList() {
        return list;
    }

    public void setList(List<CouponModel> list) {
        this.list = list == null ? new ArrayList<CouponModel>() : list;
        notifyDataSetChanged();
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * What a coupon says under its name: how many there are ("x2"), nothing for a single one.
     */
    public static String countText(CouponModel model) {
        return model.getCouponNum() > 1 ? "x" + model.getCouponNum() : "";
    }

    public static boolean isPlaceholder(CouponModel model) {
        return model == null || PLACEHOLDER_ID.equals(model.getCouponId());
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder(LayoutInflater.from(context).inflate(R.layout.item_new_coupon_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, final int position) {
        final CouponModel model = list.get(position);
        if (isPlaceholder(model)) {
            holder.couponView.setVisibility(View.INVISIBLE);
            holder.couponView.setOnUseClickListener(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.couponView.setVisibility(View.VISIBLE);
        String value = model.getCouponFee() > 0 ? StringHelp.formatSymbolMoneyFen(model.getCouponFee()) : "";
        holder.couponView.setCoupon(value, model.getCouponName(), countText(model));
        if (type == TYPE_HOLD && checkListener != null) {
            holder.couponView.setOnUseClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                checkListener.handCoupon(position, model.getCouponFee(), model);
            });
        } else {
            holder.couponView.setOnUseClickListener(null);
        }
        if (isCanSelect) {
            holder.itemView.setOnClickListener(v -> {
                if (checkListener != null) {
                    checkListener.itemCheckListener(position);
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class CouponHolder extends RecyclerView.ViewHolder {
        final CouponView couponView;

        CouponHolder(View itemView) {
            super(itemView);
            couponView = itemView.findViewById(R.id.couponView);
        }
    }

    public interface CheckListener {
        /**
         * Use the coupon at postion, taking amt (fen) off.
         */
        void handCoupon(int postion, long amt, CouponModel model);

        /**
         * The coupon at postion was tapped in select mode.
         */
        void itemCheckListener(int postion);
    }
}
