/*
 * Turns an HTTP request into a call to MealOrderController.splitDish. onHandle takes the message
 * converter from the request attributes and, for methods that allow a body, the request body, then
 * converts that body into a HeavyDishSplitReqData. If there is no converter, the method allows no
 * body, or the conversion gives null, it throws BodyMissingException before the controller runs.
 * The controller's BaseResponse is wrapped in an ObjectView for the framework to write out.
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

public final class MealOrderControllerSplitDishHandler extends MappingHandler {
	/**
	 * Controller given at construction; it must be a MealOrderController, or the cast in onHandle
	 * throws ClassCastException.
	 */
	private Object mHost;

	public MealOrderControllerSplitDishHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
		if (messageConverterObject != null && messageConverterObject instanceof MessageConverter) {
			messageConverter = (MessageConverter) messageConverterObject;
		}
		
		RequestBody requestBody = null;
		// For a method such as GET, allowBody is false, so requestBody stays null and the handler
		// throws BodyMissingException.
		if (method.allowBody()) {
			requestBody = request.getBody();
		}
		
		getPathVariable(path);
		
		com.talvatia.pay.offline.request.HeavyDishSplitReqData heavyDishSplitReqData = null;
		if (messageConverter != null && requestBody != null) {
			Type heavyDishSplitReqDataType = new TypeWrapper<com.talvatia.pay.offline.request.HeavyDishSplitReqData>(){}.getType();
			// The anonymous TypeWrapper subclass keeps the generic type at runtime, so the
			// converter knows which class to build.
			heavyDishSplitReqData = messageConverter.convert(requestBody.stream(), requestBody.contentType(), heavyDishSplitReqDataType);
		}
		if (heavyDishSplitReqData == null) {
			throw new BodyMissingException();
		}
		
		com.talvatia.pay.offline.response.BaseResponse result = ((com.talvatia.pay.offline.controller.MealOrderController) mHost).splitDish(heavyDishSplitReqData);
		// The true flag marks the result as response body output.
		return new ObjectView(true, result);
	}

}
