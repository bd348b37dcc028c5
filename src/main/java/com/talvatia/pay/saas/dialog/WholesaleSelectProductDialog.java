/*
 * Shows a dialog where the user picks products of one scene type from the local SQLite product
 * store, filtered by a product type list and an optional search text. The dialog is built in a
 * fixed order: onCreate, then initView, which wires both adapters and the listeners, then loads
 * the types. Loading the types selects the "all goods" entry, which runs the first paged query.
 * Type clicks, the search button and load-more all go through queryProductListWithPage, which
 * reads and mutates one shared ProductQueryParams. The selection lives in a model list and an id
 * list that must change together; the id list is also handed to the product adapter, and submit
 * passes the model list to the OnSelectListener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.WholesaleSaleSelectProductAdapter;
import com.talvatia.pay.saas.adapter.WholesaleSaleSelectProductTypeAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WholesaleSelectProductDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView typeRecycler;
    private EditText searchEdit;
    private SmartRefreshLayout smartRefreshLayout;
    private TextView statusTv;
    private RecyclerView productRecycler;
    private CheckBox allSelectCheckBox;

    private OnSelectListener onSelectListener;
    private WholesaleSaleSelectProductTypeAdapter typeAdapter;
    private WholesaleSaleSelectProductAdapter productAdapter;

    /**
     * Scene filter passed unchanged to every type, count and product query in this dialog.
     */
    private int scenesType = 26;
    /**
     * Number of products across all types for the scene; shown on the "all goods" entry and used
     * to gate Chinese search text above 5000.
     */
    long totalProductCount;

    /**
     * Kept in step with selectProducIdList: every toggle, select-all and clear updates both lists.
     */
    private List<ProductModel> selectProductList = new ArrayList<>();
    /**
     * The same list instance is given to the product adapter, so the adapter sees changes here
     * without being handed a new list.
     */
    private List<Long> selectProducIdList = new ArrayList<>();

    /**
     * One params object reused for every query; each query overwrites the fields it depends on
     * rather than building fresh params.
     */
    private ProductQueryParams queryParams = new ProductQueryParams();

    /**
     * First-page cache keyed by typeId, filled only for queries with no search text that return
     * rows, and never cleared while the dialog lives.
     */
    HashMap<Long, List<ProductModel>> firstPageProductMap = new HashMap<>();

    public WholesaleSelectProductDialog(Context context, OnSelectListener onSelectListener) {
        super(context, R.style.fullDialog);
        isFullWindow = true;
        this.hasInputEdit = true;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_wholesale_product_select);
        // Sizes the window to 95% of the screen width and height held in AppInfoUtils.
        getWindow().setLayout((int) (AppInfoUtils.widthPs * 0.95), (int) (AppInfoUtils.heightPs * 0.95));
        // Keeps the window from resizing or panning when the keyboard opens for the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        this.setCancelable(true);
        initView();
    }

    protected void initView() {
        typeRecycler = findViewById(R.id.typeRecycler);
        searchEdit = findViewById(R.id.searchEdit);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        productRecycler = findViewById(R.id.productRecycler);
        statusTv = findViewById(R.id.statusTv);
        // The select-all checkbox sits inside the product header layout, so it is looked up
        // through that view.
        allSelectCheckBox = findViewById(R.id.goodsTitleLayout).findViewById(R.id.checkBox);

        initProductTypeAdapter();
        initProductAdapter();
        initListener();
        initData();
    }

    private void initProductTypeAdapter() {
        typeAdapter = new WholesaleSaleSelectProductTypeAdapter(new ArrayList<>());
        typeAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductTypeModel>() {
            @Override
            public void onItemClick(int position, View view, ProductTypeModel model) {
                onProductTypeClick(model);
            }
        });
        typeRecycler.setAdapter(typeAdapter);
    }

    private void initProductAdapter() {
        queryParams.sceneType = scenesType;
        queryParams.pageIndex = 1;
        // Page size of 50; load-more stays enabled only while a query returns a full page.
        queryParams.pageCount = 50;
        smartRefreshLayout.setEnableRefresh(false);//禁用下拉刷新
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableRefresh(false);//禁用下拉刷新
        smartRefreshLayout.setDisableContentWhenLoading(true);

        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //添加刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryParams.pageIndex = 1;
                queryProductListWithPage(false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before querying; queryProductListWithPage steps it back if it
                // refuses the search.
                queryParams.pageIndex = queryParams.pageIndex + 1;
                queryProductListWithPage(true);
            }
        });

        productAdapter = new WholesaleSaleSelectProductAdapter(new ArrayList<>(), selectProducIdList);
        productAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<ProductModel>() {
            @Override
            public void onItemClick(int position, View view, ProductModel model) {
                if (selectProducIdList.contains(model.getGoodsId())) {
                    selectProductList.remove(model);
                    // Boxing to Long makes this remove(Object) by value; passing the raw id would
                    // call remove(int) and drop an element by index.
                    selectProducIdList.remove(Long.valueOf(model.getGoodsId()));
                } else {
                    selectProductList.add(model);
                    selectProducIdList.add(Long.valueOf(model.getGoodsId()));
                }

                // Only this row is redrawn, then the select-all box is recomputed against the
                // loaded rows.
                productAdapter.notifyItemChanged(position);

                updateAllSelectState();
            }
        });
        productRecycler.setAdapter(productAdapter);
    }

    private void initListener() {
        findViewById(R.id.searchButton).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);

        // Select-all covers only rows loaded so far, e.g. two pages give 100 selected ids.
        // Unchecking clears the whole selection, including rows picked under other types.
        allSelectCheckBox.setOnClickListener(v -> {
            selectProductList.clear();
            selectProducIdList.clear();

            if (allSelectCheckBox.isChecked()) {
                selectProductList.addAll(productAdapter.getData());
                for (ProductModel model : productAdapter.getData()) {
                    selectProducIdList.add(Long.valueOf(model.getGoodsId()));
                }
            }
            productAdapter.notifyItemRangeChanged(0, productAdapter.getData().size());
        });
    }

    private void initData() {
        loadProductTypes();
    }

    private void loadProductTypes() {
        // Parent id 0 returns the top-level types, whose order is then reversed.
        List<ProductTypeModel> list = SqliteProductManager.getInstance().findProductTypesWithSceneType(scenesType, 0L, null, true);
        Collections.reverse(list);

        totalProductCount = SqliteProductManager.getInstance().findProductCount(0L, scenesType, null);
        ProductTypeModel allTypeModel = new ProductTypeModel();

        for (ProductTypeModel typeModel : list) {
            // Each top-level type gets its children by querying with its own id as the parent.
            List<ProductTypeModel> childList = SqliteProductManager.getInstance().findProductTypesWithSceneType(scenesType, typeModel.getId(), null, true);
            typeModel.setChildTypeModel(childList);
        }

        allTypeModel.setTypeName(I18nUtils.getString(R.string.productlist_all_goods));
        allTypeModel.setProductCount(totalProductCount);
        // Synthetic "all goods" entry placed first, carrying the scene-wide product count.
        list.add(0, allTypeModel);

        typeAdapter.getData().addAll(list);

        typeAdapter.notifyItemRangeChanged(0, list.size());

        // This already queries page 1; the query below repeats it, and is served from the cache
        // when that page had rows.
        onProductTypeClick(allTypeModel);

        queryProductListWithPage(false);
    }

    private void updateAllSelectState() {
        // An empty product list leaves the select-all box unchecked.
        boolean allChecked = productAdapter.getData().isEmpty() ? false : true;
        for (ProductModel productModel : productAdapter.getData()) {
            if (!selectProducIdList.contains(productModel.getGoodsId())) {
                allChecked = false;
                break;
            }
        }

        this.allSelectCheckBox.setChecked(allChecked);
    }

    private void onProductTypeClick(ProductTypeModel model){
        typeAdapter.setSelectProductType(model);

        // Shows the type's stored product count, not the number of rows the current search
        // returns.
        this.statusTv.setText(I18nUtils.getString(R.string.gong_3) + model.getProductCount() + I18nUtils.getString(R.string.tiao));

        searchProduct();
    }

    private void searchProduct() {
        queryParams.pageIndex = 1;
        // The search text is re-read on every type click, so an entered search carries over when
        // the user switches types.
        queryParams.seachText = this.searchEdit.getText().toString().trim();
        queryProductListWithPage(false);
    }

    private void queryProductListWithPage(boolean isLoadMore) {
        //是否有搜索商品
        boolean isHaveSearch = !TextUtils.isEmpty(queryParams.seachText);

        // 商品数量过多时不允许使用中文搜索
        if (isHaveSearch && totalProductCount > 5000L && StringHelp.isContainChinese(queryParams.seachText)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_tai_da_dqing_bu_yao_shi_yong_zhong_wen_sou_suo_i));
            if (isLoadMore) {
                queryParams.pageIndex = queryParams.pageIndex - 1;
                smartRefreshLayout.finishLoadMore(0);
            }
            return;
        }

        // Clears the parent and array filters so only the single selected typeId filters the
        // results.
        queryParams.parentTypeId = 0L;
        queryParams.typeId = typeAdapter.getSelectProductType() != null ? typeAdapter.getSelectProductType().getTypeId() : 0L;
        queryParams.typeArray = null;

        System.currentTimeMillis();

        queryParams.screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;

        List<ProductModel> list;

        // 无搜索条件时缓存各分类的第一页数据
        if (!isHaveSearch && queryParams.pageIndex == 1) {
            list = firstPageProductMap.get(queryParams.typeId);

            if (list == null) {
                list = SqliteProductManager.getInstance().findProducts(queryParams);

                if (list != null && list.size() > 0) {
                    firstPageProductMap.put(queryParams.typeId, list);
                }
            }
        } else {
            list = SqliteProductManager.getInstance().findProducts(queryParams);
        }

        if (list != null) {
            for (ProductModel model : list) {
                // Runs on cached rows too, so the same models are parsed again on each reuse.
                model.parseWithJSON();
            }
        }

        int count = list != null ? list.size() : 0;

        // A fresh query replaces the rows; load-more appends to them.
        if (!isLoadMore) {
            productAdapter.getData().clear();
        }

        // Example: 50 rows returned keeps load-more on; 37 rows turns it off.
        smartRefreshLayout.setEnableLoadMore(count >= queryParams.pageCount);

        smartRefreshLayout.finishLoadMore(0);

        if (count > 0) {
            productAdapter.getData().addAll(list);
        }

        // Appended rows that are not selected uncheck the select-all box.
        updateAllSelectState();

        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that follows the previous one too quickly.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.searchButton:
                searchProduct();
                break;
            case R.id.submitButton:
                onSubmit();
                break;
            case R.id.cancelButton:
                this.dismiss();
                break;
        }
    }

    private void onSubmit(){
        // Submitting with nothing selected shows a toast and keeps the dialog open.
        if (selectProductList.isEmpty()){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
            return;
        }

        if (this.onSelectListener != null){
            // Passes the live selection list, and the listener gets the dialog because onSubmit
            // never dismisses it.
            this.onSelectListener.onProductSelect(this, selectProductList);
        }
    }

    public interface OnSelectListener{
        void onProductSelect(WholesaleSelectProductDialog dialog, List<ProductModel> selectProductList);
    }
}
