/*
 * Answers permission questions for the current user and shows or hides views to match. Each check
 * combines two tests: the verify action, which passes when it is null or NONE and otherwise is
 * asked of ActivityManager, and the permission key, which fails when it appears in the user's
 * permission menu list. The key list holds refused keys, not granted ones. Most overloads funnel
 * into the four-argument actionCheckPermission, which resolves the user, does both tests and hands
 * the result to checkPermissionResult. That helper may pop an alert over the current activity.
 */
package com.talvatia.pay.saas.permission;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * App权限检查帮助类
 */
public class AppPermissionHelps {

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     * @param action     权限动作 {@link VerifyAction}
     * @param isDialog   是否弹出提示框
     */
    public static boolean actionCheckPermission(String permission, VerifyAction action, UserModel user, boolean isDialog) {
        // The action is checked first and its result is what most exits return, so a failed action
        // fails the check even when the key is allowed.
        boolean checkResult = hasVerityAction(action);
        String errorMsg = null;
        // With a null or empty key only the action decides. The shop message is passed but only
        // appears when the action fails and isDialog is true.
        if (TextUtils.isEmpty(permission)) {
            errorMsg = I18nUtils.getString(R.string.no_shop_operation_permission);
            return checkPermissionResult(checkResult, isDialog, errorMsg);
        }
        // A null user falls back to the logged-in user, so callers may pass null.
        if (user == null) {
            user = LoginCtrl.getInstance().getUserModel();
        }
        List<String> permissionList = user.getPermissionMenuList();

        // An empty refused-key list means nothing is blocked for this role, so again only the
        // action result counts.
        if (permissionList.isEmpty()) {
            errorMsg = I18nUtils.getString(R.string.no_shop_operation_permission);
            return checkPermissionResult(checkResult, isDialog, errorMsg);
        }
        try {
            // 列表中包含的权限key表示该角色无此操作权限
            if (permissionList.contains(permission)) {
                // A listed key returns false whatever the action result was, and the role message
                // replaces the shop message in any dialog.
                errorMsg = I18nUtils.getString(R.string.no_role_operation_permission);
                return checkPermissionResult(false, isDialog, errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the key is not in the refused list. With action NONE and a key missing from
        // the list, the method returns true.
        errorMsg = I18nUtils.getString(R.string.no_shop_operation_permission);
        return checkPermissionResult(checkResult, isDialog, errorMsg);
    }


    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     * @param action     权限动作 {@link VerifyAction}
     */
    public static boolean actionCheckPermission(String permission, VerifyAction action, UserModel user) {
        return actionCheckPermission(permission, action, user, false);
    }

    /**
     * Passes checkResult through unchanged; the alert is a side effect only for a false result
     * with isDialog set and a non-empty message.
     */
    private static boolean checkPermissionResult(boolean checkResult, boolean isDialog, String errorMsg) {
        if (!checkResult && isDialog && !TextUtils.isEmpty(errorMsg)) {
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), null, errorMsg, null, null);
        }
        return checkResult;
    }

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     */
    public static boolean actionCheckPermission(String permission, UserModel user) {
        return actionCheckPermission(permission, null, user);
    }

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     * @param action     权限动作 {@link VerifyAction}
     */
    public static boolean actionCheckPermission(String permission, VerifyAction action) {
        return actionCheckPermission(permission, action, LoginCtrl.getInstance().getUserModel());
    }

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     * @param action     权限动作 {@link VerifyAction}
     * @param isDialog   是否弹出提示框
     */
    public static boolean actionCheckPermission(String permission, VerifyAction action, boolean isDialog) {
        return actionCheckPermission(permission, action, LoginCtrl.getInstance().getUserModel(), isDialog);
    }

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     */
    public static boolean actionCheckPermission(String permission) {
        // Delegates to the boolean overload with true, so the zero-wiping rule below applies; no
        // dialog is ever shown on this path.
        return actionCheckPermission(permission, true);
    }

    /**
     * App是否有权限执行相关操作
     *
     * @param permission 权限key
     */
    public static boolean actionCheckPermission(String permission, boolean isCheckNoUseSame) {
        // 抹零权限，抹零方式为"07"时不可用
        if (isCheckNoUseSame
                && "501127".equals(permission)
                && "07".equals(SSAppConfig.getShopConfig().getZeroWipingMethod())) {
            // Refused before the user or the role list is consulted, so no role setting can grant
            // the key while the shop config holds that method.
            return false;
        }
        // The action is null, so the outcome rests only on the refused-key list, with no dialog.
        return actionCheckPermission(permission, null, LoginCtrl.getInstance().getUserModel());
    }

    /**
     * 控制View是否显示
     */
    public static void viewCheckPermission(View v, String permission, UserModel user) {
        // GONE rather than INVISIBLE, so a refused view also gives up its layout space.
        if (actionCheckPermission(permission, null, user)) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 检验是否具有权限
     */
    public static boolean checkPermission(String permission) {
        return actionCheckPermission(permission, null, LoginCtrl.getInstance().getUserModel());
    }

    /**
     * 控制View是否显示
     */
    public static void viewCheckPermission(View v, String permission) {
        viewCheckPermission(v, permission, LoginCtrl.getInstance().getUserModel());
    }

    /**
     * 检查是否有对应的操作
     */
    public static boolean hasVerityAction(VerifyAction action) {
        // Null and NONE both mean no action is required, which is why key-only checks pass null.
        if (action == null || action == VerifyAction.NONE) {
            return true;
        }
        return ActivityManager.getInstance().hasVerityAction(action);
    }


    public static boolean hasOrderPartRefund() {
        return !hasVerityAction(VerifyAction.ORDER_PART_REFUND);
    }

    /**
     * 菜品是否可以编辑数量
     */
    public static boolean isCanNoEditCount(ProductModel skuModel) {

        // Users of either business type get false before the product is examined.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi() || LoginCtrl.getInstance().getUserModel().isChaYinBusi()) {
            return false;
        }
        // 是否禁止修改称重商品的重量（数量）
        if (skuModel.isWeighGoods()) {
            // Only weighed goods can return true, and only when key 501147 fails the check, for
            // example when that key is in the user's refused list.
            return !AppPermissionHelps
                    .actionCheckPermission("501147");
        }
        return false;

    }

    /**
     * 是否可以添加商品
     */
    public static boolean hasAddProduct() {
        return actionCheckPermission("501133", VerifyAction.ADD_PRODUCT);
    }

    /**
     * 是否可以编辑商品信息
     */
    public static boolean hasEditProductInfo() {
        return actionCheckPermission("501134", VerifyAction.NONE);
    }

    /**
     * 是否可以编辑商品价格
     */
    public static boolean hasEditProductPrice() {
        // A null key makes this purely an action check against ActivityManager.
        return actionCheckPermission(null, VerifyAction.PRODUCT_EDIT_PRICE);
    }

    /**
     * Keeps the input order and returns only keys that pass the single-argument check, so the
     * zero-wiping rule also filters here; null or empty input yields a new empty list.
     */
    public static List<String> getPermissionList(List<String> keyList) {
        if (keyList != null && !keyList.isEmpty()) {
            List<String> resules = new ArrayList<>(keyList.size());
            for (String key : keyList) {
                if (actionCheckPermission(key)) {
                    resules.add(key);
                }
            }
            return resules;
        }
        return new ArrayList<>(0);
    }
}
