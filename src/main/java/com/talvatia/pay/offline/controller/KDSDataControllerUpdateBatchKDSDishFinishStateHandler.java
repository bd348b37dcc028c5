/*
 * Connects one HTTP route to KDSDataController.updateBatchKDSDishFinishState. onHandle converts
 * the request body into a BatchUpdateDishStateReqData through the converter found among the
 * request attributes. It then passes that object to the host controller and returns the
 * controller's BaseResponse inside an ObjectView. The host passed to the constructor is cast to
 * KDSDataController on every request. Without a converted body the update never runs: a missing
 * converter, a method that carries no body, or a null conversion result each raise
 * BodyMissingException first.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.request.kds.BatchUpdateDishStateReqData;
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

public final class KDSDataControllerUpdateBatchKDSDishFinishStateHandler
    extends MappingHandler {

  /**
   * Stored untyped and cast in onHandle, so it must be the KDSDataController instance.
   */
  private Object mHost;

  public KDSDataControllerUpdateBatchKDSDishFinishStateHandler(Object host, Mapping mapping, Addition addition,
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
    // When the method's allowBody() is false this stays null, so a batch update cannot be sent
    // that way.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    BatchUpdateDishStateReqData reqData = null;
    if (messageConverter != null && requestBody != null) {
      // The TypeWrapper subclass keeps BatchUpdateDishStateReqData as the target Type, which
      // decides the class the converter builds.
      Type type = new TypeWrapper<BatchUpdateDishStateReqData>() {}.getType();
      reqData = (BatchUpdateDishStateReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), type);
    }
    // The converter returning null counts as a missing body too, so the controller always receives
    // a batch object.
    if (reqData == null) {
      throw new BodyMissingException();
    }

    BaseResponse result = ((KDSDataController)mHost).updateBatchKDSDishFinishState(reqData);

    // Whatever the controller reports, including a failed update, is wrapped and returned as a
    // normal result.
    return new ObjectView(true, result);
  }
}
