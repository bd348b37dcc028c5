/*
 * Builds the body of order receipts: it turns one OrderModel into printable line beans on a
 * TicketPrintBean, following the fields of the current print template. printBaseOrder handles one
 * template field per call through a large switch. It gathers that field's lines in a local list
 * and then wraps them with the template's before, after and remark lines. rePrintBaseOrder and
 * printTeam drive it over several fields, and printTeam folds several results into one row.
 * Product rows go through addProductInfo, then addProductName, attributes, description, memos and
 * package children. Per-task state is shared across calls: dishIndex, lastOrderProductModel (so a
 * package header prints once), a member-point cache keyed by order number, and totaAmt, which is
 * consumed once.
 */
package com.talvatia.pay.saas.print.task;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.OrderUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OldWeakInfoModel;
import com.talvatia.pay.saas.jarmodel.OrderCommissionModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.OrderTicketModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CommissionDataManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PhilippinesTransactionNumberManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BirCompanyInf;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.EmployeeFuncInfoModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.OrderPayListModel;
import com.talvatia.pay.saas.model.OrderSignatureModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vipModels.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.utils.BitmapUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import com.vdurmont.emoji.EmojiParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses supply the template, the product loop and the print run. They can override the empty
 * hooks addPayListQuery, addPosInfo, backStartPrint and verityOrderProduct. isRetaild and
 * isBackFullPackageName are read from login and config once, when the instance is created, so
 * later config changes do not reach a task that already exists.
 */
public abstract class OrderBaseTask extends PrintQueueTask {
    /**
     * When true, printBaseOrder skips every field listed in FieldKey.GROUP_ORDER_FIELD_KEY_LIST.
     * It still returns true, so callers treat the field as handled and do not pass it to another
     * printer.
     */
    protected boolean isIgonreOrderFiledKey = false;
    /**
     * Some printBaseOrder cases read this field instead of their orderModel parameter. These
     * include the encoded order barcode, open-table time, goods-without-fee amount, goods
     * discount, deposit memo, VAT invoice, trans number, order type and close-bill label. It must
     * therefore point at the order being printed before printBaseOrder is called.
     */
    protected OrderModel orderModel;
    /**
     * When non-empty, the crtTm field prints this string instead of orderModel.getCrtTmStr().
     */
    protected String orderCrmTm;//crm服务器的当前下单时间
    /**
     * Passed to ConstHelps.getOrderTypeStr for the channelType field. It also lets a package
     * header carry its memo when devicePrintType is in ONE_GROUP_LIST, and makes
     * isPrintPackageInfo use the back-ticket package config.
     */
    protected boolean isBackTicket = false;//是否是退菜小票
    /**
     * Switches the order-number title to the deposit label and the totalAmt title to the
     * deposit-amount label. It also adds deposit person, phone and memo lines under the order
     * number.
     */
    protected boolean isDepositOrder = false;//是否是押金下单小票
    /**
     * Filled only by getPointModel after a successful countOrderPoint call. Several member fields
     * on one ticket therefore share one network lookup.
     */
    private PointModel pointModel;//积分查询结果缓存
    /**
     * getPointModel reuses pointModel only while this equals the current order's key, so printing
     * a different order replaces the cache.
     */
    private String pointModelKey;//积分缓存对应的订单号
    private BirCompanyInf birCompanyInf;

    /**
     * addProductName prefixes names with "n." when the template shows dishIndex and the value is
     * above zero. In this class it is incremented only when a package header line is printed.
     */
    protected int dishIndex = 1;//默认指标为1开始
    /**
     * When set, getCashierName(OrderModel) takes the cashier from this product's dish cashier id
     * and pad flag instead of from the order.
     */
    protected OrderProductModel firstOrderProductModel;//第一个菜，判断是用平板扫单的还是pos扫单的
    /**
     * Set at the end of addProductInfo and cleared by addProductTypeName. In full-package-name
     * mode, addProductName prints a package header only when this product's packageProductModel
     * differs from the current child's. A new type section therefore repeats the header.
     */
    protected OrderProductModel lastOrderProductModel;//上一个菜，用于判断套餐名称是否已打印
    protected boolean isPreOrderPrint;//是否是预点的菜
    /**
     * While false, isPrintPackageInfo returns true without consulting the settle or back-ticket
     * package config.
     */
    protected boolean isVerityPrintPckList = false;//是否校验套餐打印风格，设置里不放这个配置，默认打印
    private boolean isRetaild = LoginCtrl.getInstance().getUserModel().isRetailBusi();
    /**
     * The totalAmt field prints this only when it is positive, then resets it to 0. Each
     * assignment is therefore printed at most once.
     */
    long totaAmt = 0L;

    /**
     * 非空时菜名前加催菜标识
     */
    protected String preGoodsName = "";
    /**
     * 套餐子菜是否按完整套餐名打印
     */
    protected boolean isBackFullPackageName = SSAppConfig.getTicketConfig().isPrintBackOrderFullName();
    /**
     * 是否是已结算小票
     */
    protected boolean isSettleTicket = false;
    protected boolean autoPrint;
    /**
     * addProductName compares it with PrintCutType.ONE_GROUP_LIST for back tickets.
     * addDishMemoBean compares it with "01" and "03" to decide whether a package child inherits
     * its package's memo.
     */
    protected String devicePrintType;
    /**
     * 已经开始打印过的套餐
     */
    protected HashSet<String> printPackageProductSet = new HashSet<>();

    /**
     * Uses the firstOrderProductModel field, so the result depends on which product the subclass
     * stored there.
     */
    protected String getCashierName(OrderModel orderModel) {
        return getCashierName(orderModel, firstOrderProductModel);
    }

    /**
     * Returns "" for a null order. With a product, the name comes from the product's dish cashier,
     * plus a pad tag when isOprByPad and not isJpApp. Without one, it comes from the order's
     * cashier, with the tag when isPadConfirm.
     */
    protected String getCashierName(final OrderModel orderModel, OrderProductModel firstOrderProductModel) {
        if (orderModel == null) {
            return "";
        }
        if (firstOrderProductModel != null) {
            String tags = "";
            if (firstOrderProductModel.isOprByPad()) {
                if (!SettingConst.isJpApp) {
                    tags += getString(R.string.dian_can_bao_3);
                }
            }

            // The channel check runs after the tag is built. Orders added through a FyMinApp
            // channel print only the guest label, with no cashier name and no pad tag.
            if (DataConstants.ChannelType.FyMinApp.contains(firstOrderProductModel.getAddDishChannel())) {
                return getString(R.string.order_print_add_dish_channel_guests);
            }
            return PrintUtils.getCashierName(firstOrderProductModel.getDishCashierId()) + tags;
        } else {
            String tags = "";
            if (orderModel.isPadConfirm()) {
                if (!SettingConst.isJpApp) {
                    tags += getString(R.string.dian_can_bao_3);
                }
            }
            return PrintUtils.getCashierName(orderModel.getCashierId()) + tags;
        }
    }

    /**
     * Does nothing if any argument is null. Otherwise it prints each requested field through
     * printBaseOrder.
     */
    protected void rePrintBaseOrder(OrderModel orderModel, List<FieldKey> fields, TicketPrintBean potBean) {
        if (orderModel == null || fields == null || potBean == null) {
            return;
        }
        // Fields come out in template order, not in the order of the fields list. A key listed
        // twice is still printed once, because each template field is visited once.
        for (PrintField field : template.getNewTemplateFields()) {
            if (field.fieldId != null && fields.contains(field.fieldId)) {
                printBaseOrder(orderModel, field, potBean);
            }
        }
    }

