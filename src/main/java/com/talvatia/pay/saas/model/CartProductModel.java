package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.server.model.OrderUnionDetailModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A line of a cart: a goods (productModel) and how many (count), or a dish already in an order
 * (orderProductModel). Besides the count a line may carry: the package's child lines
 * (pckProductList), the split formula outputs, how it is shared across joined tables
 * (unionDetailList), a stock batch, the pump it is sold at (gasTermModel) and data of the screen
 * that uses it (extModel). oldProductCount / oldTotalAmt keep the count and amount before an edit.
 */
public class CartProductModel extends BaseModel {
    private ProductModel productModel;
    private OrderProductModel orderProductModel;
    private double count;
    private List<CartProductModel> pckProductList;
    private List<SplitFormulaModel> splitFormulaModelList = new ArrayList<>();
    private List<OrderUnionDetailModel> unionDetailList = new ArrayList<>();

    public String cartID;
    public boolean checked;
    public GoodsBatchModel batchModel;
    public GasTermModel gasTermModel;
    public transient Object extModel;
    public double oldProductCount;
    public long oldTotalAmt;

    public CartProductModel(double count, ProductModel productModel) {
        this.count = count;
        this.productModel = productModel;
    }

    public CartProductModel(ProductModel productModel) {
        this(1, productModel);
    }

    /**
     * A line for a dish of an order; its count is the dish's number.
     */
    public CartProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
        this.count = orderProductModel.getGoodsNumber();
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    public OrderProductModel getOrderProductModel() {
        return orderProductModel;
    }

    public void setOrderProductModel(OrderProductModel orderProductModel) {
        this.orderProductModel = orderProductModel;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public List<CartProductModel> getPckProductList() {
        return pckProductList;
    }

    public void setPckProductList(List<CartProductModel> pckProductList) {
        this.pckProductList = pckProductList;
    }

    public List<SplitFormulaModel> getSplitFormulaModelList() {
        return splitFormulaModelList;
    }

    public void setSplitFormulaModelList(List<SplitFormulaModel> splitFormulaModelList) {
        this.splitFormulaModelList = splitFormulaModelList;
    }

    public List<OrderUnionDetailModel> getUnionDetailList() {
        return unionDetailList;
    }

    public void setUnionDetailList(List<OrderUnionDetailModel> unionDetailList) {
        this.unionDetailList = unionDetailList;
    }

    // ---------------------------------------------------------------- goods values

    public long getGoodsId() {
        if (productModel != null) {
            return productModel.getGoodsId();
        }
        return orderProductModel != null ? orderProductModel.getGoodsId() : 0;
    }

    public String getUuid() {
        return productModel != null ? productModel.getUuid() : null;
    }

    public long getCashierDisAmt() {
        if (productModel != null) {
            return productModel.getCashierDisAmt();
        }
        return orderProductModel != null ? orderProductModel.getCashierDisPrice() : 0;
    }

    public long getDiscountPrice() {
        if (productModel != null) {
            return productModel.getDiscountPrice();
        }
        return orderProductModel != null ? orderProductModel.getGoodsPrice() : 0;
    }

    public String getGoodsNameMainLanguage() {
        if (productModel != null) {
            return productModel.getGoodsNameMainLanguage();
        }
        return orderProductModel != null ? orderProductModel.getGoodsNameMainLanguage() : "";
    }

    public String getProductSpecName() {
        if (productModel != null) {
            return productModel.getProductSpecName();
        }
        return orderProductModel != null ? orderProductModel.getProductSpecNameMainLanguage() : "";
    }

    public String getStockUnitMainLanguage() {
        if (productModel != null) {
            return productModel.getStockUnitMainLanguage();
        }
        return orderProductModel != null ? orderProductModel.getStockZhUnitMainLanguage() : "";
    }

    /**
     * The unit name shown with counts (same as getStockUnitMainLanguage).
     */
    public String getStockZhUnitMainLanguage() {
        return getStockUnitMainLanguage();
    }

    public boolean isPackage() {
        if (productModel != null) {
            return productModel.isPackage();
        }
        return orderProductModel != null && orderProductModel.isPackage();
    }

    public boolean isBoxProduct() {
        return productModel != null && productModel.isBoxProduct();
    }

    /**
     * Labels to print for the line: one per piece (2.5 gives 3), one for a weighed goods.
     */
    public int getLabelCount() {
        if (productModel != null && productModel.isWeighGoods()) {
            return 1;
        }
        return (int) Math.ceil(count);
    }

    // ---------------------------------------------------------------- package

    /**
     * Builds the package's child lines from the items chosen in packageGoods' groups: one line per
     * item carrying a child goods, with the item's number in the package (times this line's count
     * when multiplyByCount).
     */
    public void setPckProductListBySelectSpec(ProductModel packageGoods, boolean multiplyByCount) {
        List<CartProductModel> list = new ArrayList<>();
        if (packageGoods != null) {
            Map<Long, List<SpecItemModel>> selected = packageGoods.getSelectSpecItems();
            for (List<SpecItemModel> items : selected.values()) {
                for (SpecItemModel item : items) {
                    if (item.productModel == null) {
                        continue;
                    }
                    double number = item.getPackageNumber() > 0 ? item.getPackageNumber() : 1;
                    if (item.count > 1) {
                        number = BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(item.count)).doubleValue();
                    }
                    if (multiplyByCount) {
                        number = BigDecimal.valueOf(number).multiply(BigDecimal.valueOf(count)).doubleValue();
                    }
                    list.add(new CartProductModel(number, item.productModel));
                }
            }
        }
        pckProductList = list;
    }

