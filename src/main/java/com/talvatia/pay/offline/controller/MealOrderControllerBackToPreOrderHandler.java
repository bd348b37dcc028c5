/*
 * Handles one AndServer route. It deserialises the request body into a TableBaseReqData and passes
 * it to backToPreOrder on the MealOrderController host, and the returned BaseResponse becomes the
 * REST output. On each request, onHandle fetches the converter from the "http.message.converter"
 * attribute and takes the body only when the HTTP method allows one. It then converts the body and
 * stops with BodyMissingException if nothing was produced.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.TableBaseReqData;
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

public final class MealOrderControllerBackToPreOrderHandler extends MappingHandler {

    private Object mHost;

    /**
     * The host goes to the MappingHandler base and is also kept here, so onHandle can cast it to
     * MealOrderController when it invokes the action.
     */
    public MealOrderControllerBackToPreOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // An attribute of any other type is ignored and converter stays null. That later yields
        // BodyMissingException rather than a cast error.
        if (converterAttr != null && converterAttr instanceof MessageConverter)
            converter = (MessageConverter)converterAttr;

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        TableBaseReqData tableBaseReqData = null;
        if (converter != null && body != null) {
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.TableBaseReqData>() {}.getType();
            tableBaseReqData = (com.talvatia.pay.offline.request.TableBaseReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        if (tableBaseReqData == null) throw new BodyMissingException();
        BaseResponse r  = ((MealOrderController)mHost).backToPreOrder(tableBaseReqData);
        // The true flag makes ObjectView carry r as a response body for the framework to
        // serialise, not as a view name to resolve.
        return new ObjectView(true, r);
    }
}
