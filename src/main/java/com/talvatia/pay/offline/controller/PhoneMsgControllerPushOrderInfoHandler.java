/*
 * Handles a push of order info from a phone. The request body is converted into a
 * PushOrderInfoReqData and passed to pushOrderInfo on the host, which is cast to
 * PhoneMsgController. The converter and body are taken from the request. If either is absent, or
 * the body converts to null, BodyMissingException is thrown before the controller runs.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.PushOrderInfoReqData;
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

public final class PhoneMsgControllerPushOrderInfoHandler extends MappingHandler {

    /**
     * Held as Object; PhoneMsgControllerAdapter passes its shared PhoneMsgController here.
     */
    private Object mHost;
    public PhoneMsgControllerPushOrderInfoHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // Null when the converter attribute is missing or has the wrong type, which leads to
        // BodyMissingException.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // GET is also routed here; when the method's allowBody() is false, body stays null and the
        // request is rejected.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        PushOrderInfoReqData param = null;

        if (converter != null && body != null) {
            // An anonymous TypeWrapper subclass keeps PushOrderInfoReqData as a runtime Type for
            // the converter.
            Type type = new TypeWrapper<PushOrderInfoReqData>(){}.getType();
            param = (PushOrderInfoReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (param==null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((PhoneMsgController) mHost).pushOrderInfo(param);
        // Wraps the BaseResponse for the framework to render, whether it reports success or an
        // error.
        return new ObjectView(true, result);
    }
}
