/*
 * Drives the left-hand sell-out list, using the shared ShopCartManager cart as its backing data.
 * The reload methods clear the cart, refill it from the local SQLite product store and call
 * notifyChange once. A radio group switches among three modes (whole products, product specs and
 * spec items). Each mode sets isSpecData and isSpecProduct and the adapter's spec flag, and picks
 * the right-hand fragment shown by SellOutActivity. These two flags then decide which reload runs
 * and which DataManager call removes or clears entries. Non-spec changes reload the list and post
 * a ProductSellStatusMessage on the event bus.
 */
package com.talvatia.pay.saas.fragment.sellOut;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SellOutActivity;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ProductSellDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SellOutProductFragment extends BaseCartFragment {

    RadioGroup sellTypeRg;
    RadioButton specSellRb, productSellRb;

    TextView productNameTv, stateTv;

    /**
     * Snapshot of the cart's goods ids taken in clearData and read later by the asynchronous clear
     * callbacks.
     */
    private List<Long> goodsIdList = new ArrayList<>();
    /**
     * Product models matching goodsIdList; after a successful clear they are updated and saved
     * locally.
     */
    private List<ProductModel> updateList = new ArrayList<>();
    /**
     * Both start false, so the first load lists whole products. Product mode keeps both false,
     * product-spec mode sets only isSpecProduct, and spec-item mode sets only isSpecData.
     */
    private boolean isSpecData, isSpecProduct;

    @Override
    protected void initView() {
        super.initView();

        productNameTv = findViewById(R.id.productNameTv);
        stateTv = findViewById(R.id.stateTv);
        sellTypeRg = findViewById(R.id.sellTypeRg);
        specSellRb = findViewById(R.id.specSellRb);
        productSellRb = findViewById(R.id.productSellRb);
        sellTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateTopType();
            }
        });

        // Fills the list for the default mode before the user touches the radio group.
        reloadDataList();
    }

    private void updateTopType() {
        SellOutActivity mActivity = (SellOutActivity) getMainActivity();
        // productSpecSellRb has no field here but is matched by its id; any other checked id
        // changes nothing.
        switch (sellTypeRg.getCheckedRadioButtonId()) {
            case R.id.productSellRb:
                isSpecData = false;
                isSpecProduct = false;
                adapter.isSpecData = false;
                stateTv.setVisibility(View.VISIBLE);
                productNameTv.setText(I18nUtils.getString(R.string.text_product_name));

                // The string code passed selects which product grid the activity shows: product
                // mode sends "0" and product-spec mode sends "1".
                mActivity.showProductRightFragment("0");
                reloadDataList();
                break;

            case R.id.productSpecSellRb:
                isSpecData = false;
                isSpecProduct = true;
                adapter.isSpecData = false;
                stateTv.setVisibility(View.VISIBLE);
                productNameTv.setText(I18nUtils.getString(R.string.gui_ge_ming_cheng));

                mActivity.showProductRightFragment("1");
                reloadDataList();
                break;

            case R.id.specSellRb:
                isSpecData = true;
                isSpecProduct = false;
                adapter.isSpecData = true;
                // Hidden because spec items carry no sell-out type.
                stateTv.setVisibility(View.INVISIBLE);
                productNameTv.setText(I18nUtils.getString(R.string.zuo_fa_ming_cheng));

                // The first time the spec panel is needed, the spec sell-out list is fetched from
                // the server; the callback shows the panel whatever the response status.
                if (mActivity.getRightSecondFragment() == null) {
                    DataManager.getInstance().querySpecSellOutList(true, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            showSpecListView();
                        }
                    });
                } else {
                    showSpecListView();
                }
                break;
        }
    }

    /**
     * Swaps in the spec panel and rebuilds the cart from the locally stored spec list.
     */
    private void showSpecListView() {
        SellOutActivity mActivity = (SellOutActivity) getMainActivity();
        mActivity.showSpecRightFragment();
        //清购物车数据并重新获取
        reloadSpecDataList();
    }

    @Override
    public void onItemClick(int position, CartProductModel cartProduct) {}

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onBackAction() {
        // Back closes the whole host activity and returns true to mark the event handled.
        requireActivity().finish();
        return true;
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        // Spec update messages refresh the list only while spec-item mode is active.
        if (isSpecData && (message.what == MessageType.UPDATE_PRODUCT_SPEC_SELL_MORE || message.what == MessageType.UPDATE_PRODUCT_SPEC_SELL_ONE)) {
            reloadSpecDataList();
        }
    }

    @Override
    public int getCartType() {
        return 16;
    }

    /**
     * 估清商品
     */
    @Override
    protected void addSellOutProduct(ProductModel p) {
        // Opens the sell dialog for the tapped product. After the dialog refreshes, the list is
        // reloaded and the product's current sell-out state and sale limit are broadcast.
        super.addSellOutProduct(p);

        ProductSellDialog dialog = new ProductSellDialog(p, false);
        dialog.setOnRefreshDataListener(new OnRefreshDataListener() {
            @Override
            public void onRefreshData() {
                reloadDataList();
                EventBusHelp.post(new ProductSellStatusMessage(
                        Arrays.asList(p.getGoodsId()), p.getIsSellOut(), p.getSaleCopiesLimitNum()));
            }
        });
        dialog.show();
    }

    @Override
    protected void removeSellOutProduct(ProductModel p) {
        super.removeSellOutProduct(p);

        // Spec items are restored through the spec call, which only reports the server message.
        // Products are sent with state "0" and limit -1, the same values clearSellOutList writes;
        // the list is then reloaded and the change broadcast.
        if (isSpecData) {
            DataManager.getInstance().updateSpecSellOut(Arrays.asList(p.getGoodsId()), false, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            });

        } else {
            DataManager.getInstance().sellOutProduct(p, "0", -1, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    AppInfoUtils.toast(httpStatus.msg);

                    reloadDataList();
                    EventBusHelp.post(new ProductSellStatusMessage(
                            Arrays.asList(p.getGoodsId()), p.getIsSellOut(), p.getSaleCopiesLimitNum()));
                }
            });
        }
    }

    @Override
    protected void clearData() {
        // Both lists are cleared and rebuilt from the current cart before any request, so each
        // clear covers exactly the rows shown at that moment.
        updateList.clear();
        goodsIdList.clear();

        for (CartProductModel p: ShopCartManager.getInstance().getProductList()) {
            goodsIdList.add(p.getProductModel().getGoodsId());
            updateList.add(p.getProductModel());
        }

        if (isSpecData) {
            clearSellOutSpecList();

        } else {
            clearSellOutList();
        }
    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();

        // With an empty cart the button text is left as the base class set it.
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }

    /**
     * 重载估清数据： 非规格菜
     */
    private void reloadDataList() {
        // isSpecProduct selects whether spec or non-spec products are read from the local store.
        List<ProductModel> list = SqliteProductManager.getInstance().findSellOutProducts(isSpecProduct);

        ShopCartManager.getInstance().clearProducts(false);
        for (ProductModel p : list) {
            // Each row's count is the scene show count the store reports for that product.
            double count = SqliteProductManager.getInstance().getProductOrderSceneShowCount(p).getShowCount();
            ShopCartManager.getInstance().addProduct(new CartProductModel(count, p));
        }
        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * 规格菜数据
     */
    private void reloadSpecDataList() {
        ShopCartManager.getInstance().clearProducts(false);
        // The stored spec list is copied into a new list before iterating.
        List<ShopSpecItemModel> list = new ArrayList<>(SqliteProductManager.getInstance().getSelloutSpecList());
        for (ShopSpecItemModel m : list) {
            // Each spec item is wrapped in a synthetic product: the spec template id goes to
            // relateGoodsId and the detail template id to goodsId. In spec mode, goodsIdList
            // therefore holds detail template ids.
            ProductModel p = new ProductModel();
            p.setRelateGoodsId(m.getSpecTempId());
            p.setGoodsId(m.getDetailTempId());
            p.setGoodsName(m.getDetailDesc());
            p.setIsSellOut(null); 	//规格菜不显示估清类型

            // Spec rows use count -1.
            ShopCartManager.getInstance().addProduct(new CartProductModel(-1, p), false);
        }
        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * 批量清除估清数据
     */
    public void clearSellOutList() {
        // On success the cleared ids are broadcast as state "0" with limit -1, and the same values
        // are written to the local models and saved. In either case the list is reloaded and the
        // loading dialog hidden.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().sellOutProductClear(goodsIdList, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    EventBusHelp.post(new ProductSellStatusMessage(goodsIdList, "0", -1));
                    for (ProductModel m : updateList) {
                        m.setIsSellOut("0");
                        m.setSaleCopiesLimit("-1");
                    }

                    SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(updateList);
                }

                reloadDataList();
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(httpStatus.msg);
            }
        });
    }

    //批量清除规格菜估清商品
    public void clearSellOutSpecList() {
        // Sends the snapshot ids with false and only reports the server message as a toast.
        DataManager.getInstance().updateSpecSellOut(goodsIdList,false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                AppInfoUtils.toast(httpStatus.msg);
            }
        });
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_sell_out_product;
    }

}
