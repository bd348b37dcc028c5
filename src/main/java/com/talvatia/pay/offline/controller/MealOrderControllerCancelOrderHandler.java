/*
 * Routes one AndServer request to MealOrderController.cancelOrder. The argument is an
 * OrderCancelReqData deserialised from the request body, and the resulting BaseResponse is
 * returned as a REST body. onHandle obtains the message converter from the request attributes,
 * reads the body only for methods that can carry one, and converts it. If no object was produced,
 * it throws BodyMissingException before the controller is called.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderCancelReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.util.TypeWrapper;

import java.lang.reflect.Type;

public final class MealOrderControllerCancelOrderHandler extends MappingHandler {

    /**
     * The host is typed as Object and is cast to MealOrderController only when a request arrives.
     */
    private Object mHost;

    public MealOrderControllerCancelOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttr != null && converterAttr instanceof MessageConverter)
            converter = (MessageConverter)converterAttr;

        RequestBody body = null;
        // The body is read only when allowBody() is true; otherwise the conversion step below is
        // skipped.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        OrderCancelReqData orderCancelReqData = null;
        if (converter != null && body != null) {
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.OrderCancelReqData>() {}.getType();
            orderCancelReqData = (com.talvatia.pay.offline.request.OrderCancelReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        // For example, a request without a converter attribute leaves converter null, so
        // conversion never runs and this line throws.
        if (orderCancelReqData == null) throw new BodyMissingException();
        BaseResponse r  = ((MealOrderController)mHost).cancelOrder(orderCancelReqData);
        return new ObjectView(true, r);
    }
}
