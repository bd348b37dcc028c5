/*
 * Holds the snapshot that NotifyOrderManager serializes to JSON and writes to connected display
 * clients: in-progress and ready order lists, ad lists, shop voice and language settings, and the
 * counts and wait estimate derived from in-progress orders. The nested type is a trimmed per-order
 * view built from an OrderModel.
 */
package com.talvatia.pay.saas.notify.order;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.JHBAdModel;

import java.util.List;

public class NotifyOrderBean {
    public List<NotifyOrderInfoBean> workList;//制作中订单列表
    public List<NotifyOrderInfoBean> getList;//待取餐订单列表（完成订单）
    public List<String> advertUrlList;//广告资源最短广告图片列表，url
    public List<JHBAdModel> jhbAdvertList;//叫号宝广告列表
    public int workOrderCount = 0;//当前正在制作的订单数量
    /**
     * Sum of getProductCount over the in-progress orders that remain after filtering;
     * NotifyOrderManager multiplies it by the per-order product time to get waitTime.
     */
    public double workUnitCount = 0;//当前正在制作的单位数，1个订单中所有单品数量之和
    //预计等待耗时
    public double waitTime = 0;
    //叫号语音类型
    public String callVoiceType = "";
    //叫号语音的订单信息
    public NotifyOrderInfoBean voiceCallInfo;
    //叫号播放次数
    public int callCount = 1;
    //通知页面语言
    public String language = "";
    //待取餐列表标题
    public String getListTitle = "";
    //制作中列表标题
    public String workListTitle = "";
    //通知叫号兼容模式
    public Boolean voiceCompatMode;
    // 自动叫号语音类型（店铺设置 autoCallMsg）
    public String autoCallMsg = "";

    public static class NotifyOrderInfoBean {
        public String channelType;//渠道类型
        public String mealCode;//叫号
        public String orderNo;//订单号
        public String status;//订单状态
        public boolean isTakeOut;//是否外卖单

        /**
         * Copies only the fields the display needs, calling the model's getters directly, so the
         * model must be non-null.
         */
        public static NotifyOrderInfoBean instanceWithOrderModel(OrderModel model) {
            NotifyOrderInfoBean data = new NotifyOrderInfoBean();
            data.channelType = model.getChannelType();
            data.mealCode = model.getMealCodeStr();
            data.orderNo = model.getOrderNoStr();
            data.status = model.getOrderState();
            data.isTakeOut = model.isHasCellPackage() || model.isUserMemoCell();//有打包标记或备注带有打包
            return data;
        }
    }
}
