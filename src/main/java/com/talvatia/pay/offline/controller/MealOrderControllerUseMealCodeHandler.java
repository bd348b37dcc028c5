/*
 * Handles a request to use a meal code. The request body is converted into an
 * OrderUseMealCodeReqData and passed to useMealCode on the host, which must be a
 * MealOrderController because it is cast on each request. The converter and body are looked up on
 * the request first. If either is missing, or conversion returns null, the handler throws
 * BodyMissingException and the controller is never called.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderUseMealCodeReqData;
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

public final class MealOrderControllerUseMealCodeHandler extends MappingHandler {

    /**
     * Passed to the superclass and also kept here for the typed call in onHandle.
     */
    private Object mHost;
    public MealOrderControllerUseMealCodeHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // Null whenever the attribute is missing or is not a MessageConverter.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // If the method does not allow a body, body stays null and the request ends in
        // BodyMissingException.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        OrderUseMealCodeReqData param = null;

        if (converter != null && body != null) {
            // The anonymous subclass gives the converter OrderUseMealCodeReqData as a runtime
            // Type.
            Type type = new TypeWrapper<OrderUseMealCodeReqData>(){}.getType();
            param = (OrderUseMealCodeReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // Reached with null for three reasons: no converter, no body, or a null conversion result.
        if (param==null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((MealOrderController) mHost).useMealCode(param);
        return new ObjectView(true, result);
    }
}
