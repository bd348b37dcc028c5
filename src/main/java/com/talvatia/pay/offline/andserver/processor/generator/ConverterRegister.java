/*
 * Supplies one AppMessageConverter, stored under "default", to the framework Register for whatever
 * group is being registered.
 */
package com.talvatia.pay.offline.andserver.processor.generator;

import android.content.Context;

import com.talvatia.pay.offline.converter.AppMessageConverter;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  : The MessageConverter register.
 * 消息转换
 * </pre>
 */
public final class ConverterRegister implements OnRegister {
    private Map<String, MessageConverter> mMap = new HashMap<>();

    public ConverterRegister() {
        mMap.put("default", new AppMessageConverter());
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        // Any group without its own entry falls back to the default converter, so each call sets
        // the same instance built in the constructor.
        MessageConverter converter = mMap.get(group);
        if (converter == null) {
            converter = mMap.get("default");
        }

        if (converter != null) {
            register.setConverter(converter);
        }
    }
}
