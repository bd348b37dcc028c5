/*
 * Shows a dialog fragment listing kitchen display (KDS) devices as cards, with actions to bind
 * dishes, edit, unbind and manage a linked printer. A pull-to-refresh, triggered automatically
 * when the view is set up and again when the fragment is shown, calls loadData. loadData asks
 * DataManager to fetch the device list and then fills the shared list from SqliteProductManager
 * before redrawing. Row actions run their own server calls and then either reload, patch single
 * rows in the shared list or redraw from the model objects. The list field is the adapter's
 * backing data, so every change to it must be followed by an adapter notify call.
 */
package com.talvatia.pay.saas.fragment.config;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.BaseDialogFragment;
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
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KDSManagerFragment extends BaseDialogFragment {

    RecyclerView kdsRw;
    NoDataView noDataView;
    SmartRefreshLayout srf;
    /**
     * Receives the bind-dish action for a row; it may be null, so the click handler checks it
     * before use.
     */
    ClickListener listener;
    /**
     * Backing data handed to the adapter below; loadData clears and refills this same instance so
     * the adapter keeps seeing it.
     */
    List<KDSDeviceInfoModel> list = new ArrayList<>();
    QuickAdapter<KDSDeviceInfoModel> adapter;
    /**
     * Reference version compared with each device's reported version in the row binder; a positive
     * result from equalVersionCode shows the version hint on that row.
     */
    private final String kdsVersion = "2.2.0(202510160)";
    /**
     * Passed to InputDeviceDialog so that a printer change redraws every row from the in-memory
     * models without a new server fetch.
     */
    OnRefreshDataListener onRefreshDataListener = new OnRefreshDataListener() {
        @Override
        public void onRefreshData() {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sizes the dialog window to 80% of the stored screen width and 90% of its height before
        // the base class runs; for example a width of 1920 gives (int)(1920 * 0.8) = 1536 pixels.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setLayout((int) (ViewHelps.widthPs * 0.8), (int) (ViewHelps.heightPs * 0.9));
        window.setGravity(Gravity.CENTER);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        // Looks up the views, wires the adapter and refresh listener, then starts the first
        // refresh, which in turn reaches loadData through onRefresh.
        kdsRw = findViewById(R.id.kds_rw);
        noDataView = findViewById(R.id.noDataView);
        srf = findViewById(R.id.srf);
        RecyclerViewUitl.setVertcal(kdsRw);
        kdsRw.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 5, ContextCompat.getColor(getContext(), R.color.tran)));
        kdsRw.setAdapter(adapter = new QuickAdapter<KDSDeviceInfoModel>(list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_kds_device_info;
            }

            @Override
            public void convert(VH vh, KDSDeviceInfoModel data, int position) {
                // Binds one device card; since rows are recycled, every visibility, text and
                // listener below is set on each call so no state leaks from a previous device.
                vh.setText(R.id.kdsNameTv, data.getName());
                vh.setText(R.id.snTv, data.getShowKDSSn());
                vh.setText(R.id.ipTv, "IP：" + data.getIp());
                vh.setText(R.id.screenType, data.getWorkTypeName());
                TextView bindPrintBtnView = vh.getView(R.id.bindPrintBtn);
                TextView versionTv = vh.getView(R.id.versionTv);
                TextView versionHintTv = vh.getView(R.id.versionHintTv);
                TextView isConnectStatusTv = vh.getView(R.id.isConnectStatusTv);
                Button unbindTv = vh.getView(R.id.unbindTv);
                TextView bindPrintIpTv = vh.getView(R.id.bindPrintIpTv);
                Button testPrintTv = vh.getView(R.id.testPrintTv);
                Button deletePrintTv = vh.getView(R.id.deletePrintTv);
                // Without a reported version the version text is cleared and the hint hidden, so
                // no comparison with kdsVersion is made.
                if (!TextUtils.isEmpty(data.getVersion())) {

                    versionTv.setText(I18nUtils.getString(R.string.dang_qian_kdsban_ben_b) + data.getVersion());

                    if (data.equalVersionCode(kdsVersion) > 0) {
                        versionHintTv.setVisibility(View.VISIBLE);
                    } else {
                        versionHintTv.setVisibility(View.GONE);
                    }
                } else {

                    versionHintTv.setVisibility(View.GONE);
                    versionTv.setText("");
                }
                //下面为绑定打印机
                if (TextUtils.isEmpty(data.getPrintIp()) && !data.isUsbPrinter()) {
                    bindPrintIpTv.setText("");
                    bindPrintBtnView.setText(I18nUtils.getString(R.string.bang_ding_da_yin_ji_1));
                    testPrintTv.setVisibility(View.GONE);
                    deletePrintTv.setVisibility(View.GONE);
                } else {
                    if (data.isUsbPrinter()) {
                        bindPrintIpTv.setText(I18nUtils.getString(R.string.da_yin_ji_busbda_yin_ji));
                    } else {

                        bindPrintIpTv.setText(I18nUtils.getString(R.string.da_yin_ji_ipb) + data.getPrintIp());
                    }
                    testPrintTv.setVisibility(View.VISIBLE);
                    deletePrintTv.setVisibility(View.VISIBLE);
                    bindPrintBtnView.setText(I18nUtils.getString(R.string.bian_ji_da_yin_ji));
                }
                // Each click handler captures this row's model; the fast double click check drops
                // repeated taps so a second print or dialog is not started.
                testPrintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        PrintManager.getInstance().printKDSDishTicket(data, data.isUsbPrinter());

                    }
                });
                deletePrintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        data.parseWithJSON();

                        CommomDialog dialog = new CommomDialog(getContext(), I18nUtils.getString(R.string.shi_fou_que_ren_jie_bang_da_yin_ji_j));
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {

                                if (confirm) {
                                    // Sends the device serial with an empty printer value; only
                                    // after the server accepts it is the local model and database
                                    // row updated to match.
                                    DataManager.getInstance().updateKDSInfoBindPrinterIndo(data.getKdsSn(), "", new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus hsr) {
                                            if (!isAdded()) return;
                                            if (hsr.success) {
                                                data.setBindPrinterIp("");
                                                SqliteProductManager.getInstance().saveOrUpdateKdsIndo(data);
                                                // Refreshing the printer list is guarded so that an
                                                // exception there does not prevent loadData from
                                                // reloading the cards.
                                                try {
                                                    DataManager.getInstance().loadPrintDevices("");//更新打印机列表
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                loadData();

                                            } else {
                                                AppInfoUtils.toast(hsr.msg);
                                            }
                                        }
                                    });
                                }

                                dialog.dismiss();

                            }
                        });
                        dialog.show();


                    }
                });
                // Connection state comes from the sync manager's map of keys to last contact
                // times; the first key containing this device's serial is used.
                boolean isConnected = false;
                long lastConnectTime = 0;

                ArrayMap<String, Long> kdsDeviceConTmMap = OfflineSyncManager.getInstance().getKdsDeviceConTmMap();
                Iterator<String> iterator = kdsDeviceConTmMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if (key.contains(data.getKdsSn())) {
                        lastConnectTime = kdsDeviceConTmMap.get(key);
                        isConnected = true;
                        break;
                    }
                }
                // Unbinding is offered only when the device has no entry in the map; a device with
                // an entry hides the unbind button even when it is shown as disconnected.
                if (!isConnected) {
                    isConnectStatusTv.setSelected(false);
                    isConnectStatusTv.setText(I18nUtils.getString(R.string.no_connect));
                    unbindTv.setVisibility(View.VISIBLE);
                } else {
                    unbindTv.setVisibility(View.GONE);
                    // An entry counts as connected only if its time is not negative and is at most
                    // 9000 ms old; for example a contact 10 seconds ago gives 10000 > 9000, so the
                    // card shows no connection.
                    if (lastConnectTime < 0 || (System.currentTimeMillis() - lastConnectTime) > 9 * 1000) {
                        isConnectStatusTv.setSelected(false);
                        isConnectStatusTv.setText(I18nUtils.getString(R.string.no_connect));
                    } else {
                        isConnectStatusTv.setSelected(true);
                        isConnectStatusTv.setText(I18nUtils.getString(R.string.ok_connect));

                    }
                }

                vh.getView(R.id.bindDishBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (listener != null) {

                            listener.bindDishCallback(data);
                        }
                    }
                });
                unbindTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        CommomDialog dialog = new CommomDialog(getContext(), I18nUtils.getString(R.string.shi_fou_que_ren_jie_bang_jdjie_bang_hou_she_zhi_de_kdsshu_ju_jiang_hui_shan_chu_i));
                        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (!isAdded()) return;

                                if (confirm) {
                                    data.parseWithJSON();

                                    // Unbinds using the device serial and its tm id; on success
                                    // the device is also removed from the local database, and on
                                    // failure the message is shown and a refresh pulls the list
                                    // back in line with the server.
                                    DataManager.getInstance().kdsUnbind(data.getKdsSn(), data.getTmTalvatiaId(), new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus hsr) {

                                            if (hsr.success) {
                                                SqliteProductManager.getInstance().removeKDSDevice(data.getKdsSn());
                                                // Earlier removals or a reload may have moved the
                                                // row, so it is looked up by serial. If it is no
                                                // longer listed, the whole list is redrawn instead.
                                                int index = -1;
                                                for (int i = 0; i < list.size(); i++) {
                                                    if (TextUtils.equals(list.get(i).getKdsSn(), data.getKdsSn())) {
                                                        index = i;
                                                        break;
                                                    }
                                                }
                                                // notifyItemRemoved is used with the index found
                                                // above so only that row animates away; the shared
                                                // list must be changed first so the adapter count
                                                // matches.
                                                if (index >= 0) {
                                                    list.remove(index);
                                                    adapter.notifyItemRemoved(index);
                                                } else {
                                                    adapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                AppInfoUtils.toast(hsr.msg);
                                                srf.autoRefresh();
                                            }
                                        }
                                    });
                                }

                                dialog.dismiss();

                            }
                        });
                        dialog.show();


                    }
                });

                vh.getView(R.id.editDeviceBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }

                        // After the edit dialog completes, the guard skips redrawing once the
                        // fragment is detached.
                        DialogUtils.showEditKDSDialog(getActivity(), data, new EditKDSDialog.OnEditKDSListener() {
                            @Override
                            public void editComplete() {
                                if (!isAdded()) return;
                                // Rebinds only this row so the edited name and type are redrawn.
                                // The row is looked up again, as an unbind above may have moved it.
                                int index = list.indexOf(data);
                                if (index >= 0) {
                                    // These calls resolve to the enclosing adapter, since the
                                    // listener is declared inside it.
                                    notifyItemChanged(index);
                                } else {
                                    notifyDataSetChanged();
                                }
                            }
                        });

                    }
                });
                bindPrintBtnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The input dialog edits this row's model directly; the refresh listener
                        // then redraws all rows.
                        new InputDeviceDialog(data, onRefreshDataListener).show();
                    }
                });


            }
        });
        // Every pull, including the ones started by autoRefresh, goes through loadData.
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }


        });
        srf.autoRefresh();
    }

    /**
     * Fetches devices from the server and rebuilds the cards; it returns early when the adapter
     * has not yet been created.
     */
    private void loadData() {
        if (adapter == null || list == null)
            return;
        DataManager.getInstance().kdsGetKdsInfoList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus hsr) {
                if (hsr.success) {
                    // On success the rows are read from the local device store rather than from
                    // the response, replacing the whole list contents.
                    List<KDSDeviceInfoModel> kdsDevices = SqliteProductManager.getInstance().findKDSDevices();
                    list.clear();
                    list.addAll(kdsDevices);
                    // The empty-state view is toggled here only, so it keeps its last state when a
                    // fetch fails.
                    if (list.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    AppInfoUtils.toast(hsr.msg);
                }
                // Both finish calls run on success and failure alike so the refresh indicator
                // always stops.
                srf.finishRefresh();
                srf.finishLoadMore();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // srf is null until initView has run, so an earlier visibility change does nothing.
        if (!hidden && srf != null) {
            srf.autoRefresh();
        }
    }

    /**
     * Callback through which the host handles the bind-dish action for a chosen device.
     */
    public interface ClickListener {

        void bindDishCallback(KDSDeviceInfoModel data);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_kds_manager;
    }
}
