// Stand-in for com.alipay.zoloz.smile2pay.service.ZolozCallback (Alipay smile-to-pay face SDK, not served):
// receives a Zoloz answer as a map ("code", "msg", "subCode", "metainfo", "ftoken").
package com.alipay.zoloz.smile2pay.service;

import java.util.Map;

public interface ZolozCallback {
    void response(Map response);
}
