/*
 * Handles one mapped HTTP request by converting its body into an OrderUseMealCodeReqData and
 * passing it to getNextOrderIndex on the host MealOrderController; this is the same request type
 * the getNextMealCode handler uses. Conversion needs a MessageConverter request attribute and a
 * body, which is read only for methods that allow one. Any missing piece, or a null conversion
 * result, throws BodyMissingException before the controller runs.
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
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.util.TypeWrapper;

import java.lang.reflect.Type;

public final class MealOrderControllerGetNextOrderIndexHandler extends MappingHandler {

    /**
     * Set from the constructor's host and cast to MealOrderController in onHandle; a host of
     * another type throws ClassCastException there.
     */
    private Object mHost = null;

    public MealOrderControllerGetNextOrderIndexHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context originContext = (Context) request.getAttribute("android.context");
        String pathInfo = request.getPath();
        RequestBody body = null;

        HttpMethod method = request.getMethod();
        // The converter is looked up per request and used only if it is a MessageConverter.
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        OrderUseMealCodeReqData reqData = null;
        Type type = new TypeWrapper<OrderUseMealCodeReqData>() {}.getType();

        // With converter and body present, convert parses the body stream into the wrapped type
        // according to the body's content type.
        if (null != type && null != converter && null != body) {
            reqData = (OrderUseMealCodeReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (null == reqData) {
            throw new BodyMissingException();
        }

        BaseResponse respData = ((MealOrderController) mHost).getNextOrderIndex(reqData);

        // The BaseResponse from getNextOrderIndex is returned as the view's content.
        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
