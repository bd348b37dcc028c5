/*
 * Lists today's orders awaiting meal pickup on two tabs, not yet picked up and picked up, and lets
 * staff announce, pick up or inspect them. loadData rebuilds dataList from the local order
 * database on tab selection, refresh, and after each pick-up or call. The adapter receives that
 * same list, so row indexes in its callbacks are positions in dataList.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CallMealAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.databinding.DialogCallMealBinding;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CallMealStateModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CalendarUtils;
import com.talvatia.pay.saas.utils.CallMealHelper;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫号取餐：当日已完成的订单（待取餐 / 已取餐两页），点叫号或输入取餐码叫号（播报并记叫号次数），
 * 已取餐的离开待取餐页；自定义叫号只播报输入的号码。
 */
public class CallMealDialog extends BaseDialog implements View.OnClickListener, CallMealAdapter.CallMealListener {
    private DialogCallMealBinding binding;
    private final CallMealAdapter adapter = new CallMealAdapter();
    private final List<CallMealStateModel> dataList = new ArrayList<>();

    public CallMealDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCallMealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabEntity(I18nUtils.getString(R.string.wei_qu_can)));
        tabs.add(new TabEntity(I18nUtils.getString(R.string.yi_qu_can)));
        binding.callMealTabLayout.setTabData(tabs);
        binding.callMealTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                loadData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The keypad hides its confirm key and takes long-type input. Its digits go into
        // mealCodeTv, which onClick reads.
        binding.keyBoardView.getConfig().setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.LONG);
        binding.keyBoardView.initView();
        binding.keyBoardView.setListenerTextView(binding.mealCodeTv, null);
        binding.mealOrderRy.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.mealOrderRy.setAdapter(adapter);
        adapter.setListener(this);
        for (View view : new View[]{binding.closeIv, binding.refreshBtn, binding.placeAllMealTv, binding.submitBtn, binding.customCallBtn}) {
            view.setOnClickListener(this);
        }
        loadData();
    }

    /**
     * 营业日内完成待取餐的订单（SqliteProductManager 的 ORDER_NOTIFY_GET），按当前页：未取餐或已取餐
     */
    private void loadData() {
        // Tab 0 shows orders not yet picked up and tab 1 shows picked-up orders. A row is kept
        // only when its pickup flag matches the tab. For example, on tab 1 a state with
        // isHasPickUp() true gives true == true and is listed.
        int tab = binding.callMealTabLayout.getCurrentTab();
        // today.first and today.second bound the business day and serve as the query's time range.
        Pair<String, String> today = CalendarUtils.getBusinessTime(true, "time_today");
        dataList.clear();
        for (OrderModel order : SqliteProductManager.getInstance().findOrderByNotify(DataConstants.OrderNotifyType.ORDER_NOTIFY_GET, false, 0, today.first, today.second)) {
            CallMealStateModel state = SqliteProductManager.getInstance().findCallMealStateModel(order.getOrderNo());
            // Orders that were never called have no stored state. A new model holding just the
            // order number is built so they can still be listed; its default pickup flag decides
            // which tab shows them.
            if (state == null) {
                state = new CallMealStateModel();
                state.setOrderNo(order.getOrderNo());
            }
            if (state.isHasPickUp() == (tab == 1)) {
                state.setOrderModel(order);
                dataList.add(state);
            }
        }
        adapter.setSincetype(tab);
        adapter.setDataList(dataList);
        binding.noDataView.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void pickUp(long orderNo) {
        // an order not called yet has no state stored to mark
        CallMealHelper.updateCallMealCount(orderNo, 0);
        CallMealHelper.pickUpCallMeal(orderNo);
    }

    @Override
    public void onPickUp(int index) {
        // index is the row's position in dataList as last loaded. The reload afterwards moves the
        // order to the other tab if its pickup flag changed.
        pickUp(dataList.get(index).getOrderNo());
        loadData();
    }

    @Override
    public void onCallMeal(int index) {
        VoiceSpeaker.getInstance().orderDoneSpeaker(dataList.get(index).getOrderModel());
        loadData();
    }

    @Override
    public void onMealDetail(int index) {
        CallMealDetailDialog dialog = new CallMealDetailDialog(getContext());
        // The detail dialog receives the row's state model, which also carries the order attached
        // in loadData. The list is not reloaded afterwards.
        dialog.setModel(dataList.get(index));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Read before branching because both the custom call and the submit branch use it.
        String mealCode = binding.mealCodeTv.getText().toString();
        if (v == binding.closeIv) {
            dismiss();
        } else if (v == binding.refreshBtn) {
            loadData();
        } else if (v == binding.customCallBtn) {
            VoiceSpeaker.getInstance().orderDoneSpeaker(mealCode);
        } else if (v == binding.placeAllMealTv) {
            // Picks up every row of the current tab, even when the picked-up tab is showing, and
            // reloads only once at the end.
            for (CallMealStateModel state : dataList) {
                pickUp(state.getOrderNo());
            }
            loadData();
        } else if (v == binding.submitBtn) {
            // Only rows of the current tab are searched, and the first order whose meal code
            // string equals the input is announced. For example, input 12 calls the first listed
            // order with code 12 and returns; with no match, a not-found toast is shown.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getOrderModel().getMealCodeStr().equals(mealCode)) {
                    onCallMeal(i);
                    return;
                }
            }
            AppInfoUtils.toast(I18nUtils.getString(R.string.wei_cha_xun_dao_ding_dan_xin_xi));
        }
    }
}
