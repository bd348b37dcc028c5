/*
 * Shows the local catalogue's goods in a row per goods, chosen through two horizontal group lists
 * or by the top bar's search text. The upper list holds an "all goods" entry with id 0 followed by
 * the top-level groups. The lower list holds the chosen group followed by its sub groups, and is
 * hidden when there are none. loadProducts builds a query from the search text or the two selected
 * ids and reloads productList, which ProductAdapter binds row by row. Adding a group starts a full
 * catalogue sync, after which loadTypes rebuilds both lists and the goods.
 */
package com.talvatia.pay.saas.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.CheckActivity;
import com.talvatia.pay.saas.activity.GoodVaildDateActivity;
import com.talvatia.pay.saas.activity.LabelPrintActivity;
import com.talvatia.pay.saas.adapter.NewProductTypeAdapter;
import com.talvatia.pay.saas.databinding.FragmentProductManagerBinding;
import com.talvatia.pay.saas.databinding.ItemLayoutProductManagerLayoutBinding;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.AddTypeDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.TopMenuView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Product management (ProductManagerActivity): the goods of the till's catalogue by group (all
 * goods first, then the groups and their sub groups), or those the top bar's search finds, with
 * their group, unit, prices, gross profit rate, stock and state. From a goods the stock count,
 * the loss report, the labels and the validity dates open; a new group is added to the cloud and
 * the catalogue synced again.
 */
public class ProductManagerFragment extends BaseFragment implements TopMenuView.OnSearchListener {
    /**
     * Bound in initView and checked for null in the sync callback before the lists are rebuilt.
     */
    private FragmentProductManagerBinding binding;
    private NewProductTypeAdapter typeAdapter;
    private NewProductTypeAdapter childTypeAdapter;
    /**
     * Shared with ProductAdapter, which reads its rows from it; loadProducts refills it and then
     * notifies the adapter.
     */
    private final List<ProductModel> productList = new ArrayList<>();
    private ProductAdapter productAdapter;
    /**
     * An empty string means no search, and the group selection then decides the goods.
     */
    private String searchText = "";

    @Override
    protected int contentViewId() {
        return R.layout.fragment_product_manager;
    }

