/*
 * Lists reservation records as cards and wires up their action buttons. Each holder keeps the last
 * bound reservation in its model field, and the click listeners, created once in the constructor,
 * read it at click time. Confirm opens a dialog and sends its result to DataManager as a status
 * update ("01" when the dialog reports success, "02" otherwise), then asks refreshDataListener to
 * reload on success. Edit, open and cancel are passed to the nested OnItemClickListener with an
 * action code. update fills the texts and decides which buttons show from the reservation state.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DeskReserveConfirmDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class DeskReserveInfoAdapter extends RecyclerView.Adapter<DeskReserveInfoAdapter.DeskNameViewHolder> {
    /**
     * These action codes go to onItemClick together with the reservation; they are instance
     * fields, not static constants.
     */
    public int CLICK_ACTION_CANCEL = 1;
    public int CLICK_ACTION_EDIT = 2;
    public int CLICK_ACTION_OPEN = 3;

    private BaseActivity mContext;
    List<DeskReserveModel> dataList;
    private OnRefreshDataListener refreshDataListener;
    /**
     * This is the nested interface below, which gets the reservation and an action code instead of
     * a position.
     */
    private OnItemClickListener onItemClickListener;
    private SelectDeskReserveInfoListener listener;
    private boolean isSingleSelect;
    /**
     * Chooses the label of the done button for confirmed reservations.
     */
    private boolean deskDialog;

    public DeskReserveInfoAdapter(BaseActivity mContext, List<DeskReserveModel> dataList, boolean isSingleSelect) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isSingleSelect = isSingleSelect;
    }


    public void setListener(SelectDeskReserveInfoListener listener) {
        this.listener = listener;
    }

    public void setDeskDialog(boolean deskDialog) {
        this.deskDialog = deskDialog;
    }

    public void setRefreshDataListener(OnRefreshDataListener refreshDataListener) {
        this.refreshDataListener = refreshDataListener;
    }

    public void setDataList(List<DeskReserveModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public DeskNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desk_reserve_info, parent, false);
        return new DeskNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeskNameViewHolder holder, final int position) {
        // The holder does all the binding, so it can remember the model its buttons act on.
        holder.update(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * action is one of CLICK_ACTION_CANCEL, CLICK_ACTION_EDIT or CLICK_ACTION_OPEN.
     */
    public interface OnItemClickListener {
        void onItemClick(DeskReserveModel model, int action);
    }


    public interface SelectDeskReserveInfoListener {
        public void doReserve(DeskReserveModel reserveModel);
    }


    public class DeskNameViewHolder extends RecyclerView.ViewHolder {
        private TextView deskNameTv;
        private TextView accountInfoTv;
        private TextView noTv;
        private TextView remakeTv;
        private TextView statusTv;
        private TextView tyeTv;
        private TextView deskAreaTv;
        private TextView cashierTv;
        private TextView timeTv;
        private TextView guestTv;
        private TextView payAmtTv;
        private TextView msgTv;
        Button confirmOrderTv;
        Button cancelOrderTv;
        Button doneOrderTv;
        Button editOrderTv;
        /**
         * Reset on every update; the button listeners read this field when clicked, not when
         * created.
         */
        DeskReserveModel model;

        public DeskNameViewHolder(@NonNull View itemView) {
            super(itemView);
            noTv = itemView.findViewById(R.id.noTv);
            deskNameTv = itemView.findViewById(R.id.deskNameTv);
            guestTv = itemView.findViewById(R.id.guestTv);
            tyeTv = itemView.findViewById(R.id.tyeTv);
            deskAreaTv = itemView.findViewById(R.id.deskAreaTv);
            payAmtTv = itemView.findViewById(R.id.payAmtTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            accountInfoTv = itemView.findViewById(R.id.accountInfoTv);
            cashierTv = itemView.findViewById(R.id.cashierTv);
            remakeTv = itemView.findViewById(R.id.remakeTv);
            statusTv = itemView.findViewById(R.id.statusTv);
            msgTv = itemView.findViewById(R.id.msgTv);
            confirmOrderTv = itemView.findViewById(R.id.confirmOrderTv);
            cancelOrderTv = itemView.findViewById(R.id.cancelOrderTv);
            doneOrderTv = itemView.findViewById(R.id.doneOrderTv);
            editOrderTv = itemView.findViewById(R.id.editOrderTv);
            confirmOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reservation is copied into a local at click time, so the dialog callback
                    // updates the clicked reservation even if the holder is rebound to another row
                    // meanwhile.
                    DeskReserveModel reserveModel = model;
                    DialogUtils.showDeskReserveConfirmDialog(DeskReserveInfoAdapter.this.mContext, model, new DeskReserveConfirmDialog.OnDeskReserveConfirmListener() {
                        @Override
                        public void callBack(boolean success, String tableId, String msg) {
                            // The request carries the reservation number, state "01" when the
                            // dialog reports success or "02" otherwise, the dialog's message as
                            // cancel reason, and the table id the dialog chose.
                            DeskReserveStatusParams params = new DeskReserveStatusParams();
                            params.setReserveNo(reserveModel.getReserveNo());
                            params.setReserveState(success ? "01" : "02");
                            params.setCancelReason(msg);
                            params.setTableId(tableId);
                            DataManager.getInstance().deskReverveUpdateStatus(params, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus httpStatus) {
                                    // The list reloads only after a successful update, but
                                    // handleHttpError receives every response.
                                    if (httpStatus.success) {
                                        if (refreshDataListener != null) {
                                            refreshDataListener.onRefreshData();
                                        }
                                    }
                                    ActivityManager.getInstance().handleHttpError(httpStatus);
                                }
                            });
                        }
                    });
                }
            });
            doneOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open and edit ignore a click that ClickUtils.isFastDoubleClick reports as
                    // too quick after the last one.
                    if (ClickUtils.isFastDoubleClick())
                        return;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(model, CLICK_ACTION_OPEN);
                    }
                }
            });
            editOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick())
                        return;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(model, CLICK_ACTION_EDIT);
                    }
                }
            });
            cancelOrderTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the action is forwarded; the listener performs the cancellation.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(model, CLICK_ACTION_CANCEL);
                    }
                }
            });
        }

        void update(DeskReserveModel model) {
            this.model = model;
            noTv.setText("#" + model.getReserveNo());
            // getPayAmt() must be non-null, since doubleValue() is called on it directly.
            payAmtTv.setText(I18nUtils.getString(R.string.ya_jin_b) + StringHelp.formatMoneyFen(model.getPayAmt().doubleValue()));
            // A reservation with no linked table shows an empty table name.
            deskNameTv.setText(model.deskInfoModel != null ? model.deskInfoModel.getTableNm() : "");
            // An empty or null remark shows a separate string resource instead of the prefix plus
            // the remark.
            if (TextUtils.isEmpty(model.getRemark())) {
                remakeTv.setText(I18nUtils.getString(R.string.bei_zhu_bwu_2));
            } else {
                remakeTv.setText(I18nUtils.getString(R.string.bei_zhu_b) + model.getRemark());
            }
            guestTv.setText(model.getGuestsNum() + I18nUtils.getString(R.string.day_order_people_unit));
            // The demand code is shown in parentheses through ConstHelps; without one, the text is
            // cleared so a reused holder does not keep the old value.
            if (!TextUtils.isEmpty(model.getDemand()))
                tyeTv.setText("(" + ConstHelps.getDeskReserveTypeStr(model.getDemand()) + ")");
            else
                tyeTv.setText("");
            // The area text is chosen in this order: the applet area text if present; otherwise
            // da_ting_2 when reserveArea is empty or "00"; any other code, such as "01", gives
            // bao_jian_1.
            if (!TextUtils.isEmpty(model.getReserveAppletArea())) {
                deskAreaTv.setText(model.getReserveAppletArea());
            } else if (TextUtils.isEmpty(model.getReserveArea())) {
                deskAreaTv.setText(I18nUtils.getString(R.string.da_ting_2));
            } else {
                deskAreaTv.setText(I18nUtils.getString((!"00".equals(model.getReserveArea())) ? R.string.bao_jian_1 : R.string.da_ting_2));
            }
            cashierTv.setText(I18nUtils.getString(R.string.cao_zuo_ren_b) + model.getReserveUsr());
            accountInfoTv.setText(model.getContactName() + I18nUtils.getString(R.string.shou_ji_hao_b_3) + model.getPhone());
            timeTv.setText(StringHelp.getSimpleDate(model.getReserveTime()));
            statusTv.setText(ConstHelps.getDeskReserveStatusStr(model.getReserveState()));
            ((View) confirmOrderTv.getParent()).setVisibility(View.GONE);
            // The cancel reason is always set, but msgTv is made visible only for state "02".
            msgTv.setText(I18nUtils.getString(R.string.qu_xiao_yuan_yin_b) + model.getCancelReason());
            // Set back to visible on each bind because state "02" hides it and holders are reused.
            editOrderTv.setVisibility(View.VISIBLE);
            // The button row (the confirm button's parent) is hidden before this switch, so only
            // states that show it again display buttons. A String switch needs a non-null
            // reserveState.
            switch (model.getReserveState()) {
                // A pending reservation shows only the confirm button in the row.
                case "00": // 待确认
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    confirmOrderTv.setVisibility(View.VISIBLE);
                    cancelOrderTv.setVisibility(View.GONE);
                    doneOrderTv.setVisibility(View.GONE);
                    msgTv.setVisibility(View.GONE);
                    break;
                // A confirmed reservation shows cancel and done. The done label is luo_zuo inside
                // the desk dialog and wan_cheng_yu_ding_1 elsewhere.
                case "01": // 已确认
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.green));
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    confirmOrderTv.setVisibility(View.GONE);
                    cancelOrderTv.setVisibility(View.VISIBLE);
                    doneOrderTv.setVisibility(View.VISIBLE);
                    doneOrderTv.setText(I18nUtils.getString(deskDialog ? R.string.luo_zuo : R.string.wan_cheng_yu_ding_1));
                    msgTv.setVisibility(View.GONE);
                    break;
                // A cancelled or refused reservation hides edit and every action button and shows
                // the cancel reason.
                case "02": // 已取消|拒绝
                    editOrderTv.setVisibility(View.GONE);
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.red));
                    confirmOrderTv.setVisibility(View.GONE);
                    cancelOrderTv.setVisibility(View.GONE);
                    doneOrderTv.setVisibility(View.GONE);
                    msgTv.setVisibility(View.VISIBLE);
                    ((View) confirmOrderTv.getParent()).setVisibility(View.VISIBLE);
                    break;
                // A finished reservation changes only the status colour; the button row stays
                // hidden from before the switch.
                case "03": // 已完成
                    statusTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
            }
        }
    }
}
