/*
 * Holds a wine pickup request: phone, record number and check code identify the kept record, and
 * keepWineDetail lists the goods and the amounts taken.
 */
package com.talvatia.pay.saas.params;

import java.util.ArrayList;
import java.util.List;

public class TakeWineParams {
    //手机号
    public String phone;
    //留酒单号
    public String keepNo;
    //校验码
    public String checkCode;
    //跳过验证
    public boolean ignoreCheckCode;
    //留酒详情
    public List<TakeWine> keepWineDetail;

    public TakeWineParams() {
        phone = "";
        keepNo = "";
        checkCode = "";
        ignoreCheckCode = false;
        keepWineDetail = new ArrayList<>();
    }

    public static class TakeWine {
        public long goodsId; //商品编号
        public double takeNumber; //留酒数量
        public long detailNo; //留酒详情单号
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Returns the object to the same state the constructor produces, and empties the detail
        // list in place.
        phone = "";
        keepNo = "";
        checkCode = "";
        ignoreCheckCode = false;
        keepWineDetail.clear();
    }
}
