/*
 * Handles one mapped HTTP request by converting its body into a HeavyDishDiscountReqData and
 * passing it to discountDishes on the host MealOrderController. The converter and body come from
 * the request, and the conversion must yield an object or BodyMissingException is thrown. The
 * BaseResponse returned by the controller becomes the content of an ObjectView.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyDishDiscountReqData;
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

public final class MealOrderControllerDiscountDishesHandler extends MappingHandler {

    private Object mHost = null;

    /**
     * The host is both passed to MappingHandler and kept in mHost so onHandle can call the
     * controller directly.
     */
    public MealOrderControllerDiscountDishesHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context originContext = (Context) request.getAttribute("android.context");
        String pathInfo = request.getPath();
        RequestBody body = null;

        HttpMethod method = request.getMethod();
        // The converter travels as a request attribute; only an instance of MessageConverter is
        // used, and anything else counts as absent.
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        if (converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }
        // For a method without a body, body stays null, conversion is skipped and the request is
        // refused below.
        if (method.allowBody()) {
            body = request.getBody();
        }

        getPathVariable(pathInfo);

        HeavyDishDiscountReqData reqData = null;
        Type type = new TypeWrapper<HeavyDishDiscountReqData>() {}.getType();

        if (null != type && null != converter && null != body) {
            reqData = (HeavyDishDiscountReqData) converter.convert(body.stream(), body.contentType(), type);
        }
        if (null == reqData) {
            throw new BodyMissingException();
        }

        // Throws ClassCastException if the host is not a MealOrderController; otherwise
        // discountDishes receives a non-null request object.
        BaseResponse respData = ((MealOrderController) mHost).discountDishes(reqData);

        return new com.yanzhenjie.andserver.framework.view.ObjectView(true, respData);
    }
}
