/*
 * Handles one mapped HTTP request by feeding its body to MealOrderController.hurryDish. The
 * MessageConverter found on the request converts the body, read only for methods that allow one,
 * into a HeavyDishHurryReqData. When no object results, BodyMissingException stops the request
 * before the controller is called. The returned BaseResponse is wrapped in an ObjectView for
 * output.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishHurryReqData;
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

public final class MealOrderControllerHurryDishHandler extends MappingHandler {

    public MealOrderControllerHurryDishHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    /**
     * Framework-supplied host; each request casts it to MealOrderController, which fails with
     * ClassCastException for any other type.
     */
    private Object mHost;

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttr != null && converterAttr instanceof MessageConverter) {
            converter = (MessageConverter) converterAttr;
        }
        RequestBody body = null;
        // For methods without a body, body stays null and the request ends in
        // BodyMissingException.
        if (method.allowBody()) {
            body = request.getBody();
        }
        this.getPathVariable(path);
        HeavyDishHurryReqData reqData = null;
        if (converter != null && body != null) {
            // The empty anonymous subclass records HeavyDishHurryReqData as the generic Type
            // handed to the converter.
            Type type = new TypeWrapper<HeavyDishHurryReqData>() {
            }.getType();
            reqData = converter.convert(body.stream(), body.contentType(), type);
        }
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse result = ((MealOrderController) mHost).hurryDish(reqData);
        return new ObjectView(true, result);
    }
}