    @Override
    protected void initView() {
        // Binds to the view already inflated from contentViewId, so initView must run after that
        // view exists.
        binding = FragmentProductManagerBinding.bind(getView());
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.allCheckBox.setVisibility(View.GONE);
        binding.saveProductListBtn.setVisibility(View.GONE);
        // Adding goods and editing their details need the goods form, which this till does not have
        // (AppPermissionHelps.hasAddProduct / hasEditProductInfo gate it): both buttons stay hidden.
        binding.addProductBtn.setVisibility(View.GONE);
        binding.addTypeBtn.setOnClickListener(this);

        typeAdapter = new NewProductTypeAdapter();
        typeAdapter.setFromType(1);
        typeAdapter.setLayerType(0);
        typeAdapter.setOnProductTypeClickListener(new NewProductTypeAdapter.OnProductTypeClickListener() {
            @Override
            public void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel) {
                // Sub groups load first because loadProducts reads the child adapter's item count
                // and selected id.
                loadChildTypes(typeModel);
                loadProducts();
            }
        });
        binding.productTypeListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.productTypeListView.setAdapter(typeAdapter);
        childTypeAdapter = new NewProductTypeAdapter();
        childTypeAdapter.setFromType(1);
        childTypeAdapter.setLayerType(1);
        childTypeAdapter.setOnProductTypeClickListener(new NewProductTypeAdapter.OnProductTypeClickListener() {
            @Override
            public void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel) {
                // A sub group click keeps the upper list as it is and only reloads the goods.
                loadProducts();
            }
        });
        binding.productTypeChildView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.productTypeChildView.setAdapter(childTypeAdapter);

        productAdapter = new ProductAdapter();
        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productRecyclerView.setAdapter(productAdapter);
        loadTypes();
    }

    public void setTopMenuView(TopMenuView topMenuView) {
        // A null bar is ignored, and the page then works without search.
        if (topMenuView != null) {
            topMenuView.setOnSearchListener(this);
        }
    }

    private void loadTypes() {
        List<ProductTypeModel> types = new ArrayList<>();
        ProductTypeModel all = new ProductTypeModel();
        // Id 0 marks "all goods"; loadChildTypes shows no sub groups for it and loadProducts adds
        // no group condition.
        all.setTypeId(0);
        all.setTypeName(I18nUtils.getString(R.string.quan_bu_shang_pin));
        all.setProductCount(SqliteProductManager.getInstance().getProductCount(0));
        types.add(all);
        types.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(0, 0, "", false));
        typeAdapter.setTypeDataList(types);
        // The first entry, "all goods", is the fallback.
        ProductTypeModel chosen = types.get(0);
        for (ProductTypeModel type : types) {
            // The entry whose id matches the adapter's current id is kept, so the same group stays
            // chosen when the lists are rebuilt after a sync.
            if (type.getTypeId() == typeAdapter.getTypeId()) {
                chosen = type;
            }
        }
        loadChildTypes(chosen);
        loadProducts();
    }

    private void loadChildTypes(ProductTypeModel parent) {
        List<ProductTypeModel> children = new ArrayList<>();
        // Only a real group (id above 0) can have sub groups.
        if (parent != null && parent.getTypeId() > 0) {
            children.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(0, parent.getTypeId(), "", false));
            if (!children.isEmpty()) {
                // The group itself goes first only when it has sub groups, so choosing it from
                // this list shows the whole group again.
                children.add(0, parent);
            }
        }
        childTypeAdapter.setTypeDataList(children);
        // An empty list hides the row; for "all goods" or a group without children, the lower list
        // disappears.
        binding.productTypeChildView.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadProducts() {
        ProductQueryParams params = new ProductQueryParams();
        params.pageCount = 0;
        params.showSpec = true;
        // Search text replaces both group conditions; the goods are looked up by the text alone.
        if (!searchText.isEmpty()) {
            params.seachText = searchText;
        } else {
            long typeId = typeAdapter.getTypeId();
            // -1 stands for "no sub group list", which never passes the check below.
            long childId = childTypeAdapter.getItemCount() > 0 ? childTypeAdapter.getTypeId() : -1;
            // For group 5 with children 8 and 9 (lower list 5, 8, 9): choosing 8 queries typeId 8,
            // while choosing 5 queries parentTypeId 5. Under "all goods" neither id is set.
            if (childId > 0 && childId != typeId) {
                params.typeId = childId;
            } else if (typeId > 0) {
                params.parentTypeId = typeId;
            }
        }
        productList.clear();
        productList.addAll(SqliteProductManager.getInstance().findProducts(params));
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchChange(String keyWord) {
        // A null keyword counts as no search, and spaces around the text are trimmed.
        searchText = keyWord == null ? "" : keyWord.trim();
        // Before initView the adapter is null, so only the text is stored and the first load uses
        // it.
        if (productAdapter != null) {
            loadProducts();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.addTypeBtn) {
            DialogUtils.showAddTypeDialog(getMainActivity(), new AddTypeDialog.OnTypeListener() {
                @Override
                public void typeCallback(String typeName) {
                    // The name passed back is not used; the new group appears after the catalogue
                    // is read again.
                    syncCatalogue();
                }
            });
        }
    }

    /** Reads the catalogue from the cloud again and shows it. */
    private void syncCatalogue() {
        // The progress dialog stays up until the sync ends and is dismissed whether the sync
        // succeeds or fails.
        ActivityManager.getInstance().showDialog();
        ProductSyncManager.getInstance().updateAllProduct(new OnSyncProductListener() {
            @Override
            public void onSyncProductStart() {
            }

            @Override
            public void onSyncProductProgress(int progress, String title, String msg) {
            }

            @Override
            public void onSyncProductEnd(boolean success, String msg) {
                ActivityManager.getInstance().dismissDialog();
                if (!success) {
                    toast(msg);
                }
                // The callback can arrive after the page was closed; the lists are rebuilt only
                // while the fragment is attached and bound. After a failure they are still rebuilt
                // from the local data.
                if (isAdded() && binding != null) {
                    loadTypes();
                }
            }
        });
    }

    /**
     * The gross profit rate of a goods: (price - cost) / price as a percentage with 2 decimals,
     * "--" for a price of 0.
     */
    static String grossProfitRate(long price, long costPrice) {
        // A price of 0 or less gives "--", which also keeps the division below from dividing by
        // zero.
        if (price <= 0) {
            return "--";
        }
        // For example, price 300 and cost 100 give 20000 / 300 = 66.666…, rounded half up to
        // 66.67. A cost above the price gives a negative rate.
        BigDecimal rate = BigDecimal.valueOf(price - costPrice).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(price), 2, RoundingMode.HALF_UP);
        // 40.00 becomes "40", and 100.00 strips to 1E+2, which toPlainString still prints as
        // "100".
        return rate.stripTrailingZeros().toPlainString() + "%";
    }

    private static String groupNames(ProductModel productModel) {
        List<String> names = new ArrayList<>();
        // Runs a database query for each bound row; a goods in no group shows an empty text.
        for (ProductTypeModel type : SqliteProductManager.getInstance().findProductTypesWithGoods(productModel.getGoodsId())) {
            names.add(type.getTypeNameMainLanguage());
        }
        // Group names are joined with "/", for example "Drinks/Hot".
        return android.text.TextUtils.join("/", names);
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductHolder(ItemLayoutProductManagerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            final ProductModel model = productList.get(position);
            ItemLayoutProductManagerLayoutBinding row = holder.binding;
            row.checkBox.setVisibility(View.GONE);
            row.nameTv.setText(NullCheck.getString(model.getGoodsNameMainLanguage()));
            row.productGroupTv.setText(groupNames(model));
            row.productTypeTv.setText(model.isWeighGoods() ? I18nUtils.getString(R.string.cheng_zhong_shang_pin) : I18nUtils.getString(R.string.pu_tong_shang_pin));
            row.unitTv.setText(NullCheck.getString(model.getStockUnitMainLanguage()));
            row.discountPriceTv.setText(StringHelp.formatMoneyFen(model.getPrice()));
            // A member price of 0 or less shows "--", unlike the other prices, which are always
            // formatted.
            row.memberPriceTv.setText(model.getMemberPrice() > 0 ? StringHelp.formatMoneyFen(model.getMemberPrice()) : "--");
            row.costPriceTv.setText(StringHelp.formatMoneyFen(model.getCostPrice()));
            row.purchasePriceTv.setText(StringHelp.formatMoneyFen(model.getPurchasePrice()));
            row.grossProfitRateTv.setText(grossProfitRate(model.getPrice(), model.getCostPrice()));
            row.countTv.setText(StringHelp.formatDoubleCount(model.getGoodsCount()));
            // The state shows sold out when isNotSell is set, and on sale otherwise.
            row.stateTv.setText(I18nUtils.getString(model.isNotSell() ? R.string.yi_gu_qing : R.string.zai_shou));
            row.kitchenInfoTv.setText("");
            row.actionTv.setVisibility(View.GONE);
            row.editInfoBtn.setVisibility(View.GONE);
            row.overStockBtn.setVisibility(View.GONE);
            // The listeners are set again on every bind, because holders are reused for other
            // rows.
            row.stockCheckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stock count and loss report buttons open the same activity and differ
                    // only in the string passed, "0" or "1".
                    startActivity(CheckActivity.class, "0");
                }
            });
            row.stockScrapBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CheckActivity.class, "1");
                }
            });
            row.printLabelBtnBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LabelPrintActivity.class);
                }
            });
            row.stockValidDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(GoodVaildDateActivity.class);
                }
            });
        }

        @Override
        public int getItemCount() {
            return productList.size();
        }
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the row's view binding so onBindViewHolder can reach its views directly.
         */
        final ItemLayoutProductManagerLayoutBinding binding;

        ProductHolder(ItemLayoutProductManagerLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
