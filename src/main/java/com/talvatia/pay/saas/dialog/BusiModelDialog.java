/*
 * Lets the user choose a business mode from the logged-in user's supported modes, shown as a
 * three-column grid. init copies those modes, drops any not in the app's allowed list (retail or
 * otherwise), and preselects the entry that matches the current mode. Tapping an entry updates
 * busiType and busiTypeModel and refreshes the grid highlight. On confirm, an unchanged mode only
 * closes the dialog, a retail app saves the choice to local settings, and other apps send it to
 * the server and close only on success. setFirstSetting must be called before show, because it
 * changes the buttons and adds first-run setup after a successful server change.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.BusiModelAdapter;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BusiModelDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "BusiModelDialog";
    /**
     * Read by updateUI when the dialog is shown and again on confirm, so it has to be set before
     * show.
     */
    private boolean firstSetting = false;
    RecyclerView busiGridView;
    List<BusiTypeModel> list = new ArrayList<>();
    Button cancelBtn, confirmBtn;
    private Callback<BusiTypeModel> callback;
    BusiTypeModel busiTypeModel;
    BusiModelAdapter adapter;
    /**
     * busiType is the mode the grid highlights and busiTypeModel is the entry submitted on
     * confirm; item clicks keep the two in step.
     */
    private String busiType;

    public BusiModelDialog(@NonNull Context context) {
        super(context, R.style.fullDialog);
    }

    public BusiModelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_busi_model_layout);
        init();
    }

    private void init() {
        // Back and outside touches cannot close the dialog; only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        busiGridView = findViewById(R.id.busiGridView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        busiGridView.setLayoutManager(gridLayoutManager);
        busiGridView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat
                .getDrawable(getContext(), R.drawable.product_driver_line)));
        cancelBtn = findViewById(R.id.cancelBtn);
        confirmBtn = findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        list.clear();
        // If the user has no supported list, the grid stays empty and confirm can only show the
        // "choose a mode" toast.
        if (LoginCtrl.getInstance().getUserModel().getSupportBusiModelList() != null) {
            list.addAll(LoginCtrl.getInstance().getUserModel().getSupportBusiModelList());
        }
        this.busiType = LoginCtrl.getInstance().getUserModel().getBusiModel();
        // Modes in OTHERLIGHT_BUSI_LIST are shown as the fixed type "1", so the grid preselects
        // that entry instead.
        if (AppConst.BusiModel.OTHERLIGHT_BUSI_LIST.contains(busiType)) {
            this.busiType = "1";
        }
        adapter = new BusiModelAdapter(getContext());
        busiGridView.setAdapter(adapter);
        List<String> busiModelTypes = null;
        // The allowed set depends on SettingConst.isRetailApp; entries outside it are removed
        // below.
        if (SettingConst.isRetailApp) {
            busiModelTypes = new ArrayList<>(AppConst.BusiModel.RETAIL_SUPPORT_LIST);
        } else {
            busiModelTypes = new ArrayList<>(AppConst.BusiModel.MXAI_SUPPORT_LIST);
        }


        // The iterator's remove avoids a ConcurrentModificationException while filtering. If no
        // kept entry matches busiType, busiTypeModel stays null until the user taps one.
        Iterator<BusiTypeModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            BusiTypeModel typeModel = iterator.next();
            if (!busiModelTypes.contains(typeModel.getBusiModelType())) {
                iterator.remove();
                continue;
            }
            if (typeModel.getBusiModelType().equals(busiType)) {
                busiTypeModel = typeModel;
            }
        }
        adapter.setDataList(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // The position indexes the filtered list, which is the same list given to the
                // adapter.
                busiTypeModel = list.get(position);
                busiType = busiTypeModel.getBusiModelType();
                updateUI();
            }
        });
    }

    public void setFirstSetting(boolean firstSetting) {
        this.firstSetting = firstSetting;
    }

    /**
     * Called on show and after each tap. The first-setting layout changes are never undone, so
     * repeated calls are harmless.
     */
    public void updateUI() {
        if (firstSetting) {
            cancelBtn.setVisibility(View.GONE);
            findViewById(R.id.lineView).setVisibility(View.GONE);
            confirmBtn.setBackgroundResource(R.drawable.style_round_bottom_bg);
        }
        adapter.setType(busiType);
    }

    public void setCallback(Callback<BusiTypeModel> callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the views and adapter exist before
        // updateUI uses them.
        super.show();
        updateUI();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            if (busiTypeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_mo_shi));
                return;
            }
            //经营模式未改变
            if (LoginCtrl.getInstance().getUserModel().getBusiModel().equals(busiTypeModel.getBusiModelType())) {
                if (firstSetting) {
                    if (callback != null) {
                        callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                    }
                }
                dismiss();
                return;
            }
            if (SettingConst.isRetailApp) {
                // Retail apps save the choice only in local settings; there is no server call and
                // firstAppSetting is not run on this path.
                AppSettingManager.getInstance().putData(SettingKey.L3_JYMS_R, busiTypeModel.getBusiModelType(), true);
                if (callback != null) {
                    callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                }
                dismiss();
                return;
            }
            // The request is asynchronous and the dialog stays open meanwhile. The server message
            // is toasted either way, but the dialog closes only when success is true.
            DataManager.getInstance().shopChangeBusiModel(busiTypeModel.getBusiModelType(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    AppInfoUtils.toast(httpStatus.msg);
                    if (httpStatus.success) {
                        if (firstSetting) {
                            // For modes in DESK_BUSI_LIST the black style is turned off before
                            // first-run settings are applied.
                            if (AppConst.BusiModel.DESK_BUSI_LIST.contains(busiTypeModel.getBusiModelType())) {
                                LMAppConfig.setBlackStyle(false);
                            }
                            AppSettingManager.getInstance().firstAppSetting();
                        }
                        if (callback != null) {
                            callback.onCallback(true, I18nUtils.getString(R.string.success), null);
                        }
                        dismiss();
                    }

                }
            });

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
