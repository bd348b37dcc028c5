/*
 * Shows a three-column grid of check models for one sales statistic, either its group models or
 * its spec models, and reports the user's choice through a listener. setData may run before or
 * after the dialog is created. If it runs before, the list is held and wrapped in a new
 * SpecListAdapter during onCreate. If it runs after, the list is pushed into the existing adapter.
 * Both buttons go through the dialog's own onSubmit or onEmpty, which relay to the listener and
 * then dismiss.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SpecListAdapter;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SaleSpecNewDialog extends BaseDialog implements View.OnClickListener, OnSalesListSelectDialogSubmitListener {
    TextView submit,cancel;
    RecyclerView specRv;
    private OnSalesListSelectDialogSubmitListener mListener;
    private List<BaseSalesCheckModel> specCheckModels=new ArrayList<>();
    private Context mContext;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    /**
     * Chosen by setData and passed unchanged to the listener by either button.
     */
    private boolean isGroup;
    private SpecListAdapter specListAdapter;
    /**
     * Starts true in each constructor and is cleared after the first group load, so the select-all
     * default happens once per dialog instance.
     */
    private boolean  isFirst;
    public SaleSpecNewDialog(Context context) {
        super(context);
        this.mContext = context;
        isFirst=true;
    }

    public SaleSpecNewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        isFirst=true;
        this.isFullWindow = false;
    }

    public void setOnSpecSelectDialogSubmitListener(OnSalesListSelectDialogSubmitListener lis){
        this.mListener = lis;
    }

    public void setData(SalesGoodsStatisModel salesGoodsStatisModel, boolean isGroup){
        this.salesGoodsStatisModel=salesGoodsStatisModel;
        this.isGroup=isGroup;
        specCheckModels=isGroup?salesGoodsStatisModel.getGroupCheckModels():salesGoodsStatisModel.getSpecCheckModels();

        // Only the first call with isGroup true marks every group model as checked; later calls
        // leave the current check flags as they are, so the user's earlier picks survive a reload.
        if (isGroup&&isFirst){
            for (BaseSalesCheckModel model:specCheckModels){
                model.setCheck(true);
            }
            isFirst=false;
        }
        // Null until onCreate has built the adapter; in that case setValues picks up
        // specCheckModels instead.
        if (specListAdapter!=null)
            specListAdapter.setData(specCheckModels);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spec_select);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        submit=(TextView)findViewById(R.id.submit);
        cancel=(TextView)findViewById(R.id.cancel);
        specRv=(RecyclerView)findViewById(R.id.specRv);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        specRv.setLayoutManager(new GridLayoutManager(mContext,3));
        cancel.setText(I18nUtils.getString(R.string.zhi_kong));
        setValues();
    }

    private void setValues(){
        specListAdapter=new SpecListAdapter(salesGoodsStatisModel,specCheckModels,R.layout.layout_spec_select_item);
        specRv.setAdapter(specListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            // The cancel button does more than close the dialog: it reports onEmpty to the
            // listener with the current isGroup.
            onEmpty(isGroup);
        } else if (id == R.id.submit) {
            onSubmit(isGroup);

        }
    }

    @Override
    public void onSubmit(boolean isGroup) {
        // With no listener set, either button only dismisses the dialog.
        if (mListener != null) mListener.onSubmit(isGroup);
        this.dismiss();
    }

    @Override
    public void onEmpty(boolean isGroup) {
        if (mListener != null) mListener.onEmpty(isGroup);
        this.dismiss();
    }
    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

}
