package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The logged-in cashier with the merchant, shop and till settings the login returns. Flags sent as
 * text are "1" for on. busiModel is the shop's business type (BusiTypeModel): 1/7 light meal (7:
 * customer self-ordering), 2 table meal, 3 bar, 4 canteen, 5 retail, 6 gas station, 8 beauty, 9
 * fresh food, 10 tea drinks, 11 new gas station. permissionMenuList holds the permission keys the
 * cashier's role is denied.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserModel extends BaseModel {
    // 商户
    private String mchntCd;
    private String mchntName;
    private String isABCMer;
    // 门店
    private String shopId;
    private String shopName;
    private String shopType;
    private String phone;
    private String address;
    private String credentialNo;
    private String taxNumber;
    private String receiptLogo;
    private String timeZoneVal;
    private String busiModel;
    private List<BusiTypeModel> supportBusiModelList = new ArrayList<>();
    private String singleShop;
    private String storeHouse;
    private ScteAgentInfoModel agentInfo;
    private BirCompanyInf birCompanyInf;
    private String phRegistVat;
    // 终端与收银员
    private String termId;
    private String cashierId;
    private String cashierName;
    private String defaultDevice;
    private String heavyCashier;
    private List<String> permissionMenuList = new ArrayList<>();
    // 收银员折扣权限
    private CashierDis cashierDis;
    // 营业
    private String eatInOpenTime;
    private String takeOutOpenTime;
    private List<String> holidays = new ArrayList<>();
    private int dataLimit;
    private long sysCurrentTimestamp;
    private long lastLeaveImprestAmt;
    // 每单出品时间（分钟）
    private double productTimePerOrder;
    private String autoClearDesk;
    private String orderRefundAudit;
    private String supportInvoice;
    private String retailGoodsList;
    // 会员
    private String isMemberDiscount;
    private String showMemberPrice;
    private String openedCrm;
    private String phoneQueryFlag;
    private String memberMobileFuzzy;
    // 老弱（长者/残障）与单亲优惠（百分比）
    private String oldManEat;
    private String oldWeakDisFlag;
    private double oldWeakDis;
    private String singleParentDisFlag;
    private double singleParentDis;
    // 支付
    private String supportScanPay;
    private String canOrderTpay;
    private String createPayBarcode;
    private String notPayBarcode;
    // 本单临时隐藏付款码（充值支付时）
    private transient boolean orderPayQrHidden;
    // 广告
    private List<JHBAdModel> jhbAdvertList = new ArrayList<>();
    private List<String> shopMinSecondAdvertList = new ArrayList<>();

    public List<String> getPermissionMenuList() {
        if (permissionMenuList == null) {
            permissionMenuList = new ArrayList<>();
        }
        return permissionMenuList;
    }

    public boolean isHeavyBusi() {
        return "2".equals(busiModel);
    }

    /**
     * Table-service businesses: table meal and bar.
     */
    public boolean isDeskBusi() {
        return "2".equals(busiModel) || "3".equals(busiModel);
    }

    /**
     * Retail and fresh-food shops.
     */
    public boolean isRetailBusi() {
        return "5".equals(busiModel) || "9".equals(busiModel);
    }

    /**
     * Retail shops; fresh-food shops count too when withFresh.
     */
    public boolean isRetailBusi(boolean withFresh) {
        return withFresh ? isRetailBusi() : "5".equals(busiModel);
    }

    public boolean isShengXianBusi() {
        return "9".equals(busiModel);
    }

    public boolean isChaYinBusi() {
        return "10".equals(busiModel);
    }

    public boolean isBusiGas() {
        return "6".equals(busiModel);
    }

    public boolean isBusiNewGas() {
        return "11".equals(busiModel);
    }

    /**
     * Customer self-ordering business.
     */
    public boolean isCustomerBusi() {
        return "7".equals(busiModel);
    }

    public boolean isHeavyCashier() {
        return "1".equals(heavyCashier);
    }

    public boolean isABCMerType() {
        return "1".equals(isABCMer);
    }

    public boolean isSingleShop() {
        return "1".equals(singleShop);
    }

    public boolean isStoreHouse() {
        return "1".equals(storeHouse);
    }

    public boolean isPHRegistVat() {
        return "1".equals(phRegistVat);
    }

    public boolean isDefaultDevice() {
        return "1".equals(defaultDevice);
    }

    public boolean isAutoClearDesk() {
        return "1".equals(autoClearDesk);
    }

    public boolean isOrderRefundAudit() {
        return "1".equals(orderRefundAudit);
    }

    public boolean isSupportInvoice() {
        return "1".equals(supportInvoice);
    }

    public boolean isRetailGoodsList() {
        return "1".equals(retailGoodsList);
    }

    public boolean isShowMemberPrice() {
        return "1".equals(showMemberPrice);
    }

    public boolean isOpenedCrm() {
        return "1".equals(openedCrm);
    }

    public boolean isPhoneQueryFlag() {
        return "1".equals(phoneQueryFlag);
    }

    public boolean isMemberMobileFuzzy() {
        return "1".equals(memberMobileFuzzy);
    }

    public boolean isOldManEat() {
        return "1".equals(oldManEat);
    }

    public boolean isOldWeakDis() {
        return "1".equals(oldWeakDisFlag);
    }

    public boolean isSingleParentDis() {
        return "1".equals(singleParentDisFlag);
    }

    public boolean isSupportScanPay() {
        return "1".equals(supportScanPay);
    }

    public boolean isCanOrderTpay() {
        return "1".equals(canOrderTpay);
    }

    /**
     * A payment code is shown to the customer for this order: the shop has it on and the current
     * order has not hidden it (hideOrderPayQr).
     */
    public boolean isCreatePayBarcode() {
        return "1".equals(createPayBarcode) && !orderPayQrHidden;
    }

    /**
     * Unpaid tickets print the payment QR code.
     */
    public boolean isNotPayBarcode() {
        return "1".equals(notPayBarcode);
    }

    /**
     * Hides the order's payment code (the order is paid through a recharge).
     */
    public void hideOrderPayQr() {
        orderPayQrHidden = true;
    }

    /**
     * Shows payment codes again, for the next order.
     */
    public void resetPayTypeQrScanPayFlag() {
        orderPayQrHidden = false;
    }
}
