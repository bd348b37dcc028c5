/*
 * Lets a member spend points either on a coupon package or on store goods, from one dialog whose
 * mode is chosen by a radio group. show() returns right after super.show() unless
 * setMemberInfoModel was called first; otherwise it loads packages from the server and
 * exchangeable goods from SQLite. In package mode, originList holds every fetched package and
 * adapterList holds only the one shown, paged by the arrow buttons through handleShow. In goods
 * mode, the selection and per-goods counts live in goodsSelectIndex and buyCountMap. Confirm calls
 * exchangePoint for a package, or creates and pays an order for goods.
 */
package com.talvatia.pay.saas.dialog.vipDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.utils.ServerUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CouponAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.vipModels.VipOrderProductModel;
import com.talvatia.pay.saas.params.OrderGoPayParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MemberTopView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.ScrollPointsLayout;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberPointExchangeDialog extends BaseDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RecyclerView giftPackRw;
    private NoDataView noDataIv;
    /**
     * The group holding both arrow buttons; handleShow hides it for zero or one package and shows
     * it otherwise.
     */
    private Group rightLeftFl;
    private ImageView giftLeftIv;
    private ImageView giftRightIv;
    /**
     * Page indicator: handleShow passes it the package count and the index being shown.
     */
    private ScrollPointsLayout spl;

    /**
     * Must be set before show(), which skips all loading while it is null.
     */
    private MemberInfoModel memberInfoModel;

    private TextView giftPackTv;

    /**
     * The package on screen, or null when none; its index, set in getData, equals its position in
     * originList, which handleShow uses for paging.
     */
    protected VipOrderProductModel.VipCouponPkgModel currentModel;
    /**
     * Every package from the last fetch, in server order.
     */
    private List<VipOrderProductModel.VipCouponPkgModel> originList = new ArrayList<>();
    /**
     * Backing list of quickAdapter; holds at most one item, the current package, so the horizontal
     * list shows one package at a time.
     */
    private List<VipOrderProductModel.VipCouponPkgModel> adapterList = new ArrayList<>();
    private QuickAdapter quickAdapter;
    private RadioGroup exchangeTypeRg;
    private HorizontalScrollView scrollView;
    private QuickAdapter exchangeAdapter;
    /**
     * exchangeAdapter is built on this exact list, so queryCanExchangeGoods refills it in place
     * instead of replacing it.
     */
    private List<ProductModel> productModelList = new ArrayList<>();//可以兑换的商品
    private CheckBox printTicketCb;
    /**
     * Told via onMemberInfoUpdate after a package or goods exchange succeeds; may be null.
     */
    private MemberTopView.MemberTopViewListener listener;
    // 记录兑换商品的选中项
    private int goodsSelectIndex = 0;
    /**
     * Goods id to chosen count; queryCanExchangeGoods replaces the map and seeds each goods with
     * 1.
     */
    private Map<Long, Double> buyCountMap = new HashMap<>();

    public MemberPointExchangeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_point_exchange);
        giftPackRw = findViewById(R.id.giftPackRw);
        noDataIv = findViewById(R.id.noDataIv);
        rightLeftFl = findViewById(R.id.leftRightGp);
        giftLeftIv = findViewById(R.id.giftLeftIv);
        giftRightIv = findViewById(R.id.giftRightIv);
        spl = findViewById(R.id.spl);
        giftPackTv = findViewById(R.id.giftPackTv);
        exchangeTypeRg = findViewById(R.id.exchangeTypeRg);
        scrollView = findViewById(R.id.scrollView);
        printTicketCb = findViewById(R.id.printTicketCb);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        giftLeftIv.setOnClickListener(this);
        giftRightIv.setOnClickListener(this);
        exchangeTypeRg.setOnCheckedChangeListener(this);

        // Runs after every view is bound, because both adapters and their click handlers use these
        // fields.
        initView();
    }

    private void initView() {
        noDataIv.setNoDataTv(I18nUtils.getString(R.string.zan_wu_ke_dui_huan_de_quan));
        // Renders one package card; since adapterList holds one package, this binds only the
        // current one.
        quickAdapter = new QuickAdapter<VipOrderProductModel.VipCouponPkgModel>(adapterList) {

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_gift_pack;
            }

            @Override
            public void convert(VH holder, VipOrderProductModel.VipCouponPkgModel data, int position) {
                holder.setText(R.id.titleTv, data.getPackagesName());
                // 剩余库存
                if (data.getExTotalNum() == 0)
                    holder.setText(R.id.pkgCountTv, I18nUtils.getString(R.string.sheng_yu_ku_cun_bwu_xian));
                else {
                    // A total stock of 0 picks fixed strings for both labels; the remaining figure
                    // is shown only when the total is nonzero, whatever the left count.
                    holder.setText(R.id.pkgCountTv, I18nUtils.getString(R.string.sheng_yu_ku_cun_yis, (data.getExLeftNum())));
                }

                // 总库存
                if (data.getExTotalNum() == 0)
                    holder.setText(R.id.pkgTotalCountTv, I18nUtils.getString(R.string.zong_ku_cun_bwu_xian));
                else {
                    holder.setText(R.id.pkgTotalCountTv, I18nUtils.getString(R.string.zong_ku_cun_byis, (data.getExTotalNum())));
                }

                if (TextUtils.isEmpty(data.getShopRelateStr())) {
                    holder.setText(R.id.shopRelateTv, "");
                } else {
                    holder.setText(R.id.shopRelateTv, I18nUtils.getString(R.string.shi_yong_men_dian_byis, data.getShopRelateStr()));
                }

                // 说明
                TextView prePersonLimitTv = holder.getView(R.id.prePersonLimitTv);
                // Tapping the limit label opens the package description, or shows a toast when the
                // description is empty.
                prePersonLimitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        if (TextUtils.isEmpty(data.getExDesc())) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_li_bao_mei_you_gou_mai_shuo_ming_i));
                        } else {
                            DialogUtils.showBuyIllIstrateDialog(AppInfoUtils.unwrap(MemberPointExchangeDialog.this.getContext()),data.getExDesc());
                        }
                    }
                });
                // A limit of 0 or less picks the no-limit string; for example, 2 shows the
                // per-person limit of 2.
                if(data.getLimitNum()>0){
                    holder.setText(R.id.prePersonLimitTv, I18nUtils.getString(R.string.mei_ren_xian_gou_yisfen, data.getLimitNum()));
                }else {
                    holder.setText(R.id.prePersonLimitTv, I18nUtils.getString(R.string.bu_xian_gou));
                }
                TextView priceTv = holder.getView(R.id.priceTv);
                // The price is in points, not money, and is shown as the raw number followed by
                // the points label.
                priceTv.setText(data.getExPoint() + I18nUtils.getString(R.string.ji_fen));

                // 原价
                TextView originPriceTitleTv = holder.getView(R.id.originPriceTitleTv);
                // The struck-through original price appears only when the shown price is positive;
                // the value is formatted by formatSymbolMoneyFen.
                if (data.getShowPrice() > 0) {
                    originPriceTitleTv.setVisibility(View.VISIBLE);
                    originPriceTitleTv.setText(I18nUtils.getString(R.string.yuan_jia_byis, StringHelp.formatSymbolMoneyFen(data.getShowPrice())));
                    originPriceTitleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    originPriceTitleTv.setVisibility(View.GONE);
                }

                RecyclerView couponRw = holder.getView(R.id.couponRw);
                // A new adapter and three-column grid are set up on every bind, so the inner
                // coupon list always shows the package now bound.
                CouponAdapter couponAdapter = new CouponAdapter(MemberPointExchangeDialog.this.getContext(), false, CouponAdapter.TYPE_PACKAGE);
                RecyclerViewUitl.setGrid(couponRw, 3);
                couponRw.setAdapter(couponAdapter);
                // Copying into a new list keeps the padding below from changing the package's own
                // coupon list.
                List<CouponModel> dataList = new ArrayList<CouponModel>(data.getCouponRelates());

                // Past six coupons, the same placeholder model is added three times, one full row
                // of the 3-column grid; for example, 7 coupons become 10 items.
                if (dataList.size() > 6) {
                    CouponModel size = new CouponModel();
                    size.setCouponId("kds_name");
                    dataList.add(size);
                    dataList.add(size);
                    dataList.add(size);
                }

                couponAdapter.setList(dataList);
            }
        };

        // Starts in package mode; submit tells the mode apart by which adapter giftPackRw holds.
        RecyclerViewUitl.setHorizontal(giftPackRw);
        giftPackRw.setAdapter(quickAdapter);

        initExchangeAdapter();
    }


    @Override
    public void show() {
        // Dialog.show() runs onCreate on first display, so the views exist before the loaders
        // below use them.
        super.show();
        if (memberInfoModel == null) return;
        setPointValue();

        // Asynchronous: packages appear when the callback runs handleShow, after this method
        // returns.
        getData();

        // Synchronous read from the local product database, done on every show so the goods match
        // the current point total.
        queryCanExchangeGoods();
    }


    private void setPointValue() {
        // Also called from setMemberInfoModel, which can run before onCreate, while the view is
        // still null.
        if (giftPackTv == null) return;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(I18nUtils.getString(R.string.dang_qian_ke_yong_ji_fen_b));
        StringHelp.hignStr(sb, memberInfoModel.getUserTotalPoint() + "", Color.RED);
        giftPackTv.setText(sb);
    }

    /**
     * Fetches the package list; the callback replaces originList and shows the first package
     * again.
     */
    private void getData() {
        // 查询可兑换的礼包
        DataManager.getInstance().getVipCouponPkgList(memberInfoModel, "02", new OnDataListener<List<VipOrderProductModel.VipCouponPkgModel>>() {
            @Override
            public void callBack(HttpStatus<List<VipOrderProductModel.VipCouponPkgModel>> status) {

                // Cleared before the status check, so a failed fetch leaves an empty list and
                // handleShow shows the no-data view.
                originList.clear();
                currentModel = null;
                if (status.success) {
                    if (status.obj != null && !status.obj.isEmpty()) {
                        for (int i = 0; i < status.obj.size(); i++) {
                            VipOrderProductModel.VipCouponPkgModel model = status.obj.get(i);
                            // Stamps each package with its list position; handleShow pages by this
                            // index.
                            model.setIndex(i);
                            originList.add(status.obj.get(i));
                        }
                    }
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // 处理展示之前的数据
                handleShow();
            }
        });
    }

    /**
     * The callback path: currentModel is null there, so this shows the first package and the
     * direction does not matter.
     */
    private void handleShow() {
        handleShow(true);
    }

    /**
     * 处理展示之前的数据
     */
    private void handleShow(boolean isRight) {
        // Steps currentModel one package left or right, updates the indicator and arrows, then
        // redraws the single-item list.
        if (!originList.isEmpty()) {
            noDataIv.setVisibility(View.GONE);
            spl.setPointCount(originList.size());
            rightLeftFl.setVisibility(View.GONE);
            // With no current package (a fresh load), start at the first one.
            if (currentModel == null) {
                adapterList.clear();
                currentModel = originList.get(0);
                adapterList.add(currentModel);
                spl.setSelected(0);
            } else {
                int index = currentModel.getIndex();
                if (isRight) {
                    // Stops at the ends instead of wrapping: with 3 packages at index 2, right
                    // stays at 2; at index 0, left stays at 0.
                    index = index + 1 < originList.size() ? index + 1 : index;
                } else {
                    index = index - 1 >= 0 ? index - 1 : index;
                }
                spl.setSelected(index);
                currentModel = originList.get(index);
                adapterList.clear();
                adapterList.add(currentModel);
            }

            if (currentModel == null) return;

            // An arrow is made INVISIBLE rather than GONE, so at either end the other arrow keeps
            // its place.
            if (originList.size() == 1) {
                rightLeftFl.setVisibility(View.GONE);
            } else {
                rightLeftFl.setVisibility(View.VISIBLE);
                if (currentModel.getIndex() == 0) {
                    giftLeftIv.setVisibility(View.INVISIBLE);
                    giftRightIv.setVisibility(View.VISIBLE);
                } else if (currentModel.getIndex() == originList.size() - 1) {
                    giftLeftIv.setVisibility(View.VISIBLE);
                    giftRightIv.setVisibility(View.INVISIBLE);
                } else {
                    giftLeftIv.setVisibility(View.VISIBLE);
                    giftRightIv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // No packages: show the placeholder and empty the adapter list, so submit in package
            // mode finds no current package.
            noDataIv.setVisibility(View.VISIBLE);
            rightLeftFl.setVisibility(View.GONE);
            currentModel = null;
            adapterList.clear();
        }
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * Call before show(); the point label is refreshed here only if the view already exists.
     */
    public void setMemberInfoModel(MemberInfoModel memberInfoModel) {
        this.memberInfoModel = memberInfoModel;

        setPointValue();
    }

    @Override
    public void onClick(View view) {
        // Ignores rapid repeat clicks so confirm cannot start two exchanges from one double tap.
        if (ClickUtils.isFastDoubleClick(100)) return;
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                submit();
                break;
            case R.id.giftLeftIv:
                handleShow(false);
                // Besides changing the package, nudges the horizontal scroll view 25 pixels in the
                // same direction.
                scrollView.smoothScrollBy(-25, 0);
                break;
            case R.id.giftRightIv:
                handleShow(true);
                scrollView.smoothScrollBy(25, 0);
                break;
        }
    }

    /**
     * 兑换
     */
    private void submit() {
        // The mode is the list shown: changeView puts the package or the goods adapter on
        // giftPackRw.
        if (giftPackRw.getAdapter() == quickAdapter) {
            // Covers an empty or failed package fetch, where handleShow left currentModel null.
            if (currentModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dui_huan_li_bao_bu_cun_zai));
                return;
            }

            // 判断积分总量是否可以兑换
            if (memberInfoModel.getUserTotalPoint() < currentModel.getExPoint()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ji_fen_bu_zu));
                return;
            }

            CommomDialog commomDialog = new CommomDialog(getContext(),
                    I18nUtils.getString(R.string.que_ren_dui_huan_b)
                            + currentModel.getPackagesName() + " ?");
            commomDialog.setPositiveButton(I18nUtils.getString(R.string.que_ding));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The exchange runs only on confirm; the confirm dialog closes either way.
                    if (confirm) {
                        exchangeCoupon();
                    }
                    dialog.dismiss();
                }
            });
            commomDialog.show();
        } else {
            // goodsSelectIndex is not reset when the goods list is reloaded, so it may point past
            // a shorter list; then confirm does nothing.
            if (goodsSelectIndex < 0 || goodsSelectIndex >= productModelList.size()) return;
            if (productModelList.isEmpty()) return;
            final ProductModel goodsList = productModelList.get(goodsSelectIndex);
            // Looks up the chosen count by goods id; no entry shows the not-enough-goods toast.
            final Double count = buyCountMap.get(goodsList.getGoodsId());
            if (count == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_zu));
                return;
            }
            long integral = goodsList.getMemberPoints();// 所需积分
            // Total points for the count, from the same helper the item subtotal label uses, so
            // this check matches the figure shown.
            long totalIntegral = AmtHelps.goodsTotalAmt(integral, count);

            if (memberInfoModel.getUserTotalPoint() < totalIntegral) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ji_fen_bu_zu));
                return;
            }

            CommomDialog dialog = new CommomDialog(getContext(), I18nUtils.getString(R.string.que_ren_dui_huan_b)
                    + goodsList.getGoodsNameMainLanguage()
                    + " * " + StringHelp.formatDoubleCount(count) + " ?");
            dialog.setPositiveButton(I18nUtils.getString(R.string.que_ding));
            dialog.setNegativeButton(I18nUtils.getString(R.string.cancel));
            dialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isTrue) {
                    if (isTrue) {
                        // The goods and count are captured as finals, so later changes to the
                        // selection do not alter the order being created.
                        createOrder(goodsList, count);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }


    }

    /**
     * 生成订单
     */
    private void createOrder(ProductModel goodsList, Double count) {
        // Sets the goods' cashier discount to 100 and refreshes its UUID before it becomes a
        // one-line cart.
        goodsList.setCashierDiscount(100);
        goodsList.refreshUUID(0);
        List<CartProductModel> cartProductModels = new ArrayList<>(1);
        cartProductModels.add(new CartProductModel(count, goodsList));
        OrderParams orderParams = new OrderParams();
        CartHelps.orderProductToParams(cartProductModels, orderParams);
        // The cashier amount is the goods' cashier amount times the count through goodsTotalAmt,
        // and the cash received is set equal to it.
        orderParams.setCashierDisAmt(AmtHelps.goodsTotalAmt(goodsList.getCashierDisAmt(), count));
        orderParams.setCashierDiscount(100);
        orderParams.setCashReceivedAmt(orderParams.getCashierDisAmt());
        orderParams.setPayType("CASH");
        // Marks the order as online-only and stores whether the print-ticket box was checked at
        // confirm time.
        orderParams.mustOnline = true;
        orderParams.setMealCode(ServerUtils.getNextMealCode());
        orderParams.setGuestsCount(1);
        orderParams.isPrintTicket = printTicketCb.isChecked();
        if (!orderParams.detailList.isEmpty()) {
            for (OrderParams.ProductParam param : orderParams.detailList
            ) {
                // Each detail line gets a third-party number of a fixed prefix plus the current
                // milliseconds.
                param.thirdDetailNo = "WJFDW" + System.currentTimeMillis();
            }
        }
        // The loading dialog stays up through order creation and payment; each exit path below
        // dismisses it.
        ActivityManager.getInstance().showDialog();

        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    try {
                        // A wrong result type or an exception while starting payment lands in the
                        // catch, which closes the loading dialog and only logs.
                        OrderModel orderModel = (OrderModel) status.obj;
                        payOrder(orderModel);
                    } catch (Exception e) {
                        ActivityManager.getInstance().dismissDialog();
                        Log.d("兑换商品", e.toString());
                    }
                } else {
                    // Creation failed: close the loading dialog and show the server message.
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * 支付订单
     */
    private void payOrder(OrderModel orderModel) {
        // Pays the new order for this member with discount type "04", the order's discount amount
        // as couponAmt, and cash as the pay type.
        OrderGoPayParams orderGoPayParams = new OrderGoPayParams(orderModel, memberInfoModel);
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("discountType", "04");
        httpParams.put("couponAmt", orderModel.getOrderDisAmt());
        httpParams.put("payType", "CASH");
        OrderPayManager.goPayWithParams(orderGoPayParams, httpParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Closes the loading dialog opened in createOrder, on success and on failure
                // alike.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dui_huan_cheng_gong));
                    if (listener != null)
                        listener.onMemberInfoUpdate();
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * 兑换优惠券
     */
    private void exchangeCoupon() {
        // Sends a request number of "ex" plus the current milliseconds, the package id and its
        // point cost, plus the member's details from packageMemberParams.
        ActivityManager.getInstance().showDialog();
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("paySsn", "ex" + System.currentTimeMillis());
        httpParams.put("packId", currentModel.getId());
        httpParams.put("exPoint", currentModel.getExPoint());

        //填充会员信息
        HttpUtils.packageMemberParams(httpParams, memberInfoModel, false);

        // The callback closes the loading dialog and, on success, only shows a toast and tells the
        // listener; this dialog's point total and lists are not reloaded here.
        DataManager.getInstance().exchangePoint(httpParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dui_huan_cheng_gong));
                    if (listener != null)
                        listener.onMemberInfoUpdate();
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The package radio button restores the indicator and arrows and switches back to the
        // package list.
        if (i == R.id.exchangeCuponCb) {
            spl.setVisibility(View.VISIBLE);
            rightLeftFl.setVisibility(View.VISIBLE);
            changeView(false);
        } else {
            // Goods mode needs the logged-in user's member-discount flag to be "1"; otherwise an
            // alert opens and changeView is skipped, so giftPackRw keeps the package adapter and
            // submit stays in package mode.
            if (!"1".equals(LoginCtrl.getInstance().getUserModel().getIsMemberDiscount())) {
                DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.qing_da_kai_shang_hu_guan_li_ping_tai_hui_yuan_ying_xiao_ghui_yuan_zhong_xin_gqi_ta_she_zhi_gyou_hui_she_zhi_shi_fou_can_yu_hui_yuan_jia_you_hui_kai_guan), null);
                return;
            }
            // INVISIBLE keeps the indicator and arrow space in place, so the layout does not jump
            // when switching modes.
            spl.setVisibility(View.INVISIBLE);
            rightLeftFl.setVisibility(View.INVISIBLE);
            changeView(true);
        }
    }

    /**
     * 查询有哪些商品可以兑换
     */
    private void queryCanExchangeGoods() {
        // A new map drops counts chosen during an earlier show.
        buyCountMap = new HashMap<>();
        // Passes the member's current point total to the local product query.
        List<ProductModel> list = SqliteProductManager.getInstance()
                .findProductWithExChange(memberInfoModel.getUserTotalPoint());
        productModelList.clear();
        if (list != null && !list.isEmpty()) {
            for (ProductModel cd : list
            ) {
                productModelList.add(cd);
                // Each product is added and then runs parseWithJSON before the adapter binds it.
                cd.parseWithJSON();
                // Every goods starts at a count of 1; goods with the same id share one entry.
                buyCountMap.put(cd.getGoodsId(), 1D);
            }
        }
    }

    /**
     * Swaps the layout and adapter of one RecyclerView; submit reads the adapter to know the mode.
     */
    private void changeView(boolean isGoods) {
        if (isGoods) {
            printTicketCb.setVisibility(View.VISIBLE);
            // An empty goods list still switches the view, so the grid shows nothing beside the
            // toast.
            if (productModelList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_dui_huan_de_shang_pin));
            }
            RecyclerViewUitl.setGrid(giftPackRw, 4);
            // Setting the adapter rebinds every row, so goods loaded in show() appear without a
            // separate notify call.
            giftPackRw.setAdapter(exchangeAdapter);
        } else {
            printTicketCb.setVisibility(View.GONE);
            RecyclerViewUitl.setHorizontal(giftPackRw);
            giftPackRw.setAdapter(quickAdapter);
        }
    }

    /**
     * 初始化商品适配器
     */
    private void initExchangeAdapter() {
        // Binds each goods tile: selection background, image, point price per unit, subtotal and
        // count controls.
        exchangeAdapter = new QuickAdapter<ProductModel>(productModelList) {

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_exchange_goods;
            }

            @Override
            public void convert(VH holder, ProductModel data, int position) {
                // Only the tile at goodsSelectIndex gets the selected background; the handlers
                // below change the index and redraw all tiles.
                if (goodsSelectIndex == position) {
                    holder.itemView.setBackgroundResource(R.drawable.style_view_selected);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_round_gray);
                }
                ImageView imageView = holder.getView(R.id.exchangeIv);
                if (!TextUtils.isEmpty(data.getGoodsPicTiny())) {
                    // Loads the small picture with rounded corners and the gift image as
                    // placeholder; without a picture the gift image is used directly.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(PrintUtils.getDimenValue(8)));
                    GlideHelp.requestManager().load(data.getGoodsPicTiny())
                            .placeholder(R.mipmap.vip_buy_gift).apply(options).dontAnimate()
                            .into(imageView);
                } else {
                    imageView.setImageResource(R.mipmap.vip_buy_gift);
                }
                holder.setText(R.id.exChangeNameTv, data.getGoodsNameMainLanguage());
                holder.setText(R.id.exchangePointTv, data.getMemberPoints() + I18nUtils.getString(R.string.ji_fen) + "/" + data.getStockUnitMainLanguage());
                double buyCount;
                buyCount = buyCountMap.get(data.getGoodsId());
                // A stored count of 0 or less is put back to 1 here; for example, typing 0 on the
                // keypad is shown as 1 after the rebind.
                if (buyCount <= 0D) {
                    buyCountMap.put(data.getGoodsId(), 1D);
                    buyCount = 1D;
                }
                // The subtotal uses the same helper as the points check in submit.
                long totalPoint = AmtHelps.goodsTotalAmt(data.getMemberPoints(), buyCount);
                holder.setText(R.id.exchangeTotalPointTv, I18nUtils.getString(R.string.xiao_ji_b) + totalPoint + I18nUtils.getString(R.string.ji_fen));
                holder.setText(R.id.buyCountTv, StringHelp.formatDoubleCount(buyCount));
                // Tapping a tile selects it and redraws the list to move the highlight.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsSelectIndex = position;
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.removeCountTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Minus never drops below 1: a count of 1 becomes 0 and is reset to 1.
                        double buyCount = buyCountMap.get(data.getGoodsId());
                        buyCount -= 1;
                        if (buyCount <= 0) buyCount = 1D;
                        buyCountMap.put(data.cartGoodsId(), buyCount);
                        holder.setText(R.id.buyCountTv, StringHelp.formatDoubleCount(buyCount));
                        long totalPoint = AmtHelps.goodsTotalAmt(data.getMemberPoints(), buyCount);
                        holder.setText(R.id.exchangeTotalPointTv, I18nUtils.getString(R.string.xiao_ji_b) + totalPoint + I18nUtils.getString(R.string.ji_fen));
                        if (goodsSelectIndex != position) {
                            goodsSelectIndex = position;
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.getView(R.id.addCountTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plus is capped at 999: 999 + 1 stays 999.
                        double buyCount = buyCountMap.get(data.getGoodsId()) + 1;
                        if (buyCount > 999) buyCount = 999;
                        buyCountMap.put(data.cartGoodsId(), buyCount);
                        holder.setText(R.id.buyCountTv, StringHelp.formatDoubleCount(buyCount));
                        long totalPoint = AmtHelps.goodsTotalAmt(data.getMemberPoints(), buyCount);
                        holder.setText(R.id.exchangeTotalPointTv, I18nUtils.getString(R.string.xiao_ji_b) + totalPoint + I18nUtils.getString(R.string.ji_fen));
                        // The count and subtotal are updated in this row directly; the whole list
                        // is redrawn only when the selection moves.
                        if (goodsSelectIndex != position) {
                            goodsSelectIndex = position;
                            notifyDataSetChanged();
                        }
                    }
                });
                final TextView buyCountTv = holder.getView(R.id.buyCountTv);
                buyCountTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsSelectIndex != position) {
                            goodsSelectIndex = position;
                            notifyDataSetChanged();
                        }
                        // Opens the number pad on the count with a maximum of 999 and whole-number
                        // input.
                        AppViewManager.getInstance().getNumKeyConfig().reset().setMaxValue("999").setInputType(KeyboardConfig.TextInputType.INT);
                        AppViewManager.getInstance().showNumKeyBoard(buyCountTv, buyCountTv, new OnKeyboardListener() {
                            @Override
                            public void onKeyboardConfirm(String text) {
                                // An empty entry counts as 1, so parseDouble gets a number.
                                if (TextUtils.isEmpty(text)) {
                                    text = "1";
                                }
                                double buyCount = Double.parseDouble(text);
                                buyCountMap.put(data.cartGoodsId(), buyCount);
                                buyCountTv.setText(text);
                                // Redraws all tiles so this row's subtotal matches the typed
                                // count.
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

            }
        };
    }

    /**
     * Set before an exchange completes, or success goes unreported.
     */
    public void setListener(MemberTopView.MemberTopViewListener listener) {
        this.listener = listener;
    }

    /**
     * 用户兑换商品回调
     */
    public interface ExchangeListener {
        void refreshMemberData();
    }
}
