/*
 * Shows a cart product's split formulas, with a total row on top, and writes any edits back to the
 * cart on confirm. initView copies the product's formula list and puts a total row at index 0,
 * built from the product's name, units and current count. onConfirm relies on that position: it
 * removes row 0, sets the product's count from that row's output and stores the remaining rows as
 * the formula list. It then adds the product to the cart or notifies a change, calls the callback
 * and dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SplitProductInfoAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.SplitFormulaModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class SplitProductInfoDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;

    private TextView titleTv;

    private CartProductModel tempCartProductModel;

    private SplitProductCallback callback;

    private SplitProductInfoAdapter splitProductInfoAdapter;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public SplitProductInfoDialog() {
    }

    public SplitProductInfoDialog(CartProductModel tempCartProductModel,SplitProductCallback callback) {
        this.tempCartProductModel = tempCartProductModel;
        this.callback = callback;
        // Turns off the base class's isCanKeyBoard flag for this dialog.
        this.isCanKeyBoard = false;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        titleTv.setText(tempCartProductModel.getProductModel().getGoodsNameMainLanguage());
        recyclerView = findViewById(R.id.recyclerView);
        //增加总公式
        List<SplitFormulaModel> list = new ArrayList<>(tempCartProductModel.getSplitFormulaModelList());
        SplitFormulaModel sfm = new SplitFormulaModel();
        sfm.setProductGoodsName(tempCartProductModel.getGoodsNameMainLanguage());
        sfm.setStockUnit(tempCartProductModel.getProductModel().getStockUnit());
        sfm.setPgUnit(tempCartProductModel.getProductModel().getPgUnit());
        sfm.setProductGoodsOutput(tempCartProductModel.getCount());
        // Index 0 is the position onConfirm removes as the total row.
        list.add(0,sfm);
        splitProductInfoAdapter = new SplitProductInfoAdapter(list);
        recyclerView.setAdapter(splitProductInfoAdapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_split_product_info_layout;
    }

    @Override
    public void onClick(View v) {
        // One fast-click guard covers both buttons, so a double tap cannot confirm twice.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                onConfirm();
                break;
        }
    }
    public void onConfirm(){
        List<SplitFormulaModel> list = splitProductInfoAdapter.getData();
        // Removes the total row from the list the adapter returns, so only the real formulas are
        // stored.
        SplitFormulaModel sfm = list.remove(0);//总公式
        tempCartProductModel.setCount(sfm.getProductGoodsOutput());
        tempCartProductModel.setSplitFormulaModelList(list);
        // A product with an empty uuid is added to the cart. One with a uuid only triggers a
        // change notification for its product model.
        if (TextUtils.isEmpty(tempCartProductModel.getUuid())){
            ShopCartManager.getInstance().addProduct(tempCartProductModel);
        }else {
            ShopCartManager.getInstance().notifyChange(tempCartProductModel.getProductModel());
        }
        if (null != callback){
            callback.onComplete(tempCartProductModel);
        }
        dismiss();
    }

    public interface SplitProductCallback{
        public void onComplete(CartProductModel cartProductModel);
    }

}
