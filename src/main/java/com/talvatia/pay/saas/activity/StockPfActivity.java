/*
 * Opens a cart-style screen whose title comes from the pi_fa string, with a product list fragment
 * in the left pane and StockPfProductRightFragment in the right pane. toThere carries the optional
 * booking map, the over-ordering flag and the shop model as intent extras under the keys
 * "shipment_goods_map", "isOverOrdering" and "_model".
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.stockPf.StockPfProductListFragment;
import com.talvatia.pay.saas.fragment.stockPf.StockPfProductRightFragment;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.translate.I18nUtils;

public class StockPfActivity extends BaseCartActivity {

    /**
     * A null bookModel or model just leaves out its extras, so the started screen must cope with
     * their absence.
     */
    public static void toThere(BaseActivity activity, ShopInfoModel model, BookModel bookModel){
        Intent intent = new Intent(activity,StockPfActivity.class);

        if (bookModel != null){
            intent.putExtra("shipment_goods_map",bookModel.map);
            intent.putExtra("isOverOrdering",bookModel.isOverOrdering);
        }

        if (model != null){
            intent.putExtra("_model",model);
        }
        activity.startActivity(intent);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews() so the base setup is done before the title and panes are
        // filled.
        showViewInfo();
    }

    @Override
    protected void showViewInfo() {
        setTitle(I18nUtils.getString(R.string.pi_fa));


        setLeftFragment(new StockPfProductListFragment());
        setRightFirstFragment(new StockPfProductRightFragment());
    }
}
