/*
 * Declares the order, product, sales-statistics and stock operations of the data layer. Some
 * methods take an OnDataListener and report their result through its callBack. Others return an
 * HttpStatus directly to the caller, whose obj holds the data when the call succeeds.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.SmileInitParams;

import java.util.List;

public interface DataInterface {

    /**
     * Acts on an existing order with the given pay type, and reports the outcome through the
     * callback.
     */
    void orderHandle(OrderModel orderModel, String payType, OnDataListener callback);

    /**
     * Looks up the courier's location for one order number, and reports it through the callback.
     */
    void orderCourierLocation(String orderNo, OnDataListener callback);

    /** 订单取消 **/
    void orderCancel(DataConstants.CancelType cancelType, OrderModel orderModel, AppRemarkDialog.AppRemarkBean remarkBean, OnDataListener callback);

    /** 商品品类列表 **/
    HttpStatus<List<ProductTypeModel>> productTypeList();

    /**
     * Returns an HttpStatus without a type argument, so the signature does not fix the type of
     * obj.
     */
    HttpStatus productUpdate(String brandNo);

    /** 商品列表 **/
    HttpStatus<List<ProductModel>> productList(long version);

    /** 商品规格列表 **/
    HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> ids);

    /**
     * Both overloads report a SalesGoodsStatisModel for the given query date.
     */
    void getSalesGoodsList(String queryDate, OnDataListener<SalesGoodsStatisModel> onDataListener);

    void getSalesGoodsSpacList(String queryDate, OnDataListener<SalesGoodsStatisModel> onDataListener);

    /**
     * Same query as the overload above, narrowed by a shop number and a device id.
     */
    void getSalesGoodsSpacList(String queryDate, String shopNo, String deviceId, OnDataListener<SalesGoodsStatisModel> onDataListener);

    /** 新建订单 **/
    void saasCreateOrder(OrderParams orderParams, OnDataListener onDataListener);

    /**
     * Takes SmileInitParams and reports its result through the listener, like the other callback
     * methods.
     */
    void smileInit(SmileInitParams initParams, OnDataListener onDataListener);

    /** 获取制造商列表 **/
    void getManufacturerList(OnDataListener<Object> onDataListener);

    /** 盘点和清零商品 **/
    void takeStock(boolean isClearStock, String opTitle, ChangeProductCountParams criticalParams, OnDataListener onDataListener);

    /** 订单查询 **/
    void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener);
}
