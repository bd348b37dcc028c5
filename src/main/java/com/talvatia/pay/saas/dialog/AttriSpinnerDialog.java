/*
 * A plain dialog listing product specification options in a ListView through AttriSpinnerAdapter.
 * setList and setListener must be called before the dialog is shown, because onCreate builds the
 * adapter from the stored lists. When the adapter reports a choice, the dialog forwards the set
 * and the chosen product to the caller's listener and then closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.AttriSpinnerAdapter;
import com.talvatia.pay.saas.model.ShopSpecModel;

import java.util.List;
import java.util.Set;

/**
 * 商品规格弹窗
 */
public class AttriSpinnerDialog extends BaseDialog {

    private static final String TAG = "SpinnerDialog";

    private ListView spinListView;

    private AttriSpinnerAdapter adapter;

    private OnComfirmListener listener;

    private List<ShopSpecModel> list;

    /**
     * Passed to the adapter together with the full list; the dialog itself does not read it.
     */
    private Set<ShopSpecModel> cachelist;

    public void setList(List<ShopSpecModel> list, Set<ShopSpecModel> cachelist) {
        this.list = list;
        this.cachelist = cachelist;
    }

    public AttriSpinnerDialog(Context context) {
        // Without an explicit theme, R.style.Dialog is used.
        super(context, R.style.Dialog);
    }

    public AttriSpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attri_spinner);
        init();
    }

    private void init() {
        spinListView = (ListView) findViewById(R.id.spinListView);
        adapter = new AttriSpinnerAdapter(getContext());
        // The lists are read only here, once, so a later setList does not update an open dialog.
        adapter.setList(list, cachelist);
        adapter.setListener(new OnComfirmListener() {
            @Override
            public void spinerCallback(Set<ShopSpecModel> set, ShopSpecModel product) {
                // The listener is called without a null check, so setListener must be called
                // before any option can be picked. The dialog closes after the callback returns.
                listener.spinerCallback(set, product);
                dismiss();
            }
        });
        spinListView.setAdapter(adapter);
    }

    public void setListener(OnComfirmListener listener) {
        this.listener = listener;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public interface OnComfirmListener {
        void spinerCallback(Set<ShopSpecModel> set, ShopSpecModel product);
    }

}
