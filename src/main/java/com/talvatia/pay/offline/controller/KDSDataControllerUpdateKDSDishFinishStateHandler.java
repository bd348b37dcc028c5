/*
 * Connects one HTTP route to KDSDataController.updateKDSDishFinishState for a single dish. The
 * request body is converted into a KDSDishStateReqData and passed to the host controller. The
 * returned BaseResponse is wrapped in an ObjectView. The host object is kept from construction and
 * cast to KDSDataController on each request. The controller is never called with null, because a
 * missing converter, a method that carries no body, or a null conversion all throw
 * BodyMissingException first.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.KDSDishStateReqData;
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

public final class KDSDataControllerUpdateKDSDishFinishStateHandler
    extends MappingHandler {

  /**
   * Must be a KDSDataController, because onHandle casts it without checking.
   */
  private Object mHost;

  public KDSDataControllerUpdateKDSDishFinishStateHandler(Object host, Mapping mapping, Addition addition,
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
    if (converterAttr != null && converterAttr instanceof MessageConverter) {
      messageConverter = (MessageConverter)converterAttr;
    }
    // A method whose allowBody() is false yields null here, and the request is then rejected.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    KDSDishStateReqData reqData = null;
    // Conversion needs both a converter and a body. Without either, reqData stays null.
    if (messageConverter != null && requestBody != null) {
      // The generic argument sets KDSDataController's expected input type, KDSDishStateReqData, as
      // the converter's target.
      Type type = new TypeWrapper<KDSDishStateReqData>() {}.getType();
      reqData = (KDSDishStateReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), type);
    }
    // For example, a request with no converter attribute ends here even when a valid body was
    // sent.
    if (reqData == null) {
      throw new BodyMissingException();
    }

    BaseResponse result = ((KDSDataController)mHost).updateKDSDishFinishState(reqData);

    // The framework writes the wrapped BaseResponse to the response.
    return new ObjectView(true, result);
  }
}
