/*
 * Shows product groups in a two-column grid of checkable items, with a select-all box and a second
 * checkbox (checkB). On confirm it hands the whole list and the checkB state to a listener. The
 * constructor copies the caller's list; initView drops its first entry and appends a synthetic "no
 * group" entry marked by an id and a count of -1. Check state lives in each model's check field,
 * which item clicks, the select-all handler and the confirm callback all read or write.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProductGroupDialog extends BaseDialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * A separate list, so adding or removing entries here leaves the caller's list alone; the
     * model objects themselves are shared, so check flags set here are visible to the caller.
     */
    private List<ProductTypeModel> productTypeModels = new ArrayList<>();
    private Context mContext;
    private CheckBox checkB, checkAll;
    private QuickAdapter<ProductTypeModel> adapter;
    private PrintCheckProductListener listener;

    public SelectProductGroupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectProductGroupDialog(Context mContext, List<ProductTypeModel> productTypeModels) {
        // Delegates with the fullDialog style; mContext is kept for building the grid's layout
        // manager.
        this(mContext, R.style.fullDialog);
        this.mContext = mContext;
        this.productTypeModels.addAll(productTypeModels);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_product_group);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        checkB = findViewById(R.id.checkB);
        checkAll = findViewById(R.id.checkAll);
        findViewById(R.id.confirmBtn).setOnClickListener(this::onClick);
        findViewById(R.id.cancelBtn).setOnClickListener(this::onClick);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Removes the first entry unconditionally, so an empty input list makes this throw
        // IndexOutOfBoundsException.
        productTypeModels.remove(0);
        ProductTypeModel noGroup = new ProductTypeModel();
        // An id and count of -1 mark the synthetic entry; convert tests both to show a fixed label
        // instead of a count.
        noGroup.setProductCount(-1L);
        noGroup.setTypeId(-1L);
        noGroup.setTypeName(I18nUtils.getString(R.string.print_no_group_product));
        productTypeModels.add(noGroup);
        adapter = new QuickAdapter<ProductTypeModel>(productTypeModels) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_product_group;
            }

            @Override
            public void convert(VH holder, final ProductTypeModel data, int position) {
                holder.setText(R.id.productTypeTv, data.getTypeNameMainLanguage());
                if(data.getProductCount() == -1 && data.getTypeId() == -1){
                    holder.setText(R.id.productCountTxtTv, I18nUtils.getString(R.string.dialogs_count_m2));
                }else {
                    holder.setText(R.id.productCountTxtTv, I18nUtils.getString(R.string.shu_liang_b) + data.getProductCount());
                }
                CheckBox checkBox = holder.getView(R.id.checkBox);
                checkBox.setChecked(data.check);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles this item, then recomputes select-all: it is checked only if
                        // every entry, including the no-group entry, is checked. Example: with 3
                        // entries and 2 checked, checking the third sets select-all on.
                        data.check = !data.check;
                        boolean all = true;
                        for (ProductTypeModel productTypeModel : productTypeModels) {
                            if (!productTypeModel.check)
                                all = false;
                        }
                        checkAll.setChecked(all);
                        // Rebinds all rows so each checkbox reflects its model's flag.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        checkAll.setOnClickListener(this::onClick);
    }

    public void setListener(PrintCheckProductListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                // By the time the click fires, checkAll has already toggled itself, so isChecked
                // is the new state, and it is copied to every entry.
                boolean isChecked = checkAll.isChecked();
                for (ProductTypeModel productTypeModel : productTypeModels) {
                    productTypeModel.check = isChecked;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.confirmBtn:
                // Passes the full list, checked and unchecked alike, so the listener must filter
                // by the check field; the dialog closes whether or not a listener is set.
                if (listener != null)
                    listener.selectGroup(checkB.isChecked(), productTypeModels);
                dismiss();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    /**
     * 打印选择分组的回调监听
     */
    public interface PrintCheckProductListener {
        /**
         * sonChecked carries the state of the checkB box.
         */
        void selectGroup(boolean sonChecked, List<ProductTypeModel> productTypeModels);
    }
}
