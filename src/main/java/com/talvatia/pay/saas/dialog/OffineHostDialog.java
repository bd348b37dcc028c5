/*
 * Lets the user set the offline host address, either by editing the stored address directly (edit
 * mode) or by starting in a scanning state (non-edit mode). The layout switches between a search
 * panel with a status message and an IP editor with bottom buttons, always through showSearchView.
 * An address typed by the user, or passed in through setData, is saved through OfflineUtils and
 * then checked by a connectivity test. The test's callback either closes the dialog with a success
 * toast or reopens the editor holding the last tested host. Cancelling the scan stops the server
 * scan and sets a flag so later setData calls with create true are dropped.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.offline.OfflineServerManager;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.views.IPEditView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

public class OffineHostDialog extends BaseDialog implements View.OnClickListener {
    TextView msgTv;
    Button cancelScanBtn;
    ProgressBar progressBar;
    TextView titleTv;
    IPEditView ipEditView;
    View searchLayout;
    View bottomBtnLayout;
    /**
     * Starts as the stored offline host; each address that setData tests replaces it, and a failed
     * test puts it back into the editor.
     */
    String host = OfflineUtils.getOfflineHost();
    boolean isEdit;

    /**
     * The dialog attaches to the activity ActivityManager reports as current; isEdit chooses
     * between opening on the editor and opening in the scanning state.
     */
    public OffineHostDialog(boolean isEdit){
        super(ActivityManager.getInstance().getCurrentActivity());
        this.isEdit = isEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offine_host_layout);
        initView();
    }

    protected void initView() {
        msgTv = findViewById(R.id.msgTv);
        cancelScanBtn = findViewById(R.id.cancelScanBtn);
        progressBar = findViewById(R.id.progressBar);
        titleTv = findViewById(R.id.titleTv);
        ipEditView = findViewById(R.id.ipEditView);
        searchLayout = findViewById(R.id.searchLayout);
        bottomBtnLayout = findViewById(R.id.bottomBtnLayout);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        Button confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        confirmBtn.setText(I18nUtils.getString(R.string.jian_ce_bing_que_ren));
        cancelScanBtn.setOnClickListener(this);


        if(isEdit){
            showSearchView(false);
            ipEditView.setIpContent(OfflineUtils.getOfflineHost());
        }else {
            startScan();
        }
    }

    private void startScan() {
        msgTv.setText(I18nUtils.getString(R.string.zheng_zai_sao_miao_zhu_ji_di_zhi));
        showSearchView(true);
    }

    /**
     * With show false the cancel-scan button's visibility is left as it was, because only the true
     * branch touches it.
     */
    public void showSearchView(boolean show){
        if(show){
            searchLayout.setVisibility(View.VISIBLE);
            bottomBtnLayout.setVisibility(View.GONE);
            ipEditView.setVisibility(View.GONE);
            cancelScanBtn.setVisibility(View.VISIBLE);
        }else {
            searchLayout.setVisibility(View.GONE);
            bottomBtnLayout.setVisibility(View.VISIBLE);
            ipEditView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that DoubleUtils treats as a fast double click are ignored.
        if(DoubleUtils.isFastDoubleClick()){
            return;
        }

        switch (v.getId()){
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.cancelScanBtn:
                OfflineServerManager.getInstance().scanServerStop();
                // Once set, setData returns early for any later call with create true, so a scan
                // result arriving after the user cancelled cannot override manual entry.
                isIgnoreScanHost = true;
                showSearchView(false);
                break;
            case R.id.confirmBtn:
                // The dialog does not close here; closing comes from the success branch of the
                // connectivity test in setData.
                if(!confirm()){
                    return;
                }
                dismiss();
                break;
        }
    }

    /**
     * Reads the IP text through getText(true); empty text does nothing. Otherwise the address goes
     * to setData with create false, so it is tested even after a cancelled scan. Both paths return
     * false.
     */
    private boolean confirm() {
        String confHost = ipEditView.getText(true);
        if(TextUtils.isEmpty(confHost)){
            return false;
        }
        this.host = confHost;
        setData(false,false,confHost);
        return false;
    }

    private boolean isIgnoreScanHost;
    /**
     * create marks a scan-sourced call: it is dropped after a cancelled scan, and with an empty
     * host it changes the title instead of showing a toast. Saving passes create through to
     * OfflineUtils.
     */
    public void setData(boolean create,boolean isClose,String host) {
        if(create && isIgnoreScanHost){
            return;
        }
        // An empty host always ends on the editor view. A scan call prefills the editor with the
        // stored host; a manual call only shows the invalid-address toast.
        if(TextUtils.isEmpty(host)){
            if(create){
                setTitle(I18nUtils.getString(R.string.qing_shou_dong_pei_zhi_zhu_ji_ip));
                ipEditView.setIpContent(OfflineUtils.getOfflineHost());
            }else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_zhu_ji_di_zhi_i));
            }
            showSearchView(false);
            return;
        }
        this.host = host;
        showSearchView(true);
        msgTv.setText(I18nUtils.getString(R.string.zheng_zai_jian_ce_zhu_ji_zhuang_tai));
        // The host is saved before the test runs, so the stored value is the new address whatever
        // the test result.
        OfflineUtils.saveOfflineHost(create,host);
        // INVISIBLE rather than GONE hides the cancel button while the check runs but keeps its
        // space in the layout.
        cancelScanBtn.setVisibility(View.INVISIBLE);
        OfflineUtils.offlineTestState(false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if(status.success){
                    dismiss();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.pei_zhi_zhu_ji_cheng_gong_i));
                }else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.zhu_ji_bu_chang_tong));
                    // The qualified reference reads the field, which holds the most recently
                    // tested address, not the parameter captured by this callback.
                    ipEditView.setIpContent(OffineHostDialog.this.host);
                    showSearchView(false);
                }
            }
        });
    }
}
