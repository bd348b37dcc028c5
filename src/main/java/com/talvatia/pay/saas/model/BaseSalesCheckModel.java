/*
 * Base for selectable sales-statistics rows. It holds a type id, a spec name and check and gray
 * flags, and each subclass defines how checking a row grays or ungrays the spec list of a
 * SalesGoodsStatisModel.
 */
package com.talvatia.pay.saas.model;

public abstract class BaseSalesCheckModel {

    protected long typeId;
    protected boolean isCheck;
    protected boolean isGray;
    public boolean isFinance;
    protected String specName;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Sets the flag first. Checking passes this row's specName to setSpecListGray with enableCheck
     * true; unchecking calls setSpecListNotGray.
     */
    public void setCheck(SalesGoodsStatisModel bigModel,boolean check) {
        isCheck = check;
        if (check){
            setSpecListGray(bigModel,specName,true);
        }else {
            setSpecListNotGray(bigModel);
        }
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }

    /**
     * These abstract methods are package-private, so any subclass that implements them must be in
     * this package.
     */
    abstract void setSpecListNotGray(SalesGoodsStatisModel bigModel);

    abstract void setSpecListGray(SalesGoodsStatisModel bigModel,String specName,boolean enableCheck);
}
