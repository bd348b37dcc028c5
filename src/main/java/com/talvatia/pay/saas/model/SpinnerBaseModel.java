package com.talvatia.pay.saas.model;

/**
 * Base of the items shown in the multi-choice spinner (BackPrintSpinnerDialog): items are matched
 * by getId, shown by getAdapterName and carry their own checked flag.
 */
public abstract class SpinnerBaseModel extends BaseModel {
    public boolean isCheck;

    public abstract String getId();

    public abstract String getAdapterName();
}
