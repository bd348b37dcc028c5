/*
 * Converts the body of one mapped HTTP request into a HeavyDishConfirmReqData and calls
 * dishConfirm on the host MealOrderController with it. The converter is taken from a request
 * attribute, and the body is read only for methods that allow one. A failed or skipped conversion
 * stops the request with BodyMissingException before the controller is reached, and the
 * controller's BaseResponse is returned inside an ObjectView.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishConfirmReqData;
import com.talvatia.pay.offline.response.BaseResponse;
import com.yanzhenjie.andserver.error.BodyMissingException;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.RequestBody;
import com.yanzhenjie.andserver.util.TypeWrapper;

import java.lang.reflect.Type;

public final class MealOrderControllerDishConfirmHandler extends MappingHandler {

    /**
     * Kept as Object and cast to MealOrderController in onHandle.
     */
    private Object mHost = null;

    public MealOrderControllerDishConfirmHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context originContext = (Context) request.getAttribute("android.context");
        String pathInfo = request.getPath();
        RequestBody body = null;

        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        // A method that allows no body leaves body null, so such a request always ends in
        // BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        HeavyDishConfirmReqData reqData = null;
        // Provides the converter with HeavyDishConfirmReqData as a Type.
        Type type = new TypeWrapper<HeavyDishConfirmReqData>() {}.getType();


        if (null != type && null != converter && null != body) {
            reqData = (HeavyDishConfirmReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        // reqData is null unless type, converter and body were all present and convert returned an
        // object; every other case throws here.
        if (null == reqData) {
            throw new BodyMissingException();
        }

        BaseResponse respData = ((MealOrderController) mHost).dishConfirm(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
