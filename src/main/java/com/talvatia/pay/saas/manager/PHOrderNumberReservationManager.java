/*
 * Keeps the pending SI and TransactionNo numbers for each order as a single JSON array string in
 * shared preferences, so that a retried order can reuse numbers it already received. Every public
 * method takes LOCK, reads the whole array and looks up an entry by min and the current reset
 * count. It then writes the full array back. reserve creates or merges an entry, markOrderCreated
 * attaches the real order number once known, find returns the saved numbers, and complete deletes
 * the entry. Entries saved under another reset count stay stored but do not match while the count
 * differs.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.jarmodel.OrderTicketModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保存待确认的订单编号（SI / TransactionNo），按 min 和当前重置次数区分，订单完成后移除
 * */
public final class PHOrderNumberReservationManager {

    private static final String TAG = "PHOrderNumberReservation";
    /**
     * Key under which the whole serialized reservation array is stored as one string.
     */
    private static final String SP_KEY = "ph_order_number_reservations";

    /**
     * Serializes the read-modify-write cycles, so two threads cannot each save an array that drops
     * the other's change.
     */
    private static final Object LOCK = new Object();

    private PHOrderNumberReservationManager() {
    }

    /**
     * Returns null when min is empty or nothing matches. The returned model carries only min, SI,
     * TransactionNo and ver, not the order numbers.
     */
    public static OrderTicketModel find(String min, String thirdOrderNo, long orderNo) {
        if (TextUtils.isEmpty(min)) {
            return null;
        }
        synchronized (LOCK) {
            JSONArray array = readAll();
            Reservation reservation = findReservation(array, min, currentResetCount(), thirdOrderNo, orderNo);
            return reservation == null ? null : reservation.toTicketInfo();
        }
    }

