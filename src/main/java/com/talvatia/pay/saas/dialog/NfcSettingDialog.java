/*
 * Lets the user choose how NFC cards are read: by card id, by card number, and from which sector
 * and block. It shows a live test reading while the dialog is open. initView loads the current
 * values from the SSAppConfig device config, splits the stored block index into sector and block
 * text, and registers NFC and scanner listeners that write readings into valueTv. Each checkbox or
 * picker change calls updateNfc, which rebuilds blockIndex from the two texts and passes it to
 * NFCReadManager as a test setting. onConfirm saves to both the device config and
 * AppSettingConfig, notifies the listener and dismisses; dismiss detaches the listeners and
 * releases the reader.
 */
package com.talvatia.pay.saas.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.NFCReadManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class NfcSettingDialog extends BaseDialogFragment implements View.OnClickListener {
    View nfcLayout1;
    CheckBox checkBox, numCheckBox;
    TextView valueTv, indexTv, blockTv;
    /**
     * Stays null when the no-argument constructor is used; onConfirm checks for null before
     * calling it.
     */
    OnRefreshDataListener onRefreshDataListener;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public NfcSettingDialog() {
    }

    public NfcSettingDialog(OnRefreshDataListener onRefreshDataListener) {
        isCanKeyBoard = false;
        this.onRefreshDataListener = onRefreshDataListener;
    }

    @Override
    protected void initView() {
        nfcLayout1 = findViewById(R.id.nfcLayout1);
        checkBox = findViewById(R.id.checkBox);
        numCheckBox = findViewById(R.id.numCheckBox);
        valueTv = findViewById(R.id.valueTv);
        indexTv = findViewById(R.id.indexTv);
        blockTv = findViewById(R.id.blockTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);

        indexTv.setOnClickListener(this);
        blockTv.setOnClickListener(this);

        // Sector choices are the strings "0" to "15". The picker preselects by matching the
        // displayed text against these strings.
        indexArray = new ArrayList<>(16);
        for (int i = 0; i < 0x10; i++) {
            indexArray.add("" + i);
        }

        // Holds the strings "0", "1" and "2", because the loop stops at 3.
        blockArray = new ArrayList<>(4);
        for (int i = 0; i < 0x03; i++) {
            blockArray.add("" + i);
        }

        checkBox.setChecked(SSAppConfig.getDeviceConfig().isNfcCardId());
        numCheckBox.setChecked(SSAppConfig.getDeviceConfig().isNfcCardNumber());
        // The sector and block row is shown only while the card-id box is unchecked. The click
        // handler below repeats this, so visibility follows later taps.
        nfcLayout1.setVisibility(checkBox.isChecked() ? View.GONE : View.VISIBLE);


        // The index is stored as a single number with four blocks per sector. For example, 13
        // shows sector 13/4 = 3 and block 13%4 = 1, and updateNfc reverses this.
        blockIndex = SSAppConfig.getDeviceConfig().getNfcBlockIndex();
        indexTv.setText("" + (blockIndex / 0x04));
        blockTv.setText("" + (blockIndex % 0x04));

        // NFC reads and scanner input both write into this view, so it shows whichever reading
        // arrived last under the current settings.
        valueTv.setText("");
        NFCReadManager.getInstance().setOnNFCReadListener(new NFCReadManager.OnNFCReadListener() {
            @Override
            public void onNFCData(String value) {
                valueTv.setText(value);
            }
        });

        InputScannerManager.getInstance().setOnScannerListener(new OnScannerListener() {
            @Override
            public void onScannerResult(String value) {
                valueTv.setText(value);
            }
        });

        // Checkbox taps are applied to the test reader at once, not only on confirm.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nfcLayout1.setVisibility(checkBox.isChecked() ? View.GONE : View.VISIBLE);
                updateNfc();
            }
        });

        numCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateNfc();
            }
        });
    }

    @Override
    public void dismiss() {
        // Detaches the scanner listener and clears the test setting pushed by updateNfc, before
        // the reader is released and the dialog closes.
        InputScannerManager.getInstance().resetScanListener();
        NFCReadManager.getInstance().clearTest();
        NFCReadManager.getInstance().release();
        super.dismiss();
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_nfc_setting_layout;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges to be a fast double click are dropped, so one burst of taps
        // cannot open two pickers or run onConfirm twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.confirmBtn:
                onConfirm();
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.indexTv:
                // The preselected row is the position of the current text in indexArray; indexOf
                // gives -1 when the text is not one of the entries.
                new SelectListDialog<String>(I18nUtils.getString(R.string.xuan_ze_nfcde_shan_qu), indexArray.indexOf(indexTv.getText().toString()), indexArray, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public String getItemText(String item) {
                        return item;
                    }

                    @Override
                    public void onSelectConfirm(int position, String bean) {
                        indexTv.setText(bean);
                        updateNfc();
                    }
                }).show();
                break;
            case R.id.blockTv:
                new SelectListDialog<String>(I18nUtils.getString(R.string.xuan_ze_du_qu_de_kuai), blockArray.indexOf(blockTv.getText().toString()), blockArray, new SelectListDialog.OnSelectListListener<String>() {
                    @Override
                    public String getItemText(String item) {
                        return item;
                    }

                    @Override
                    public void onSelectConfirm(int position, String bean) {
                        blockTv.setText(bean);
                        updateNfc();
                    }
                }).show();
                break;
        }
    }


    List<String> indexArray, blockArray;
    int blockIndex;

    private void updateNfc() {
        // Reverses the split done in initView: sector 3 with block 1 gives 3*4+1 = 13. Both texts
        // are parsed with StringHelp.stringToLong and the sum is cast to int.
        blockIndex = (int) (StringHelp.stringToLong(indexTv.getText().toString()) * 0x04+ StringHelp.stringToLong(blockTv.getText().toString()));
        // Passes the choice to the reader as a test setting only; nothing is saved until
        // onConfirm.
        NFCReadManager.getInstance().setTestBlockIndex(blockIndex, checkBox.isChecked(), numCheckBox.isChecked());
        // Clears the last reading so that a value read under the old settings isn't taken as a
        // result of the new ones.
        valueTv.setText("");
    }

    private void onConfirm() {
        // Rebuilds blockIndex from the texts on screen first, so the saved value matches what is
        // shown.
        updateNfc();
        SSAppConfig.getDeviceConfig().setNfcBlockIndex(blockIndex);
        SSAppConfig.getDeviceConfig().setNfcCardId(checkBox.isChecked());
        SSAppConfig.getDeviceConfig().setNfcCardNumber(numCheckBox.isChecked());
        // The same three values are also written to AppSettingConfig under their SettingKey keys,
        // in addition to the device config above.
        AppSettingConfig.putData(SettingKey.L3_DKQSQ, blockIndex);
        AppSettingConfig.putData(SettingKey.L3_NFCDQKID,checkBox.isChecked());
        AppSettingConfig.putData(SettingKey.L3_NFCDQKIDSZ,numCheckBox.isChecked());
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onRefreshData();
        }
        dismiss();
    }
}
