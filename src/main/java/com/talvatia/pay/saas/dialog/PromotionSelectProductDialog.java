/*
 * Shows a dialog fragment in which the user picks products for an exchange-buy promotion, up to
 * the promotion's total exchange goods count. initView reads buyActivityData, so
 * setBuyActivityData must be called first. initView wires the grid adapter and the buttons, then
 * posts loadProductList. That method seeds each product's count from ShopCartManager's saved
 * selection and keeps only products that SqliteProductManager finds and that are not marked
 * not-sell. Every count change from the adapter runs updateCount, which re-sums totalCount and
 * refreshes the adapter and the label. Submit hands the products with a positive count back to
 * ShopCartManager.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PromptionProductAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.JarTextConvertUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeActivityDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class PromotionSelectProductDialog extends BaseDialogFragment implements View.OnClickListener{

    PromptionProductAdapter adapter;
    GridView productGridView;
    TextView selectTv;
    TextView amtTipTv;
    TextView titleTv;
    /**
     * One CartProductModel per product that passed the load filter; the adapter edits their counts
     * and totalCount is their sum.
     */
    List<CartProductModel> productList=new ArrayList<>();
    /**
     * Detail record for each shown product, keyed by goods id, handed to the adapter together with
     * productList.
     */
    HashMap<Long, ExchangeActivityDetailData> dataHashMap=new HashMap<>();
    /**
     * Counts from the cart's previous selection, keyed by goods id; used only to seed the starting
     * counts in loadProductList.
     */
    LinkedHashMap<Long,Double> selectCountMap=new LinkedHashMap<>();
    /**
     * Sum of all counts in productList, which may be fractional; for example, counts 2 and 1.5
     * give 3.5.
     */
    double totalCount;
    ExchangeBuyActivityData buyActivityData;
    /**
     * Also clears the base dialog's full-window and keyboard flags; call this before the view is
     * built, because initView dereferences buyActivityData.
     */
    public void setBuyActivityData(ExchangeBuyActivityData buyActivityData) {
        isFullWindow=false;
        isCanKeyBoard=false;
        this.buyActivityData = buyActivityData;
    }

    @Override
    protected void initView() {
        titleTv=findViewById(R.id.titleTv);
        selectTv=findViewById(R.id.selectTv);
        amtTipTv=findViewById(R.id.amtTipTv);
        productGridView=findViewById(R.id.productGridView);
        productGridView.setAdapter(adapter=new PromptionProductAdapter(getContext()));
        adapter.setOnCountChangeListener(new PromptionProductAdapter.OnCountChangeListener() {
            @Override
            public void onCountChange(CartProductModel model) {
                updateCount();
            }
        });
        findViewById(R.id.noPromotionBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        titleTv.setText(JarTextConvertUtil.convert(buyActivityData.getExchangeBuyName()));
        // Type "17" builds the tip from the start count, and "18" from the start amount formatted
        // as money in fen; any other type leaves the tip text unset.
        if("17".equals(buyActivityData.getPromotionType())){
            amtTipTv.setText(I18nUtils.getString(R.string.man_1) +buyActivityData.getExchangeStartNum()+I18nUtils.getString(R.string.jian_dke_jia_jia_gou));
        }
        else if("18".equals(buyActivityData.getPromotionType())){
            amtTipTv.setText(I18nUtils.getString(R.string.man_1) +StringHelp.formatSymbolMoneyFen(buyActivityData.getExchangeStartAmt())+I18nUtils.getString(R.string.yuan_dke_jia_jia_gou));
        }
        // Loading runs from a 20 ms post on the grid rather than directly inside initView.
        productGridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadProductList();
            }
        },20);
    }

    /**
     * Rebuilds the selection label from the maximum count and the current totalCount, with the
     * total highlighted in red.
     */
    private void updateData(){
        SpannableStringBuilder ssStr=new SpannableStringBuilder();
        ssStr.append(I18nUtils.getString(R.string.qing_xuan_ze_you_hui_cai_pin_dzui_duo_ke_xuan) +StringHelp.formatDoubleCount(buyActivityData.getTotalExchangeGoodsNum())+I18nUtils.getString(R.string.ge_dyi_xuan));
        StringHelp.hignStr(ssStr,StringHelp.formatDoubleCount(totalCount),Color.RED);
        ssStr.append(I18nUtils.getString(R.string.ge));
        selectTv.setText(ssStr);
    }
    private void loadProductList() {
        ShopCartManager.getInstance().setShowBuyActivity(false);
        // Saved counts only seed the new CartProductModels; the cart is not changed until submit.
        this.selectCountMap.putAll(ShopCartManager.getInstance().getBuyActivitySelectCount());
        totalCount = 0;
        for (ExchangeActivityDetailData detail : buyActivityData.getExchangeActivityList()) {
            ProductModel model = SqliteProductManager.getInstance().findProduct((detail.getGoodsId()));
            // Products missing from the local store or marked not-sell are skipped, so any saved
            // count for them is neither shown nor added to totalCount.
            if (model != null&&!model.isNotSell()) {
                Double selectCount=this.selectCountMap.get(detail.getGoodsId());
             dataHashMap.put(detail.getGoodsId(), detail);
              // A product with no saved count starts at 0.
              CartProductModel cartProductModel=new CartProductModel(selectCount==null?0:selectCount,model);
              this.productList.add(cartProductModel);
              this.totalCount+=cartProductModel.getCount();
            }
        }
        // The adapter receives both the running total and the limit before the data is set, so the
        // first render already reflects them.
        adapter.setSelectCount(totalCount);
        adapter.setMaxCount(buyActivityData.getTotalExchangeGoodsNum());
        adapter.setDataList(this.productList,dataHashMap);
        updateData();
    }

    /**
     * Re-sums every count instead of applying a delta, so any change made through the adapter is
     * reflected correctly.
     */
    private void updateCount(){
        totalCount = 0;
        for (CartProductModel productModel : this.productList) {
           totalCount+=productModel.getCount();
        }
        adapter.setSelectCount(totalCount);
        adapter.notifyDataSetChanged();
       updateData();
    }
    /**
     * Zeroes every count but leaves the dialog open; submitting afterwards sends an empty list to
     * the cart.
     */
    private void removeAllCount(){
        for (CartProductModel productModel : this.productList) {
            productModel.setCount(0);
        }
        updateCount();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
                dismiss();
        } else if (id == R.id.noPromotionBtn) {
                removeAllCount();
        } else if (id == R.id.submitBtn) {
                // With a limit of 3 and a total of 4, this shows a toast and the dialog stays open
                // with nothing saved.
                if(totalCount>buyActivityData.getTotalExchangeGoodsNum()){
                    toast(I18nUtils.getString(R.string.zui_duo_ke_xuan) + StringHelp.formatDoubleCount(Double.valueOf(buyActivityData.getTotalExchangeGoodsNum())));
                    return;
                }
                else {
                    this.dismiss();
                    // The limit is used only as the initial capacity; the cast drops any fraction.
                    List<CartProductModel> tempList=new ArrayList<>((int)buyActivityData.getTotalExchangeGoodsNum());
                    for (CartProductModel productModel : this.productList) {
                        if(productModel.getCount()>0){
                              // A chosen product with no third detail number gets a new one from
                              // CartHelps before it goes to the cart.
                              if(productModel.getProductModel()!=null&& TextUtils.isEmpty(productModel.getProductModel().getThirdDetailNo())){
                                  productModel.getProductModel().setThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.xuan_ze_huo_dong_shang_pin)));
                              }
                              tempList.add(productModel);
                        }
                    }
                    // Only products with a count above 0 are sent, in productList order.
                    ShopCartManager.getInstance().updateBuyActivityData(tempList);
                }
        }
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_promotion_select_product_layout;
    }
}
