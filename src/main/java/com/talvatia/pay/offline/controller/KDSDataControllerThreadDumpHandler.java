/*
 * Connects one HTTP route to KDSDataController.threadDump, which takes no input, and returns its
 * BaseResponse as an ObjectView. The converter and body lookups run as in the other handlers, but
 * nothing is converted and nothing is passed on. So this handler accepts a request with or without
 * a body and never raises BodyMissingException itself.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

import com.talvatia.pay.offline.response.BaseResponse;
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

public final class KDSDataControllerThreadDumpHandler
    extends MappingHandler {

  /**
   * The controller target, stored untyped and cast to KDSDataController on each request.
   */
  private Object mHost;

  public KDSDataControllerThreadDumpHandler(Object host, Mapping mapping, Addition addition,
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
    // The body is fetched only when the method allows one, and it is never read afterwards.
    RequestBody requestBody = method.allowBody() ? request.getBody() : null;
    getPathVariable(path);

    // A host of another type would fail here with ClassCastException. Any exception from
    // threadDump passes out of onHandle, which is declared to throw Throwable.
    BaseResponse result = ((KDSDataController)mHost).threadDump();

    // The framework serializes the wrapped BaseResponse into the reply.
    return new ObjectView(true, result);
  }
}
