/*
 * Builds the routing table for PhoneMsgController. One shared controller instance backs two
 * mappings. Each mapping ties a path to a handler that converts the body and calls the matching
 * controller method. The framework reads the table through getMappingMap and the controller
 * through getHost.
 */
package com.talvatia.pay.offline.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhoneMsgControllerAdapter extends MappingAdapter {

    private PhoneMsgController mHost = new PhoneMsgController();
    /**
     * A LinkedHashMap keeps the mappings in the order they are added.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }
    protected PhoneMsgController getHost() {
        return mHost;
    }

    public PhoneMsgControllerAdapter() {
        Mapping mapping =  new Mapping();
        Path mPath =  new Path();
        // The path is registered both with and without a trailing slash, so either form matches.
        mPath.addRule("//sendMessageToCashier.action/");
        mPath.addRule("//sendMessageToCashier.action");
        mapping.setPath(mPath);
        Method mMethod = new Method();
        mMethod.addRule("POST");
        // GET is accepted by the route, but the handler reads a body only when the method allows
        // one, and without a body it throws BodyMissingException.
        mMethod.addRule("GET");
        mapping.setMethod(mMethod);
        Addition mAddition = new Addition();
        // No CrossOrigin settings are given, so the handler receives null for them.
        mMappingMap.put(mapping, new PhoneMsgControllerSendMessageToCashierHandler(mHost, mapping, mAddition, null));
        Mapping mapping1 =  new Mapping();
        Path mPath1 =  new Path();
        mPath1.addRule("//pushOrderInfo.action/");
        mPath1.addRule("//pushOrderInfo.action");
        mapping1.setPath(mPath1);
        Method mMethod1 = new Method();
        mMethod1.addRule("POST");
        mMethod1.addRule("GET");
        mapping1.setMethod(mMethod1);
        Addition mAddition1 = new Addition();
        // Both handlers share mHost, so the two routes call the same controller instance.
        mMappingMap.put(mapping1, new PhoneMsgControllerPushOrderInfoHandler(mHost, mapping1, mAddition1, null));
    }
}
