/*
 * Shows product shelf-life expiry records in a list sized to 80% of the screen. On each show it
 * queries SqliteProductManager with the query type set by setQueryType, so that must be called
 * before show. The delete button clears the stored expiry list, posts a PRODUCT_VAILD_EXPIRD event
 * through EventBusHelp so other screens can react, and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductVaildDateAdapter;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

/**
 * @Description: 保质期数据
 */
public class ProductVaildDateListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "ProductVaildDateListDialog";
    private Activity activity;
    RecyclerView listView;
    ProductVaildDateAdapter adapter;
    List<ProductVaildDateModel> list;
    /**
     * Passed to findProductExpireByType on each show; it stays 0 if setQueryType is never called.
     */
    int queryType;

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    public ProductVaildDateListDialog(Context context) {
        super(context, R.style.fullDialog);
        activity = (Activity) context;
    }

    public ProductVaildDateListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductVaildDateListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_vaild_date_list_layout);
        init();

    }


    public void setQueryType(int queryType) {

        this.queryType = queryType;
    }

    private void init() {
        View rootView = findViewById(R.id.rootView);
        // Example: widthPs 1280 and heightPs 800 give a 1024 by 640 root view.
        rootView.getLayoutParams().width = (int) (AppInfoUtils.widthPs * 0.8);
        rootView.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.8);
        listView = findViewById(R.id.listView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        listView.setLayoutManager(manager);
        adapter = new ProductVaildDateAdapter(getContext());
        listView.setAdapter(adapter);
        findViewById(R.id.deleteBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        // The list is queried again on every show, so reopening the dialog shows the current
        // database contents.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                showUI();
            }
        });
    }

    private void showUI() {
        list = SqliteProductManager.getInstance().findProductExpireByType(queryType);
        adapter.setDataList(list);
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat clicks, so delete can't post its event twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.cancelBtn:
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.deleteBtn:
                // The delete call takes no query type.
                SqliteProductManager.getInstance().deleteProductExpireList();
                // Posted after the delete, so receivers that reload will find the list already
                // cleared.
                EventBusHelp.post(new ModelMessage(MessageType.PRODUCT_VAILD_EXPIRD, ""));
                dismiss();
                break;


        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


}
