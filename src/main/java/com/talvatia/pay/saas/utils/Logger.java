/*
 * Wraps android.util.Log and puts "FUSaas:" in front of every tag. The (tag, msg) methods log only
 * while the public debug flag is true. The varargs methods and e(String, Throwable) always log,
 * under the bare prefix.
 */
package com.talvatia.pay.saas.utils;

import android.util.Log;

public class Logger {

    public static final String TAG = "FUSaas:";
    public static boolean debug = true;

    public static void d(String tag,String msg){
        if(debug){
            Log.d(TAG+tag,msg);
        }
    }

    public static void i(String tag,String msg){
        if(debug){
            Log.i(TAG+tag,msg);
        }
    }

    public static void e(String tag,String msg){
        if(debug){
            Log.e(TAG+tag,msg);
        }
    }

    public static void w(String tag,String msg){
        if(debug){
            Log.w(TAG+tag,msg);
        }
    }

    public static void v(String tag,String msg){
        if(debug){
            Log.v(TAG+tag,msg);
        }
    }

    /**
     * null entries are skipped and the rest are joined with no separator: ("a", null, 3) gives
     * "a3".
     */
    private static String getString(Object ... messages){
        StringBuilder stringBuilder = new StringBuilder();
        for (Object mes: messages) {
            if(mes!=null){
                stringBuilder.append(mes.toString());
            }
        }
        return stringBuilder.toString();
    }

    public static void error(Object ... messages){
        Log.e(TAG,getString(messages));
    }

    public static void e(String message,Throwable throwable){
        Log.e(TAG,getString(message),throwable);
    }

    /**
     * A call with exactly two String arguments, such as i("x", "y"), binds to the gated i(String,
     * String) rather than to this always-on varargs form.
     */
    public static void i(Object ... messages){
        Log.i(TAG,getString(messages));
    }

    public static void d(Object ... messages){
        Log.d(TAG,getString(messages));
    }

}
