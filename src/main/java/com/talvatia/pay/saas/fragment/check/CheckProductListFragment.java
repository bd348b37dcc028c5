/*
 * Runs either stock counting or loss reporting, picked by the strap flag at construction. Each
 * cart item added gets an entry in countMap, keyed by the product uuid, holding the target goods
 * id and the count converted to main-spec stock units. Editing an item through the reused keypad
 * dialog updates both the cart count and that entry. On the next step a reason dialog leads to
 * createCheck, which merges entries by goods id, adds local stock for some ids, fills
 * mode-specific codes and submits through DataManager. On success it prints, posts a stock update
 * message and clears the data. In counting mode initView also makes a first automatic submission,
 * with isFrist set to true, which changes how failures are reported.
 */
package com.talvatia.pay.saas.fragment.check;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.AppRemarkDialog;
import com.talvatia.pay.saas.dialog.CheckHintDilog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductStrapListDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.message.ProductUpdateMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 盘点和报损
 */
public class CheckProductListFragment extends BaseCartFragment {

    LinearLayout nextStep; // 下一步
    KeyBoardDialog keyBoardDialog;
    /**
     * Shows the loss label or the counting label, depending on strap.
     */
    private TextView tvAccount;//状态 盘点（点账），还是报损
    private TextView stockCountTv;
    /**
     * 盘点结果记录列表
     */
    Map<String, ChangeProductCountParams.CountProduct> countMap = new HashMap<>();
    /**
     * Reused for every submission and cleared at the start of createCheck.
     */
    ChangeProductCountParams changeProductCountParams = new ChangeProductCountParams();
    private boolean isShowStock = true;
    private boolean isConfirm = false;
    /**
     * 是否需要打印盘点单
     */
    private boolean isPrint = true;
    //是否为报损
    private boolean strap;
    private TextView number;

    public CheckProductListFragment(boolean strap) {
        this.strap = strap;
    }

