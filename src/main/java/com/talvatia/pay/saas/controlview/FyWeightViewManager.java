/*
 * Bridges readings from the scale's WeightManager to the weighing screens, the shopping cart and
 * the device price display, through one shared singleton. startWeight registers weightCallback and
 * starts listening. Each changed reading is moved to the main thread, has the chosen tare removed
 * and goes through notifyCount, which applies any pre-weight, converts kilograms to the product's
 * unit and pushes the result to the text view, the cart, the hardware totals and both listeners.
 * When the scale-switch config and auto-close are on and a nonzero reading stays unchanged for
 * more than WEIGHT_WAIT_TIME, confirmCount is sent once. stopWeight clears the per-product state,
 * but the scale keeps listening while a WeightMainView is attached.
 */
package com.talvatia.pay.saas.controlview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.saas.views.TareWeightBtnView;
import com.talvatia.pay.saas.views.WeightMainView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;

public class FyWeightViewManager {

    private static final String TAG = "FyWeightViewManager";
    private static FyWeightViewManager instance = new FyWeightViewManager();
    /**
     * Unlike fyWeightListener, this listener is not cleared by reset or stopWeight.
     */
    FyWeightListener fyMainWeightListener;
    private FyWeightListener fyWeightListener;
    private final long WEIGHT_WAIT_TIME = 1 * 1000;
    ProductModel infoProductModel;
    private TextView countTv;
    private double trueValue; // 返回的实际的重量
    private boolean enableWeight = true;
    private String unit = "kg";
    private WeightMainView weightMainView;
    private SunmiScaleView sunmiScaleView;
    /**
     * lastVal is the last reading before tare, and NaN after an error. lastCountKg is that reading
     * after tare and pre-weight, clamped at 0. count is the same weight converted to the product's
     * unit.
     */
    private double lastVal = 0, lastCountKg, count;
    private boolean mStable = false;
    /**
     * -1 means no auto-confirm is pending. Otherwise it holds the time of the last changed
     * reading.
     */
    private long startTime = -1;
    private boolean isShowUnit;

