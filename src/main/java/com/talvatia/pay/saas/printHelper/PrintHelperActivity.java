/*
 * Lets a service-provider account set receipt templates on behalf of one shop. initViews restores
 * the saved account and shop, then shows the login dialog, the shop picker or the chosen shop,
 * depending on which step is still missing. Login leads on to shop selection, and choosing a shop
 * stores it and shows it. showShop tells TemplateUtils which merchant and shop the template list
 * works for. logout clears the stored account, token and shop and that helper user, then returns
 * to login.
 */
package com.talvatia.pay.saas.printHelper;

import android.os.Bundle;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.databinding.ActivityPrintHelperBinding;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.views.PrintTemplateListView;

/**
 * 票据助手：服务商账号登录（PrintHelperLoginDialog，保存的账号信息 USER_INFO 下次直接用）后选择门店
 * （SelectShopDialog，所选门店存为 SP_SHOP_INFO），为所选门店设置票据样式（PrintTemplateListView 助手模式）；
 * 点门店名换门店，userExitIv 退出服务商账号。
 */
public class PrintHelperActivity extends BaseActivity {
    private ActivityPrintHelperBinding binding;
    private PrintTemplateListView templateListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        // 本屏有自己的启动入口：模板与打印机（测试打印）在此读入，如主界面所做
        SSDeviceManager.getInstance().init(getApplicationContext());
        binding.userExitIv.setOnClickListener(v -> logout());
        binding.shopNameTv.setOnClickListener(v -> showSelectShop());
        // The in-memory account is restored from the saved JSON only when none is set yet. If that
        // JSON gives no account, it stays null and the login dialog is shown.
        if (LoginCtrl.getInstance().getSpUserModel() == null) {
            LoginCtrl.getInstance().setSpUserModel(ObjectJsonMapper.parseJsonObject(SPUtils.get(PrinterConst.USER_INFO), SPUserModel.class));
        }
        // The saved shop is read up front but is used only when an account exists.
        ShopInfoModel shop = ObjectJsonMapper.parseJsonObject(SPUtils.get(PrinterConst.SP_SHOP_INFO), ShopInfoModel.class);
        if (LoginCtrl.getInstance().getSpUserModel() == null) {
            showLogin();
        } else if (shop == null) {
            showSelectShop();
        } else {
            showShop(shop);
        }
    }

    private void showLogin() {
        PrintHelperLoginDialog dialog = new PrintHelperLoginDialog(this);
        // After login the user has to pick a shop; the login result itself is not used here.
        dialog.setListener(spUserInfo -> showSelectShop());
        dialog.show();
    }

    private void showSelectShop() {
        SelectShopDialog dialog = new SelectShopDialog(this);
        dialog.setListener(shop -> {
            // A null selection changes nothing, so the previously shown shop stays.
            if (shop != null) {
                SPUtils.put(PrinterConst.SP_SHOP_INFO, ObjectJsonMapper.getGson().toJson(shop));
                showShop(shop);
            }
        });
        dialog.show();
    }

    /**
     * 所选门店与登录的账号；票据样式按该门店（TemplateUtils 的助手账号）设置
     */
    private void showShop(ShopInfoModel shop) {
        SPUserModel spUser = LoginCtrl.getInstance().getSpUserModel();
        // Combines the account's merchant with the chosen shop into the UserModel that
        // TemplateUtils works with. The shop id is converted to a string.
        UserModel shopUser = new UserModel();
        shopUser.setMchntCd(spUser.getMchntCd());
        shopUser.setMchntName(spUser.getMchntName());
        shopUser.setShopId(String.valueOf(shop.getShopId()));
        shopUser.setShopName(shop.getShopName());
        TemplateUtils.setHelperUser(shopUser);
        binding.shopNameTv.setText(shop.getShopName());
        binding.userNameTv.setText(spUser.getLoginId());
        // The list view is created and added only once. Later shop changes only reload its data
        // for the new helper user.
        if (templateListView == null) {
            templateListView = new PrintTemplateListView(this, true);
            templateListView.updateUI();
            binding.listContentView.addView(templateListView.getRootView());
        }
        templateListView.updateData();
    }

    private void logout() {
        LoginCtrl.getInstance().setSpUserModel(null);
        SPUtils.remove(PrinterConst.USER_INFO);
        SPUtils.remove(PrinterConst.SP_TOKEN);
        SPUtils.remove(PrinterConst.SP_SHOP_INFO);
        TemplateUtils.setHelperUser(null);
        if (templateListView != null) {
            // The list's cloud session is cleared and the view is removed, so the next login
            // creates a fresh list.
            templateListView.clearCloudTemplateProviderSession();
            binding.listContentView.removeAllViews();
            templateListView = null;
        }
        binding.shopNameTv.setText("");
        binding.userNameTv.setText("");
        showLogin();
    }
}
