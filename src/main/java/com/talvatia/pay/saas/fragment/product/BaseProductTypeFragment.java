package com.talvatia.pay.saas.fragment.product;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductAdapter;
import com.talvatia.pay.saas.adapter.NewProductTypeAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.dialog.SelectProductGroupDialog;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.TopMenuView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The product side of the two-pane stock screens (BaseCartActivity: stock in, stocktaking, labels,
 * production, ...): the product groups (all goods first), the sub groups of the chosen group and
 * the goods of the scene (getScenesType) in a grid. A tapped goods goes to onSelectProduct, by
 * default to onClickModel; the search box of the top bar filters the goods, a scanned barcode
 * picks its goods (setBarCodeAddProduct) or else searches for it. Goods counts in the grid follow
 * the scene's cart (ShopCartMessage).
 */
public abstract class BaseProductTypeFragment extends BaseFragment implements OnScannerListener, TopMenuView.OnSearchListener {
    private static final int GRID_COLUMNS = 4;

    protected TopMenuView topMenuView;
    /** The count keyboard a subclass opens for a tapped goods (setWeightCountTv binds the scale to it). */
    protected KeyBoardDialog keyBoardDialog;
    /** The scale may fill the count of the keyboard (setWeightCountTv). */
    protected boolean isWeightEnable = false;
    /** A changed price was verified once on this screen (VerifyAction). */
    protected boolean isVerify = false;
    /** All goods, only raw materials, or only goods that are none. */
    public DataConstants.SCREEN_PRODUCT screenProduct = DataConstants.SCREEN_PRODUCT.ALL_PRODUCT;

    private String confSpecGoods = "0";
    private Map<Long, Double> bookGoodsIds;
    private boolean barCodeAddProduct = false;
    private String searchText = "";

    private NewProductTypeAdapter typeAdapter;
    private NewProductTypeAdapter childTypeAdapter;
    private NewProductAdapter productAdapter;
    private RecyclerView productTypeChildView;
    private List<ProductTypeModel> types = new ArrayList<>();
    private final List<ProductModel> productList = new ArrayList<>();

    @Override
    protected int contentViewId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView() {
        EventBusHelp.register(this);
        RecyclerView productTypeListView = findViewById(R.id.productTypeListView);
        productTypeChildView = findViewById(R.id.productTypeChildView);
        RecyclerView productGridView = findViewById(R.id.productGridView);
        SmartRefreshLayout smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }

