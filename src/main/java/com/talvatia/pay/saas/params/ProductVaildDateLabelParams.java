/*
 * Builds the text values printed on product validity-date labels. Each ProductVaildDateParam is
 * filled from one ProductVaildDateModel by withModel. validProducts collects them in insertion
 * order.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ProductVaildDateLabelParams {

    public List<ProductVaildDateParam> validProducts = new LinkedList<>();

    public static class ProductVaildDateParam {
        public String goodsName = "";//商品名称
        public String saveCondition = "";//保存条件
        public String printTimeStr = "";//打印日期
        public String expiredTimeStr = "";//过期时间
        public int printCount = 1;//打印份数
        public String shelfLife = "";//保质期
        public ProductVaildDateParam() {

        }

        public void withModel(ProductVaildDateModel productVaildDateModel){
            printCount = productVaildDateModel.getPrintCount();
            goodsName = productVaildDateModel.getGoodsName();
            // The save type is used directly as an array index, so a value outside TEXTS' bounds
            // throws ArrayIndexOutOfBoundsException.
            saveCondition = ProductConst.VaildDateSaveType.TEXTS[productVaildDateModel.getSaveType()];
            // The print time is the device's current time when withModel runs, not a value from
            // the model.
            printTimeStr = DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date());
            expiredTimeStr = DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(productVaildDateModel.getVaildDate());
            // An empty or null shelf-life string leaves the "" default in place.
            if(!TextUtils.isEmpty(productVaildDateModel.getShelfLifeStr())){
                shelfLife = productVaildDateModel.getShelfLifeStr();
            }
        }
    }
}
