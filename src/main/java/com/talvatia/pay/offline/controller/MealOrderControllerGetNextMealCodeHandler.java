/*
 * Answers one mapped HTTP request by calling getNextMealCode on the host MealOrderController with
 * an OrderUseMealCodeReqData converted from the request body. The message converter comes from a
 * request attribute, and the body is read only when the HTTP method allows it. Without both, or
 * when conversion yields null, BodyMissingException is thrown and the controller is not called;
 * otherwise the BaseResponse is returned in an ObjectView.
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

public final class MealOrderControllerGetNextMealCodeHandler extends MappingHandler {

    /**
     * Holds the constructor's host; onHandle casts it to MealOrderController for every request.
     */
    private Object mHost = null;

    public MealOrderControllerGetNextMealCodeHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // A method that allows no body leaves body null, so such requests are refused with
        // BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        OrderUseMealCodeReqData reqData = null;
        // The anonymous subclass lets TypeWrapper report OrderUseMealCodeReqData as a Type for
        // convert.
        Type type = new TypeWrapper<OrderUseMealCodeReqData>() {}.getType();

        if (null != type && null != converter && null != body) {
            reqData = (OrderUseMealCodeReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // Guarantees getNextMealCode never receives null.
        if (null == reqData) {
            throw new BodyMissingException();
        }

        BaseResponse respData = ((MealOrderController) mHost).getNextMealCode(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
