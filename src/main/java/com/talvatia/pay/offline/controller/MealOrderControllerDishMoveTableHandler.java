/*
 * Routes one HTTP mapping to dishMoveTable on the host MealOrderController, supplying a
 * HeavyDishMoveReqData built from the request body. The converter and body are collected from the
 * request and the body is converted, and a missing result raises BodyMissingException. Only then
 * is the controller called and its BaseResponse wrapped in an ObjectView.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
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

public final class MealOrderControllerDishMoveTableHandler extends MappingHandler {

    private Object mHost = null;

    /**
     * Passes the mapping details to MappingHandler and keeps the host for the cast in onHandle.
     */
    public MealOrderControllerDishMoveTableHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // Only a MessageConverter instance is accepted; a null or other attribute leaves converter
        // null and leads to BodyMissingException.
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        HeavyDishMoveReqData reqData = null;
        Type type = new TypeWrapper<HeavyDishMoveReqData>() {}.getType();

        // convert reads the body stream with its declared content type; if converter or body is
        // null the call is skipped.
        if (null != type && null != converter && null != body) {
            reqData = (HeavyDishMoveReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (null == reqData) {
            throw new BodyMissingException();
        }

        // mHost must be a MealOrderController or this cast throws ClassCastException.
        BaseResponse respData = ((MealOrderController) mHost).dishMoveTable(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
