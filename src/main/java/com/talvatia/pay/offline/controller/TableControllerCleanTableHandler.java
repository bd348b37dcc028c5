/*
 * Handles the clean-table route: it decodes the request body into TableBaseReqData and calls
 * TableController.cleanTable, wrapping the returned BaseResponse in an ObjectView. Decoding needs
 * a MessageConverter found under the request's converter attribute, plus a body, which is read
 * only for methods that allow one. Without both, or when the converter returns null,
 * BodyMissingException is thrown and the controller is never called.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.TableBaseReqData;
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

public final class TableControllerCleanTableHandler extends MappingHandler {
    /**
     * Stored as Object; the cast to TableController happens at each call.
     */
    private Object mHost;

    public TableControllerCleanTableHandler(Object host, Mapping mapping, Addition addition, CrossOrigin origin) {
        super(host, mapping, addition, origin);
        this.mHost = host;
    }

    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        Context context = (Context) request.getAttribute("android.context");
        String path = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter converter = null;
        // Any attribute that is not a MessageConverter is ignored, leaving converter null.
        if (converterAttribute != null && converterAttribute instanceof MessageConverter) {
            converter = (MessageConverter) converterAttribute;
        }

        RequestBody body = null;
        if (method.allowBody()) {
            body = request.getBody();
        }

        this.getPathVariable(path);
        TableBaseReqData data = null;
        if (converter != null && body != null) {
            // The anonymous subclass preserves TableBaseReqData as the runtime type handed to the
            // converter.
            Type type = (new TypeWrapper<TableBaseReqData>() {
            }).getType();
            data = (TableBaseReqData) converter.convert(body.stream(), body.contentType(), type);
        }

        if (data == null) {
            throw new BodyMissingException();
        } else {
            // FyException is already caught inside cleanTable; other exceptions leave onHandle
            // through its throws clause.
            BaseResponse result = ((TableController) this.mHost).cleanTable(data);
            return new ObjectView(true, result);
        }
    }
}
