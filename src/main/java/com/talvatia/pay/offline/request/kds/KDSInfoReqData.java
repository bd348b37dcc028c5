/*
 * Request with an ip, a message flag and a product-info setting; isReadMsg is true only when
 * msgFLag is "1".
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.offline.request.BaseReqData;

public class KDSInfoReqData extends BaseReqData{

    public String ip ="";

    public String msgFLag = "";

    public String showProductInfo = "";

    public boolean isReadMsg(){
        return "1".equals(msgFLag);
    }
}
