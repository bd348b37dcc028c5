/*
 * Shows a dialog for entering an IPv4 address as four separate octet boxes, with an optional USB
 * shortcut, scan action and scale-type picker. The nested Builder collects settings, which the
 * constructor copies into fields. onCreate then builds the views, preloads the address and
 * attaches listeners, in that order. Each box's text watcher writes its cleaned text into a
 * per-box string field and writes it back, clamping values and moving focus forward. Button clicks
 * go to an OnBtnClickListener, which reads results through getText, getUsbChecked and
 * getSelectedBalanceType.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.device.barcode.enumdata.BalanceType;
import com.talvatia.pay.device.barcode.manager.BarcodeBalanceManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class ModifiyIpDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Selects which optional controls appear: BARCODE_BALANCE shows the scale-type radio group in
     * initView, and any other value hides it.
     */
    public enum Scene{
        NORMAL(0),
        BARCODE_BALANCE(1);
        Scene(int c){
            code = c;
        }
        int code;
    }

    private EditText firstIpEt;
    private EditText secondIpEt;
    private EditText thirdIpEt;
    private EditText fourthIpEt;
    /**
     * The order matters. initView assigns every view field the later steps use, and initData runs
     * before setListener, so the preloaded octets are written without passing through the
     * watchers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_ip_modify);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        setListener();
    }

    public void setListener(){
        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // All four watchers follow the same scheme: onTextChanged computes the cleaned value into
        // the box's string field, and afterTextChanged writes that value back into the box.
        firstIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone dot clears the box, so typing the separator into an empty box leaves it
                // empty.
                if (s.toString().trim().equals(".")) {
                    firstIP = "";
                } else if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    firstIP = s.toString().trim();
                } else {
                    // A third character or a dot ends the octet: dots are stripped and values
                    // above 255 are clamped. For example, typing 300 stores 255 and typing 12.
                    // stores 12, and then focus moves to the second box.
                    firstIP = s.toString().trim().replace(".","");
                    if (Integer.parseInt(firstIP) > 255) {
                        firstIP = "255";
                    }
                    // 手动输入情况，跳转到下一个编辑框
                    secondIpEt.setFocusable(true);
                    secondIpEt.requestFocus();
                    secondIpEt.setSelection(secondIpEt.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached while setting the text because setText would otherwise
                // re-enter this watcher. The cursor goes to the end so further typing appends.
                firstIpEt.removeTextChangedListener(this);
                firstIpEt.setText(firstIP);
                firstIpEt.setSelection(firstIpEt.length());
                firstIpEt.addTextChangedListener(this);
            }
        });
        secondIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    secondIP = "";
                } else if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    secondIP = s.toString().trim();
                } else {
                    // Same rule as the first box: 192 is kept as typed and moves focus to the
                    // third box, while 999 becomes 255.
                    secondIP = s.toString().trim().replace(".","");
                    if (Integer.parseInt(secondIP)>255){
                        secondIP = "255";
                    }
                    // 手动输入情况，跳转到下一个编辑框
                    thirdIpEt.setFocusable(true);
                    thirdIpEt.requestFocus();
                    thirdIpEt.setSelection(thirdIpEt.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                secondIpEt.removeTextChangedListener(this);
                secondIpEt.setText(secondIP);
                secondIpEt.setSelection(secondIP.length());
                secondIpEt.addTextChangedListener(this);
            }
        });
        thirdIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    thirdIP = "";
                } else if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    thirdIP = s.toString().trim();
                } else {
                    // Same rule again; completing this octet moves focus to the fourth box.
                    thirdIP = s.toString().trim().replace(".","");
                    if (Integer.parseInt(thirdIP)>255){
                        thirdIP = "255";
                    }
                    // 手动输入情况，跳转到下一个编辑框
                    fourthIpEt.setFocusable(true);
                    fourthIpEt.requestFocus();
                    fourthIpEt.setSelection(fourthIpEt.length());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIpEt.removeTextChangedListener(this);
                thirdIpEt.setText(thirdIP);
                thirdIpEt.setSelection(thirdIP.length());
                thirdIpEt.addTextChangedListener(this);
            }
        });

        // The last box clamps the same way but has no next box, so focus stays here.
        fourthIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    fourthIP = "";
                } else if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    fourthIP = s.toString().trim();
                } else {
                    fourthIP = s.toString().trim().replace(".","");
                    if (Integer.parseInt(fourthIP)>255){
                        fourthIP = "255";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                fourthIpEt.removeTextChangedListener(this);
                fourthIpEt.setText(fourthIP);
                fourthIpEt.setSelection(fourthIP.length());
                fourthIpEt.addTextChangedListener(this);
            }
        });
    }

    private String  firstIP = "";
    private String  secondIP = "";
    private String  thirdIP ="";
    private String  fourthIP ="";
    /**
     * Preloads the four boxes from ipContent split on literal dots. Null or empty content returns
     * at once, and anything other than exactly four parts, such as 10.0.0, leaves the boxes
     * unchanged.
     */
    private void initData() {
        if(TextUtils.isEmpty(ipContent)){
            return;
        }
        String[] patern = ipContent.split("\\.");
        if(patern.length == 4){
            firstIpEt.setText(""+patern[0]);
            secondIpEt.setText(""+patern[1]);
            thirdIpEt.setText(""+patern[2]);
            fourthIpEt.setText(""+patern[3]);
            // Focus ends on the first box with the cursor after its text. When this runs from
            // setIpContent after onCreate, the watchers are attached, so each setText above is
            // normalized and may move focus forward; this request brings it back.
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }
    }

    /**
     * Stores new content and refills the boxes. A non-empty four-part value needs the views
     * created in onCreate to exist.
     */
    public void setIpContent(String ip){
        this.ipContent = ip;
        initData();
    }

    /**
     * Builds the dotted address from the current box text rather than the watcher fields, which it
     * overwrites. It returns an empty string if any box is empty or any octet parses above 255,
     * showing a toast only when toastTip is true. For example, boxes 10, 0, 0, 5 yield 10.0.0.5.
     */
    public String getText(boolean toastTip) {
        firstIP = ""+firstIpEt.getText().toString().trim();
        secondIP = ""+secondIpEt.getText().toString().trim();
        thirdIP = ""+thirdIpEt.getText().toString().trim();
        fourthIP = ""+fourthIpEt.getText().toString().trim();
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)){
            if(toastTip){
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_de_ip), Toast.LENGTH_LONG).show();
            }
            return "";
        }

        if (Integer.parseInt(firstIP) > 255 || Integer.parseInt(secondIP) > 255 ||Integer.parseInt(thirdIP) > 255 || Integer.parseInt(fourthIP) > 255){
            if(toastTip){
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_ipdi_zhi), Toast.LENGTH_LONG).show();
            }
            return "";
        }

        return firstIP+"."+secondIP+"."+thirdIP+"."+fourthIP;
    }

    CheckBox usbCheckBox;

    /**
     * Reads the live checkbox, so it needs initView to have run.
     */
    public boolean getUsbChecked(){
        return usbCheckBox.isChecked();
    }

    protected void initView() {
        usbCheckBox = findViewById(R.id.usbCheckBox);
        // Visibility follows showUsbCheckBox, but a pre-checked box is made visible just below, so
        // a checked state is never hidden.
        usbCheckBox.setVisibility(showUsbCheckBox?View.VISIBLE:View.GONE);
        usbCheckBox.setChecked(usbChecked);
        if(usbChecked){
            usbCheckBox.setVisibility(View.VISIBLE);
        }
        // The boxes and buttons are bound before the scene switch and updateUsbCheck below, which
        // use them.
        ipInfoLayout = findViewById(R.id.ipInfoLayout);
        firstIpEt = findViewById(R.id.firstIpEt);
        secondIpEt = findViewById(R.id.secondIpEt);
        thirdIpEt = findViewById(R.id.thirdIpEt);
        fourthIpEt = findViewById(R.id.fourthIpEt);
        titleTv = findViewById(R.id.titleTv);
        scanIpTv = findViewById(R.id.scanIpTv);
        submitBtn = findViewById(R.id.submitBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        balanceTypeRg = findViewById(R.id.balanceTypeRg);
        balanceTypeDahuaRb = findViewById(R.id.balanceTypeDahuaRb);
        balanceTypeAclasRb = findViewById(R.id.balanceTypeAclasRb);
        balanceTypeToledoRb = findViewById(R.id.balanceTypeToledoRb);
        balanceTypeRongDaRb = findViewById(R.id.balanceTypeRongDaRb);
        // With scanning enabled the submit button reads as connect; otherwise it reads as confirm.
        if(isShowScanView) {
            scanIpTv.setVisibility(View.VISIBLE);
            submitBtn.setText(I18nUtils.getString(R.string.connect));
        }else{
            scanIpTv.setVisibility(View.GONE);
            submitBtn.setText(I18nUtils.getString(R.string.que_ding));
        }
        // Falls back to a default title when the builder gave none.
        titleTv.setText(TextUtils.isEmpty(title)?I18nUtils.getString(R.string.xiu_gai_ip_1):title);


        switch (mScene){
            case BARCODE_BALANCE:
                balanceTypeRg.setVisibility(View.VISIBLE);
                // Preselects the radio button matching the type currently held by
                // BarcodeBalanceManager. A type not listed here leaves no button checked.
                BalanceType balanceType = BarcodeBalanceManager.getInstance().balanceType();
                switch (balanceType) {
                    case DAHUA:
                        balanceTypeDahuaRb.setChecked(true);
                        break;
                    case ACLAS:
                        balanceTypeAclasRb.setChecked(true);
                        break;
                    case TOLEDO:
                        balanceTypeToledoRb.setChecked(true);
                        break;
                    case RONGDA:
                        balanceTypeRongDaRb.setChecked(true);
                        break;
                }
                break;
            default:
                balanceTypeRg.setVisibility(View.GONE);
                break;

        }
        usbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateUsbCheck();
            }
        });
        // Applies the initial checked state once, since the listener fires only on later changes.
        updateUsbCheck();

    }

    /**
     * Checking the box dims the address boxes to 40% opacity and fills them with 127.0.0.1.
     * Unchecking restores opacity but keeps whatever text the boxes hold. In onCreate, initData
     * runs afterwards, so a four-part ipContent replaces the loopback values.
     */
    private void updateUsbCheck() {
        ipInfoLayout.setAlpha(usbCheckBox.isChecked()?0.4f:1.0f);
        if(usbCheckBox.isChecked()){
            firstIpEt.setText("127");
            secondIpEt.setText("0");
            thirdIpEt.setText("0");
            fourthIpEt.setText("1");
        }
    }

    /**
     * Container of the four octet boxes, dimmed by updateUsbCheck.
     */
    View ipInfoLayout;
    private Button cancelBtn;
    private Button submitBtn;
    private TextView scanIpTv;
    private String title;
    private boolean isShowScanView;
    private String ipContent;
    private TextView titleTv;
    private RadioGroup balanceTypeRg;
    private RadioButton balanceTypeDahuaRb;
    private RadioButton balanceTypeAclasRb;
    private RadioButton balanceTypeToledoRb;
    private RadioButton balanceTypeRongDaRb;
    private Scene mScene = Scene.NORMAL;
    private boolean showUsbCheckBox;
    private boolean usbChecked;

    private Context mContext;
    private OnBtnClickListener listener;
    /**
     * onClose receives isSave true for submit and false for cancel; onScan fires for a tap on the
     * scan text.
     */
    public interface  OnBtnClickListener{
        void onClose(ModifiyIpDialog dialog, boolean isSave);
        void onScan(ModifiyIpDialog dialog);
    }

    /**
     * These private constructors leave the Builder path as the only public way to create the
     * dialog. Only that path sets mContext, which show requires.
     */
    private ModifiyIpDialog(Context context) {
        super(context);
    }

    private ModifiyIpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private ModifiyIpDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    /**
     * Title, scene, scan visibility and the USB flags are read only in initView, so they take
     * effect when the dialog is created. ipContent can still be replaced later through
     * setIpContent.
     */
    public ModifiyIpDialog(Builder builder){
        super(builder.context, R.style.Dialog);
        this.mContext = builder.context;
        this.title = builder.title;
        this.ipContent = builder.ipContent;
        this.isShowScanView = builder.isShowScanView;
        this.mScene = builder.mScene;
        this.showUsbCheckBox = builder.showUsbCheckBox;
        this.usbChecked = builder.usbChecked;
    }


    public ModifiyIpDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Maps the checked radio button to a type, defaulting to DAHUA when no listed button is
     * checked. As a side effect it passes the result to BarcodeBalanceManager.setBalanceType, so
     * calling it also records the choice.
     */
    public BalanceType getSelectedBalanceType(){
        BalanceType type = BalanceType.DAHUA;
        switch (balanceTypeRg.getCheckedRadioButtonId()){
            case R.id.balanceTypeAclasRb:
                type = BalanceType.ACLAS;
                break;
            case R.id.balanceTypeDahuaRb:
                type = BalanceType.DAHUA;
                break;
            case R.id.balanceTypeToledoRb:
                type = BalanceType.TOLEDO;
                break;
            case R.id.balanceTypeRongDaRb:
                type = BalanceType.RONGDA;
                break;
        }
        BarcodeBalanceManager.getInstance().setBalanceType(type);
        return type;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // When a listener is set, submit does not dismiss the dialog. The listener must call
            // dismiss itself, which lets it keep the dialog open when getText returns an empty
            // string. Without a listener the dialog simply closes.
            case R.id.submitBtn:
                if(listener != null){
                    listener.onClose(this, true);
                }else {
                    dismiss();
                }
                break;
            // Cancel always dismisses, after notifying any listener with isSave false.
            case R.id.cancelBtn:
                if(listener != null){
                    listener.onClose(this, false);
                }
                dismiss();
                break;
            // Scanning is left entirely to the listener; without one the tap does nothing.
            case R.id.scanIpTv:
                if(listener != null){
                    listener.onScan(this);
                }
                break;
        }
    }

    @Override
    public void show() {
        // Without a context, the dialog is not shown.
        if(mContext==null){
            return;
        }
        // Any exception from showing the window is printed and swallowed, so the caller gets no
        // error and the dialog stays hidden.
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects settings with these defaults: NORMAL scene, no scan view, a hidden and unchecked
     * USB box, and a null title and content.
     */
    public static final class Builder{
        private String title;
        private Context context;
        private String ipContent;
        private boolean isShowScanView;
        private Scene mScene = Scene.NORMAL;
        private boolean showUsbCheckBox;
        private boolean usbChecked;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * A null or empty title leads initView to use the default title string.
         */
        public Builder setTitlle(String title){
            this.title = title;
            return this;
        }
        /**
         * Content is applied only when it splits into exactly four dot-separated parts.
         */
        public Builder setIpContent(String content){
            this.ipContent = content;
            return this;
        }

        public Builder isShowScanView(boolean isShowScanView){
            this.isShowScanView = isShowScanView;
            return this;
        }
        public Builder setScene(Scene mScene){
            this.mScene = mScene;
            return this;
        }
        public Builder setUsbCheckBox(boolean show){
            this.showUsbCheckBox = show;
            return this;
        }
        public Builder setUsbChecked(boolean checked){
            this.usbChecked = checked;
            return this;
        }

        /**
         * Creates the dialog, then throws a RuntimeException if the context is null.
         */
        public ModifiyIpDialog builde(){
            ModifiyIpDialog dialog = new ModifiyIpDialog(this);
            if(context!=null){
                return dialog;
            }else {
                throw new RuntimeException("can’t init");
            }
        }
    }
}
