/*
 * Shows a full-screen form for entering or editing an ad-hoc cart item: its name, price, barcode,
 * count, unit, weighing mode, fixed-price flag, remark, and the printers and KDS devices that
 * receive it. A caller builds it with a cart index and then calls setModel. setModel needs the
 * views bound in onCreate, and the show listener reads the model, so setModel must run after
 * creation and before that listener fires. update fills the form from the product, a cached entry
 * for that goods id and the current printer and KDS lists. On confirm the form values are written
 * onto the product, a history record is saved and the item is added to or refreshed in the cart.
 * dismiss then stores the name, price, fixed flag and optionally the device ids as the product
 * cache for next time.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.kds.KDSDeviceInfoModel;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.adapter.UnitSelectAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.controlview.FyWeightViewManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductCacheModel;
import com.talvatia.pay.saas.model.TempProductRecordModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.SunmiScaleView;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TempProductDialog extends BaseDialog implements View.OnClickListener {
    /**
     * When checked, the count comes from the scale (outside desk mode), the unit grid is hidden
     * and confirm skips the unit check. Calling setChecked with a new state fires its listener.
     */
    CheckBox weightCheckRb;
    /**
     * Fixed-price flag. confirm stores it on the product as "1" or "0", and it also goes into the
     * cache and the history records.
     */
    CheckBox fixdCb;
    /**
     * When checked at dismiss, the product's printer and KDS ids are stored in the cache. It is
     * hidden for retail users.
     */
    CheckBox backTicketCb;
    TextView addCountTv;
    TextView removeCountTv;
    EditText productNameEt;
    TextView pdNameTitle;
    TagFlowLayout tagFlowLayout;
    private TextView remarkTxtEt;
    LayoutInflater mInflater;
    /**
     * Used for inflating views and for keyboard calls, and cast to BaseActivity to open the remark
     * dialog.
     */
    Context context;
    private GridView unitGv;
    private View unitLy;
    private View backTicketPriLl;
    private View selectKdsLl;
    /**
     * Holds the selected unit. Confirm reads it for items that are not weighed.
     */
    private UnitSelectAdapter adapter;
    private SunmiScaleView sunmiScaleView;
    /**
     * The history popup currently shown, or null. Each new popup replaces it through
     * dismissRecordPopup.
     */
    private PopupWindow recordPopup;
    private ImageView nameListBtn;

    /**
     * Back-kitchen printers followed by cloud printers, built by update. The isCheck flag on each
     * model holds the selection, and tag positions index this list.
     */
    List<PrintDeviceModel> deviceList;
    /**
     * Loaded by handleKDS. The isCheck flags hold the KDS selection that confirm appends after the
     * printer ids.
     */
    List<KDSDeviceInfoModel> kdsDeviceList;
    /**
     * 所选商品数量
     */
    double count = 0.0;
    /**
     * Shows the count. confirm parses this text again rather than trusting the count field.
     */
    private TextView countEt;
    private TextView priceEt;
    private TextView barcodeEt;
    /**
     * cart 为-1是添加，不等于-1是修改
     */
    private int cartIndex = -1;
    /**
     * Set by setModel. Most methods and the show listener use it without a null check.
     */
    private CartProductModel model;
    /**
     * True only while the scale drives the count. setModel forces it false in desk mode, and the
     * scale listener ignores readings while it is false.
     */
    private boolean isWeightProduct = false;
    /**
     * Unit key that scale readings are converted into. useWeightUnit falls back to "kg" when it is
     * empty.
     */
    private String weightUnit = "kg";
    TagFlowLayout kdsFlowLayout;
    /**
     * Shown only for desk business, and given the product when the dialog appears.
     */
    ProductWaitCallView waitMakeRb;

    /**
     * An index of -1 makes confirm add a new cart item. Any other value is the cart position
     * passed to refreshProduct.
     */
    public TempProductDialog(Context context, int index) {
        super(context, R.style.fullDialog);
        this.context = context;
        cartIndex = index;
        isFullWindow = true;
        hasInputEdit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_temp_product);

        mInflater = LayoutInflater.from(context);

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkLayout).setOnClickListener(this);
        waitMakeRb = findViewById(R.id.waitMakeRb);
        sunmiScaleView = findViewById(R.id.sunmiScaleView);
        weightCheckRb = findViewById(R.id.weightCheckRb);
        fixdCb = findViewById(R.id.fixdCb);

        backTicketCb = findViewById(R.id.backTicketCb);

        unitGv = findViewById(R.id.unitGv);

        unitLy = findViewById(R.id.unitLy);

        productNameEt = findViewById(R.id.productNameEt);

        nameListBtn = findViewById(R.id.nameListBtn);

        nameListBtn.setOnClickListener(this);

        removeCountTv = findViewById(R.id.removeCountTv);

        addCountTv = findViewById(R.id.addCountTv);

        countEt = findViewById(R.id.countEt);

        countEt.setOnClickListener(this);

        pdNameTitle = findViewById(R.id.pdNameTitle);

        remarkTxtEt = findViewById(R.id.remarkTxtEt);

        priceEt = findViewById(R.id.priceEt);
        priceEt.setOnClickListener(this);

        barcodeEt = findViewById(R.id.barcodeEt);
        selectKdsLl = findViewById(R.id.selectKdsLl);

        barcodeEt.setOnClickListener(this);
        kdsFlowLayout = findViewById(R.id.kdsFlowLayout);

        tagFlowLayout = findViewById(R.id.tagFlowLayout);

        backTicketPriLl = findViewById(R.id.backTicketPriLl);

        // The grid and the item click listener both index DataManager's unit list, so they rely on
        // it being the same list at click time.
        adapter = new UnitSelectAdapter(context, DataManager.getInstance().getUnitList());
        unitGv.setAdapter(adapter);

        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        
        // Retail users never see the remember-devices box, so for them the cache never gets
        // printer ids unless a cached entry ticks it.
        if (LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
            backTicketCb.setVisibility(View.GONE);
        }

        // Runs after setModel has filled the form. It hides the soft keyboard so the name field
        // does not open it on entry.
        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(productNameEt, getContext());
                productNameEt.clearFocus();

                // In desk mode a checked weigh box only locks count editing. The scale never
                // starts, because setModel cleared isWeightProduct.
                if (LMAppConfig.isDeskBusi) {
                    waitMakeRb.setVisibility(View.VISIBLE);
                    waitMakeRb.setProductModel(model.getProductModel());
                    if (weightCheckRb.isChecked()) {
                        addCountTv.setVisibility(View.GONE);
                        removeCountTv.setVisibility(View.GONE);
                        sunmiScaleView.setVisibility(View.GONE);
                        countEt.setEnabled(false);
                    }
                } else {
                    waitMakeRb.setVisibility(View.INVISIBLE);
                    addCountTv.setVisibility(View.VISIBLE);
                    removeCountTv.setVisibility(View.VISIBLE);
                    countEt.setEnabled(true);
                    // Outside desk mode weighing restarts each time the dialog shows, if the box
                    // was left checked by update.
                    if (weightCheckRb.isChecked()) {
                        startWeight();
                    }
                }
                // The remark is reloaded from the product's cashier memo on every show.
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
                // Attached here, after update has set the initial unit, so that programmatic
                // selection does not go through the click path.
                unitGv.setOnItemClickListener(onItemClickListener);
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Also fires from setChecked in update and in fillByTempProductRecord, so loading a
        // weighed product starts the scale outside desk mode.
        weightCheckRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    unitLy.setVisibility(View.GONE);
                    if (LMAppConfig.isDeskBusi) {
                        addCountTv.setVisibility(View.GONE);
                        removeCountTv.setVisibility(View.GONE);
                        countEt.setEnabled(false);
                    } else {
                        // isWeightProduct is set before startWeight because startWeight passes it
                        // to setEnableWeight.
                        isWeightProduct = true;
                        startWeight();
                    }
                } else {
                    isWeightProduct = false;
                    unitLy.setVisibility(View.VISIBLE);
                    // Clearing the unit means a switch back to counted mode needs a unit picked
                    // again before confirm.
                    adapter.setSelectUnit("");
                    pdNameTitle.setText(I18nUtils.getString(R.string.shang_pin_shu_liang));
                    addCountTv.setVisibility(View.VISIBLE);
                    removeCountTv.setVisibility(View.VISIBLE);
                    countEt.setEnabled(true);
                    sunmiScaleView.setVisibility(View.GONE);
                    // Stops scale readings so they no longer overwrite a manually entered count.
                    FyWeightViewManager.getInstance().stopWeight();
                }
            }
        });
    }

    @Override
    protected void hideKeyboard() {
        super.hideKeyboard();
        KeyboardUtils.hideInput(productNameEt);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position maps straight into DataManager's unit list, and that unit's English id
            // becomes the selection.
            UnitModel model = DataManager.getInstance().getUnitList().get(position);
            String unitEngId = model.getUnitEngId();
            adapter.setSelectUnit(unitEngId);
        }
    };

    private void update() {
        // With the hide-last-info setting on, no cache is read, so the name, price and device
        // choices start from the product and defaults only.
        ProductCacheModel cacheModel = SSAppConfig.getProductConfig().isHideTempProductLastInfo()?
                null: SqliteProductManager.getInstance().findProductCache(model.getProductModel().getGoodsId());
        String tmpProductName = "";
        String productPrice = "";
        // A cached price of 0 or less leaves the price field empty, not showing zero.
        if (cacheModel != null && cacheModel.getGoodsPrice() > 0) {
            productPrice = StringHelp.formatMoneyFen(cacheModel.getGoodsPrice());
        }
        if (cacheModel != null) {
            tmpProductName = cacheModel.getGoodsName();
        }

        // When editing an existing cart line, the name, unit, fixed flag and price come from the
        // product itself. The cache still feeds the device choices.
        if (cartIndex != -1) {
            productNameEt.setText(model.getProductModel().getGoodsNameMainLanguage());
            productNameEt.setSelection(productNameEt.getText().length());

            weightUnit = model.getProductModel().getStockUnit();

            fixdCb.setChecked(model.getProductModel().isFixedPriceGoods());

            priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        } else {
            // For a new item the cached name is used, or the template name when none was cached.
            if (TextUtils.isEmpty(tmpProductName)) {
                tmpProductName = LanguageUtils.getString(R.string.template_product);
            }

            priceEt.setText(productPrice);
            productNameEt.setText(tmpProductName);
            fixdCb.setChecked(cacheModel != null && cacheModel.isFixedPriceGoods());
        }

        productNameEt.setSelection(productNameEt.getText().length());// 光标位置

        barcodeEt.setText(model.getProductModel().getBarCode());

        // The count shows in both the count field and the scale's net text, so they start equal.
        count = model.getCount();
        countEt.setText(StringHelp.formatDoubleCount(count));
        sunmiScaleView.getBlanceNetTv().setText(StringHelp.formatDoubleCount(count));
        adapter.setSelectUnit(model.getProductModel().getStockUnit());

        // Packages lock the count and hide weighing. Weighed goods check the box, which fires the
        // toggle listener with the weightUnit set just before.
        if (model.getProductModel().isPackage()) {
            addCountTv.setVisibility(View.GONE);
            removeCountTv.setVisibility(View.GONE);
            countEt.setEnabled(false);

            weightCheckRb.setVisibility(View.GONE);
            weightCheckRb.setChecked(false);
        } else if (model.getProductModel().isWeighGoods()) {
            weightCheckRb.setChecked(true);
        } else {
            weightCheckRb.setChecked(false);
        }

        // If the type id does not parse, typeId stays null and no printer is matched by category.
        model.getProductModel().setTypeIdArray(null);
        Long typeId = null;
        try {
            typeId = Long.parseLong(model.getProductModel().getTypeId());
        } catch (Exception e) {
        }
        // Printer order is back-kitchen then cloud. The tag adapter and the click listener both
        // use these positions.
        deviceList = new ArrayList<>(DataManager.getInstance().getPrintBackDeviceHash().values());

        deviceList.addAll(new ArrayList<PrintDeviceModel>(DataManager.getInstance().getPrintCloudDeviceHash()
                .values()));

        for (PrintDeviceModel dvModel : deviceList) {
            if (typeId != null) {
                if (!dvModel.getTypesList().isEmpty() && dvModel.getTypesList().contains(typeId)) {
                    dvModel.isCheck = true;
                }
            }
        }

        if (deviceList.size() > 0) {
            // 刷新打印机选择
            List<String> oldSelects = new ArrayList<>();
            // Any cached device id ticks the remember box, so the same ids are saved again at
            // dismiss.
            List<String> cachePrintIds = cacheModel != null ? ArrayUtils.stringToList(cacheModel.getPrintId()) : new ArrayList<String>();
            if (!cachePrintIds.isEmpty()) {
                backTicketCb.setChecked(true);
            }
            try {
                // Ids starting with "KDS" are left to handleKDS. A null printId throws here; the
                // exception is printed and oldSelects stays empty.
                String[] printIdList = model.getProductModel().getPrintId().split(",");
                for (String printId : printIdList) {
                    if (printId.startsWith("KDS")) {
                        continue;
                    }
                    oldSelects.add(printId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (PrintDeviceModel dvModel : deviceList) {
                // A printer is checked if its UUID is in the product's ids or in the cached ids.
                // This overwrites every flag set by the category loop above.
                dvModel.isCheck = oldSelects.contains(dvModel.getUUID()) || cachePrintIds.contains(dvModel.getUUID());
            }
            // The printer row is the flow layout's grandparent, shown or hidden as a whole.
            View printerSection = (View) tagFlowLayout.getParent().getParent();
            printerSection.setVisibility(View.VISIBLE);

            tagFlowLayout.setAdapter(new TagAdapter<PrintDeviceModel>(deviceList) {

                @Override
                public View getView(FlowLayout parent, int position, PrintDeviceModel model) {
                    CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                    tv.setText(model.getTmNameCn());
                    tv.setChecked(model.isCheck);
                    return tv;
                }
            });

            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // A tap flips the device's flag and redraws all tags. The flag is what confirm
                    // reads.
                    PrintDeviceModel printModel = deviceList.get(position);

                    if (printModel.isCheck) {
                        printModel.isCheck = false;
                    } else {
                        printModel.isCheck = true;
                    }
                    tagFlowLayout.getAdapter().notifyDataChanged();
                    return false;
                }
            });

        } else {
            View printerSection = (View) tagFlowLayout.getParent().getParent();
            printerSection.setVisibility(View.GONE);
        }

        handleKDS(cacheModel);

        // The stock unit is reset to weightUnit before the scale view gets the product, so the
        // view and the conversions use the same unit.
        if (sunmiScaleView != null) {
            if (isWeightProduct) {
                sunmiScaleView.setVisibility(View.VISIBLE);
            } else {
                sunmiScaleView.setVisibility(View.GONE);
            }
            model.getProductModel().setStockUnit(weightUnit);
            sunmiScaleView.setModel(model.getProductModel());
        }
        // A fixed temporary product overrides the name, price, weighing and fixed flag with its
        // own values. It also hides the remember row and the history button, and skips cache and
        // record saving.
        if (model.getProductModel().isFixTmpProduct()) {
            productNameEt.setText(model.getProductModel().getGoodsNameMainLanguage());
            productNameEt.setSelection(productNameEt.getText().length());// 光标位置

            backTicketPriLl.setVisibility(View.GONE);

            priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getDiscountPrice()));
            weightCheckRb.setChecked(model.getProductModel().isWeighGoods());
            fixdCb.setChecked(model.getProductModel().isFixedPriceGoods());
        }
        if (nameListBtn != null) {
            nameListBtn.setVisibility(model.getProductModel().isFixTmpProduct() ? View.GONE : View.VISIBLE);
        }
    }

    public void setModel(CartProductModel model) {
        // Unit and weighing state are copied from the product before update, because the toggle
        // listener fired inside update reads them.
        this.model = model;
        this.weightUnit = model.getProductModel().getStockUnit();
        this.isWeightProduct = model.getProductModel().isWeighGoods();
        // In desk mode the scale never drives the count, even for weighed goods.
        if (LMAppConfig.isDeskBusi) {
            isWeightProduct = false;
            sunmiScaleView.setVisibility(View.GONE);
        }
        update();
    }

    private void handleKDS(ProductCacheModel cacheModel) {
        // With no KDS devices the row is hidden and kdsDeviceList is empty, so confirm adds no KDS
        // ids.
        kdsDeviceList = SqliteProductManager.getInstance().findKDSDevices();
        if (kdsDeviceList.isEmpty()) {
            selectKdsLl.setVisibility(View.GONE);
            return;
        }

        selectKdsLl.setVisibility(View.VISIBLE);

        // 已选中的key值
        List<String> oldSelects = new ArrayList<>();
        List<String> cachePrintIds = cacheModel != null ? ArrayUtils.stringToList(cacheModel.getPrintId()) : new ArrayList<String>();

        try {
            // Only ids starting with "KDS" are kept here. Printer ids were handled in update, and
            // a null printId is caught and printed.
            String[] printIdList = model.getProductModel().getPrintId().split(",");
            for (String printId : printIdList) {
                if (!printId.startsWith("KDS")) {
                    continue;
                }
                oldSelects.add(printId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 标记选中
        for (KDSDeviceInfoModel kdsModel : kdsDeviceList) {
            // Cached ids are compared with no prefix filter, so any cached id equal to a KDS
            // serial checks that device.
            kdsModel.isCheck = oldSelects.contains(kdsModel.getKdsSn()) || cachePrintIds.contains(kdsModel.getKdsSn());
        }

        kdsFlowLayout.setAdapter(new TagAdapter<KDSDeviceInfoModel>(kdsDeviceList) {

            @Override
            public View getView(FlowLayout parent, int position, KDSDeviceInfoModel model) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_kds, kdsFlowLayout, false);
                // Falls back to the serial when the device has no name.
                if (TextUtils.isEmpty(model.getName())) {
                    tv.setText(model.getKdsSn());
                } else {
                    tv.setText(model.getName());
                }
                tv.setChecked(model.isCheck);
                return tv;
            }
        });

        // Same toggle-and-redraw pattern as the printer tags. The flags are read by confirm.
        kdsFlowLayout.setOnTagClickListener((view, position, parent) -> {
            KDSDeviceInfoModel kdsModel = kdsDeviceList.get(position);
            if (kdsModel.isCheck) {
                kdsModel.isCheck = false;
            } else {
                kdsModel.isCheck = true;
            }
            kdsFlowLayout.getAdapter().notifyDataChanged();
            return false;
        });
    }

    private void useWeightUnit() {
        // Example: an empty unit becomes "kg". The product is then marked as weighed, and the
        // title gets that unit's display name appended and closed with ")".
        if (TextUtils.isEmpty(weightUnit)) {
            weightUnit = "kg";
        }
        model.getProductModel().setStockUnit(weightUnit);
        model.getProductModel().setWeighGoods(true);
        pdNameTitle.setText(I18nUtils.getString(R.string.shang_pin_shu_liang_7) + DataManager.getInstance().getUnitName(weightUnit)
                + ")");
    }


    /********************
     * 开始称重
     ***********************************/
    private void startWeight() {
        // The unit is applied and the scale view shown even when the scale cannot weigh. In that
        // case no listener is attached and the count stays manual.
        useWeightUnit();
        sunmiScaleView.setVisibility(View.VISIBLE);
        if (!FyWeightViewManager.getInstance().isCanWeight()) {
            return;
        }
        // The scale is reset before the listener is attached, and its enable flag mirrors
        // isWeightProduct.
        FyWeightViewManager.getInstance().reset();
        FyWeightViewManager.getInstance().setEnableWeight(isWeightProduct);
        FyWeightViewManager.getInstance().setFyWeightListener(fyWeightListener);
        FyWeightViewManager.getInstance().startWeight();
    }

    FyWeightViewManager.FyWeightListener fyWeightListener = new FyWeightViewManager.FyWeightListener() {

        @Override
        public void notifyWeight(double weight, boolean isStable) {
            // Readings that arrive after weighing is turned off are dropped. The stability flag is
            // not checked, so each accepted reading replaces the count.
            if (!isWeightProduct) {
                return;
            }

            // The scale reports kilograms, which are converted into weightUnit before display.
            count = AmtHelps.kgToUnitCount(weightUnit, weight);

            countEt.setText(StringHelp.formatDoubleCount(count));
            model.getProductModel().useWeightNum();
        }
    };

    @Override
    public void onClick(View v) {
        // The price and barcode keypads only write into their own views. confirm and dismiss read
        // those views later.
        switch (v.getId()) {
            case R.id.countEt:
                AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.COUNT);
                AppViewManager.getInstance().showNumKeyBoard(countEt, countEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String money) {
                        super.onKeyboardConfirm(money);
                        // The typed count is parsed into count so the early check in confirmBtn
                        // sees it.
                        count = StringHelp.formatDoubleCount(money);
                    }
                });
                break;
            case R.id.addCountTv:
                // Plus adds one, and the scale's net text is kept in step with the count field.
                count = count + 1;
                countEt.setText(StringHelp.formatDoubleCount(count));
                sunmiScaleView.getBlanceNetTv().setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.removeCountTv:
                // A step that would reach zero or below is undone with a toast. Example: 1 goes to
                // 0 and back to 1, 0.5 goes to -0.5 and back to 0.5, and 0 is left as is with no
                // toast.
                if (count > 0) {
                    count = count - 1;
                    if (count <= 0) {
                        count = count + 1;
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                    }
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                sunmiScaleView.getBlanceNetTv().setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.priceEt:
                AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.AMT);
                AppViewManager.getInstance().showNumKeyBoard(priceEt, priceEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String money) {
                        super.onKeyboardConfirm(money);
                    }
                });
                break;
            case R.id.barcodeEt:
                AppViewManager.getInstance().getNumKeyConfig().reset().setInputType(KeyboardConfig.TextInputType.INT);
                AppViewManager.getInstance().showNumKeyBoard(barcodeEt, barcodeEt, new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String money) {
                        super.onKeyboardConfirm(money);
                    }
                });
                break;
            case R.id.remarkLayout:
            case R.id.remarkTxtEt:
                // Only the displayed remark changes here. confirm copies it onto the product.
                DialogUtils.showRemarkDialog((BaseActivity) context, null, remarkTxtEt.getText().toString(), new AppRemarkDialog.OnAppAppRemarkListener() {

                    @Override
                    public void onAppRemarkConfirm(AppRemarkDialog.AppRemarkBean bean) {
                        remarkTxtEt.setText(bean.remark);
                    }
                });
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.nameListBtn:
                showTempProductRecordPopup();
                break;
            case R.id.confirmBtn:
                // A quick check on the count field. confirm parses countEt again and checks it
                // once more.
                if (count <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                    return;
                }
                if (TextUtils.isEmpty(productNameEt.getText())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_name));
                    return;
                }
                // Checked printer UUIDs come first, then KDS serials, comma-joined. Example:
                // printers P1 and P2 and device KDS01 give "P1,P2,KDS01".
                StringBuffer printIds = new StringBuffer();

                // 选中的打印机设备
                if (deviceList != null && deviceList.size() > 0) {
                    for (PrintDeviceModel dvModel : deviceList) {
                        if (dvModel.isCheck) {
                            if (!TextUtils.isEmpty(printIds.toString())) {
                                printIds.append(",");
                            }
                            printIds.append(dvModel.getUUID());
                        }
                    }
                }

                // 选中的kds
                if (kdsDeviceList != null && kdsDeviceList.size() > 0) {
                    for (KDSDeviceInfoModel kdsModel : kdsDeviceList) {
                        if (kdsModel.isCheck) {
                            if (!TextUtils.isEmpty(printIds.toString())) {
                                printIds.append(",");
                            }
                            printIds.append(kdsModel.getKdsSn());
                        }
                    }
                }

                // Set before the unit check, so an early return still leaves the new ids on the
                // product, where dismiss may cache them.
                model.getProductModel().setPrintId(printIds.toString());

                // Weighed items keep the unit that useWeightUnit put on the product. Other items
                // must have a grid unit selected.
                if (!weightCheckRb.isChecked()) {

                    // 不是称重商品
                    UnitModel unit = adapter.getSelectUnit();
                    if (unit == null) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dan_wei));
                        return;
                    }
                    model.getProductModel().setStockZhUnit(unit.getUnitName());
                    model.getProductModel().setStockUnit(unit.getUnitEngId());
                }

                // 设置商品价格
                updateProductAmt();
                confirm();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // The scale is stopped and the popup closed on every close path: cancel, the cancel button
        // and after confirm.
        KeyboardUtils.hideInput(productNameEt, context);
        FyWeightViewManager.getInstance().stopWeight();
        dismissRecordPopup();
        // Fixed temporary products are never cached. Other products get their name, price in fen,
        // fixed flag and, only when the remember box is checked, device ids saved under the goods
        // id.
        if (!model.getProductModel().isFixTmpProduct()) {
            ProductCacheModel cacheModel = new ProductCacheModel();
            cacheModel.setGoodsId(model.getProductModel().getGoodsId());
            try {
                // If the price text cannot be converted, the cache price is left at its default.
                cacheModel.setGoodsPrice(StringHelp.yuanFormatFen(priceEt.getText().toString()));
            } catch (Exception e) {
            }

            cacheModel.setGoodsName(productNameEt.getText().toString());
            cacheModel.setFixedPriceGoods(fixdCb.isChecked());
            if (backTicketCb.isChecked()) {
                cacheModel.setPrintId(model.getProductModel().getPrintId());
            }

            SqliteProductManager.getInstance().saveProductCache(cacheModel);
        }
        super.dismiss();
    }

    /**
     * 添加商品到购车
     */
    private void confirm() {
        // The count is parsed again from its text, because +/- and the scale update the text while
        // the keypad path sets the field.
        count = StringHelp.formatDoubleCount(countEt.getText().toString());
        if (count <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_liang_bu_neng_xiao_yu_ling));
            return;
        }

        // The form values are copied onto the product. The name fills both the spec name and the
        // goods name.
        model.getProductModel().setWeighGoods(weightCheckRb.isChecked());
        model.getProductModel().setFixedPriceGoods(fixdCb.isChecked() ? "1" : "0");

        model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());
        model.getProductModel().setProductSpecName(productNameEt.getText().toString());
        model.getProductModel().setGoodsName(productNameEt.getText().toString());
        model.getProductModel().setBarCode(barcodeEt.getText().toString());

        model.setCount(count);
        // The record is saved before the cart changes, using the amount and unit already applied
        // to the product.
        saveTempProductRecord();
        // An index of -1 adds a new line. Otherwise the line at cartIndex is replaced. dismiss
        // then also saves the cache.
        if (cartIndex == -1) {
            ShopCartManager.getInstance().addProduct(model); // 添加商品到购车
        } else {
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }

    private void showTempProductRecordPopup() {
        List<TempProductRecordModel> records = new ArrayList<>();
        try {
            // A failing query is printed and treated like an empty list, which shows the "no
            // records" toast.
            records = SqliteProductManager.getInstance().queryTempProductRecords();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (records == null || records.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_ji_lu));
            return;
        }

        KeyboardUtils.hideInput(productNameEt, context);
        // Any earlier popup is closed first, so only one is ever tracked in recordPopup.
        dismissRecordPopup();

        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Not focusable, so the dialog keeps input, and a tap outside closes it.
        popupWindow.setFocusable(false);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundResource(R.drawable.bg_temp_product_record_popup);
        int verticalPadding = AppInfoUtils.dipToPx(4);
        scrollView.setPadding(0, verticalPadding, 0, verticalPadding);

        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);

        // The width is the name field plus a 5dp gap plus the list button, once they are laid out.
        // It falls back to 300dp and is capped at 340dp. Example: a 400dp span gives a 340dp popup
        // shifted 60dp right, so its right edge lines up with the button.
        int parentWidth = productNameEt.getWidth();
        if (nameListBtn != null && nameListBtn.getWidth() > 0) {
            parentWidth += AppInfoUtils.dipToPx(5) + nameListBtn.getWidth();
        }
        int minWidth = parentWidth > 0 ? parentWidth : AppInfoUtils.dipToPx(300);
        int popupWidth = Math.min(minWidth, AppInfoUtils.dipToPx(340));

        for (int i = 0; i < records.size(); i++) {
            TempProductRecordModel record = records.get(i);
            View itemView = mInflater.inflate(R.layout.item_temp_product_record, listLayout, false);
            TextView nameTv = itemView.findViewById(R.id.recordNameTv);
            TextView priceTv = itemView.findViewById(R.id.recordPriceTv);
            nameTv.setText(record.getGoodsName());
            // A record price of 0 or less hides the price label.
            if (record.getGoodsPrice() > 0) {
                priceTv.setVisibility(View.VISIBLE);
                priceTv.setText(StringHelp.formatMoneyFen(record.getGoodsPrice()));
            } else {
                priceTv.setVisibility(View.GONE);
            }
            View dividerView = itemView.findViewById(R.id.recordDivider);
            // The divider is hidden on the last row only.
            dividerView.setVisibility(i == records.size() - 1 ? View.GONE : View.VISIBLE);
            itemView.findViewById(R.id.recordItemLy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a row fills the form and closes the popup. The record is captured
                    // per row by the loop variable.
                    fillByTempProductRecord(record);
                    popupWindow.dismiss();
                }
            });
            listLayout.addView(itemView);
        }

        scrollView.addView(listLayout);
        popupWindow.setContentView(scrollView);
        popupWindow.setWidth(popupWidth);

        // Measured with the popup width as the limit and no height limit. The height is then
        // capped at 260dp, and longer lists scroll.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.setHeight(Math.min(scrollView.getMeasuredHeight(), AppInfoUtils.dipToPx(260)));
        popupWindow.setElevation(AppInfoUtils.dipToPx(4));

        // Stored so dismiss and the next popup can close it.
        recordPopup = popupWindow;
        popupWindow.showAsDropDown(productNameEt, Math.max(0, parentWidth - popupWidth),
                AppInfoUtils.dipToPx(4));
    }

    private void fillByTempProductRecord(TempProductRecordModel record) {
        productNameEt.setText(record.getGoodsName());
        productNameEt.setSelection(productNameEt.getText().length());
        // A stored price of 0 or less clears the price field, matching how update shows the cache.
        priceEt.setText(record.getGoodsPrice() > 0 ? StringHelp.formatMoneyFen(record.getGoodsPrice()) : "");
        barcodeEt.setText(record.getBarCode());
        fixdCb.setChecked(record.isFixedPriceGoods());
        // This may fire the weight listener, which applies the unit in effect before the record's
        // unit is copied on the next lines. While weighing, the record's unit then goes to the
        // product and the title as well, as the scale readings use it.
        weightCheckRb.setChecked(record.isWeighGoods());
        if (record.isWeighGoods()) {
            weightUnit = record.getStockUnit();
            if (isWeightProduct) {
                useWeightUnit();
            }
        }
        // Restores the record's unit even for weighed records, so switching back to counted mode
        // keeps it.
        setSelectUnit(record.getStockUnit());
        // The device choices are replaced with the record's ids, ignoring the product cache.
        applyPrintSelection(record.getPrintId());
    }

    private void applyPrintSelection(String printId) {
        // Ids starting with "KDS" select KDS devices, and the rest select printers. Every device
        // not listed is unchecked, and the remember box is ticked only when the record had any
        // ids.
        List<String> printIds = ArrayUtils.stringToList(printId);
        List<String> oldSelects = new ArrayList<>();
        List<String> kdsSelects = new ArrayList<>();
        for (String id : printIds) {
            if (id.startsWith("KDS")) {
                kdsSelects.add(id);
            } else {
                oldSelects.add(id);
            }
        }

        if (deviceList != null && !deviceList.isEmpty()) {
            for (PrintDeviceModel dvModel : deviceList) {
                dvModel.isCheck = oldSelects.contains(dvModel.getUUID());
            }
            // Redraws only if update has already set an adapter.
            if (tagFlowLayout.getAdapter() != null) {
                tagFlowLayout.getAdapter().notifyDataChanged();
            }
        }

        if (kdsDeviceList != null && !kdsDeviceList.isEmpty()) {
            for (KDSDeviceInfoModel kdsModel : kdsDeviceList) {
                kdsModel.isCheck = kdsSelects.contains(kdsModel.getKdsSn());
            }
            if (kdsFlowLayout.getAdapter() != null) {
                kdsFlowLayout.getAdapter().notifyDataChanged();
            }
        }
        backTicketCb.setChecked(!printIds.isEmpty());
    }

    private void setSelectUnit(String unitId) {
        // Null and empty both become "". The adapter is called only when the target differs from
        // the current selection.
        String targetUnitId = TextUtils.isEmpty(unitId) ? "" : unitId;
        UnitModel selectedUnit = adapter.getSelectUnit();
        String selectedUnitId = selectedUnit != null ? selectedUnit.getUnitEngId() : "";
        if (!targetUnitId.equals(selectedUnitId)) {
            adapter.setSelectUnit(targetUnitId);
        }
    }

    private void saveTempProductRecord() {
        // Fixed temporary products and blank names are not recorded. The name is trimmed before
        // the check, so "  " is skipped.
        if (model == null || model.getProductModel().isFixTmpProduct()) {
            return;
        }
        String goodsName = productNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(goodsName)) {
            return;
        }
        TempProductRecordModel record = new TempProductRecordModel();
        record.setGoodsName(goodsName);
        // The price comes from the product's cashier amount, so updateProductAmt must run before
        // this.
        record.setGoodsPrice(model.getProductModel().getCashierDisAmt());
        record.setBarCode(barcodeEt.getText().toString().trim());
        // The unit comes from the product as set in confirm, or by useWeightUnit for weighed
        // items.
        record.setStockUnit(model.getProductModel().getStockUnit());
        record.setStockZhUnit(model.getProductModel().getStockZhUnit());
        record.setWeighGoods(weightCheckRb.isChecked());
        record.setFixedPriceGoods(fixdCb.isChecked());
        record.setPrintId(model.getProductModel().getPrintId());
        SqliteProductManager.getInstance().saveTempProductRecord(record);
    }

    private void dismissRecordPopup() {
        // The field is cleared even when the popup was already closed by a row tap or an outside
        // touch.
        if (recordPopup != null && recordPopup.isShowing()) {
            recordPopup.dismiss();
        }
        recordPopup = null;
    }

    /**
     * 设置商品价格
     */
    private void updateProductAmt() {
        // An empty price gives 0. Otherwise AmtHelps.strToAmt parses the text and its long value
        // is used. The same amount goes to the cashier, discount and spec amounts, and the cashier
        // discount is reset to 100.0.
        String priceStr = priceEt.getText().toString();
        long salePrice;
        if (!TextUtils.isEmpty(priceStr)) {
            salePrice = AmtHelps.strToAmt(priceStr).longValue();
        } else {
            salePrice = 0;
        }
        model.getProductModel().setCashierDisAmt(salePrice);// 设定商品售价
        model.getProductModel().setDiscountPrice(salePrice);
        model.getProductModel().setGoodsSpecsAmt(salePrice);
        model.getProductModel().setCashierDiscount(100.0);
    }
}