    /**
     * Nothing is stored unless min and thirdOrderNo are present and the ticket has at least one of
     * SI or TransactionNo.
     */
    public static void reserve(String min, String thirdOrderNo, long orderNo, OrderTicketModel ticketInfo) {
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(thirdOrderNo) || ticketInfo == null
                || (TextUtils.isEmpty(ticketInfo.getSerNo()) && TextUtils.isEmpty(ticketInfo.getTicketNo()))) {
            return;
        }
        synchronized (LOCK) {
            JSONArray array = readAll();
            long resetCount = currentResetCount();
            Reservation reservation = findReservation(array, min, resetCount, thirdOrderNo, orderNo);
            // Only a new entry gets its identity (min, reset count, thirdOrderNo) from the
            // arguments. An entry found by orderNo keeps its stored thirdOrderNo.
            if (reservation == null) {
                reservation = new Reservation();
                reservation.min = min;
                reservation.resetCount = resetCount;
                reservation.thirdOrderNo = thirdOrderNo;
            }

            // Incoming values win only when non-empty or positive. For example, stored SI "A" plus
            // incoming empty SI and TransactionNo "B" gives SI "A" and TransactionNo "B".
            reservation.orderNo = orderNo > 0 ? orderNo : reservation.orderNo;
            reservation.serNo = firstNotEmpty(ticketInfo.getSerNo(), reservation.serNo);
            reservation.ticketNo = firstNotEmpty(ticketInfo.getTicketNo(), reservation.ticketNo);
            reservation.ver = ticketInfo.getVer() > 0 ? ticketInfo.getVer() : reservation.ver;

            // Overwrites the stored entry with the same identity in place, or appends it if there
            // is none.
            replace(array, reservation);
            saveAll(array);
            XLog.d(TAG + " 保存待确认编号 min=" + min
                    + " resetCount=" + resetCount
                    + " thirdOrderNo=" + thirdOrderNo
                    + " orderNo=" + reservation.orderNo
                    + " SI=" + reservation.serNo
                    + " TransactionNo=" + reservation.ticketNo);
        }
    }

    /**
     * Needs a positive real order number. Passing 0 to the lookup means only thirdOrderNo can
     * match. With no matching entry, nothing is saved.
     */
    public static void markOrderCreated(String min, String thirdOrderNo, long orderNo) {
        if (TextUtils.isEmpty(min) || orderNo <= 0) {
            return;
        }
        synchronized (LOCK) {
            JSONArray array = readAll();
            Reservation reservation = findReservation(array, min, currentResetCount(), thirdOrderNo, 0);
            if (reservation == null) {
                return;
            }
            reservation.orderNo = orderNo;
            replace(array, reservation);
            saveAll(array);
            XLog.d(TAG + " 已关联真实订单号 thirdOrderNo=" + thirdOrderNo + " orderNo=" + orderNo);
        }
    }

    /**
     * Rebuilds the array without the first matching entry. Storage is written only when an entry
     * was removed, so an unknown order leaves it untouched.
     */
    public static void complete(String min, String thirdOrderNo, long orderNo) {
        if (TextUtils.isEmpty(min)) {
            return;
        }
        synchronized (LOCK) {
            JSONArray array = readAll();
            JSONArray nextArray = new JSONArray();
            boolean removed = false;
            long resetCount = currentResetCount();
            for (int i = 0; i < array.length(); i++) {
                Reservation reservation = new Reservation(array.optJSONObject(i));
                if (!removed && reservation.matches(min, resetCount, thirdOrderNo, orderNo)) {
                    removed = true;
                } else {
                    nextArray.put(reservation.toJSONObject());
                }
            }
            if (removed) {
                saveAll(nextArray);
                XLog.d(TAG + " 待确认编号已完成 thirdOrderNo=" + thirdOrderNo + " orderNo=" + orderNo);
            }
        }
    }

    /**
     * Scopes every lookup to the value kept by PhilippinesTransactionNumberManager, so numbers
     * reserved before a reset are not reused after it.
     */
    private static long currentResetCount() {
        return PhilippinesTransactionNumberManager.getCurrentResetCount();
    }

    /**
     * Scans in stored order and returns the first match, or null.
     */
    private static Reservation findReservation(JSONArray array, String min, long resetCount,
                                               String thirdOrderNo, long orderNo) {
        for (int i = 0; i < array.length(); i++) {
            Reservation reservation = new Reservation(array.optJSONObject(i));
            if (reservation.matches(min, resetCount, thirdOrderNo, orderNo)) {
                return reservation;
            }
        }
        return null;
    }

    /**
     * If the indexed put throws, the error is logged and the old entry stays, with nothing
     * appended.
     */
    private static void replace(JSONArray array, Reservation target) {
        for (int i = 0; i < array.length(); i++) {
            Reservation reservation = new Reservation(array.optJSONObject(i));
            if (reservation.sameIdentity(target)) {
                try {
                    array.put(i, target.toJSONObject());
                } catch (Exception e) {
                    XLog.e(TAG + " 更新待确认编号失败", e);
                }
                return;
            }
        }
        array.put(target.toJSONObject());
    }

    /**
     * A missing, empty or unparsable value yields an empty array, so a corrupt value is replaced
     * by the next save.
     */
    private static JSONArray readAll() {
        String saved = SharedPreferencesUtil.get(SP_KEY, "");
        if (TextUtils.isEmpty(saved)) {
            return new JSONArray();
        }
        try {
            return new JSONArray(saved);
        } catch (Exception e) {
            XLog.e(TAG + " 读取待确认编号失败", e);
            return new JSONArray();
        }
    }

    private static void saveAll(JSONArray array) {
        SharedPreferencesUtil.put(SP_KEY, array.toString());
    }

    /**
     * Both null and "" count as empty.
     */
    private static String firstNotEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    /**
     * In-memory copy of one stored entry. Strings default to "" and numbers to 0, so a null JSON
     * object gives an entry that cannot match a non-empty min.
     */
    private static final class Reservation {
        String min = "";
        long resetCount;
        String thirdOrderNo = "";
        long orderNo;
        String serNo = "";
        String ticketNo = "";
        long ver;

        Reservation() {
        }

        Reservation(JSONObject json) {
            if (json == null) {
                return;
            }
            min = json.optString("min");
            resetCount = json.optLong("resetCount");
            thirdOrderNo = json.optString("thirdOrderNo");
            orderNo = json.optLong("orderNo");
            serNo = json.optString("serNo");
            ticketNo = json.optString("ticketNo");
            ver = json.optLong("ver");
        }

        /**
         * Both min and reset count must be equal. After that, a positive target orderNo equal to
         * the stored one matches first; otherwise a non-empty equal thirdOrderNo does. For
         * example, target orderNo 0 with thirdOrderNo "X" matches only a stored "X".
         */
        boolean matches(String targetMin, long targetResetCount, String targetThirdOrderNo, long targetOrderNo) {
            if (!TextUtils.equals(min, targetMin) || resetCount != targetResetCount) {
                return false;
            }
            if (targetOrderNo > 0 && orderNo == targetOrderNo) {
                return true;
            }
            return !TextUtils.isEmpty(targetThirdOrderNo)
                    && TextUtils.equals(thirdOrderNo, targetThirdOrderNo);
        }

        /**
         * Identity ignores orderNo and the numbers, so merging new numbers into an entry replaces
         * it instead of duplicating it.
         */
        boolean sameIdentity(Reservation other) {
            return other != null
                    && TextUtils.equals(min, other.min)
                    && resetCount == other.resetCount
                    && TextUtils.equals(thirdOrderNo, other.thirdOrderNo);
        }

        OrderTicketModel toTicketInfo() {
            OrderTicketModel ticketInfo = new OrderTicketModel();
            ticketInfo.setMin(min);
            ticketInfo.setSerNo(serNo);
            ticketInfo.setTicketNo(ticketNo);
            ticketInfo.setVer(ver);
            return ticketInfo;
        }

        /**
         * Keys must stay the same as those read in the JSON constructor, or saved entries will
         * load with default values.
         */
        JSONObject toJSONObject() {
            JSONObject json = new JSONObject();
            try {
                json.put("min", min);
                json.put("resetCount", resetCount);
                json.put("thirdOrderNo", thirdOrderNo);
                json.put("orderNo", orderNo);
                json.put("serNo", serNo);
                json.put("ticketNo", ticketNo);
                json.put("ver", ver);
            } catch (Exception e) {
                XLog.e(TAG + " 保存待确认编号失败", e);
            }
            return json;
        }
    }
}
