package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A credit (挂账) account orders can be charged to. totalCreditAmt is its credit limit (0: no
 * limit), useCreditAmt what is owed and residualCreditAmt what may still be charged, all in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderAccountModel extends BaseModel {
    private long id;
    private String accountName = "";
    private String accountPhone = "";
    private String remark = "";
    private long totalCreditAmt;
    private long useCreditAmt;
    private long residualCreditAmt;

    /**
     * The account has a credit limit to check against.
     */
    public boolean isCheckProgress() {
        return totalCreditAmt > 0;
    }

    /**
     * Part of the limit used, 0 to 100 (rounded down), e.g. 2500 of 10000 gives 25. 0 without a
     * limit.
     */
    public int getProgress() {
        if (totalCreditAmt <= 0) {
            return 0;
        }
        long progress = useCreditAmt * 100 / totalCreditAmt;
        return (int) Math.max(0, Math.min(100, progress));
    }
}
