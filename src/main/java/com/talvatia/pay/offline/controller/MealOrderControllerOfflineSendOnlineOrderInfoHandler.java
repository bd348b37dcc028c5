/*
 * Routes one HTTP request to MealOrderController.offlineSendOnlineOrderInfo. onHandle fetches the
 * shared MessageConverter from the request attributes. It reads the body only when the method
 * allows one and converts it into a QueryOrderInfoReqData. The controller's BaseResponse goes back
 * inside an ObjectView. A request that yields no request object raises BodyMissingException
 * instead of calling the controller.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.QueryOrderInfoReqData;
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

public final class MealOrderControllerOfflineSendOnlineOrderInfoHandler extends MappingHandler {

    /**
     * Keeps the host also handed to MappingHandler; it must be a MealOrderController or the cast
     * in onHandle throws ClassCastException.
     */
    private Object mHost;

    public MealOrderControllerOfflineSendOnlineOrderInfoHandler(Object host,
            Mapping mapping, Addition addition,
            CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        MessageConverter converter = null;
        Object attr = request.getAttribute("http.message.converter");
        // Only a MessageConverter stored under this attribute is used; anything else leaves
        // converter null.
        if (attr != null && (attr instanceof MessageConverter)) {
            converter = ((MessageConverter) attr);
        }
        RequestBody body = null;
        // With allowBody() false, body stays null even if the client sent content.
        if (method.allowBody()) {
            body = request.getBody();
        }
        QueryOrderInfoReqData reqData = null;
        getPathVariable(path);
        if (converter != null && body != null) {
            // Anonymous TypeWrapper subclass so the runtime Type of QueryOrderInfoReqData reaches
            // the converter.
            Type type = new TypeWrapper<QueryOrderInfoReqData>() {
            }.getType();
            reqData = converter.convert(body.stream(), body.contentType(), type);
        }
        // Null means one of three things: no converter, no body, or a conversion result of null.
        // In each case the controller is skipped.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse value = ((MealOrderController)mHost).offlineSendOnlineOrderInfo(reqData);
        return new ObjectView(true, value);
    }
}
