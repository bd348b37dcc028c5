/*
 * Runs the shift-end cash count as a dialog. It sets a zero count for each face value, lays any
 * saved draft over those counts, then shows the books from the shift statistics and, with
 * permission, replaces them with a drawer balance query. Each keyboard change writes into
 * quantities, totalInput or leaveImprest and calls refreshAmounts, which works out the counted
 * total, the difference to theoryTotal, the capped fund left in the drawer and the handover from
 * those fields. Finishing saves the draft, checks the reason, builds CashInventoryParams and
 * passes it to the listener. Every amount is in fen, hundredths of the currency unit.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.DialogJpCashInventoryBinding;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashInventoryDetailModel;
import com.talvatia.pay.saas.model.CashInventoryRecordModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.ShopCashInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.CashInventoryParams;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Counting the cash drawer at the shift (ShiftChangeFragment). The drawer's books (opening fund,
 * cash taken, proxy receipts, withdrawals and the cash that should be there) stand beside the
 * count: by denomination (cash inventory mode "1": pieces per note or coin), or as one total
 * (mode "2"). The difference of the count to the books needs a reason. What stays in the drawer as
 * the next opening fund, and so what is handed over, is chosen below. Without the shift permission
 * (isNoPermission) the count is blind: the books and the difference are not shown.
 * <p>
 * The count is kept as a draft until clearDraft (after its upload), so the dialog reopens with it.
 * In preview mode finishing only keeps the draft; otherwise it hands the count (CashInventoryParams)
 * and the print choice to the OnInventoryConfirmedListener, which uploads it once the shift closes.
 */
