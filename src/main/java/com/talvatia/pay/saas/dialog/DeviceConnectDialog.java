/*
 * Shows a full-window list of connection status rows (offline host, network check, ticket printer,
 * label printer, order push) and lets the user act on the first two. `initView` wires the adapter
 * and click handlers, builds the rows once, registers a `NetworkConnectManager` callback that
 * rebuilds them, and calls `updatePingHost(true)`. `dismiss` reverses both registrations, so every
 * path that closes the dialog should go through it. A row's key drives its behaviour: key 1 opens
 * host settings from a row tap, or switches to host from its action button after a verification
 * step; key 2 opens ping IP editing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.FUNetworkUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.devicestatus.DeviceModel;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeviceConnectAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.http.NetworkConnectManager;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceConnectDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    TextView titleTv;
    ListView listView;
    DeviceConnectAdapter adapter;
    /**
     * Rows backing the list. onItemClick indexes this list by adapter position, so its order must
     * match what was last handed to the adapter.
     */
    List<DeviceModel> list = new ArrayList<>(8);

    public DeviceConnectDialog(){
        isFullWindow = true;
        isCanKeyBoard = false;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_device_connect_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        listView = findViewById(R.id.listView);
        // The adapter is assigned inline here because updateData, called a few lines below, needs
        // it for setDataList.
        listView.setAdapter(adapter = new DeviceConnectAdapter(getContext()));
        adapter.setOnDeviceItemListener(new DeviceConnectAdapter.OnDeviceItemListener() {
            @Override
            public void onItemClick(DeviceModel model) {
                onActionClick(model);
            }
        });
        findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(this);
        updateData();
        // The callback is posted through listView so updateData, which changes views, runs on the
        // view's thread wherever the callback fires. dismiss clears it by setting null.
        NetworkConnectManager.getInstance().setCallback(new Callback() {
            @Override
            public void onCallback(boolean isSuccess, String msg, Object data) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateData();
                    }
                });
            }
        });
        // Paired with updatePingHost(false) in dismiss; the two calls bracket the dialog's
        // lifetime.
        LMAppConfig.updatePingHost(true);
    }

    private void changePingIp() {
        // 修改PingIP地址
        new InputDeviceDialog(I18nUtils.getString(R.string.pei_zhi_wang_luo_jian_ce_ip), NetworkConnectManager.getInstance().getPingIp(), new Callback() {
            @Override
            public void onCallback(boolean isSuccess, String msg, Object data) {
                // Stores the text returned by the input dialog, via toString on data, as the new
                // ping address for later checks.
                NetworkConnectManager.getInstance().setPingIp(data.toString());
            }
        }).show();
    }

    private void updateData() {
        // Rows are rebuilt from scratch on every refresh, so repeated callbacks never stack
        // duplicate rows.
        list.clear();

        // The host row (key 1) appears only when this device is not itself the offline server.
        // With it there are five rows; without it there are four, and every later position shifts
        // down by one.
        if (!OfflineUtils.isOfflineServer()) {
            /**
             * 离线主机
             */
            DeviceModel model = new DeviceModel(1);
            model.setConnected(OfflineUtils.isConnectOffline());
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(I18nUtils.getString(R.string.zhu_ji_ip)).append(OfflineUtils.getOfflineHost()).append("\t")
                    .append(I18nUtils.getString(OfflineUtils.isConnectOffline() ? R.string.li_xian_lian_jie_chang_tong : R.string.li_xian_lian_jie_yi_chang));
            StringHelp.hignStr(ssb, I18nUtils.getString(R.string.ttdian_ji_ke_xiu_gai_zhu_ji_ip), Color.RED, 12, true);
            model.setDescription(ssb);
            model.setActionText(I18nUtils.getString(R.string.qie_huan_wei_zhu_ji));
            list.add(model);
        }

        /**
         * 网络检测
         */
        DeviceModel model = new DeviceModel(2);
        NetworkConnectManager connectManager = NetworkConnectManager.getInstance();
        model.setConnected(!connectManager.isServerError());
        StringBuffer msg = new StringBuffer();
        msg.append(I18nUtils.getString(model.isConnected() ? R.string.network_normal : R.string.wang_luo_bu_zheng_chang));
        // Latency is appended only when getPingTm() is zero or more. A negative value leaves only
        // the status text.
        if (connectManager.getPingTm() >= 0) {
            msg.append(I18nUtils.getString(R.string.yan_chi) + connectManager.getPingTm() + I18nUtils.getString(R.string.hao_miao));
        }
        model.setDescription(msg.toString());

        list.add(model);

        SSDeviceManager deviceManager = SSDeviceManager.getInstance();
        String blTicket;
        // The Bluetooth ticket row is used only when a Bluetooth ticket action exists and a
        // non-empty blTicket is configured. Short-circuit evaluation means blTicket is assigned
        // only once the first check passes; otherwise the USB ticket task's state is shown.
        // Ticket, label and push rows use the no-argument constructor, and onItemClick acts only
        // on keys 1 and 2.
        if (deviceManager.getBluetoothTicketAction() != null && !TextUtils.isEmpty(blTicket = SSAppConfig.getDeviceConfig().getBlTicket())){
            DeviceModel ticket_model = new DeviceModel();
            ticket_model.setConnected(deviceManager.getBluetoothTicketAction().isCanTask());
            ticket_model.setDescription(ticket_model.isConnected()?
                            I18nUtils.getString(R.string.lan_ya_xiao_piao_da_yin_ji_zheng_chang):
                            I18nUtils.getString(R.string.lan_ya_xiao_piao_da_yin_ji_wei_lian_jie_q)+ blTicket+"）");
            list.add(ticket_model);
        } else {
            DeviceModel ticket_model = new DeviceModel();
            ticket_model.setConnected(deviceManager.getTicketTask().isCanTask());
            ticket_model.setDescription(I18nUtils.getString(ticket_model.isConnected() ? R.string.usbxiao_piao_zheng_chang : R.string.usbxiao_piao_wei_pei_zhi_huo_lian_jie_yi_chang));
            list.add(ticket_model);
        }

        String blLabel;
        // Same choice for the label printer. Here the configured name is appended in parentheses
        // in both states, not only when disconnected.
        if (deviceManager.getBluetoothLabelAction() != null && !TextUtils.isEmpty(blLabel = SSAppConfig.getDeviceConfig().getBlLabel())){
            //配置了蓝牙标签机 就获取蓝牙标签机状态
            DeviceModel label_model = new DeviceModel();
            label_model.setConnected(deviceManager.getBluetoothLabelAction().isCanTask());
            label_model.setDescription((label_model.isConnected()?
                    I18nUtils.getString(R.string.biao_qian_ji_zheng_chang):
                    I18nUtils.getString(R.string.biao_qian_ji_wei_pei_zhi_huo_lian_jie_yi_chang))
                    +"("+blLabel+")");
            list.add(label_model);
        } else {
            DeviceModel label_model = new DeviceModel();
            label_model.setConnected(deviceManager.getUSBLabelAction().isCanTask());
            label_model.setDescription(label_model.isConnected()?I18nUtils.getString(R.string.biao_qian_ji_zheng_chang): I18nUtils.getString(R.string.biao_qian_ji_wei_pei_zhi_huo_lian_jie_yi_chang));
            list.add(label_model);
        }
        // The push row reflects the MQTT connection state and is always added last.
        DeviceModel ds_model = new DeviceModel();
        ds_model.setConnected(MQTTManager.getInstance().isConnected());
        ds_model.setDescription(I18nUtils.getString(ds_model.isConnected()?R.string.ding_dan_tui_song_zheng_chang: R.string.ding_dan_tui_song_yi_chang));
        list.add(ds_model);

        adapter.setDataList(list);
        // Falls back to a resource string when no IP is available, so the title never shows an
        // empty address.
        String pcIp = FUNetworkUtils.getBestIp();

        if (TextUtils.isEmpty(pcIp)) {//没有连接
            pcIp = I18nUtils.getString(R.string.wei_lian_wang);
        }
        // The title prefix depends on whether this device is the offline server, the same
        // condition that hides the host row.
        titleTv.setText((OfflineUtils.isOfflineServer() ? I18nUtils.getString(R.string.zhu_ji) : I18nUtils.getString(R.string.fu_ji)) + I18nUtils.getString(R.string.she_bei_zhuang_tai_ben_ji_ip) + pcIp + "）");
    }

    @Override
    public void dismiss() {
        // Undoes the ping-host flag and drops the network callback before closing, so no later
        // callback calls updateData on a dismissed dialog.
        LMAppConfig.updatePingHost(false);
        NetworkConnectManager.getInstance().setCallback(null);
        super.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that follow too quickly are ignored, so a double tap cannot open two dialogs.
        if (ClickUtils.isFastDoubleClick()) return;
        DeviceModel model = list.get(position);
        switch (model.getKey()) {
            case 1:
                // 离线主机
                OffineHostDialog offineHostDialog = new OffineHostDialog(true);
                offineHostDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        updateData();
                    }
                });
                offineHostDialog.show();
                break;
            case 2:
                // 网络检测
                changePingIp();
                break;
        }
    }

    private void onActionClick(DeviceModel model) {
        // Only the key 1 row reacts to the action button; any other key does nothing.
        if (ClickUtils.isFastDoubleClick()) return;
        // 切换为主机
        if (model.getKey() == 1) {
            // The switch runs only after the verification step reports success; a failed or
            // cancelled check returns silently.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.CHANGE_LOCAL_SERVER, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel model) {
                    if (!isSuccess) {
                        return;
                    }
                    onChangeServer();
                }
            });
        }

    }


    private void onChangeServer() {
        // On failure the server's message is toasted and this dialog stays open. On success it
        // toasts and dismisses, which also resets the ping host and callback.
        AppWorkManager.getInstance().onChangeLocalServer(new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (!result.success) {
                    AppInfoUtils.toast(result.msg);
                    return;
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.toast_operation_success));
                dismiss();
            }
        });

    }
}
