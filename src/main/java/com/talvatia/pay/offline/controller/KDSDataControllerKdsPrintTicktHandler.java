/*
 * Serves the route for the host controller's kdsPrintTickt. The request body is converted into a
 * KDSDishStateReqData with the converter stored on the request, that object is passed to
 * kdsPrintTickt, and its BaseResponse is returned as an ObjectView. A request that yields no body
 * object gets BodyMissingException.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.KDSDishStateReqData;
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

public final class KDSDataControllerKdsPrintTicktHandler extends MappingHandler {
    /**
     * The host controller, cast to KDSDataController on each call; a host of another type would
     * fail with ClassCastException.
     */
    private Object mHost;

    public KDSDataControllerKdsPrintTicktHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        KDSDishStateReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        if (converterAttr == null || !(converterAttr instanceof MessageConverter)) {
            converter = null;
        } else {
            converter = (MessageConverter) converterAttr;
        }
        // The body is read only when allowBody() is true for the method; otherwise it stays null
        // and the request is refused.
        if (method.allowBody()) {
            requestBody = request.getBody();
        } else {
            requestBody = null;
        }
        getPathVariable(path);
        if (!(converter == null || requestBody == null)) {
            // Runtime Type for KDSDishStateReqData, obtained by subclassing TypeWrapper so the
            // generic argument is not erased.
            Type type = new TypeWrapper<KDSDishStateReqData>() {
            }.getType();
            reqData = (KDSDishStateReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // Triggered by a missing converter, a missing body, or a null from convert.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse kdsPrintTicktResult = ((KDSDataController) this.mHost).kdsPrintTickt(reqData);
        // true has the result written out as the response body instead of taken as a view path.
        return new ObjectView(true, kdsPrintTicktResult);
    }
}
