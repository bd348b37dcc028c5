/*
 * Shows a paged list of messages, with a detail pane for the selected one that holds its title,
 * date and HTML body. A caller may pass in a preloaded unread list and a message id through the
 * static notReadMessageList before launching. In that case initViews shows that list without a
 * network call, and onResume skips the automatic refresh. Otherwise onResume triggers a refresh,
 * and refreshList loads pages through DataManager into the shared list. Tapping a row marks it
 * read locally and on the server, then fills the detail pane; finish clears the static hand-off so
 * the next launch starts fresh.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FyMessageCenterAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.FyMessageModel;
import com.talvatia.pay.saas.params.FyMessageParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MessageCenterActivity extends BaseActivity {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView listView;
    FyMessageCenterAdapter adapter;
    WebView contentTv;
    TextView dateTimeTv;
    TextView titleTv;

    /**
     * Backing list handed to the adapter, so positions reported by item clicks are looked up
     * directly in it.
     */
    List<FyMessageModel> list = new LinkedList<>();
    /**
     * Query state carried across pages: pageNum is reset to 1 on pull-to-refresh and incremented
     * on load-more.
     */
    FyMessageParams messageParams = new FyMessageParams();

    /**
     * Message currently shown in the detail pane. showFirst only picks one while this is null, so
     * a user's selection survives later refreshes.
     */
    private FyMessageModel messageModel;

    /**
     * Static so they can be set before the activity exists; they persist until finish clears them.
     */
    private static List<FyMessageModel> notReadList;
    private static long showId;

    /**
     * Takes effect only if called before the activity runs initViews, which reads notReadList
     * once. A showId greater than 0 makes showFirst select that row id; 0 selects the first row.
     */
    public static void notReadMessageList(List<FyMessageModel> list, long messageId) {
        notReadList = list;
        showId = messageId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }

    @Override
    protected void initViews() {
        setTitle(I18nUtils.getString(R.string.xiao_xi_zhong_xin));
        ActivityManager.getInstance().setDialogActivityMeasure(this);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Load-more stays off until hasNextPage reports that more pages exist.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the callback in refreshList clear the list before adding the
                // results.
                messageParams.setPageNum(1);
                refreshList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                messageParams.setPageNum(messageParams.getPageNum() + 1);
                refreshList();
            }
        });
        listView = findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        adapter = new FyMessageCenterAdapter(this);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                messageModel = list.get(position);
                // Only an unread message triggers the server call. The set holds the single row
                // id, and the null listener means the result is not handled.
                if(!messageModel.isRead()){
                    messageModel.setReadStatus("01");
                    // This uses the adapter passed to the callback, so the tapped row is redrawn
                    // with its new status.
                    adapter.notifyDataSetChanged();
                    Set<Long> readSet = new HashSet<>();
                    readSet.add(messageModel.getRowId());
                    DataManager.getInstance().readMessageList(readSet, null);
                }
                updateMessageInfo();
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        titleTv = findViewById(R.id.titleTv);
        dateTimeTv = findViewById(R.id.dateTimeTv);
        contentTv = findViewById(R.id.contentTv);
        // With a preloaded list, its items are shown at once, and the params are prepared with
        // queryNotAllRead for any later load-more. Load-more is enabled only if hasNextPage
        // reports more pages for the preloaded list.
        if(notReadList != null){
            list.addAll(notReadList);
            adapter.setDataList(list);
            showFirst();
            messageParams.queryNotAllRead();
            smartRefreshLayout.setEnableLoadMore(messageParams.hasNextPage(notReadList));
        }

    }

    /**
     * Fills the detail pane from messageModel and tells the adapter which row is selected.
     * Resetting showId to 0 means a requested id is applied only to the first selection.
     */
    private void updateMessageInfo(){
        if(messageModel == null){
            return;
        }
        adapter.setMessageId(messageModel.getRowId());
        titleTv.setText(messageModel.getTitle());
        dateTimeTv.setText(I18nUtils.getString(R.string.fa_bu_yu_b) +StringHelp.formatDate(messageModel.getUpdateTime()));
        contentTv.getSettings().setDefaultTextEncodingName("utf-8");
        contentTv.loadDataWithBaseURL(null, messageModel.getContent(), "text/html", "utf-8", null);
        showId = 0;
    }

    /**
     * Clearing the static hand-off here means a later launch without notReadMessageList starts
     * with an automatic refresh instead of stale data.
     */
    @Override
    public void finish() {
        super.finish();
        notReadList = null;
        showId = 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.cancelBtn){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only when no preloaded list was given. notReadList stays set for the life of
        // the activity, so with preloaded data, resuming never reloads.
        if(notReadList == null){
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the page described by messageParams. On success, page 1 replaces the list and later
     * pages append to it; a null or empty result leaves the list unchanged but still rebinds it.
     * On failure the server message is toasted. In both cases the refresh and load-more indicators
     * are stopped and load-more is re-enabled from hasNextPage on the returned data.
     */
    private void refreshList(){
        DataManager.getInstance().getMessageList(messageParams, new OnDataListener<List<FyMessageModel>>() {
            @Override
            public void callBack(HttpStatus<List<FyMessageModel>> data) {
                if(data.success) {
                    if(messageParams.getPageNum() == 1){
                        list.clear();
                    }
                    if(data.obj != null && data.obj.size() > 0){
                        list.addAll(data.obj);
                    }
                    adapter.setDataList(list);
                    showFirst();
                } else {
                    toast(data.msg);
                }
                smartRefreshLayout.setEnableLoadMore(messageParams.hasNextPage(data.obj));
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadMore(true);
            }
        });
    }

    /**
     * Runs only when nothing is selected yet and the list is non-empty. If showId is 42 and the
     * rows are 40 and 41, no row matches, so messageModel stays null and updateMessageInfo returns
     * without changing anything. If showId is 0, row 0 is selected.
     */
    private void showFirst(){
        if(messageModel == null && list.size() > 0){
            if(showId > 0){
                for(FyMessageModel messageModel : list){
                    if(messageModel.getRowId() == showId){
                        this.messageModel = messageModel;
                        break;
                    }
                }
            } else {
                this.messageModel = list.get(0);
            }
            updateMessageInfo();
        }
    }

}
