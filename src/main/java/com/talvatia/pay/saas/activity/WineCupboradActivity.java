/*
 * Drives the screen for looking up, taking from and printing stored-item records for one customer.
 * A search by phone or name goes to queryWineRecords, which fetches records filtered by the
 * spinner's status, refills wineStoreRecordModelList and selects one through selectWineRecord.
 * That sets curretnRecordModel, which the SMS code, take, print and change-expiry actions all
 * read. The detail adapter writes each row's chosen take amount into its WineInfoModel as a
 * temporary number, and takeWine gathers those amounts into a TakeWineParams request; on success
 * it re-queries when the record has a phone, and prints. A 60-second CountDownTimer locks the code
 * button after a code is sent and is reset on failure, on success and on destroy.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.adapter.StoreWineRecordAdapter;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputMemberDialog;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.NumberCountInputLayout;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/*寄酒取酒服务*/
public class WineCupboradActivity extends BaseActivity {

    /**
     * Used both as the request code when opening StoreWineActivity and as the result code that
     * onActivityResult checks; a phone is copied back only when the returned result code equals
     * this value.
     */
    public static final int RESULT_BACK = 99;

    /**
     * Extra key for a phone number. It is read from the starting Intent to prefill and query, and
     * from the Intent that StoreWineActivity returns.
     */
    public static final String INTENT_PHONE = "intent_phone";

    /**
     * Null until a record is selected, and set back to null when selectWineRecord gets an empty
     * list or a bad position; the button handlers return early while it is null.
     */
    private WineStoreRecordModel curretnRecordModel;//当前选择的寄存记录信息
    private TextView  printBtn;//寄存单据
    private View checkCodeLl;//验证码输入布局
    private TextView getCheckCodeBtn;//获取验证码
    private View takeWineLy;//取酒布局
    private TextView takeWineTotalCountTv;
    private TextView customerNameTv;
    private TextView remarkTitleTv;//系统备注
    private TextView sysTemRemarkTv;//系统备注
    private TextView remarkTv;//备注

    private ImageView picIv;//图片

    private TextView cashierNameTv;
    private TextView lastTakeTmTv;
    private NoDataView noInfoDataView;
    private NoDataView noRecordDataView;

    private TextView searchEt;

    RecyclerView wineDetailsRw;//寄存详情
    RecyclerView wineRecordRw;//寄存记录

    /**
     * Both lists are handed to their adapters at creation, so every refresh clears and refills
     * them in place and then calls notifyDataSetChanged.
     */
    private List<WineInfoModel> wineInfoModelList = new ArrayList<>();
    private List<WineStoreRecordModel> wineStoreRecordModelList = new ArrayList<>();
    private QuickAdapter<WineInfoModel> wineInfoAdapter;
    private StoreWineRecordAdapter wineRecordAdapter;
    private TextView takeWinBtn;//取酒按钮
    private TextView checkCodeEt;//验证码
    private CheckBox checkBox;
    private TextView change_time_btn;//修改到期时间
    private Spinner screenSp;//筛选

    /**
     * Created in initViews and dropped in onDestroy after being cancelled.
     */
    private CountDownTimer timer;

