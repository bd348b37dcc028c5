package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.barcode.manager.BarcodeBalanceManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.message.ProductSellStatusMessage;
import com.talvatia.pay.saas.message.ProductUpdateMessage;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Brings the shop's catalogue from the cloud (DataManager) into the local database
 * (SqliteProductManager), one sync at a time on its own thread.
 * <ul>
 * <li>A full update replaces groups, products and spec groups; an update takes only the products
 * changed since the last sync (the version: the time the last sync started) and is a full one when
 * the till never synced.</li>
 * <li>The count update (stock screens) is an update whose result goes to the screen's listener.</li>
 * <li>Clearing sold-out goods asks the cloud first and changes the local goods only on success.</li>
 * <li>Weighed goods received or whose price changed are sent to the barcode balance.</li>
 * </ul>
 */
public class ProductSyncManager {
    private static final String TAG = "ProductSyncManager";
    /** The version (sync start time, ms) of the last successful sync. */
    private static final String KEY_PRODUCT_VERSION = "KEY_PRODUCT_SYNC_VERSION";
    private static final long DELAYED_UPDATE_TIME = 10 * 1000L;
    private static final int MSG_UPDATE_PRODUCT = 1;
    private static final int MSG_UPDATE_COUNT = 2;

    private static final ProductSyncManager instance = new ProductSyncManager();

    private final Handler handler;
    private final Handler mainHandler;
    private volatile boolean sync;
    private OnProductCountListener onProductCountListener;

    public static ProductSyncManager getInstance() {
        return instance;
    }

