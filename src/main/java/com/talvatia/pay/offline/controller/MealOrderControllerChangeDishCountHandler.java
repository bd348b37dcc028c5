/*
 * Handles one AndServer route by converting the request body into a HeavyDishChangeCountReqData
 * and calling changeDishCount on the MealOrderController host. The BaseResponse it gets back is
 * returned as a REST body. On each request, onHandle looks up the message converter in the request
 * attributes and reads the body only for methods that allow one. It converts the stream with the
 * body's content type, and throws BodyMissingException instead of calling the controller when no
 * object results.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishChangeCountReqData;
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

public final class MealOrderControllerChangeDishCountHandler extends MappingHandler {

    private Object mHost;

    /**
     * The host given here must be a MealOrderController. The field keeps it as Object, and the
     * cast in onHandle throws ClassCastException otherwise.
     */
    public MealOrderControllerChangeDishCountHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context)request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttr != null && converterAttr instanceof MessageConverter)
            converter = (MessageConverter)converterAttr;

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(path);
        HeavyDishChangeCountReqData heavyDishChangeCountReqData = null;
        // Conversion needs both a converter and a body. If either is missing, the data stays null.
        if (converter != null && body != null) {
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.HeavyDishChangeCountReqData>() {}.getType();
            heavyDishChangeCountReqData = (com.talvatia.pay.offline.request.HeavyDishChangeCountReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        if (heavyDishChangeCountReqData == null) throw new BodyMissingException();
        // Exceptions from changeDishCount are not caught here. They leave onHandle, which declares
        // Throwable.
        BaseResponse r  = ((MealOrderController)mHost).changeDishCount(heavyDishChangeCountReqData);
        return new ObjectView(true, r);
    }
}
