/*
 * Handles the cancelKDSDishStatus route. It decodes the request body into a
 * KDSCancelDishStausReqData using the converter stored on the request, calls the shared
 * controller, and wraps the returned BaseResponse in an ObjectView. A missing converter, a method
 * without a body, or a body that converts to null each ends in BodyMissingException before the
 * controller runs.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.KDSCancelDishStausReqData;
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

public final class KDSDataControllerCancelKDSDishStatusHandler extends MappingHandler {
    /**
     * Kept as Object and cast to KDSDataController at call time; it is the same instance the
     * adapter created.
     */
    private Object mHost;
    
    public KDSDataControllerCancelKDSDishStatusHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    /**
     * Conversion uses the body's own content type and the exact request class through TypeWrapper.
     * Controller errors come back inside the BaseResponse, because cancelKDSDishStatus catches
     * Exception.
     */
    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter messageConverter = converterAttribute instanceof MessageConverter ? (MessageConverter)converterAttribute : null;
        RequestBody requestBody = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        KDSCancelDishStausReqData reqData = null;
        if (messageConverter != null && requestBody != null) {
            reqData = (KDSCancelDishStausReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), new TypeWrapper<KDSCancelDishStausReqData>() {}.getType());
        }
        if (reqData == null) throw new BodyMissingException();
        BaseResponse result = ((KDSDataController)mHost).cancelKDSDishStatus(reqData);
        return new ObjectView(true, result);
    }
}