    private ProductSyncManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_UPDATE_PRODUCT) {
                    syncProduct(false, null);
                } else if (msg.what == MSG_UPDATE_COUNT) {
                    final HttpStatus status = syncProduct(false, null);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnProductCountListener listener = onProductCountListener;
                            if (listener != null) {
                                listener.onProductCountChange(status.success, status.msg);
                            }
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * A sync is running.
     */
    public boolean isSync() {
        return sync;
    }

    /**
     * Updates the changed products in a while; a new call restarts the wait.
     */
    public void delayedUpdateProduct() {
        handler.removeMessages(MSG_UPDATE_PRODUCT);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PRODUCT, DELAYED_UPDATE_TIME);
    }

    /**
     * Replaces the whole local catalogue with the cloud's, reporting progress on the main thread.
     */
    public void updateAllProduct(final OnSyncProductListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                syncProduct(true, listener);
            }
        });
    }

    /**
     * Updates the products (their counts) now; the listener hears the result on the main thread
     * unless removeUpdateCount is called first.
     */
    public void asyncUpdateCount(OnProductCountListener listener) {
        onProductCountListener = listener;
        handler.removeMessages(MSG_UPDATE_COUNT);
        handler.sendEmptyMessage(MSG_UPDATE_COUNT);
    }

    /**
     * The screen is gone: no pending count update, no result to it.
     */
    public void removeUpdateCount() {
        onProductCountListener = null;
        handler.removeMessages(MSG_UPDATE_COUNT);
    }

    /**
     * Runs a sync (always on the sync thread, so one at a time).
     */
    private HttpStatus syncProduct(boolean full, final OnSyncProductListener listener) {
        sync = true;
        notifyStart(listener);
        HttpStatus status;
        try {
            status = doSync(full, listener);
        } catch (Exception e) {
            XLog.e(TAG + " 商品同步异常", e);
            status = new HttpStatus();
            status.msg = String.valueOf(e.getMessage());
        }
        sync = false;
        XLog.d(TAG + " 商品同步结束 full=" + full + " " + status);
        notifyEnd(listener, status);
        return status;
    }

    private HttpStatus doSync(boolean full, OnSyncProductListener listener) {
        long version = full ? 0 : DBSharedUtil.get(KEY_PRODUCT_VERSION, 0L);
        boolean replaceAll = full || version <= 0;
        long startTime = System.currentTimeMillis();

        notifyProgress(listener, 0, I18nUtils.getString(R.string.zheng_zai_tong_bu_shang_pin_fen_zu));
        HttpStatus<List<ProductTypeModel>> typeStatus = DataManager.getInstance().productTypeList();
        if (!typeStatus.success) {
            return typeStatus;
        }
        notifyProgress(listener, 30, I18nUtils.getString(R.string.zheng_zai_tong_bu_shang_pin_shu_ju));
        HttpStatus<List<ProductModel>> productStatus = DataManager.getInstance().productList(replaceAll ? 0 : version);
        if (!productStatus.success) {
            return productStatus;
        }
        List<ProductModel> products = productStatus.obj != null ? productStatus.obj : new ArrayList<ProductModel>();

        List<ProductSpecModel> specs = null;
        List<Long> goodsIds = specGoodsIds(products);
        if (!goodsIds.isEmpty()) {
            notifyProgress(listener, 60, I18nUtils.getString(R.string.zheng_zai_tong_bu_shang_pin_gui_ge));
            HttpStatus<List<ProductSpecModel>> specStatus = DataManager.getInstance().productSpecList(goodsIds);
            if (!specStatus.success) {
                return specStatus;
            }
            specs = specStatus.obj;
        }

        notifyProgress(listener, 90, I18nUtils.getString(R.string.zheng_zai_bao_cun_shang_pin_shu_ju));
        SqliteProductManager.getInstance().saveProductData(typeStatus.obj, products, specs, replaceAll);
        DBSharedUtil.put(KEY_PRODUCT_VERSION, startTime);
        syncBalance(products);
        EventBusHelp.post(new ProductUpdateMessage(true, true));

        HttpStatus<Object> status = new HttpStatus<>(HttpStatus.SUCCESS, I18nUtils.getString(R.string.tong_bu_cheng_gong));
        status.obj = products.size();
        return status;
    }

    /**
     * The goods with attribute groups, whose groups the spec list completes (packages' groups are
     * their own).
     */
    private static List<Long> specGoodsIds(List<ProductModel> products) {
        Set<Long> ids = new LinkedHashSet<>();
        for (ProductModel product : products) {
            if (!product.isPackage() && product.getSpecList() != null && !product.getSpecList().isEmpty()) {
                ids.add(product.getGoodsId());
            }
        }
        return new ArrayList<>(ids);
    }

    /**
     * Clears every sold-out mark (sold out and sale limits) in the cloud and then locally.
     */
    public void clearSellOutProducts(final OnDataListener listener) {
        final List<ProductModel> list = new ArrayList<>(SqliteProductManager.getInstance().findSellOutProducts(false));
        list.addAll(SqliteProductManager.getInstance().findSellOutProducts(true));
        if (list.isEmpty()) {
            if (listener != null) {
                listener.callBack(new HttpStatus(HttpStatus.SUCCESS, I18nUtils.getString(R.string.success)));
            }
            return;
        }
        final List<Long> goodsIds = new ArrayList<>(list.size());
        for (ProductModel productModel : list) {
            goodsIds.add(productModel.getGoodsId());
        }
        DataManager.getInstance().sellOutProductClear(goodsIds, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    SqliteProductManager.getInstance().clearSellOut(list);
                    EventBusHelp.post(new ProductSellStatusMessage(goodsIds, "0", -1));
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Sends the goods, when weighed, to the barcode balance (after its price changed).
     */
    public void syncBalance(ProductModel productModel) {
        if (productModel == null) {
            return;
        }
        List<ProductModel> list = new ArrayList<>(1);
        list.add(productModel);
        syncBalance(list);
    }

    private void syncBalance(List<ProductModel> products) {
        ArrayList<ProductModel> weighList = new ArrayList<>();
        for (ProductModel productModel : products) {
            if (productModel.isWeighGoods()) {
                weighList.add(productModel);
            }
        }
        if (!weighList.isEmpty()) {
            BarcodeBalanceManager.getInstance().sync(weighList);
        }
    }

    private void notifyStart(final OnSyncProductListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSyncProductStart();
            }
        });
    }

    private void notifyProgress(final OnSyncProductListener listener, final int progress, final String msg) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSyncProductProgress(progress, I18nUtils.getString(R.string.tong_bu_shang_pin), msg);
            }
        });
    }

    private void notifyEnd(final OnSyncProductListener listener, final HttpStatus status) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSyncProductEnd(status.success, status.msg);
            }
        });
    }
}
