/*
 * A member benefits panel with up to three tabs: the member's coupons in a grid, their stored
 * value cards in a two-column list, and a paged, date-filtered list of card change records. setPay
 * picks the mode: in pay mode coupons and cards can be selected and only two tabs show; otherwise
 * a third records tab and begin/end date fields appear. setData loads a member's cards and coupons
 * and, outside pay mode, the first page of records through DataManager.loadFmaStoreCardDetail, so
 * setPay should run first: setData reads isPay, and the record query reads the date texts that
 * setPay fills. Coupon and card selection are kept exclusive: picking one clears the other, and
 * SelectVipDisListener is told of each change.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.FMACardAdapter;
import com.talvatia.pay.saas.adapter.FMACouponAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.model.fmaModels.FMACardModel;
import com.talvatia.pay.saas.model.fmaModels.FMACouponModel;
import com.talvatia.pay.saas.model.fmaModels.FMAMemberModel;
import com.talvatia.pay.saas.model.fmaModels.FMARechargeDetailModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.datepicker.CustomDatePicker;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FMAVipCouponView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private Context mContext;
    private GridView couponListView;
    private TextView beginTimeTv, endTimeTv;
    private RecyclerView timesCardRw;
    private CommonTabLayout timesCardCT;
    private CommonTabLayout couponCT;
    private NoDataView timesNoView, noDataView,rechagreDetailNoView;
    private SmartRefreshLayout refreshLayout;
    private View timesRl, couponRl,rechagreDetailRl;
    private SegmentTabLayout tabLayout;
    protected CustomDatePicker mTimerPicker;
    protected CustomDatePicker mEndTimerPicker;
    private FMACardAdapter timesCardAdapter;
    /**
     * Adapter over rechargeDetails; the list is filled in place and the adapter is notified, so
     * the field must keep the same list instance.
     */
    private QuickAdapter<FMARechargeDetailModel> detailAdapter;
    private RecyclerView rechagreDetailRw;
    private FMACouponAdapter couponAdapter;
    private List<FMACardModel> timeCardModels = new ArrayList<>();
    private List<FMACardModel> notUsetimeCardModels = new ArrayList<>();
    private List<FMARechargeDetailModel> rechargeDetails = new ArrayList<>();
    /**
     * Paging state for the records query; pageIndex is reset to 1 on refresh and advanced on
     * load-more.
     */
    private PageParams pageParams = new PageParams();
    private FMAMemberModel customerModel;
    private FMACardModel tmCardModel;

    /**
     * Set by setPay; decides the tab set, whether coupons can be selected and whether records are
     * loaded.
     */
    private boolean isPay = false;
    /**
     * The coupon chosen now, or null; never set at the same time as tmCardModel.
     */
    private FMACouponModel currentCouponModel;
    private SelectVipDisListener listener;
    private List<FMACouponModel> couponModelList = new ArrayList<FMACouponModel>();;

    /**
     * Handles coupon taps: a tap on the chosen coupon (matched by couponCode) deselects it, a tap
     * on another coupon switches to it, and any tap clears the card selection before the listener
     * gets the current coupon or null.
     */
    FMACouponAdapter.CheckListener checkListener = new FMACouponAdapter.CheckListener() {
        @Override
        public void selectCoupon(int index, String barcode) {
            // A tap whose index is past the end of the coupon list is ignored.
            if(index >= couponModelList.size()){
                return;
            }
            FMACouponModel model = couponModelList.get(index);
            if(currentCouponModel != null){
                if(currentCouponModel.couponCode.equals(model.couponCode)){
                    currentCouponModel = null;
                    couponAdapter.setSelectIndex(-1);
                }else{
                    currentCouponModel = model;
                    couponAdapter.setSelectIndex(index);
                }
            }else{
                couponAdapter.setSelectIndex(index);
                currentCouponModel = model;
            }
            // The card selection is dropped so only one kind of benefit is active at a time.
            tmCardModel = null;
            timesCardAdapter.setSelectIndex(-1);
            if(listener != null){
                listener.setSelectCouponDis(currentCouponModel);
            }
        }

        @Override
        public void handCoupon(int index, String barcode) {
        }
    };

    public FMAVipCouponView(Context context) {
        this(context, null);
    }

    public FMAVipCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMAVipCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = View.inflate(getContext(), R.layout.view_fma_coupon_select, this);
        initView();
    }

    private void initView(){
        // Records are requested 15 rows per page.
        pageParams.pageSize = 15;
        timesRl = rootView.findViewById(R.id.timesRl);
        couponRl = rootView.findViewById(R.id.couponRl);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        couponListView = rootView.findViewById(R.id.couponListView);
        timesNoView = rootView.findViewById(R.id.timesNoView);
        noDataView = rootView.findViewById(R.id.noDataView);
        rechagreDetailNoView = findViewById(R.id.rechagreDetailNoView);
        // The GridView shows noDataView by itself while its adapter is empty.
        couponListView.setEmptyView(noDataView);
        noDataView.setNoDataTv(I18nUtils.getString(com.talvatia.pay.saas.R.string.zan_wu_you_hui_quan));
        timesNoView.setNoDataTv(I18nUtils.getString(R.string.no_data));
        rechagreDetailNoView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_ji_lu));
        rechagreDetailRl = findViewById(R.id.rechagreDetailRl);
        rechagreDetailRw = findViewById(R.id.rechagreDetailRw);
        RecyclerViewUitl.setVertcal(rechagreDetailRw);

        timesCardRw = findViewById(R.id.timesCardRw);
        timesCardCT = findViewById(R.id.timesCardCT);
        couponCT = findViewById(R.id.couponCT);
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        refreshLayout = findViewById(R.id.refreshRl);

        RecyclerViewUitl.setVertcal(timesCardRw);
        timesCardAdapter = new FMACardAdapter(mContext);
        timesCardRw.setAdapter(timesCardAdapter);
        // The card list is laid out as a two-column grid.
        RecyclerViewUitl.setGrid(timesCardRw, 2);
        timesCardAdapter.setListener(itemMListener);

        detailAdapter = new QuickAdapter<FMARechargeDetailModel>(rechargeDetails) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_fma_card_detail;
            }

            @Override
            public void convert(VH holder, FMARechargeDetailModel model, int pos) {
                holder.setText(R.id.orderNoTv, model.tradeId);
                holder.setText(R.id.nameTv, model.applyName);
                holder.setText(R.id.cardCodeTv, model.cardCode);
                holder.setText(R.id.timeTv, model.tradeTimeStr);
                holder.setText(R.id.typeTv, model.typeStr);

                TextView typeTv = (TextView) holder.getView(R.id.typeTv);
                TextView amtTv = (TextView) holder.getView(R.id.amtTv);
                amtTv.setText(model.getMoneyStr());
                typeTv.setText(model.typeStr);
                // Both texts take the selected state when the record is a pay type, so the layout
                // can style pay records apart from the rest.
                amtTv.setSelected(model.isPayType());
                typeTv.setSelected(model.isPayType());
            }
        };
        rechagreDetailRw.setAdapter(detailAdapter);

        couponAdapter = new FMACouponAdapter(getContext(), false);
        couponListView.setAdapter(couponAdapter);
        couponAdapter.setCheckListener(checkListener);
        tabLayout.setCurrentTab(0);
        // Tab 0 shows coupons, tab 1 shows cards, and any other position shows records; that last
        // branch is reached only in non-pay mode, where a third tab exists.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position == 0){
                    timesRl.setVisibility(GONE);
                    couponRl.setVisibility(VISIBLE);
                    rechagreDetailRl.setVisibility(GONE);
                }else if(position == 1){
                    couponRl.setVisibility(GONE);
                    timesRl.setVisibility(VISIBLE);
                    rechagreDetailRl.setVisibility(GONE);
                }else{
                    couponRl.setVisibility(GONE);
                    timesRl.setVisibility(GONE);
                    rechagreDetailRl.setVisibility(VISIBLE);
                    // The empty view and the list are switched on the records already loaded,
                    // since changing tabs fetches nothing.
                    rechagreDetailNoView.setVisibility(rechargeDetails.isEmpty() ? VISIBLE : GONE);
                    rechagreDetailRw.setVisibility(rechargeDetails.isEmpty() ? GONE : VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Both CommonTabLayout views stay hidden; only the segment tabs switch content.
        couponCT.setVisibility(View.GONE);
        timesCardCT.setVisibility(View.GONE);

        // Pull-to-refresh reloads page 1 and replaces the records; pulling up fetches the next
        // page and appends it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFMACardDetail(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFMACardDetail(false);
            }
        });
    }

    /**
     * In pay mode only the coupon and card tabs show and the date fields get no click handling;
     * otherwise a records tab is added and the range defaults to the last day.
     */
    public void setPay(boolean pay){
        this.isPay = pay;
        if(isPay){
            tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.you_hui_quan),I18nUtils.getString(R.string.chu_zhi_ka)});
        }else{
            tabLayout.setTabData(new String[]{I18nUtils.getString(R.string.you_hui_quan),I18nUtils.getString(R.string.chu_zhi_ka),I18nUtils.getString(R.string.bian_dong_ming_xi)});
            // 86400 * 1000 ms is one day, so the begin date is the date a day before now and the
            // end date is today.
            beginTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis()-86400 * 1000, false));
            endTimeTv.setText(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
            endTimeTv.setOnClickListener(this);
            beginTimeTv.setOnClickListener(this);
        }
    }


    /**
     * Outside pay mode the card list is replaced and the card selection cleared; in pay mode the
     * call does nothing.
     */
    public void setCardData(List<FMACardModel> list){
        if(!isPay){
            timeCardModels.clear();
            timeCardModels.addAll(list);
            tmCardModel = null;
            timesCardAdapter.setSelectIndex(-1);
        }

    }

    /**
     * A null member is ignored and the panel keeps its old content.
     */
    public void setData(FMAMemberModel model,OrderModel order) {
        if(model == null){
            return;
        }
        this.customerModel = model;

        // Each new member opens on the coupon tab, to match setCurrentTab(0) below.
        rechagreDetailRl.setVisibility(GONE);
        timesRl.setVisibility(GONE);
        couponRl.setVisibility(VISIBLE);

        timeCardModels.clear();
        timeCardModels.addAll(model.getMemberCards());
        timesCardAdapter.setDataList(timeCardModels,isPay);

        notUsetimeCardModels.addAll(new ArrayList<FMACardModel>());

        tabLayout.setCurrentTab(0);
        couponModelList.clear();
        couponModelList.addAll(model.getMemberCoupons());
        // Outside pay mode the first page of records loads at once for the given date range.
        if(!isPay){
            loadFMACardDetail(false);
        }

        couponAdapter.setOrderModel(order);
        couponAdapter.setList(couponModelList);
        couponAdapter.setSelectIndex(-1);
        // Coupons can be picked only in pay mode; both selections are cleared so nothing carries
        // over from a previous member.
        couponAdapter.setCanSelect(isPay);
        currentCouponModel = null;
        tmCardModel = null;
        timesCardAdapter.setSelectIndex(-1);
    }

    /**
     * Loads one page of records for customerModel between the shown dates; loadMore true asks for
     * the next page and appends, false asks for page 1 and replaces the list.
     */
    private void loadFMACardDetail(boolean loadMore){

        String startTime = beginTimeTv.getText().toString();
        String endTime = endTimeTv.getText().toString();
        if(loadMore){
            pageParams.pageIndex++;
        }else{
            pageParams.pageIndex = 1;
        }

        // The end text is read at day precision and moved one day forward, so the query's end
        // bound lies past the whole shown end day: a range ending on day D is sent as ending on
        // day D+1.
        long end = DateFormatUtils.str2Long(endTime,false);

        endTime = DateFormatUtils.long2Str((end + 24 * 60 * 60 * 1000),false);
        DataManager.getInstance().loadFmaStoreCardDetail(pageParams, customerModel.getMemberId(), startTime, endTime, new OnDataListener() {
            @Override
            public void callBack(HttpStatus remoteDataTask) {
                if(remoteDataTask.success){
                    if(!loadMore){
                        rechargeDetails.clear();
                    }
                    // The response object is cast to a collection of records, so the request must
                    // return that type on success.
                    rechargeDetails.addAll((Collection<? extends FMARechargeDetailModel>) remoteDataTask.obj);
                    detailAdapter.notifyDataSetChanged();
                    rechagreDetailNoView.setVisibility(rechargeDetails.isEmpty() ? VISIBLE : GONE);
                    rechagreDetailRw.setVisibility(rechargeDetails.isEmpty() ? GONE : VISIBLE);
                }else if(loadMore){
                    // A failed load-more steps pageIndex back, so the next attempt asks for the
                    // same page again, for example 2 to 3 and back to 2.
                    pageParams.pageIndex--;
                }
                // Both spinners are stopped after every response, success or not, since this
                // method serves both the refresh and load-more gestures.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * Clears both the card and the coupon selection without telling the listener.
     */
    public void allNoSelect(){
        tmCardModel = null;
        timesCardAdapter.setSelectIndex(-1);
        currentCouponModel = null;
        couponAdapter.setSelectIndex(-1);
    }

    public void setListener(SelectVipDisListener listener){
        this.listener = listener;
    }

    /**
     * Handles card taps: a valid index selects that card, while -1 or an out-of-range index clears
     * the selection; either way the coupon selection is cleared and the listener gets the card or
     * null.
     */
    OnItemMultiClickListener itemMListener = new OnItemMultiClickListener() {
        @Override
        public void onItemClick(int index,RecyclerView.Adapter adapter) {
            // A -1 index with no card chosen changes nothing and does not notify the listener.
            if(tmCardModel != null || index != -1){
                if(timeCardModels.size() > index && index > -1){
                    tmCardModel = timeCardModels.get(index);
                }else{
                    tmCardModel = null;
                    timesCardAdapter.setSelectIndex(-1);
                }
                currentCouponModel = null;
                couponAdapter.setSelectIndex(-1);
                if(listener != null){
                    listener.setFMCard(tmCardModel);
                }
            }
        }

        @Override
        public void onItemLongClick(int index) {

        }
    };

    public FMACardModel getCurrentTimesCard(){
        return tmCardModel;
    }

    public FMACouponModel getCurrentCouponModel(){
        return currentCouponModel;
    }

    /**
     * 选择优惠劵或者次卡 处理回掉
     */
    public interface SelectVipDisListener{
        public void setSelectCouponDis(FMACouponModel couponModel);
        public void setFMCard(FMACardModel cardModel);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.beginTimeTv) {
            showTimerPicker();
        } else if (id == R.id.endTimeTv) {
            showEndTimerPicker();
        }
    }

    /**
     * The begin picker is built once and kept, so its allowed range stops at the time it was first
     * built.
     */
    private void showTimerPicker(){
        if (mTimerPicker == null) {
            initTimerPicker();
        }
        mTimerPicker.show(System.currentTimeMillis());
    }

    /**
     * The begin picker allows times from a fixed earliest string up to now, shows dates only, and
     * on a pick sets the begin date, raises the end date when the new begin sorts after it, and
     * reloads page 1.
     */
    private void initTimerPicker() {
        String beginTime = "2016-10-17 10:00";
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String date = DateFormatUtils.long2Str(timestamp, false);
                beginTimeTv.setText(date);
                // Plain string compare of the two formatted dates; when begin sorts after end, end
                // is set to begin so the range is never reversed.
                if(date.compareTo(endTimeTv.getText().toString()) > 0){
                    endTimeTv.setText(date);
                }
                loadFMACardDetail(false);
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(false);
        mTimerPicker.setCanShowPreciseTime(false);
        mTimerPicker.setScrollLoop(false);
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * The end picker is rebuilt on each open, so its lower bound follows the current begin date
     * and its upper bound is now.
     */
    private void showEndTimerPicker(){
        String beginTime = beginTimeTv.getText().toString();
        String maxEndTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        // With no begin date a fixed fallback earliest time is used; otherwise " 00:00" is added
        // to the date-only text so it matches the picker's date-and-time form.
        if(TextUtils.isEmpty(beginTime)){
            beginTime = "1979-10-17 18:00";
        }else{
            beginTime = beginTime + " 00:00";
        }
        mEndTimerPicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                endTimeTv.setText(DateFormatUtils.long2Str(timestamp, false));
                loadFMACardDetail(false);
            }
        }, beginTime, maxEndTime);
        mEndTimerPicker.setCancelable(false);
        mEndTimerPicker.setCanShowPreciseTime(false);
        mEndTimerPicker.setScrollLoop(false);
        mEndTimerPicker.setCanShowAnim(false);
        mEndTimerPicker.show(maxEndTime);
    }

}
