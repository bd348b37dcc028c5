/*
 * Handles a request to send a message to the cashier. The request body is converted into a
 * MsgToCashierReqData and passed to sendMessageToCashier on the host, which is cast to
 * PhoneMsgController. Conversion needs both a message converter and a body from the request.
 * Without them, or with a null result, the handler throws BodyMissingException and the controller
 * is not called.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.MsgToCashierReqData;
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

public final class PhoneMsgControllerSendMessageToCashierHandler extends MappingHandler {

    /**
     * Kept as Object and cast on each request; the adapter supplies a PhoneMsgController.
     */
    private Object mHost;
    public PhoneMsgControllerSendMessageToCashierHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // A missing converter attribute, or one of another type, gives null here.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // GET is mapped to this handler too; when the method does not allow a body, body is null
        // and BodyMissingException follows.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        MsgToCashierReqData param = null;

        if (converter != null && body != null) {
            // The anonymous subclass captures MsgToCashierReqData so the converter knows the
            // target type.
            Type type = new TypeWrapper<MsgToCashierReqData>(){}.getType();
            param = (MsgToCashierReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (param==null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((PhoneMsgController) mHost).sendMessageToCashier(param);
        // The controller's BaseResponse, which may hold an FyException, is returned normally
        // inside the ObjectView.
        return new ObjectView(true, result);
    }
}
