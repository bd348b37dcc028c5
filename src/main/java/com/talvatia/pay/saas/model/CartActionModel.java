/*
 * Holds the cart action buttons, each with an icon resource, display text, an action id and
 * selected/enabled flags, in a static map keyed by action id. `getAllCartActions` builds the map
 * on its first call and returns that same map afterwards. Which entries it holds depends on
 * `LMAppConfig.isUsaTest()` and `SettingConst.isJpApp` at build time, and later changes to either
 * are not picked up. Texts are resolved through `I18nUtils` once, while the map is built. Callers
 * share the same instances, so changing `text`, `selected` or `enable` on one affects every later
 * lookup.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

public class CartActionModel extends BaseModel {
    /**
     * Null until the first `getAllCartActions` call, then reused for the rest of the process.
     */
    private static HashMap<String, CartActionModel> allCartActions;
    public int icon;
    public String text, actionId;
    /**
     * Mutable public state on shared instances; each new model starts unselected and enabled.
     */
    public boolean selected = false, enable = true;

    public CartActionModel(int icon, String text, String actionId) {
        this.icon = icon;
        this.text = text;
        this.actionId = actionId;
    }

    /**
     * Acts only on the "ca_3" entry and rewrites its text in place. Because the instance is
     * shared, the new text stays until this is called again with the other flag.
     */
    public void changeCustomerPrintText(boolean isFastFlow) {
        if (!"ca_3".equals(actionId)) return;

        this.text = I18nUtils.getString(isFastFlow ? R.string.yu_da_ke_dan : R.string.action_print_customer_order);
    }

    public boolean isCustomerPrint() {
        return "ca_3".equals(actionId);
    }

    /**
     * The null check means the lists below run once; every later call returns the same map.
     */
    public static HashMap<String, CartActionModel> getAllCartActions() {
        if (allCartActions == null) {
            // The full list below adds 44 entries, or 43 when `isJpApp` is set, so the map grows
            // past this starting capacity.
            allCartActions = new HashMap<>(30);

            // This branch holds three entries and returns early. "ca_3" is not among them, so
            // `getCartActionModel("ca_3")` returns null in this mode.
            if (LMAppConfig.isUsaTest()) {
                add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.tuan_gou_quan_he_xiao), "ca_31"));//团购券核销
                add(new CartActionModel(R.mipmap.order_action_print, I18nUtils.getString(R.string.da_yin_yu_jie_dan), "501116"));
                add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.hou_chu_tong_zhi), "ca_30"));

                return allCartActions;
            }

            add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.lu_ru_hui_yuan), "ca_0"));

            if (!SettingConst.isJpApp) {//日本app不支持团购券了
                add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.tuan_gou_quan_he_xiao), "ca_31"));//团购券核销
            }

            add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.action_lock_desk), "501112"));
            add(new CartActionModel(R.mipmap.order_action_more, I18nUtils.getString(R.string.pi_liang_cao_zuo), "ca_33"));
            add(new CartActionModel(R.mipmap.order_action_dish_change_table, I18nUtils.getString(R.string.cai_pin_fen_pei), "ca_38"));
            add(new CartActionModel(R.mipmap.order_action_dish_change_table, I18nUtils.getString(R.string.zhuan_ttcai), "501143"));
            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.cui_ttcai), "ca_1"));
            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.bu_da_hou_chu), "ca_24"));
            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.biao_qian_bu_da), "ca_49"));
            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.hou_chu_tong_zhi), "ca_30"));
            add(new CartActionModel(R.mipmap.icon_action_wait_call, I18nUtils.getString(R.string.deng_ttjiao), "ca_18"));

            add(new CartActionModel(R.mipmap.order_action_cancel_discont, I18nUtils.getString(R.string.da_bao), "ca_44"));

            add(new CartActionModel(R.mipmap.icon_action_wait_call, I18nUtils.getString(R.string.qi_ttcai), "ca_23"));
            add(new CartActionModel(R.mipmap.order_action_product_cancel, I18nUtils.getString(R.string.tui_ttcai), "501113"));
            add(new CartActionModel(R.mipmap.order_action_discount, I18nUtils.getString(R.string.action_disc_or_free), "501114"));
            add(new CartActionModel(R.mipmap.order_action_split_dish, I18nUtils.getString(R.string.chai_ttcai), "ca_12"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.hua_ttcai), "ca_13"));

            add(new CartActionModel(R.mipmap.order_action_cancel_discont, I18nUtils.getString(R.string.action_cancel_offer), "501115"));
            add(new CartActionModel(R.mipmap.order_action_print, I18nUtils.getString(R.string.da_yin_yu_jie_dan), "501116"));
            add(new CartActionModel(R.mipmap.order_action_more, I18nUtils.getString(R.string.geng_duo), "ca_15"));
            // The entry that `changeCustomerPrintText` and `isCustomerPrint` recognise by its id.
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.action_print_customer_order), "ca_3"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.yu_da_ke_dan), "ca_29"));//预打客单
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.da_yin_xia_dan_er_wei_ma), "ca_47"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.huan_ttzhuo), "501149"));
            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.zheng_dan_bei_zhu), "ca_11"));
            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.bing_tttai), "ca_7"));
            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_ttdan), "501111"));
            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_tttai), "501148"));
            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.action_select_operator), "ca_19"));
            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.xiu_gai_ti_cheng_ren), "ca_34"));

            add(new CartActionModel(R.mipmap.order_action_product_add_print, I18nUtils.getString(R.string.xian_chi_hou_fu), "501145"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.fu_zhi_zhuo_tai), "ca_20"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.pi_liang_kai_tai_1), "ca_35"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.zhuo_tai_chai_fen), "ca_36"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.lian_tttai), "ca_37"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.pin_ttzhuo), "ca_21"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.jia_tttai), "ca_40"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.jian_tttai), "ca_41"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.bu_shou_ya_jin), "ca_26"));

            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.ya_jin_ji_lu_1), "ca_22"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.lin_shi_tao_can), "ca_32"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.product_back), "ca_42"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.huan_huo), "ca_43"));

            add(new CartActionModel(R.mipmap.order_action_more, I18nUtils.getString(R.string.zi_ding_yi_zhuo_tai_bu_ju), "ca_48"));
        }
        return allCartActions;
    }

    /**
     * Keys on `actionId`, so a repeated id would replace the earlier entry. Within each branch the
     * ids are distinct. Being a `HashMap`, iteration does not follow the order of the `add` calls.
     */
    private static void add(CartActionModel actionModel) {
        allCartActions.put(actionModel.actionId, actionModel);
    }

    /**
     * Builds the map on first use. Returns null for an id that is absent from the current build,
     * such as "ca_31" when `isJpApp` is set.
     */
    public static CartActionModel getCartActionModel(String actionId) {
        return getAllCartActions().get(actionId);
    }
}