public class JpCashInventoryDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Preferences key under which the single draft is stored; each dialog reads and overwrites the
     * same entry whatever the shift.
     */
    static final String DRAFT_KEY = "jp_cash_inventory_draft";
    /** The notes and coins counted when the shop's currency gives none (whole units). */
    static final long[] DEFAULT_DENOMINATIONS = {10000, 5000, 2000, 1000, 500, 100, 50, 10, 5, 1};

    /**
     * Never null once built through newInstance; primitive fields of an empty model read as 0.
     */
    private CashierShiftStatisticsModel shiftModel;
    private boolean noPermission;
    private boolean previewMode;
    private OnInventoryConfirmedListener onInventoryConfirmedListener;

    private DialogJpCashInventoryBinding binding;
    /**
     * False only when the cash inventory mode is "2"; every other value, null included, counts by
     * denomination.
     */
    private boolean byDenomination;
    /** Face value (fen) to pieces counted, in display order. */
    private final LinkedHashMap<Long, Integer> quantities = new LinkedHashMap<>();
    /**
     * The typed total in fen; it is only used for actualTotal in total-only mode, but it is still
     * saved in the draft.
     */
    private long totalInput;
    /**
     * The fund as typed, before leaveImprestAmt caps it at the counted cash or zeroes it for a
     * full withdrawal.
     */
    private long leaveImprest;
    /** The cash the drawer should hold (fen). */
    private long theoryTotal;
    /**
     * The ledger figures in fen, first from shiftModel and then possibly overwritten by
     * queryDrawer; proxyReceiptAmt only ever comes from shiftModel.
     */
    private long imprestAmt, cashIncomeAmt, proxyReceiptAmt, withdrawAmt;
    /**
     * The face value the keyboard is writing to, which the adapter highlights; -1 means the
     * keyboard edits an amount field and no row is highlighted.
     */
    private long editingFace = -1;
    private DenominationAdapter denominationAdapter;

    /**
     * The shift model and permission flag go straight into fields, and a null model becomes an
     * empty one so initView can read its amounts without null checks.
     */
    public static JpCashInventoryDialog newInstance(CashierShiftStatisticsModel shiftModel, boolean isNoPermission) {
        JpCashInventoryDialog dialog = new JpCashInventoryDialog();
        dialog.shiftModel = shiftModel == null ? new CashierShiftStatisticsModel() : shiftModel;
        dialog.noPermission = isNoPermission;
        return dialog;
    }

    public JpCashInventoryDialog() {
        isCanKeyBoard = true;
    }

    public JpCashInventoryDialog setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        return this;
    }

    public JpCashInventoryDialog setOnInventoryConfirmedListener(OnInventoryConfirmedListener listener) {
        this.onInventoryConfirmedListener = listener;
        return this;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_jp_cash_inventory;
    }

    @Override
    protected void initView() {
        // The binding must exist before loadDraft, because loadDraft writes the checkbox and the
        // reason field.
        binding = DialogJpCashInventoryBinding.bind(getView());
        binding.cashInventoryTitleTv.setText(I18nUtils.getString(R.string.cash_inventory_title));
        binding.currentDateTv.setText(DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date()));
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        binding.operatorInfoTv.setText(I18nUtils.getString(R.string.cash_inventory_operator)
                + (userModel == null ? "" : NullCheck.getString(userModel.getCashierName())));
        binding.inventoryHistoryList.setVisibility(View.GONE);
        binding.inventoryHistoryEmptyTv.setVisibility(View.GONE);
        binding.systemLedgerLayout.setVisibility(noPermission ? View.GONE : View.VISIBLE);
        binding.differenceTv.setVisibility(noPermission ? View.GONE : View.VISIBLE);
        binding.differenceTitleTv.setVisibility(noPermission ? View.GONE : View.VISIBLE);

        // Faces are put in with a count of 0 before loadDraft, so the draft can only fill faces of
        // the current currency and the map keeps the largest-first order of denominations().
        byDenomination = !"2".equals(SSAppConfig.getGeneralConfig().getCashInventoryMode());
        for (long face : denominations()) {
            quantities.put(face, 0);
        }
        loadDraft();

        // The adapter is built after loadDraft and takes its list of faces from the map's keys at
        // that point.
        binding.denominationsList.setVisibility(byDenomination ? View.VISIBLE : View.GONE);
        binding.denominationStateTv.setVisibility(byDenomination ? View.VISIBLE : View.GONE);
        binding.totalAmountInputLayout.setVisibility(byDenomination ? View.GONE : View.VISIBLE);
        binding.countSectionTitleTv.setText(I18nUtils.getString(byDenomination ? R.string.cash_inventory_mode_denomination : R.string.cash_inventory_mode_total_only));
        denominationAdapter = new DenominationAdapter();
        binding.denominationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.denominationsList.setAdapter(denominationAdapter);

        binding.totalAmountInputLayout.setOnClickListener(this);
        binding.totalAmountInputTv.setOnClickListener(this);
        binding.nextOpeningFundTv.setOnClickListener(this);
        binding.allocationHeaderLayout.setOnClickListener(this);
        binding.resetBtn.setOnClickListener(this);
        binding.finishBtn.setOnClickListener(this);
        // Ticking full withdrawal locks the fund field and redraws, because leaveImprestAmt then
        // returns 0 and the whole count becomes the handover.
        binding.allWithdrawCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.nextOpeningFundTv.setEnabled(!isChecked);
                refreshAmounts();
            }
        });
        binding.printInventoryCb.setChecked(true);
        binding.finishBtn.setText(I18nUtils.getString(R.string.confirm));

        // The books: first from the shift's statistics, then from the drawer itself.
        imprestAmt = shiftModel.imprestAmt;
        // A positive cashTotalAmt wins; zero or negative falls back to cashAmt.
        cashIncomeAmt = shiftModel.cashTotalAmt > 0 ? shiftModel.cashTotalAmt : shiftModel.cashAmt;
        proxyReceiptAmt = shiftModel.proxyReceiptAmt;
        withdrawAmt = shiftModel.totalWithdrawAmt == null ? 0 : shiftModel.totalWithdrawAmt;
        // Example: fund 10000 + cash 50000 + proxy 2000 - withdrawals 5000 gives 57000 fen
        // expected.
        theoryTotal = expectedCash(imprestAmt, cashIncomeAmt, proxyReceiptAmt, withdrawAmt);
        refreshAmounts();
        // Without permission the books are hidden, so there is no drawer query and the locally
        // computed figures stay unseen.
        if (!noPermission) {
            queryDrawer();
        }
        // The keyboard starts on the first, largest face in denomination mode, otherwise on the
        // total field.
        if (byDenomination && !quantities.isEmpty()) {
            editDenomination(quantities.keySet().iterator().next());
        } else {
            editAmount(binding.totalAmountInputTv);
        }
    }

    /**
     * Asynchronous: the callback may arrive after the dialog is gone, so it returns early on
     * failure, on an empty result or when the fragment is no longer added.
     */
    private void queryDrawer() {
        DataManager.getInstance().queryCashierBalance(new OnDataListener<ShopCashInfoModel>() {
            @Override
            public void callBack(HttpStatus<ShopCashInfoModel> status) {
                if (!status.success || status.obj == null || binding == null || !isAdded()) {
                    return;
                }
                ShopCashInfoModel info = status.obj;
                // Each missing value keeps the figure already taken from the shift statistics.
                imprestAmt = value(info.getImprestAmt(), imprestAmt);
                cashIncomeAmt = value(info.getCashIncomeAmt(), cashIncomeAmt);
                withdrawAmt = value(info.getCashWithdrawAmt(), withdrawAmt);
                // The drawer's balance leaves out proxy receipts, which are cash in it too.
                theoryTotal = info.getCurrentBalance() == null
                        ? expectedCash(imprestAmt, cashIncomeAmt, proxyReceiptAmt, withdrawAmt)
                        : info.getCurrentBalance() + proxyReceiptAmt;
                // Redraws so the books, difference and handover follow the new expected total; the
                // typed count is left alone.
                refreshAmounts();
            }
        });
    }

    /**
     * Unboxes a possibly null Long, giving fallback when it is null.
     */
    private static long value(Long value, long fallback) {
        return value == null ? fallback : value;
    }

    /**
     * The notes and coins of the shop's currency (the one whose sign the till shows, else any
     * with denominations), in fen, largest first; else DEFAULT_DENOMINATIONS.
     */
    static List<Long> denominations() {
        // The first currency that has denominations is taken, and any later one whose sign equals
        // the till's sign replaces it, so with no sign match the first such currency in the map's
        // iteration order is used.
        String sign = SSAppConfig.getGeneralConfig().getMoneySymbol();
        CurrencyModel chosen = null;
        for (CurrencyModel currency : DataManager.getInstance().getCurrencyMapMap().values()) {
            if (currency.denominationList == null || currency.denominationList.isEmpty()) {
                continue;
            }
            if (chosen == null || TextUtils.equals(sign, currency.currencySign)) {
                chosen = currency;
            }
        }
        List<Long> faces = new ArrayList<>();
        if (chosen != null) {
            for (CurrencyModel.DenominationModel denomination : chosen.denominationList) {
                // Face values become fen by rounding, e.g. 0.5 gives 50 and 1000 gives 100000; a
                // value of zero or less, or a repeat of one already added, is dropped.
                long face = Math.round(denomination.denominationValue * 100);
                if (face > 0 && !faces.contains(face)) {
                    faces.add(face);
                }
            }
            // Sorted largest first, which sets the row order and the first face edited.
            faces.sort((a, b) -> Long.compare(b, a));
        }
        // Also covers a chosen currency whose values all rounded to 0; the defaults are whole
        // units, so each is multiplied by 100 (10000 becomes 1000000 fen).
        if (faces.isEmpty()) {
            for (long unit : DEFAULT_DENOMINATIONS) {
                faces.add(unit * 100);
            }
        }
        return faces;
    }

    /**
     * The cash the drawer should hold: opening fund + cash taken + proxy receipts - withdrawals.
     */
    static long expectedCash(long imprestAmt, long cashIncomeAmt, long proxyReceiptAmt, long withdrawAmt) {
        // Plain long arithmetic; the result can be negative if withdrawals exceed the rest.
        return imprestAmt + cashIncomeAmt + proxyReceiptAmt - withdrawAmt;
    }

    /**
     * The lines of a count by denomination (the counted ones), each with its subtotal.
     */
    static List<CashInventoryDetailModel> detailList(Map<Long, Integer> quantities) {
        List<CashInventoryDetailModel> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> entry : quantities.entrySet()) {
            // A null count counts as 0, and faces with no pieces produce no line, so an untouched
            // count gives an empty list.
            int quantity = entry.getValue() == null ? 0 : entry.getValue();
            if (quantity <= 0) {
                continue;
            }
            CashInventoryDetailModel detail = new CashInventoryDetailModel();
            detail.setFaceValue(entry.getKey());
            detail.setQuantity(quantity);
            // Subtotal in fen, e.g. face 100000 with 3 pieces gives 300000.
            detail.setAmount(entry.getKey() * quantity);
            list.add(detail);
        }
        return list;
    }

    /**
     * The cash counted: the sum of the subtotals.
     */
    static long countedTotal(List<CashInventoryDetailModel> details) {
        long total = 0;
        for (CashInventoryDetailModel detail : details) {
            // A null amount adds nothing.
            total += detail.getAmount() == null ? 0 : detail.getAmount();
        }
        return total;
    }

    /**
     * What is handed over: the counted cash less the fund left in the drawer (never below 0).
     */
    static long handoverAmt(long actualTotal, long leaveImprest) {
        // Example: counted 57000 with 10000 left gives 47000; counted 8000 with 10000 left gives 0
        // rather than -2000.
        return Math.max(actualTotal - leaveImprest, 0);
    }

    /**
     * Recomputed on each call from the live counts in denomination mode, otherwise taken from the
     * typed total.
     */
    private long actualTotal() {
        return byDenomination ? countedTotal(detailList(quantities)) : totalInput;
    }

    private long leaveImprestAmt() {
        // The fund left can never exceed the cash counted, e.g. 30000 asked with 20000 counted
        // leaves 20000 and hands over 0.
        return binding.allWithdrawCb.isChecked() ? 0 : Math.min(leaveImprest, actualTotal());
    }

    /**
     * The single redraw point: each input path ends here, so any new field derived from the count
     * should be set here too.
     */
    private void refreshAmounts() {
        binding.openingFundTv.setText(StringHelp.formatSymbolMoneyFen(imprestAmt));
        binding.cashIncomeTv.setText(StringHelp.formatSymbolMoneyFen(cashIncomeAmt));
        binding.proxyReceiptTv.setText(StringHelp.formatSymbolMoneyFen(proxyReceiptAmt));
        binding.withdrawalTv.setText(StringHelp.formatSymbolMoneyFen(withdrawAmt));
        binding.expectedCashTv.setText(StringHelp.formatSymbolMoneyFen(theoryTotal));
        long actual = actualTotal();
        binding.actualCashTv.setText(StringHelp.formatSymbolMoneyFen(actual));
        binding.totalAmountInputTv.setText(StringHelp.formatMoneyFen(totalInput));
        // Positive means more cash than the books say, negative means less; e.g. 56500 counted
        // against 57000 gives -500, shown in red.
        long difference = actual - theoryTotal;
        binding.differenceTv.setText(StringHelp.formatSymbolMoneyFen(difference));
        binding.differenceTv.setTextColor(difference == 0 ? Color.BLACK : Color.RED);
        // The reason section only appears when there is a difference the cashier is allowed to
        // see, matching the check in finish.
        binding.differenceSectionLayout.setVisibility(noPermission || difference == 0 ? View.GONE : View.VISIBLE);
        binding.nextOpeningFundTv.setText(StringHelp.formatMoneyFen(leaveImprestAmt()));
        binding.handoverAmtTv.setText(StringHelp.formatSymbolMoneyFen(handoverAmt(actual, leaveImprestAmt())));
        binding.denominationStateTv.setText(StringHelp.formatSymbolMoneyFen(actual));
        // The adapter is still null during the first draws in initView before it is created, and
        // rows need rebinding because their counts and subtotals change.
        if (denominationAdapter != null) {
            denominationAdapter.notifyDataSetChanged();
        }
    }

    private void editDenomination(final long face) {
        editingFace = face;
        // Whole numbers only, at most 6 digits (up to 999999 pieces), and the first key press
        // replaces the shown count instead of appending to it.
        KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.INT)
                .setMaxLength(6).setFirstInputClear(true).setShowConfirm(false);
        binding.numKeyboardView.setConfig(config);
        binding.numKeyboardView.initView();
        // An off-screen TextView holds the count being typed, since the rows are plain TextViews
        // rebuilt by the adapter; it starts from the face's current count.
        TextView holder = new TextView(getContext());
        holder.setText(String.valueOf(quantities.get(face)));
        binding.numKeyboardView.setListenerTextView(holder, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                // Text that does not parse sets the count to 0 instead of failing.
                quantities.put(face, parseInt(value));
                refreshAmounts();
            }
        });
        // Rebinds so the highlight moves to the face being edited.
        if (denominationAdapter != null) {
            denominationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the total and next-fund fields; target decides which field the typed amount goes
     * to.
     */
    private void editAmount(final TextView target) {
        editingFace = -1;
        KeyboardConfig config = new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.AMT)
                .setFirstInputClear(true).setShowConfirm(false);
        binding.numKeyboardView.setConfig(config);
        binding.numKeyboardView.initView();
        binding.numKeyboardView.setListenerTextView(target, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                // The typed amount is taken as fen and stored as a long.
                long fen = AmtHelps.strToAmt(value).longValue();
                if (target == binding.nextOpeningFundTv) {
                    leaveImprest = fen;
                } else {
                    totalInput = fen;
                }
                refreshAmounts();
            }
        });
        // Clears the row highlight now that editingFace is -1.
        if (denominationAdapter != null) {
            denominationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty or non-numeric text, including numbers beyond int range, gives 0.
     */
    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.totalAmountInputLayout || v == binding.totalAmountInputTv) {
            editAmount(binding.totalAmountInputTv);
        } else if (v == binding.nextOpeningFundTv) {
            // The fund cannot be edited while full withdrawal is ticked, as well as the field
            // being disabled.
            if (!binding.allWithdrawCb.isChecked()) {
                editAmount(binding.nextOpeningFundTv);
            }
        } else if (v == binding.allocationHeaderLayout) {
            // Toggles the allocation section; the arrow icon is turned 180 degrees while it is
            // open.
            boolean open = binding.allocationContentLayout.getVisibility() != View.VISIBLE;
            binding.allocationContentLayout.setVisibility(open ? View.VISIBLE : View.GONE);
            binding.allocationExpandIv.setRotation(open ? 180 : 0);
        } else if (v == binding.resetBtn) {
            // Replacing the values of existing keys does not change the map's structure, so this
            // loop does not need an iterator.
            for (Long face : quantities.keySet()) {
                quantities.put(face, 0);
            }
            // Reset leaves the full-withdrawal and print checkboxes and the books unchanged.
            totalInput = 0;
            leaveImprest = 0;
            binding.differenceReasonEt.setText("");
            refreshAmounts();
        } else if (v == binding.finishBtn) {
            finish();
        }
    }

    private void finish() {
        long actual = actualTotal();
        String reason = binding.differenceReasonEt.getText().toString().trim();
        // The draft is saved before any check, so a count rejected for a missing reason still
        // comes back when the dialog reopens.
        saveDraft(reason);
        // Preview only keeps the draft: no reason is demanded and the listener is not called.
        if (previewMode) {
            dismiss();
            return;
        }
        // A reason is required only when the cashier can see a non-zero difference; a blind count
        // passes without one.
        if (!noPermission && actual != theoryTotal && TextUtils.isEmpty(reason)) {
            toast(I18nUtils.getString(R.string.cash_inventory_diff_reason));
            return;
        }
        CashInventoryParams params = new CashInventoryParams();
        // A fresh key is made on every confirm, so two confirmed submissions carry different keys.
        params.setIdempotentKey(UUID.randomUUID().toString());
        params.setInitImprestAmt(imprestAmt);
        params.setCashIncomeAmt(cashIncomeAmt);
        params.setProxyReceiptAmt(proxyReceiptAmt);
        // Cash expenses are always sent as 0.
        params.setCashExpenseAmt(0L);
        // The handover and the fund left are both computed from the same capped fund, so fund left
        // plus handover equals the counted cash unless the fund is capped to zero.
        params.setShiftWithdrawAmt(handoverAmt(actual, leaveImprestAmt()));
        params.setTheoryTotalAmt(theoryTotal);
        params.setActualTotalAmt(actual);
        params.setLeaveImprestAmt(leaveImprestAmt());
        params.setDiffRemark(reason);
        // Total-only counts send an empty list of lines rather than null.
        params.setDetailList(byDenomination ? detailList(quantities) : new ArrayList<CashInventoryDetailModel>());
        if (onInventoryConfirmedListener != null) {
            onInventoryConfirmedListener.onConfirmed(params, binding.printInventoryCb.isChecked());
        }
        // The dialog closes even when no listener was set, in which case the count only survives
        // as the draft.
        dismiss();
    }

    // ---------------------------------------------------------------- draft

    /** A count kept until it is uploaded. */
    static class Draft {
        /**
         * JSON object keys are strings, so face values are stored as their decimal text and parsed
         * back in loadDraft.
         */
        Map<String, Integer> quantities = new LinkedHashMap<>();
        long totalInput;
        long leaveImprest;
        boolean allWithdraw;
        String reason;
    }

    private void saveDraft(String reason) {
        Draft draft = new Draft();
        for (Map.Entry<Long, Integer> entry : quantities.entrySet()) {
            // Every face is written, including those with a count of 0.
            draft.quantities.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        draft.totalInput = totalInput;
        draft.leaveImprest = leaveImprest;
        draft.allWithdraw = binding.allWithdrawCb.isChecked();
        draft.reason = reason;
        // Overwrites any earlier draft; only one count is kept at a time.
        SharedPreferencesUtil.put(DRAFT_KEY, ObjectJsonMapper.toJson(draft));
    }

    private void loadDraft() {
        // A null result means there is nothing to restore, and the zero counts set in initView
        // stay.
        Draft draft = ObjectJsonMapper.parseJsonObject(SharedPreferencesUtil.get(DRAFT_KEY, ""), Draft.class);
        if (draft == null) {
            return;
        }
        if (draft.quantities != null) {
            for (Map.Entry<String, Integer> entry : draft.quantities.entrySet()) {
                try {
                    long face = Long.parseLong(entry.getKey());
                    // Faces that are not in this currency's list are ignored, so a draft saved
                    // under another currency restores only the matching faces.
                    if (quantities.containsKey(face)) {
                        quantities.put(face, entry.getValue() == null ? 0 : entry.getValue());
                    }
                } catch (NumberFormatException ignored) {
                    // not a face value of this currency
                }
            }
        }
        totalInput = draft.totalInput;
        leaveImprest = draft.leaveImprest;
        // This runs before initView sets the checkbox listener, so restoring the tick does not
        // call it.
        binding.allWithdrawCb.setChecked(draft.allWithdraw);
        binding.differenceReasonEt.setText(NullCheck.getString(draft.reason));
    }

    /**
     * Forgets the kept count (after it was uploaded).
     */
    public static void clearDraft() {
        // Clears the draft by storing an empty string under the key instead of removing the key.
        SharedPreferencesUtil.put(DRAFT_KEY, "");
    }

    /**
     * The saved count as the cloud answered it, with what the till sent filling what the answer
     * lacks (amounts, lines, remark), the cashier's name and the time of the count.
     */
    public static CashInventoryRecordModel completePrintRecord(CashInventoryRecordModel record, CashInventoryParams params) {
        // A null record is replaced by a new one; otherwise the same object is filled in place and
        // returned.
        CashInventoryRecordModel result = record == null ? new CashInventoryRecordModel() : record;
        if (params != null) {
            // Each amount is filled from the params only when the cloud left it null, so a value
            // the cloud returned, even 0, is kept.
            if (result.getInitImprestAmt() == null) result.setInitImprestAmt(params.getInitImprestAmt());
            if (result.getCashIncomeAmt() == null) result.setCashIncomeAmt(params.getCashIncomeAmt());
            if (result.getProxyReceiptAmt() == null) result.setProxyReceiptAmt(params.getProxyReceiptAmt());
            if (result.getCashExpenseAmt() == null) result.setCashExpenseAmt(params.getCashExpenseAmt());
            if (result.getShiftWithdrawAmt() == null) result.setShiftWithdrawAmt(params.getShiftWithdrawAmt());
            if (result.getTheoryTotalAmt() == null) result.setTheoryTotalAmt(params.getTheoryTotalAmt());
            if (result.getActualTotalAmt() == null) result.setActualTotalAmt(params.getActualTotalAmt());
            if (result.getLeaveImprestAmt() == null) result.setLeaveImprestAmt(params.getLeaveImprestAmt());
            if (TextUtils.isEmpty(result.getDiffRemark())) result.setDiffRemark(params.getDiffRemark());
            if (result.getDetailList() == null || result.getDetailList().isEmpty()) {
                // The lines are copied into a new list, so the record does not share the params'
                // list.
                result.setDetailList(params.getDetailList() == null ? new ArrayList<CashInventoryDetailModel>() : new ArrayList<>(params.getDetailList()));
            }
        }
        // The name comes from the current login, which may not be the cashier who counted if the
        // user changed.
        if (TextUtils.isEmpty(result.getCashierName()) && LoginCtrl.getInstance().getUserModel() != null) {
            result.setCashierName(LoginCtrl.getInstance().getUserModel().getCashierName());
        }
        if (TextUtils.isEmpty(result.getInventoryTime())) {
            // A missing time is filled with the moment this method runs, not the moment the count
            // was taken.
            result.setInventoryTime(DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date()));
        }
        return result;
    }

    // ---------------------------------------------------------------- denomination rows

    private class DenominationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * A fixed snapshot of the faces in the map's order at construction; it is not updated if
         * keys are added to quantities later.
         */
        private final List<Long> faces = new ArrayList<>(quantities.keySet());

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code: three equal-width cells for face value, piece count and
            // subtotal, with 8 dp of padding converted to pixels.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            for (int i = 0; i < 3; i++) {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(i == 0 ? Gravity.START : Gravity.END);
                tv.setTextSize(16);
                row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final long face = faces.get(position);
            int quantity = quantities.get(face) == null ? 0 : quantities.get(face);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(StringHelp.formatSymbolMoneyFen(face));
            ((TextView) row.getChildAt(1)).setText("x " + quantity);
            ((TextView) row.getChildAt(2)).setText(StringHelp.formatSymbolMoneyFen(face * quantity));
            // Only the row whose face is being typed is tinted; the others stay transparent.
            row.setBackgroundColor(face == editingFace ? Color.parseColor("#FFF3E0") : Color.TRANSPARENT);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row moves the keyboard to that face.
                    editDenomination(face);
                }
            });
        }

        @Override
        public int getItemCount() {
            return faces.size();
        }
    }

    public interface OnInventoryConfirmedListener {
        /**
         * Receives the finished count and whether the print checkbox was ticked; it is called only
         * from finish and not in preview mode.
         */
        void onConfirmed(CashInventoryParams params, boolean printReceipt);
    }
}
