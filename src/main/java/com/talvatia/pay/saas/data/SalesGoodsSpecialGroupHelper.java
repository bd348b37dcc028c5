/*
 * Places special sales lines, such as fees, deposits, taxes and rounding, into built-in finance
 * groups for the sales-goods statistics. A static table, filled once when the class loads, maps
 * each detail type to a string resource and a negative group id. Detail types that share a string
 * resource also share an id. apply looks up a spec model's detailType. When it finds one, it
 * rewrites the model's group, finance and unit fields to that group and adds the group to the
 * statistics model's type list, once per id.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalesGoodsSpecialGroupHelper {

    /**
     * Postfix decrement gives the first new name -100000001, the next -100000002, and so on.
     */
    private static long nextSpecialGroupId = -100000001L;

    private static final HashMap<String, SpecialGroup> SPECIAL_GROUP_MAP = new HashMap<>();
    /**
     * Keyed by string resource, so detail types with the same name string get the same group id.
     */
    private static final HashMap<Integer, Long> SPECIAL_GROUP_ID_MAP = new HashMap<>();

    private SalesGoodsSpecialGroupHelper() {
    }

    static {
        // Registration order fixes the ids, so inserting a line with a new name here shifts the
        // ids of every later new name.
        addSpecialGroup("CUS_PACK", R.string.sales_goods_custom_package);
        addSpecialGroup("CUS_PRAC", R.string.product_add_make_way);
        addSpecialGroup("CUS_MINCOST", R.string.bu_zu_di_xiao_bu_fen);
        addSpecialGroup("CUS_SERFEE", R.string.product_serviceFree);
        addSpecialGroup("CUS_TIMEFEE", R.string.sales_goods_time_fee);
        addSpecialGroup("CUS_PACKFEE", R.string.product_lunchBoxFee);
        addSpecialGroup("CUS_SERPEO", R.string.sales_goods_assistant_service);
        addSpecialGroup("CUS_DEPOSIT", R.string.ya_jin);
        addSpecialGroup("CUS_NEW_TAXFEE", R.string.shui_fei);
        // CUS_TAXFEE reuses the name of CUS_NEW_TAXFEE and so gets the same group id, just as
        // CUS_SERVICE_FEE later shares CUS_SERFEE's id.
        addSpecialGroup("CUS_TAXFEE", R.string.shui_fei);
        addSpecialGroup("GOODS_SERVICE_TIP", R.string.xiao_fei_shang_pin);
        addSpecialGroup("WIP_ZERO_GOODS", R.string.sales_goods_wipe_zero);
        addSpecialGroup("CUS_PLATFORM", R.string.sales_goods_platform_fee);
        addSpecialGroup("CUS_SERVICE_FEE", R.string.product_serviceFree);
        addSpecialGroup("CUS_PACKING_FEE", R.string.da_bao_fei);
        addSpecialGroup("CUS_SURCHARGE", R.string.fu_jia_fei);
        addSpecialGroup("TPAY_GOODS", R.string.sales_goods_tpay_goods);
        addSpecialGroup("CUS_CHARGING_FEE", R.string.sales_goods_charging_fee);
        addSpecialGroup("STANDARD_GOODS", R.string.can_biao);
    }

    private static void addSpecialGroup(String detailType, int groupNameRes) {
        Long groupId = SPECIAL_GROUP_ID_MAP.get(groupNameRes);
        if (groupId == null) {
            groupId = Long.valueOf(nextSpecialGroupId--);
            SPECIAL_GROUP_ID_MAP.put(groupNameRes, groupId);
        }
        SPECIAL_GROUP_MAP.put(detailType, new SpecialGroup(groupNameRes, groupId.longValue()));
    }

    /**
     * Returns false for a null spec or an unknown detailType, in which case neither model is
     * changed.
     */
    public static boolean apply(SalesGoodsStatisModel salesGoodsStatisModel, SalesGoodsSpacModel salesGoodsSpacModel) {
        if (salesGoodsSpacModel == null) {
            return false;
        }
        SpecialGroup specialGroup = SPECIAL_GROUP_MAP.get(salesGoodsSpacModel.detailType);
        if (specialGroup == null) {
            return false;
        }
        apply(salesGoodsStatisModel, salesGoodsSpacModel, specialGroup);
        return true;
    }

    private static void apply(SalesGoodsStatisModel salesGoodsStatisModel, SalesGoodsSpacModel salesGoodsSpacModel, SpecialGroup specialGroup) {
        // One single-entry list is stored as both the product type list and the finance type list
        // of the spec.
        List<ProductTypeModel> modelList = new ArrayList<ProductTypeModel>();
        ProductTypeModel productTypeModel = new ProductTypeModel();
        productTypeModel.isFinanceGroup = true;
        // The name is resolved on each call, so it follows the language active at that moment.
        productTypeModel.setTypeName(I18nUtils.getString(specialGroup.groupNameRes));
        productTypeModel.setTypeId(specialGroup.groupId);
        modelList.add(productTypeModel);
        salesGoodsSpacModel.isfinancialGroup = true;
        salesGoodsSpacModel.productTypeModels = modelList;
        salesGoodsSpacModel.financeTypeModels = modelList;
        salesGoodsSpacModel.groupDescList = productTypeModel.getTypeName();
        salesGoodsSpacModel.financeDescList = productTypeModel.getTypeName();
        salesGoodsSpacModel.stockZhUnit = I18nUtils.getString(R.string.wu_dan_wei);
        // A null type list on the statistics model is skipped without error.
        addProductTypeIfAbsent(salesGoodsStatisModel.productTypeModels, productTypeModel);
    }

    private static void addProductTypeIfAbsent(List<ProductTypeModel> productTypeModels, ProductTypeModel productTypeModel) {
        if (productTypeModels == null || productTypeModel == null) {
            return;
        }
        for (ProductTypeModel item : productTypeModels) {
            // Repeats are found by type id, not name; the entry already in the list stays and the
            // new one is dropped.
            if (item.getTypeId() == productTypeModel.getTypeId()) {
                return;
            }
        }
        productTypeModels.add(productTypeModel);
    }

    private static class SpecialGroup {
        int groupNameRes;
        long groupId;

        SpecialGroup(int groupNameRes, long groupId) {
            this.groupNameRes = groupNameRes;
            this.groupId = groupId;
        }
    }
}
