package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 小票上的商品分组与打印机的绑定说明。
 */
public class TicketHelps {
    /**
     * 找不到分组的商品归入的分组 id
     */
    public static final long NO_TYPE_ID = 999998;

    /**
     * 打印设备的用途："[后厨打印机]"（绑定后厨出单时）加绑定方式（商品/商品分组/档口）
     */
    public static String getDeviceTypeStrs(PrintDeviceModel model) {
        if (model == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        if (model.isBindBack()) {
            builder.append(I18nUtils.getString(R.string.hou_chu_da_yin_ji_2));
        }
        String bind;
        if (model.isProductTypeBind()) {
            bind = I18nUtils.getString(R.string.shang_pin_fen_zu_3);
        } else if (model.isStalls()) {
            bind = I18nUtils.getString(R.string.dang_kou_3);
        } else {
            bind = I18nUtils.getString(R.string.shang_pin_17);
        }
        if (builder.length() > 0) {
            builder.append(' ');
        }
        return builder.append('[').append(bind).toString();
    }

    /**
     * 打印机只打指定桌台时，订单的桌台在其中（不限桌台时总为 true）
     */
    public static boolean isBackBindDesk(OrderModel orderModel, PrintDeviceModel model) {
        if (model == null || !model.isBindDesk()) {
            return true;
        }
        return orderModel != null && !TextUtils.isEmpty(orderModel.getTableTalvatiaId())
                && model.getTableList().contains(orderModel.getTableTalvatiaId());
    }

    /**
     * 套餐子菜合并：同一商品（及同样的属性）的子菜合成一项，值为合计数量；键为第一次出现的子菜
     */
    public static Map<OrderProductModel, Double> getMergedPackageChildCountMap(List<OrderProductModel> list) {
        Map<String, OrderProductModel> first = new LinkedHashMap<>();
        Map<OrderProductModel, Double> result = new LinkedHashMap<>();
        if (list == null) {
            return result;
        }
        for (OrderProductModel model : list) {
            String key = model.getGoodsId() + "|" + model.getSpecNamesMainLanguage();
            OrderProductModel head = first.get(key);
            if (head == null) {
                first.put(key, model);
                result.put(model, model.getGoodsNumber());
            } else {
                result.put(head, result.get(head) + model.getGoodsNumber());
            }
        }
        return result;
    }

    public static Map<Long, TypeProductListModel> productListToTypeMap(OrderModel orderModel, boolean isParentType, boolean isPrintType, List<OrderProductModel> list) {
        return productListToTypeMap(orderModel, isParentType, isPrintType, false, list, false);
    }

    /**
     * 商品按分组排列：isParentType 为 true 时按一级分组，否则按商品所在的分组；isPrintType 为 false 时全部在一组
     * （保持原顺序）。分组按分组的排序值排列。removeSame 为 true 时每组去掉 actionId 重复的商品。
     * keepDelete 为 false 时去掉已退的商品。
     */
    public static Map<Long, TypeProductListModel> productListToTypeMap(OrderModel orderModel, boolean isParentType, boolean isPrintType,
                                                                       boolean keepDelete, List<OrderProductModel> list, boolean removeSame) {
        Map<Long, TypeProductListModel> map = new LinkedHashMap<>();
        if (list == null) {
            return map;
        }
        Map<Long, ProductTypeModel> typeCache = new LinkedHashMap<>();
        for (OrderProductModel product : list) {
            if (!keepDelete && product.isDelete()) {
                continue;
            }
            ProductTypeModel parent = null;
            ProductTypeModel child = null;
            if (isPrintType) {
                ProductModel productModel = product.productModell != null ? product.productModell
                        : SqliteProductManager.getInstance().findProduct(product.getGoodsId());
                long typeId = NO_TYPE_ID;
                if (productModel != null && productModel.getTypeIdArray() != null && productModel.getTypeIdArray().length > 0) {
                    typeId = productModel.getTypeIdArray()[0];
                } else if (productModel != null && !TextUtils.isEmpty(productModel.getTypeId())) {
                    try {
                        typeId = Long.parseLong(productModel.getTypeId().split(",")[0].trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
                child = findType(typeCache, typeId);
                parent = child != null && child.getPid() > 0 ? findType(typeCache, child.getPid()) : child;
            }
            if (parent == null) {
                parent = noType();
                child = null;
            }
            long key = TypeProductListModel.getTypeId(isParentType, parent, child);
            TypeProductListModel group = map.get(key);
            if (group == null) {
                group = new TypeProductListModel(isParentType, key, parent, child, new ArrayList<OrderProductModel>());
                map.put(key, group);
            }
            group.list.add(product);
            group.totalCount += product.getGoodsNumber();
            group.totalAmt += product.getTotalDisAmt();
        }
        List<TypeProductListModel> groups = new ArrayList<>(map.values());
        Collections.sort(groups, (a, b) -> Long.compare(a.sort, b.sort));
        Map<Long, TypeProductListModel> sorted = new LinkedHashMap<>();
        for (TypeProductListModel group : groups) {
            if (removeSame) {
                group.removeSomeProductList();
            }
            sorted.put(group.typeId, group);
        }
        return sorted;
    }

    private static ProductTypeModel findType(Map<Long, ProductTypeModel> cache, long typeId) {
        if (typeId == NO_TYPE_ID) {
            return null;
        }
        if (!cache.containsKey(typeId)) {
            cache.put(typeId, SqliteProductManager.getInstance().findProductType(typeId));
        }
        return cache.get(typeId);
    }

    private static ProductTypeModel noType() {
        ProductTypeModel model = new ProductTypeModel();
        model.setTypeId(NO_TYPE_ID);
        model.setTypeName(I18nUtils.getString(R.string.product));
        model.setSort(Long.MAX_VALUE);
        return model;
    }
}
