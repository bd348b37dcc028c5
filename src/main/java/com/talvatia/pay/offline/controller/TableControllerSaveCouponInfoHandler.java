/*
 * Serves one AndServer route. It decodes the request body into a TableDepositOrderReqData using
 * the converter the server stored on the request, passes it to the host TableController's
 * saveCouponInfo, and wraps the returned BaseResponse in an ObjectView. Any request that yields no
 * decoded object stops with BodyMissingException before the controller is called.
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

public final class TableControllerSaveCouponInfoHandler extends MappingHandler {

  /**
   * The controller instance handed to super. It is cast to TableController on every request, so a
   * host of another type fails with ClassCastException only at that point.
   */
  private Object mHost;

  public TableControllerSaveCouponInfoHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
    super(host, mapping, addition, crossOrigin);
    mHost = host;
  }

  @Override
  protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
    Context context = (Context) request.getAttribute("android.context");
    String path = request.getPath();
    HttpMethod method = request.getMethod();

    Object converterAttribute = request.getAttribute("http.message.converter");
    // An absent attribute and one of another type both give null. Either way decoding is skipped
    // and the request ends in BodyMissingException.
    MessageConverter converter = converterAttribute == null ? null
      : converterAttribute instanceof MessageConverter ? (MessageConverter) converterAttribute : null;
    RequestBody body = null;
    // Methods that carry no body, such as GET, leave body null and so always end in
    // BodyMissingException below.
    if (method.allowBody()) {
      body = request.getBody();
    }
    getPathVariable(path);
    TableDepositOrderReqData data = null;
    if (converter != null && body != null) {
      // The anonymous subclass keeps the generic argument at runtime, so the converter receives
      // the full target type.
      Type type = new TypeWrapper<TableDepositOrderReqData>() {}.getType();
      data = converter.convert(body.stream(), body.contentType(), type);
    }
    if (data == null) {
      throw new BodyMissingException();
    }
    BaseResponse result = ((TableController) mHost).saveCouponInfo(data);
    return new ObjectView(true, result);
  }
}
