package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * A goods of the shop's catalogue as the cloud sends it (kept whole in json) and as the cart uses
 * it. Prices are in fen, counts in the stock unit.
 * <ul>
 * <li>Flags sent as text are "1" for yes (isPackageGoods, isWeighGoods, tempGoods,
 * isFixedPriceGoods, isChangePrice, isShelfLife, ...); isSellOut "1" is sold out (估清).</li>
 * <li>goodsSpecType "1": a parent goods whose sizes are child goods (selectChindModel is the
 * chosen one); "2": such a child goods; a child without the main spec (mainSpecGoodsId 0) keeps
 * its stock through specStockConvert.</li>
 * <li>specList: the attribute groups, or the groups of a package; selectSpecItems holds the chosen
 * items per spec id.</li>
 * <li>The tmp* fields hold what a stock screen works with (count, price, unit, batch) for the
 * goods on that screen.</li>
 * </ul>
 */
@Getter
@Setter
public class ProductModel extends BaseModel {
    // 标识
    private long id;
    private long goodsId;
    private long goodsSn;
    private String barCode = "";
    private long relateGoodsId;
    private long parentGoodsId;
    private long mainSpecGoodsId;
    private String goodsSpecType;
    private String typeId;
    private long[] typeIdArray;

    // 名称
    private String goodsName = "";
    // 简拼 / 全拼
    private String goodsNameEn = "";
    private String goodsNameFullEn = "";
    private Map<String, String> goodsNameLanguage = new HashMap<>();
    private String productSpecName;
    private String goodsDisName;
    private String goodsDesc;
    private String goodsPicTiny;
    private String formulaSpec;
    public String producer;

    // 单位
    private String stockUnit;
    private String stockZhUnit;
    private Map<String, String> stockZhUnitLanguage = new HashMap<>();
    private String pgUnit;
    private double pgUnitConvertCount = 1;
    private double pgStockCount;
    private String goodsPurchaseUnit;
    private double goodsConvertScale = 1;
    private double specStockConvert = 1;

    // 价格
    private long price;
    private long discountPrice;
    private long cashierDisAmt;
    private double cashierDiscount = 100;
    private long memberPrice;
    private String memberPrices;
    private long memberPoints;
    private long costPrice;
    private long purchasePrice;
    private long wholesalePrice;
    private String wholesalePrices;
    private double batchNumber;
    private long goodsSpecsAmt;
    private long goodsSpecsPrice;
    private long goodsExtraPrice;
    private long goodsExtraDisPrice;
    private long preTotalAmt;
    private long preTotalDisAmt;
    private double taxRate;

    // 类型与标记
    private String isPackageGoods;
    private String isWeighGoods;
    private String tempGoods;
    private String fixTmpGoods;
    private String isFixedPriceGoods;
    private String isChangePrice;
    private String isUseCoupon;
    private String isGiftedGoods;
    private String isExchangeBuyGoods;
    private String isLabelPrint;
    private String isWholesale;
    private String isBookProduct;
    private String isOverSold;
    private String isShelfLife;
    private int shelfLife;
    private String validityStartTime;
    private String validityEndTime;
    private String sellState;
    private String isSellOut;
    private String saleCopiesLimit;
    private String takeSelfSpec;
    private String hasSpecRelate;
    private String boxProduct;
    private String gasProduct;
    private String gasUUid;
    private String detailType;
    private String specialGoodsType;
    private String calcModel;
    private int serviceDuration;
    private String printId;
    private String otherInfJson;

    // 库存
    private double goodsCount;
    private double stockLimit;
    private double moqCount;
    private double loqCount;
    private int orderMultiple;
    private List<String> stallsList = new ArrayList<>();

    // 购物车与促销
    private long promotionId;
    private transient ProductPromotionModel promotionModel;
    private String goodsPromotionWay;
    private boolean canChangePromotion;
    private boolean notJoinPromotion;
    private boolean joinCollision;
    private String thirdDetailNo;
    private String dishCashierMemo;
    private String packageDishMemo;
    private String dishHasHurried;
    private String dishPrintState;
    private String uuid;
    public String cartID;
    public String goodsBasket;
    public boolean isPayDone;
    // 套餐子商品已删除
    public boolean isDelete;
    public boolean isTempFixedPrice;

