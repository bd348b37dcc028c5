/*
 * Shows a dialog where the user sets how many copies of a label to print and which label fields to
 * include, then passes the count to an OnConfirmClickListener. The count lives in printCount,
 * starts at 1, is changed by the add and remove buttons or a numeric keyboard, and is held at 1 or
 * more; setPrintNumData copies it into the count view. The content line lists the checked entries
 * of modelList, which PrintSetDialog can replace. isCanDoPriceLabel picks both the title and the
 * template whose name PrintSetDialog shows.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Desc 商品打印对话框
 */
public class PrintPriceAndGoodsLabelDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    private boolean isCanDoPriceLabel;

    // 打印提示
    private TextView printTitleTv;
    // 打印个数
    private TextView printNumEt;

    /**
     * Read with get() at each use after onCreate sets it.
     */
    private WeakReference<TextView> printContentTv;

    private ImageView modifyBtn;

    private List<LabelModel> modelList;
    private Button addBtn;
    private Button removeBtn;

    private int printCount = 1;

    private OnConfirmClickListener listener;

    public PrintPriceAndGoodsLabelDialog(Context context, List<LabelModel> modelList, boolean isCanDoPriceLabel, OnConfirmClickListener listener) {
        super(context);
        this.mContext = context;
        this.modelList = modelList;
        this.listener = listener;
        this.isCanDoPriceLabel = isCanDoPriceLabel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_price_goods_label);

        printTitleTv = findViewById(R.id.printTitleTv);
        printNumEt = findViewById(R.id.printNumEt);
        printContentTv = new WeakReference<>((TextView) findViewById(R.id.printContentTv));
        modifyBtn = findViewById(R.id.modifyBtn);
        addBtn = findViewById(R.id.addBtn);
        removeBtn = findViewById(R.id.removeBtn);

        printTitleTv.setOnClickListener(this);
        printNumEt.setOnClickListener(this);
        printContentTv.get().setOnClickListener(this);
        modifyBtn.setOnClickListener(this);
        addBtn.setOnClickListener(this);
        removeBtn.setOnClickListener(this);

        printTitleTv.setText(I18nUtils.getString(isCanDoPriceLabel ? R.string.label_print_activity_print_price_label : R.string.da_yin_biao_qian));

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // Fills the count and content views once they exist, from the starting count and the list
        // given to the constructor.
        setPrintNumData();
        setPrintContentData();
    }


    private void setPrintNumData() {
        this.printNumEt.setText(printCount + "");
    }


    @Override
    public void onClick(View v) {
        int _ID = v.getId();
        if (_ID == R.id.cancelBtn) {
            dismiss();
        } else if (_ID == R.id.confirmBtn) {

            // getLabels returns an empty string when no entry is checked, so confirming with
            // nothing selected only shows a toast.
            if (TextUtils.isEmpty(printContentTv.get().getText().toString())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.da_yin_nei_rong_bu_neng_wei_kong_e));
                return;
            }

            if (listener != null) {
                // The count is parsed from the view text, which setPrintNumData fills from
                // printCount. The dialog closes only when a listener is set.
                listener.onClick(Integer.parseInt(printNumEt.getText().toString()));
                dismiss();
            }

        } else if (_ID == R.id.addBtn) {
            this.printCount++;
            setPrintNumData();
        } else if (_ID == R.id.removeBtn) {
            // Decrement stops at 1: from 1 it drops to 0 and is put back to 1.
            this.printCount--;
            if (this.printCount < 1) {
                this.printCount = 1;
            }
            setPrintNumData();
        } else if (_ID == R.id.modifyBtn || _ID == R.id.printContentTv) {
            showModifyContentDialog();
        } else if (_ID == R.id.printNumEt) {
            showInputDialog();
        }
    }

    private void showModifyContentDialog() {
        // isCanDoPriceLabel picks the template key, which is mapped to a string resource whose
        // text is passed to PrintSetDialog.
        PrintSetDialog printSetDialog = new PrintSetDialog(mContext, R.style.Dialog, I18nUtils.getString(DataConstants.TicketTemplateType.templateTypeMap.get(isCanDoPriceLabel ? "014" : "01")));
        printSetDialog.setResultListener(new PrintSetDialog.OnConfirmListener() {
            @Override
            public void onConfirm(List<LabelModel> returnLabelList, String setNumber, String remark) {
                // The returned list replaces modelList wholesale and the content line is rebuilt;
                // setNumber and remark are not used here.
                modelList = returnLabelList;
                setPrintContentData();
            }
        });
        printSetDialog.setListDatas(modelList).show();
    }

    private void setPrintContentData() {
        printContentTv.get().setText(getLabels());
    }

    /**
     * 自定义的键盘输入
     */
    private void showInputDialog() {
        AppViewManager.getInstance().showNumKeyBoard(printNumEt, printNumEt, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String value) {
                super.onKeyboardConfirm(value);
                // Any input that parses is taken as it is, raised to 1 when below 1. Input that does
                // not parse resets the count to 1.
                try {
                    printCount = Integer.parseInt(value);
                    if (printCount < 1) {
                        printCount = 1;
                    }
                } catch (Exception e) {
                    printCount = 1;
                }
                setPrintNumData();
            }
        });

    }

    /**
     * 获取选中的标签
     */
    private String getLabels() {
        // Appends the name of each checked entry plus a slash, so checked names A and B give
        // "A/B/", and a null or empty list gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (modelList != null && !modelList.isEmpty()) {
            for (LabelModel labelModel : modelList) {
                if (labelModel.isCheck()) {
                    sb.append(labelModel.getLabelName()).append("/");
                }
            }
        }
        return sb.toString();
    }


    @Override
    public void dismiss() {
        // Clears the enabled and selected state of the content view before the dialog closes.
        printContentTv.get().setEnabled(false);
        printContentTv.get().setSelected(false);
        super.dismiss();
    }

    /**
     * Receives the confirmed copy count, read from the count view when the confirm button is
     * pressed.
     */
    public interface OnConfirmClickListener {
        void onClick(int printNum);
    }
}
