/*
 * Lets the user pick one wholesale customer from a list loaded from the server, optionally
 * filtered by a search key. On confirm it hands the choice to an optional listener. The selection
 * is a single model reference compared by identity: the adapter highlights the row holding that
 * reference, and every successful reload clears it. canUnSelect decides both whether tapping the
 * selected row clears it and whether confirm may report null.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.WholesaleCustomerModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;

/**
 * 批发选择客户弹窗
 */
public class WholesaleSelectCustomerDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private EditText searchEt;
    private RecyclerView recyclerView;
    private BaseAdapter<WholesaleCustomerModel> mAdapter;
    /**
     * Reference to the chosen item inside the adapter's list, or null.
     */
    private WholesaleCustomerModel selectData = null;
    private boolean canUnSelect;
    private OnCustomerSelectListener onCustomerSelectListener;

    public WholesaleSelectCustomerDialog(Context context,boolean canUnSelect) {
        super(context, R.style.fullDialog);
        this.context = context;
        this.canUnSelect = canUnSelect;
        isFullWindow = true;
        hasInputEdit = true;
    }

    public void setOnCustomerSelectListener(OnCustomerSelectListener onCustomerSelectListener) {
        this.onCustomerSelectListener = onCustomerSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wholesale_select_customer);
        searchEt = findViewById(R.id.searchEt);
        recyclerView = findViewById(R.id.recyclerView);
        initAdapter();

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        // Cancel, such as a back press, dismisses through the overridden dismiss below; any
        // exception there is printed and ignored.
        setOnCancelListener(dialog -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The first load passes a null search key, so the list starts unfiltered by text.
        getCustomerData(null);
    }

    private void getCustomerData(String searchKey) {
        // 0L is passed as the customer id here, whereas the settlement dialog passes the order's
        // customer id.
        DataManager.getInstance().wholesaleCustomerList(searchKey, 0L, status -> {
            if (status.success) {
                // The selection is cleared because the new list holds new objects that the old
                // reference would not match by identity.
                selectData = null;
                mAdapter.getData().clear();
                mAdapter.getData().addAll(status.obj);
                mAdapter.notifyDataSetChanged();
                //搜索完毕后，隐藏键盘
                KeyboardUtils.hideInput(searchEt);
            }else {
                // On failure the previous list and selection stay as they were.
                AppInfoUtils.toast(status.msg);
            }
        });
    }

    private void initAdapter() {
        (mAdapter = new BaseAdapter<WholesaleCustomerModel>(new ArrayList<>(), R.layout.item_wholesale_select_customer) {
            @Override
            protected void bindItemView(int position, BaseHolder<WholesaleCustomerModel> holder, WholesaleCustomerModel data) {
                TextView customerNoTv = holder.getView(R.id.customerNoTv);
                TextView customerNameTv = holder.getView(R.id.customerNameTv);
                TextView customerPhoneTv = holder.getView(R.id.customerPhoneTv);
                //如果当前选中，背景修改一下
                if (data == selectData) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.style_color_start));
                }else {
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                customerNoTv.setText(data.getCustNo());
                customerNameTv.setText(data.getCustName());
                customerPhoneTv.setText(data.getMobile());
            }
        }).setOnItemClick((position, itemView, data) -> {
            //如果和目前选中的相同，设置为空
            if (selectData == data) {
                if (canUnSelect) {
                    selectData = null;
                } else {
                    // Without canUnSelect, tapping the chosen row again does nothing, not even a
                    // redraw.
                    return;
                }
            } else {
                //找到目前选中的位置
                int unSelect = -1;
                if (selectData != null) {
                    // The old row's index is looked up before selectData is replaced, so that row
                    // can be redrawn without its highlight.
                    unSelect = mAdapter.getData().indexOf(selectData);
                }
                selectData = data;
                //取消掉选中的
                if (unSelect >= 0) {
                    mAdapter.notifyItemChanged(unSelect);
                }
            }
            // Redraws the tapped row so it gains or loses the highlight.
            mAdapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchBtn:
                getCustomerData(searchEt.getText().toString());
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                confirm();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void confirm() {
        // With canUnSelect, confirming with no selection is allowed and reports null to the
        // listener.
        if (!canUnSelect && selectData == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ke_hu));
            return;
        }
        if (onCustomerSelectListener != null) {
            onCustomerSelectListener.onSelected(selectData);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }

    public interface OnCustomerSelectListener {
        void onSelected(WholesaleCustomerModel customerModel);
    }
}
