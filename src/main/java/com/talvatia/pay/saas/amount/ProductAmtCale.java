/*
 * Holds one order's payable-amount state for a discount entry: the product total in fen, the
 * percentage payable and the amount after discount, each paired with a display string.
 * setProductAmt starts a calculation by resetting the discount to none and deriving the minimum
 * payable amount from the cashier discount configuration. Later percentage or amount setters keep
 * the other value in step through updateDisAmt or updateDiscountPct. SettingConst.showOffDiscount
 * decides whether percentage strings show the payable share or the share taken off.
 */
package com.talvatia.pay.saas.amount;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;

public class ProductAmtCale {
    private final static String TAG = "ProductAmtCale";
    /**
     * Part of the total left out of both sides of the percentage calculation; setProductAmt zeroes
     * it, so set it after that call.
     */
    private long totalItemAmt = 0;
    private BigDecimal minPayAmt = BigDecimal.ZERO;//最少支付金额
    private BigDecimal productAmt = BigDecimal.ZERO;//商品总金额 fen
    /**
     * Percentage payable, not taken off: 100 means no discount, 80 means the customer pays 80
     * percent.
     */
    private BigDecimal discountPct = BigDecimal.ZERO;//可优惠的百分比 %
    private BigDecimal discountAmt = BigDecimal.ZERO;//优惠后金额 fen

    private String minDiscountStr;//最低折扣

    private String productAmtStr;//商品总金额
    private String discountPctStr;//可优惠的百分比
    private String discountAmtStr;//优惠后金额

    private double minDiscount = 0;//基于商品的折扣
    /**
     * Set in calcMinAmt when the lowest-discount rule or the single-limit rule is switched on.
     */
    private boolean checkMaxAmt = false;//true 有限额最低金额

    public BigDecimal getProductAmt() {
        return productAmt;
    }

    public BigDecimal getDiscountPct() {
        return discountPct;
    }

    public BigDecimal getDiscountAmt() {
        return discountAmt;
    }

    public BigDecimal getMinPayAmt() {
        return minPayAmt;
    }

    public String getMinDiscountStr() {
        return minDiscountStr;
    }

    public String getProductAmtStr() {
        return productAmtStr;
    }

    public String getDiscountPctStr() {
        return discountPctStr;
    }

    public String getNoDiscountPctStr() {
        // With the off-share display, no discount shows as "0"; otherwise it shows as the full
        // "100".
        return SettingConst.showOffDiscount ? "0" : "100";
    }


    public String getRealDiscountPctStr() {
        return StringHelp.formatDoubleCount(discountPct.doubleValue());
    }

    public String getDiscountAmtStr() {
        return discountAmtStr;
    }

    /**
     * 设置商品金额
     *
     * @param productAmt
     */
    public void setProductAmt(BigDecimal productAmt) {
        // Starts a new calculation, so call this before the other setters: it overwrites every
        // discount field and totalItemAmt.
        totalItemAmt = 0;
        this.productAmt = productAmt;
        this.discountAmt = productAmt;
        // longValue drops any fraction of a fen before formatting.
        productAmtStr = discountAmtStr = StringHelp.formatMoneyFen(productAmt.longValue());
        // 设置百分比是100，优惠后金额为商品金额
        discountPctStr = getNoDiscountPctStr();
        discountPct = BigDecimal.valueOf(100);
        calcMinAmt();
    }


    /**
     * 商品百分比
     *
     * @param discountPct %数
     */
    public void setDiscountPct(BigDecimal discountPct) {
        this.discountPct = discountPct;
        // For example, a discountPct of 80 shows "20" when showOffDiscount is on and "80"
        // otherwise.
        this.discountPctStr = SettingConst.showOffDiscount ? StringHelp.formatDoubleCount(BigDecimal.valueOf(100).subtract(this.discountPct).doubleValue()) : StringHelp.formatDoubleCount(this.discountPct.doubleValue());
        updateDisAmt();
    }

    public void setDiscountPctStr(String pct) {
        // The trimmed text is stored as typed and is not reformatted.
        this.discountPctStr = pct.trim();// 去除首尾空格
        if (SettingConst.showOffDiscount) {
            BigDecimal bigDecimal = AmtHelps.strToBigDecimal(discountPctStr);
            // The input is the share taken off, so "20" becomes a payable percentage of 80.
            this.discountPct = BigDecimal.valueOf(100).subtract(bigDecimal);//显示的折扣
        } else {
            this.discountPct = AmtHelps.strToBigDecimal(discountPctStr);//百分比
        }
        updateDisAmt();
    }

    /**
     * 设置优惠金额
     *
     * @param disAmt BigDecimal
     */
    public void setDiscountAmt(BigDecimal disAmt) {
        this.discountAmt = disAmt;
        this.discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
        // The percentage is derived from the new amount, not the reverse, so the two stay
        // consistent.
        updateDiscountPct();
    }

    public void setDiscountAmtStr(String disAmt) {
        this.discountAmtStr = disAmt.trim();// 去除首尾空格
        this.discountAmt = AmtHelps.strToAmt(discountAmtStr);
        updateDiscountPct();
    }


