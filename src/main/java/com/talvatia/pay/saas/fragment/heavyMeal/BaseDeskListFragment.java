/*
 * Shows the tables of the selected dining area either as a grid or, when a custom layout is stored
 * for that area, as a canvas, and keeps both in step with local data and event-bus messages. Area
 * tabs come from SQLite through getDeskTypes, with a shared "all" entry forced to index 0. A tab
 * click runs onPositionClick, then refreshData, then queryTableList, which rebuilds deskList
 * through handleTableList (folding child tables into their parents) and picks the display mode.
 * Single-table messages go through updateDeskInfo, which either patches one row or falls back to a
 * full reload. A Handler polls every 15 seconds to rebind visible rows, and subclasses supply
 * click handling, filtering and statistics.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.adapter.DeskTypeAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCanvasManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableCanvasLayoutModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.views.TableCanvasView;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * 所有桌台的列表页签
 */
public abstract class BaseDeskListFragment extends BaseFragment implements OnItemClickListener, DeskTypeAdapter.OnPositionClickListener {
    /**
     * Never assigned in this class; updateDeskInfo tolerates null and only reads it to decide
     * whether a filtered-out update forces a full reload.
     */
    protected RadioGroup tableStateRg;
    RecyclerView deskTypeListView;
    RecyclerView deskGridView;
    /**
     * After getDeskTypes this holds the stored areas plus the "all" entry at index 0; while it is
     * empty, changeShow, updateUI and DESK_UPDATE_INFO each trigger a load.
     */
    List<DeskAreaModel> deskTypelList = new ArrayList<>();
    /**
     * One instance reused across reloads; its name is rewritten with the table count whenever the
     * "all" tab is queried.
     */
    DeskAreaModel allTypeModel = new DeskAreaModel();
    DeskTypeAdapter deskTypeAdapter;
    /**
     * The same list object is handed to deskInfoAdapter, and queryTableList refills it in place so
     * the adapter keeps that reference.
     */
    protected List<DeskInfoModel> deskList = new ArrayList<>();
    DeskInfoAdapter deskInfoAdapter;
    /**
     * Index into deskTypelList; 0 is the "all" tab, and getDeskTypes resets it to 0.
     */
    protected int position = 0;
    protected long areaId = 0;	// 当前选中区域id，全部=0
    GridLayoutManager gridLayoutManager;
    /**
     * Drives the 15-second poll; set to null in onDestroyView so that delayedRefresh becomes a
     * no-op.
     */
    private Handler handler;
    private boolean isScrolling = false;

    /**
     * 是否处于画布显示模式
     */
    protected boolean isCanvasMode = false;
    TableCanvasView tableCanvasView;
    ScrollView tableCanvasScrollView;

    @Override
    protected int contentViewId() {
        return R.layout.fragment_desk_list;
    }

