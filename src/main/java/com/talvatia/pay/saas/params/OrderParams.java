package com.talvatia.pay.saas.params;

import com.talvatia.pay.offline.request.OrderCommissionCalcData;

import java.util.ArrayList;
import java.util.List;

import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 下单（建单、桌台同步、完成订单）参数. Amounts are in fen; a discount of 100 means no discount.
 * logMsg, mustOnline, scanChangeAmt and the two print flags steer how the till sends the request
 * and prints afterwards.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderParams extends BaseParams {

    // 订单号
    private long orderNo;
    // 第三方（本地）订单号
    private String thirdOrderNo;
    // 取餐号
    private String mealCode;
    // 支付方式
    private String payType;
    // 就餐人数
    private long guestsCount;

    // 桌台ID
    private String tableTalvatiaId;
    // 桌台名称
    private String tableTermName;
    // 桌台状态，空时按 "00" 发送
    private String tableState;
    // 开台收银员
    private String openCashierId;
    // 桌台备注
    private String tableRemarks;
    // 座位号
    private String seatingNo;
    // 联台标记
    private String unionTable;
    // 联台名称
    private String unionTableName;
    // 联台桌台列表
    private List<String> unionTableList;
    // 预定号
    private long reserveNo;
    // 自助餐开始、结束时间 yyyy-MM-dd HH:mm:ss
    private String buffetStartTimeLimit;
    private String buffetEndTimeLimit;

    // 收银优惠后的订单金额
    private long cashierDisAmt;
    // 整单折扣，100为不打折
    private double cashierDiscount = 100;
    // 现金实收金额
    private long cashReceivedAmt;
    // 部分支付金额
    private long partPayAmt;
    // 订单是否有改动
    private boolean orderChange;
    // 是否打印预结单
    private boolean printConfirmTicket;
    // 支付完成后是否打印小票
    private boolean payDonePrintTicket;

    // 点菜提成信息
    private List<OrderCommissionCalcData> commissionCalcList;

    // 商品列表
    public List<ProductParam> detailList = new ArrayList<>();

    // 订单金额（商品优惠后）、应付金额（全部优惠、税费、小费、抹零后）
    private long orderAmt;
    private long payAmt;
    // 会员及会员优惠：会员价/等级、会员券、次卡
    private String memberOpenId;
    private String preCardNo;
    private long memberDisAmt;
    private long couponAmt;
    private long timesCardDisAmt;
    // 整单规则优惠、老人残障优惠、抹零、小费、价外税、服务费
    private long fullOrderDisAmt;
    private long specialDisAmt;
    private long billWipeZeroAmt;
    private long serviceTipFeeAmt;
    private long taxOutFee;
    private long serviceFee;
    // 订单多税率
    private List<TaxInfo> orderTaxInfoList = new ArrayList<>();
    // 记账账户
    private String accountId;
    // 记账人：名称-手机号
    private String accountMemo;
    // 团购券支付
    private List<GroupPayModel> groupPayList = new ArrayList<>();
    // 外带
    private boolean takeOut;
    // 收银员整单备注
    private String userMemo;

    // 操作日志说明
    public String logMsg;
    // 只走线上，不走脱网
    public boolean mustOnline = false;
    // 扫码找零
    public boolean scanChangeAmt = false;
    // 是否打印小票
    public boolean isPrintTicket = false;
    // 是否打印发票
    public boolean isPrintInvoice = false;

    /**
     * 下单商品
     */
    @Data
    public static class ProductParam {
        // 商品明细号
        public long detailNo;
        // 第三方明细号
        public String thirdDetailNo;
        // 商品名称
        public String goodsName;
        // 商品数量
        public double goodsNumber;
        // 商品单价
        public long goodsPrice;
        // 收银优惠后单价
        public long cashierDisPrice;
        // 收银折扣，100为不打折
        public double goodsCashierDiscount = 100;
        // 是否固定价 1：是 0：否
        public String isFixedPriceGoods;
        // 商品ID、明细类型（费用行等）、单位、是否称重、预包装金额
        public long goodsId;
        public String detailType;
        public String stockZhUnit;
        public String isWeighGoods;
        public long prePackageedAmt;
        // 会员价、优惠后应付金额
        public long goodsMemberPrice;
        public long goodsPayAmt;
        // 促销
        public long promotionId;
        public String goodsPromotionWay;
        // 规格、套餐子商品、备注
        public List<OrderSpecModel> specList = new ArrayList<>();
        public boolean isPackage;
        public List<ProductParam> packageDetailList = new ArrayList<>();
        public String dishCashierMemo;
        // 菜品状态 0：未下单 1：已下单
        public String dishState;
    }
}
