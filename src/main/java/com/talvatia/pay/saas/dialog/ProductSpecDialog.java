/*
 * Edits the spec and attribute choices and the cashier remark of a ProductModel that is already in
 * the cart. onCreate builds the views, so setModel can be called only after the dialog has been
 * shown. setModel also takes a snapshot of the product as order parameters. Adapter callbacks
 * change the model directly and refresh the spec name. closeBtn puts the snapshot back into the
 * model, while confirmBtn and removeBtn report to the DialogInterface listener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

public class ProductSpecDialog extends BaseDialog implements NewProductSpecAdapter.OnProductSpecListener, View.OnClickListener {

    NewProductSpecAdapter adapter;
    TextView productSpecTv;
    TextView countTv;
    TextView nameTv;
    RecyclerView productSpecListView;
    TextView confirmBtn;
    TextView removeBtn;

    /**
     * Snapshot of the model taken in setModel; closeBtn uses it to undo the edits made in this
     * dialog.
     */
    OrderParams.ProductParam productParam;

    private ProductModel model;
    private DialogInterface.OnClickListener onClickListener;
    /**
     * Read in setModel, so it must be set before setModel is called.
     */
    private boolean showRemove = false;
    View rootView;
    /**
     * Set only by the two-argument constructor, which also makes the dialog full-window.
     */
    boolean isNewStyle = false;

    protected ProductSpecDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public ProductSpecDialog(Context context) {
        super(context);
    }

    public ProductSpecDialog(Context context, boolean isNewStyle) {
        super(context);
        this.isNewStyle = isNewStyle;
        isFullWindow = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setDialogHideBottomBar(this);
        setContentView(R.layout.dialog_product_spec);
        rootView = findViewById(R.id.rootView);
        //左侧一组商品的拉伸
        int normalPaddingLeft = AppViewManager.getInstance().getProductPaddingLeft(true);
        int normalPaddingBottom = AppViewManager.getInstance().getProductPaddingBottom();
        rootView.setPadding(normalPaddingLeft, rootView.getPaddingTop(), rootView.getPaddingRight(), normalPaddingBottom);
        nameTv = (TextView) findViewById(R.id.nameTv);
        countTv = (TextView) findViewById(R.id.countTv);
        productSpecTv = (TextView) findViewById(R.id.productSpecTv);
        productSpecListView = (RecyclerView) findViewById(R.id.productSpecListView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        productSpecListView.setLayoutManager(manager);
        productSpecListView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new NewProductSpecAdapter();
        adapter.setEmployeeFunEnabled(false);
        adapter.setShowRemark(true);

        adapter.setOnProductSpecListener(this);
        // Remark edits are written straight into the model as the cashier memo.
        adapter.setOnAppRemarkListener(new RemarkLayout.OnAppRemarkListener() {
            @Override
            public void onAppRemarkChange(String appRemark) {
                model.setDishCashierMemo(appRemark);
            }
        });
        productSpecListView.setAdapter(adapter);
        confirmBtn = (TextView) findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        removeBtn = (TextView) findViewById(R.id.removeBtn);
        removeBtn.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        // Back and outside taps do not close the dialog; it closes only through its buttons, each
        // of which runs its own handling first.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onProductSpecSelect(int prdSpecIndex, int attrIndex, int attrItemIndex, int num) {

        // Updates the chosen item's count in the model from the spec index and item index, then
        // refreshes the displayed spec name.
        ProductUtils.specItemCountUpdate(prdSpecIndex, model, attrItemIndex, num);
        updateName();
    }

    @Override
    public void onProductSpecChange() {
        updateName();
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }

    private void updateName() {
        // refreshUUID(-1) runs before the spec name is read, and every spec change and button
        // press goes through this pair.
        model.refreshUUID(-1);
        productSpecTv.setText(model.getProductSpecName());
    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public void setModel(ProductModel model) {
        this.model = model;
        //生成参数模型(用于展示)
        productParam = CartHelps.cartProductToParam(model, model.getGoodsCount());
        nameTv.setText(model.getGoodsNameMainLanguage());
        countTv.setText(I18nUtils.getString(R.string.dialogs_store_m) + StringHelp.formatDoubleCount(model.getGoodsCount()));
        removeBtn.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        // The spec name and the adapter's model are filled 10 ms later on the list view's queue,
        // not inline; updateName runs before the adapter receives the model.
        productSpecListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateName();
                adapter.setProductModel(model);
            }
        }, 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeBtn:
                // Restores the model from the snapshot, then shows the restored spec name before
                // closing.
                CartHelps.productSpceFormParams(model, productParam);
                updateName();
                dismiss();
                break;
            case R.id.confirmBtn:
            case R.id.removeBtn:
                updateName();
                if (onClickListener != null) {
                    // The listener gets 0 for remove and 1 for confirm; the dialog closes whether
                    // or not a listener is set.
                    onClickListener.onClick(this, v.getId() == R.id.removeBtn ? 0 : 1);
                }
                dismiss();
                break;
        }
    }
}
