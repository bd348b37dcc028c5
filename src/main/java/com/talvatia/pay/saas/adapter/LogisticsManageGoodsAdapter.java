/*
 * Renders the goods lines of one logistics order in a list and, in some order states, lets the
 * user edit a confirmed count per line. setOrderModel must be called before setData or any
 * binding, because both read orderModel without a null check. setData seeds each detail line's
 * tmpCfmOrderGoodsCount, and bindItemView picks a per-orderType method ("01", "02", "03", "05",
 * "07") that fills the price and chooses, by orderState, between a read-only count and a
 * NumberCountInputLayout. The input writes edits back into tmpCfmOrderGoodsCount, so that field is
 * the state this adapter shares with whatever saves the order.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NumberCountInputLayout;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 物流管理订单商品列表适配器
 */
public class LogisticsManageGoodsAdapter extends BaseAdapter<LogistiscManageGoodsModel> {

    /**
     * 订单数据集信息
     */
    private LogisticsManageOrderModel orderModel;
    /**
     * 商品名称
     */
    private TextView nameTv;
    /**
     * 商品单价
     */
    private TextView priceTv;
    /**
     * Filled only by inStockUI with wayGoodsCount; every code path in this class sets it to GONE.
     */
    private TextView roadProductCountsTv;
    /**
     * 订货数量
     */
    private TextView numTv;

    /**
     * 订货单位
     */
    private TextView unitTv;
    /**
     * 到货批号
     */
    private TextView batchTxtTv;
    /**
     * Shows the model's incomeCount; read-only states use INVISIBLE rather than GONE, so the view
     * keeps its layout space.
     */
    private TextView incomeCountTv;
    /**
     * 输入框
     */
    private NumberCountInputLayout ncl;
    /**
     * 用户是否有商品单价权限
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission(PermissionAction.PA_STOCK_IN_SHOW_PRICE);


    /**
     * orderModel is still null after construction; call setOrderModel before the first setData or
     * bind.
     */
    public LogisticsManageGoodsAdapter(List<LogistiscManageGoodsModel> datas, int itemLayoutId) {
        super(datas, itemLayoutId);
    }

    /**
     * 设置订单集合信息
     *
     * @param orderModel 订货单对象
     */
    public void setOrderModel(LogisticsManageOrderModel orderModel) {
        // Read by setData and by every bind, for orderType, orderState, partPurchase, detailList
        // and isTransShopId(); replacing it does not rebind rows by itself.
        this.orderModel = orderModel;
    }

    /**
     * 设置已选商品数据（解决不能重复选择问题及已选未提交保存的情况）
     *
     * @param datas         数据集合
     * @param deviationData true:偏差，商品已清空，否则不清空已选商品的数量
     */
    public void setData(List<LogistiscManageGoodsModel> datas, boolean deviationData) {
        // Passes isReCompute as false, so this overload always resets the temporary counts before
        // showing the list.
        this.setData(datas, deviationData, false);
    }

    /**
     * 设置已选商品数据（解决不能重复选择问题及已选未提交保存的情况）
     *
     * @param datas         数据集合
     * @param deviationData true:偏差，商品已清空，否则不清空已选商品的数量
     * @param isReCompute   是否重新计算已选中商品的数量和总计
     */
    public void setData(List<LogistiscManageGoodsModel> datas, boolean deviationData, boolean isReCompute) {
        //非重新计算时，重置订单商品的临时确认数量
        if (!isReCompute) {
            // Resets the counts on orderModel.detailList, not on the datas argument; the two lists
            // share the same model objects only if the caller built them that way. Example:
            // deviationData false, state "15", issueGoodsCount 8 gives tmp 8; in state "02" with
            // cfmOrderGoodsCount 5 it gives tmp 5.
            for (LogistiscManageGoodsModel goodsModel : orderModel.detailList) {
                if (deviationData) {
                    // The deviation check runs first, so it wins over state "15": every line
                    // starts at 0 whatever its issued or confirmed count.
                    goodsModel.tmpCfmOrderGoodsCount = 0;
                    continue;
                }
                //状态15时使用下发数量
                if ("15".equals(orderModel.orderState)) {
                    goodsModel.tmpCfmOrderGoodsCount = goodsModel.issueGoodsCount;
                    continue;
                }
                goodsModel.tmpCfmOrderGoodsCount = goodsModel.cfmOrderGoodsCount;
            }
        }
        // Called after the reset, so rows bound from this data already see the seeded
        // tmpCfmOrderGoodsCount values.
        super.setData(datas);
    }

