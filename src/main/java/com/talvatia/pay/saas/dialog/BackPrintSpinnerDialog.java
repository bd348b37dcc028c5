/*
 * Shows a list of SpinnerBaseModel items in a dialog where the user checks entries, and on confirm
 * passes the checked set to a callback. The caller supplies the items and an initial set through
 * setList before the dialog is created, because onCreate hands them to BackPrintAdapter once. The
 * adapter then tracks the checked set that the submit button reads.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BackPrintAdapter;
import com.talvatia.pay.saas.model.SpinnerBaseModel;

import java.util.List;
import java.util.Set;

//弹出窗口选择筛选列表
public class BackPrintSpinnerDialog<T extends SpinnerBaseModel> extends BaseDialog implements View.OnClickListener{
    private ListView spinListView;
    private BackPrintAdapter adapter;
    private static final String TAG = "BackPrintSpinnerDialog";
    private OnBackComfirmListener listener;
    private List<T> list;
    private Set<T> cachelist;

    /**
     * Only stores the references; calling it after onCreate does not reach the adapter, since only
     * init passes them on.
     */
    public void setList(List<T> list,Set<T> cachelist) {
        this.list = list;
        this.cachelist = cachelist;
    }

    public BackPrintSpinnerDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public BackPrintSpinnerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spinner);
        init();
    }



    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);
        adapter = new BackPrintAdapter<T>(getContext());
        adapter.setList(list,cachelist);
        spinListView.setAdapter(adapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setListener(OnBackComfirmListener listener) {
        this.listener = listener;
    }

    public interface OnBackComfirmListener<T extends SpinnerBaseModel> {
        /**
         * Receives the adapter's checked set when the submit button is pressed.
         */
        void spinerCallback(Set<T> map);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                // Cancel closes without calling the listener.
                dismiss();
                break;
            case R.id.submitBtn:
                // With no listener set, submit neither reports nor closes, and the dialog stays
                // open.
                if (listener != null) {
                    listener.spinerCallback(adapter.getCheckedSet());
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