    /**
     * 返回false表示该字段不在此处处理
     *
     * @param orderModel
     * @param field
     * @param potBean
     * @return
     */
    protected boolean printBaseOrder(OrderModel orderModel, PrintField field, TicketPrintBean potBean) {
        // A null or hidden field returns true, meaning it is handled, so a caller such as
        // printTeam does not try another printer for it. potBean is not null-checked here.
        if (orderModel == null || field == null || !field.show) return true;
        if (isIgonreOrderFiledKey && FieldKey.GROUP_ORDER_FIELD_KEY_LIST.contains(field.fieldId)) {
            return true;
        }
        // doubleWeight is recomputed from the template's two-column widths on every call.
        // serviceFee, extraFee, payTypeAmt and buildCashierDiscountLine read it, so it must be
        // refreshed before the switch runs.
        doubleWeight = template.getColumnPerByCount(2);
        potBean.setActionId(orderModel.getActionId());
        // Lines are gathered locally and added to potBean only after the switch. This way the
        // before, after and remark decoration is applied only when the field produced something.
        LinkedList<AbstractLineBean> dataBeanList = new LinkedList<>();
        switch (field.fieldId) {
            case orderBarCode:
                String orderNoStr = null;

                // A valid order number is encoded from the orderModel field, not the parameter.
                // Otherwise the third-party number is converted from the parameter. An empty
                // result prints no barcode.
                if (orderModel.isVaildOrderNo()) {
                    orderNoStr = ConstHelps.encodeOrderNo(this.orderModel);
                } else {
                    orderNoStr = ConstHelps.convertThirdOrderNo(orderModel);
                }
                if (!TextUtils.isEmpty(orderNoStr)) {
                    dataBeanList.add(new BarCodeBean(orderNoStr));
                    XLog.d(template.getClass() + " " + field.fieldId.title + " orderNo=" + orderNoStr);
                }
                break;
            case thirdOrderBarCode:
            case mealBarCode:
                // Both barcode kinds print the same converted third-party number.
                orderNoStr = ConstHelps.convertThirdOrderNo(orderModel);
                if (!TextUtils.isEmpty(orderNoStr)) {
                    dataBeanList.add(new BarCodeBean(orderNoStr));
                    XLog.d(template.getClass() + " " + field.fieldId.title + " convertOrderNo=" + orderNoStr);
                }
                break;
            case levelProduct:
                // Prints only for orders with a standardModel. checkTextBitmapBean may render the
                // text as a bitmap rather than a text line.
                if (orderModel.standardModel != null) {
                    String tip = field.title + ": " + orderModel.standardModel.getGoodsName();
                    dataBeanList.add(checkTextBitmapBean(field.printTextSize, tip, field, potBean));
                }
                break;
            case channelType:
                // The order-type text is wrapped in brackets, for example "[Dine-in]". Nothing
                // prints when getOrderTypeStr returns empty.
                String channelType = ConstHelps.getOrderTypeStr(orderModel, isBackTicket);
                if (!TextUtils.isEmpty(channelType)) {
                    dataBeanList.add(getSimpleLineBean(field, "[" + channelType + "]"));
                }
                break;
            case tableName:
                if (!TextUtils.isEmpty(orderModel.getDeskName())) {
                    String orderInfoString = "";
                    String title = field.title + " ";
                    // The title is prefixed only when it has non-whitespace text. A blank title
                    // therefore prints the bare desk name, or the union-table string for merged
                    // tables.
                    if (!TextUtils.isEmpty(field.title) && !field.title.trim().isEmpty()) {
                        orderInfoString += title;
                    }
                    if (orderModel.isUnionTable()) {
                        orderInfoString += ConstHelps.getUnionTableStr(orderModel);
                    } else {
                        orderInfoString += orderModel.getDeskName();
                    }
                    dataBeanList.add(checkTextBitmapBean(field.printTextSize, orderInfoString, field, potBean));
                }
                break;
            case tableAreaName:
                DeskAreaModel areaModel = null;
                // A desk set on the task through printDeskInfoModel takes priority over the
                // order's own table id. With neither, no area line prints.
                if (printDeskInfoModel != null) {
                    areaModel = DeskStateManager.getInstance().getAreaModel(printDeskInfoModel.getTermId());
                } else {
                    if (!TextUtils.isEmpty(orderModel.getTableTalvatiaId())) {
                        areaModel = DeskStateManager.getInstance().getAreaModel(orderModel.getTableTalvatiaId());
                    }
                }

                if (areaModel != null) {
                    String tip = field.title + ": " + areaModel.getAreaName();
                    dataBeanList.add(checkTextBitmapBean(field.printTextSize, tip, field, potBean));
                }
                break;
            case mealSerNo:
                // Orders without a positive serial number print nothing.
                if (orderModel.getMealSerNo() > 0) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getMealSerNo()));
                }
                break;
            case mealIndex:
                // Same number as mealSerNo with a "#" before it, but heavy orders skip it.
                if (orderModel.getMealSerNo() > 0 && !orderModel.isHeavyOrder()) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": #" + orderModel.getMealSerNo()));
                }
                break;
            case mealCode:
                String mealCodeTile = field.title + ": ";
                // A blank title drops the "title: " prefix, so only the code prints.
                if (TextUtils.isEmpty(field.title) || field.title.trim().isEmpty()) {
                    mealCodeTile = "";
                }
                if (orderModel.isGroupOrder()) {//外卖订单打印外卖取餐码
                    // Prints the third-party meal code list followed by the fixed
                    // AppConst.GROUP_PRINT_PROMOT line in normal size, centered.
                    dataBeanList.add(getSimpleLineBean(field, mealCodeTile + orderModel.getThirdPtOrderMealCodeList()));
                    dataBeanList.add(getSimpleLineBean(field, TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, AppConst.GROUP_PRINT_PROMOT));
                } else {
                    //只打桌台或取餐码且桌台已打印时不再打印取餐码
                    boolean isPrintTable = false;
                    // The meal code is suppressed only when three things all hold: the template is
                    // table-or-meal-code-only, the desk name is non-empty, and tableName is shown.
                    // For example, with table-only mode on, desk "A1" and the tableName field
                    // shown, no meal code prints.
                    if (!template.isTableOrMealCodeOnly() || orderModel.getDeskName().length() <= 0 || !template.isShow(FieldKey.tableName))
                        isPrintTable = true;
                    if (isPrintTable && orderModel.getSimleMealCode().length() > 0) {
                        dataBeanList.add(getSimpleLineBean(field, mealCodeTile + "#" + orderModel.getSimleMealCode()));
                    }
                }
                break;
            case deliverTime:
                if (!orderModel.isRefundOrder()) {
                    // getMealTm returns a label and value pair, printed as "label: value". Refund
                    // orders and a null result print nothing.
                    String[] mealTm = OrderUtils.getMealTm(orderModel, template.getMainLocale());
                    if (mealTm != null) {
                        dataBeanList.add(getSimpleLineBean(field, mealTm[0] + ": " + mealTm[1]));
                    }
                }
                break;
            case selfAddress:
                if (!TextUtils.isEmpty(orderModel.getOrderSelfDeliveryPoint())) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getOrderSelfDeliveryPoint()));
                }
                break;
            case guestsCount:
                if (orderModel.getGuestsCount() > 0) {
                    // The unit after the count is empty for isJpApp, "pax" for isMalaysia, and the
                    // day_order_people_unit string otherwise.
                    String countTitle = SettingConst.isJpApp ? "" : SettingConst.isMalaysia ? "pax" : getString(R.string.day_order_people_unit);
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getGuestsCount() + countTitle));
                }
                break;
            case cashierId:
                // This line appears only for heavy orders, change-language mode or isMalaysia.
                // Other orders skip it even when the field is shown.
                if (orderModel.isHeavyOrder() || SettingConst.isChangeLanguage ||
                        SettingConst.isMalaysia) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + getCashierName(orderModel)));
                }
                break;
            case openCashierId:
                boolean isOk = false;
                // Commission records become one line per function name, listing its employee
                // names. The LinkedHashMap keeps functions in first-seen order. Records whose
                // function or employee is not found in CommissionDataManager are dropped.
                if (orderModel.getCommissionCalcList() != null && orderModel.getCommissionCalcList().size() > 0) {
                    Map<String, List<String>> maps = new LinkedHashMap<>();
                    for (OrderCommissionModel model : orderModel.getCommissionCalcList()) {
                        EmployeeFuncInfoModel infoModel = CommissionDataManager.getInstance().findEmployeeFunc(model.getFuncId());
                        EmployeeCommissionInfoModel employeeModel = CommissionDataManager.getInstance().findEmployeeModel(model.getEmployeeId());
                        if (infoModel != null && employeeModel != null) {
                            List<String> empList = maps.get(infoModel.getFuncName());
                            if (empList == null) {
                                empList = new ArrayList<>();
                                maps.put(infoModel.getFuncName(), empList);
                            }

                            empList.add(employeeModel.getEmployeeName());
                            isOk = true;
                        }
                    }

                    // The map keys are function names, so each line reads "function: name1,
                    // name2…" as ArrayUtils.arrayToString formats the list.
                    for (String empId : maps.keySet()) {
                        List<String> names = maps.get(empId);
                        dataBeanList.add(getSimpleLineBean(field, field.printTextSize, field.align, empId + ": " + ArrayUtils.arrayToString(names)));
                    }
                }

                // With no matched commission, heavy orders fall back to the open cashier's name.
                // Under isCountrySG, orders that are paid and not cancelled fall back to the pay
                // cashier.
                if (!isOk) {
                    if (!TextUtils.isEmpty(orderModel.getOpenCashierId()) && orderModel.isHeavyOrder()) {
                        dataBeanList.add(getSimpleLineBean(field, field.printTextSize, field.align, field.title + ": " + PrintUtils.getCashierName(orderModel.getOpenCashierId())));
                    } else if (SettingConst.isCountrySG) {
                        if (!TextUtils.isEmpty(orderModel.getPayCashierId()) && !orderModel.isCancelOrder() && !orderModel.isCanPay()) {
                            dataBeanList.add(getSimpleLineBean(field, field.printTextSize, field.align, field.title + ": " + PrintUtils.getCashierName(orderModel.getPayCashierId())));
                        }
                    }
                }
                break;
            case payCashierId:
                // Only settled orders print this: it needs a pay cashier id, an order that is not
                // cancelled and one that isCanPay reports as no longer payable.
                if (!TextUtils.isEmpty(orderModel.getPayCashierId()) && !orderModel.isCancelOrder() && !orderModel.isCanPay()) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + PrintUtils.getCashierName(orderModel.getPayCashierId())));
                }
                break;
            case refundCashierId:
                // Prints only for refund orders that carry a refund cashier id.
                if (!TextUtils.isEmpty(orderModel.getRefundCashierId()) && orderModel.isRefundOrder()) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + PrintUtils.getCashierName(orderModel.getRefundCashierId())));
                }
                break;
            case openTableTm:
                DeskInfoModel deskInfoModel = null;
                // The task's orderModel open-table string wins. Otherwise heavy orders look up the
                // desk by table id and use its open time only when the desk's third order number
                // equals this order's. hideTitle drops the "title: " prefix in both branches.
                if (this.orderModel != null && !TextUtils.isEmpty(this.orderModel.getOpenTableTmStr())) {
                    dataBeanList.add(getSimpleLineBean(field, hideTitle() ? this.orderModel.getOpenTableTmStr() : field.title + ": " + this.orderModel.getOpenTableTmStr()));
                } else {
                    if (orderModel.isHeavyOrder()) {
                        deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    }
                    if (deskInfoModel != null && !TextUtils.isEmpty(deskInfoModel.getThirdOrderNo()) && deskInfoModel.getThirdOrderNo().equals(this.orderModel.getThirdOrderNo())) {
                        dataBeanList.add(getSimpleLineBean(field, hideTitle() ? deskInfoModel.getOpenTm() : field.title + ": " + deskInfoModel.getOpenTm()));
                    }
                }
                break;
            case crtTm:
                // An empty orderCrmTm falls back to the order's own creation time string.
                if (TextUtils.isEmpty(orderCrmTm)) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getCrtTmStr()));
                } else {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderCrmTm));
                }
                break;
            case settleTime:
                // Cancelled or unpaid orders print the pay time only when the order is unpaid, has
                // a standardModel, and the isLevelProductPayTicket config is on. Settled orders
                // always print it.
                if (orderModel.isCancelOrder() || orderModel.isCanPay()) {
                    if (orderModel.isCanPay() && orderModel.standardModel != null && SSAppConfig.getTicketConfig().isLevelProductPayTicket()) {
                        dataBeanList.add(getSimpleLineBean(field, field.printTextSize, field.align, hideTitle() ? orderModel.getPayTm() : field.title + ": " + orderModel.getPayTm()));
                    }
                } else {
                    dataBeanList.add(getSimpleLineBean(field, field.printTextSize, field.align, hideTitle() ? orderModel.getPayTm() : field.title + ": " + orderModel.getPayTm()));
                }
                break;
            case refundTm:
                if (orderModel.isRefundOrder()) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getRefundTm()));
                }
                break;
            case goodsTotalNumber:
                // The absolute value keeps refund counts positive. For example, -3.5 prints as
                // "3.5", in the form formatDoubleCount gives.
                double groupProductCount = Math.abs(orderModel.getGroupProductCount());
                dataBeanList.add(getSimpleLineBean(field, field.title + ": " + StringHelp.formatDoubleCount(groupProductCount)));
                break;
            case thirdOrderNo:
                // Third-party orders ignore field.title and label the line with the channel name
                // plus the order-number string. Other orders print under the field title only when
                // a third order number exists.
                if (orderModel.isThirdOrder()) {
                    dataBeanList.add(getSimpleLineBean(field, ConstHelps.getChannelTypeStr(orderModel.getChannelType()) + getString(R.string.history_order_item_order_no) + ": " + orderModel.getThirdOrderNo()));
                } else {
                    if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getThirdOrderNo()));
                    }
                }
                break;
            case creditInfo:
                if (orderModel.isCreditOrder()) {
                    String accountMemo = orderModel.getAccountMemo();
                    // The account memo is treated as "name-phone", and only the text before the
                    // first '-' is printed. For example, "abc-123" prints "abc", while a memo
                    // without '-' prints whole, or "null" if it is null.
                    if (!TextUtils.isEmpty(accountMemo) && accountMemo.contains("-")) {
                        String[] split = accountMemo.split("-");
                        accountMemo = split[0];
                    }
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + accountMemo));
                }
                break;
            case creditPhone:
                if (orderModel.isCreditOrder()) {
                    if (!TextUtils.isEmpty(orderModel.getAccountMemo()) && orderModel.getAccountMemo().contains("-")) {
                        String[] split = orderModel.getAccountMemo().split("-");
                        // Takes the part after the first '-' and masks it when the field asks for
                        // phone masking. A memo ending in '-' yields one part, so nothing prints.
                        if (split.length > 1) {
                            dataBeanList.add(getSimpleLineBean(field, field.title + ": " + (field.isPhoneMask() ? StringHelp.keepPhoneScreat(split[1]) : split[1])));
                        }
                    }
                }
                break;
            case orderNo:
                // Split child bills print their secondary number first as "Bill: #…", then the
                // regular order-number line below.
                if (orderModel.isBillSplit() && orderModel.isChildOrder()) {
                    dataBeanList.add(getSimpleLineBean(field, "Bill: #" + orderModel.secondOrderNo));
                }

                String orderTitle = "";
                if (isDepositOrder) {//押金流水
                    orderTitle += getString(R.string.ya_jin_dan_hao);
                } else {
                    orderTitle += field.title;
                }

                if (orderModel.isVaildOrderNo()) {
                    dataBeanList.add(getSimpleLineBean(field, orderTitle + ": " + orderModel.getOrderNo()));
                } else {
                    // A third order number is used as the fallback only while the thirdOrderNo
                    // field is hidden or absent, so the same number is not printed twice.
                    PrintField thirdField = template.getField(FieldKey.thirdOrderNo);
                    if (thirdField == null || !thirdField.show) {
                        if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
                            dataBeanList.add(getSimpleLineBean(field, orderTitle + ": " + orderModel.getThirdOrderNo()));
                        }
                    }
                }

                if (isDepositOrder && this.orderModel.isDeposit()) {
                    try {
                        // The user memo is read as "person/phone/memo". With fewer than three
                        // parts, the next index throws, the catch swallows it, and lines already
                        // added stay. For example, "A/123" prints the person and phone lines only.
                        String[] depositArry = this.orderModel.getUserMemo().split("/");
                        if (!TextUtils.isEmpty(depositArry[0])) {
                            dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, getString(R.string.ya_jin_ren_b_1) + depositArry[0]));
                        }

                        if (!TextUtils.isEmpty(depositArry[1])) {
                            dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, getString(R.string.ya_jin_shou_ji_hao_b) + depositArry[1]));
                        }

                        if (!TextUtils.isEmpty(depositArry[2])) {
                            dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, getString(R.string.ya_jin_bei_zhu_b) + depositArry[2]));
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case userMemo:
                // The formatted user memo and the cancel or refund reason are independent. Either,
                // both or neither may print.
                if (!TextUtils.isEmpty(orderModel.getFormatUserMemo())) {
                    String tip = field.title + ": " + orderModel.getFormatUserMemo();
                    dataBeanList.add(checkTextBitmapBean(field.printTextSize, tip, field, potBean));
                }
                if (!TextUtils.isEmpty(orderModel.getOrderCancelReason())) {
                    String reason = null;
                    // Heavy orders use a different cancel-reason label. A reason on an order that
                    // is neither cancelled nor refunded prints nothing.
                    if (orderModel.isCancelOrder()) {
                        reason = getString(this.orderModel.isHeavyOrder() ? R.string.order_cancel_print_user_memo : R.string.qu_xiao_yuan_yin_b_2) + orderModel.getOrderCancelReason();
                    } else if (orderModel.isRefundOrder()) {
                        reason = getString(R.string.tui_kuan_yuan_yin_b) + orderModel.getOrderCancelReason();
                    }
                    if (!TextUtils.isEmpty(reason)) {
                        dataBeanList.add(checkTextBitmapBean(field.printTextSize, reason, field, potBean));
                    }
                }
                break;
            case notifyMsg://订单提醒
                // Printed whenever the field is shown, even with an empty account memo. Its color
                // flag comes from field.isRedPrint.
                dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getAccountMemo(), false, field.isRedPrint));
                break;
            case deliveryAmt:
                // Up to four fee lines are added: delivery, tip, minimum fee and platform fee.
                // Each appears only when its amount is positive.
                if (orderModel.getExpressAmt() > 0) {
                    ColumnLineBean columnLineBean1 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getExpressAmt()));
                    dataBeanList.add(columnLineBean1);
                }
                if (orderModel.getUnionPayDisAmt() > 0) {
                    ColumnLineBean columnLineBean1 = PrintHelps.getDoubleColum(field, "小费", StringHelp.formatPrintSymbolMoneyFen(orderModel.getUnionPayDisAmt()));
                    dataBeanList.add(columnLineBean1);
                }
                if (orderModel.getMinFeeAmt() > 0) {
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, SettingConst.ProductConstName.PRODUCT_MIN_FEE_NAME, StringHelp.formatPrintSymbolMoneyFen(orderModel.getMinFeeAmt()));
                    dataBeanList.add(columnLineBean2);
                }
                if (orderModel.getPtFeeAmt() > 0) {
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, "平台费用", StringHelp.formatPrintSymbolMoneyFen(orderModel.getPtFeeAmt()));
                    dataBeanList.add(columnLineBean2);
                }

                break;
            case goodsNoFeeAmt:
                // The figure is the goods-without-fee total from the task's orderModel, minus the
                // pay amounts of the parameter's tax-free discounted products. For example, 10000
                // minus two items of 1500 and 1000 prints 7500.
                if (this.orderModel.getGoodsNoFeeAmt() > 0) {
                    //减去免税品的金额
                    long freePrice = 0;
                    if (orderModel.disCountTaxFreeModelList != null && !orderModel.disCountTaxFreeModelList.isEmpty()) {
                        for (OrderProductModel productModel : orderModel.disCountTaxFreeModelList) {
                            freePrice += productModel.getGoodsPayAmt();
                        }
                    }
                    long goodNoFeeAmt = this.orderModel.getGoodsNoFeeAmt() - freePrice;
                    ColumnLineBean columnLineBean1 = PrintHelps.getDoubleColum(field.printTextSize, field.title, StringHelp.formatPrintSymbolMoneyFen(goodNoFeeAmt));
                    dataBeanList.add(columnLineBean1);
                }
                break;
            case goodsDisAmt:
                // Always printed, even when zero. For example, orderDisAmt 12000 minus
                // singleGoodsDisAmt 1000, taxOutFee 500, serviceFree 800 and surchargeFee 200,
                // with the free-tax and reg-disc amounts at 0, gives 9500.
                ColumnLineBean columnLineBean = PrintHelps.getDoubleColum(field.printTextSize, field.title, StringHelp.formatPrintSymbolMoneyFen(this.orderModel.getOrderDisAmt() - this.orderModel.getSingleGoodsDisAmt() - this.orderModel.taxOutFee + orderModel.totalFreeTaxAmt - orderModel.serviceFree - orderModel.surchargeFee + orderModel.regDiscTransAmt));
                dataBeanList.add(columnLineBean);
                break;
            case tipsAmt:
                //小费金额
                if (orderModel.getServiceTipFeeAmt() > 0) {
                    ColumnLineBean columnLineBean1 = PrintHelps.getDoubleColum(field.printTextSize, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getServiceTipFeeAmt()));
                    dataBeanList.add(columnLineBean1);
                }
                break;
            case orderAmt:
                // Always printed as orderDisAmt + totalFreeTaxAmt + regDiscTransAmt, for example
                // 12000 + 0 + 300 = 12300.
                ColumnLineBean columnLineBean1 = PrintHelps.getDoubleColum(field.printTextSize, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getOrderDisAmt() + orderModel.totalFreeTaxAmt + orderModel.regDiscTransAmt));
                dataBeanList.add(columnLineBean1);
                break;
            case refundAmt:
                // Refund orders always print it. Other orders print it only when they carry a
                // deposit and a positive refund amount.
                if (orderModel.isRefundOrder() || (orderModel.getDepositModel() != null && orderModel.getRefundAmt() > 0)) {
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getRefundAmt()));
                    dataBeanList.add(columnLineBean2);
                }
                break;
            case serviceFee:
                //服务费
                if (orderModel.serviceFree > 0) {
                    // Uses the same doubleWeight column split as the discount lines so the amounts
                    // line up.
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.serviceFree), doubleWeight);
                    dataBeanList.add(columnLineBean2);
                }
                break;
            case extraFee:
                //附加费
                if (orderModel.getSurchargeProductList() != null && !orderModel.getSurchargeProductList().isEmpty()) {
                    // Each surcharge product gets its own line. Deleted ones carry the tui_2 label
                    // before the name and a "-" before the price.
                    for (OrderProductModel surchargeModel : orderModel.getSurchargeProductList()) {
                        ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field,
                                (surchargeModel.isDelete() ? getString(R.string.tui_2) : "") + surchargeModel.getGoodsName(),
                                (surchargeModel.isDelete() ? "-" : "") + StringHelp.formatPrintSymbolMoneyFen(surchargeModel.getGoodsPrice()), doubleWeight);
                        dataBeanList.add(columnLineBean2);
                    }
                }
                break;
            case taxFee:
                printTaxFeeDetail(dataBeanList, potBean, field, orderModel);
                break;
            case freeTaxFee:
                // Under isCountryPH, a single line shows the negated total in-tax exemption,
                // positive again for refunds. Other countries list one line per tax-free
                // discounted product.
                if (SettingConst.isCountryPH) {
                    if (orderModel.totalFreeInTaxAmt != 0) {
                        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
                        String freeVatTile = getString(R.string.jian_mian_2);
                        // For example, totalFreeInTaxAmt 300 prints -300 on a sale and 300 on a
                        // refund.
                        double freeInTaxAmt = -orderModel.totalFreeInTaxAmt;
                        if (orderModel.isRefundOrder()) {
                            freeInTaxAmt = Math.abs(freeInTaxAmt);
                        }
                        ColumnLineBean freeColumnBean = new ColumnLineBean(field.printTextSize, new String[]{freeVatTile + getString(R.string.jia_nei_shui), StringHelp.formatPrintSymbolMoneyFen(freeInTaxAmt)}, aligns, doubleWeight);
                        dataBeanList.add(freeColumnBean);
                        // addLineStr writes straight to potBean, while this field's lines are
                        // added only after the switch. It therefore goes ahead of them, and also
                        // ahead of the template's before-line.
                        potBean.addLineStr();
                    }
                } else {
                    List<OrderProductModel> disCountTaxFreeModelList = orderModel.disCountTaxFreeModelList;
                    if (disCountTaxFreeModelList != null && !disCountTaxFreeModelList.isEmpty()) {
                        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
                        SqliteProductManager.getInstance().getShopTaxFreeMap();
                        for (OrderProductModel taxProductModel : disCountTaxFreeModelList) {
                            ColumnLineBean freeColumnBean = new ColumnLineBean(field.printTextSize, new String[]{getString(R.string.jian_mian_2) + taxProductModel.getGoodsName(), StringHelp.formatPrintSymbolMoneyFen(taxProductModel.getGoodsPayAmt())}, aligns, doubleWeight);
                            dataBeanList.add(freeColumnBean);
                        }
                        potBean.addLineStr();
                    }
                }
                break;
            case vatAdjustment:
                // Prints the title as a separator heading and then the less-VAT-adjustment amount.
                // Nothing prints when regDiscTransAmt is zero.
                if (orderModel.regDiscTransAmt != 0) {
                    dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, potBean.getLineStr(field.title)));

                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.less_vat_adj) + ": ", StringHelp.formatPrintSymbolMoneyFen(orderModel.regDiscTransAmt));

                    dataBeanList.add(columnLineBean2);
                }
                break;
            case vatBreakDown:
                double amount = orderModel.getRefundAmt();
                // Split child bills are skipped. The breakdown needs isCountryPH and BIR company
                // info on the logged-in user.
                if (!orderModel.isBillSplit() || !orderModel.isChildOrder()) {

                    if (SettingConst.isCountryPH) {
                        if (LoginCtrl.getInstance().getUserModel().getBirCompanyInf() != null) {
                            if (LoginCtrl.getInstance().getUserModel().isPHRegistVat()) {

                                double zeroVatAmt = 0;//老弱优惠金额
                                double nanVatAmt = 0;//NA优惠金额

                                OrderDisModel orderDisModel = orderModel.getOrderDisModel();
                                if (orderDisModel != null && orderDisModel.getCashierDisList() != null && !orderDisModel.getCashierDisList().isEmpty()) {
                                    // Sums the cashier discounts flagged as old-weak and as NaN
                                    // separately. Their difference reduces the VAT-exempt figure.
                                    for (OrderDisModel.CashierOrderDisModel disModel : orderDisModel.getCashierDisList()) {
                                        if (disModel.isOldWeakDiscount()) {
                                            zeroVatAmt += disModel.getCashierDiscountAmt();
                                        }
                                        if (disModel.isNanDiscount()) {
                                            nanVatAmt += disModel.getCashierDiscountAmt();
                                        }
                                    }
                                }

                                if (orderModel.isRefundOrder()) {
                                    zeroVatAmt = -zeroVatAmt;
                                    nanVatAmt = -nanVatAmt;
                                }

                                double amtDiffVal = (zeroVatAmt - nanVatAmt);
                                double vatAmount = orderModel.taxInFee + orderModel.taxOutFee;
                                // For example, totalFreeCalcTaxAmt 1000, old-weak 300 and NaN 100
                                // give 1000 - (300 - 100) = 800 exempt.
                                double vatAdjustment = orderModel.totalFreeCalcTaxAmt - amtDiffVal;

                                //部分退款时根据此次退款金额计算免税额
                                if (orderModel.isRefundOrder()) {
                                    // A negative surcharge on a refund is added back to the refund
                                    // amount. For example, a refund of 5000 with surcharge -200
                                    // works with 5200.
                                    if (orderModel.surchargeFee < 0) {
                                        amount -= orderModel.surchargeFee;
                                    }

                                    // When the refund is partial, meaning |payAmt| differs from
                                    // |refundAmt|, the exempt amount is what is left after VAT and
                                    // vatable sales. For example, 5200 - 500 - (4000 - 1000) =
                                    // 1700.
                                    if (Math.abs(orderModel.getPayAmt()) != Math.abs(orderModel.getRefundAmt())) {
                                        vatAdjustment = amount - vatAmount - (orderModel.totalPreTaxAmt - orderModel.totalFreeCalcTaxAmt);
                                    }
                                }

                                dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, potBean.getLineStr(field.title)));
                                ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_table_sales) + ": ", StringHelp.formatPrintSymbolMoneyFen(orderModel.totalPreTaxAmt - orderModel.totalFreeCalcTaxAmt));
                                dataBeanList.add(columnLineBean2);

                                ColumnLineBean columnLineBean3 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_amount) + ": ", StringHelp.formatPrintSymbolMoneyFen(vatAmount));
                                dataBeanList.add(columnLineBean3);

                                ColumnLineBean columnLineBean4 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_exempt) + ": ", StringHelp.formatPrintSymbolMoneyFen(vatAdjustment));
                                dataBeanList.add(columnLineBean4);

                                //零税率一直为0
                                ColumnLineBean columnLineBean5 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_zero_rate) + ": ", StringHelp.formatPrintSymbolMoneyFen(0L));
                                dataBeanList.add(columnLineBean5);

                            } else {
                                // Non-VAT-registered users get a "Sales Summary" heading with all
                                // sales under the non-vatable label. The exempt and zero-rated
                                // lines print 0.
                                dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, potBean.getLineStr("Sales Summary")));
                                ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.no_vat_table_sales) + ": ", StringHelp.formatPrintSymbolMoneyFen(orderModel.getOrderDisAmt() + orderModel.totalFreeTaxAmt));
                                dataBeanList.add(columnLineBean2);
                                ColumnLineBean columnLineBean4 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_exempt) + ": ", StringHelp.formatPrintSymbolMoneyFen(0L));
                                dataBeanList.add(columnLineBean4);

                                //零税率一直为0
                                ColumnLineBean columnLineBean5 = PrintHelps.getDoubleColum(field.printTextSize, getString(R.string.vat_zero_rate) + ": ", StringHelp.formatPrintSymbolMoneyFen(0L));
                                dataBeanList.add(columnLineBean5);
                            }
                        }
                    }
                }

                break;
            case lunchBoxFee:
                //打包费
                if (orderModel.getLunchBoxFee() > 0) {
                    // The label is the fixed package product name constant, not field.title.
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field,
                            SettingConst.ProductConstName.PRODUCT_PACKAGE_NAME, StringHelp.formatPrintSymbolMoneyFen(orderModel.getLunchBoxFee()));
                    dataBeanList.add(columnLineBean2);
                }
                break;
            case depositFee:
                //押金
                if (orderModel.getDepositModel() != null && !orderModel.getDepositModel().isDelete()) {
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getDepositModel().getTotalDisAmt()));
                    dataBeanList.add(columnLineBean2);
                }
                break;
            case depositRefundAmt:
                //退押金
                if (orderModel.getDepositModel() != null) {
                    // A positive refunded total is printed. Without one, heavy orders whose
                    // deposit was deleted print the original deposit total as the refund.
                    if (orderModel.getDepositModel().getGoodsTotalRefundAmt() > 0) {
                        ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getDepositModel().getGoodsTotalRefundAmt()));
                        dataBeanList.add(columnLineBean2);
                    } else {
                        if (orderModel.isHeavyOrder() && orderModel.getDepositModel().isDelete()) {
                            ColumnLineBean columnLineBean3 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getDepositModel().getTotalDisAmt()));
                            dataBeanList.add(columnLineBean3);
                        }
                    }
                }

                break;


            case singleGoodsDisAmt:
                //单品折扣
                if (orderModel.getSingleGoodsDisAmt() > 0) {
                    // The discount is printed negated, so 800 appears as the formatted form of
                    // -800.
                    ColumnLineBean columnLineBean3 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(-orderModel.getSingleGoodsDisAmt()));
                    dataBeanList.add(columnLineBean3);
                }
                break;
            case scInfo:
                if (orderModel.getDinerList() != null && !orderModel.getDinerList().isEmpty()) {
                    for (OldWeakInfoModel.OldWeakUserInfoModel oldWeakUserInfoModel : orderModel.getDinerList()) {
                        String prefix = "";
                        // Diner types "00" to "03" map to the SC, PWD, SP and NA prefixes. Any
                        // other code leaves the prefix empty, so the label starts with a space.
                        if ("00".equals(oldWeakUserInfoModel.getDinerType())) {
                            prefix = "SC";
                        } else if ("01".equals(oldWeakUserInfoModel.getDinerType())) {
                            prefix = "PWD";
                        } else if ("02".equals(oldWeakUserInfoModel.getDinerType())) {
                            prefix = "SP";
                        } else if ("03".equals(oldWeakUserInfoModel.getDinerType())) {
                            prefix = "NA";
                        }

                        String name = (prefix + " " + getString(R.string.sc_pwd_name)) + ": " + oldWeakUserInfoModel.getDinerName();

                        String idNo = (prefix + " " + getString(R.string.sc_pwd_id)) + ": " + oldWeakUserInfoModel.getIdNumber();

                        dataBeanList.add(getSimpleLineBean(field, name));

                        dataBeanList.add(getSimpleLineBean(field, idNo));

                        // Each diner gets four lines: name, id, a signature label, and an
                        // underscore rule from potBean.getLineStr to sign on.
                        dataBeanList.add(getSimpleLineBean(field, getString(R.string.vat_sign) + ": "));

                        dataBeanList.add(getSimpleLineBean(field, potBean.getLineStr("_", "_")));
                    }
                }
                break;
            case memberDisAmt:
                // Each member discount kind gets its own two-column line, and only when its amount
                // is positive.
                if (orderModel.getMemberDayDisAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.hui_yuan_huo_dong_you_hui), orderModel.getMemberDayDisAmt()));
                }
                if (orderModel.getMemberLevelDisAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.hui_yuan_deng_ji_you_hui), orderModel.getMemberLevelDisAmt()));
                }
                if (orderModel.getMemberPriceDisAmt() > 0) {
                    String vipPriceTip = getString(R.string.hui_yuan_jia_you_hui_jin_e);
                    // The label switches to the points-exchange text when the order is a point
                    // exchange.
                    dataBeanList.add(PrintHelps.getDoubleColum(field, orderModel.isPointExchange() ?
                            getString(R.string.ji_fen_dui_wu_you_hui) : vipPriceTip, orderModel.getMemberPriceDisAmt()));
                }
                if (orderModel.getCouponAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.you_hui_quan_di_kou), orderModel.getCouponAmt()));
                }
                if (orderModel.getTimesCardDisAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.ci_ka_you_hui), orderModel.getTimesCardDisAmt()));
                }
                if (orderModel.getIntegralDeductionAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.ji_fen_di_kou), orderModel.getIntegralDeductionAmt()));
                }
                // Platform red-packet discount is hidden for orders still payable and in
                // change-language mode.
                if (!orderModel.isCanPay() && orderModel.getPlatHongBao() > 0 && !SettingConst.isChangeLanguage) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.hong_bao_you_hui), orderModel.getPlatHongBao()));
                }
                if (orderModel.getChargeOffDisAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field,
                            getString(R.string.xiao_zhang_you_hui), orderModel.getChargeOffDisAmt()));
                }
                if (orderModel.getFullOrderDisAmt() != 0) {
                    boolean isRefundOrder = orderModel.isRefundOrder();
                    //菲律宾部分退款只打印老弱退款优惠
                    if (SettingConst.isCountryPH && isRefundOrder && orderModel.isPartRefundOrder()) {
                        OrderDisModel orderDisModel = orderModel.getOrderDisModel();
                        if (orderDisModel != null && orderDisModel.getCashierDisList() != null && !orderDisModel.getCashierDisList().isEmpty()) {
                            for (OrderDisModel.CashierOrderDisModel disModel : orderDisModel.getCashierDisList()) {
                                if (DataConstants.RefundOrderCustomDiscountType.REFUND_SC_LIST_TYPE.contains(disModel.getCashierCouponId())) {
                                    dataBeanList.add(PrintHelps.getDoubleColum(field, disModel.getCashierDiscountName(),
                                            StringHelp.formatPrintSymbolMoneyFen(disModel.getCashierDiscountAmt())));
                                }
                            }
                        }
                        break;
                    }
                    boolean hasCashierDis = false;
                    if (SettingConst.isChangeLanguage) {
                        List<OrderDisModel.CashierOrderDisModel> cashierDisList = orderModel.getCashierDisList();
                        if (cashierDisList != null && !cashierDisList.isEmpty()) {
                            PrintField zeroField = template.getField(FieldKey.zeroAmt);
                            for (OrderDisModel.CashierOrderDisModel disModel : cashierDisList) {
                                // SC-type discounts are skipped on isCountryPH refunds before
                                // hasCashierDis is set. If every entry is skipped, the single
                                // summary line below prints instead.
                                if (SettingConst.isCountryPH && isRefundOrder
                                        && (DataConstants.OrderCustomDiscountType.SC_DISCOUNT_LIST_TYPE.contains(disModel.getCashierCouponId())
                                        || DataConstants.OrderCustomDiscountType.SC_DISCOUNT_LIST_TYPE.contains(disModel.getCustomDiscountType()))) {
                                    continue;
                                }
                                //抹零由zeroAmt字段单独打印
                                if (disModel.getCashierDiscountType() != 2 || zeroField == null) {
                                    dataBeanList.add(buildCashierDiscountLine(field, getCashierDiscountPrintName(disModel),
                                            disModel.getCashierDiscountNum(), disModel.getCashierDiscountAmt(), isRefundOrder));
                                }
                                hasCashierDis = true;
                            }
                        }
                        // Once any cashier discount was listed, the break skips the combined
                        // summary line so the discount is not shown twice.
                        if (hasCashierDis) {
                            break;
                        }
                    }
                    String cashierDisName = orderModel.getCashierDisName();
                    // A stored name equal to this literal is replaced with the localized mo_ling
                    // string. Other names print as stored.
                    if ("抹零金额".equals(cashierDisName)) {
                        cashierDisName = getString(R.string.mo_ling);
                    }
                    long fullOrderDisAmt = orderModel.getFullOrderDisAmt();
                    String minusSign = "-";
                    // Normally the amount gets a "-". isCountryPH refunds drop it, and a negative
                    // amount prints as its absolute value with no sign. For example, -500 shows
                    // the formatted 500 alone.
                    if (isRefundOrder && SettingConst.isCountryPH) {
                        minusSign = "";
                    }
                    if (orderModel.getFullOrderDisAmt() < 0) {
                        fullOrderDisAmt = Math.abs(fullOrderDisAmt);
                        minusSign = "";
                    }
                    dataBeanList.add(PrintHelps.getDoubleColum(field, cashierDisName,
                            minusSign + StringHelp.formatPrintSymbolMoneyFen(fullOrderDisAmt)));
                }
                break;
            case zeroAmt:
                // Only change-language mode prints this, and only from the first type-2 record. A
                // zero amount prints nothing but still ends the search.
                if (SettingConst.isChangeLanguage) {
                    List<OrderDisModel.CashierOrderDisModel> cashierDisList = orderModel.getCashierDisList();
                    if (cashierDisList != null) {
                        //只取第一条抹零记录
                        for (OrderDisModel.CashierOrderDisModel model : cashierDisList) {
                            if (model.getCashierDiscountType() != 2) {
                                continue;
                            }
                            if (model.getCashierDiscountAmt() != 0) {
                                String title = "";
                                if (TextUtils.isEmpty(field.title)) {
                                    // A blank field title falls back to the localized default
                                    // title for this field key in the template's main locale.
                                    title = I18nUtils.getUniString(field.fieldId.titleId, template.getMainLocale());
                                } else {
                                    title = field.title;
                                }
                                title = (title == null) ? "" : title.trim();
                                // Passes count 1, so no " xN" suffix is added, and the refund flag
                                // controls the minus sign.
                                dataBeanList.add(buildCashierDiscountLine(field, title, 1L, model.getCashierDiscountAmt(), orderModel.isRefundOrder()));
                            }
                            break;
                        }
                    }
                }
                break;
            case totalAmt://折扣后金额
                if (totaAmt > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, isDepositOrder ? getString(R.string.ya_jin_jin_e) : field.title,
                            StringHelp.formatPrintSymbolMoneyFen(totaAmt)));
                    totaAmt = 0;
                }
                break;
            case realAmt://实付
                // Only settled orders print paid amount, with a 40/60 column split instead of
                // doubleWeight.
                if (!orderModel.isCancelOrder() && !orderModel.isRefundOrder() && !orderModel.isCanPay()) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getPayAmt()),
                            new int[]{40, 60}));
                }
                break;
            case orderInAmt:
                // Third-party merchant income prints only for settled third-party orders with a
                // positive income.
                if ((orderModel.getThirdMchntIncome() > 0) && orderModel.isThirdOrder() && !orderModel.isCancelOrder() && !orderModel.isRefundOrder() && !orderModel.isCanPay()) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(orderModel.getThirdMchntIncome())));
                }
                break;
            case payTypeAmt:
                // Pay lines come first. The signature image is then added as a centered image with
                // logoType 4, tagged with the tipsSign key.
                addPayTypeAmt(orderModel, potBean, field, dataBeanList);
                Bitmap signatureBitmap = getOrderSignatureBitmap();
                if (signatureBitmap != null) {
                    // The separator goes to potBean directly, so it lands ahead of this field's
                    // collected lines rather than between the pay lines and the image.
                    potBean.addLineStr();
                    TicketImageBean imageBean = new TicketImageBean(TicketAlign.CENTER, signatureBitmap);
                    imageBean.logoType = 4;
                    imageBean.fieldKey = FieldKey.tipsSign.key;
                    dataBeanList.add(imageBean);
                }

                break;
            case waitPayAmt:
            case payQRCode:
                //未支付时打印待付金额或付款二维码
                boolean payOrderQrCode = LoginCtrl.getInstance().getUserModel().isNotPayBarcode();
                long waitPayAmt = orderModel.getWaitPayAmt();
                // Both fields need an unpaid order with a positive waiting amount. An order that
                // was fully printed and then anti-checked-out is skipped.
                if (!orderModel.isCanPay() || waitPayAmt <= 0 || (orderModel.allTicketPrint && orderModel.isAntiCheckouted())) {
                    break;
                }
                if (field.fieldId == FieldKey.payQRCode) {
                    // The QR code is built only when the user's isNotPayBarcode flag is off.
                    // createTicketQrBean may return null, and then nothing is added.
                    if (!payOrderQrCode) {
                        String payQrcode = DataManager.getInstance().getPayQrcode(orderModel, waitPayAmt, orderModel.isMorePay());
                        TicketImageBean imageBean = PrintUtils.createTicketQrBean(field, payQrcode, potBean.getWidth());
                        if (imageBean != null) {
                            dataBeanList.add(imageBean);
                        }
                    }
                } else if (field.fieldId == FieldKey.waitPayAmt) {
                    ColumnLineBean columnLineBean2 = PrintHelps.getDoubleColum(field, field.title, StringHelp.formatPrintSymbolMoneyFen(waitPayAmt), doubleWeight);
                    dataBeanList.add(columnLineBean2);
                }
                break;
            case billQRCode:
                // The invoice QR code needs all of the following: not isJpApp, not change-language
                // mode, invoice printing for this action, user invoice support, and an order that
                // can draw an invoice.
                if (!SettingConst.isJpApp && !SettingConst.isChangeLanguage && OrderManager.getInstance().isPrintInvoice(this.orderModel.getActionId())) {
                    if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && orderModel.isCanDrawInvoice()) {
                        TicketImageBean imageBean = PrintUtils.createTicketQrBean(field, LMAppConfig.
                                getDrawInvoiceURL(orderModel.getOrderNo(), orderModel.getThirdOrderNo()), potBean.getWidth());
                        if (imageBean != null) {
                            dataBeanList.add(imageBean);
                        }
                    }

                }
                break;
            case integralQrCode:
                // The points QR code prints whenever LMAppConfig returns a non-empty URL for the
                // order.
                String memberPointsURL = LMAppConfig.getMemberPointsURL(orderModel);
                if (!TextUtils.isEmpty(memberPointsURL)) {
                    TicketImageBean imageBean = PrintUtils.createTicketQrBean(field, memberPointsURL, potBean.getWidth());
                    if (imageBean != null) {
                        dataBeanList.add(imageBean);
                    }
                }
                break;
            case orderPhone:
                if (!TextUtils.isEmpty(orderModel.getContactMobile())) {
                    // Phone numbers go through StringHelp.keepPhoneScreat when the field's phone
                    // mask is on. Consignee and credit phones do the same.
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + (field.isPhoneMask() ? StringHelp.keepPhoneScreat(orderModel.getContactMobile()) : orderModel.getContactMobile())));
                }
                break;
            case consigneePhone:
                if (orderModel.isCellOrder()) {
                    if (orderModel.getOrderAddressInfo() != null && !TextUtils.isEmpty(orderModel.getOrderAddressInfo().getPhone())) {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + (field.isPhoneMask() ? StringHelp.keepPhoneScreat(orderModel.getOrderAddressInfo().getPhone()) : orderModel.getOrderAddressInfo().getPhone())));
                    }
                }
                break;
            case consigneeName:
                if (orderModel.isCellOrder()) {
                    if (orderModel.getOrderAddressInfo() != null && !TextUtils.isEmpty(orderModel.getOrderAddressInfo().getContacterName())) {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getOrderAddressInfo().getContacterName()));
                    }
                }
                break;
            case address:
                // The check is on the address info object, but the printed text comes from
                // orderModel.getAddress().
                if (orderModel.isCellOrder() && orderModel.getOrderAddressInfo() != null) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getAddress()));
                }
                break;
            case memberName:
                if (!TextUtils.isEmpty(orderModel.getMemberNickName())) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + orderModel.getMemberNickName()));
                }
                break;
            case memberLevel:
                if (!TextUtils.isEmpty(orderModel.getMemberOpenId())) {
                    // The level comes from the local member table. A member missing there prints
                    // nothing.
                    MemberInfoModel memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(orderModel.getMemberOpenId());
                    if (memberInfoModel != null) {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + memberInfoModel.getLevelName()));
                    }
                }
                break;
            case memberPhone:
                if (!TextUtils.isEmpty(orderModel.getMemberPhone())) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + (field.isPhoneMask() ? StringHelp.keepPhoneScreat(orderModel.getMemberPhone()) : orderModel.getMemberPhone())));
                }
                break;
            case memberCanUseBalance:
                // The points used line and the balance line are independent. The balance line
                // needs a done or completable order with a positive balance.
                if (orderModel.getMemberPoints() > 0) {
                    dataBeanList.add(getSimpleLineBean(field, getString(R.string.ben_ci_shi_yong_ji_fen) + ": " + orderModel.getMemberPoints()));
                }

                if ((orderModel.isDoneOrder() || orderModel.isCanComplete()) && orderModel.getUserBalance() > 0) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + StringHelp.formatPrintSymbolMoneyFen(orderModel.getUserBalance())));
                }
                break;
            case payBefourBalance:
                // A point lookup must succeed even though the figure comes from the order alone.
                // For example, a balance of 3000 after paying 2000 prints 5000 as the balance
                // before.
                PointModel cardMemberPointModel = getPointModel(orderModel);
                if (cardMemberPointModel != null) {
                    long payBalance = orderModel.getPayBalance();
                    if (payBalance > 0) {
                        //消费前余额 = 消费后余额 + 本次消费
                        long preBalance = orderModel.getUserBalance() + payBalance;
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + StringHelp.formatPrintSymbolMoneyFen(preBalance)));
                    }
                }
                break;
            case memberBalance:
                PointModel pointModel = getPointModel(orderModel);
                if (pointModel != null) {
                    long payBalance = orderModel.getPayBalance();
                    // With a balance payment, two lines print: spent and balance after. Without
                    // one, a single line shows the point model's total balance.
                    if (payBalance > 0) {
                        dataBeanList.add(getSimpleLineBean(field, getString(R.string.ben_ci_xiao_fei) + ": "
                                + StringHelp.formatPrintSymbolMoneyFen(payBalance)));
                        dataBeanList.add(getSimpleLineBean(field, getString(R.string.xiao_fei_hou_yu_e) + ": "
                                + StringHelp.formatPrintSymbolMoneyFen(orderModel.getUserBalance())));
                    } else {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": "
                                + StringHelp.formatPrintSymbolMoneyFen(pointModel.totalBalance)));
                    }
                }
                break;
            case memberMainBalance:
                PointModel cardMemberPointModel1 = getPointModel(orderModel);
                if (cardMemberPointModel1 != null) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": "
                            + StringHelp.formatPrintSymbolMoneyFen(cardMemberPointModel1.trBalance)));
                }
                break;
            case memberGiftBalance:
                PointModel cardMemberPointModel2 = getPointModel(orderModel);
                if (cardMemberPointModel2 != null) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": "
                            + StringHelp.formatPrintSymbolMoneyFen(cardMemberPointModel2.giveBalance)));
                }
                break;

            case memberCard:
                // The card number comes from the local member table, and keepCardScreat masks it
                // when the field's phone mask is on.
                if (orderModel.getIsMembership()) {
                    MemberInfoModel memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(orderModel.getMemberOpenId());
                    if (memberInfoModel != null) {
                        dataBeanList.add(getSimpleLineBean(field, field.title + ": " + (field.isPhoneMask() ? StringHelp.keepCardScreat(memberInfoModel.getCardNum()) : memberInfoModel.getCardNum())));
                    }
                }
                break;
            case timeCardCont:
                if (!TextUtils.isEmpty(orderModel.getMemberOpenId()) && (orderModel.isDoneOrder() || orderModel.isCanComplete())) {
                    PrintOrderTimeModel printOrderTimeModel = SqliteProductManager.getInstance().findPrintTimeModel(orderModel.getMemberOpenId());
                    if (printOrderTimeModel != null) {
                        boolean isTimeCard = false;
                        // Multi-pay orders count as time-card payments if any record is flagged
                        // isTc. Single-pay orders need pay type "TC". Card lines print only in
                        // that case.
                        if (orderModel.isPayTypeMultiPay()) {
                            for (OrderPayModel payModel : orderModel.getPayRecordList()) {
                                if (payModel.isTc()) {
                                    isTimeCard = true;
                                    break;
                                }
                            }
                        } else {
                            isTimeCard = "TC".equals(orderModel.getPayType());
                        }
                        if (!printOrderTimeModel.getPrintList().isEmpty() && isTimeCard) {
                            for (PrintOrderTimeModel.PrintCardInfoModel printCardInfoModel : printOrderTimeModel.getPrintList()) {
                                dataBeanList.add(getSimpleLineBean(field, printCardInfoModel.name + ": " + printCardInfoModel.showValue));
                            }
                        }
                    }
                }
                break;
            case integral:
                // Any exception in the point lookup or the formatting is logged. Lines already
                // collected for this field are still printed after the switch.
                try {
                    if (!TextUtils.isEmpty(orderModel.getMemberOpenId()) && (orderModel.isDoneOrder() || orderModel.isCanComplete()) && !orderModel.isCreditOrder()) {
                        PointModel cardMemberPointModel3 = getPointModel(orderModel);
                        if (cardMemberPointModel3 != null && cardMemberPointModel3.addPoint > 0) {
                            if (!TextUtils.isEmpty(cardMemberPointModel3.cardName)) {
                                dataBeanList.add(getSimpleLineBean(field, getString(R.string.zhang_hu_lei_xing_b) + cardMemberPointModel3.cardName));
                            }
                            dataBeanList.add(getSimpleLineBean(field, getString(R.string.ben_ci_zeng_jia_ji_fen_b) + cardMemberPointModel3.addPoint));
                            dataBeanList.add(getSimpleLineBean(field, getString(R.string.sheng_yu_ji_fen_b) + cardMemberPointModel3.totalPoint));
                        }
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case unFixedAmt://波动金额
            case fixedAmt://固定金额
                // A fixedAmtList stored on the order wins over getOrderFixedInfo(). Index 0 is the
                // fixed amount and index 1 the unfixed one, printed in 50/50 columns.
                long[] orderFixedInfo = orderModel.fixedAmtList;
                if (orderFixedInfo == null) {
                    orderFixedInfo = orderModel.getOrderFixedInfo();
                }
                if (field.fieldId == FieldKey.fixedAmt) {
                    dataBeanList.add(new ColumnLineBean(field.printTextSize,
                            new String[]{field.title, StringHelp.formatPrintSymbolMoneyFen(orderFixedInfo[0])}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50}));
                } else {
                    dataBeanList.add(new ColumnLineBean(field.printTextSize,
                            new String[]{field.title, StringHelp.formatPrintSymbolMoneyFen(orderFixedInfo[1])}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50}));
                }
                break;
            case companyNum:
                if (!TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getCredentialNo())) {
                    dataBeanList.add(getSimpleLineBean(field, field.title + ": " + LoginCtrl.getInstance().getUserModel().getCredentialNo()));
                }
                break;
            case resetCounterNo://复位计数器编号
                // Printed whenever the field is shown, using the current count from
                // PhilippinesTransactionNumberManager.
                SimpleLineBean resetBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + PhilippinesTransactionNumberManager.getCurrentResetCount());
                dataBeanList.add(resetBean);
                break;
            case vatInvoice:
                if (SettingConst.isCountryPH) {
                    if (this.orderModel.getTicketInfo() != null) {
                        OrderTicketModel ticketModel = this.orderModel.getTicketInfo();
                        SimpleLineBean vatSerNoBean = new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + ticketModel.getSerNo());
                        dataBeanList.add(vatSerNoBean);
                        // A return serial number adds a second line with the fixed "Return No"
                        // label.
                        if (!TextUtils.isEmpty(ticketModel.getReturnSerNo())) {
                            SimpleLineBean vatReturnSerNoBean = new SimpleLineBean(field.printTextSize, field.align, "Return No: " + ticketModel.getReturnSerNo());
                            dataBeanList.add(vatReturnSerNoBean);
                        }
                    }
                }
                break;
            case transNo:
                if (SettingConst.isCountryPH) {
                    if (this.orderModel.getTicketInfo() != null) {
                        OrderTicketModel ticketModel = this.orderModel.getTicketInfo();
                        if (!TextUtils.isEmpty(ticketModel.getTicketNo())) {
                            dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + ticketModel.getTicketNo()));
                        }
                    }
                }
                break;
            case vatPtu:
                if (SettingConst.isCountryPH) {
                    //已结算单才打印
                    if (!orderModel.isCanPay()) {
                        // Blank customer name, address and TIN lines, each followed by an
                        // underscore rule, print only on settled orders for filling in by hand.
                        dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, "CUST NAME: "));
                        dataBeanList.add(getSimpleLineBean(field, potBean.getLineStr("_", "_")));

                        dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, "ADDRESS: "));
                        dataBeanList.add(getSimpleLineBean(field, potBean.getLineStr("_", "_")));

                        dataBeanList.add(getSimpleLineBean(field, TicketAlign.LEFT, "TIN: "));
                        dataBeanList.add(getSimpleLineBean(field, potBean.getLineStr("_", "_")));
                    }
                }
                break;
            case vatBir:
                if (SettingConst.isCountryPH && !orderModel.isRefundOrder()) {
                    if (LoginCtrl.getInstance().getUserModel().isPHRegistVat() && !orderModel.isCanPay()) {//VAT && 结单
                        // These notices go to potBean directly and dataBeanList stays empty. The
                        // before, after and remark decoration and the highlight flag are therefore
                        // not applied. Refund orders print neither notice.
                        potBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "THIS SERVES AS YOUR INVOICE", true, false));
                    } else {
                        potBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, "THIS DOCUMENT IS NOT VALID FOR CLAIM OF INPUT TAX", true, false));
                    }
                }
                break;
            case posSn:
                // Prints the logged-in user's terminal id.
                if (!TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getTermId())) {
                    dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, field.title + ": " + LoginCtrl.getInstance().getUserModel().getTermId()));
                }
                break;
            case orderType:
                // Uses the task's orderModel, not the parameter, and prints even an empty string.
                String orderTypeStr = ConstHelps.getOrderTypeStr(this.orderModel);
                dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, orderTypeStr));
                break;
            case closeBill:
                // An order still payable gets the pre-bill label, and any other order the
                // close-bill label.
                if (this.orderModel.isCanPay()) {//预结单
                    dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, getString(R.string.pre_bill)));
                } else {
                    dataBeanList.add(new SimpleLineBean(field.printTextSize, field.align, getString(R.string.close_bill)));
                }
                break;
            default:
                // Unknown keys return false so printTeam can try printChangeDesk or another
                // printer for them.
                return false;
        }
        if (dataBeanList.size() > 0) {
            for (AbstractLineBean bean : dataBeanList) {
                // The highlight flag is copied onto every line the field produced, including
                // images and barcodes.
                bean.isHignColor = field.isHignColor;
            }
            addBeanBefour(field, potBean);
            potBean.addLineBeanList(dataBeanList);
            addBeanAfter(field, potBean);
            printRemark(field, potBean);
        }

        // Returns true even when the case added nothing. Callers that need to know whether lines
        // were produced compare the ticket's line count, as printTeam does.
        return true;
    }

    /**
     * Type 2 uses the localized zero-rounding label. Type 3 keeps the stored name for SC discount
     * ids and otherwise shows the generic custom-discount label. Every other type prints its
     * stored name.
     */
    private String getCashierDiscountPrintName(OrderDisModel.CashierOrderDisModel model) {
        String title = "";
        switch (model.getCashierDiscountType()) {
            case 2://抹零
                title = getString(R.string.payview_disp_zero_amt);
                break;
            case 3:
                String couponId = model.getCashierCouponId();
                // An empty coupon id falls back to the custom discount type before the SC lists
                // are checked.
                if (TextUtils.isEmpty(couponId)) {
                    couponId = model.getCustomDiscountType();
                }
                //老弱优惠使用原名称
                if (DataConstants.OrderCustomDiscountType.SC_DISCOUNT_LIST_TYPE.contains(couponId) ||
                        DataConstants.RefundOrderCustomDiscountType.REFUND_SC_LIST_TYPE.contains(couponId)) {
                    title = model.getCashierDiscountName();
                } else {
                    title = getString(R.string.payview_order_diy_discount);
                }
                break;
            default:
                title = model.getCashierDiscountName();
                break;
        }
        return title;
    }

    /**
     * For example, title "Promo", count 3 and amount 500 give "Promo x3" and "-" plus the
     * formatted 500. The minus is dropped on isCountryPH refunds or when the amount is not
     * positive, and the absolute value is always formatted.
     */
    private ColumnLineBean buildCashierDiscountLine(PrintField field, String title, long count, long amount, boolean isRefundOrder) {
        if (count > 1) {
            title += " x" + count;
        }
        boolean isNotRefundPhOld = SettingConst.isCountryPH && isRefundOrder;   //菲律宾退款单不显示负号
        String str = amount > 0 && !isNotRefundPhOld ? "-" : "";
        String strAmt = str + StringHelp.formatPrintSymbolMoneyFen(Math.abs(amount));
        return PrintHelps.getDoubleColum(field, title, strAmt, doubleWeight);
    }

    /**
     * Does nothing for an empty tax map. isJpApp lists rate lines plus a tax total, isCountryUSA
     * lists each tax type with its rate, and every other country lists non-zero taxes with a type
     * tag.
     */
    private void printTaxFeeDetail(LinkedList<AbstractLineBean> dataBeanList, TicketPrintBean potBean, PrintField field, OrderModel orderModel) {
        int[] widths = doubleWeight;
        TicketAlign[] aligns = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
        if (orderModel.getOrderTaxInfoMap().isEmpty()) {
            return;
        }
        Collection<OrderTaxInfoModel> taxInfoModels = orderModel.getOrderTaxInfoMap().values();
        List<OrderTaxInfoModel> taxInfoModelList = new ArrayList<>(taxInfoModels);
        if (SettingConst.isJpApp) {
            // The Japan layout starts with a tax-list heading line and ends with a total of every
            // entry's tax amount.
            dataBeanList.add(potBean.getLineBean(getString(R.string.tax_fee_list)));
            long totalTax = 0;
            for (OrderTaxInfoModel infoModel : taxInfoModelList) {
                ServiceChargeModel chargeModel = null;
                Map<Long, ServiceChargeModel> taxFreeMap = AppCalcManager.getInstance().getShopTaxFreeMap();
                // Rates come from the shop tax-free map by tax type id. A missing entry leaves
                // both rates at 0, so the extra take-out lines are skipped.
                if (taxFreeMap != null && taxFreeMap.containsKey(infoModel.getTaxTypeId())) {
                    chargeModel = taxFreeMap.get(infoModel.getTaxTypeId());
                }
                double tValue = 0;
                double tTakeValue = 0;
                if (chargeModel != null) {
                    ServiceChargeModel.TaxDataInfo taxInfoBean = chargeModel.getTaxDataInfo();
                    if (taxInfoBean != null) {
                        double takeOutTaxRate = taxInfoBean.takeOutTaxRate;
                        double taxRate = taxInfoBean.taxRate;
                        tValue = taxRate;
                        tTakeValue = takeOutTaxRate;
                    }
                }
                // Take-out rate lines with zero amounts print before the main rate lines, or after
                // them when isUserMemoCell is set. For example, a 10% rate with an 8% take-out
                // rate shows four lines.
                if (!orderModel.isUserMemoCell() && tTakeValue > 0) {
                    String disValue = StringHelp.formatDoubleCount(tTakeValue) + "%" + getString(R.string.dui_xiang);
                    ColumnLineBean freeColumnBean = new ColumnLineBean(field.printTextSize, new String[]{disValue, StringHelp.formatPrintSymbolMoneyFen(0L)}, aligns, widths);
                    dataBeanList.add(freeColumnBean);
                    String taxValue = StringHelp.formatDoubleCount(tTakeValue) + "%" + getString(R.string.shui_e);
                    freeColumnBean = new ColumnLineBean(field.printTextSize, new String[]{taxValue, StringHelp.formatPrintSymbolMoneyFen(0L)}, aligns, widths);
                    dataBeanList.add(freeColumnBean);
                }
                BigDecimal afterTaxAmtAdd = BigDecimal.valueOf(infoModel.getAfterTaxAmt());
                afterTaxAmtAdd.divide(BigDecimal.valueOf(100L));
                afterTaxAmtAdd.setScale(0, RoundingMode.HALF_UP);
                long lastAmt = afterTaxAmtAdd.longValue();
                // Each tax entry prints a target-amount line and a tax-amount line labeled with
                // its rate, for example "8%" followed by the localized target and amount words.
                String disValue = StringHelp.formatDoubleCount(infoModel.getTaxRate()) + "%" + getString(R.string.dui_xiang);
                ColumnLineBean disColumnBean = new ColumnLineBean(field.printTextSize, new String[]{disValue, StringHelp.formatPrintSymbolMoneyFen(lastAmt)}, aligns, widths);
                String taxValue = StringHelp.formatDoubleCount(infoModel.getTaxRate()) + "%" + getString(R.string.shui_e);
                ColumnLineBean taxColumnBean = new ColumnLineBean(field.printTextSize, new String[]{taxValue, StringHelp.formatPrintSymbolMoneyFen(infoModel.getTaxAmount())}, aligns, widths);
                dataBeanList.add(disColumnBean);
                dataBeanList.add(taxColumnBean);
                if (orderModel.isUserMemoCell() && tTakeValue > 0) {
                    String disAfterValue = StringHelp.formatDoubleCount(tValue) + "%" + getString(R.string.dui_xiang);
                    ColumnLineBean disAfterBean = new ColumnLineBean(field.printTextSize, new String[]{disAfterValue, StringHelp.formatPrintSymbolMoneyFen(0L)}, aligns, widths);
                    dataBeanList.add(disAfterBean);
                    String taxAfterValue = StringHelp.formatDoubleCount(tValue) + "%" + getString(R.string.shui_e);
                    ColumnLineBean taxAfterBean = new ColumnLineBean(field.printTextSize, new String[]{taxAfterValue, StringHelp.formatPrintSymbolMoneyFen(0L)}, aligns, widths);
                    dataBeanList.add(taxAfterBean);
                }

                totalTax += infoModel.getTaxAmount();
            }
            String zongValue = I18nUtils.getString(R.string.shui_e_he_ji);
            ColumnLineBean zongBean = new ColumnLineBean(field.printTextSize, new String[]{zongValue, StringHelp.formatPrintSymbolMoneyFen(totalTax)}, aligns, widths);
            dataBeanList.add(zongBean);
        } else if (SettingConst.isCountryUSA) {
            for (OrderTaxInfoModel model : taxInfoModelList) {
                // For example, "Sales Tax(8.25%)" with its amount, using the name and rate stored
                // on the tax entry.
                String value = model.getTaxTypeName() + "(" + StringHelp.formatDoubleCount(model.getTaxRate()) + "%)";
                ColumnLineBean columnLineBean = new ColumnLineBean(field.printTextSize, new String[]{value, StringHelp.formatPrintSymbolMoneyFen(model.getTaxAmount())}, aligns, widths);
                dataBeanList.add(columnLineBean);
            }
        } else {
            boolean isRegVat = true;

            // When the user is not VAT-registered, tax type "01" entries are skipped under
            // isCountryPH.
            if (SettingConst.isCountryPH) {
                //菲律宾非VAT企业不打印增值税信息
                isRegVat = LoginCtrl.getInstance().getUserModel().isPHRegistVat();
            }

            for (OrderTaxInfoModel model : taxInfoModelList) {
                if (SettingConst.isCountryPH) {
                    if ("01".equals(model.getTaxType()) && !isRegVat) {
                        continue;
                    }
                }

                long taxAmount = model.getTaxAmount();

                //菲律宾退款单使用退款税额
                if (SettingConst.isCountryPH && orderModel.isRefundOrder()) {
                    taxAmount = model.getTaxRefundAmt();
                }
                if (taxAmount != 0) {
                    // The label is "[", the rate with "%", the type tag from
                    // getTaxFreeTypePrintStr, "]" and the tax type name. For example, a 12% entry
                    // prints "[12%" followed by its tag, "]" and its name.
                    String value = "[" + StringHelp.formatDoubleCount(model.getTaxRate()) + "%"
                            + ConstHelps.getTaxFreeTypePrintStr(model.getTaxType(), template.getMainLocale()) + "]" + model.getTaxTypeName();
                    ColumnLineBean columnLineBean = new ColumnLineBean(field.printTextSize, new String[]{value, StringHelp.formatPrintSymbolMoneyFen(taxAmount)}, aligns, widths);
                    dataBeanList.add(columnLineBean);
                }
            }
        }
    }

    /**
     * Pay lines come from one of three sources: group pay entries, pay records, or a fallback from
     * the order's pay type. The Indonesian pay-time line follows, and addPayListQuery runs first
     * as a subclass hook.
     */
    private void addPayTypeAmt(OrderModel orderModel, TicketPrintBean potBean, PrintField field, LinkedList<AbstractLineBean> dataBeanList) {
        addPayListQuery();
        SimpleLineBean balanceBean = null;

        //1 显示组合总额，0 显示明细，2 两者都显示
        boolean isDisCountName = Objects.equals(SSAppConfig.getTicketConfig().getTicketCouponType(), "1");
        boolean isItemName = Objects.equals(SSAppConfig.getTicketConfig().getTicketCouponType(), "0");
        if (Objects.equals(SSAppConfig.getTicketConfig().getTicketCouponType(), "2")) {
            isDisCountName = true;
            isItemName = true;
        }
        boolean isTab = false;
        if (isDisCountName) {
            isTab = true;
        }

        //显示总额时明细前加前缀
        String tabName = "";
        if (isTab) {
            // The dash prefix marks detail lines only when a total line is printed above them.
            tabName = "—";
        }

        // Heavy orders that are still payable list their group-pay entries first, each with its
        // total and/or the discount names and amounts beneath it.
        if (orderModel.isHeavyOrder() && orderModel.isCanPay() && !orderModel.getGroupUuidPayMap().isEmpty()) {
            for (OrderPayListModel listModel : OrderPayListModel.parseGroupListData(orderModel.getGroupUuidPayMap().values())) {
                if (isDisCountName) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, listModel.payName, StringHelp.formatPrintSymbolMoneyFen(listModel.totalAmt), doubleWeight));
                }
                if (isItemName) {
                    for (GroupPayModel groupPayModel : listModel.groupPayList) {
                        String payName = groupPayModel.getCashierDiscountName();
                        long payAmt = groupPayModel.getCashierDiscountAmt();
                        dataBeanList.add(PrintHelps.getDoubleColum(field, tabName + payName, StringHelp.formatPrintSymbolMoneyFen(payAmt), doubleWeight));
                    }
                }
            }
        }

        boolean isRefundOrder = orderModel.isRefundOrder();
        if (!orderModel.getPayRecordList().isEmpty()) {
            for (OrderPayListModel payListModel : OrderPayListModel.parsePayListData(orderModel.getPayRecordList())) {
                // Coupon records are grouped and print like group pays. Every other record prints
                // through its main pay model and then the addPosInfo hook.
                if (payListModel.isCoupon) {
                    if (isDisCountName) {
                        dataBeanList.add(PrintHelps.getDoubleColum(field, payListModel.payName, StringHelp.formatPrintSymbolMoneyFen(payListModel.totalAmt), doubleWeight));
                    }

                    if (isItemName) {
                        for (OrderPayModel couponPayModel : payListModel.payList) {
                            String payName = couponPayModel.getPayName();
                            long payAmt = couponPayModel.getPayAmt();
                            dataBeanList.add(PrintHelps.getDoubleColum(field, tabName + payName, StringHelp.formatPrintSymbolMoneyFen(payAmt), doubleWeight));
                        }
                    }

                } else {
                    OrderPayModel payModel = payListModel.mainPayModel;
                    long payAmt = payModel.getPayAmt();
                    if (payModel.isRefund()) {
                        if (isRefundOrder) {
                            // On refund orders a refunded payment shows the paid amount, the tui_b
                            // label, the refunded amount and a closing ")", in 50/50 columns.
                            String title = StringHelp.formatPrintSymbolMoneyFen(payAmt) + getString(R.string.tui_b) +
                                    StringHelp.formatPrintSymbolMoneyFen(payModel.getRefundAmt()) + ")";
                            ColumnLineBean columnLineBean = new ColumnLineBean(field.printTextSize,
                                    new String[]{payModel.getPayName(template.getMainLocale()), title}, new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50});
                            dataBeanList.add(columnLineBean);
                        } else {
                            // On other orders the refunded part is netted out. For example, paid
                            // 5000 with 2000 refunded prints 3000, and a full refund prints no
                            // line.
                            payAmt -= payModel.getRefundAmt();
                            if (payAmt > 0) {
                                dataBeanList.add(PrintHelps.getDoubleColum(field, payModel.getPayName(template.getMainLocale()), StringHelp.formatPrintSymbolMoneyFen(payAmt), doubleWeight));
                            }
                        }
                    } else {
                        String tipAmt = "";
                        // The tip appears in parentheses before the amount only when the template
                        // shows tipsAmt.
                        if (payModel.getServiceTip() > 0 && template.isShow(FieldKey.tipsAmt)) {
                            tipAmt += "(" + getString(R.string.xiao_fei1) + StringHelp.formatPrintSymbolMoneyFen(payModel.getServiceTip()) + ")";
                        }

                        dataBeanList.add(PrintHelps.getDoubleColum(field, payModel.getPayName(template.getMainLocale()), tipAmt + StringHelp.formatPrintSymbolMoneyFen(payAmt), doubleWeight));
                        // Only the first balance payment builds the main and gift account line. It
                        // is appended once, after all pay lines.
                        if (balanceBean == null) {
                            if (payModel.isBalance() && template.isShow(FieldKey.memberPayInfo)) {
                                balanceBean = getSimpleLineBean(field, getString(R.string.zhu_zhang_hu) + ": " + StringHelp.formatPrintSymbolMoneyFen(orderModel.getMainAccountAmt()) + "  " + getString(R.string.zeng_song_zhang_hu) + ": " + StringHelp.formatPrintSymbolMoneyFen(orderModel.getGiftAmt()));
                            }
                        }
                    }
                    addPosInfo(potBean, dataBeanList, payModel);
                }
            }

            if (balanceBean != null) {
                dataBeanList.add(balanceBean);
            }
        } else if (!orderModel.isCanPay() && !orderModel.isCancelOrder()) {
            // Without pay records, settled and non-cancelled orders split the pay amount between
            // main and extra pay types. For example, payAmt 10000 with extra 3000 prints 7000 and
            // 3000.
            long totalOrderAmt = orderModel.getPayAmt() - orderModel.getPayAmtExtra();
            //菲律宾退款单显示退款金额
            if (SettingConst.isCountryPH && isRefundOrder) {
                totalOrderAmt = orderModel.getRefundAmt();
            }
            if (!TextUtils.isEmpty(orderModel.getPayType())) {
                // Cash with change replaces the single line with received and change lines, so the
                // main pay amount itself is not printed.
                if ("CASH".equals(orderModel.getPayType()) && orderModel.getChangeAmt() > 0) {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, getString(R.string.xian_jin_shi_shou),
                            StringHelp.formatPrintSymbolMoneyFen(orderModel.getCashReceivedAmt()), doubleWeight));
                    dataBeanList.add(PrintHelps.getDoubleColum(field, getString(R.string.xian_jin_zhao_ling),
                            StringHelp.formatPrintSymbolMoneyFen(orderModel.getChangeAmt()), doubleWeight));
                } else {
                    dataBeanList.add(PrintHelps.getDoubleColum(field, ConstHelps.getPayTypeStr(orderModel.getPayType(), orderModel.getChannelType(), template.getMainLocale()),
                            StringHelp.formatPrintSymbolMoneyFen(totalOrderAmt), doubleWeight));

                    // Stored-value pay type "YFK" adds the main and gift account split right after
                    // the pay line when memberPayInfo is shown.
                    if ("YFK".equals(orderModel.getPayType())) { //储值支付，打印主、赠送账户
                        if (template.isShow(FieldKey.memberPayInfo)) {
                            balanceBean = getSimpleLineBean(field, getString(R.string.zhu_zhang_hu) + ": " + StringHelp.formatPrintSymbolMoneyFen(orderModel.getMainAccountAmt()) + "  " + getString(R.string.zeng_song_zhang_hu) + ": " + StringHelp.formatPrintSymbolMoneyFen(orderModel.getGiftAmt()));
                            dataBeanList.add(balanceBean);
                        }
                    }
                }
            }
            if (orderModel.getPayAmtExtra() > 0) {
                dataBeanList.add(PrintHelps.getDoubleColum(field, ConstHelps.getPayTypeStr(orderModel.getPayTypeExtra(), orderModel.getChannelType(), template.getMainLocale()),
                        StringHelp.formatPrintSymbolMoneyFen(orderModel.getPayAmtExtra()), doubleWeight));
            }
        }

        // Whenever a pay time exists and isCountryID is set, the time is added as a fixed-label
        // line in every path.
        if (!TextUtils.isEmpty(orderModel.getPayTm()) && SettingConst.isCountryID) {
            dataBeanList.add(PrintHelps.getDoubleColum(field, "Waktu Bayar", orderModel.getPayTm(), doubleWeight));
        }
    }

    /**
     * Empty hook called at the start of addPayTypeAmt before any pay line is built.
     */
    protected void addPayListQuery() {

    }

    /**
     * Empty hook called after each non-coupon pay record's line, with access to the field's line
     * list.
     */
    protected void addPosInfo(TicketPrintBean potBean, LinkedList<AbstractLineBean> dataBeanList, OrderPayModel payModel) {
    }

    /**
     * Returns a new list in the same order, with each package replaced by its children, preceded
     * by the package row when isShowName. The children are changed in place: they take the
     * package's dish state and package flag.
     */
    protected List<OrderProductModel> productListFilter(boolean isShowName, List<OrderProductModel> productList) {
        List<OrderProductModel> productListExpand = new ArrayList<>(productList.size() + 10);
        //展开套餐
        for (OrderProductModel productModel : productList) {
            if (productModel.isPackage()) {
                if (isShowName) {
                    productListExpand.add(productModel);
                }

                //子菜沿用套餐的状态
                for (OrderProductModel model : productModel.getPackageDetailList()) {
                    model.setDishState(productModel.getDishState());
                    model.setDishHasPackage(productModel.getDishHasPackage());
                }
                productListExpand.addAll(productModel.getPackageDetailList());
            } else {
                productListExpand.add(productModel);
            }
        }
        return productListExpand;
    }

    /**
     * Removes deposit products in place through the iterator, so the list passed in must support
     * removal.
     */
    protected void baseFilterProductList(List<OrderProductModel> productList) {
        //移除押金商品
        Iterator<OrderProductModel> iterator = productList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isDepositProduct()) {
                iterator.remove();
            }
        }
    }

    /**
     * 按商品自身比较规则倒序排列
     */
    protected void sortProductList(List<OrderProductModel> productList) {
        if (productList.size() <= 1) {
            return;
        }
        Collections.sort(productList, new Comparator<OrderProductModel>() {
            @Override
            public int compare(OrderProductModel first, OrderProductModel second) {
                return second.compareTo(first);
            }
        });
        DeviceLogUtils.packageLog(logInfo, "排序后的商品顺序：" + productList);
    }

    /**
     * Returns null without a member open id or membership. Otherwise one countOrderPoint call
     * serves all member fields of the same order.
     */
    private PointModel getPointModel(OrderModel orderModel) {
        if (orderModel == null || TextUtils.isEmpty(orderModel.getMemberOpenId())) {
            return null;
        }

        if (!orderModel.getIsMembership()) {
            return null;
        }

        // The order number string is preferred over the third order number as the key. With
        // neither, the key stays null, nothing is cached, and each call queries again.
        String key = null;
        if (!TextUtils.isEmpty(orderModel.getOrderNoStr())) {
            key = orderModel.getOrderNoStr();
        } else if (!TextUtils.isEmpty(orderModel.getThirdOrderNo())) {
            key = orderModel.getThirdOrderNo();
        }

        if (pointModel != null && key != null && key.equals(pointModelKey)) {
            return pointModel;
        }
        try {
            HttpStatus status = DataManager.getInstance().countOrderPoint(CountPointParams.getInstance(orderModel));
            // Only a successful status is cached. A failure or exception returns null, so a later
            // field for the same order tries again.
            if (status.success) {
                pointModelKey = key;
                pointModel = (PointModel) status.obj;
                return pointModel;
            }
        } catch (Exception ex) {
            Log.d("PrintQueueTask", "getPointModel: " + ex);
        }
        return null;
    }

    protected void checkOldPrint(boolean isMemberPay) {
        // Runs only when the new cloud print mode is off, and passes a null callback to
        // orderCouldPrint.
        if (!SettingConst.isUseNewCloudPrint()) {
            DeviceLogUtils.packageLog(logInfo, "额外发起爱印互联打印");
            DataManager.getInstance().orderCouldPrint(orderModel, isMemberPay, null);
        }
    }

    private Bitmap getOrderSignatureBitmap() {
        // Only settle tickets look up a signature. It is stored base64 and matched by third order
        // number and order number.
        if (!isSettleTicket) {
            return null;
        }
        try {
            OrderSignatureModel signatureModel = SqliteProductManager.
                    getInstance().findOrderSignature(orderModel.getThirdOrderNo(), orderModel.getOrderNo());
            if (signatureModel != null && !TextUtils.isEmpty(signatureModel.getSignature())) {
                return BitmapUtils.base64ToBitmap(signatureModel.getSignature());
            }
        } catch (Exception e) {
            // Lookup or decode errors are logged with the order number and return null, so the
            // ticket prints without an image.
            XLog.e("OrderBaseTask 查询订单签名失败 orderNo=" + (orderModel == null ? 0 : orderModel.getOrderNoStr()), e);
        }
        return null;
    }

    protected void backEndPrint(PrintDeviceModel deviceModel, TicketPrintBean potBean) {
        // An override that does not call super leaves the started-package set filled into the next
        // run.
        printPackageProductSet.clear();
    }

    protected void backStartPrint(PrintDeviceModel deviceModel, TicketPrintBean potBean) {
    }

    /**
     * The default accepts every product, and subclasses override it to filter.
     */
    protected boolean verityOrderProduct(OrderModel orderModel, OrderProductModel orderProductModel) {
        return true;
    }

    protected void addProductType(TypeProductListModel typeModel, PrintField field, TicketPrintBean bean) {
        addProductType(typeModel, field, bean, false);
    }

    protected void addProductType(TypeProductListModel typeModel, PrintField field, TicketPrintBean bean, boolean isSubList) {
        Locale languageLocale = template.getMainLocale();
        // The second language is printed first when the field has an English demo, followed by the
        // main language.
        Locale englishLocale = template.getSecondLocale();

        if (field.hasEnDemo()) {
            addProductTypeName(typeModel, field, bean, englishLocale, isSubList);
        }

        addProductTypeName(typeModel, field, bean, languageLocale, isSubList);
    }

    /**
     * Builds "type name " followed by the count and subtotal when those child keys are shown. For
     * example, "Drinks " then the localized count and subtotal labels with 3 and 45.00. Package
     * sub-lists, where isMergeBuild is true, print the name alone.
     */
    protected void addProductTypeName(TypeProductListModel typeModel, PrintField field, TicketPrintBean potBean, Locale locale, boolean isMergeBuild) {
        StringBuffer buffer = new StringBuffer(typeModel.getTypeName(locale) + " ");
        boolean isChild = field.showChildKey(FieldKey.productTypeCount);
        boolean isAmt = field.showChildKey(FieldKey.productTypeAmt);

        if (isChild && !isMergeBuild) {
            buffer.append(getString(R.string.shu_liang_b_2, locale) + StringHelp.formatDoubleCount(typeModel.totalCount));
        }

        if (isAmt && !isMergeBuild) {
            buffer.append(getString(R.string.xiao_ji_b_2, locale) + StringHelp.formatPrintMoneyFen(typeModel.totalAmt));
        }
        PrintField tempField = template.getField(FieldKey.productType);
        // Text size and styling come from the productType field when the template has one, falling
        // back to normal size and the given field.
        TicketTextSize textSize = tempField == null ? TicketTextSize.FONT_SIZE_NORMAL : tempField.printTextSize;
        checkAddTextBitmapBean(textSize, potBean.getLineStr(buffer.toString(), textSize), tempField != null ? tempField : field, potBean);
        // Clearing this makes the next package child in full-name mode print its package header
        // again under the new type heading.
        lastOrderProductModel = null;
    }

    protected void addProductInfo(OrderModel orderModel, OrderProductModel orderProductModel, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean) {
        // Uses the product's own goods number as the printed count.
        addProductInfo(orderModel, orderProductModel, orderProductModel.getGoodsNumber(), field, columnLineBean, potBean);
    }

    protected void addProductInfo(OrderModel orderModel, OrderProductModel orderProductModel, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean, boolean isSub) {
        addProductInfo(orderModel, orderProductModel, orderProductModel.getGoodsNumber(), field, columnLineBean, potBean, isSub);
    }

    protected void addProductInfo(OrderModel orderModel, OrderProductModel orderProductModel, double countGoods, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean) {
        addProductInfo(orderModel, orderProductModel, countGoods, field, columnLineBean, potBean, false);
    }

    /**
     * Prints the product's name row(s), then attributes, description, memos, package children and
     * the after-line, in that order. lastOrderProductModel is updated last so the next product can
     * tell whether it continues the same package.
     */
    protected void addProductInfo(OrderModel orderModel, OrderProductModel orderProductModel, double countGoods, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean, boolean isSub) {
        if (orderProductModel == null) {
            return;
        }
        boolean isShowSpec = false;
        boolean isShowGroupSpec = false;
        // Attributes print on their own lines only when the product has main-language spec names
        // and the template shows attrs, attrGroupLine or attrGroupSimpleLine. Otherwise the spec
        // stays inside the name.
        if (!TextUtils.isEmpty(orderProductModel.getSpecNamesMainLanguage())) {
            if (isAttrGroupLine() || isAttrGroupSimpleLine()) {
                isShowSpec = true;
                isShowGroupSpec = true;
            } else if (isAttrSimpleLine()) {
                isShowSpec = true;
            }
        }
        //先打印副语言，再打印主语言
        if (field.hasEnTitle()) {
            // The second-language pass runs with isAppendEnd true, so addProductName handles only
            // the goods name column for it.
            addProductName(isShowSpec, orderModel, orderProductModel, countGoods, field, columnLineBean, potBean, template.getSecondLocale(), true);
        }
        addProductName(isShowSpec, orderModel, orderProductModel, countGoods, field, columnLineBean, potBean, template.getMainLocale(), false);

        //处理菜品属性
        if (isShowSpec) {
            addAttr(potBean, orderProductModel, isShowGroupSpec, columnLineBean);
        }
        addGoodsDescBean(orderProductModel, potBean, columnLineBean);
        addDishMemoBean(orderModel, orderProductModel, potBean, columnLineBean);
        // isSub is passed on as isAddCount, so sub-callers merge identical package children into
        // one counted line.
        addPackageList(orderModel, orderProductModel, potBean, field, columnLineBean, isSub);
        addPackageSpecInfo(potBean, orderProductModel);
        addBeanAfter(field, potBean);
        lastOrderProductModel = orderProductModel;
    }

    private void addAttr(TicketPrintBean ticketPrintBean, OrderProductModel orderProductModel, boolean isShowGroupSpec, ColumnLineBean columnLineBean) {
        PrintField lightOffsetField = template.getField(FieldKey.showAttrCoupon);
        // When the template has no showAttrCoupon field the flag defaults to true, so attributes
        // print for light-coupon orders too.
        boolean lightOffset = lightOffsetField == null ? true : lightOffsetField.show;//默认为true
        //轻餐验券订单按配置不打印属性
        if (orderModel.isLightCouponOrder() && !lightOffset) {
            DeviceLogUtils.packageLog(logInfo, "轻餐验券不打印属性");
            return;
        }
        PrintField aField = template.getField(FieldKey.attrs);
        PrintField bField = template.getField(FieldKey.showAttrPrice);

        Locale mainLocale = template.getMainLocale();
        Locale secondLocale = template.getSecondLocale();
        // A null spec extra price counts as 0. When it is 0, the price is summed from spec details
        // not marked isOneSpecPrice. For example, details 100 and 200 plus goods extra price 50
        // show " +" and the formatted 350.
        long extraPrice = orderProductModel.getSpecExtraPrice() == null ? 0 : orderProductModel.getSpecExtraPrice();
        //属性加价为零时按属性明细自行计算
        if (extraPrice == 0 && orderProductModel.getSpecList() != null) {
            for (OrderSpecModel specModel : orderProductModel.getSpecList()) {
                if (!specModel.isOneSpecPrice()) {
                    extraPrice += specModel.getDetailExtraPrice();
                }
            }
        }
        String priceStr = " +" + StringHelp.formatPrintSymbolMoneyFen((extraPrice) + orderProductModel.getGoodsExtraPrice());
        // The price suffix needs the showAttrPrice field shown, and it is used only by the plain,
        // ungrouped attribute line.
        if (bField == null || !bField.show) {
            priceStr = "";
        }
        if (isShowGroupSpec) {
            PrintField attrGroupLine = template.getField(FieldKey.attrGroupLine);
            PrintField attrGroupSimpleLine = template.getField(FieldKey.attrGroupSimpleLine);

            boolean isAttrGroupSimpleLine = attrGroupSimpleLine != null && attrGroupSimpleLine.show;
            if (isAttrGroupSimpleLine) {
                List<String> lineList1 = getAttrGroupSimple(orderProductModel, mainLocale);//主语言
                List<String> lineList2 = null;//副语言
                if (aField != null && aField.hasEnDemo()) {
                    lineList2 = getAttrGroupSimple(orderProductModel, secondLocale);
                }
                // Second-language lines are interleaved before each main line only when both lists
                // have the same length. Otherwise only main-language lines print.
                boolean isGroup = lineList2 != null && lineList2.size() == lineList1.size();
                for (int i = 0; i < lineList1.size(); i++) {
                    String lineStr1 = lineList1.get(i);
                    if (isGroup) {
                        String lineStr2 = lineList2.get(i);
                        addGoodsDetailLine(aField, lineStr2, columnLineBean, ticketPrintBean);
                    }
                    addGoodsDetailLine(aField, lineStr1, columnLineBean, ticketPrintBean);
                }
            } else {
                //主语言
                HashMap<Long, StringBuilder> goupMaps1 = getAttrGroup(orderProductModel, mainLocale);
                //副语言
                HashMap<Long, StringBuilder> goupMaps2 = null;
                if (aField != null && aField.hasEnDemo()) {
                    goupMaps2 = getAttrGroup(orderProductModel, secondLocale);
                }
                // Groups are matched by spec id across the two languages. HashMap iteration
                // follows hash order of the ids, not insertion order.
                boolean isGroup = goupMaps2 != null && goupMaps2.size() == goupMaps1.size();
                for (Long key : goupMaps1.keySet()) {
                    StringBuilder linBuilder1 = goupMaps1.get(key);
                    if (isGroup) {
                        StringBuilder linBuilder2 = goupMaps2.get(key);
                        addGoodsDetailLine(aField, linBuilder2.toString(), columnLineBean, ticketPrintBean);
                    }
                    addGoodsDetailLine(aField, linBuilder1.toString(), columnLineBean, ticketPrintBean);
                }
            }
        } else {
            // This branch is reached only when isAttrSimpleLine holds, so the attrs field exists
            // here. Package children are indented with two spaces and other products start with
            // "-".
            if (aField.hasEnDemo()) {
                addGoodsDetailLine(aField, (orderProductModel.isPckProduct() ? "  " : "-") + orderProductModel.getSpecNames(secondLocale), columnLineBean, ticketPrintBean);
            }
            addGoodsDetailLine(aField, (orderProductModel.isPckProduct() ? "  " : "-") + orderProductModel.getSpecNames(mainLocale) + priceStr, columnLineBean, ticketPrintBean);
        }
    }

    /**
     * A null field prints nothing. Otherwise the text goes into the goods-name column when
     * possible, or onto a full simple line.
     */
    private void addGoodsDetailLine(PrintField field, String text, ColumnLineBean bean, TicketPrintBean potBean) {
        if (field == null) {
            return;
        }

        if (!addGoodsDetailColumnLine(field, text, bean, potBean)) {
            potBean.addLineBean(getSimpleLineBean(field, text));
        }
    }

    /**
     * Same as the text overload but keeps the prebuilt bean's size and emphasis. A null bean
     * prints nothing.
     */
    private void addGoodsDetailLine(PrintField field, SimpleLineBean simpleBean, ColumnLineBean bean, TicketPrintBean potBean) {
        if (simpleBean == null) {
            return;
        }

        if (!addGoodsDetailColumnLine(simpleBean, bean, potBean)) {
            potBean.addLineBean(simpleBean);
        }
    }

    /**
     * 把属性等明细文本放到“商品名称”列，按列打印。
     */
    private boolean addGoodsDetailColumnLine(PrintField field, String text, ColumnLineBean bean, TicketPrintBean potBean) {
        // The text can only go into a column row when the product row has columns to copy widths
        // and alignments from.
        if (field == null || TextUtils.isEmpty(text) || bean == null || bean.texts == null || bean.texts.length == 0) {
            return false;
        }
        int goodsIndex = getGoodsColumnIndex(template.getField(FieldKey.goodsName), FieldKey.goodsName);
        // An index of 0 also returns false. When the goods name is the first column, details print
        // as full-width simple lines instead.
        if (goodsIndex <= 0 || goodsIndex >= bean.texts.length) {
            return false;
        }
        // Every other column is filled with a single space, leaving only the detail text visible
        // under the goods-name column.
        String[] texts = new String[bean.texts.length];
        Arrays.fill(texts, " ");
        texts[goodsIndex] = text;
        ColumnLineBean lineBean = new ColumnLineBean(field.printTextSize, texts, bean.aligns, bean.widths);
        lineBean.textEmphasized = field.isBold;
        potBean.addLineBean(lineBean);
        return true;
    }

    private boolean addGoodsDetailColumnLine(SimpleLineBean simpleBean, ColumnLineBean bean, TicketPrintBean potBean) {
        if (simpleBean == null || TextUtils.isEmpty(simpleBean.text) || bean == null || bean.texts == null || bean.texts.length == 0) {
            return false;
        }
        int goodsIndex = getGoodsColumnIndex(template.getField(FieldKey.goodsName), FieldKey.goodsName);
        if (goodsIndex <= 0 || goodsIndex >= bean.texts.length) {
            return false;
        }
        String[] texts = new String[bean.texts.length];
        Arrays.fill(texts, " ");
        texts[goodsIndex] = simpleBean.text;
        ColumnLineBean lineBean = new ColumnLineBean(simpleBean.textSize, texts, bean.aligns, bean.widths);
        lineBean.textEmphasized = simpleBean.textEmphasized;
        potBean.addLineBean(lineBean);
        return true;
    }

    /**
     * Counts only children that PrintUtils.isGoodsColumnValueField accepts, so the result is the
     * position among printed columns. For example, with value children [goodsNumber, goodsName] it
     * returns 1. It returns -1 when the key or the children are missing.
     */
    private int getGoodsColumnIndex(PrintField goodsField, FieldKey key) {
        if (goodsField == null || goodsField.childList == null || goodsField.childList.isEmpty()) {
            return -1;
        }
        int index = 0;
        for (PrintField child : goodsField.childList) {
            if (!PrintUtils.isGoodsColumnValueField(child)) {
                continue;
            }
            if (child.fieldId == key) {
                return index;
            }
            index++;
        }
        return -1;
    }

    private void addPackageSpecInfo(TicketPrintBean potBean, OrderProductModel orderProductModel) {
        if (orderProductModel.isPackage()) {
            TextUtils.isEmpty(orderProductModel.getSpecNamesMainLanguage());
        }
    }

    //属性按属性组合并成一行
    private HashMap<Long, StringBuilder> getAttrGroup(OrderProductModel orderProductModel, Locale language) {
        PrintField showCountPrice = template.getField(FieldKey.showAttrPrice);
        boolean containCountPrice = showCountPrice != null && showCountPrice.show;
        List<OrderSpecModel> specModelList = orderProductModel.getCountSpecList();
        HashMap<Long, StringBuilder> linMaps = new HashMap<>();
        String detailTab = "";
        if (orderProductModel.isPckProduct()) {
            detailTab = "  ";
        }
        detailTab += "—";
        for (OrderSpecModel specModel : specModelList) {
            StringBuilder stringBuilder = linMaps.get(specModel.getSpecId());
            // The count suffix appears only for counts above 1, formatted by formatDoubleCount.
            String countSuffix = specModel.count > 1 ? "*" + StringHelp.formatDoubleCount(specModel.count) : "";
            String countPrice = containCountPrice ? " +" + StringHelp.formatPrintSymbolMoneyFen(specModel.getDetailExtraPrice()) : "";
            if (stringBuilder == null) {
                linMaps.put(specModel.getSpecId(), new StringBuilder(detailTab + specModel.getSpecName(language) + "：" + specModel.getSpecDetailDesc(language) + countSuffix + countPrice));
            } else {
                linMaps.put(specModel.getSpecId(), stringBuilder.append(",").append(specModel.getSpecDetailDesc(language)).append(countSuffix).append(countPrice));
            }
        }
        return linMaps;
    }

    //每个属性一行
    private List<String> getAttrGroupSimple(OrderProductModel orderProductModel, Locale language) {
        PrintField showCountPrice = template.getField(FieldKey.showAttrPrice);
        boolean containCountPrice = showCountPrice != null && showCountPrice.show;

        List<String> linStrList = new ArrayList<>();
        List<OrderSpecModel> specModelList = orderProductModel.getCountSpecList();
        String detailTab = "";
        if (orderProductModel.isPckProduct()) {
            detailTab = "  ";
        }
        detailTab += "—";
        for (OrderSpecModel specModel : specModelList) {
            String countPrice = containCountPrice ? " +" + StringHelp.formatPrintSymbolMoneyFen(specModel.getDetailExtraPrice()) : "";
            if (specModel.count > 1) {
                linStrList.add(detailTab + specModel.getSpecDetailDesc(language) + "*" + StringHelp.formatDoubleCount(specModel.count) + countPrice);
            } else {
                linStrList.add(detailTab + specModel.getSpecDetailDesc(language) + countPrice);
            }
        }
        return linStrList;
    }

    /**
     * When attributes print separately the name without spec is used, otherwise the combined
     * product-spec name.
     */
    protected void addProductName(boolean isShowSpec, OrderModel orderModel, OrderProductModel orderProductModel, double countGoods, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean, Locale locale, boolean isAppendEnd) {
        String goodsNameAndSpec = isShowSpec ? orderProductModel.getPrintProductName(locale) : orderProductModel.getProductSpecName(locale);
        addProductName(orderModel, orderProductModel, goodsNameAndSpec, countGoods, field, columnLineBean, potBean, locale, isAppendEnd);
    }

    //套餐名前缀
    private String getPrePackageName(PrintField field, Locale locale) {
        String packageTitle = "";
        if (!field.showChildKeyOk(FieldKey.showPackagePre)) {
            return packageTitle;
        }

        packageTitle = getString(R.string.tao, locale);
        return packageTitle;
    }

    protected void addProductName(OrderModel orderModel, OrderProductModel orderProductModel, String goodsNameAndSpec, double countGoods, PrintField field, ColumnLineBean columnLineBean, TicketPrintBean potBean, Locale locale, boolean isAppendEnd) {
        String appendIndex = "";
        // For example, dishIndex 3 with the dishIndex field shown gives the prefix "3.".
        if (dishIndex > 0 && template.isShow(FieldKey.dishIndex)) {
            appendIndex += dishIndex + ".";
        }

        String tempStr;
        boolean isShowUnitField = template.isNotExistsOrShow(FieldKey.unit);
        boolean isPckProduct = orderProductModel.isPckProduct();

        String saleStr;
        // A package child takes its count prefix from the package: "-" when the package is
        // deleted, the configured prefix otherwise.
        if (isPckProduct && orderProductModel.packageProductModel != null) {
            saleStr = orderProductModel.packageProductModel.isDelete() ? "-" : getGoodsNumPrefix(field);

            if (isBackFullPackageName) {
                //套餐的第一个子菜前先打印一行套餐名
                if (lastOrderProductModel == null || (lastOrderProductModel.packageProductModel == null)
                        || (!lastOrderProductModel.packageProductModel.equals(orderProductModel.packageProductModel))) {
                    potBean.addLineBean(getSimpleLineBean(field, appendIndex + getPrePackageName(field, locale) + orderProductModel.packageProductModel.getPrintProductName(locale)));
                    dishIndex++;

                    if (isBackTicket && DataConstants.PrintCutType.ONE_GROUP_LIST.contains(devicePrintType)) {
                        addDishMemoBean(orderModel, orderProductModel.packageProductModel, potBean, columnLineBean);
                    }
                }
                tempStr = "";
            } else {
                tempStr = getPrePackageName(field, locale);
            }
        } else {
            // Standalone products get the package prefix only if they are packages themselves, a
            // "-" count prefix when deleted, and a free-product tag when goodsDisPercentage is
            // shown.
            tempStr = orderProductModel.isPackage() ? getPrePackageName(field, locale) : "";
            saleStr = orderProductModel.isDelete() ? "-" : getGoodsNumPrefix(field);
            tempStr += template.isShow(FieldKey.goodsDisPercentage) ? ConstHelps.getFreeProductTag(orderProductModel, locale) : "";
        }

        //套餐子菜以"—"开头
        if (isBackFullPackageName && isPckProduct) {
            // The "—" replaces any dish index as well as the count prefix.
            appendIndex = "—";
            saleStr = "";
        }

        boolean isGoodsImageOk = SSAppConfig.getTicketConfig().isPrintGoodsNameBitmap();

        // One column value is added per visible child field, in child order. The second-language
        // pass, where isAppendEnd is set, only handles goodsName.
        if (field.childList.size() > 0) {
            List<String> goodsMoreColumnList = new ArrayList<>(columnLineBean.texts.length);
            boolean isGoodsSimpleline = field.showChildKey(FieldKey.goodsBreak);
            boolean isGoodsBarOk = false;
            for (PrintField childField : field.childList) {
                if (isAppendEnd) {
                    if (childField.fieldId != FieldKey.goodsName) {
                        continue;
                    }
                }

                if (!childField.show) {
                    continue;
                }

                switch (childField.fieldId) {
                    case goodsName: //菜品名称
                        StringBuffer goodsNameBuffer = new StringBuffer();
                        // Emojis are stripped and "·" is turned into "." before the name is
                        // written.
                        goodsNameAndSpec = EmojiParser.removeAllEmojis(goodsNameAndSpec);

                        if (goodsNameAndSpec.contains("·")) {
                            goodsNameAndSpec = goodsNameAndSpec.replace("·", ".");
                        }

                        goodsNameBuffer.append(appendIndex);

                        if (!TextUtils.isEmpty(preGoodsName)) {
                            goodsNameBuffer.append(getString(R.string.cui_1, locale));
                        }

                        if (orderProductModel.isDishPackage()) {
                            goodsNameBuffer.append("[" + getString(R.string.da_bao, locale) + "]");
                        }

                        // Wait and make-up markers appear only on orders that are still payable.
                        if (orderModel.isCanPay()) {
                            if (orderProductModel.isDishWaitTime()) {
                                goodsNameBuffer.append(getString(R.string.deng_3, locale));
                            } else if (orderProductModel.isDisMakeUp()) {
                                goodsNameBuffer.append(getString(R.string.qi_2, locale));
                            }
                        }

                        goodsNameBuffer.append(tempStr);

                        // U+200E is the Unicode left-to-right mark. It is added in front of names
                        // that StringUtil.isPrintImage accepts when names print as images on a
                        // non-cloud printer.
                        if (StringUtil.isPrintImage(goodsNameAndSpec) && isGoodsImageOk && !potBean.isCloud()) {
                            goodsNameBuffer.append("\u200E");
                        }
                        String strShow = goodsNameBuffer.append(goodsNameAndSpec).toString();

                        // With goods break or in the second-language pass, the name prints on its
                        // own line and the name column holds a blank placeholder.
                        if (!isGoodsSimpleline && !isAppendEnd) {
                            goodsMoreColumnList.add(strShow);
                        } else {
                            if (isGoodsImageOk) {
                                addTextBitmapBean(strShow, field, potBean);
                            } else {
                                potBean.addLineBean(getSimpleLineBean(field, strShow));
                            }
                            goodsMoreColumnList.add(" ");
                        }
                        break;
                    case goodsBarNum: //商品条码
                        // Only retail users with template type "07" and a product found locally
                        // get the barcode. It removes the first column value, whatever it is, and
                        // appends the barcode at the end.
                        if (isRetaild && "07".equals(template.getType())) {
                            ProductModel productModel = SqliteProductManager.getInstance().findProductTable(orderProductModel.getGoodsId());
                            if (productModel != null) {
                                if (!goodsMoreColumnList.isEmpty()) {
                                    goodsMoreColumnList.remove(0);
                                }
                                goodsMoreColumnList.add(productModel.getBarCode());
                                isGoodsBarOk = true;
                            }
                        }
                        break;
                    case goodsNumber: //菜品数量
                        String countGoodsStr = StringHelp.formatDoubleCount(countGoods);
                        // The prefix is added only when the formatted count has no '-'. For
                        // example, 2 with prefix "x" and unit "kg" becomes "x2/kg" or "x2kg",
                        // while -2 stays "-2".
                        if (!countGoodsStr.contains("-")) {
                            countGoodsStr = saleStr + countGoodsStr;
                        }
                        goodsMoreColumnList.add(countGoodsStr + (isShowUnitField ? formatPrintUnit(orderProductModel.getStockUnitByLocale(template.getMainLocale())) : ""));
                        break;
                    case goodsBeforeUnitPrice: //折扣前单价
                        goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(orderProductModel.getGoodsPrice()));
                        break;
                    case goodsUnitPrice://菜品单价
                        goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(orderProductModel.getCashierDisPrice()));
                        break;
                    case goodsMemberUnitPrice: //会员价
                        boolean isMemberPrice = orderProductModel.isMemberPrice();
                        goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(isMemberPrice ? orderProductModel.getGoodsMemberPrice() : orderProductModel.getCashierDisPrice()));
                        break;
                    case goodsBeforePrice:
                        goodsMoreColumnList.add(StringHelp.formatPrintMoneyFen(orderProductModel.getTotalAmt()));
                        break;
                    case goodsAmt://折扣后金额
                        // Member-priced products show member price times count through
                        // AmtHelps.goodsTotalAmt, others their discounted total.
                        if (orderProductModel.isMemberPrice()) {
                            goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(AmtHelps.goodsTotalAmt(orderProductModel.getGoodsMemberPrice(), countGoods)));
                        } else {
                            goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(orderProductModel.getTotalDisAmt()));
                        }
                        break;
                    case subtotalAmt: //小计
                        goodsMoreColumnList.add(StringHelp.formatPrintSymbolMoneyFen(orderProductModel.getGoodsPayAmt()));
                        break;
                }
            }

            ColumnLineBean finalColumnLineBean = columnLineBean;
            if (isGoodsBarOk) {
                // When a barcode was added, the column header layout is replaced by the retail one
                // built from these values.
                finalColumnLineBean = getRetailGoodsColumnTitle(columnLineBean, goodsMoreColumnList);
            }


            // Image mode always renders the column row as a bitmap. Text mode adds it only on the
            // main-language pass.
            if (isGoodsImageOk) {
                addColumnBitmapBean(field, goodsMoreColumnList, finalColumnLineBean, potBean);
            } else {
                if (!isAppendEnd) {
                    addColumnValue(field, goodsMoreColumnList, finalColumnLineBean, potBean);
                }
            }
        } else {
            // A goods field without child columns prints only the name, with no count or prices.
            if (isGoodsImageOk) {
                addTextBitmapBean(goodsNameAndSpec, field, potBean);
            } else {
                potBean.addLineBean(getSimpleLineBean(field, goodsNameAndSpec));
            }
        }
    }


    /**
     * When both flags are set, the settle-ticket config wins over the back-ticket config. Any
     * other ticket prints package details.
     */
    protected boolean isPrintPackageInfo() {
        if (!isVerityPrintPckList) {
            return true;
        }

        if (isSettleTicket) {
            return SSAppConfig.getTicketConfig().isPrintPackageDetail();
        }

        if (isBackTicket) {
            return SSAppConfig.getTicketConfig().isPrintBackPackageDetail();
        }
        return true;
    }

    /**
     * 添加套餐明细
     */
    protected void addPackageList(OrderModel orderModel, OrderProductModel orderProductModel, TicketPrintBean potBean, PrintField field, ColumnLineBean columnLineBean) {
        addPackageList(orderModel, orderProductModel, potBean, field, columnLineBean, false);
    }

    /**
     * 添加套餐明细，isAddCount 为 true 时合并相同子菜数量
     */
    protected void addPackageList(OrderModel orderModel, OrderProductModel orderProductModel, TicketPrintBean potBean, PrintField field, ColumnLineBean columnLineBean, boolean isAddCount) {
        // Nothing prints for non-packages, empty packages, or when isPrintPackageInfo says no.
        if (!orderProductModel.isPackage() || orderProductModel.getPackageDetailList().size() == 0) {
            return;
        }

        if (!isPrintPackageInfo()) {
            return;
        }

        //是否打印子分类
        boolean isPrintType = field.showChildKey(FieldKey.productType) && SSAppConfig.getTicketConfig().isPrintPackageChildType();

        List<OrderProductModel> productModelList = orderProductModel.getPackageDetailList();


        Map<OrderProductModel, Double> packageDetailMap = null;
        if (isAddCount) {
            // With merging, the map holds one representative per group of identical children with
            // their summed count. Children missing from the map were already counted and are
            // skipped.
            packageDetailMap = TicketHelps.getMergedPackageChildCountMap(productModelList);
        }

        for (TypeProductListModel typeProductListModel : TicketHelps.productListToTypeMap(orderModel, false, isPrintType, true, productModelList, true).values()) {
            if (isPrintType) {
                // Sub-type headings are built with isSubList true, so they omit the count and
                // subtotal.
                addProductType(typeProductListModel, field, potBean, true);
            }

            for (OrderProductModel productModel : typeProductListModel.list) {
                //合并后已计入的子菜跳过
                if (packageDetailMap != null && !packageDetailMap.containsKey(productModel)) {
                    continue;
                }

                double aCount = packageDetailMap == null ? productModel.getGoodsNumber() : packageDetailMap.get(productModel);
                // With plain attrs shown, the name prints without spec and attribute lines follow,
                // grouped when a group layout field is shown. Otherwise the spec stays in the
                // name.
                if (!TextUtils.isEmpty(productModel.getSpecNamesMainLanguage())) {
                    if (!isAttrSimpleLine()) {
                        addPckProductBean(orderModel, productModel, aCount, field, potBean, columnLineBean, false);
                    } else {
                        addPckProductBean(orderModel, productModel, aCount, field, potBean, columnLineBean, true);
                        if (!isAttrGroupLine() && !isAttrGroupSimpleLine()) {
                            addAttr(potBean, productModel, false, columnLineBean);
                        } else {
                            addAttr(potBean, productModel, true, columnLineBean);
                        }
                    }
                } else {
                    addPckProductBean(orderModel, productModel, aCount, field, potBean, columnLineBean, false);
                }
                addGoodsDescBean(productModel, potBean, columnLineBean);
                PrintField dishCashierMemoField = template.getField(FieldKey.dishCashierMemo);
                // The child's package memo is added again under the dishCashierMemo field,
                // independent of addDishMemoBean.
                if (dishCashierMemoField != null && dishCashierMemoField.show && !TextUtils.isEmpty(productModel.getPackageDishMemo())) {
                    addGoodsDetailLine(dishCashierMemoField,
                            "[" + dishCashierMemoField.title + ": " + productModel.getPackageDishMemo() + "]",
                            columnLineBean, potBean);
                }
            }
        }
    }

    /**
     * Prints one package child: a column row with "—" name and count, or a single "—" line when
     * counts are off.
     */
    private void addPckProductBean(OrderModel orderModel, OrderProductModel orderProductModel, double aCount, PrintField field, TicketPrintBean potBean, ColumnLineBean columnLineBean, boolean isHideAttr) {
        // Counts show only when the goods field shows goodsNumber and the package-child-count
        // config is on.
        boolean isCount = field.showChildKey(FieldKey.goodsNumber);
        if (isCount && isPrintPackageInfo()) {
            isCount = SSAppConfig.getTicketConfig().isPrintPackageChildCount();
        }

        boolean isUnit = field.showChildKey(FieldKey.unit);

        boolean isGoodsImageOk = SSAppConfig.getTicketConfig().isPrintGoodsNameBitmap();
        boolean isGoodsSimpleline = isGoodsSimpleLine();

        TicketTextSize ticketTextSize = PrintUtils.getTextSize(field.textSize);
        boolean isSubWait = orderModel.isCanPay();
        // Wait and make-up markers for children use the main locale and appear only on orders
        // still payable.
        String dishSubTitle = "";
        if (isSubWait) {
            if (orderProductModel.isDishWaitTime()) {
                dishSubTitle += getString(R.string.deng_3, template.getMainLocale());
            } else if (orderProductModel.isDisMakeUp()) {
                dishSubTitle += getString(R.string.qi_2, template.getMainLocale());
            }
        }


        if (isCount) {
            // Starts with one blank value per product column so unused columns stay empty.
            List<String> lookList = new ArrayList<>(columnLineBean.texts.length);

            for (int i = 0; i < columnLineBean.texts.length; i++) {
                lookList.add(" ");
            }

            String goodsSpec = "—" + dishSubTitle;
            goodsSpec += isHideAttr ? orderProductModel.getPrintProductName(template.getMainLocale())
                    : orderProductModel.getProductSpecName(template.getMainLocale());
            goodsSpec = EmojiParser.removeAllEmojis(goodsSpec);

            String goodsSpecEn = "";
            if (field.hasEnTitle()) {
                goodsSpecEn = "—";
                goodsSpecEn += isHideAttr ? orderProductModel.getPrintProductName(template.getSecondLocale())
                        : orderProductModel.getProductSpecName(template.getSecondLocale());
                goodsSpecEn = EmojiParser.removeAllEmojis(goodsSpecEn);
            }


            String goodsStrCount = orderProductModel.isDelete() ? "-" : getGoodsNumPrefix(field);
            goodsStrCount += StringHelp.formatDoubleCount(aCount);
            String unit = "";
            if (isUnit) {
                unit = formatPrintUnit(orderProductModel.getStockUnitByLocale(template.getMainLocale()));
            }
            goodsStrCount += unit;
            int goodsnameIndex = getGoodsColumnIndex(field, FieldKey.goodsName);
            int goodsCountIndex = getGoodsColumnIndex(field, FieldKey.goodsNumber);
            // Missing column positions fall back to 0 for the name and 1 for the count.
            if (goodsnameIndex < 0 || goodsnameIndex >= lookList.size()) {
                goodsnameIndex = 0;
            }
            if (goodsCountIndex < 0 || goodsCountIndex >= lookList.size()) {
                goodsCountIndex = 1;
            }

            lookList.set(goodsnameIndex, goodsSpec);
            if (!TextUtils.isEmpty(goodsSpecEn)) {
                // The second-language name is always added as a bitmap line of its own before the
                // row, in either image mode.
                addTextBitmapBean(goodsSpecEn, field, potBean);
            }
            // With goods break on, the name moves to its own line and its column slot is blanked,
            // leaving only the count in the row.
            if (isGoodsSimpleline) {//分行
                if (isGoodsImageOk) {
                    addTextBitmapBean(goodsSpec, field, potBean);
                } else {
                    potBean.addLineBean(getSimpleLineBean(field, ticketTextSize, TicketAlign.LEFT, goodsSpec));
                }
                lookList.set(goodsnameIndex, " ");
            }
            lookList.set(goodsCountIndex, goodsStrCount);

            if (isGoodsImageOk) {
                addColumnBitmapBean(field, lookList, columnLineBean, potBean);
            } else {
                addColumnValue(field, lookList, columnLineBean, potBean);
            }
        } else {
            // Without counts, the child prints as a single left-aligned line with the
            // main-language spec name.
            potBean.addLineBean(getSimpleLineBean(field,
                    ticketTextSize, TicketAlign.LEFT, "—" + dishSubTitle + orderProductModel.getProductSpecNameMainLanguage()));
        }
    }

    /**
     * Passing no column bean makes every memo print as a full-width simple line.
     */
    protected void addDishMemoBean(OrderModel orderModel, OrderProductModel orderProductModel, TicketPrintBean potBean) {
        addDishMemoBean(orderModel, orderProductModel, potBean, null);
    }

    /**
     * Needs the goodsDesc field shown and the product present in the local product table. Empty
     * parsed descriptions print nothing.
     */
    private void addGoodsDescBean(OrderProductModel productModel, TicketPrintBean potBean, ColumnLineBean columnLineBean) {
        PrintField goodsDescField = template.getField(FieldKey.goodsDesc);
        if (goodsDescField == null || !goodsDescField.show) {
            return;
        }

        ProductModel product = SqliteProductManager.getInstance().findProductTable(productModel.getGoodsId());
        if (product == null) {
            return;
        }

        String desc = PrintUtils.parseGoodsDesc(product.getGoodsDesc());
        if (!TextUtils.isEmpty(desc)) {
            addGoodsDetailLine(goodsDescField, desc, columnLineBean, potBean);
        }
    }

    /**
     * Builds up to four beans: discount reason, cashier memo, customer memo and cancel reason.
     * They are printed as bitmaps in image mode, and otherwise through addGoodsDetailLine, where
     * null beans are skipped.
     */
    protected void addDishMemoBean(OrderModel orderModel, OrderProductModel orderProductModel,
                                   TicketPrintBean potBean, ColumnLineBean columnLineBean) {
        boolean isGoodsImageOk = SSAppConfig.getTicketConfig().isPrintGoodsNameBitmap();
        PrintField discountReasonField = template.getField(FieldKey.discountReason);
        SimpleLineBean discountReasonBean = null;
        if (discountReasonField != null
                && discountReasonField.show
                && !TextUtils.isEmpty(orderProductModel.getDisDiscountReason())) {
            discountReasonBean = getSimpleLineBean(
                    discountReasonField,
                    "[" + discountReasonField.title + ": "
                            + orderProductModel.getDisDiscountReason() + "]"
            );
        }

        PrintField dishMemoField = template.getField(FieldKey.dishCashierMemo);
        SimpleLineBean orderMemoBean = null;
        SimpleLineBean orderUserMemoBean = null;

        if (dishMemoField != null && dishMemoField.show) {
            // A package child prints its own package memo if it has one. Otherwise it borrows the
            // package's cashier memo when devicePrintType is "01" or "03" or full-package-name
            // mode is off.
            if (orderProductModel.isPckProduct()) {

                String packageCashierMemo = orderProductModel.getPackageDishMemo();

                if (!TextUtils.isEmpty(packageCashierMemo)) {
                    // 套餐子菜有备注，直接打印
                    orderMemoBean = getSimpleLineBean(
                            dishMemoField,
                            "[" + dishMemoField.title + ": "
                                    + orderProductModel.getPackageDishMemo() + "]"
                    );
                } else if (orderProductModel.packageProductModel != null
                        && !TextUtils.isEmpty(orderProductModel.packageProductModel.getDishCashierMemo())
                        && ("01".equals(devicePrintType)
                        || "03".equals(devicePrintType)
                        || !isBackFullPackageName)) {
                    // 否则取所属套餐的备注
                    orderMemoBean = getSimpleLineBean(
                            dishMemoField,
                            "[" + dishMemoField.title + ": "
                                    + orderProductModel.packageProductModel
                                    .getDishCashierMemo() + "]"
                    );
                }
            } else {
                if (!TextUtils.isEmpty(orderProductModel.getDishCashierMemo())) {
                    orderMemoBean = getSimpleLineBean(
                            dishMemoField,
                            "[" + dishMemoField.title + ": "
                                    + orderProductModel.getDishCashierMemo() + "]"
                    );
                }

                // The customer memo label starts with the gu_ke_1 string and ends with "]".
                // Package children never get one.
                if (!TextUtils.isEmpty(orderProductModel.getDishUserMemo())) {
                    orderUserMemoBean = getSimpleLineBean(
                            dishMemoField,
                            getString(R.string.gu_ke_1)
                                    + dishMemoField.title + ": "
                                    + orderProductModel.getDishUserMemo() + "]"
                    );
                }
            }
        }

        // 菜品取消原因
        SimpleLineBean cancelReasonBean = null;
        PrintField cancelReasonField = null;
        // A deleted product's cancel reason prints only when it differs from the order's cancel
        // reason, so a whole-order cancel does not repeat per dish.
        if (orderProductModel.isDelete()
                && !TextUtils.isEmpty(orderProductModel.getDishCancelReason())
                && !orderModel.getOrderCancelReason().equals(orderProductModel.getDishCancelReason())) {
            cancelReasonField = template.getField(FieldKey.dishCancelReason);
            if (cancelReasonField != null && cancelReasonField.show) {
                cancelReasonBean = getSimpleLineBean(
                        cancelReasonField,
                        "[" + cancelReasonField.title + ": "
                                + orderProductModel.getDishCancelReason() + "]"
                );
            }
        }

        if (!isGoodsImageOk) {
            addGoodsDetailLine(discountReasonField, discountReasonBean, columnLineBean, potBean);
            addGoodsDetailLine(dishMemoField, orderMemoBean, columnLineBean, potBean);
            addGoodsDetailLine(dishMemoField, orderUserMemoBean, columnLineBean, potBean);
            addGoodsDetailLine(cancelReasonField, cancelReasonBean, columnLineBean, potBean);
        } else {
            if (discountReasonBean != null) {
                addTextBitmapBean(discountReasonBean.text, discountReasonField, potBean);
            }
            if (orderMemoBean != null) {
                addTextBitmapBean(orderMemoBean.text, dishMemoField, potBean);
            }
            if (orderUserMemoBean != null) {
                addTextBitmapBean(orderUserMemoBean.text, dishMemoField, potBean);
            }
            if (cancelReasonBean != null) {
                addTextBitmapBean(cancelReasonBean.text, cancelReasonField, potBean);
            }
        }
    }

    protected void printTeam(PrintField field, TicketPrintBean potBean, OrderModel orderModel) {
        // An empty desk name makes printChangeDesk return false, so table-change fields are never
        // handled here.
        printTeam(field, potBean, orderModel, "");
    }

    /**
     * Team fields gather their children's output into one row. Each child is printed normally, its
     * first real line is captured into demoText, and horizontal teams then replace those lines
     * with a combined column row.
     */
    protected void printTeam(PrintField field, TicketPrintBean potBean, OrderModel orderModel, String deskName) {
        if (!field.isTeamKey) return;
        try {
            List<PrintField> dataList = field.teamChildList;
            if (dataList.isEmpty()) return;
            int index = 0;
            int count = 0;
            int beanSize = potBean.getLineList().size();
            for (PrintField fieldChild : dataList) {
                count++;
                // Hidden children get an empty demoText so the combined row shows a blank slot for
                // them.
                if (!fieldChild.show) {
                    fieldChild.demoText = "";
                    continue;
                }

                // Printers are tried in order: isBasePrint, printBaseOrder, then printChangeDesk.
                // The first that handles the child stops the chain, and a child none handle gets
                // an empty demoText.
                if (!isBasePrint(fieldChild, potBean) && !printBaseOrder(orderModel, fieldChild, potBean)
                        && !printChangeDesk(orderModel, fieldChild, potBean, deskName)) {
                    fieldChild.demoText = "";
                    continue;
                }
                List<AbstractLineBean> lineBeanList = potBean.getLineList();
                // printBaseOrder reports true even when it added nothing. The line-count check
                // catches that case and blanks the slot.
                if (beanSize >= lineBeanList.size()) {
                    fieldChild.demoText = "";
                    continue;
                }

                fieldChild.printFieldParam.isPrint = true;
                List<AbstractLineBean> addedLineBeanList = lineBeanList.subList(beanSize, lineBeanList.size());
                index = 0;
                while (index < addedLineBeanList.size()) {
                    // Separator lines starting with "------" and blank lines are skipped, and the
                    // first real line supplies the text. A bean that is not a SimpleLineBean
                    // throws ClassCastException, and the outer catch ends the whole team with only
                    // a log entry.
                    SimpleLineBean lineBean = (SimpleLineBean) addedLineBeanList.get(index);
                    if (lineBean.text.startsWith("------") || TextUtils.isEmpty(lineBean.text.trim()) || TextUtils.isEmpty(lineBean.text)) {
                        index++;
                        continue;
                    }
                    if (field.isVerticalTeam() && !fieldChild.isTeamKey) {
                        handleVerticalTeam(field, count, lineBean);
                    } else {
                        fieldChild.demoText = lineBean.text;
                    }
                    break;
                }
                if (!field.isVerticalTeam()) {
                    // Clearing the subList view removes those lines from the ticket itself.
                    // Vertical teams keep them, because handleVerticalTeam works on the printed
                    // lines.
                    addedLineBeanList.clear();//内容已记录到字段中，移除刚添加的行
                }
                // The baseline is re-read so the next child's new lines are measured from the
                // current end.
                beanSize = potBean.getLineList().size();
            }

            if (count == 0) {
                return;
            }
            if (!field.isVerticalTeam()) {
                // The combined row is built from the children's demoText. Its size follows the
                // team field when shown, else normal size.
                ColumnLineBean columnLineBean = getTeamPrintBean(field);
                if (columnLineBean == null) {
                    return;
                }

                addBeanBefour(field, potBean);
                columnLineBean.textSize = field.show ? field.printTextSize : TicketTextSize.FONT_SIZE_NORMAL;
                potBean.addLineBean(columnLineBean);
                addBeanAfter(field, potBean);
            }
        } catch (Exception e) {
            Log.d("printTeam", "printTeamError: " + e);
        }
    }

    /**
     * 换台单的原桌号和新桌号
     */
    protected boolean printChangeDesk(OrderModel orderModel, PrintField field, TicketPrintBean potBean, String deskName) {
        // Returns false without an order or an original desk name, so printTeam moves on.
        if (orderModel == null || TextUtils.isEmpty(deskName)) return false;
        boolean isOk = true;
        switch (field.fieldId) {
            case orgTableName:
                // The original desk is the name passed in, and the new desk is the order's current
                // desk name.
                field.demoText = deskName;
                addDemoField(field, potBean);
                break;
            case newTableName:
                field.demoText = orderModel.getDeskName();
                addDemoField(field, potBean);
                break;
            default:
                isOk = false;
                break;
        }
        return isOk;
    }

    /**
     * True only when the template has the field and shows it. The three helpers below follow the
     * same rule for their own keys.
     */
    private boolean isAttrGroupLine() {
        PrintField groupLineField = template.getField(FieldKey.attrGroupLine);
        return groupLineField != null && groupLineField.show;
    }

    protected boolean isAttrGroupSimpleLine() {
        PrintField simpleLineField = template.getField(FieldKey.attrGroupSimpleLine);
        return simpleLineField != null && simpleLineField.show;
    }

    protected boolean isAttrSimpleLine() {
        PrintField groupLineField = template.getField(FieldKey.attrs);
        return groupLineField != null && groupLineField.show;
    }

    protected boolean isGoodsSimpleLine() {
        PrintField simpleLineField = template.getField(FieldKey.goodsBreak);
        return simpleLineField != null && simpleLineField.show;
    }

    private String getGoodsNumPrefix(PrintField printField) {
        //商品数量前缀
        return printField.showChildKey(FieldKey.goodsNumPrefix) ? FieldKey.goodsNumPrefix.demoText : "";
    }

    /**
     * For example, "kg" becomes "/kg" when the unit separator config is on and stays "kg"
     * otherwise. An empty unit gives "".
     */
    private String formatPrintUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        return (SSAppConfig.getTicketConfig().isPrintGoodsUnitSeparator() ? "/" : "") + unit;
    }
}
