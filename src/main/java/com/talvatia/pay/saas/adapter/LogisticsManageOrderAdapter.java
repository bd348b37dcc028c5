/*
 * Shows a selectable list of logistics orders, one row per order, and tracks which row is checked.
 * Each bind maps the order's type code to a title built from the order number and maps its state
 * code to a status label. It then colors the row by whether its position equals checkedIndex.
 * Clicks go through an inner listener set up in the constructor, which may ask for confirmation
 * before moving the check and then forwards the click to the optional outer listener. The price
 * column is shown or hidden by a permission that is read once, when the adapter is created.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class LogisticsManageOrderAdapter extends BaseAdapter<LogisticsManageOrderModel> {

    private Context context;
    /**
     * Read once per adapter instance when the field is initialized; a permission change afterwards
     * does not affect the rows until a new adapter is built.
     */
    boolean showPrice = AppPermissionHelps.actionCheckPermission(PermissionAction.PA_STOCK_IN_SHOW_PRICE);
    /**
     * Position of the highlighted row. It starts at 0, so the first row is selected before any
     * click. The inner click listener reads getData().get(checkedIndex), which throws if the list
     * is empty or the index is past its end.
     */
    public int checkedIndex;
    /**
     * Caller's listener. It is called only after checkedIndex has moved to the clicked row and the
     * list has been redrawn.
     */
    public OnItemClickListener<LogisticsManageOrderModel> outOnItemClickListener;
    public OnItemClickListener<LogisticsManageOrderModel> innerOnItemClickListener;

    public LogisticsManageOrderAdapter(Context context, List<LogisticsManageOrderModel> list, int resId) {
        super(list, resId);
        this.context = context;
        checkedIndex = 0;
        // If the checked order reports isHasChangeCount(), a dialog must be confirmed before the
        // selection moves; otherwise it moves at once. Closing the dialog without confirming
        // leaves checkedIndex and the outer listener untouched. Example: with row 0 checked and
        // changed, a click on row 3 shows the dialog, and checkedIndex becomes 3 only after
        // confirm.
        innerOnItemClickListener = new OnItemClickListener<LogisticsManageOrderModel>() {
            @Override
            public void onItemClick(int postion, View view, LogisticsManageOrderModel model) {
                if (getData().get(checkedIndex).isHasChangeCount()) {
                    CommomDialog dialog = new CommomDialog(context, I18nUtils.getString(R.string.stock_toast_in_stock_over));
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                            .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                checkedIndex = postion;
                                // A full redraw, so both the previously checked row and the new
                                // one rebind with their colors.
                                notifyDataSetChanged();
                                if (outOnItemClickListener != null) {
                                    outOnItemClickListener.onItemClick(postion, view, model);
                                }
                            }
                        }
                    });
                    dialog.show();
                } else {
                    checkedIndex = postion;
                    notifyDataSetChanged();
                    if (outOnItemClickListener != null) {
                        outOnItemClickListener.onItemClick(postion, view, model);
                    }
                }
            }
        };
        // Installs the inner listener with the base adapter. Outer callers plug in through
        // setOutOnItemClickListener, which this inner listener calls after the selection moves.
        setOnItemClick(innerOnItemClickListener);
    }

    /**
     * Moves the highlight without the changed-count confirmation and without calling the outer
     * listener; the index is not range-checked.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    /**
     * Raw parameter type, so any OnItemClickListener is accepted and assigned to the typed field
     * without a check.
     */
    public void setOutOnItemClickListener(OnItemClickListener outOnItemClickListener) {
        this.outOnItemClickListener = outOnItemClickListener;
    }

    @Override
    protected void bindItemView(int position, BaseHolder<LogisticsManageOrderModel> holder, LogisticsManageOrderModel model) {
        TextView stateTv = (TextView) holder.getView(R.id.stateTv);
        TextView nameTv = (TextView) holder.getView(R.id.nameTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        TextView totalAmtTv = (TextView) holder.getView(R.id.totalAmtTv);

        // Title resource chosen by the order type code, each formatted with the order number.
        // Codes not listed here set no title, and a null orderType makes the String switch throw
        // NullPointerException.
        switch (model.orderType) {
            case "01":
                nameTv.setText(context.getString(R.string.in_stock, model.orderNo));
                break;
            case "02":
                nameTv.setText(context.getString(R.string.return_stock, model.orderNo));
                break;
            case "03":
                nameTv.setText(context.getString(R.string.shift_stock, model.orderNo));
                break;
            case "07":
                nameTv.setText(context.getString(R.string.shipment_stock, model.orderNo));
                break;
            case "05":
                nameTv.setText(context.getString(R.string.book_stock, model.orderNo));
                break;
        }

        // Status label chosen by the state code. Unlisted codes fall to the default label, and
        // some codes share one resource, for example 03 and 58. A null state throws just as in the
        // switch above.
        switch (model.orderState) {
            case "01":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_in_status_one));
                break;
            case "02":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_in_status_two));
                break;
            case "03":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_reject_three));
                break;
            case "04":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_in_complete));
                break;
            case "05":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_in_five));
                break;
            case "06":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_return_complete));
                break;
            case "07":
                stateTv.setText(I18nUtils.getString(R.string.stock_wait_shift));
                break;
            case "08":
                stateTv.setText(I18nUtils.getString(R.string.stock_complete_shift));
                break;
            case "09":
                stateTv.setText(I18nUtils.getString(R.string.stock_reject_out_to_shop));
                break;
            case "10":
                stateTv.setText(I18nUtils.getString(R.string.day_order_type_cancel));
                break;
            case "11":
                stateTv.setText(I18nUtils.getString(R.string.stock_wait_check_shift));
                break;
            case "12":
                stateTv.setText(I18nUtils.getString(R.string.dai_cang_ku_fa_huo));
                break;
            case "13":
                stateTv.setText(I18nUtils.getString(R.string.stock_complete_book_product));
                break;
            case "14":
                stateTv.setText(I18nUtils.getString(R.string.stock_reject_book_product));
                break;
            case "15":
                stateTv.setText(I18nUtils.getString(R.string.stock_wait_shop_check_book_product));
                break;

            case "17":
                stateTv.setText(I18nUtils.getString(R.string.stock_wait_stock_check_return_product));
                break;
            case "18":
                stateTv.setText(I18nUtils.getString(R.string.stock_reject_return_product));
                break;
            case "19":
                stateTv.setText(I18nUtils.getString(R.string.stock_wait_stock_check_return_product));
                break;
            case "20":
                stateTv.setText(I18nUtils.getString(R.string.stock_return_wait_check));
                break;
            case "22":
                stateTv.setText(I18nUtils.getString(R.string.stock_book_wait_review));
                break;
            case "23":
                stateTv.setText(I18nUtils.getString(R.string.jin_huo_dai_zong_bu_shen_he)); // 进货待总部审核
                break;
            case "54":
                stateTv.setText(I18nUtils.getString(R.string.chu_huo_dai_chu_shen)); // 出货待初审
                break;
            case "55":
                stateTv.setText(I18nUtils.getString(R.string.yi_wan_cheng_chu_huo));
                break;
            case "56":
                stateTv.setText(I18nUtils.getString(R.string.dai_shou_huo_fang_que_ren)); // 待收货方确认
                break;
            case "57":
                stateTv.setText(I18nUtils.getString(R.string.dai_chu_huo_fang_shen_he)); // 待出货方审核
                break;
            case "58":
                stateTv.setText(I18nUtils.getString(R.string.stock_logistics_reject_three));
                break;
            default:
                stateTv.setText(I18nUtils.getString(R.string.wei_zhi_chi_de_zhuang_tai_ddao_spcha_kan));
                break;
        }

        timeTv.setText(model.crtTm);
        // White is set first for every row. In the unselected branch, setStatusTvColor overrides
        // it only for the state codes it lists, so other states stay white.
        stateTv.setTextColor(ContextCompat.getColor(stateTv.getContext(), R.color.white));
        // Selected row: the item view is marked selected and all four texts turn white.
        if (checkedIndex == position) {
            holder.itemView.setSelected(true);
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
            stateTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.white));
        } else {
            holder.itemView.setSelected(false);
            totalAmtTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));
            timeTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.gray_60));
            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.black));
            // Unselected rows take the status color from the state group rather than from
            // selection.
            setStatusTvColor(model.orderState, stateTv);
        }


        totalAmtTv.setText(model.getTotalAmtTxt());
        // The amount text is always set, but it is hidden with GONE when the permission check
        // failed, so it takes no space.
        totalAmtTv.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }


    /**
     * Groups state codes into three colors: orange_hign for the first group, gray_80 for the
     * second and black for the third. A null state or view returns early, and codes outside the
     * groups change nothing.
     */
    private void setStatusTvColor(String state, TextView tv) {
        if (state == null || tv == null) return;
        switch (state) {
            case "01":
            case "17":
            case "19":
            case "22":
            case "02":
            case "07"://调拨单-待发货
            case "11"://调拨单-待审核
            case "12"://预定单-待仓库发货
            case "15"://预定单-待门店确认预定
            case "20":
            case "23"://进货待总部审核
            case "54"://出货待初审
            case "56"://待收货方确认
            case "57"://待出货方审核
                //待办
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.orange_hign));
                break;
            case "03": //拒收
            case "05":
            case "09": //调拨单-门店拒收
            case "14": //预定单-预定拒绝
            case "06": //退货单-已收货
            case "18": //拒绝
            case "10": //取消
            case "58":
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.gray_80));
                break;
            case "04"://完成
            case "08"://调拨单-调拨结束
            case "55":
            case "13"://预定单-预定完成
                tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.black));
                break;
        }
    }
}
