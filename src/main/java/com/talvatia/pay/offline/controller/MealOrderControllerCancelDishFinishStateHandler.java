/*
 * Exposes MealOrderController.cancelDishFinishState as an AndServer route. The request body is
 * deserialised into a HeavyDishFinishReqData and passed to the host controller, and the
 * BaseResponse it returns is wrapped as a REST body. The message converter comes from a request
 * attribute, and the body is read only for methods that allow one. When conversion yields nothing,
 * a BodyMissingException is thrown before the controller runs.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishFinishReqData;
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

public final class MealOrderControllerCancelDishFinishStateHandler extends MappingHandler {

    private Object mHost;

    public MealOrderControllerCancelDishFinishStateHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // With a method that allows no body, such as GET, body stays null. Conversion is skipped
        // and the request ends in BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        HeavyDishFinishReqData heavyDishFinishReqData = null;
        if (converter != null && body != null) {
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.HeavyDishFinishReqData>() {}.getType();
            // The converter reads the raw stream using the body's declared content type. The cast
            // assumes it returns an object of the requested type.
            heavyDishFinishReqData = (com.talvatia.pay.offline.request.HeavyDishFinishReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        if (heavyDishFinishReqData == null) throw new BodyMissingException();
        // The host cast is checked at runtime here, so a host of another class throws
        // ClassCastException on the first request.
        BaseResponse r  = ((MealOrderController)mHost).cancelDishFinishState(heavyDishFinishReqData);
        return new ObjectView(true, r);
    }
}
