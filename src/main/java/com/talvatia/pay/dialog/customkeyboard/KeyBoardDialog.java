/*
 * Builds a numeric keypad entirely in code and shows it either as a centered Dialog or as a
 * PopupWindow bubble next to an anchor view. Key presses go from onClick to inputKey, which checks
 * decimal places, maxLength and maxNumber, then writes the result into currentEdit (the field last
 * chosen by selectEdit) and mirrors it in bigMoneyTv. In the title area, one TextWatcher on count,
 * price and total runs onAmtChanged so that total = count × price, or price = total ÷ count.
 * Callers chain setters, call changeSceneType and setEtCurrentShow before creat (creat reads
 * both), then call show. The confirm key checks for empty input and for minNumber before handing
 * off to the confirm listener.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 弹出数字键盘。
 * <p>POP：居中弹框，上方标题区按场景显示：名称/原库存，数量（左，单位标签的 tag 存所选单位）、
 * 单价（右）、金额、批次，备注、打印勾选；数量或单价变化时金额 = 数量 × 单价，改金额时单价 = 金额 ÷ 数量。
 * <p>POP_BUBBLE：贴着 etCurrentShow（或 bubbleAnchor）的气泡，只有键盘，按键写入 etCurrentShow。
 * <p>按键规则：首次选中时第一个键替换原内容；小数点只能一个，小数位按场景（金额 2 位，数量 3 位，
 * setIsDecimalInput(false) 时为整数）；超过 maxNumber 或 maxLength 的键不生效；"-"、"X" 键只在开启时
 * 作为第一个字符。确认键：verityEmpty 时空内容提示不确认，小于 minNumber 提示不确认；
 * 有确认监听时交给监听（由监听关闭），没有时关闭键盘。
 */
public class KeyBoardDialog implements View.OnClickListener {
    private final Activity activity;
    /**
     * Picks the decimal places and which title parts creat shows, so it must be set before creat.
     */
    private SceneType sceneType = SceneType.NORMAL;
    private KeyBoardDialogType dialogType = KeyBoardDialogType.POP;

    private LinearLayout rootView;
    private LinearLayout titleLayout;
    private TextView tvFirstTitleLeft;
    private LinearLayout firstTitleRightLayout;
    private TextView tvFirstTitleRight;
    private TextView tvSecondTitleLeftTop;
    private EditText etSecondTitleLeftResult;
    private LinearLayout secondTitleRightLayout;
    private TextView tvSecondTitleRightTop;
    private EditText etSecondTitleRightBottomInPrice;
    private LinearLayout secondTitleRightTotalLayout;
    private EditText etSecondTitleRightBottomInTotalPrice;
    private LinearLayout secondTitleRightCountLayout;
    private TextView tvSecondTitleRightCount;
    private LinearLayout thirdTitleLayout;
    private EditText etThirdTitleRight;
    private LinearLayout fourthTitleLayout;
    private CheckBox checkbox;
    private TextView bigMoneyTv;
    private Button minusKey, xKey, pointKey;

    private EditText etCurrentShow;
    private View bubbleAnchor;
    private EditText currentEdit;
    /**
     * The configured "first key replaces content" option, which selectEdit copies into firstInput
     * each time a field is selected.
     */
    private boolean etFirstSelected;
    /**
     * While true, the next character key ignores the field's existing text, so its result replaces
     * the content.
     */
    private boolean firstInput;
    private boolean isDecimalInput = true;
    private boolean stockInput;
    private boolean supportFirstMinus;
    private boolean supportFirstX;
    private boolean verityEmpty;
    private boolean canDismiss;
    private boolean canPhysicalKeyboard;
    private boolean hideSoftInput;
    /**
     * Set while this class writes into the amount fields itself, so the shared TextWatcher does
     * not recompute in a loop.
     */
    private boolean updatingAmt;
    /**
     * An empty string means no upper limit, because toNumber returns null for it.
     */
    private String maxNumber = "";
    private String minNumber = "";
    /**
     * 0 or less means no length limit.
     */
    private int maxLength;
    private int gravity = Gravity.CENTER;
    private float bubbleOffset;

    private OnKeyBoardClickListener confirmClickListener;
    private OnKeyBoardClickListener dismissListener;
    private OnKeyBoardClickListener secondTitleRightCountListener;

    private Dialog dialog;
    private PopupWindow popupWindow;

