/*
 * Serves the route backed by the host controller's getKDSOrderList. It converts the body into a
 * KDSGetOrderListReqData, passes it to getKDSOrderList, and returns whatever object that call
 * gives back inside an ObjectView. The result is held as Object rather than BaseResponse, so the
 * view carries it as it is.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.KDSGetOrderListReqData;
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

public final class KDSDataControllerGetKDSOrderListHandler extends MappingHandler {
    /**
     * Controller the request is forwarded to; onHandle casts it to KDSDataController.
     */
    private Object mHost;

    public KDSDataControllerGetKDSOrderListHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        KDSGetOrderListReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        if (converterAttr == null || !(converterAttr instanceof MessageConverter)) {
            converter = null;
        } else {
            converter = (MessageConverter) converterAttr;
        }
        // Only a method that can carry a body has its body read; any other leaves requestBody
        // null, and the request is rejected below.
        if (method.allowBody()) {
            requestBody = request.getBody();
        } else {
            requestBody = null;
        }
        getPathVariable(path);
        if (!(converter == null || requestBody == null)) {
            // The anonymous subclass lets TypeWrapper report KDSGetOrderListReqData as the Type to
            // convert into.
            Type type = new TypeWrapper<KDSGetOrderListReqData>() {
            }.getType();
            reqData = (KDSGetOrderListReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // No converter, no body, or a null conversion result each lead to BodyMissingException.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        Object getKDSOrderListResult = ((KDSDataController) this.mHost).getKDSOrderList(reqData);
        // With true, the result object is written into the response body instead of being read as
        // a view path.
        return new ObjectView(true, getKDSOrderListResult);
    }
}
