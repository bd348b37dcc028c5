/*
 * Connects one HTTP route to KDSDataController.loadProductTypeList. The steps run in a fixed
 * order: find the converter among the request attributes, read the body only when the method
 * allows one, convert it into a BaseReqData, then call the controller and wrap its result in an
 * ObjectView. The controller comes from the host passed to the constructor and is cast on each
 * request. A BaseReqData must exist before the controller is called, so any missing piece raises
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

public final class KDSDataControllerLoadProductTypeListHandler
    extends MappingHandler {

  /**
   * This must be the KDSDataController instance, because onHandle casts it without a check on
   * every call.
   */
  private Object mHost;

  public KDSDataControllerLoadProductTypeListHandler(Object host, Mapping mapping, Addition addition,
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
    // Reading the body depends on the method. A method that does not allow a body gives null here,
    // which later makes the request fail.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    BaseReqData reqData = null;
    // Both the converter and the body are needed to convert. If either is missing, reqData keeps
    // its null start value.
    if (messageConverter != null && requestBody != null) {
      // The TypeWrapper subclass captures BaseReqData as a reflective Type for the converter.
      Type type = new TypeWrapper<BaseReqData>() {}.getType();
      reqData = (BaseReqData)messageConverter.convert(requestBody.stream(), requestBody.contentType(), type);
    }
    if (reqData == null) {
      throw new BodyMissingException();
    }

    // The converted BaseReqData is passed as is. Checking its fields is left to
    // loadProductTypeList.
    BaseResponse result = ((KDSDataController)mHost).loadProductTypeList(reqData);

    return new ObjectView(true, result);
  }
}
