/*
 * A screen shown as a dialog that searches products as the user types and lists each match's name,
 * price and stock. Each text change is cleaned of newlines and outer spaces. If cleaning changed
 * the text, the clean text is written back, which fires the watcher again. Once the text is clean,
 * the query goes to SqliteProductManager.findProducts and the list gets a new adapter with the
 * results. initListener uses closeBtn and queryText, so initViews must have run before it.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.List;

public class StockQueryDialogActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout closeBtn;
    EditText queryText;
    RecyclerView recyListDatas;

    /**
     * Starts empty and always holds the last cleaned query text.
     */
    String queryStr = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_query_dialog);
        ActivityManager.getInstance().setDialogActivityMeasure(this);
        initListener();
    }

    @Override
    protected void initViews() {
        closeBtn = (LinearLayout) findViewById(R.id.close_btn);

        queryText = (EditText) findViewById(R.id.search_query);
        recyListDatas = (RecyclerView) findViewById(R.id.list);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);

        recyListDatas.setLayoutManager(layoutManager);
        recyListDatas.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

    }

    private void initListener(){
       findViewById(R.id.clear).setOnClickListener(this);
       closeBtn.setOnClickListener(this);
       queryText.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            // For example, "ab \n" becomes "ab". The lengths 4 and 2 differ, so the text is
            // written back and the search is skipped. The second call then sees "ab" with equal
            // lengths and searches.
            queryStr = s.toString().replace("\n", "").trim();
            // Cleaning only removes characters, so equal lengths mean nothing was removed.
            if (s.length() != queryStr.length()) {
                queryText.setText(queryStr);
                return;
            }
            // Runs on every accepted edit, on the thread that delivers the text change, including
            // an empty query after clear.
            List<ProductModel> findProducts = SqliteProductManager.getInstance().findProducts(queryStr);
            setValues(findProducts);
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void setValues(List<ProductModel> datas) {

        // A new adapter is built on every search instead of refreshing the old one.
        recyListDatas.setAdapter(new QuickAdapter<ProductModel>(datas) {

            @Override
            public void convert(VH holder, ProductModel productModel, int position) {
                // 数据解析
                if (!productModel.isParseJson) {
                    // The flag is set before parsing, so each model is parsed at most once, even
                    // if the parse throws.
                    productModel.isParseJson = true;
                    productModel.parseWithJSON();
                }

                holder.setText(R.id.query_name, productModel.getGoodsNameMainLanguage());
                holder.setText(R.id.query_price, StringHelp.formatSymbolMoneyFen(productModel.getDiscountPrice()));
                // The stock number and the unit are joined with no separator.
                holder.setText(R.id.query_stock, productModel.getGoodsCount() + productModel.getStockUnitMainLanguage());
                // INVISIBLE keeps the stock cell's space, so rows stay aligned when the stock is
                // hidden.
                holder.getView(R.id.query_stock).setVisibility(productModel.isNoMainSpcProduct() ? View.INVISIBLE: View.VISIBLE);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_item_query_list;
            }

        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, including after close.
        KeyboardUtils.hideInput(queryText, getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.clear:
                // Clearing the text fires the watcher, which re-runs the search with an empty
                // query.
                queryText.setText("");
                break;
            case R.id.close_btn:
                finish();
                break;
        }

    }
}
