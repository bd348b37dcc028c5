/*
 * Shows one table reservation's details. setShowDate fills in the contact, phone, arrival state,
 * times, guest count and reservation number. It then builds a per-area list of booked tables in
 * deskDetailRy and, when the reservation carries an order number, a list of ordered goods in
 * orderGoodsRy. The order comes either from the model or from a single DataManager fetch whose
 * result is cached back on the model, so a later call with the same model skips the request.
 * getOrderModel works only after setShowDate has run.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ReserveDeskInfoAdapter;
import com.talvatia.pay.saas.adapter.ReserveProductInfoAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.ReserveDeskTableInfoModel;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReserveDeskInfoView extends LinearLayout {
    private TextView orderCuNameTv;
    private TextView orderPhoneTv;
    private TextView orderStateTv;
    private TextView oderTimeTv;
    private TextView orderPersonNumTv;
    private TextView orderNumTv;
    private TextView orderCreTimeTv;
    private TextView orderDeskNumTv;
    private TextView orderGoodsTv;
    private RecyclerView deskDetailRy;
    private RecyclerView orderGoodsRy;
    private ReserveDeskInfoAdapter reserveDeskInfoAdapter;
    /**
     * Holds the model from the latest setShowDate call. getOrderData's callback compares identity
     * against it, and getOrderModel reads from it, so it is null until the first setShowDate.
     */
    private DeskReserveModel deskReserveModel;

    public ReserveDeskInfoView(Context context) {
        super(context);
        initView();
    }

    public ReserveDeskInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReserveDeskInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_reserve_desk_info, this);
        orderCuNameTv = view.findViewById(R.id.orderCuNameTv);
        orderPhoneTv = view.findViewById(R.id.orderPhoneTv);
        orderStateTv = view.findViewById(R.id.orderStateTv);
        oderTimeTv = view.findViewById(R.id.oderTimeTv);
        orderPersonNumTv = view.findViewById(R.id.orderPersonNumTv);
        orderNumTv = view.findViewById(R.id.orderNumTv);
        orderCreTimeTv = view.findViewById(R.id.orderCreTimeTv);
        orderDeskNumTv = view.findViewById(R.id.orderDeskNumTv);
        orderGoodsTv = view.findViewById(R.id.orderGoodsTv);
        deskDetailRy = view.findViewById(R.id.deskDetailRy);
        orderGoodsRy = view.findViewById(R.id.orderGoodsRy);
    }

    /**
     * Call this on every rebind. The table adapter is created on the first call and reused
     * afterwards, while the goods list is rebuilt whenever the order is available.
     * getReserveState() must be non-null, because equals is called on it.
     */
    public void setShowDate(DeskReserveModel model) {
        this.deskReserveModel = model;
        String sexStr = I18nUtils.getString(R.string.xian_sheng_gnu_shi);
        String name = model.getContactName();
        
        // 英语、马来语、印尼语：先生在前；其他语言沿用 姓名 + 先生（中文不加空格）。
        if (isSexTitleBeforeName()) {
            orderCuNameTv.setText(sexStr + " " + name);
        } else {
            String nameSpace = I18nUtils.isChineseLocale() ? "" : " ";
            orderCuNameTv.setText(name + nameSpace + sexStr);
        }

        // The area code gets a trailing space, so "60" with phone "123456" shows "60 123456". The
        // code "86" is dropped, leaving only the phone number.
        String areaCode = model.getAreaCode() + " ";
        if ("86".equals(model.getAreaCode())) {
            areaCode = "";
        }
        orderPhoneTv.setText(areaCode + model.getPhone());

        // Only state "03" counts as arrived and shows yi_dao_dian in green. Every other value
        // shows wei_dao_dian in red.
        if (model.getReserveState().equals("03")) {
            orderStateTv.setText(I18nUtils.getString(R.string.yi_dao_dian));
            orderStateTv.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            orderStateTv.setText(I18nUtils.getString(R.string.wei_dao_dian));
            orderStateTv.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        String orderTime = model.getReserveTime();
        // An empty reserve time skips this update and leaves whatever text oderTimeTv already had.
        if (!TextUtils.isEmpty(orderTime)) {
            String timeYearAndTime = CalendarUtils.formatDisplayDate(CalendarUtils.getTimeYearAndMonth(orderTime));
            String time = CalendarUtils.getTime(orderTime);
            String week = CalendarUtils.getWeek(orderTime);
            oderTimeTv.setText(I18nUtils.getString(R.string.yu_ding) + timeYearAndTime + " " + week + " " + time);
        }
        orderPersonNumTv.setText(model.getGuestsNum() + I18nUtils.getString(R.string.day_order_people_unit));
        orderNumTv.setText(model.getReserveNo() + "");
        orderCreTimeTv.setText(CalendarUtils.formatDisplayDate(model.getCreateTime()));


        List<DeskReserveModel.DeskReserveTableModel> deskTableList = model.getReserveTables();
        List<ReserveDeskTableInfoModel> adapterList = new ArrayList<>();
        // A null table list takes the not-booked path: the desk and goods labels get their empty
        // texts and adapterList stays empty, which still clears deskDetailRy below.
        if (deskTableList == null) {
            orderDeskNumTv.setText(I18nUtils.getString(R.string.wei_xuan_zhuo));
            orderGoodsRy.setVisibility(GONE);
            orderGoodsTv.setText(I18nUtils.getString(R.string.wei_dian_can));
        } else {
            int tableSize = deskTableList.size();
            // The count appears on both sides of zhuo_yi_xuan and the label ends with a full-width
            // bracket, so 3 tables give "3" + zhuo_yi_xuan + "3）".
            orderDeskNumTv.setText(tableSize + I18nUtils.getString(R.string.zhuo_yi_xuan) + tableSize + "）");

            // A reserve order number of 0 hides the goods list. Any other value shows the list and
            // needs an OrderModel, either cached or fetched.
            long orderNo = model.getReserveOrderNo();
            //展示已点产品数据
            if (orderNo == 0) {
                orderGoodsRy.setVisibility(GONE);
                orderGoodsTv.setText(I18nUtils.getString(R.string.wei_dian_can));
                orderGoodsTv.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            } else {
                orderGoodsRy.setVisibility(VISIBLE);
                orderGoodsTv.setText(I18nUtils.getString(R.string.yi_dian_can));
                orderGoodsTv.setTextColor(getContext().getResources().getColor(R.color.gray_80));
                OrderModel orderModel = model.getOrderModel();
                // With no cached order, the fetch is asynchronous and setOrderView runs from its
                // callback. Otherwise the list is drawn straight from the cached model.
                if (orderModel == null) {
                    getOrderData(orderNo);
                } else {
                    setOrderView(orderModel);
                }
            }
            // Groups booked table names by area name. Tables that findDeskInfo cannot find are
            // skipped and missing from the area totals, though tableSize above still counts them.
            // Because this is a HashMap, the order of the area rows is not fixed.
            Map<String, ArrayList<String>> map = new HashMap<>();
            ArrayList<String> tmpList;
            for (DeskReserveModel.DeskReserveTableModel deskTable : deskTableList) {
                DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskTable.getTableId());
                if (deskInfoModel != null) {
                    String areaName = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId()).getAreaName();
                    // Appends to the area's existing list or starts a new one, so tables sharing
                    // an area name merge into one row.
                    tmpList = map.get(areaName);
                    if (tmpList == null) {
                        tmpList = new ArrayList<>();
                    }
                    tmpList.add(deskInfoModel.getTableNm());
                    map.put(areaName, tmpList);
                }
            }
            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                ArrayList<String> deskNameList = map.get(key);
                // For example, area "Hall" with tables A1 and A2 yields the title "Hall（2" +
                // zhuo_1 and the body "A1、A2".
                String deskStr = String.join("、", deskNameList);
                adapterList.add(new ReserveDeskTableInfoModel(key + "（" + deskNameList.size() + I18nUtils.getString(R.string.zhuo_1), deskStr));
            }
        }

        // The first call creates the adapter and the vertical layout manager for deskDetailRy.
        // Later calls only swap the list and refresh it, so the RecyclerView is set up once.
        if (reserveDeskInfoAdapter == null) {
            reserveDeskInfoAdapter = new ReserveDeskInfoAdapter();
            reserveDeskInfoAdapter.setDataList(adapterList);
            // 创建一个垂直方向的LinearLayoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // 确保LinearLayoutManager被设置为RecyclerView的layoutManager
            deskDetailRy.setLayoutManager(linearLayoutManager);
            deskDetailRy.setAdapter(reserveDeskInfoAdapter);
        } else {
            reserveDeskInfoAdapter.setDataList(adapterList);
            reserveDeskInfoAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 部分语言（英语、马来语、印尼语）姓名前面需要使用性别称谓 e.g Mr . xx
     */
    private boolean isSexTitleBeforeName() {
        return I18nUtils.isEN() || I18nUtils.isMalay() || I18nUtils.isIndonesiaLang();
    }

    private void getOrderData(long orderNo) {
        // Captures the model this request belongs to. The result is cached on it even if the view
        // has since been rebound, so a later setShowDate with that same model needs no fetch.
        final DeskReserveModel requestModel = deskReserveModel;
        DataManager.getInstance().getOrderInfo(orderNo, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Failed or empty replies are ignored, leaving orderGoodsTv at the yi_dian_can
                // text set in setShowDate.
                if (status.success) {
                    if (status.obj != null) {
                        OrderModel dbOrderModel = (OrderModel) status.obj;
                        // Parsed before it is cached, so every later reader of the cached model
                        // gets the model after parseWithJSON.
                        dbOrderModel.parseWithJSON();
                        requestModel.setOrderModel(dbOrderModel);
                        // Redraws only when the view still shows the model that made this request.
                        // Otherwise a late reply for an earlier model would overwrite the current
                        // goods list.
                        if (requestModel == deskReserveModel) {
                            setOrderView(dbOrderModel);
                        }
                    }
                }
            }
        });
    }

    /**
     * The header always shows the item count. The goods list gets a new adapter when it has items
     * and is cleared otherwise.
     */
    private void setOrderView(OrderModel dbOrderModel) {
        // Expects a non-null detail list, whose size drives the header. For example, 3 items give
        // history_order_goods_num_all + "3" + xiang_yi_dian_can.
        List orderedGoodsList = dbOrderModel.getDetailList();
        orderGoodsTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) + orderedGoodsList.size() + I18nUtils.getString(R.string.xiang_yi_dian_can));
        if (!orderedGoodsList.isEmpty()) {
            // A new adapter and layout manager are attached on every call rather than reused.
            ReserveProductInfoAdapter reserveProductInfoAdapter = new ReserveProductInfoAdapter(false);
            reserveProductInfoAdapter.setDataList(orderedGoodsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderGoodsRy.setLayoutManager(linearLayoutManager);
            orderGoodsRy.setAdapter(reserveProductInfoAdapter);
        } else {
            orderGoodsRy.setAdapter(null);
        }
    }

    /**
     * 获取当前展示的订单
     */
    public OrderModel getOrderModel() {
        // Returns null until the order has been taken from the reservation or fetched. Call
        // setShowDate first, since deskReserveModel is null before that.
        return deskReserveModel.getOrderModel();
    }
}
