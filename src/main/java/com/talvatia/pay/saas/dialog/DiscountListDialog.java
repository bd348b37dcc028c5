/*
 * Lists the discounts passed to the constructor so the user can pick some, shows a groupon check
 * result as an info line, and returns the picked items through OnDiscountListener. The item list
 * is copied once at construction and only handed to the adapter in show. The response text and the
 * listener can be set before or after the views exist, so each is applied again once they do.
 * Confirm reports every item whose select count is above zero.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DiscountListDialogAdapter;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.JarTextConvertUtil;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;

import java.util.ArrayList;
import java.util.List;

public class DiscountListDialog extends BaseDialog {
    CheckGrouponDisResp resp;
    //----------------------------------------------------------
    // 数据
    //----------------------------------------------------------
    private List<DiscountItemModel> models = new ArrayList<>();
    /**
     * Copies the given list so later changes to the caller's list do not reach the dialog; a null
     * list leaves it empty, and show then displays the no-data view.
     */
    public DiscountListDialog(Context context,List<DiscountItemModel> discountItemModels) {
        super(context);
        this.context = context;
        models.clear();
        if(discountItemModels != null){
            models.addAll(discountItemModels);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setDialogFull(this);
        setContentView(R.layout.dialog_discount_list);
        initView();
        initData();
        setListener();
    }

    /**
     * May run before onCreate, while infoMsgTv is still null; initView calls updateResp again so
     * the text still appears.
     */
    public void  setResp(CheckGrouponDisResp resp){
        this.resp = resp;
        updateResp();
    }

    private void  updateResp(){
        if(infoMsgTv != null && resp != null){
            infoMsgTv.setText(JarTextConvertUtil.convertGrouponDesc(resp.getCode(),resp.getOrderPayAmt(),resp.getGrouponAmt(),resp.getMaxDisAmt(),resp.getFixedPriceAmt(),resp.getDesc()));
        }
    }
    private void setListener() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /**
         * 确定时回传已选中的优惠
         */
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap so the listener is not called twice for one confirm.
                if(ClickUtils.isFastDoubleClick())return;
                if(onDiscountListener != null){
                    // Builds the result from the items whose select count is above zero, keeping
                    // list order, and reports it with cancel set to false; cancelBtn closes
                    // without calling the listener.
                    List<DiscountItemModel> selectedModels = new ArrayList<>(models.size());
                    for(DiscountItemModel itemModel : models){
                        if(itemModel.getSelectCount() > 0){
                            selectedModels.add(itemModel);
                        }
                    }
                    onDiscountListener.onDiscountList(selectedModels,false);
                }
                dismiss();
            }
        });
    }

    private TextView discountListTitleTv;
    private ListView discountListListView;
    private Button confirmBtn;
    private Button cancelBtn;
    private DiscountListDialogAdapter adapter;
    private Context context;
    private OnDiscountListener onDiscountListener;
    private TextView infoMsgTv;
    private NoDataView discountListNoDataView;
    private void initView() {
        infoMsgTv = findViewById(R.id.infoMsgTv);
        discountListListView = findViewById(R.id.discountListListView);
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        discountListTitleTv = findViewById(R.id.discountListTitleTv);
        discountListNoDataView = findViewById(R.id.discountListNoDataView);
        discountListNoDataView.setNoDataTv(I18nUtils.getString(R.string.no_data));
        adapter = new DiscountListDialogAdapter(context);
        discountListListView.setAdapter(adapter);
        updateResp();
    }

    private void initData() {

    }

    /**
     * The adapter exists only after onCreate; if this is called earlier, show passes the stored
     * listener to the adapter instead.
     */
    public void setOnDiscountListener(OnDiscountListener discountListener){
        onDiscountListener = discountListener;
        if(adapter != null){
            adapter.setOnDiscountListener(discountListener);
        }
    }

    @Override
    public void show() {
        // The first super.show runs onCreate, so the views used below have already been found.
        super.show();
        if(models.size() > 0){
            discountListListView.setVisibility(View.VISIBLE);
            discountListNoDataView.setVisibility(View.GONE);
            // Data and listener are given to the adapter in a posted task, after the list view is
            // attached.
            discountListListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setDataList(models);
                    adapter.setOnDiscountListener(onDiscountListener);
                }
            });
        }else{
            discountListListView.setVisibility(View.GONE);
            discountListNoDataView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnDiscountListener{
        public void onDiscountList(List<DiscountItemModel> listModel,boolean cancel);
        boolean onDiscountWillClick(DiscountItemModel model, int groupPosition, int childPosition);
    }


}
