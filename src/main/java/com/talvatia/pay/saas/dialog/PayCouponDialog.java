/*
 * Runs the dialog that checks and redeems group-buy coupon codes and time-card items against the
 * current order, then reports the redeemed discounts to a listener. A code comes from the code
 * field, the scanner or a parsed link. It goes through verifyCode to a product query, or to a
 * lookup of already-redeemed coupons. The query result sits in listModel and passes the checks in
 * updateCouponListModel before the confirm page appears. Confirmed or looked-up items collect in
 * useCouponList, keyed by uuid, and feed the result page, the total and each onCouponVerifyDone
 * callback. showLayoutInfo switches among four pages by hiding every layout and then showing one.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.request.GroupCouponCodeReqData;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayCouponAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 核销券码弹出框
 */
public class PayCouponDialog extends BaseDialog implements View.OnClickListener, OnScannerListener, OrderOnePayInfoDialog.OnOrderOnePayInfoListener {
    /**
     * Both fields are filled by code, not typed into: codeEt takes text from InputNumDialog or the
     * scanner, and countEt shows the chosen count.
     */
    TextView codeEt, countEt;
    Button verifyBtn, cfCancelBtn, cfSubmitBtn;

    TextView titleTv;
    TextView selectCountTv, nameTv, couponPriceTv, maxCountTv, clearGroupBtn;
    View inputCodeLayout, confirmCodeLayout, resultLayout;
    ListView resultListView;
    // 团购券适配器
    PayCouponAdapter payCouponAdapter;
    // 合计优惠金额
    TextView rsTotalAmtTv;
    Button rsDoneBtn, rsVerifyBtn;
    // 当前团购券已多少张可核销
    int maxCount;
    // 适配渠道信息 根据渠道设计提示语和按钮
    TextView supTv, rsHelpTv;
    // 当前选择核销多少张
    int count;
    // 是否有扫描设备
    private boolean isDeviceScan;

    /**
     * 核销计次卡信息
     */
    View timeCardResultLayout;
    // 计次卡支持多张核销
    TextView tcTitleTv, tcCountTv, tcCountEt;
    /**
     * Replaced with the lookup result when the first existing item has disType "80", and read by
     * the time-card page and useTimeCardList.
     */
    List<DiscountItemModel> timeCardItemList = new ArrayList<>();
    // 计次卡核销张数
    int tcCount;

    /**
     * Each key event is first offered to InputScannerManager, so scanner key input can be taken
     * while this dialog has focus; when dialogKeyCode returns true the event is consumed here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (InputScannerManager.getInstance().dialogKeyCode(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 页面显示对应的标识
     */
    static final int PAGE_VERITY = 0;
    /**
     * These values are passed to showLayoutInfo, which shows exactly one matching layout.
     */
    static final int PAGE_COUPON_CONFIRM = 1;
    static final int PAGE_COUPON_RESULE = 2;
    static final int PAGE_COUPON_TIME = 3;

    // 当前使用后的优惠券，以唯一id为key
    LinkedHashMap<String, DiscountItemModel> useCouponList = new LinkedHashMap<>();
    /**
     * 继续核销标识
     */
    private boolean reVeriy = false;
    /**
     * 已经核销过团购券
     */
    boolean hasVerifyCoupon = false;
    /**
     * 重货型订单专用
     */
    boolean isHeavy;
    /**
     * 对应的核销取消操作提供的交互接口
     */
    private OnGroupCouponListener onGroupCouponListener;

    /**
     * Set only by the public constructor that takes a theme.
     */
    Context context;

    /**
     * Holds the latest code query result, or the one passed to setLastGroupList. verifyCode clears
     * it before each new query, so a failed query never leaves an earlier result on the confirm
     * page.
     */
    PayCouponListModel listModel;
    private String verityOrderNo;
    /**
     * Channel code from the pay type. showVerityInfo and onScannerResult switch on it, and it is
     * passed to the coupon query.
     */
    private String srcPayType = "";
    String verityName;
    private PayTypeModel payTypeModel;
    private OrderModel orderModel;

    public PayCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PayCouponDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Opens with the full-screen dialog style.
     */
    public PayCouponDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    /**
     * 设置已存在核销的分组订单的信息
     *
     * @param orderNo
     * @param currentPayType
     * @param mainListModel
     * @param list           已使用的优惠券
     * @param model          券码查询结果
     */
    public void setLastGroupList(String orderNo, PayTypeModel currentPayType, OrderModel mainListModel, List<DiscountItemModel> list, PayCouponListModel model) {
        // Call this before show(). The onShow listener reads srcPayType, listModel and
        // useCouponList once the dialog appears.
        verityOrderNo = orderNo;
        payTypeModel = currentPayType;
        orderModel = mainListModel;
        listModel = model;
        // Keying by uuid means a later redeem or lookup of the same coupon replaces this entry
        // instead of adding a second one.
        if (list != null && !list.isEmpty()) {
            for (DiscountItemModel coupon : list) {
                // 以团购券唯一id为key
                useCouponList.put(coupon.getUuid(), coupon);
            }
        }
        // A heavy order switches the cart source and the skip rule in checkCouponItemModel, and it
        // is passed to the cash-coupon message helper.
        this.isHeavy = mainListModel != null && mainListModel.isHeavyOrder();
        // currentPayType must be non-null here, because it is dereferenced without a check.
        this.srcPayType = currentPayType.getSrcThirdPay();
    }

