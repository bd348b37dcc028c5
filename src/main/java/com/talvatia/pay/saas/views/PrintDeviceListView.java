/*
 * Shows network printers in a grid with pull-to-refresh, plus buttons to change the IP, refresh,
 * or add a ticket. Loading registers a status listener with NetPrintStatusManager and starts a
 * check; when the list arrives, the adapter is refilled from DataManager's print map and the
 * refresh spinner and busy dialog are closed. When the adapter reports an edit, the whole list is
 * uploaded and then reloaded in cloud mode or on the host, while other devices only reload.
 * onRelease removes the status listener.
 */
package com.talvatia.pay.saas.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.PrintDeviceAdapter;
import com.talvatia.pay.saas.constants.AppQrType;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.PrintIPChangeManager;
import com.talvatia.pay.saas.model.AppQrInfoModel;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class PrintDeviceListView extends PrintBaseView implements View.OnClickListener {
    GridView gridView;
    CheckBox socketCb;
    NoDataView noDataView;
    PrintDeviceAdapter deviceAdapter;
    SmartRefreshLayout smartRefreshLayout;

    public PrintDeviceListView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        super.initView();
        rootView = activity.getLayoutInflater().inflate(R.layout.view_print_device_list, null);
        gridView = findViewById(R.id.gridView);
        noDataView = findViewById(R.id.noDataView);
        socketCb = findViewById(R.id.socketCb);
        // Writes false for this setting key each time the view is built, before the checkbox is
        // set from the device config.
        AppSettingManager.getInstance().putData(SettingKey.L3_WLDYJJCMS, false, false);
        //默认 是否全连接
        socketCb.setChecked(SSAppConfig.getDeviceConfig().isPrintSocketChecked());

        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);
        // A pull, or autoRefresh, runs updateData, which reloads the printer list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                updateData();
            }
        });
        // The grid shows noDataView whenever the adapter is empty.
        gridView.setEmptyView(noDataView);
        findViewById(R.id.changeIpBtn).setOnClickListener(this);
        findViewById(R.id.refreshBtn).setOnClickListener(this);
        findViewById(R.id.addBtn).setOnClickListener(this);
        deviceAdapter = new PrintDeviceAdapter(activity);
        deviceAdapter.setOnRefreshDataListener(new OnRefreshDataListener() {
            @Override
            public void onRefreshData() {
                if (!LMAppConfig.isDeskBusi || SettingConst.isServer) { //云端模式或者自己是主机
                    saveHostList();
                } else {
                    loadHostList();
                }
            }
        });
        gridView.setAdapter(deviceAdapter);

        // The full-connection checkbox is shown only when this device is the host.
        if (!SettingConst.isServer) {
            socketCb.setVisibility(View.GONE);
        }
        socketCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the new checkbox state first, then autoRefresh triggers onRefresh, so the
                // reload uses that state.
                AppSettingManager.getInstance().putData(SettingKey.L3_WLDYJJCMS, socketCb.isChecked(), false);
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 保存打印机主机列表
     */
    private void saveHostList() {
        // With no printers there is nothing to upload, so no dialog is shown and no reload
        // happens.
        if (deviceAdapter.getCount() == 0) return;
        // This dialog is closed either on upload failure or in onHttpDataEnd after the reload that
        // follows success.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().netTicketUpdateAll(deviceAdapter.getDataList(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    loadHostList();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * 更新数据
     */
    public void updateData() {
        super.updateData();
        loadHostList();
    }

    /**
     * 加载网络打印机
     */
    private void loadHostList() {
        loadNetPrintData();
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after a previous one are ignored.
        if (ClickUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.changeIpBtn) { //切换ip
            PrintIPChangeManager.getInstance().showUI(activity);
        } else if (id == R.id.refreshBtn) { //刷新
            smartRefreshLayout.autoRefresh();
        } else if (id == R.id.addBtn) { //添加小票
            AppQrInfoModel infoModel = new AppQrInfoModel(AppQrType.PrintEditInfo, null);
            DialogUtils.showAppQrInfoDialog(infoModel);
        }
    }

    /**
     * Removes the listener registered by loadNetPrintData, so status callbacks stop reaching this
     * panel.
     */
    public void onRelease() {
        NetPrintStatusManager.getInstance().removeOnCheckListener();
    }

    /**
     * 加载网络打印机数据
     */
    private void loadNetPrintData() {
        // Each load registers a new listener and then starts a check. A list change is routed into
        // onHttpDataEnd, so both paths refill the adapter the same way.
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {
            @Override
            public void onPrintListChange() {
                super.onPrintListChange();
                onHttpDataEnd();
            }


            @Override
            public void onHttpDataStart() {
                super.onHttpDataStart();
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPrintStateStart() {
                super.onPrintStateStart();
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHttpDataEnd() {
                super.onHttpDataEnd();
                ActivityManager.getInstance().dismissDialog();
                // Ends the spinner started by a pull or by autoRefresh.
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);

                // The adapter list is rebuilt from the map's values, so row order follows the
                // map's iteration order.
                ArrayList printTickets = new ArrayList<>(DataManager.getInstance().getPrintHashMap().values());
                deviceAdapter.setDataList(printTickets);
            }

            @Override
            public void onPrintStateEnd(boolean timeOut, String orderNo) {
                super.onPrintStateEnd(timeOut, orderNo);
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }
            }

            // Cloud printer state changes are not handled by this panel.
            @Override
            public void onCloudPrintStateChange(String hostSN) {
            }
        });
        NetPrintStatusManager.getInstance().startCheck(true);
    }
}
