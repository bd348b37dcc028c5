package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.talvatia.pay.device.constants.AiCompanyType;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.kds.KDSFinshDishModel;
import com.talvatia.pay.offline.request.BaseReqData;
import com.talvatia.pay.offline.request.HeavyChangeTableReqData;
import com.talvatia.pay.offline.request.HeavyDishMoveReqData;
import com.talvatia.pay.offline.request.HeavyMergeOrderReqData;
import com.talvatia.pay.offline.request.HeavyUnionTableReqData;
import com.talvatia.pay.offline.request.SubTableInfoReqData;
import com.talvatia.pay.offline.request.TableBaseReqData;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.manager.OrderPayManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.model.AttendanceListModel;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashInventoryRecordModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptListModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptModel;
import com.talvatia.pay.saas.model.CashierProxyReceiptSummaryModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.EmployeeCommissionInfoModel;
import com.talvatia.pay.saas.model.ExchangeRateConfig;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.model.GetShiftRecdListRes;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.NextDayRefundModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.PeroidModel;
import com.talvatia.pay.saas.model.PosCheckModel;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PreOrderDayStatModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ReadingPrintRecordModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.ShopCashInfoModel;
import com.talvatia.pay.saas.model.ShopCashRecordModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopVipInfoModel;
import com.talvatia.pay.saas.model.SplitProductModel;
import com.talvatia.pay.saas.model.StallModel;
import com.talvatia.pay.saas.model.StrapInfoModel;
import com.talvatia.pay.saas.model.StrapListModel;
import com.talvatia.pay.saas.model.UnicomPointModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerityBalanceModel;
import com.talvatia.pay.saas.model.WholesaleCustomerModel;
import com.talvatia.pay.saas.model.WholesaleOrderFilterModel;
import com.talvatia.pay.saas.model.WholesaleOrderListModel;
import com.talvatia.pay.saas.model.WholesaleOrderModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.fmaModels.FMARechargeDetailModel;
import com.talvatia.pay.saas.model.vipModels.InvoiceDetailModel;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.model.vipModels.VipOrderDetailModel;
import com.talvatia.pay.saas.model.vipModels.VipOrderProductModel;
import com.talvatia.pay.saas.params.AIMatchPorductInitParam;
import com.talvatia.pay.saas.params.AttendanceQueryParams;
import com.talvatia.pay.saas.params.CashInventoryParams;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.DeskReserveAddParams;
import com.talvatia.pay.saas.params.DeskReserveListParams;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.DeviceStateParams;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.ProxyReceiptQueryParams;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.params.QuickModifyStockParams;
import com.talvatia.pay.saas.params.ReadingPrintRecordQueryParams;
import com.talvatia.pay.saas.params.RegsiterFMACustomerParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.params.ScrapInfoParams;
import com.talvatia.pay.saas.params.ScrapQueryParams;
import com.talvatia.pay.saas.params.ShiftNextPayRefundParams;
import com.talvatia.pay.saas.params.ShiftParams;
import com.talvatia.pay.saas.params.SmileInitParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import com.talvatia.pay.saas.params.vip.HandleCouponParams;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.server.model.MealOrderInfoModel;
import com.talvatia.pay.server.model.MealOrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's calls to the shop's cloud account. Each method packs its parameters on top of
 * HttpUtils.getHttpParams, sends them to its HttpUri and hands the listener an HttpStatus whose
 * obj is the answer's data read into the type the callers use (Gson through ObjectJsonMapper).
 * Asynchronous answers pass through DataManagerCallback (loading dialog, then
 * ActivityManager.handleHttpError) on the main thread; the methods returning an HttpStatus send on
 * the calling thread and leave error handling to the caller. Settings the shop keeps in the cloud
 * (pay types, printers, units, stalls, currencies) are loaded by syncShopInfo and kept here.
 */
public class DataManager implements DataInterface {

    private static final String TAG = "DataManager";
    private static final String KEY_CREDIT_CHANGE_PAY = "credit_change_pay";

    private static final DataManager INSTANCE = new DataManager();

    /** Products picked for the validity-date screen, kept while it is open. */
    public List<CartProductModel> vaildDateList = new LinkedList<>();

    private final List<PayTypeModel> payTypeList = new ArrayList<>();
    private final HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();
    private final HashMap<String, PayTypeModel> currencyPayTypeMap = new HashMap<>();
    private final HashMap<String, ExchangeRateConfig> currencyConfigMap = new HashMap<>();
    private final HashMap<String, CurrencyModel> currencyMapMap = new HashMap<>();
    private final LinkedHashMap<String, PrintDeviceModel> printHashMap = new LinkedHashMap<>();
    private final HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private final HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    private final HashMap<String, PrintDeviceModel> printCloudDeviceHash = new HashMap<>();
    private final HashMap<String, PrintDeviceModel> printCloudShiftDeviceHash = new HashMap<>();
    private final HashMap<String, PrintDeviceModel> printNetLabelDeviceHash = new HashMap<>();
    private final List<UnitModel> unitList = new ArrayList<>();
    private final List<StallModel> stallModelList = new ArrayList<>();
    private final List<LogisticsManageOrderModel> stockOrderList = new ArrayList<>();
    private final List<CashierInfoModel> wholesaleCashierInfoList = new ArrayList<>();
    private final Map<String, List<String>> remarkMap = new HashMap<>();

    private DataManager() {
    }

    public static DataManager getInstance() {
        return INSTANCE;
    }

    // ================================================================== sending

    /**
     * Work done on the worker thread after a successful answer was read (e.g. storing it).
     */
    private interface Worker {
        void work(HttpStatus status) throws Exception;
    }

    private void post(HttpUri uri, HttpParams params, Type type, OnDataListener listener) {
        post(uri, params, params.showDialog, type, null, listener);
    }

    /**
     * Sends asynchronously: on success obj is read into type (null keeps the raw data), then
     * worker runs; the listener gets the status on the main thread.
     */
    private void post(HttpUri uri, HttpParams params, boolean showLoad, final Type type, final Worker worker, OnDataListener listener) {
        post(uri.toString(), params, showLoad, type, worker, listener);
    }

