/*
 * Handles a second AndServer route with the same decoding path as the coupon handler, but calls
 * the host TableController's saveDepositOrderNo instead. The request body is read only for
 * body-carrying methods and turned into a TableDepositOrderReqData by the request's
 * MessageConverter. The controller's BaseResponse is wrapped in an ObjectView for the framework to
 * send. A missing converter, a missing body or a null decode result throws BodyMissingException.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.TableDepositOrderReqData;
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

public final class TableControllerSaveDepositOrderNoHandler extends MappingHandler {

  /**
   * Holds the same object passed to super. It is cast at call time, so the host must be a
   * TableController or each request fails with ClassCastException.
   */
  private Object mHost;

  public TableControllerSaveDepositOrderNoHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
    super(host, mapping, addition, crossOrigin);
    mHost = host;
  }

  @Override
  protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
    Context context = (Context) request.getAttribute("android.context");
    String path = request.getPath();
    HttpMethod method = request.getMethod();

    Object converterAttribute = request.getAttribute("http.message.converter");
    // Null results both when the attribute is unset and when it holds something that is not a
    // MessageConverter.
    MessageConverter converter = converterAttribute == null ? null
      : converterAttribute instanceof MessageConverter ? (MessageConverter) converterAttribute : null;
    RequestBody body = null;
    if (method.allowBody()) {
      body = request.getBody();
    }
    getPathVariable(path);
    TableDepositOrderReqData data = null;
    // If either the converter or the body is null, data stays null and the check below rejects the
    // request.
    if (converter != null && body != null) {
      Type type = new TypeWrapper<TableDepositOrderReqData>() {}.getType();
      data = converter.convert(body.stream(), body.contentType(), type);
    }
    if (data == null) {
      throw new BodyMissingException();
    }
    BaseResponse result = ((TableController) mHost).saveDepositOrderNo(data);
    return new ObjectView(true, result);
  }
}
