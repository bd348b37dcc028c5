/*
 * Draws one option of a spec or package group as a row with its name, a quantity and plus and
 * minus buttons, and edits the option's count in place. setData binds the product, the group and
 * the item and then draws the row. The plus and minus buttons change specItemModel.count, pass the
 * change to ProductUtils.specItemCountUpdate, notify the listener and redraw. Items that carry
 * their own productModel are package goods: tapping their name asks the listener to edit them, and
 * their count controls can be hidden. Other items show their price after the name. The layout
 * passed in must contain every view id looked up in initView.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 套餐单品形式选择
 */
public class SpecSelectItemsView extends ConstraintLayout implements View.OnClickListener {

    private TextView nameTv, buyCountTv;
    private View addView, removeView, editCountView;
    private TextView selectedTagTv;
    private View countLayout;
    private boolean isNewStyle;
    private View rootView;
    private int index; //第一个才有 已选商品

    private ProductModel productModel;
    private ProductSpecModel productSpecModel;

    private SpecItemModel specItemModel;
    private OnSpecItemCountListener onSpecItemCountListener;
    int layoutId;

    public SpecSelectItemsView(Context context, boolean isNewStyle, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        // The field is set to true whatever value is passed as isNewStyle.
        this.isNewStyle = true;
        // Must run after layoutId is assigned, because initView inflates that layout.
        initView();
        // Adds 10 dp of padding on every side after inflation.
        int padding = AppInfoUtils.dipToPx(10);
        setPadding(padding, padding, padding, padding);
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, this);
        countLayout = rootView.findViewById(R.id.countLayout);
        selectedTagTv = rootView.findViewById(R.id.selectedTagTv);

        addView = rootView.findViewById(R.id.addView);
        removeView = rootView.findViewById(R.id.removeView);
        editCountView = rootView.findViewById(R.id.editCountView);
        nameTv = rootView.findViewById(R.id.nameTv);
        buyCountTv = rootView.findViewById(R.id.buyCountTv);

        addView.setOnClickListener(this);
        removeView.setOnClickListener(this);
        nameTv.setOnClickListener(this);
    }

    public View getCountLayout() {
        return countLayout;
    }

    public void setData(int index, ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel itemModel) {
        this.index = index;
        this.productModel = productModel;
        this.productSpecModel = productSpecModel;
        this.specItemModel = itemModel;
        // setFlags replaces all paint flags with the underline flag, which is why anti-aliasing is
        // switched back on right after; the underline marks the name of a package product's
        // option.
        if (productModel != null && productModel.isPackage()) {
            nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            nameTv.getPaint().setAntiAlias(true);//抗锯齿
        }
        updateInfo();
    }

    public void setOnSpecItemCountListener(OnSpecItemCountListener onSpecItemCountListener) {
        this.onSpecItemCountListener = onSpecItemCountListener;
    }


    private void updateInfo() {
        // INVISIBLE, unlike GONE, keeps the tag's space in the layout for rows after the first.
        selectedTagTv.setVisibility(index == 0 ? VISIBLE : INVISIBLE);
        String name;
        // The name takes three lines when a sub-language name adds a second line of text, and two
        // lines otherwise.
        int maxLines = 3;
        if (specItemModel.productModel != null) {
            // The spec name and the formatted package number are joined by " x ".
            name = specItemModel.productModel.getProductSpecName() + " x " + StringHelp.formatDoubleCount(specItemModel.getPackageNumber());
            String subName = specItemModel.productModel.getProductSpecNameSubLanguage(false);
            if (!TextUtils.isEmpty(subName)) {
                name += "\n";
                name += subName;
            } else {
                maxLines = 2;
            }

            buyCountTv.setText(StringHelp.formatDoubleCount(specItemModel.count));

            // The count controls are hidden when the group verifies package counts and does not
            // allow repeat selection; otherwise they stay visible.
            if (productSpecModel.pckVerityCount && !productSpecModel.isRepeatSelect()) {
                countLayout.setVisibility(GONE);
            } else {
                countLayout.setVisibility(VISIBLE);
            }

        } else {
            countLayout.setVisibility(VISIBLE);
            name = specItemModel.getDetailDescMainLanguage() + " " + StringHelp.formatSymbolMoneyFen(specItemModel.getPrice());
            String subName = specItemModel.getDetailDescBySubLanguage();
            if (!TextUtils.isEmpty(subName)) {
                name += "\n";
                name += subName;
            } else {
                maxLines = 2;
            }
            buyCountTv.setText(StringHelp.formatDoubleCount(specItemModel.count));
        }
        nameTv.setMaxLines(maxLines);
        nameTv.setText(name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addView:
                // The count is raised before updateCount(1) runs, so the helper receives the new
                // count.
                specItemModel.count += 1;
                updateCount(1);
                break;
            case R.id.removeView:
                // Blocks a removal that would leave a required group empty: if the group is
                // required, the new count is 0 or less, and this spec id's selected list has
                // exactly one entry, a toast is shown and nothing changes. Example: a count of 1
                // as the only selection is blocked, while a count of 2 drops to 1.
                double pckCount = specItemModel.count - 1;
                List<SpecItemModel> preChooseList = productModel.getSelectSpecItems().get(productSpecModel.getSpecId());
                if (productSpecModel.isSpecMust() && pckCount <= 0 && preChooseList != null && preChooseList.size() == 1) {// 必选，数量为0，最小选项！
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bi_xu_xuan_ze_yi_ge_jia_liao_i));
                    return;
                }
                // Otherwise the count drops by one, and it can reach 0; code 2 tells the helper
                // this is a removal.
                specItemModel.count -= 1;
                updateCount(2);
                break;
            case R.id.nameTv:

                // Only package goods, which carry their own productModel, can be edited by tapping
                // the name.
                if (specItemModel.productModel == null) {
                    return;
                }
                if (onSpecItemCountListener != null) {
                    onSpecItemCountListener.onSpecItemEdit(productModel, productSpecModel, specItemModel);
                }
                break;
        }
    }


    /**
     * isAdd is 1 for plus and 2 for minus. The helper runs before the listener, so whatever it
     * changes is already in place when the listener is called, and updateInfo redraws the row
     * last.
     */
    private void updateCount(int isAdd) {
        ProductUtils.specItemCountUpdate(isAdd, productModel, productSpecModel, specItemModel);
        if (onSpecItemCountListener != null) {
            onSpecItemCountListener.onSpecCountChange(productModel, productSpecModel, specItemModel);
        }
        updateInfo();
    }

    public interface OnSpecItemCountListener {
        void onSpecItemEdit(ProductModel pm, ProductSpecModel currentSpecModel, SpecItemModel sim);

        void onSpecCountChange(ProductModel pm, ProductSpecModel currentSpecModel, SpecItemModel sim);
    }
}