    @Override
    protected void initView() {
        // Every message runs updateUI, whatever its what value, and updateUI reschedules itself,
        // so one message keeps the poll going.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                updateUI();
                return false;
            }
        });
        deskTypeListView = findViewById(R.id.deskTypeListView);
        // With a zero change duration, the frequent notifyItemChanged calls rebind rows without a
        // cross-fade.
        deskTypeListView.getItemAnimator().setChangeDuration(0);
        deskGridView = findViewById(R.id.deskGridView);
        deskGridView.getItemAnimator().setChangeDuration(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        deskTypeListView.setLayoutManager(linearLayoutManager);
        deskTypeAdapter = new DeskTypeAdapter();
        deskTypeListView.setAdapter(deskTypeAdapter);
        deskTypeAdapter.setOnPositionClickListener(this);

        gridLayoutManager = new GridLayoutManager(requireActivity(), SSAppConfig.getTableConfig().getShowNum());
        deskGridView.setLayoutManager(gridLayoutManager);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(requireActivity(), ContextCompat.getDrawable(requireActivity(), R.drawable.product_driver_line));
        deskGridView.addItemDecoration(gridItemDecoration);
        deskInfoAdapter = new DeskInfoAdapter();
        deskGridView.setAdapter(deskInfoAdapter);
        deskInfoAdapter.setOnItemClickListener(this);
        deskInfoAdapter.setDataList(deskList);
        deskGridView.setHasFixedSize(true);
        // With 4 columns the cache holds 6 + 16 = 22 views and the pool keeps up to 32 recycled
        // views; the pool limit applies to view type 0 only.
        int cacheSize = 6 + 4 * gridLayoutManager.getSpanCount();
        deskGridView.setItemViewCacheSize(cacheSize);
        deskGridView.getRecycledViewPool().setMaxRecycledViews(0, 10 + cacheSize);

        // 监听RecyclerView的滚动状态变化
        deskGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当用户滚动RecyclerView时，停止更新UI
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    isScrolling = true;
                } else {
                    isScrolling = false;
                }
            }
        });

        // tableCanvasView is still null here, so this only sets the span count; canvas mode is
        // decided later in queryTableList.
        updateSetting();

        // 初始化画布视图
        initTableCanvasView();

        // Without a login nothing loads here; changeShow loads later because the area list is
        // still empty.
        if (LoginCtrl.getInstance().isLogin()) {
            firstLoadData();
        }
    }

    /**
     * 初始化画布视图
     */
    private void initTableCanvasView() {
        // A layout without the canvas view leaves the field null, and every canvas path checks for
        // null.
        try {
            tableCanvasView = findViewById(R.id.tableCanvasDisplayView);
        } catch (Exception e) {
            tableCanvasView = null;
        }
        if (tableCanvasView != null) {
            tableCanvasView.setMode(1);
            // Canvas taps reach the same onClickModel as grid taps.
            tableCanvasView.setOnDeskClickListener(this::onClickModel);
            // 获取ScrollView
            if (tableCanvasView.getParent() instanceof ScrollView) {
                tableCanvasScrollView = (ScrollView) tableCanvasView.getParent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pending polls are removed before the handler is dropped, so updateUI cannot run against
        // views that have been torn down.
        handler.removeMessages(0);
        handler = null;
        tableCanvasView = null;
        tableCanvasScrollView = null;
        isCanvasMode = false;
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(BaseMessage event) {
        switch (event.what) {
            case MessageType.DESK_LOAD_ALL:
                XLog.d(TAG + " DESK_LOAD_ALL 更新桌台信息");
                // getDeskTypes resets position to 0, so the next line reloads the "all" tab rather
                // than the tab selected before.
                getDeskTypes();
                onPositionClick(position);// 刷新当前选中的
                break;
            case MessageType.CONFIG_CHANGE:
                updateSetting();
                break;
            case MessageType.REFRESH_RESERVE:
                getReserveData();
                break;
            case MessageType.DESK_RESERVE_OPEN: {
                DeskInfoModel model = (DeskInfoModel) ((ModelMessage) event).model;
                openDesk(model, model.getCurSeatNum());
            }
            break;
            // An empty area list means a full load, a null model reloads the current tab, and any
            // other model goes through the single-row update.
            case MessageType.DESK_UPDATE_INFO: {
                XLog.d(TAG + " DESK_UPDATE_INFO 更新桌台信息");
                if (deskTypelList.isEmpty()) {
                    getDeskTypes();
                    onPositionClick(position);
                    break;
                }
                DeskInfoModel model = (DeskInfoModel) ((ModelMessage) event).model;
                if (model == null) {
                    onPositionClick(position);
                    break;
                }
                updateDeskInfo(model);
            }
            break;
            case 13:{
                // Unlike DESK_UPDATE_INFO this skips the empty-list check; a null model returns at
                // once inside updateDeskInfo.
                updateDeskInfo((DeskInfoModel) ((ModelMessage) event).model);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Patches the matching row in place when possible and otherwise calls refreshData; each path
     * ends in a reload or in a row notify followed by a statistics recount.
     */
    private void updateDeskInfo(DeskInfoModel model) {
        if (model == null) {
            return;
        }
        // With a specific area selected, updates for other areas are dropped because their rows
        // are not in deskList; on the "all" tab (areaId 0) every update is checked.
        if (areaId > 0) {
            if (model.getAreaId() != areaId) {
                return;
            }
        }
        boolean isFindIndex = false;
        boolean isReloadAll = false;
        int index = -1;
        for (int i = 0; i < deskList.size(); i++) {
            DeskInfoModel modelTmp = deskList.get(i);
            // A row matches on the same table id, or when the incoming table's parent term id
            // equals this row's term id (its parent's row).
            if (model.getTableId() == modelTmp.getTableId() || TextUtils.equals(model.getParentTermId(), modelTmp.getTermId())) {
                // A row with child tables adds their guests and amounts, and a child's figures are not its parent's:
                // it is merged again from the local tables.
                isReloadAll = !modelTmp.subTableList.isEmpty() || model.getTableId() != modelTmp.getTableId();
                // 更新信息
                modelTmp.copyDeskInfoModel(model, true);

                // 如果当前已经切换为其余状态区分页签，则再获取桌台数据
                boolean needIsFilterTable = !isFilterTable(false, model);
                // True when the subclass filter rejects the model; if a status tab other than
                // "all" is checked, the row may no longer belong there, so the list is rebuilt.
                if (needIsFilterTable) {
                    if (tableStateRg != null && tableStateRg.getCheckedRadioButtonId() != R.id.tableAllRb) {
                        isReloadAll = true;
                    }
                }

                index = i;
                isFindIndex = true;
                break;
            }
        }
        // A reload also runs when no row matched, for example a table absent from the current
        // list, so it is picked up from the database.
        if (isReloadAll) {
            refreshData();
        } else {
            if (!isFindIndex) {
                // 重新请求桌台数据
                refreshData();
            } else {
                // Only the matched row is rebound; the canvas receives the incoming model rather
                // than the merged row.
                deskInfoAdapter.notifyItemChanged(index);

                // 如果是画布模式，更新画布中的桌台显示
                if (isCanvasMode && tableCanvasView != null) {
                    tableCanvasView.updateDeskInfo(model);
                }

                calculateDeskStatistics();
            }
        }
    }

    private void firstLoadData() {
        XLog.d(TAG + " firstLoadData 更新桌台信息");
        // Areas must load first: refreshData returns early while position is not below the area
        // list size.
        getDeskTypes();
        refreshData();
        getReserveData();
    }

    private void getDeskTypes() {
        // The "all" entry is inserted into the returned list, so it must support add at index 0.
        deskTypelList = SqliteProductManager.getInstance().findDeskAreas(DeskStateManager.getInstance().getSceneType());
        DeskStateManager.getInstance().refreshDeskTypeList(deskTypelList);
        allTypeModel.setAreaName(I18nUtils.getString(R.string.reserve_desk_total));
        allTypeModel.setDeskCount(-1L);
        allTypeModel.setAreaId(0L);
        deskTypelList.add(0, allTypeModel);
        position = 0;

        deskTypeAdapter.setDataList(deskTypelList);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void changeShow() {
        super.changeShow();
        // Covers the case where initView skipped loading because no user was logged in.
        if (deskTypelList.size() == 0) {
            firstLoadData();
        }
    }

    public void updateSetting() {
        gridLayoutManager.setSpanCount(SSAppConfig.getTableConfig().getShowNum());
        // Changing the span count relays out every cell, hence a full data-set notify.
        deskInfoAdapter.notifyDataSetChanged();

        // 更新画布模式
        if (tableCanvasView != null) {
            updateCanvasDisplayMode();
        }
    }

    @Override
    public void onPositionClick(int position) {
        this.position = position;
        refreshData();
    }

    /**
     * 重新加载桌台列表
     */
    protected void refreshData() {
        // Guards against an unloaded or shrunken area list, for example position 0 with an empty
        // list.
        if (position >= deskTypelList.size()) {
            return;
        }
        deskTypeAdapter.setSelectIndex(position);
        queryTableList();
    }

    /**
     * 查询桌台列表逻辑
     */
    private void queryTableList() {
        // Example: tab 2 uses deskTypelList.get(2).getId(), while tab 0 keeps areaId 0 for all
        // areas.
        areaId = 0;
        if (position > 0) {
            areaId = deskTypelList.get(position).getId();
        }
        // Restarts the 15-second countdown so a poll does not follow right after this fresh load.
        delayedRefresh();
        deskList.clear();
        deskList.addAll(handleTableList());
        deskInfoAdapter.setDataList(deskList);
        if (areaId == 0) {
            // The count is taken after child tables are folded into their parents, so child rows
            // are not counted.
            allTypeModel.setAreaName(I18nUtils.getString(R.string.quan_bu_zhuo_tai_2) + deskList.size() + ")");
            deskTypeAdapter.notifyItemChanged(0);
        }

        // 更新画布显示模式
        updateCanvasDisplayMode();

        // 计算桌台统计数量
        calculateDeskStatistics();
    }

    /**
     * 更新画布显示模式
     */
    protected void updateCanvasDisplayMode() {
        if (tableCanvasView == null) {
            return;
        }
        // 检查是否有布局JSON
        isCanvasMode = areaId > 0
                && TableCanvasManager.getInstance().isEnableCustomLayout()
                && TableCanvasManager.getInstance().hasLayout(areaId);
        if (isCanvasMode) {
            deskGridView.setVisibility(View.GONE);

            // 显示布局画布
            if (tableCanvasScrollView != null) {
                tableCanvasScrollView.setVisibility(View.VISIBLE);
            } else {
                tableCanvasView.setVisibility(View.VISIBLE);
            }

            // 加载布局并更新数据
            TableCanvasLayoutModel layoutModel = TableCanvasManager.getInstance().loadTableJson(areaId);
            tableCanvasView.setLayoutModel(layoutModel);
            // The canvas gets the same merged list as the grid.
            tableCanvasView.updateDeskInfoList(deskList);
        } else {
            deskGridView.setVisibility(View.VISIBLE);

            // 隐藏布局画布
            if (tableCanvasScrollView != null) {
                tableCanvasScrollView.setVisibility(View.GONE);
            } else {
                tableCanvasView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 处理桌台信息，设置主子桌台等信息
     */
    protected List<DeskInfoModel> handleTableList() {
        // Two passes over the query result: the first indexes parent tables by term id, the second
        // folds occupied child tables into those parents and drops free ones.
        List<DeskInfoModel> deskList = SqliteProductManager.getInstance().findDeskInfoList(true, areaId, null, null, DeskStateManager.getInstance().getSceneType());
        DeskStateManager.getInstance().updateDeskList(deskList);
        HashMap<String, DeskInfoModel> parentMap;
        ListIterator<DeskInfoModel> iterator = deskList.listIterator();
        // If two parents share a term id, the later one wins and receives the children.
        parentMap = new HashMap<>(deskList.size());
        // 遍历集合，将父桌台录入哈希表
        while (iterator.hasNext()) {
            DeskInfoModel model = iterator.next();
            if (model.isChildDeskModel()) {
                continue;
            }
            parentMap.put(model.getTermId(), model);
        }
        iterator = deskList.listIterator();
        // 遍历集合，将对应子桌台归入对应的父桌台
        while (iterator.hasNext()) {
            DeskInfoModel model = iterator.next();
            if (!model.isChildDeskModel()) {
                continue;
            }
            // 如果子桌台是空闲状态，删除
            if (model.isFreeStatus()) {
                iterator.remove();
                continue;
            }

            // 获取父桌台
            DeskInfoModel parentModel = parentMap.get(model.getParentTermId());
            // A child whose parent is not in this result stays as its own row.
            if (parentModel == null) {
                continue;
            }
            parentModel.subTableList.add(model);
            // 从集合中删除
            iterator.remove();
            // 增加就餐人数和订单金额
            parentModel.setCurSeatNum(parentModel.getCurSeatNum() + model.getCurSeatNum());
            parentModel.setOrderAmt(parentModel.getOrderAmt() + model.getOrderAmt());
            // 修改主桌台的状态
            if (!"02".equals(parentModel.getTableState())) {
                if ("02".equals(model.getTableState())) {
                    parentModel.setTableState(model.getTableState());
                } else if ("01".equals(model.getTableState())) {
                    parentModel.setTableState(model.getTableState());
                }
            }
        }
        return deskList;
    }

    /**
     * 更新桌台UI轮询
     */
    protected void updateUI() {
        // While the grid scrolls, rebinding is skipped and retried 15 seconds later.
        if (isScrolling) {
            delayedRefresh();
            return;
        }
        if (deskTypeAdapter != null) {
            if (deskTypelList.size() == 0) {
                getDeskTypes();
            }
        }

        if (isCanvasMode && tableCanvasView != null) {
            tableCanvasView.updateDeskInfoList(deskList);
        } else if (deskInfoAdapter != null && gridLayoutManager != null) {
            // 获取第一个和最后一个可见子项的索引
            int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            if (firstVisibleItem != -1 && lastVisibleItem != -1 && lastVisibleItem >= firstVisibleItem) {
                deskInfoAdapter.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);
                XLog.d(TAG + " updateUI notifyItemRangeChanged " + firstVisibleItem + "~" + (lastVisibleItem - firstVisibleItem + 1));
            }
        }
        // Rescheduling here keeps the poll running for as long as the handler exists.
        delayedRefresh();
    }

    private void delayedRefresh() {
        if (handler == null) {
            return;
        }
        // Removing the pending message first means at most one poll is ever queued.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 15 * 1000);
    }

    @Override
    public void onItemClick(int pos, RecyclerView.Adapter parentAdapter) {
        // Guards against a click on a position from a list that has since shrunk.
        if (pos >= deskList.size()) {
            return;
        }
        DeskInfoModel model = deskList.get(pos);
        onClickModel(model);
    }

    /**
     * 桌台点击
     */
    protected abstract void onClickModel(@NonNull DeskInfoModel model);

    /**
     * 当用户点击一张台即刻开台时执行的逻辑
     *
     * @param model   待开台的桌台信息
     * @param seatNum 就餐人数
     */
    protected void openDesk(DeskInfoModel model, long seatNum) {
        // The model is changed before the request, with the seat count and the current time as its
        // open time.
        model.setCurSeatNum(seatNum);
        model.setOpenTm(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
        DataManager.getInstance().saasOpenDesk(true, false, model, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // 打开桌子加载购物车重菜单数据
                    CartHelps.loadHeavyProducts(model, true, false);
                    EventBusHelp.post(new ModelMessage(MessageType.DESK_SELECT, model));
                } else if ("600002".equals(httpStatus.code)) {
                    // For this code, the desk state is fetched again for the term id and a toast
                    // follows whatever that call returns.
                    DataManager.getInstance().saasDeskState(model.getTermId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            toast(I18nUtils.getString(R.string.toast_desk_update));
                        }
                    });
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * 获取预订信息
     */
    private void getReserveData() {
        // A null listener is passed; this class only reacts to the REFRESH_RESERVE message.
        DataManager.getInstance().getTodayReserveList(null);
    }

    /**
     * 桌台过滤器，用于筛选不需更新到桌台列表的桌台，默认全都接受
     *
     * @param model 桌台信息模型
     */
    protected boolean isFilterTable(boolean isInit, @NonNull DeskInfoModel model) {
        return true;
    }


    /**
     * 计算桌台统计数量
     */
    protected void calculateDeskStatistics() {

    }
}
