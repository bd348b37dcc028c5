/*
 * Handles a request to update a dish's print state. The request body is converted with the
 * request's message converter into an UpdateDishPrintReqData and passed to updateDishPrintState on
 * the host. The host is cast to MealOrderController each time, so it must be that type. If there
 * is no converter, no body, or the conversion yields null, a BodyMissingException is thrown and
 * the controller is never called.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.UpdateDishPrintReqData;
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

public final class MealOrderControllerUpdateDishPrintStateHandler extends MappingHandler {

    /**
     * Stored untyped; the cast happens in onHandle, so a wrong host fails only when a request
     * arrives.
     */
    private Object mHost;
    public MealOrderControllerUpdateDishPrintStateHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // A missing or wrongly typed converter attribute becomes null and leads to
        // BodyMissingException.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // A body is read only for methods whose allowBody() is true; otherwise it stays null.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        UpdateDishPrintReqData param = null;

        if (converter != null && body != null) {
            // An anonymous subclass captures UpdateDishPrintReqData as a runtime Type for the
            // converter.
            Type type = new TypeWrapper<UpdateDishPrintReqData>(){}.getType();
            param = (UpdateDishPrintReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // Covers all three failure cases at once: no converter, no body, or a null conversion
        // result.
        if (param==null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((MealOrderController) mHost).updateDishPrintState(param);
        return new ObjectView(true, result);
    }
}