    /**
     * Looks up the row's views into the shared fields on every bind, so the fields only ever
     * describe the row now being bound; the per-type helpers below rely on being called within the
     * same bind. A recycled holder keeps whatever visibility the previous row left, so each branch
     * sets all of its views again.
     */
    @Override
    protected void bindItemView(int position, BaseHolder<LogistiscManageGoodsModel> holder, LogistiscManageGoodsModel model) {
        nameTv = (TextView) holder.getView(R.id.nameTv);
        priceTv = (TextView) holder.getView(R.id.priceTv);
        roadProductCountsTv = (TextView) holder.getView(R.id.roadProductCountsTv);
        numTv = (TextView) holder.getView(R.id.numTv);
        unitTv = (TextView) holder.getView(R.id.unitTv);
        batchTxtTv = (TextView) holder.getView(R.id.batchTxtTv);
        incomeCountTv = (TextView) holder.getView(R.id.incomeCountTv);
        ncl = (NumberCountInputLayout) holder.getView(R.id.ncl);

        // Hidden up front because holders are recycled and no branch below makes it visible again.
        roadProductCountsTv.setVisibility(View.GONE);
        // showPrice is read once, when the adapter is constructed, so a permission change
        // afterwards is not reflected until a new adapter is created.
        priceTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);

