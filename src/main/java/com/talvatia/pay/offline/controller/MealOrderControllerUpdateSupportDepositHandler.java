/*
 * Handles a request to change whether deposit is supported. The request body is converted into an
 * OrderPayChangeDepositReqData with the request's message converter and passed to
 * updateSupportDeposit on the host, which is cast to MealOrderController. Conversion runs only
 * when both a converter and a body are present. If either is missing, or the result is null,
 * BodyMissingException is thrown before the controller is reached.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.OrderPayChangeDepositReqData;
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

public final class MealOrderControllerUpdateSupportDepositHandler extends MappingHandler {

    /**
     * Cast to MealOrderController on each request; construction does not check the type.
     */
    private Object mHost;
    public MealOrderControllerUpdateSupportDepositHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {

        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        final Object converterAttr = request.getAttribute("http.message.converter");
        // Any converter attribute that is null or not a MessageConverter gives null, and the
        // request then fails with BodyMissingException.
        MessageConverter converter = converterAttr != null && converterAttr instanceof MessageConverter ? (MessageConverter) converterAttr : null;
        // A method with allowBody() false leaves body null, so such requests never reach the
        // controller.
        RequestBody body = method.allowBody() ? request.getBody() : null;
        getPathVariable(path);
        OrderPayChangeDepositReqData param = null;

        if (converter != null && body != null) {
            // An anonymous TypeWrapper subclass keeps OrderPayChangeDepositReqData available as a
            // runtime Type.
            Type type = new TypeWrapper<OrderPayChangeDepositReqData>(){}.getType();
            param = (OrderPayChangeDepositReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (param==null) {
            throw new BodyMissingException();
        }
        // The controller's BaseResponse is returned unchanged inside an ObjectView.
        BaseResponse result = ((MealOrderController) mHost).updateSupportDeposit(param);
        return new ObjectView(true, result);
    }
}
