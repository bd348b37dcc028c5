/*
 * Drives the cashier's goods panel from the local product database. loadTypes builds the top group
 * row with a synthetic all-goods entry (id 0). loadChildTypes fills the second row for the chosen
 * group. loadProducts queries the cards either from the search text or from the ids selected in
 * the two adapters. Tapped cards, AI match results and scanned codes all end in
 * CartHelps.addProductToCart or ShopCartManager. The view registers with EventBus and takes the
 * scanner in initView, takes the scanner back when it regains focus, and reloads on cart, product
 * sync and sell-status messages.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.listener.OnMatchListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductAdapter;
import com.talvatia.pay.saas.adapter.NewProductTypeAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.databinding.ProductGroupListLayoutBinding;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The product area of the counter cashier (fragment_order_product_pay): the product groups (all
 * goods first), the sub groups of the chosen group and the goods cards. A tapped card, or the goods
 * of a scanned barcode, goes into the cashier cart (CartHelps.addProductToCart: goods with sizes,
 * specs or package groups open their choice dialog first). The search box of the main top bar
 * filters the cards; the temp button opens the temporary-goods panel.
 */
public class ProductGroupListView extends BaseLayoutView implements OnScannerListener, TopMenuView.OnSearchListener {
    /** The selling scene of NewProductAdapter and the goods query. */
    private static final int SCENE_SELL = 1;
    /**
     * Four goods cards per grid row.
     */
    private static final int GRID_COLUMNS = 4;

    private ProductGroupListLayoutBinding binding;
    private NewProductTypeAdapter typeAdapter;
    private NewProductTypeAdapter childTypeAdapter;
    private NewProductAdapter productAdapter;
    /**
     * This list object is also the adapter's data, so refilling it in loadProducts changes the
     * cards once notifyDataSetChanged runs.
     */
    private final List<ProductModel> productList = new ArrayList<>();
    /**
     * When not empty, the search text replaces the group filters in loadProducts.
     */
    private String searchText = "";

    public ProductGroupListView(Context context) {
        super(context);
    }

