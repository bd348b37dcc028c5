/*
 * Shows the store's KDS devices as a two-column card grid and handles each card's printer, unbind,
 * edit and dish-binding actions. Data flows from a pull-to-refresh into loadData, which asks
 * DataManager for the device list and, on success, rebuilds the shared list from the SQLite device
 * records before redrawing the adapter. Each card's online label is worked out at bind time from
 * OfflineSyncManager's connection-time map. Server-side changes such as unbinding a device or
 * clearing its printer are confirmed in a dialog first, and local storage and the list are changed
 * only after the callback reports success.
 */
package com.talvatia.pay.saas.views;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.EditKDSDialog;
import com.talvatia.pay.saas.dialog.InputDeviceDialog;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.OfflineSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class KDSListView extends PrintBaseView implements View.OnClickListener{

    /**
     * Backing list owned by the adapter; loadData clears and refills it in place, so the adapter
     * keeps the same instance.
     */
    List<KDSDeviceInfoModel> list = new ArrayList<>();
    QuickAdapter<KDSDeviceInfoModel>adapter;
    RecyclerView kdsRw;
    NoDataView noDataView;
    SmartRefreshLayout srf;
    //kds版本提示
    private final String kdsVersion = "2.2.0(202510160)";

    /**
     * Receives the device when its bind-dish button is tapped; taps do nothing while it is null.
     */
    ClickListener listener;

   public interface ClickListener{
        void bindDishCallback(KDSDeviceInfoModel kdsInfo);
    }
    public KDSListView(BaseActivity context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        // Inflated with no parent, so the layout's root params are not applied until the view is
        // attached elsewhere.
        rootView = activity.getLayoutInflater().inflate(R.layout.fragment_kds_manager,null);
        kdsRw = findViewById(R.id.kds_rw);
        noDataView = findViewById(R.id.noDataView);
        srf = findViewById(R.id.srf);
        // Lays the cards out in a grid of two columns.
        RecyclerViewUitl.setGrid(kdsRw,2);
        // The close button and title of the shared layout are hidden because this list is embedded
        // in another screen.
        findViewById(R.id.closeIv).setVisibility(View.GONE);
        findViewById(R.id.titleTv).setVisibility(View.GONE);
        kdsRw.setAdapter(adapter = new QuickAdapter<KDSDeviceInfoModel>(list) {
            @Override
            public int getLayoutId(int layoutType) {
                return R.layout.item_kds_device_info;
            }

            @Override
            public void convert(VH holder, KDSDeviceInfoModel data, int position) {
                holder.setText(R.id.kdsNameTv,data.getName());
                holder.setText(R.id.snTv,data.getShowKDSSn());
                holder.setText(R.id.ipTv,"IP："+data.getIp());
                holder.setText(R.id.screenType, data.getWorkTypeName());

                TextView bindPrintBtn = holder.getView(R.id.bindPrintBtn);
                TextView versionTv = holder.getView(R.id.versionTv);
                TextView versionHintTv = holder.getView(R.id.versionHintTv);
                TextView isConnectStatusTv = holder.getView(R.id.isConnectStatusTv);
                Button unbindBtn = holder.getView(R.id.unbindTv);
                TextView bindPrintIpTv = holder.getView(R.id.bindPrintIpTv);
                Button testPrintBtn = holder.getView(R.id.testPrintTv);
                Button deletePrintBtn = holder.getView(R.id.deletePrintTv);

                //当前版本
                if(!TextUtils.isEmpty(data.getVersion())){
                    versionTv.setText(I18nUtils.getString(R.string.dang_qian_kdsban_ben_b)+data.getVersion());
                    //与kdsVersion比较，决定是否显示版本提示
                    if (data.equalVersionCode(kdsVersion) > 0) {
                        versionHintTv.setVisibility(View.VISIBLE);
                    } else {
                        versionHintTv.setVisibility(View.GONE);
                    }
                }else{
                    versionHintTv.setVisibility(View.GONE);
                    versionTv.setText("");
                }

                // A device counts as having no printer only when its print IP is empty and it is
                // not a USB printer, so the test and unbind-printer buttons are hidden.
                if(TextUtils.isEmpty(data.getPrintIp()) && (!data.isUsbPrinter())){
                    bindPrintIpTv.setText("");
                    bindPrintBtn.setText(I18nUtils.getString(R.string.bang_ding_da_yin_ji_1));
                    testPrintBtn.setVisibility(View.GONE);
                    deletePrintBtn.setVisibility(View.GONE);
                }else{
                    // The USB flag takes precedence, so a USB printer shows the USB label even if
                    // an IP is also stored.
                    if(data.isUsbPrinter()){
                        bindPrintIpTv.setText(I18nUtils.getString(R.string.da_yin_ji_busbda_yin_ji));
                    }else{
                        bindPrintIpTv.setText(I18nUtils.getString(R.string.da_yin_ji_ipb)+data.getPrintIp());
                    }
                    testPrintBtn.setVisibility(View.VISIBLE);
                    deletePrintBtn.setVisibility(View.VISIBLE);

                    bindPrintBtn.setText(I18nUtils.getString(R.string.bian_ji_da_yin_ji));
                }

                testPrintBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick())return;
                        // The device's USB flag picks the print path for the test ticket.
                        PrintManager.getInstance().printKDSDishTicket(data,data.isUsbPrinter());//打印测试小票
                    }
                });

                deletePrintBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick())return;

                        data.parseWithJSON();
                        CommomDialog dialog = new CommomDialog(activity, I18nUtils.getString(R.string.shi_fou_que_ren_jie_bang_da_yin_ji_j));
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dlg, boolean confirm) {
                                if (confirm) {
                                    // On success the local record is cleared, saved and the list
                                    // reloaded. On failure only a toast is shown.
                                    DataManager.getInstance().updateKDSInfoBindPrinterIndo(data.getKdsSn(), "",new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus status) {
                                            if(!status.success){
                                                AppInfoUtils.toast(status.msg);
                                                return;
                                            }
                                            // The binding is cleared locally only after the server
                                            // accepts it; loadData then redraws the cards from
                                            // SQLite.
                                            data.setBindPrinterIp("");
                                            SqliteProductManager.getInstance().saveOrUpdateKdsIndo(data);
                                            loadData();
                                        }
                                    });
                                }
                                dlg.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                // A device with no entry in the connection map stays offline with a zero
                // timestamp.
                boolean isOnline = false;

                long kdsConTm = 0 ;
                //在线信息
                ArrayMap<String, Long> map  = OfflineSyncManager.getInstance().getKdsDeviceConTmMap();
                // Keys are matched by substring on the KDS serial number and the first match wins,
                // so a key that merely contains the serial also counts.
                for (String key : map.keySet()) {
                    if(key.contains(data.getKdsSn())){
                        isOnline = true;
                        kdsConTm = map.get(key);
                        break;
                    }
                }
                //在线状态显示
                if(!isOnline){
                    isConnectStatusTv.setSelected(false);
                    isConnectStatusTv.setText(I18nUtils.getString(R.string.no_connect));
                    // Unbinding is offered only for devices that have no map entry at all; a
                    // device with a stale timestamp is shown as not connected but cannot be
                    // unbound.
                    unbindBtn.setVisibility(View.VISIBLE);
                }else{
                    unbindBtn.setVisibility(View.GONE);
                    //9秒内显示为在线
                    if((kdsConTm >= 0) && (System.currentTimeMillis()-kdsConTm<=9000 )){
                        isConnectStatusTv.setSelected(true);
                        isConnectStatusTv.setText(I18nUtils.getString(R.string.ok_connect));
                    }else{
                        isConnectStatusTv.setSelected(false);
                        isConnectStatusTv.setText(I18nUtils.getString(R.string.no_connect));
                    }
                }

                //绑定菜品
                holder.getView(R.id.bindDishBtn).setOnClickListener(v -> {
                    if(ClickUtils.isFastDoubleClick())return;
                    if(listener !=null)listener.bindDishCallback(data);
                });

                //解绑
                unbindBtn.setOnClickListener(v -> {
                    if(ClickUtils.isFastDoubleClick())return;
                    CommomDialog dialog = new CommomDialog(activity, I18nUtils.getString(R.string.shi_fou_que_ren_jie_bang_jdjie_bang_hou_she_zhi_de_kdsshu_ju_jiang_hui_shan_chu_i));
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dlg, boolean confirm) {
                            if (confirm) {
                                data.parseWithJSON();
                                DataManager.getInstance().kdsUnbind(data.getKdsSn(),data.getTmTalvatiaId(),new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                        if(status.success){
                                            // The local record is removed before the in-memory
                                            // list so both agree once the card disappears.
                                            SqliteProductManager.getInstance().removeKDSDevice(data.getKdsSn());
                                            //绑定时的position在之前删除后可能已失效，按对象查找当前位置
                                            int index = list.indexOf(data);
                                            if(index >= 0){
                                                list.remove(index);
                                                adapter.notifyItemRemoved(index);
                                            }else{
                                                adapter.notifyDataSetChanged();
                                            }
                                        }else{
                                            AppInfoUtils.toast(status.msg);
                                            // On failure the list is refreshed, which runs
                                            // loadData through the refresh listener and restores
                                            // the server's view of the devices.
                                            srf.autoRefresh();
                                        }
                                    }
                                });
                            }
                            dlg.dismiss();
                        }
                    });

                    dialog.show();
                });

                //编辑KDS设备
                holder.getView(R.id.editDeviceBtn).setOnClickListener(v -> {
                    if(ClickUtils.isFastDoubleClick())return;
                    DialogUtils.showEditKDSDialog(activity, data, new EditKDSDialog.OnEditKDSListener() {
                        @Override
                        public void editComplete() {
                            // The index is looked up again because edits and removals may have
                            // shifted the card since it was bound.
                            int index = list.indexOf(data);
                            if(index >= 0){
                                // Called on the adapter itself, so only this card is redrawn.
                                notifyItemChanged(index);
                            }else{
                                notifyDataSetChanged();
                            }
                        }
                    });
                });

                //绑定/编辑打印机
                bindPrintBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick())return;
                        // The dialog reports back through onRefreshDataListener, which only
                        // redraws the current list and does not reload it.
                        new InputDeviceDialog(data, onRefreshDataListener).show();
                    }
                });

            }
        });

        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Starts the first load by triggering the same onRefresh path a user pull would use.
        srf.autoRefresh();

    }

    /**
     * Redraws every card from the in-memory list without fetching again; used after the printer
     * dialog changes a device.
     */
    OnRefreshDataListener onRefreshDataListener = new OnRefreshDataListener() {
        @Override
        public void onRefreshData() {
            adapter.notifyDataSetChanged();
        }
    };


    @Override
    public void onClick(View v) {

    }

    private void loadData(){
        // Returns early if called before initView has created the adapter.
        if(adapter == null || list == null)return;

        DataManager.getInstance().kdsGetKdsInfoList(status -> {
            if(status.success){
                //查询kds设备
                List<KDSDeviceInfoModel> kdsDevices = SqliteProductManager.getInstance().findKDSDevices();
                list.clear();
                list.addAll(kdsDevices);
                // The empty-state view is shown only after a successful load; a failed load keeps
                // the previous list and visibility.
                if(list.isEmpty()){
                    noDataView.setVisibility(View.VISIBLE);
                }else{
                    noDataView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }else{
                AppInfoUtils.toast(status.msg);
            }
            // Both refresh and load-more are finished on every outcome, so the spinner never stays
            // stuck after an error.
            srf.finishRefresh();
            srf.finishLoadMore();
        });
    }

}
