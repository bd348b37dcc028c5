/*
 * Connects an AndServer route to cancelPrePrint on the MealOrderController host. It passes a
 * TableBaseReqData deserialised from the request body and returns the BaseResponse as a REST body.
 * The message converter is taken from a request attribute, and the body is read only when the HTTP
 * method permits one. BodyMissingException is thrown if conversion does not produce an object, so
 * the controller is called only with non-null data.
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

public final class MealOrderControllerCancelPrePrintHandler extends MappingHandler {

    private Object mHost;

    public MealOrderControllerCancelPrePrintHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // Anything other than a MessageConverter under this attribute leaves converter null, which
        // leads to BodyMissingException.
        if (converterAttr != null && converterAttr instanceof MessageConverter)
            converter = (MessageConverter)converterAttr;

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        TableBaseReqData tableBaseReqData = null;
        if (converter != null && body != null) {
            // The anonymous TypeWrapper subclass gives the converter the target type as a
            // java.lang.reflect.Type.
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.TableBaseReqData>() {}.getType();
            tableBaseReqData = (com.talvatia.pay.offline.request.TableBaseReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        if (tableBaseReqData == null) throw new BodyMissingException();
        BaseResponse r  = ((MealOrderController)mHost).cancelPrePrint(tableBaseReqData);
        // ObjectView with true hands r to the framework as the response body rather than as a view
        // to resolve.
        return new ObjectView(true, r);
    }
}
