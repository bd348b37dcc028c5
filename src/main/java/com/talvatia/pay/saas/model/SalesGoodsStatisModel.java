package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Goods sales statistics of a shift or period: one SalesGoodsSpacModel per goods and spec
 * combination, the product groups they belong to, sums (counts and amounts in fen) and the sales
 * per unit. The group and spec check lists drive the statistics filter dialogs; they are built on
 * first use and kept.
 */
public class SalesGoodsStatisModel extends BaseModel {
    /**
     * detailType of the take-away platform delivery fee line.
     */
    public static final String DETAIL_TYPE_FM_DELIVER_FEE = "FM_DELIVER_FEE";

    public String loginTimeStr;
    public String logoutTimeStr;
    public List<SalesGoodsSpacModel> specDataList = new ArrayList<>();
    public List<ProductTypeModel> productTypeModels = new ArrayList<>();
    // 销售总数量 / 总金额
    public double totalNumber;
    public long totalSaleAmt;
    // 赠菜
    public double totalFreeNum;
    public long totalFreeAmt;
    // 退菜
    public double totalBackNum;
    public long totalBackAmt;
    // 退货金额
    public long totalBackBackGoodsPrice;
    private List<UnitStaticsModel> unitStaticsList = new ArrayList<>();

    private transient List<BaseSalesCheckModel> groupCheckModels;
    private transient List<BaseSalesCheckModel> specCheckModels;

    public List<UnitStaticsModel> getUnitStaticsList() {
        if (unitStaticsList == null) {
            unitStaticsList = new ArrayList<>();
        }
        return unitStaticsList;
    }

    /**
     * The take-away delivery fee line (detailType FM_DELIVER_FEE), or null.
     */
    public SalesGoodsSpacModel getFMDeliverFeeModel() {
        if (specDataList == null) {
            return null;
        }
        for (SalesGoodsSpacModel model : specDataList) {
            if (model != null && DETAIL_TYPE_FM_DELIVER_FEE.equals(model.detailType)) {
                return model;
            }
        }
        return null;
    }

    /**
     * One entry per product group in productTypeModels (isFinance for finance groups), then one
     * for goods without a group.
     */
    public List<BaseSalesCheckModel> getGroupCheckModels() {
        if (groupCheckModels == null) {
            groupCheckModels = new ArrayList<>();
            if (productTypeModels != null) {
                for (ProductTypeModel typeModel : productTypeModels) {
                    GroupCheckModel model = new GroupCheckModel();
                    model.setTypeId(typeModel.getTypeId());
                    model.setSpecName(typeModel.getTypeName());
                    model.isFinance = typeModel.isFinanceGroup;
                    groupCheckModels.add(model);
                }
            }
            GroupCheckModel ungrouped = new GroupCheckModel();
            ungrouped.setTypeId(0);
            ungrouped.setSpecName(I18nUtils.getString(R.string.print_ungrouped_product));
            ungrouped.isFinance = true;
            groupCheckModels.add(ungrouped);
        }
        return groupCheckModels;
    }

    /**
     * One entry per distinct spec detail found in the goods lines, in order of first appearance.
     */
    public List<BaseSalesCheckModel> getSpecCheckModels() {
        if (specCheckModels == null) {
            specCheckModels = new ArrayList<>();
            Set<String> names = new LinkedHashSet<>();
            if (specDataList != null) {
                for (SalesGoodsSpacModel model : specDataList) {
                    for (String spec : model.getSpacList()) {
                        if (!TextUtils.isEmpty(spec) && !SalesGoodsSpacModel.SPEC_SPLIT.equals(spec)) {
                            names.add(spec);
                        }
                    }
                }
            }
            for (String name : names) {
                SpecCheckModel model = new SpecCheckModel();
                model.setSpecName(name);
                specCheckModels.add(model);
            }
        }
        return specCheckModels;
    }

    /**
     * Whether the spec details a and b are sold together on some goods line.
     */
    boolean isSpecSoldTogether(String a, String b) {
        if (specDataList == null) {
            return false;
        }
        for (SalesGoodsSpacModel model : specDataList) {
            List<String> specs = model.getSpacList();
            if (specs.contains(a) && specs.contains(b)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A product group entry of the group filter. Groups do not exclude each other.
     */
    public static class GroupCheckModel extends BaseSalesCheckModel {
        @Override
        void setSpecListNotGray(SalesGoodsStatisModel bigModel) {
        }

        @Override
        void setSpecListGray(SalesGoodsStatisModel bigModel, String specName, boolean enableCheck) {
        }
    }

    /**
     * A spec detail entry of the spec filter. Checking one greys every unchecked spec never sold
     * together with it; unchecking the last checked spec clears all grey.
     */
    public static class SpecCheckModel extends BaseSalesCheckModel {
        @Override
        void setSpecListNotGray(SalesGoodsStatisModel bigModel) {
            for (BaseSalesCheckModel model : bigModel.getSpecCheckModels()) {
                if (model.isCheck()) {
                    // Another spec is still checked: grey again from that one.
                    model.setSpecListGray(bigModel, model.getSpecName(), true);
                    return;
                }
            }
            for (BaseSalesCheckModel model : bigModel.getSpecCheckModels()) {
                model.setGray(false);
            }
        }

        @Override
        void setSpecListGray(SalesGoodsStatisModel bigModel, String specName, boolean enableCheck) {
            for (BaseSalesCheckModel model : bigModel.getSpecCheckModels()) {
                if (model.isCheck() || TextUtils.equals(model.getSpecName(), specName)) {
                    model.setGray(false);
                } else {
                    model.setGray(enableCheck && !bigModel.isSpecSoldTogether(specName, model.getSpecName()));
                }
            }
        }
    }
}