    /**
     * 优惠百分比变化更新优惠金额
     */
    private void updateDisAmt() {
        discountAmt = AmtHelps.preAmt(productAmt, discountPct);
        discountAmtStr = StringHelp.formatMoneyFen(discountAmt.longValue());
    }

    public void setTotalItemAmt(long totalItemAmt) {
        this.totalItemAmt = totalItemAmt;
    }

    /**
     * 自动计算优惠百分比
     */
    private void updateDiscountPct() {
        // A zero product total gives 0 without calling AmtHelps.pctAmt.
        if (this.productAmt.longValue() == 0) {
            this.discountPct = BigDecimal.ZERO;
        } else {
            // totalItemAmt is subtracted from both the product amount and the discounted amount,
            // so only the remainder enters AmtHelps.pctAmt; the result is scaled by 100 into a
            // percentage.
            this.discountPct = AmtHelps.pctAmt(productAmt.longValue() - totalItemAmt, discountAmt.longValue() - totalItemAmt).multiply(BigDecimal.valueOf(100));
        }
        this.discountPctStr = StringHelp.formatDoubleCount(SettingConst.showOffDiscount ? BigDecimal.valueOf(100).subtract(this.discountPct).doubleValue() : this.discountPct.doubleValue());
    }

    /**
     * 计算最少支付金额
     * <p>
     * 最大折扣率不参与限额判断，则无论最大折扣率是否参与计算都不影响限额判断。下面以最大折扣率参与折扣计算为例说明;
     * 若最小折扣率+限额共同决定最终优惠;
     * 若最小折扣率更大，执行最小折扣率规则;
     * 若限额更大，执行限额规则
     * 若最小折扣率参与限额判断，则最终优惠按照最小折扣率+限额共同决定最终优惠;
     */
    private void calcMinAmt() {
        //op单店不参与优免
        if (LoginCtrl.getInstance().getUserModel().isCustomerBusi()) {

            // Customer-business users get no discount room: the minimum payable is the full
            // product total.
            this.minDiscount = 0;
            this.minPayAmt = productAmt;
            return;
        }

        if (AppPermissionHelps.checkPermission("501114")) {// 打折权限
            //最大折扣
            checkMaxAmt = false;
            AppCalcManager.getInstance().getLogWriter().info(I18nUtils.getString(R.string.zhe_kou_pei_zhi_xin_xi), SSAppConfig.getCashierDisConfig());
            double discount = SSAppConfig.getCashierDisConfig().getSingleLowestDis();
            this.minDiscount = discount;
            // Turns the configured percentage into a fraction, for example 30 into 0.3.
            BigDecimal lowDiscount = BigDecimal.valueOf(discount / 100);
            if (!SSAppConfig.getCashierDisConfig().isSingleLowestState()) {
                lowDiscount = BigDecimal.valueOf(0.0);
            } else {
                checkMaxAmt = true;
            }
            //根据折扣计算最小要付款
            BigDecimal preAmt = BigDecimal.ONE.subtract(lowDiscount).multiply(this.productAmt);
            BigDecimal singleLimitDis = BigDecimal.valueOf(SSAppConfig.getCashierDisConfig().getSingleLimitDis());
            if (!SSAppConfig.getCashierDisConfig().isSingleLimitState()) {
                // With the limit off, the cap equals the product total.
                singleLimitDis = productAmt;
            } else {
                checkMaxAmt = true;
            }
            // The smaller cap wins: a limit of 2000 against a preAmt of 7000 gives minPayAmt 10000
            // − 2000 = 8000, while with the limit off 10000 > 7000 gives minPayAmt 3000. A tie
            // takes the limit branch, so with both rules off the minimum payable is 0.
            if (singleLimitDis.longValue() > preAmt.longValue()) {//执行最小折扣率规则
                this.minPayAmt = this.productAmt.subtract(preAmt);
                this.minDiscountStr = StringHelp.formatPriceDiscount(minDiscount);
            } else {//执行限额规则
                this.minPayAmt = this.productAmt.subtract(singleLimitDis);
                // Null marks that the limit, not a discount rate, set the minimum.
                this.minDiscountStr = null;

            }
            /// 不参与限额
            if (!checkMaxAmt) {
                // With neither rule on, no discount rate is reported.
                this.minDiscount = 0;
            }

        } else {
            // Without the permission, the full total must be paid.
            this.minDiscount = 0;
            this.minPayAmt = productAmt;
            XLog.d(TAG + " 角色没有打折权限");
        }
    }

    public double getMinDiscount() {
        return minDiscount;
    }

    public boolean isCheckMaxAmt() {
        return checkMaxAmt;
    }

    public long getMaxDisAmt() {
        // Largest discount the rules allow, in fen, for example 10000 − 8000 = 2000.
        return productAmt.longValue() - minPayAmt.longValue();
    }

    /**
     * 获取折让的金额
     *
     * @return
     */
    public long getDisAmt() {
        // Amount taken off so far, in fen.
        return productAmt.longValue() - discountAmt.longValue();
    }

    public long getTotalItemAmt() {
        return totalItemAmt;
    }
}
