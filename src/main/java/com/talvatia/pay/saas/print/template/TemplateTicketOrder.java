/*
 * Ticket template shared by several registry codes, each passed in through the constructor; which
 * goods columns it gets depends on the logged-in user's business kind at the moment init runs.
 */
package com.talvatia.pay.saas.print.template;

import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.login.LoginCtrl;

import java.util.Arrays;

/************************************************************
 *  类 名: TemplateTicketOrder
 *  类描述: 结账小票 模板
 ************************************************************/
public class TemplateTicketOrder extends BaseTemplate {
    private String type;
    public TemplateTicketOrder(String type) {
        this.type = type ;
    }

    @Override
    protected void init() {
        // getUserModel() is dereferenced directly, so a user model must exist when init runs. For
        // retail users the goods column group is rebuilt from an empty map under the goodsName
        // key, with fields in the listed order; every other user gets the inherited setup from
        // super.init().
        if(LoginCtrl.getInstance().getUserModel().isRetailBusi()){
            // 零售商户使用单独的商品列配置
            columnMap.clear();
            columnMap.put(FieldKey.goodsName,
                    Arrays.asList(FieldKey.isMergeSameGoods, FieldKey.basketName,FieldKey.productType, FieldKey.productTypeAmt,
                            FieldKey.productTypeCount, FieldKey.goodsBreak,
                            FieldKey.dishIndex,
                            FieldKey.showPackagePre, FieldKey.goodsDisPercentage, FieldKey.goodsName,
                            FieldKey.goodsBarNum,
                            FieldKey.goodsNumPrefix, FieldKey.goodsNumber, FieldKey.unit,
                            FieldKey.goodsBeforeUnitPrice,FieldKey.goodsUnitPrice, FieldKey.goodsMemberUnitPrice,
                            FieldKey.goodsBeforePrice,
                            FieldKey.goodsAmt, FieldKey.goodsNumPrefix
                    ));
        }else {
            super.init();
        }
    }

    @Override
    public String getType() {
        return this.type;
    }
}
