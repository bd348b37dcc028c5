/*
 * Connects one HTTP route to KDSDataController.loadTableTermStateList. onHandle reads the
 * converter and the body, builds a BaseReqData, calls the controller and returns its BaseResponse
 * inside an ObjectView. The host object given to the constructor is cast to KDSDataController
 * every time a request is handled. A request without a convertible body is refused with
 * BodyMissingException, so the controller always receives a non-null argument.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.BaseReqData;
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

public final class KDSDataControllerLoadTableTermStateListHandler
    extends MappingHandler {

  /**
   * This is the controller target, stored untyped and cast in onHandle. Any other type fails there
   * with ClassCastException.
   */
  private Object mHost;

  public KDSDataControllerLoadTableTermStateListHandler(Object host, Mapping mapping, Addition addition,
      CrossOrigin annotation) {
    super(host, mapping, addition, annotation);
    mHost = host;
  }

  @Override
  protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
    Context context = (Context)request.getAttribute("android.context");
    String path = request.getPath();
    HttpMethod method = request.getMethod();

    Object converterAttr = request.getAttribute("http.message.converter");
    MessageConverter messageConverter = null;
    // An attribute that is not a MessageConverter is ignored, and the missing converter then leads
    // to BodyMissingException.
    if (converterAttr != null && converterAttr instanceof MessageConverter) {
      messageConverter = (MessageConverter)converterAttr;
    }
    // If the method's allowBody() is false, the body is null, and the request ends in
    // BodyMissingException.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    BaseReqData reqData = null;
    if (messageConverter != null && requestBody != null) {
      Type type = new TypeWrapper<BaseReqData>() {}.getType();
      reqData = (BaseReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), type);
    }
    // Reached when there is no converter, no body, or the conversion gave null. In each case the
    // exception is thrown before loadTableTermStateList runs.
    if (reqData == null) {
      throw new BodyMissingException();
    }

    BaseResponse result = ((KDSDataController)mHost).loadTableTermStateList(reqData);

    // The result is returned as an ObjectView, and the framework turns it into the HTTP response.
    return new ObjectView(true, result);
  }
}
