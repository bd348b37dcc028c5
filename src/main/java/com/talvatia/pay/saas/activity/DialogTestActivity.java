/*
 * Demo screen that opens one of the app's dialogs for each tapped view: a confirm prompt, a remark
 * editor, a success countdown and several KeyBoardDialog setups with different modes, scene types,
 * anchors and offsets. onCreate registers this activity as click listener on every tappable view.
 * onClick switches on the view id to build and show the matching dialog. Within this class, the
 * remark callback writes into remark_tv and two keyboard confirm listeners log the entered values.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.RemarkDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.devicestatus.DeviceModel;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.SuccessCountDownDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DialogTestActivity extends AppCompatActivity implements View.OnClickListener {
    TextView remark_tv;
    /**
     * Fields that open keyboard dialogs on click; keyboard and enter_price also serve as bubble
     * anchors.
     */
    EditText keyboard, enter_price, leftEt, bottomLeftEt, bottomRightEt;
    TextView keyboard_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_test);
        remark_tv = findViewById(R.id.remark_tv);
        remark_tv.setOnClickListener(this);
        // These views are looked up only to attach the click listener; no field keeps them.
        findViewById(R.id.tips_dialog).setOnClickListener(this);
        findViewById(R.id.device_dialog).setOnClickListener(this);
        findViewById(R.id.tag_dialog).setOnClickListener(this);
        findViewById(R.id.count_down_dialog).setOnClickListener(this);
        findViewById(R.id.buy_goods_confirm).setOnClickListener(this);

        keyboard_tv = findViewById(R.id.keyboard_tv);
        enter_price = findViewById(R.id.enter_price);
        leftEt = findViewById(R.id.leftEt);
        bottomLeftEt = findViewById(R.id.bottomLeftEt);
        bottomRightEt = findViewById(R.id.bottomRightEt);
        leftEt.setOnClickListener(this);
        bottomLeftEt.setOnClickListener(this);
        bottomRightEt.setOnClickListener(this);
        keyboard_tv.setOnClickListener(this);
        enter_price.setOnClickListener(this);

        keyboard = findViewById(R.id.keyboard);
        keyboard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case builds a fresh dialog on every tap, so nothing is reused between clicks.
        switch (v.getId()) {
            case R.id.tips_dialog:
                final CommomDialog dialog = new CommomDialog(this, R.style.Dialog, I18nUtils.getString(R.string.zhei_li_xian_shi_ni_xiang_yao_de_ti_shi_xin_xi), new CommomDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The listener itself dismisses only on confirm; what cancel does is left
                        // to CommomDialog.
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }
                }).setTitle(I18nUtils.getString(R.string.ti_shi_title)).
                        setNegativeButton(I18nUtils.getString(R.string.cancel)).
                        setPositiveButton(I18nUtils.getString(R.string.confirm));
                dialog.show();
                break;
            case R.id.remark_tv:
                RemarkDialog remarkDialog = new RemarkDialog(this, R.style.Dialog);
                remarkDialog.setOnRemarkResult(new RemarkDialog.onRemarkCallBack() {
                    @Override
                    public void result(String remark) {
                        // An empty remark keeps the current text of remark_tv instead of blanking
                        // it.
                        if (!"".equals(remark)) {
                            remark_tv.setText(remark);
                        }
                    }
                });
                remarkDialog.show();
                break;
            case R.id.device_dialog:
                List<DeviceModel> deviceModelList = new ArrayList<>();

                // Builds three identical sample DeviceModel entries with a green background, a
                // white delete icon and test text.
                for (int i = 0; i < 3; i++) {
                    DeviceModel m = new DeviceModel();
                    m.setBackground(R.color.font_green);
                    m.setImage(R.mipmap.ic_delete_white);
                    m.setDescription(I18nUtils.getString(R.string.zhei_shi_yi_ge_ce_shi_shu_ju));
                    deviceModelList.add(m);

                }

                break;

            case R.id.count_down_dialog:
                SuccessCountDownDialog countDownDialog = new SuccessCountDownDialog(this);
                // The countdown starts at 5, and the success listener only dismisses the dialog.
                countDownDialog.setCountDown(5).setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                    @Override
                    public void OnSuccess(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).setDesc(I18nUtils.getString(R.string.zhi_fu_cheng_gong)).setIcon(R.mipmap.ic_dialog_ok).show();
                break;
            case R.id.keyboard:
                // Bubble keyboard bound to the keyboard field and anchored to that same field with
                // gravity TOP and offset 200F, with the system soft input suppressed.
                new KeyBoardDialog(this)
                        .setEtCurrentShow(keyboard).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.TOP)
                        .setStockInput(true)
                        .setBubbleOffset(200F)
                        .setBubbleAnchor(keyboard)
                        .hideSoftInputMethod()
                        .show();
                break;

            case R.id.enter_price:
                // Same bubble setup for enter_price but with offset 0, no explicit anchor, and the
                // soft input not suppressed.
                new KeyBoardDialog(this).setEtCurrentShow(enter_price).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.TOP)
                        .setStockInput(true)
                        .setBubbleOffset(0)
                        .show();
                break;
            case R.id.keyboard_tv:

                // Uses the constructor that takes the target field and STOCK_QUERY scene directly.
                // The confirm listener is attached to the object returned by show(), after the
                // dialog is visible, and on confirm it logs the bottom-left number.
                new KeyBoardDialog(this, keyboard, SceneType.STOCK_QUERY).creat(KeyBoardDialogType.POP).setGravity(Gravity.CENTER).setFirstTitleLeftName("test")
                        .setSecondTitleLeftBottomNum(I18nUtils.getString(R.string.ku_cun_liang_byiersanliuwusi)).show().setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                        Logger.i("dfddf", keyBoardDialog.getSecondTitleLeftBottomNum());
                    }
                });

                break;
            case R.id.leftEt:
                // Popup keyboard placed right and bottom with the second-title right part and big
                // money layout visible; only this case calls setCanDismiss(true), and it does so
                // before creat.
                new KeyBoardDialog(this)

                        .setEtCurrentShow(leftEt).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).setCanDismiss(true).creat(KeyBoardDialogType.POP).showSecondTitleRightLayout(true).setGravity(Gravity.RIGHT | Gravity.BOTTOM).showBigMoneyLayout(true)
                        .setStockInput(true)
                        .setBubbleOffset(200F)
                        .hideSoftInputMethod()
                        .show();
                break;
            case R.id.bottomLeftEt:
                // Bubble keyboard for bottomLeftEt with a confirm listener that does nothing.
                new KeyBoardDialog(this)
                        .setEtCurrentShow(bottomLeftEt).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.TOP)
                        .setStockInput(true)
                        .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog keyBoardDialog) {
                            }
                        })
                        .setBubbleOffset(200F)
                        .hideSoftInputMethod()
                        .show();
                break;
            case R.id.bottomRightEt:
                // Two-field popup for a meal code and a head count, prefilled with "1" and "2",
                // with empty input checked through setVerityEmpty(true); it is shown through
                // showWithDialog rather than show.
                new KeyBoardDialog(this)
                        .changeSceneType(SceneType.MEAL_CODE_AND_PEOPLE).creat(KeyBoardDialogType.POP).setVerityEmpty(true)

                        .setFirstTitleLeftName(I18nUtils.getString(R.string.qing_shu_ru_qu_can_ma_he_jiu_can_ren_shu)).showFirstTitleRightLayout(false)
                        .setSecondTitleLeftTopUnit(I18nUtils.getString(R.string.qu_can_ma)).setSecondTitleLeftBottomNum("1").showSecondTitleRightLayout(true).setTvSecondTitleRithtTop(I18nUtils.getString(R.string.jiu_can_ren_shu)).setSecondTitleRithtBottomInPrice("2")
                        .setEtFirstSelected(true).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // On confirm it dismisses with animation and logs both entered values
                        // through XLog.
                        keyBoardDialog.dismissWithAnimation();
                        XLog.i("取餐码：" + keyBoardDialog.getSecondTitleLeftBottomNum());
                        XLog.i("就餐人数：" + keyBoardDialog.getSecondTitleRithtBottomInPrice());
                    }
                })
                        .showWithDialog();

                break;
            case R.id.buy_goods_confirm:
                // Builds a one-element list holding a sample DiscountItemModel with fixed values.
                List<DiscountItemModel> discountItemModels = new ArrayList<>();
                DiscountItemModel discountModel = new DiscountItemModel();
                discountModel.setUseInitAmt(100);
                discountModel.setDisType("dsdf");
                discountModel.setDisState("dsff");
                discountModel.setDisPrice(new BigDecimal("122"));
                discountModel.setDisName("hjhj");
                discountModel.setDisId(100);
                discountModel.setDisAmt(12);
                discountItemModels.add(discountModel);
                // Bubble keyboard over enter_price at offset 20 with the keyboard title row and
                // the first-title right part hidden; here creat comes first and the field is bound
                // afterwards.
                new KeyBoardDialog(this)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.TOP)
                        .setBubbleAnchor(enter_price)

                        .setEtCurrentShow(enter_price)
                        .setBubbleOffset(20)
                        .showKeyboardTitleLayout(false)
                        .showFirstTitleRightLayout(false)
                        .hideSoftInputMethod()
                        .show();
                break;
        }
    }
}