    private void post(String path, HttpParams params, boolean showLoad, final Type type, final Worker worker, OnDataListener listener) {
        HttpUtils.asyncWithPath(path, params, new DataManagerCallback(this, showLoad, listener) {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (!httpStatus.success) {
                    return;
                }
                httpStatus.obj = parse(httpStatus.obj, type);
                if (worker != null) {
                    try {
                        worker.work(httpStatus);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }

    /**
     * Sends on the calling thread; on success obj is read into type (null keeps the raw data).
     */
    private HttpStatus postSync(HttpUri uri, HttpParams params, Type type) {
        HttpStatus status = HttpUtils.syncWithUri(uri, params);
        if (status.success) {
            try {
                status.obj = parse(status.obj, type);
            } catch (Exception e) {
                XLog.e(TAG + " parse " + uri, e);
                status.success = false;
                status.msg = I18nUtils.getString(R.string.shu_ju_jie_xi_shi_bai);
            }
        } else if (type != String.class && type != Object.class) {
            // a refusal carries no typed data; the callers read obj only as that type
            status.obj = null;
        }
        return status;
    }

    /**
     * The answer's data (JSON value or text) read as type: String gives the text, Long/Integer/
     * Boolean/Double the value, JSONObject/JSONArray the org.json value, any other type through
     * Gson; null type leaves it as it is.
     */
    static Object parse(Object data, Type type) {
        if (type == null || data == null) {
            return data;
        }
        String text = data.toString();
        if (type == String.class) {
            return text;
        }
        if (type == Object.class) {
            return data;
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            if (type == JSONObject.class) {
                return data instanceof JSONObject ? data : new JSONObject(text);
            }
            if (type == JSONArray.class) {
                return data instanceof JSONArray ? data : new JSONArray(text);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        if (type == Long.class) {
            return Long.valueOf(text.trim());
        }
        if (type == Integer.class) {
            return Integer.valueOf(text.trim());
        }
        if (type == Boolean.class) {
            return Boolean.valueOf(text.trim());
        }
        if (type == Double.class) {
            return Double.valueOf(text.trim());
        }
        return ObjectJsonMapper.getGson().fromJson(text, type);
    }

    private static Type listOf(Class<?> clazz) {
        return TypeToken.getParameterized(List.class, clazz).getType();
    }

    private static HttpParams params() {
        return HttpUtils.getHttpParams();
    }

    /**
     * getHttpParams with every field of bean packed in.
     */
    private static HttpParams params(Object bean) {
        return HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), bean);
    }

    private static HttpParams quiet(HttpParams params) {
        params.showDialog = false;
        return params;
    }

    /**
     * The LAN host's form of a call: unsigned JSON to the offline server.
     */
    private static HttpParams offline(HttpParams params) {
        params.mustOffline();
        params.showDialog = false;
        return params;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A listener that first runs action with the successful status on the main thread.
     */
    private static OnDataListener then(final OnDataListener listener, final Worker action) {
        return new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        action.work(httpStatus);
                    } catch (Exception e) {
                        XLog.e(TAG + " after answer", e);
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        };
    }

    // ================================================================== shop settings

    /**
     * Loads the shop's cloud settings after login (pay types, printers, units, stalls, currencies,
     * pending stock orders, salesmen) into this manager's lists; its terminals' settings and its
     * taxes into the till's database.
     */
    public void syncShopInfo(boolean isFirstLogin, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("firstLogin", isFirstLogin);
        post(HttpUri.SYNC_SHOP_INFO, params, false, JSONObject.class, new Worker() {
            @Override
            public void work(HttpStatus status) throws Exception {
                applyShopInfo((JSONObject) status.obj);
            }
        }, onDataListener);
    }

    private synchronized void applyShopInfo(JSONObject data) {
        AppCalcManager.getInstance().loadPromotionList(data);
        setPayTypes(parseList(data.optJSONArray("payTypeList"), PayTypeModel.class));
        setPrintDevices(parseList(data.optJSONArray("printDeviceList"), PrintDeviceModel.class), true);
        replace(unitList, parseList(data.optJSONArray("unitList"), UnitModel.class));
        replace(stallModelList, parseList(data.optJSONArray("stallList"), StallModel.class));
        replace(stockOrderList, parseList(data.optJSONArray("stockOrderList"), LogisticsManageOrderModel.class));
        replace(wholesaleCashierInfoList, parseList(data.optJSONArray("cashierList"), CashierInfoModel.class));
        if (data.has("posSettingList")) {
            SqliteProductManager.getInstance().savePosSettingList(parseList(data.optJSONArray("posSettingList"), PosSettingModel.class));
        }
        if (data.has("taxFreeList")) {
            SqliteProductManager.getInstance().saveShopTaxFreeList(parseList(data.optJSONArray("taxFreeList"), ServiceChargeModel.class));
        }
        if (data.has("areaList")) {
            SqliteProductManager.getInstance().saveDeskAreaList(parseList(data.optJSONArray("areaList"), DeskAreaModel.class));
        }
        remarkMap.clear();
        JSONObject remarks = data.optJSONObject("remarkMap");
        JSONArray remarkTypes = remarks == null ? null : remarks.names();
        for (int i = 0; remarkTypes != null && i < remarkTypes.length(); i++) {
            String type = remarkTypes.optString(i);
            remarkMap.put(type, parseList(remarks.optJSONArray(type), String.class));
        }
        currencyConfigMap.clear();
        for (ExchangeRateConfig config : parseList(data.optJSONArray("exchangeRateList"), ExchangeRateConfig.class)) {
            currencyConfigMap.put(config.getTargetCurrency(), config);
        }
        currencyMapMap.clear();
        for (CurrencyModel currency : parseList(data.optJSONArray("currencyList"), CurrencyModel.class)) {
            currencyMapMap.put(currency.currencyCode, currency);
        }
        currencyPayTypeMap.clear();
        JSONObject currencyPayTypes = data.optJSONObject("currencyPayTypeMap");
        if (currencyPayTypes != null) {
            JSONArray names = currencyPayTypes.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                PayTypeModel payTypeModel = payTypeModelMap.get(currencyPayTypes.optString(names.optString(i)));
                if (payTypeModel != null) {
                    currencyPayTypeMap.put(names.optString(i), payTypeModel);
                }
            }
        }
    }

    private static <T> List<T> parseList(JSONArray array, Class<T> clazz) {
        List<T> list = array == null ? null : ObjectJsonMapper.parseJsonList(array.toString(), clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    private static <T> void replace(List<T> target, List<T> source) {
        target.clear();
        target.addAll(source);
    }

    private synchronized void setPayTypes(List<PayTypeModel> list) {
        payTypeList.clear();
        payTypeModelMap.clear();
        for (PayTypeModel model : list) {
            payTypeList.add(model);
            payTypeModelMap.put(model.getPayId(), model);
        }
    }

    /**
     * Sorts the printers into the lists the print jobs read: all (server order), kitchen ticket
     * printers (bound to the kitchen, not cloud), front ticket printers (not bound, not cloud),
     * cloud kitchen printers, cloud front printers (shift tickets) and label printers. all=false
     * replaces only the devices in list.
     */
    private synchronized void setPrintDevices(List<PrintDeviceModel> list, boolean all) {
        if (all) {
            printHashMap.clear();
        }
        for (PrintDeviceModel model : list) {
            printHashMap.put(model.getTmTalvatiaId(), model);
        }
        printBackDeviceHash.clear();
        printCellDeviceHash.clear();
        printCloudDeviceHash.clear();
        printCloudShiftDeviceHash.clear();
        printNetLabelDeviceHash.clear();
        for (PrintDeviceModel model : printHashMap.values()) {
            String id = model.getTmTalvatiaId();
            if (model.isLabelDevice()) {
                printNetLabelDeviceHash.put(id, model);
            } else if (model.isCloud()) {
                (model.isBindBack() ? printCloudDeviceHash : printCloudShiftDeviceHash).put(id, model);
            } else {
                (model.isBindBack() ? printBackDeviceHash : printCellDeviceHash).put(id, model);
            }
        }
    }

    /**
     * Reloads the printers ("" all, else the one printer) into the print lists; no answer is
     * awaited.
     */
    public void loadPrintDevices(final String tmTalvatiaId) {
        HttpParams params = quiet(params());
        params.put("tmTalvatiaId", text(tmTalvatiaId));
        post(HttpUri.PRINT_DEVICE_LIST, params, false, listOf(PrintDeviceModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                setPrintDevices((List<PrintDeviceModel>) status.obj, TextUtils.isEmpty(tmTalvatiaId));
            }
        }, null);
    }

    /**
     * Reloads the printers and tells the listener (obj: the printers).
     */
    public void loadNetPrintAndPdTypes(OnDataListener onDataListener) {
        post(HttpUri.PRINT_DEVICE_LIST, quiet(params()), false, listOf(PrintDeviceModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                setPrintDevices((List<PrintDeviceModel>) status.obj, true);
            }
        }, onDataListener);
    }

    /**
     * Saves the printers' settings (name, width, bindings...) to the cloud.
     */
    public void netTicketUpdateAll(List<PrintDeviceModel> list, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("deviceList", list == null ? new ArrayList<PrintDeviceModel>() : list);
        post(HttpUri.PRINT_DEVICE_UPDATE, params, true, listOf(PrintDeviceModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                setPrintDevices((List<PrintDeviceModel>) status.obj, false);
            }
        }, onDataListener);
    }

    /**
     * Whether a cloud printer is online (success when it is).
     */
    public void cloudPrintState(PrintDeviceModel device, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("tmSerialNo", text(device.getTmSerialNo()));
        params.put("tmTalvatiaId", text(device.getTmTalvatiaId()));
        post(HttpUri.CLOUD_PRINT_STATE, params, null, onDataListener);
    }

    /**
     * Forgets the pay types (a different shop is about to be used).
     */
    public synchronized void clearPayTypes() {
        payTypeList.clear();
        payTypeModelMap.clear();
        currencyPayTypeMap.clear();
    }

    public synchronized HashMap<String, PayTypeModel> getPayTypeModelMap() {
        return payTypeModelMap;
    }

    /**
     * The pay types that can sit on the home screen's buttons: all but cash, balance, times card,
     * credit, free and coupons.
     */
    public synchronized List<PayTypeModel> getHomePayTypeList() {
        List<PayTypeModel> list = new ArrayList<>();
        for (PayTypeModel model : payTypeList) {
            if (model.isCashPay() || model.isBalance() || PayTypeModel.PAY_ID_TIMES_CARD.equals(model.getPayId())
                    || PayTypeModel.TYPE_CREDIT.equals(model.getPayType()) || PayTypeModel.TYPE_FREE.equals(model.getPayType())
                    || PayTypeModel.TYPE_COUPON.equals(model.getPayType()) || PayTypeModel.TYPE_GROUP_COUPON.equals(model.getPayType())) {
                continue;
            }
            list.add(model);
        }
        return list;
    }

    /**
     * A new list of the custom pay types, with cash first when withCash, and the scan types when
     * withScan.
     */
    public synchronized List<PayTypeModel> getCustomPayTypeList(boolean withCash, boolean withScan) {
        List<PayTypeModel> list = new ArrayList<>();
        for (PayTypeModel model : payTypeList) {
            if (model.isCashPay()) {
                if (withCash) {
                    list.add(0, model);
                }
            } else if (PayTypeModel.TYPE_CUSTOM.equals(model.getPayType()) || PayTypeModel.TYPE_CASH.equals(model.getPayType())
                    || (withScan && (PayTypeModel.TYPE_SCAN.equals(model.getPayType()) || PayTypeModel.TYPE_EXT_SCAN.equals(model.getPayType())))) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * A new list of the pay types, less balance, credit and coupon types unless asked for.
     */
    public synchronized List<PayTypeModel> getPayTypeList(boolean withBalance, boolean withCredit, boolean withCoupon) {
        List<PayTypeModel> list = new ArrayList<>();
        for (PayTypeModel model : payTypeList) {
            if ((!withBalance && model.isBalance()) || (!withCredit && PayTypeModel.TYPE_CREDIT.equals(model.getPayType()))
                    || (!withCoupon && (PayTypeModel.TYPE_COUPON.equals(model.getPayType()) || PayTypeModel.TYPE_GROUP_COUPON.equals(model.getPayType())))) {
                continue;
            }
            list.add(model);
        }
        return list;
    }

    /**
     * The shop's cash pay type; a plain one when the shop has none.
     */
    public synchronized PayTypeModel getCashPayModel() {
        PayTypeModel model = payTypeModelMap.get(PayTypeModel.PAY_ID_CASH);
        if (model == null) {
            model = new PayTypeModel();
            model.setPayId(PayTypeModel.PAY_ID_CASH);
            model.setPayType(PayTypeModel.TYPE_CASH);
            model.setPayName(I18nUtils.getString(R.string.xian_jin_zhi_fu));
        }
        return model;
    }

    /**
     * The member balance pay type; a plain one when the shop has none.
     */
    public synchronized PayTypeModel getMemberPayModel() {
        PayTypeModel model = payTypeModelMap.get(PayTypeModel.PAY_ID_BALANCE);
        if (model == null) {
            model = new PayTypeModel();
            model.setPayId(PayTypeModel.PAY_ID_BALANCE);
            model.setPayType(PayTypeModel.TYPE_BALANCE);
            model.setPayName(I18nUtils.getString(R.string.yu_e_zhi_fu));
        }
        return model;
    }

    /** Foreign-currency pay types by currency code. */
    public synchronized HashMap<String, PayTypeModel> getCurrencyPayTypeMap() {
        return currencyPayTypeMap;
    }

    /** Exchange rates by target currency code. */
    public synchronized HashMap<String, ExchangeRateConfig> getCurrencyConfigMap() {
        return currencyConfigMap;
    }

    /** Currencies by code. */
    public synchronized HashMap<String, CurrencyModel> getCurrencyMapMap() {
        return currencyMapMap;
    }

    public synchronized LinkedHashMap<String, PrintDeviceModel> getPrintHashMap() {
        return new LinkedHashMap<>(printHashMap);
    }

    public synchronized HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        return new HashMap<>(printBackDeviceHash);
    }

    public synchronized HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        return new HashMap<>(printCellDeviceHash);
    }

    public synchronized HashMap<String, PrintDeviceModel> getPrintCloudDeviceHash() {
        return new HashMap<>(printCloudDeviceHash);
    }

    public synchronized HashMap<String, PrintDeviceModel> getPrintCloudShiftDeviceHash() {
        return new HashMap<>(printCloudShiftDeviceHash);
    }

    public synchronized HashMap<String, PrintDeviceModel> getPrintNetLabelDeviceHash() {
        return new HashMap<>(printNetLabelDeviceHash);
    }

    public synchronized List<UnitModel> getUnitList() {
        return new ArrayList<>(unitList);
    }

    /**
     * The name of a unit id; the id itself when the shop has no such unit.
     */
    public synchronized String getUnitName(String unitEngId) {
        if (TextUtils.isEmpty(unitEngId)) {
            return "";
        }
        for (UnitModel model : unitList) {
            if (unitEngId.equals(model.getUnitEngId())) {
                return model.getUnitName();
            }
        }
        return unitEngId;
    }

    /**
     * The stall of the id; null when unknown.
     */
    public synchronized StallModel getStallModel(String id) {
        for (StallModel model : stallModelList) {
            if (String.valueOf(model.getStallNo()).equals(id)) {
                return model;
            }
        }
        return null;
    }

    public synchronized List<StallModel> getStallModelList() {
        return new ArrayList<>(stallModelList);
    }

    /** Replenishment orders waiting to be handled. */
    public synchronized List<LogisticsManageOrderModel> getStockOrderList() {
        return new ArrayList<>(stockOrderList);
    }

    /** The staff who can be salesmen of wholesale orders. */
    public synchronized List<CashierInfoModel> getWholesaleCashierInfoList() {
        return new ArrayList<>(wholesaleCashierInfoList);
    }

    /**
     * The shop's preset remarks of a type ("" / "01" order notes, "03" dish-return reasons, "07"
     * discount reasons...), as syncShopInfo loaded them; a new, possibly empty list.
     */
    public synchronized List<String> getRemarkList(String type) {
        List<String> list = remarkMap.get(type == null ? "" : type);
        if (list == null && TextUtils.isEmpty(type)) {
            list = remarkMap.get("01");
        }
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    /**
     * The shop's cloud settings (obj JSONObject: "settings" uuid -> value, "cashierDis" the
     * logged-in cashier's discount limits).
     */
    public void loadAppSetting(OnDataListener onDataListener) {
        post(HttpUri.APP_SETTING_LOAD, quiet(params()), JSONObject.class, onDataListener);
    }

    /**
     * Stores the shop-level settings (uuid -> value) for every till of the shop.
     */
    public void saveAppSetting(Map<String, String> settings, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("settings", settings == null ? new HashMap<String, String>() : settings);
        post(HttpUri.APP_SETTING_SAVE, params, null, onDataListener);
    }

    /**
     * Sends one ticket (printData: PrintDataInfoModel JSON) to a cloud printer.
     */
    public void cloudPrint(PrintDeviceModel device, String printData, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("tmSerialNo", text(device.getTmSerialNo()));
        params.put("tmTalvatiaId", text(device.getTmTalvatiaId()));
        params.put("printData", text(printData));
        post(HttpUri.CLOUD_PRINT, params, null, onDataListener);
    }

    /**
     * Records this till as the shop's default device (the LAN host).
     */
    public void changeDefaultDevice(OnDataListener onDataListener) {
        post(HttpUri.DEVICE_CHANGE_DEFAULT, params(), null, onDataListener);
    }

    /**
     * The employees with their commission functions (obj List of EmployeeCommissionInfoModel).
     */
    public void getEmployeeCommissionList(OnDataListener<List<EmployeeCommissionInfoModel>> onDataListener) {
        post(HttpUri.EMPLOYEE_COMMISSION_LIST, quiet(params()), listOf(EmployeeCommissionInfoModel.class), onDataListener);
    }

    /**
     * Stores the shop's table floor plans (JSON array, one per area).
     */
    public void saveTableLayoutConfig(String layoutJson, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("layoutJson", text(layoutJson));
        post(HttpUri.TABLE_LAYOUT_SAVE, params, null, onDataListener);
    }

    /**
     * Whether the shift report counts credit payments as changed pay types (a till setting).
     */
    public boolean isCreditChangePay() {
        return SharedPreferencesUtil.get(KEY_CREDIT_CHANGE_PAY, false);
    }

    public void setCreditChangePay(boolean creditChangePay) {
        SharedPreferencesUtil.put(KEY_CREDIT_CHANGE_PAY, creditChangePay);
    }

    /**
     * Changes the shop's business model (e.g. fast food, table service).
     */
    public void shopChangeBusiModel(String busiModel, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("busiModel", text(busiModel));
        post(HttpUri.SHOP_CHANGE_BUSI_MODEL, params, null, onDataListener);
    }

    /**
     * Asks the cloud to collect this till's logs (a log request record).
     */
    public void appLogUpload(OnDataListener onDataListener) {
        post(HttpUri.APP_LOG_REQUEST, params(), null, onDataListener);
    }

    /**
     * Uploads log files (multipart).
     */
    public void uploadLog(List<HttpFile> files, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.httpFiles = files;
        params.longRequest = true;
        params.enableSign = true;
        post(HttpUri.UPLOAD_LOG, params, String.class, onDataListener);
    }

    /**
     * Uploads files; obj is the stored file's address.
     */
    public void uploadFile(List<HttpFile> files, OnDataListener onDataListener) {
        HttpParams params = params();
        params.httpFiles = files;
        params.longRequest = true;
        post(HttpUri.UPLOAD_FILE, params, String.class, onDataListener);
    }

    /**
     * Uploads one picture; obj is its address.
     */
    public void uploadImage(HttpFile file, OnDataListener onDataListener) {
        List<HttpFile> files = new ArrayList<>();
        files.add(file);
        uploadFile(files, onDataListener);
    }

    /**
     * Pictures of the picture library matching name; obj is a list of addresses.
     */
    public void loadNetPics(PageParams pageParams, String name, OnDataListener onDataListener) {
        HttpParams params = params(pageParams);
        params.put("goodsName", text(name));
        post(HttpUri.NET_PIC_LIST, params, listOf(String.class), onDataListener);
    }

    /**
     * The plug-in app of an AI recognition company (obj AppVersionModel).
     */
    public void getAppAttched(boolean showLoad, AiCompanyType companyType, OnDataListener<AppVersionModel> onDataListener) {
        HttpParams params = params();
        params.put("companyType", companyType == null ? "" : companyType.getType());
        post(HttpUri.APP_ATTACHED, params, showLoad, AppVersionModel.class, null, onDataListener);
    }

    /**
     * The AI recognition key of this till (obj AIMatchPorductInitParam); bind asks the cloud to
     * bind the till first.
     */
    public void getAiMatchProductKey(boolean showLoad, boolean bind, AiCompanyType companyType, OnDataListener<AIMatchPorductInitParam> onDataListener) {
        HttpParams params = params();
        params.put("companyType", companyType == null ? "" : companyType.getType());
        params.put("bind", bind);
        post(HttpUri.AI_MATCH_KEY, params, showLoad, AIMatchPorductInitParam.class, null, onDataListener);
    }

    /**
     * Asks the LAN host whether it answers (setOffline: the till is switching to offline mode).
     */
    public void offlineTestState(boolean setOffline, OnDataListener onDataListener) {
        HttpParams params = offline(params());
        params.put("setOffline", setOffline);
        post(HttpUri.OFFLINE_TEST, params, false, null, null, onDataListener);
    }

    // ------------------------------------------------------------------ KDS

    /**
     * Reloads the kitchen displays of the shop into the local store (devices gone from the cloud
     * are removed).
     */
    public void kdsGetKdsInfoList(OnDataListener onDataListener) {
        post(HttpUri.KDS_LIST, quiet(params()), false, listOf(KDSDeviceInfoModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                List<KDSDeviceInfoModel> list = (List<KDSDeviceInfoModel>) status.obj;
                Set<String> kept = new java.util.HashSet<>();
                for (KDSDeviceInfoModel model : list) {
                    kept.add(model.getKdsSn());
                    SqliteProductManager.getInstance().saveOrUpdateKdsIndo(model);
                }
                for (KDSDeviceInfoModel local : SqliteProductManager.getInstance().findKDSDevices()) {
                    if (!kept.contains(local.getKdsSn())) {
                        SqliteProductManager.getInstance().removeKDSDevice(local.getKdsSn());
                    }
                }
            }
        }, onDataListener);
    }

    public void kdsUnbind(String kdsSn, String tmTalvatiaId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("kdsSn", text(kdsSn));
        params.put("tmTalvatiaId", text(tmTalvatiaId));
        post(HttpUri.KDS_UNBIND, params, null, onDataListener);
    }

    public void updateKDSInfo(String kdsSn, String ip, String name, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("kdsSn", text(kdsSn));
        params.put("ip", text(ip));
        params.put("name", text(name));
        post(HttpUri.KDS_UPDATE, params, null, onDataListener);
    }

    /**
     * Binds a printer to a kitchen display ("" unbinds, "kds_usb" the display's own printer).
     */
    public void updateKDSInfoBindPrinterIndo(String kdsSn, String printerIp, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("kdsSn", text(kdsSn));
        params.put("bindPrinterIp", text(printerIp));
        post(HttpUri.KDS_UPDATE, params, null, onDataListener);
    }

    // ================================================================== orders

    /**
     * One order (obj OrderModel). saveData stores it locally, queryOrderPayData adds its payments;
     * the order is also left in model.queryOrderModel.
     */
    public void getOrderInfo(final MqttOrderModel model, OnDataListener<OrderModel> onDataListener) {
        post(HttpUri.ORDER_INFO, orderInfoParams(model), false, OrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                afterOrderInfo(model, (OrderModel) status.obj);
            }
        }, onDataListener);
    }

