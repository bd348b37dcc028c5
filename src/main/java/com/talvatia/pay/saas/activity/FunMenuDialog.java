/*
 * Shows the permitted menu functions as a grid and sends a tapped cell to the matching screen,
 * dialog, event-bus message or web page. setValues (run from onCreate) sets badge text on two
 * function enum constants, then builds permissionSparseArray through getPermissionData and gives
 * it to FuncMenuAdapter. onItemClick reads the same array by grid position, so the adapter and the
 * click handler always see the same contents. Several functions fetch data first (shop lists,
 * repository goods, a web token) and start the next screen, usually finishing this one, only
 * inside the callback. loadShopList and stockPfShopInfo let the user pick one shop before
 * loadTansShopProductInfo or stockPfProductInfo loads that shop's goods.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.ClickSoundHelp;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.stock.ShipmentProductActivity;
import com.talvatia.pay.saas.activity.test.TestActivity;
import com.talvatia.pay.saas.adapter.FuncMenuAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CashierProxyReceiptDialog;
import com.talvatia.pay.saas.dialog.ChooseListDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OctopusMenuDialog;
import com.talvatia.pay.saas.dialog.SelectCheckProductDialog;
import com.talvatia.pay.saas.dialog.SelectReturnPlaceDialog;
import com.talvatia.pay.saas.dialog.ShopCashRecordDialog;
import com.talvatia.pay.saas.factory.MealAssistFactory;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.UserLoginManager;
import com.talvatia.pay.saas.message.LeftMenuMessage;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CacheStockData;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.params.WebParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.views.LeftMenuView;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 左侧菜单按钮展示的界面
 */
