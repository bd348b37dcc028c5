/*
 * Holds the cart for a wine-storage entry and submits it as one keep-wine request. Cart lines are
 * edited through an integer keyboard dialog, and a storage place is picked through a place dialog.
 * The next-step button checks both, then opens StoreWineParamsDialog to collect phone, country
 * code, expiry, remark, name and picture URL. A picture picked from the gallery is uploaded, and
 * the returned URL is pushed back into the open params dialog. A successful submission prints a
 * storage ticket from the server's record, returns result code 99 with the phone to the host
 * activity and finishes it.
 */
package com.talvatia.pay.saas.fragment.storeWine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputNumDialog;
import com.talvatia.pay.saas.dialog.SelectWinePlaceDialog;
import com.talvatia.pay.saas.dialog.StoreWineParamsDialog;
import com.talvatia.pay.saas.fragment.shopcart.BaseCartFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppWorkManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class StoreWineCartFragment extends BaseCartFragment {
    private  View nextStep;

    private CustomPopWindow customPopWindow;
    private TextView choosePlaceTv;
    /**
     * A single request object reused for every submission; place and customer fields are
     * overwritten on each attempt, and keepWine clears the detail list.
     */
    private KeepWineParams params;

    /**
     * Kept so the upload callback can push the picture URL into the dialog that is collecting
     * parameters.
     */
    private StoreWineParamsDialog storeWineParamsDialog;

    public StoreWineCartFragment() {
        params = new KeepWineParams();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextStep = findViewById(R.id.next_step);
        choosePlaceTv = findViewById(R.id.choosePlaceTv);

        // Both views lead to onClick, the place label through a method reference and the next-step
        // button through this fragment as listener.
        choosePlaceTv.setOnClickListener(this::onClick);
        nextStep.setOnClickListener(this);
    }

    @Override
    protected int contentViewId() {
        return R.layout.fragment_store_wine_list;
    }

    @Override
    public void onItemClick(int index, CartProductModel model) {
        // The dialog opens with the line's current count formatted for display and accepts only
        // integers up to 99999999.
        new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_chu_cun_de_shu_liang),
                new KeyboardConfig()
                        .setInputType(KeyboardConfig.TextInputType.INT).setMaxValue("99999999"),
                StringHelp.formatDoubleCount(model.getCount()), new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String amountNum) {
                super.onKeyboardConfirm(amountNum);
                double count = AmtHelps.strToBigDecimal(amountNum).doubleValue();
                if (count <= 0) {
                    toast(I18nUtils.getString(R.string.qing_shu_ru_chu_cun_de_shu_liang));
                    return;
                }

                // The cart entry is looked up by goods id rather than taken from the clicked
                // model. When found, its count is replaced (2 becomes 5, not 7) and the change is
                // announced; otherwise the clicked model is added again with the new count.
                CartProductModel cartProductModel = ShopCartManager.getInstance()
                        .findByProductId(model.getProductModel().getGoodsId());
                if (cartProductModel != null) {
                    cartProductModel.setCount(count);
                    ShopCartManager.getInstance().notifyChange(cartProductModel.getProductModel());
                } else {
                    model.setCount(count);
                    ShopCartManager.getInstance().addProduct(model);
                }
            }
        }).show();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.choosePlaceTv) {
            // Debounced before the place dialog opens; the label's current text is passed in as
            // the preselected place.
            if (ClickUtils.isFastDoubleClick()) return;//防止快速点击

            String place = choosePlaceTv.getText().toString();
            DialogUtils.showWinePlaceDialog(getMainActivity(), place, new SelectWinePlaceDialog.SelectWinePalaceListener() {
                @Override
                public void selectPlace(String place) {
                    choosePlaceTv.setText(place);
                }

                @Override
                public void cancel() {
                }
            });

        } else if (id == R.id.next_step) {
            // The wording of the empty-cart message depends on whether the logged-in user is a
            // desk business.
            if (cartProductList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.qing_tian_jia_nin_yao_cun_fang_de_jiu_i : R.string.wine_toast_please_select_product));
                return;
            }

            String place = choosePlaceTv.getText().toString();
            if (TextUtils.isEmpty(place)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wine_toast_please_place));
                return;
            }

            params.keepPlace = place;
            // The double-click guard runs only after both checks, so their toasts still show on
            // rapid taps, and the place is already stored in params.
            if (ClickUtils.isFastDoubleClick()) return;//防止快速点击
            // The temporary member held by AppWorkManager is handed to the params dialog.
            MemberInfoModel tempMemberModel = AppWorkManager.getInstance().getTempMemberModel();
            storeWineParamsDialog = new StoreWineParamsDialog(getMainActivity(), tempMemberModel);
            storeWineParamsDialog.setListener(new StoreWineParamsDialog.StoreWineInputParamsListener() {
                @Override
                public void paramsInput(String phonetext, String countryCode, String expire, String remrak, String name, String imgUrl) {
                    // Confirming the dialog copies each field into the shared params and submits
                    // immediately.
                    params.phone = phonetext;
                    params.countryCode = countryCode;
                    params.expireValues = expire;
                    params.remrak = remrak;
                    params.customerName = name;
                    params.picUrl = imgUrl;

                    keepWine();
                }
            });
            storeWineParamsDialog.setAddImageListener(new StoreWineParamsDialog.OnAddImageListener() {
                @Override
                public void onAddImage(View v) {
                    showPicSelectorWindow(v);
                }
            });

            storeWineParamsDialog.show();
        }
    }


    @Override
    public void updateShopCart() {
        super.updateShopCart();

        // The clear button gets the line count only for a non-empty cart; for an empty cart the
        // label stays as the base update left it.
        if (cartProductList.size() > 0) {
            clearBtn.setText(getString(R.string.btn_clear_list_with_account, String.valueOf(cartProductList.size())));
        }

    }

    private void keepWine() {
        ActivityManager.getInstance().showDialog();

        // Cleared first because params outlives each request; without it, a retry after a failed
        // submission would send every line twice.
        params.keepWineDetail.clear();

        for (CartProductModel model : cartProductList) {
            ProductModel productModel = model.getProductModel();
            KeepWineParams.WineDetail info = new KeepWineParams.WineDetail();
            // Each detail line uses the product's id, main-language name and stock zh unit, with
            // the cart count as the keep number and an empty remark.
            info.goodsId = productModel.getId();
            info.goodsName = productModel.getGoodsNameMainLanguage();
            info.goodsUnit = productModel.getStockZhUnit();
            info.keepNumber = model.getCount();
            info.remark = "";

            params.keepWineDetail.add(info);
        }

        DataManager.getInstance().keepWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The ticket is built from the server's record: phone, place, times, remark
                    // and detail list, not the local params. The cashier name fills both operator
                    // and login id.
                    WineStoreRecordModel model = (WineStoreRecordModel) httpStatus.obj;
                    PrintTakeWineModel printTakeWineModel = new PrintTakeWineModel();
                    printTakeWineModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
                    printTakeWineModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.print_wine_ticket : R.string.ffcun_fang_dan_ff);
                    printTakeWineModel.phone = model.getPhone();
                    printTakeWineModel.countryCode = model.getCountryCode();
                    printTakeWineModel.opertarName = LoginCtrl.getInstance().getUserModel().getCashierName();
                    printTakeWineModel.loginId = LoginCtrl.getInstance().getUserModel().getCashierName();
                    printTakeWineModel.keepPosition = model.getKeepPlace();
                    printTakeWineModel.keepTime = model.getKeepTime();
                    printTakeWineModel.overTime = model.getExpireTimeO();
                    printTakeWineModel.remark = model.getRemrak();

                    for (WineInfoModel infoModel : model.getDetailList()) {
                        PrintTakeWineModel.Wine wine = new PrintTakeWineModel.Wine();
                        wine.goodsId = infoModel.getGoodsId();
                        wine.productName = infoModel.getGoodsName();
                        wine.unint = infoModel.getGoodsUnit();
                        // Kept counts become display strings for each printed wine line.
                        wine.residueCount = StringHelp.formatDoubleCount(infoModel.getKeepNumber());
                        printTakeWineModel.list.add(wine);
                    }
                    PrintManager.getInstance().printWineOrder(printTakeWineModel);
                    Intent intent = new Intent();
                    // The phone typed into the dialog, not the server's, is returned under
                    // intent_phone with result code 99 before the activity finishes.
                    intent.putExtra("intent_phone", params.phone);
                    requireActivity().setResult(99, intent);
                    requireActivity().finish();
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
                // The progress dialog shown at the start is dismissed on both success and failure.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Request code for the picker; onActivityResult acts only on results carrying this code.
     */
    private static final int CHOOSE_REQUEST = 188;

    private void showPicSelectorWindow(View view) {
        if (customPopWindow != null) return;
        openGallery();
    }

    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }

    /**
     * Lets the user pick a single image, cropped and compressed, which comes back through
     * onActivityResult.
     */
    private void openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result clears customPopWindow, which showPicSelectorWindow checks before opening
        // the gallery.
        customPopWindow = null;

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_REQUEST:
                    // Only the first selected item is used. Its compressed path is preferred, and
                    // the original path is used when the compressed one is empty.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        String path = localMedia.getCompressPath();
                        if (TextUtils.isEmpty(path)) {
                            path = localMedia.getPath();
                        }
                        uploadImage(path);
                    }
                    break;
            }
        }
    }

    private void uploadImage(String path) {
        ActivityManager.getInstance().showDialog();
        // The file is sent under the form key "file".
        HttpFile file = new HttpFile();
        file.setFilePath(path);
        file.setKey("file");

        DataManager.getInstance().uploadImage(file, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The progress dialog is dismissed before the result is checked. On success the
                // returned URL reaches the params dialog only if one has been created.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    String url = (String) httpStatus.obj;
                    if (storeWineParamsDialog != null) {
                        storeWineParamsDialog.updatePic(url);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });

    }

    @Override
    public int getCartType() {
        return 21;
    }
}
