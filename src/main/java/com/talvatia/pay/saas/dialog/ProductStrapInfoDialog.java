/*
 * Shows a read-only stock-scrap record. The header fields come from a StrapListModel passed in
 * with setStrapListModel before the view is built. The line items are fetched from the server by
 * that record's checkId. initView fills the header and attaches the adapter, then starts
 * queryDetail. The callback refills the shared dataList and calls updateListView, which switches
 * between the list and the no-data view. The inner adapter draws one row per line item, plus a
 * final summary row that totals the before, difference and after counts. If no model was set, the
 * header is left untouched and no query is made.
 */
package com.talvatia.pay.saas.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.StrapInfoModel;
import com.talvatia.pay.saas.model.StrapListModel;
import com.talvatia.pay.saas.params.ScrapInfoParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductStrapInfoDialog extends BaseDialogFragment {

    private TextView orderNoTv;
    private TextView shopNameTv;
    private TextView operatorTv;
    private TextView scrapTimeTv;
    private TextView remarkTv;
    private RecyclerView listView;
    private NoDataView noDataView;

    private StrapListModel strapListModel;
    /**
     * Shared by the dialog and the adapter. It is cleared and refilled in place, so the adapter
     * always reads the same list instance.
     */
    private final List<StrapInfoModel> dataList = new ArrayList<>();
    private ScrapInfoAdapter adapter;

    public ProductStrapInfoDialog() {
        isCanKeyBoard = false;
    }

    public void setStrapListModel(StrapListModel strapListModel) {
        this.strapListModel = strapListModel;
    }

    @Override
    protected void initView() {

        orderNoTv = (TextView) findViewById(R.id.orderNoTv);
        shopNameTv = (TextView) findViewById(R.id.shopNameTv);
        operatorTv = (TextView) findViewById(R.id.operatorTv);
        scrapTimeTv = (TextView) findViewById(R.id.scrapTimeTv);
        remarkTv = (TextView) findViewById(R.id.remarkTv);
        listView = (RecyclerView) findViewById(R.id.listView);
        noDataView = (NoDataView) findViewById(R.id.noDataView);

        if (strapListModel != null) {
            // Each header line is a translated label, a full-width colon, and the model's value.
            orderNoTv.setText(I18nUtils.getString(R.string.dan_hao) + "：" + strapListModel.getCheckId());
            shopNameTv.setText(I18nUtils.getString(R.string.men_dian_ming_cheng) + "：" + strapListModel.getShopNameStr());
            operatorTv.setText(I18nUtils.getString(R.string.cao_zuo_ren) + "：" + strapListModel.getOperationIdStr());
            scrapTimeTv.setText(I18nUtils.getString(R.string.bao_sun_shi_jian) + "：" + strapListModel.getCreateTimeStr());
            remarkTv.setText(I18nUtils.getString(R.string.remake) + "：" + strapListModel.getRemarkStr());
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));

        adapter = new ScrapInfoAdapter();
        listView.setAdapter(adapter);
        queryDetail();
    }

    private void queryDetail() {

        if (strapListModel == null) {
            return;
        }

        // A loading dialog is shown here; the callback dismisses it first, on both success and
        // failure.
        ActivityManager.getInstance().showDialog();
        ScrapInfoParams params = new ScrapInfoParams();
        params.checkId = strapListModel.getCheckId();

        DataManager.getInstance().queryGoodsScrapDetail(params, new OnDataListener<List<StrapInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<StrapInfoModel>> res) {
                ActivityManager.getInstance().dismissDialog();
                // On failure only a toast is shown, and dataList keeps its previous contents.
                if (!res.success) {
                    AppInfoUtils.toast(res.msg);
                    return;
                }
                // A null result is treated as empty, which makes updateListView show the no-data
                // view.
                dataList.clear();
                if (res.obj != null) {
                    dataList.addAll(res.obj);
                }
                updateListView();
            }
        });

    }

    /**
     * An empty list hides the RecyclerView and shows noDataView; otherwise the reverse. The
     * adapter is notified either way.
     */
    private void updateListView() {
        if (dataList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_product_strap_info_layout;
    }

    private class ScrapInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View types: every line item is TYPE_NORMAL; only the extra last row is TYPE_SUMMARY.
         */
        private static final int TYPE_SUMMARY = 1;
        private static final int TYPE_NORMAL = 0;

        @Override
        public int getItemViewType(int position) {
            // The summary row sits one past the last line item: with 3 items, positions 0 to 2 are
            // normal rows and position 3 is the summary.
            if (position == dataList.size()) {
                return TYPE_SUMMARY;
            }
            return TYPE_NORMAL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_SUMMARY) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_strap_info_summary_layout, parent, false);
                return new SummaryVH(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_strap_info_layout, parent, false);
                return new NormalVH(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            if (holder instanceof NormalVH) {

                // Normal rows come before the summary, so the position indexes dataList directly.
                StrapInfoModel model = dataList.get(position);
                NormalVH vh = (NormalVH) holder;

                // The index column is 1-based, so position 0 shows "1".
                vh.indexTv.setText(String.valueOf(position + 1));
                vh.goodsNameTv.setText(model.getGoodsNameStr());
                vh.barCodeTv.setText(model.getBarCodeStr());
                vh.unitTv.setText(model.getUnitNameStr());
                vh.beforeCountTv.setText(model.getBeforeCountStr());
                vh.stockDifTv.setText(model.getStockDifStr());
                vh.afterCountTv.setText(model.getAfterCountStr());
                vh.reasonTv.setText(model.getReasonStr());

            } else if (holder instanceof SummaryVH) {

                SummaryVH vh = (SummaryVH) holder;

                // Totals are summed over all of dataList on every bind of the summary row: items
                // with before counts of 10 and 5 show 15.
                double beforeCount = 0;
                double stockDif = 0;
                double afterCount = 0;
                for (StrapInfoModel model : dataList) {
                    beforeCount += model.getBeforeCount();
                    stockDif += model.getStockDif();
                    afterCount += model.getAfterCount();
                }

                // The index is blanked and the text columns are set to "--". The goods name cell
                // is not set here, so it keeps whatever the summary layout provides.
                vh.indexTv.setText("");
                vh.barCodeTv.setText("--");
                vh.unitTv.setText("--");
                vh.beforeCountTv.setText(StringHelp.formatDoubleCount(beforeCount));
                vh.stockDifTv.setText(StringHelp.formatDoubleCount(stockDif));
                vh.afterCountTv.setText(StringHelp.formatDoubleCount(afterCount));
                vh.reasonTv.setText("--");

            }

        }

        @Override
        public int getItemCount() {
            // With no line items the count is 0, so a summary row of zero totals never appears on
            // its own.
            if (dataList.isEmpty()) return 0;
            // One row per line item plus one summary row: 3 items give a count of 4.
            return dataList.size() + 1; //汇总栏
        }

        /**
         * Holds the cells of item_product_strap_info_layout, one per column of a line item.
         */
        class NormalVH extends RecyclerView.ViewHolder {

            TextView indexTv;
            TextView goodsNameTv;
            TextView barCodeTv;
            TextView unitTv;
            TextView beforeCountTv;
            TextView stockDifTv;
            TextView afterCountTv;
            TextView reasonTv;

            NormalVH(@NonNull View itemView) {
                super(itemView);
                indexTv = itemView.findViewById(R.id.indexTv);
                goodsNameTv = itemView.findViewById(R.id.goodsNameTv);
                barCodeTv = itemView.findViewById(R.id.barCodeTv);
                unitTv = itemView.findViewById(R.id.unitTv);
                beforeCountTv = itemView.findViewById(R.id.beforeCountTv);
                stockDifTv = itemView.findViewById(R.id.stockDifTv);
                afterCountTv = itemView.findViewById(R.id.afterCountTv);
                reasonTv = itemView.findViewById(R.id.reasonTv);
            }
        }

        /**
         * Has the same cell ids as NormalVH but is inflated from the summary layout;
         * onBindViewHolder tells the two apart by their class.
         */
        class SummaryVH extends RecyclerView.ViewHolder {

            TextView indexTv;
            TextView goodsNameTv;
            TextView barCodeTv;
            TextView unitTv;
            TextView beforeCountTv;
            TextView stockDifTv;
            TextView afterCountTv;
            TextView reasonTv;

            SummaryVH(@NonNull View itemView) {
                super(itemView);
                indexTv = itemView.findViewById(R.id.indexTv);
                goodsNameTv = itemView.findViewById(R.id.goodsNameTv);
                barCodeTv = itemView.findViewById(R.id.barCodeTv);
                unitTv = itemView.findViewById(R.id.unitTv);
                beforeCountTv = itemView.findViewById(R.id.beforeCountTv);
                stockDifTv = itemView.findViewById(R.id.stockDifTv);
                afterCountTv = itemView.findViewById(R.id.afterCountTv);
                reasonTv = itemView.findViewById(R.id.reasonTv);
            }
        }

    }

}
