/*
 * Options for a desk-selection screen plus the result it returns. The fields control the title,
 * confirm text, allowed desk statuses, selection mode and print checkboxes. Chosen desks are
 * stored only by their termId strings, through the two setters. SelectDeskResult carries the
 * selection back along with the order, deposit and print choices. The CartProductModel constructor
 * presets the options for transferring a dish.
 */
package com.talvatia.pay.saas.params;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.PermissionAction;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDeskParams {

    /**
     * Title and confirm text are resolved when the object is created and serve as defaults for the
     * constructors below.
     */
    public String title = I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai);//标题
    public String confirmTxt = BaseLanguage.confirm;//确定按钮标题
    public String[] deskStatus;//显示的桌台状态
    public boolean singleSelect = true;//强制单选
    public boolean showChild = false;//显示子级所有的桌台
    public boolean clearState = true;//是否清除选中状态
    public boolean isTicketCb = false;//是否打印小票checkbox
    public boolean isKitchenCb = false;//是否打印厨打checkbox
    public CartProductModel cartProductModel;
    public String actionType;
    public List<DeskInfoModel> onlyTableList;

    /**
     * Only the desk's termId is kept, not the DeskInfoModel itself.
     */
    private String selectTableTalvatiaId;
    private String noTableTalvatiaId;

    public String getSelectTableTalvatiaId() {
        return selectTableTalvatiaId;
    }

    public String getNoTableTalvatiaId() {
        return noTableTalvatiaId;
    }

    /**
     * A null model clears the stored id to null.
     */
    public void setNoTableTalvatiaModel(DeskInfoModel deskInfoModel) {
        this.noTableTalvatiaId = deskInfoModel == null ? null : deskInfoModel.getTermId();
    }

    public void setSelectDeskInfoModel(DeskInfoModel selectDeskInfoModel) {
        this.selectTableTalvatiaId = selectDeskInfoModel == null ? null : selectDeskInfoModel.getTermId();
    }

    public static class SelectDeskResult {

        public OrderModel orderModel;
        public List<DeskInfoModel> selectList = new ArrayList<>();
        public String actionType = "";
        public boolean isTableOpen = false;
        public DetailStandardModel standardModel;
        public long depositAmt = 0;
        public double dishCount;
        public boolean checkTableLevelProduct;
        public boolean isPrintTicket;
        public boolean isPrintKitchen;

        /**
         * Returns the first selected desk, or null when the list is null or empty.
         */
        public DeskInfoModel getOneDeskInfo() {
            if (selectList == null || selectList.isEmpty()) {
                return null;
            }
            return selectList.get(0);
        }
    }

    public SelectDeskParams() {
    }

    /**
     * An empty or null title or confirm text keeps the default. Calling with no statuses stores an
     * empty array, whereas the no-argument constructor leaves deskStatus null.
     */
    public SelectDeskParams(String title, String confirmTxt, String... deskStatus) {
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        if (!TextUtils.isEmpty(confirmTxt)) {
            this.confirmTxt = confirmTxt;
        }
        this.deskStatus = deskStatus;
    }

    /**
     * Presets for a dish transfer: both print checkboxes on, child desks shown, and the status
     * filter fixed to three codes. The confirm text is replaced, while the title keeps its
     * default.
     */
    public SelectDeskParams(CartProductModel cartProductModel) {
        clearState = true;
        isKitchenCb = true;
        isTicketCb = true;
        actionType = PermissionAction.PA_TRANSFER_DISH;
        showChild = true;
        this.cartProductModel = cartProductModel;
        this.deskStatus = new String[]{"00", "01", "02"};
        this.confirmTxt = I18nUtils.getString(R.string.que_ren_zhuan_cai);
    }


}
