/*
 * Writes the selected product's goods ID to smart plates through the FyPlateManager singleton and
 * shows progress in three panels: read, write and result. show fills the title, or dismisses if no
 * product was set, then enters the read state, which starts a write when the device is connected.
 * The manager's callbacks are posted to a Handler on the dialog's looper. A plate list moves the
 * dialog to the write panel, where the plates found by the last read set the progress bar's
 * maximum and the plates written set its progress. When no plates were found, a delayed
 * PLATE_WRITE message retries the write after 600 ms, and it keeps retrying while callbacks still
 * report none. A full write adds the product to the shopping cart.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.plate.FyPlateInfoModel;
import com.talvatia.pay.device.plate.FyPlateManager;
import com.talvatia.pay.device.plate.OnPlateListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class PlateWriteDialog extends BaseDialog implements View.OnClickListener, Handler.Callback {
    static final String TAG = "PlateWriteDialog";
    View readDeviceLayout;
    View writeDeviceLayout;
    View writeResultLayout;
    TextView readTitleTv;
    TextView writeTitleTv;
    TextView progressTextTv;
    ProgressBar writeProgressBar;
    ImageView deviceLoadIv;
    ProductModel productModel;
    Button restartBtn;
    /**
     * These values name the panel chosen by changeState; PLATE_WRITE is also the what code of the
     * delayed retry message.
     */
    static final int PLATE_READ = 1;
    static final int PLATE_WRITE = 2;
    static final int PLATE_RESULT = 3;
    /**
     * Current panel; changeState is its only writer in this class.
     */
    int state = PLATE_READ;
    /**
     * Plates reported by the last ACTION_READ callback. Its size is the total a write is measured
     * against, and null counts as zero.
     */
    List<FyPlateInfoModel> plationUUidList = null;
    /**
     * Runs the posted listener callbacks and the retry message; dismiss empties it.
     */
    private Handler handler;

    public PlateWriteDialog(Context context) {
        super(context);
    }

    public PlateWriteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PlateWriteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plate_write_layout);
        readDeviceLayout = findViewById(R.id.readDeviceLayout);
        writeDeviceLayout = findViewById(R.id.writeDeviceLayout);
        writeResultLayout = findViewById(R.id.writeResultLayout);
        readTitleTv = findViewById(R.id.readTitleTv);
        writeTitleTv = findViewById(R.id.writeTitleTv);
        writeProgressBar = findViewById(R.id.writeProgressBar);
        progressTextTv = findViewById(R.id.progressTextTv);
        deviceLoadIv = findViewById(R.id.deviceLoadIv);
        restartBtn = findViewById(R.id.restartBtn);
        restartBtn.setOnClickListener(this);
        findViewById(R.id.readCancelBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.closeIv).setOnClickListener(this);
        deviceLoadIv.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in_anim));
        // Looper.myLooper() is the looper of the thread running onCreate, so posted work and the
        // retry message run there alongside the view code.
        handler = new Handler(Looper.myLooper(), this);
    }

    @Override
    public void show() {
        // super.show comes first so that onCreate has bound the views and created the handler
        // before updateData and changeState use them.
        super.show();
        // If no product is set, updateData dismisses the dialog and nothing more is started.
        updateData();
        if (productModel == null) {
            return;
        }
        changeState(PLATE_READ);
        FyPlateManager.getInstance().setOnPlateListener(onPlateListener);
    }

    @Override
    public void dismiss() {
        // Clearing the handler with a null token removes every posted callback and the pending 600
        // ms retry, so none of them runs after close. Each step catches its own exception so that
        // the following step still runs.
        FyPlateManager.getInstance().release();
        try{
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            super.dismiss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setProductModel(ProductModel productModel) {
        this.productModel = productModel;
    }

    private void updateData() {
        if(productModel == null){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_shang_pin_i));
            dismiss();
            return;
        }
        // The title is a localized prefix, the product's main-language name and a closing 】
        // bracket.
        writeTitleTv.setText(I18nUtils.getString(R.string.zheng_zai_bang_ding_m) + productModel.getGoodsNameMainLanguage() + "】");
    }

    /**
     * Exactly one of the three panels is left visible. Entering PLATE_READ checks the connection
     * each time and starts a write when connected, so the confirm button and every onPlateState
     * callback also act as a retry.
     */
    private void changeState(int state) {
        this.state = state;
        switch (state) {
            case PLATE_READ:
                readDeviceLayout.setVisibility(View.VISIBLE);
                writeDeviceLayout.setVisibility(View.GONE);
                writeResultLayout.setVisibility(View.GONE);
                if (FyPlateManager.getInstance().isConnect()) {
                    readTitleTv.setText(I18nUtils.getString(R.string.qing_fang_zhi_shi_bie_qi_dao_zhi_hui_can_pan_shang));
                    readTitleTv.setTextColor(getContext().getResources().getColor(R.color.black));
                    startWriteAction();
                } else {
                    readTitleTv.setText(I18nUtils.getString(R.string.zhi_neng_can_pan_wei_lian_jie_huo_wei_kai_ji));
                    readTitleTv.setTextColor(getContext().getResources().getColor(R.color.red));
                }
                break;
            case PLATE_WRITE:
                // The restart button stays hidden until updateWriteView has results to show.
                restartBtn.setVisibility(View.INVISIBLE);
                readDeviceLayout.setVisibility(View.GONE);
                writeDeviceLayout.setVisibility(View.VISIBLE);
                writeResultLayout.setVisibility(View.GONE);
                break;
            case PLATE_RESULT:
                readDeviceLayout.setVisibility(View.GONE);
                writeDeviceLayout.setVisibility(View.GONE);
                writeResultLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void startWriteAction() {
        if (productModel == null) {
            return;
        }
        // The ID is read as decimal text and only its last 8 characters are sent. For example,
        // 1234567890 becomes 34567890, while 1234567 has 7 characters, so it shows a toast and
        // sends nothing.
        String goodsId = "" + productModel.getGoodsId();
        if(goodsId.length() < 8){
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_idbian_hao_bu_zu_bawei_i));
            return;
        }
        goodsId = goodsId.substring(goodsId.length() - 8, goodsId.length());//去掉开头的
        FyPlateManager.getInstance().plateAction(FyPlateManager.ACTION_WRITE, goodsId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
            case R.id.closeIv:
            case R.id.readCancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // Confirm goes back to the read panel, which starts a new write if the device is
                // connected.
                changeState(PLATE_READ);
                break;
            case R.id.restartBtn:
                // Restart sends the write again without changing panels.
                startWriteAction();
                break;
        }
    }

    private OnPlateListener onPlateListener = new OnPlateListener() {
        @Override
        public void onPlateState(boolean isConnect, String text) {
            // Any state report, connected or not, re-enters the read panel, whose connection check
            // decides whether a write starts.
            PlateWriteDialog.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    changeState(PLATE_READ);
                }
            });
        }

        @Override
        public void onPlateUUidList(int plateAction, List<FyPlateInfoModel> plateInfoList) {
            // A plate list switches to the write panel first, so the progress views that plateUI
            // updates are the visible ones.
            PlateWriteDialog.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    changeState(PLATE_WRITE);
                    plateUI(plateAction, plateInfoList);
                }
            });
        }

        @Override
        public void onPlateProductList(List<FyPlateInfoModel> list, List<ProductModel> productModelList2s) {

        }

        private void plateUI(int action, List<FyPlateInfoModel> plateInfoList) {
            switch (action) {
                // ACTION_READ reports the detected plates. It stores the list and shows 0 written.
                case FyPlateManager.ACTION_READ:
                    plationUUidList = plateInfoList;
                    updateWriteView(0);
                    break;

                // ACTION_WRITE reports the plates written. The "before" count is only logged; the
                // progress bar uses "after".
                case FyPlateManager.ACTION_WRITE:
                    int before = 0;
                    if (plationUUidList != null) {
                        before = plationUUidList.size();
                    }
                    int after = 0;
                    if (plateInfoList != null) {
                        after = plateInfoList.size();
                    }
                    String str = I18nUtils.getString(R.string.yi_gong_b) + before + I18nUtils.getString(R.string.ge_zhu_qian_dcheng_gong_xie_ru_shang_pin_b) + after + I18nUtils.getString(R.string.ge_shang_pin_1);
                    XLog.d(TAG + str);
                    updateWriteView(after);
                    break;
            }
        }
    };

    /**
     * Removing the pending message first keeps at most one retry queued; each call restarts the
     * 600 ms delay.
     */
    private void sendWriteMsg() {
        handler.removeMessages(PLATE_WRITE);
        handler.sendEmptyMessageDelayed(PLATE_WRITE, 600);
    }

    /**
     * writeResult is the number of plates written, and the total comes from plationUUidList. For
     * example, 3 found and 2 written shows 2/3 in red with the zhong_xin_xie_ru label and red
     * button, while 3 of 3 turns green with the ji_xu_xie_ru label.
     */
    private void updateWriteView(int writeResult) {
        int palteSize = plationUUidList == null ? 0 : plationUUidList.size();
        // No plates from the last read: progress and restart are hidden and a PLATE_WRITE retry is
        // scheduled instead.
        if (palteSize < 1) {
            progressTextTv.setText(I18nUtils.getString(R.string.wei_jian_ce_dao_shi_bie_qi));
            progressTextTv.setTextColor(getContext().getResources().getColor(R.color.red));
            writeProgressBar.setVisibility(View.INVISIBLE);
            restartBtn.setVisibility(View.INVISIBLE);
            sendWriteMsg();
            return;
        }
        // The plates are known, so any pending retry is cancelled.
        handler.removeMessages(PLATE_WRITE);
        writeProgressBar.setMax(palteSize);
        writeProgressBar.setVisibility(View.VISIBLE);
        writeProgressBar.setProgress(writeResult);
        restartBtn.setVisibility(View.VISIBLE);
        if (palteSize > 0 && writeResult == palteSize) {
            progressTextTv.setText(I18nUtils.getString(R.string.tong_bu_cheng_gong_i) + writeResult + "/" + palteSize);
            progressTextTv.setTextColor(getContext().getResources().getColor(R.color.green));
            restartBtn.setText(I18nUtils.getString(R.string.ji_xu_xie_ru));
            restartBtn.setBackgroundResource(R.drawable.style_round_bg);
            // The cart gets as many units as plates were written, which here equals the plates
            // found.
            ShopCartManager.getInstance().addProduct(productModel, writeResult);
        } else {
            restartBtn.setText(I18nUtils.getString(R.string.zhong_xin_xie_ru));
            restartBtn.setBackgroundResource(R.drawable.red_btn);
            progressTextTv.setText(I18nUtils.getString(R.string.tong_bu_shi_bai_i) + writeResult + "/" + palteSize);
            progressTextTv.setTextColor(getContext().getResources().getColor(R.color.red));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only PLATE_WRITE, sent by sendWriteMsg, is handled; it calls startWriteAction, which
        // checks the product and ID length again.
        switch (msg.what){
            case PLATE_WRITE:
                startWriteAction();
                break;
        }
        // Returning false lets Handler.handleMessage run as well, and the plain Handler built in
        // onCreate does nothing there.
        return false;
    }
}
