/*
 * A test panel for KDS features that can push every stored order to the KDS through the offline
 * server, wipe local or offline-server order tables, and reprint the first matching KDS print
 * record. The constructor sets the host activity as click listener on each direct child of the
 * given view group. onClick first drops rapid repeat clicks, then dispatches on the view id. The
 * two push buttons run their database read and sends on a new thread, while the clear buttons and
 * the reprint run on the calling thread. The reprint rebuilds print lines from stored JSON,
 * converts them to a cloud print form and hands the result to notifyPrintMsg with the device's KDS
 * serial.
 */
package com.talvatia.pay.saas.activity.test

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.DeviceLogUtils
import com.talvatia.pay.device.SSDeviceManager
import com.talvatia.pay.device.bean.BarCodeBean
import com.talvatia.pay.device.bean.ColumnLineBean
import com.talvatia.pay.device.bean.QrcodeBean
import com.talvatia.pay.device.bean.SimpleLineBean
import com.talvatia.pay.device.bean.TicketImageBean
import com.talvatia.pay.device.bean.TicketPrintBean
import com.talvatia.pay.device.cloud.CloudPrintHelper
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint
import com.talvatia.pay.offline.OfflineServerManager
import com.talvatia.pay.offline.db.ServerDBManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.db.params.RecordParam
import com.talvatia.pay.saas.manager.DBConstHelps
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.kds.KdsOrderMsg
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.ObjectJsonMapper
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.Gson
import org.json.JSONArray

class KDSTest(activity: TestActivity, vp: ViewGroup) : View.OnClickListener {

    var activity: TestActivity
    var vp: ViewGroup

    init {
        this.activity = activity
        this.vp = vp
        XLog.i("KDSTest init")

        // Only direct children are wired, and the listener given to them is the activity rather
        // than this object.
        val count = vp.childCount

        for (i in 0 until count) {
            XLog.i("KDSTest")
            vp.getChildAt(i)?.setOnClickListener(activity)
        }
    }


