/*
 * Handles one HTTP route by turning the request body into a ChangeDishCountReqData with the
 * server's message converter, passing it to the host controller's changDishCount, and returning
 * that BaseResponse as an ObjectView. The body must convert to a non-null object or the controller
 * is never reached.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.ChangeDishCountReqData;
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

public final class KDSDataControllerChangDishCountHandler extends MappingHandler {
    /**
     * Host controller; onHandle casts it to KDSDataController, so a host of any other type makes
     * every request fail with ClassCastException.
     */
    private Object mHost;

    public KDSDataControllerChangDishCountHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
        super(host, mapping, addition, crossOrigin);
        this.mHost = host;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        MessageConverter converter;
        RequestBody requestBody;
        ChangeDishCountReqData reqData = null;
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttr = request.getAttribute("http.message.converter");
        // A converter attribute that is absent or of the wrong type becomes null, which leads to
        // BodyMissingException instead of a cast error.
        if (converterAttr == null || !(converterAttr instanceof MessageConverter)) {
            converter = null;
        } else {
            converter = (MessageConverter) converterAttr;
        }
        if (method.allowBody()) {
            requestBody = request.getBody();
        } else {
            requestBody = null;
        }
        getPathVariable(path);
        if (!(converter == null || requestBody == null)) {
            // The anonymous TypeWrapper subclass keeps the generic argument at runtime, so the
            // converter knows which class to build.
            Type type = new TypeWrapper<ChangeDishCountReqData>() {
            }.getType();
            reqData = (ChangeDishCountReqData) converter.convert(requestBody.stream(), requestBody.contentType(), type);
        }
        // Reached when there is no converter, no body, or the converter returned null.
        if (reqData == null) {
            throw new BodyMissingException();
        }
        BaseResponse changDishCountResult = ((KDSDataController) this.mHost).changDishCount(reqData);
        // With true, the result is written out as the response body rather than resolved as a view
        // path.
        return new ObjectView(true, changDishCountResult);
    }
}
