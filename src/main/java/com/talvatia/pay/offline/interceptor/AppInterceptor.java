/*
 * Request interceptor that lets every request pass.
 */
package com.talvatia.pay.offline.interceptor;

import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

public class AppInterceptor implements HandlerInterceptor {

    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response,
                               RequestHandler handler) throws Exception {
        // AndServer treats false as "not intercepted", so each request goes on to its handler
        // unchanged.
        return false;
    }
}
