/*
 * Builds and sends a wine slip for a stored-wine record: a keep slip when model.isKeepWine is set,
 * otherwise a take slip. work opens a log buffer, and printGetWineTicket lays out the header
 * lines, column titles and one row per wine on a single TicketPrintBean and queues it on the local
 * ticket task before the buffer is closed. For take slips, printBackList first clones the
 * header-only bean once for each back-of-house printer that has at least one of the taken wines
 * bound to it. It fills each clone with just those wines and a recomputed total, then sends it as
 * a network ticket. addBeanWineProduct writes the rows for both paths, so every row matches the
 * column layout chosen for the slip.
 */
package com.talvatia.pay.saas.print.task;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.DeviceLogUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.talvatia.pay.device.constants.TicketAlign.CENTER;
import static com.talvatia.pay.device.constants.TicketAlign.LEFT;
import static com.talvatia.pay.device.constants.TicketAlign.RIGHT;
import static com.talvatia.pay.device.constants.TicketTextSize.FONT_SIZE_BIG;
import static com.talvatia.pay.device.constants.TicketTextSize.FONT_SIZE_NORMAL;

/**
 * 打印取酒单
 */
public class GetWineQueueTask extends PrintQueueTask {
    /**
     * The slip data read by every method here. In printBackList and addBeanWineProduct a local or
     * parameter also named model shadows it, so there it is reached as this.model.
     */
    PrintTakeWineModel model;

    public GetWineQueueTask(PrintTakeWineModel model) {
        this.model = model;
    }

    @Override
    public void work() {
        StringBuffer sb = new StringBuffer();
        // The same buffer is passed through printGetWineTicket and printBackList, so all their log
        // entries land between this start marker and the end marker.
        DeviceLogUtils.packageLogStart(sb, "打印取酒单");
        printGetWineTicket(sb);
        DeviceLogUtils.packageLogEnd(sb);
    }

