/*
 * A test screen whose buttons clear local order data, push stored orders to KDS devices through
 * the offline server, and resend a KDS print message. Every click passes a fast double-click guard
 * in onClick before the handler for the view id runs. Clearing and the print resend run on the
 * calling thread. The two order-push buttons load all orders on a new thread and post their toast
 * back with runOnUiThread. The resend takes the first print record found for one ticket template,
 * rebuilds its line beans from the stored JSON, and sends the result as a cloud print message
 * addressed to the KDS device's serial.
 */
package com.talvatia.pay.saas.activity.test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cloud.CloudPrintHelper;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.offline.db.ServerDBManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.db.params.RecordParam;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintRecordModel;
import com.talvatia.pay.saas.model.kds.KdsOrderMsg;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KDSTestActivity extends BaseActivity implements Handler.Callback {

    private static final String TAG = "KDSTestActivity";

    /**
     * The handler is built with this activity as its callback, so its messages reach handleMessage
     * below.
     */
    Handler handler = new Handler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kds_test);
    }

    @Override
    protected void initViews() {
        // This activity is the listener for every button, so each id registered here needs a case
        // in onClick to do anything.
        findViewById(R.id.testKdsOrderBtn).setOnClickListener(this);
        findViewById(R.id.stopKdsOrderBtn).setOnClickListener(this);
        findViewById(R.id.clearsqlOrderBtn).setOnClickListener(this);
        findViewById(R.id.clearofflinesqlOrderBtn).setOnClickListener(this);
        findViewById(R.id.sendKDSPushBtn).setOnClickListener(this);
        findViewById(R.id.sendKDSPushBtn1).setOnClickListener(this);
        findViewById(R.id.sendPrintPushBtn).setOnClickListener(this);
        findViewById(R.id.clearHuaData).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click that arrives too soon after the previous one is dropped, so a double tap cannot
        // clear data or send every order twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.clearHuaData:
                SqliteProductManager.getInstance().clearUpdateKDSFinshDishModelTest();
                break;
            case R.id.clearofflinesqlOrderBtn:
                XLog.i("KDSTest 清空数据");
                ServerDBManager.getInstance().clearOrderData();
                Toast.makeText(this, "已清空离线订单数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.clearsqlOrderBtn:
                XLog.i("KDSTest 清空订单数据");
                SqliteProductManager.getInstance().clearOrderData();
                Toast.makeText(this, "已清空订单数据", Toast.LENGTH_SHORT).show();
                break;
            case R.id.testKdsOrderBtn:
                XLog.i("KDSTest 模拟KDS查询订单");
                testKdsQueryOrder();
                break;
            case R.id.stopKdsOrderBtn:
                XLog.i("KDSTest 停止KDS查询订单");
                break;
            case R.id.sendKDSPushBtn:

                // Loading every order and sending one KDS message per order happens off the UI
                // thread. The toast has to go back through runOnUiThread because Toast needs the
                // main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<OrderModel> orderList = SqliteProductManager.getInstance().findOrders();
                            if (orderList != null) {
                                for (OrderModel orderModel : orderList) {
                                    OfflineServerManager.getInstance().sendMsgToKDS(KdsOrderMsg.getOrderUpdateMsg(orderModel, null));
                                }
                            }

                            // The 150 ms pause comes after all sends and before the toast. The
                            // catch covers only the InterruptedException from this sleep, so an
                            // interrupt skips the pause but the toast still shows.
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            XLog.e(TAG, e);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KDSTestActivity.this, "KDS推送已完成", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();

                break;
            case R.id.sendKDSPushBtn1:

                // This variant logs each order's action id and does not pause. With no try/catch,
                // an unchecked exception from the lookup or a send ends the thread, and no toast
                // appears.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        List<OrderModel> orderList = SqliteProductManager.getInstance().findOrders();
                        if (orderList != null) {
                            for (OrderModel orderModel : orderList) {
                                XLog.i("KDSTest 发送订单 ： " + orderModel.getActionId());
                                OfflineServerManager.getInstance().sendMsgToKDS(KdsOrderMsg.getOrderUpdateMsg(orderModel, null));
                            }
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(KDSTestActivity.this, "KDS订单推送已完成", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();


                break;
            case R.id.sendPrintPushBtn:

                sendPrintPush();


                break;
        }
    }

    private void testKdsQueryOrder() {

        Toast.makeText(this, "模拟KDS查询订单", Toast.LENGTH_SHORT).show();
    }


    /**
     * 补打划菜单
     */
    private void sendPrintPush() {

        // Records are filtered only by the ticket type from the template lookup. Default page
        // params decide which record comes first, and only that first record is resent.
        RecordParam recordParam = new RecordParam();
        recordParam.ticketType = DBConstHelps.getTemplateName("23");
        List<PrintRecordModel> recordList = SqliteProductManager.getInstance().findPrintRecordByParam(recordParam, new PageParams());
        if (recordList == null || recordList.isEmpty()) {
            Toast.makeText(this, "没有找到KDS划菜单打印记录", Toast.LENGTH_SHORT).show();
            return;
        }
        PrintRecordModel record = recordList.get(0);
        StringBuffer buffer = new StringBuffer();
        // Log lines gather in the buffer between packageLogStart and packageLogEnd. The finally
        // block at the end closes the log for the parse-and-send path.
        DeviceLogUtils.packageLogStart(buffer, "补打kds划菜单");
        KDSDeviceInfoModel infoModel = SqliteProductManager.getInstance().findKDSDeviceInfo(record.getSerialNo());
        if (infoModel == null) {
            DeviceLogUtils.packageLog(buffer, "infoModel == null  本机没有该KDS设别信息 请到KDS设备管理确认！！！ ");
            AppInfoUtils.toast(I18nUtils.getString(R.string.ben_ji_mei_you_gai_kdsshe_bie_xin_xi_qing_dao_kdsshe_bei_guan_li_que_ren_i));
            return;
        }

        // The KDS device must have a network printer IP or be marked as a USB printer. With
        // neither, there is nothing to print to, so the method stops here.
        if (TextUtils.isEmpty(infoModel.getPrintIp()) && !infoModel.isUsbPrinter()) {
            DeviceLogUtils.packageLog(buffer, " 划菜 KDS设备 没有配置打印  ： " + infoModel.toString());
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_kdsmei_you_pei_zhi_da_yin_dqing_dao_kdsshe_bei_guan_li_que_ren_i));
            return;
        }

        String kdsPrintId;
        // A USB printer is identified by its UUID and a network printer by its IP. The chosen id
        // is compared below against each local printer's id and host.
        if (infoModel.isUsbPrinter()) {
            kdsPrintId = infoModel.getUUID();
        } else {
            kdsPrintId = infoModel.getPrintIp();
        }

        TicketPrintBean bean = new TicketPrintBean();
        bean.setWidth(record.getTicketWidth());
        bean.setPrintCount(1);
        bean.setBeanId(record.getBeanId());
        bean.setPrintType(record.getPrintType());
        bean.needSavePrintRecord = false;// 补打不保存打印记录

        List<AbstractLineBean> mContents = new ArrayList<>();
        try {
            // Each stored line's type is inferred by probing keys in a fixed order: aligns, then
            // barHeight, then qrData, then url, and otherwise plain text. An object holding both
            // "aligns" and "url" becomes a ColumnLineBean because the first match wins.
            JSONArray jsonArray = new JSONArray(record.getEscJson());
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("aligns")) {
                    //列
                    mContents.add(gson.fromJson(jsonObject.toString(), ColumnLineBean.class));
                } else if (jsonObject.has("barHeight")) {
                    //条码
                    mContents.add(gson.fromJson(jsonObject.toString(), BarCodeBean.class));
                } else if (jsonObject.has("qrData")) {
                    //二维码
                    mContents.add(gson.fromJson(jsonObject.toString(), QrcodeBean.class));
                } else if (jsonObject.has("url")) {
                    //图片
                    mContents.add(gson.fromJson(jsonObject.toString(), TicketImageBean.class));
                } else {
                    //文本
                    mContents.add(gson.fromJson(jsonObject.toString(), SimpleLineBean.class));
                }
            }
            bean.addLineBeanList(mContents);

            // The printer list is iterated through a copy made here. The loop only logs each
            // printer until it hits the first one whose id or host equals kdsPrintId. Entries with
            // no device model are skipped.
            List<NetworkTicketPrint> lacalList = new ArrayList<>(SSDeviceManager.getInstance().getNetTicketTask().getActions());
            DeviceLogUtils.packageLog(buffer, "PrintQueueTask KDS 收银机本地打印机数量：  " + lacalList.size());
            for (NetworkTicketPrint networkTicketPrint : lacalList) {
                if (networkTicketPrint == null || networkTicketPrint.getPrintDeviceModel() == null) {
                    continue;
                }
                DeviceLogUtils.packageLog(buffer, "PrintQueueTask  打印机 ： " + networkTicketPrint.getId() + "  " + networkTicketPrint.getHost() + " kdsPrintId : " + kdsPrintId);
                if ((networkTicketPrint.getId() != null && networkTicketPrint.getId().equals(kdsPrintId))
                        || (networkTicketPrint.getHost() != null && networkTicketPrint.getHost().equals(kdsPrintId))) {
                    break;
                }
            }

            // The rebuilt bean is converted to the cloud format, serialised to JSON and handed to
            // notifyPrintMsg with the KDS device serial. This runs whether or not the loop above
            // found a matching printer.
            SqliteProductManager.getInstance().notifyPrintMsg(ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(bean)), infoModel.getKdsSn(), 0);
            Toast.makeText(KDSTestActivity.this, "打印推送已发送", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            // Invalid escJson, a Gson mapping failure, or an exception during conversion or
            // sending all end here. The error is logged and its message is shown in a toast.
            DeviceLogUtils.packageLog(buffer, "parseEscJson : " + ex);
            Toast.makeText(this, "解析失败: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            DeviceLogUtils.packageLogEnd(buffer);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false tells Handler the message was not consumed, so it falls through to the
        // Handler's own handleMessage.
        return false;
    }
}