    // 规格与套餐
    private List<ProductSpecModel> specList = new ArrayList<>();
    private String pckJson;
    // 配方：所用原料（formulaGoodsId）及用量
    private List<FormulaInfoModel> formulaList;
    @Getter(AccessLevel.NONE)
    private Map<Long, List<SpecItemModel>> selectSpecItems;
    private transient ProductModel selectChindModel;

    // 库存页面临时数据
    private double tmpStockCount;
    private double tmpStockPrice;
    private String tmpUnit;
    private String tmpGoodsSn;
    private double tmpGoodsAmt;

    // 原始数据
    @Setter(AccessLevel.NONE)
    private String json;
    public transient boolean isParseJson;

    public ProductModel() {
    }

    // ---------------------------------------------------------------- JSON

    /**
     * Keeps json and reads the goods from it.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    /**
     * Keeps json as it is, without reading it again (the fields were already set).
     */
    public void setJsonNoParse(String json) {
        this.json = json;
    }

    /**
     * Fills the fields that live only in the full JSON (specs, price lists, description and the
     * other settings) from json. Does nothing when json is empty or unreadable.
     */
    public void parseWithJSON() {
        isParseJson = true;
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ProductModel full = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
        if (full == null) {
            return;
        }
        if (full.specList != null && !full.specList.isEmpty()) {
            specList = full.specList;
            selectSpecItems = null;
        }
        if (full.goodsNameLanguage != null && !full.goodsNameLanguage.isEmpty()) {
            goodsNameLanguage = full.goodsNameLanguage;
        }
        if (full.stockZhUnitLanguage != null && !full.stockZhUnitLanguage.isEmpty()) {
            stockZhUnitLanguage = full.stockZhUnitLanguage;
        }
        if (full.stallsList != null && !full.stallsList.isEmpty()) {
            stallsList = full.stallsList;
        }
        if (!TextUtils.isEmpty(full.memberPrices)) {
            memberPrices = full.memberPrices;
        }
        if (!TextUtils.isEmpty(full.wholesalePrices)) {
            wholesalePrices = full.wholesalePrices;
        }
        if (!TextUtils.isEmpty(full.goodsDesc)) {
            goodsDesc = full.goodsDesc;
        }
        if (!TextUtils.isEmpty(full.otherInfJson)) {
            otherInfJson = full.otherInfJson;
        }
        if (!TextUtils.isEmpty(full.formulaSpec)) {
            formulaSpec = full.formulaSpec;
        }
        if (!TextUtils.isEmpty(full.producer)) {
            producer = full.producer;
        }
        if (!TextUtils.isEmpty(full.pckJson)) {
            pckJson = full.pckJson;
        }
        if (full.formulaList != null && !full.formulaList.isEmpty()) {
            formulaList = full.formulaList;
        }
    }

    /**
     * For a package: reads its groups (ProductSpecModel list, each item carrying its child goods)
     * from pckJson into specList and clears the chosen items. Does nothing for other goods or an
     * empty pckJson.
     */
    public void parsePckJSON() {
        if (!isPackage() || TextUtils.isEmpty(pckJson)) {
            return;
        }
        List<ProductSpecModel> groups = ObjectJsonMapper.parseJsonList(pckJson, ProductSpecModel.class);
        if (groups != null) {
            specList = groups;
            selectSpecItems = null;
        }
    }

    // ---------------------------------------------------------------- names

    public String getGoodsNameMainLanguage() {
        return LanguageInfoModel.getMainText(goodsNameLanguage, goodsName);
    }

    public String getGoodsNameBySubLanguage() {
        return LanguageInfoModel.getSubText(goodsNameLanguage);
    }

    /**
     * The unit name in the app's language: the unit's text, else the name of the unit id.
     */
    public String getStockUnitMainLanguage() {
        String name = LanguageInfoModel.getMainText(stockZhUnitLanguage, stockZhUnit);
        return TextUtils.isEmpty(name) ? StringHelp.getUnitName(stockUnit) : name;
    }

    /**
     * The chosen spec details, e.g. "Large,Less sugar*2" (main language).
     */
    public String getSpecNames() {
        return joinSpecNames(false);
    }

    /**
     * The chosen spec details in the product sub-language; "" when none has a sub-language text.
     */
    public String getSpecNamesSubLanguage() {
        return joinSpecNames(true);
    }

