/*
 * Maps one AndServer request onto MealOrderController.cancelHeavyMealOrder. On the way in it
 * converts the request body into a HeavyOrderCancelReqData, and on the way out it returns the
 * controller's BaseResponse as a REST body. Every call to onHandle repeats the same steps: find
 * the converter in the request attributes, fetch the body if the method allows one, and convert
 * it. It then rejects a missing result with BodyMissingException and invokes the controller.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyOrderCancelReqData;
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

public final class MealOrderControllerCancelHeavyMealOrderHandler extends MappingHandler {

    private Object mHost;

    public MealOrderControllerCancelHeavyMealOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        // The converter is supplied per request as an attribute rather than held by the handler,
        // so a request without it cannot be converted.
        Object converterAttr = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttr != null && converterAttr instanceof MessageConverter)
            converter = (MessageConverter)converterAttr;

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        HeavyOrderCancelReqData heavyOrderCancelReqData = null;
        if (converter != null && body != null) {
            // An anonymous TypeWrapper subclass records HeavyOrderCancelReqData as a reflective
            // Type for the converter's convert call.
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.HeavyOrderCancelReqData>() {}.getType();
            heavyOrderCancelReqData = (com.talvatia.pay.offline.request.HeavyOrderCancelReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        // This guarantees that cancelHeavyMealOrder never receives null input.
        if (heavyOrderCancelReqData == null) throw new BodyMissingException();
        BaseResponse r  = ((MealOrderController)mHost).cancelHeavyMealOrder(heavyOrderCancelReqData);
        return new ObjectView(true, r);
    }
}