    /**
     * The whole view tree is built once here, and rootView is reused by every later show.
     */
    public KeyBoardDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * @param anchor 气泡的位置；是输入框时也是键盘输入的目标
     */
    public KeyBoardDialog(Activity activity, View anchor, SceneType sceneType) {
        // An anchor that is an EditText also becomes etCurrentShow, so keys write straight into
        // the caller's field; creat is still needed to set up visibility.
        this(activity);
        this.bubbleAnchor = anchor;
        if (anchor instanceof EditText) {
            this.etCurrentShow = (EditText) anchor;
        }
        changeSceneType(sceneType);
    }

    private LinearLayout newLayout(int orientation) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(orientation);
        return layout;
    }

    private TextView newText(ViewGroup parent) {
        TextView tv = new TextView(activity);
        tv.setTextSize(16);
        parent.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    private EditText newEdit(ViewGroup parent) {
        final EditText et = new EditText(activity);
        et.setSingleLine(true);
        et.setSelectAllOnFocus(false);
        parent.addView(et, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping a field inside the keypad makes it the target of the keys through selectEdit.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectEdit(et);
                }
            }
        });
        return et;
    }

    private LinearLayout newColumn(ViewGroup parent) {
        LinearLayout column = newLayout(LinearLayout.VERTICAL);
        parent.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return column;
    }

    private Button newKey(ViewGroup parent, String label) {
        Button key = new Button(activity);
        key.setText(label);
        key.setAllCaps(false);
        // Every key shares this click handler: digit keys are told apart by their label text,
        // action keys by their tag.
        key.setOnClickListener(this);
        parent.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    private void initView() {
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        rootView = newLayout(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setPadding(padding, padding, padding, padding);

        titleLayout = newLayout(LinearLayout.VERTICAL);
        rootView.addView(titleLayout);
        LinearLayout first = newLayout(LinearLayout.HORIZONTAL);
        titleLayout.addView(first);
        LinearLayout firstLeft = newColumn(first);
        tvFirstTitleLeft = newText(firstLeft);
        firstTitleRightLayout = newColumn(first);
        tvFirstTitleRight = newText(firstTitleRightLayout);

        LinearLayout second = newLayout(LinearLayout.HORIZONTAL);
        titleLayout.addView(second);
        LinearLayout secondLeft = newColumn(second);
        tvSecondTitleLeftTop = newText(secondLeft);
        etSecondTitleLeftResult = newEdit(secondLeft);
        secondTitleRightLayout = newColumn(second);
        tvSecondTitleRightTop = newText(secondTitleRightLayout);
        etSecondTitleRightBottomInPrice = newEdit(secondTitleRightLayout);
        secondTitleRightTotalLayout = newColumn(second);
        newText(secondTitleRightTotalLayout).setText(I18nUtils.getString(R.string.jin_e_b));
        etSecondTitleRightBottomInTotalPrice = newEdit(secondTitleRightTotalLayout);
        secondTitleRightCountLayout = newColumn(second);
        newText(secondTitleRightCountLayout).setText(I18nUtils.getString(R.string.sheng_chan_ri_qi));
        tvSecondTitleRightCount = newText(secondTitleRightCountLayout);
        tvSecondTitleRightCount.setOnClickListener(this);

        thirdTitleLayout = newLayout(LinearLayout.HORIZONTAL);
        titleLayout.addView(thirdTitleLayout);
        newText(thirdTitleLayout).setText(I18nUtils.getString(R.string.bei_zhu_b));
        etThirdTitleRight = new EditText(activity);
        etThirdTitleRight.setHint(I18nUtils.getString(R.string.qing_shu_ru_bei_zhu));
        thirdTitleLayout.addView(etThirdTitleRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        fourthTitleLayout = newLayout(LinearLayout.HORIZONTAL);
        titleLayout.addView(fourthTitleLayout);
        checkbox = new CheckBox(activity);
        checkbox.setText(I18nUtils.getString(R.string.da_yin_ru_ku_dan));
        checkbox.setChecked(true);
        fourthTitleLayout.addView(checkbox);

        bigMoneyTv = newText(rootView);
        bigMoneyTv.setTextSize(32);

        // The "00" key appends two characters in one press; inputKey still strips leading zeros,
        // so "0" followed by "00" stays "0".
        String[][] rows = {{"7", "8", "9"}, {"4", "5", "6"}, {"1", "2", "3"}, {"0", "00", "."}};
        LinearLayout extraRow = newLayout(LinearLayout.HORIZONTAL);
        rootView.addView(extraRow);
        minusKey = newKey(extraRow, "-");
        xKey = newKey(extraRow, "X");
        for (String[] row : rows) {
            LinearLayout rowLayout = newLayout(LinearLayout.HORIZONTAL);
            rootView.addView(rowLayout);
            for (String label : row) {
                Button key = newKey(rowLayout, label);
                // The point key is kept so that refreshVisible can hide it for fields that take no
                // decimals.
                if (".".equals(label)) {
                    pointKey = key;
                }
            }
        }
        LinearLayout actionRow = newLayout(LinearLayout.HORIZONTAL);
        rootView.addView(actionRow);
        // Tags, not the translated labels, identify the action keys, so onClick works in every
        // language.
        newKey(actionRow, I18nUtils.getString(R.string.shan_chu)).setTag(KEY_DELETE);
        newKey(actionRow, I18nUtils.getString(R.string.qing_kong)).setTag(KEY_CLEAR);
        newKey(actionRow, I18nUtils.getString(R.string.que_ren)).setTag(KEY_CONFIRM);

        TextWatcher amtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Which way to recompute depends on the field the user is editing: typing in total
                // recomputes price, and any other edit recomputes total.
                onAmtChanged(currentEdit == etSecondTitleRightBottomInTotalPrice);
            }
        };
        etSecondTitleLeftResult.addTextChangedListener(amtWatcher);
        etSecondTitleRightBottomInPrice.addTextChangedListener(amtWatcher);
        etSecondTitleRightBottomInTotalPrice.addTextChangedListener(amtWatcher);
        // Runs after every key exists, because refreshVisible touches minusKey, xKey and pointKey.
        refreshVisible();
    }

    private static final String KEY_DELETE = "delete";
    private static final String KEY_CLEAR = "clear";
    private static final String KEY_CONFIRM = "confirm";

    private void refreshVisible() {
        thirdTitleLayout.setVisibility(sceneType == SceneType.IN_PRODUCT_CONFIRM ? View.VISIBLE : View.GONE);
        minusKey.setVisibility(supportFirstMinus ? View.VISIBLE : View.GONE);
        xKey.setVisibility(supportFirstX ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the point key's weighted slot, so the "0" and "00" keys
        // keep their width.
        pointKey.setVisibility(decimalLen(currentEdit) > 0 ? View.VISIBLE : View.INVISIBLE);
        bigMoneyTv.setText(currentEdit == null ? "" : currentEdit.getText());
    }

    public KeyBoardDialog changeSceneType(SceneType sceneType) {
        this.sceneType = sceneType == null ? SceneType.NORMAL : sceneType;
        return this;
    }

    /**
     * 按弹出方式和场景准备界面；POP 时默认显示标题区并选中数量输入框
     */
    public KeyBoardDialog creat(KeyBoardDialogType type) {
        this.dialogType = type == null ? KeyBoardDialogType.POP : type;
        // Even in POP mode, a caller-supplied etCurrentShow hides the title area and the keypad
        // edits that field instead.
        boolean isPop = dialogType == KeyBoardDialogType.POP && etCurrentShow == null;
        titleLayout.setVisibility(isPop ? View.VISIBLE : View.GONE);
        secondTitleRightLayout.setVisibility(sceneType == SceneType.IN_PRODUCT || sceneType == SceneType.RETURN_PRODUCT
                || sceneType == SceneType.MEAL_CODE_AND_PEOPLE ? View.VISIBLE : View.GONE);
        secondTitleRightTotalLayout.setVisibility(View.GONE);
        secondTitleRightCountLayout.setVisibility(View.GONE);
        fourthTitleLayout.setVisibility(View.GONE);
        bigMoneyTv.setVisibility(View.GONE);
        if (sceneType == SceneType.IN_PRODUCT_CONFIRM) {
            tvSecondTitleLeftTop.setText(I18nUtils.getString(R.string.yu_fu_kuan_b));
        }
        // Selects the caller's field if one is set; otherwise the count field receives the keys
        // first.
        selectEdit(etCurrentShow != null ? etCurrentShow : etSecondTitleLeftResult);
        refreshVisible();
        return this;
    }

    private void selectEdit(EditText editText) {
        if (editText == null) {
            return;
        }
        currentEdit = editText;
        // Re-arms replace-on-first-key for every newly selected field, not only the first one.
        firstInput = etFirstSelected;
        if (hideSoftInput) {
            editText.setShowSoftInputOnFocus(false);
        }
        // The caller's own field is not given focus; fields inside the keypad are focused so the
        // cursor and the focus listener follow them.
        if (editText != etCurrentShow) {
            editText.requestFocus();
        }
        editText.setSelection(editText.getText().length());
        // selectEdit can run before the keys exist, so the visibility refresh waits until pointKey
        // is built.
        if (pointKey != null) {
            refreshVisible();
        }
    }

    /**
     * 小数位：金额框 2 位；数量框按场景，setIsDecimalInput(false) 时整数，库存输入 3 位；取餐码的人数为整数
     */
    private int decimalLen(EditText editText) {
        if (editText == etSecondTitleRightBottomInPrice) {
            return sceneType == SceneType.MEAL_CODE_AND_PEOPLE ? 0 : 2;
        }
        if (editText == etSecondTitleRightBottomInTotalPrice) {
            return 2;
        }
        if (!isDecimalInput) {
            return 0;
        }
        return stockInput ? 3 : sceneType.getDecimalLen();
    }

    /**
     * 最大值和最大长度只作用于数量框（或气泡的输入框）
     */
    private boolean isMainEdit(EditText editText) {
        return editText == etSecondTitleLeftResult || editText == etCurrentShow;
    }

    @Override
    public void onClick(View v) {
        // The batch text is not a key: it only forwards to its own listener.
        if (v == tvSecondTitleRightCount) {
            if (secondTitleRightCountListener != null) {
                secondTitleRightCountListener.onClick(this);
            }
            return;
        }
        Object tag = v.getTag();
        // Confirm is checked before the null-field check, so it still works when no field is
        // selected.
        if (KEY_CONFIRM.equals(tag)) {
            confirm();
            return;
        }
        if (currentEdit == null) {
            return;
        }
        String text = currentEdit.getText().toString();
        String result;
        if (KEY_DELETE.equals(tag)) {
            // After delete or clear, later keys append instead of replacing.
            firstInput = false;
            if (text.isEmpty()) {
                return;
            }
            result = text.substring(0, text.length() - 1);
        } else if (KEY_CLEAR.equals(tag)) {
            firstInput = false;
            result = "";
        } else {
            // With firstInput set, the base is "", so pressing 5 on a field that holds "12" gives
            // "5".
            result = inputKey(currentEdit, firstInput ? "" : text, ((Button) v).getText().toString());
            if (result == null) {
                return;
            }
            firstInput = false;
        }
        currentEdit.setText(result);
        currentEdit.setSelection(currentEdit.getText().length());
        bigMoneyTv.setText(result);
    }

    /**
     * @return 输入后的内容，按键不生效时为 null
     */
    String inputKey(EditText editText, String base, String key) {
        String candidate;
        if ("-".equals(key) || "X".equals(key)) {
            boolean support = "-".equals(key) ? supportFirstMinus : supportFirstX;
            return support && base.isEmpty() ? key : null;
        }
        if (sceneType == SceneType.MEAL_CODE_AND_PEOPLE && editText == etSecondTitleLeftResult) {
            candidate = base + key;
        } else if (".".equals(key)) {
            if (decimalLen(editText) <= 0 || base.contains(".")) {
                return null;
            }
            candidate = base.isEmpty() || "-".equals(base) ? base + "0." : base + ".";
        } else {
            candidate = stripLeadingZero(base + key);
            int point = candidate.indexOf('.');
            if (point >= 0 && candidate.length() - point - 1 > decimalLen(editText)) {
                return null;
            }
        }
        if (isMainEdit(editText)) {
            if (maxLength > 0 && candidate.length() > maxLength) {
                return null;
            }
            // A candidate of only "-" or "X" parses to null, so the max comparison is skipped for
            // it.
            BigDecimal max = toNumber(maxNumber);
            BigDecimal value = toNumber(candidate);
            if (max != null && value != null && value.compareTo(max) > 0) {
                return null;
            }
        }
        return candidate;
    }

    /**
     * Keeps a leading "-" or "X", then drops zeros while another character follows that is not a
     * point: "007" gives "7", "00000" gives "0", "-05" gives "-5", and "0.5" stays unchanged.
     */
    private static String stripLeadingZero(String value) {
        String sign = value.startsWith("-") || value.startsWith("X") ? value.substring(0, 1) : "";
        String digits = value.substring(sign.length());
        int i = 0;
        while (i < digits.length() - 1 && digits.charAt(i) == '0' && digits.charAt(i + 1) != '.') {
            i++;
        }
        return sign + digits.substring(i);
    }

    /**
     * Drops a leading "X" and a trailing point before parsing, so "X12" and "12." both give 12.
     * Empty text or unparsable text such as "-" gives null.
     */
    private static BigDecimal toNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String number = value.startsWith("X") ? value.substring(1) : value;
        if (number.endsWith(".")) {
            number = number.substring(0, number.length() - 1);
        }
        try {
            return new BigDecimal(number);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 金额联动：改数量或单价时金额 = 数量 × 单价；改金额时单价 = 金额 ÷ 数量（数量为 0 时不变）
     */
    private void onAmtChanged(boolean totalChanged) {
        if (updatingAmt || secondTitleRightTotalLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        BigDecimal count = toNumber(etSecondTitleLeftResult.getText().toString());
        // The setText calls below fire the same watcher again, and this flag makes that nested
        // call return at once.
        updatingAmt = true;
        if (totalChanged) {
            BigDecimal total = toNumber(etSecondTitleRightBottomInTotalPrice.getText().toString());
            if (count != null && total != null && count.signum() != 0) {
                etSecondTitleRightBottomInPrice.setText(total.divide(count, 2, RoundingMode.HALF_UP).toPlainString());
            }
        } else {
            BigDecimal price = toNumber(etSecondTitleRightBottomInPrice.getText().toString());
            if (count != null && price != null) {
                etSecondTitleRightBottomInTotalPrice.setText(count.multiply(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
        }
        updatingAmt = false;
    }

    /**
     * Checks run against the main field (etCurrentShow or the count field), whichever field is
     * selected.
     */
    private void confirm() {
        String value = currentEdit == null ? "" : currentEdit.getText().toString();
        EditText main = etCurrentShow != null ? etCurrentShow : etSecondTitleLeftResult;
        // In title mode with the price column visible, an empty price also blocks confirming.
        if (verityEmpty && (TextUtils.isEmpty(main.getText())
                || (etCurrentShow == null && secondTitleRightLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etSecondTitleRightBottomInPrice.getText())))) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_bu_neng_wei_kong));
            return;
        }
        BigDecimal min = toNumber(minNumber);
        BigDecimal mainValue = toNumber(main.getText().toString());
        // minNumber is enforced only here, at confirm, never while typing; for example, with a
        // minimum of 0.5, the value 0.3 shows a toast and stays open.
        if (min != null && mainValue != null && mainValue.compareTo(min) < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_zhi_bu_neng_xiao_yu) + minNumber);
            return;
        }
        // A confirm listener replaces the automatic dismiss, so the listener must call dismiss
        // itself.
        if (confirmClickListener != null) {
            confirmClickListener.onClick(this);
        } else {
            dismiss();
        }
    }

    // ---- 显示 ----

    /**
     * POP_BUBBLE 时以气泡显示，否则以弹框显示
     */
    public KeyBoardDialog show() {
        if (dialogType == KeyBoardDialogType.POP_BUBBLE) {
            showBubble();
        } else {
            showWithDialog();
        }
        return this;
    }

    public KeyBoardDialog showWithDialog() {
        if (isShowing()) {
            return this;
        }
        // rootView can have only one parent, so it is removed from the previous window before a
        // fresh Dialog takes it; its typed contents carry over between shows.
        detach();
        dialog = new Dialog(activity, R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.setCanceledOnTouchOutside(canDismiss);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Dismissal by any path, including a tap outside when canDismiss is set, runs onDismiss.
        dialog.setOnDismissListener(d -> onDismiss());
        dialog.show();
        return this;
    }

    private void showBubble() {
        if (isShowing()) {
            return;
        }
        detach();
        View anchor = bubbleAnchor != null ? bubbleAnchor : etCurrentShow;
        // A non-focusable popup (when canPhysicalKeyboard is true) leaves hardware key events with
        // the underlying field.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, !canPhysicalKeyboard);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::onDismiss);
        if (anchor == null) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            return;
        }
        // The popup has not been laid out yet, so its height is measured here for the above-anchor
        // offset.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = (int) bubbleOffset;
        // showAsDropDown places the popup below the anchor, so TOP gravity shifts it up by the
        // anchor height, the popup height and the offset: an anchor of 40, a popup of 300 and an
        // offset of 8 give -348.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            yOff = -(anchor.getHeight() + rootView.getMeasuredHeight() + (int) bubbleOffset);
        }
        popupWindow.showAsDropDown(anchor, 0, yOff);
    }

    private void detach() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Shared by both display modes. It hides the system input method only in hideSoftInputMethod
     * mode, then notifies the dismiss listener.
     */
    private void onDismiss() {
        if (hideSoftInput && currentEdit != null) {
            KeyboardUtils.hideInput(currentEdit, activity);
        }
        if (dismissListener != null) {
            dismissListener.onClick(this);
        }
    }

    public boolean isShowing() {
        return (dialog != null && dialog.isShowing()) || (popupWindow != null && popupWindow.isShowing());
    }

    /**
     * Closes whichever window is showing; onDismiss then runs through the window's own dismiss
     * listener.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Behaves exactly like dismiss().
     */
    public void dismissWithAnimation() {
        dismiss();
    }

    // ---- 设置 ----

    public KeyBoardDialog setEtCurrentShow(EditText editText) {
        this.etCurrentShow = editText;
        if (bubbleAnchor == null) {
            bubbleAnchor = editText;
        }
        selectEdit(editText);
        return this;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    public KeyBoardDialog setBubbleAnchor(View anchor) {
        this.bubbleAnchor = anchor;
        return this;
    }

    public KeyBoardDialog setBubbleOffset(float offset) {
        this.bubbleOffset = offset;
        return this;
    }

    public KeyBoardDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Also applies to the currently selected field right away, not only to later selections.
     */
    public KeyBoardDialog setEtFirstSelected(boolean etFirstSelected) {
        this.etFirstSelected = etFirstSelected;
        this.firstInput = etFirstSelected;
        return this;
    }

    /**
     * The following flag setters refresh the visibility of the point, minus and X keys right away.
     */
    public KeyBoardDialog setIsDecimalInput(boolean isDecimalInput) {
        this.isDecimalInput = isDecimalInput;
        refreshVisible();
        return this;
    }

    public KeyBoardDialog setStockInput(boolean stockInput) {
        this.stockInput = stockInput;
        refreshVisible();
        return this;
    }

    public KeyBoardDialog setSupportFirstMinus(boolean supportFirstMinus) {
        this.supportFirstMinus = supportFirstMinus;
        refreshVisible();
        return this;
    }

    public KeyBoardDialog setSupportFirstX(boolean supportFirstX) {
        this.supportFirstX = supportFirstX;
        refreshVisible();
        return this;
    }

    /**
     * @param maxNumber 空串表示不限制
     */
    public KeyBoardDialog setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber == null ? "" : maxNumber;
        return this;
    }

    public KeyBoardDialog setMinNumber(String minNumber) {
        this.minNumber = minNumber == null ? "" : minNumber;
        return this;
    }

    /**
     * The length counts every character, including "." and "-".
     */
    public KeyBoardDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public KeyBoardDialog setVerityEmpty(boolean verityEmpty) {
        this.verityEmpty = verityEmpty;
        return this;
    }

    /**
     * 点击外部是否关闭弹框
     */
    public KeyBoardDialog setCanDismiss(boolean canDismiss) {
        this.canDismiss = canDismiss;
        return this;
    }

    /**
     * 气泡显示时是否让实体键盘继续输入到原输入框（气泡不抢焦点）
     */
    public KeyBoardDialog setCanPhysicalKeyboard(boolean canPhysicalKeyboard) {
        this.canPhysicalKeyboard = canPhysicalKeyboard;
        return this;
    }

    /**
     * false 时输入框不能长按粘贴、不显示光标，只能用键盘改内容
     */
    public KeyBoardDialog setTextChangeEnable(boolean enable) {
        if (currentEdit != null) {
            currentEdit.setLongClickable(enable);
            currentEdit.setCursorVisible(enable);
        }
        return this;
    }

    /**
     * 不弹出系统输入法
     */
    public KeyBoardDialog hideSoftInputMethod() {
        hideSoftInput = true;
        EditText[] edits = {etCurrentShow, etSecondTitleLeftResult, etSecondTitleRightBottomInPrice, etSecondTitleRightBottomInTotalPrice};
        for (EditText et : edits) {
            if (et != null) {
                et.setShowSoftInputOnFocus(false);
                KeyboardUtils.hideInput(et, activity);
            }
        }
        return this;
    }

    public KeyBoardDialog showKeyboardTitleLayout(boolean show) {
        titleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog showBigMoneyLayout(boolean show) {
        bigMoneyTv.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setFirstTitleLeftName(String name) {
        tvFirstTitleLeft.setText(name);
        return this;
    }

    public KeyBoardDialog showFirstTitleRightLayout(boolean show) {
        firstTitleRightLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 原库存，空串时不显示
     */
    public KeyBoardDialog setFirstTitleRightOldStockNum(String stockNum) {
        // Null or empty input clears the label instead of showing the prefix alone.
        tvFirstTitleRight.setText(TextUtils.isEmpty(stockNum) ? "" : I18nUtils.getString(R.string.yuan_ku_cun_b) + stockNum);
        return this;
    }

    public KeyBoardDialog setSecondTitleLeftTopUnit(String unit) {
        tvSecondTitleLeftTop.setText(unit);
        return this;
    }

    public KeyBoardDialog setSecondTitleLeftBottomNum(String num) {
        // This fires the amount watcher just as typing would.
        etSecondTitleLeftResult.setText(num);
        etSecondTitleLeftResult.setSelection(etSecondTitleLeftResult.getText().length());
        return this;
    }

    public String getSecondTitleLeftBottomNum() {
        return etSecondTitleLeftResult.getText().toString().trim();
    }

    public KeyBoardDialog showSecondTitleRightLayout(boolean show) {
        secondTitleRightLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setTvSecondTitleRithtTop(String title) {
        tvSecondTitleRightTop.setText(title);
        return this;
    }

    public KeyBoardDialog setSecondTitleRithtBottomInPrice(String price) {
        etSecondTitleRightBottomInPrice.setText(price);
        return this;
    }

    public String getSecondTitleRithtBottomInPrice() {
        return etSecondTitleRightBottomInPrice.getText().toString().trim();
    }

    public KeyBoardDialog showSecondTitleRightTotalPriceLayout(boolean show) {
        secondTitleRightTotalLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setSecondTitleRithtBottomInTotalPrice(String totalPrice) {
        // The guard stops this programmatic change from recomputing the price.
        updatingAmt = true;
        etSecondTitleRightBottomInTotalPrice.setText(totalPrice);
        updatingAmt = false;
        return this;
    }

    public String getSecondTitleRithtBottomInTotalPrice() {
        return etSecondTitleRightBottomInTotalPrice.getText().toString().trim();
    }

    public KeyBoardDialog showSecondTitleRightCountLayout(boolean show) {
        secondTitleRightCountLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 批次（生产日期）文字
     */
    public KeyBoardDialog setSecondTitleRightCount(String text) {
        tvSecondTitleRightCount.setText(text);
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCountListener(OnKeyBoardClickListener listener) {
        this.secondTitleRightCountListener = listener;
        return this;
    }

    public KeyBoardDialog showFourthTitleLayout(boolean show) {
        fourthTitleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setConfirmClickListener(OnKeyBoardClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    public KeyBoardDialog setDismissListener(OnKeyBoardClickListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return tvSecondTitleLeftTop;
    }

    public EditText getEtSecondTitleLeftResult() {
        return etSecondTitleLeftResult;
    }

    /**
     * Returns the same count field as getEtSecondTitleLeftResult.
     */
    public EditText getmEtSecondTitleLeftResult() {
        return etSecondTitleLeftResult;
    }

    public EditText getEtSecondTitleRithtBottomInPrice() {
        return etSecondTitleRightBottomInPrice;
    }

    /**
     * 批次文字，用作批次弹窗的位置
     */
    public TextView getTvSecondTitleRightCount() {
        return tvSecondTitleRightCount;
    }

    public String getThirdTitleRightText() {
        return etThirdTitleRight.getText().toString().trim();
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    /**
     * The listener receives the keypad itself, so it can read fields or call dismiss.
     */
    public interface OnKeyBoardClickListener {
        void onClick(KeyBoardDialog dialog);
    }
}
