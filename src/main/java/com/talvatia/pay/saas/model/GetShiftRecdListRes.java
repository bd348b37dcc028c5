/*
 * Response carrying shift records. getShiftRecdRecdList returns a new list with only the non-null
 * entries whose login and logout times are both non-empty.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GetShiftRecdListRes {

    public String appSn;//流水号
    public String cashierId;//收银员ID
    public List<ShiftRecdRecdListBean> shiftRecdRecdList;//详情

    /**
     * The field must be non-null before this call, since the loop iterates it directly. The
     * returned list is new, so adding to it or removing from it leaves the field unchanged, though
     * both share the same entry objects.
     */
    public List<GetShiftRecdListRes.ShiftRecdRecdListBean> getShiftRecdRecdList(){
        List<GetShiftRecdListRes.ShiftRecdRecdListBean> shiftRecdList = new ArrayList<>();
        for(GetShiftRecdListRes.ShiftRecdRecdListBean shiftRecdRecdListBean:shiftRecdRecdList){
            if(shiftRecdRecdListBean != null
                    && !TextUtils.isEmpty(shiftRecdRecdListBean.loginTime)
                    && !TextUtils.isEmpty(shiftRecdRecdListBean.logoutTime)){
                shiftRecdList.add(shiftRecdRecdListBean);
            }
        }
        return shiftRecdList;
    }

    public static class ShiftRecdRecdListBean {

        /**
         * Both times default to "", so an entry whose time was never set is dropped by the filter
         * as incomplete.
         */
        public String loginTime = "";//登录时间
        public String logoutTime = "";//退出时间
        public boolean isChecked;
    }
}
