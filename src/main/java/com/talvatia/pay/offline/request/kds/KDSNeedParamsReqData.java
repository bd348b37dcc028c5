/*
 * Parameter object extending BaseParams whose needSpParam flag starts true.
 */
package com.talvatia.pay.offline.request.kds;

import com.talvatia.pay.saas.params.BaseParams;

public class KDSNeedParamsReqData extends BaseParams {
    public boolean needSpParam = true;
}
