/*
 * Shows a confirmation dialog for a reservation edit, listing the names of the selected desks and
 * each good with its table allocation. Callers set the desk ids, order and listener before calling
 * show(), because show() calls setData, which reads them on every showing. Goods come from
 * ShopCartManager's new product list when that list is non-empty, and otherwise from the order's
 * detail list. NoticeAdapter draws either kind of item, and its isNew flag tells it which type to
 * cast to. Confirm calls OnConfirmListener and then dismisses; cancel only dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.server.model.OrderUnionDetailModel;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class ReserveEditNoticeDialog extends BaseDialog {
    private TextView selectDeskTv;
    private ListView listView;
    /**
     * Desk ids, each looked up in SqliteProductManager to get a table name.
     */
    private List<String> selectList;
    private OrderModel orderModel;
    private OnConfirmListener listener;

    public ReserveEditNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_reserve_notice);
        selectDeskTv = findViewById(R.id.selectDeskTv);
        listView = findViewById(R.id.listView);
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so onConfirm is not fired twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), by which point Dialog has run onCreate and the views found
        // there exist.
        setData();
    }

    private void setData() {
        if (selectList == null || selectList.isEmpty()) {
            selectDeskTv.setText(I18nUtils.getString(R.string.wei_xuan_ze_zhuo_wei));
        } else {
            StringBuilder builder = new StringBuilder();
            for (String id : selectList) {
                DeskInfoModel infoModel = SqliteProductManager.getInstance().findDeskInfo(id);
                // Ids with no stored desk record are skipped without notice.
                if (infoModel != null) {
                    builder.append(infoModel.getTableNm());
                    builder.append("，");
                }
            }
            if (builder.length() > 0) {
                // Drops the trailing full-width comma, e.g. "A，B，" becomes "A，B".
                selectDeskTv.setText(builder.substring(0, builder.length() - 1));
            } else {
                // Shows the same placeholder as an empty selection when none of the ids resolved.
                selectDeskTv.setText(I18nUtils.getString(R.string.wei_xuan_ze_zhuo_wei));
            }
        }
        NoticeAdapter adapter;
        // New cart products take priority over the order's existing details.
        if (!ShopCartManager.getInstance().getNewProductList().isEmpty()) {
            List<CartProductModel> newProductList = ShopCartManager.getInstance().getNewProductList();
            // Raw List casts are needed because the adapter takes List<Object>; isNew = true makes
            // getView cast items to CartProductModel.
            adapter = new NoticeAdapter(getContext(), (List) newProductList, true);
        } else {
            if (orderModel == null) {
                // Returning early leaves any adapter set by an earlier show() in place, although
                // the desk text above has already been updated.
                return;
            }
            List<OrderProductModel> detailList = orderModel.getDetailList();
            // The detail list is used without a null check, so getDetailList must return a list.
            if (detailList.isEmpty()) {
                return;
            }
            adapter = new NoticeAdapter(getContext(), (List) detailList, false);
        }
        listView.setAdapter(adapter);
    }

    public void setDeskList(List<String> selectList) {
        this.selectList = selectList;
    }

    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public class NoticeAdapter extends BaseAdapter {
        private Context context;
        /**
         * The element type depends on isNew: CartProductModel when true, OrderProductModel when
         * false.
         */
        private List<Object> dataList;
        private boolean isNew;

        public NoticeAdapter(Context context, List<Object> dataList, boolean isNew) {
            this.context = context;
            this.dataList = dataList;
            this.isNew = isNew;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is offered; otherwise the
            // ViewHolder stored in its tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.reserve_edit_goods_item, parent, false);
                holder = new ViewHolder();
                holder.goodsNameTv = convertView.findViewById(R.id.goodsNameTv);
                holder.goodsNumTv = convertView.findViewById(R.id.goodsNumTv);
                holder.targetTableTv = convertView.findViewById(R.id.targetTableTv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            StringBuilder builder = new StringBuilder();
            if (isNew) {
                CartProductModel productModel = (CartProductModel) getItem(position);
                holder.goodsNameTv.setText(productModel.getProductModel().getProductSpecName());
                // Quantity shows as "x " followed by the count formatted by StringHelp.
                holder.goodsNumTv.setText("x " + StringHelp.formatDoubleCount(productModel.getCount()));
                List<OrderUnionDetailModel> detailList = productModel.getUnionDetailList();
                if (detailList != null && !detailList.isEmpty()) {
                    // Each allocation adds a segment "table name x count，", e.g. "T1x2，" for two
                    // items at table T1.
                    for (OrderUnionDetailModel detailModel : detailList) {
                        builder.append(detailModel.getTableTermName());
                        builder.append("x");
                        builder.append(StringHelp.formatDoubleCount(detailModel.getGoodsNumber()));
                        builder.append("，");
                    }
                }
            } else {
                OrderProductModel itemTemp = (OrderProductModel) getItem(position);
                holder.goodsNameTv.setText(itemTemp.getProductSpecNameMainLanguage());
                holder.goodsNumTv.setText("x " + StringHelp.formatDoubleCount(itemTemp.getGoodsNumber()));
                List<OrderUnionDetailModel> detailList = itemTemp.getUnionDetailList();
                if (detailList != null && !detailList.isEmpty()) {
                    for (OrderUnionDetailModel detailModel : itemTemp.getUnionDetailList()) {
                        builder.append(detailModel.getTableTermName());
                        builder.append("x");
                        builder.append(StringHelp.formatDoubleCount(detailModel.getGoodsNumber()));
                        builder.append("，");
                    }
                }
            }
            // The last full-width comma is trimmed, and a row with no allocations shows the
            // unassigned-table placeholder instead.
            if (builder.length() > 0) {
                holder.targetTableTv.setText(builder.substring(0, builder.length() - 1));
            } else {
                holder.targetTableTv.setText(I18nUtils.getString(R.string.wei_fen_pei_zhuo_tai));
            }
            return convertView;
        }

        class ViewHolder {
            TextView goodsNameTv;
            TextView goodsNumTv;
            TextView targetTableTv;
        }
    }
}
