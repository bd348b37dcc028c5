/*
 * Shows a multi-select list of product types and hands the checked set back to a listener. setList
 * only stores the list and the set. init() passes them to a MultiAdapter once, during onCreate, so
 * setList must be called before the dialog is first shown, and later calls do not reach the
 * adapter. Submit reads the adapter's checked set, gives it to the listener and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MultiAdapter;
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.List;
import java.util.Set;

public class SpinnerDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SpinnerDialog";

    private ListView spinListView;
    private MultiAdapter adapter;
    private OnComfirmListener listener;

    public SpinnerDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public SpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spinner);
        init();
    }

    /**
     * Handed to the adapter as its second argument in init(), next to the full list.
     */
    private Set<ProductTypeModel> cachelist;

    public void setList(List<ProductTypeModel> list, Set<ProductTypeModel> catSet) {
        this.list = list;
        this.cachelist = catSet;
    }

    private List<ProductTypeModel> list;

    private void init() {
        spinListView = findViewById(R.id.spinListView);
        adapter = new MultiAdapter(getContext());
        // Reads list and cachelist as they are now; if setList was not called first, both are null
        // here.
        adapter.setList(list, cachelist, null);
        spinListView.setAdapter(adapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
    }

    public void setListener(OnComfirmListener l) {
        this.listener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                // With no listener set, submit does nothing and the dialog stays open.
                if (null != listener) {
                    listener.spinerCallback(adapter.getCheckedSet());
                    dismiss();
                }
                break;
        }
    }

    /**
     * Adds nothing to the base dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnComfirmListener {
        void spinerCallback(Set<ProductTypeModel> set);
    }
}
