/*
 * Supplies one AppExceptionResolver, stored under "default", to the framework Register for
 * whatever group is being registered.
 */
package com.talvatia.pay.offline.andserver.processor.generator;

import android.content.Context;

import com.talvatia.pay.offline.interceptor.AppExceptionResolver;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  : The ExceptionResolver register.
 * 异常解析
 * </pre>
 */
public final class ResolverRegister implements OnRegister {
    private Map<String, ExceptionResolver> mMap = new HashMap<>();

    public ResolverRegister() {
        mMap.put("default", new AppExceptionResolver());
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        // Any group without its own entry falls back to the default resolver, so each call sets
        // the same instance built in the constructor.
        ExceptionResolver resolver = mMap.get(group);
        if (resolver == null) {
            resolver = mMap.get("default");
        }
        if (resolver != null) {
            register.setResolver(resolver);
        }
    }
}
