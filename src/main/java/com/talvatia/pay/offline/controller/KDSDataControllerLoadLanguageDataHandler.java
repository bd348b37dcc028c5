/*
 * Connects one HTTP route to KDSDataController.loadLanguageData. onHandle takes the message
 * converter and the body from the request, turns the body into a BaseReqData and passes it to the
 * host controller. The host given to the constructor is kept as an Object and cast to
 * KDSDataController on every request. The controller is never reached without a converted body: a
 * missing converter, a method that carries no body, or a conversion that yields null each end in
 * BodyMissingException.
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

public final class KDSDataControllerLoadLanguageDataHandler
    extends MappingHandler {

  private Object mHost;

  public KDSDataControllerLoadLanguageDataHandler(Object host, Mapping mapping, Addition addition,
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
    // Only a real MessageConverter is used. Any other attribute value leaves the converter null,
    // and the request then fails with BodyMissingException below.
    if (converterAttr != null && converterAttr instanceof MessageConverter) {
      messageConverter = (MessageConverter)converterAttr;
    }
    // When the method's allowBody() is false, the body stays null even if bytes were sent, so such
    // a request can never reach loadLanguageData.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    BaseReqData reqData = null;
    if (messageConverter != null && requestBody != null) {
      // The anonymous TypeWrapper subclass keeps its generic argument at runtime, which tells the
      // converter the exact class to build.
      Type type = new TypeWrapper<BaseReqData>() {}.getType();
      reqData = (BaseReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), type);
    }
    if (reqData == null) {
      throw new BodyMissingException();
    }

    BaseResponse result = ((KDSDataController)mHost).loadLanguageData(reqData);

    // The controller's BaseResponse is wrapped so that the framework, not this handler, writes it
    // to the response.
    return new ObjectView(true, result);
  }
}
