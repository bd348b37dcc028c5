/*
 * Lets the user choose which product lines of an existing order go on a reprinted ticket, edit
 * those lines and the ticket's header values, and then print it. The product objects and the order
 * are changed directly as the user edits. setOrderModel fills the shared list. The show listener
 * calls updateUI to copy the order's header fields into the views. Row taps, the select-all box
 * and the quantity and price keyboards change the lines' select flags or values, and each of these
 * ends in updateTotalAmt, which writes the selected total back into the order. On submit the
 * header views are written into the order, unselected lines are dropped, discounts are zeroed, the
 * pay records are cut down to one, and PrintManager prints the ticket.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderProductTicketAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the click listener for the header fields and both buttons, and as the item listener
 * for the product rows.
 */
public class OrderProductTicketSelectDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "OrderProductSelectDialog";
    /**
     * Every line that was not deleted, in order; a line's select flag decides whether it counts
     * toward the total and stays on the printed ticket.
     */
    private List<OrderProductModel> list = new ArrayList<>();
    private OrderProductTicketAdapter adapter;
    private OnOrderProductSelectListener onConfirmListener;
    /**
     * Submit writes the edited header values into this order and prints it, and updateTotalAmt
     * overwrites its pay amounts.
     */
    OrderModel orderModel;
    TextView payTimeTv;
    TextView payAmtTv;
    TextView guestsCountTv;
    TextView createTimeTv;
    TextView printTimeTv;
    CheckBox allCheckBox;
    private ListView productListView;
    /**
     * Created on first use and then shared by the create, pay and print time fields; timeTextView
     * records which field the picker writes into.
     */
    private CustomDatePicker mTimerPicker;
    private TextView timeTextView;
    /**
     * The same pattern bounds the picker's range, formats the chosen time, and gives the default
     * when a field is empty.
     */
    private SimpleDateFormat dateFormat = DateFormatCacher.getYYYY_MM_dd_HHmmss();
    private Activity activity;
    /**
     * When checked at submit, the pay time entered by hand is replaced with the current time.
     */
    CheckBox printPayTmCb;
    private boolean isChangeAmt = false;

    public interface OnOrderProductSelectListener {
        void onProductListSelect(OrderModel model);
    }

    /**
     * The cast means this constructor needs an Activity as its context, or it throws
     * ClassCastException.
     */
    public OrderProductTicketSelectDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
    }

    public OrderProductTicketSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderProductTicketSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_product_ticket_layout);
        // init looks up views, so it has to run after setContentView has inflated the layout.
        init();
    }

    /**
     * Call this before show(), because updateUI reads orderModel when the dialog appears. Deleted
     * lines are skipped. Every other line is preselected to match allCheckBox, which init()
     * and this method check. The list holds the order's own product objects, so edits change
     * them in place.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;

        list.clear();
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if (orderProductModel.isDelete()) {
                continue;
            }
            orderProductModel.select = true;
            list.add(orderProductModel);
        }
        if (allCheckBox != null) {
            allCheckBox.setChecked(true);
        }
    }

    /**
     * The edit callbacks from the adapter lead to the keyboards and the name dialog for a row.
     * updateUI is left to the show listener, so an order set after onCreate still fills the views
     * each time the dialog opens.
     */
    private void init() {
        setCanceledOnTouchOutside(false);
        createTimeTv = (TextView) findViewById(R.id.createTimeTv);
        createTimeTv.setOnClickListener(this);
        printPayTmCb = (CheckBox) findViewById(R.id.printPayTmCb);
        allCheckBox = (CheckBox) findViewById(R.id.allCheckBox);
        allCheckBox.setChecked(true);
        allCheckBox.setOnClickListener(this);
        payTimeTv = (TextView) findViewById(R.id.payTimeTv);
        payTimeTv.setOnClickListener(this);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        guestsCountTv = (TextView) findViewById(R.id.guestsCountTv);
        guestsCountTv.setOnClickListener(this);
        productListView = (ListView) findViewById(R.id.productListView);
        adapter = new OrderProductTicketAdapter(getContext());
        adapter.setOnProductTicketEditListener(new OrderProductTicketAdapter.OnProductTicketEditListener() {
            @Override
            public void editCount(OrderProductModel model, TextView textView) {
                showUpdateCount(model, textView);
            }

            @Override
            public void editPrice(OrderProductModel model, TextView textView) {
                showUpdatePrice(model, textView);
            }

            @Override
            public void editName(OrderProductModel model, TextView textView) {
                showUpdateName(model, textView);
            }
        });
        printTimeTv = (TextView) findViewById(R.id.printTimeTv);
        printTimeTv.setOnClickListener(this);
        productListView.setAdapter(adapter);
        productListView.setOnItemClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                updateUI();
            }
        });
    }

    /**
     * The guest count becomes text by string concatenation, so a count of 0 shows as "0".
     */
    private void updateUI() {
        adapter.setList(list);
        createTimeTv.setText(orderModel.getCrtTmStr());
        payTimeTv.setText(orderModel.getPayTm());
        guestsCountTv.setText(orderModel.getGuestsCount() + "");
        // 显示顾客支付金额
        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.printTimeTv:
                showTimeSelect(printTimeTv);
                break;
            case R.id.createTimeTv:
                showTimeSelect(createTimeTv);
                break;
            case R.id.payTimeTv:
                showTimeSelect(payTimeTv);
                break;
            case R.id.guestsCountTv:
                showGuestsCount();
                break;
            case R.id.allCheckBox:
                updateCheckAll();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // The header views hold the edited values, because the time picker and the
                // keyboard change only the text. This is why every field is read back from its
                // view here.
                orderModel.setGuestsCount(StringHelp.stringToLong(guestsCountTv.getText().toString()));
                orderModel.setCrtTmStr(createTimeTv.getText().toString());
                // For an order where isHeavyOrder holds, the open-table time also takes the edited
                // creation time.
                if (orderModel.isHeavyOrder()) {
                    orderModel.setOpenTableTmStr(createTimeTv.getText().toString());
                }
                orderModel.setPayTm(payTimeTv.getText().toString());
                orderModel.printTime = printTimeTv.getText().toString();
                // Copies the list before filtering, so removing unselected lines does not remove
                // them from the dialog, and they still show if it is opened again.
                List<OrderProductModel> productList = new ArrayList<>(list);
                //去掉 取消选择的商品
                double totalGoodsNumber = 0;
                for (Iterator<OrderProductModel> iter = productList.iterator(); iter.hasNext(); ) {
                    OrderProductModel item = iter.next();
                    if (!item.select) {
                        iter.remove();
                    } else {
                        totalGoodsNumber += item.getGoodsNumber();
                    }
                }

                orderModel.setDetailList(productList);
                // payAmt here is the value updateTotalAmt last set, or the order's own value if
                // nothing was toggled or edited. It also becomes the discount amount and the cash
                // received.
                orderModel.setOrderDisAmt(orderModel.getPayAmt());
                // 实收金额
                orderModel.setCashReceivedAmt(orderModel.getPayAmt());

                // 勾选的话把支付时间改成当前时间
                if (printPayTmCb.isChecked()) {
                    orderModel.setPayTm(StringHelp.currentDateAndTime());
                }

                // Member amounts and every reduction are cleared, so the ticket shows no discounts
                // against the edited total.
                orderModel.resetMemberAmt();
                // 减免金额
                orderModel.setFullMinusAmt(0);
                orderModel.setSingleGoodsDisAmt(0);
                orderModel.setFullOrderDisAmt(0);
                orderModel.setGroupProductCount(totalGoodsNumber);
                orderModel.isParseJson = true;
                try {
                    // Only the first pay record is kept, and it is given the whole pay amount; for
                    // example, records of 30 and 20 with a pay amount of 45 become one record of
                    // 45. The list goes through JSON and parsePayList so the order rebuilds its
                    // pay list from that one record.
                    List<OrderPayModel> payArrayList = orderModel.getPayRecordList();
                    if (payArrayList != null && payArrayList.size() > 0) {
                        // 只保留一个支付方式
                        if (payArrayList.size() > 1) {
                            payArrayList = payArrayList.subList(0, 1);
                        }
                        payArrayList.get(0).setPayAmt(orderModel.getPayAmt());
                        String json = ObjectJsonMapper.toJson(payArrayList);
                        JSONArray jsonArray = new JSONArray(json);
                        orderModel.parsePayList(jsonArray);
                    }
                    orderModel.loadPriceList();
                    PrintManager.getInstance().printTicket(orderModel, 1, false);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_fa_qi_da_yin_le_i));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * The allowed range, from 365 days back to 60 days ahead, is worked out when the picker is
     * first built. Later calls reuse that range.
     */
    private void showTimeSelect(TextView textView) {
        timeTextView = textView;
        if (mTimerPicker == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -365);
            String pastTime = dateFormat.format(calendar.getTime());

            // The calendar was moved back 365 days, so it is reset to now before the 60 days are
            // added.
            calendar.setTime(new Date(System.currentTimeMillis()));
            calendar.add(Calendar.DATE, 60);
            String futureTime = dateFormat.format(calendar.getTime());

            // The picker is tied to ActivityManager's current activity, not to this dialog's
            // context.
            mTimerPicker = new CustomDatePicker(ActivityManager.getInstance().getCurrentActivity(), new CustomDatePicker.Callback() {
                @Override
                public void onTimeSelected(long timestamp) {
                    try {
                        String value = dateFormat.format(new Date(timestamp));
                        timeTextView.setText(value);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, pastTime, futureTime, true);
            mTimerPicker.setCancelable(false);
            mTimerPicker.setCanShowPreciseTime(true);
            mTimerPicker.setCanShowSecondTime(true);
            mTimerPicker.setScrollLoop(false);
            mTimerPicker.setCanShowAnim(false);
        }

        // A field with no text opens the picker at the current time; otherwise it opens at the
        // field's own value.
        String time = timeTextView.getText().toString();
        if (TextUtils.isEmpty(time)) {
            time = dateFormat.format(new Date());
        }

        mTimerPicker.show(time);
    }

    private void showGuestsCount() {
        // An integer keyboard with a maximum of 9999 types straight into guestsCountTv, and the
        // value reaches the order only on submit.
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxValue(9999 + "");
        AppViewManager.getInstance().showNumKeyBoard(guestsCountTv, guestsCountTv, new OnKeyboardListener() {

            @Override
            public void onKeyboardConfirm(String text) {
                super.onKeyboardConfirm(text);
            }
        });
    }


    /**
     * The confirmed quantity goes into the line at once, then its print JSON is rebuilt and the
     * order total is worked out again.
     */
    private void showUpdateCount(OrderProductModel orderProductModel, TextView textView) {
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setInputType(KeyboardConfig.TextInputType.COUNT).setMaxValue("9999999.99");


        AppViewManager.getInstance().showNumKeyBoard(textView, textView, new OnKeyboardListener() {

            @Override
            public void onKeyboardConfirm(String text) {
                super.onKeyboardConfirm(text);
                double goodsNumber = StringHelp.formatDoubleCount(text);
                orderProductModel.setGoodsNumber(goodsNumber);
                textView.setText(text);
                updateProductInfo(orderProductModel);
                updateTotalAmt();
            }
        });
    }

    /**
     * The confirmed text is turned into a long amount by yuanFormatFen and used as both the goods
     * price and the cashier price. Then the line's total is worked out again before the order
     * total is.
     */
    private void showUpdatePrice(OrderProductModel orderProductModel, TextView textView) {
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setInputType(KeyboardConfig.TextInputType.AMT).setMaxValue("9999999.99");


        AppViewManager.getInstance().showNumKeyBoard(textView, textView, new OnKeyboardListener() {

            @Override
            public void onKeyboardConfirm(String text) {
                super.onKeyboardConfirm(text);
                long price = StringHelp.yuanFormatFen(text);
                orderProductModel.setCashierDisPrice(price);
                orderProductModel.setGoodsPrice(price);
                orderProductModel.setTotalDiscount(100);
                orderProductModel.caleTotalGoodsAmt();
                textView.setText(text);
                updateProductInfo(orderProductModel);
                updateTotalAmt();
            }
        });

    }

    /**
     * Blank or whitespace-only input changes nothing. A package product gets a resource prefix in
     * the row text, but the stored name has no prefix. The total is not recalculated, because only
     * the name changes.
     */
    private void showUpdateName(OrderProductModel orderProductModel, TextView textView) {
        InputTextDialog dialog = new InputTextDialog(getContext(),
                I18nUtils.getString(R.string.xiu_gai_shang_pin_ming_cheng), orderProductModel.getGoodsNameMainLanguage(), new InputTextDialog.OnConfirmListener() {
            @Override
            public void onInputText(CharSequence text) {
                String name = text.toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    orderProductModel.setGoodsNameMainLanguage(name);
                    orderProductModel.setGoodsName(name);
                    textView.setText((orderProductModel.isPckProduct() ? I18nUtils.getString(R.string.mtao_n) : "") + name);
                    updateProductInfo(orderProductModel);
                }
            }
        });
        dialog.show();
    }

    /**
     * Called after every row edit, so the print JSON the line carries matches the edited values.
     */
    private void updateProductInfo(OrderProductModel orderProductModel) {
        orderProductModel.customPrintChangeJson();
    }

    /**
     * Sums getTotalDisAmt over the selected lines after each one is recalculated. It sets the
     * select-all box to whether every line is selected. For example, with selected lines of 1000
     * and 500 and an unselected line of 300, the pay amount becomes 1500 and the box is unchecked;
     * an empty list gives 0 with the box checked.
     */
    private void updateTotalAmt() {
        long amt = 0;
        boolean allSelect = true;
        for (OrderProductModel orderProductModel : list) {
            if (!orderProductModel.select) {
                allSelect = false;
            } else {
                orderProductModel.caleTotalGoodsAmt();
                amt += orderProductModel.getTotalDisAmt();
            }
        }
        allCheckBox.setChecked(allSelect);
        // The extra pay amount is cleared, so the order's pay amount and cashier amount equal
        // exactly the selected sum.
        orderModel.setPayAmtExtra(0);
        orderModel.setPayAmt(amt);
        orderModel.setCashierDisAmt(amt);
        // 显示顾客支付金额
        payAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()));
    }

    /**
     * The box has already toggled by the time the click arrives, so its new state is copied to
     * every line.
     */
    private void updateCheckAll() {
        for (OrderProductModel orderProductModel : list) {
            orderProductModel.select = allCheckBox.isChecked();
        }
        updateTotalAmt();
        adapter.notifyDataSetChanged();
    }

    public void setOnConfirmListener(OnOrderProductSelectListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes this list directly, since the adapter was given this same list in
        // updateUI.
        OrderProductModel model = list.get(position);
        if (model.select) {
            model.select = false;
        } else {
            model.select = true;
        }
        adapter.notifyDataSetChanged();
        updateTotalAmt();
    }
}
