/*
 * Builds a flat list of an order's label-printable lines and lets the user confirm either all of
 * them or a hand-picked subset. The chosen lines and their summed label count go to
 * OnOrderProductSelectListener. setOrderModel fills the list, expanding package lines into their
 * parts and, for a group parent, inserting a header row before each child order's lines; the show
 * listener then hands that list to the adapter. Header rows carry a negative detail number, which
 * both row taps and confirm use to skip them. The radio group switches between all and custom
 * mode, hiding the list in all mode.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderProductSelectAdapter;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.GroupOrderListModel;

import java.util.ArrayList;
import java.util.List;

public class OrderProductSelectDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener{
    private static final String TAG="OrderProductSelectDialog";
    private OrderProductSelectAdapter adapter;
    private ListView productListView;
    private List<OrderProductModel> list = new ArrayList<>();
    private OnOrderProductSelectListener onConfirmListener;
    OrderModel orderModel;
    RadioGroup selectGg;
    /**
     * This is the total label count of every printable line, rebuilt from zero on each
     * setOrderModel call.
     */
    int allCount=0;

    private Activity activity;

    public OrderProductSelectDialog(Context context){
        super(context, R.style.fullDialog);
        activity=(Activity)context;
    }

    public OrderProductSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OrderProductSelectDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_product_select_layout);
        init();
    }

    /**
     * List and total are reset first, so a second call with another order replaces the rows
     * instead of appending to them.
     */
    public void setOrderModel(OrderModel orderModel) {
        this.orderModel = orderModel;
        allCount=0;
        list.clear();
        if(orderModel.isGroupParent()){
            GroupOrderListModel groupOrderListModel=new GroupOrderListModel(orderModel);
            for(OrderModel model:groupOrderListModel.orderList){
                // The header row has detail number -1 and is labelled with the child's meal code
                // plus "#", so code A12 gives "A12#"; that child's lines follow it.
                OrderProductModel noModel=new OrderProductModel(-1L, model.getMealCode()+"#");
                list.add(noModel);
                initOrderProductList(model);
            }
        }else{
            initOrderProductList(orderModel);
        }
    }

    private void initOrderProductList(OrderModel orderModel) {
        for (OrderProductModel productModel : orderModel.getDetailList()) {
            if (productModel.isDelete()) {
                continue;
            }
            if (productModel.isPackage()) {
                //套餐需要展开
                List<OrderProductModel> detailList = productModel.getPackageDetailList();
                for (OrderProductModel model : detailList) {
                    // Each part takes the package's cashier memo, written onto the part model
                    // itself before the print check.
                    model.setDishCashierMemo(productModel.getDishCashierMemo());
                    // Only parts marked for label printing are kept, and the package line itself
                    // is never added.
                    if (model.isLabelPrint()) {
                        list.add(model);
                        allCount+=model.getLabelCount();
                    }
                }
            } else {
                if (productModel.isLabelPrint()) {
                    list.add(productModel);
                    allCount+=productModel.getLabelCount();
                }
            }
        }
    }

    private void init() {
        productListView = findViewById(R.id.productListView);
        adapter = new OrderProductSelectAdapter(getContext());
        productListView.setAdapter(adapter);
        productListView.setOnItemClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The adapter gets the same list instance, so select flags flipped in onItemClick
                // appear after notifyDataSetChanged.
                adapter.setList(list);
            }
        });
        selectGg=findViewById(R.id.selectGg);
        selectGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.allRb){
                    productListView.setVisibility(View.GONE);
                }else{
                    productListView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The dialog starts in custom mode, where rows are chosen by tapping.
        selectGg.check(R.id.customRb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                List<OrderProductModel> productModels=new ArrayList<>(list.size());
                // In all mode every non-header row is taken whatever its select flag says; in
                // custom mode only rows with select set are taken.
                boolean allChecked= selectGg.getCheckedRadioButtonId() == R.id.allRb;
                int printCount=0;
                for (OrderProductModel product : list) {
                    // Header rows have a detail number below zero and are never returned or
                    // counted.
                    if(product.getDetailNo()<0){
                        continue;
                    }
                    if (allChecked) {
                        productModels.add(product);
                        // printCount sums the label counts of the chosen rows; for example, rows
                        // with 2 and 3 labels give 5.
                        printCount += product.getLabelCount();
                    } else {
                        if (product.select) {
                            productModels.add(product);
                            printCount += product.getLabelCount();
                        }
                    }
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onProductListSelect(productModels, printCount);
                }
                // The dialog closes after confirm even with no listener or an empty selection.
                dismiss();
                break;
        }
    }

    public void setOnConfirmListener(OnOrderProductSelectListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderProductModel productModel = list.get(position);
        // Taps on header rows are ignored.
        if (productModel.getDetailNo() < 0) {
            return;
        }
        // The flag is set on the order's own detail objects, which were added to list directly, so
        // it stays on them after the dialog closes.
        if (productModel.select) {
            productModel.select = false;
        } else {
            productModel.select = true;
        }
        adapter.notifyDataSetChanged();
    }

    public interface OnOrderProductSelectListener {
        /**
         * allCount receives the summed label count of the returned lines, computed at confirm
         * time, not the field of the same name.
         */
        void onProductListSelect(List<OrderProductModel> list, int allCount);
    }
}
