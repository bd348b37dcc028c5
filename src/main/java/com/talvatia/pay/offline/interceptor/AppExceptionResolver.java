/*
 * Turns any exception thrown while handling a request into a JSON body. It logs the request URI
 * with the throwable. A FyException keeps its own code and message; any other exception gets a
 * localized generic error text from resources.
 */
package com.talvatia.pay.offline.interceptor;

import com.talvatia.pay.offline.R;
import com.talvatia.pay.offline.exception.FyException;
import com.talvatia.pay.offline.response.BaseResponse;
import com.talvatia.pay.offline.utils.Logger;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.yanzhenjie.andserver.framework.ExceptionResolver;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

public class AppExceptionResolver implements ExceptionResolver {

    @Override
    public void onResolve(HttpRequest request, HttpResponse response, Throwable e) {
        Logger.e(request.getURI() + " 请求异常", e);
        BaseResponse baseResponse;
        if (e instanceof FyException) {
            FyException fyException = (FyException) e;
            baseResponse = new BaseResponse(fyException.getCode(), fyException.getMessage());
        } else {
            // This path has no code argument, so the BaseResponse one-argument constructor decides
            // the code.
            baseResponse = new BaseResponse(I18nUtils.getString(R.string.fu_wu_qi_qing_qiu_yi_chang));
        }
        // Only the body is set here; the response status is not changed.
        response.setBody(new JsonBody(ObjectJsonMapper.toJson(baseResponse)));
    }

}
