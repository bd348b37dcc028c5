/*
 * Result codes for offline responses, adding success and server-error strings to the inherited
 * codes.
 */
package com.talvatia.pay.offline.constants;

import com.talvatia.pay.saas.constants.AppConst;

public interface ResultCode extends AppConst.FyHttpCode {
    String  SUCCESS      = "000000";// 成功

    String SERVER_ERROR = "-100000";

}