    @Override
    protected void initView() {
        nextStep = findViewById(R.id.next_step);
        tvAccount = findViewById(R.id.accountTv);
        stockCountTv = findViewById(R.id.stockCountTv);
        nextStep.setOnClickListener(this);

        number = findViewById(R.id.number);
        super.initView();
        // Runs after super.initView, and the keypad dialog is built once here and reused for every
        // item edit.
        tvAccount.setText(getString(strap ? R.string.loss_account : R.string.change_account));

        keyBoardDialog = new KeyBoardDialog(requireActivity(), nextStep, SceneType.STOCK_QUERY);
        Button printBtn = findViewById(R.id.printBtn);
        Button strapRecordBtn = findViewById(R.id.strapRecordBtn);

        if (!strap) {
            printBtn.setVisibility(View.VISIBLE);
            strapRecordBtn.setVisibility(View.GONE);
            printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    // Printing all products is not done here; only a message is posted on the
                    // event bus.
                    EventBusHelp.post(new BaseMessage(MessageType.PRINT_ALL_PRODUCTS));
                }
            });
            // When this permission check passes, the stock column is hidden; the same check picks
            // checkType in createCheck.
            if (AppPermissionHelps.actionCheckPermission("501125")) {
                //不显示库存
                stockCountTv.setVisibility(View.INVISIBLE);
                isShowStock = false;
            } else {
                //显示库存
                stockCountTv.setVisibility(View.VISIBLE);
                isShowStock = true;
            }

            //是否需要确认才能盘点
            VerifyMenuModel verifyAction = ActivityManager.getInstance().getVerifyAction(VerifyAction.STOCK_CHECK_CONFRIM);
            if (verifyAction != null && verifyAction.isShopConfirm()) {
                isConfirm = true;
            } else {
                isConfirm = false;
            }
            // The first submission uses an empty reason and isFrist true, so on failure a toast
            // appears only for code 500025.
            createCheck("", true);
        } else {
            printBtn.setVisibility(View.GONE);
            strapRecordBtn.setVisibility(View.VISIBLE);
            strapRecordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }

                    new ProductStrapListDialog()
                            .show(getMainActivity());
                }
            });

            //是否需要确认才能报损
            VerifyMenuModel verifyAction = ActivityManager.getInstance().getVerifyAction(VerifyAction.STRAP_REQUIRE_CONFRIM);
            if (verifyAction != null && verifyAction.isShopConfirm()) {
                isConfirm = true;
            } else {
                isConfirm = false;
            }
        }


    }

    @Override
    public boolean onBackAction() {
        // The back press is always consumed; with items in the cart, the activity finishes only
        // after the user confirms.
        if (cartProductList.size() > 0) {
            int titleRes = strap ? R.string.title_clear_srcap : R.string.clear_tips;
            CommomDialog commomDialog = new CommomDialog(requireActivity(), getResources()
                    .getString(titleRes));
            commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                    .setPositiveButton(getString(R.string.confirm))
                    .setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                requireActivity().finish();
                            }
                        }
                    });
            commomDialog.show();
        } else {
            requireActivity().finish();
        }
        return true;
    }

    @Override
    public int getCartType() {
        // The cart type also limits how much can be entered in counting mode, through
        // getCanInStockNum.
        return strap ? 12 : 6;
    }


    @Override
    public void onItemClick(int position, CartProductModel cartProductModel) {
        // Items with no countMap entry cannot be edited.
        ChangeProductCountParams.CountProduct countProduct = countMap.get(cartProductModel.getProductModel().getUuid());
        if (countProduct == null) {
            return;
        }
        //处理规格盘点 变成 主规格库存输入框
        ProductModel productModel = cartProductModel.getProductModel();

        boolean showStock = isShowStock;
        // Stock is never shown for non-main-spec products, even when the permission allows it.
        if (cartProductModel.getProductModel().isNoMainSpcProduct()) {
            showStock = false;
        }

        keyBoardDialog
                .creat(KeyBoardDialogType.POP).setEtFirstSelected(true)//默认选中输入框
                .setFirstTitleLeftName(cartProductModel.getProductModel().getGoodsNameMainLanguage())
                .setSupportFirstMinus(true)
                .setFirstTitleRightOldStockNum(showStock ? StringHelp.formatDoubleCount(cartProductModel.getProductModel().getGoodsCount()) : "")
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(cartProductModel.getCount()));
        // In loss mode the entry is capped at the current stock; in counting mode it is capped
        // only for products with a stock limit.
        if (strap) {
            //报损
            keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(cartProductModel.getProductModel().getGoodsCount()));
        } else {
            //盘点
            if (cartProductModel.getProductModel().hasStockLimit()) {
                keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(cartProductModel.getProductModel().getCanInStockNum(getCartType())));
            }
        }

        keyBoardDialog.setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
                // The dialog closes before the checks, so empty input just closes it, and zero is
                // accepted in counting mode but rejected in loss mode.
                dialog.dismissWithAnimation();
                String number = dialog.getSecondTitleLeftBottomNum();
                if (StringHelp.isEmpty(number)) {
                    return;
                }
                double textNumber = AmtHelps.strToBigDecimal(number).doubleValue();
                if (textNumber == 0 && strap) {
                    toast(R.string.toast_check_account_no_zero);
                    return;
                }
                cartProductModel.setCount(textNumber);

                //盘点的是规格的数量 需要转换成主规格库存更新购物车
                countProduct.incomeCount = productModel.isNoMainSpcProduct() ?
                        AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(textNumber),
                                productModel.getSpecStockConvert()).doubleValue()
                        : cartProductModel.getCount();

                if (strap) {
                    XLog.i("报损item  ： countProduct  " + countProduct.incomeCount + " printer ： " + textNumber);
                }
                // Tells the shared cart the product changed, so the list refreshes.
                ShopCartManager.getInstance().notifyChange(cartProductModel.getProductModel());
            }
        }).showWithDialog();
    }

    @Override
    protected void addProductStock(CartProductModel model) {

        // An existing entry for the uuid is reused, and its count is overwritten, not added to.
        super.addProductStock(model);
        ProductModel productModel = model.getProductModel();
        //处理规格盘点 变成 主规格库存输入框
        ChangeProductCountParams.CountProduct countProduct;
        if (countMap.containsKey(model.getProductModel().getUuid())) {
            countProduct = countMap.get(model.getProductModel().getUuid());
        } else {
            countProduct = new ChangeProductCountParams.CountProduct();
            // Non-main-spec products point at the main-spec goods id, so several specs can share
            // one goods id and are merged in createCheck.
            countProduct.goodsId = productModel.isNoMainSpcProduct() ? productModel.getMainSpecGoodsId() : model.getProductModel().getId();
            countMap.put(model.getProductModel().getUuid(), countProduct);
        }
        //如果是规格商品 换算成库存后作为购物车的值
        countProduct.incomeCount = productModel.isNoMainSpcProduct() ?
                AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(model.getCount()),
                        productModel.getSpecStockConvert()).doubleValue()
                : model.getCount();
    }

    @Override
    protected void deleteProductStock(CartProductModel model) {
        super.deleteProductStock(model);
        countMap.remove(model.getProductModel().getUuid());
    }

    @Override
    protected void clearData() {
        super.clearData();
        countMap.clear();
    }

    @Override
    public void updateShopCart() {
        super.updateShopCart();
        // Shows the number of cart items over the product count stored locally for the current
        // cart scene.
        number.setText(cartProductList.size() + "/" + SqliteProductManager.getInstance().getProductCount(ShopCartManager.getInstance().getSceneType()));

        if (cartProductList.size() > 0) {
            // The clear button label is updated only while the cart has items.
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.next_step) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            // Nothing is submitted while countMap is empty.
            if (countMap.isEmpty()) {
                toast(getString(R.string.toast_product_not_null));
                return;
            }
            if (strap) {
                //报损进行点账
                DialogUtils.showCancelReasonDialog(getMainActivity(), "04", new AppRemarkDialog.OnAppAppRemarkListener() {
                    @Override
                    public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean appRemarkBean) {
                        createCheck(appRemarkBean.remark);
                    }
                });
            } else {
                //盘点进行点账
                DialogUtils.showCheckStockDialog(getActivity(), new CheckHintDilog.ActionListener() {
                    @Override
                    public void action(boolean isSkip, boolean isPrint, String reason) {
                        // A skip from the counting dialog returns without submitting; otherwise
                        // the print choice is stored before createCheck reads it.
                        if (isSkip) {
                            return;
                        }

                        CheckProductListFragment.this.isPrint = isPrint;
                        createCheck(reason);
                    }
                });
            }
        } else if (id == R.id.strapRecordBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            new ProductStrapListDialog()
                    .show(getMainActivity());
        }
    }

    public void createCheck(String reason) {
        // Submissions started by the user pass isFrist false, so every failure shows its message.
        createCheck(reason, false);
    }

    public void createCheck(String reason, boolean isFrist) {
        // The loading dialog stays up until the callback dismisses it, on success and on failure
        // alike.
        ActivityManager.getInstance().showDialog();
        changeProductCountParams.clear();

        /**
         *  盘点结果记录列表
         */
        Set<Long> ids = new HashSet<>();
        Map<Long, ChangeProductCountParams.CountProduct> listMap = new HashMap<>();

        // Entries that share a goods id are summed into new objects, leaving countMap untouched;
        // e.g. two specs of goods 100 holding 12 and 6 become one entry of 18.
        for (String key : countMap.keySet()) {
            ChangeProductCountParams.CountProduct countProduct = countMap.get(key);
            Long goodsId = countProduct.goodsId;
            if (!listMap.containsKey(goodsId)) {
                ChangeProductCountParams.CountProduct merged = new ChangeProductCountParams.CountProduct();
                merged.goodsId = goodsId;
                merged.incomeCount = countProduct.incomeCount;
                listMap.put(goodsId, merged);
            } else {
                ChangeProductCountParams.CountProduct temp = listMap.get(goodsId);
                temp.incomeCount += countProduct.incomeCount;
            }
            ids.add(goodsId);
        }

        //剔除在购物车内的商品
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
            ProductModel p = cartProductModel.getProductModel();
            if (p == null) {
                continue;
            }

            if (ids.contains(p.getGoodsId())) {
                ids.remove(p.getGoodsId());
            }
        }

        // For each id still left, the product's local stock is added to its merged count; e.g. a
        // merged 18 with a stored stock of 40 is sent as 58.
        for (long id : ids) {
            long goodsId = id;
            ProductModel goods = SqliteProductManager.getInstance().findProduct(goodsId);
            if (listMap.containsKey(goodsId)) {
                ChangeProductCountParams.CountProduct newCountProduct = listMap.get(goodsId);
                newCountProduct.incomeCount += goods.getGoodsCount();
            }
        }

        if (strap) {
            XLog.i("报损  ： " + listMap);
        }
        changeProductCountParams.detailList.addAll(listMap.values());

        // Counting mode sends the reason as remark, a checkType from the stock permission and
        // checkState 01 or 02; loss mode sends checkState 11 or 12 and the reason as scrapReason.
        if (!strap) {
            changeProductCountParams.remark = reason;
            if (!AppPermissionHelps.actionCheckPermission("501125")) {
                //能看到库存
                changeProductCountParams.checkType = "01";
            } else {
                changeProductCountParams.checkType = "02";
            }
            if (isConfirm) {
                //盘点需店长确认
                changeProductCountParams.checkState = "01";
            } else {
                changeProductCountParams.checkState = "02";
            }
        } else {
            if (isConfirm) {
                changeProductCountParams.checkState = "11";
            } else {
                changeProductCountParams.checkState = "12";
            }
            changeProductCountParams.scrapReason = reason;
        }
        DataManager.getInstance().takeStock(strap, reason, changeProductCountParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    toast(httpStatus.msg);
                    // The flow id stays 0 unless the response object is a Long, and it is printed
                    // as text.
                    long flowId = 0;
                    if (httpStatus.obj instanceof Long) {
                        flowId = (long) httpStatus.obj;
                    }
                    // Printing comes before clearData, which empties countMap. Counting prints
                    // only when isPrint is set, while loss mode always prints and also receives
                    // isFrist.
                    if (isPrint && !strap) {
                        PrintManager.getInstance().printCheckGoodsInfo(cartProductList, flowId + "", reason, isConfirm);
                    } else if (strap) {
                        PrintManager.getInstance().printsStrapGoodsInfo(cartProductList, flowId + "", reason, isFrist);
                    }

                    EventBusHelp.post(TAG + " 库存更新", new ProductUpdateMessage(true, false));
                    clearData();
                } else {
                    // In the first automatic call only code 500025 shows a toast, while later
                    // calls show every failure message.
                    if ("500025".equalsIgnoreCase(httpStatus.code) && isFrist) {
                        AppInfoUtils.toast(httpStatus.msg);
                    } else if (!isFrist) {
                        AppInfoUtils.toast(httpStatus.msg);
                    }

                }
                ActivityManager.getInstance().dismissDialog();
            }
        });

    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_check_product_list;
    }
}
