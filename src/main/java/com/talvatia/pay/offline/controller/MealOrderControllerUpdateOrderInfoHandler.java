/*
 * Handles a request to update order info. The request body is converted into an OrderCreateReqData
 * and handed to updateOrderInfo on the host, which is cast to MealOrderController for each call.
 * The converter and the body both come from the request. If either is absent, or the body converts
 * to null, the handler throws BodyMissingException instead of calling the controller.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderCreateReqData;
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

public final class MealOrderControllerUpdateOrderInfoHandler extends MappingHandler {

    /**
     * Typed as Object; a host that is not a MealOrderController causes a ClassCastException on the
     * first handled request.
     */
    private Object mHost;
    public MealOrderControllerUpdateOrderInfoHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // The instanceof check returns null for an absent attribute or one of another type.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // Requests whose method does not allow a body get null here and are rejected below.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        OrderCreateReqData param = null;

        if (converter != null && body != null) {
            // The TypeWrapper subclass keeps the generic argument so the converter can build an
            // OrderCreateReqData.
            Type type = new TypeWrapper<OrderCreateReqData>(){}.getType();
            param = (OrderCreateReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (param==null) {
            throw new BodyMissingException();
        }
        // The request type is OrderCreateReqData even though the call is an update.
        BaseResponse result = ((MealOrderController) mHost).updateOrderInfo(param);
        return new ObjectView(true, result);
    }
}
