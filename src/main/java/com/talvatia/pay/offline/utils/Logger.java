/*
 * Wraps an XLog logger tagged "OfflineServer:". init must run before any logging call, because Log
 * stays null until then. The level methods log only while debug is true. The varargs overloads
 * join their arguments into one message first.
 */
package com.talvatia.pay.offline.utils;

import com.elvishew.xlog.XLog;

public  class Logger {
    private static com.elvishew.xlog.Logger Log;
    public static boolean debug = true;

    public static void init(){
        Log = XLog.tag("OfflineServer:").build();
    }

    public final static String TAG = "OfflineServer:";
    public static void d(String msg){
        if(debug){
            Log.d(msg);
        }

    }

    public static void i(String msg){
        if(debug){
            Log.i(msg);
        }
    }

    public static void e(String msg){
        if(debug){
            Log.e(msg);
        }
    }

    public static void w(String msg){
        if(debug){
            Log.w(msg);
        }
    }

    public static void v(String msg){
        if(debug){
            Log.v(msg);
        }

    }
    /**
     * Null arguments are skipped: ("a", null, 3) gives "a3".
     */
    private static String getString(Object... args) {
        StringBuilder suf = new StringBuilder("");
        for (Object p : args) {
            if (p != null)
                suf.append(p.toString());
        }
        return suf.toString();
    }
    public static void error(Object ...obj) {
        String error = getString(obj);
        Logger.e(error);
    }

    /**
     * Unlike the other methods, this one logs whether or not debug is set.
     */
    public static void e(String msg,Throwable e){
        Log.e(getString(msg),e);
    }


    public static void i(Object ...obj) {
        i(getString(obj));
    }

    public static void d(Object ...obj) {
        d(getString(obj));
    }

}
