/*
 * Loads one page of orders, either from the server only, from an offline order source merged with
 * local SQLite orders, or from the server merged with offline orders. Queries that
 * isSupportOffline rejects go only to the server, or return an empty successful list when offline
 * mode is on. With offline mode on, each page passes through mergeLocalList. That method keeps
 * state across pages in shownKeys and lastMinCrtTm, so pages must be requested in order starting
 * from index 0. Every path sets nextPage before calling back, and callers read it through
 * hasNextPage.
 */
package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.db.params.OrderQueryParams;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.OfflineUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderListQueryTask {

    private static final String TAG = "OrderListQueryTask";
    private static final int PAGE_SIZE_DEFAULT = 20;
    private static final int PAGE_SIZE_MAX = 200;
    private static final int ONLINE_MERGE_OFFLINE_MAX = 200;

    /**
     * Keys of orders already returned since the last first page, in the form "o"+orderNo or
     * "t"+thirdOrderNo. They let later pages drop repeats.
     */
    private final Set<String> shownKeys = new HashSet<String>();
    /**
     * The oldest creation time seen so far; the next page passes it to the local lookup as
     * afterCrtTm.
     */
    private Date lastMinCrtTm;
    private boolean nextPage = false;

    public boolean hasNextPage() {
        return nextPage;
    }

    public void query(final OrderQueryParams queryParams, final OnDataListener<List<OrderModel>> onDataListener) {
        // pageIndex starts at 1; for example, pageIndex 3 with pageSize 20 gives startIndex 40.
        final int startIndex = (queryParams.pageIndex - 1) * queryParams.pageSize;
        if (!isSupportOffline(queryParams)) {
            if (OfflineUtils.isEnableOffline()) {
                // With offline mode on, a server-only filter returns an empty successful list
                // without any request.
                nextPage = false;
                HttpStatus<List<OrderModel>> status = new HttpStatus<>(HttpStatus.SUCCESS);
                status.obj = new ArrayList<>(0);
                callBackResult(onDataListener, status);
                return;
            }
            DataManager.getInstance().getOrderList(queryParams, new OnDataListener<List<OrderModel>>() {
                @Override
                public void callBack(HttpStatus<List<OrderModel>> httpStatus) {
                    // nextPage is set before the listener runs, so hasNextPage called from inside
                    // the callback already sees this page's value.
                    nextPage = httpStatus.success && queryParams.hasNextPage(httpStatus.obj);
                    callBackResult(onDataListener, httpStatus);
                }
            });
            return;
        }

        if (OfflineUtils.isEnableOffline()) {
            DataManager.getInstance().getOfflineOrderList(queryParams, startIndex, queryParams.pageSize, false, new OnDataListener<List<OrderModel>>() {
                @Override
                public void callBack(HttpStatus<List<OrderModel>> httpStatus) {
                    callBackResult(onDataListener, mergeLocalList(queryParams, startIndex, httpStatus));
                }
            });
            return;
        }

        DataManager.getInstance().getOrderList(queryParams, new OnDataListener<List<OrderModel>>() {
            @Override
            public void callBack(final HttpStatus<List<OrderModel>> onlineStatus) {
                nextPage = onlineStatus.success && queryParams.hasNextPage(onlineStatus.obj);
                // Only the first page is merged, with up to ONLINE_MERGE_OFFLINE_MAX offline
                // orders; later pages return server data as it came.
                if (onlineStatus.success && startIndex <= 0 && OfflineUtils.isConnectOffline()) {
                    DataManager.getInstance().getOfflineOrderList(queryParams, 0, ONLINE_MERGE_OFFLINE_MAX, true, new OnDataListener<List<OrderModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<OrderModel>> offlineStatus) {
                            if (offlineStatus.success) {
                                // If the offline lookup fails, the server result is still
                                // delivered unchanged and the error is only logged.
                                onlineStatus.obj = mergeList(offlineStatus.obj, onlineStatus.obj);
                            } else {
                                XLog.e(TAG + " query offline order list error: " + offlineStatus.msg);
                            }
                            callBackResult(onDataListener, onlineStatus);
                        }
                    });
                    return;
                }
                callBackResult(onDataListener, onlineStatus);
            }
        });
    }

    /**
     * Any one of these filters makes the query server-only.
     */
    private boolean isSupportOffline(OrderQueryParams params) {
        if ("account".equals(params.payType)
                || params.onlyQueryChargeOffOrder
                || !TextUtils.isEmpty(params.accountMemo)
                || "1".equals(params.queryRefundApply)
                || "02".equals(params.orderType)
                || !TextUtils.isEmpty(params.queryCashPledgeOrder)
                || "1".equals(params.queryTakeoutPreOrder)
                || (params.orderNoList != null && !params.orderNoList.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * Local orders come first, minus any that match an online order by order number or third-party
     * number, followed by every online order. An empty or null local list returns the online list
     * object itself, which may be null.
     */
    private List<OrderModel> mergeList(List<OrderModel> localList, List<OrderModel> onlineList) {
        if (localList == null || localList.isEmpty()) {
            return onlineList;
        }
        if (onlineList == null) {
            onlineList = new ArrayList<OrderModel>(0);
        }
        List<OrderModel> mergeList = new ArrayList<OrderModel>(localList.size() + onlineList.size());
        for (OrderModel localOrder : localList) {
            if (!isRepeat(localOrder, onlineList)) {
                mergeList.add(localOrder);
            }
        }
        mergeList.addAll(onlineList);
        return mergeList;
    }

    private HttpStatus<List<OrderModel>> mergeLocalList(OrderQueryParams queryParams, int startIndex, HttpStatus<List<OrderModel>> onlineStatus) {
        // startIndex 0 starts a fresh query, so the repeat keys and the time bound are cleared.
        // Otherwise orders from a previous query would be hidden.
        if (startIndex == 0) {
            shownKeys.clear();
            lastMinCrtTm = null;
        }
        // Example: pageSize 0 allows 20 local orders, pageSize 500 is capped at 200, and pageSize
        // 50 stays 50.
        int localAppendLimit = queryParams.pageSize < 1 ? PAGE_SIZE_DEFAULT : Math.min(queryParams.pageSize, PAGE_SIZE_MAX);
        List<OrderModel> onlineList = onlineStatus.success && onlineStatus.obj != null ? onlineStatus.obj : new ArrayList<OrderModel>(0);
        boolean onlineHasNext = onlineStatus.success && queryParams.hasNextPage(onlineList);
        // If the server has more pages, the last online order's creation time limits the local
        // lookup. On the server's last page no such limit is passed.
        Date beforeCrtTm = onlineHasNext && !onlineList.isEmpty() ? onlineList.get(onlineList.size() - 1).getCrtTm() : null;
        // Read before the loops below change lastMinCrtTm, so it holds the bound left by
        // earlier pages.
        Date afterCrtTm = lastMinCrtTm;

        List<OrderModel> resultList = new ArrayList<OrderModel>(onlineList.size() + localAppendLimit);
        // The time bound is updated even for online orders dropped as repeats.
        for (OrderModel onlineOrder : onlineList) {
            lastMinCrtTm = minDate(lastMinCrtTm, onlineOrder.getCrtTm());
            if (addShown(onlineOrder)) {
                resultList.add(onlineOrder);
            }
        }

        List<OrderModel> localOrders = SqliteProductManager.getInstance().findOrders(queryParams, true, beforeCrtTm, afterCrtTm, localAppendLimit);
        int localAppendCount = 0;
        Date localMinCrtTm = null;
        for (OrderModel localOrder : localOrders) {
            localMinCrtTm = minDate(localMinCrtTm, localOrder.getCrtTm());
            lastMinCrtTm = minDate(lastMinCrtTm, localOrder.getCrtTm());
            if (addShown(localOrder)) {
                // Each local order is marked before it is added: no package list, parsed without
                // JSON, and meal confirmation set as offline.
                localOrder.setHasPckList(false);
                localOrder.parseWithJSON(false);
                localOrder.setMealConfirmOffline(true);
                resultList.add(localOrder);
                localAppendCount++;
            }
        }
        if (localAppendCount > 0) {
            // Sorting happens only when local orders were added. Newest come first, and a null
            // creation time counts as 0, so such orders sort last.
            Collections.sort(resultList, new Comparator<OrderModel>() {
                @Override
                public int compare(OrderModel o1, OrderModel o2) {
                    long t1 = o1.getCrtTm() == null ? 0L : o1.getCrtTm().getTime();
                    long t2 = o2.getCrtTm() == null ? 0L : o2.getCrtTm().getTime();
                    return Long.compare(t2, t1);
                }
            });
        }
        // Example: with limit 20, a lookup returning 20 orders of which 5 are new allows another
        // page; a lookup returning 12 does not.
        boolean localHasNext = localAppendCount > 0 && localOrders.size() >= localAppendLimit;
        // A full local page moves the bound to its oldest local time, replacing any older time
        // taken from online orders above.
        if (localOrders.size() >= localAppendLimit && localMinCrtTm != null) {
            lastMinCrtTm = localMinCrtTm;
        }
        nextPage = onlineHasNext || localHasNext;
        XLog.d(TAG + " mergeLocalList startIndex=" + startIndex + " server=" + onlineList.size()
                + " local=" + localOrders.size() + " localCount=" + localAppendCount + " merged=" + resultList.size());
        if (onlineStatus.success) {
            onlineStatus.obj = resultList;
            return onlineStatus;
        }
        // The server failed and there is nothing local, so the failed status goes back and paging
        // stops.
        if (resultList.isEmpty()) {
            nextPage = false;
            return onlineStatus;
        }
        XLog.e(TAG + " query offline server order list error, use local orders: " + onlineStatus.msg);
        // The server failed but local orders exist, so they are returned under a new success
        // status.
        HttpStatus<List<OrderModel>> localStatus = new HttpStatus<>(HttpStatus.SUCCESS);
        localStatus.obj = resultList;
        return localStatus;
    }

    private boolean addShown(OrderModel order) {
        // The "o" and "t" prefixes keep an order number and a third-party number with the same
        // text apart. An order is rejected if either key was seen; otherwise both keys are
        // recorded.
        String orderKey = order.isVaildOrderNo() ? "o" + order.getOrderNo() : null;
        String thirdKey = TextUtils.isEmpty(order.getThirdOrderNo()) ? null : "t" + order.getThirdOrderNo();
        if ((orderKey != null && shownKeys.contains(orderKey)) || (thirdKey != null && shownKeys.contains(thirdKey))) {
            return false;
        }
        if (orderKey != null) {
            shownKeys.add(orderKey);
        }
        if (thirdKey != null) {
            shownKeys.add(thirdKey);
        }
        return true;
    }

    /**
     * When one date is null the other is returned; when both are null the result is null.
     */
    private static Date minDate(Date date1, Date date2) {
        if (date1 == null) {
            return date2;
        }
        if (date2 == null) {
            return date1;
        }
        return date1.before(date2) ? date1 : date2;
    }

    private boolean isRepeat(OrderModel localOrder, List<OrderModel> onlineList) {
        for (OrderModel onlineOrder : onlineList) {
            // A match counts only on a valid local order number, or on a non-empty third-party
            // number.
            if (localOrder.isVaildOrderNo() && localOrder.getOrderNo() == onlineOrder.getOrderNo()) {
                return true;
            }
            if (!TextUtils.isEmpty(localOrder.getThirdOrderNo()) && localOrder.getThirdOrderNo().equals(onlineOrder.getThirdOrderNo())) {
                return true;
            }
        }
        return false;
    }

    private void callBackResult(OnDataListener<List<OrderModel>> onDataListener, HttpStatus<List<OrderModel>> httpStatus) {
        if (onDataListener != null) {
            onDataListener.callBack(httpStatus);
        }
    }
}