    private boolean isWeightAutoClose = true;
    private Handler handler = new Handler(Looper.getMainLooper());
    OnWeightCallback weightCallback = new OnWeightCallback() {
        @Override
        public void onWeightError(String error) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyError(error);
                }
            });
        }

        @Override
        public void onWeightNotify(boolean flag, String balanceType, double val, String unit, boolean isStable) {

            if (!enableWeight) {
                return;
            }

            trueValue = val;

            // An unchanged reading only checks auto-confirm. Example: 0.5 arrives at t=0 and sets
            // lastVal and startTime; 0.5 arrives again at t=1200 ms, 1200 > 1000, so confirmCount
            // fires.
            if (lastVal == trueValue) {

                if (SSAppConfig.getProductConfig().isScaleSwitch() && isWeightAutoClose && startTime != -1 && System.currentTimeMillis() - startTime > WEIGHT_WAIT_TIME) {

                    // A zero reading never confirms. Setting startTime to -1 lets the confirm fire
                    // once, until the next change restarts the timer.
                    if (lastVal != 0) {
                        startTime = -1;
                        notifyConfirmCount();
                    }

                }
                return;
            }

            XLog.i(TAG + " 电子秤返回结果: success=" + flag + " message=" + balanceType + " weightValue=" + trueValue + " unit=" + unit + " isStable=" + isStable);

            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (sunmiScaleView != null) {
                        sunmiScaleView.setHideScaleView(true);
                    }

                    // Example: raw reading 1.35 with a selected tare of 0.1 is reported as 1.25.
                    notifyCount(trueValue - tareNet, isStable);
                    lastVal = trueValue;
                    startTime = System.currentTimeMillis();
                }
            });
        }

        @Override
        public void onS2DevideWeightInfoNotify(boolean flag, double netWeightValue, double pnet, String unit, boolean isStable) {

            if (!enableWeight) {

                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // Also re-notifies when only the stable flag flips, so the stable state
                    // updates even at the same weight.
                    if (lastVal != netWeightValue || mStable != isStable) {
                        mStable = isStable;
                        if (isStable && infoProductModel != null) {
                            XLog.i("一体秤 商品  ：" + infoProductModel.getGoodsName() + " 称重 ：net " + netWeightValue + "  isStable ： " + isStable  );
                        }

                        if (sunmiScaleView != null) {

                            sunmiScaleView.setHideScaleView(false);

                            // The scale view gets the reading net of tare, like notifyCount.
                            sunmiScaleView.onS2DevideWeightInfoNotify(flag, netWeightValue - tareNet, pnet, unit, isStable);
                        }

                        notifyCount(netWeightValue - tareNet, isStable);
                        lastVal = netWeightValue;
                        startTime = System.currentTimeMillis();
                    } else {

                        if (SSAppConfig.getProductConfig().isScaleSwitch() && isWeightAutoClose && startTime != -1 && System.currentTimeMillis() - startTime > WEIGHT_WAIT_TIME) {

                            if (lastVal != 0) {
                                startTime = -1;
                                notifyConfirmCount();
                            }

                        }
                    }
                }
            });
        }

        @Override
        public void onS2DevideWeightStatus(boolean zeroFlag, boolean isOverload, boolean centerZeroFlag, boolean isErrorCalibration) {

            // Unlike the other callbacks, the status is forwarded without posting to handler.
            if (sunmiScaleView != null) {
                sunmiScaleView.onS2DevideWeightStatus(zeroFlag, isOverload, centerZeroFlag, isErrorCalibration);
            }
        }

        @Override
        public void isBlanceCanUse(boolean isCanUse) {

        }
    };
    /**
     * Subtracted from every reading before notifyCount; set by the tare button listener.
     */
    private double tareNet = 0;
    public boolean isCanWeight() {

        return WeightManager.getInstance().isCanWork();
    }
    private boolean usePreWeight;
    TareWeightBtnView.TareWeightListener tareWeightListener = new TareWeightBtnView.TareWeightListener() {
        @Override
        public void selectTareNet(double selectTareNet) {
            tareNet = selectTareNet;
            // Zeroing lastVal makes the next nonzero reading count as changed, so it is reported
            // again net of the new tare.
            lastVal = 0;
        }
    };

    public static FyWeightViewManager getInstance() {
        return instance;
    }

    private  OnActionCallback onActionCallback = new OnActionCallback() {
        @Override
        public void onOpenResult(boolean isOpen, String action) {

            if (weightMainView == null) {

                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {

                    weightMainView.updateConnectState();
                }
            });
        }

        @Override
        public void onActionResult(int flag, String data) {

        }
    };

    public boolean isCanAction() {

        return WeightManager.getInstance().isCanAction();
    }

    public void setFyWeightListener(FyWeightListener listener) {

        fyWeightListener = listener;

        XLog.d(TAG + " 设置电子秤监听器：" + fyWeightListener);
    }

    public void setFyMainWeightListener(FyWeightListener listener) {

        fyMainWeightListener = listener;
    }

    public double getLastVal() {
        return lastVal;
    }

    public double getCount() {
        return count;
    }

    public double getLastCountKg() {
        return lastCountKg;
    }

    /**
     * tareNet, usePreWeight, fyMainWeightListener and the attached views are left as they are.
     */
    public void reset() {

        fyWeightListener = null;
        unit = "kg";
        lastCountKg = 0;
        count = 0;
        startTime = -1;
        lastVal = 0;
        infoProductModel = null;
        isShowUnit = false;
    }

    public void setInfoProductModel(ProductModel infoProductModel) {

        this.infoProductModel = infoProductModel;
    }

    public void setScaleView(SunmiScaleView view, TextView textView) {
        setScaleView(view, textView, false);
    }

    /**
     * Calling updateLastWeight here fills the new text view with the current count at once.
     */
    public void setScaleView(SunmiScaleView view, TextView textView, boolean showUnit) {
        this.countTv = textView;
        this.sunmiScaleView = view;
        this.isShowUnit = showUnit;
        updateLastWeight();
    }

    public void setWeightMainView(WeightMainView weightMainView) {
        this.weightMainView = weightMainView;
        // Attaching a main view also hooks the action callback, so open results refresh its
        // connect state.
        useDefaultActionCallback();
    }

    public void setWeightAutoClose(boolean weightAutoClose) {
        isWeightAutoClose = weightAutoClose;
    }

    public void startWeight() {
        XLog.d(TAG + " startWeight fyWeightListener=" + fyWeightListener );
        if (infoProductModel != null) {
            // Without a product, unit stays "kg", as set by reset and stopWeight.
            unit = infoProductModel.getStockUnit();
        }

        if (sunmiScaleView != null) {
            sunmiScaleView.setListener(tareWeightListener);
            sunmiScaleView.setModel(infoProductModel);
        }

        WeightManager.getInstance().setOnWeightCallback(weightCallback);
        WeightManager.getInstance().startListener();

        // In a ShengXian business usePreWeight is not reloaded from config and keeps its earlier
        // value.
        if(!LoginCtrl.getInstance().getUserModel().isShengXianBusi()){
            usePreWeight = SSAppConfig.getProductConfig().isEnablePreWeight();
        }

    }

    public void stopWeight() {
        unit = "kg";
        XLog.d(TAG + " stopWeight fyWeightListener=" + fyWeightListener );
        // Runs before anything is cleared, so the hardware display is updated with the last count.
        updateTotalAmt();
        fyWeightListener = null;

        if (sunmiScaleView != null) {
            sunmiScaleView.setListener(null);
            sunmiScaleView.setModel(null);
        }


        infoProductModel = null;

        sunmiScaleView = null;

        countTv = null;

        // With a main view attached, the callback and scale listener stay active so that view
        // keeps receiving readings.
        if (weightMainView == null) {
            WeightManager.getInstance().setOnWeightCallback(null);
            WeightManager.getInstance().stopListener();
        }
    }

    public boolean isFromWeight() {

        // NaN compares false here, so after an error this returns false.
        return lastVal > 0;
    }

    private void notifyConfirmCount() {

        if(fyWeightListener != null){

            fyWeightListener.confirmCount();
        }
    }


    private void notifyError(String error) {
        // -1 marks the error state. A NaN lastVal is unequal to any later reading, so the next
        // reading is always reported; notifyUnitChange skips its replay while lastVal is NaN.
        count = -1;
        lastCountKg = -1;
        lastVal = Double.NaN;
        if (weightMainView != null) {
            weightMainView.weightError();
        }
        if (countTv != null) {
            countTv.setText("--");
        }

    }

    private void notifyCount(double val, boolean finalCB) {

        useWeightCount();

        double weightKg = val;

        // 设置预设值 重量
        if (usePreWeight && SSAppConfig.getProductConfig().getWeightPreValue() > 0) {
            // Example: val 1.25 with a pre-weight of 0.05 gives 1.2.
            weightKg = val - SSAppConfig.getProductConfig().getWeightPreValue();
        }

        if (!LMAppConfig.isDeskBusi && weightMainView != null) {
            // The main view receives the weight before it is clamped at 0, so it can still see a
            // negative value.
            weightMainView.changeWeight(weightKg, finalCB);
        }

        if (weightKg < 0) {
            weightKg = 0;
        }

        lastCountKg = weightKg;
        // The kilogram value is converted to the product's unit by AmtHelps, then clamped at 0.
        count = AmtHelps.kgToUnitCount(unit, weightKg);

        if (count < 0) {
            count = 0;
        }

        updateLastWeight();
        updateTotalAmt();

        // 更新购物车信息
        ShopCartManager.getInstance().updateWeightCount(count);

        // finalCB is the scale's stable flag, or true when notifyUnitChange replays a reading.
        if(fyWeightListener != null){

            fyWeightListener.notifyWeight(count, finalCB);
        }

        if(fyMainWeightListener != null){

            fyMainWeightListener.notifyWeight(count, finalCB);
        }
    }

    public void setUsePreWeight(boolean usePreWeight) {
        // Re-applies the last reading right away so the pre-weight change takes effect without a
        // new scale reading.
        this.usePreWeight = usePreWeight;
        notifyUnitChange();
    }

    public void notifyUnitChange() {

        // Without a usable scale, there is nothing to recompute.
        if (!isCanWeight()) {

            return;
        }

        if (!Double.isNaN(lastVal)) {
            // Re-runs the last raw reading, net of tare, through notifyCount so a new unit or
            // pre-weight setting shows at once, without waiting for the scale.
            notifyCount(lastVal - tareNet, true);
        }
    }

    private void updateLastWeight() {

        if (countTv != null) {
            // Shows the formatted count, with the unit appended only when the view asked for it.
            countTv.setText(StringHelp.formatDoubleCount(count) + (isShowUnit ? " " + unit : ""));
        }
    }

    public void updateConnectState() {

        if (weightMainView != null) {
            weightMainView.updateConnectState();
        }

    }

    private void useWeightCount() {
        if (infoProductModel != null) {
            infoProductModel.useWeightNum();
        }
    }

    public void updateConfig() {

        if (weightMainView != null) {
            weightMainView.updateConfig();
        }
    }

    private long goodsPrice;
    private String goodsUnit;

    /**
     * goodsPrice is a long passed to AmtHelps.unitAmt along with goodsUnit to get the per-unit
     * price.
     */
    public void setGoodsPrice(long goodsPrice, String goodsUnit) {
        this.goodsPrice = goodsPrice;
        this.goodsUnit = goodsUnit;
        updateTotalAmt();
    }

    private void updateTotalAmt() {

        // Only devices with an MT scale have the price display.
        if (!SSDeviceManager.getInstance().hasMTWeight()) {

            return;
        }

        if (count <= 0 || goodsPrice <= 0 || TextUtils.isEmpty(goodsUnit)) {

            // With no weight, price or unit, the device display is reset to zero unit price and
            // zero total.
            MTHardwareCenter.get().setUnitAndTotalPrices(0, 0);

            return;
        }

        if (TextUtils.isEmpty(goodsUnit)) {

            goodsUnit = "kg";
        }

        float unitAmt = AmtHelps.unitAmt(goodsPrice, goodsUnit);

        // Total is count times unit price. Example: count 1.2 at a unit price of 10 shows 12.
        MTHardwareCenter.get().setUnitAndTotalPrices(unitAmt, (float) (count * unitAmt));

    }

    @Deprecated
    public void setEnableWeight(boolean enableWeight){
    }

    public void useDefaultActionCallback(){
        // Routes the balance's open results to onActionCallback, which refreshes the main view's
        // connect state on the main thread.
        WeightManager.getInstance().getBlanceAction().setActionCallback(onActionCallback);
    }

    /**
     * Callback for weight updates. notifyWeight receives the count in the product's unit after
     * each update, on both registered listeners. confirmCount is a no-op by default and is sent
     * only to fyWeightListener when auto-close fires.
     */
    public static abstract class FyWeightListener {


        public abstract void notifyWeight(double count, boolean finalCount);

        public void confirmCount(){

        }
    }

}
