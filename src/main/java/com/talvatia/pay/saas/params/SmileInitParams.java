/*
 * Builds the signed request for an initialization call. The caller fills the identity fields, then
 * calMd5Sign stamps a fresh random string and a timestamp and computes sign over them.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.utils.MD5Utils;
import com.talvatia.pay.saas.utils.RandomUtils;
import com.talvatia.pay.saas.utils.StringHelp;

public class SmileInitParams {

    public String mchnt_cd;
    public String fy_term_id;
    public String random_str;
    public String timestamp;
    public String sign;
    public BizContentBean bizContent;


    public static class BizContentBean {
        public String zimmetainfo;
    }

    /**
     * Call this only after mchnt_cd and fy_term_id are set, because their current values go into
     * the signed string. Each call replaces random_str, timestamp and sign, so a second call gives
     * a different signature.
     */
    public void calMd5Sign() {
        //随机数
        random_str = RandomUtils.getRandomUUID();
        timestamp = StringHelp.getCurrentDate_yyyyMMddHHmmss();
        StringBuilder sb = new StringBuilder();
        sb.append("mchnt_cd=").append(mchnt_cd);
        sb.append("&").append("fy_term_id=").append(fy_term_id);
        sb.append("&").append("random_str=").append(random_str);
        sb.append("&").append("timestamp=").append(timestamp);
        sb.append("&").append("SMILE_SIGN_KEY_PLACEHOLDER");
        sign = MD5Utils.MD5Encode(sb.toString(), "utf-8");
    }

}