public class FunMenuDialog extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    LinearLayout closeLayout;
    GridView gridView;
    FuncMenuAdapter funcMenuAdapter;
    /**
     * Permitted functions keyed 0, 1, 2… in grid order. getPermissionData fills it and the adapter
     * displays it, and onItemClick looks up the tapped function in it.
     */
    SparseArray<EnumFunctionModel> permissionSparseArray = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setValues uses gridView, so it must run after the layout is set and initViews has
        // assigned the field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_menu_dialog);
        setValues();
    }

    @Override
    public void initViews() {
        closeLayout = findViewById(R.id.closeLayout);
        // Only the close area is wired here; grid cell clicks are wired in setValues once the
        // adapter exists.
        closeLayout.setOnClickListener(this);
        gridView = findViewById(R.id.gridView);
    }

    private void setValues() {
        long stockCount = 0;
        // Badge text is set on the shared enum constants before the adapter is built, so the
        // adapter sees it. ORDER_LIST always gets an empty badge here.
        EnumFunctionModel.ORDER_LIST.setRedNumber("");
        // If the stock-order lookup throws, the count stays 0 and the badge below is cleared
        // instead of the screen failing.
        try {
            stockCount = DataManager.getInstance().getStockOrderList().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //补货管理红点
        EnumFunctionModel.LOGISTICS_MANAGE.setRedNumber(stockCount > 0 ? stockCount + "" : "");
        funcMenuAdapter = new FuncMenuAdapter(this);
        // The adapter gets the same SparseArray instance that onItemClick later indexes by
        // position.
        funcMenuAdapter.setDataList(getPermissionData());
        gridView.setAdapter(funcMenuAdapter);
        gridView.setOnItemClickListener(this);
    }


    /**
     * 设置有权限的功能
     */
    private SparseArray<EnumFunctionModel> getPermissionData() {
        // Walks the function map in index order and keeps each item that passes the special
        // filters and the permission check, re-keying survivors densely: if items 0, 1 and 2 are
        // allowed, skipped and allowed, they are stored under keys 0 and 1.
        SparseArray<EnumFunctionModel> allFunctionsDatas = EnumFunctionModel.getAllFunctionsMap();
        int index = 0;
        for (int i = 0; i < allFunctionsDatas.size(); i++) {
            EnumFunctionModel model = allFunctionsDatas.valueAt(i);
            // OCTOPUS is hidden unless a POS setting exists for the THIRD_OCTOPUS pay id.
            if (model == EnumFunctionModel.OCTOPUS
                    && SqliteProductManager.getInstance().getPosSettingWithThird(ThirdPayEnum.THIRD_OCTOPUS.payId) == null) {
                continue;
            }
            // GO_TO_SP is hidden when the general config asks to hide the SP menu.
            if (model == EnumFunctionModel.GO_TO_SP && SSAppConfig.getGeneralConfig().isHideSpMenu()) {
                continue;
            }

            if (model == EnumFunctionModel.SHIFT_CHANGE_CHART
                    && AppPermissionHelps.getPermissionList(PermissionAction.H5_PERMISSION_List).isEmpty()) {
                //没有获取到交接班报表h5权限，也不显示查看交接班报表功能
                continue;
            }
            // The permission key is concatenated with "" so it is always checked as a String,
            // whatever type getPermissionKey returns.
            if (AppPermissionHelps.actionCheckPermission(model.getPermissionKey() + "")) {
                // index only advances when an item is kept, so keys stay contiguous from 0.
                permissionSparseArray.put(index, allFunctionsDatas.valueAt(i));
                index++;
            }
        }
        return permissionSparseArray;
    }

    /**
     * Source-retention annotation with no members; it does not exist at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Drops a tap that comes too soon after the previous one, so a double tap cannot open two
        // screens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // With no permitted functions the grid is empty; this also keeps valueAt from being called
        // on an empty array.
        if (permissionSparseArray.size() == 0) {
            return;
        }
        ClickSoundHelp.sound();

        // valueAt(position) equals get(position) here because keys were inserted in ascending, contiguous order.
        EnumFunctionModel enumFunctionModel = permissionSparseArray.valueAt(position);
        // Records the click by its localized function name before dispatching.
        AppActionManager.getInstance().click(getString(enumFunctionModel.getFunctionName()));
        switch (enumFunctionModel) {
            case CASHIER:
                //收银
                EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.CASHIER));
                finish();
                break;

            case MANUAL_WITHDRAW:
                //手工提现
                new ShopCashRecordDialog().show();
                break;

            case DEBT_ACCOUNTING:
                //代收据
                new CashierProxyReceiptDialog().show();
                break;

            case ORDER_LIST:
                //流水账
                EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.ORDER_LIST));
                finish();
                break;

            case ORDER_CELL:
                //购物车挂单
                EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.ORDER_CELL));
                finish();
                break;

            case MEMBER:
                //会员
                EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.MEMBER));
                finish();
                break;

            case SHIFT_CHANGE:
                //交接班
                EventBusHelp.post(new LeftMenuMessage(LeftMenuView.LeftMenuType.SHIFT));
                finish();
                break;
            case SHIFT_CHANGE_CHART:
                //交接班报表
                goShiftStatis();
                finish();
                break;

            case PRINT_MANAGER:
                //打印设置
                startActivity(new Intent(this, PrintSettingActivity.class));
                finish();
                break;

            case SELL_OUT:
                //销售发货单
                Intent intent = new Intent(this, SellOutActivity.class);
                // The sales screen gets the NO_MARERIAL value under the "screen_product" extra.
                intent.putExtra("screen_product", DataConstants.SCREEN_PRODUCT.NO_MARERIAL);
                startActivity(intent);
                finish();
                break;

            case PRE_ORDER:
                //预约下单
                Main2024Activity mainActivity = (Main2024Activity) ActivityManager.getInstance().getMainActivity();
                mainActivity.showBookingOrderFragment(false);
                finish();
                break;
            case PRODUCT_VAILD_DATE:
                //食品有效期管理
                startActivity(GoodVaildDateActivity.class);
                finish();
                break;

            case INVENTORY:
                //盘点
                DialogUtils.showSelectCheckProductDialog(this, new SelectCheckProductDialog.SelectProductListener() {
                    @Override
                    public void selectProductType(DataConstants.SCREEN_PRODUCT screen_product) {
                        CheckActivity.toThereForCheck(FunMenuDialog.this, screen_product);
                        finish();
                    }
                });
                break;
            case PRODUCT_STRAP:
                //串码
                startActivity(CheckActivity.class, "1");
                finish();
                break;
            case PRINT_LABEL:
                //标签打印
                startActivity(new Intent(this, LabelPrintActivity.class));
                finish();
                break;

            case PLAT_WRITE:
                //盘符写入
                if (!SSAppConfig.getDeviceConfig().isOpenPlate()) {
                    //没开启盘符
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_da_kai_zhi_neng_can_pan_kai_guan_i));
                    break;
                } else {
                    startActivity(new Intent(this, PlateWriteActivity.class));
                    finish();
                }
                break;
            case OCTOPUS:
                //交通卡绑定
                new OctopusMenuDialog().show();
                break;
            case EMPLOYEE_CHECK_IN:
                //员工签到
                Main2024Activity activity = (Main2024Activity) ActivityManager.getInstance().getMainActivity();
                activity.showEmployeeCheckInFragment();
                finish();
                break;
            case TEST:
                startActivity(new Intent(this, TestActivity.class));
                finish();
                //测试入口
                break;
            case WINE_CUPBOARD:
                //酒柜
                startActivity(WineCupboradActivity.class);
                finish();
                break;
            case IN_STOCK:
                //来货入库
                startActivity(new Intent(this, StockActivity.class));
                finish();
                break;
            case STOCK_PF:
                //批发出货
                stockPfShopInfo();
                break;
            case PRODUCT_SHIFT:
                //调拨单
                startActivity(StockActivity.class, "03");
                finish();
                break;

            case LOGISTICS_MANAGE:
                //补货管理
                startActivity(new Intent(this, LogisticsManageActivity.class));
                finish();
                break;

            case MAKE_PRODUCE:
                //自制品生产加工
                startActivity(new Intent(this, MakeProductActivity.class));
                finish();
                break;
            case PRODUCE_SPLIT:
                //生产领料拆单
                startActivity(new Intent(this, SplitProductActivity.class));
               finish();
                break;

            case RETURN_PRODUCT:
                //退供货
                if(LoginCtrl.getInstance().getUserModel().isSingleShop()){
                    StockActivity.toThere(this, "02", false);
                    finish();
                    break;
                }
                if (LMAppConfig.isQssy) {
                    StockActivity.toThere(this, "02", true);
                } else {
                    DialogUtils.showSelectReturnPlaceDialog(FunMenuDialog.this, new SelectReturnPlaceDialog.SelectPlaceListener() {
                        @Override
                        public void selectReturnPlace(boolean isShop) {
                            StockActivity.toThere(FunMenuDialog.this, "02", isShop);
                            finish();
                        }
                    });
                }
                break;
            case BOOK_PRODUCT:
                //订单出库
                String stockMode = SharedPreferencesUtil.getBigValue("stock_cache_15", "");
                if (!TextUtils.isEmpty(stockMode)) {
                    final CacheStockData cacheStockData = ObjectJsonMapper.parseJsonObject(stockMode, CacheStockData.class);
                    //使用会丢失当前数据 提示用户是否继续
                    if (cacheStockData.isCanUse()) {
                        String msg =  I18nUtils.getString(R.string.stock_toast_book_no_complete_hint);
                        CommomDialog commomDialog = new CommomDialog(getActivity(), msg);
                        commomDialog.setTitle(I18nUtils.getString(R.string.tips))
                                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                                .setPositiveButton(I18nUtils.getString(R.string.goon))
                                .setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Resumes with the cached store id and data; bookSence 15
                                    // routes to BookProductActivity.
                                    loadTansShopProductInfo(cacheStockData.storeId, cacheStockData, 15);
                                } else {
                                    // Declining starts over from the shop list.
                                    loadShopList();
                                }
                                dialog.dismiss();
                            }
                        });
                        commomDialog.show();
                        return;
                    }
                }
                // Reached with no cache, an empty cache, or a cache that cannot be used.
                loadShopList();
                break;
            case GO_TO_SP:
                // The web page opens after the token arrives; the menu itself is not finished
                // here.
                gotoSp();
                break;
            case PRE_PACHAGE:
                //套餐配置
                startActivity(new Intent(this, PrePackageActivity.class));
                finish();
                break;

            case SHIPMENT_PRODUCT:
                //发货单
                DialogUtils.showSelectShipMentDialog(this, shopInfoModel -> {
                    if (shopInfoModel != null) {
                        loadTansShopProductInfo(shopInfoModel.getShopId(), 24);
                    } else {
                        ShipmentProductActivity.Companion.toThere(FunMenuDialog.this, null, null);
                        finish();
                    }
                });
                break;
            case PRODUCT_MANAGER:
                //商品管理
                startActivity(new Intent(this, ProductManagerActivity.class));
                finish();
                break;
            case MESSAGE_CENTER:
                startActivity(new Intent(this, MessageCenterActivity.class));
                finish();
                break;
            case WHOLESALE_SALE:
                //批发销售
                startActivity(new Intent(this, WholesaleSaleActivity.class));
                finish();
                break;
            // All three meal-assist functions go through the same factory, but only the manager
            // branch finishes the menu.
            case MEAL_ASSIST_MANAGER:
                MealAssistFactory.get().openManagerActivity(this);
                finish();
                //餐饮辅助管理类
                break;
            case MEAL_ASSIST_RESERVE:
                //餐饮辅助预定网页
                MealAssistFactory.get().openReservationActivity(this);
                break;
            case MEAL_ASSIST_REPORT:
                MealAssistFactory.get().openDataList(this);
                break;
            default:
                break;
        }
    }

    private void gotoSp() {
        // Loads web parameters from the login token. A null result ends without any message;
        // otherwise WebActivity opens with the returned params.
        UserLoginManager.getInstance().loadToken(new OnDataListener<WebParams>() {
            @Override
            public void callBack(HttpStatus<WebParams> httpStatus) {
                if (httpStatus.obj == null) {
                    return;
                }
                WebActivity.toThere(getActivity(), httpStatus.obj);
            }
        });
    }

    private void goShiftStatis() {
        // Without a report URL only a toast is shown and no page opens.
        if (TextUtils.isEmpty(LMAppConfig.getReportUrl())) {
            toast(I18nUtils.getString(R.string.qing_zhong_xin_deng_lu_zai_shi_i));
            return;
        }
        // Builds a query string of the form base?key=value&… from the common HTTP params plus
        // business model, data limit, locale, time zone, money symbol and H5 permissions, then
        // opens it in the web view.
        StringBuffer url = new StringBuffer();
        url.append(LMAppConfig.getReportUrl()).append("?");
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("busiModel", LoginCtrl.getInstance().getUserModel().getBusiModel());
        httpParams.put("dataLimit", LoginCtrl.getInstance().getUserModel().getDataLimit());
        Locale locale = Locale.getDefault();
        // Country TW gives "cht" and JP gives "jp"; any other locale sends its language code, so
        // en_US gives "en".
        if (locale.getCountry().equalsIgnoreCase("TW")) {
            httpParams.put("locale", "cht");
        } else if (locale.getCountry().equalsIgnoreCase("JP")) {
            httpParams.put("locale", "jp");
        } else {
            httpParams.put("locale", Locale.getDefault().getLanguage());
        }

        httpParams.put("timeZone", TimeZone.getDefault().getID());
        httpParams.put("moneySymbol", SSAppConfig.getGeneralConfig().getMoneySymbol());
        List<String> perm = AppPermissionHelps.getPermissionList(PermissionAction.H5_PERMISSION_List);
        // authStr is added only when there is at least one H5 permission.
        if (!perm.isEmpty()) {
            httpParams.put("authStr", ArrayUtils.listToString(perm));
        }
        // Signing comes after every parameter is put, so whatever calcMacSign derives from
        // httpParams sees the complete set.
        if (httpParams.enableSign) {
            httpParams.calcMacSign(LMAppConfig.signKey);
        }
        for (String key : httpParams.keySet()) {
            // Each pair is appended as key=value followed by '&', in keySet iteration order.
            url.append(key).append("=").append(httpParams.get(key)).append("&");
        }
        // Removes the trailing '&', so "u?a=1&" becomes "u?a=1"; with no params it removes the '?'
        // instead.
        url.delete(url.length() - 1, url.length());
        XLog.d("交接班报表URL=" + url);
        WebParams webParams = new WebParams(url.toString(), I18nUtils.getString(R.string.bao_biao));
        WebActivity.showWebView(getActivity(), webParams);
    }


    /**
     * 到补调货单界面
     */
    private void loadShopList() {
        // Fetches shops with the false flag, lets the user confirm one shop, then loads that
        // shop's goods with bookSence 15.
        DataManager.getInstance().getShopList(false, httpStatus -> {
            // The response may arrive after this menu has closed; it is then ignored.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (httpStatus.success) {
                List<ShopInfoModel> list = (List<ShopInfoModel>) httpStatus.obj;
                if (list.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.cang_ku_men_dian_bu_cun_zai_dqing_xian_xin_jian_cang_ku_men_dian));
                    return;
                }
                ChooseListDialog dialog = new ChooseListDialog(getActivity());
                dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                dialog.setListener((chooseListDialog, isSure, modelList) -> {
                    // Only a confirm is acted on; confirming with nothing chosen only shows a
                    // toast and leaves the dialog open.
                    if (isSure) {
                        if (!modelList.isEmpty()) {
                            chooseListDialog.dismiss();
                            // Only the first selected model is used.
                            ShopInfoModel shopInfoModel = (ShopInfoModel) modelList.get(0);
                            // The progress indicator stays up until the goods arrive and finish
                            // runs; onDestroy dismisses it.
                            showProgress();
                            loadTansShopProductInfo(shopInfoModel.getShopId(), 15);
                        } else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_cang_ku));
                        }
                    }
                });
                dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_chu_huo_cang_ku));
                dialog.setChooseList(list);
                dialog.show();
            } else {
                // On failure the server message is shown and the status is passed to the shared
                // HTTP error handler.
                AppInfoUtils.toast(httpStatus.msg);
                ActivityManager.getInstance().handleHttpError(httpStatus);
            }
        });
    }

    /**
     * 进入补调货单界面
     *
     * @param transShopId 调货店铺ID
     */
    private void loadTansShopProductInfo(final long transShopId, int bookSence) {
        // Same as the three-argument form with no cached data, so BookProductActivity starts
        // without a resumed session.
        loadTansShopProductInfo(transShopId, null, bookSence);
    }

    /**
     * 进入补调货单界面
     *
     * @param transShopId 调货店铺ID
     */
    private void loadTansShopProductInfo(final long transShopId, final CacheStockData stockData, final int bookSence) {
        // Whatever the response, obj is passed on as a BookModel and the menu finishes. 15 opens
        // BookProductActivity (with stockData, null when not resuming), 24 opens
        // ShipmentProductActivity, and any other value only shows a toast before finishing.
        DataManager.getInstance().getRepositoryGoodsList(transShopId, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (bookSence == 15) {
                    BookProductActivity.toThere(FunMenuDialog.this, transShopId, (BookModel) httpStatus.obj, stockData);
                } else if (bookSence == 24) {
                    //发货单
                    ShipmentProductActivity.Companion.toThere(FunMenuDialog.this, transShopId, (BookModel) httpStatus.obj);
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.not_support));
                }
                finish();
            }
        });
    }


    /**
     * 我的店铺信息
     */
    private void stockPfShopInfo() {
        // Same pick-one-shop flow as loadShopList, but with true passed to getShopList and
        // customer-selection texts; the chosen shop goes to stockPfProductInfo.
        DataManager.getInstance().getShopList(true, httpStatus -> {
            if (httpStatus.success) {
                List<ShopInfoModel> list = (List<ShopInfoModel>) httpStatus.obj;
                if (list.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_ke_hu_lie_biao));
                    return;
                }
                ChooseListDialog dialog = new ChooseListDialog(getActivity());
                dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                dialog.setPositiveButton(I18nUtils.getString(R.string.confirm));
                dialog.setListener((chooseListDialog, isSure, modelList) -> {
                    if (isSure) {
                        if (!modelList.isEmpty()) {
                            chooseListDialog.dismiss();
                            // The dialog is dismissed first; the menu itself finishes only once
                            // the goods load.
                            stockPfProductInfo((ShopInfoModel) modelList.get(0));
                        } else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                        }
                    }
                });
                dialog.setTitle(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
                dialog.setChooseList(list);
                dialog.show();
            } else {
                AppInfoUtils.toast(httpStatus.msg);
                ActivityManager.getInstance().handleHttpError(httpStatus);
            }
        });
    }

    /**
     * 进入出货界面
     *
     * @param shopInfoModel 出货店铺
     */
    private void stockPfProductInfo(final ShopInfoModel shopInfoModel) {
        // Loads the chosen shop's goods, opens StockPfActivity with the shop and the goods, then
        // finishes.
        DataManager.getInstance().getRepositoryGoodsList(shopInfoModel.getShopId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                StockPfActivity.toThere(getActivity(), shopInfoModel, (BookModel) httpStatus.obj);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close area is the only view registered with this listener.
        if (v.getId() == R.id.closeLayout) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress indicator left by loadShopList before the activity is torn down.
        dismissProgress();
        super.onDestroy();
    }
}
