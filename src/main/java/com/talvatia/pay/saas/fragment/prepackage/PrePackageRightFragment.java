/*
 * Right pane of the prepackage screen. A product chosen by tap or scanned code may first go
 * through a spec dialog, then PrePackageDialog collects amount, weight, count and whether to print
 * now. Each result becomes a LabelPrintBean that is either printed at once or queued in
 * labelPrintBeanList, and the product is added to the shared cart with its weight either way. The
 * queue is printed on PRINT_PRE_LABEL, emptied on CLEAR_PRINT_LABEL or through clearBeanList, and
 * its size is read by the left pane through getLabelPrintCount.
 */
package com.talvatia.pay.saas.fragment.prepackage;

import android.content.DialogInterface;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.PrePackageActivity;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.PrePackageDialog;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.print.bean.LabelPrintBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预包装界面
 */
public class PrePackageRightFragment extends BaseProductTypeFragment implements AppConst.LabelPrintProperty, OnScannerListener {

    /**
     * Labels waiting for the start printing action on the left pane.
     */
    private List<LabelPrintBean> labelPrintBeanList = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onSelectProduct(ProductModel model, boolean isSelected) {
        onClickModel(model);
    }

    @Override
    protected void onClickModel(ProductModel model) {
        // Requires findProduct to return a product for this id, because the result is dereferenced
        // right away.
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getId());
        if (productModel.isHasSpecRelate()) {//有属性产品
            ProductSpecDialog productSpecDialog = new ProductSpecDialog(requireActivity());
            // For products with specs, the count dialog opens only from the spec dialog's click
            // callback.
            productSpecDialog.show();
            productSpecDialog.setModel(productModel);
            productSpecDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showCount(productModel);
                }
            });
        } else {
            showCount(productModel);
        }
    }


    @Override
    public void onScannerResult(String content) {
        // Scans are ignored while this pane is not visible.
        if (!isVisible()) {
            return;
        }
        // Null, empty and "?" results are dropped.
        if (content == null || content.length() <= 0 || "?".equals(content)) {
            return;
        }
        XLog.i(TAG + " 处理扫描到的商品信息");
        // The content is first tried as a prepackaged product code. If that gives no product, a
        // barcode lookup runs, the first match is used, and no match means the scan is ignored.
        CartProductModel cartProductModel = CartHelps.isPrePkgProduct(content, 1);
        if (cartProductModel != null) {
            onSelectProduct(cartProductModel.getProductModel(), true);
            return;
        }
        List<ProductModel> list = SqliteProductManager.getInstance().getProductWithBarcode(content, 1);
        if (list == null || list.size() < 1) {
            return;
        }
        onSelectProduct(list.get(0), true);
    }

    //展示输入数字框
    private void showCount(ProductModel productModel) {
        DialogUtils.showProductPrePackage(getMainActivity(), productModel, new PrePackageDialog.OnPrePackageCallBack() {
            @Override
            public void onCallBack(ProductModel model, long amount, double weight, int count, boolean needPrintLabel) {
                // The amount is formatted by StringHelp.formatPrintSymbolMoneyFen before going on
                // the label.
                LabelPrintBean labelPrintBean = new LabelPrintBean(model, weight, StringHelp.formatPrintSymbolMoneyFen(amount), (count));
                if (needPrintLabel) {//立即打印
                    productModel.setDishPrintState("1");
                    // The label is printed now and the left pane's printed counter goes up by one.
                    printLabel(labelPrintBean);
                    ((PrePackageActivity) getMainActivity()).getLeftFragment().addOneLabel();
                } else {//稍后统一打印
                    labelPrintBeanList.add(labelPrintBean);
                }
                // Runs for both branches, so the cart gets the product and weight whether the
                // label is printed now or later.
                ShopCartManager.getInstance().addProduct(productModel, weight);
            }
        });
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        if (message.what == MessageType.PRINT_PRE_LABEL) {//打印所有的标签
            printAllLabel();
        } else if (message.what == MessageType.CLEAR_PRINT_LABEL) {//清除所有的标签
            // Only the queue is emptied here; the cart is left as it is.
            labelPrintBeanList.clear();
        }

    }

    public int getLabelPrintCount() {
        return labelPrintBeanList.size();
    }

    public void clearBeanList() {
        labelPrintBeanList.clear();
    }

    //打印所有的标签，每个标签等待200ms
    private void printAllLabel() {
        // With nothing queued, a toast is shown and the cart is kept.
        if (labelPrintBeanList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_da_yin_de_nei_rong_e));
            return;
        }
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.label_print_activity_printing));
        for (LabelPrintBean labelPrint : labelPrintBeanList) {
            printLabel(labelPrint);
        }
        // The wait is 200 ms per label, e.g. 5 labels wait 1000 ms. It is computed before the
        // queue is cleared, and then the dialog closes and the queue and cart are emptied.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().dismissDialog();
                labelPrintBeanList.clear();
                ShopCartManager.getInstance().clearProducts();
                AppInfoUtils.toast(I18nUtils.getString(R.string.order_print_test_finish));
            }
        }, labelPrintBeanList.size() * 200);
    }

    //打印一个产品标签
    private void printLabel(LabelPrintBean labelPrint) {
        // The weight text is the weight followed by the unit, e.g. 0.5 with unit "kg" gives
        // "0.5kg".
        PrintManager.getInstance().printPrePackageLabel(labelPrint.getModel(), labelPrint.getTotalAmt(), labelPrint.getWeight() + labelPrint.getModel().getStockUnitMainLanguage(), labelPrint.getCount());
    }

    @Override
    public int getScenesType() {
        // Same value 19 that PrePackageLeftFragment returns from getCartType.
        return 19;
    }

}
