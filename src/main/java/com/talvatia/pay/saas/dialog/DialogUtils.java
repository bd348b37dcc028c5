/*
 * Static entry points that build and show the app's dialogs and popups; there are no fields, so
 * the class keeps no state between calls. Alerts and confirm boxes go through the package's
 * `AlertDialog.Builder`, with `orDismiss` making a button close the dialog when no listener is
 * given. Most other methods construct a specific dialog, set its data and listener, then show it.
 * A few carry their own logic: loading cashiers before showing them, picking a coupon count,
 * switching the keypad unit with price conversion, and syncing products with progress or to a
 * barcode scale.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.device.barcode.manager.BarcodeBalanceManager;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.BatchLayoutBinding;
import com.talvatia.pay.saas.databinding.DialogTmCardDetailInfoBinding;
import com.talvatia.pay.saas.databinding.ItemBatchPopupLayoutBinding;
import com.talvatia.pay.saas.databinding.PopMoreListBinding;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.vipDialog.BaseVipRechargeDialog;
import com.talvatia.pay.saas.dialog.vipDialog.VipNoChargeRuleHintDialog;
import com.talvatia.pay.saas.dialog.vipDialog.VipRechargeDialog;
import com.talvatia.pay.saas.fragment.customer.VipSmsCodeDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AppQrInfoModel;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.TMCardModel;
import com.talvatia.pay.saas.model.TipConfigModel;
import com.talvatia.pay.saas.model.VipLabelModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打开各种弹框的入口。提示框（showAlert 一个按钮、showWarnDialog 两个按钮）用 AlertDialog：
 * 取消键先关闭再回调，确认键只回调（由回调关闭；没有回调时直接关闭）。
 */
public class DialogUtils {

    // ================================================================ 提示框

    public static AlertDialog showAlert(Activity activity, CharSequence msg, DialogInterface.OnClickListener listener) {
        // A null title and null button text make the button fall back to the localized confirm
        // text.
        return showAlert(activity, null, msg, null, listener);
    }

    /**
     * 只有一个确认键的提示框，按键文字为空时为"确认"
     */
    public static AlertDialog showAlert(Activity activity, CharSequence title, CharSequence msg, String btnText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        // With a null listener the button only dismisses; a listener that is given replaces that
        // and must close the dialog itself.
        builder.setPositiveButton(TextUtils.isEmpty(btnText) ? I18nUtils.getString(R.string.confirm) : btnText, orDismiss(listener));
        return builder.show();
    }

