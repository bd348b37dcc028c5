/*
 * Maps one HTTP route to the host controller's completeOrder. The body is converted into a
 * QueryOrderInfoReqData by the message converter found on the request, and the returned
 * BaseResponse is sent back through an ObjectView. Without a convertible body the request fails
 * with BodyMissingException.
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

public final class KDSDataControllerCompleteOrderHandler extends MappingHandler {
    private Object mHost;

    /**
     * Keeps host in mHost as well as passing it to MappingHandler, since onHandle reads the
     * controller from this field.
     */
    public KDSDataControllerCompleteOrderHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        // A null attribute and one that is not a MessageConverter both give a null converter, so
        // the body is never parsed.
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
            Type type = new TypeWrapper<QueryOrderInfoReqData>() {
            }.getType();
            // Stream, content type and target Type go to the converter; whatever object it returns
            // is cast to QueryOrderInfoReqData.
            reqData = (QueryOrderInfoReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // Guards completeOrder against a null argument.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse completeOrderResult = ((KDSDataController) this.mHost).completeOrder(reqData);
        // The true flag has the framework write completeOrderResult out as the response body.
        return new ObjectView(true, completeOrderResult);
    }
}
