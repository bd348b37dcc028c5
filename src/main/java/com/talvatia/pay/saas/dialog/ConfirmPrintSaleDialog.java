/*
 * Lets the user pick how a sales list is printed: one of two radio buttons for the list type, plus
 * the printRefundCb and printFreeCb checkboxes. The radio choice is written to shared preferences
 * under "print_sale_goods_origin" on every change and read back when the view is built, so the
 * last choice is preselected next time. On confirm, the listener receives "1" when skCb is checked
 * or "0" otherwise, together with both checkbox states, and the dialog then closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;

/**
 * The listener is optional; without one, confirm only closes the dialog.
 */
public class ConfirmPrintSaleDialog extends BaseDialog implements View.OnClickListener {




    private RadioGroup jbTypeRg;
    private RadioButton yxCb;
    private RadioButton skCb;
    private CheckBox printRefundCb;
    private CheckBox printFreeCb;
    private TextView titleTv;
    private OnPrintSaleListener listener;

    public ConfirmPrintSaleDialog(Context context) {
        super(context);
    }

    public ConfirmPrintSaleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ConfirmPrintSaleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_sale_shift);

        initView();
    }

    protected void initView(){
        titleTv = findViewById(R.id.titleTv);
        jbTypeRg = findViewById(R.id.jbTypeRg);
        printRefundCb = findViewById(R.id.cbPrintRefund);
        printFreeCb = findViewById(R.id.cbPrintFree);
        yxCb = findViewById(R.id.yxCb);
        skCb = findViewById(R.id.skCb);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // Stores true only for skCb, so any other checked id, yxCb included, is saved as false.
        jbTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.skCb){

                    SharedPreferencesUtil.put("print_sale_goods_origin", true);
                }else{
                    SharedPreferencesUtil.put("print_sale_goods_origin", false);
                }
            }
        });// 销售清单打印类型
        // The change listener is attached before the stored value is restored, so the check call
        // below fires it and writes the same value back. The group therefore always starts with
        // one of the two buttons checked.
        boolean printSaleGoodsOrigin = SharedPreferencesUtil.get("print_sale_goods_origin", false);
        if(printSaleGoodsOrigin){
            jbTypeRg.check(R.id.skCb);
        }else{
            jbTypeRg.check(R.id.yxCb);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    public void setListener(OnPrintSaleListener listener) {
        this.listener = listener;
    }

    public interface OnPrintSaleListener{
        void onPrintSale(String type, boolean printRefund, boolean printFree);
    }

    public void confirm() {
        // Any id other than skCb sends "0". For example, skCb checked with only the refund box
        // ticked gives onPrintSale("1", true, false).
        if(jbTypeRg.getCheckedRadioButtonId() == R.id.skCb){
            if(listener != null){
                listener.onPrintSale("1", printRefundCb.isChecked(), printFreeCb.isChecked());
            }
        }else{
            if(listener != null){
                listener.onPrintSale("0", printRefundCb.isChecked(), printFreeCb.isChecked());
            }
        }
        // Closes whether or not a listener was set.
        dismiss();
    }
}
