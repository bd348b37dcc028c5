/*
 * Handles one mapped request by converting its body into an OrderCreateReqData and calling
 * confirmOrder on the MealOrderController host with it. The message converter and, for methods
 * that carry a body, the request body are collected first. Decoding happens only when both exist.
 * The controller's BaseResponse is returned as an ObjectView, and any request that yields no
 * decoded object ends in BodyMissingException.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderCreateReqData;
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

public final class MealOrderControllerConfirmOrderHandler extends MappingHandler {
    private Object mHost;

    public MealOrderControllerConfirmOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        // Stored so each call can cast the host to MealOrderController; the superclass receives
        // the same reference.
        this.mHost = host;
    }

    @Override // com.yanzhenjie.andserver.framework.handler.MappingHandler
    protected View onHandle(HttpRequest httpRequest, HttpResponse httpResponse) throws Throwable {
        OrderCreateReqData orderCreateReqData;
        MessageConverter messageConverter;
        RequestBody body;
        Context context = (Context) httpRequest.getAttribute("android.context");
        String path = httpRequest.getPath();
        HttpMethod method = httpRequest.getMethod();
        Object attribute = httpRequest.getAttribute("http.message.converter");
        if (attribute == null || !(attribute instanceof MessageConverter)) {
            messageConverter = null;
        } else {
            messageConverter = (MessageConverter) attribute;
        }
        if (method.allowBody()) {
            body = httpRequest.getBody();
        } else {
            body = null;
        }
        getPathVariable(path);
        // Either piece missing skips conversion, so the null check below sends the request to
        // BodyMissingException.
        if (messageConverter == null || body == null) {
            orderCreateReqData = null;
        } else {
            Type type = new TypeWrapper<OrderCreateReqData>(){}.getType();
            orderCreateReqData = (OrderCreateReqData) messageConverter.convert(body.stream(), body.contentType(), type);
        }
        if (orderCreateReqData != null) {
            BaseResponse confirmOrder = ((MealOrderController) this.mHost).confirmOrder(orderCreateReqData);
            // With true, the BaseResponse is treated as data to be written by the converter
            // instead of as a view name.
            return new ObjectView(true, confirmOrder);
        }
        // Also reached when conversion itself returns null, so the controller never sees a null
        // OrderCreateReqData.
        throw new BodyMissingException();
    }
}
