/*
 * Turns order, payment, refund, table, cart, device and print-template events into AppActionModel
 * records and hands each one to saveAction, which logs it with XLog and stores it through
 * SqliteProductManager. Each public recorder picks a numeric type, either from its argument or
 * from a fixed code, builds a message by appending localized strings from I18nUtils and values
 * from the given models, and then calls saveAction. getActionLog reads the stored records back and
 * joins them into one text block, one timestamped line per record. The single instance, reached
 * through getInstance, keeps no state between calls.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.print.template.TemplateType;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;
import java.util.List;

public class AppActionManager {

    private static final String TAG = "AppActionManager";


    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static AppActionManager instance = new AppActionManager();

    public static AppActionManager getInstance() {
        return instance;
    }

    /**
     * Private so the static instance stays the only one.
     */
    private AppActionManager() {

    }

    /***
     * 用户
     */
    public void actionUser(){

    }

    /***
     * 操作订单提交
     * @param action 请求接口
     * @param params 订单参数，订单model为null时使用
     * @param mo 订单model
     */
    public void actionOrder(HttpUri action,OrderParams params,OrderModel mo,HttpStatus status) {

        // The message is built in order: the label chosen by the switch, then table and order
        // details, then the result text last.
        StringBuffer logBuffer = new StringBuffer();
        // Default type for the two plain create cases; the other listed cases overwrite it, and
        // any unlisted action ends with type 0 and no leading label.
        int type = 1000;

        switch (action) {
            case SAAS_CREATE_ORDER:
                logBuffer.append(I18nUtils.getString(R.string.mqing_can_chuang_jian_ding_dan_n));
                break;
            case SAAS_LIGHT_CREATE_ORDER:
                logBuffer.append(I18nUtils.getString(R.string.mhui_yuan_qian_zhi_qing_can_chuang_jian_ding_dan_n));
                break;
            case SAAS_HEAVY_ORDER_PRE_CREATE:
                type = 1001;
                logBuffer.append(I18nUtils.getString(R.string.mzhong_can_fchuang_jian_ding_dan_n));
                break;
            // Falls through to the next case, so both heavy create actions are stored as type 1002
            // with the same label.
            case SAAS_HEAVY_ORDER_MULTI_CREATE:
            case SAAS_HEAVY_ORDER_CREATE:
                type = 1002;
                logBuffer.append(I18nUtils.getString(R.string.mzhong_can_que_ren_ding_dan_n));
                break;
            case SAAS_ORDER_FINISH:
                type = 1012;
                logBuffer.append(I18nUtils.getString(R.string.mding_dan_wan_cheng_n));
                break;
            default:
                type = 0;
                break;
        }
        AppActionModel actionModel = new AppActionModel(type);
        // The order model takes priority over params when both are given; with mo present, params
        // is not read at all.
        if(mo!= null){
            actionModel.setTalvatiaTableId(mo.getTableTalvatiaId());
            actionModel.setActionId(mo.getOrderNoStr());
            if(!TextUtils.isEmpty(mo.getTableTermName())){
                logBuffer.append(I18nUtils.getString(R.string.zhuo_tai_k)).append(mo.getTableTermName()).append("} ");
            }
            logBuffer.append(I18nUtils.getString(R.string.ding_dan_hao_k)).append(mo.getOrderNo()).append(I18nUtils.getString(R.string.l_liu_shui_hao_k)).append(mo.getThirdOrderNo()).append("}");
        } else if(params != null){
            actionModel.setTalvatiaTableId(params.getTableTalvatiaId());
            if(!TextUtils.isEmpty(params.getTableTermName())){
                logBuffer.append(I18nUtils.getString(R.string.zhuo_tai_k)).append(params.getTableTermName()).append("} ");
            }
        }
        // status is read without a null check, so callers must pass one.
        logBuffer.append(I18nUtils.getString(R.string.cao_zuo_jie_guo_b)).append(status.msg);
        actionModel.setMsg(logBuffer.toString());

        saveAction(actionModel);
    }

    /***
     * 操作订单提交
     * @param action 操作ID
     * @param deskInfoModel 订单model
     */
    public void actionOrder(int action, OrderModel deskInfoModel,HttpStatus status) {

        // A null order means nothing is recorded.
        if(deskInfoModel == null){
            return;
        }

        AppActionModel actionModel = new AppActionModel(action);
        if(deskInfoModel != null){
            actionModel.setTalvatiaTableId(deskInfoModel.getTableTalvatiaId());
            actionModel.setActionId(deskInfoModel.getOrderNoStr());
        }
        // Without a status the record is still saved, with no message set.
        if(status != null){
            actionModel.setMsg(I18nUtils.getString(R.string.cao_zuo_jie_guo_b) + status.msg);
        }
        saveAction(actionModel);
    }

    /***
     * 操作订单支付
     *  @param params 支付参数
     * @param status 支付结果
     * @param body 会员信息
     */
    public void actionOrderPay(HttpParams params, HttpStatus status, MemberInfoModel body) {

       String orderNo =  params.get("orderNo");
       String payType =  params.get("payType");
       long realPayAmt = 0 ;
       // A partPayAmt that is not a plain integer, including null, throws here and leaves
       // realPayAmt at 0, which drops the amount from the message.
       try{
           realPayAmt = Long.parseLong(params.get("partPayAmt"));
       }catch (Exception e){
       }

        AppActionModel actionModel = new AppActionModel(1011);
        actionModel.setActionId(orderNo+"");
        StringBuffer logBuffer = new StringBuffer(I18nUtils.getString(R.string.mding_dan_zhi_fu_nding_dan_hao_k)).append(orderNo).append("} ");
        // Only a positive amount is shown, passed as-is to StringHelp.formatSymbolMoneyFen for
        // display.
        if(realPayAmt > 0){
            logBuffer.append(I18nUtils.getString(R.string.zhi_fu_jin_e_bk)).append(StringHelp.formatSymbolMoneyFen(realPayAmt)).append(" }");

        }
        // When member info is present, the pay type and the status text are left out and the
        // member model is appended through its toString.
        if(body != null){
            logBuffer.append(I18nUtils.getString(R.string.fan_hui_hui_yuan_xin_xi_b)).append(body);
        }else{
            logBuffer.append(I18nUtils.getString(R.string.zhi_fu_fang_shi_bk)).append(ConstHelps.getPayTypeStr(payType)).append(I18nUtils.getString(R.string.l_jie_guo_b)).append(status.msg);

        }
        actionModel.setMsg(logBuffer.toString());

        saveAction(actionModel);

    }

    /***
     * 操作订单退款
     * @param deskInfoModel 订单model
     * @param params 退款参数
     * @param status 退款结果
     */
    public void actionOrder(OrderModel deskInfoModel,RufendOrderParams params, HttpStatus status) {

        // Fixed type 1010; deskInfoModel, params and status are all dereferenced without checks,
        // so none may be null.
        AppActionModel actionModel = new AppActionModel(1010);
        actionModel.setTalvatiaTableId(deskInfoModel.getTableTalvatiaId());
        // The action id comes from the refund params, not from the order model.
        actionModel.setActionId(params.orderNo);
        StringBuffer logBuffer = new StringBuffer(I18nUtils.getString(R.string.mtui_kuan_nding_dan_hao_k)).append(params.orderNo).append(I18nUtils.getString(R.string.l_tui_kuan_b)).append(StringHelp.formatSymbolMoneyFen(params.refundAmt)).append(I18nUtils.getString(R.string.jie_guo_b_1)).append(status.msg);
        actionModel.setMsg(logBuffer.toString());
        saveAction(actionModel);
    }

    /***
     * 操作桌台
     * @param action 操作ID
     * @param deskInfoModel 桌台model
     */
    public void actionTable(int action, DeskInfoModel deskInfoModel,List<OrderProductModel> orderProductModels,HttpStatus status) {

        // A null table model means nothing is recorded.
        if(deskInfoModel == null){
            return;
        }

        AppActionModel actionModel = new AppActionModel(action);
        // The table's term id is what gets stored as the table id.
        actionModel.setTalvatiaTableId(deskInfoModel.getTermId());
        StringBuffer logBuffer = new StringBuffer();
        // Only 2000, 2002 and 2003 build a message; any other action code is still saved, with no
        // message set. Cases 2002 and 2003 also add the table's third order number.
        switch (action) {
            case 2000:
                logBuffer.append(I18nUtils.getString(R.string.mkai_tai_nk)).append(deskInfoModel.getTableNm()).append(I18nUtils.getString(R.string.ldjie_guo_b)).append(status.msg);
                actionModel.setMsg(logBuffer.toString());
                break;
            case 2002:
                logBuffer.append(I18nUtils.getString(R.string.mqing_tai_nk)).append(deskInfoModel.getTableNm()).append(I18nUtils.getString(R.string.l_liu_shui_hao_bk)).append(deskInfoModel.getThirdOrderNo()).append(I18nUtils.getString(R.string.ldjie_guo_b)).append(status.msg);
                actionModel.setMsg(logBuffer.toString());
                break;
            case 2003:
                logBuffer.append(I18nUtils.getString(R.string.mche_dan_nk)).append(deskInfoModel.getTableNm()).append(I18nUtils.getString(R.string.l_liu_shui_hao_bk)).append(deskInfoModel.getThirdOrderNo()).append(I18nUtils.getString(R.string.ldjie_guo_b)).append(status.msg);
                actionModel.setMsg(logBuffer.toString());
                break;

        }

        saveAction(actionModel);
    }

    /***
     * 批量操作桌台
     * @param action 操作ID
     * @param deskInfoModels 桌台model列表
     */
    public void actionTable(int action, List<DeskInfoModel> deskInfoModels,HttpStatus status) {

        // Any exception here, such as from a null list, a null entry or a null status, is caught
        // and printed, and the record is then not saved.
        try {
            AppActionModel actionModel = new AppActionModel(action);

            StringBuffer logBuffer = new StringBuffer();
            // Only 2001 adds a leading label; other codes start straight with the table names.
            switch (action) {
                case 2001:
                    logBuffer.append(I18nUtils.getString(R.string.mpi_liang_kai_tai_n));
                    break;
            }

            StringBuffer ids = new StringBuffer();
            // Each table adds its name in braces to the message and its term id to ids, joined
            // with no separator; for example, term ids 12 and 3 give the table id "123".
            for (DeskInfoModel deskInfoModel : deskInfoModels) {
                logBuffer.append("{").append(deskInfoModel.getTableNm()).append("}");
                ids.append(deskInfoModel.getTermId()).append("");
            }
            logBuffer.append(I18nUtils.getString(R.string.djie_guo_b_3)).append(status.msg);

            actionModel.setMsg(logBuffer.toString());
            actionModel.setTalvatiaTableId(ids.toString());
            saveAction(actionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /***
     * 换桌
     * @param deskInfoModel 原桌台
     * @param changeDeskInfoModel 目标桌台
     */
    public void actionTableChange(DeskInfoModel deskInfoModel, DeskInfoModel changeDeskInfoModel, HttpStatus status) {

        // Stored as type 2004 under the source table's term id; the target table appears only in
        // the message. A null table or status throws inside the try, so nothing is saved.
        try {
            AppActionModel actionModel = new AppActionModel(2004);
            actionModel.setTalvatiaTableId(deskInfoModel.getTermId());
            StringBuffer logBuffer = new StringBuffer();
            logBuffer.append(I18nUtils.getString(R.string.mhuan_zhuo_nyuan_zhuo_tai_k)).append(deskInfoModel.getTableNm()).append(I18nUtils.getString(R.string.ldmu_biao_zhuo_tai_k)).append(changeDeskInfoModel.getTableNm()).append(I18nUtils.getString(R.string.ldjie_guo_b)).append(status.msg);
            actionModel.setMsg(logBuffer.toString());
            saveAction(actionModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /***
     * 用户点击事件
     * @param str 点击button描述
     */
    public void click(String str){
        // Recorded as app event type 500, with a localized prefix before the button description.
        actionApp(500,I18nUtils.getString(R.string.myong_hu_dian_ji_n)+str);
    }

    /***
     * 二维码枪输入事件
     * @param data 输入的数据
     */
    public void appDeviceInput(String data){

        // Type 8, with the raw input text appended after a localized prefix.
        AppActionModel actionModel = new AppActionModel(8);
        actionModel.setMsg(I18nUtils.getString(R.string.sao_ma_qiang_shu_ru)+data);
        saveAction(actionModel);
    }
    /***
     * 记录app事件（无描述）
     * @param type 事件类型
     */
    public void actionApp(int type){
        // Delegates with an empty message.
        actionApp(type,"");
    }

    /***
     * 记录app事件
     * @param type 事件类型
     * @param log 事件描述
     */
    public void actionApp(int type,String log){
        AppActionModel actionModel = new AppActionModel(type);
        actionModel.setMsg(log);
        saveAction(actionModel);
    }

    /***
     * 购物车商品操作，数量为0时按删除商品记录
     * @param type
     * @param productModel
     */
    public void actionProduct(int type, CartProductModel productModel) {

        // A zero count overrides any incoming type with 15, so setting a quantity to 0 is logged
        // as a removal; for example, type 14 with count 0 is saved as type 15.
        if(productModel != null && productModel.getCount() == 0){
            type = 15;
        }

        String log = "";
        // Cases 13 to 15 call productModel.getProductModel(), so productModel must be non-null for
        // them; case 16 does not read it.
        switch (type){
            case 13:
                //加商品
                log = I18nUtils.getString(R.string.gou_wu_che_jia_gou_shang_pin_k)+productModel.getProductModel().getGoodsName()+"}"+I18nUtils.getString(R.string.shu_liang_k)+productModel.getCount()+"}";
                break;
            case 14:
                //设置购物车商品数量
                log = I18nUtils.getString(R.string.gou_wu_che_xiu_gai_shang_pin_shu_liang_k)+productModel.getProductModel().getGoodsName()+"}"+I18nUtils.getString(R.string.shu_liang_k)+productModel.getCount()+"}";
                break;
            case 15:
                //删除商品
                log = I18nUtils.getString(R.string.gou_wu_che_shan_chu_shang_pin_k)+productModel.getProductModel().getGoodsName()+"}";
                break;
            case 16:
                log = I18nUtils.getString(R.string.qing_kong_gou_wu_che);
                break;
        }

        // Any type outside 13 to 16 leaves log empty, and nothing is saved.
        if(TextUtils.isEmpty(log)){
            return;
        }

        // The type stored is the one after the zero-count override.
        AppActionModel actionModel = new AppActionModel(type);
        actionModel.setMsg(log);

        saveAction(actionModel);
    }

    /***
     * app设备
     * @param data
     */
    public void deviceAction(String data){
        // Stored as type 12, with the given text as the whole message.
        actionApp(12,data);
    }

    /***
     * 操作离线host
     * @param isScan
     */
    public void actionOfflineHost(boolean isScan,String data){
        // Type 6; the message holds data and one of two source labels chosen by isScan.
        AppActionModel actionModel = new AppActionModel(6);
        actionModel.setMsg(I18nUtils.getString(R.string.mli_xian_nqie_huan_zhu_ji_ipdi_zhi_b)+data+I18nUtils.getString(R.string.dxiu_gai_lai_yuan_b)+ (isScan ? I18nUtils.getString(R.string.ksao_miao_l):I18nUtils.getString(R.string.kren_gong_cao_zuo_l)));
        saveAction(actionModel);
    }

    /***
     * 打印模板操作
     * @param actionType
     */
    public void actionPrintTemplate(int actionType,String... templates) {
        // Nothing is recorded while running in the printer process.
        if(CustomApplicaiton.applicaiton.isPrinterProcess()){
            return;
        }
        AppActionModel actionModel = new AppActionModel(actionType);
        // Cases 10 and 11 use only the first template; with no templates this is an empty string.
        String templateType = templates.length > 0 ? templates[0] : ""+"";
        StringBuffer logBuffer = new StringBuffer();

        switch (actionType){
            case 9:

                int length = templates.length;
                logBuffer.append(I18nUtils.getString(R.string.geng_xin_ben_di_da_yin_mo_ban_lie_biao_b));
                // Case 9 lists every non-null template, each looked up in
                // TemplateType.templateTypeEntityMap and wrapped in 【】.
                for (int i = 0; i < length; i++) {
                    String template = templates[i];
                    if(template != null){
                        logBuffer.append("【").append(TemplateType.templateTypeEntityMap.get(template)).append("】");
                    }
                }
                actionModel.setMsg(logBuffer.toString());
                break;
            case 10:
                //远程更新模板
                logBuffer.append(I18nUtils.getString(R.string.yuan_cheng_geng_xin_xiao_piao_ben_di_mo_ban_k)).append(templateType).append("}【").append(TemplateType.templateTypeEntityMap.get(templateType)).append("】");
                actionModel.setMsg(logBuffer.toString());
                break;
            case 11:
                //保存模板
                logBuffer.append(I18nUtils.getString(R.string.bao_cun_xiao_piao_mo_ban_k)).append(templateType).append("}【").append(TemplateType.templateTypeEntityMap.get(templateType)).append("】");
                actionModel.setMsg(logBuffer.toString());
                break;
        }

        // Action types other than 9, 10 and 11 are still saved, with no message set.
        saveAction(actionModel);
    }

    /***
     * 保存日志到数据库
     * @param model
     */
    public void saveAction(AppActionModel model){
        // Every recorder funnels through here; the model is logged through its toString before it
        // is stored.
        XLog.d(TAG + " 保存事件："+model);
        SqliteProductManager.getInstance().saveOrUpdateAppActionModel(model);
    }

    /***
     *  获得日志
     * @return
     */
    public String getActionLog(){
        // The arguments 0 and null are passed as-is to getAppActionList, and records are joined in
        // the order that call returns them.
        List<AppActionModel> actionModels = SqliteProductManager.getInstance().getAppActionList(0,null);
        StringBuffer logBuilder = new StringBuffer();
        for (AppActionModel actionModel : actionModels) {
            // Each line is the action time, read as epoch milliseconds and formatted by
            // DateFormatCacher.getYYYY_MM_dd_HHmmss, then a tab, then the message, then a newline.
            logBuilder.append(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(actionModel.getActionTime()))).append("\t").append(actionModel.getMsg()).append("\n");
        }
        return logBuilder.toString();
    }

    public void printLog() {

    }
}
