/*
 * Handles the route bound to the host controller's loadBindProducts. The request body is converted
 * into a plain BaseReqData by the message converter on the request and passed to loadBindProducts,
 * and the BaseResponse comes back as an ObjectView. Even though only the base request type is
 * read, a body is still required, or BodyMissingException is thrown.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.BaseReqData;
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

public final class KDSDataControllerLoadBindProductsHandler extends MappingHandler {
    /**
     * Held as Object and cast to KDSDataController when a request is handled.
     */
    private Object mHost;

    public KDSDataControllerLoadBindProductsHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        BaseReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        // A null converter attribute and one of the wrong type both count as no converter.
        if (converterAttr == null || !(converterAttr instanceof MessageConverter)) {
            converter = null;
        } else {
            converter = (MessageConverter) converterAttr;
        }
        if (method.allowBody()) {
            requestBody = request.getBody();
        } else {
            requestBody = null;
        }
        getPathVariable(path);
        if (!(converter == null || requestBody == null)) {
            // Passes BaseReqData as the target Type, captured at runtime through the TypeWrapper
            // subclass.
            Type type = new TypeWrapper<BaseReqData>() {
            }.getType();
            reqData = (BaseReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // Reached when the converter or body is missing, or when conversion returned null.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse loadBindProductsResult = ((KDSDataController) this.mHost).loadBindProducts(reqData);
        // true makes the framework write the result to the response body.
        return new ObjectView(true, loadBindProductsResult);
    }
}