        // Order types other than the five listed only get the unit and name below; the price,
        // count and batch views keep their state from earlier binds.
        switch (orderModel.orderType) {
            case "01":
                inStockUI(model);
                break;
            case "02":
                returnProductUI(model);
                break;
            case "03":
                shiftProductUI(model);
                break;
            case "05":
                bookProductUI(model);
                break;
            case "07":
                shipmentProductUI(model);
                break;
            default:
                break;
        }
        // Unit and name are set for every order type, after the type-specific layout.
        unitTv.setText(StringHelp.getUnitName(model.stockUnit));
        nameTv.setText(model.goodsName);
    }

    /**
     * 到货管理
     */
    private void inStockUI(LogistiscManageGoodsModel model) {
        roadProductCountsTv.setVisibility(View.GONE);
        roadProductCountsTv.setText(StringHelp.formatDoubleCount(model.wayGoodsCount));
        //商品基本信息-进货方式（01-按库存单位 02-按销售规格）
        if ("02".equals(model.goodPurchaseType)) {
            // For purchase type "02" the displayed price is incomePrice converted through AmtHelps
            // with goodsConvertScale; any other purchase type shows incomePrice unchanged.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice), model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        // Only shelf-life goods ("1") show the production date, prefixed with a localized label.
        if ("1".equals(model.isShelfLife)) {
            batchTxtTv.setText(I18nUtils.getString(R.string.sheng_chan_ri_qi_b) + model.productDate);
            batchTxtTv.setVisibility(View.VISIBLE);
        } else {
            batchTxtTv.setVisibility(View.GONE);
        }
        // For type "01", state "02" is the only editable state. "04" shows the confirmed count
        // next to incomeCount, and "01", "05" and any other state show incomeCount alone, with
        // incomeCountTv hidden.
        switch (orderModel.orderState) {
            //实收隐藏
            case "01":
                incomeCountTv.setVisibility(View.INVISIBLE);
                ncl.setVisibility(View.GONE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setVisibility(View.VISIBLE);
                roadProductCountsTv.setVisibility(View.GONE);
                break;
            //实收可输入
            case "02":
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                ncl.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                // The listener is replaced on every bind, so a recycled input writes into the
                // model of the row now shown. The count it starts from is the value setData
                // prepared, or the user's last edit.
                ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                ncl.setCount(model.tmpCfmOrderGoodsCount);
                break;
            //只可看订货
            case "04":
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.cfmOrderGoodsCount));
                break;
            case "05":
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                roadProductCountsTv.setVisibility(View.GONE);
                break;
            default:
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                roadProductCountsTv.setVisibility(View.GONE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }
        //订货单部分进货，隐藏实收可输入
        if (orderModel.partPurchase && !"04".equals(orderModel.orderState)) {
            ncl.setVisibility(View.GONE);
            numTv.setVisibility(View.VISIBLE);
            incomeCountTv.setVisibility(View.INVISIBLE);
            numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
        }
    }

    /**
     * 调拨管理
     */
    private void shiftProductUI(LogistiscManageGoodsModel model) {
        batchTxtTv.setVisibility(View.GONE);
        //商品基本信息-进货方式（01-按库存单位 02-按销售规格）
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice), model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        // For transfers, who may edit depends on the state. In "07" only the side where
        // isTransShopId() is true gets the input; in "11" only the other side does; "08" is
        // read-only showing the temporary count.
        switch (orderModel.orderState) {
            case "07":
                //调入方可以对到货数量进行修改
                if (orderModel.isTransShopId()) {
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                    ncl.setCount(model.tmpCfmOrderGoodsCount);
                } else {
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.INVISIBLE);
                    numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                }
                break;
            // Shows incomeCount and the temporary confirmed count side by side, both read-only.
            case "08":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            case "11":
                //非调入方可以对数量进行修改
                if (orderModel.isTransShopId()) {
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                } else {
                    ncl.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                    ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                    ncl.setCount(model.tmpCfmOrderGoodsCount);
                }
                break;
            default:
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }
    }

    /**
     * 出货管理
     */
    private void shipmentProductUI(LogistiscManageGoodsModel model) {
        batchTxtTv.setVisibility(View.GONE);
        //商品基本信息-进货方式（01-按库存单位 02-按销售规格）
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice), model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        // For shipments, "55" is read-only with both counts, "56" is editable when isTransShopId()
        // is true, and "57" is editable when it is false.
        switch (orderModel.orderState) {
            case "55":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            case "56":
                // Set visible before the branch; the read-only branch then turns it INVISIBLE
                // again, so each outcome gets the right state.
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                if (orderModel.isTransShopId()) {
                    ncl.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                    ncl.setCount(model.tmpCfmOrderGoodsCount);
                } else {
                    incomeCountTv.setVisibility(View.INVISIBLE);
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                }
                break;
            case "57":
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                // Opposite of "56": here the isTransShopId() side only sees incomeCount, and the
                // other side edits.
                if (orderModel.isTransShopId()) {
                    incomeCountTv.setVisibility(View.INVISIBLE);
                    ncl.setVisibility(View.GONE);
                    numTv.setVisibility(View.VISIBLE);
                    numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                } else {
                    ncl.setVisibility(View.VISIBLE);
                    incomeCountTv.setVisibility(View.VISIBLE);
                    numTv.setVisibility(View.GONE);
                    ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                    ncl.setCount(model.tmpCfmOrderGoodsCount);
                }
                break;
            default:
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }
    }

    /**
     * 订货管理
     */
    private void bookProductUI(LogistiscManageGoodsModel model) {
        batchTxtTv.setVisibility(View.GONE);
        //商品基本信息-进货方式（01-按库存单位 02-按销售规格）
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice), model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }
        // For booking orders only state "15" is editable. That matches setData, which seeds
        // tmpCfmOrderGoodsCount from issueGoodsCount in that state, so the input opens at the
        // issued count.
        switch (orderModel.orderState) {
            case "19":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            case "15":
                ncl.setVisibility(View.VISIBLE);
                numTv.setVisibility(View.GONE);
                incomeCountTv.setVisibility(View.VISIBLE);
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                ncl.setOnNumberCountChange(reviseNumber -> model.tmpCfmOrderGoodsCount = reviseNumber);
                ncl.setCount(model.tmpCfmOrderGoodsCount);
                break;
            // Read-only like "19": incomeCount and the temporary confirmed count are both shown.
            case "13":
                incomeCountTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                numTv.setText(StringHelp.formatDoubleCount(model.tmpCfmOrderGoodsCount));
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.VISIBLE);
                break;
            default:
                ncl.setVisibility(View.GONE);
                numTv.setVisibility(View.VISIBLE);
                incomeCountTv.setVisibility(View.INVISIBLE);
                numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
                break;
        }
    }

    /**
     * 退货管理
     */
    private void returnProductUI(LogistiscManageGoodsModel model) {
        //退货显示批次号和到期日期
        //"是否有保质期 0-无保质期 1-有保质期"
        if ("1".equals(model.isShelfLife)) {
            // Return lines with shelf life show the batch number and a date, each after its
            // localized label.
            batchTxtTv.setText(I18nUtils.getString(R.string.pi_ci_hao_b) + model.batchSsn + I18nUtils.getString(R.string.dao_qi_ri_qi_b_1) + model.productDate);
            batchTxtTv.setVisibility(View.VISIBLE);
        } else {
            batchTxtTv.setVisibility(View.GONE);
        }

        // This price is written again at the end of the method by the purchase-type rule, so the
        // final text follows the same rule as the other order types.
        priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        // Return lines are always read-only whatever the order state, so no listener is attached
        // and tmpCfmOrderGoodsCount is never changed from here.
        ncl.setVisibility(View.GONE);
        numTv.setVisibility(View.VISIBLE);
        incomeCountTv.setVisibility(View.INVISIBLE);
        numTv.setText(StringHelp.formatDoubleCount(model.incomeCount));
        //商品基本信息-进货方式（01-按库存单位 02-按销售规格）
        if ("02".equals(model.goodPurchaseType)) {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.incomePrice), model.goodsConvertScale).doubleValue()));
        } else {
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.incomePrice));
        }

    }
}
