package com.talvatia.pay.saas.activity;

import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.fragment.vaildDate.VaildDateProductListFragment;
import com.talvatia.pay.saas.fragment.vaildDate.VaildDateProductRightFragment;
import com.talvatia.pay.saas.model.CartProductModel;

import java.util.LinkedList;
import java.util.List;

/**
 * 检验食品
 */
public class GoodVaildDateActivity extends BaseCartActivity {

    VaildDateProductListFragment listFragment;

    VaildDateProductRightFragment rightFragment;

    /** Whether the saved cart has been put back; finish() puts it back itself while the delayed restore waits. */
    private boolean lastDataLoaded;

    @Override
    protected void initViews() {
        super.initViews();
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        rightFragment = new VaildDateProductRightFragment();
        setRightFirstFragment(rightFragment);
        listFragment = new VaildDateProductListFragment();
        setLeftFragment(listFragment);
        listFragment.setRightFragment(rightFragment);

        // The saved cart is restored one second after the two fragments are set and linked.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadLastData();
            }
        }, 1000);
    }

    /**
     * 重新加载数据进购物车
     */
    private void loadLastData() {
        lastDataLoaded = true;
        ShopCartManager cartManager = ShopCartManager.getInstance();
        // The cart screen emptied the cart when it opened: what was picked (or scanned) since stays, the saved
        // validity-date items join it.
        List<CartProductModel> cartProductModels = DataManager.getInstance().vaildDateList;
        if (cartProductModels.size() > 0) {
            for (CartProductModel cartProductModel : cartProductModels) {
                // Items without an extModel are dropped from the restored cart.
                if (cartProductModel.extModel == null) {
                    continue;
                }
                cartManager.addProduct(cartProductModel);
            }
        }
        // Listeners are notified once, after all adds.
        cartManager.notifyChange();
    }

    @Override
    public void finish() {
        // This needs listFragment, which showViewInfo sets; the cart is copied before clearing so
        // the next visit can restore it.
        listFragment.willFinish();
        // A restore still waiting runs now, so the saved items are kept and none joins the cart after the scene is left.
        handler.removeCallbacksAndMessages(null);
        if (!lastDataLoaded) {
            loadLastData();
        }
        ShopCartManager cartManager = ShopCartManager.getInstance();
        DataManager.getInstance().vaildDateList = new LinkedList<>(cartManager.getProductList());
        cartManager.clearProducts(false);
        cartManager.exitSceneType();
        super.finish();
    }
}