    private String joinSpecNames(boolean subLanguage) {
        StringBuilder builder = new StringBuilder();
        for (List<SpecItemModel> items : getSelectSpecItems().values()) {
            for (SpecItemModel item : items) {
                String name;
                if (item.productModel != null) {
                    name = subLanguage ? item.productModel.getGoodsNameBySubLanguage() : item.productModel.getGoodsNameMainLanguage();
                } else {
                    name = subLanguage ? item.getDetailDescBySubLanguage() : item.getDetailDescMainLanguage();
                }
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(name);
                if (item.count > 1) {
                    builder.append("*").append(StringHelp.formatDoubleCount(item.count));
                }
            }
        }
        return builder.toString();
    }

    /**
     * The goods name in the sub-language, with the chosen specs in brackets when withSpecs; "" when
     * the goods has no sub-language name.
     */
    public String getProductSpecNameSubLanguage(boolean withSpecs) {
        String name = getGoodsNameBySubLanguage();
        if (TextUtils.isEmpty(name) || !withSpecs) {
            return name;
        }
        String specs = getSpecNamesSubLanguage();
        return TextUtils.isEmpty(specs) ? name : name + "(" + specs + ")";
    }

    // ---------------------------------------------------------------- specs

    /**
     * The chosen items per spec id. Built on first use from the specs: fixed (must) and recommended
     * (defSelect) items start chosen.
     */
    public Map<Long, List<SpecItemModel>> getSelectSpecItems() {
        if (selectSpecItems == null) {
            selectSpecItems = new LinkedHashMap<>();
            if (specList != null) {
                for (ProductSpecModel spec : specList) {
                    List<SpecItemModel> chosen = new ArrayList<>();
                    if (spec.getSpecItemList() != null) {
                        for (SpecItemModel item : spec.getSpecItemList()) {
                            if (item.isMust() || spec.isMust() || item.isDefSelect()) {
                                chosen.add(item);
                            }
                        }
                    }
                    if (!chosen.isEmpty()) {
                        selectSpecItems.put(spec.getSpecId(), chosen);
                    }
                }
            }
        }
        return selectSpecItems;
    }

    public void setSelectSpecItems(Map<Long, List<SpecItemModel>> selectSpecItems) {
        this.selectSpecItems = selectSpecItems;
    }

    /**
     * Add-on amount of the chosen spec items for one goods: each item's add-on price (a package
     * child's extra price) times how many were chosen (at least 1).
     */
    public long getTotalItemAmt() {
        long total = 0;
        boolean pck = isPackage();
        for (List<SpecItemModel> items : getSelectSpecItems().values()) {
            for (SpecItemModel item : items) {
                long unitAmt = pck ? item.getPkgGoodsExtraPrice() : item.getBasePrice();
                double count = item.count > 0 ? item.count : 1;
                total += BigDecimal.valueOf(unitAmt).multiply(BigDecimal.valueOf(count))
                        .setScale(0, RoundingMode.HALF_UP).longValue();
            }
        }
        return total;
    }

    /**
     * Identifies the cart line: the cart goods id and the chosen spec items with their counts,
     * plus index when it is 0 or more (lines that must stay apart). Also refreshes
     * productSpecName to the goods name with the chosen specs, e.g. "Tea(Large,Less sugar)".
     */
    public void refreshUUID(int index) {
        StringBuilder builder = new StringBuilder(String.valueOf(cartGoodsId()));
        List<Long> specIds = new ArrayList<>(getSelectSpecItems().keySet());
        Collections.sort(specIds);
        for (Long specId : specIds) {
            for (SpecItemModel item : getSelectSpecItems().get(specId)) {
                builder.append("_").append(item.getSpecDetailId());
                if (item.count > 1) {
                    builder.append("x").append(StringHelp.formatDoubleCount(item.count));
                }
            }
        }
        if (index >= 0) {
            builder.append("#").append(index);
        }
        uuid = builder.toString();
        String specs = getSpecNames();
        String name = getGoodsNameMainLanguage();
        productSpecName = TextUtils.isEmpty(specs) ? name : name + "(" + specs + ")";
    }

