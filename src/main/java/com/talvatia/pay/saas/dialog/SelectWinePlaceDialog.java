/*
 * Lets the user pick a storage position from a list loaded from the server, see the product
 * records kept at the chosen position, and add or delete positions. Confirm then passes the chosen
 * cabinetName to SelectWinePalaceListener. onCreate builds two adapters over
 * keepWinePositionModels and keepWineProducts and starts the load. Each successful reply from the
 * load, an add or a delete goes through handelData, which refills both lists, checks the first
 * position if there is one, and turns off delete mode. currentModel is the checked position, and
 * its detailList fills the product list.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectWinePlaceDialog extends BaseDialog implements View.OnClickListener {

    private QuickAdapter<KeepWinePositionModel> placeAdapter;

    private QuickAdapter<KeepWinePositionModel.KeepWineProduct> productAdapter;

    private List<String> list = new ArrayList<>();

    private RecyclerView winePlaceRw;
    private RecyclerView placeInfoRw;

    private NoDataView noInfoDataView;
    private NoDataView noRecordDataView;

    private TextView titleTv;


    /**
     * Backing lists for the two adapters. They are only cleared and refilled, never replaced,
     * because the adapters hold these exact list objects.
     */
    private List<KeepWinePositionModel> keepWinePositionModels = new ArrayList<>();
    private KeepWinePositionModel currentModel;
    private List<KeepWinePositionModel.KeepWineProduct> keepWineProducts = new ArrayList<>();
    private Context mContext;

    /**
     * Cabinet name moved to the top of the loaded list so that it becomes the first selection; an
     * empty or null value keeps the server order.
     */
    private String oldPlace = "";
    /**
     * Delete mode applies to all rows at once. A long press on any row toggles it, and handelData
     * turns it off after each reload.
     */
    private boolean isLongClick = false;
    private SelectWinePalaceListener listener;


    public SelectWinePlaceDialog(Context context, String place) {
        this(context, place, R.style.fullDialog);
    }

    /**
     * mContext is later cast to Activity to open the add-position input, so it must be an Activity
     * for the add button to work.
     */
    public SelectWinePlaceDialog(Context mContext, String oldPlace, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.oldPlace = oldPlace;

    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_wine_place);

        winePlaceRw = findViewById(R.id.winePlaceRw);
        placeInfoRw = findViewById(R.id.placeInfoRw);
        noInfoDataView = findViewById(R.id.noInfoDataView);


        winePlaceRw.setAdapter(placeAdapter = new QuickAdapter<KeepWinePositionModel>(keepWinePositionModels) {
            @Override
            public void convert(VH vh, KeepWinePositionModel data, int position) {
                CheckBox placeCb = (CheckBox) vh.getView(R.id.plcaeCb);
                ImageView deleteIv = (ImageView) vh.getView(R.id.deleteIv);

                // Checked state and text color are set from isCheck on every bind, so a recycled
                // row never keeps another position's look.
                if (data.isCheck) {
                    placeCb.setChecked(true);
                    placeCb.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    placeCb.setChecked(false);
                    placeCb.setTextColor(mContext.getResources().getColor(R.color.gray_80));
                }
                placeCb.setText(data.cabinetName);

                if (isLongClick) {
                    deleteIv.setVisibility(View.VISIBLE);
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // cabinetNo is narrowed to int for the request. The reply, handled by
                            // onDataListener, carries the refreshed position list.
                            DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                        }
                    });
                } else {
                    deleteIv.setVisibility(View.GONE);
                    deleteIv.setOnClickListener(null);
                }

                // Set on every bind. The toggle redraws all rows so each one shows or hides its
                // delete icon.
                vh.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        isLongClick = !isLongClick;
                        notifyDataSetChanged();
                        return true;
                    }
                });

                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choosing a different row moves the check mark, copies that position's
                        // details into the shared product list and updates the empty view. Tapping
                        // the row already chosen, or any row while currentModel is null, only
                        // redraws.
                        if (currentModel != null && currentModel.cabinetNo != data.cabinetNo) {
                            currentModel.isCheck = false;
                            data.isCheck = true;
                            currentModel = data;
                            notifyDataSetChanged();
                            keepWineProducts.clear();
                            keepWineProducts.addAll(currentModel.detailList);
                            noInfoDataView.setVisibility(keepWineProducts.isEmpty() ? View.VISIBLE : View.GONE);
                            productAdapter.notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });

            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_wine_place;
            }
        });
        winePlaceRw.setLayoutManager(new LinearLayoutManager(getContext()));
        placeInfoRw.setLayoutManager(new LinearLayoutManager(getContext()));
        placeInfoRw.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(getContext(), R.color.black)));
        placeInfoRw.setAdapter(productAdapter = new QuickAdapter<KeepWinePositionModel.KeepWineProduct>(keepWineProducts) {
            @Override
            public void convert(VH vh, KeepWinePositionModel.KeepWineProduct data, int position) {
                vh.setText(R.id.productNameTv, data.goodsName);
                vh.setText(R.id.unitTv, I18nUtils.getString(R.string.dan_wei_b) + data.goodsUnit);
                vh.setText(R.id.numTv, data.keepNumber + "");
                vh.setText(R.id.alreadyGetNumTv, data.takenNumber + "");
                vh.setText(R.id.canGetNumTv, data.remainNumber + "");
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_wine_place_product_infos;
            }
        });
        noRecordDataView = findViewById(R.id.noRecordDataView);
        noInfoDataView.setNoDataTv(I18nUtils.getString(R.string.zan_wu_cun_fang_ji_lu));
        noRecordDataView.setNoDataTv(I18nUtils.getString(R.string.dialogs_no_store_location));

        titleTv = findViewById(R.id.titleTv);

        findViewById(R.id.addBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        initData();
        // If the position list is still empty when the dialog appears, for example because the
        // load has not returned yet, the empty-position view is shown; handelData hides it once
        // positions arrive.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (keepWinePositionModels.isEmpty()) {
                    noRecordDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initData() {
        loadKeepWinePosition();
    }


    private void loadKeepWinePosition() {
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadKeepWinePositionList(new OnDataListener<List<KeepWinePositionModel>>() {
            @Override
            public void callBack(HttpStatus<List<KeepWinePositionModel>> status) {
                if (status.success) {
                    List<KeepWinePositionModel> models = status.obj;
                    // Rebuilds the list with matching names inserted at the front. For server
                    // order [A, B, C] and oldPlace "B", the result is [B, A, C]. If several names
                    // match, the later one ends up first.
                    if (!TextUtils.isEmpty(oldPlace)) {
                        List<KeepWinePositionModel> temp = new ArrayList<>();
                        for (KeepWinePositionModel model : models) {
                            if (oldPlace.equals(model.cabinetName)) {
                                temp.add(0, model);
                            } else {
                                temp.add(model);
                            }
                        }
                        models = temp;
                    }

                    handelData(models);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // Closes the shared loading dialog after either outcome.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.addBtn) {
            if (ClickUtils.isFastDoubleClick()) return;
            // The input dialog stays open on empty or duplicate input so the user can correct it.
            // Duplicates are found by exact, case-sensitive comparison with the loaded cabinet
            // names.
            DialogUtils.showComInputDialog((Activity) mContext, I18nUtils.getString(R.string.tian_jia_wei_zhi), I18nUtils.getString(R.string.dialogs_input_store_location), 20, new CommonInputDialog.InputListener() {
                @Override
                public void inputCallback(final Dialog dialog, String content) {
                    if (TextUtils.isEmpty(content)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_store_location));
                        return;
                    }
                    for (KeepWinePositionModel model : keepWinePositionModels) {
                        if (content.equals(model.cabinetName)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_store_location_exist));
                            return;
                        }
                    }
                    // The create request takes a list, which here holds the single new name.
                    List<String> list = new ArrayList<>();
                    list.add(content);
                    dialog.dismiss();
                    createWinePlace(list);
                }
            });


        } else if (viewId == R.id.cancelBtn) {
            if (listener != null) {
                listener.cancel();
            }
            dismiss();
        } else if (viewId == R.id.confirmBtn) {

            // Confirm with no position chosen closes the dialog without calling the listener, and
            // cancel is not called either.
            if (listener != null && currentModel != null) {
                listener.selectPlace(currentModel.cabinetName);
            }
            dismiss();
        }
    }

    /**
     * Shared by every delete button. On success it treats status.obj as the full refreshed
     * position list.
     */
    OnDataListener onDataListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            if (status.success) {
                handelData(status.obj);
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_delete_location_fail));
            }

            ActivityManager.getInstance().dismissDialog();
        }
    };

    /**
     * obj is cast unchecked to a list of positions, so each reply passed here must carry that
     * list.
     */
    private void handelData(Object obj) {
        keepWinePositionModels.clear();
        keepWineProducts.clear();
        keepWinePositionModels.addAll((List<KeepWinePositionModel>) obj);
        if (keepWinePositionModels.isEmpty()) {
            noRecordDataView.setVisibility(View.VISIBLE);
            currentModel = null;
        } else {
            noRecordDataView.setVisibility(View.GONE);
            // The first row becomes the choice. After the oldPlace reordering in
            // loadKeepWinePosition, this is the earlier place when it is still present.
            currentModel = keepWinePositionModels.get(0);
            currentModel.isCheck = true;
            keepWineProducts.addAll(currentModel.detailList);

        }
        // The product list and the empty views are recomputed together so the right panel matches
        // currentModel.
        noInfoDataView.setVisibility(keepWineProducts.isEmpty() ? View.VISIBLE : View.GONE);
        isLongClick = false;
        placeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * On success both lists are replaced through handelData, which selects the first position
     * again.
     */
    private void createWinePlace(List<String> list) {
        DataManager.getInstance().createWinePlace(list, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    handelData(status.obj);
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_add_location_fail));
                }

                ActivityManager.getInstance().dismissDialog();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(SelectWinePalaceListener listener) {
        this.listener = listener;
    }

    public interface SelectWinePalaceListener {

        /**
         * Receives the chosen position's cabinetName, not the model.
         */
        void selectPlace(String model);

        void cancel();
    }

}
