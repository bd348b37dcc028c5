/*
 * Maps one HTTP request to deleteDishes on the host MealOrderController, with the request body
 * converted into a HeavyDishRemoveReqData. The steps run in a fixed order: find the converter
 * among the request attributes, read the body if the method allows it, convert, reject a null
 * result with BodyMissingException, then call the controller and wrap its BaseResponse in an
 * ObjectView.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishRemoveReqData;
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

public final class MealOrderControllerDeleteDishesHandler extends MappingHandler {

    /**
     * Set once in the constructor from the host argument and read only in onHandle, where it is
     * cast to MealOrderController.
     */
    private Object mHost = null;

    public MealOrderControllerDeleteDishesHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        HeavyDishRemoveReqData reqData = null;
        // The anonymous TypeWrapper subclass hands the converter the target class as a Type.
        Type type = new TypeWrapper<HeavyDishRemoveReqData>() {}.getType();

        // All three must be present for conversion; if any is null, reqData stays null and the
        // check below throws.
        if (null != type && null != converter && null != body) {
            reqData = (HeavyDishRemoveReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (null == reqData) {
            throw new BodyMissingException();
        }

        // deleteDishes runs only with a converted, non-null request; any exception it throws
        // propagates out of onHandle, which is declared to throw Throwable.
        BaseResponse respData = ((MealOrderController) mHost).deleteDishes(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
