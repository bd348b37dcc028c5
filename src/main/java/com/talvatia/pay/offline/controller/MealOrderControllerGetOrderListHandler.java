/*
 * Serves one HTTP mapping by converting the request body into an OrderListQueryReqData and calling
 * getOrderList on the host MealOrderController with it. The handler fetches the converter from a
 * request attribute and reads the body only when the method permits one. It throws
 * BodyMissingException if no request object results, so a query without a body is rejected rather
 * than run with defaults.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderListQueryReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.util.TypeWrapper;

import java.lang.reflect.Type;

public final class MealOrderControllerGetOrderListHandler extends MappingHandler {

    private Object mHost = null;

    /**
     * Registers the mapping, addition and cross-origin settings with MappingHandler and keeps the
     * host for onHandle.
     */
    public MealOrderControllerGetOrderListHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context originContext = (Context) request.getAttribute("android.context");
        String pathInfo = request.getPath();
        RequestBody body = null;

        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        // Without a body-bearing method, body stays null and the request ends in
        // BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        OrderListQueryReqData reqData = null;
        Type type = new TypeWrapper<OrderListQueryReqData>() {}.getType();

        if (null != type && null != converter && null != body) {
            reqData = (OrderListQueryReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // Null covers a missing converter, a missing body or a null result from convert.
        if (null == reqData) {
            throw new BodyMissingException();
        }

        // Casting mHost throws ClassCastException if the host is not a MealOrderController.
        BaseResponse respData = ((MealOrderController) mHost).getOrderList(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
