/*
 * Lets the user pick order bills from a two-column grid and hands the chosen bills, plus a
 * quantity, to an optional listener. Callers configure it through the setters before the view is
 * built, because initView reads the product count, amount, mode and quantity only once. In normal
 * mode the user must pick exactly requiredSelectCount bills: toggleSelection caps the count and
 * onConfirm enforces the minimum. In assign mode only one bill may be chosen, and a numeric
 * keyboard edits assignNumber within the range above zero up to assignTotalNumber. Selection lives
 * in selectedBillList, which the adapter reads on every bind to draw the highlight.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.OrderBillManager;
import com.talvatia.pay.saas.model.BillProductData;
import com.talvatia.pay.saas.model.OrderBillInfoData;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderBillDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = "SelectOrderBillDialog";

    private List<OrderBillInfoData> billDataList = new ArrayList<>();
    /**
     * Target number of bills in normal mode; also fills the prompts shown when nothing is chosen
     * or the limit is hit.
     */
    private int requiredSelectCount;
    private int selectedProductCount;
    private long selectedProductAmt;
    /**
     * Switches both the selection rules and whether the quantity row is set up.
     */
    private boolean isAssignMode;
    /**
     * Upper bound for the quantity; assignNumber starts equal to it.
     */
    private double assignTotalNumber;

    private TextView selectProductCountTv;
    private TextView selectProductAmtTv;
    private View assignCountLayout;
    private TextView assignCountLabelTv;
    private TextView assignCountTv;
    private TextView assignTotalCountTv;
    private RecyclerView billRecyclerView;

    private OnBillSelectListener onBillSelectListener;
    private BillSelectAdapter billSelectAdapter;
    /**
     * Quantity passed to the listener; it keeps the value from setAssignProductNumber (0 if never
     * set) unless edited, and it is passed even outside assign mode.
     */
    private double assignNumber;
    /**
     * Keeps tap order; contains and remove match entries by equals of OrderBillInfoData.
     */
    private List<OrderBillInfoData> selectedBillList = new ArrayList<>();

    public interface OnBillSelectListener {
        void onBillSelected(List<OrderBillInfoData> billList, double assignNumber);
    }

    public SelectOrderBillDialog() {
        isCanKeyBoard = false;
        isFullWindow = true;
    }

    /**
     * Copies entries into the dialog's own list, so later changes to the caller's list do not
     * reach the grid; null leaves the grid empty.
     */
    public void setBillDataList(List<OrderBillInfoData> billDataList) {
        this.billDataList.clear();
        if (billDataList != null) {
            this.billDataList.addAll(billDataList);
        }
    }

    public void setRequiredSelectCount(int count) {
        this.requiredSelectCount = count;
    }

    public void setSelectedProductInfo(int productCount, long productAmt) {
        this.selectedProductCount = productCount;
        this.selectedProductAmt = productAmt;
    }

    public void setAssignMode(boolean isAssignMode) {
        this.isAssignMode = isAssignMode;
    }

    /**
     * Sets both the cap and the current value, so the quantity row first reads, for example, 3/3.
     */
    public void setAssignProductNumber(double assignNumber) {
        this.assignTotalNumber = assignNumber;
        this.assignNumber = assignNumber;
    }

    public void setOnBillSelectListener(OnBillSelectListener listener) {
        this.onBillSelectListener = listener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_order_bill;
    }

    @Override
    protected void initView() {
        selectProductCountTv = (TextView) findViewById(R.id.selectProductCountTv);
        selectProductAmtTv = (TextView) findViewById(R.id.selectProductAmtTv);
        assignCountLayout = findViewById(R.id.assignCountLayout);
        assignCountLabelTv = (TextView) findViewById(R.id.assignCountLabelTv);
        assignCountTv = (TextView) findViewById(R.id.assignCountTv);
        assignTotalCountTv = (TextView) findViewById(R.id.assignTotalCountTv);
        billRecyclerView = (RecyclerView) findViewById(R.id.billRecyclerView);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        // 设置已选中的商品数量和金额
        selectProductCountTv.setText(I18nUtils.getString(R.string.yi_xuan_shang_pin_shu_liang_b) + selectedProductCount);
        selectProductAmtTv.setText(I18nUtils.getString(R.string.goods_dis_amt) + " " + StringHelp.formatSymbolMoneyFen(selectedProductAmt));

        // 分配模式：显示分配数量
        if (isAssignMode && assignTotalNumber > 0) {
            // Reached only when assign mode has a positive total; otherwise the row keeps its
            // inflated visibility and gets no click handler.
            assignCountLayout.setVisibility(View.VISIBLE);
            assignCountLabelTv.setText(I18nUtils.getString(R.string.fen_pei));
            assignCountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            assignCountTv.setText(StringHelp.formatDoubleCount(assignNumber));
            assignTotalCountTv.setText("/" + StringHelp.formatDoubleCount(assignTotalNumber));
            assignCountLayout.setOnClickListener(view -> showAssignCountInput());
        }

        // 设置账单列表
        billRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        billSelectAdapter = new BillSelectAdapter();
        billRecyclerView.setAdapter(billSelectAdapter);
    }

    private void showAssignCountInput() {
        // These keyboard limits match the check in onKeyboardConfirm, with a minimum of 0 and a
        // maximum of the formatted total; the first key press clears the shown value.
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setMinValue("0")
                .setMaxValue(StringHelp.formatDoubleCount(assignTotalNumber))
                .setFirstInputClear(true)
                .setInputType(KeyboardConfig.TextInputType.COUNT);

        AppViewManager.getInstance().showNumKeyBoard(assignCountTv, assignCountLayout, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String content) {
                super.onKeyboardConfirm(content);
                double value = 0;
                try {
                    value = Double.parseDouble(content);
                } catch (Exception e) {
                    // ignore
                }
                // Unparseable text, zero, negative values and values above the total all fall back
                // to the total and show a range hint: with total 5, input 2.5 is kept, while 0, 7
                // or letters all become 5.
                if (value <= 0 || value > assignTotalNumber) {
                    value = assignTotalNumber;
                    toast(I18nUtils.getString(R.string.qing_shu_ru) + " 0 ~ " + StringHelp.formatDoubleCount(assignTotalNumber));
                }
                assignNumber = value;
                assignCountTv.setText(StringHelp.formatDoubleCount(assignNumber));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            onConfirm();
        }
    }

    private void onConfirm() {
        // An empty selection is refused in both modes; in assign mode one bill is enough, while
        // normal mode also needs at least requiredSelectCount.
        if (selectedBillList.isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_zhang_dan_shu, requiredSelectCount));
            return;
        }

        if (!isAssignMode && selectedBillList.size() < requiredSelectCount) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_zhang_dan_tishi));
            return;
        }

        if (onBillSelectListener != null) {
            // The listener gets a copy, so toggles made after this call cannot change the list it
            // received.
            onBillSelectListener.onBillSelected(new ArrayList<>(selectedBillList), assignNumber);
        }
        dismiss();
    }

    /**
     * Sums getBillTotalAmt over the bill's detail lines, in the same units given to
     * formatSymbolMoneyFen; a null detail list counts as 0, so lines of 1200 and 350 give 1550.
     */
    private long calcBillTotalAmt(OrderBillInfoData bill) {
        long total = 0;
        if (bill.getDetailList() != null) {
            for (BillProductData product : bill.getDetailList()) {
                total += product.getBillTotalAmt();
            }
        }
        return total;
    }

    /**
     * Tapping a chosen bill always deselects it. With requiredSelectCount 2 in normal mode,
     * tapping A, B and then C leaves [A, B] and shows a limit message, and tapping A next gives
     * [B]. In assign mode, tapping A and then C leaves only [C].
     */
    private void toggleSelection(OrderBillInfoData bill) {
        if (selectedBillList.contains(bill)) {
            selectedBillList.remove(bill);
        } else {
            if (isAssignMode) {
                // 分配模式：只能选择一个账单
                selectedBillList.clear();
                selectedBillList.add(bill);
            } else {
                if (selectedBillList.size() >= requiredSelectCount) {
                    toast(I18nUtils.getString(R.string.yi_xuan_ze_zhang_dan_shu, requiredSelectCount, requiredSelectCount));
                    return;
                }
                selectedBillList.add(bill);
            }
        }
        // The whole list is refreshed because in assign mode one change can clear another row's
        // highlight.
        billSelectAdapter.notifyDataSetChanged();
    }

    private class BillSelectAdapter extends RecyclerView.Adapter<BillSelectAdapter.BillSelectViewHolder> {

        @Override
        public BillSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_order_bill, parent, false);
            return new BillSelectViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BillSelectViewHolder holder, int position) {
            // Rows follow billDataList order; selection is looked up at bind time rather than
            // stored per row.
            OrderBillInfoData bill = billDataList.get(position);
            holder.bind(bill);
        }

        @Override
        public int getItemCount() {
            return billDataList.size();
        }

        class BillSelectViewHolder extends RecyclerView.ViewHolder {

            ImageView pinBillIv;
            TextView billNameTv;
            TextView billAmtTv;

            OrderBillInfoData currentBill;

            BillSelectViewHolder(View itemView) {
                super(itemView);
                pinBillIv = itemView.findViewById(R.id.pinBillIv);
                billNameTv = itemView.findViewById(R.id.billNameTv);
                billAmtTv = itemView.findViewById(R.id.billAmtTv);

                itemView.setOnClickListener(view -> {
                    // getAdapterPosition returns NO_POSITION (-1) while an update is pending, so
                    // the bounds check drops such taps.
                    int position = getAdapterPosition();
                    if (position >= 0 && position < billDataList.size()) {
                        OrderBillInfoData bill = billDataList.get(position);
                        toggleSelection(bill);
                    }
                });
            }

            void bind(OrderBillInfoData bill) {
                currentBill = bill;
                String billNo = OrderBillManager.formatBillNo(bill.getBillNo());
                // A table term name T1 with bill number 0012 shows as T1(0012); without a table
                // name only the formatted bill number appears.
                String displayName = TextUtils.isEmpty(bill.getTableTermName())
                        ? billNo
                        : bill.getTableTermName() + "(" + billNo + ")";
                billNameTv.setText(displayName);

                long totalAmt = calcBillTotalAmt(bill);
                billAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalAmt));

                // 设置选中状态
                boolean selected = selectedBillList.contains(bill);
                itemView.setSelected(selected);
                itemView.setBackgroundResource(selected
                        ? R.drawable.style_view_selected
                        : R.drawable.round_all_whilte_gray_line_bg);

                // The pin icon is hidden on every row of this dialog.
                pinBillIv.setVisibility(View.GONE);
            }
        }
    }
}