    /**
     * Only binds views and click handlers. Page choice and channel text wait for the onShow
     * listener, so values from setLastGroupList are already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_coupon);


        titleTv = findViewById(R.id.titleTv);
        inputCodeLayout = findViewById(R.id.inputCodeLayout);
        confirmCodeLayout = findViewById(R.id.confirmCodeLayout);
        resultLayout = findViewById(R.id.resultLayout);

        // 输入新券码 相关布局
        codeEt = findViewById(R.id.codeEt);
        // Clicking the code field opens a keyboard dialog instead of typing in place.
        codeEt.setOnClickListener(this);

        clearGroupBtn =findViewById(R.id.clearGroupBtn);
        clearGroupBtn.setOnClickListener(this);
        countEt = findViewById(R.id.countEt);
        verifyBtn = findViewById(R.id.verifyBtn);

        // 确认核销券码 相关布局
        cfCancelBtn = findViewById(R.id.cfCancelBtn);
        cfSubmitBtn = findViewById(R.id.cfSubmitBtn);
        selectCountTv = findViewById(R.id.selectCountTv);


        // 核销成功后布局
        rsDoneBtn = findViewById(R.id.rsDoneBtn);
        rsVerifyBtn = findViewById(R.id.rsVerifyBtn);
        nameTv = findViewById(R.id.nameTv);
        couponPriceTv = findViewById(R.id.couponPriceTv);
        maxCountTv = findViewById(R.id.maxCountTv);
        resultListView = findViewById(R.id.resultListView);
        // 初始化适配器
        payCouponAdapter = new PayCouponAdapter(getContext());
        resultListView.setAdapter(payCouponAdapter);
        rsTotalAmtTv = findViewById(R.id.rsTotalAmtTv);


        supTv = findViewById(R.id.supTv);
        rsHelpTv = findViewById(R.id.rsHelpTv);


        findViewById(R.id.addCountTv).setOnClickListener(this);
        findViewById(R.id.removeCountTv).setOnClickListener(this);
        // Without a scan device the scan button is made invisible and narrowed to 2 pixels, so it
        // still holds its place in the layout but takes almost no width.
        barcodeBtn = findViewById(R.id.barcodeBtn);
        barcodeBtn.setOnClickListener(this);

        // 是否有扫描设备判断
        isDeviceScan = SSDeviceManager.getInstance().isScanDevice();
        if (!isDeviceScan) {
            barcodeBtn.setVisibility(View.INVISIBLE);
            barcodeBtn.getLayoutParams().width = 2;
        }


        verifyBtn.setOnClickListener(this);
        cfCancelBtn.setOnClickListener(this);
        cfSubmitBtn.setOnClickListener(this);
        rsDoneBtn.setOnClickListener(this);
        rsVerifyBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        // 默认展示核销布局
        verifyBtn.setVisibility(View.VISIBLE);

        // 计次卡核销界面
        timeCardResultLayout = findViewById(R.id.timeCardResultLayout);
        tcCountTv = findViewById(R.id.tcCountTv);
        tcCountEt = findViewById(R.id.tcCountEt);
        tcCountEt.setOnClickListener(this);
        tcTitleTv = findViewById(R.id.tcTitleTv);
        findViewById(R.id.tcAddCountTv).setOnClickListener(this);
        findViewById(R.id.tcRemoveCountTv).setOnClickListener(this);
        findViewById(R.id.tcCancelBtn).setOnClickListener(this);
        findViewById(R.id.tcSubmitBtn).setOnClickListener(this);
        // Page setup runs on show rather than in onCreate, so fields set after creation but before
        // show() are used.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                showVerityInfo();
            }
        });
    }

    /**
     * Sets the channel label and hint texts for srcPayType, then picks the start page. The adapter
     * gets the channel code first, so result rows can depend on it.
     */
    private void showVerityInfo() {
        payCouponAdapter.setSrcPayType(srcPayType);
        // 设置券码文字提示语
        switch (srcPayType) {
            // Each channel case sets verityName, which is inserted into the keyboard title for
            // code entry, and sets supTv. rsHelpTv gets its text but stays INVISIBLE. A code that
            // matches no case keeps the layout defaults and an unset verityName.
            case "3":
                // 美团
                verityName = I18nUtils.getString(R.string.mei_tuan_gdian_ping);
                supTv.setText(I18nUtils.getString(R.string.zhi_chi_mei_tuan_ada_zhong_dian_ping_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_mei_tuan_kai_dian_bao_appgmei_tuan_dian_ping_shang_jia_hou_tai_jin_xing_che_xiao));
                break;
            case "5":
                // 淘宝口碑
                verityName = I18nUtils.getString(R.string.kou_bei);
                supTv.setText(I18nUtils.getString(R.string.zhi_chi_kou_bei_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_kou_bei_shang_jia_hou_tai_jin_xing_che_xiao));
                break;
            case "G":
                // 淘宝闪购
                verityName = I18nUtils.getString(R.string.tao_bao_tuan_gou_tuan_gou);
                supTv.setText(I18nUtils.getString(R.string.zhi_chi_tao_bao_shan_gou_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_tui_quan_dqing_zai_shan_gou_shang_cao_zuo));
                break;
            case "7":

                // 抖音
                verityName = I18nUtils.getString(R.string.dou_yin);
                // Three resource strings are joined into one support message for this channel.
                supTv.setText(I18nUtils.getString(R.string.dou_yin_yan_quan_ti_shi_bn) + I18nUtils.getString(R.string.yiasao_ma_she_bei_ruo_zhi_zhi_chi_sao_yi_wei_ma_dzhi_neng_shou_shu_dou_yin_quan_ma_dhuo_qing_geng_huan_zhi_chi_sao_er_wei_ma_de_sao_ma_she_bei_en) + I18nUtils.getString(R.string.erayan_quan_cheng_gong_dan_wei_ji_xu_zhi_fu_dxia_ci_zai_jin_ru_shou_yin_tai_zuo_zhei_zhang_quan_de_di_kou_dzhi_zhi_chi_shou_shu_yi_he_xiao_guo_dan_wei_shi_yong_de_quan_ma_e));
                // Only this channel replaces the code field hint. The verify button toasts that
                // hint when the field is empty, so the empty-code message changes with it.
                codeEt.setHint(I18nUtils.getString(R.string.qing_sao_dou_yin_quan_er_wei_ma_gshu_ru_dou_yin_quan_ma));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText(I18nUtils.getString(R.string.yixiao_shi_nei_ke_yi_che_xiao_he_xiao_eru_xu_che_xiao_dqing_da_kai_dou_yin_shang_jia_hou_tai_jin_xing_che_xiao));

                break;
            case "M":

                // 高德
                verityName = I18nUtils.getString(R.string.gao_de);
                supTv.setText(I18nUtils.getString(R.string.gao_de_tuan_gou_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText("");// 暂时没有

                break;
            case "B":
                // 京东
                verityName = I18nUtils.getString(R.string.jing_dong);
                supTv.setText(I18nUtils.getString(R.string.zhi_chi_jing_dong_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_jing_dong_shang_jia_hou_tai_jin_xing_che_xiao));
                break;
            case "L":

                // 支付宝团购
                verityName = I18nUtils.getString(R.string.pay_type_alipay);
                supTv.setText(I18nUtils.getString(R.string.zhi_fu_bao_tuan_gou_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText("");// 暂时没有


                break;
            case "MC":

                // 富友
                verityName = I18nUtils.getString(R.string.fu_you);
                supTv.setText(I18nUtils.getString(R.string.fu_you_tuan_gou_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText("");// 暂时没有

                break;
            case "N":
                // 快手
                verityName = I18nUtils.getString(R.string.kuai_shou);
                supTv.setText(I18nUtils.getString(R.string.kuai_shou_tuan_gou_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                rsHelpTv.setText("");// 暂时没有

                break;
            // This case sets verityName to "" and leaves rsHelpTv text untouched.
            case "4":
                // 海盾
                supTv.setText(I18nUtils.getString(R.string.zhi_chi_hai_dun_yan_quan));
                rsHelpTv.setVisibility(View.INVISIBLE);
                verityName = "";
                break;
        }
        // 判断显示页面 ， 已经存在逻辑 使用
        if (useCouponList.size() > 0) {
            showLayoutInfo(PAGE_COUPON_RESULE);
        } else {
            showLayoutInfo(PAGE_VERITY);
        }

        // A result handed over through setLastGroupList goes straight through the usual checks,
        // which may move to the confirm page without a new query.
        if (listModel != null) {
            // 直接更新中，节约查询
            updateCouponListModel();
        }
    }

    /**
     * Fast repeated taps are dropped, so one tap cannot start two queries or two redeems.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.barcodeBtn:
                try {
                    // Failures opening the scan activity are only printed. The scanned code
                    // arrives later through onScannerResult.
                    ActivityManager.getInstance().showScanActivity(ActivityManager.getInstance().getCurrentActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.codeEt:
                // The keyboard opens with the current code text and writes the confirmed value
                // back to codeEt. It does not start a query.
                new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru) + verityName + I18nUtils.getString(R.string.quan_ma),
                        new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.TEXT),
                        codeEt.getText().toString(),
                        new OnKeyboardListener() {
                            @Override
                            public void onKeyboardConfirm(String value) {
                                super.onKeyboardConfirm(value);
                                codeEt.setText(value);
                            }

                        }).show();
                break;
            case R.id.clearGroupBtn:
                // After confirmation the listener gets an empty list, which tells the caller to
                // drop all redeemed coupons, and this dialog closes.
                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.shi_fou_que_ren_qing_chu_dang_qian_de_yan_quan_xin_xi_j), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (onGroupCouponListener != null) {
                            onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(0));
                        }
                        dismiss();
                    }
                });
                break;
            case R.id.cancelBtn:
                // Closing reports the collected coupons only when something was redeemed or looked
                // up in this session and the map is non-empty. Coupons passed in through
                // setLastGroupList alone are not reported again.
                if (onGroupCouponListener != null && !useCouponList.isEmpty() && hasVerifyCoupon) {
                    onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
                }
                dismiss();
                break;
            case R.id.verifyBtn: {
                // 核实查询券码
                String code = codeEt.getText().toString();
                // An empty code shows the field's hint as the toast text.
                if (TextUtils.isEmpty(code)) {
                    AppInfoUtils.toast(codeEt.getHint().toString());
                    return;
                }

                // A link-form code is first parsed to a plain code on the server. That path calls
                // verifyCode with the result.
                if (StringUtil.isDouyinUrl(code)) {
                    // 抖音链接处理
                    douyinUrlVerity(code);
                    return;
                }

                verifyCode(code);
            }
            break;
            case R.id.addCountTv:
                // maxCount comes from the calc manager when the confirm page opens, so the count
                // cannot go above what the order can take.
                if (count >= maxCount) {
                    // 无法再添加
                    return;
                }
                count++;
                updateCount();
                break;
            case R.id.removeCountTv:
                // 选择张数不能小于最小张数
                if (count > listModel.getMinConsume()) {
                    // -1 不能小于最小核销数量
                    count--;
                }
                updateCount();
                break;

            case R.id.tcAddCountTv:
                // The time-card count shares maxCount, which the time-card page sets.
                if (tcCount >= maxCount) {
                    // 无法再添加
                    return;
                }
                tcCount++;
                updateTimeCount();
                break;
            case R.id.tcRemoveCountTv:
                // 选择张数不能小于1
                if (tcCount > 1) {
                    tcCount--;
                }
                updateTimeCount();
                break;
            case R.id.cfCancelBtn:
                showLayoutInfo(PAGE_VERITY);
                break;
            case R.id.cfSubmitBtn:
                // Both checks run again here because count starts at maxCount, which may be 0 or
                // below the minimum. For example, maxCount 1 with minConsume 2 shows the
                // minimum-count toast.
                if (count <= 0) {
                    AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                    return;
                }

                if (count < listModel.getMinConsume()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zui_di_shi_yong_b) + listModel.getMinConsume() + I18nUtils.getString(R.string.zhang));
                    return;
                }
                consumeCoupon();
                break;
            case R.id.tcCancelBtn:
                codeEt.setText("");
                showLayoutInfo(PAGE_VERITY);
                break;
            case R.id.tcSubmitBtn:
                // Time cards are applied locally with no server call. The selected count is spread
                // over the looked-up items, and then the result page is shown.
                if (tcCount <= 0) {
                    AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                    return;
                }

                useTimeCardList();
                hasVerifyCoupon = true;
                showLayoutInfo(PAGE_COUPON_RESULE);
                break;
            case R.id.rsDoneBtn:
                // Done reports the whole map only if this session redeemed or looked up coupons,
                // so an untouched dialog leaves the caller's list as it is.
                if (onGroupCouponListener != null && hasVerifyCoupon) {
                    // 把已核销数据返回 更新界面优惠券列表
                    onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
                }
                dismiss();
                break;
            case R.id.rsVerifyBtn:
                // Clears the code and returns to entry. Earlier entries in useCouponList stay and
                // add to the next result.
                codeEt.setText("");
                showLayoutInfo(PAGE_VERITY);
                // 继续核销
                reVeriy = true;
                break;
        }
    }

    /**
     * 验证输入的券码是否可用
     *
     * @param codeStr
     */
    private void verifyCode(final String codeStr) {
        // 再次确认
        if (inputCodeLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        listModel = null;
        // The loading dialog opened here is closed in preQueryResult or, on the fallback path, in
        // queryExistsCouponCode.
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().payCouponProductQuery(false, false, true, srcPayType, codeStr, new OnDataListener<PayCouponListModel>() {
            @Override
            public void callBack(HttpStatus<PayCouponListModel> data) {
                // A failure with code "500004" falls back to looking up existing coupons for the
                // same code. Any other result goes to preQueryResult.
                if (!data.success && "500004".equals(data.code)) {
                    // 查询现有券
                    queryExistsCouponCode(codeStr);
                    return;
                }
                preQueryResult(data);
            }
        });
    }

    private void preQueryResult(HttpStatus<PayCouponListModel> data) {
        // On failure, startLCD runs and the server message is shown, and the dialog stays on code
        // entry.
        ActivityManager.getInstance().dismissDialog();
        if (!data.success) {
            PayQueryManager.startLCD();
            AppInfoUtils.toast(data.msg);
            return;
        }
        listModel = data.obj;
        updateCouponListModel();
    }

    private void updateCouponListModel() {
        // Checks run in order, and each one can stop the flow: an empty result, the one-order-pay
        // handoff, then coupon usability. The confirm page opens only after all three pass.
        if (listModel.getCount() < 1) {
            // 查询不到结果
            AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
            return;
        }

        if (isOneOrderPay()) {
            // 一单一付
            return;
        }

        if (!checkCouponCanUse(listModel)) {
            return;
        }

        showLayoutInfo(PAGE_COUPON_CONFIRM);
    }

    /**
     * 是否一单一付
     *
     * @return
     */
    private boolean isOneOrderPay() {
        // For a one-order-pay result this shows the info dialog with this dialog as its listener,
        // and the answer comes back through onOrderOnePayInfo.
        if (!listModel.isOneOrderPay()) {
            return false;
        }
        DialogUtils.showOneOrderPayDialog(listModel, PayCouponDialog.this);
        return true;
    }

    @Override
    public void onOrderOnePayInfo(OrderOnePayInfoDialog dialog, boolean isOrderPay) {
        // A declined one-order-pay clears the code field, so the same code is not queried again by
        // accident.
        if (!isOrderPay) {
            // 不继续一单一付
            codeEt.setText("");
            return;
        }
        // 优惠券成功 直接调用消费验券抛出结果
        if (onGroupCouponListener == null) {
            return;
        }
        // The result model is handed to the listener along with both dialogs. Redeeming and
        // closing are left to the caller.
        onGroupCouponListener.onOneCouponVerity(PayCouponDialog.this, dialog, listModel);
    }

    /**
     * 检查
     */
    private boolean checkCouponCanUse(PayCouponListModel group) {
        // 验证券码可用，直接传入进去处理 ， 无则处理  统一处理多个
        OrderDisCalcRspData rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        // Each item is mapped to a pay type by its third-party product id. The first item with no
        // match returns the face-value check for the whole group and skips the rest. The first
        // non-empty message shows an alert and returns false.
        for (PayCouponModel item : group.getList()) {
            PayTypeModel groupPayType = this.payTypeModel.getPayTypeWithCouponId(item.getThirdProductId());
            if (groupPayType == null) {
                return isVaildFaceValue(); // 不存在的话 走可用额度判断是否可用
            }
            String msgStr = checkCouponItemModel(groupPayType, rspData);

            if (!TextUtils.isEmpty(msgStr)) {
                DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin), msgStr, I18nUtils.getString(R.string.wo_zhi_dao_le), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return false;
            }
        }
        return true;
    }


    /**
     * 有效额度 > 0 返回true  否返回false
     *
     * @return
     */
    private boolean isVaildFaceValue() {
        // Rejects any deal value below 1, which includes 0 and negative values.
        if (listModel.getDealValue() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i));
            return false;
        }
        return true;
    }

    /**
     * 校验
     *
     * @param groupPayType
     * @return
     */
    private String checkCouponItemModel(PayTypeModel groupPayType, OrderDisCalcRspData data) {
        // Builds an empty string when the coupon can be used, or a reason to show. A goods coupon
        // needs a matching cart product. Other coupons check the order's payable amount, maxCount
        // and then the deal value, and the first failure gives the message.
        String msg = "";
        DiscountItemModel itemModel = groupPayType.getCouponModel();
        if (itemModel.isGoodsCoupon()) {
            // A heavy order checks the order product list. Other orders check the new-product
            // list. The list is copied before looping.
            List<CartProductModel> tempList = new ArrayList<>(isHeavy ? ShopCartManager.getInstance().getOrderProductList() : ShopCartManager.getInstance().getNewProductList());
            List discountGoodsIdUnList = new ArrayList<>(itemModel.getUnDiscountGoodsIdList());
            for (CartProductModel item : tempList) {
                // In a heavy order, rows without an order product or marked deleted are skipped.
                if (isHeavy && (item.getOrderProductModel() == null || item.getOrderProductModel().isDelete())) {
                    continue;
                }

                // The first cart product whose goods id is in getUnDiscountGoodsIdList ends the
                // check with an empty message. If no product matches, the helper builds the reason
                // from that id list.
                if (discountGoodsIdUnList.contains(item.getGoodsId())) {
                    return msg;// 说明可以使用
                }
            }
            msg = CartHelps.getGoodsCouponCannotUseInfo(discountGoodsIdUnList);
        } else {
            // Runs before the amount checks and is given this pay type and the order model.
            AppCalcManager.getInstance().loadLastPayType(groupPayType, orderModel);

            // For example, a payable amount of 0 gives the already-paid message even when maxCount
            // and the deal value are fine.
            if (data.getOrderPayAmt() <= 0) {
                msg = I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_le_i);
            } else if (itemModel.maxCount <= 0) {
                msg = "【" + itemModel.getCouponName() + "】" + CartHelps.getCashCouponCannotUseInfo(itemModel.maxCount, isHeavy, itemModel);
            } else if (listModel.getDealValue() < 1) {
                msg = I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i);
            }
        }
        return msg;
    }

    /**
     * 查询现有券
     */
    private void queryExistsCouponCode(String codeStr) {
        // The loading dialog from verifyCode is still open and is closed first in this callback.
        AppCouponManager.getInstance().payTypesCouponListByOrder(null, codeStr, new OnDataListener<List<DiscountItemModel>>() {
            @Override
            public void callBack(HttpStatus<List<DiscountItemModel>> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    AppInfoUtils.toast(httpStatus.msg);
                    return;
                }

                List<DiscountItemModel> existsList = httpStatus.obj;

                if (existsList.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
                    showLayoutInfo(PAGE_VERITY);
                    return;
                }

                // 计次卡
                if ("80".equals(existsList.get(0).getDisType())) {
                    timeCardItemList = existsList;
                    showLayoutInfo(PAGE_COUPON_TIME);
                    return;
                }

                // 开始计算需要使用的优惠内码张数
                for (DiscountItemModel item : existsList) {
                    AppCalcUtils.updatePayType(payTypeModel, item);
                    if (useCouponList.containsKey(item.getUuid())) {
                        continue;
                    }
                    useCouponList.put(item.getUuid(), item);
                }
                hasVerifyCoupon = true;
                // The group id of the first item becomes the order number for this session.
                verityOrderNo = existsList.get(0).groupId;
                showLayoutInfo(PAGE_COUPON_RESULE);
            }
        });
    }

    /**
     * 消费验券
     */
    private void consumeCoupon() {
        // The first queried item is used as the template for the request, along with fields copied
        // from listModel, and counts is the chosen count.
        List<PayCouponModel> tempList = listModel.getList();
        PayCouponModel item = tempList.get(0);
        GroupCouponCodeReqData.GroupCouponInfoReq groupCouponInfo = new GroupCouponCodeReqData.GroupCouponInfoReq();
        CopyBeanUtils.copyBean(listModel, item, groupCouponInfo);
        groupCouponInfo.counts = this.count;
        // 复制需要核销的券码
        Set<String> codeSet = new HashSet<>();
        String codeStr = "";
        // Takes up to count codes from the start of the list. For example, count 3 with 5 codes
        // sends the first three, and count 3 with 2 codes sends only two while counts still says
        // 3. The HashSet drops duplicates but does not keep list order before the codes are joined
        // with commas.
        for (int i = 0; i < count && i < listModel.getList().size(); i++) {
            codeStr = listModel.getList().get(i).getCouponCode();
            codeSet.add(codeStr);
        }
        groupCouponInfo.couponCode = ArrayUtils.setToString(codeSet, ","); // 根据count截取固定的券码 核销张数
        AppCouponManager.getInstance().payCouponParams(orderModel, groupCouponInfo, new OnDataListener<List<GroupPayModel>>() {
            @Override
            public void callBack(HttpStatus<List<GroupPayModel>> httpStatus) {
                // On failure only a toast is shown, and the confirm page stays open for another
                // try.
                if (!httpStatus.success) {
                    AppInfoUtils.toast(httpStatus.msg);
                    return;
                }
                hasVerifyCoupon = true;
                List<GroupPayModel> list = httpStatus.obj;
                // 成功赋值
                applyDiscountItem(list);
                // 抛出核销并更新 优惠列表
                showLayoutInfo(PAGE_COUPON_RESULE);
            }
        });
    }

    /**
     * 处理优惠券内容并更新优惠
     *
     * @param list
     */
    private void applyDiscountItem(List<GroupPayModel> list) {
        // Each returned GroupPayModel becomes a DiscountItemModel, updates the pay type and is
        // stored by uuid. The listener then gets the whole map, so the caller is updated after
        // every redeem and not only on Done.
        if (listModel != null && list != null) {
            for (GroupPayModel item : list) {
                // 更新优惠到当前
                DiscountItemModel discountItem = CopyBeanUtils.copyDiscountBean(item);
                AppCalcUtils.updatePayType(payTypeModel, discountItem);
                // 以唯一id累加
                useCouponList.put(discountItem.getUuid(), discountItem);
            }
        }

        if (onGroupCouponListener != null && !useCouponList.isEmpty()) {
            onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
        }
    }

    /**
     * 计次卡多张核销
     */
    private void useTimeCardList() {
        // Spreads tcCount over the looked-up cards in list order, each card taking up to its own
        // selectCount. For example, cards with 2 and 3 and tcCount 4 give the first card 2 and the
        // second card min(3, 4-2)=2. Cards after the total is reached are neither changed nor
        // added.
        if (this.timeCardItemList == null || this.timeCardItemList.size() <= 0) {
            return;
        }
        int total = 0;
        // 计次卡支持多张核销
        int selectMax;
        for (DiscountItemModel item : this.timeCardItemList) {
            if (total >= this.tcCount) {
                // 已经核销完全部的计次卡
                break;
            }

            selectMax = item.getSelectCount();
            // 该计次卡可用张数
            if (selectMax > tcCount - total) {
                selectMax = tcCount - total;
            }
            total += selectMax;
            // Each used card is marked as a time card with disType "05" before it is stored. The
            // result page reads isTimeCard to hide the continue-redeem button.
            item.isTimeCard = true;
            item.setSelectCount(selectMax);
            item.setDisType("05");
            useCouponList.put(item.getUuid(), item);
        }
    }

    /**
     * @param value
     */
    private void showLayoutInfo(int value) {
        // Every layout and the clear button are hidden first, so only the chosen page shows, and
        // the clear button stays hidden on every page.
        inputCodeLayout.setVisibility(View.GONE);
        confirmCodeLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        timeCardResultLayout.setVisibility(View.GONE);
        clearGroupBtn.setVisibility(View.GONE);
        switch (value) {
            case PAGE_COUPON_CONFIRM:
                // count starts at the maximum the order can take, not at the minimum. The minus
                // button can lower it to getMinConsume().
                count = maxCount = AppCalcManager.getInstance().getMaxGroupCount(listModel, payTypeModel, orderModel);
                confirmCodeLayout.setVisibility(View.VISIBLE);
                titleTv.setText(I18nUtils.getString(R.string.que_ren_yan_quan));
                nameTv.setText(listModel.getDealTitle());
                SpannableStringBuilder couponAmtBuilder = new SpannableStringBuilder();
                // 面值为0时不展示
                if (listModel.getDealValue() > 0) {
                    couponAmtBuilder.append(I18nUtils.getString(R.string.mian_zhi_b));
                    StringHelp.hignStr(couponAmtBuilder, StringHelp.formatSymbolMoneyFen(listModel.getDealValue()), Color.RED);
                }
                couponPriceTv.setText(couponAmtBuilder);

                // In time-card mode maxCountTv is filled by updateCount. Otherwise it is filled
                // here with the remaining codes, the usable maximum and the minimum.
                if (listModel.isTimeCard()) {
                    // 计次卡
                    selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_ci_ka_de_shu_liang));
                } else {
                    selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_xiao_fei_zhang_shu));
                    SpannableStringBuilder listModelBuilder = new SpannableStringBuilder();
                    listModelBuilder.append(I18nUtils.getString(R.string.sheng_yu_b));
                    StringHelp.hignStr(listModelBuilder, listModel.getCount() + "", Color.RED);
                    listModelBuilder.append(I18nUtils.getString(R.string.zhang_quan_ma_ke_yong_ddang_qian_ding_dan_ke_di_kou_b));
                    StringHelp.hignStr(listModelBuilder, maxCount + "", Color.RED);
                    listModelBuilder.append(I18nUtils.getString(R.string.zhang_quan_dzui_di_shi_yong_b));
                    StringHelp.hignStr(listModelBuilder, listModel.getMinConsume() + "", Color.RED); // 最低使用张数
                    listModelBuilder.append(I18nUtils.getString(R.string.zhang_10));
                    maxCountTv.setText(listModelBuilder);
                }

                updateCount();
                break;
            case PAGE_COUPON_RESULE:
                resultLayout.setVisibility(View.VISIBLE);
                titleTv.setText(I18nUtils.getString(R.string.yan_quan_jie_guo));
                // The adapter gets a new list built from the map values, in insertion order, so
                // later changes to the map do not change the shown rows until the next refresh.
                List<DiscountItemModel> tempList = new ArrayList<>(useCouponList.values());
                payCouponAdapter.setList(tempList);
                SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
                resultBuilder.append(I18nUtils.getString(R.string.he_ji_mian_zhi_b));
                // The total comes from getTotalAmt and is formatted by formatSymbolMoneyFen.
                StringHelp.hignStr(resultBuilder, StringHelp.formatSymbolMoneyFen(getTotalAmt()), rsTotalAmtTv.getResources().getColor(R.color.orange_hign));
                rsTotalAmtTv.setText(resultBuilder);
                // 默认开启展示核销按钮， 当有计次卡相关优惠时，则隐藏

                rsVerifyBtn.setVisibility(View.VISIBLE);
                // Only the first row decides. If it is a time card, continue-redeem is hidden.
                if (!tempList.isEmpty() && tempList.get(0).isTimeCard) {
                    rsVerifyBtn.setVisibility(View.GONE);
                }
                clearGroupBtn.setVisibility(View.GONE);
                break;
            case PAGE_COUPON_TIME:
                timeCardResultLayout.setVisibility(View.VISIBLE);
                // The time-card page starts at one card when the maximum is 1 or more, and at 0
                // when the maximum is 0.
                tcCount = maxCount = 0;
                maxCount = AppCalcManager.getInstance().getMaxGroupCount(this.timeCardItemList, payTypeModel, orderModel);
                tcCount = maxCount;
                if (tcCount > 1) {
                    // 默认选择1张计次卡
                    tcCount = 1;
                }
                updateTimeCount();
                break;
            case PAGE_VERITY:
                // 核实券码
                inputCodeLayout.setVisibility(View.VISIBLE);
                titleTv.setText(I18nUtils.getString(R.string.kai_shi_yan_quan));
                // startLCD runs each time the code entry page opens. dismiss clears it with
                // clearLCD.
                PayQueryManager.startLCD();
                break;
        }
    }

    private void updateTimeCount() {
        // Shows the selected time-card count and the maximum set by the time-card page.
        tcCountEt.setText(tcCount + "");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.yi_he_xiao_wei_shi_yong_ke_shi_yong_ci_shu_b));
        StringHelp.hignStr(builder, maxCount + "", Color.RED);
        tcCountTv.setText(builder);
    }

    private void updateCount() {
        // The remaining line is rebuilt only for time-card results. For other results, maxCountTv
        // keeps the text from showLayoutInfo.
        countEt.setText(this.count + "");
        if (listModel.isTimeCard()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.sheng_yu_ci_shu_gzong_ci_shu_b));
            // For example, 10 total uses, 3 used and 2 selected shows 5/10. The value changes with
            // each count tap.
            StringHelp.hignStr(builder, (listModel.getTimesCount() - listModel.getTimesUsed() - count) + "", Color.RED); // 总次数-已使用次数-当前选择次数
            builder.append("/");
            StringHelp.hignStr(builder, listModel.getTimesCount() + "", Color.RED);

            builder.append(I18nUtils.getString(R.string.ci_1));
            maxCountTv.setText(builder);
        }
    }

    /**
     * 获取合计优惠金额
     *
     * @return
     */
    private long getTotalAmt() {
        // Sums face value times selected count over all collected coupons. For example, 1000×2
        // plus 500×1 gives 2500, which is then passed to formatSymbolMoneyFen.
        long value = 0;
        for (DiscountItemModel item : useCouponList.values()) {
            value += item.getFaceValue() * item.getSelectCount();
        }
        return value;
    }

    @Override
    public void dismiss() {
        // Clears the LCD and resets the scanner listener registered in show(). Exceptions from the
        // base dismiss are caught and printed.
        PayQueryManager.clearLCD();
        InputScannerManager.getInstance().resetScanListener();
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        // Registers this dialog as the scanner target before showing it, and dismiss resets it.
        InputScannerManager.getInstance().setOnScannerListener(true, this);
        super.show();
    }

    /**
     * Needed for any result to leave the dialog. Without it, redeems still fill the result page
     * but nothing is reported.
     */
    public void setOnGroupCouponListener(OnGroupCouponListener onGroupCouponListener) {
        this.onGroupCouponListener = onGroupCouponListener;
    }

    /**
     * 监听结果返回
     *
     * @param code
     */
    @Override
    public void onScannerResult(String code) {
        // Scanned codes are taken only on the code entry page, and each one replaces the field
        // text.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (inputCodeLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        codeEt.setText(code);
        // With auto-verify off, the scan only fills the field and the user taps verify.
        if (!SSAppConfig.getGeneralConfig().isScanCouponAutoVerity()) {
            return;
        }
        // Auto-verify runs only for channel codes "7" and "N", and link-form codes still wait for
        // the verify button, which parses them first.
        switch (srcPayType) {
            case "7":
            case "N":
                // 仅抖音、快手自动核销，抖音链接不自动触发
                if (!StringUtil.isDouyinUrl(code)) {
                    verifyCode(code);
                }
                break;
        }
    }

    /**
     * 解析抖音链接，成功后使用解析出的券码核销
     *
     * @param urlStr
     */
    private void douyinUrlVerity(String urlStr) {
        // On failure the loading dialog is closed and startLCD runs. On success it stays open
        // while verifyCode runs with the parsed code.
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().douyinUrlParse(false, urlStr, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (!httpStatus.success) {
                    PayQueryManager.startLCD();
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                    return;
                }

                // 成功，使用obj 去执行券码核销
                String codeStr = httpStatus.obj.toString();
                verifyCode(codeStr);
            }
        });
    }

    /**
     * 团购券核销 操作成功后回调
     */
    public interface OnGroupCouponListener {
        /**
         * 券码核销完毕， 回调已使用的券码结果列表
         *
         * @param couponList
         */
        void onCouponVerifyDone(List<DiscountItemModel> couponList);

        /**
         * 一单一付 触发回调通知
         */
        boolean onOneCouponVerity(PayCouponDialog dialog, OrderOnePayInfoDialog groupInfoDialog, PayCouponListModel model);
    }

    /**
     * Assigned in onCreate and hidden when the device has no scanner.
     */
    ImageButton barcodeBtn;
}
