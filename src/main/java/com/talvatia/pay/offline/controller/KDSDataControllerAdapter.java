/*
 * Builds the routing table that ties each KDS URL to a handler, which decodes the request and
 * calls the matching KDSDataController method. The constructor creates one controller and gives
 * that same instance to every handler, so all routes share it and, through it, the single
 * KDSDataService. Each route gets a Mapping with two path rules, with and without a trailing
 * slash, and accepts both POST and GET. The handler is stored under that Mapping in a
 * LinkedHashMap, which keeps registration order. The MappingAdapter base class reads the table and
 * the host back through getMappingMap and getHost.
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

public final class KDSDataControllerAdapter extends MappingAdapter {
    
    /**
     * One controller for all handlers; its only field is the service reference, so it holds no
     * per-request state.
     */
    private KDSDataController mHost;
    /**
     * Insertion-ordered, so iterating the map visits routes in the order the constructor registers
     * them.
     */
    private Map<Mapping, RequestHandler> mMappingMap; 

    public KDSDataControllerAdapter() {
        mHost = new KDSDataController();
        mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();
        {
            // Each block follows the same pattern: build a Path and a Method, create an empty
            // Addition, then store a new handler under the Mapping. Both slash variants are listed
            // so that a request for the path with or without the trailing slash reaches the same
            // handler.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//kdsServerInfo.action/");
                path.addRule("//kdsServerInfo.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // null is passed for CrossOrigin, so no cross-origin settings are attached to this
            // route or to any other route here.
            mMappingMap.put(mapping, new KDSDataControllerKdsServerInfoHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//kdsReceiveMsg.action");
                path.addRule("//kdsReceiveMsg.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // Routes to kdsReceiveMsg; handler class names follow the controller method name, not
            // the URL.
            mMappingMap.put(mapping, new KDSDataControllerKdsReceiveMsgHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//loadBindProducts.action");
                path.addRule("//loadBindProducts.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // loadBindProducts.action goes to the only product endpoint whose request object is
            // passed on to the service.
            mMappingMap.put(mapping, new KDSDataControllerLoadBindProductsHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//loadProductTypeList.action");
                path.addRule("//loadProductTypeList.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // loadProductTypeList.action reaches a controller method that ignores its request and
            // returns the product type data.
            mMappingMap.put(mapping, new KDSDataControllerLoadProductTypeListHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//loadProductList.action/");
                path.addRule("//loadProductList.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // This block lists the slash form first; rule order differs between blocks, but both
            // forms are registered every time.
            mMappingMap.put(mapping, new KDSDataControllerLoadProductListHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//getKDSOrderList.action");
                path.addRule("//getKDSOrderList.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // getKDSOrderList.action is the route whose controller method returns the service's
            // own response object on success.
            mMappingMap.put(mapping, new KDSDataControllerGetKDSOrderListHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//threadDump.action/");
                path.addRule("//threadDump.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // threadDump.action maps to a controller method that takes no request argument and
            // returns a thread state dump.
            mMappingMap.put(mapping, new KDSDataControllerThreadDumpHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//printLog.action");
                path.addRule("//printLog.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // printLog.action also maps to a no-argument method, which assembles the order list
            // and finished-dish log text.
            mMappingMap.put(mapping, new KDSDataControllerPrintLogHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//queryKDSOrderByNo.action/");
                path.addRule("//queryKDSOrderByNo.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // queryKDSOrderByNo.action can reply with neither success nor error set when the
            // service finds no order.
            mMappingMap.put(mapping, new KDSDataControllerQueryKDSOrderByNoHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//loadLanguageData.action");
                path.addRule("//loadLanguageData.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // loadLanguageData.action returns the service's language data; the request object is
            // not read.
            mMappingMap.put(mapping, new KDSDataControllerLoadLanguageDataHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//updateKDSDishFinishState.action");
                path.addRule("//updateKDSDishFinishState.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // updateKDSDishFinishState.action handles a single dish; the batch form is registered
            // further down under a different URL.
            mMappingMap.put(mapping, new KDSDataControllerUpdateKDSDishFinishStateHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//kdsPrintTickt.action");
                path.addRule("//kdsPrintTickt.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // kdsPrintTickt.action keeps that spelling in both the URL and the controller method,
            // so clients must send it exactly.
            mMappingMap.put(mapping, new KDSDataControllerKdsPrintTicktHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//kdsChangeDishCount.action");
                path.addRule("//kdsChangeDishCount.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // The URL is kdsChangeDishCount.action but the controller method is changDishCount, so
            // a search for the URL text will not find the method.
            mMappingMap.put(mapping, new KDSDataControllerChangDishCountHandler(mHost, mapping, addition, null));
        }

        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//updateBacthKDSDishFinishState.action/");
                path.addRule("//updateBacthKDSDishFinishState.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // The URL spells updateBacthKDSDishFinishState while the handler and controller method
            // use updateBatchKDSDishFinishState; renaming either side changes what clients must
            // call.
            mMappingMap.put(mapping, new KDSDataControllerUpdateBatchKDSDishFinishStateHandler(mHost, mapping, addition, null));
        }

        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//completeKDSOrder.action/");
                path.addRule("//completeKDSOrder.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // completeKDSOrder.action maps to completeOrder, which turns a null model into a
            // localized error.
            mMappingMap.put(mapping, new KDSDataControllerCompleteOrderHandler(mHost, mapping, addition, null));
        }

        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//changeKDSOrderState.action");
                path.addRule("//changeKDSOrderState.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // Served by changeOrderState; the URL and the method name differ by the KDS part.
            mMappingMap.put(mapping, new KDSDataControllerChangeOrderStateHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//cancelKDSDishStatus.action");
                path.addRule("//cancelKDSDishStatus.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // This handler reads a body only for methods whose allowBody() is true and throws
            // BodyMissingException otherwise. A request whose method does not allow a body
            // therefore fails before the controller is reached, even though GET is registered.
            mMappingMap.put(mapping, new KDSDataControllerCancelKDSDishStatusHandler(mHost, mapping, addition, null));
        }
        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//loadTableTermStateList.action");
                path.addRule("//loadTableTermStateList.action/");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // loadTableTermStateList.action reaches a controller method that ignores its request
            // and returns the service's list.
            mMappingMap.put(mapping, new KDSDataControllerLoadTableTermStateListHandler(mHost, mapping, addition, null));
        }

        {
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("//kdsNotify.action/");
                path.addRule("//kdsNotify.action");
                mapping.setPath(path);
                Method method = new Method();
                method.addRule("POST");
                method.addRule("GET");
                mapping.setMethod(method);
            }
            Addition addition = new Addition();
            // kdsNotify.action is registered last, so it comes last in the map's iteration order.
            mMappingMap.put(mapping, new KDSDataControllerKdsNotifyHandler(mHost, mapping, addition, null));
        }
    }
    
    /**
     * Hands the base class the table built in the constructor; the same map instance is returned
     * on every call.
     */
    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    /**
     * Returns the shared controller that every handler above was constructed with.
     */
    @Override
    protected KDSDataController getHost() {
        return mHost;
    }
}
