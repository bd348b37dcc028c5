/*
 * Holds one sold goods line with its spec, package and tax details, and turns the raw
 * space-separated spec text into cached display forms. getSpecDescList, getSpacList and
 * getSpacGroupList each fill their cache on the first call that finds it empty and reuse it
 * afterwards, so editing specDescList or groupDescList after a first read leaves those results
 * stale. clone gives a shallow copy whose lists are shared with the original.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品规格
 */
public class SalesGoodsSpacModel implements Cloneable {

    /**
     * Separator used to drop standalone spec tokens and to join or split spec parts.
     */
    @Expose(serialize = false, deserialize = false)
    public static final String SPEC_SPLIT = "/";
    public String goodsId;
    /**
     * 商品规格明细以“/”分割   规格值1/规格值2/规格值3。
     */
    public String specIdList;
    /**
     * 商品规格明细列表，多规格以空格距离   规则名1 规格值1 / 规格名2 规格值2 / 规格名3 规格值3。
     */
    public String specDescList;

    /**
     * 返回套餐明细信息
     */
    public String groupDescList = "";


    /**
     * 返回套餐明细信息
     */
    public String financeDescList = "";
    /**
     * 商品金科件数
     */
    public double goodsNumber;
    /**
     * 商品编号
     */
    public String barCode;
    /**
     * 商品名称
     */
    public String goodsName;

    public double totalOriginalPrice;

    public List<ProductTypeModel> productTypeModels;

    public List<ProductTypeModel> financeTypeModels = new ArrayList<>();

    public List<TaxInfoModel> taxInfoList = new ArrayList<>();

    //总价
    public double totalGoodsPrice;

    public String specGroup = "";

    public long totalRefundAmt;

    public boolean isStatis = false;

    public double backGoodsNumber;

    public long backGoodsPrice;

    public double totalTaxAmount;

    public double outTaxAmount;

    public double unTaxAmount;

    public double freeTaxAmount;

    public double freeGoodsNumber;

    public long freeGoodsPrice;

    /**
     * 赠送1    正常0
     */
    public String detailType;

    public boolean isfinancialGroup = false;

    public String stockZhUnit = "";

    public String serviceChargeId = "";

    @Expose(serialize = false, deserialize = false)
    public String specDescListFormat = "";

    /**
     * Lazy caches filled by getSpacList and getSpacGroupList; they are package-private, so
     * same-package code can also reach them.
     */
    List<String> spacList = new ArrayList<>();
    List<String> spacGroupList = new ArrayList<>();


    public String getSpecDescList() {
        //specDescList 含空格
        if (TextUtils.isEmpty(specDescListFormat)) {
            // Tokens equal to "/" are skipped, and every other token except the last gets "/"
            // appended, e.g. "Color Red / Size L" gives "Color/Red/Size/L".
            if (specDescList != null && specDescList.length() > 0) {

                // 去掉单独的“/”，各规格片段以“/”连接
                String split[] = specDescList.split(" ");
                for (int i = 0; i < split.length; i++) {
                    if (!SPEC_SPLIT.equals(split[i])) {
                        specDescListFormat += split[i];
                        if (i < split.length - 1) {
                            specDescListFormat += SPEC_SPLIT;
                        }
                    }
                }
            } else {
                specDescListFormat = "";
            }
        }

        return specDescListFormat;
    }


    public List<String> getSpacList() {
        // Splits on single spaces and keeps the "/" tokens, so "Color Red / Size L" yields five
        // entries.
        if (spacList.size() == 0 && !TextUtils.isEmpty(specDescList)) {
            String split[] = specDescList.split(" ");
            spacList.addAll(Arrays.asList(split));
        }
        return spacList;
    }

    public List<String> getSpacGroupList() {
        if (spacGroupList.size() == 0 && !TextUtils.isEmpty(groupDescList)) {
            String split[] = groupDescList.split(SPEC_SPLIT);
            spacGroupList.addAll(Arrays.asList(split));
        }
        return spacGroupList;
    }


    /**
     * Keeps Object's identity hash; equals is not overridden either.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    protected Object clone() {
        SalesGoodsSpacModel model = new SalesGoodsSpacModel();

        // Object.clone copies fields shallowly; if it throws, the default instance made above is
        // returned instead.
        try {
            model = (SalesGoodsSpacModel) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return model;
    }

    /**
     * Null or empty goodsId comes back as "", so callers never receive null from this method.
     */
    public String goodsId() {
        if (TextUtils.isEmpty(goodsId)) {
            return "";
        }
        return goodsId;
    }
}
