package com.talvatia.pay.saas.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.EnumFunctionModel;
import com.talvatia.pay.saas.model.vipModels.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.InputMemberQueryParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.VipSearchView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * Looks a member up by what the cashier types or scans: phone (or its last 4 digits, when the shop
 * allows), member card, physical card or pay code. In the member pages and at checkout the member
 * found goes to onMemberInfo (several matches: the cashier picks one); at checkout the lookup is
 * made for the order (orderNo) so the member's prices and coupons apply to it. The wine cupboard
 * only wants who it is: a number resolves to the member (onMemberShort), other text is a name
 * (onMemberName). With a gift card the input is looked up as a gift card.
 */
public class InputMemberDialog extends BaseDialogFragment {
    /**
     * qryUserType of a gift-card lookup.
     */
    public static final String QRY_USER_TYPE_GIFT_CARD = "02";

    private final EnumFunctionModel functionModel;
    private String phoneNum;
    private long orderNo;
    private boolean giftCard;
    private OnInputMemberListener listener;
    private VipSearchView vipSearchView;
    private boolean searching;

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public InputMemberDialog() {
        this(null);
    }

    public InputMemberDialog(EnumFunctionModel functionModel) {
        this.functionModel = functionModel;
    }

    /**
     * Text put in the search field; outside the wine cupboard it is looked up as soon as the
     * dialog shows.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * The order the member is looked up for (0: none).
     */
    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setGiftCard(boolean giftCard) {
        this.giftCard = giftCard;
    }

    public void setOnInputCustomerListener(OnInputMemberListener listener) {
        this.listener = listener;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_member_layout;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.titleTv)).setText(I18nUtils.getString(R.string.lu_ru_hui_yuan));
        vipSearchView = findViewById(R.id.vipSearchView);
        vipSearchView.setCanClose(true);
        vipSearchView.setListener(new VipSearchView.SearchVipListener() {
            @Override
            public void toSearch(String vipCard) {
                search(vipCard);
            }

            @Override
            public void close() {
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(phoneNum)) {
            EditText searchEt = vipSearchView.getSearchEt();
            searchEt.setText(phoneNum);
            searchEt.setSelection(phoneNum.length());
        }
        InputScannerManager.getInstance().setOnScannerListener(new OnScannerListener() {
            @Override
            public void onScannerResult(String code) {
                if (TextUtils.isEmpty(code) || vipSearchView == null) {
                    return;
                }
                vipSearchView.getSearchEt().setText(code.trim());
                search(code.trim());
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        if (!TextUtils.isEmpty(phoneNum) && functionModel != EnumFunctionModel.WINE_CUPBOARD) {
            search(phoneNum);
        }
    }

    /**
     * The lookup made for input: at checkout for the order and as a payment lookup; a gift-card
     * lookup says so in qryUserType.
     */
    static InputMemberQueryParams queryParams(EnumFunctionModel functionModel, String input, long orderNo, boolean giftCard) {
        boolean inOrder = functionModel == EnumFunctionModel.CASHIER;
        return new InputMemberQueryParams(true, inOrder, input, inOrder ? orderNo : 0, giftCard ? QRY_USER_TYPE_GIFT_CARD : null);
    }

    /**
     * In the wine cupboard a text that is not all digits is a customer's name, not a number to look
     * up.
     */
    static boolean isNameInput(EnumFunctionModel functionModel, String input) {
        return functionModel == EnumFunctionModel.WINE_CUPBOARD && !StringHelp.isDigit(input);
    }

    private void search(String text) {
        final String input = text == null ? "" : text.trim();
        if (TextUtils.isEmpty(input) || searching) {
            return;
        }
        if (isNameInput(functionModel, input)) {
            dismiss();
            if (listener != null) {
                listener.onMemberName(input);
            }
            return;
        }
        searching = true;
        XLog.d("InputMemberDialog query member, function=" + functionModel + " orderNo=" + orderNo + " giftCard=" + giftCard);
        DataManager.getInstance().queryCustomerMultiPay(queryParams(functionModel, input, orderNo, giftCard), new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                searching = false;
                if (!status.success) {
                    toast(status.msg);
                    return;
                }
                List<MemberInfoModel> list = status.obj;
                if (list == null || list.isEmpty()) {
                    toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
                    return;
                }
                if (list.size() == 1) {
                    onMemberFound(list.get(0));
                    return;
                }
                new SelectListDialog<>(I18nUtils.getString(R.string.qing_xuan_ze), -1, list, new SelectListDialog.OnSelectListListener<MemberInfoModel>() {
                    @Override
                    public void onSelectConfirm(int index, MemberInfoModel item) {
                        onMemberFound(item);
                    }

                    @Override
                    public String getItemText(MemberInfoModel item) {
                        return memberText(item);
                    }
                }).show();
            }
        });
    }

    /**
     * A member in a pick list: name, masked phone and card number.
     */
    static String memberText(MemberInfoModel item) {
        StringBuilder builder = new StringBuilder(item.getShowName());
        if (!TextUtils.isEmpty(item.getPhone())) {
            builder.append("  ").append(StringHelp.keepPhoneScreat(item.getPhone()));
        }
        if (!TextUtils.isEmpty(item.getPreCardNo())) {
            builder.append("  ").append(item.getPreCardNo());
        }
        return builder.toString().trim();
    }

    private void onMemberFound(MemberInfoModel member) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (functionModel == EnumFunctionModel.WINE_CUPBOARD) {
            QueryShortPhoneVipInfoModel shortModel = new QueryShortPhoneVipInfoModel();
            shortModel.setModel(member);
            listener.onMemberShort(shortModel);
        } else {
            listener.onMemberInfo(member);
        }
    }

    @Override
    public void dismiss() {
        InputScannerManager.getInstance().resetScanListener();
        if (vipSearchView != null) {
            vipSearchView.hideView();
        }
        super.dismiss();
    }

    /**
     * Who was entered; each page overrides what it needs.
     */
    public interface OnInputMemberListener {
        default void onMemberInfo(MemberInfoModel memberInfoModel) {
        }

        default void onMemberShort(QueryShortPhoneVipInfoModel model) {
        }

        default void onMemberName(String name) {
        }
    }
}
