/*
 * Shows an order's unpaid detail lines in a list and lets the user drop them from the order,
 * either on their own after a warning or while moving them into the shopping cart. The caller must
 * set the order model before the dialog shows, because the show listener reads the order's unpaid
 * list into the adapter. The buttons later send that same list to DataManager for deletion. After
 * a successful delete with the add option, each line is converted and added to ShopCartManager,
 * followed by a single change notice.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.AppViewUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderProductListAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderProductDeleteDialog extends BaseDialog implements View.OnClickListener{
    private static final String TAG="OrderProductDeleteDialog";
    private Activity activity;
    TextView addBtn;
    private OrderProductListAdapter productAdapter;
    private ListView productListView;
    List<OrderProductModel> productList;
    OrderModel orderModel;

    public OrderProductDeleteDialog(Context context){
        super(context, R.style.fullDialog);
        // Only this constructor sets activity, which the confirm button uses as the host for its
        // warning dialog.
        activity=(Activity)context;
    }

    public OrderProductDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderProductDeleteDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_order_dish);
        init();
    }

    /**
     * This must be called before show(), since showUI reads the unpaid detail list from this model
     * as soon as the dialog appears.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
    }

    private void init() {
        addBtn =findViewById(R.id.addBtn);
        addBtn.setOnClickListener(this);
        AppViewUtils.textBottomLine(addBtn);

        productListView = findViewById(R.id.productListView);
        productAdapter = new OrderProductListAdapter(getContext());
        productListView.setAdapter(productAdapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // The list is loaded in the show listener rather than in init, so an order set after the
        // dialog was created is still picked up on every show.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showUI();
            }
        });
    }

    private void showUI(){
        // productList holds the same reference given to the adapter, so the delete request and the
        // cart copy act on exactly the rows on screen.
        productList=orderModel.getWxAppNotPayDetailList();
        productAdapter.setList(productList);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addBtn:
                // Delete-and-add-to-cart sends the request straight away, with no warning step.
                confirmDeleteList(true);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // A plain delete asks first; only the warning's positive button runs the request,
                // and isAdd is false so nothing goes to the cart.
                DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.shi_fou_que_ren_shan_chu_wei_que_ren_de_shang_pin_j), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        confirmDeleteList(false);
                    }
                });

                break;
        }
    }

    private void confirmDeleteList(final boolean isAdd) {
        // With nothing to delete, the dialog just closes and no request is sent.
        if(productList==null||productList.size()==0){
            dismiss();
            return;
        }
        DataManager.getInstance().orderDeleteProductListNoVerify(orderModel, productList, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> cmdModel) {
                // The server message is shown whatever the outcome.
                AppInfoUtils.toast(cmdModel.msg);
                if(cmdModel.success){
                    if(isAdd) {
                        addProductToCart();
                    }
                    dismiss();
                }else if(!cmdModel.isNetworkError()){
                    dismiss();
                }
            }
        });
    }

    private void addProductToCart() {
        for(OrderProductModel productModel:productList){
            CartProductModel cartProductModel= CartHelps.orderProductToCartModel(productModel);
            ShopCartManager.getInstance().addProduct(cartProductModel,false,false);
        }
        // The cart is notified once after the loop, not once per added product.
        ShopCartManager.getInstance().notifyChange();
    }
}