    // ---------------------------------------------------------------- joined tables

    /**
     * The line's count becomes the sum of its joined tables' numbers.
     */
    public void refreshUnionTotalCount() {
        if (unionDetailList == null) {
            return;
        }
        BigDecimal total = BigDecimal.ZERO;
        for (OrderUnionDetailModel detail : unionDetailList) {
            total = total.add(BigDecimal.valueOf(detail.getGoodsNumber()));
        }
        count = total.doubleValue();
    }

    /**
     * Shares total over the joined tables of list (the line's own list when null), as their
     * selected counts. With tableTalvatiaId the whole total goes to that table and the others keep
     * theirs; with average it is split evenly, whole pieces first (7 over 3 tables: 3, 2, 2) and any
     * fraction to the first table; otherwise the first table takes what the others do not have.
     * The line's count becomes the sum of the selected counts.
     */
    public void updateUnionCount(boolean average, double total, String tableTalvatiaId, List<OrderUnionDetailModel> list) {
        if (list == null) {
            list = unionDetailList;
        }
        if (list == null || list.isEmpty()) {
            count = total;
            return;
        }
        if (tableTalvatiaId != null) {
            for (OrderUnionDetailModel detail : list) {
                if (tableTalvatiaId.equals(detail.getTableTalvatiaId())) {
                    detail.setSelectCount(total);
                }
            }
        } else if (average) {
            int n = list.size();
            long whole = (long) Math.floor(total);
            BigDecimal fraction = BigDecimal.valueOf(total).subtract(BigDecimal.valueOf(whole));
            long each = whole / n;
            long rest = whole % n;
            for (int i = 0; i < n; i++) {
                BigDecimal share = BigDecimal.valueOf(each + (i < rest ? 1 : 0));
                if (i == 0) {
                    share = share.add(fraction);
                }
                list.get(i).setSelectCount(share.doubleValue());
            }
        } else {
            BigDecimal others = BigDecimal.ZERO;
            for (int i = 1; i < list.size(); i++) {
                others = others.add(BigDecimal.valueOf(list.get(i).getSelectCount()));
            }
            BigDecimal first = BigDecimal.valueOf(total).subtract(others);
            list.get(0).setSelectCount(first.max(BigDecimal.ZERO).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().doubleValue());
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (OrderUnionDetailModel detail : list) {
            sum = sum.add(BigDecimal.valueOf(detail.getSelectCount()));
        }
        count = sum.doubleValue();
    }
}
