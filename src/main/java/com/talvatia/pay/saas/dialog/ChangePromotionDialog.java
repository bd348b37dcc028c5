/*
 * Lets the user choose which promotion applies to one cart line, or none at all. loadPromotions
 * fills the list from AppCalcManager, using the gas lookup for gas products and the general lookup
 * otherwise, and preselects the entry whose id matches the product's current promotion. The
 * adapter's select index is the one shared selection: grid taps, the no-promotion button and
 * submit all read or write it, and updatePromotion reflects it in the tip text. Submit applies the
 * choice by product kind, then dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PromptionAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GoodsPromotionData;

import java.util.ArrayList;
import java.util.List;

public class ChangePromotionDialog extends BaseDialogFragment implements View.OnClickListener {
    TextView specTipsTv;
    PromptionAdapter adapter;
    GridView gridView;
    /**
     * Indices in this list match the adapter's select index, which is used to look entries up
     * here.
     */
    List<GoodsPromotionData> list = new ArrayList<>();

    CartProductModel model;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public ChangePromotionDialog() {
    }

    public ChangePromotionDialog(CartProductModel model) {
        this.model = model;
        isCanKeyBoard = false;
        isFullWindow = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_change_promotion_layout;
    }

    @Override
    protected void initView() {
        specTipsTv = findViewById(R.id.specTipsTv);
        gridView = findViewById(R.id.gridView);
        // The adapter is assigned inline, so the item listener below refers to the same instance
        // the grid displays.
        gridView.setAdapter(adapter = new PromptionAdapter(getContext()));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position, true);
                updatePromotion();
            }
        });
        findViewById(R.id.noPromotionBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        loadPromotions();
    }

    private void loadPromotions() {
        list.clear();
        if (model.getProductModel().isGasProduct()) {
            list.addAll(AppCalcManager.getInstance().findGasPromotionListByGoodsId(model));
        } else {
            list.addAll(AppCalcManager.getInstance().getCanPromotionListByGoodsId(model.getProductModel()));
        }
        // -1 means no promotion; it stays -1 when none of the loaded promotions has the product's
        // current promotion id.
        int selectIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            // The first matching id wins because of the break, so duplicate ids select the
            // earliest entry.
            if (list.get(i).getPromotionId().longValue() == model.getProductModel().getPromotionId()) {
                selectIndex = i;
                break;
            }
        }
        // The selection is set before the data list is handed to the adapter.
        adapter.setSelectIndex(selectIndex, false);
        adapter.setDataList(list);
        // The tip text is refreshed so that it matches the preselected entry, or shows "none
        // chosen" when the index is -1.
        updatePromotion();
    }

    private void removeAllPromotion() {
        adapter.setSelectIndex(-1, true);
        updatePromotion();
    }

    private void updatePromotion() {
        GoodsPromotionData promotionData = null;
        // A negative index leaves promotionData null, which selects the "no promotion" text.
        if (adapter.getSelectIndex() >= 0) {
            promotionData = list.get(adapter.getSelectIndex());
        }

        if (promotionData == null) {
            specTipsTv.setText(I18nUtils.getString(R.string.wei_xuan_ze_ren_he_huo_dong));
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(I18nUtils.getString(R.string.dang_qian_xuan_ze_huo_dong_b));
            // The promotion memo is appended after the label and highlighted in red.
            StringHelp.hignStr(spannableStringBuilder, promotionData.getPromotionMemo(), Color.RED);
            specTipsTv.setText(spannableStringBuilder);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.noPromotionBtn) {
            removeAllPromotion();
        } else if (id == R.id.submitBtn) {
            // Uses the same index-to-entry lookup as updatePromotion; a null result means the line
            // is submitted with no promotion.
            GoodsPromotionData promotionData = null;
            if (adapter.getSelectIndex() >= 0) {
                promotionData = list.get(adapter.getSelectIndex());
            }

            XLog.d(getClass().getSimpleName() + " 切换营销活动 " + model.getProductModel() + " 切新的活动=" + (promotionData != null ? ("" + promotionData.getPromotionId() + " " + promotionData.getPromotionMemo()) : "null"));
            // In each branch a null promotionData is passed as it is. Only the isPreAmt branch
            // calls notifyChange on the cart here.
            if (model.getProductModel().isGasProduct()) {
                AppCalcManager.getInstance().gasProductChangePromotion(model, promotionData, true);
            } else if (model.getProductModel().isPreAmt()) {
                AppCalcManager.getInstance().prePackageProductDiscount(model, promotionData, false);
                ShopCartManager.getInstance().notifyChange();
            } else {
                ShopCartManager.getInstance().appointPromotionBuyGiftProcess(model, promotionData);
            }
            dismiss();
        }
    }


}