    /**
     * The goods id the cart and the cloud use: the chosen child of a parent goods, else the goods
     * itself.
     */
    public long cartGoodsId() {
        if (isParentProduct() && selectChindModel != null) {
            return selectChindModel.getGoodsId();
        }
        return goodsId;
    }

    /**
     * The group ids of typeId ("12,15") as numbers, read once; non-numeric parts are skipped.
     */
    public long[] getTypeIdArray() {
        if (typeIdArray == null && !TextUtils.isEmpty(typeId)) {
            String[] parts = typeId.split(",");
            List<Long> ids = new ArrayList<>();
            for (String part : parts) {
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    // skipped
                }
            }
            typeIdArray = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                typeIdArray[i] = ids.get(i);
            }
        }
        return typeIdArray;
    }

    // ---------------------------------------------------------------- flags

    public boolean isPackage() {
        return "1".equals(isPackageGoods);
    }

    public boolean isWeighGoods() {
        return "1".equals(isWeighGoods);
    }

    public void setWeighGoods(boolean weighGoods) {
        this.isWeighGoods = weighGoods ? "1" : "0";
    }

    public boolean isTempGood() {
        return "1".equals(tempGoods);
    }

    /**
     * A temporary goods set up in the back office with its own name and price.
     */
    public boolean isFixTmpProduct() {
        return isTempGood() && "1".equals(fixTmpGoods);
    }

    /**
     * The goods' own fixed-price flag (not discounted).
     */
    public boolean isDefaultFixed() {
        return "1".equals(isFixedPriceGoods);
    }

    /**
     * Fixed price: the goods' own flag, or fixed for this order by a promotion (isTempFixedPrice).
     */
    public boolean isFixedPriceGoods() {
        return isDefaultFixed() || isTempFixedPrice;
    }

    public void setFixedPriceGoods(String isFixedPriceGoods) {
        this.isFixedPriceGoods = isFixedPriceGoods;
    }

    /**
     * Priced when sold (时价).
     */
    public boolean isChangePriceProduct() {
        return "1".equals(isChangePrice);
    }

    /**
     * The cashier set this line's price (cashierDisAmt differs from the goods price).
     */
    public boolean isCashierAmt() {
        return cashierDisAmt > 0 && cashierDisAmt != discountPrice;
    }

    /**
     * The cashier set a discount on this line (cashierDiscount is not 100%).
     */
    public boolean isCashierDiscount() {
        return cashierDiscount != 100;
    }

    public boolean isUseCoupon() {
        return "1".equals(isUseCoupon);
    }

    public boolean isGiftedGoods() {
        return "1".equals(isGiftedGoods);
    }

    public boolean isExchangeBuyGoods() {
        return "1".equals(isExchangeBuyGoods);
    }

    public boolean isLabelPrint() {
        return "1".equals(isLabelPrint);
    }

    public boolean isSupportWholesale() {
        return "1".equals(isWholesale);
    }

    public boolean isCanBookProduct() {
        return "1".equals(isBookProduct);
    }

    public boolean isOverSold() {
        return "1".equals(isOverSold);
    }

    public boolean isTakeSelfSpec() {
        return "1".equals(takeSelfSpec);
    }

    public boolean isHasSpecRelate() {
        return "1".equals(hasSpecRelate);
    }

    public boolean isBoxProduct() {
        return "1".equals(boxProduct);
    }

    public boolean isGasProduct() {
        return "1".equals(gasProduct);
    }

    /**
     * Pre-packaged with a printed total (preTotalAmt).
     */
    public boolean isPreAmt() {
        return preTotalAmt > 0;
    }

    public boolean isParentProduct() {
        return "1".equals(goodsSpecType);
    }

    /**
     * A child size goods that is not the main size: its stock is kept as the main goods' stock
     * times specStockConvert.
     */
    public boolean isNoMainSpcProduct() {
        return "2".equals(goodsSpecType) && mainSpecGoodsId > 0 && mainSpecGoodsId != goodsId;
    }

    public boolean hasShelfLife() {
        return "1".equals(isShelfLife);
    }

    public boolean hasGoodsPurchaseUnit() {
        return !TextUtils.isEmpty(goodsPurchaseUnit) && !TextUtils.equals(goodsPurchaseUnit, stockUnit);
    }

    public boolean hasStockLimit() {
        return stockLimit > 0;
    }

    /**
     * unit is the stock unit (not the purchase unit).
     */
    public boolean isGoodsPurchaseTypeIsStockUint(String unit) {
        return TextUtils.isEmpty(unit) || TextUtils.equals(unit, stockUnit) || !hasGoodsPurchaseUnit();
    }

    /**
     * Sold out (估清, isSellOut "1") or stopped (sellState "0").
     */
    public boolean isNotSell() {
        return "1".equals(isSellOut) || "0".equals(sellState);
    }

    public boolean isSell() {
        return !"0".equals(sellState);
    }

    /**
     * A sale limit (限量) is set: saleCopiesLimit 0 or more; "-1" or empty means none.
     */
    public boolean isSellCount() {
        return getSaleCopiesLimitNum() >= 0;
    }

    /**
     * The sale limit as a number, -1 when none is set or it is not a number.
     */
    public double getSaleCopiesLimitNum() {
        if (TextUtils.isEmpty(saleCopiesLimit)) {
            return -1;
        }
        try {
            return Double.parseDouble(saleCopiesLimit);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setSaleCopiesLimit(String saleCopiesLimit) {
        this.saleCopiesLimit = saleCopiesLimit;
    }

    /**
     * Now falls inside the validity period (validityStartTime / validityEndTime, "yyyy-MM-dd
     * HH:mm:ss"); no bound means no limit on that side.
     */
    public boolean isValidityPeriod() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        if (!TextUtils.isEmpty(validityStartTime) && now.compareTo(validityStartTime) < 0) {
            return false;
        }
        return TextUtils.isEmpty(validityEndTime) || now.compareTo(validityEndTime) <= 0;
    }

    /**
     * The dish was printed to the kitchen (dishPrintState "1").
     */
    public boolean isPrintDone() {
        return "1".equals(dishPrintState);
    }

    // ---------------------------------------------------------------- weighing and stock

    /**
     * A weighed goods whose weight is entered: counts in weight, so the price stays per unit.
     */
    public void useWeightNum() {
        setWeighGoods(true);
    }

    /**
     * The price a stock screen starts from: the purchase price in a warehouse login, else the cost
     * price.
     */
    public long getStockPriceByLoginInfo(boolean isStoreLogin) {
        return isStoreLogin ? purchasePrice : costPrice;
    }

    /**
     * The price entered on a stock screen, or the default of getStockPriceByLoginInfo when none
     * was entered. Scene 15 (ordering goods) uses the wholesale price when wholesale applies.
     */
    public double getTmpStockPrice(boolean isStoreLogin, int scenesType) {
        if (tmpStockPrice > 0) {
            return tmpStockPrice;
        }
        if (scenesType == 15 && isSupportWholesale()) {
            return wholesalePrice;
        }
        return getStockPriceByLoginInfo(isStoreLogin);
    }

    /**
     * How much a stock screen may take: stock in (9) and stocktaking (6) up to the stock limit
     * (room left under it when stocking in; no limit: Integer.MAX_VALUE, which the stock-in screen
     * tests for); ordering (15) and shipping (24) take out of a warehouse, so the stock there
     * (tmpStockCount, set from the warehouse's goods list); the other scenes (transfer, return,
     * wholesale shipment...) take out of this shop's own stock (goodsCount).
     */
    public double getCanInStockNum(int scenesType) {
        switch (scenesType) {
            case 9:
                return hasStockLimit() ? Math.max(stockLimit - goodsCount, 0) : Integer.MAX_VALUE;
            case 6:
                return hasStockLimit() ? stockLimit : Integer.MAX_VALUE;
            case 15:
            case 24:
                return tmpStockCount;
            default:
                return goodsCount;
        }
    }

    /**
     * getCanInStockNum, without a limit when the stock may be exceeded (overStock).
     */
    public double getCanInStockNum(int scenesType, boolean overStock) {
        return overStock ? Integer.MAX_VALUE : getCanInStockNum(scenesType);
    }

    /**
     * getCanInStockNum, or no limit when over-ordering is allowed or the goods may be booked
     * without stock.
     */
    public double getCanInStockNumWithOverStock(int scenesType, boolean isOverOrdering) {
        return getCanInStockNum(scenesType, isOverOrdering || isCanBookProduct());
    }
}
