/*
 * Dialog for recording how much of one product was made: it shows the product's expected and
 * actual output counts and, below them, one row per raw material from the product's formula, with
 * usage scaled from those counts. Callers set the product with setProduct and may load a
 * previously saved run with setMakeProduct; each setter resets or loads the counts and rebuilds
 * the material rows through bindProduct. Tapping a count opens the shared numeric keyboard, and
 * each edit to a product count rescales every formula-backed row. Confirm validates the counts and
 * formula data, packs everything into a MakeProductParams.MakeProduct for the OnConfirmListener,
 * then dismisses.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MakeProductCountDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleTv;
    private TextView productNameTv;
    private TextView expectedCountTv;
    private TextView actualCountTv;
    private TextView productUnitTv;
    private MaterialAdapter materialAdapter;

    /**
     * Rows shown by materialAdapter. bindFormulaItems clears and refills this list from the
     * formula table, so rows passed to setMaterialItems last only until the next bind.
     */
    private final List<MaterialItem> materialItems = new ArrayList<>();

    private ProductModel productModel;
    /**
     * Previously submitted run whose per-material counts override the computed ones in
     * bindFormulaItems; setProduct clears it.
     */
    private MakeProductParams.MakeProduct savedProduct;
    /**
     * Product output counts. Both default to 1, so a fresh dialog computes material usage for one
     * unit; setProduct resets them and setMakeProduct loads them.
     */
    private double expectedCount = 1.0;
    private double actualCount = 1.0;
    private OnConfirmListener onConfirmListener;

    public MakeProductCountDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_product_count);
        titleTv = findViewById(R.id.titleTv);
        productNameTv = findViewById(R.id.productNameTv);
        expectedCountTv = findViewById(R.id.expectedCountTv);
        actualCountTv = findViewById(R.id.actualCountTv);
        productUnitTv = findViewById(R.id.productUnitTv);
        RecyclerView materialRv = findViewById(R.id.materialRv);
        materialRv.setLayoutManager(new LinearLayoutManager(getContext()));
        materialAdapter = new MaterialAdapter();
        materialRv.setAdapter(materialAdapter);

        expectedCountTv.setOnClickListener(this);
        actualCountTv.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // The views are found before this call because bindProduct returns early while titleTv is
        // null. Setters called before the dialog is created only store their values, and the
        // binding happens here.
        bindProduct();
    }

    public MakeProductCountDialog setProduct(ProductModel productModel) {
        this.productModel = productModel;
        // Drops any saved run so that counts from a previous product are not restored onto this
        // product's materials.
        this.savedProduct = null;
        expectedCount = 1.0;
        actualCount = 1.0;
        bindProduct();
        return this;
    }

    public MakeProductCountDialog setMaterialItems(List<MaterialItem> materialItems) {
        this.materialItems.clear();
        if (materialItems != null) {
            this.materialItems.addAll(materialItems);
        }
        if (materialAdapter != null) {
            materialAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public MakeProductCountDialog setMakeProduct(MakeProductParams.MakeProduct makeProduct) {
        this.savedProduct = makeProduct;
        if (makeProduct != null) {
            // A run without an expected count falls back to its income count, so both product
            // counts start equal.
            expectedCount = makeProduct.expectCount == null ? makeProduct.incomeCount : makeProduct.expectCount;
            actualCount = makeProduct.incomeCount;
        }
        bindProduct();
        return this;
    }

    public MakeProductCountDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * Fills the header views and rebuilds the material rows. It does nothing until both the views
     * exist and a product is set, so every setter and onCreate can call it.
     */
    private void bindProduct() {
        if (titleTv == null || productModel == null) {
            return;
        }
        String name = productModel.getGoodsNameMainLanguage();
        String unit = StringHelp.getUnitName(productModel.getPgUnit());
        // With no unit name the title is just the product name; otherwise the name and unit go
        // into the formatted title string.
        titleTv.setText(TextUtils.isEmpty(unit) ? name : getContext().getString(R.string.make_product_title, name, unit));
        productNameTv.setText(name);
        expectedCountTv.setText(StringHelp.formatDoubleCount(expectedCount));
        actualCountTv.setText(StringHelp.formatDoubleCount(actualCount));
        productUnitTv.setText(unit);
        bindFormulaItems();
    }

    private void bindFormulaItems() {
        materialItems.clear();
        // Formula rows are looked up again on every bind, so each setter call rereads them from
        // SqliteProductManager.
        List<FormulaInfoModel> formulaList = SqliteProductManager.getInstance().findFormulaListByProductId(productModel.getGoodsId());
        // A missing or empty formula leaves the list empty and refreshes the adapter so stale rows
        // disappear, then warns the user. Confirm refuses to proceed while the list stays empty.
        if (formulaList == null || formulaList.isEmpty()) {
            notifyMaterialChanged();
            AppInfoUtils.toast(getContext().getString(R.string.make_product_material_not_found));
            return;
        }
        for (FormulaInfoModel formula : formulaList) {
            ProductModel material = SqliteProductManager.getInstance().findProduct(formula.formulaGoodsId);
            // A formula entry whose material product is not found is skipped, so there can be
            // fewer rows than formula entries.
            if (material == null) {
                continue;
            }
            double materialExpectedCount = calculateFormulaCount(expectedCount, formula);
            double materialActualCount = calculateFormulaCount(actualCount, formula);
            // The unit code comes from the formula's stock unit, or from the material's own unit
            // code when that is empty. If no name results, the material's stock unit text is used.
            String materialUnit = StringHelp.getUnitName(TextUtils.isEmpty(formula.stockUnit) ? material.getPgUnit() : formula.stockUnit);
            if (TextUtils.isEmpty(materialUnit)) {
                materialUnit = material.getStockUnitMainLanguage();
            }
            MaterialItem materialItem = new MaterialItem(formula, material.getGoodsNameMainLanguage(), materialExpectedCount, materialActualCount, materialUnit);
            // Restore saved counts, matched by formula id when present, otherwise by material goods id
            if (savedProduct != null && savedProduct.formulaStockList != null) {
                for (MakeProductParams.FormulaStock stock : savedProduct.formulaStockList) {
                    // Only the first matching saved entry is applied, and it replaces both
                    // computed counts.
                    boolean sameFormula = stock.formulaId > 0 ? stock.formulaId == formula.formulaId : stock.goodsId == formula.formulaGoodsId;
                    if (sameFormula) {
                        materialItem.setExpectedCount(stock.expectCount);
                        materialItem.setActualCount(stock.goodsCount);
                        break;
                    }
                }
            }
            materialItems.add(materialItem);
        }
        notifyMaterialChanged();
    }

    // Scales the formula usage to the given product count using both unit conversion factors
    private double calculateFormulaCount(double productCount, FormulaInfoModel formula) {
        // A formula conversion count of zero or less is treated as 1, so the division never
        // divides by zero. Example: product count 2, product conversion count 10, formula cost 0.5
        // and formula conversion count 5 give 2 × 10 × 0.5 / 5 = 2.0; with a formula conversion
        // count of 0 the result is 10.0.
        double formulaConvertCount = formula.pgUnitConvertCount > 0 ? formula.pgUnitConvertCount : 1;
        // BigDecimal keeps the products exact. The quotient is rounded half-up to 10 decimal
        // places before it is converted back to double.
        return BigDecimal.valueOf(productCount)
                .multiply(BigDecimal.valueOf(productModel.getPgUnitConvertCount()))
                .multiply(BigDecimal.valueOf(formula.formulaGoodsCost))
                .divide(BigDecimal.valueOf(formulaConvertCount), 10, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * Recomputes the expected usage of every formula-backed row from a new product expected count;
     * rows built without a FormulaInfoModel keep their values. Saved counts restored during the
     * bind are overwritten here.
     */
    private void updateFormulaExpectedCount(double productExpectedCount) {
        for (MaterialItem item : materialItems) {
            if (item.getFormulaInfo() == null) {
                continue;
            }
            item.setExpectedCount(calculateFormulaCount(productExpectedCount, item.getFormulaInfo()));
        }
        notifyMaterialChanged();
    }

    /**
     * Works like updateFormulaExpectedCount but for actual usage. Material actual counts edited by
     * hand are therefore replaced whenever the product actual count changes.
     */
    private void updateFormulaActualCount(double productActualCount) {
        for (MaterialItem item : materialItems) {
            if (item.getFormulaInfo() == null) {
                continue;
            }
            item.setActualCount(calculateFormulaCount(productActualCount, item.getFormulaInfo()));
        }
        notifyMaterialChanged();
    }

    private void notifyMaterialChanged() {
        if (materialAdapter != null) {
            materialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismiss() {
        // Hides the shared numeric keyboard so it is not left open after the dialog goes away.
        AppViewManager.getInstance().dismissNumKeyboard();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // Both the actual count and the product's conversion count must be positive before
            // anything is built. The expected count is not checked here.
            if (actualCount <= 0 || productModel.getPgUnitConvertCount() <= 0) {
                AppInfoUtils.toast(getContext().getString(R.string.make_toast_num_error));
                return;
            }
            if (materialItems.isEmpty()) {
                AppInfoUtils.toast(getContext().getString(R.string.make_product_material_not_found));
                return;
            }
            // With no listener set, nothing is built and the dialog simply closes.
            if (onConfirmListener != null) {
                MakeProductParams.MakeProduct makeProduct = new MakeProductParams.MakeProduct();
                makeProduct.goodsId = productModel.getGoodsId();
                makeProduct.incomeCount = actualCount;
                makeProduct.expectCount = expectedCount;
                makeProduct.stockUnit = productModel.getPgUnit();
                makeProduct.unitConvertCount = productModel.getPgUnitConvertCount();
                makeProduct.formulaStockList = new ArrayList<>();
                for (MaterialItem item : materialItems) {
                    FormulaInfoModel formula = item.getFormulaInfo();
                    // Every material row must carry a formula with an id, a positive conversion
                    // count and a stock unit. One bad row aborts the whole confirm without calling
                    // the listener, and the dialog stays open.
                    if (formula == null
                            || formula.formulaId <= 0
                            || formula.unitConvertCount <= 0
                            || TextUtils.isEmpty(formula.stockUnit)) {
                        XLog.e("生产制作配方数据不完整 goodsId=" + makeProduct.goodsId + " material=" + item.getItemName());
                        AppInfoUtils.toast(getContext().getString(R.string.make_product_material_not_found));
                        return;
                    }
                    MakeProductParams.FormulaStock stock = new MakeProductParams.FormulaStock();
                    stock.goodsId = formula.formulaGoodsId;
                    // goodsCount takes the material's actual usage and expectCount its expected
                    // usage, matching how bindFormulaItems restores them.
                    stock.goodsCount = item.getActualCount();
                    stock.expectCount = item.getExpectedCount();
                    stock.stockUnit = formula.stockUnit;
                    stock.unitConvertCount = formula.unitConvertCount;
                    stock.formulaId = formula.formulaId;
                    makeProduct.formulaStockList.add(stock);
                }
                onConfirmListener.onConfirm(makeProduct);
            }
            dismiss();
        } else if (id == R.id.expectedCountTv) {
            // The lambda stores the new product count and rescales all material rows; the keyboard
            // then writes the formatted value back into the text view.
            showCountKeyboard(expectedCountTv, value -> {
                expectedCount = value;
                updateFormulaExpectedCount(value);
            });
        } else if (id == R.id.actualCountTv) {
            showCountKeyboard(actualCountTv, value -> {
                actualCount = value;
                updateFormulaActualCount(value);
            });
        }
    }

    /**
     * Reconfigures the app-wide numeric keyboard held by AppViewManager after a reset, so settings
     * left by another user of it do not carry over. Values are bounded below at 0, and the first
     * key press replaces the shown text.
     */
    private void showCountKeyboard(TextView targetTextView, CountChangedListener listener) {
        AppViewManager.getInstance().getNumKeyConfig().reset()
                .setMinValue("0")
                .setFirstInputClear(true)
                .setInputType(KeyboardConfig.TextInputType.COUNT);
        AppViewManager.getInstance().showNumKeyBoard(targetTextView, targetTextView, new OnKeyboardListener() {
            @Override
            public void onKeyboardValueChange(TextView textView, String value) {
                // Empty input counts as 0. The listener runs before the text view is rewritten, so
                // it receives the parsed value, for example 2.5 for "2.5".
                double count = TextUtils.isEmpty(value) ? 0 : AmtHelps.strToBigDecimal(value).doubleValue();
                listener.onChanged(count);
                textView.setText(StringHelp.formatDoubleCount(count));
            }
        });
    }

    private interface CountChangedListener {
        void onChanged(double value);
    }

    public interface OnConfirmListener {
        void onConfirm(MakeProductParams.MakeProduct makeProduct);
    }

    /**
     * Display model for one material row. Rows built with the four-argument constructor have no
     * formula; they are skipped when product counts are rescaled and make confirm stop with a
     * message.
     */
    public static class MaterialItem {
        private FormulaInfoModel formulaInfo;
        private String itemName;
        private double expectedCount;
        private double actualCount;
        private String unit;

        public MaterialItem(String itemName, double expectedCount, double actualCount, String unit) {
            this(null, itemName, expectedCount, actualCount, unit);
        }

        public MaterialItem(FormulaInfoModel formulaInfo, String itemName, double expectedCount, double actualCount, String unit) {
            this.formulaInfo = formulaInfo;
            this.itemName = itemName;
            this.expectedCount = expectedCount;
            this.actualCount = actualCount;
            this.unit = unit;
        }

        public FormulaInfoModel getFormulaInfo() {
            return formulaInfo;
        }

        public void setFormulaInfo(FormulaInfoModel formulaInfo) {
            this.formulaInfo = formulaInfo;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getExpectedCount() {
            return expectedCount;
        }

        public void setExpectedCount(double expectedCount) {
            this.expectedCount = expectedCount;
        }

        public double getActualCount() {
            return actualCount;
        }

        public void setActualCount(double actualCount) {
            this.actualCount = actualCount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    private class MaterialAdapter extends RecyclerView.Adapter<MaterialHolder> {
        @Override
        public MaterialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_product_material_count, parent, false);
            return new MaterialHolder(view);
        }

        @Override
        public void onBindViewHolder(MaterialHolder holder, int position) {
            MaterialItem item = materialItems.get(position);
            // Only the first row shows the material label, so it reads as one heading for the
            // whole column.
            holder.usageTv.setText(position == 0 ? getContext().getString(R.string.make_product_material) : "");
            holder.itemNameTv.setText(item.getItemName());
            holder.expectedCountTv.setText(StringHelp.formatDoubleCount(item.getExpectedCount()));
            holder.actualCountTv.setText(StringHelp.formatDoubleCount(item.getActualCount()));
            holder.unitTv.setText(item.getUnit());
            // Editing a row's actual count updates only that MaterialItem and its text view; the
            // product counts and the other rows stay unchanged.
            holder.actualCountTv.setOnClickListener(v -> showCountKeyboard(holder.actualCountTv, item::setActualCount));
        }

        @Override
        public int getItemCount() {
            return materialItems.size();
        }
    }

    private static class MaterialHolder extends RecyclerView.ViewHolder {
        final TextView usageTv;
        final TextView itemNameTv;
        final TextView expectedCountTv;
        final TextView actualCountTv;
        final TextView unitTv;

        MaterialHolder(View itemView) {
            super(itemView);
            usageTv = itemView.findViewById(R.id.usageTv);
            itemNameTv = itemView.findViewById(R.id.itemNameTv);
            expectedCountTv = itemView.findViewById(R.id.expectedCountTv);
            actualCountTv = itemView.findViewById(R.id.actualCountTv);
            unitTv = itemView.findViewById(R.id.unitTv);
        }
    }
}