        typeAdapter = new NewProductTypeAdapter();
        typeAdapter.setFromType(1);
        typeAdapter.setLayerType(0);
        typeAdapter.setOnProductTypeClickListener(new NewProductTypeAdapter.OnProductTypeClickListener() {
            @Override
            public void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel) {
                loadChildTypes(typeModel);
                loadProducts();
            }
        });
        productTypeListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        productTypeListView.setAdapter(typeAdapter);

        childTypeAdapter = new NewProductTypeAdapter();
        childTypeAdapter.setFromType(1);
        childTypeAdapter.setLayerType(1);
        childTypeAdapter.setOnProductTypeClickListener(new NewProductTypeAdapter.OnProductTypeClickListener() {
            @Override
            public void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel) {
                loadProducts();
            }
        });
        productTypeChildView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        productTypeChildView.setAdapter(childTypeAdapter);

        productAdapter = new NewProductAdapter(getContext(), getScenesType());
        productAdapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int pos, RecyclerView.Adapter adapter) {
                if (pos >= 0 && pos < productList.size()) {
                    onSelectProduct(productList.get(pos), false);
                }
            }

            @Override
            public void onItemLongClick(int pos) {
            }
        });
        productGridView.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
        productGridView.setAdapter(productAdapter);
        productAdapter.setDataList(productList);

        InputScannerManager.getInstance().setOnScannerListener(this);
        reloadProductTypeData();
    }

    /**
     * Reads the groups and goods again (after the screen's goods filter changed).
     */
    public void reloadProductTypeData() {
        if (typeAdapter == null) {
            return;
        }
        types = new ArrayList<>();
        ProductTypeModel all = new ProductTypeModel();
        all.setTypeId(0);
        all.setTypeName(I18nUtils.getString(R.string.quan_bu_shang_pin));
        all.setProductCount(SqliteProductManager.getInstance().getProductCount(getScenesType()));
        types.add(all);
        types.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(getScenesType(), 0, "", true));
        typeAdapter.setTypeDataList(types);
        loadChildTypes(findType(types, typeAdapter.getTypeId()));
        loadProducts();
    }

    private static ProductTypeModel findType(List<ProductTypeModel> types, long typeId) {
        for (ProductTypeModel type : types) {
            if (type.getTypeId() == typeId) {
                return type;
            }
        }
        return types.get(0);
    }

    /**
     * The sub groups of a group (the group itself first, for all its goods); none for "all goods".
     */
    private void loadChildTypes(ProductTypeModel parent) {
        List<ProductTypeModel> children = new ArrayList<>();
        if (parent != null && parent.getTypeId() > 0) {
            children.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(getScenesType(), parent.getTypeId(), "", true));
            if (!children.isEmpty()) {
                children.add(0, parent);
            }
        }
        childTypeAdapter.setTypeDataList(children);
        productTypeChildView.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The query of the goods shown: the search text over all goods, else the chosen sub group, or
     * the chosen group with its sub groups.
     */
    ProductQueryParams productQuery() {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = getScenesType();
        params.pageCount = 0;
        params.showSpec = "1".equals(confSpecGoods);
        params.screenProduct = screenProduct;
        if (!TextUtils.isEmpty(searchText)) {
            params.seachText = searchText;
            return params;
        }
        long typeId = typeAdapter.getTypeId();
        long childId = childTypeAdapter.getItemCount() > 0 ? childTypeAdapter.getTypeId() : -1;
        if (childId > 0 && childId != typeId) {
            params.typeId = childId;
        } else if (typeId > 0) {
            params.parentTypeId = typeId;
        }
        return params;
    }

    private void loadProducts() {
        productList.clear();
        productList.addAll(filterBookGoods(SqliteProductManager.getInstance().findProducts(productQuery()), bookGoodsIds));
        productAdapter.notifyDataSetChanged();
    }

    /**
     * With the goods of an order draft given (setBookGoodsIds), only those goods, each with the
     * warehouse's stock of it (tmpStockCount, what may be ordered).
     */
    static List<ProductModel> filterBookGoods(List<ProductModel> list, Map<Long, Double> bookGoodsIds) {
        if (bookGoodsIds == null || bookGoodsIds.isEmpty()) {
            return list;
        }
        List<ProductModel> result = new ArrayList<>();
        for (ProductModel productModel : list) {
            if (bookGoodsIds.containsKey(productModel.getGoodsId())) {
                productModel.setTmpStockCount(bookGoodsIds.get(productModel.getGoodsId()));
                result.add(productModel);
            }
        }
        return result;
    }

    public void setTopMenuView(TopMenuView topMenuView) {
        this.topMenuView = topMenuView;
        if (topMenuView != null) {
            topMenuView.setOnSearchListener(this);
        }
    }

    /**
     * "1": the sizes of goods with sizes are listed instead of their parent goods.
     */
    public void setConfSpecGoods(String confSpecGoods) {
        this.confSpecGoods = confSpecGoods;
        reloadProductTypeData();
    }

    /**
     * Only these goods (goodsId keys) may be ordered on this screen.
     */
    public void setBookGoodsIds(Map<Long, Double> bookGoodsIds) {
        this.bookGoodsIds = bookGoodsIds;
        if (productAdapter != null) {
            loadProducts();
        }
    }

    /**
     * A scanned barcode puts its goods on the screen's list at once.
     */
    public void setBarCodeAddProduct(boolean barCodeAddProduct) {
        this.barCodeAddProduct = barCodeAddProduct;
    }

    @Override
    public void onSearchChange(String keyWord) {
        searchText = keyWord == null ? "" : keyWord.trim();
        if (productAdapter != null) {
            loadProducts();
        }
    }

    @Override
    public void onScannerResult(String code) {
        if (!isVisible() || TextUtils.isEmpty(code)) {
            return;
        }
        if (barCodeAddProduct) {
            List<ProductModel> list = filterBookGoods(SqliteProductManager.getInstance().getProductWithBarcode(code, getScenesType()), bookGoodsIds);
            if (list.isEmpty()) {
                toast(I18nUtils.getString(R.string.no_data));
                return;
            }
            onSelectProduct(list.get(0), true);
        } else if (topMenuView != null) {
            topMenuView.getTopSearchEt().setText(code);
        } else {
            onSearchChange(code);
        }
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        InputScannerManager.getInstance().setOnScannerListener(this);
    }

    /**
     * The scale writes the weighed count into countTv while the count keyboard is open.
     */
    protected void setWeightCountTv(TextView countTv) {
        if (!isWeightEnable || countTv == null || !FyWeightViewManager.getInstance().isCanWeight()) {
            return;
        }
        FyWeightViewManager.getInstance().setScaleView(null, countTv);
        FyWeightViewManager.getInstance().startWeight();
        if (keyBoardDialog != null) {
            keyBoardDialog.setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                @Override
                public void onClick(KeyBoardDialog dialog) {
                    FyWeightViewManager.getInstance().stopWeight();
                }
            });
        }
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // 8: the scene's cart changed; the grid shows the counts in the cart. 50: goods were sold
        // out or put on sale again.
        if (message.what == MessageType.SHOP_CART && productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        } else if (message.what == MessageType.UPDATE_SELL_OUY_PRODUCT && productAdapter != null) {
            loadProducts();
            ((ProductSellStatusMessage) message).applyTo(productList);
        } else if (message.what == MessageType.PRINT_ALL_PRODUCTS && isVisible()) {
            printGroupProducts();
        }
    }

    /**
     * The stocktaking's print: the groups picked (SelectProductGroupDialog; the goods of no group
     * last) with their goods and stock go to the ticket printer, sizes instead of their parent
     * goods when its box is checked.
     */
    private void printGroupProducts() {
        SelectProductGroupDialog dialog = new SelectProductGroupDialog(requireActivity(), types);
        dialog.setListener((sonChecked, groups) -> {
            Map<String, List<ProductModel>> printed = new LinkedHashMap<>();
            for (ProductTypeModel group : groups) {
                if (!group.check) {
                    continue;
                }
                ProductQueryParams params = new ProductQueryParams();
                params.sceneType = getScenesType();
                params.pageCount = 0;
                params.showSpec = sonChecked;
                params.parentTypeId = group.getTypeId();
                List<ProductModel> goods = new ArrayList<>();
                for (ProductModel model : SqliteProductManager.getInstance().findProducts(params)) {
                    if (group.getTypeId() > 0 || model.getTypeIdArray() == null || model.getTypeIdArray().length == 0) {
                        goods.add(model);
                    }
                }
                printed.put(group.getTypeNameMainLanguage(), goods);
            }
            if (!printed.isEmpty()) {
                PrintManager.getInstance().printGroupProducts(printed);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    /**
     * A goods was tapped (fromScan: it came from the barcode scanner).
     */
    protected void onSelectProduct(ProductModel productModel, boolean fromScan) {
        onClickModel(productModel);
    }

    protected abstract void onClickModel(ProductModel productModel);

    /**
     * The screen's scene (ShopCartManager scene type of its cart).
     */
    public abstract int getScenesType();
}
