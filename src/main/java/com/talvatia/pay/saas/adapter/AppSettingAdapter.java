/*
 * Builds one column of setting rows for a list view, picking one of six row layouts per item from
 * its key's data type; the deposit-tier key gets its own layout. Recycled rows are rebound through
 * view binding for their type. Switch and input rows drop their old listeners before being
 * refilled, so a recycled row does not write into another item. Every change ends in
 * notifyRefresh, which redraws the column, tells the refresh listener, and asks the setting
 * listener to reload by level. inputMap buffers typed text between getView and onKeyBoardHide.
 */
package com.talvatia.pay.saas.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ActionEnum;
import com.talvatia.pay.saas.databinding.SettingItemDepositListLayoutBinding;
import com.talvatia.pay.saas.databinding.SettingItemTextCheckLayoutBinding;
import com.talvatia.pay.saas.databinding.SettingItemTextClickLayoutBinding;
import com.talvatia.pay.saas.databinding.SettingItemTextIconLayoutBinding;
import com.talvatia.pay.saas.databinding.SettingItemTextInputLayoutBinding;
import com.talvatia.pay.saas.databinding.SettingItemTextSelectLayoutBinding;
import com.talvatia.pay.saas.dialog.DepositEditAmtDialog;
import com.talvatia.pay.saas.dialog.SelectListDialog;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.setting.item.SelectItem;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One column of the settings screen (AppSettingActivity). Each row is a setting item shown by its
 * type: a group (to open, the chosen one selected), a switch, a text or number input, a choice
 * (SelectListDialog; several choices: a check list), the deposit tiers (added and edited in
 * DepositEditAmtDialog), or a value kept by another screen. A changed
 * value is saved (AppSettingManager.putData) and told to the OnRefreshDataListener, and the
 * OnSettingDataListener reloads the column holding the item (onSettingRefresh with the level of
 * the item's parent). Typed text is saved when the keyboard hides (onKeyBoardHide).
 */
public class AppSettingAdapter extends BaseAdapter {
    /**
     * These values are the view-type ids and must stay within 0 to getViewTypeCount() - 1, as
     * BaseAdapter requires for recycling.
     */
    private static final int ROW_GROUP = 0;
    private static final int ROW_SWITCH = 1;
    private static final int ROW_INPUT = 2;
    private static final int ROW_SELECT = 3;
    private static final int ROW_CLICK = 4;
    private static final int ROW_DEPOSIT = 5;

    private final Context context;
    /**
     * Never null: setDataList replaces null with an empty list.
     */
    private List<TextItem> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as selected until told otherwise.
     */
    private int selectIndex = 0;
    /**
     * 0 means the first row gets no special top background.
     */
    private int topBgRes = 0, topSelectBgRes = 0;
    private OnRefreshDataListener onRefreshDataListener;
    private OnSettingDataListener onSettingDataListener;
    /** Text typed into input rows, not saved yet. */
    private final Map<TextItem, String> inputMap = new HashMap<>();

    public AppSettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * The backgrounds of the first row (the column's rounded top), plain and selected.
     */
    public void setTopBg(int topBgRes, int topSelectBgRes) {
        this.topBgRes = topBgRes;
        this.topSelectBgRes = topSelectBgRes;
    }

    /**
     * The chosen row (-1: none); notify redraws at once.
     */
    public void setSelectIndex(int selectIndex, boolean notify) {
        // Any index matching no position, such as -1, leaves every row unselected.
        this.selectIndex = selectIndex;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setDataList(List<TextItem> dataList) {
        this.dataList = dataList == null ? new ArrayList<TextItem>() : dataList;
        // Replacing the list drops text typed but not yet saved.
        inputMap.clear();
        notifyDataSetChanged();
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnSettingDataListener(OnSettingDataListener onSettingDataListener) {
        this.onSettingDataListener = onSettingDataListener;
    }

    /**
     * Saves the text typed into the input rows.
     */
    public void onKeyBoardHide() {
        // With nothing typed, nothing is saved and no refresh fires.
        if (inputMap.isEmpty()) {
            return;
        }
        // Every entry is saved, then one refresh follows for whichever item the HashMap iteration
        // reached last; its order is unspecified.
        TextItem last = null;
        for (Map.Entry<TextItem, String> entry : inputMap.entrySet()) {
            // The typed String is saved as it is, for number items too.
            AppSettingManager.getInstance().putData(entry.getKey().settingKey, entry.getValue(), true);
            last = entry.getKey();
        }
        // Cleared before the refresh, so the redrawn rows show the saved values instead of the
        // buffer.
        inputMap.clear();
        notifyRefresh(last);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public TextItem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the six ROW_ constants.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // The deposit key is checked before the data type, so it gets the deposit row whatever its
        // type.
        return getItem(position).settingKey == SettingKey.L3_YJLB ? ROW_DEPOSIT : rowType(getItem(position).settingKey.dataType);
    }

    /**
     * Text and number share the input row, and the three select types share the select row; every
     * type not listed falls to ROW_CLICK.
     */
    static int rowType(int dataType) {
        switch (dataType) {
            case SettingConst.TYPE_GROUP:
                return ROW_GROUP;
            case SettingConst.TYPE_SWITCH:
                return ROW_SWITCH;
            case SettingConst.TYPE_TEXT:
            case SettingConst.TYPE_NUMBER:
                return ROW_INPUT;
            case SettingConst.TYPE_SELECT:
            case SettingConst.TYPE_MULTI_SELECT:
            case SettingConst.TYPE_DATA_SELECT:
                return ROW_SELECT;
            default:
                return ROW_CLICK;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TextItem item = getItem(position);
        LayoutInflater inflater = LayoutInflater.from(context);
        View row;
        switch (getItemViewType(position)) {
            case ROW_GROUP: {
                // A recycled view always has this row type, since the adapter reports the type per
                // position, so bind() fits it.
                SettingItemTextIconLayoutBinding binding = convertView == null
                        ? SettingItemTextIconLayoutBinding.inflate(inflater, parent, false) : SettingItemTextIconLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                binding.infoMsgTv.setVisibility(View.GONE);
                row = binding.getRoot();
                break;
            }
            case ROW_SWITCH: {
                SettingItemTextCheckLayoutBinding binding = convertView == null
                        ? SettingItemTextCheckLayoutBinding.inflate(inflater, parent, false) : SettingItemTextCheckLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                binding.infoMsgTv.setVisibility(View.GONE);
                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not save a value for the wrong item.
                binding.checkBox.setOnCheckedChangeListener(null);
                // Checked only when the stored value reads exactly "true".
                binding.checkBox.setChecked("true".equals(AppSettingConfig.valueToString(item)));
                binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Saved as a Boolean, and the refresh redraws the column.
                        AppSettingManager.getInstance().putData(item.settingKey, isChecked, true);
                        notifyRefresh(item);
                    }
                });
                row = binding.getRoot();
                break;
            }
            case ROW_INPUT: {
                final SettingItemTextInputLayoutBinding binding = convertView == null
                        ? SettingItemTextInputLayoutBinding.inflate(inflater, parent, false) : SettingItemTextInputLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                binding.infoMsgTv.setVisibility(View.GONE);
                binding.editTextView.setVisibility(View.GONE);
                // The watcher is kept in the view's tag so a recycled row can drop it; otherwise
                // setText below would buffer this item's value under the previous item.
                Object oldWatcher = binding.editText.getTag(R.id.editText);
                if (oldWatcher instanceof OnTextChangeListener) {
                    binding.editText.removeTextChangedListener((OnTextChangeListener) oldWatcher);
                }
                // Unsaved text wins over the stored value, so scrolling or a redraw keeps what was
                // typed.
                String shown = inputMap.containsKey(item) ? inputMap.get(item) : AppSettingConfig.valueToString(item);
                binding.editText.setText(shown);
                // Number items get decimal digits without the signed flag, so a minus sign cannot
                // be typed.
                binding.editText.setInputType(item.settingKey.dataType == SettingConst.TYPE_NUMBER
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
                OnTextChangeListener watcher = new OnTextChangeListener() {
                    @Override
                    public void onTextChange(String text) {
                        inputMap.put(item, text);
                    }
                };
                // Added after setText, so the initial value is not buffered as an edit.
                binding.editText.addTextChangedListener(watcher);
                binding.editText.setTag(R.id.editText, watcher);
                row = binding.getRoot();
                break;
            }
            case ROW_SELECT: {
                SettingItemTextSelectLayoutBinding binding = convertView == null
                        ? SettingItemTextSelectLayoutBinding.inflate(inflater, parent, false) : SettingItemTextSelectLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                binding.infoMsgTv.setVisibility(View.GONE);
                binding.valueTv.setText(selectText(item));
                row = binding.getRoot();
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showSelect ignores items that are not SelectItem.
                        showSelect(item);
                    }
                });
                break;
            }
            case ROW_DEPOSIT: {
                // the deposit tiers: add opens the tier dialog, each tier edits there or is deleted
                SettingItemDepositListLayoutBinding binding = convertView == null
                        ? SettingItemDepositListLayoutBinding.inflate(inflater, parent, false) : SettingItemDepositListLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                // This list is changed in place by add, edit and delete, then saved whole as JSON.
                final List<DepositListModel> deposits = SSAppConfig.getShopConfig().getDepositList();
                // A new tier adapter is made on every getView, so the tiers shown always reflect
                // the list just read.
                DepositListAdapter depositAdapter = new DepositListAdapter(true, context);
                depositAdapter.setList(deposits);
                depositAdapter.setOnDepositActionListener((ac, model) -> {
                    if (ac == ActionEnum.EDIT) {
                        editDeposit(item, deposits, model);
                    } else {
                        // Any action other than EDIT deletes the tier and saves at once.
                        deposits.remove(model);
                        saveDeposits(item, deposits);
                    }
                });
                binding.listView.setAdapter(depositAdapter);
                binding.addBtn.setOnClickListener(v -> editDeposit(item, deposits, null));
                row = binding.getRoot();
                break;
            }
            default: {
                SettingItemTextClickLayoutBinding binding = convertView == null
                        ? SettingItemTextClickLayoutBinding.inflate(inflater, parent, false) : SettingItemTextClickLayoutBinding.bind(convertView);
                binding.nameTv.setText(NullCheck.getString(item.settingKey.title));
                binding.infoMsgTv.setVisibility(View.GONE);
                // a data item's value is the list its own dialog shows (the dining times), not a text
                String value = item.settingKey.dataType == SettingConst.TYPE_DATA ? "" : AppSettingConfig.valueToString(item);
                // a device row keeps how its device is connected as DeviceConnectType's code: it shows the type's name
                for (DeviceConnectType type : DeviceConnectType.values()) {
                    // A device row whose stored code equals a connect type's value shows that
                    // type's title instead of the code.
                    if (item.settingKey.dataType == SettingConst.TYPE_DEVICE && TextUtils.equals(value, String.valueOf(type.getValue()))) {
                        value = type.getTitle();
                    }
                }
                // a device row still at its default ("-1") has no device set
                binding.rightTextView.setText(item.settingKey.dataType == SettingConst.TYPE_DEVICE && TextUtils.equals(value, item.settingKey.defValue)
                        ? I18nUtils.getString(R.string.wei_she_zhi) : value);
                row = binding.getRoot();
                break;
            }
        }
        // Selection is applied after the switch, so every row type gets the same highlight.
        boolean selected = position == selectIndex;
        // Only the first row uses the rounded top backgrounds, and only when they were set; other
        // rows are orange when selected and transparent otherwise.
        if (position == 0 && topBgRes != 0) {
            row.setBackgroundResource(selected ? topSelectBgRes : topBgRes);
        } else {
            row.setBackgroundResource(selected ? R.color.orange : android.R.color.transparent);
        }
        row.setSelected(selected);
        return row;
    }

    /**
     * The texts of the chosen options (several joined by ","); the raw value when it is no option.
     */
    static String selectText(TextItem item) {
        // Splits the stored value on "," and skips empty keys; a key without a text shows raw. For
        // example, "a,,b" with a mapped to Cash and b unmapped gives "Cash,b".
        String value = AppSettingConfig.valueToString(item);
        if (!(item instanceof SelectItem)) {
            return value;
        }
        SelectItem selectItem = (SelectItem) item;
        // selectList() runs before dataArray is read, as in showSelect.
        selectItem.selectList();
        List<String> texts = new ArrayList<>();
        for (String key : value.split(",")) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String text = selectItem.dataArray.get(key);
            texts.add(text == null ? key : text);
        }
        return TextUtils.join(",", texts);
    }

    private void showSelect(final TextItem item) {
        if (!(item instanceof SelectItem)) {
            return;
        }
        final SelectItem selectItem = (SelectItem) item;
        // The dialog's index is mapped back through keys, so the text list and dataArray's key
        // order must line up.
        final List<String> texts = selectItem.selectList();
        final List<String> keys = new ArrayList<>(selectItem.dataArray.keySet());
        if (item.settingKey.dataType == SettingConst.TYPE_MULTI_SELECT) {
            showMultiSelect(selectItem, keys, texts);
            return;
        }
        // valueToIndex picks the option shown as chosen when the dialog opens.
        new SelectListDialog<String>(item.settingKey.title, AppSettingConfig.valueToIndex(item), texts,
                new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public void onSelectConfirm(int index, String text) {
                        // The key is saved, not the displayed text.
                        AppSettingManager.getInstance().putData(item.settingKey, keys.get(index), true);
                        notifyRefresh(item);
                    }
                }).show();
    }

    private void showMultiSelect(final SelectItem item, final List<String> keys, List<String> texts) {
        // A stored "a,b" gives [a, b]; an empty value gives [""], and removing "" leaves none
        // chosen.
        final List<String> chosen = new ArrayList<>(Arrays.asList(AppSettingConfig.valueToString(item).split(",")));
        chosen.remove("");
        // AlertDialog writes each tap into this array before calling the click listener below, so
        // it always holds the current choices.
        final boolean[] checked = new boolean[keys.size()];
        for (int i = 0; i < keys.size(); i++) {
            checked[i] = chosen.contains(keys.get(i));
        }
        // Falls back to the adapter's context when no activity is current.
        Context dialogContext = ActivityManager.getInstance().getCurrentActivity() != null
                ? ActivityManager.getInstance().getCurrentActivity() : context;
        new AlertDialog.Builder(dialogContext)
                .setTitle(item.settingKey.title)
                .setMultiChoiceItems(texts.toArray(new String[0]), checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        int count = 0;
                        for (boolean c : checked) {
                            count += c ? 1 : 0;
                        }
                        // Only a new check is limited: with selectMax 2 and two checked, a third
                        // tap counts 3 and is undone. Unchecking is always allowed.
                        if (isChecked && count > item.selectMax) {
                            checked[which] = false;
                            ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                        }
                    }
                })
                .setNegativeButton(I18nUtils.getString(R.string.cancel), null)
                .setPositiveButton(I18nUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keys are joined in key order, not tap order, so choosing b then a saves
                        // "a,b" when a comes first in keys.
                        List<String> values = new ArrayList<>();
                        for (int i = 0; i < keys.size(); i++) {
                            if (checked[i]) {
                                values.add(keys.get(i));
                            }
                        }
                        AppSettingManager.getInstance().putData(item.settingKey, TextUtils.join(",", values), true);
                        notifyRefresh(item);
                    }
                }).show();
    }

    /**
     * Adds a deposit tier (model null) or edits model in place, through DepositEditAmtDialog, and saves the tiers.
     */
    private void editDeposit(final TextItem item, final List<DepositListModel> deposits, final DepositListModel model) {
        // Every callback saves, whatever its flag and message; only a new tier is appended, since
        // an edited one is already in the list.
        new DepositEditAmtDialog(model, (Callback<DepositListModel>) (is, msg, data) -> {
            if (model == null) {
                deposits.add(data);
            }
            saveDeposits(item, deposits);
        }).show();
    }

    private void saveDeposits(TextItem item, List<DepositListModel> deposits) {
        // The whole tier list is saved as one JSON string under the deposit key.
        AppSettingManager.getInstance().putData(item.settingKey, ObjectJsonMapper.toJson(deposits), true);
        notifyRefresh(item);
    }

    private void notifyRefresh(TextItem item) {
        notifyDataSetChanged();
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        if (onSettingDataListener != null && item != null) {
            // An L3 item asks for level 2 to reload; an item whose level reads 0 gives -1.
            onSettingDataListener.onSettingRefresh(levelOf(item) - 1);
        }
    }

    /**
     * The level of an item: 1, 2 or 3 from its key ("L1_", "L2_", "L3_").
     */
    static int levelOf(TextItem item) {
        String pinyin = item.settingKey.pinyin;
        // For "L3_YJLB" the second character is '3', giving 3; a key shorter than two characters,
        // or without a digit there, gives 0.
        if (pinyin.length() > 1 && Character.isDigit(pinyin.charAt(1))) {
            return pinyin.charAt(1) - '0';
        }
        return 0;
    }

    public interface OnSettingDataListener {
        /**
         * A value shown under a row of the level column changed: reload the column below it.
         */
        void onSettingRefresh(int level);
    }
}
