/*
 * Shows the desks from the local database in a five-column grid, with child desks folded into
 * their parent rows, so the user can pick the desks to open for a reservation. handleTableList
 * builds the rows. initDeskData preselects every row whose termId matches a reserved table. On
 * confirm, checkData maps the adapter's selected ids back to desk models. It checks the count
 * against the reservation and hands the list to MultiTableDepositDialog. That dialog's result goes
 * to this dialog's listener, and then this dialog closes. setReserveModel and setConfirmListener
 * must be called before the dialog is shown: onCreate reads initList, confirm does nothing without
 * a listener, and the deposit dialog reads the reservation without a null check.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ReserveDeskListAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultiChooseDeskDialog extends BaseDialog implements View.OnClickListener, OnItemClickListener {
    private Activity activity;
    private RecyclerView chooseDeskRy;
    private ReserveDeskListAdapter deskInfoAdapter;
    private MultiTableDepositDialog.onConfirmListener listener;
    /**
     * Rows shown by the adapter; item positions index straight into this list, which initDeskData
     * fills once.
     */
    List<DeskInfoModel> deskList = new ArrayList<>();
    /**
     * Reserved tables from setReserveModel. When it is empty, nothing is preselected and the
     * confirm count check is skipped.
     */
    private List<DeskReserveModel.DeskReserveTableModel> initList = new ArrayList<>();
    private DeskReserveModel deskReserveModel;
    public MultiChooseDeskDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multi_open_desk);
        ConstraintLayout view = findViewById(R.id.roowView);
        // Sizes the root layout to 70% of the stored screen size, e.g. 1000 px tall by 1600 px
        // wide gives 700 by 1120.
        view.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.7);
        view.getLayoutParams().width = (int) (AppInfoUtils.widthPs * 0.7);

        chooseDeskRy = findViewById(R.id.chooseDeskRy);
        findViewById(R.id.closeIv).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        initDeskData();
    }

    private void initDeskData(){
        deskInfoAdapter = new ReserveDeskListAdapter();
        // True only when exactly one table is reserved; zero or several reserved tables give
        // false.
        deskInfoAdapter.setIsSingle(initList.size() == 1);
        deskList.addAll(handleTableList());
        // Preselects each row whose termId equals a reserved tableId. The false argument separates
        // this startup selection from user taps, which pass true in onItemClick.
        for(int i = 0;i<deskList.size(); i++){
            DeskInfoModel deskInfoModel = deskList.get(i);
            for(DeskReserveModel.DeskReserveTableModel model : initList){
                if(deskInfoModel.getTermId().equals(model.getTableId())){
                    deskInfoAdapter.addSelectPosition(deskInfoModel.getTermId(), i, false);
                }
            }
        }
        deskInfoAdapter.setDataList(deskList);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        chooseDeskRy.setLayoutManager(layoutManager);
        deskInfoAdapter.setOnItemClickListener(this);
        chooseDeskRy.setAdapter(deskInfoAdapter);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.closeIv){
            dismiss();
        }

        if(v.getId() == R.id.cancelBtn){
            dismiss();
        }

        // Confirm is ignored until a listener is set; this also guarantees the listener is
        // non-null inside showChooseCountDialog's callback.
        if(v.getId() == R.id.confirmBtn){
            if(listener == null){
                return;
            }
            checkData();
        }
    }

    /**
     * Keeps the adapter's selection order and takes the first row per id. Ids with no matching row
     * are dropped, and an empty result returns silently.
     */
    private void checkData(){
        List<String> selectList = deskInfoAdapter.getSelectList();
        List<DeskInfoModel> myList = new ArrayList<>();
        for(String str : selectList){
            for(DeskInfoModel model : deskList){
                if(model.getTermId().equals(str)){
                    myList.add(model);
                    break;
                }
            }
        }
        if(myList.isEmpty()){
            return;
        }
        if(!initList.isEmpty()){
            // If the counts differ, a toast shows the reserved count, the selected count and the
            // difference, and the dialog stays open. For example, 3 reserved and 2 selected shows
            // 3, 2 and 1; 3 reserved and 4 selected takes the next branch and shows 3, 4 and 1.
            if(initList.size() > myList.size()){
                AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_b)+initList.size()+ I18nUtils.getString(R.string.zhuo) + I18nUtils.getString(R.string.dyi_xuan_ze_b)+myList.size()+I18nUtils.getString(R.string.zhuo)+I18nUtils.getString(R.string.dhai_xu_xuan_ze_b)+(initList.size() - myList.size())+I18nUtils.getString(R.string.zhuo));
                return;
            }
            if(initList.size() < myList.size()){
                AppInfoUtils.toast(I18nUtils.getString(R.string.yu_ding_b)+initList.size()+I18nUtils.getString(R.string.zhuo) + I18nUtils.getString(R.string.dyi_xuan_ze_b)+myList.size()+I18nUtils.getString(R.string.zhuo)+I18nUtils.getString(R.string.dduo_xuan_le_b)+(myList.size() - initList.size())+I18nUtils.getString(R.string.zhuo));
                return;
            }
        }
        showChooseCountDialog(myList);
    }

    /**
     * The deposit dialog confirms only after its server calls succeed. Its callback forwards that
     * dialog's list to this dialog's listener and then dismisses this picker too.
     */
    private void showChooseCountDialog(List<DeskInfoModel> selectList){
        MultiTableDepositDialog multiTableDepositDialog = new MultiTableDepositDialog(activity);
        multiTableDepositDialog.setInitList(selectList);
        multiTableDepositDialog.setReserveModel(deskReserveModel);
        multiTableDepositDialog.setConfirmListener(new MultiTableDepositDialog.onConfirmListener(){
            @Override
            public void onConfirm(List<DeskInfoModel> selectList) {
                listener.onConfirm(selectList);
                dismiss();
            }
        });
        multiTableDepositDialog.show();
    }

    /**
     * Folds child desks into their parents in the queried list itself. Free children are removed.
     * A child whose parent is present is removed and added to the parent's subTableList, and its
     * seats and order amount are added to the parent. A child whose parent is missing stays as its
     * own row.
     */
    protected List<DeskInfoModel> handleTableList() {
        List<DeskInfoModel> hasOpenDeskModels = SqliteProductManager.getInstance().findDeskInfoList(true, 0, null, null, DeskStateManager.getInstance().getSceneType(), "00");
        //大桌
        Map<String, DeskInfoModel> mapTable = new HashMap<>(hasOpenDeskModels.size());

        // The parent map is filled in a full first pass so that a child listed before its parent
        // still finds it in the second pass.
        Iterator<DeskInfoModel> iterator = hasOpenDeskModels.listIterator();
        //MAP list列表
        while (iterator.hasNext()) {
            DeskInfoModel deskInfoModel = iterator.next();
            if (deskInfoModel.isChildDeskModel()) {
                continue;
            }
            mapTable.put(deskInfoModel.getTermId(), deskInfoModel);
        }
        Iterator<DeskInfoModel> iteratorChild = hasOpenDeskModels.listIterator();
        while (iteratorChild.hasNext()) {
            DeskInfoModel deskInfoModel = iteratorChild.next();
            if (!deskInfoModel.isChildDeskModel()) {
                //大桌不处理
                continue;
            }
            if (deskInfoModel.isFreeStatus()) {
                iteratorChild.remove();
                continue;
            }
            DeskInfoModel deskModel = mapTable.get(deskInfoModel.getParentTermId());
            if(deskModel == null){
                continue;
            }
            deskModel.subTableList.add(deskInfoModel);
            iteratorChild.remove();
            // Example: a parent with 2 seats and amount 100 plus a child with 3 seats and amount
            // 50 becomes 5 seats and 150.
            deskModel.setCurSeatNum(deskModel.getCurSeatNum() + deskInfoModel.getCurSeatNum());
            deskModel.setOrderAmt(deskModel.getOrderAmt()+deskInfoModel.getOrderAmt());
            // A parent already in state "02" keeps it; otherwise a child in "02" or "01"
            // overwrites it. Children "01" then "02" leave the parent at "02", and "02" then "01"
            // also leave "02".
            if(!"02".equals(deskModel.getTableState())){
                if("02".equals(deskInfoModel.getTableState())){
                    deskModel.setTableState(deskInfoModel.getTableState());
                }else if("01".equals(deskInfoModel.getTableState())){
                    deskModel.setTableState(deskInfoModel.getTableState());
                }
            }
        }

        return hasOpenDeskModels;
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {
        // Position indexes deskList, the same list given to the adapter, so the tapped row's
        // termId is selected as a user action.
        deskInfoAdapter.addSelectPosition(deskList.get(position).getTermId(), position, true);
    }
    /**
     * reserveModel must be non-null. A null table list keeps the current initList, empty by
     * default.
     */
    public void setReserveModel(DeskReserveModel reserveModel) {
        this.deskReserveModel = reserveModel;
        if (this.deskReserveModel.getReserveTables() != null) {
            initList = this.deskReserveModel.getReserveTables();
        }
    }
    public void setConfirmListener(MultiTableDepositDialog.onConfirmListener confirmListener){
        this.listener = confirmListener;
    }
}
