/*
 * Routes one HTTP request to the host controller's kdsReceiveMsg. The body is converted into a
 * HandleMsgReqData and passed to that method, and the resulting BaseResponse is returned as an
 * ObjectView. The converter and body must both be present and the conversion must return an
 * object, or BodyMissingException ends the request.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.HandleMsgReqData;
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

public final class KDSDataControllerKdsReceiveMsgHandler extends MappingHandler {
    /**
     * Forwarding target, cast to KDSDataController inside onHandle.
     */
    private Object mHost;

    public KDSDataControllerKdsReceiveMsgHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        HandleMsgReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        // The instanceof test keeps an attribute of another type from causing a cast error; it is
        // simply treated as no converter.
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
            // Subclassing TypeWrapper preserves HandleMsgReqData as a runtime Type for the
            // converter.
            Type type = new TypeWrapper<HandleMsgReqData>() {
            }.getType();
            // Whatever convert returns is cast to HandleMsgReqData; a null return falls through to
            // the check below.
            reqData = (HandleMsgReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse kdsReceiveMsgResult = ((KDSDataController) this.mHost).kdsReceiveMsg(reqData);
        // The true flag writes kdsReceiveMsgResult into the response body.
        return new ObjectView(true, kdsReceiveMsgResult);
    }
}
