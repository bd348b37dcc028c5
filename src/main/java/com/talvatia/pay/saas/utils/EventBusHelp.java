package com.talvatia.pay.saas.utils;

import com.elvishew.xlog.XLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Posting and subscribing on the app's event bus (EventBus.getDefault()).
 */
public class EventBusHelp {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Posts event and logs why (from). */
    public static void post(String from, Object event) {
        XLog.d("EventBus post " + event.getClass().getSimpleName() + " :" + from);
        EventBus.getDefault().post(event);
    }

    /** Subscribes subscriber once; a second call while subscribed does nothing. */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
