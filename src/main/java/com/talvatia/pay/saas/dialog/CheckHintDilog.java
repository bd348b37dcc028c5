/*
 * Asks the user to confirm or cancel, offering a print checkbox and a remark picker, and reports
 * the result through ActionListener. Cancel reports (true, false, "") whatever the checkbox shows.
 * Confirm reports (false, the checkbox state, the selected remark). Both buttons notify the
 * listener first and then dismiss; without a listener the dialog simply closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.RemarkLayout;

public class CheckHintDilog extends BaseDialog implements View.OnClickListener {

    private CheckBox printCheck;
    private ActionListener listener;
    private RemarkLayout remarkLayout;

    public CheckHintDilog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_hint);
        printCheck = findViewById(R.id.checktv_title);
        remarkLayout=findViewById(R.id.remarkLayout);
        remarkLayout.initData("product_stock", "");
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            if (listener != null) {
                listener.action(true, false,"");
            }
            CheckHintDilog.this.dismiss();
        } else if (id == R.id.confirmBtn) {
            if (listener != null) {
                listener.action(false, printCheck.isChecked(),remarkLayout.getSelectRemark());
            }
            CheckHintDilog.this.dismiss();
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * print and remark carry the user's choices only when cancel is false; on cancel they are
     * fixed at false and an empty string.
     */
    public interface ActionListener {
        void action(boolean cancel, boolean print, String remark);
    }
}
