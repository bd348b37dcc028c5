/*
 * Supplies one shared meal-assist provider for the whole process. The first call to get() loads
 * the implementation class by reflection and caches it in a static field. If that load,
 * instantiation or cast throws, get() logs and caches an anonymous provider instead. That fallback
 * only has the interface defaults, so isAvailable() returns false and every other action does
 * nothing. Card reads, scanned codes and query results come back to callers through the three
 * callback interfaces.
 */
package com.talvatia.pay.saas.factory;

import android.app.Dialog;
import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.IdCardInfo;
import com.talvatia.pay.saas.model.MealAssistUserInfo;

public class MealAssistFactory {

    /**
     * Null until the first get(); after that it always holds either the loaded implementation or
     * the fallback, and later calls return it without retrying the load.
     */
    private static MealAssistProvider sInstance;

    public static MealAssistProvider get() {
        if (sInstance != null) {
            return sInstance;
        }
        // Needs a class of that name with a public no-argument constructor that implements
        // MealAssistProvider; any Exception on the way, including a ClassCastException from the
        // cast, leads to the fallback.
        try {
            String className = "com.talvatia.pay.saas.feature.MealAssistProviderImpl";
            Class<?> implClass = Class.forName(className);
            sInstance = (MealAssistProvider) implClass.newInstance();
        } catch (Exception e) {
            XLog.d("项目错误，使用了助餐功能，但是不是助餐包");
            // Overrides nothing, so callers can use the provider without null checks and should
            // test isAvailable() before relying on any action.
            sInstance = new MealAssistProvider() {
            };
        }
        return sInstance;
    }

    /**
     * Every method has a default, so an implementation overrides only what it supports.
     */
    public interface MealAssistProvider {

        /**
         * 是否支持助餐功能，默认返回false
         */
        default boolean isAvailable() {
            return false;
        }

        /**
         * 打开数据列表
         */
        default void openDataList(Context context) {
        }

        /**
         * 打开助餐预定界面
         */
        default void openReservationActivity(Context context) {
        }

        /**
         * 老人数据管理
         */
        default void openManagerActivity(Context context) {
        }

        /**
         * 启动读卡
         *
         * @param mealAssistCallback 读卡成功回调
         */
        default void startReadCard(Context context, MealAssistCardCallback mealAssistCallback) {
        }

        /** 终止读卡 */
        default void stopReadCard() {
        }

        /**
         * 打开扫码
         */
        default void startReadCode(Context context, MealAssistCodeCallback callback) {
        }

        /** 停止扫码 */
        default void stopReadCode() {
        }

        /**
         * 助餐数据查询接口
         *
         * @param mealAssistCallback 查询成功回调
         * @param orderModel         当前订单
         */
        default void openQueryDialog(Context context,
                                     MealAssistQueryCallback mealAssistCallback,
                                     OrderModel orderModel) {
        }
    }


    public interface MealAssistCardCallback {

        /**
         * 读到卡的回调
         *
         * @param idCardInfo 老人信息
         */
        void onReadCard(IdCardInfo idCardInfo);
    }


    public interface MealAssistCodeCallback {

        /**
         * 收到扫码枪扫描的二维码
         *
         * @param text 扫描到的内容
         */
        void onReadCode(String text);
    }


    public interface MealAssistQueryCallback {

        /**
         * 数据查询成功
         */
        void onQuerySuccess(Dialog dialog, MealAssistUserInfo mealAssistUserInfo);
    }
}
