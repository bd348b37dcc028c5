/*
 * Binds one AndServer route to batchActionlUnionTable on the MealOrderController host. Its only
 * argument is a HeavyUnionTableReqData read from the request body, and the BaseResponse it returns
 * is sent back as a REST body. onHandle runs once per request: it looks up the message converter,
 * reads the body when the method permits one, and converts the stream using the body's content
 * type. It refuses to call the controller if that yields no object.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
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

public final class MealOrderControllerBatchActionlUnionTableHandler extends MappingHandler {

    private Object mHost;

    public MealOrderControllerBatchActionlUnionTableHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
        HeavyUnionTableReqData heavyUnionTableReqData = null;
        // Both converter and body must be present. If either is null, the data stays null and the
        // check below rejects the request.
        if (converter != null && body != null) {
            Type type = new TypeWrapper<com.talvatia.pay.offline.request.HeavyUnionTableReqData>() {}.getType();
            heavyUnionTableReqData = (com.talvatia.pay.offline.request.HeavyUnionTableReqData)converter.convert(body.stream(), body.contentType(), type);
        }

        // The exception is thrown alike for a missing converter attribute, a method without a
        // body, or a converter that returned null.
        if (heavyUnionTableReqData == null) throw new BodyMissingException();
        // This runs only with non-null data. Any exception from the controller propagates out of
        // onHandle, which is declared to throw Throwable.
        BaseResponse r  = ((MealOrderController)mHost).batchActionlUnionTable(heavyUnionTableReqData);
        return new ObjectView(true, r);
    }
}
