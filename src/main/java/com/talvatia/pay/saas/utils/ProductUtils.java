package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.ValidLabelQueueTask;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Goods helpers: price texts, spec choices, service-charge scope and validity labels.
 */
public class ProductUtils {

    /**
     * The goods needs its choice dialog before it goes into the cart: a goods with sizes, a package
     * or a goods with spec groups.
     */
    public static boolean isShowInfo(ProductModel productModel) {
        if (productModel == null) {
            return false;
        }
        if (productModel.isParentProduct() || productModel.isPackage()) {
            return true;
        }
        if (productModel.getSpecList() != null) {
            for (ProductSpecModel spec : productModel.getSpecList()) {
                if (spec.getSpecItemList() != null && !spec.getSpecItemList().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The selling price without symbol, e.g. "12.50".
     */
    public static String showPriceText(ProductModel productModel) {
        return StringHelp.formatMoneyFen(productModel.getPrice());
    }

    /**
     * The price on a grid item with symbol, e.g. "¥12.50"; with withUnit (the item has no unit view)
     * followed by "/" and the unit, e.g. "¥12.50/kg".
     */
    public static CharSequence showItemPriceText(ProductModel productModel, boolean withUnit) {
        String text = StringHelp.formatSymbolMoneyFen(productModel.getPrice());
        if (withUnit) {
            String unit = productModel.getStockUnitMainLanguage();
            if (!TextUtils.isEmpty(unit)) {
                text = text + "/" + unit;
            }
        }
        return text;
    }

    /**
     * The member price with symbol; "" when the goods has none or it equals the price.
     */
    public static String showMemberPriceStr(ProductModel productModel) {
        long memberPrice = productModel.getMemberPrice();
        if (memberPrice <= 0 || memberPrice == productModel.getPrice()) {
            return "";
        }
        return StringHelp.formatSymbolMoneyFen(memberPrice);
    }

    /**
     * The chosen items hold the item with this spec detail id.
     */
    public static boolean isSpecItemsExists(List<SpecItemModel> selectItems, long specDetailId) {
        if (selectItems == null) {
            return false;
        }
        for (SpecItemModel item : selectItems) {
            if (item.getSpecDetailId() == specDetailId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets how many of item itemIndex of spec group specIndex are chosen (num, 0 removes it) and
     * updates the goods' choice. In a group where only one item can be chosen (not repeatable, at
     * most 1), choosing an item drops the others.
     */
    public static void specItemCountUpdate(int specIndex, ProductModel productModel, int itemIndex, int num) {
        List<ProductSpecModel> specList = productModel.getSpecList();
        if (specList == null || specIndex < 0 || specIndex >= specList.size()) {
            return;
        }
        ProductSpecModel spec = specList.get(specIndex);
        List<SpecItemModel> items = spec.getSpecItemList();
        if (items == null || itemIndex < 0 || itemIndex >= items.size()) {
            return;
        }
        SpecItemModel item = items.get(itemIndex);
        if (num > 0 && !spec.isRepeatSelect() && spec.getSelectCount() <= 1) {
            List<SpecItemModel> chosen = productModel.getSelectSpecItems().get(spec.getSpecId());
            if (chosen != null) {
                for (SpecItemModel other : chosen) {
                    if (other.getSpecDetailId() != item.getSpecDetailId()) {
                        other.count = 0;
                    }
                }
                chosen.clear();
            }
        }
        boolean add = num > item.count;
        item.count = Math.max(num, 0);
        specItemCountUpdate(add ? 1 : 2, productModel, spec, item);
    }

    /**
     * Brings the goods' choice in line with specItemModel.count, already changed by the caller
     * (isAdd 1 added, 2 removed): a count above 0 keeps the item chosen, 0 drops it (and the group
     * when nothing is left in it).
     */
    public static void specItemCountUpdate(int isAdd, ProductModel productModel, ProductSpecModel specModel, SpecItemModel specItemModel) {
        Map<Long, List<SpecItemModel>> selected = productModel.getSelectSpecItems();
        List<SpecItemModel> chosen = selected.get(specModel.getSpecId());
        if (specItemModel.count > 0) {
            if (chosen == null) {
                chosen = new ArrayList<>();
                selected.put(specModel.getSpecId(), chosen);
            }
            if (!isSpecItemsExists(chosen, specItemModel.getSpecDetailId())) {
                chosen.add(specItemModel);
            }
            return;
        }
        if (chosen == null) {
            return;
        }
        Iterator<SpecItemModel> iterator = chosen.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getSpecDetailId() == specItemModel.getSpecDetailId()) {
                iterator.remove();
            }
        }
        if (chosen.isEmpty()) {
            selected.remove(specModel.getSpecId());
        }
    }

    /**
     * The service charge covers the goods: all goods ("00"), goods listed ("01") or goods of a listed
     * group ("02").
     */
    public static boolean isUseProductList(ServiceChargeModel chargeModel, long goodsId) {
        if (chargeModel == null) {
            return false;
        }
        String scope = chargeModel.getGoodsScope();
        if (TextUtils.isEmpty(scope) || "00".equals(scope)) {
            return true;
        }
        if ("01".equals(scope)) {
            return chargeModel.getGoodsIdList() != null && chargeModel.getGoodsIdList().contains(goodsId);
        }
        if (chargeModel.isProductTypeMode()) {
            if (chargeModel.getTypeIdList() == null || chargeModel.getTypeIdList().isEmpty()) {
                return false;
            }
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsId);
            if (productModel == null || productModel.getTypeIdArray() == null) {
                return false;
            }
            for (long typeId : productModel.getTypeIdArray()) {
                if (chargeModel.getTypeIdList().contains(String.valueOf(typeId))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prints the validity labels of the cart's goods: each goods' expiry and reminder are worked out
     * from now, then one print task prints them (and saves the records).
     */
    public static void alertConfirmVaildDateProducts(List<CartProductModel> cartProductList) {
        if (cartProductList == null || cartProductList.isEmpty()) {
            return;
        }
        List<CartProductModel> labelList = new ArrayList<>(cartProductList.size());
        for (CartProductModel model : cartProductList) {
            if (model.extModel instanceof ProductVaildDateModel) {
                ((ProductVaildDateModel) model.extModel).calcTime();
                labelList.add(model);
            }
        }
        if (labelList.isEmpty()) {
            return;
        }
        PrintManager.getInstance().addTask(new ValidLabelQueueTask(labelList));
        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_biao_qian_da_yin));
    }
}
