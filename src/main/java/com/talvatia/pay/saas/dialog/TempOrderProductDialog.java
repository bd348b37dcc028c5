/*
 * Edits one line of an existing order. The caller passes the order and the line through
 * setOrderProductModel, which copies the line's name, cashier price, fixed-price flag and count
 * into the views. The count can be stepped with the plus and minus buttons or typed on the shared
 * numeric keyboard; the price is typed the same way. Confirm checks the name and count, builds
 * productParam from the current view text and sends it with DataManager.orderUpdateProductInfo,
 * and the dialog closes only when that call reports success. Every dismissal also stops weighing
 * and saves the current name and price text to shared preferences.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 修改订单中临时商品的价格、数量与固定价设置
 */
public class TempOrderProductDialog extends BaseDialog implements View.OnClickListener {
    EditText productNameEt;//商品名
    private TextView countEt;//数量
    private TextView priceEt;//价格
    TextView removeCountTv;
    TextView addCountTv;
    TextView pdNameTitle;
    CheckBox fixdCb;//固定价复选框
    Context context;
    /**
     * Working quantity, kept as a double. The plus and minus buttons change it by 1, and a
     * keyboard confirm replaces it with the parsed text.
     */
    double count = 0;
    private OrderProductModel orderProductModel;
    OrderModel orderModel;
    /**
     * A single instance is reused for every confirm; confirmParams overwrites each field it sets
     * before each send.
     */
    OrderParams.ProductParam productParam = new OrderParams.ProductParam();
    LayoutInflater mInflater;

    public TempOrderProductDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
        isFullWindow = true;
        hasInputEdit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_order_product_layout);
        mInflater = LayoutInflater.from(context);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        fixdCb = (CheckBox) findViewById(R.id.fixdCb);
        productNameEt = (EditText) findViewById(R.id.productNameEt);
        // The name cannot be edited here. It still has to be non-empty at confirm, and its text is
        // what gets sent as the goods name.
        productNameEt.setEnabled(false);
        removeCountTv = (TextView) findViewById(R.id.removeCountTv);
        addCountTv = (TextView) findViewById(R.id.addCountTv);
        countEt = (TextView) findViewById(R.id.countEt);
        countEt.setOnClickListener(this);
        pdNameTitle = (TextView) findViewById(R.id.pdNameTitle);
        priceEt = (TextView) findViewById(R.id.priceEt);
        priceEt.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //对话框显示后强制隐藏软键盘
                KeyboardUtils.hideInput(productNameEt, getContext());
                //让edittext失去焦点
                productNameEt.clearFocus();
            }
        });
        // On cancel, dismiss is called again so the overridden dismiss runs; any exception it
        // throws is printed and swallowed.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        // Adds hiding the soft input on the name field to the base behaviour.
        KeyboardUtils.hideInput(productNameEt);
    }

    /**
     * Writes into views that onCreate looks up, so setOrderProductModel must only be called after
     * onCreate has run, for example after show().
     */
    private void update() {
        productNameEt.setText(orderProductModel.getGoodsNameMainLanguage());
        // Puts the cursor at the end of the name.
        productNameEt.setSelection(productNameEt.getText().length());
        priceEt.setText(StringHelp.formatMoneyFen(orderProductModel.getCashierDisPrice()));

        fixdCb.setChecked(orderProductModel.isFixedPriceGoods());

        count = orderProductModel.getGoodsNumber();
        countEt.setText(StringHelp.formatDoubleCount(count));
    }

    public void setOrderProductModel(OrderModel model, OrderProductModel oldModel) {
        orderModel = model;
        orderProductModel = oldModel;
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addCountTv:
                count++;
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:
                // The minus button never brings the count to zero or below. From 1 it drops to 0,
                // is restored to 1 and a toast is shown; from 0.5 it drops to -0.5 and is restored
                // to 0.5. If the count is already 0 or less, nothing changes.
                if (count > 0) {
                    count--;
                    if (count <= 0) {
                        count++;
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                    }
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.countEt: {
                AppViewManager.getInstance().getNumKeyConfig()
                        .reset()
                        .setInputType(KeyboardConfig.TextInputType.COUNT);
                AppViewManager.getInstance().showNumKeyBoard(countEt, countEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String keyNum) {
                        super.onKeyboardConfirm(keyNum);
                        // Only the field is updated here; confirm parses countEt's text again, so
                        // the displayed text is what is finally checked and sent.
                        count = StringHelp.formatDoubleCount(keyNum);
                    }
                });
            }
            break;
            case R.id.priceEt:
                AppViewManager.getInstance().getNumKeyConfig()
                        .reset()
                        .setInputType(KeyboardConfig.TextInputType.AMT);
                // The listener only defers to the base class. The price is read back from
                // priceEt's text in confirmParams.
                AppViewManager.getInstance().showNumKeyBoard(priceEt, priceEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String keyNum) {
                        super.onKeyboardConfirm(keyNum);
                    }
                });
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // This runs on every close, including cancel and a successful update. It stores the name
        // and price text under "tempProductName" and "tempProductPrice".
        KeyboardUtils.hideInput(productNameEt, context);
        FyWeightViewManager.getInstance().stopWeight();
        SharedPreferencesUtil.put("tempProductName", productNameEt.getText().toString());
        SharedPreferencesUtil.put("tempProductPrice", priceEt.getText().toString());
        super.dismiss();
    }

    private void confirm() {
        if (TextUtils.isEmpty(productNameEt.getText())) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_name));
            return;
        }
        // The count is taken from the shown text rather than the field, so what the user sees is
        // what gets validated.
        count = StringHelp.formatDoubleCount(countEt.getText().toString());
        if (count <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_xiao_yu_ling));
            return;
        }

        confirmParams();
        // The result arrives through a callback. On failure the server message is toasted and the
        // dialog stays open so the user can retry.
        DataManager.getInstance().orderUpdateProductInfo(orderModel, productParam,
                new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                        } else {
                            dismiss();
                        }
                    }
                });
    }

    private void confirmParams() {
        // An empty price text is sent as 0.
        long cashierDisPrice = 0L;

        String casPr = priceEt.getText().toString();
        if (!TextUtils.isEmpty(casPr)) {
            // longValue drops any fractional part of the converted amount.
            cashierDisPrice = AmtHelps.strToAmt(casPr).longValue();
        }
        productParam.setCashierDisPrice(cashierDisPrice);
        // The same value is sent as both goods price and cashier price, and the cashier discount
        // is set to 100 on every send.
        productParam.setGoodsPrice(cashierDisPrice);
        productParam.setGoodsCashierDiscount(100);
        // Both detail numbers come from the original line and identify which order line the server
        // should update.
        productParam.thirdDetailNo = orderProductModel.getThirdDetailNo();
        productParam.detailNo = orderProductModel.getDetailNo();
        productParam.goodsName = productNameEt.getText().toString();
        productParam.goodsNumber = count;
        //固定价参数
        productParam.setIsFixedPriceGoods(fixdCb.isChecked() ? "1" : "0");
    }


}
