/*
 * Reads an order's call-meal state through SqliteProductManager, changes one field and writes it
 * back with saveOrUpdateCallStateModel; counting creates the record when none exists, while
 * pick-up only changes an existing record.
 */
package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CallMealStateModel;

/**
 * Updates the stored meal-call state (call count, pick-up) of an order.
 */
public class CallMealHelper {

    public static void updateCallMealCount(long orderNo) {
        updateCallMealCount(orderNo, 1);
    }

    public static void pickUpCallMeal(long orderNo) {
        CallMealStateModel callMealStateModel =
                SqliteProductManager.getInstance().findCallMealStateModel(orderNo);
        if (callMealStateModel != null) {
            callMealStateModel.setHasPickUp(true);
            SqliteProductManager.getInstance().saveOrUpdateCallStateModel(callMealStateModel);
        }
    }

    public static void updateCallMealCount(long orderNo, int count) {
        // Order numbers below 1 are ignored and nothing is stored.
        if (orderNo < 1) {
            return;
        }

        CallMealStateModel targetCallState =
                SqliteProductManager.getInstance().findCallMealStateModel(orderNo);
        if (targetCallState == null) {
            targetCallState = new CallMealStateModel();
            targetCallState.setOrderNo(orderNo);
        }

        // count is added to the stored total, so a negative count lowers it.
        targetCallState.setCallCount(targetCallState.getCallCount() + count);
        SqliteProductManager.getInstance().saveOrUpdateCallStateModel(targetCallState);
    }
}
