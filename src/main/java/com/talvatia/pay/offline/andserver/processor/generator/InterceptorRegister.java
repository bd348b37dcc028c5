/*
 * Registers interceptors for a group with the framework Register, using one AppInterceptor kept in
 * a list under "default" that is built at construction. Any other group, including a null one,
 * starts from a new empty list and has the default interceptors appended. As a result every group
 * gets the same AppInterceptor instance.
 */
package com.talvatia.pay.offline.andserver.processor.generator;

import android.content.Context;

import com.talvatia.pay.offline.interceptor.AppInterceptor;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : The HandlerInterceptor register.
 * 拦截器
 * </pre>
 */
public final class InterceptorRegister implements OnRegister {
    private Map<String, List<HandlerInterceptor>> mMap = new HashMap<>();

    public InterceptorRegister() {
        List<HandlerInterceptor> interceptorList = new ArrayList<>();
        interceptorList.add(new AppInterceptor());
        mMap.put("default", interceptorList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        List<HandlerInterceptor> interceptorList = mMap.get(group);
        if (interceptorList == null) {
            interceptorList = new ArrayList<HandlerInterceptor>();
        }

        List<HandlerInterceptor> globalList = mMap.get("default");
        // Comparing the group name rather than list identity keeps the stored default list from
        // being appended to itself, so for group "default" the stored list is registered
        // unchanged.
        if (globalList != null && !globalList.isEmpty() && !"default".equals(group)) {
            interceptorList.addAll(globalList);
        }

        if (interceptorList != null && !interceptorList.isEmpty()) {
            for (HandlerInterceptor interceptor : interceptorList) {
                register.addInterceptor(interceptor);
            }
        }
    }
}
