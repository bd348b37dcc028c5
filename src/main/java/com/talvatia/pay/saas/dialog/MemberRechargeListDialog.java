/*
 * The current type drives every part of a query: its tab, the cloud recordType, the class the JSON
 * is parsed into, the header titles and the adapter's row layout. query posts the type, member
 * openId or search code, and the yyyy-MM-dd range. onParseRspData turns the data into that class's
 * list, and onResponse draws it only if the tab has not changed since the request. Tapping a
 * record's action is dispatched by the record's class: a purchase opens its goods, and a recharge
 * or level purchase is printed again.
 */
package com.talvatia.pay.saas.dialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberRecordAdapter;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.TimesCardRechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.model.vipModels.BuyLevelInfoModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.task.MemberRechargeQueueTask;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MemberCardView;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A member's records, or the shop's when there is no member: recharges, purchases (member only;
 * a purchase opens its goods), level purchases and times-card purchases, in a date range (the last
 * 30 days at first). The shop's lists can be narrowed to a phone or card. Recharges and level
 * purchases can be reprinted.
 */
public class MemberRechargeListDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * The cloud's member record list (recordType, openId, code, beginTime, endTime, pageIndex,
     * pageSize -> data = JSON array of the type's records).
     */
    static final String RECORD_LIST_PATH = "member/recordList.action";
    /**
     * Only page 1 is requested, so at most 100 records show for a range.
     */
    static final int PAGE_SIZE = 100;
    /**
     * The range starts this many days before today and ends today.
     */
    static final int DEFAULT_DAYS = 30;

    private final MemberInfoModel memberInfoModel;
    private final DialogInterface.OnDismissListener dismissListener;
    /**
     * The shown tab's type; the radio group changes it, and query responses are checked against
     * it.
     */
    private int type;
    /**
     * Both dates are yyyy-MM-dd strings, sent as they are and parsed back by pickDate.
     */
    private String beginTime;
    private String endTime;
    private TextView titleTv;
    private TextView beginTimeTv;
    private TextView endTimeTv;
    private EditText searchEt;
    private NoDataView noDataView;
    private MemberRecordAdapter recordAdapter;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public MemberRechargeListDialog() {
        // Type 0 falls through tabOf, recordType and recordClass to the recharge tab.
        this(null, 0, null);
    }

    /**
     * type: MemberRecordAdapter.TYPE_RECHARGE, TYPE_CONSUME, TYPE_LEVEL or TYPE_TIMES_CARD;
     * memberInfoModel null: the shop's records.
     */
    public MemberRechargeListDialog(MemberInfoModel memberInfoModel, int type, DialogInterface.OnDismissListener dismissListener) {
        this.memberInfoModel = memberInfoModel;
        this.type = type;
        this.dismissListener = dismissListener;
        isCanKeyBoard = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_member_data_list_layout;
    }

    @Override
    protected void initView() {
        titleTv = findViewById(R.id.titleTv);
        beginTimeTv = findViewById(R.id.beginTimeTv);
        endTimeTv = findViewById(R.id.endTimeTv);
        noDataView = findViewById(R.id.noDataView);
        searchEt = findViewById(R.id.search_et);
        RecyclerView listView = findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordAdapter = new MemberRecordAdapter();
        recordAdapter.setOnRecordActionListener(this::onRecordAction);
        listView.setAdapter(recordAdapter);
        // the cloud keeps one kind of recharge list and no gift cards or packs
        for (int id : new int[]{R.id.giftCardRecordRb, R.id.pckRecordRb, R.id.detailTypeRg, R.id.chargeTypeRg,
                R.id.chargeTypeView, R.id.printBtn, R.id.giftLine}) {
            findViewById(id).setVisibility(View.GONE);
        }
        setTab(R.id.rechargeRecordRb, R.string.chong_zhi_ji_lu);
        setTab(R.id.xfRecordRb, R.string.xiao_fei_ji_lu);
        setTab(R.id.levelRecordRb, R.string.deng_ji_gou_mai_ji_lu);
        setTab(R.id.timeCardRecordRb, R.string.ci_ka_gou_mai_ji_lu);
        // Without a member, the purchase tab and the member header are hidden; with one, the
        // search box is hidden and the card, phone, level and balance are filled in.
        if (memberInfoModel == null) {
            findViewById(R.id.xfRecordRb).setVisibility(View.GONE);
            findViewById(R.id.memberTitleView).setVisibility(View.GONE);
        } else {
            findViewById(R.id.searchFy).setVisibility(View.GONE);
            findViewById(R.id.searchLy).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.cardNoTv)).setText(I18nUtils.getString(R.string.ka_hao_b) + MemberCardView.cardNo(memberInfoModel));
            ((TextView) findViewById(R.id.memberNoTv)).setText(I18nUtils.getString(R.string.shou_ji_hao_b_4) + StringHelp.keepPhoneScreat(memberInfoModel.getPhone()));
            ((TextView) findViewById(R.id.cardLevelTv)).setText(I18nUtils.getString(R.string.deng_ji_b) + memberInfoModel.getLevelName());
            ((TextView) findViewById(R.id.balanceTitleTv)).setText(I18nUtils.getString(R.string.yu_e_b));
            ((TextView) findViewById(R.id.balanceTv)).setText(StringHelp.formatSymbolMoneyFen(memberInfoModel.getBalance()));
        }
        RadioGroup typeRg = findViewById(R.id.rechangeTypeRg);
        // The tab is checked before the listener is attached, so this first check does not start a
        // query of its own.
        typeRg.check(tabOf(type));
        typeRg.setOnCheckedChangeListener((group, checkedId) -> {
            int newType = typeOf(checkedId);
            // Unknown tab ids (type 0) and the tab that is already shown do not query again.
            if (newType > 0 && newType != type) {
                type = newType;
                query();
            }
        });
        Button queryBtn = findViewById(R.id.queryBtn);
        queryBtn.setText(I18nUtils.getString(R.string.cha_xun));
        queryBtn.setOnClickListener(this);
        beginTimeTv.setOnClickListener(this);
        endTimeTv.setOnClickListener(this);
        findViewById(R.id.datePickerClearIv).setOnClickListener(this);
        // The dates are set before the first query because query sends them.
        resetDates();
        query();
    }

    private void setTab(int id, int text) {
        ((RadioButton) findViewById(id)).setText(I18nUtils.getString(text));
    }

    /**
     * Any type that is not consume, level or times card maps to the recharge tab.
     */
    static int tabOf(int type) {
        switch (type) {
            case MemberRecordAdapter.TYPE_CONSUME:
                return R.id.xfRecordRb;
            case MemberRecordAdapter.TYPE_LEVEL:
                return R.id.levelRecordRb;
            case MemberRecordAdapter.TYPE_TIMES_CARD:
                return R.id.timeCardRecordRb;
            default:
                return R.id.rechargeRecordRb;
        }
    }

    /**
     * Returns 0 for an id that is not one of the four tabs; the tab listener ignores that value.
     */
    static int typeOf(int tabId) {
        if (tabId == R.id.xfRecordRb) {
            return MemberRecordAdapter.TYPE_CONSUME;
        } else if (tabId == R.id.levelRecordRb) {
            return MemberRecordAdapter.TYPE_LEVEL;
        } else if (tabId == R.id.timeCardRecordRb) {
            return MemberRecordAdapter.TYPE_TIMES_CARD;
        } else if (tabId == R.id.rechargeRecordRb) {
            return MemberRecordAdapter.TYPE_RECHARGE;
        }
        return 0;
    }

    /**
     * The cloud's name of a record kind.
     */
    static String recordType(int type) {
        switch (type) {
            case MemberRecordAdapter.TYPE_CONSUME:
                return "consume";
            case MemberRecordAdapter.TYPE_LEVEL:
                return "level";
            case MemberRecordAdapter.TYPE_TIMES_CARD:
                return "timesCard";
            default:
                return "recharge";
        }
    }

    /**
     * Each type maps to the class onParseRspData parses the JSON into, and onRecordAction
     * dispatches on that class.
     */
    static Class<?> recordClass(int type) {
        switch (type) {
            case MemberRecordAdapter.TYPE_CONSUME:
                return UserConsumeModel.class;
            case MemberRecordAdapter.TYPE_LEVEL:
                return BuyLevelInfoModel.class;
            case MemberRecordAdapter.TYPE_TIMES_CARD:
                return TimesCardRechargeModel.class;
            default:
                return RechargeModel.class;
        }
    }

    /**
     * The column titles of a record kind, in the order its row (MemberRecordAdapter) lays them out.
     */
    static int[] headers(int type) {
        // The number of titles must match the row's column count: 9 for purchases, 10 for level, 9
        // for times cards and 13 for recharges.
        switch (type) {
            case MemberRecordAdapter.TYPE_CONSUME:
                return new int[]{R.string.shi_jian, R.string.men_dian, R.string.xiao_fei_lei_xing, R.string.xiao_fei_jin_e,
                        R.string.you_hui_lei_xing, R.string.you_hui_jin_e, R.string.zhi_fu_fang_shi, R.string.zhuang_tai, R.string.cao_zuo};
            case MemberRecordAdapter.TYPE_LEVEL:
                return new int[]{R.string.shi_jian, R.string.xing_ming, R.string.yuan_deng_ji, R.string.xin_deng_ji, R.string.zhi_fu_jin_e,
                        R.string.zhi_fu_fang_shi, R.string.qu_dao, R.string.gou_mai_men_dian, R.string.jie_suan_men_dian, R.string.cao_zuo};
            case MemberRecordAdapter.TYPE_TIMES_CARD:
                return new int[]{R.string.ci_ka_ming_cheng, R.string.dan_hao, R.string.xing_ming, R.string.shou_ji_hao, R.string.zhi_fu_jin_e,
                        R.string.zhi_fu_fang_shi, R.string.zhuang_tai, R.string.shi_jian, R.string.ding_dan_lai_yuan};
            default:
                return new int[]{R.string.dan_hao, R.string.xing_ming, R.string.shou_ji_hao, R.string.ka_hao, R.string.chong_zhi_jin_e,
                        R.string.zeng_song_jin_e, R.string.zeng_song_ji_fen, R.string.yu_e, R.string.zhi_fu_fang_shi, R.string.ye_wu_yuan,
                        R.string.shi_jian, R.string.fa_piao, R.string.cao_zuo};
        }
    }

    /**
     * The header row over the list: the kind's column titles, as wide each as the row's columns.
     */
    private void showHeader(int type) {
        LinearLayout header = findViewById(R.id.headerView);
        // Old titles are removed first, so switching tabs never leaves a previous kind's columns.
        header.removeAllViews();
        for (int title : headers(type)) {
            TextView titleTv = new TextView(getContext());
            titleTv.setText(I18nUtils.getString(title));
            // Width 0 with weight 1 gives every title an equal share, matching the row's equal
            // columns.
            header.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The first day of the default range: days before today.
     */
    static String daysBefore(Date today, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Calendar carries the subtraction across month and year ends; 30 days back from the 10th
        // of a month lands in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return DateFormatCacher.getYYYY_MM_dd().format(calendar.getTime());
    }

    private void resetDates() {
        Date today = new Date();
        beginTime = daysBefore(today, DEFAULT_DAYS);
        endTime = DateFormatCacher.getYYYY_MM_dd().format(today);
        beginTimeTv.setText(beginTime);
        endTimeTv.setText(endTime);
    }

    private void pickDate(final boolean begin) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If the date fails to parse, the calendar stays at now, so the picker opens on today.
            calendar.setTime(DateFormatCacher.getYYYY_MM_dd().parse(begin ? beginTime : endTime));
        } catch (Exception e) {
            XLog.d("MemberRechargeListDialog bad date " + e.getMessage());
        }
        new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            // DatePicker months start at 0, so 1 is added; month 0 becomes "01". The English
            // locale keeps the digits ASCII to match the yyyy-MM-dd strings.
            String date = String.format(java.util.Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            if (begin) {
                beginTime = date;
                beginTimeTv.setText(date);
            } else {
                endTime = date;
                endTimeTv.setText(date);
            }
            // Each picked date queries straight away.
            query();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.queryBtn) {
            query();
        } else if (id == R.id.beginTimeTv) {
            pickDate(true);
        } else if (id == R.id.endTimeTv) {
            pickDate(false);
        } else if (id == R.id.datePickerClearIv) {
            // The clear icon puts back the default 30-day range and queries again.
            resetDates();
            query();
        }
    }

    static HttpParams queryParams(int type, MemberInfoModel member, String code, String beginTime, String endTime) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("recordType", recordType(type));
        // No member sends an empty openId, which asks for the shop's records.
        params.put("openId", member == null ? "" : member.getOpenId());
        // The search code is trimmed, and null becomes empty.
        params.put("code", code == null ? "" : code.trim());
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("pageIndex", 1);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    private void query() {
        // The type is captured so that a reply for a tab the user has since left is dropped in
        // onResponse.
        final int queryType = type;
        titleTv.setText(((RadioButton) findViewById(tabOf(queryType))).getText());
        // Search text is sent only for the shop's lists; a member's query sends an empty code.
        String code = memberInfoModel == null && searchEt != null ? searchEt.getText().toString() : "";
        HttpUtils.asyncWithPath(RECORD_LIST_PATH, queryParams(queryType, memberInfoModel, code, beginTime, endTime), new HttpCallback() {
            @Override
            public void onHttpStart() {
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Runs before onResponse. A successful reply's data is parsed into the type's
                    // class list, and null data gives "[]", which is an empty list.
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj == null ? "[]" : httpStatus.obj.toString(), recordClass(queryType));
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The loading dialog is closed before the stale-reply check, so it closes whether
                // or not the list is drawn.
                ActivityManager.getInstance().dismissDialog();
                if (getView() == null || queryType != type) {
                    return;
                }
                // On failure the list is empty and the server's message is toasted; the header and
                // the empty-state view still follow the queried type.
                List<?> list = httpStatus.success && httpStatus.obj instanceof List ? (List<?>) httpStatus.obj : new ArrayList<>();
                if (!httpStatus.success) {
                    toast(httpStatus.msg);
                }
                showHeader(queryType);
                recordAdapter.setType(queryType);
                recordAdapter.setDataList(list);
                noDataView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Times-card records have no action here.
     */
    private void onRecordAction(Object record) {
        if (record instanceof UserConsumeModel) {
            new MemberOrderDetailListDialog(memberInfoModel, (UserConsumeModel) record, false).show(getMainActivity());
        } else if (record instanceof RechargeModel) {
            PrintManager.getInstance().addTask(new MemberRechargeQueueTask(printModel((RechargeModel) record), true));
        } else if (record instanceof BuyLevelInfoModel) {
            PrintManager.getInstance().printVipBuyLevelInfo((BuyLevelInfoModel) record, true);
        }
    }

    /**
     * The recharge ticket of a recharge record; the balance before it is what it left less what it
     * added (charge and gift).
     */
    static RechargePrintModel printModel(RechargeModel model) {
        RechargePrintModel print = new RechargePrintModel();
        print.phone = model.getPhone();
        print.name = model.getUserName();
        // The member card number is used, or the previous card number when it is empty.
        print.cardNo = TextUtils.isEmpty(model.getMemberCardNo()) ? model.getPreCardNo() : model.getMemberCardNo();
        print.charge = model.getChargeAmt();
        print.free = model.getFreeAmt();
        print.freePoint = model.getFreePoint();
        print.curMoney = model.getBalance();
        // For example, a balance of 1500 after a charge of 1000 and a gift of 200 gives 300 before
        // the recharge.
        print.preBlance = model.getBalance() - model.getChargeAmt() - model.getFreeAmt();
        // The formatted pay time is used, or the raw pay time when it is empty.
        print.time = TextUtils.isEmpty(model.getPayTimeStr()) ? model.getPayTime() : model.getPayTimeStr();
        print.payType = model.getPayType();
        print.promoter = model.getPromoterName();
        print.remark = model.getRechargeRemark();
        print.orderSource = model.getOrderSource();
        return print;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base dismiss runs first, then the caller's listener, which receives the same dialog.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
