package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The group-purchase coupons used on the order, in the checkout panel's pay list (before the pay
 * records): one row per coupon kind (same channel and name) with how many and their discount. A
 * tap lists that kind's coupons (PayGroupListInfoAdapter), where each can be cancelled or its goods
 * added; those actions reach onPayGroupListener.
 */
public class PayGroupListAdapter extends RecyclerView.Adapter<PayGroupListAdapter.GroupHolder> {
    private final Context context;
    private final List<List<GroupPayDetail>> groupList = new ArrayList<>();
    private OrderModel orderModel;
    private OnPayGroupListener onPayGroupListener;

    public PayGroupListAdapter(Context context) {
        this.context = context;
    }

    public void setOnPayGroupListener(OnPayGroupListener onPayGroupListener) {
        this.onPayGroupListener = onPayGroupListener;
    }

    /**
     * The coupons of the order's group pay types; a null list clears the rows.
     */
    public void setDataList(List<GroupPayDisInfo> disList, OrderModel orderModel) {
        this.orderModel = orderModel;
        List<GroupPayDetail> dataList = new ArrayList<>();
        if (disList != null) {
            for (GroupPayDisInfo info : disList) {
                dataList.addAll(info.getGroupPayDetailList());
            }
        }
        groupList.clear();
        groupList.addAll(groupByKind(dataList));
        notifyDataSetChanged();
    }

    /**
     * The coupons in groups of the same channel and name, in the order each kind first appears.
     */
    public static List<List<GroupPayDetail>> groupByKind(List<GroupPayDetail> dataList) {
        Map<String, List<GroupPayDetail>> map = new LinkedHashMap<>();
        if (dataList != null) {
            for (GroupPayDetail detail : dataList) {
                String key = detail.getGroupPayChannel() + "\u0001" + detail.getCashierDiscountName();
                List<GroupPayDetail> list = map.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    map.put(key, list);
                }
                list.add(detail);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * How many coupons of the kind (each record counts its cashierDiscountNum, at least 1).
     */
    public static long groupCount(List<GroupPayDetail> group) {
        long count = 0;
        for (GroupPayDetail detail : group) {
            count += Math.max(1, detail.getCashierDiscountNum());
        }
        return count;
    }

    /**
     * The discount the kind's coupons give the order (fen).
     */
    public static long groupAmt(List<GroupPayDetail> group) {
        long amt = 0;
        for (GroupPayDetail detail : group) {
            amt += detail.getCashierDiscountAmt();
        }
        return amt;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_group_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        holder.group = groupList.get(position);
        GroupPayDetail first = holder.group.get(0);
        holder.nameTv.setText(first.getCashierDiscountName());
        holder.countTv.setText("X" + groupCount(holder.group));
        holder.priceTv.setText("-" + StringHelp.formatSymbolMoneyFen(groupAmt(holder.group)));
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    /**
     * The kind's coupons in a list; the list closes when one of them is cancelled or its goods is
     * to be added.
     */
    private void showGroupDetail(List<GroupPayDetail> group) {
        Context dialogContext = ActivityManager.getInstance().getCurrentActivity() != null
                ? ActivityManager.getInstance().getCurrentActivity() : context;
        ListView listView = new ListView(dialogContext);
        PayGroupListInfoAdapter infoAdapter = new PayGroupListInfoAdapter(dialogContext);
        listView.setAdapter(infoAdapter);
        String title = group.get(0).getCashierDiscountName();
        final AlertDialog dialog = new AlertDialog.Builder(dialogContext)
                .setTitle(TextUtils.isEmpty(title) ? I18nUtils.getString(R.string.tuan_gou_quan_he_xiao) : title)
                .setView(listView)
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .create();
        infoAdapter.setOnPayGroupListener(new OnPayGroupListener() {
            @Override
            public void onPayGroupRemove(GroupPayDetail disModel) {
                dialog.dismiss();
                if (onPayGroupListener != null) {
                    onPayGroupListener.onPayGroupRemove(disModel);
                }
            }

            @Override
            public void onPayGroupRemoveList(List<String> list) {
                dialog.dismiss();
                if (onPayGroupListener != null) {
                    onPayGroupListener.onPayGroupRemoveList(list);
                }
            }

            @Override
            public void onPayGroupAddProduct(GroupPayDetail disModel) {
                dialog.dismiss();
                if (onPayGroupListener != null) {
                    onPayGroupListener.onPayGroupAddProduct(disModel);
                }
            }
        });
        infoAdapter.setDataList(new ArrayList<>(group), orderModel);
        dialog.show();
    }

    class GroupHolder extends RecyclerView.ViewHolder {
        List<GroupPayDetail> group;
        final TextView nameTv;
        final TextView countTv;
        final TextView priceTv;

        GroupHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.nameTv);
            countTv = itemView.findViewById(R.id.countTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            itemView.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick() || group == null) {
                    return;
                }
                showGroupDetail(group);
            });
        }
    }

    public interface OnPayGroupListener {
        /**
         * A coupon record was cancelled (or is to be dropped) from the order.
         */
        void onPayGroupRemove(GroupPayDetail disModel);

        /**
         * Several vouchers of one coupon (ids) were cancelled together.
         */
        void onPayGroupRemoveList(List<String> list);

        /**
         * The coupon's goods is not in the cart: add it.
         */
        void onPayGroupAddProduct(GroupPayDetail disModel);
    }
}
