/*
 * A dialog fragment that lists app actions from the local SQLite store and lets the user filter
 * them by the text in searchEt. A single list instance is shared with the adapter. updateData
 * refills that list from SqliteProductManager using actionType and the search text, then hands it
 * back to the adapter. The first load is deferred slightly after the views are built.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.AppActionAdapter;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.AppActionModel;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.LinkedList;
import java.util.List;

public class AppActionDialog extends BaseDialogFragment implements View.OnClickListener{

    AppActionAdapter actionAdapter;
    ListView listView;

    TextView searchEt;
    TextView typeTv;

    /**
     * The same list object is passed to the adapter and refilled in place by updateData.
     */
    List<AppActionModel>list=new LinkedList<>();

    @Override
    protected int contentViewId() {
        // Both base-class flags are set here because contentViewId is queried before the view is
        // built.
        isCanKeyBoard=false;
        isFullWindow=false;
        return R.layout.dialog_app_action_layout;
    }

    @Override
    protected void initView() {
        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        findViewById(R.id.resetBtn).setOnClickListener(this);
        findViewById(R.id.resetBtn).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });
        searchEt=findViewById(R.id.searchEt);
        typeTv=findViewById(R.id.typeTv);
        listView=findViewById(R.id.listView);
        actionAdapter=new AppActionAdapter(activity);
        listView.setAdapter(actionAdapter);
        actionAdapter.setDataList(list);
        // The first query runs 30 ms after initView, once the ListView has been posted to, rather
        // than inside view setup.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateData();
            }
        },30);
    }

    int actionType=0;

    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are dropped, so a double tap cannot run
        // the query twice.
        if(DoubleUtils.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.closeIv:dismiss();
                break;
            case R.id.resetBtn:
                // Reset returns to action type 0 with an empty search string, then queries again.
                actionType=0;
                searchEt.setText("");
                updateData();
                break;
            case R.id.searchBtn:updateData();
                break;
        }
    }

    public void updateData() {
        list.clear();
        list.addAll(SqliteProductManager.getInstance().getAppActionList(actionType,searchEt.getText().toString()));
        actionAdapter.setDataList(list);
    }

}
