package com.talvatia.pay.saas.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Result of applying one tax rule (request) to an order: the taxed amount, rate and tax (response)
 * and the goods it covered.
 */
public class TaxFreeResultModel extends BaseModel {
    public ServiceChargeModel request;
    public TaxResult response;
    public List<String> goodsNameList = new ArrayList<>();

    /**
     * Tax type "01" is included in the price (价内税); every other type is added on top (价外税).
     */
    public boolean isTaxOut() {
        return request != null && !"01".equals(request.getTaxType());
    }

    public static class TaxResult extends BaseModel {
        // 计税金额
        private long preTaxAmt;
        // 税率（百分比）
        private BigDecimal taxRate = BigDecimal.ZERO;
        // 税额
        private long taxAmount;

        public long getPreTaxAmt() {
            return preTaxAmt;
        }

        public void setPreTaxAmt(long preTaxAmt) {
            this.preTaxAmt = preTaxAmt;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(BigDecimal taxRate) {
            this.taxRate = taxRate;
        }

        public long getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(long taxAmount) {
            this.taxAmount = taxAmount;
        }
    }
}
