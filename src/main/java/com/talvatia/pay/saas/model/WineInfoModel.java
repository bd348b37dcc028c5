package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.utils.StringHelp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One wine of a wine-storage record: how much was stored (keepNumber) and how much is left
 * (remainNumber). tmpTakeNumber is what the cashier is about to take out now.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WineInfoModel extends BaseModel {
    // 留酒详情单号
    private long detailNo;
    private long goodsId;
    private String goodsName;
    private String goodsUnit;
    private double keepNumber;
    private double remainNumber;
    private double tmpTakeNumber;

    /**
     * At most the remaining amount can be taken (never below 0).
     */
    public double getCanTakeWineCount() {
        return Math.max(remainNumber, 0);
    }

    /**
     * Amount already taken: stored minus remaining, e.g. 6 stored, 2.5 left gives "3.5".
     */
    public String getAlreadyTakeWineCountStr() {
        return StringHelp.formatDoubleCount(Math.max(keepNumber - remainNumber, 0));
    }
}
