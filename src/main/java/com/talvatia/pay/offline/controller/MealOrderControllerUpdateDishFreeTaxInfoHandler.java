/*
 * Handles a request to update a dish's tax-free info. It takes the message converter and body from
 * the request, converts the body into a HeavyUpdateProductFreeTaxInfoReqData, and passes it to the
 * host's updateDishFreeTaxInfo. The host is cast to MealOrderController on each request, so it
 * must be one. A missing converter, a missing body, or a null conversion result ends in
 * BodyMissingException before the controller runs.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyUpdateProductFreeTaxInfoReqData;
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

public final class MealOrderControllerUpdateDishFreeTaxInfoHandler extends MappingHandler {

    /**
     * Held as Object and cast on use; the same instance is also handed to the superclass.
     */
    private Object mHost;
    public MealOrderControllerUpdateDishFreeTaxInfoHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // Null when the attribute is absent or is not a MessageConverter, which sends the request
        // to BodyMissingException below.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // When the method's allowBody() is false, body stays null and the request cannot reach the
        // controller.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        HeavyUpdateProductFreeTaxInfoReqData param = null;

        if (converter != null && body != null) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the
            // converter gets the exact target type.
            Type type = new TypeWrapper<HeavyUpdateProductFreeTaxInfoReqData>(){}.getType();
            param = (HeavyUpdateProductFreeTaxInfoReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (param==null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((MealOrderController) mHost).updateDishFreeTaxInfo(param);
        // The controller's BaseResponse is wrapped in an ObjectView for the framework to render.
        return new ObjectView(true, result);
    }
}