    public void printGetWineTicket(StringBuffer sb) {
        TicketPrintBean bean = new TicketPrintBean();
        bean.setPrintCount(1);
        if (model.isLatePlay) {//是否是补打小票
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.mbu_da_n)));
        }
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_BIG, CENTER, model.shopName));
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_BIG, CENTER, model.ticketName));
        // The phone is passed through StringHelp.keepPhoneScreat rather than printing model.phone
        // as it is.
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(model.phone)));
        if(!TextUtils.isEmpty(model.loginId)){
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.deng_lu_zhang_hao_b)+model.loginId));
        }
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.cao_zuo_ren_b_7) + model.opertarName));
        if (!TextUtils.isEmpty(model.customerName)) {
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.gu_ke_ming_cheng_b) + model.customerName));
        }
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.cun_fang_wei_zhi_b) + model.keepPosition));
        // The layout is chosen below, after the header lines. It is then reused for the column
        // titles, every product row and the kitchen copies, so all of them line up.
        TicketAlign[] colums = null;
        int[] columsWidth = null;
        if (model.isKeepWine) {// 存酒
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.cun_fang_shi_jian_b_1) + model.keepTime));
        } else {
            SimpleLineBean take_count = new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.qu_chu_zong_shu_b) + model.totalCount);
            // Tagged with the goodsTotalNumber info id so printBackList can find this line in each
            // copied bean and replace the full-slip count with that printer's own sum.
            take_count.infoId = FieldKey.goodsTotalNumber.key;
            bean.addLineBean(take_count);
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.qu_chu_shi_jian_b) + model.takeTime));

        }
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.dao_qi_shi_jian_b) + model.overTime));
        bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.da_yin_shi_jian_b_1) + model.printerTime));
        bean.addLineStr();
        if (model.isKeepWine) {
            // 商品名称、单位、数量
            colums = new TicketAlign[]{
                    LEFT, CENTER, RIGHT
            };
            // The widths sum to 600 in both layouts: the keep layout gives 100 to unit and 200 to
            // count, and the take layout splits 150/150 between remaining and taken.
            columsWidth = new int[]{
                    300, 100, 200
            };
            bean.addLineBean(new ColumnLineBean(
                    new String[]{
                            I18nUtils.getString(R.string.shang_pin_ming),
                            I18nUtils.getString(R.string.dan_wei),
                            I18nUtils.getString(R.string.count)
                    },
                    colums, columsWidth
            ));
        } else {
            // 商品名称、剩余、取出
            colums = new TicketAlign[]{
                    LEFT, CENTER, RIGHT
            };
            columsWidth = new int[]{
                    300, 150, 150
            };
            bean.addLineBean(new ColumnLineBean(
                    new String[]{
                            I18nUtils.getString(R.string.shang_pin_ming),
                            I18nUtils.getString(R.string.wine_surplus),
                            I18nUtils.getString(R.string.wine_take)
                    },
                    colums, columsWidth
            ));
        }
        //取酒小票时才需要打印发起存取酒后厨小票
        printBackList(sb,bean, colums, columsWidth);
        // printBackList has already run at this point, so the copies it made hold only the header
        // and column titles. They get their own rows and closing divider, not this divider or the
        // full product list below.
        bean.addLineStr();

        // The main slip lists every wine, including those also printed on kitchen copies.
        for (PrintTakeWineModel.Wine wine : model.list) {
            addBeanWineProduct(bean, wine, colums, columsWidth);
        }
        bean.addLineStr();
        if (model.isKeepWine) {
            bean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.bei_zhu_b_14) + model.remark));
        }

        DeviceLogUtils.packageLog(sb,"打印存取酒小票："+ model);
        // Queued on the local ticket task, apart from the network printers that receive the
        // kitchen copies.
        SSDeviceManager.getInstance().getTicketTask().execute(bean);
    }

    /**
     * 发起取酒后厨小票
     */
    private void printBackList(StringBuffer sb,TicketPrintBean bean,TicketAlign[] colums, int[] columsWidth){
        // Kitchen copies are made only for take slips.
        if(model.isKeepWine){
            DeviceLogUtils.packageLog(sb,"存酒不需要打印后厨小票");
            return;
        }
        // A ticket-config switch can turn kitchen copies off entirely.
        if(!SSAppConfig.getTicketConfig().isBackWinePrint()){
            DeviceLogUtils.packageLog(sb,"开关设置不需要打印取酒单");
            return;
        }
        // The device hash is copied into a new map, so the loop below works on its own map rather
        // than iterating DataManager's.
        Map<String,PrintDeviceModel> deviceMap = new HashMap<>(DataManager.getInstance().getPrintBackDeviceHash());
        DeviceLogUtils.packageLog(sb,"取酒后厨小票列表："+deviceMap.keySet());

        if(deviceMap.size()==0){
            return;
        }
        // temp starts with every wine and loses each one that is bound to some printer, so
        // whatever remains is logged below as unbound.
        List<PrintTakeWineModel.Wine> temp = new ArrayList<>(model.list);
        Map<String,TicketPrintBean> beanListHash = new HashMap<>(deviceMap.size());
        // Inside this loop model is the printer and this.model is the slip.
        for(PrintDeviceModel model: deviceMap.values()){
            // Beans are keyed by device UUID, so devices that share a UUID add their rows to one
            // bean.
            TicketPrintBean printBean = beanListHash.get(model.getUUID());
            double totalCount = 0.0;
            for(PrintTakeWineModel.Wine wine:this.model.list){
                if(!PrintUtils.hasGoodPrintDevice(wine.goodsId,model)){
                    continue;
                }
                temp.remove(wine);
                // The copy is made only when the first bound wine is found, so a printer with no
                // matching wine gets no ticket and is skipped at the null check below.
                if(printBean ==null){
                    printBean = new TicketPrintBean();
                    printBean.copy(bean);
                    printBean.printId = model.getUUID();
                    beanListHash.put(printBean.printId,printBean);
                }
                // A takeCount that fails to parse is left out of the sum, but its row is still
                // printed. For example, "2" and "1.5" give 3.5, while "2" and "x" give 2.
                try{
                    totalCount += Double.parseDouble(wine.takeCount);
                }catch (Exception e){
                    e.printStackTrace();
                }
                addBeanWineProduct(printBean,wine,colums,columsWidth);
            }
            if(printBean==null){
                continue;
            }
            //更新取出总数
            SimpleLineBean tempBean = (SimpleLineBean) printBean.findBeanWithInfoId(FieldKey.goodsTotalNumber.key);
            // Overwrites the total copied from the main slip with this printer's sum, formatted by
            // StringHelp.formatDoubleCount.
            if(tempBean!=null){
                tempBean.text =I18nUtils.getString(R.string.qu_chu_zong_shu_b)+ StringHelp.formatDoubleCount(totalCount);
            }
        }
        DeviceLogUtils.packageLog(sb,"取酒后厨小票，未绑定打印机商品列表："+ temp);
        DeviceLogUtils.packageLog(sb,"发起取酒后厨小票数量："+ beanListHash.size());

        if(beanListHash.size() ==0){
            return;
        }
        for (TicketPrintBean printBean : beanListHash.values()) {
            printBean.addLineStr();
            if (this.model.isKeepWine) {
                printBean.addLineBean(new SimpleLineBean(FONT_SIZE_NORMAL, LEFT, I18nUtils.getString(R.string.bei_zhu_b_14) + this.model.remark));
            }
            // Each copy goes to its own printer, addressed by the printId taken from the device
            // UUID.
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(printBean.printId,printBean));
        }
    }

    /**
     * Here model is the wine row, and this.model.isKeepWine picks cells that match the titles set
     * in printGetWineTicket. Keep rows show name, unit and remaining count. Take rows fold the
     * unit into the name, so name "A" with unit "B" gives "A(B)", followed by the remaining and
     * taken counts.
     */
    private void addBeanWineProduct(TicketPrintBean bean, PrintTakeWineModel.Wine model, TicketAlign[] colums, int[] columsWidth) {
        if (this.model.isKeepWine) {
            bean.addLineBean(new ColumnLineBean(
                    FONT_SIZE_NORMAL,
                    new String[]{
                            model.productName,
                            model.unint,
                            model.residueCount
                    },
                    colums,
                    columsWidth
            ));
        } else {
            bean.addLineBean(new ColumnLineBean(
                    FONT_SIZE_NORMAL,
                    new String[]{
                            model.productName + "(" + model.unint + ")",
                            model.residueCount,
                            model.takeCount
                    },
                    colums,
                    columsWidth
            ));
        }
    }
}
