/*
 * Full-screen dialog for picking one or more tables, with an optional dish count when moving a
 * cart product. Area tabs on top filter a nine-column grid of tables, and tab 0 is an "all tables"
 * entry built locally. Table data come either from the fixed list in deskParams.onlyTableList or
 * from SqliteProductManager queries for the chosen area. Taps toggle term IDs in selectList, which
 * the grid adapter shares in order to draw the selection. Confirm resolves those IDs against the
 * full table list and passes them to OnConfrimListener, together with the count and the two print
 * checkbox states. The dialog does not dismiss itself on confirm.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskNameAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeSimpleAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.model.TicketPrintConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OperateTableDialog extends BaseDialog implements View.OnClickListener {

    private RecyclerView deskTypeListView;
    CheckBox ticketCb;
    CheckBox kitchenCb;

    private RecyclerView deskGridView;
    private DeskTypeSimpleAdapter deskTypeAdapter;
    private DeskNameAdapter deskNameAdapter;

    /**
     * Area tabs in display order. Index 0 is always allTypeModel, inserted by initDeskArea.
     */
    private List<DeskAreaModel> deskTypelList = new ArrayList<>();
    /**
     * Set only while the "all" area is loaded. confirm matches selections against this list, so a
     * table picked under another area still counts if it is part of the full list.
     */
    private List<DeskInfoModel> allDeskList = new ArrayList<>();
    /**
     * The same instance is handed to DeskNameAdapter, so it is refilled in place and never
     * reassigned.
     */
    private List<DeskInfoModel> deskList = new ArrayList<>();

    private TextView titleTv;
    private TextView tvConfrim;
    private NoDataView noDataView;

    /* 转菜部分*/
    private View addLy;
    private TextView goodsNameTv;
    double maxDishCount;
    private TextView removeCountTv;
    private TextView countEt;
    private TextView addCountTv;

    private OnConfrimListener onConfrimListener;
    /**
     * Holds term IDs, not positions; the adapter receives this same list through setSelectList.
     */
    private List<String> selectList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Number of dishes to move. It starts at the cart count and is bounded above by maxDishCount.
     */
    private double count = 0;
    /**
     * Guards onPositionClick against being entered again while a tab's list is reloading.
     */
    private boolean refresh = false;

    /**
     * areaId 0 or below means every area. scenenType is passed to both SqliteProductManager
     * queries.
     */
    long areaId = 0;
    int scenenType = 1;
    DeskAreaModel allTypeModel;
    SelectDeskParams deskParams;

    public OperateTableDialog(Context context, SelectDeskParams deskParams) {
        super(context, R.style.fullDialog);
        this.deskParams = deskParams;
    }

    public void setOnConfrimListener(OnConfrimListener onConfrimListener) {
        this.onConfrimListener = onConfrimListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_desk);
        setCanceledOnTouchOutside(false);
        // initDeskArea must run first, because initView's call to initDeskList writes the table
        // count into allTypeModel.
        initDeskArea();
        initView();
    }

    private void initDeskArea() {
        // With a fixed table list, no areas are loaded, so the tab bar holds only the "all" entry.
        if(deskParams.onlyTableList == null){
            deskTypelList = SqliteProductManager.getInstance().findDeskAreas(scenenType);
        }
        allTypeModel = new DeskAreaModel();
        allTypeModel.setDeskCount(-1);
        allTypeModel.setAreaId(0);
        // Inserting at index 0 shifts every loaded area one position right, and onPositionClick
        // indexes this list directly.
        deskTypelList.add(0, allTypeModel);

        // A preselected table ID is put in the selection before the grid is built, so it shows as
        // selected on open.
        if (!TextUtils.isEmpty(deskParams.getSelectTableTalvatiaId())) {
            selectList.add(deskParams.getSelectTableTalvatiaId());
        }
    }

    private void initDeskList() {
        // Cleared on every reload, because initDeskList also runs for each tab click.
        deskList.clear();
        if(deskParams.onlyTableList != null){
            initOnlyList();
            return;
        }

        // 去除子台以及获取状态台位
        List<DeskInfoModel> deskInfoList = SqliteProductManager.getInstance().findDeskInfoList(deskParams.showChild, areaId, deskParams.getNoTableTalvatiaId(),
                "0", scenenType,deskParams.deskStatus);

        // When child tables are requested, any child table that is free is dropped from the
        // result.
        if(deskParams.showChild) {
            Iterator<DeskInfoModel> it = deskInfoList.iterator();
            while (it.hasNext()){
                DeskInfoModel x = it.next();
                if (x.isChildDeskModel() && x.isFreeStatus()) {
                    it.remove();
                }
            }
        }

        // Only the "all" load refreshes allDeskList and the tab title. The title is the label
        // followed by the count and ")"; for example, 12 tables yield the label then "12)".
        if (areaId <= 0) {
            this.allDeskList = deskInfoList;
            allTypeModel.setAreaName(I18nUtils.getString(R.string.quan_bu_zhuo_tai_2) + allDeskList.size() + ")");
        }
        this.deskList.addAll(deskInfoList);
    }

    /**
     * The fixed list is added whatever areaId is, so every tab shows the same tables.
     */
    private void initOnlyList() {
        if (areaId <= 0) {
            allDeskList = deskParams.onlyTableList;
            allTypeModel.setAreaName(I18nUtils.getString(R.string.quan_bu_zhuo_tai_2) + allDeskList.size() + ")");
        }
        this.deskList.addAll(deskParams.onlyTableList);
    }

    private void initView() {
        initDeskList();

        titleTv = findViewById(R.id.titleTv);
        tvConfrim = findViewById(R.id.confrimTv);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.desk_no_select));
        addLy = findViewById(R.id.addLy);
        goodsNameTv = findViewById(R.id.goodsNameTv);
        tvConfrim.setOnClickListener(this);
        tvConfrim.setSelected(false);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        countEt.setOnClickListener(this);

        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        ticketCb = findViewById(R.id.ticketCb);
        kitchenCb = findViewById(R.id.kitchenCb);

        deskTypeListView = findViewById(R.id.deskTypeListView);
        deskGridView = findViewById(R.id.deskGridView);
        LinearLayoutManager deskTypeLayoutManager = new LinearLayoutManager(getContext());
        deskTypeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deskTypeListView.setLayoutManager(deskTypeLayoutManager);
        deskTypeAdapter = new DeskTypeSimpleAdapter(getContext());
        deskTypeListView.setAdapter(deskTypeAdapter);
        deskTypeAdapter.setDataList(deskTypelList);
        deskTypeAdapter.setOnPositionClickListener(positionClickListener);

        // Nine tables per row.
        gridLayoutManager = new GridLayoutManager(getContext(), 9);
        deskGridView.setLayoutManager(gridLayoutManager);
        deskGridView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line)));
        deskNameAdapter = new DeskNameAdapter(getContext(), deskList);
        deskGridView.setAdapter(deskNameAdapter);
        deskNameAdapter.setOnItemClickListener(onItemClickListener);

        deskNameAdapter.setClearState(deskParams.clearState);
        deskNameAdapter.setSelectList(selectList);
        showOrHideView();
        titleTv.setText(deskParams.title);
        tvConfrim.setText(deskParams.confirmTxt);

        initPrintCheckBox();

        if (deskParams.cartProductModel != null) {
            // count and maxDishCount both start at the cart count, for example 3.
            this.count = this.maxDishCount = deskParams.cartProductModel.getCount();
            addLy.setVisibility(View.VISIBLE);
            goodsNameTv.setText(deskParams.cartProductModel.getOrderProductModel().getGoodsNameMainLanguage());

            // The watcher is added before setText, so the initial text also sets count through
            // onTextChange.
            countEt.addTextChangedListener(onTextChangeListener);
            countEt.setText(StringHelp.formatDoubleCount(maxDishCount));

            // For a product that is neither a package nor isPreAmt, the stepper and field are
            // hidden and disabled, leaving count at the full cart count.
            if(!deskParams.cartProductModel.getOrderProductModel().isPackage()
                && !deskParams.cartProductModel.getOrderProductModel().isPreAmt()){
                countEt.setEnabled(false);

                addCountTv.setVisibility(View.INVISIBLE);
                removeCountTv.setVisibility(View.INVISIBLE);
                countEt.setVisibility(View.INVISIBLE);
            }
        } else {
            addLy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.addCountTv:
                // At the maximum this is a no-op. Otherwise the value rises by one, capped; for
                // example, 2.5 with a maximum of 3 becomes 3.
                if (count >= maxDishCount) {
                    return;
                }

                this.count = Math.min(count + 1, maxDishCount);
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:

                // The value drops only while above 1, so 2 becomes 1 and then stays. 1.5 would
                // become 0.5.
                if (count > 1) {
                    this.count -= 1;
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.confrimTv:
                this.confirm();
                break;

            case R.id.countEt:
                // The number keyboard is reset and limited to the range 0 to maxDishCount before
                // it opens.
                AppViewManager.getInstance().getNumKeyConfig().reset()
                        .setMinValue("0").setMaxValue(maxDishCount+"")
                        .setInputType(KeyboardConfig.TextInputType.COUNT);
                AppViewManager.getInstance().showNumKeyBoard(countEt, countEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String content) {
                        super.onKeyboardConfirm(content);
                        // The typed value is clamped to maxDishCount; a value below the keyboard's
                        // minimum is not clamped here.
                        count = StringHelp.formatDoubleCount(content);
                        if(count >  maxDishCount){
                            count =  maxDishCount;
                        }
                        countEt.setText(StringHelp.formatDoubleCount(count));
                    }
                });
                break;
        }
    }

    private void initPrintCheckBox() {
        TicketPrintConfig ticketPrintConfig = SSAppConfig.getTicketConfig();
        // When actionType equals this code, the change-dish print settings seed the checkboxes;
        // any other value uses the change-table settings.
        boolean isDishFlag = "501143".equals(deskParams.actionType);
        if (deskParams.isTicketCb) {
            ticketCb.setVisibility(View.VISIBLE);
            ticketCb.setChecked(isDishFlag ? ticketPrintConfig.isPrintChangeDishCustomerTicket() : ticketPrintConfig.isPrintChangeTableCustomerTicket());
        } else {
            ticketCb.setVisibility(View.GONE);
        }

        if (deskParams.isKitchenCb) {
            kitchenCb.setVisibility(View.VISIBLE);
            kitchenCb.setChecked(isDishFlag ? ticketPrintConfig.isPrintChangeDishBackTicket() : ticketPrintConfig.isPrintChangeTableBackTicket());
        } else {
            kitchenCb.setVisibility(View.GONE);
        }
    }

    private void confirm() {
        // Count checks apply only when a product is being moved; plain table selection skips them.
        if(deskParams.cartProductModel != null){
            if(TextUtils.isEmpty(countEt.getText())){
                AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_input_change_dish_num));
                return;
            }

            // count reaches 0 through empty text or a keyboard entry of 0.
            if(count == 0){
                AppInfoUtils.toast(I18nUtils.getString(R.string.toast_transfr_dish_not_be_zero));
                return;
            }
        }

        SelectDeskParams.SelectDeskResult selectDeskResult = new SelectDeskParams.SelectDeskResult();
        // The search walks allDeskList rather than the visible deskList, so selections survive
        // switching area tabs.
        for (DeskInfoModel deskInfoModel : allDeskList) {
            if (selectList.contains(deskInfoModel.getTermId())) {
                selectDeskResult.selectList.add(deskInfoModel);
            }
        }
        if(selectDeskResult.selectList.isEmpty()){
            // With nothing selected, the dialog's title text is shown as the toast.
            AppInfoUtils.toast(deskParams.title);
            return;
        }
        selectDeskResult.dishCount = count;
        selectDeskResult.isPrintTicket = ticketCb.isChecked();
        selectDeskResult.isPrintKitchen = kitchenCb.isChecked();
        // The listener receives the dialog and is responsible for dismissing it.
        if(onConfrimListener != null){
            onConfrimListener.onConfirm(this,selectDeskResult);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void showOrHideView() {
        if (deskList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            deskGridView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            deskGridView.setVisibility(View.VISIBLE);
        }
    }

    public interface OnConfrimListener {
        void onConfirm(OperateTableDialog dialog, SelectDeskParams.SelectDeskResult selectDeskResult);
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, RecyclerView.Adapter parent) {
            // The position indexes the currently filtered deskList, not allDeskList.
            DeskInfoModel deskInfoModel = deskList.get(position);
            // In single-select mode the selection is cleared first. Tapping the already-selected
            // table therefore finds it absent and adds it back, so it stays selected.
            if (deskParams.singleSelect) {
                selectList.clear();
            }
            if (selectList.contains(deskInfoModel.getTermId())) {
                selectList.remove(deskInfoModel.getTermId());
            } else {
                selectList.add(deskInfoModel.getTermId());
            }
            // The confirm button's selected state tracks whether anything is selected.
            tvConfrim.setSelected(!selectList.isEmpty());
            deskNameAdapter.notifyDataSetChanged();
        }
    };

    DeskTypeSimpleAdapter.OnPositionClickListener positionClickListener = new DeskTypeSimpleAdapter.OnPositionClickListener() {
        @Override
        public void onPositionClick(int position) {
            // Positions outside the tab list are ignored.
            if (position >= deskTypelList.size()) {
                return;
            }
            if (refresh) {
                return;
            }
            refresh = true;
            deskTypeAdapter.setSelectIndex(position);
            // The tab's id drives the next query. In fixed-list mode only tab 0 exists, and
            // initOnlyList ignores the id anyway.
            areaId = deskTypelList.get(position).getId();
            initDeskList();
            showOrHideView();
            deskNameAdapter.notifyDataSetChanged();
            refresh = false;
        }
    };

    OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
        @Override
        public void onTextChange(String s) {
            if (TextUtils.isEmpty(s)) {
                count = 0;
            } else {
                // Parses the field text, which the stepper and keyboard fill through
                // formatDoubleCount.
                count = Double.valueOf(s);
            }
        }
    };

}
