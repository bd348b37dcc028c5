/*
 * Describes a currency and its denominations using public fields, with no accessors.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class CurrencyModel extends BaseModel {
    public String currencyCode;
    public String currencyName;
    public String currencyUnit;
    public String currencySign;
    public List<DenominationModel> denominationList;

    public static class DenominationModel extends BaseModel {
        public long id;
        public long currencyId;
        public int denominationType;
        /**
         * The face value is stored as a double, so fractional values are possible.
         */
        public double denominationValue;
        public String denominationUnit;
    }
}
