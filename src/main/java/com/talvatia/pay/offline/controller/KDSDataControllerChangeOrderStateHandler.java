/*
 * Serves a route that converts the request body into a QueryOrderInfoReqData, hands it to the host
 * controller's changeOrderState, and wraps the returned BaseResponse in an ObjectView. Each
 * request follows the same order: look up the converter, read the body if the method allows one,
 * convert, check for null, then call the controller.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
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

public final class KDSDataControllerChangeOrderStateHandler extends MappingHandler {
    /**
     * Kept as Object and cast to KDSDataController at call time; it must be that type for the
     * handler to work.
     */
    private Object mHost;

    public KDSDataControllerChangeOrderStateHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        QueryOrderInfoReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        if (converterAttr == null || !(converterAttr instanceof MessageConverter)) {
            converter = null;
        } else {
            converter = (MessageConverter) converterAttr;
        }
        // Methods whose allowBody() is false leave requestBody null, so such requests end in
        // BodyMissingException.
        if (method.allowBody()) {
            requestBody = request.getBody();
        } else {
            requestBody = null;
        }
        getPathVariable(path);
        if (!(converter == null || requestBody == null)) {
            // Captures QueryOrderInfoReqData as a runtime Type, which convert needs alongside the
            // stream and content type.
            Type type = new TypeWrapper<QueryOrderInfoReqData>() {
            }.getType();
            reqData = (QueryOrderInfoReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // A missing converter, a missing body or a null conversion all stop here before the
        // controller runs.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse changeOrderStateResult = ((KDSDataController) this.mHost).changeOrderState(reqData);
        return new ObjectView(true, changeOrderStateResult);
    }
}
