/*
 * Turns an HTTP request into a call to MealOrderController.refundDishAmt, with the body read as a
 * QueryOrderInfoReqData. onHandle takes the message converter from the request attributes and, for
 * methods that allow a body, the request body, then converts the body to that type. If there is no
 * converter, the method allows no body, or the conversion gives null, it throws
 * BodyMissingException and the controller is never called. The BaseResponse that comes back is
 * wrapped in an ObjectView.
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

public final class MealOrderControllerRefundDishAmtHandler extends MappingHandler {
	/**
	 * Controller given at construction; it must be a MealOrderController, or the cast in onHandle
	 * throws ClassCastException.
	 */
	private Object mHost;

	public MealOrderControllerRefundDishAmtHandler(Object host, Mapping mapping, Addition addition, CrossOrigin crossOrigin) {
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
		// The attribute may be absent or of another type; either way messageConverter stays null
		// and the body is never parsed.
		if (messageConverterObject != null && messageConverterObject instanceof MessageConverter) {
			messageConverter = (MessageConverter) messageConverterObject;
		}
		
		RequestBody requestBody = null;
		if (method.allowBody()) {
			requestBody = request.getBody();
		}
		
		getPathVariable(path);
		
		com.talvatia.pay.offline.request.QueryOrderInfoReqData queryOrderInfoReqData = null;
		if (messageConverter != null && requestBody != null) {
			// The anonymous TypeWrapper subclass keeps the generic type at runtime for the
			// converter.
			Type queryOrderInfoReqDataType = new TypeWrapper<com.talvatia.pay.offline.request.QueryOrderInfoReqData>(){}.getType();
			queryOrderInfoReqData = messageConverter.convert(requestBody.stream(), requestBody.contentType(), queryOrderInfoReqDataType);
		}
		// A null here covers all three failure paths: no converter, a method that allows no body,
		// or a converter that gives null.
		if (queryOrderInfoReqData == null) {
			throw new BodyMissingException();
		}
		
		com.talvatia.pay.offline.response.BaseResponse result = ((com.talvatia.pay.offline.controller.MealOrderController) mHost).refundDishAmt(queryOrderInfoReqData);
		return new ObjectView(true, result);
	}

}
