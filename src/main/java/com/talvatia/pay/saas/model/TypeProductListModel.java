/*
 * Collects order products under a parent or child product type and reports the type's name and
 * print flag. The parent type supplies sort and isPrintDelete; the child type names the group only
 * when isParentType is false and a child is present. removeSomeProductList drops products that
 * share an action id.
 */
package com.talvatia.pay.saas.model;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class TypeProductListModel {
    private ProductTypeModel parentTypeModel;
    private ProductTypeModel childTypeModel;
    public long typeId;
    public List<OrderProductModel> list;
    private boolean isParentType;
    public long sort;
    private LinkedHashMap<String, OrderProductModel> hashMap;
    public double totalCount = 0.0;
    public long totalAmt = 0L;

    /**
     * parentTypeModel must be non-null: sort is read from it here, and getTypeName and
     * isPrintDelete read it later.
     */
    public TypeProductListModel(boolean isParentType, long typeId, ProductTypeModel parentTypeModel, ProductTypeModel childTypeModel, List<OrderProductModel> list) {
        this.parentTypeModel = parentTypeModel;
        this.childTypeModel = childTypeModel;
        this.list = list;
        this.isParentType = isParentType;
        this.typeId = typeId;
        this.sort = parentTypeModel.getSort();
    }

    /**
     * Gives the child id when this is not a parent type and a child exists, otherwise the parent
     * id, and 999998 when neither applies.
     */
    public static long getTypeId(boolean isParentType, ProductTypeModel parentTypeModel, ProductTypeModel childTypeModel) {
        if (!isParentType && childTypeModel != null) {
            return childTypeModel.getTypeId();
        }
        if (parentTypeModel != null) {
            return parentTypeModel.getTypeId();
        }
        return 999998;
    }

    /**
     * For a duplicate key, the later product replaces the earlier one but keeps the first one's
     * position; for example, A, B, A2 with A2 sharing A's key give A2, B. list is replaced only
     * when duplicates exist, and lists of size 0 or 1 are left alone.
     */
    public void removeSomeProductList() {
        if (list != null && list.size() > 1) {
            //setActionId set后 key相同后面将覆盖前面 removeSomeProductList
            hashMap = new LinkedHashMap<>(list.size());
            for (OrderProductModel product : list) {
                hashMap.put(product.getActionId(), product);
            }
            if (hashMap.size() != list.size()) {
                // removeList only feeds the log line; removeAll matches products through
                // OrderProductModel.equals.
                List<OrderProductModel> removeList = new ArrayList<>(list);
                removeList.removeAll(hashMap.values());
                XLog.d("productListToTypeMap removeSomeProductList typeName=" + getTypeName(null) + " list.size=" + list.size() + " hashMap.size=" + hashMap.size() + " removeList=" + removeList);
                list = new ArrayList<>(hashMap.values());
            }
        }
    }

    /**
     * The locale is passed straight through; removeSomeProductList calls this with null.
     */
    public String getTypeName(Locale locale) {
        if (!isParentType && childTypeModel != null)
            return childTypeModel.getTypeName(locale);
        return parentTypeModel.getTypeName(locale);
    }

    public boolean isPrintDelete() {
        return parentTypeModel.isPrintDelete();
    }
}