    /**
     * A given listener is returned unchanged, so the dialog is not closed for it; only the null
     * case gets a dismiss-only listener.
     */
    private static DialogInterface.OnClickListener orDismiss(final DialogInterface.OnClickListener listener) {
        if (listener != null) {
            return listener;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    public static AlertDialog showWarnDialog(Activity activity, CharSequence msg, DialogInterface.OnClickListener confirmListener) {
        // Uses the localized tips title, -1 for both gravities and default button texts, with no
        // cancel listener.
        return showWarnDialog(activity, I18nUtils.getString(R.string.tips), -1, -1, msg, null, null, null, confirmListener);
    }

    public static AlertDialog showWarnDialog(Activity activity, CharSequence title, CharSequence msg,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        return showWarnDialog(activity, title, -1, -1, msg, null, null, cancelListener, confirmListener);
    }

    public static AlertDialog showWarnDialog(Activity activity, CharSequence title, CharSequence msg, String confirmText, String cancelText,
                                             DialogInterface.OnClickListener confirmListener) {
        return showWarnDialog(activity, title, -1, -1, msg, confirmText, cancelText, null, confirmListener);
    }

    /**
     * 内容为自定义视图的确认框
     */
    public static AlertDialog showWarnDialog(Activity activity, CharSequence title, CharSequence msg, View contentView,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        // Keeps the builder instead of calling the showing overload, because the custom view has
        // to be set before `show`.
        AlertDialog.Builder builder = newWarnBuilder(activity, title, -1, -1, msg, null, null, cancelListener, confirmListener);
        builder.setView(contentView);
        return builder.show();
    }

    public static AlertDialog showWarnDialog(Activity activity, CharSequence title, CharSequence msg, String confirmText, String cancelText,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        return showWarnDialog(activity, title, -1, -1, msg, confirmText, cancelText, cancelListener, confirmListener);
    }

    /**
     * 确认/取消两个按键的提示框；按键文字为空时为"确认"/"取消"，对齐方式小于等于 0 时不变
     */
    public static AlertDialog showWarnDialog(Activity activity, CharSequence title, int titleGravity, int msgGravity, CharSequence msg,
                                             String confirmText, String cancelText,
                                             DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        return newWarnBuilder(activity, title, titleGravity, msgGravity, msg, confirmText, cancelText, cancelListener, confirmListener).show();
    }

    private static AlertDialog.Builder newWarnBuilder(Activity activity, CharSequence title, int titleGravity, int msgGravity, CharSequence msg,
                                                      String confirmText, String cancelText,
                                                      DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setTitleGravity(titleGravity);
        builder.setMessage(msg);
        builder.setMsgGravity(msgGravity);
        builder.setPositiveButton(TextUtils.isEmpty(confirmText) ? I18nUtils.getString(R.string.confirm) : confirmText, orDismiss(confirmListener));
        // The cancel listener is passed as it is, including null.
        builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? I18nUtils.getString(R.string.cancel) : cancelText, cancelListener);
        return builder;
    }

    /**
     * 使用抵扣金额为 0 的券时的确认
     */
    public static AlertDialog showCouponZeroAlert(Activity activity, DialogInterface.OnClickListener confirmListener) {
        // Goes through the five-argument overload with no cancel listener, so confirm dismisses
        // only if the caller's listener does.
        return showWarnDialog(activity, I18nUtils.getString(R.string.tips), I18nUtils.getString(R.string.quan_di_kou_jin_e_wei_ling_que_ren_shi_yong), null, confirmListener);
    }

    // ================================================================ 已有弹框

    public static void showAddTypeDialog(Context context, AddTypeDialog.OnTypeListener listener) {
        AddTypeDialog dialog = new AddTypeDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showAppQrInfoDialog(AppQrInfoModel model) {
        new AppQrInfoDialog(model).show();
    }

    public static void showBuyIllIstrateDialog(Activity activity, String content) {
        BuyIllIstrateDialog dialog = new BuyIllIstrateDialog(activity);
        dialog.setContent(content);
        dialog.show();
    }

    /**
     * 选择备注（type 为备注类型，见 RemarkLayout），确认时回调
     */
    public static void showRemarkDialog(BaseActivity activity, String type, String selectRemark, AppRemarkDialog.OnAppAppRemarkListener listener) {
        AppRemarkDialog dialog = new AppRemarkDialog();
        dialog.setType(type, selectRemark, listener);
        // This dialog is shown through `show(activity)`, not a plain `show()`.
        dialog.show(activity);
    }

    /**
     * 选择取消原因（type 为原因类型）
     */
    public static void showCancelReasonDialog(BaseActivity activity, String type, AppRemarkDialog.OnAppAppRemarkListener listener) {
        // Passes "" as the selected remark.
        showRemarkDialog(activity, type, "", listener);
    }

    /**
     * 取消桌台预订的原因
     */
    public static void showCancelDeskReserveDialog(BaseActivity activity, AppRemarkDialog.OnAppAppRemarkListener listener) {
        // Uses the cancel-reservation remark type defined just below.
        showRemarkDialog(activity, REMARK_TYPE_CANCEL_RESERVE, "", listener);
    }

    /**
     * 取消预订原因的备注类型
     */
    static final String REMARK_TYPE_CANCEL_RESERVE = "08";

    public static void showChangeExpiredTimeDialog(long keepNo, String expireTime, Activity activity, ChangeExpiredTimeDialog.OnExpiredListener listener) {
        ChangeExpiredTimeDialog dialog = new ChangeExpiredTimeDialog(activity);
        // The keep number and expiry time are set before the listener and `show`.
        dialog.setData(keepNo, expireTime);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showCheckStockDialog(Activity activity, CheckHintDilog.ActionListener listener) {
        CheckHintDilog dialog = new CheckHintDilog(activity);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showComInputDialog(Activity activity, String title, String hint, int maxInput, CommonInputDialog.InputListener listener) {
        CommonInputDialog dialog = new CommonInputDialog(activity, title);
        dialog.setHintStr(hint);
        dialog.setMaxInput(maxInput);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showDeskReserveConfirmDialog(Context context, DeskReserveModel model, DeskReserveConfirmDialog.OnDeskReserveConfirmListener listener) {
        new DeskReserveConfirmDialog(context, model, listener).show();
    }

    public static void showEditKDSDialog(Context context, KDSDeviceInfoModel model, EditKDSDialog.OnEditKDSListener listener) {
        EditKDSDialog dialog = new EditKDSDialog(context);
        dialog.setModel(model);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showOneOrderPayDialog(PayCouponListModel listModel, OrderOnePayInfoDialog.OnOrderOnePayInfoListener listener) {
        // Uses the current activity from `ActivityManager`, since the caller supplies no context.
        new OrderOnePayInfoDialog(ActivityManager.getInstance().getCurrentActivity(), listModel, listener).show();
    }

    /**
     * 选择小费（本单的小费设置，未设时为门店小费设置）
     */
    public static void showOrderTipAmtDialog(BaseActivity activity, OrderDisCalcRspData calcRspData, OrderTipSelectDialog.OnTipSelectListener listener) {
        TipConfigModel tipConfig = AppCalcManager.getInstance().getCurrentTipConfig();
        // The order's own tip setting wins, and the shop-wide setting is used only when it is
        // null.
        OrderTipSelectDialog dialog = new OrderTipSelectDialog(tipConfig != null ? tipConfig : AppCalcManager.getInstance().getShopTipConfigModel(), calcRspData);
        dialog.setOnTipSelectListener(listener);
        dialog.show(activity);
    }

    public static void showPrintPriceAndGoodsLabelDialog(List<LabelModel> list, Activity activity, boolean isCanDoPriceLabel,
                                                         PrintPriceAndGoodsLabelDialog.OnConfirmClickListener listener) {
        new PrintPriceAndGoodsLabelDialog(activity, list, isCanDoPriceLabel, listener).show();
    }

    public static void showProductPrePackage(BaseActivity activity, ProductModel productModel, PrePackageDialog.OnPrePackageCallBack callBack) {
        PrePackageDialog dialog = new PrePackageDialog(activity);
        dialog.setOnPrePackageCallBack(callBack);
        dialog.show();
        // priced as the cart prices a goods it takes (the dialog shows and charges the cashier price)
        productModel.setCashierDisAmt(productModel.getDiscountPrice() + productModel.getTotalItemAmt());
        // The model is set only after the cashier amount above is filled in, so the dialog
        // receives the updated value; for example, 500 + 300 gives 800.
        dialog.setModel(productModel);
    }

    public static void showProductVaildDateDialog(BaseActivity activity, CartProductModel cartProductModel,
                                                  ProductVaildDateDialog.OnProductVaildDateListener listener) {
        ProductVaildDateDialog dialog = new ProductVaildDateDialog(activity);
        dialog.setCartProductModel(cartProductModel);
        dialog.setOnProductVaildDateListener(listener);
        dialog.show();
    }

    public static void showRefundReasonDialog(Activity activity, boolean isProductRefund, OrderModel orderModel,
                                              List<OrderProductModel> refundProductList, OrderRefundDialog.OnRefundDialogListener listener) {
        new OrderRefundDialog(activity, isProductRefund, orderModel, refundProductList, listener).show();
    }

    public static <T> void showSearchDialog(Activity activity, boolean showBtn, List<T> list, FySearchDialog.OnFySearchDialogListener<T> listener) {
        FySearchDialog<T> dialog = new FySearchDialog<>(activity, showBtn, list);
        dialog.setOnFySearchDialogListener(listener);
        dialog.show();
    }

    public static void showSelectCheckProductDialog(Activity activity, SelectCheckProductDialog.SelectProductListener listener) {
        SelectCheckProductDialog dialog = new SelectCheckProductDialog(activity);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showSelectReturnPlaceDialog(Activity activity, SelectReturnPlaceDialog.SelectPlaceListener listener) {
        SelectReturnPlaceDialog dialog = new SelectReturnPlaceDialog(activity);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showSelectShipMentDialog(Activity activity, ShipmentSelectShopDialog.SelectShopCallBack callBack) {
        ShipmentSelectShopDialog dialog = new ShipmentSelectShopDialog(activity);
        dialog.setMListener(callBack);
        dialog.show();
    }

    public static void showVipChargeHintDialog(Context context) {
        new VipNoChargeRuleHintDialog(context).show();
    }

    public static void showWholesaleAddSaleOrderDialog(Activity activity, WholesaleOrderModel orderModel) {
        new WholesaleAddSaleOrderDialog(activity, orderModel).show();
    }

    public static void showWholesaleOrderSettleDialog(Activity activity, WholesaleOrderModel orderModel) {
        new WholesaleOrderSettleDialog(activity, orderModel).show();
    }

    public static void showWholesaleSelectProductDialog(Activity activity, WholesaleSelectProductDialog.OnSelectListener listener) {
        new WholesaleSelectProductDialog(activity, listener).show();
    }

    public static void showWholesaleSelectPurchaseOrderDialog(Activity activity, WholesaleSelectPurchaseOrderDialog.OnSelectListener listener) {
        new WholesaleSelectPurchaseOrderDialog(activity, listener).show();
    }

    public static void showWinePlaceDialog(Activity activity, String place, SelectWinePlaceDialog.SelectWinePalaceListener listener) {
        SelectWinePlaceDialog dialog = new SelectWinePlaceDialog(activity, place);
        // A null listener is simply not set, so the dialog keeps whatever listener it has by
        // default.
        if (listener != null) {
            dialog.setListener(listener);
        }
        dialog.show();
    }

    /**
     * 选择收银员，列表为 null 时先从云端读取门店的收银员
     *
     * @param cancelable 可按返回键关闭
     */
    public static void selectCashierDialog(final Activity activity, final int actionType, List<CashierInfoModel> list, final String cashierId,
                                           final boolean cancelable, final SelectCashierListDialog.OnSelectCahierListener listener) {
        // A null list triggers a cloud fetch, and the callback re-enters with the fetched list,
        // which is non-null, so it goes straight to the dialog. A failure or a null result shows
        // the response message and no dialog. An empty but non-null list skips the fetch and shows
        // an empty dialog.
        if (list == null) {
            DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<CashierInfoModel>> httpStatus) {
                    if (httpStatus.success && httpStatus.obj != null) {
                        selectCashierDialog(activity, actionType, httpStatus.obj, cashierId, cancelable, listener);
                    } else {
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            });
            return;
        }
        SelectCashierListDialog dialog = new SelectCashierListDialog(activity, actionType);
        dialog.setList(list, cashierId);
        dialog.setOnSelectCahierListener(listener);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void selectCashierDialog(Activity activity, List<CashierInfoModel> list, String cashierId, boolean cancelable,
                                           SelectCashierListDialog.OnSelectCahierListener listener) {
        // Delegates with action type 0.
        selectCashierDialog(activity, 0, list, cashierId, cancelable, listener);
    }

    // ================================================================ 尚未写入的弹框（其它部分）

    /**
     * 桌台押金
     */
    public static void showAddDepositAmtDialog(Activity activity, DeskInfoModel deskInfoModel, TableDepositDialog.OnTableDepositListener listener) {
        new TableDepositDialog(activity, deskInfoModel, listener).show();
    }

    /**
     * 录入会员
     *
     * @param inOrder 在结账中录入（否则在会员页）
     */
    public static void showInputMember(Activity activity, boolean inOrder, long orderNo, InputMemberDialog.OnInputMemberListener listener) {
        // Has no prefilled input and is not a gift card.
        showQuickInputMember(activity, inOrder, orderNo, null, false, listener);
    }

    /**
     * 用已输入的内容（手机号、卡号）直接查会员
     */
    public static void showQuickInputMember(Activity activity, boolean inOrder, long orderNo, String input, boolean isGiftCard,
                                            InputMemberDialog.OnInputMemberListener listener) {
        // The function type is `CASHIER` inside checkout and `MEMBER` otherwise.
        InputMemberDialog dialog = new InputMemberDialog(inOrder ? EnumFunctionModel.CASHIER : EnumFunctionModel.MEMBER);
        dialog.setOrderNo(orderNo);
        dialog.setGiftCard(isGiftCard);
        // Only a non-empty input is prefilled as the phone number.
        if (!TextUtils.isEmpty(input)) {
            dialog.setPhoneNum(input);
        }
        dialog.setOnInputCustomerListener(listener);
        dialog.show();
    }

    public static void showRegistCustomerDialog(Activity activity, String phone, String cardNo, boolean isGiftCard,
                                                RegsiterCustomerDialog.OnCustomerListener listener, DialogInterface.OnDismissListener dismissListener) {
        RegsiterCustomerDialog dialog = new RegsiterCustomerDialog(activity, phone, cardNo, isGiftCard, listener);
        // The dismiss listener fires however the dialog closes, unlike the customer listener.
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    public static void showRechargeDialog(Activity activity, MemberInfoModel memberInfoModel, List<RechargeRuleModel> ruleList,
                                          BaseVipRechargeDialog.VipRechargeOrPayListener listener) {
        new VipRechargeDialog(activity, memberInfoModel, ruleList, listener).show();
    }

    /**
     * 扫顾客付款码
     */
    public static void showScanQrcodeDialog(Activity activity, long payAmt, String title, ScanQrcodeDialog.ScanQrcodeListener listener) {
        new ScanQrcodeDialog(activity, payAmt, title, listener).show();
    }

    // ================================================================ 会员验证、次卡

    /**
     * 会员余额支付验证：需要短信验证码时发码验证，否则输入支付密码（由服务端校验）；
     * 通过时回调 callback(码或密码, true, 是否跳过)，取消时回调 cancelListener
     */
    public static void showVipVerifyDialog(Activity activity, MemberInfoModel memberInfoModel, long payAmt,
                                           final VipVerifyListener listener, final DialogInterface.OnCancelListener cancelListener) {
        // SMS path: the listener gets the code, `true`, and the dialog's skip flag. The `return`
        // keeps the password dialog from also opening.
        if (memberInfoModel.isbalancePayNeedSmsCode()) {
            VipSmsCodeDialog dialog = new VipSmsCodeDialog(activity);
            dialog.setPhone(memberInfoModel.getPhone());
            dialog.setListener(new VipSmsCodeDialog.SmsCodeViewListener() {
                @Override
                public void SmsCodeCallBack(String content, boolean skip) {
                    listener.callback(content, true, skip);
                }
            });
            dialog.setOnCancelListener(cancelListener);
            dialog.show();
            return;
        }
        PasswordDialog dialog = new PasswordDialog(activity);
        dialog.setCustomerModel(memberInfoModel);
        dialog.setListener(new PasswordDialog.OnPwdListener() {
            @Override
            public void passwordCallback(String pwd) {
                // Password path: the skip flag is always `false` here.
                listener.callback(pwd, true, false);
            }
        });
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * 次卡详情
     */
    public static void showTmCardInfoDialog(Activity activity, TMCardModel model) {
        // The card detail view is built from a binding and shown inside a plain confirm box.
        DialogTmCardDetailInfoBinding binding = DialogTmCardDetailInfoBinding.inflate(LayoutInflater.from(activity));
        binding.titleTv.setText(I18nUtils.getString(R.string.ci_ka_xiang_qing));
        binding.cardNameTv.setText(model.getCardName());
        binding.useDateTv.setText(I18nUtils.getString(R.string.shi_yong_zhou_qi_b) + model.getShowLimitContent());
        binding.supportProductTitleTv.setText(I18nUtils.getString(R.string.shi_yong_shang_pin_b));
        binding.supportProductTv.setText(model.getGoodsName());
        binding.canUseTmTv.setText(I18nUtils.getString(R.string.shi_yong_xian_zhi_b) + model.showLimitDayTxt());
        binding.useLmimtTv.setText(I18nUtils.getString(R.string.you_xiao_qi_b) + model.getCanUseTxt());
        // A total of 0 or less shows the unlimited text; otherwise it is the number plus the times
        // unit, for example 5 gives "5" followed by that unit.
        binding.totalCountTv.setText(model.getTotalUsableTimes() <= 0 ? I18nUtils.getString(R.string.bu_xian)
                : model.getTotalUsableTimes() + I18nUtils.getString(R.string.ci));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        // A null listener through `orDismiss` makes the button only close the box.
        builder.setPositiveButton(I18nUtils.getString(R.string.confirm), orDismiss(null));
        builder.show();
    }

    // ================================================================ 优惠券

    /**
     * 从支付方式的可用券中选一张，回调该券对应的支付方式
     */
    public static void showNewConponList(final PayTypeModel payTypeModel, final Callback<PayTypeModel> callback) {
        // A null discount list becomes an empty list, so the dialog always gets a list.
        List<DiscountItemModel> list = payTypeModel.getDiscountList() == null ? new ArrayList<DiscountItemModel>() : payTypeModel.getDiscountList();
        new SelectListDialog<>(payTypeModel.getPayName(), -1, list, new SelectListDialog.OnSelectListListener<DiscountItemModel>() {
            @Override
            public void onSelectConfirm(int index, DiscountItemModel item) {
                // Looks up the pay type by the coupon's third-party product id; when nothing is
                // found, the callback reports failure with the coupon data-error text and a null
                // result.
                PayTypeModel result = payTypeModel.getPayTypeWithCouponId(item.getThirdProductId());
                callback.onCallback(result != null, result != null ? "" : I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i), result);
            }

            @Override
            public String getItemText(DiscountItemModel item) {
                // Falls back to the discount name when the coupon name is empty, then appends the
                // face value formatted from fen.
                String name = TextUtils.isEmpty(item.getCouponName()) ? item.getDisName() : item.getCouponName();
                return name + "  " + StringHelp.formatSymbolMoneyFen(item.getFaceValue());
            }
        }).show();
    }

    /**
     * 选中券的信息和使用张数（1 起），确认后回调（支付方式的 selectDiscountList 为所选张数的这张券）
     */
    public static void showCouponInfo(Activity activity, OrderModel orderModel, final PayTypeModel payTypeModel, final Callback<PayTypeModel> callback) {
        final DiscountItemModel coupon = payTypeModel.getCouponModel();
        // A missing coupon fails at once and returns the original pay type without showing
        // anything.
        if (coupon == null) {
            callback.onCallback(false, I18nUtils.getString(R.string.tuan_gou_quan_shu_ju_yi_chang_i), payTypeModel);
            return;
        }
        // A one-element array so the click listeners below can change the count. It starts at the
        // saved count clamped to at least 1, so 0 becomes 1 and 3 stays 3.
        final int[] count = {Math.max(coupon.getSelectCount(), 1)};
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        Button minus = new Button(activity);
        minus.setText("-");
        final TextView countTv = new TextView(activity);
        countTv.setGravity(Gravity.CENTER);
        countTv.setMinWidth(AppInfoUtils.dipToPx(60));
        countTv.setText(String.valueOf(count[0]));
        Button plus = new Button(activity);
        plus.setText("+");
        content.addView(minus);
        content.addView(countTv);
        content.addView(plus);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1; the plus button below has no upper limit.
                count[0] = Math.max(count[0] - 1, 1);
                countTv.setText(String.valueOf(count[0]));
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count[0]++;
                countTv.setText(String.valueOf(count[0]));
            }
        });
        String name = TextUtils.isEmpty(coupon.getCouponName()) ? coupon.getDisName() : coupon.getCouponName();
        // The title is the coupon name, the message is its face value and the counter row is the
        // custom view; there is no cancel listener.
        showWarnDialog(activity, name, StringHelp.formatSymbolMoneyFen(coupon.getFaceValue()), content, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A confirm listener is given, so `orDismiss` does not close the dialog and it has
                // to be closed here.
                dialog.dismiss();
                // A JSON round trip copies the coupon, so setting the count does not change the
                // pay type's own coupon object.
                DiscountItemModel selected = ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(coupon), DiscountItemModel.class);
                selected.setSelectCount(count[0]);
                // Replaces the whole selected list with a single mutable entry holding the chosen
                // count.
                payTypeModel.setSelectDiscountList(new ArrayList<>(Collections.singletonList(selected)));
                callback.onCallback(true, "", payTypeModel);
            }
        });
    }

    // ================================================================ 弹出菜单

    /**
     * 在 anchor 下方列出操作，点一项回调并关闭
     */
    public static CustomPopWindow showMenuListPopupWindow(Activity activity, View anchor, final List<CartActionModel> list,
                                                          final Callback<CartActionModel> callback) {
        PopMoreListBinding binding = PopMoreListBinding.inflate(LayoutInflater.from(activity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // An array holder, because the popup is created after the adapter yet its row click
        // listener has to dismiss it.
        final CustomPopWindow[] popWindow = new CustomPopWindow[1];
        binding.recyclerView.setAdapter(new QuickAdapter<CartActionModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.simple_list_item_1;
            }

            @Override
            public void convert(VH holder, final CartActionModel data, int position) {
                ((TextView) holder.itemView).setText(data.text);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the callback, so the callback can open another
                        // popup or dialog.
                        popWindow[0].dissmiss();
                        callback.onCallback(true, "", data);
                    }
                });
            }
        });
        // The width is the larger of the anchor's width and 160dp; the height wraps the list.
        popWindow[0] = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(binding.getRoot())
                .size(Math.max(anchor.getWidth(), AppInfoUtils.dipToPx(160)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(anchor, 0, 0);
        return popWindow[0];
    }

    /**
     * 会员标签多选：点一项切换选中并回调
     */
    public static CustomPopWindow showTagPopWindow(Context context, View anchor, List<VipLabelModel> labels,
                                                   final ChangeMemberInfoDialog.LabelSelectListener listener) {
        PopMoreListBinding binding = PopMoreListBinding.inflate(LayoutInflater.from(context));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new QuickAdapter<VipLabelModel>(labels) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_text_tag;
            }

            @Override
            public void convert(VH holder, final VipLabelModel data, int position) {
                final CheckedTextView tv = (CheckedTextView) holder.itemView;
                tv.setText(data.labelName);
                tv.setChecked(data.isCheck);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the flag on the model itself, so the state stays in the caller's
                        // label list; the popup stays open for more picks.
                        data.isCheck = !data.isCheck;
                        tv.setChecked(data.isCheck);
                        if (listener != null) {
                            listener.selectLabel(data);
                        }
                    }
                });
            }
        });
        return new CustomPopWindow.PopupWindowBuilder(context)
                .setView(binding.getRoot())
                .size(Math.max(anchor.getWidth(), AppInfoUtils.dipToPx(160)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(anchor, 0, 0);
    }

    /**
     * 在键盘的批次文字下方选择批次，选中后键盘显示该批次的生产日期
     */
    public static CustomPopWindow showBatchPopWindow(final KeyBoardDialog keyBoardDialog, ProductModel productModel, List<GoodsBatchModel> list,
                                                     final PopBatchSelectListener listener) {
        // Anchors to the keyboard's right count text and wraps the listener, so the production
        // date is written there before the caller hears of the pick.
        return showBatchPopWindow(keyBoardDialog.getTvSecondTitleRightCount(), productModel, list, new PopBatchSelectListener() {
            @Override
            public void updateGoodsBatch(GoodsBatchModel batch) {
                keyBoardDialog.setSecondTitleRightCount(batch.getProDate());
                listener.updateGoodsBatch(batch);
            }
        });
    }

    /**
     * 在 anchor 下方列出商品的批次（批次号、生产日期、到期日），选中一项回调并关闭
     */
    public static CustomPopWindow showBatchPopWindow(View anchor, ProductModel productModel, final List<GoodsBatchModel> list,
                                                     final PopBatchSelectListener listener) {
        final Context context = anchor.getContext();
        BatchLayoutBinding binding = BatchLayoutBinding.inflate(LayoutInflater.from(context));
        // A null list becomes an empty one, so the adapter and click handler always have a list.
        final List<GoodsBatchModel> data = list == null ? new ArrayList<GoodsBatchModel>() : list;
        binding.commList.setAdapter(new ArrayAdapter<GoodsBatchModel>(context, 0, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ItemBatchPopupLayoutBinding item = ItemBatchPopupLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
                GoodsBatchModel batch = data.get(position);
                item.batchItemTv.setText(I18nUtils.getString(R.string.pi_ci_hao_b) + batch.getBatchSsn());
                item.batchDateTv.setText(I18nUtils.getString(R.string.sheng_chan_ri_qi_b) + batch.getProDate());
                // An empty due date shows as blank.
                item.batchCountTv.setText(TextUtils.isEmpty(batch.getDueDate()) ? "" : batch.getDueDate());
                return item.getRoot();
            }
        });
        // The popup is at least 240dp wide, wider than the 160dp menus.
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(binding.getRoot())
                .size(Math.max(anchor.getWidth(), AppInfoUtils.dipToPx(240)), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(anchor, 0, 0);
        binding.commList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the listener gets the batch.
                popWindow.dissmiss();
                listener.updateGoodsBatch(data.get(position));
            }
        });
        return popWindow;
    }

    // ================================================================ 键盘的单位切换

    /**
     * 商品有进货单位时，点键盘上的数量单位在库存单位和进货单位之间切换：单位存在标签的 tag 里，
     * 单价按换算比例（1 进货单位 = goodsConvertScale 库存单位）随之换算
     *
     * @param isNew 新加的商品从库存单位开始，否则从商品已选的单位（tmpUnit）开始
     */
    public static void keyBoardDialogEventForUnit(final KeyBoardDialog keyBoardDialog, final ProductModel productModel, int sceneType, boolean isNew) {
        final TextView unitTv = keyBoardDialog.getTvSecondTitleLeftTop();
        final String stockUnit = productModel.getStockUnit();
        // New products, or products with no saved unit, start in the stock unit.
        String unit = isNew || TextUtils.isEmpty(productModel.getTmpUnit()) ? stockUnit : productModel.getTmpUnit();
        // The tag holds the current unit code, and the click handler reads it back later.
        showUnit(unitTv, unit);
        if (!productModel.hasGoodsPurchaseUnit()) {
            // Clearing the listener removes any unit toggle left from a product shown earlier in
            // the same keyboard.
            unitTv.setOnClickListener(null);
            return;
        }
        unitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product decides from the current tag whether this click goes to the purchase
                // unit; otherwise it goes back to the stock unit.
                boolean toPurchase = productModel.isGoodsPurchaseTypeIsStockUint((String) unitTv.getTag());
                String next = toPurchase ? productModel.getGoodsPurchaseUnit() : stockUnit;
                showUnit(unitTv, next);
                // An empty or unparseable price leaves the price text alone, but the unit still
                // switches.
                BigDecimal price = parseAmt(keyBoardDialog.getSecondTitleRithtBottomInPrice());
                if (price != null) {
                    BigDecimal scale = BigDecimal.valueOf(productModel.getGoodsConvertScale());
                    // Switching to the purchase unit multiplies by the scale; switching back
                    // divides with HALF_UP rounding to 2 places. For example, with a scale of 12,
                    // 2.50 becomes 30.00 and then 2.50 again. A scale of 0 leaves the price as it
                    // is.
                    BigDecimal converted = toPurchase ? price.multiply(scale)
                            : (scale.signum() == 0 ? price : price.divide(scale, 2, RoundingMode.HALF_UP));
                    // The result is always written with two decimals in plain notation, for
                    // example 30 becomes "30.00".
                    keyBoardDialog.setSecondTitleRithtBottomInPrice(converted.setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
            }
        });
    }

    private static void showUnit(TextView unitTv, String unit) {
        unitTv.setTag(unit);
        // The label is the localized quantity prefix, the unit's display name, and a closing ")".
        unitTv.setText(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unit) + ")");
    }

    private static BigDecimal parseAmt(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Surrounding spaces are trimmed before parsing; any value that is not a number gives
            // null rather than an exception.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ================================================================ 商品同步

    /**
     * 全量更新本地商品，显示进度，结束后回调
     *
     * @param cancelable   进度框可按返回键关闭（更新仍继续）
     * @param showProgress 显示进度框
     */
    public static void updateProduct(Activity activity, boolean cancelable, boolean showProgress, final Callback callback) {
        // A progress dialog is made only when one is asked for and an activity exists; otherwise
        // the sync runs with no dialog.
        final ProgressDialog dialog = showProgress && activity != null ? new ProgressDialog(activity) : null;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setMessage(I18nUtils.getString(R.string.tong_bu_shang_pin));
            dialog.show();
        }
        ProductSyncManager.getInstance().updateAllProduct(new OnSyncProductListener() {
            @Override
            public void onSyncProductStart() {
            }

            @Override
            public void onSyncProductProgress(int progress, String title, String msg) {
                if (dialog != null) {
                    // Prefers the message over the title and appends the percentage, for example
                    // message "A" at 40 gives "A 40%".
                    dialog.setMessage((TextUtils.isEmpty(msg) ? title : msg) + " " + progress + "%");
                }
            }

            @Override
            public void onSyncProductEnd(boolean success, String msg) {
                // The `isShowing` check covers a dialog the user has already closed when it is
                // cancelable.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback != null) {
                    // The callback gets the sync's success and message, with null data.
                    callback.onCallback(success, msg, null);
                }
            }
        });
    }

    /**
     * 把称重商品下发到条码秤（后台进行），回调下发的商品数
     */
    public static void barcodeDeviceUpdateProduct(BaseActivity activity, Callback callback) {
        ProductQueryParams params = new ProductQueryParams();
        // The page count is set to 0 on the query, as it stands.
        params.pageCount = 0;
        List<ProductModel> products = SqliteProductManager.getInstance().findProducts(params);
        int count = 0;
        // Counts only weighed goods with a barcode, but the whole product list is handed to the
        // scale sync below.
        for (ProductModel product : products) {
            if (product.isWeighGoods() && !TextUtils.isEmpty(product.getBarCode())) {
                count++;
            }
        }
        // With no scale host set, the method fails with the enter-IP message and a count of 0, and
        // nothing is sent.
        if (TextUtils.isEmpty(BarcodeBalanceManager.getInstance().getHost())) {
            callback.onCallback(false, I18nUtils.getString(R.string.qing_shu_ru_ipshe_zhi), 0);
            return;
        }
        BarcodeBalanceManager.getInstance().sync(products);
        // It reports success only when at least one weighed product was counted; the message is
        // the sync text plus the count, for example " 7".
        callback.onCallback(count > 0, I18nUtils.getString(R.string.tong_bu_shang_pin) + " " + count, count);
    }
}