    /**
     * One order by number (obj OrderModel).
     */
    public void getOrderInfo(long orderNo, OnDataListener onDataListener) {
        getOrderInfo(String.valueOf(orderNo), onDataListener);
    }

    /**
     * One order by number (obj OrderModel).
     */
    public void getOrderInfo(String orderNo, OnDataListener onDataListener) {
        MqttOrderModel model = new MqttOrderModel(orderNo);
        model.saveData = false;
        post(HttpUri.ORDER_INFO, orderInfoParams(model), false, OrderModel.class, null, onDataListener);
    }

    /**
     * One order, on the calling thread (obj OrderModel); see the asynchronous form.
     */
    public HttpStatus<OrderModel> getOrderInfo(MqttOrderModel model) {
        HttpStatus<OrderModel> status = postSync(HttpUri.ORDER_INFO, orderInfoParams(model), OrderModel.class);
        if (status.success) {
            afterOrderInfo(model, status.obj);
        }
        return status;
    }

    /**
     * One order in the LAN server's form (obj MealOrderInfoModel), on the calling thread.
     */
    public HttpStatus<MealOrderInfoModel> getOrderInfo(long orderNo) {
        MqttOrderModel model = new MqttOrderModel(String.valueOf(orderNo));
        return postSync(HttpUri.ORDER_INFO, orderInfoParams(model), MealOrderInfoModel.class);
    }

    private static HttpParams orderInfoParams(MqttOrderModel model) {
        HttpParams params = quiet(params());
        params.put("orderNo", text(model.orderNo));
        params.put("queryOrderDis", model.queryOrderDis);
        params.put("queryOrderPayData", model.queryOrderPayData);
        return params;
    }

    private static void afterOrderInfo(MqttOrderModel model, OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        orderModel.parseWithJSON(false);
        model.queryOrderModel = orderModel;
        if (model.saveData) {
            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
        }
    }

