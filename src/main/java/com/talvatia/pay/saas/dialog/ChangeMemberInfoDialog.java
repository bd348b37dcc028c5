/*
 * Shows a full-screen dialog for editing an existing member's phone, name, card number, password,
 * level, labels and two reserve fields. setModel must be called before the dialog is first shown,
 * because onCreate reads the model's label list and open id straight away. onCreate starts two
 * asynchronous loads, one for the shop's label catalogue and one for the reserve fields. Each show
 * then runs initData, which requests the level list and fills the inputs from the model. Level and
 * label popups write into shared selection state, and submitUpdateInfo compares every input
 * against the loaded values before sending an update and reporting back through
 * OnCustomerListener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.CustomerModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.ShopVipInfoModel;
import com.talvatia.pay.saas.model.VipLabelModel;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChangeMemberInfoDialog extends BaseDialog implements View.OnClickListener {
    private OnCustomerListener listener;
    private CustomerModel model;
    /**
     * Containers for the two reserve fields; submit uses their visibility to decide whether a
     * field takes part in change detection and what value is sent.
     */
    private View reserveField1, reserveField2;

    public void setModel(CustomerModel model) {
        this.model = model;
    }

    /**
     * Label row; it is shown only once the shop's label catalogue has loaded with at least one
     * entry.
     */
    private View lableLl;
    private ImageView spinnerDown;
    /**
     * Password rows and the level row; oldPwdRl is shown only when the member already has a
     * password.
     */
    private View confirmPwdRl, oldPwdRl, findNewPwdIv, pwdRl, levelLl;
    private View labelRL;
    private Context mContext;
    TextView levelTv;


    public ChangeMemberInfoDialog(Context context) {
        super(context, R.style.fullDialog);
        this.mContext = context;
    }

    RadioGroup sexRg;
    EditText cardNoEt, nameEt, passWordEt, phoneEt, passWordCfEt, oldPassWordEt, reserveFieldValue1, reserveFieldValue2;
    TextView reserveFieldTitle1, reserveFieldTitle2, customTitleTv;
    TextView unbindTv;

    TextView labelEt;

    /**
     * Binds the views, seeds the label selection from the model, wires click handling and starts
     * the background loads. The model must already be set, or the label loop fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update_customer);

        sexRg = findViewById(R.id.sexRg);
        unbindTv = findViewById(R.id.unbindTv);
        nameEt = findViewById(R.id.nameEt);
        customTitleTv = findViewById(R.id.customTitleTv);
        phoneEt = findViewById(R.id.phoneEt);
        oldPwdRl = findViewById(R.id.oldPwdRl);
        findNewPwdIv = findViewById(R.id.findNewPwdIv);
        passWordEt = findViewById(R.id.passWordEt);
        passWordCfEt = findViewById(R.id.passWordCfEt);
        oldPassWordEt = findViewById(R.id.oldPassWordEt);
        reserveField1 = findViewById(R.id.reserveField1);
        reserveField2 = findViewById(R.id.reserveField2);
        reserveFieldTitle1 = findViewById(R.id.reserveFieldTitle1);
        reserveFieldTitle2 = findViewById(R.id.reserveFieldTitle2);
        reserveFieldValue1 = findViewById(R.id.reserveFieldValue1);
        reserveFieldValue2 = findViewById(R.id.reserveFieldValue2);
        levelTv = findViewById(R.id.levelTv);
        levelLl = findViewById(R.id.levelLl);
        cardNoEt = findViewById(R.id.cardNoEt);
        confirmPwdRl = findViewById(R.id.confirmPwdRl);
        pwdRl = findViewById(R.id.pwdRl);

        labelEt = findViewById(R.id.labelEt);
        lableLl = findViewById(R.id.lableLl);
        spinnerDown = findViewById(R.id.spinnerDown);
        labelRL = findViewById(R.id.labelRL);

        //筛选出自定义标签
        for (CustomerLabelModel model : model.getLabelList()) {
            if (model.isDefineLabel()) { //只有自定义的标签才能用
                labelList.add(model);
                labeShowNameSet.add(model.labelName);
            }
        }
        initEvent();
        setCanceledOnTouchOutside(false);

        // Both the catalogue load and everything that depends on it run only when the permission
        // check for this code passes; otherwise shopVipInfoModel keeps its empty default.
        if (AppPermissionHelps.actionCheckPermission("501139")) {
            DataManager.getInstance().loadShopMemberInfo((status) -> {
                if (status.success) {
                    shopVipInfoModel = (ShopVipInfoModel) status.obj;
                    if (!labeShowNameSet.isEmpty()) {
                        //有对应标签的回显
                        labelEt.setText(Arrays.toString(labeShowNameSet.toArray()).replace("[", "").replace("]", ""));
                        // 勾选标签
                        for (VipLabelModel labelModel : shopVipInfoModel.getQueryLabelInfo()) {
                            if (labeShowNameSet.contains(labelModel.labelName)) {
                                labelModel.isCheck = true;
                            }
                        }
                    }
                    if (!shopVipInfoModel.getQueryLabelInfo().isEmpty()) {
                        lableLl.setVisibility(View.VISIBLE);
                    } else {
                        lableLl.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Only the first two entries can be shown: index 0 fills field 1 and index 1 fills field
        // 2. Later entries are ignored, and an entry with a null or empty name leaves its slot
        // hidden. The loaded values are kept so that submit can tell whether the user edited them.
        DataManager.getInstance().queryMchntReserveFieldsBack(model.getOpenId(), (status) -> {
            if (status.success) {
                reserveFieldModels = (List<MemberRmkValue>) status.obj;
                if (reserveFieldModels != null) {
                    for (int i = 0; i < reserveFieldModels.size(); i++) {
                        MemberRmkValue model = reserveFieldModels.get(i);
                        if (model == null || TextUtils.isEmpty(model.rmkName)) {
                            continue;
                        }
                        if (i == 0) {
                            reserveField1.setVisibility(View.VISIBLE);
                            reserveFieldTitle1.setText(model.rmkName);
                            loadedReserveValue1 = model.rmkAddValue;
                            reserveFieldValue1.setText(model.rmkAddValue);
                        } else if (i == 1) {
                            loadedReserveValue2 = model.rmkAddValue;
                            reserveField2.setVisibility(View.VISIBLE);
                            reserveFieldTitle2.setText(model.rmkName);
                            reserveFieldValue2.setText(model.rmkAddValue);
                        }
                    }
                }
            } else {
                reserveField2.setVisibility(View.GONE);
                reserveField1.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaced by the callback result; it is read only inside that callback.
     */
    private List<MemberRmkValue> reserveFieldModels = new ArrayList<>();

    /**
     * Runs on every show and again after a successful unbind. It refreshes the level list and
     * resets the visible state from the current model, so clearing the phone there turns the phone
     * input back on.
     */
    public void initData() {
        queryMemberLevelInfo();
        // The unbind link needs both the permission check for this code and an existing phone.
        // INVISIBLE keeps its layout space.
        if (AppPermissionHelps.actionCheckPermission("501135") && !TextUtils.isEmpty(model.getPhone())) {
            unbindTv.setVisibility(View.VISIBLE);
        } else {
            unbindTv.setVisibility(View.INVISIBLE);
        }
        confirmPwdRl.setVisibility(View.VISIBLE);
        pwdRl.setVisibility(View.VISIBLE);
        if (model.hasUserPwd()) {
            oldPwdRl.setVisibility(View.VISIBLE);
        } else {
            oldPwdRl.setVisibility(View.GONE);
        }
        if (model != null) {
            // An existing phone is shown read-only, which also makes submit ignore it. With no
            // phone the input becomes editable and the reset-password icon is hidden.
            if (!TextUtils.isEmpty(model.getPhone())) {
                phoneEt.setText(model.getPhone());
                phoneEt.setEnabled(false);
            } else {
                findNewPwdIv.setVisibility(View.GONE);
                phoneEt.setText("");
                phoneEt.setEnabled(true);
            }
            if (!TextUtils.isEmpty(model.getRealName()))
                nameEt.setText(model.getRealName());
            if (!TextUtils.isEmpty(model.getOfflineCardNo())) {
                cardNoEt.setText(model.getOfflineCardNo());
            }
        }
    }

    private void initEvent() {
        unbindTv.setOnClickListener(this);
        findNewPwdIv.setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        spinnerDown.setOnClickListener(this);
        labelEt.setOnClickListener(this);
        levelTv.setOnClickListener(this);
        // initData is deferred to onShow so the fields are filled every time the dialog appears,
        // not only when it is first created.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                initData();
            }
        });
    }

    public void setListener(OnCustomerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils judges too close together are dropped, so one tap cannot open two
        // popups or submit twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.labelEt:
            case R.id.spinnerDown:
                // The label arrow acts as a toggle. While it is selected, a tap only clears the
                // flag and opens nothing.
                if (spinnerDown.isSelected()) {
                    spinnerDown.setSelected(false);
                    return;
                }
                spinnerDown.setSelected(true);
                tagPopW = DialogUtils.showTagPopWindow(mContext,labelRL,shopVipInfoModel.getQueryLabelInfo(),labelSelectListener);
                // The selected state is cleared one second after the popup closes. A tap on the
                // label during that second therefore only clears the flag instead of reopening the
                // popup.
                tagPopW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tagPopW = null;
                        spinnerDown.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinnerDown.setSelected(false);
                            }
                        }, 1000);
                    }
                });
                break;
            case R.id.unbindTv:
                toUnbindVipPhone();
                break;
            case R.id.findNewPwdIv:
                ForgetMemberPwdDialog pwdDialog = new ForgetMemberPwdDialog(mContext);
                // The member is converted into the MemberInfoModel that ForgetMemberPwdDialog
                // expects by writing it to JSON and parsing it back.
                pwdDialog.setModel(ObjectJsonMapper.parseJsonObject(ObjectJsonMapper.toJson(model), MemberInfoModel.class));
                pwdDialog.show();
                break;
            case R.id.levelTv:
                KeyboardUtils.hideInput(phoneEt, getContext());
                selectMemberLevel(levelTv, levelInfos);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.submitBtn:
                KeyboardUtils.hideInput(nameEt, mContext);
                submitUpdateInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Filled by queryMemberLevelInfo on each show; the level popup lists exactly these entries.
     */
    private List<MemberLevelInfo> levelInfos = new ArrayList<>();
    /**
     * The level currently picked, or null when the member's level value matched no entry. Submit
     * falls back to the model's own level while it is null.
     */
    private MemberLevelInfo selectMemberLevel = null;

    /**
     * Fills the popup's list. The row whose name matches the current selection gets the check mark
     * and highlight colour. Tapping a different level updates selectMemberLevel and the level
     * text, and any tap closes the popup.
     */
    private void handleScreenListView(View builder, TextView view, List<MemberLevelInfo> levelInfos) {
        RecyclerView recyclerView = (RecyclerView) builder.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        QuickAdapter quickAdapter = new QuickAdapter<MemberLevelInfo>(levelInfos) {
            @Override
            public void convert(QuickAdapter.VH holder, MemberLevelInfo data, int position) {
                holder.setText(R.id.memberLevelNameTv, data.levelName);
                ImageView selectIv = ((ImageView) holder.getView(R.id.selectIv));
                if (selectMemberLevel != null && data.levelName.equals(selectMemberLevel.levelName)) {
                    selectIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
                    selectIv.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(v -> {
                    if (selectMemberLevel == null || !TextUtils.equals(data.levelName, selectMemberLevel.levelName)) {
                        selectMemberLevel = data;
                        view.setText(data.levelName);
                    }
                    memberLevelPW.dissmiss();
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_member_level;
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }

    private CustomPopWindow memberLevelPW;

    /**
     * Popup width matches the level text, with AppInfoUtils.dipToPx(40) of height per row capped
     * at 4 rows. With 6 levels it is 4 rows tall and the list scrolls.
     */
    private void selectMemberLevel(TextView view, List<MemberLevelInfo> levelInfos) {
        View builder = LayoutInflater.from(mContext).inflate(R.layout.pop_more_list, null);
        handleScreenListView(builder, view, levelInfos);
        // The popup is unfocusable and drops 2 px below the level text. Rows are not recreated
        // after a tap because the popup always closes.
        memberLevelPW = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(builder)
                .setFocusable(false)
                .size(view.getMeasuredWidth(), AppInfoUtils.dipToPx(40) * (levelInfos.size() > 4 ? 4 : levelInfos.size()))
                .create()
                .showAsDropDown(view, 0, +2);

        memberLevelPW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * On success it notifies the listener, clears the model's phone and reruns initData. That
     * hides the unbind link and reopens the phone input for a new number. On failure the server
     * message is toasted.
     */
    public void unbindeVipPhone() {
        DataManager.getInstance().unbindVIPPhone(model.getOpenId(), (status) -> {
            if (status.success) {
                listener.unbindVipPhoneComplete();
                unbindTv.setVisibility(View.INVISIBLE);
                model.setPhone("");
                initData();
            } else {
                AppInfoUtils.toast(status.msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public interface OnCustomerListener {
        void doCustomerComplete(String custom);

        void unbindVipPhoneComplete();
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(nameEt, mContext);
        super.dismiss();
    }

    /**
     * 默认一个数据
     **/
    public static final String RESERVE_FIELD_EMPTY = "EMPTY";
    /**
     * Values as loaded from the server, used as the baseline for reserve-field change detection.
     */
    private String loadedReserveValue1 = "", loadedReserveValue2 = "";
    /**
     * Names of the currently selected labels. It starts as the member's self-defined labels, and
     * the label popup listener changes it.
     */
    private Set<String> labeShowNameSet = new HashSet<>();

    /**
     * An empty default so the label popup and submit have an object before the catalogue load
     * completes.
     */
    private ShopVipInfoModel shopVipInfoModel = new ShopVipInfoModel();

    /**
     * Validates the inputs and sets hasChange if any of them differs from the loaded data. It
     * returns with a toast on the first failing rule or when nothing changed. Otherwise it builds
     * the update params and posts them.
     */
    private void submitUpdateInfo() {

        String phone = phoneEt.getText().toString();
        String cardNo = cardNoEt.getText().toString();
        String name = nameEt.getText().toString();

        boolean hasChange = false;
        if (cardNoEt.isEnabled()) {
            if (!TextUtils.isEmpty(cardNo)) {
                // Card number rules: an all-digit number of length 11 is rejected, one containing
                // a letter is rejected above 10 characters, and any of length 17 is rejected. So
                // "AB12345678" (10) passes, "AB123456789" (11) fails, and a 17-digit number fails
                // at the third check.
                if (StringHelp.isDigit(cardNo) && cardNo.length() == 11) {
                    AppInfoUtils.toast(mContext.getString(R.string.vip_toast_card_nun_lenght_limit, "" + cardNo.length()));
                    return;
                } else if (StringHelp.hasLetter(cardNo)) {
                    if (cardNo.length() > 10) {
                        AppInfoUtils.toast(mContext.getString(R.string.vip_toast_card_nun_no_over_ten_has_abc));
                        return;
                    }
                }
                if (cardNo.length() == 17) {
                    AppInfoUtils.toast(mContext.getString(R.string.vip_toast_card_nun_lenght_limit, "" + cardNo.length()));
                    return;
                }
                if (!TextUtils.equals(cardNo, model.getOfflineCardNo())) {
                    hasChange = true;
                }
            } else {
                //如果会员号为空，判断是否原来有值
                if (!TextUtils.isEmpty(model.getOfflineCardNo())) {
                    hasChange = true;
                }
            }
        }
        // The phone input is enabled only when the member had no phone, so any valid number
        // entered here is new and always counts as a change.
        if (phoneEt.isEnabled()) {
            if (!TextUtils.isEmpty(phone)) {
                if (!StringHelp.validateMobilePhone(phone)) {
                    AppInfoUtils.toast(mContext.getString(R.string.vip_toast_please_real_phone_num));
                    return;
                }
                hasChange = true;
            }
        }
        if (nameEt.isEnabled()) {
            if (!TextUtils.equals(nameEt.getText().toString(), model.getRealName())) {
                hasChange = true;
            }
        }
        String pwd = passWordEt.getText().toString();
        String oldPwd = oldPassWordEt.getText().toString();
        String pwdSure = passWordCfEt.getText().toString();

        // Leaving all three password inputs empty means no password change. Filling any one of
        // them requires the whole set: the old password if one exists, then the new password and
        // its confirmation, each at least 6 characters and identical. For example, "12345" is
        // rejected as too short.
        if (TextUtils.isEmpty(pwd) && TextUtils.isEmpty(oldPwd) && TextUtils.isEmpty(pwdSure)) {
            pwd = "";
        } else {
            if (model.hasUserPwd()) {
                if (TextUtils.isEmpty(oldPwd)) {
                    AppInfoUtils.toast(oldPassWordEt.getHint().toString());
                    return;
                }
                if (oldPwd.length() < 6) {
                    AppInfoUtils.toast(mContext.getString(R.string.vip_toast_old_pas_over_six));
                    return;
                }
            }
            if (TextUtils.isEmpty(pwd)) {
                AppInfoUtils.toast(passWordEt.getHint().toString());
                return;
            }
            if (pwd.length() < 6) {
                AppInfoUtils.toast(mContext.getString(R.string.vip_toast_pas_over_six));
                return;
            }
            if (TextUtils.isEmpty(pwdSure)) {
                AppInfoUtils.toast(mContext.getString(R.string.vip_toast_re_input_password));
                return;
            }
            if (!pwd.equals(pwdSure)) {
                AppInfoUtils.toast(mContext.getString(R.string.vip_toast_input_no_same));
                return;
            }
            hasChange = true;
        }
        // Labels count as unchanged only when the selection has the same size as the original
        // custom labels and contains every one of their names. Original {A, B} against {A, C} has
        // the same size but is missing B, so it is a change.
        if (!(labeShowNameSet.size() == labelList.size() && !labelList.stream().anyMatch(obj -> {
            return !labeShowNameSet.contains(obj.labelName);
        }))) {
            // 标签有变化的时候需要进行提交。
            hasChange = true;
        }
        if (selectMemberLevel != null) {
            // Level values are compared as strings, since the model holds its level as text.
            if (!TextUtils.equals(selectMemberLevel.levelValue + "", model.getLevelValue())) {
                hasChange = true;
            }
        }
        if (reserveField1.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(reserveFieldValue1.getText().toString(), loadedReserveValue1)) {
                hasChange = true;
            }
        }
        if (reserveField2.getVisibility() == View.VISIBLE) {
            if (!TextUtils.equals(reserveFieldValue2.getText().toString(), loadedReserveValue2)) {
                hasChange = true;
            }
        }

        if (!hasChange) {
            AppInfoUtils.toast(mContext.getString(R.string.vip_toast_no_info_update));
            return;
        }
        UpdateMemberInfoParams params = new UpdateMemberInfoParams();
        // Disabled inputs are sent as empty strings. An existing phone is therefore never re-sent.
        params.phone = phoneEt.isEnabled() ? phone : "";
        if (selectMemberLevel == null) {
            params.levelValue = model.getLevelValue();
        } else {
            params.levelValue = selectMemberLevel.levelValue + "";
        }
        params.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        params.userName = nameEt.isEnabled() ? name : "";
        params.offlineCardNo = cardNoEt.isEnabled() ? cardNo : "";
        params.openId = model.getOpenId();
        // Passwords are Base64-encoded with the DEFAULT flag, which adds a trailing newline to
        // non-empty output. The old password is sent only when the member has one.
        params.pwd = Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT);
        params.pwdSure = Base64.encodeToString(pwdSure.getBytes(), Base64.DEFAULT);
        params.oldPwd = model.hasUserPwd() ? Base64.encodeToString(oldPwd.getBytes(), Base64.DEFAULT) : "";
        String reserveValue1 = RESERVE_FIELD_EMPTY, reserveValue2 = RESERVE_FIELD_EMPTY;
        if (reserveField1.getVisibility() == View.VISIBLE) {
            reserveValue1 = reserveFieldValue1.getText().toString();
        }
        if (reserveField2.getVisibility() == View.VISIBLE) {
            reserveValue2 = reserveFieldValue2.getText().toString();
        }

        // Only catalogue entries whose name is in the current selection are sent, with the
        // catalogue's value and type. A selected name missing from the catalogue is dropped.
        params.labelInfoJson.clear();
        for (VipLabelModel labelModel : shopVipInfoModel.getQueryLabelInfo()) {
            if (labeShowNameSet.contains(labelModel.labelName)) {
                // 最后提交时候选中了这个标签。
                params.labelInfoJson.add(new UpdateMemberInfoParams.VipLabel(labelModel.labelValue, labelModel.labelType));
            }
        }

        // The blocking progress dialog is closed inside the callback for both outcomes.
        ActivityManager.getInstance().showDialog("", true);
        DataManager.getInstance().applementMemInfo(params, reserveValue1, reserveValue2, (status) -> {
            if (status.success) {
                if (listener != null) {
                    String custom = "";
                    // The identifier reported to the listener is the phone text if there is any,
                    // including an existing read-only phone. Otherwise it is the card number, and
                    // otherwise an empty string. The matching model field is updated so it agrees
                    // with what was saved.
                    if (!TextUtils.isEmpty(phone)) {
                        custom = phone;
                        if (model != null) {
                            model.setPhone(custom);
                        }
                    } else {
                        if (!TextUtils.isEmpty(cardNo)) {
                            custom = cardNo;
                            if (model != null) {
                                model.setOfflineCardNo(custom);
                            }
                        }
                    }

                    listener.doCustomerComplete(custom);
                }
                dismiss();
            } else {
                AppInfoUtils.toast(status.msg);
            }
            ActivityManager.getInstance().dismissDialog();
        });
    }

    /**
     * Unbinding needs two taps within 2000 ms. The first tap only shows the warning toast and arms
     * the flag, and a delayed task disarms it again.
     */
    protected void toUnbindVipPhone() {
        if (ubindPhone) {
            unbindeVipPhone();
        } else {
            AppInfoUtils.toast(mContext.getString(R.string.vip_toast_unbind_phone_num));
            ubindPhone = true;
            unbindTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ubindPhone = false;
                }
            },2000);
        }
    }

    //当前第二次点击才能解绑
    private boolean ubindPhone = false;

    /**
     * 查询用户等级信息
     */
    public void queryMemberLevelInfo() {
        DataManager.getInstance().queryMemLevelInfoList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                levelInfos.clear();
                if (status.success) {
                    levelInfos.addAll((Collection<? extends MemberLevelInfo>) status.obj);
                }
                if (!levelInfos.isEmpty()) {
                    AppPermissionHelps.viewCheckPermission(levelLl, "501302");
                    // Reset before matching so a stale choice from an earlier show is not kept
                    // when the member's level is absent from the new list.
                    selectMemberLevel = null;
                    for (MemberLevelInfo info : levelInfos) {
                        if (model.getLevelValue().equals(info.levelValue + "")) {
                            selectMemberLevel = info;
                            break;
                        }
                    }
                    if (selectMemberLevel != null) {
                        levelTv.setText(selectMemberLevel.levelName);
                    }
                } else {
                    levelLl.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Called by the label popup each time a catalogue entry is toggled.
     */
    public interface LabelSelectListener {
        void selectLabel(VipLabelModel model);
    }

    /**
     * The member's self-defined labels when the dialog was created, kept unchanged as the baseline
     * for change detection at submit.
     */
    List<CustomerLabelModel> labelList = new ArrayList<>();
    private CustomPopWindow tagPopW;
    /**
     * Mirrors each toggle into labeShowNameSet and redraws the comma-separated label text. A null
     * entry is ignored.
     */
    LabelSelectListener labelSelectListener = new LabelSelectListener() {
        @Override
        public void selectLabel(VipLabelModel model) {
            if (model == null) return;
            if (model.isCheck) {
                labeShowNameSet.add(model.labelName);
            } else {
                labeShowNameSet.remove(model.labelName);
            }
            labelEt.setText(Arrays.toString(labeShowNameSet.toArray()).replace("[", "").replace("]", ""));
        }
    };

}
