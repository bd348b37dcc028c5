/*
 * Serves one AndServer route. It turns the request body into a HeavyAddProductReqData, hands it to
 * addDishes on the MealOrderController host, and returns that method's BaseResponse as a REST
 * body. The framework calls onHandle for each request. It reads the message converter from a
 * request attribute, reads the body only for methods that allow one, and deserialises it. If no
 * object results, it throws BodyMissingException before the controller is reached.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyAddProductReqData;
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

public final class MealOrderControllerAddDishesHandler extends MappingHandler {

    /**
     * The host is stored as Object and cast on every request. A host that is not a
     * MealOrderController therefore fails with ClassCastException at request time, not at
     * construction.
     */
    private Object mHost;

    public MealOrderControllerAddDishesHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // For a method the framework marks as having no body, such as GET, body stays null, and
        // the request ends in BodyMissingException below.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        HeavyAddProductReqData heavyAddProductReqData = null;
        if (converter != null && body != null) {
            // The anonymous TypeWrapper subclass captures the target type reflectively, so the
            // converter knows which class to build from the stream.
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.HeavyAddProductReqData>() {}.getType();
            heavyAddProductReqData = (com.talvatia.pay.offline.request.HeavyAddProductReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        // This covers three cases the same way: no converter, no body, or a converter that
        // returned null. The controller never receives null.
        if (heavyAddProductReqData == null) throw new BodyMissingException();
        BaseResponse r  = ((MealOrderController)mHost).addDishes(heavyAddProductReqData);
        return new ObjectView(true, r);
    }
}
