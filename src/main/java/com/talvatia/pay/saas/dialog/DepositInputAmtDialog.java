/*
 * Lets the cashier choose or type a deposit amount and puts it into the shopping cart as a single
 * temporary deposit line. initView fills a grid with a default-constructed entry followed by the
 * shop's configured deposit presets. When a guest count is given, it preselects the first preset
 * whose guest range covers that count, and it binds the on-screen keypad to the amount field.
 * Picking a preset copies its amount into that field. Confirming reads the field back. A zero
 * amount taken from a zero preset only sets the cart's ignoreDepositAmt flag, while a positive
 * amount creates or updates the deposit cart line. Either path then reports success to the
 * callback and closes the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DepositListAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.ext.DepositListModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 押金侯选金额
 */
public class DepositInputAmtDialog extends BaseDialogFragment implements View.OnClickListener {
    TextView editText;
    GridView gridView;
    View bottomLayout;
    Button cancelBtn;
    Button confirmBtn;

    DepositListAdapter adapter;
    List<DepositListModel> list = new ArrayList<>();
    long fromGuestsCount;
    Callback callback;
    DepositListModel listModel;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public DepositInputAmtDialog() {
    }

    /**
     * fromGuestsCount drives the preselection in initView; zero or a negative value means nothing
     * is preselected. The callback is told only about success, from notifyData.
     */
    public DepositInputAmtDialog(long fromGuestsCount, Callback callback) {
        super();
        this.isFullWindow = true;
        this.isCanKeyBoard = false;
        this.fromGuestsCount = fromGuestsCount;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        editText = findViewById(R.id.editText);
        gridView = findViewById(R.id.gridView);

        adapter = new DepositListAdapter(false, getContext());
        //创建一个不限制的（人数一项为空）
        list.add(new DepositListModel());
        // The configured presets follow the default entry, so grid position i is list index i, and
        // setSelectIndex and the preselection loop rely on that.
        list.addAll(SSAppConfig.getShopConfig().getDepositList());

        adapter.setList(list);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                setSelectIndex(i);
            }
        });

        // The keypad gets no confirm key of its own, so only confirmBtn can submit; keyed digits
        // go straight into editText.
        numKeyboardView.getConfig().setShowConfirm(false).setInputType(KeyboardConfig.TextInputType.AMT);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, null);

        bottomLayout = findViewById(R.id.bottomLayout);
        cancelBtn = findViewById(R.id.cancelBtn);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        // Picks the first entry whose inclusive range min..max contains the count. For example, a
        // count of 4 with presets 1–3 and 4–6 selects 4–6. With no match nothing is selected,
        // listModel stays null, and the field stays empty.
        if (fromGuestsCount > 0) {
            int idx=-1;
            for (int i = 0; i < this.list.size(); i++) {
                DepositListModel model=this.list.get(i);
                if(fromGuestsCount>=model.getMinGuestsCount()
                    &&fromGuestsCount<=model.getMaxGuestsCount()
                ){
                    idx=i;
                    break;
                }
            }
            if(idx>=0){
                setSelectIndex(idx);
            }
        }
    }

    /**
     * Records the chosen entry in listModel so that onConfirm can tell a preset zero from a typed
     * zero, then shows that entry's amount in the field.
     */
    private void setSelectIndex(int index) {
        adapter.setSelectIndex(index);
        this.listModel = adapter.getItem(index);
        editText.setText(StringHelp.formatMoneyFen(listModel.depositAmt));
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the last one are dropped, so a double tap cannot add
        // the deposit twice.
        if (DoubleUtils.isFastDoubleClick()) {
            // 双击事件的处理
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            onConfirm();
        }
    }

    public void onConfirm() {

        // amt is in the same unit as depositAmt, because the zero check below compares the two
        // directly.
        long amt = StringHelp.yuanFormatFen(editText.getText().toString());

        // Zero is accepted only when the selected preset itself carries zero: the cart is told to
        // ignore the deposit and no line is added. Any other zero or negative value falls through
        // to the hint toast.
        if (amt == 0) {
            if (this.listModel != null && this.listModel.depositAmt == amt) {
                ShopCartManager.getInstance().ignoreDepositAmt = true;
                notifyData();
                return;
            }

        }

        if (amt <= 0) {
            AppInfoUtils.toast(editText.getHint());
            return;
        }

        // The deposit product template is looked up by the localized deposit name; if it is
        // missing, the dialog stays open and silently does nothing.
        ProductModel productModel = CartHelps.getTempProductModel(I18nUtils.getString(R.string.ya_jin));
        if (productModel == null) {
            return;
        }
        // Confirm stays disabled from here on, so the deposit cannot be added twice before the
        // dialog closes.
        confirmBtn.setEnabled(false);
        // An existing CUS_DEPOSIT line for the same goods is reused, so confirming again changes
        // its amount instead of adding a second line.
        CartProductModel depositModel = ShopCartManager.getInstance().hasTempProduct(productModel.getGoodsId(), "CUS_DEPOSIT");
        if (depositModel == null) {
            depositModel = new CartProductModel(1, productModel);
            productModel.setGoodsName("押金");
            productModel.setProductSpecName("押金");
            productModel.setStockUnit("num");
            productModel.setFixedPriceGoods("1");
            productModel.setGoodsCount(999999);
            productModel.setCashierDiscount(100);
            ShopCartManager.getInstance().addProduct(depositModel, false);
        } else {
            productModel = depositModel.getProductModel();
        }
        // The amount goes into the disount, member and cashier price fields, and the count is
        // forced to 1, so the line carries amt as its price at quantity one.
        productModel.setCashierDisAmt(amt);
        productModel.setDiscountPrice(amt);
        productModel.setMemberPrice(amt);
        productModel.setDetailType("CUS_DEPOSIT");
        depositModel.setCount(1);
        // Listeners are notified of the cart change first; notifyData then runs from a message
        // posted about 10 ms later rather than inline.
        ShopCartManager.getInstance().notifyChange();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyData();
            }
        }, 10);
    }

    /**
     * Closes the global progress dialog, reports success and closes this dialog; both confirm
     * paths end here.
     */
    private void notifyData() {
        ActivityManager.getInstance().dismissDialog();
        if (callback != null) {
            callback.onCallback(true, BaseLanguage.success, null);
        }
        dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_deposit_amt_layout;
    }
}
