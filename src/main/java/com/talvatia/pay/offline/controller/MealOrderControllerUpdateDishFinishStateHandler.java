/*
 * Turns an HTTP request into a call to MealOrderController.updateDishFinishState. onHandle takes
 * the message converter from the request attributes and, for methods that allow a body, the
 * request body, then converts that body into a HeavyDishFinishReqData. If there is no converter,
 * the method allows no body, or the conversion gives null, it throws BodyMissingException before
 * the controller runs. The controller's BaseResponse is wrapped in an ObjectView for the framework
 * to write out.
 */
package com.talvatia.pay.offline.controller;

import android.content.Context;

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

public final class MealOrderControllerUpdateDishFinishStateHandler extends MappingHandler {
	/**
	 * Controller given at construction; onHandle casts it to MealOrderController, so a host of
	 * another type throws ClassCastException.
	 */
	private Object mHost;

	public MealOrderControllerUpdateDishFinishStateHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
		super(host, mapping, addition, crossOrigin);
		this.mHost = host;
	}

	@Override
	protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
		
		Context context = (Context) request.getAttribute("android.context");
		
		String path = request.getPath();
		HttpMethod method = request.getMethod();
		Object messageConverterObject = request.getAttribute("http.message.converter");
		MessageConverter messageConverter = null;
		// The instanceof test also rejects null, so a missing attribute leaves messageConverter
		// null and no body is parsed.
		if (messageConverterObject != null && messageConverterObject instanceof MessageConverter) {
			messageConverter = (MessageConverter) messageConverterObject;
		}
		
		RequestBody requestBody = null;
		if (method.allowBody()) {
			requestBody = request.getBody();
		}
		
		getPathVariable(path);
		
		com.talvatia.pay.offline.request.HeavyDishFinishReqData heavyDishFinishReqData = null;
		if (messageConverter != null && requestBody != null) {
			Type heavyDishFinishReqDataType = new TypeWrapper<com.talvatia.pay.offline.request.HeavyDishFinishReqData>(){}.getType();
			// The anonymous TypeWrapper subclass keeps the generic type at runtime, so the
			// converter knows which class to build.
			heavyDishFinishReqData = messageConverter.convert(requestBody.stream(), requestBody.contentType(), heavyDishFinishReqDataType);
		}
		// Reached with null when there is no converter, when the method allows no body, or when
		// conversion gives null.
		if (heavyDishFinishReqData == null) {
			throw new BodyMissingException();
		}
		
		com.talvatia.pay.offline.response.BaseResponse result = ((com.talvatia.pay.offline.controller.MealOrderController) mHost).updateDishFinishState(heavyDishFinishReqData);
		// The true flag marks the result as response body output.
		return new ObjectView(true, result);
	}

}
