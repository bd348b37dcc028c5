/*
 * Holds one member level's name, logo and amounts, with a levelValue of -1 marking the level as
 * invalid.
 */
package com.talvatia.pay.saas.model;

public class MemberLevelInfo {
    public long purchaseAmt;
    public String levelLogo;
    public String levelName;
    public long sendBalance;
    public int levelValue = 1;

    public boolean isInValid() {
        return levelValue == -1;
    }
}