    public ProductGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductGroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // On repeat calls only the groups are reloaded; the layout, adapters and registrations are
        // set up on the first call only.
        if (binding != null) {
            loadTypes();
            return;
        }
        binding = ProductGroupListLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.productMatchView.setActivity(activity);
        binding.productMatchView.initView();
        binding.productMatchView.setOnProductMatchViewListener(new ProductMatchView.OnProductMatchViewListener() {
            @Override
            public void onProductClick(ProductModel model) {
                if (model != null) {
                    // The same cart entry point as a tapped card: goods with choices open their
                    // dialog first.
                    CartHelps.addProductToCart(activity, model, true, 0);
                }
            }
        });
        updateMatchView();
        binding.productInfoView.setVisibility(GONE);
        binding.fastTempProductView.setVisibility(GONE);
        binding.tempViewBtn.setText(I18nUtils.getString(R.string.lin_shi_shang_pin));
        binding.tempViewBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the temporary-goods panel and tells it its new visibility.
                boolean show = binding.fastTempProductView.getVisibility() != VISIBLE;
                binding.fastTempProductView.setVisibility(show ? VISIBLE : GONE);
                binding.fastTempProductView.updateState(show);
            }
        });
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);

        typeAdapter = new NewProductTypeAdapter();
        typeAdapter.setFromType(1);
        typeAdapter.setLayerType(0);
        // A top-level group tap rebuilds the sub-group row before the cards, because loadProducts
        // reads the child adapter's selection.
        typeAdapter.setOnProductTypeClickListener(new NewProductTypeAdapter.OnProductTypeClickListener() {
            @Override
            public void onProductTypeClick(int selPos, int layerPosition, ProductTypeModel typeModel) {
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
                loadProducts();
            }
        });
        binding.productTypeChildView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.productTypeChildView.setAdapter(childTypeAdapter);

        productAdapter = new NewProductAdapter(getContext(), SCENE_SELL);
        productAdapter.setOnItemClickListener(new OnItemMultiClickListener() {
            @Override
            public void onItemClick(int pos, RecyclerView.Adapter adapter) {
                // Checked against the current list, which may have been refilled since the card
                // was bound.
                if (pos >= 0 && pos < productList.size()) {
                    CartHelps.addProductToCart(activity, productList.get(pos), true, 0);
                }
            }

            @Override
            public void onItemLongClick(int pos) {
            }
        });
        binding.productGridView.setLayoutManager(new GridLayoutManager(getContext(), GRID_COLUMNS));
        binding.productGridView.setAdapter(productAdapter);
        productAdapter.setDataList(productList);

        if (activity != null) {
            // The search box belongs to the activity's top bar and is looked up by id; without
            // that bar the search text stays empty.
            TopMenuView topMenuView = activity.findViewById(R.id.topMenuView);
            if (topMenuView != null) {
                topMenuView.setOnSearchListener(this);
            }
        }
        EventBusHelp.register(this);
        // Takes scanner input; dialogs may take it over, and onWindowFocusChanged takes it back.
        InputScannerManager.getInstance().setOnScannerListener(this);
        loadTypes();
    }

    /**
     * The all-goods entry has id 0 and the total goods count. The group whose id matches the type
     * adapter's current id stays chosen. Otherwise all goods is used, so a sync that removed the
     * group falls back cleanly.
     */
    private void loadTypes() {
        List<ProductTypeModel> types = new ArrayList<>();
        ProductTypeModel all = new ProductTypeModel();
        all.setTypeId(0);
        all.setTypeName(I18nUtils.getString(R.string.quan_bu_shang_pin));
        all.setProductCount(SqliteProductManager.getInstance().getProductCount(SCENE_SELL));
        types.add(all);
        types.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(SCENE_SELL, 0, "", true));
        typeAdapter.setTypeDataList(types);
        ProductTypeModel chosen = types.get(0);
        for (ProductTypeModel type : types) {
            if (type.getTypeId() == typeAdapter.getTypeId()) {
                chosen = type;
            }
        }
        loadChildTypes(chosen);
        loadProducts();
    }

    /**
     * The sub groups of a group (the group itself first, for all its goods); none for "all goods".
     */
    private void loadChildTypes(ProductTypeModel parent) {
        List<ProductTypeModel> children = new ArrayList<>();
        // All goods (id 0) has no sub groups; a group without sub groups hides the second row.
        if (parent != null && parent.getTypeId() > 0) {
            children.addAll(SqliteProductManager.getInstance().findProductTypesWithSceneType(SCENE_SELL, parent.getTypeId(), "", true));
            if (!children.isEmpty()) {
                // The parent goes first so its whole range can be chosen again; loadProducts
                // treats a child id equal to the parent id as the parent.
                children.add(0, parent);
            }
        }
        childTypeAdapter.setTypeDataList(children);
        binding.productTypeChildView.setVisibility(children.isEmpty() ? GONE : VISIBLE);
    }

    private void loadProducts() {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = SCENE_SELL;
        params.pageCount = 0;
        if (!TextUtils.isEmpty(searchText)) {
            params.seachText = searchText;
        } else {
            long typeId = typeAdapter.getTypeId();
            // -1 when the sub-group row is empty, so only the top group filters.
            long childId = childTypeAdapter.getItemCount() > 0 ? childTypeAdapter.getTypeId() : -1;
            // Example: group 5 with sub group 12 chosen queries typeId 12. Choosing the parent
            // entry 5, or having no sub row, queries parentTypeId 5. All goods (0) sets no type
            // filter.
            if (childId > 0 && childId != typeId) {
                params.typeId = childId;
            } else if (typeId > 0) {
                params.parentTypeId = typeId;
            }
        }
        // Refills the list shared with the adapter rather than replacing it.
        productList.clear();
        productList.addAll(SqliteProductManager.getInstance().findProducts(params));
        productAdapter.notifyDataSetChanged();
    }

    /**
     * The AI match panel shows while AI recognition is on (DeviceConfig); the plug-in's results
     * offer their goods in it.
     */
    private void updateMatchView() {
        // The setting is read on each call, so a changed switch takes effect on the next event or
        // focus gain.
        boolean open = SSAppConfig.getDeviceConfig().isOpenMatchProduct();
        binding.productMatchView.setVisibility(open ? VISIBLE : GONE);
        if (!open) {
            return;
        }
        SSDeviceManager.getInstance().aiMatchCallBack(new OnMatchListener() {
            @Override
            public void onMatchResult(boolean success, String msg, long[] goodsIds) {
                List<ProductModel> list = new ArrayList<>();
                // A null id array counts as no matches; ids not found in the database are skipped.
                for (long goodsId : goodsIds == null ? new long[0] : goodsIds) {
                    ProductModel model = SqliteProductManager.getInstance().findProduct(goodsId);
                    if (model != null) {
                        list.add(model);
                    }
                }
                // The panel gets the success flag, the message and the goods found, which may be
                // an empty list.
                binding.productMatchView.matchResult(success, msg, list);
            }
        });
    }

    /**
     * 26: the AI plug-in was connected in the AI setting. Queued (MAIN_ORDERED), so it is read after
     * the setting dialog saved the switch and released its own match listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onAiMatchChange(BaseMessage message) {
        // Every BaseMessage reaches this handler as well as onEventMainThread. Only the AI switch
        // change is acted on here, and only after initView.
        if (message.what == MessageType.CONFIG_AI_MATCH_CHANGE && binding != null) {
            updateMatchView();
        }
    }

    @Override
    public void onSearchChange(String keyWord) {
        // Null becomes empty and the keyword is trimmed; an empty result restores the group
        // filters.
        searchText = keyWord == null ? "" : keyWord.trim();
        // Search can fire before initView has built the adapters.
        if (productAdapter != null) {
            loadProducts();
        }
    }

    /**
     * A scanned code: a pre-packed goods label puts its line into the cart, a barcode its goods.
     */
    @Override
    public void onScannerResult(String code) {
        // Ignored when the code is empty, the panel is hidden or the cart is not in the cashier
        // scene, so scans meant for other screens add nothing here.
        if (TextUtils.isEmpty(code) || getVisibility() != VISIBLE || ShopCartManager.getInstance().getSceneType() != ShopCartManager.SCENE_CASHIER) {
            return;
        }
        // Pre-packed labels are checked first, and their cart line is added directly without
        // opening any choice dialog.
        CartProductModel prePackage = CartHelps.isPrePkgProduct(code, SCENE_SELL);
        if (prePackage != null) {
            ShopCartManager.getInstance().addProduct(prePackage);
            return;
        }
        List<ProductModel> list = SqliteProductManager.getInstance().getProductWithBarcode(code, SCENE_SELL);
        if (list.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.no_data));
            return;
        }
        // When several goods share a barcode, the first one found is added.
        CartHelps.addProductToCart(activity, list.get(0), true, 0);
    }

    /**
     * Back on the cashier (a dialog that took the scanner closed): the scanner is this view's again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus is ignored; a null binding means initView has not run yet.
        if (hasWindowFocus && binding != null) {
            InputScannerManager.getInstance().setOnScannerListener(this);
            updateMatchView();
        }
    }

    /**
     * SHOP_CART: the cart changed (the cards show the counts in the cart); UPDATE_PRODUCT: the
     * goods were synced; UPDATE_SELL_OUY_PRODUCT: goods were sold out or put on sale again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Cart changes only redraw the cards, which show cart counts; a product sync reloads the
        // groups as well as the cards.
        if (message.what == MessageType.SHOP_CART && productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        } else if (message.what == MessageType.UPDATE_PRODUCT && productAdapter != null) {
            loadTypes();
        } else if (message.what == MessageType.UPDATE_SELL_OUY_PRODUCT && productAdapter != null) {
            // Reloads the cards, then applies the message's sell status to the refreshed list the
            // adapter shares; the cast requires this message type to be a
            // ProductSellStatusMessage.
            loadProducts();
            ((ProductSellStatusMessage) message).applyTo(productList);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach; before initView, registration is left to initView.
        if (binding != null) {
            EventBusHelp.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered on each detach, so no events reach the view while it is off the window.
        EventBusHelp.unregister(this);
        super.onDetachedFromWindow();
    }
}