    @Override
    public void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener) {
        HttpParams params = params(queryParams);
        params.showDialog = queryParams.showProgress;
        post(HttpUri.ORDER_LIST, params, listOf(OrderModel.class), onDataListener);
    }

    /**
     * The LAN host's orders: count orders from startIndex (withOnline: also those already sent to
     * the cloud).
     */
    public void getOfflineOrderList(OrderQueryParams queryParams, int startIndex, int count, boolean withOnline, OnDataListener<List<OrderModel>> onDataListener) {
        HttpParams params = offline(params(queryParams));
        params.put("startIndex", startIndex);
        params.put("pageSize", count);
        params.put("withOnline", withOnline);
        post(HttpUri.OFFLINE_ORDER_LIST, params, false, listOf(OrderModel.class), null, onDataListener);
    }

    /**
     * One order of the LAN host by its local number, on the calling thread (obj OrderModel).
     */
    public HttpStatus<OrderModel> getOfflineOrderInfo(String thirdOrderNo) {
        HttpParams params = offline(params());
        params.put("thirdOrderNo", text(thirdOrderNo));
        return postSync(HttpUri.OFFLINE_ORDER_INFO, params, OrderModel.class);
    }

    /**
     * Creates an order from the cart (obj the new OrderModel).
     */
    @Override
    public void saasCreateOrder(OrderParams orderParams, OnDataListener onDataListener) {
        HttpParams params = params(orderParams);
        post(HttpUri.SAAS_CREATE_ORDER, params, true, OrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                ((OrderModel) status.obj).parseWithJSON(false);
            }
        }, onDataListener);
    }

    /**
     * Accepts ("01") or rejects ("02") a paid online order.
     */
    @Override
    public void orderHandle(OrderModel orderModel, String handleType, OnDataListener callback) {
        orderHandle(orderModel, false, handleType, callback);
    }

    /**
     * As orderHandle; auto marks an automatic accept (no loading dialog): once accepted, the order
     * is kept as the cloud answers and no longer noted for it.
     */
    public void orderHandle(OrderModel orderModel, boolean auto, String handleType, OnDataListener callback) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("handleType", text(handleType));
        params.put("auto", auto);
        post(HttpUri.ORDER_HANDLE, params, !auto, OrderModel.class, !auto ? null : new Worker() {
            @Override
            public void work(HttpStatus status) {
                SqliteProductManager.getInstance().saveOrUpdateOrder((OrderModel) status.obj);
                SqliteProductManager.getInstance().deleteOrderAutoGet(orderModel.getOrderNo());
            }
        }, callback);
    }

    @Override
    public void orderCourierLocation(String orderNo, OnDataListener callback) {
        HttpParams params = params();
        params.put("orderNo", text(orderNo));
        post(HttpUri.ORDER_COURIER_LOCATION, params, JSONObject.class, callback);
    }

    @Override
    public void orderCancel(DataConstants.CancelType cancelType, OrderModel orderModel, AppRemarkDialog.AppRemarkBean remarkBean, OnDataListener callback) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("cancelType", cancelType == null ? "" : cancelType.name());
        params.put("cancelReason", remarkBean == null ? "" : text(remarkBean.toString()));
        post(HttpUri.ORDER_CANCEL, params, OrderModel.class, callback);
    }

    /**
     * Reloads the order's payments into orderModel's pay records (secondOrderNo: only those of
     * that split bill).
     */
    public void getOrderPayList(boolean showLoad, final OrderModel orderModel, String secondOrderNo, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("secondOrderNo", text(secondOrderNo));
        post(HttpUri.ORDER_PAY_LIST, params, showLoad, JSONArray.class, null, then(onDataListener, new Worker() {
            @Override
            public void work(HttpStatus status) {
                orderModel.parsePayList((JSONArray) status.obj);
            }
        }));
    }

    /**
     * Takes the member off the order (exitCache: also off the table's saved discounts).
     */
    public void customerExit(boolean showLoad, boolean exitCache, OrderModel orderModel, MemberInfoModel memberInfoModel, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", orderModel == null ? "" : orderModel.getOrderNoStr());
        params.put("exitCache", exitCache);
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        post(HttpUri.ORDER_MEMBER_EXIT, params, showLoad, null, null, onDataListener);
    }

    /**
     * Puts the member on the order.
     */
    public void orderMemberChange(OrderModel orderModel, MemberInfoModel memberInfoModel, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderModel == null ? "" : orderModel.getOrderNoStr());
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        post(HttpUri.ORDER_MEMBER_CHANGE, params, OrderModel.class, onDataListener);
    }

    /**
     * Changes the guest count of the table's order.
     */
    public void modifyOrderGuestsCount(DeskInfoModel deskInfoModel, long guestsCount, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("tableTalvatiaId", text(deskInfoModel.getTermId()));
        params.put("orderNo", deskInfoModel.getOrderNo());
        params.put("guestsCount", guestsCount);
        post(HttpUri.ORDER_GUESTS_COUNT, params, null, onDataListener);
    }

    /**
     * Adds the products of params to the table's order (obj the order); on the LAN host the cloud's
     * answer also updates the host's copy of the order, which its kitchen displays show.
     */
    public void orderAddProducts(DeskInfoModel deskInfoModel, OrderModel orderModel, OrderAddProductParams addParams, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = params(addParams);
        params.put("tableTalvatiaId", text(deskInfoModel.getTermId()));
        if (addParams.getOrderNo() <= 0 && orderModel != null) {
            params.put("orderNo", orderModel.getOrderNo());
        }
        post(HttpUri.ORDER_ADD_PRODUCTS, params, params.showDialog, OrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                OfflineSyncManager.getInstance().responseOrderInfoSync(status.rspJSONObject.optString("data"));
                // and the table, ordered now, which its handhelds read
                OfflineSyncManager.getInstance().responseDeskSync(null, text(deskInfoModel.getTermId()));
            }
        }, onDataListener);
    }

    /**
     * Removes lines from the order without a manager's check (obj the order).
     */
    public void orderDeleteProductListNoVerify(OrderModel orderModel, List<OrderProductModel> productList, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        List<String> detailNos = new ArrayList<>();
        for (OrderProductModel product : productList) {
            detailNos.add(String.valueOf(product.getDetailNo()));
        }
        params.put("detailNoList", detailNos);
        post(HttpUri.ORDER_DELETE_PRODUCTS, params, OrderModel.class, onDataListener);
    }

    /**
     * Changes a line's count to the cart line's (obj the order).
     */
    public void orderUpdateCountProduct(OrderModel orderModel, CartProductModel cartProductModel, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("detailNo", cartProductModel.getProductModel().getThirdDetailNo());
        params.put("goodsNumber", cartProductModel.getCount());
        post(HttpUri.ORDER_UPDATE_PRODUCT, params, OrderModel.class, onDataListener);
    }

    /**
     * Changes a line's name, count or price (obj the order).
     */
    public void orderUpdateProductInfo(OrderModel orderModel, OrderParams.ProductParam productParam, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParamJSON(params(), productParam);
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("detailNo", productParam.detailNo > 0 ? String.valueOf(productParam.detailNo) : text(productParam.thirdDetailNo));
        post(HttpUri.ORDER_UPDATE_PRODUCT, params, OrderModel.class, onDataListener);
    }

    /**
     * Refunds a payment of an order, with the manager's check where the shop wants one (obj the
     * order); a terminal's payment first on its terminal (OrderPayManager.refundOnTerminals).
     */
    public void orderRefundAmt(RufendOrderParams refundParams, OnDataListener<OrderModel> onDataListener) {
        OrderPayManager.refundOnTerminals(refundParams, onDataListener,
                () -> post(HttpUri.ORDER_REFUND, refundParams(refundParams, true), OrderModel.class, onDataListener));
    }

    /**
     * As orderRefundAmt without the check.
     */
    public void orderRefundAmtNoVerify(RufendOrderParams refundParams, OnDataListener onDataListener) {
        OrderPayManager.refundOnTerminals(refundParams, onDataListener,
                () -> post(HttpUri.ORDER_REFUND, refundParams(refundParams, false), OrderModel.class, onDataListener));
    }

    /**
     * Refunds lines of a table order (deposit products).
     */
    public void orderHeavyProductRefundAmt(RufendOrderParams refundParams, OnDataListener onDataListener) {
        HttpParams params = refundParams(refundParams, false);
        params.put("heavy", true);
        post(HttpUri.ORDER_REFUND, params, OrderModel.class, onDataListener);
    }

    private static HttpParams refundParams(RufendOrderParams refundParams, boolean verify) {
        OrderModel orderModel = refundParams.orderModel;
        OrderPayModel payModel = refundParams.orderPayModel;
        refundParams.orderModel = null;
        refundParams.orderPayModel = null;
        HttpParams params;
        try {
            params = params(refundParams);
        } finally {
            refundParams.orderModel = orderModel;
            refundParams.orderPayModel = payModel;
        }
        if (TextUtils.isEmpty(refundParams.orderNo) && orderModel != null) {
            params.put("orderNo", orderModel.getOrderNoStr());
        }
        if (payModel != null) {
            params.put("paySsn", text(payModel.getPaySsn()));
        }
        params.put("verify", verify && refundParams.needAudit);
        return params;
    }

    /**
     * Refunds the given lines of a LAN order in the cloud, on the calling thread (obj the order in
     * the LAN server's form).
     */
    public HttpStatus<MealOrderInfoModel> orderProductRefundAmt(String paySsn, MealOrderInfoModel orderModel, List<MealOrderProductModel> refundList) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderModel.getOrderNo());
        params.put("paySsn", text(paySsn));
        List<String> detailNos = new ArrayList<>();
        for (MealOrderProductModel product : refundList) {
            detailNos.add(text(product.getThirdDetailNo()));
        }
        params.put("detailNoList", detailNos);
        params.put("heavy", true);
        return postSync(HttpUri.ORDER_REFUND, params, MealOrderInfoModel.class);
    }

    /**
     * Sets whether a payment of the order is a deposit, on the calling thread.
     */
    public HttpStatus orderUpdateDeposit(long orderNo, String paySsn, boolean supportDeposit) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderNo);
        params.put("paySsn", text(paySsn));
        params.put("supportDeposit", supportDeposit);
        return postSync(HttpUri.ORDER_UPDATE_DEPOSIT, params, null);
    }

    /**
     * Moves a deposit order's payment onto the table's order.
     */
    public void orderBindDeposit(String orderNo, String depositOrderNo, String tableTalvatiaId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", text(orderNo));
        params.put("depositOrderNo", text(depositOrderNo));
        params.put("tableTalvatiaId", text(tableTalvatiaId));
        post(HttpUri.ORDER_BIND_DEPOSIT, params, OrderModel.class, onDataListener);
    }

    /**
     * Asks the cloud printers to print the order's ticket.
     */
    public void orderCouldPrint(OrderModel orderModel, boolean memberPay, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("memberPay", memberPay);
        post(HttpUri.ORDER_CLOUD_PRINT, params, null, onDataListener);
    }

    /**
     * Confirms the given lines of a LAN order as ordered (kitchen printed), on the calling thread
     * (obj the order's JSON).
     */
    public HttpStatus orderOnlineConfirmPrint(MealOrderInfoModel orderModel, List<String> thirdDetailList) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderModel.getOrderNo());
        params.put("thirdOrderNo", text(orderModel.getThirdOrderNo()));
        params.put("detailNoList", thirdDetailList == null ? new ArrayList<String>() : thirdDetailList);
        return postSync(HttpUri.ORDER_CONFIRM_PRINT, params, String.class);
    }

    /**
     * Sets the credit note of an order ("name-phone").
     */
    public void orderUpdateAccountMemo(String orderNo, String accountMemo, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", text(orderNo));
        params.put("accountMemo", text(accountMemo));
        post(HttpUri.ORDER_UPDATE_ACCOUNT_MEMO, params, null, onDataListener);
    }

    /**
     * The order of a scanned code: an order number or a third-party order number (obj OrderModel).
     */
    public void queryThirdOrderInfo(String code, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = params();
        params.put("code", text(code));
        post(HttpUri.ORDER_THIRD_INFO, params, OrderModel.class, onDataListener);
    }

    /**
     * The discounts saved with an order, on the calling thread (obj OrderDisModel).
     */
    public HttpStatus<OrderDisModel> queryOrderDis(long orderNo) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderNo);
        return postSync(HttpUri.ORDER_DIS_QUERY, params, OrderDisModel.class);
    }

    /**
     * Reopens a paid table order, on the calling thread (obj the order in the LAN server's form).
     */
    public HttpStatus antiCheckoutWithHeavy(long orderNo) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderNo);
        return postSync(HttpUri.ORDER_ANTI_CHECKOUT, params, MealOrderInfoModel.class);
    }

    /**
     * Sends a LAN order's lines to the cloud, on the calling thread (obj the order in the LAN
     * server's form).
     */
    public HttpStatus heavyOfflineSyncData(MealOrderInfoModel orderModel) {
        HttpParams params = quiet(params());
        params.put("order", orderModel);
        return postSync(HttpUri.ORDER_OFFLINE_SYNC, params, MealOrderInfoModel.class);
    }

    /**
     * Sends a table's state and order (from the LAN host) to the cloud, on the calling thread.
     */
    public HttpStatus<MealOrderInfoModel> heavyOfflineSyncData(OrderParams orderParams) {
        return postSync(HttpUri.ORDER_OFFLINE_SYNC, quiet(params(orderParams)), MealOrderInfoModel.class);
    }

    /**
     * Saves a LAN order in the cloud, on the calling thread (obj the saved order with its cloud
     * number).
     */
    public HttpStatus<MealOrderInfoModel> saveOfflineOrder(MealOrderInfoModel orderModel) {
        HttpParams params = quiet(params());
        params.put("order", orderModel);
        return postSync(HttpUri.ORDER_OFFLINE_SAVE, params, MealOrderInfoModel.class);
    }

    /**
     * The sub-table of a table, added when it does not exist, on the calling thread (obj
     * DeskInfoModel).
     */
    public HttpStatus<DeskInfoModel> getSubTableListOrAdd(SubTableInfoReqData reqData) {
        return postSync(HttpUri.DESK_SUB_TABLE, quiet(params(reqData)), DeskInfoModel.class);
    }

    /**
     * Joins or splits tables, on the calling thread.
     */
    public HttpStatus unionTableAction(HeavyUnionTableReqData reqData) {
        return postSync(HttpUri.DESK_UNION_ACTION, quiet(params(reqData)), null);
    }

    /**
     * The link of the order's pay QR code (amt to pay, morePay: several payments). Built here,
     * signed, with no call.
     */
    public String getPayQrcode(OrderModel orderModel, long amt, boolean morePay) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("payAmt", amt);
        params.put("morePay", morePay);
        params.remove("language");
        params.remove("country");
        params.remove("token");
        params.calcMacSign(LMAppConfig.signKey);
        return text(LMAppConfig.getServerUrl()) + HttpUri.PAY_QR + "?" + HttpManager.formText(params);
    }

    /**
     * The picture address of the shop's member mini-program code for paying the order (obj
     * String).
     */
    public void fyPayScancode(String orderNo, boolean morePay, OnDataListener<String> onDataListener) {
        HttpParams params = quiet(params());
        params.put("orderNo", text(orderNo));
        params.put("morePay", morePay);
        post(HttpUri.ORDER_MEMBER_PAY_CODE, params, String.class, onDataListener);
    }

    /**
     * The pay code content of the order for amt in its pay type (obj the text to show as QR).
     */
    public void xmfPayScancode(OrderModel orderModel, long amt, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", orderModel.getOrderNoStr());
        params.put("payType", text(orderModel.getPayType()));
        params.put("payAmt", amt);
        post(HttpUri.ORDER_SCAN_CODE, params, String.class, onDataListener);
    }

    /**
     * The points the order earns its member, on the calling thread (obj JSONObject).
     */
    public HttpStatus countOrderPoint(CountPointParams countPointParams) {
        return postSync(HttpUri.ORDER_COUNT_POINT, quiet(params(countPointParams)), JSONObject.class);
    }

    /**
     * Pre-orders per day (obj List of PreOrderDayStatModel).
     */
    public void queryPreOrderByDay(OnDataListener<List<PreOrderDayStatModel>> onDataListener) {
        post(HttpUri.PRE_ORDER_BY_DAY, quiet(params()), listOf(PreOrderDayStatModel.class), onDataListener);
    }

    /**
     * Credit accounts (obj List of OrderAccountModel); onlyOfficial: the saved accounts only,
     * withOrders: with their unpaid credit orders.
     */
    public void getNewOrderAccountList(boolean onlyOfficial, boolean withOrders, OnDataListener<List<OrderAccountModel>> onDataListener) {
        HttpParams params = params();
        params.put("onlyOfficial", onlyOfficial);
        params.put("withOrders", withOrders);
        post(HttpUri.ACCOUNT_LIST, params, listOf(OrderAccountModel.class), onDataListener);
    }

    /**
     * One credit account with its orders (obj OrderAccountModel).
     */
    public void getOrderAccountDetail(OrderAccountModel accountModel, OnDataListener onDataListener) {
        post(HttpUri.ACCOUNT_DETAIL, params(accountModel), OrderAccountModel.class, onDataListener);
    }

    /**
     * Saves a credit account.
     */
    public void saveAccountsInfo(String name, String phone, String memo, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("accountName", text(name));
        params.put("accountPhone", text(phone));
        params.put("remark", text(memo));
        post(HttpUri.ACCOUNT_SAVE, params, OrderAccountModel.class, onDataListener);
    }

    /**
     * Refunds made in this shift of orders paid on earlier days (obj List of NextDayRefundModel).
     */
    public void getNextDayRefundList(ShiftNextPayRefundParams refundParams, OnDataListener<List<NextDayRefundModel>> onDataListener) {
        post(HttpUri.SHIFT_NEXT_DAY_REFUND, quiet(params(refundParams)), listOf(NextDayRefundModel.class), onDataListener);
    }

    /**
     * The LAN host's order messages since lastTimeStamp, on the calling thread (obj the message
     * texts; the answer's "lastTimeStamp" is where to go on next time).
     */
    public HttpStatus getOfflineNotifyMessageList(long lastTimeStamp) {
        HttpParams params = offline(params());
        params.showLog = false;
        params.put("reqTimeStamp", lastTimeStamp);
        return texts(postSync(HttpUri.OFFLINE_NOTIFY_MESSAGE_LIST, params, null));
    }

    /**
     * Sends the till's state and gets the MQTT messages the cloud kept for it, on the calling
     * thread (obj the message texts; the answer's "resultData" carries sysCurrentTimestamp and
     * mqttType).
     */
    public HttpStatus<List<String>> getMqttWaitList(DeviceStateParams stateParams) {
        HttpParams params = quiet(params(stateParams));
        params.showLog = false;
        return texts(postSync(HttpUri.MQTT_WAIT_LIST, params, null));
    }

    /**
     * Sends the dishes the kitchen displays finished (the cooking report), on the calling thread.
     */
    public HttpStatus uploadDishEfficiency(List<KDSFinshDishModel> list) {
        HttpParams params = quiet(params());
        params.put("dishList", list == null ? new ArrayList<KDSFinshDishModel>() : list);
        return postSync(HttpUri.KDS_DISH_EFFICIENCY, params, null);
    }

    /**
     * obj (a JSON array) as a list of texts: strings as they are, objects as their JSON.
     */
    private static HttpStatus texts(HttpStatus status) {
        if (status.success) {
            List<String> texts = new ArrayList<>();
            JSONArray array = status.obj instanceof JSONArray ? (JSONArray) status.obj : null;
            for (int i = 0; array != null && i < array.length(); i++) {
                Object item = array.opt(i);
                texts.add(item == null ? "" : item.toString());
            }
            status.obj = texts;
        }
        return status;
    }

    // ================================================================== tables and reservations

    /**
     * A table or order action (hurryDish, changeTable, mergeOrder, splitDish, cleanTable,
     * completeOrder...): to the LAN host's "<action>.action" in offline mode, else to the cloud's
     * "desk/<action>.action", with reqData's fields; obj the table's order afterwards (null when
     * none is left).
     */
    public void heavyTableAction(String action, BaseReqData reqData, OnDataListener<OrderModel> onDataListener) {
        HttpParams params = params(reqData);
        String path;
        if (OfflineUtils.useOffline()) {
            offline(params);
            path = action + ".action";
        } else {
            quiet(params);
            path = "desk/" + action + ".action";
        }
        post(path, params, false, OrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                if (status.obj != null) {
                    ((OrderModel) status.obj).parseWithJSON(false);
                }
                // on the LAN host the order's copy, which its kitchen displays show, takes the action's answer
                OfflineSyncManager.getInstance().responseOrderInfoSync(status.rspJSONObject.optString("data"));
                // and its table, as the cloud has it now (free after 撤台 or 换桌), and the one it changed to
                if (reqData instanceof TableBaseReqData) {
                    OfflineSyncManager.getInstance().responseDeskSync(null, ((TableBaseReqData) reqData).getTableTalvatiaId());
                }
                if (reqData instanceof HeavyChangeTableReqData) {
                    OfflineSyncManager.getInstance().responseDeskSync(null, ((HeavyChangeTableReqData) reqData).getNewTableTalvatiaId());
                }
                // and so do the other tables it changed: the one a dish moved to, each merged one with its closed order
                if (reqData instanceof HeavyDishMoveReqData) {
                    OfflineSyncManager.getInstance().responseTableSync(((HeavyDishMoveReqData) reqData).getNewTableTalvatiaId(), 0);
                }
                if (reqData instanceof HeavyMergeOrderReqData) {
                    HeavyMergeOrderReqData merge = (HeavyMergeOrderReqData) reqData;
                    for (int i = 0; i < merge.getMergedTableList().size(); i++) {
                        OfflineSyncManager.getInstance().responseTableSync(merge.getMergedTableList().get(i), merge.getMergedOrderList().get(i));
                    }
                    // the acting table's merged dishes went to the kitchen at their own tables: marked printed there too
                    OfflineSyncManager.getInstance().responseTableSync(merge.getTableTalvatiaId(), 0);
                }
            }
        }, onDataListener);
    }

    /**
     * How much of the member's balance the order may use (obj VerityBalanceModel).
     */
    public void queryBalancePayStint(OrderParams orderParams, OnDataListener<VerityBalanceModel> onDataListener) {
        post(HttpUri.MEMBER_BALANCE_PAY_STINT, quiet(params(orderParams)), VerityBalanceModel.class, onDataListener);
    }

    /**
     * Table states on the calling thread: from the LAN host when offline, else from the cloud;
     * obj is the table (DeskInfoModel) when tableTalvatiaId is given, else the list of all tables.
     */
    public HttpStatus saasDeskState(boolean offline, String tableTalvatiaId) {
        HttpParams params = offline ? offline(params()) : quiet(params());
        params.put("tableTalvatiaId", text(tableTalvatiaId));
        boolean one = !TextUtils.isEmpty(tableTalvatiaId);
        HttpStatus status = postSync(offline ? HttpUri.OFFLINE_TABLE_STATE : HttpUri.DESK_STATE, params, listOf(DeskInfoModel.class));
        if (status.success && status.obj != null) {
            SqliteProductManager.getInstance().saveOrUpdateDeskInfoList((List<DeskInfoModel>) status.obj);
        }
        if (status.success && one) {
            List<DeskInfoModel> list = (List<DeskInfoModel>) status.obj;
            status.obj = list == null || list.isEmpty() ? null : list.get(0);
        }
        return status;
    }

    /**
     * Reloads a table's state from the cloud into DeskStateManager.
     */
    public void saasDeskState(String tableTalvatiaId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("tableTalvatiaId", text(tableTalvatiaId));
        post(HttpUri.DESK_STATE, params, true, listOf(DeskInfoModel.class), null, then(onDataListener, new Worker() {
            @Override
            public void work(HttpStatus status) {
                SqliteProductManager.getInstance().saveOrUpdateDeskInfoList((List<DeskInfoModel>) status.obj);
                DeskStateManager.getInstance().updateDeskList((List<DeskInfoModel>) status.obj);
            }
        }));
    }

    /**
     * Opens a table for its current guests (code 600002: the table's state changed meanwhile);
     * obj the opened table, kept as the table map's (the local tables and DeskStateManager).
     */
    public void saasOpenDesk(boolean showLoad, boolean isReserve, DeskInfoModel deskInfoModel, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("tableList", java.util.Collections.singletonList(deskInfoModel));
        params.put("guestsCount", deskInfoModel.getCurSeatNum());
        params.put("isReserve", isReserve);
        post(HttpUri.DESK_OPEN, params, showLoad, listOf(DeskInfoModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                List<DeskInfoModel> list = (List<DeskInfoModel>) status.obj;
                keepOpenedDesks(list);
                status.obj = list == null || list.isEmpty() ? deskInfoModel : list.get(0);
                if (list != null && !list.isEmpty()) {
                    deskInfoModel.setOrderNo(list.get(0).getOrderNo());
                    deskInfoModel.setThirdOrderNo(list.get(0).getThirdOrderNo());
                    deskInfoModel.setTableState(list.get(0).getTableState());
                }
            }
        }, onDataListener);
    }

    /**
     * Opens several tables at once for guestsCount guests (action "ca_37": joined into one order);
     * obj the opened tables, kept as the table map's.
     */
    public void saasOpenDesk(String action, long guestsCount, List<DeskInfoModel> deskInfoModels, OnDataListener<List<DeskInfoModel>> onDataListener) {
        HttpParams params = params();
        params.put("tableList", deskInfoModels);
        params.put("guestsCount", guestsCount);
        params.put("action", text(action));
        post(HttpUri.DESK_OPEN, params, params.showDialog, listOf(DeskInfoModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                keepOpenedDesks((List<DeskInfoModel>) status.obj);
            }
        }, onDataListener);
    }

    /**
     * The tables the cloud opened replace the local ones the table map reloads.
     */
    private static void keepOpenedDesks(List<DeskInfoModel> list) {
        if (list != null && !list.isEmpty()) {
            SqliteProductManager.getInstance().saveOrUpdateDeskInfoList(list);
            DeskStateManager.getInstance().updateDeskList(list);
            // the table map takes them (their tiles and its footer)
            for (DeskInfoModel desk : list) {
                EventBusHelp.post(new ModelMessage<>(MessageType.DESK_UPDATE_INFO, desk));
                // and, on the LAN host, its handhelds' copy of the table
                OfflineSyncManager.getInstance().responseDeskSync(desk, null);
            }
        }
    }

    /**
     * Reloads today's reservations into DeskStateManager (the listener may be null).
     */
    public void getTodayReserveList(OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("today", true);
        post(HttpUri.RESERVE_LIST, params, false, listOf(DeskReserveModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                DeskStateManager.getInstance().setReserveList((List<DeskReserveModel>) status.obj);
            }
        }, onDataListener);
    }

    /**
     * Makes a reservation (reserveNo 0) or changes one (obj the stored DeskReserveModel).
     */
    public void deskReserveAdd(DeskReserveAddParams addParams, OnDataListener<DeskReserveModel> onDataListener) {
        post(HttpUri.RESERVE_ADD, params(addParams), DeskReserveModel.class, onDataListener);
    }

    /**
     * Reservations in a period and states (obj List of DeskReserveModel).
     */
    public void deskReverveList(DeskReserveListParams listParams, OnDataListener<List<DeskReserveModel>> onDataListener) {
        post(HttpUri.RESERVE_LIST, quiet(params(listParams)), listOf(DeskReserveModel.class), onDataListener);
    }

    /**
     * Changes a reservation's state (arrived, cancelled...).
     */
    public void deskReverveUpdateStatus(DeskReserveStatusParams statusParams, OnDataListener onDataListener) {
        post(HttpUri.RESERVE_UPDATE, params(statusParams), DeskReserveModel.class, onDataListener);
    }

    /**
     * Changes the fields of a reservation given in params.
     */
    public void updateReserveOrder(HttpParams params, OnDataListener onDataListener) {
        post(HttpUri.RESERVE_UPDATE, params, DeskReserveModel.class, onDataListener);
    }

    /**
     * Sets a reservation's state ("03" finished).
     */
    public void updateReserveOrder(String reserveNo, String reserveState, boolean showLoad, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("reserveNo", text(reserveNo));
        params.put("reserveState", text(reserveState));
        post(HttpUri.RESERVE_UPDATE, params, showLoad, DeskReserveModel.class, null, onDataListener);
    }

    // ================================================================== members

    /**
     * Members matching the typed code (phone, card, member code); obj List of MemberInfoModel.
     */
    public void queryCustomerMultiPay(InputMemberQueryParams queryParams, OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams params = params(queryParams);
        params.showDialog = queryParams.showProgress;
        post(HttpUri.MEMBER_QUERY, params, listOf(MemberInfoModel.class), onDataListener);
    }

    /**
     * Reloads the member's balance and points into memberInfoModel.
     */
    public void queryCustomerBalance(boolean showLoad, final MemberInfoModel memberInfoModel, OnDataListener onDataListener) {
        HttpParams params = params();
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        post(HttpUri.MEMBER_INFO, params, showLoad, MemberInfoModel.class, null, then(onDataListener, new Worker() {
            @Override
            public void work(HttpStatus status) {
                MemberInfoModel fresh = (MemberInfoModel) status.obj;
                if (fresh != null) {
                    memberInfoModel.setBalance(fresh.getBalance());
                    memberInfoModel.setTotalPoint(fresh.getTotalPoint());
                    memberInfoModel.setUserTotalPoint(fresh.getUserTotalPoint());
                }
            }
        }));
    }

    /**
     * The member of a LAN order's discounts, on the calling thread (obj MemberInfoModel).
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(MealOrderInfoModel orderModel, OrderDisModel orderDisModel) {
        return queryMemberInfo(orderModel == null ? 0 : orderModel.getOrderNo(), orderDisModel);
    }

    /**
     * The member of an order's discounts, on the calling thread (obj MemberInfoModel).
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(OrderModel orderModel, OrderDisModel orderDisModel) {
        return queryMemberInfo(orderModel == null ? 0 : orderModel.getOrderNo(), orderDisModel);
    }

    private HttpStatus<MemberInfoModel> queryMemberInfo(long orderNo, OrderDisModel orderDisModel) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderNo);
        params.put("openId", orderDisModel == null ? "" : text(orderDisModel.getMemberOpenId()));
        return postSync(HttpUri.MEMBER_INFO, params, MemberInfoModel.class);
    }

    /**
     * Members whose phone ends with the 4 digits (obj List of QueryShortPhoneVipInfoModel).
     */
    public void queryByShortPhone(String shortPhone, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("shortPhone", text(shortPhone));
        post(HttpUri.MEMBER_SHORT_PHONE, params, listOf(QueryShortPhoneVipInfoModel.class), onDataListener);
    }

    /**
     * Members by phone or card without an order, with their usable coupons (obj List of
     * CustomerModel).
     */
    public void queryCustomerInfosNoOrder(PageParams pageParams, String code, OnDataListener onDataListener) {
        HttpParams params = params(pageParams);
        params.put("code", text(code));
        post(HttpUri.MEMBER_QUERY, params, false, listOf(CustomerModel.class), null, onDataListener);
    }

    /**
     * The shop's recharge rules for the member (obj List of RechargeRuleModel).
     */
    public void getMerRule(MemberInfoModel memberInfoModel, OnDataListener<List<RechargeRuleModel>> onDataListener) {
        HttpParams params = params();
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        post(HttpUri.MEMBER_RECHARGE_RULE, params, listOf(RechargeRuleModel.class), onDataListener);
    }

    /**
     * The recharge rules offered when paying (obj List of RechargeRuleModel).
     */
    public void getRechargePayRule(MemberInfoModel memberInfoModel, OnDataListener<List<RechargeRuleModel>> onDataListener) {
        HttpParams params = quiet(params());
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        params.put("payOrder", true);
        post(HttpUri.MEMBER_RECHARGE_RULE, params, listOf(RechargeRuleModel.class), onDataListener);
    }

    /**
     * Coupon packs the member can get (type "02": by points); obj List of VipCouponPkgModel.
     */
    public void getVipCouponPkgList(MemberInfoModel memberInfoModel, String type, OnDataListener<List<VipOrderProductModel.VipCouponPkgModel>> onDataListener) {
        HttpParams params = params();
        HttpUtils.packageMemberParams(params, memberInfoModel, false);
        params.put("type", text(type));
        post(HttpUri.MEMBER_COUPON_PKG_LIST, params, listOf(VipOrderProductModel.VipCouponPkgModel.class), onDataListener);
    }

    /**
     * Exchanges points for a coupon pack (params: paySsn, packId, exPoint, the member).
     */
    public void exchangePoint(HttpParams params, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_EXCHANGE_POINT, params, MemberInfoModel.class, onDataListener);
    }

    /**
     * Adds or takes points (params: the member, the change and its reason).
     */
    public void editVipPoint(HttpParams params, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_EDIT_POINT, params, MemberInfoModel.class, onDataListener);
    }

    /**
     * Uses one of the member's coupons.
     */
    public void handUsdConpon(HandleCouponParams couponParams, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_USE_COUPON, params(couponParams), null, onDataListener);
    }

    /**
     * Checks the member's pay password.
     */
    public void verifyCustomerPwd(String openId, String pwd, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("openId", text(openId));
        params.put("pwd", Convert.MD5EncodeToHex(pwd).toLowerCase());
        post(HttpUri.MEMBER_VERIFY_PWD, params, null, onDataListener);
    }

    /**
     * Sets a new pay password after the SMS check.
     */
    public void findNewPwd(FindVipPwdParams pwdParams, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("phone", text(pwdParams.phone));
        params.put("checkCode", text(pwdParams.checkCode));
        params.put("openId", text(pwdParams.openId));
        params.put("pwd", Convert.MD5EncodeToHex(pwdParams.pwd).toLowerCase());
        params.put("pwdSure", Convert.MD5EncodeToHex(pwdParams.pwdSure).toLowerCase());
        post(HttpUri.MEMBER_FIND_PWD, params, null, onDataListener);
    }

    /**
     * Sends an SMS check code to the phone.
     */
    public void getSmsCode(String phone, OnDataListener onDataListener) {
        getSmsCode(phone, "", onDataListener);
    }

    /**
     * Sends an SMS check code to the phone for sendType (what the code is for).
     */
    public void getSmsCode(String phone, String sendType, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("phone", text(phone));
        params.put("sendType", text(sendType));
        post(HttpUri.SMS_CODE_SEND, params, null, onDataListener);
    }

    public void verifySmsCode(String phone, String code, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("phone", text(phone));
        params.put("checkCode", text(code));
        post(HttpUri.SMS_CODE_VERIFY, params, null, onDataListener);
    }

    /**
     * Merges member mergeOpenId into member openId (obj the merged member's JSON).
     */
    public void mergeUserHands(String openId, String mergeOpenId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("openId", text(openId));
        params.put("mergeOpenId", text(mergeOpenId));
        post(HttpUri.MEMBER_MERGE, params, String.class, onDataListener);
    }

    public void unbindVIPPhone(String openId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("openId", text(openId));
        post(HttpUri.MEMBER_UNBIND_PHONE, params, null, onDataListener);
    }

    /**
     * Saves the member's profile with its two custom fields.
     */
    public void applementMemInfo(UpdateMemberInfoParams infoParams, String reserveField1, String reserveField2, OnDataListener onDataListener) {
        HttpParams params = params(infoParams);
        params.put("rmkAddValue1", text(reserveField1));
        params.put("rmkAddValue2", text(reserveField2));
        post(HttpUri.MEMBER_UPDATE, params, false, MemberInfoModel.class, null, onDataListener);
    }

    /**
     * The shop's member settings: labels, levels (obj ShopVipInfoModel).
     */
    public void loadShopMemberInfo(OnDataListener onDataListener) {
        post(HttpUri.MEMBER_SHOP_INFO, quiet(params()), ShopVipInfoModel.class, onDataListener);
    }

    /**
     * The member's custom fields (obj List of MemberRmkValue).
     */
    public void queryMchntReserveFieldsBack(String openId, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("openId", text(openId));
        post(HttpUri.MEMBER_RESERVE_FIELDS, params, listOf(MemberRmkValue.class), onDataListener);
    }

    /**
     * The shop's member levels (obj List of MemberLevelInfo).
     */
    public void queryMemLevelInfoList(OnDataListener onDataListener) {
        post(HttpUri.MEMBER_LEVEL_LIST, quiet(params()), listOf(MemberLevelInfo.class), onDataListener);
    }

    /**
     * The products of one of the member's purchases (obj VipOrderDetailModel).
     */
    public void queryUserOrderDetail(String openId, String paySsn, OnDataListener<VipOrderDetailModel> onDataListener) {
        HttpParams params = quiet(params());
        params.put("openId", text(openId));
        params.put("paySsn", text(paySsn));
        post(HttpUri.MEMBER_ORDER_DETAIL, params, true, String.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                VipOrderDetailModel detailModel = new VipOrderDetailModel();
                detailModel.parseWithJSON((String) status.obj);
                status.obj = detailModel;
            }
        }, onDataListener);
    }

    public void regsiterFMACustomer(RegsiterFMACustomerParams registerParams, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_REGISTER, params(registerParams), false, MemberInfoModel.class, null, onDataListener);
    }

    /**
     * The member's stored-value card movements in a period (obj List of FMARechargeDetailModel).
     */
    public void loadFmaStoreCardDetail(PageParams pageParams, String memberId, String startTime, String endTime, OnDataListener onDataListener) {
        HttpParams params = quiet(params(pageParams));
        params.put("openId", text(memberId));
        params.put("beginTime", text(startTime));
        params.put("endTime", text(endTime));
        post(HttpUri.MEMBER_BALANCE_DETAIL, params, listOf(FMARechargeDetailModel.class), onDataListener);
    }

    /**
     * Buys a member level (obj JSONObject with the order).
     */
    public void buyMemberLevel(BaseVipChargeParams.VipBuyLevelParams levelParams, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_BUY_LEVEL, params(levelParams), JSONObject.class, onDataListener);
    }

    /**
     * The cloud's pay link of a member purchase that the customer pays by scanning it (obj the link).
     */
    public void createUrlForMainScanRecharge(CreateUrlForMainScanRechargeParams scanParams, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_MAIN_SCAN_URL, params(scanParams), String.class, onDataListener);
    }

    /**
     * Whether the customer paid the pay link of orderNo, the purchase then done (obj JSONObject, payState "00").
     */
    public void queryMainScanRecharge(String orderNo, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderNo);
        post(HttpUri.MEMBER_MAIN_SCAN_STATE, params, JSONObject.class, onDataListener);
    }

    /**
     * Whether a level purchase was paid (obj JSONObject with its state).
     */
    public void queryBuyMemberStatus(BaseVipChargeParams.VipBuyLevelParams levelParams, OnDataListener onDataListener) {
        post(HttpUri.MEMBER_BUY_LEVEL_STATE, quiet(params(levelParams)), JSONObject.class, onDataListener);
    }

    /**
     * Issues the invoice of a member recharge (obj the invoice text to print).
     */
    public void rechargeVipInvoice(HttpParams params, OnDataListener onDataListener) {
        post(HttpUri.INVOICE_RECHARGE, params, String.class, onDataListener);
    }

    /**
     * The member's operator points for the cart (obj JSONObject).
     */
    public void unicomPointQuery(String srcPayType, UnicomPointModel pointModel, List<CartProductModel> productList, OnDataListener onDataListener) {
        HttpParams params = params(pointModel);
        params.put("srcPayType", text(srcPayType));
        params.put("goodsCount", productList == null ? 0 : productList.size());
        post(HttpUri.UNICOM_POINT_QUERY, params, JSONObject.class, onDataListener);
    }

    public void unicomPointRegister(UnicomPointModel pointModel, OnDataListener onDataListener) {
        post(HttpUri.UNICOM_POINT_REGISTER, params(pointModel), JSONObject.class, onDataListener);
    }

    public void unicomPointCancel(String srcPayType, UnicomPointModel pointModel, OnDataListener onDataListener) {
        HttpParams params = params(pointModel);
        params.put("srcPayType", text(srcPayType));
        post(HttpUri.UNICOM_POINT_CANCEL, params, JSONObject.class, onDataListener);
    }

    /**
     * Starts a face payment (obj the init answer's JSON).
     */
    @Override
    public void smileInit(SmileInitParams initParams, OnDataListener onDataListener) {
        post(HttpUri.SMILE_INIT, params(initParams), String.class, onDataListener);
    }

    // ================================================================== goods and stock

    @Override
    public HttpStatus<List<ProductTypeModel>> productTypeList() {
        return postSync(HttpUri.PRODUCT_TYPE_LIST, quiet(params()), listOf(ProductTypeModel.class));
    }

    /**
     * Products changed since the brand's last sync, on the calling thread (obj JSONObject with the
     * product list and the new version).
     */
    @Override
    public HttpStatus productUpdate(String brandNo) {
        HttpParams params = quiet(params());
        params.put("brandNo", text(brandNo));
        return postSync(HttpUri.PRODUCT_UPDATE, params, JSONObject.class);
    }

    /**
     * Products changed after version (0: all), on the calling thread.
     */
    @Override
    public HttpStatus<List<ProductModel>> productList(long version) {
        HttpParams params = quiet(params());
        params.put("version", version);
        return postSync(HttpUri.PRODUCT_LIST, params, listOf(ProductModel.class));
    }

    /**
     * The specs of the products, on the calling thread.
     */
    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> ids) {
        HttpParams params = quiet(params());
        params.put("goodsIdList", ids == null ? new ArrayList<Long>() : ids);
        return postSync(HttpUri.PRODUCT_SPEC_LIST, params, listOf(ProductSpecModel.class));
    }

    public void addGoodsType(String typeName, String typeXh, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("typeName", text(typeName));
        params.put("sort", text(typeXh));
        post(HttpUri.PRODUCT_TYPE_ADD, params, ProductTypeModel.class, onDataListener);
    }

    /**
     * Changes a product's prices (obj the product).
     */
    public void updateProductPrice(AddProductData productData, OnDataListener onDataListener) {
        updateProductPrice(productData, onDataListener, true);
    }

    public void updateProductPrice(AddProductData productData, OnDataListener onDataListener, boolean showLoad) {
        HttpParams params = params(productData);
        post(HttpUri.PRODUCT_UPDATE_PRICE, params, showLoad, ProductModel.class, null, onDataListener);
    }

    /**
     * Sets products' stock counts.
     */
    public void quickModifyStock(QuickModifyStockParams stockParams, OnDataListener onDataListener, boolean showLoad) {
        post(HttpUri.STOCK_QUICK_MODIFY, params(stockParams), showLoad, null, null, onDataListener);
    }

    /**
     * A stock order (orderType "01" stock in, "02" return, "03" transfer...): stores it and
     * changes the stock; obj the saved LogisticsManageOrderModel (code 500005: not enough stock).
     * One saved to wait ("01", a notice) joins the pending list (the replenishment badge).
     */
    public void prouctStock(StockProductParams stockParams, OnDataListener onDataListener) {
        HttpParams params = params(stockParams);
        post(HttpUri.STOCK_ORDER_SAVE, params, params.showDialog, LogisticsManageOrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                LogisticsManageOrderModel saved = (LogisticsManageOrderModel) status.obj;
                if (saved != null && "01".equals(saved.orderState)) {
                    synchronized (DataManager.this) {
                        stockOrderList.add(saved);
                    }
                }
            }
        }, onDataListener);
    }

    /**
     * The shop's stock orders, newest first ("" all, else those whose number holds queryText);
     * obj List of LogisticsManageOrderModel with their goods.
     */
    public void queryStockOrderList(String queryText, OnDataListener<List<LogisticsManageOrderModel>> onDataListener) {
        HttpParams params = quiet(params());
        params.put("queryText", text(queryText));
        post(HttpUri.STOCK_ORDER_LIST, params, listOf(LogisticsManageOrderModel.class), onDataListener);
    }

    /**
     * Receives ("confirm": each line's tmpCfmOrderGoodsCount) or rejects ("reject", with reason)
     * a waiting stock order; obj the order afterwards, which then leaves the pending list.
     */
    public void handleStockOrder(LogisticsManageOrderModel order, String action, String reason, OnDataListener<LogisticsManageOrderModel> onDataListener) {
        HttpParams params = params();
        params.put("orderNo", order.orderNo);
        params.put("action", text(action));
        params.put("orderCancelReason", text(reason));
        List<Map<String, Object>> details = new ArrayList<>();
        if (order.detailList != null) {
            for (LogistiscManageGoodsModel goods : order.detailList) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("detailsNo", goods.detailsNo);
                detail.put("cfmOrderGoodsCount", goods.tmpCfmOrderGoodsCount);
                details.add(detail);
            }
        }
        params.put("detailList", details);
        post(HttpUri.STOCK_ORDER_HANDLE, params, params.showDialog, LogisticsManageOrderModel.class, new Worker() {
            @Override
            public void work(HttpStatus status) {
                LogisticsManageOrderModel handled = (LogisticsManageOrderModel) status.obj;
                synchronized (DataManager.this) {
                    for (int i = stockOrderList.size() - 1; i >= 0; i--) {
                        if (handled != null && stockOrderList.get(i).orderNo == handled.orderNo && !"01".equals(handled.orderState)) {
                            stockOrderList.remove(i);
                        }
                    }
                }
            }
        }, onDataListener);
    }

    /**
     * A stocktaking (strap: a loss report instead) that sets the counts; obj the record's id
     * (code 500025: a stocktaking is already open).
     */
    @Override
    public void takeStock(boolean strap, String opTitle, ChangeProductCountParams countParams, OnDataListener onDataListener) {
        HttpParams params = params(countParams);
        params.put("strap", strap);
        params.put("opTitle", text(opTitle));
        post(HttpUri.STOCK_TAKE, params, Long.class, onDataListener);
    }

    /**
     * Suppliers (obj List of ManufacturerModel).
     */
    @Override
    public void getManufacturerList(OnDataListener<Object> onDataListener) {
        post(HttpUri.MANUFACTURER_LIST, quiet(params()), listOf(ManufacturerModel.class), onDataListener);
    }

    /**
     * The shops of the merchant (customer: the wholesale customers' shops, else the warehouses);
     * obj List of ShopInfoModel.
     */
    public void getShopList(boolean customer, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("customer", customer);
        post(HttpUri.SHOP_LIST, params, listOf(ShopInfoModel.class), onDataListener);
    }

    /**
     * Shops that can take part in a stock order of params.orderType (obj List of ShopInfoModel).
     */
    public void queryShopListInfos(QueryShopProductParams shopParams, OnDataListener onDataListener) {
        post(HttpUri.SHOP_LIST, params(shopParams), listOf(ShopInfoModel.class), onDataListener);
    }

    /**
     * A warehouse's goods with their stock (obj BookModel).
     */
    public void getRepositoryGoodsList(long shopId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("repositoryShopId", shopId);
        post(HttpUri.REPOSITORY_GOODS_LIST, params, BookModel.class, onDataListener);
    }

    /**
     * The batches of a product (obj Map of goods id to its batches).
     */
    public void getGoodsBatchList(long goodsId, OnDataListener onDataListener) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(goodsId);
        getGoodsBatchListWihtShopId("", ids, onDataListener);
    }

    public void getGoodsBatchList(ArrayList goodsIds, OnDataListener onDataListener) {
        getGoodsBatchListWihtShopId("", goodsIds, onDataListener);
    }

    /**
     * The batches of products in a shop ("" this shop); obj Map of goods id to its batches.
     */
    public void getGoodsBatchListWihtShopId(String shopId, ArrayList<Long> goodsIds, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        params.put("goodsIdList", goodsIds == null ? new ArrayList<Long>() : goodsIds);
        Type type = new TypeToken<HashMap<Long, ArrayList<GoodsBatchModel>>>() {
        }.getType();
        post(HttpUri.GOODS_BATCH_LIST, params, type, onDataListener);
    }

    /**
     * Marks a product sold out ("1") or on sale ("0") with a sale limit (count above 0; -1 none);
     * once the cloud took it, the product and the till's own copy say so.
     */
    public void sellOutProduct(final ProductModel productModel, final String sellOutStatus, final double count, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("goodsId", productModel.getGoodsId());
        params.put("isSellOut", text(sellOutStatus));
        params.put("saleCopiesLimit", count);
        post(HttpUri.PRODUCT_SELL_OUT, params, params.showDialog, null, new Worker() {
            @Override
            public void work(HttpStatus status) {
                productModel.setIsSellOut(text(sellOutStatus));
                productModel.setSaleCopiesLimit(count > 0 ? String.valueOf(count) : "-1");
                SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(productModel);
            }
        }, onDataListener);
    }

    /**
     * Puts the products back on sale.
     */
    public void sellOutProductClear(List<Long> goodsIdList, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("goodsIdList", goodsIdList);
        params.put("isSellOut", "0");
        post(HttpUri.PRODUCT_SELL_OUT, params, null, onDataListener);
    }

    /**
     * Marks a spec item sold out or on sale.
     */
    public void updateSpecSellOut(ShopSpecItemModel item, boolean sellOut, OnDataListener onDataListener) {
        HttpParams params = params(item);
        params.put("sellOut", sellOut);
        post(HttpUri.SPEC_SELL_OUT, params, null, onDataListener);
    }

    /**
     * Marks the spec items of the products sold out or on sale.
     */
    public void updateSpecSellOut(List<Long> goodsIdList, boolean sellOut, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("goodsIdList", goodsIdList);
        params.put("sellOut", sellOut);
        post(HttpUri.SPEC_SELL_OUT, params, null, onDataListener);
    }

    /**
     * The sold-out spec items, stored locally (obj List of ShopSpecItemModel).
     */
    public void querySpecSellOutList(boolean showLoad, OnDataListener onDataListener) {
        post(HttpUri.SPEC_SELL_OUT_LIST, params(), showLoad, listOf(ShopSpecItemModel.class), new Worker() {
            @Override
            public void work(HttpStatus status) {
                SqliteProductManager.getInstance().saveSelloutSpecList((List<ShopSpecItemModel>) status.obj);
            }
        }, onDataListener);
    }

    /**
     * Makes finished goods from their materials (stock changes both).
     */
    public void makeProuct(MakeProductParams makeParams, OnDataListener onDataListener) {
        post(HttpUri.STOCK_MAKE_PRODUCT, params(makeParams), null, onDataListener);
    }

    /**
     * Splits goods into their parts (stock changes both).
     */
    public void materialSplit(MakeProductParams makeParams, OnDataListener onDataListener) {
        post(HttpUri.STOCK_SPLIT_PRODUCT, params(makeParams), null, onDataListener);
    }

    /**
     * How a product splits (obj SplitProductModel).
     */
    public void querySplitFormulaDetail(Long goodsId, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("goodsId", goodsId);
        post(HttpUri.SPLIT_FORMULA_DETAIL, params, SplitProductModel.class, onDataListener);
    }

    /**
     * Loss reports (obj List of StrapListModel).
     */
    public void queryGoodsScrapList(ScrapQueryParams queryParams, OnDataListener<List<StrapListModel>> onDataListener) {
        post(HttpUri.SCRAP_LIST, quiet(params(queryParams)), listOf(StrapListModel.class), onDataListener);
    }

    /**
     * The lines of a loss report (obj List of StrapInfoModel).
     */
    public void queryGoodsScrapDetail(ScrapInfoParams infoParams, OnDataListener<List<StrapInfoModel>> onDataListener) {
        post(HttpUri.SCRAP_DETAIL, quiet(params(infoParams)), listOf(StrapInfoModel.class), onDataListener);
    }

    // ================================================================== shifts, cash and reports

    /**
     * The shift's figures so far (obj CashierShiftStatisticsModel).
     */
    public void cashierShiftInfo(ShiftParams shiftParams, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        post(HttpUri.SHIFT_INFO, quiet(params(shiftParams)), CashierShiftStatisticsModel.class, onDataListener);
    }

    /**
     * Hands the shift over: the cloud closes it with its figures (obj CashierShiftStatisticsModel).
     */
    public void logout(String queryType, String logoutType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        logout(queryType, logoutType, "", "", "", "", onDataListener);
    }

    /**
     * Hands the shift over leaving imprestAmt (yuan) in the drawer.
     */
    public void logout(String queryType, String logoutType, String imprestAmt, String timeQueryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        logout(queryType, logoutType, imprestAmt, timeQueryType, "", "", onDataListener);
    }

    /**
     * Hands the shift over with the till's reset and Z counters.
     */
    public void logout(String queryType, String logoutType, String imprestAmt, String resetCounterNo, String zCounterNo, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        logout(queryType, logoutType, imprestAmt, "", resetCounterNo, zCounterNo, onDataListener);
    }

    private void logout(String queryType, String logoutType, String imprestAmt, String timeQueryType, String resetCounterNo, String zCounterNo, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams params = params();
        params.put("queryType", text(queryType));
        params.put("shiftLogoutType", text(logoutType));
        params.put("imprestAmt", text(imprestAmt));
        params.put("timeQueryType", text(timeQueryType));
        params.put("resetCounterNo", text(resetCounterNo));
        params.put("zCounterNo", text(zCounterNo));
        post(HttpUri.SHIFT_LOGOUT, params, CashierShiftStatisticsModel.class, onDataListener);
    }

    /**
     * The past shifts (obj GetShiftRecdListRes).
     */
    public void getShiftRecdList(OnDataListener<GetShiftRecdListRes> onDataListener) {
        post(HttpUri.SHIFT_RECORD_LIST, params(), GetShiftRecdListRes.class, onDataListener);
    }

    /**
     * Saves the petty cash put in the drawer at the start of the shift (fen).
     */
    public void saveCashierImprest(long amt, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("imprestAmt", amt);
        post(HttpUri.SHIFT_IMPREST, params, null, onDataListener);
    }

    /**
     * Saves a count of the drawer (obj the CashInventoryRecordModel).
     */
    public void cashierInventory(CashInventoryParams inventoryParams, OnDataListener<CashInventoryRecordModel> onDataListener) {
        post(HttpUri.CASH_INVENTORY, params(inventoryParams), CashInventoryRecordModel.class, onDataListener);
    }

    /**
     * The cash in the drawer (obj ShopCashInfoModel).
     */
    public void queryCashierBalance(OnDataListener<ShopCashInfoModel> onDataListener) {
        post(HttpUri.CASH_BALANCE, quiet(params()), ShopCashInfoModel.class, onDataListener);
    }

    /**
     * Takes cash out of the drawer (obj the saved ShopCashRecordModel).
     */
    public void cashierWithdraw(ShopCashRecordModel recordModel, OnDataListener<ShopCashRecordModel> onDataListener) {
        post(HttpUri.CASH_WITHDRAW, params(recordModel), ShopCashRecordModel.class, onDataListener);
    }

    /**
     * This till's withdrawals and their reversals made in [beginTime, endTime]
     * ("yyyy-MM-dd HH:mm:ss"), newest first; obj List of ShopCashRecordModel.
     */
    public void queryCashierWithdrawList(String beginTime, String endTime, OnDataListener<List<ShopCashRecordModel>> onDataListener) {
        HttpParams params = quiet(params());
        params.put("beginTime", text(beginTime));
        params.put("endTime", text(endTime));
        post(HttpUri.CASH_WITHDRAW_LIST, params, listOf(ShopCashRecordModel.class), onDataListener);
    }

    /**
     * Reverses withdrawal id of the current shift: the cash counts as in the drawer again; obj the
     * reversal record.
     */
    public void cancelCashierWithdraw(long id, OnDataListener<ShopCashRecordModel> onDataListener) {
        HttpParams params = params();
        params.put("id", id);
        post(HttpUri.CASH_WITHDRAW_CANCEL, params, ShopCashRecordModel.class, onDataListener);
    }

    /**
     * Sales per hour of the period (obj List of PeroidModel).
     */
    public void getPeriodSalesList(String queryType, String beginTime, String endTime, boolean isPrint, String timeQueryType, OnDataListener<List<PeroidModel>> onDataListener) {
        HttpParams params = quiet(params());
        params.put("queryType", text(queryType));
        params.put("beginTime", text(beginTime));
        params.put("endTime", text(endTime));
        params.put("isPrint", isPrint);
        params.put("timeQueryType", text(timeQueryType));
        post(HttpUri.SALES_PERIOD_LIST, params, listOf(PeroidModel.class), onDataListener);
    }

    /**
     * Goods sold in the period (termId: one till, null all); obj SalesGoodsStatisModel.
     */
    public void getSalesGoodsSpacList(String queryType, String beginTime, String endTime, boolean isPrint, String timeQueryType, String termId, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = quiet(params());
        params.put("queryType", text(queryType));
        params.put("beginTime", text(beginTime));
        params.put("endTime", text(endTime));
        params.put("isPrint", isPrint);
        params.put("timeQueryType", text(timeQueryType));
        params.put("termId", text(termId));
        post(HttpUri.SALES_GOODS_LIST, params, SalesGoodsStatisModel.class, onDataListener);
    }

    /**
     * Goods sold on a day ("yyyy-MM-dd").
     */
    @Override
    public void getSalesGoodsList(String queryDate, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        getSalesGoodsSpacList(queryDate, "", "", onDataListener);
    }

    @Override
    public void getSalesGoodsSpacList(String queryDate, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        getSalesGoodsSpacList(queryDate, "", "", onDataListener);
    }

    /**
     * Goods sold on a day in a shop ("" this one) and at a till ("" all).
     */
    @Override
    public void getSalesGoodsSpacList(String queryDate, String shopNo, String deviceId, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = quiet(params());
        params.put("beginTime", text(queryDate) + " 00:00:00");
        params.put("endTime", text(queryDate) + " 23:59:59");
        if (!TextUtils.isEmpty(shopNo)) {
            params.put("shopId", shopNo);
        }
        params.put("termId", text(deviceId));
        post(HttpUri.SALES_GOODS_LIST, params, SalesGoodsStatisModel.class, onDataListener);
    }

    /**
     * Totals of the proxy receipts of the period (obj CashierProxyReceiptSummaryModel).
     */
    public void getProxyReceiptList(String queryType, String beginTime, String endTime, OnDataListener<CashierProxyReceiptSummaryModel> onDataListener) {
        HttpParams params = quiet(params());
        params.put("queryType", text(queryType));
        params.put("beginTime", text(beginTime));
        params.put("endTime", text(endTime));
        post(HttpUri.PROXY_RECEIPT_SUMMARY, params, CashierProxyReceiptSummaryModel.class, onDataListener);
    }

    /**
     * Proxy receipts (obj CashierProxyReceiptListModel).
     */
    public void queryProxyReceiptList(ProxyReceiptQueryParams queryParams, OnDataListener<CashierProxyReceiptListModel> onDataListener) {
        post(HttpUri.PROXY_RECEIPT_LIST, quiet(params(queryParams)), CashierProxyReceiptListModel.class, onDataListener);
    }

    /**
     * Saves a proxy receipt (obj the saved one).
     */
    public void addProxyReceipt(CashierProxyReceiptModel receiptModel, OnDataListener<CashierProxyReceiptModel> onDataListener) {
        post(HttpUri.PROXY_RECEIPT_ADD, params(receiptModel), CashierProxyReceiptModel.class, onDataListener);
    }

    public void cancelProxyReceipt(long id, String cancelReason, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("id", id);
        params.put("cancelReason", text(cancelReason));
        post(HttpUri.PROXY_RECEIPT_CANCEL, params, CashierProxyReceiptModel.class, onDataListener);
    }

    /**
     * Printed X (xReading) or Z readings (obj List of ReadingPrintRecordModel).
     */
    public void queryReadingPrintRecordList(boolean xReading, ReadingPrintRecordQueryParams queryParams, OnDataListener<List<ReadingPrintRecordModel>> onDataListener) {
        HttpParams params = quiet(params(queryParams));
        params.put("readingType", xReading ? "X" : "Z");
        post(HttpUri.READING_RECORD_LIST, params, listOf(ReadingPrintRecordModel.class), onDataListener);
    }

    /**
     * Keeps a printed X or Z reading in the cloud (no answer awaited).
     */
    public void uploadReadingPrintRecord(boolean xReading, CashierShiftStatisticsModel shiftModel, Object payload) {
        HttpParams params = quiet(params());
        params.put("readingType", xReading ? "X" : "Z");
        params.put("loginTimeStr", shiftModel == null ? "" : text(shiftModel.loginTimeStr));
        params.put("logoutTimeStr", shiftModel == null ? "" : text(shiftModel.logoutTimeStr));
        params.put("zCounterNo", shiftModel == null ? 0 : shiftModel.zCounterNo);
        params.put("payload", payload);
        post(HttpUri.READING_RECORD_SAVE, params, null, null);
    }

    // ------------------------------------------------------------------ staff

    /**
     * The shop's staff for the attendance screen (obj List of CashierInfoModel).
     */
    public void checkInShopCashierList(OnDataListener<List<CashierInfoModel>> onDataListener) {
        post(HttpUri.CASHIER_LIST, quiet(params()), listOf(CashierInfoModel.class), onDataListener);
    }

    /**
     * The shop's staff (obj List of CashierInfoModel).
     */
    public void shopCashierList(boolean showLoad, OnDataListener<List<CashierInfoModel>> onDataListener) {
        post(HttpUri.CASHIER_LIST, params(), showLoad, listOf(CashierInfoModel.class), null, onDataListener);
    }

    /**
     * Adds a worker (obj the new cashier id).
     */
    public void addMechanicInfo(CashierInfoModel cashierInfoModel, OnDataListener onDataListener) {
        post(HttpUri.CASHIER_ADD, params(cashierInfoModel), false, String.class, null, onDataListener);
    }

    /**
     * Binds an attendance card to a worker.
     */
    public void bindUserCard(CashierInfoModel cashierInfoModel, String cardNo, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("cashierId", text(cashierInfoModel.getCashierId()));
        params.put("bindCardNo", text(cardNo));
        post(HttpUri.CASHIER_BIND_CARD, params, false, null, null, onDataListener);
    }

    /**
     * Clocks a worker in or out with the card (obj PosCheckModel; code 700004: checked too
     * recently).
     */
    public void posCheck(CashierInfoModel cashierInfoModel, String cardNo, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("cashierId", text(cashierInfoModel.getCashierId()));
        params.put("cardNo", text(cardNo));
        post(HttpUri.ATTENDANCE_CHECK, params, false, PosCheckModel.class, null, onDataListener);
    }

    /**
     * Attendance records (obj AttendanceListModel).
     */
    public void queryAttendanceList(AttendanceQueryParams queryParams, OnDataListener<AttendanceListModel> onDataListener) {
        post(HttpUri.ATTENDANCE_LIST, quiet(params(queryParams)), AttendanceListModel.class, onDataListener);
    }

    /**
     * Checks the shop's manager password for a guarded action (menu id).
     */
    public void verifyShopPwd(String menuId, String pwd, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("menuId", text(menuId));
        params.put("pwd", Convert.MD5EncodeToHex(pwd).toLowerCase());
        post(HttpUri.VERIFY_SHOP_PWD, params, null, onDataListener);
    }

    /**
     * Checks another cashier's password (obj that cashier's UserModel).
     */
    public void verifyOtherCashierPwd(String cashierId, String pwd, OnDataListener<UserModel> onDataListener) {
        HttpParams params = params();
        params.put("verifyCashierId", text(cashierId));
        params.put("pwd", Convert.MD5EncodeToHex(pwd).toLowerCase());
        post(HttpUri.VERIFY_CASHIER_PWD, params, UserModel.class, onDataListener);
    }

    /**
     * Sets the password of the self-service till's cashier.
     */
    public void saveSelfCashierPwd(String pwd, OnDataListener<Object> onDataListener) {
        HttpParams params = params();
        params.put("pwd", Convert.MD5EncodeToHex(pwd).toLowerCase());
        post(HttpUri.SAVE_SELF_CASHIER_PWD, params, null, onDataListener);
    }

    // ================================================================== messages

    /**
     * The shop's notices, a page at a time (readStatus "00": unread only); obj List of
     * FyMessageModel.
     */
    public void getMessageList(FyMessageParams messageParams, OnDataListener<List<FyMessageModel>> onDataListener) {
        post(HttpUri.MESSAGE_LIST, quiet(params(messageParams)), listOf(FyMessageModel.class), onDataListener);
    }

    /**
     * Marks the notices read.
     */
    public void readMessageList(Set<Long> rowIds, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("rowIdList", new ArrayList<>(rowIds));
        post(HttpUri.MESSAGE_READ, params, null, onDataListener);
    }

    // ================================================================== wine storage

    /**
     * The wine cabinets and what each holds (obj List of KeepWinePositionModel).
     */
    public void loadKeepWinePositionList(OnDataListener<List<KeepWinePositionModel>> onDataListener) {
        post(HttpUri.WINE_POSITION_LIST, quiet(params()), listOf(KeepWinePositionModel.class), onDataListener);
    }

    /**
     * Adds cabinets by name (obj the cabinets after the change).
     */
    public void createWinePlace(List<String> names, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("nameList", names);
        post(HttpUri.WINE_POSITION_ADD, params, listOf(KeepWinePositionModel.class), onDataListener);
    }

    /**
     * Removes a cabinet (obj the cabinets after the change).
     */
    public void deleteWinePlace(int cabinetNo, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("cabinetNo", cabinetNo);
        post(HttpUri.WINE_POSITION_DELETE, params, listOf(KeepWinePositionModel.class), onDataListener);
    }

    /**
     * Stores a customer's wine (obj the WineStoreRecordModel).
     */
    public void keepWine(KeepWineParams keepWineParams, OnDataListener onDataListener) {
        post(HttpUri.WINE_KEEP, params(keepWineParams), WineStoreRecordModel.class, onDataListener);
    }

    /**
     * Gives stored wine back (obj the record).
     */
    public void takeWine(TakeWineParams takeWineParams, OnDataListener onDataListener) {
        post(HttpUri.WINE_TAKE, params(takeWineParams), WineStoreRecordModel.class, onDataListener);
    }

    /**
     * The wine stored under a phone in a state (obj List of WineStoreRecordModel).
     */
    public void getKeepWineRecords(String phone, int status, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("phone", text(phone));
        params.put("status", status);
        post(HttpUri.WINE_RECORD_LIST, params, listOf(WineStoreRecordModel.class), onDataListener);
    }

    /**
     * Extends a stored wine's keeping time by days.
     */
    public void changeExpiredTime(long keepNo, long days, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("keepNo", keepNo);
        params.put("days", days);
        post(HttpUri.WINE_EXTEND, params, WineStoreRecordModel.class, onDataListener);
    }

    // ================================================================== wholesale

    /**
     * Wholesale customers matching searchKey, or the one of custId (obj List of
     * WholesaleCustomerModel).
     */
    public void wholesaleCustomerList(String searchKey, long custId, OnDataListener<List<WholesaleCustomerModel>> onDataListener) {
        HttpParams params = params();
        params.put("searchKey", text(searchKey));
        params.put("custId", custId);
        post(HttpUri.WHOLESALE_CUSTOMER_LIST, params, listOf(WholesaleCustomerModel.class), onDataListener);
    }

    /**
     * The customer's agreed prices of the products (obj Map of goods id text to price).
     */
    public void wholesaleCustomerPriceMap(long custId, List<Long> goodsIdList, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("custId", custId);
        params.put("goodsIdList", goodsIdList);
        post(HttpUri.WHOLESALE_CUSTOMER_PRICE, params, new TypeToken<HashMap<String, Double>>() {
        }.getType(), onDataListener);
    }

    /**
     * Purchase orders to copy into a sale (obj List of WholesaleOrderModel).
     */
    public void wholesalePurchaseOrderList(WholesaleOrderFilterModel filterModel, int pageNum, OnDataListener<List<WholesaleOrderModel>> onDataListener) {
        HttpParams params = wholesaleFilter(filterModel, pageNum);
        params.put("orderKind", "purchase");
        post(HttpUri.WHOLESALE_ORDER_LIST, params, listOf(WholesaleOrderModel.class), onDataListener);
    }

    /**
     * Wholesale sale orders (obj WholesaleOrderListModel).
     */
    public void wholesaleSaleOrderList(WholesaleOrderFilterModel filterModel, int pageNum, OnDataListener<WholesaleOrderListModel> onDataListener) {
        HttpParams params = wholesaleFilter(filterModel, pageNum);
        params.put("orderKind", "sale");
        params.put("paged", true);
        post(HttpUri.WHOLESALE_ORDER_LIST, params, WholesaleOrderListModel.class, onDataListener);
    }

    private static HttpParams wholesaleFilter(WholesaleOrderFilterModel filterModel, int pageNum) {
        HttpParams params = quiet(params());
        params.put("pageNum", pageNum);
        if (filterModel != null) {
            params.put("searchKey", text(filterModel.getKeyword()));
            params.put("auditState", text(filterModel.getSelectAuditState()));
            params.put("custId", filterModel.getSelectCustomer() == null ? 0 : filterModel.getSelectCustomer().getCustId());
            params.put("salesmanId", filterModel.getSelectCashier() == null ? "" : text(filterModel.getSelectCashier().getCashierId()));
        }
        return params;
    }

    /**
     * Saves a sale order (the answer's data carries its orderNo).
     */
    public void addOrUpdateWholesaleSaleOrder(WholesaleOrderModel orderModel, OnDataListener onDataListener) {
        post(HttpUri.WHOLESALE_ORDER_SAVE, params(orderModel), WholesaleOrderModel.class, onDataListener);
    }

    /**
     * Approves a sale order (its goods leave the stock).
     */
    public void auditWholesaleSaleOrder(WholesaleOrderModel orderModel, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", text(orderModel.getOrderNo()));
        post(HttpUri.WHOLESALE_ORDER_AUDIT, params, WholesaleOrderModel.class, onDataListener);
    }

    public void deleteWholesaleSaleOrder(WholesaleOrderModel orderModel, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", text(orderModel.getOrderNo()));
        post(HttpUri.WHOLESALE_ORDER_DELETE, params, null, onDataListener);
    }

    /**
     * Settles a sale order paying pay and waiving free in the pay type (scanCode for scan
     * payment); obj the payment's number (code 500074: the scan payment is still running).
     */
    public void settlementWholesaleSalesOrder(WholesaleOrderModel orderModel, BigDecimal pay, BigDecimal free, PayTypeModel payTypeModel, String scanCode, OnDataListener onDataListener) {
        HttpParams params = params();
        params.put("orderNo", text(orderModel.getOrderNo()));
        params.put("payAmt", pay == null ? "0" : pay.toPlainString());
        params.put("freeAmt", free == null ? "0" : free.toPlainString());
        params.put("payType", payTypeModel == null ? "" : text(payTypeModel.getPayId()));
        params.put("scanCode", text(scanCode));
        post(HttpUri.WHOLESALE_ORDER_SETTLE, params, false, String.class, null, onDataListener);
    }

    /**
     * The state of a settlement payment (codes 500074 running, 100099 failed).
     */
    public void queryWholesalePayOrder(String payOrderNo, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("payOrderNo", text(payOrderNo));
        post(HttpUri.WHOLESALE_PAY_QUERY, params, String.class, onDataListener);
    }

    // ================================================================== invoices

    /**
     * Issues an invoice for an order (obj the invoice text to print).
     */
    public void customInvoice(OrderInvoiceParams invoiceParams, OnDataListener onDataListener) {
        post(HttpUri.INVOICE_ORDER, params(invoiceParams), String.class, onDataListener);
    }

    /**
     * Issues an invoice for the paid order (obj the invoice text to print); the order keeps the amount invoiced.
     */
    public void orderInvoice(OrderModel orderModel, OrderInvoiceParams invoiceParams, OnDataListener onDataListener) {
        HttpParams params = params(invoiceParams);
        params.put("orderNo", orderModel.getOrderNoStr());
        post(HttpUri.INVOICE_ORDER, params, String.class, onDataListener);
    }

    /**
     * The shop's invoice settings for recharges (obj JSONObject, "specialFlag").
     */
    public void getChargeInvoiceType(OnDataListener onDataListener) {
        post(HttpUri.INVOICE_CHARGE_TYPE, quiet(params()), JSONObject.class, onDataListener);
    }

    /**
     * The invoice types for the order (obj List of InvoinceTypeModel).
     */
    public void getInvoinceTypeList(OrderModel orderModel, OnDataListener onDataListener) {
        HttpParams params = quiet(params());
        params.put("orderNo", orderModel == null ? "" : orderModel.getOrderNoStr());
        post(HttpUri.INVOICE_TYPE_LIST, params, listOf(InvoinceTypeModel.class), onDataListener);
    }

    /**
     * The invoices of a payment (obj List of InvoiceDetailModel).
     */
    public void getInvoiceList(String mchntOrderNo, String openId, OnDataListener<List<InvoiceDetailModel>> onDataListener) {
        HttpParams params = quiet(params());
        params.put("mchntOrderNo", text(mchntOrderNo));
        params.put("openId", text(openId));
        post(HttpUri.INVOICE_LIST, params, listOf(InvoiceDetailModel.class), onDataListener);
    }
}
