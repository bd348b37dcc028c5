/*
 * Request data for keeping a customer's wine: contact, storage place, expiry settings and a list
 * of WineDetail lines. Defaults are one day via expireValues "1", expireType "01" and a remark of
 * "test".
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class KeepWineParams {

    //联系方式
    public String phone = "";
    //国家代码
    public String countryCode = "";
    //存放位置
    public String keepPlace = "";
    //保存天数  1  保存一天  (保留天数)
    public String expireValues = "1";
    //备注
    public String remrak = "test";
    //到期设置方式
    public String expireType = "01";
    //会员名称
    public String customerName = "";
    //图片地址
    public String picUrl = "";
    //酒品详情
    public List<WineDetail> keepWineDetail = new ArrayList<>();

    /**
     * Empties only the detail list; contact, place and expiry fields keep their values for the
     * next use.
     */
    public void clear(){
        keepWineDetail.clear();
    }

    public static class WineDetail {
        public long goodsId;
        //申请酒品保留数量
        public double keepNumber;
        //酒品名
        public String goodsName;
        //备注
        public String remark;
        //计算单位
        public String goodsUnit;
    }


}
