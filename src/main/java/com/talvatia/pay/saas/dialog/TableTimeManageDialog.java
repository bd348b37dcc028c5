/*
 * Runs a dialog for editing the list of dining-duration presets, each held as a TableTimeModel
 * carrying milliseconds and a display name. On create it loads the saved list from the table
 * config, or builds defaults from DataConstants.TableTimeType.timeMap, then sorts it and binds it
 * to the adapter. Add, edit and delete all change the in-memory list and refresh the adapter and
 * count. Nothing is written until the confirm button calls saveData; cancel dismisses without
 * writing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.TableTimeListAdapter;
import com.talvatia.pay.saas.constants.ActionEnum;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.ext.TableTimeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 就餐时长管理
 */
public class TableTimeManageDialog extends BaseDialog implements View.OnClickListener {
    private ListView listView;
    private TextView addBtn, countTv;
    private Button cancelBtn, confirmBtn;

    /**
     * Working copy shared by the adapter and every edit path. It is null until loadData runs from
     * onCreate, so no action may use it before then.
     */
    private List<TableTimeModel> list = null;
    private TableTimeListAdapter listAdapter;

    /**
     * Takes its context from whichever activity ActivityManager reports as current at construction
     * time.
     */
    public TableTimeManageDialog() {
        super(ActivityManager.getInstance().getCurrentActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_table_time_manage_layout);
        this.listView = findViewById(R.id.listView);
        this.addBtn = findViewById(R.id.addBtn);
        this.countTv = findViewById(R.id.countTv);

        this.cancelBtn = findViewById(R.id.cancelBtn);
        this.confirmBtn = findViewById(R.id.confirmBtn);
        this.confirmBtn.setText(R.string.bao_cun);

        this.addBtn.setOnClickListener(this);
        this.cancelBtn.setOnClickListener(this);
        this.confirmBtn.setOnClickListener(this);

        this.listAdapter = new TableTimeListAdapter(getContext());
        this.listView.setAdapter(this.listAdapter);
        // Row actions from the adapter arrive here: EDIT opens the number dialog prefilled with
        // that model, DELETE asks for confirmation, and any other action is ignored.
        this.listAdapter.setOnTableTimeActionListener(new TableTimeListAdapter.OnTableTimeActionListener() {
            @Override
            public void onTableTimeAction(ActionEnum ae, TableTimeModel timeModel) {
                switch (ae) {
                    case EDIT:
                        showEditDialog(timeModel);
                        break;
                    case DELETE:
                        confirmDelete(timeModel);
                        break;
                    default:
                        break;
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Either a missing table config or an empty stored list ends in the default presets below.
        String jsonList = SSAppConfig.getTableConfig() != null ? SSAppConfig.getTableConfig().getTableTimeList() : null;
        list = TableTimeModel.getTableTimeList(jsonList);
        if (list.isEmpty()) {
            list = getDefaultList();
        }
        sortList();
        listAdapter.setList(list);
        updateCount();
    }

    /**
     * Entries come in the map's iteration order, and the sortList call in loadData puts them into
     * ascending time afterwards.
     */
    private List<TableTimeModel> getDefaultList() {
        List<TableTimeModel> list = new ArrayList<>();
        Set<Map.Entry<Long, String>> entries = DataConstants.TableTimeType.timeMap.entrySet();
        for (Map.Entry<Long, String> entry : entries) {
            list.add(new TableTimeModel(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    private void sortList() {
        if (list != null && !list.isEmpty()) {
            // Sorts in place by timeValue ascending, so a list with timeValue values of 90, 30 and
            // 60 minutes becomes 30, 60, 90. Equal values are allowed and keep no defined relative
            // meaning.
            Collections.sort(list, new Comparator<TableTimeModel>() {
                @Override
                public int compare(TableTimeModel o1, TableTimeModel o2) {
                    return Long.compare(o1.timeValue, o2.timeValue);
                }
            });
        }
    }

    private void saveData() {
        // Sorting again before serialising means the stored JSON is always in ascending order.
        sortList();
        String jsonStr = TableTimeModel.getTableTimeJson(this.list);
        // The list is stored under SettingKey.L3_JCSCGL, while loadData reads through
        // SSAppConfig's table config.
        AppSettingManager.getInstance().putData(SettingKey.L3_JCSCGL, jsonStr, true);
    }

    private void updateCount() {
        // Guards against a null list, so the count shows 0 instead of throwing.
        int count = this.list == null ? 0 : this.list.size();
        this.countTv.setText(count + I18nUtils.getString(R.string.tiao));
    }

    private void showEditDialog(TableTimeModel timeModel) {
        // The keypad limits entry to integers from 1 to 9999, which bounds the minutes parsed
        // below.
        KeyboardConfig msgConfig = new KeyboardConfig()
                .setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxValue("9999")
                .setMinValue("1")
                ;
        String title = timeModel != null ? I18nUtils.getString(R.string.bian_ji_jiu_can_shi_chang) : I18nUtils.getString(R.string.xin_zeng_jiu_can_shi_chang);
        // Milliseconds are shown as whole minutes with integer division, so 5,400,000 ms prefills
        // "90".
        String value = timeModel != null ? String.valueOf(timeModel.timeValue / (60 * 1000)) : "";
        InputNumDialog inputNumDialog = new InputNumDialog(title, I18nUtils.getString(R.string.shi_chang_fen_zhong), msgConfig, value, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String msg) {
                long minutes;
                try {
                    minutes = Long.parseLong(msg);
                } catch (NumberFormatException e) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_de_shi_chang));
                    return;
                }
                if (minutes <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shi_chang_bi_xu_da_yu_0));
                    return;
                }

                // Minutes are converted to milliseconds, so 90 becomes 5,400,000, the unit used by
                // the sort and by storage.
                long timeValue = minutes * 60000;
                String timeName = TableTimeModel.minutesToName(minutes);
                TableTimeModel resultModel;
                // When editing, the existing object is mutated in place, so its list entry and the
                // adapter both see the change without a re-add.
                if (timeModel != null) {// 修改
                    timeModel.timeValue = timeValue;
                    timeModel.timeName = timeName;
                    resultModel = timeModel;
                } else {// 新增
                    resultModel = new TableTimeModel(timeValue, timeName);
                    list.add(resultModel);
                }
                sortList();
                // The position is found by reference after sorting, because the row may have moved
                // and another entry may share the same timeValue. A pos of -1 means no row is
                // highlighted.
                int pos = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) == resultModel) {
                        pos = i;
                        break;
                    }
                }
                listAdapter.setList(list);
                listAdapter.setHighlightPosition(pos);
                updateCount();
            }
        });
        inputNumDialog.show();
    }

    /**
     * The warning title is formatted with the model's timeName, so the model must be non-null. Row
     * actions always supply one.
     */
    private void confirmDelete(TableTimeModel timeModel) {
        String title = String.format(I18nUtils.getString(R.string.que_ren_shan_chu), timeModel.timeName);
        DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(), title, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                list.remove(timeModel);
                // The highlight is cleared first, because removal shifts positions and the old
                // index could point at a different row.
                listAdapter.setHighlightPosition(-1);
                listAdapter.setList(list);
                updateCount();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, which keeps a double tap on add from opening two input
        // dialogs or saving twice.
        if (DoubleUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // Saving sorts, serialises and stores the list, then shows a toast and closes the
            // dialog. Cancel skips this, so unsaved edits are lost.
            saveData();
            AppInfoUtils.toast(I18nUtils.getString(R.string.bao_cun_cheng_gong));
            dismiss();
        } else if (id == R.id.addBtn) {
            showEditDialog(null);
        }
    }
}
