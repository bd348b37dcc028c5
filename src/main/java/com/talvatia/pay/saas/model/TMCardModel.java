/*
 * Models one card held by a member, together with the goods it can pay for, and builds the text
 * shown or printed for it. cardType drives most branches: "00" marks a times card, and getCardType
 * also substitutes it when the field is empty; any other code marks a non-times card. Goods in
 * cardRelateList carry selection state that getProductUseTimes, getSelectProductAmt and allSelect
 * read or change. equals, hashCode and equal all rest on timesCardId plus userCardId, and
 * getTmCardPrintContent caches its first result.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TMCardModel extends BaseModel {
    public String cardName;
    /**
     * The default "00" makes a new card a times card; getCardType also restores it whenever the
     * field is later set to empty or null.
     */
    public String cardType = "00";
    public String expTimeStr;
    public long price;
    public String totalTimes;

    public String disLimitCycle;
    public String weekLimit;
    /**
     * Only "1" makes isNoUse true; UserCardModel leaves such cards out of its usable list.
     */
    public String overLimit = "0";
    public int usedTimesByCycle = 0;
    public int limitTimes = 0;
    public int timesCardId;
    public int totalUsableTimes = 0;
    public boolean isCheck = false;
    public int userCardId;
    public String goodsName;
    public List<TMRelateCardModel> cardRelateList = new ArrayList<>();
    public long freeSum = 0L;
    public String expType;
    public int expDays = -1;//次卡有效天数
    public boolean isSelect = false;
    public boolean isNoUse(){
        return "1".equals(overLimit);
    }
    public long tmpPrice = 0L;
    /**
     * Builds text from disLimitCycle and limitTimes. "00" gives the vip_vip_unlimited text alone.
     * "01" to "03" give a resource prefix, the number and the ci suffix; for example, "02" with
     * limitTimes 3 gives the mei_zhou_jin_ke_shi_yong text, 3, then ci. Empty, null or other codes
     * return an empty string.
     */
    public String getShowLimitContent(){
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(disLimitCycle)) {
            switch (disLimitCycle) {
                case "00":
                    builder.append(I18nUtils.getString(R.string.vip_vip_unlimited));
                    break;
                case "01":
                    builder.append(I18nUtils.getString(R.string.mei_ri_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
                case "02":
                    builder.append(I18nUtils.getString(R.string.mei_zhou_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
                case "03":
                    builder.append(I18nUtils.getString(R.string.mei_yue_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
            }
        }
        return builder.toString();
    }

    public int getUsedTimesByCycle() {
        return usedTimesByCycle;
    }

    public String shopName;
    public String stats; //0-无效  1--正常 2--过期
    public String crtTimeStr;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getCrtTimeStr() {
        return crtTimeStr;
    }

    public void setCrtTimeStr(String crtTimeStr) {
        this.crtTimeStr = crtTimeStr;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String timesLimitFlag = "0";

    public String getTimesLimitFlag() {
        return timesLimitFlag;
    }

    public void setTimesLimitFlag(String timesLimitFlag) {
        this.timesLimitFlag = timesLimitFlag;
    }

    /**
     * True for any code other than "00", including codes such as "04" that getCardPayType sends to
     * TC through its default branch.
     */
    public boolean isGasCard(){
        return !"00".equals(getCardType());
    }

    public boolean isTimesCard() {
        return "00".equals(getCardType());
    }

    /**
     * Maps 01 to GC, 02 to DC and 03 to NC; "00" and any other code fall to TC. getCardType never
     * returns null, so the switch cannot throw here.
     */
    public String getCardPayType(){
        String payType = "";
        String cardType = getCardType();
        switch (cardType){
            case "01":
                payType = "GC";
                break;
            case "02":
                payType = "DC";
                break;
            case "03":
                payType = "NC";
                break;
            default:
                payType = "TC";
                break;
        }
        return payType;
    }
    /**
     * Returns the same code as getCardPayType for every card type.
     */
    public String getCardPayString(){
        String payType = "";
        String cardType = getCardType();
        switch (cardType){
            case "01":
                payType = "GC";
                break;
            case "02":
                payType = "DC";
                break;
            case "03":
                payType = "NC";
                break;
            default:
                payType = "TC";
                break;
        }
        return payType;
    }

    /**
     * True only when weekLimit is non-empty and its length is not exactly 13; a 13-character value
     * adds no day line in showUseUntilTime.
     */
    public boolean hasUseDays() {
        return !TextUtils.isEmpty(weekLimit) && weekLimit.length() != 13;
    }

    /**
     * expTimeStr is shown alone when it already equals the yong_jiu_you_xiao text, else after the
     * you_xiao_qi_zhi prefix. When hasUseDays is true, a second line follows with the day limit
     * from showLimitDayTxt.
     */
    public String showUseUntilTime() {
        StringBuilder builder = new StringBuilder();
        if(I18nUtils.getString(R.string.yong_jiu_you_xiao).equals(expTimeStr)){
            builder.append(expTimeStr);
        }else{
            builder.append(I18nUtils.getString(R.string.you_xiao_qi_zhi)).append(expTimeStr);
        }
        if (hasUseDays()) {
            builder.append("\n").append(I18nUtils.getString(R.string.jin_xian_1)).append(showLimitDayTxt()).append(I18nUtils.getString(R.string.shi_yong));
        }
        return builder.toString();
    }


    /**
     * A positive expDays wins, for example 30 gives prefix, 30, suffix. The default -1 and also 0
     * fall through to expTimeStr, or to the yong_jiu_you_xiao text when that is empty.
     */
    public String getCanUseTxt() {
        if (expDays > 0) {
            return I18nUtils.getString(R.string.gou_ka_qi) + expDays + I18nUtils.getString(R.string.tian_nei_you_xiao);
        }
        return !TextUtils.isEmpty(expTimeStr) ? expTimeStr : I18nUtils.getString(R.string.yong_jiu_you_xiao);
    }

    public String showLimitDayTxt() {
        return ConstHelps.getWeekLimitInfo(weekLimit);
    }

    public String getCardName() {
        return cardName;
    }

    public static class timeSelectedModel extends BaseModel {
        public int totalCount = 0;
        public int canUseCount = 0;
    }

    /**
     * Counts only items whose select is set; for example, selected items with 2 and 3 plus an
     * unselected one with 4 give 5.
     */
    public long getProductUseTimes() {
        long totalTimes = 0L;

        for (TMRelateCardModel model : cardRelateList) {
            long times = model.select ? model.selectNum : 0L;
            totalTimes+=times;
        }

        return totalTimes;
    }

    /**
     * Sums defaultTimes over every item, selected or not.
     */
    public long getTotalListTimes() {
        long totalTimes = 0L;

        for (TMRelateCardModel model : cardRelateList) {
            totalTimes+=model.defaultTimes;
        }

        return totalTimes;
    }

    //计算选中的商品的总价
    public long getSelectProductAmt() {
        // Sums getTotalAmt over the selected items, using this card's type. On a times card, a
        // selected item with selectNum 2 and realPrice 1500 adds 3000; on other cards each item
        // adds just its selectNum.
        long totalAmt = 0L;

        for (TMRelateCardModel model : cardRelateList) {
            // Non-times cards force every item to selected with selectNum set to defaultTimes, so
            // this call changes state that getProductUseTimes and allSelect also use.
            if (!isTimesCard()){
                model.select = true;
                model.selectNum = model. defaultTimes;
            }

            if (model.select){
                XLog.i("  次卡名称 ：  "+cardName+" 商品名称  ：  "+model.goodsName+"  defaultTimes： "+model.defaultTimes+"  realPrice "+model.realPrice+" 是否使用 ： "+model.select);
            }
            long amt = model.select ? model.getTotalAmt(getCardType()) : 0L;
            totalAmt += amt;
        }

        return totalAmt;
    }

    /**
     * Writes "00" back into the field when it is empty or null, so direct reads of cardType see
     * the default afterwards; the result is never null.
     */
    public String getCardType() {
        if (TextUtils.isEmpty(cardType))
            cardType = "00";
        return cardType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getExpTimeStr() {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public int getTimesCardId() {
        return timesCardId;
    }

    public void setTimesCardId(int timesCardId) {
        this.timesCardId = timesCardId;
    }

    public int getTotalUsableTimes() {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(int totalUsableTimes) {
        this.totalUsableTimes = totalUsableTimes;
    }

    public int getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(int userCardId) {
        this.userCardId = userCardId;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setWeekLimit(String weekLimit) {
        this.weekLimit = weekLimit;
    }


    public List<TMRelateCardModel> getCardRelateList() {
        return cardRelateList;
    }

    public void setCardRelateList(List<TMRelateCardModel> cardRelateList) {
        this.cardRelateList = cardRelateList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getFreeSum() {
        return freeSum;
    }

    public void setFreeSum(long freeSum) {
        this.freeSum = freeSum;
    }

    public static class PrintTmCardModel extends BaseModel {
        public String cardNm = "";
        public String content = "";
    }

    /**
     * Cache for getTmCardPrintContent; it is only assigned there, so once set it is never reset.
     */
    PrintTmCardModel printModel;

    /**
     * Any later call returns the cached model, so a different payAmt after the first call has no
     * effect. Times cards print the remaining count, or the bu_xian text when totalUsableTimes is
     * 0 or less. Other cards print the remaining value through StringHelp.formatSymbolMoneyFen,
     * clamped at zero.
     */
    public PrintTmCardModel getTmCardPrintContent(long payAmt) {
        if (printModel != null)
            return printModel;
        printModel = new PrintTmCardModel();
        StringBuilder builder = new StringBuilder();
        if (isTimesCard()) {
            printModel.cardNm = I18nUtils.getString(R.string.ci_ka_2) + cardName;
            // For example, totalUsableTimes 10 and payAmt 3 print 7 and then the ci text; a
            // negative difference is printed as it is.
            long remainTime = getTotalUsableTimes() - payAmt;
            builder.append(getTotalUsableTimes() <= 0 ? I18nUtils.getString(R.string.bu_xian) : remainTime).append(I18nUtils.getString(R.string.ci));
            printModel.content = builder.toString();
        } else {
            {
                // For example, 500 minus a payAmt of 800 gives -300, which becomes 0 before
                // formatting.
                long amt = getTotalUsableTimes() - payAmt;
                if (amt < 0) {
                    amt = 0;
                }
                printModel.cardNm = I18nUtils.getString(R.string.you_ka_2) + cardName;
                builder.append(StringHelp.formatSymbolMoneyFen(amt));
                printModel.content = builder.toString();
            }
        }

        return printModel;
    }





    /**
     * Compares the same id pair as equals but skips the class check and returns false for null, so
     * a subclass instance can match.
     */
    public boolean equal(TMCardModel model) {
        if (model == null)
            return false;
        return model.getTimesCardId() == timesCardId && model.getUserCardId() == userCardId;
    }

    /**
     * Items with defaultTimes 0 or less keep their current select value.
     */
    public void allSelect(boolean select) {

        for (TMRelateCardModel model : getCardRelateList()) {
            if (model.defaultTimes <= 0) {
                continue;
            }
            model.select = select;
        }
    }

    /**
     * Two cards are equal when both ids match, whatever their other fields hold; hashCode uses the
     * same pair, so hash collections stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TMCardModel model = (TMCardModel) o;
        return Objects.equals(timesCardId, model.timesCardId) &&
                Objects.equals(userCardId, model.userCardId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timesCardId, userCardId);
    }

    /**
     * stats must be non-null, because switching on a null String throws NullPointerException;
     * codes other than 0, 1 and 2 give an empty string.
     */
    public String getStatsTxt() {
        String res = "";
        switch (stats) {
            case "0":
                res = I18nUtils.getString(R.string.wu_xiao);
                break;
            case "1":
                res = I18nUtils.getString(R.string.normal);
                break;
            case "2":
                res = I18nUtils.getString(R.string.wine_out_time);
                break;
            default:
                res = "";
        }
        return res;
    }


    /**
     * Only the exact value "1" allows price editing; null or any other value gives false.
     */
    public boolean isEditPrice() {
        return "1".equals(editPriceFlag);
    }

    public String editPriceFlag;

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long oldPrice;

    public long getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public int getExpDays() {
        return expDays;
    }

    public void setExpDays(int expDays) {
        this.expDays = expDays;
    }
    /**
     * Prints only four fields, so cards that differ only in their ids print the same.
     */
    @Override
    public String toString() {
        return "TMCardModel{" +
                "cardName='" + cardName + '\'' +
                ", cardType='" + cardType + '\'' +
                ", price=" + price +
                ", expType='" + expType + '\'' +
                '}';
    }
}
