/*
 * Shared cart list screen for the shopping-cart scenes. initView registers for bus messages,
 * builds a ShopCartAdapter for the subclass's getCartType, sets that scene on the ShopCartManager
 * singleton and empties it. Cart changes arrive as messages on the main thread. A SHOP_CART
 * message runs the refreshProductModel hook, then updateShopCart copies the manager's list into
 * cartProductList and passes it to the adapter. Row taps and deletes resolve their position
 * against that copy; taps end in the abstract onItemClick. onDestroyView unregisters and dismisses
 * the keyboard dialog.
 */
package com.talvatia.pay.saas.fragment.shopcart;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCartFragment extends BaseFragment implements AppConst.ShopCartScenes, OnItemClickListener {

    protected ShopCartAdapter adapter;
    protected ListView cartListView;
    protected Button clearBtn;
    protected boolean isVerify = false; // 是否验货
    /**
     * Snapshot taken by updateShopCart; every click and delete position indexes into it, so it
     * stays null until the first refresh.
     */
    protected List<CartProductModel> cartProductList;
    protected ExecutorService threadExecutors = Executors.newSingleThreadExecutor();
    /**
     * Total quantity from ShopCartManager.getTotalCount, which can be fractional; it is shown in
     * the clear button label.
     */
    protected double rowCount;
    protected boolean isBlackStyle = false;

    /**
     * Row chosen by the last click, set before the subclass's onItemClick runs; read through
     * getSelectCartModel and reset by unselectCartModel.
     */
    protected CartProductModel cartProductModel;

    @Override
    protected void initView() {
        EventBusHelp.register(this);
        clearBtn = findViewById(R.id.clearBtn);
        // Layouts without a clear button are allowed; updateShopCart makes the same null check.
        if (clearBtn != null) {
            clearBtn.setOnClickListener(this);
        }

        View rootView = findViewById(R.id.rootView);
        if (rootView != null) {
            // An ARGB value of 0 makes the background fully transparent.
            rootView.setBackgroundColor(0);
        }

        cartListView = findViewById(R.id.cartListView);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(requireActivity());
        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);

        this.adapter = new ShopCartAdapter(this.getClass().getSimpleName(), requireContext(), getCartType());
        adapter.setDeleteListener(deleteCartItemListener);
        adapter.setBlackStyle(isBlackStyle);

        keyBoardDialog = new KeyBoardDialog(getMainActivity());

        adapter.setKeyBoardDialog(new KeyBoardDialog(getMainActivity()));

        // Setting the scene and then clearing means each opening of a cart screen starts with an
        // empty cart for that scene.
        ShopCartManager.getInstance().setSceneType(getCartType());
        ShopCartManager.getInstance().clearProducts();

        cartListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Type 1 takes taps through the adapter's own listener, the RecyclerView.Adapter overload
        // below; every other type uses the ListView listener field.
        if (getCartType() == 1) {
            adapter.setOnItemClickListener(this);
        } else {
            cartListView.setOnItemClickListener(listener);
        }
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    /**
     * Does nothing when the manager's scene is 1. Otherwise the manager's list is copied, so later
     * manager changes reach the adapter only on the next call. The clear button shows the
     * formatted total quantity and is hidden when the cart is empty; for example, two rows with
     * counts 1 and 2.5 give a label built from 3.5.
     */
    public void updateShopCart() {
        Log.d(TAG, "调用购物车的updateShopCart");

        // This checks the scene stored in the manager, not getCartType.
        if (ShopCartManager.getInstance().getSceneType() == 1) {
            return;
        }

        cartProductList = new ArrayList<>(ShopCartManager.getInstance().getProductList());
        if (clearBtn != null) {
            rowCount = ShopCartManager.getInstance().getTotalCount();
            if (cartProductList.size() > 0) {
                clearBtn.setText(getString(R.string.btn_clear_list_with_account, StringHelp.formatDoubleCount(rowCount)));
                clearBtn.setVisibility(View.VISIBLE);
            } else {
                clearBtn.setVisibility(View.GONE);
            }
        }

        adapter.setDataList(cartProductList);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Each case casts msg to the subtype its what code implies; a message of another class
        // with that code would throw ClassCastException.
        switch (msg.what) {
            case MessageType.DELETE_CART_MODEl: {
                deleteProductStock((CartProductModel) ((ModelMessage) msg).model);
            }
            break;
            case MessageType.ADD_CART_MODEl: {
                addProductStock((CartProductModel) ((ModelMessage) msg).model);
            }
            break;
            case MessageType.VERIFY_SHOP_PWD: {
                // Once set, the flag stays true; nothing in this class resets it.
                isVerify = true;
            }
            break;
            case MessageType.ADD_SELL_OUT_RPODUCT: {
                addSellOutProduct((ProductModel) ((ModelMessage) msg).model);
            }
            break;

            case MessageType.SHOP_CART: { // 刷新购物车状态。
                ShopCartMessage shopCartMessage = (ShopCartMessage) msg;
                refreshProductModel(shopCartMessage.productModel, shopCartMessage.index);
                updateShopCart();
            }
            break;

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // The label depends on the cart type. Type 1 also clears the adapter's cache at once,
        // before the user confirms. Type 19 keeps the generic clear_cart_shops text.
        if (id == R.id.clearBtn) {
            ClickSoundHelp.sound();

            int stringId = R.string.clear_cart_shops;
            switch (getCartType()) {
                case 1:
                    adapter.clearCache();
                    break;
                case 19:
                    break;
                case 21:
                    stringId = R.string.clear_cart_store_product;
                    break;
                case 6:
                    stringId = R.string.clear_cart_check_shops;
                    break;
                case 7:
                    stringId = R.string.title_clear_vaild_date;
                    break;
                case 8:
                    stringId = R.string.clear_cart_label_shops;
                    break;
                case 9:
                    stringId = R.string.clear_cart_stock_shops;
                    break;
                case 11:
                    stringId = R.string.clear_cart_produce_shops;
                    break;
                case 12:
                    stringId = R.string.clear_cart_loss_shops;
                    break;
                case 13:
                    stringId = R.string.clear_cart_shfit_product;
                    break;
                case 14:
                    stringId = R.string.clear_cart_return_product;
                    break;
                case 15:
                    stringId = R.string.clear_cart_order_product;
                    break;
                case 16:
                    stringId = R.string.clear_cart_sell_out_product;
                    break;
                case 17:
                    stringId = R.string.clear_cart_split_product;
                    break;
                default:
                    stringId = 0;
                    break;
            }

            CommomDialog commomDialog = new CommomDialog(requireActivity(), getResources().getString(stringId));
            commomDialog.setPositiveButton(getString(R.string.confirm))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // clearData runs only on confirm; cancelling leaves the cart
                            // untouched.
                            if (confirm) {
                                dialog.dismiss();
                                clearData();
                            }
                        }
                    });
            commomDialog.show();
        }
    }


    /**
     * Empties the manager's cart. Subclasses extend it to drop their own state;
     * SplitProductCartFragment also clears makeMap.
     */
    protected void clearData() {
        ShopCartManager.getInstance().clearProducts();
    }


    /**
     * pos indexes cartProductList. Type 16 passes the row's product to removeSellOutProduct; other
     * types remove that index from the manager. Any exception, such as a stale position out of
     * range, is printed and swallowed.
     */
    ShopCartAdapter.DeleteCartItemListener deleteCartItemListener = new ShopCartAdapter.DeleteCartItemListener() {
        @Override
        public void deleteItem(int pos) {
            try {
                if (getCartType() == 16) {
                    removeSellOutProduct(cartProductList.get(pos).getProductModel());
                } else {
                    ShopCartManager.getInstance().removeIndexProduct(pos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ClickSoundHelp.sound();
            // The selection is stored before delegating, so getSelectCartModel already returns
            // this row inside the subclass handler.
            cartProductModel = cartProductList.get(position);
            BaseCartFragment.this.onItemClick(position, cartProductModel);
        }
    };


    @Override
    public void onItemClick(int pos, RecyclerView.Adapter adapter) {
        try {
            ClickSoundHelp.sound();
            cartProductModel = cartProductList.get(pos);
            onItemClick(pos, cartProductList.get(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the tapped row after cartProductModel has been set to it.
     */
    public abstract void onItemClick(int pos, CartProductModel cartProductModel);

    /**
     * Nulling the dialog makes a second call skip the dismiss.
     */
    public void willFinish() {
        EventBusHelp.unregister(this);
        if (keyBoardDialog != null) {
            keyBoardDialog.dismissWithAnimation();
            keyBoardDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        willFinish();
        super.onDestroyView();
    }

    protected CartProductModel getSelectCartModel() {
        return cartProductModel;
    }

    protected void unselectCartModel() {
        cartProductModel = null;
    }


    /**
     * @param cartProductModel
     * @function 拆分产品 - 生成 -》 添加成功
     */
    protected void addProductStock(CartProductModel cartProductModel) {

    }

    /**
     * Hook run by a SHOP_CART message before updateShopCart; originCartSize receives the message's
     * index field.
     */
    protected void refreshProductModel(ProductModel productModel, int originCartSize) {

    }

    /**
     * @param productModel
     * @function 添加卖光商品
     */
    protected void addSellOutProduct(ProductModel productModel) {
    }

    /**
     * @param cartProductModel
     * @function 拆分产品 - 删除
     */
    protected void deleteProductStock(CartProductModel cartProductModel) {
    }


    /**
     * Scene code that drives the manager's scene, the adapter, tap routing, delete routing and the
     * clear-prompt text; SplitProductCartFragment returns 17.
     */
    public abstract int getCartType();


    /**
     * Hook used instead of index removal when a type 16 row is deleted.
     */
    protected void removeSellOutProduct(ProductModel productModel) {

    }

    /**
     * Created in initView and dismissed in willFinish; the adapter is given a separate
     * KeyBoardDialog instance.
     */
    private KeyBoardDialog keyBoardDialog;

}