    /**
     * Read once in initViews. Within this class it only switches labels, titles and toast texts;
     * queries and takes run the same way in both modes.
     */
    private boolean isDeskBusi = false;//是否是台卡业务

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wine_cupborad);
    }

    @Override
    protected void initViews() {
        // Maps each localized filter label to the status code sent with the query (0, 1, 2, 3).
        // queryWineRecords looks up the spinner's selected text here, so a label that is not a key
        // falls back to 0. The map is declared further down, but as a field initializer it already
        // exists when initViews runs.
        screenSpMap.put(I18nUtils.getString(R.string.all), 0);
        screenSpMap.put(I18nUtils.getString(R.string.dai_qu), 1);
        screenSpMap.put(I18nUtils.getString(R.string.guo_qi), 2);
        screenSpMap.put(I18nUtils.getString(R.string.yi_qu), 3);

        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        takeWinBtn = (TextView) findViewById(R.id.takeWinBtn);
        printBtn = (TextView) findViewById(R.id.printBtn);
        change_time_btn = (TextView) findViewById(R.id.changeTimeBtn);
        checkCodeEt = (TextView) findViewById(R.id.checkCodeEt);
        checkCodeEt.setOnClickListener(this);
        checkCodeLl = findViewById(R.id.checkCodeLl);
        screenSp = (Spinner) findViewById(R.id.screenSp);
        remarkTitleTv = findViewById(R.id.remarkTitleTv);
        sysTemRemarkTv = findViewById(R.id.sysTemRemarkTv);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        // The box starts from the shop setting. Toggling stores the value under
        // SettingKey.L3_CJQWXYYZM and calls wineRecordInfoUI, which decides the code row from
        // SSAppConfig.getShopConfig().isFetchGoodsNeedSms() rather than from the box itself.
        checkBox.setChecked(SSAppConfig.getShopConfig().isFetchGoodsNeedSms());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettingManager.getInstance().putData(SettingKey.L3_CJQWXYYZM, isChecked, true);
                wineRecordInfoUI();
            }
        });
        wineDetailsRw = (RecyclerView) findViewById(R.id.wineDetailsList);
        wineRecordRw = (RecyclerView) findViewById(R.id.wineRecordList);

        takeWinBtn.setOnClickListener(this);
        change_time_btn.setOnClickListener(this);
        printBtn.setOnClickListener(this);
        customerNameTv = (TextView) findViewById(R.id.customerNameTv);
        cashierNameTv = (TextView) findViewById(R.id.cashierNameTv);
        takeWineLy = findViewById(R.id.takeWineLy);
        lastTakeTmTv = (TextView) findViewById(R.id.lastTakeTmTv);
        remarkTv = (TextView) findViewById(R.id.remarkTv);
        noInfoDataView = (NoDataView) findViewById(R.id.noInfoDataView);
        noRecordDataView = (NoDataView) findViewById(R.id.noRecordDataView);
        // Both empty views get the same text, chosen by isDeskBusi.
        noRecordDataView.setNoDataTv(!isDeskBusi ? I18nUtils.getString(R.string.wine_no_product_record) : I18nUtils.getString(R.string.wine_no_wine_record));
        noInfoDataView.setNoDataTv(!isDeskBusi ? I18nUtils.getString(R.string.wine_no_product_record) : I18nUtils.getString(R.string.wine_no_wine_record));
        takeWineTotalCountTv = findViewById(R.id.takeWineTotalCountTv);
        picIv = findViewById(R.id.picIv);
        findViewById(R.id.queryTv).setOnClickListener(this);
        wineDetailsRw.setLayoutManager(new LinearLayoutManager(this));
        wineRecordRw.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayout.VERTICAL, 1, ContextCompat.getColor(this, R.color.black));
        wineRecordRw.addItemDecoration(itemDecoration);
        getCheckCodeBtn = (TextView) findViewById(R.id.getCheckCodeBtn);
        getCheckCodeBtn.setOnClickListener(this);


        // Tapping a record row goes through selectWineRecord, which rebuilds the detail list from
        // that record's getDetailList.
        wineRecordAdapter = new StoreWineRecordAdapter(this, wineStoreRecordModelList, R.layout.item_wine_record);
        wineRecordAdapter.setOutOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, Object obj) {
                selectWineRecord(position);
            }
        });

        if (!isDeskBusi) {
            takeWinBtn.setText(I18nUtils.getString(R.string.wine_pick_up));//取出
            titleBarLayout.setTitle(I18nUtils.getString(R.string.wine_title_deposit_service));
        } else {
            takeWinBtn.setText(I18nUtils.getString(R.string.qu_jiu));//取酒
            titleBarLayout.setTitle(I18nUtils.getString(R.string.wine_title_wine_service));//存酒服务
        }

        // Binds one detail row. convert reads curretnRecordModel without a null check. That is
        // sound because selectWineRecord fills wineInfoModelList only after setting the record,
        // and clears the list whenever it clears the record.
        wineInfoAdapter = new QuickAdapter<WineInfoModel>(wineInfoModelList) {
            @Override
            public void convert(VH holder, WineInfoModel item, int position) {
                // Row numbers are one-based: position 0 shows "1".
                holder.setText(R.id.numTv, position + 1 + "");
                holder.setText(R.id.wineNameTv, item.getGoodsName());
                holder.setText(R.id.uintTv, item.getGoodsUnit());
                holder.setText(R.id.storeCountTv, StringHelp.formatDoubleCount(item.getKeepNumber()));
                holder.setText(R.id.canTakeWineCountTv, StringHelp.formatDoubleCount(item.getRemainNumber()));
                holder.setText(R.id.takeWineCountTv, item.getAlreadyTakeWineCountStr());
                NumberCountInputLayout ncl = holder.getView(R.id.ncl);
                TextView statusTv = holder.getView(R.id.statusTv);
                // A row shows a status text instead of the count input when the whole record is
                // expired or the row has nothing left. An expired row also shows 0 as takeable:
                // with getRemainNumber 3 on an expired record, the column reads
                // formatDoubleCount(0.0).
                if (curretnRecordModel.isExpired() || item.getRemainNumber() <= 0) {//明细过期了或者可取余量是0
                    ncl.setVisibility(View.INVISIBLE);
                    statusTv.setVisibility(View.VISIBLE);
                    if (curretnRecordModel.isExpired()) {
                        statusTv.setText(I18nUtils.getString(R.string.wine_out_time));
                        holder.setText(R.id.canTakeWineCountTv, StringHelp.formatDoubleCount(0.0));
                    } else {
                        statusTv.setText(I18nUtils.getString(R.string.wine_finished));
                    }
                } else {
                    ncl.setMaxCount(item.getCanTakeWineCount());
                    ncl.keyBoradInputSupportDecimalInput(true);
                    // The listener is set on every bind, so it captures the item bound now. Counts
                    // above getCanTakeWineCount are ignored and the item keeps its last accepted
                    // amount: with a maximum of 2, entering 3 leaves tmpTakeNumber unchanged.
                    // takeWine and getPrintInfo(false) read this temporary number.
                    ncl.setOnNumberCountChange(new NumberCountInputLayout.OnNumberCountChange() {
                        @Override
                        public void numberChange(double count) {
                            if (item.getCanTakeWineCount() < count) {
                                return;
                            }
                            item.setTmpTakeNumber(count);
                        }
                    });
                    // Restores the amount kept on the model, so a rebound or refreshed row shows
                    // the stored choice rather than whatever the reused view last held.
                    ncl.setCount(item.getTmpTakeNumber());//兼容同步数据回来又可以操作了
                    ncl.setMaxCount(item.getCanTakeWineCount());
                    ncl.setVisibility(View.VISIBLE);
                    statusTv.setVisibility(View.GONE);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wine_detail;
            }
        };


        // Runs 60 s with a tick each second. The label shows whole seconds left by integer
        // division, so 45999 ms left reads "…45）". Elsewhere, cancel() is followed by an explicit
        // onFinish() because cancelling a CountDownTimer does not call onFinish, and the button
        // would otherwise stay disabled with a stale count.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCheckCodeBtn.setEnabled(false);
                getCheckCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma_2) + millisUntilFinished / 1000 + "）");
            }

            @Override
            public void onFinish() {
                getCheckCodeBtn.setEnabled(true);
                getCheckCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma));
            }
        };


        wineDetailsRw.setAdapter(wineInfoAdapter);
        wineRecordRw.setAdapter(wineRecordAdapter);

        searchEt = findViewById(R.id.search_et);
        // The same hint doubles as the toast text in checkPhone and in the spinner listener when
        // the search box is empty.
        searchEt.setHint(I18nUtils.getString(R.string.qing_shu_ru) + I18nUtils.getString(R.string.ding_dan_hao_ashou_ji_hao_ake_hu_ming_cheng));
        searchEt.setOnClickListener(this);
        findViewById(R.id.search_iv_delete).setOnClickListener(this);

        findViewById(R.id.storeWinePostionTv).setOnClickListener(this);
        findViewById(R.id.newStoreWineBtn).setOnClickListener(this);

        // A Spinner reports its initial selection once laid out. isQueryFirst swallows that first
        // callback, so start-up triggers no toast or query; the Intent phone below covers the
        // first load. After that, an empty box clears both lists and shows the hint. Text that
        // fails StringHelp.isVerityPhone clears both lists quietly without querying. queryTv and
        // the member dialog do query such text.
        screenSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isQueryFirst) {
                    isQueryFirst = false;
                    return;
                }
                String phone = searchEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    wineStoreRecordModelList.clear();
                    wineInfoModelList.clear();
                    wineRecordAdapter.notifyDataSetChanged();
                    wineInfoAdapter.notifyDataSetChanged();
                    AppInfoUtils.toast(searchEt.getHint().toString());
                    return;
                }
                if (!StringHelp.isVerityPhone(phone)) {
                    wineStoreRecordModelList.clear();
                    wineInfoModelList.clear();
                    wineRecordAdapter.notifyDataSetChanged();
                    wineInfoAdapter.notifyDataSetChanged();
                    return;
                }
                queryWineRecords(phone);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A missing extra leaves the box empty and runs no query; the spinner listener then waits
        // for a user change.
        String phone = getIntent().getStringExtra(INTENT_PHONE);
        searchEt.setText(phone);
        if (!TextUtils.isEmpty(phone)) {
            queryWineRecords(phone);
        }

    }

    private Map<String, Integer> screenSpMap = new ArrayMap<>();

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Drops rapid repeat taps for every case below; super.onClick has already run by then.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Read once here; only the newStoreWineBtn case uses this copy, the other cases read the
        // box again.
        String phone = searchEt.getText().toString();
        switch (view.getId()) {
            case R.id.storeWinePostionTv:
                DialogUtils.showWinePlaceDialog(this, "", null);
                break;
            case R.id.newStoreWineBtn:
                // A held temporary member whose phone differs from the search text is cleared
                // before StoreWineActivity opens. With an empty search box or a matching phone it
                // is kept.
                MemberInfoModel memberInfoModel = AppWorkManager.getInstance().getTempMemberModel();
                if (!TextUtils.isEmpty(phone) && memberInfoModel != null && !phone.equals(memberInfoModel.getPhone())) {
                    AppWorkManager.getInstance().setTempMemberModel(null);
                }
                Intent intent = new Intent(this, StoreWineActivity.class);
                startActivityForResult(intent, RESULT_BACK);
                break;
            // Only empties the text; the shown records and selection stay until the next query.
            case R.id.search_iv_delete://删除
                searchEt.setText("");
                break;
            case R.id.search_et://查询
                // Opens prefilled with the current text. A phone result goes through checkPhone
                // and is rejected only if empty. A name result is queried as-is, without that
                // check.
                InputMemberDialog inputMemberDialog = new InputMemberDialog(EnumFunctionModel.WINE_CUPBOARD);
                inputMemberDialog.setPhoneNum(searchEt.getText().toString());
                inputMemberDialog.setOnInputCustomerListener(new InputMemberDialog.OnInputMemberListener() {
                    @Override
                    public void onMemberShort(QueryShortPhoneVipInfoModel model) {
                        searchEt.setText(model.phone);
                        if (!checkPhone()) {
                            return;
                        }
                        queryWineRecords(searchEt.getText().toString());
                    }

                    @Override
                    public void onMemberName(String name) {
                        searchEt.setText(name);
                        queryWineRecords(name);
                    }
                });
                inputMemberDialog.show();
                break;
            // checkPhone only requires non-empty text, so any entry is sent to the query.
            case R.id.queryTv://查询
                if (!checkPhone()) {
                    return;
                }
                queryWineRecords(searchEt.getText().toString());
                break;

            case R.id.getCheckCodeBtn:
                if (curretnRecordModel == null) {
                    return;
                }
                // The button is disabled before the request so it cannot be tapped twice. Success
                // starts the countdown. Failure cancels it and calls onFinish to re-enable the
                // button at once. The toast masks the number through keepPhoneScreat.
                getCheckCodeBtn.setEnabled(false);
                // The code goes to the phone stored on the selected record, not to the text in
                // the search box.
                String recordPhone = curretnRecordModel.getPhone();
                DataManager.getInstance().getSmsCode(recordPhone, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang) + StringHelp.keepPhoneScreat(recordPhone) + I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));
                            timer.start();
                        } else {
                            timer.cancel();
                            timer.onFinish();
                            AppInfoUtils.toast(httpStatus.msg);
                        }
                    }
                });
                break;
            case R.id.checkCodeEt:
                //显示键盘
                AppViewManager.getInstance().getNumKeyConfig().setMaxValue("999999").reset();
                AppViewManager.getInstance().showNumKeyBoard(checkCodeEt, checkCodeEt, null);
                break;
            case R.id.takeWinBtn:
                takeWine();
                break;
            case R.id.changeTimeBtn:
                if (curretnRecordModel == null) {
                    return;
                }
                // When the dialog completes, the callback re-queries with the record's phone and
                // keepNo, so the same record is selected again after reload. The lambda reads
                // curretnRecordModel when it runs, not when the dialog opened.
                DialogUtils.showChangeExpiredTimeDialog(curretnRecordModel.getKeepNo(), curretnRecordModel.getExpireTimeO(), getActivity()
                        , () -> queryWineRecords(curretnRecordModel.getPhone(), curretnRecordModel.getKeepNo()));

                break;
            case R.id.printBtn://打印寄存单
                if (curretnRecordModel == null) {
                    return;
                }
                // Deposit mode: getPrintInfo(true) lists every detail row with its remaining
                // amount, whatever the chosen take amounts are.
                PrintTakeWineModel printTakeWineModel = getPrintInfo(true);
                PrintManager.getInstance().printWineOrder(printTakeWineModel);
                break;

        }
    }

    private void selectWineRecord(int position) {
        // An empty list or an out-of-range position shows both empty views and clears the detail
        // list. curretnRecordModel is cleared and the record actions are hidden.
        if (wineStoreRecordModelList.isEmpty() || position >= wineStoreRecordModelList.size()) {
            curretnRecordModel = null;
            takeWineLy.setVisibility(View.GONE);
            takeWinBtn.setVisibility(View.GONE);
            printBtn.setVisibility(View.GONE);
            change_time_btn.setVisibility(View.GONE);
            checkCodeLl.setVisibility(View.INVISIBLE);
            wineInfoModelList.clear();
            noInfoDataView.setVisibility(View.VISIBLE);
            noRecordDataView.setVisibility(View.VISIBLE);
            wineInfoAdapter.notifyDataSetChanged();
        } else {
            // The record is set before the detail rows are refilled, because the row binding reads
            // curretnRecordModel.
            curretnRecordModel = wineStoreRecordModelList.get(position);
            wineRecordInfoUI();
            wineInfoModelList.clear();
            wineInfoModelList.addAll(curretnRecordModel.getDetailList());
            wineInfoAdapter.notifyDataSetChanged();
            noRecordDataView.setVisibility(View.GONE);
            noInfoDataView.setVisibility(View.GONE);
        }
    }


    /**
     * Rejects only empty text; any non-empty text passes, whether or not it is a phone number.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            AppInfoUtils.toast(searchEt.getHint());
            return false;
        }
        return true;
    }


    /**
     * Consumed by the first spinner callback; see the spinner listener.
     */
    boolean isQueryFirst = true;//是否是第一次查询

    /**
     * keepNo 0 matches no record, so the first record is selected.
     */
    private void queryWineRecords(String phone) {
        queryWineRecords(phone, 0);
    }

    private void queryWineRecords(String phone, long keepNo) {
        // Maps the spinner's selected label text through screenSpMap. The label for
        // R.string.guo_qi gives 2, and an empty or unknown label leaves status at 0.
        String screen = screenSp.getAdapter().getItem(screenSp.getSelectedItemPosition()).toString();
        int status = 0;
        if (!TextUtils.isEmpty(screen) && screenSpMap.containsKey(screen)) {
            status = screenSpMap.get(screen);
        }
        DataManager.getInstance().getKeepWineRecords(phone, status, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The keyboard is hidden on both outcomes.
                KeyboardUtils.hideInput(searchEt, WineCupboradActivity.this);
                if (httpStatus.success) {
                    wineStoreRecordModelList.clear();
                    wineStoreRecordModelList.addAll((Collection<? extends WineStoreRecordModel>) httpStatus.obj);

                    // Picks the record whose keepNo matches, else index 0. If keepNo 1005 is the
                    // third record, index is 2; if there is no match, or keepNo is 0, the first
                    // record is selected. An empty result still calls selectWineRecord(0), which
                    // takes the empty branch and shows both no-data views.
                    int index = 0;
                    if (keepNo > 0) {
                        for (int i = 0; i < wineStoreRecordModelList.size(); i++) {
                            if (wineStoreRecordModelList.get(i).getKeepNo() == keepNo) {
                                index = i;
                                break;
                            }
                        }
                    }
                    wineRecordAdapter.setCheckedIndex(index);
                    selectWineRecord(index);

                } else {
                    // On failure both lists are cleared and both empty views shown before the
                    // toast.
                    wineStoreRecordModelList.clear();
                    wineInfoModelList.clear();
                    wineRecordAdapter.notifyDataSetChanged();
                    wineInfoAdapter.notifyDataSetChanged();
                    noInfoDataView.setVisibility(View.VISIBLE);
                    noRecordDataView.setVisibility(View.VISIBLE);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wine_failed_to_query_storage_record));
                }

            }
        });
    }

    /**
     * Refills the header from curretnRecordModel and does nothing while it is null. Each optional
     * text is hidden when empty. The take section and the take and print buttons follow
     * isCanTakeWine. The code row needs both a record phone and the shop SMS setting, and it is
     * hidden with INVISIBLE so its layout space is kept.
     */
    private void wineRecordInfoUI() {
        if (curretnRecordModel == null) {
            return;
        }
        takeWineTotalCountTv.setText(I18nUtils.getString(R.string.ke_qu_zong_shu_b) + StringHelp.formatDoubleCount(curretnRecordModel.getTotalRemainNumber()));
        //设置图片
        if (!TextUtils.isEmpty(curretnRecordModel.getPicUrl())) {
            GlideHelp.requestManager().load(curretnRecordModel.getPicUrl()).into(picIv);
            picIv.setVisibility(View.VISIBLE);
            // Re-attached on every refresh, and it reads curretnRecordModel at click time, so the
            // preview opens the picture of the record selected then.
            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(curretnRecordModel.getPicUrl());
                    List<LocalMedia> list = new ArrayList<>();
                    list.add(localMedia);
                    PictureSelector.create(WineCupboradActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, list);
                }
            });
        } else {
            picIv.setVisibility(View.GONE);
        }
        //寄存人
        if (!TextUtils.isEmpty(curretnRecordModel.getCashierIdTxt())) {
            cashierNameTv.setText(curretnRecordModel.getCashierIdTxt());
            cashierNameTv.setVisibility(View.VISIBLE);
        } else {
            cashierNameTv.setVisibility(View.GONE);
        }

        //顾客信息
        if (!TextUtils.isEmpty(curretnRecordModel.getCustomerNameTxt())) {
            customerNameTv.setText(curretnRecordModel.getCustomerNameTxt());
            customerNameTv.setVisibility(View.VISIBLE);
        } else {
            customerNameTv.setVisibility(View.GONE);
        }
        //上次取走时间
        if (!TextUtils.isEmpty(curretnRecordModel.getLastTakeTimeTxt())) {
            lastTakeTmTv.setText(curretnRecordModel.getLastTakeTimeTxt());
            lastTakeTmTv.setVisibility(View.VISIBLE);
        } else {
            lastTakeTmTv.setVisibility(View.GONE);
        }
        //系统备注信息Reserve1
        if (!TextUtils.isEmpty(curretnRecordModel.getReserve1())) {
            remarkTitleTv.setVisibility(View.VISIBLE);
            sysTemRemarkTv.setVisibility(View.VISIBLE);
            sysTemRemarkTv.setText(curretnRecordModel.getReserve1());
        }else {
            remarkTitleTv.setVisibility(View.GONE);
            sysTemRemarkTv.setVisibility(View.GONE);
        }
        //备注信息
        if (!TextUtils.isEmpty(curretnRecordModel.getRemrakTxt())) {
            remarkTv.setText(curretnRecordModel.getRemrakTxt());
            remarkTv.setVisibility(View.VISIBLE);
        } else {
            remarkTv.setVisibility(View.GONE);
        }

        if (curretnRecordModel.isCanTakeWine()) {
            takeWineLy.setVisibility(View.VISIBLE);
            takeWinBtn.setVisibility(View.VISIBLE);
            printBtn.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(curretnRecordModel.getPhone()) && SSAppConfig.getShopConfig().isFetchGoodsNeedSms()) {
                checkCodeLl.setVisibility(View.VISIBLE);
            } else {
                checkCodeLl.setVisibility(View.INVISIBLE);
            }
        } else {
            printBtn.setVisibility(View.GONE);
            takeWinBtn.setVisibility(View.GONE);
            checkCodeLl.setVisibility(View.INVISIBLE);
        }


        // A record with anything left shows the change-time button and the take section even when
        // isCanTakeWine is false. For example, a non-takeable record with 2 remaining hides the
        // take and print buttons but keeps change-time visible.
        if (curretnRecordModel.getTotalRemainNumber() <= 0) {
            change_time_btn.setVisibility(View.GONE);
        } else {
            takeWineLy.setVisibility(View.VISIBLE);
            change_time_btn.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Builds a slip from curretnRecordModel, and returns null while none is selected. With true it
     * is a deposit slip: every detail row is listed with its remaining amount, and totalCount
     * stays 0. With false only rows with a positive temporary amount are listed. Each shows the
     * taken count and the remainder, and the total sums them. For rows (remain 5, take 2) and
     * (remain 3, take 0), one line is printed with take 2 and residue 3, and the total is 2.
     */
    private PrintTakeWineModel getPrintInfo(boolean isWineSaveOrder) {
        if (curretnRecordModel == null) {
            return null;
        }
        PrintTakeWineModel printTakeWineModel = new PrintTakeWineModel();
        printTakeWineModel.isKeepWine = isWineSaveOrder;
        printTakeWineModel.phone = curretnRecordModel.getPhone();
        printTakeWineModel.keepPosition = curretnRecordModel.getKeepPlace();
        printTakeWineModel.opertarName = curretnRecordModel.getCashierId();
        printTakeWineModel.loginId = LoginCtrl.getInstance().getUserModel().getCashierName();
        printTakeWineModel.overTime = curretnRecordModel.getExpireTimeO();
        printTakeWineModel.keepTime = curretnRecordModel.getKeepTime();
        printTakeWineModel.takeTime = StringHelp.formatDateSDF10(System.currentTimeMillis());
        printTakeWineModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        printTakeWineModel.printerTime = StringHelp.formatDateSDF10(System.currentTimeMillis());

        double totalCount = 0;
        if (isWineSaveOrder) {
            printTakeWineModel.isLatePlay = true;
            printTakeWineModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.print_wine_ticket : R.string.ffcun_fang_dan_ff);//"寄酒存单"
        } else {
            printTakeWineModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.wine_take_wine_ticket : R.string.wine_take_out_ticket);
        }
        for (WineInfoModel wineInfoModel : curretnRecordModel.getDetailList()) {
            if (!isWineSaveOrder && wineInfoModel.getTmpTakeNumber() <= 0) {
                continue;
            }
            PrintTakeWineModel.Wine wine = new PrintTakeWineModel.Wine();
            if (isWineSaveOrder) {//未取
                wine.residueCount = StringHelp.formatDoubleCount(wineInfoModel.getRemainNumber());
            } else {//本次取的
                totalCount += wineInfoModel.getTmpTakeNumber();
                wine.takeCount = StringHelp.formatDoubleCount(wineInfoModel.getTmpTakeNumber());
                wine.residueCount = StringHelp.formatDoubleCount(wineInfoModel.getRemainNumber() - wineInfoModel.getTmpTakeNumber());
            }
            wine.goodsId = wineInfoModel.getGoodsId();
            wine.productName = wineInfoModel.getGoodsName();
            wine.unint = wineInfoModel.getGoodsUnit();
            printTakeWineModel.list.add(wine);
        }
        printTakeWineModel.totalCount = StringHelp.formatDoubleCount(totalCount);
        return printTakeWineModel;
    }

    /**
     * Reused for every take: takeWine clears it first, and the success callback reads params.phone
     * to re-query.
     */
    TakeWineParams params = new TakeWineParams();

    /**
     * Shows the progress first; every early return below dismisses it before leaving. Rows with a
     * positive temporary amount become TakeWine entries carrying detailNo, amount and goodsId.
     * With amounts 1.5 and 0.5 there are two entries and the total is 2.0.
     */
    private void takeWine() {
        showProgress();
        if (curretnRecordModel == null) {
            dismissProgress();
            return;
        }
        params.clear();
        //单据
        PrintTakeWineModel printTakeWineModel = new PrintTakeWineModel();
        double totalCount = 0;
        for (WineInfoModel wineInfoModel : curretnRecordModel.getDetailList()) {
            if (wineInfoModel.getTmpTakeNumber() <= 0) {
                continue;
            }
            TakeWineParams.TakeWine takeWine = new TakeWineParams.TakeWine();
            takeWine.detailNo = wineInfoModel.getDetailNo();
            takeWine.takeNumber = wineInfoModel.getTmpTakeNumber();
            totalCount += takeWine.takeNumber;
            takeWine.goodsId = wineInfoModel.getGoodsId();
            params.keepWineDetail.add(takeWine);
            //记录 打印
            PrintTakeWineModel.Wine wine = new PrintTakeWineModel.Wine();
            wine.takeCount = StringHelp.formatDoubleCount(takeWine.takeNumber);
            wine.residueCount = StringHelp.formatDoubleCount(wineInfoModel.getRemainNumber() - takeWine.takeNumber);//余量
            wine.productName = wineInfoModel.getGoodsName();
            wine.goodsId = wineInfoModel.getGoodsId();
            wine.unint = wineInfoModel.getGoodsUnit();
            printTakeWineModel.list.add(wine);
        }


        // Only positive amounts are added, so the total is zero exactly when no row has an amount
        // chosen; no request is sent then.
        if (totalCount == 0) {
            dismissProgress();
            AppInfoUtils.toast(I18nUtils.getString(!isDeskBusi ? R.string.wine_toast_num_error : R.string.qu_jiu_shu_liang_bu_neng_wei_ling));//"取出数量不能为0"
            return;
        }

        // The code is required only when the shop needs SMS and the record has a phone to send it to,
        // as the code row shows. Otherwise ignoreCheckCode below tells the server to skip the check.
        boolean needCheckCode = SSAppConfig.getShopConfig().isFetchGoodsNeedSms() && !TextUtils.isEmpty(curretnRecordModel.getPhone());
        if (needCheckCode) {
            String checkCode = checkCodeEt.getText().toString();
            if (TextUtils.isEmpty(checkCode)) {
                dismissProgress();
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yan_zheng_ma_i));//请输入验证码
                return;
            }
            params.checkCode = checkCode;//验证码
        }


        // The record's numeric keepNo is sent as text, and the phone comes from the record rather
        // than the search box.
        params.keepNo = curretnRecordModel.getKeepNo() + "";//寄酒单号
        params.phone = curretnRecordModel.getPhone();//手机号码
        params.ignoreCheckCode = !needCheckCode;    //是否忽略验证码


        printTakeWineModel.phone = params.phone;
        printTakeWineModel.totalCount = StringHelp.formatDoubleCount(totalCount);
        printTakeWineModel.keepPosition = curretnRecordModel.getKeepPlace();
        printTakeWineModel.opertarName = curretnRecordModel.getCashierId();
        printTakeWineModel.loginId = LoginCtrl.getInstance().getUserModel().getCashierName();
        printTakeWineModel.overTime = curretnRecordModel.getExpireTimeO();
        printTakeWineModel.keepTime = curretnRecordModel.getKeepTime();
        printTakeWineModel.takeTime = StringHelp.formatDateSDF10(System.currentTimeMillis());
        printTakeWineModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        printTakeWineModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.wine_take_wine_ticket : R.string.wine_take_out_ticket);
        printTakeWineModel.isKeepWine = false;

        // On success it re-queries only when the record has a phone. It also clears the entered
        // code and resets the timer so the code button is enabled again. Then it prints the take
        // slip from the temporary amounts through getPrintInfo(false). The progress is dismissed
        // on both outcomes.
        DataManager.getInstance().takeWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (!TextUtils.isEmpty(params.phone)) {
                        queryWineRecords(params.phone);
                    }
                    checkCodeEt.setText("");
                    timer.cancel();
                    timer.onFinish();
                    checkCodeEt.clearFocus();
                    PrintManager.getInstance().printWineOrder(getPrintInfo(false));//打印存取单
                    AppInfoUtils.toast(I18nUtils.getString(!isDeskBusi ? R.string.qu_chu_cheng_gong : R.string.qu_jiu_cheng_gong));
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(!isDeskBusi ? R.string.qu_chu_shi_bai : R.string.qu_jiu_shi_bai));
                }
                dismissProgress();
            }
        });
    }

    /**
     * Checks only resultCode, not requestCode. It only fills the search box and runs no query; the
     * user still has to search.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_BACK) {
            String phone = data.getStringExtra(INTENT_PHONE);
            if (!TextUtils.isEmpty(phone)) {
                searchEt.setText(phone);
            }
        }
    }

    /**
     * Clears the shared temporary member so it does not carry over to the next screen that reads
     * it.
     */
    @Override
    public void finish() {
        AppWorkManager.getInstance().setTempMemberModel(null);
        super.finish();
    }

    /**
     * The temporary member is cleared again here, which also covers destruction that does not pass
     * through finish. The timer is cancelled so no tick touches the views afterwards, reset
     * through onFinish, then dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppWorkManager.getInstance().setTempMemberModel(null);
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }

}
