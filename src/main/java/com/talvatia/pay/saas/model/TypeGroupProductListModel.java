/*
 * Groups cart and order products under one product type and its id.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.List;

public class TypeGroupProductListModel {
    public long typeId;
    private ProductTypeModel typeModel;
    public List<CartProductModel> cartList;
    public List<OrderProductModel> opList;

    public TypeGroupProductListModel(){

    }
    public TypeGroupProductListModel(ProductTypeModel model,long typeId){
        this.typeModel = model;
        this.typeId = typeId;
    }

    public ProductTypeModel getTypeModel() {
        return typeModel;
    }

    /**
     * Returns null rather than an empty list when cartList is null or empty, so callers must check
     * for null; a non-empty list is returned as the same instance, not a copy.
     */
    public List<CartProductModel> getAllProductList(){
        if(cartList!=null && !cartList.isEmpty()){
            return cartList;
        }
        return null;
    }
}
