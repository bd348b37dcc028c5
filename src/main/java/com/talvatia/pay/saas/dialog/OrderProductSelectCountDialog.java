/*
 * Lets the user tick a subset of an order's printable, non-deleted lines and hands the ticked ones
 * with a positive count back through OnProductCountSelectListener. The title and order come in
 * through the constructor and are read in initView, which wraps each qualifying line in a
 * CartProductModel inside productList. The adapter, the select-all box and the confirm step all
 * share that list and each wrapper's checked flag. Row taps and the select-all box keep each other
 * in step: a tap updates the box, and a box click overwrites every row.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderProductCountAdapter;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderProductSelectCountDialog extends BaseDialogFragment implements View.OnClickListener {

    TextView titleTv;
    TextView tableNameTv;
    TextView orderNoTv;
    CheckBox checkBox;

    private OrderProductCountAdapter productAdapter;
    private ListView productListView;
    View infoLayout;
    List<CartProductModel> productList=new ArrayList<>();
    OrderModel orderModel;
    OnProductCountSelectListener onProductCountSelectListener;
    String title;

    /**
     * Only for the framework, which brings a shown dialog back this way when the screen is recreated;
     * BaseDialogFragment.onCreate then closes it, as the caller's title, order and listener are gone.
     */
    public OrderProductSelectCountDialog() {
    }

    /**
     * Set the listener before confirm is pressed; without one, confirm still closes the dialog but
     * reports nothing.
     */
    public OrderProductSelectCountDialog(String title,OrderModel orderModel) {
        this.orderModel = orderModel;
        this.title=title;
    }

    public void setOnProductCountSelectListener(OnProductCountSelectListener onProductCountSelectListener) {
        this.onProductCountSelectListener = onProductCountSelectListener;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        tableNameTv = findViewById(R.id.tableNameTv);
        orderNoTv = findViewById(R.id.orderNoTv);
        checkBox = findViewById(R.id.checkBox);
        checkBox.setClickable(true);
        titleTv.setText(title);
        productListView = findViewById(R.id.productListView);
        productAdapter = new OrderProductCountAdapter(getContext());
        productListView.setAdapter(productAdapter);
        infoLayout = findViewById(R.id.infoLayout);
        infoLayout.findViewById(R.id.tipCountTv).setVisibility(View.VISIBLE);
        infoLayout.findViewById(R.id.countLayout).setVisibility(View.GONE);
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap flips the wrapper's checked flag in place, then redraws the rows and
                // recomputes whether the select-all box should show as checked.
                CartProductModel item = productAdapter.getItem(position);
                item.checked = !item.checked;
                productAdapter.notifyDataSetChanged();
                checkBoxCheck();
            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allChecked();
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // The detail list is copied before looping, and deleted lines and lines that cannot print
        // are left out of productList.
        List<OrderProductModel> detailList = new ArrayList<OrderProductModel>(orderModel.getDetailList());
        for (OrderProductModel productModel : detailList) {
            if (!productModel.isDelete()&&productModel.isCanPrint()) {
                productList.add(new CartProductModel(productModel));
            }
        }

        productAdapter.setList(productList);
        // Both labels are a translated caption followed by the raw value from the order.
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + orderModel.getOrderNo());
        tableNameTv.setText(I18nUtils.getString(R.string.zhuo_tai_b) + orderModel.getTableTermName());
    }

    /**
     * Every row takes the box's state, which has already toggled by the time the click arrives, so
     * a click on an unchecked box selects all rows and a click on a checked box clears them.
     */
    private void allChecked() {
        for (CartProductModel productModel : productList) {
            productModel.checked = checkBox.isChecked();
        }
        productAdapter.notifyDataSetChanged();
    }

    private void checkBoxCheck() {
        int selectCount = 0;
        for (CartProductModel productModel : productList) {
            if (productModel.checked) {
                selectCount++;
            }
        }

        // The box is checked only when every row is; for example, 3 ticked out of 4 unchecks it,
        // and with an empty list 0 equals 0 so it shows as checked.
        checkBox.setChecked(selectCount == productList.size());
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast double click are ignored for both buttons.
        if (ClickUtils.isFastDoubleClick()){return;}
        switch (v.getId()) {
            case R.id.confirmBtn:
                onConfirm();
                break;
            case R.id.cancelBtn:
                dismiss();
        }
    }

    private void onConfirm() {
        List<CartProductModel> reList=new ArrayList<CartProductModel>(productList.size());
        for (CartProductModel model : productList) {
            // A row is returned only when it is ticked and its count is above zero; for example, a
            // ticked row with a count of 0 is skipped.
            if (model.checked&&( !(model.getCount() <=0))) {
                reList.add(model);
            }
        }
        // If no row qualifies, the title is shown as a toast and the dialog stays open for another
        // try.
        if(reList.isEmpty()){
            AppInfoUtils.toast(title);
            return;
        }
        if (onProductCountSelectListener != null) {
            onProductCountSelectListener.onProductCountSelect(reList);
        }
        dismiss();
    }




    /**
     * The list holds the dialog's own wrapper objects, so any change the listener makes to them
     * also shows in this dialog's rows.
     */
    public interface OnProductCountSelectListener {
        void onProductCountSelect(List<CartProductModel> productList);
    }


    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_product_select_count_layout;
    }
}
