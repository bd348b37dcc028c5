/*
 * Shows a three-column grid of check models from a sales statistic and reports a submit through a
 * listener, with a select-all box and a finance filter. setData picks the list to show: the spec
 * models, all group models or, for finance groups, a new list of the finance-flagged group models.
 * That finance list may also drop the ungrouped entry, depending on a stored preference. The list
 * is shown by a SpecListAdapter built in onCreate, or refreshed in place when the adapter already
 * exists. The check-all box and the first group load write check flags straight into the listed
 * models.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.SpecListAdapter;
import com.talvatia.pay.saas.listener.OnSalesListSelectDialogSubmitListener;
import com.talvatia.pay.saas.model.BaseSalesCheckModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesListSelectDialog extends BaseDialog implements View.OnClickListener, OnSalesListSelectDialogSubmitListener {
    TextView submit,cancel;
    RecyclerView specRv;
    CheckBox checkAllCb;
    private OnSalesListSelectDialogSubmitListener mListener;
    private List<BaseSalesCheckModel> specCheckModels=new ArrayList<>();
    private Context mContext;
    private SalesGoodsStatisModel salesGoodsStatisModel;
    private boolean isGroup;
    private SpecListAdapter specListAdapter;
    private boolean  isFirst;
    boolean isFinanceGroup=false;
    public SalesListSelectDialog(Context context) {
        super(context);
        this.mContext = context;
        isFirst=true;
    }

    public SalesListSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        isFirst=true;
        this.isFullWindow = false;
    }

    public void setOnSpecSelectDialogSubmitListener(OnSalesListSelectDialogSubmitListener lis){
        this.mListener = lis;
    }

    public void setData(SalesGoodsStatisModel salesGoodsStatisModel, boolean isGroup,boolean isFinanceGroup){
        // Read on every setData call with a default of true, so the ungrouped entry stays in the
        // finance list unless the stored value is false.
        boolean unbind = SharedPreferencesUtil.get("statistics_unbind_finance",true);
        this.salesGoodsStatisModel=salesGoodsStatisModel;
        this.isGroup=isGroup;
        this.isFinanceGroup=isFinanceGroup;
        if(isGroup){
            if (isFinanceGroup){
                //如果是选择统计关联的商品
                List<BaseSalesCheckModel> baseSalesCheckModels = salesGoodsStatisModel.getGroupCheckModels();
                // A new list that holds the same model objects, so check flags set later land on
                // the objects returned by getGroupCheckModels.
                List<BaseSalesCheckModel> result = new ArrayList<>();
                for(BaseSalesCheckModel model:baseSalesCheckModels){
                    // Keeps finance models only. When unbind is true every finance model passes;
                    // when it is false, the one whose spec name equals the localized
                    // ungrouped-product string is dropped. Example: with unbind false, models A
                    // (finance), B (not finance) and the ungrouped entry (finance) give a result
                    // of just A.
                    if (model.isFinance&&(unbind?true:!I18nUtils.getString(R.string.print_ungrouped_product).equals(model.getSpecName()))){
                        result.add(model);
                    }
                }
                specCheckModels=result;
            }else{
                specCheckModels=salesGoodsStatisModel.getGroupCheckModels();
            }
        }else{
            specCheckModels=salesGoodsStatisModel.getSpecCheckModels();
        }

        // This one-time select-all runs on the filtered list when isFinanceGroup is set, so group
        // models filtered out keep their flags.
        if (isGroup&&isFirst){
            for (BaseSalesCheckModel model:specCheckModels){
                model.setCheck(true);
            }
            isFirst=false;
        }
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
        checkAllCb=(CheckBox)findViewById(R.id.checkAllCb);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        checkAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Toggles every model in the current list, then redraws the whole grid.
                // specListAdapter is set by setValues right after this listener is attached,
                // before any tap can fire it.
                for (BaseSalesCheckModel baseSalesCheckModel : specCheckModels) {
                    baseSalesCheckModel.setCheck(isChecked);
                }
                specListAdapter.notifyDataSetChanged();

            }
        });
        specRv.setLayoutManager(new GridLayoutManager(mContext,3));
        cancel.setText(I18nUtils.getString(R.string.cancel));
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
            // Cancel here only dismisses and does not call onEmpty, so the listener hears nothing.
            this.dismiss();
        } else if (id == R.id.submit) {
            onSubmit(isGroup);

        }
    }

    @Override
    public void onSubmit(boolean isGroup) {
        if (mListener != null) mListener.onSubmit(isGroup);
        this.dismiss();
    }

    @Override
    public void onEmpty(boolean isGroup) {
        // Neither button in this dialog calls it; it relays to the listener only when invoked from
        // outside.
        if (mListener != null) mListener.onEmpty(isGroup);
        this.dismiss();
    }
}
