/*
 * Lists deposit orders in a ListView, with each row bound to an OrderDepositHolderView that shows
 * the desk, order number, pay type, amount, time and a multi-line user memo. Tapping the row flips
 * the model's usePadPrint flag, and update reads that flag to expand or collapse the memo. The
 * print button sets needPrint and hands the order to PrintManager. Refund opens a reason dialog
 * and, when the refund call succeeds, rewrites the order from the returned JSON. Bind opens a
 * table picker, fetches the chosen desk's order, then binds the deposit to it; after either flow
 * succeeds, the model is changed in place and the list is redrawn with notifyDataSetChanged.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OperateTableDialog;
import com.talvatia.pay.saas.dialog.OrderRefundDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class OrderDepositAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy; null is allowed and counts as empty.
     */
    private List<OrderModel> mList;

    public OrderDepositAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Because only the reference is stored, later changes the caller makes to the list appear only
     * after another notifyDataSetChanged.
     */
    public void setList(List<OrderModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public OrderModel getItem(int position) {
        // Requires a non-null list and a position below getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the order when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDepositHolderView rView = null;
        OrderModel orderModel = mList.get(position);
        View view = convertView;
        // A new row is inflated with no parent, and its holder stores itself as the view's tag in
        // its constructor. A recycled row gets that same holder back from the tag, so nothing else
        // may replace the tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_order_deposit_layout, null);
            rView = new OrderDepositHolderView(view);
        } else {
            rView = (OrderDepositHolderView) view.getTag();
        }

        // The model is reassigned on every bind, so the click handlers, which are created once per
        // holder, act on whichever order the row currently shows.
        rView.orderModel = orderModel;
        rView.update();
        return view;
    }

    /**
     * Extends RecyclerView.ViewHolder only for its itemView field; it serves a ListView row here
     * and handles clicks from all three buttons and from the row itself.
     */
    public class OrderDepositHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView deskNameTv, orderNoTv, timeTv, userInfoTv;
        public TextView payTypeTv;
        public TextView payAmtTv;
        Button bindDeskBtn, printBtn, refundBtn;
        OrderModel orderModel;

        public OrderDepositHolderView(View v) {
            super(v);
            itemView.setTag(this);
            deskNameTv = (TextView) v.findViewById(R.id.deskNameTv);
            orderNoTv = (TextView) v.findViewById(R.id.orderNoTv);
            payAmtTv = (TextView) v.findViewById(R.id.payAmtTv);
            payTypeTv = (TextView) v.findViewById(R.id.payTypeTv);
            timeTv = (TextView) v.findViewById(R.id.timeTv);
            userInfoTv = (TextView) v.findViewById(R.id.userInfoTv);
            printBtn = (Button) v.findViewById(R.id.printBtn);
            refundBtn = (Button) v.findViewById(R.id.refundBtn);
            bindDeskBtn = (Button) v.findViewById(R.id.bindDeskBtn);

            printBtn.setOnClickListener(this);
            refundBtn.setOnClickListener(this);
            bindDeskBtn.setOnClickListener(this);
            // Row taps reach the default branch of onClick, which toggles the memo.
            itemView.setOnClickListener(this);
        }

        /**
         * Redraws every view from orderModel; it is called on each bind and after each
         * notifyDataSetChanged.
         */
        public void update() {
            deskNameTv.setText(orderModel.getDeskName());
            orderNoTv.setText(orderModel.getOrderNoStr());
            payTypeTv.setText(ConstHelps.getPayTypeStr(orderModel.getPayType()));
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.getPayAmt()));
            timeTv.setText(orderModel.getPayTm());
            // The memo is split on "/": "A/B" gives two entries. A memo of just "/" gives an empty
            // array, because split drops trailing empty strings, and that is why the length check
            // below is needed as well as the null check.
            String[] memos = null;
            if (!TextUtils.isEmpty(orderModel.getUserMemo())) {
                memos = orderModel.getUserMemo().split("/");
            }

            boolean isHiden = memos == null || memos.length == 0;

            // The 5dp gap between the desk name and its arrow is used only when a memo exists to
            // show an arrow for.
            deskNameTv.setCompoundDrawablePadding(isHiden ? 0 : AppInfoUtils.dipToPx(5));

            // With no memo, no arrow is drawn. With a memo but usePadPrint false, the memo stays
            // hidden and the up arrow marks the collapsed state.
            if (isHiden || !orderModel.usePadPrint) {
                userInfoTv.setVisibility(View.GONE);
                deskNameTv.setCompoundDrawablesWithIntrinsicBounds(isHiden ? 0 : R.mipmap.arrow_up_black, 0, 0, 0);
            } else {
                SpannableStringBuilder buffer = new SpannableStringBuilder();
                // Empty segments are skipped, so "A//B" shows two lines, A and B, with no blank
                // line between them.
                for (String s : memos) {
                    if (!TextUtils.isEmpty(s)) {
                        if (buffer.length() > 0) {
                            buffer.append("\n");
                        }
                        buffer.append(s);
                    }
                }

                userInfoTv.setText(buffer);
                userInfoTv.setVisibility(View.VISIBLE);
                deskNameTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.arrow_down_black, 0, 0, 0);
            }

            // Refund and bind are offered only while isDepositNoUse holds; INVISIBLE keeps their
            // space so the row layout does not shift.
            if (orderModel.isDepositNoUse()) {
                refundBtn.setVisibility(View.VISIBLE);
                bindDeskBtn.setVisibility(View.VISIBLE);
            } else {
                refundBtn.setVisibility(View.INVISIBLE);
                bindDeskBtn.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Each button ignores rapid repeat taps through DoubleUtils.isFastDoubleClick. The row
            // toggle has no such guard.
            switch (v.getId()) {
                case R.id.bindDeskBtn://绑定桌位
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    bindDesk();
                    break;
                case R.id.printBtn://打印
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    // needPrint is set on the model before it is passed to printOrder; the
                    // arguments 1 and false are passed as given.
                    orderModel.needPrint = true;
                    PrintManager.getInstance().printOrder(orderModel, 1, false);
                    break;
                case R.id.refundBtn://退款
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    refundOrder();
                    break;
                default:
                    // Flips the flag on the list's own model and redraws the whole list, since
                    // update picks the collapsed or expanded layout from it.
                    orderModel.usePadPrint = !orderModel.usePadPrint;
                    notifyDataSetChanged();
                    break;
            }
        }

        private void refundOrder() {
            final OrderModel refundModel = orderModel;
            OrderRefundDialog.OnRefundDialogListener l = new OrderRefundDialog.OnRefundDialogListener() {
                @Override
                public void onRefundConfirm(RufendOrderParams params) {//退款
                    params.orderModel = refundModel;
                    // The order is attached to the dialog's params before the refund request, so
                    // the request carries both the reason input and the order.
                    DataManager.getInstance().orderRefundAmt(params, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            if (httpStatus.success) {//成功
                                OrderModel orderModel = httpStatus.obj;
                                // The model captured when the dialog opened is used, since the
                                // holder may be rebound meanwhile. The model object in the list is
                                // changed rather than replaced.
                                refundModel.setJson(orderModel.getJson());
                                refundModel.setMealCode("8888");
                                notifyDataSetChanged();
                            }

                            // Runs on success and on failure alike, leaving it to ActivityManager
                            // to act on the status.
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                    });
                }
            };
            // The dialog is shown over the current activity; the listener runs only if the user
            // confirms.
            DialogUtils.showRefundReasonDialog(ActivityManager.getInstance().getCurrentActivity(),
                    false, orderModel, null, l);
        }

        private void bindDesk() {
            // The prompt and confirm text are localized; the third argument is passed as given.
            final SelectDeskParams params = new SelectDeskParams(
                    I18nUtils.getString(R.string.qing_xuan_ze_kong_xian_zhuo_wei),
                    I18nUtils.getString(R.string.que_ren_bang_ding),
                    "02"
            );


            final OperateTableDialog tableDialog = new OperateTableDialog(mContext, params);

            final OperateTableDialog.OnConfrimListener l = new OperateTableDialog.OnConfrimListener() {
                @Override
                public void onConfirm(OperateTableDialog dialog, SelectDeskParams.SelectDeskResult selectResult) {
                    // The picker is dismissed before the network calls start, and a single desk is
                    // taken from the selection.
                    dialog.dismiss();
                    DeskInfoModel deskInfoModel = selectResult.getOneDeskInfo();

                    queryAndBind(deskInfoModel, orderModel);
                }
            };
            tableDialog.setOnConfrimListener(l);
            tableDialog.show();
        }

        /**
         * Shows the progress dialog, then looks up the selected desk's order by its third order
         * number. On failure the dialog is dismissed and the message is shown; on success the
         * dialog stays up until bindDeposit finishes its request.
         */
        public void queryAndBind(DeskInfoModel model, OrderModel dmodel) {
            final OrderModel depositOrderModel = dmodel;
            ActivityManager.getInstance().showDialog();
            // 查询选中桌位信息
            DataManager.getInstance().getOrderInfo(model.getThirdOrderNo(), new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> httpStatus) {
                    if (!httpStatus.success) {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(httpStatus.msg);
                        return;
                    }

                    OrderModel deskOrderModel = httpStatus.obj;

                    bindDeposit(depositOrderModel, deskOrderModel);
                }
            });
        }

        /**
         * Sends the desk order's number, the deposit order's number and the deposit order's table
         * id, in that order.
         */
        private void bindDeposit(OrderModel dmodel, OrderModel deskOrderModel) {
            String orderNo = deskOrderModel.getOrderNoStr();
            String depositOrderNo = dmodel.getOrderNoStr();
            String deskTalvatiaId = dmodel.getTableTalvatiaId();
            DataManager.getInstance().orderBindDeposit(orderNo, depositOrderNo, deskTalvatiaId, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // The progress dialog opened in queryAndBind is closed here in every outcome,
                    // and the server message is shown whether or not the call succeeded.
                    ActivityManager.getInstance().dismissDialog();
                    if (httpStatus.success) {
                        // On success the deposit model is changed in place and the list is
                        // redrawn.
                        dmodel.setMealCode("8888");
                        notifyDataSetChanged();
                    }
                    AppInfoUtils.toast(httpStatus.msg);
                }
            });
        }
    }
}