    override fun onClick(v: View?) {

        // Any click that isFastDoubleClick flags is ignored entirely, before the view id is read.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        // A null view, or an id not listed below, falls through every branch and does nothing.
        when (v?.id) {

            R.id.sendKDSPushBtn -> {

                // The read and the sends run on a fresh thread, and each click starts its own;
                // every order returned by findOrders yields one update message, sent in list
                // order.
                Thread {

                    val list =
                        SqliteProductManager.getInstance().findOrders()

                    for (model in list) {
                        // The second argument is passed as null here and in the twin branch below.
                        val baseMsg = KdsOrderMsg.getOrderUpdateMsg(model, null)

                        OfflineServerManager.getInstance()
                            .sendMsgToKDS(
                                baseMsg,
                            )
                    }
                    Thread.sleep(150)

                }.start()
            }

            R.id.clearsqlOrderBtn -> {
                XLog.i("KDSTest 清空订单数据")
                // Both clears run synchronously on the click thread, with the KDS finish-dish data
                // cleared before the order data.
                SqliteProductManager.getInstance().clearUpdateKDSFinshDishModelTest()
                SqliteProductManager.getInstance().clearOrderData()
            }
            R.id.clearofflinesqlOrderBtn -> {
                XLog.i("KDSTest 清空数据")
                // Acts on ServerDBManager's store, not on the one SqliteProductManager manages.
                ServerDBManager.getInstance().clearOrderData()
            }

            R.id.sendKDSPushBtn1 -> {

                Thread {

                    val list =
                        SqliteProductManager.getInstance().findOrders()

                    for (model in list) {

                        // Same flow as the first push branch, except that each order's actionId is
                        // logged before it is sent and there is no pause after the loop.
                        XLog.i("KDSTest 发送订单 ： ${model.actionId}")

                        val baseMsg = KdsOrderMsg.getOrderUpdateMsg(model, null)

                        OfflineServerManager.getInstance()
                            .sendMsgToKDS(
                                baseMsg,
                            )
                    }

                }.start()
            }

            R.id.sendPrintPushBtn ->{
                // Looks up print records whose ticketType is the template name that DBConstHelps
                // maps from "23", with default paging; when none match, the click does nothing.
                val list = SqliteProductManager.getInstance().findPrintRecordByParam(RecordParam().apply {
                    ticketType = DBConstHelps.getTemplateName("23")
                }, PageParams())
                if(list.isNotEmpty()){
                    val buffer = StringBuffer()
                    DeviceLogUtils.packageLogStart(buffer, "补打kds划菜单")

                    // Only the first record is reprinted, and its serialNo selects the KDS device
                    // whose printer settings are used.
                    val model = list.first()
                    val infoModel = SqliteProductManager.getInstance().findKDSDeviceInfo(model.serialNo)

                    // Missing device info or a missing printer config stops the reprint with a
                    // toast, so nothing is sent.
                    if(infoModel == null){
                        DeviceLogUtils.packageLog(buffer, "infoModel == null  本机没有该KDS设别信息 请到KDS设备管理确认！！！ ")
                        AppInfoUtils.toast(I18nUtils.getString(R.string.ben_ji_mei_you_gai_kdsshe_bie_xin_xi_qing_dao_kdsshe_bei_guan_li_que_ren_i))
                        return
                    }


                    // A device counts as configured when it has a print IP or is marked as a USB
                    // printer, so an empty printIp is accepted for USB.
                    if(TextUtils.isEmpty(infoModel.printIp) && !infoModel.isUsbPrinter){
                        DeviceLogUtils.packageLog(buffer, " 划菜 KDS设备 没有配置打印 "+" ： $infoModel")
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_kdsmei_you_pei_zhi_da_yin_dqing_dao_kdsshe_bei_guan_li_que_ren_i))
                        return
                    }

                    // USB printers are identified by uuid and others by printIp, and this value is
                    // compared with each local printer's id and host below.
                    val kdsPrintId: String =  if(infoModel.isUsbPrinter) infoModel.uuid else infoModel.printIp

                    // One copy, with width, beanId and print type taken from the stored record and
                    // needSavePrintRecord set to false.
                    val template = TicketPrintBean().apply {
                        width = model.ticketWidth
                        printCount = 1
                        beanId = model.beanId
                        printType = model.printType
                         needSavePrintRecord = false
                    }

                    val  lineBeans = ArrayList<Any>()
                    // Any parse or conversion failure, such as escJson not holding a JSON array,
                    // is logged and the print is skipped.
                    try {
                        // 按字段区分行类型，还原打印行
                        val jsonArray = JSONArray(model.escJson)
                        val gson = Gson()
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            // Keys are checked in a fixed order, so an object holding both aligns
                            // and url becomes a ColumnLineBean. An object with only url yields a
                            // TicketImageBean, and one with none of the four keys is read as a
                            // SimpleLineBean.
                            if (jsonObject.has("aligns")) {
                                lineBeans.add(gson.fromJson(jsonObject.toString(), ColumnLineBean::class.java))
                            } else if (jsonObject.has("barHeight")) {
                                lineBeans.add(gson.fromJson(jsonObject.toString(), BarCodeBean::class.java))
                            } else if (jsonObject.has("qrData")) {
                                lineBeans.add(gson.fromJson(jsonObject.toString(), QrcodeBean::class.java))
                            } else if (jsonObject.has("url")) {
                                lineBeans.add(gson.fromJson(jsonObject.toString(), TicketImageBean::class.java))
                            } else {
                                lineBeans.add(gson.fromJson(jsonObject.toString(), SimpleLineBean::class.java))
                            }
                        }
                        template.addLineBeanList(lineBeans)

                        // Copies the print task's current action list, so the loop works on a
                        // snapshot.
                        val actions: List<NetworkTicketPrint?> = ArrayList<NetworkTicketPrint?>(
                            SSDeviceManager.getInstance().netTicketTask.actions
                        )
                        DeviceLogUtils.packageLog(
                            buffer,
                            "PrintQueueTask KDS 收银机本地打印机数量：  ${actions.size}"
                        )
                        // Logs each local printer until the first whose id or host equals
                        // kdsPrintId; null entries and entries without a printDeviceModel are
                        // skipped.
                        for (action in actions) {
                            if (action?.printDeviceModel == null) {
                                continue
                            }

                            DeviceLogUtils.packageLog(
                                buffer,
                                "PrintQueueTask  打印机 ："+action.id +"  "+action.host+ " kdsPrintId : $kdsPrintId"
                            )

                            if (action.id == kdsPrintId || action.host == kdsPrintId) {
                                break
                            }
                        }



                        // The template is converted to the cloud format and serialized to JSON,
                        // then passed to notifyPrintMsg together with the device's kdsSn and 0.
                        SqliteProductManager.getInstance()
                            .notifyPrintMsg(ObjectJsonMapper.toJson(CloudPrintHelper.convertEscToCloud(template)), infoModel.kdsSn,0)



                    }catch (e:java.lang.Exception){
                        DeviceLogUtils.packageLog(buffer, "parseEscJson : $e")
                    }finally {
                        // Runs after success and after a caught failure alike, closing the log
                        // opened by packageLogStart.
                        DeviceLogUtils.packageLogEnd(buffer)
                    }

                }
            }

        }
    }

    var TAG: String = "KDSTest"

}
