/*
 * Serves one HTTP mapping by turning the request body into an OrderCreateReqData and handing it to
 * createOrder on the host MealOrderController. The converter is looked up, the body is read and
 * converted first, and the controller is called only once a non-null request object exists. Its
 * BaseResponse goes back wrapped in an ObjectView.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderCreateReqData;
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

public final class MealOrderControllerCreateOrderHandler extends MappingHandler {

    private Object mHost = null;

    public MealOrderControllerCreateOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // If the attribute is absent or not a MessageConverter, converter stays null and the
        // request later fails with BodyMissingException.
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        // Methods that allow no body leave body null, which also ends in BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        OrderCreateReqData reqData = null;
        Type type = new TypeWrapper<OrderCreateReqData>() {}.getType();

        if (null != type && null != converter && null != body) {
            reqData = (OrderCreateReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // Reached when the converter or body is missing or the converter returned null, so
        // createOrder is never called with null.
        if (null == reqData) {
            throw new BodyMissingException();
        }

        // The host stored by the constructor is cast on each call; a host of another type throws
        // ClassCastException here.
        BaseResponse respData = ((MealOrderController) mHost).createOrder(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
