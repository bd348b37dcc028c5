/*
 * Plain Lombok bean carrying subsidy authorization, amounts and messages, with generated accessors
 * and a no-argument constructor.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class MealAssistSubsidyModel {
    private boolean authStatus;
    private long subsidyAmt;
    private String notifyMsg;
    private long precardRestAmt;
    private String applyCommunity;
    private String seniorType;
    private boolean checked;
}
