package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Exchange rate of a foreign-currency pay type: 1 baseCurrency = exchangeRate targetCurrency.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ExchangeRateConfig extends BaseModel {
    private String baseCurrency;
    private String targetCurrency;
    private double exchangeRate;
}
