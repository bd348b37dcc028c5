/*
 * Builds one list of four controller handler adapters under the key "default" at construction,
 * then on each onRegister call hands the adapters for the requested group to the framework
 * Register. A group with no entry of its own, including a null group, gets a fresh list filled
 * with the default adapters. The "default" group gets the stored list itself, so every group ends
 * up with the same four adapter instances.
 */
package com.talvatia.pay.offline.andserver.processor.generator;

import android.content.Context;

import com.talvatia.pay.offline.controller.KDSDataControllerAdapter;
import com.talvatia.pay.offline.controller.MealOrderControllerAdapter;
import com.talvatia.pay.offline.controller.PhoneMsgControllerAdapter;
import com.talvatia.pay.offline.controller.TableControllerAdapter;
import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : The HandlerAdapter register.
 * 处理适配器
 * </pre>
 */
public final class AdapterRegister implements OnRegister {
    private Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        List<HandlerAdapter> adapterList = new ArrayList<>();
        adapterList.add(new KDSDataControllerAdapter());
        adapterList.add(new PhoneMsgControllerAdapter());
        adapterList.add(new TableControllerAdapter());
        adapterList.add(new MealOrderControllerAdapter());
        mMap.put("default", adapterList);
    }

    @Override
    public void onRegister(Context context, String group, Register register) {
        List<HandlerAdapter> adapterList = mMap.get(group);
        if (adapterList == null) {
            adapterList = new ArrayList<HandlerAdapter>();
        }

        List<HandlerAdapter> globalList = mMap.get("default");
        // The identity check keeps the stored default list from being appended to itself, which
        // would double its entries on every call for group "default".
        if (globalList != null && !globalList.isEmpty() && globalList != adapterList) {
            adapterList.addAll(globalList);
        }

        if (adapterList != null && !adapterList.isEmpty()) {
            for (HandlerAdapter adapter : adapterList) {
                register.addAdapter(adapter);
            }
        }
    }
}
