/*
 * Builds the route table for TableController: seven mappings, each pairing an action path with the
 * handler class that decodes its body and calls the matching controller method. Each route accepts
 * the path with and without a trailing slash, and accepts both POST and GET. Each route also gets
 * an empty Addition and no CrossOrigin. All handlers receive the same controller instance, and the
 * framework reads the finished table through getMappingMap.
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

public final class TableControllerAdapter extends MappingAdapter {
    /**
     * One controller serves every route, so all seven handlers share its service instance.
     */
    private TableController mHost = new TableController();
    /**
     * Insertion-ordered, so iterating the map returns routes in the order they are registered
     * below.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();

    public TableControllerAdapter() {
        // The mapping, path, method and addition variables are reassigned to new objects for each
        // route, so no two map entries share a key or rule set.
        Mapping mapping = new Mapping();
        Path path = new Path();
        // Both spellings are registered so a request with or without the trailing slash reaches
        // the same handler.
        path.addRule("//openTable.action");
        path.addRule("//openTable.action/");
        mapping.setPath(path);
        Method method = new Method();
        // Registering both verbs lets GET reach the handler. That handler reads a body only when
        // the method allows one and otherwise throws BodyMissingException.
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        Addition addition = new Addition();
        // The null argument is the CrossOrigin, so this route carries no cross-origin settings.
        this.mMappingMap.put(mapping, new TableControllerOpenTableHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//batchOpenTable.action");
        path.addRule("//batchOpenTable.action/");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerBatchOpenTableHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//cleanTable.action/");
        path.addRule("//cleanTable.action");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerCleanTableHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//getTableTermStateList.action");
        path.addRule("//getTableTermStateList.action/");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerGetTableTermStateListHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//getSubTableInfo.action");
        path.addRule("//getSubTableInfo.action/");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerGetSubTableInfoHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//saveDepositOrderNo.action/");
        path.addRule("//saveDepositOrderNo.action");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerSaveDepositOrderNoHandler(this.mHost, mapping, addition, null));
        mapping = new Mapping();
        path = new Path();
        path.addRule("//saveCouponInfo.action");
        path.addRule("//saveCouponInfo.action/");
        mapping.setPath(path);
        method = new Method();
        method.addRule("POST");
        method.addRule("GET");
        mapping.setMethod(method);
        addition = new Addition();
        this.mMappingMap.put(mapping, new TableControllerSaveCouponInfoHandler(this.mHost, mapping, addition, null));
        
    }

    /**
     * Returns the live map, not a copy, so the framework sees exactly the seven entries built in
     * the constructor.
     */
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return this.mMappingMap;
    }

    protected TableController getHost() {
        return this.mHost;
    }
}
