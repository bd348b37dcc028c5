/*
 * Lists the products of an order as item_reserve_product_info rows, and nests itself to show what
 * a package product contains. Each row's update reads the OrderProductModel at its index. When
 * that product is a package, update builds a new ReserveProductInfoAdapter in child mode over
 * getPackageDetailList and attaches it to the row's inner RecyclerView. Child mode is fixed for
 * each instance by the constructor; it hides the index and price columns and puts a bracketed
 * number before the name instead.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定商品展示
 */
public class ReserveProductInfoAdapter extends RecyclerView.Adapter<ReserveProductInfoAdapter.BaseViewHolder> {

    private List<OrderProductModel> dataList = new ArrayList<>();
    public int selectIndex = 0;//默认选择第一个
    /**
     * Fixed at construction. Top-level lists pass false, and update creates nested lists with
     * true.
     */
    private boolean isPackageChild;//套餐子商品

    public ReserveProductInfoAdapter(boolean isPackageChild) {
        this.isPackageChild = isPackageChild;
    }

    protected abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected int index;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_product_info, parent, false);
        DeskInfoHolder holder = new DeskInfoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Takes a raw List, but update casts each element to OrderProductModel when it reads it, so
     * any other element type fails at bind time with a ClassCastException. The reference is stored
     * as given, and no change is notified.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public List<OrderProductModel> getDataList() {
        return dataList;
    }

    class DeskInfoHolder extends BaseViewHolder {

        TextView reserveProductNameTv;//商品名称
        TextView reserveProductNumTv;  //商品数量
        TextView reserveProductPriceTv;//价格
        TextView reserveProductIndexTv;  //索引

        RecyclerView reservePacRy;//套餐展开

        public DeskInfoHolder(@NonNull View itemView) {
            super(itemView);
            reserveProductNameTv = itemView.findViewById(R.id.reserveProductNameTv);
            reserveProductNumTv = itemView.findViewById(R.id.reserveProductNumTv);
            reserveProductPriceTv = itemView.findViewById(R.id.reserveProductPriceTv);
            reserveProductIndexTv = itemView.findViewById(R.id.reserveProductIndexTv);
            reservePacRy = itemView.findViewById(R.id.reservePacRy);
        }

        @Override
        void update() {

            OrderProductModel orderProductBean = dataList.get(index);

            // In a child row, index 0 prints "[1]" before the name and the price stays hidden. In
            // a top-level row, index 0 prints "1、" in its own view and the price comes from
            // getCashierDisPrice. The index view is INVISIBLE rather than GONE, so it still takes
            // up its space.
            if (isPackageChild) {
                reserveProductIndexTv.setVisibility(View.INVISIBLE);
                reserveProductPriceTv.setVisibility(View.GONE);
                String productName = "[" + (index + 1) + "]" + orderProductBean.getProductSpecNameMainLanguage();
                reserveProductNameTv.setText(productName);
            } else {
                reserveProductPriceTv.setVisibility(View.VISIBLE);
                reserveProductIndexTv.setVisibility(View.VISIBLE);
                reserveProductIndexTv.setText((index + 1) + "、");
                reserveProductNameTv.setText(orderProductBean.getProductSpecNameMainLanguage());
                reserveProductPriceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductBean.getCashierDisPrice()));
            }
            // The quantity is shown in both modes, with a "*" prefix.
            reserveProductNumTv.setText("*" + StringHelp.formatDoubleCount(orderProductBean.getGoodsNumber()));
            // A new child adapter and layout manager are created on every bind of a package row.
            // Non-package rows clear the inner adapter, so a recycled holder does not keep showing
            // an earlier package's children.
            if (orderProductBean.isPackage()) {
                //套餐额外加的包含的商品
                ReserveProductInfoAdapter adapter = new ReserveProductInfoAdapter(true);
                adapter.setDataList(orderProductBean.getPackageDetailList());
                LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
                manager.setOrientation(RecyclerView.VERTICAL);
                reservePacRy.setLayoutManager(manager);
                reservePacRy.setAdapter(adapter);
            } else {
                reservePacRy.setAdapter(null);
            }
        }
    }
}
