/*
 * Runs a three-column settings screen. Picking a top-level item fills the second list. Picking a
 * second-level item either fills the third list or, for three keys, swaps the lists for an
 * embedded fragment. Clicking a third-level item opens a device or feature dialog. The shared
 * state is the adapters' selected indices plus data1List/data2List and l2TextItem, and column
 * changes cascade through updateList2 and updateList3. A search box reselects columns from a
 * match's key prefix, a contextual action button follows the current second-level item, and finish
 * saves settings asynchronously.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.AppSettingAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.dialog.AiProductSettingDialog;
import com.talvatia.pay.saas.dialog.InputDeviceDialog;
import com.talvatia.pay.saas.dialog.LcdDeviceDialog;
import com.talvatia.pay.saas.dialog.NfcSettingDialog;
import com.talvatia.pay.saas.dialog.PlateDeviceDialog;
import com.talvatia.pay.saas.dialog.TableTimeManageDialog;
import com.talvatia.pay.saas.dialog.WeightDeviceDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.PageSelectPicFragment;
import com.talvatia.pay.saas.fragment.config.AboutUsFragment;
import com.talvatia.pay.saas.fragment.config.AccountSetFragment;
import com.talvatia.pay.saas.listener.OnRefreshDataListener;
import com.talvatia.pay.saas.manager.FyScreenManager;
import com.talvatia.pay.saas.manager.WxFacePayManager;
import com.talvatia.pay.saas.setting.AppSettingConfig;
import com.talvatia.pay.saas.setting.AppSettingManager;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.setting.constants.SettingKey;
import com.talvatia.pay.saas.setting.item.TextItem;
import com.talvatia.pay.saas.setting.work.AppSettingDataWork;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * All three adapters report refreshes through onRefreshData, and only the second and third also
 * report level changes through onSettingRefresh.
 */
public class AppSettingActivity extends BaseActivity
        implements OnRefreshDataListener, AppSettingAdapter.OnSettingDataListener {

    View contentLayout;
    ListView listView1, listView2, listView3;
    List<TextItem> data1List;

    List<TextItem> data2List;
    List<TextItem> data3List;
    AppSettingAdapter adapter1, adapter2, adapter3;
    private List<TextItem> allItem;
    AutoCompleteTextAdapter textAdapter;

    TextView actionBtn;
    PageSelectPicFragment pageSelectPicFragment;
    AccountSetFragment accountSetFragment;
    AboutUsFragment aboutUsFragment;
    BaseFragment currentFragment;
    View contentView;
    /**
     * The second-level item most recently used to fill column 3; it decides the action button's
     * text and what a click on it does.
     */
    TextItem l2TextItem;
    /**
     * Second-level keys whose action button leads to print settings; both updateActionBtn and
     * clickActionBtn check this list before or instead of their own switch.
     */
    List<SettingKey> printBtnList = Arrays.asList(SettingKey.L2_XPXXSZ, SettingKey.L2_HCDYSZ, SettingKey.L2_KDDYSZ, SettingKey.L2_BQDYSZ, SettingKey.L2_DYJ);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting_layout);

    }


    @Override
    public void onRefreshData() {
        // Re-reads setting values and redraws only the third column; the first two columns are not
        // refreshed here.
        AppSettingManager.getInstance().updateValue();
        adapter3.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        useScannerKey = true;
        // Enters the cashier cart scene and refreshes setting values and list data before any list
        // is built; onBackAction leaves this scene again.
        ShopCartManager.getInstance().setSceneType(ShopCartManager.SCENE_CASHIER);
        AppSettingManager.getInstance().updateValue();
        AppSettingManager.getInstance().updateListData();
        AppSettingManager.getInstance().loadNetSetting(null);
        topMenuView.setBackTitle(I18nUtils.getString(R.string.config_system));
        topMenuView.setCurrentSetting(true);
        topMenuView.setSystemKeyboard(true);
        topMenuView.getTopSearchEt().setHint(I18nUtils.getString(R.string.sou_suo_shou_zi_mu_gzhong_wen_ming_cheng));
        topMenuView.searchAlignRight();
        topMenuView.getTopSearchEt().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the search adapter's current result list; the search text
                // is then cleared and the keyboard hidden.
                searchSelectItem(position);
                topMenuView.getTopSearchEt().setText("");
                KeyboardUtils.hideInput(topMenuView.getTopSearchEt(), getActivity());
            }
        });
        // The field is assigned inline so AutoFilter can reach textAdapter once filtering starts.
        topMenuView.getTopSearchEt().setAdapter(textAdapter = new AutoCompleteTextAdapter());
        contentView = findViewById(R.id.contentView);
        contentLayout = findViewById(R.id.contentLayout);
        actionBtn = (TextView) findViewById(R.id.actionBtn);
        actionBtn.setOnClickListener(this);
        listView1 = (ListView) findViewById(R.id.listView1);
        listView1.setAdapter(adapter1 = new AppSettingAdapter(getBaseContext()));
        adapter1.setTopBg(R.drawable.round_top_left_bg, R.drawable.round_top_left_select_bg);

        listView2 = (ListView) findViewById(R.id.listView2);
        listView2.setAdapter(adapter2 = new AppSettingAdapter(getBaseContext()));
        adapter2.setTopBg(R.drawable.round_top_right_bg, R.drawable.round_top_right_select_bg);

        listView3 = (ListView) findViewById(R.id.listView3);
        listView3.setAdapter(adapter3 = new AppSettingAdapter(getBaseContext()));
        adapter3.setTopBg(R.drawable.round_top_bg, R.drawable.round_top_bg);
        // Column 3 starts with no selection, since its clicks open dialogs rather than select a
        // row.
        adapter3.setSelectIndex(-1, false);

        adapter1.setOnRefreshDataListener(this);
        adapter2.setOnRefreshDataListener(this);
        adapter3.setOnRefreshDataListener(this);

        adapter2.setOnSettingDataListener(this);
        adapter3.setOnSettingDataListener(this);
        // Shallow copies, so the lists this screen holds are separate list objects from the ones
        // AppSettingConfig returns.
        allItem = new ArrayList<>(AppSettingConfig.getAllItem());
        data1List = new ArrayList<>(AppSettingConfig.getUIDataList());
        // Column 1 starts on its first item, and updateList2 below fills columns 2 and 3 from it.
        adapter1.setSelectIndex(0, false);
        adapter1.setDataList(data1List);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A column-1 pick rebuilds column 2 from index 0 and then column 3.
                adapter1.setSelectIndex(position, true);
                updateList2();
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectIndex(position, true);
                updateList3();
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A column-3 click leaves the selection alone and only dispatches on the item's
                // key.
                TextItem item = adapter3.getItem(position);
                onClickItem(item);
            }
        });
        updateList2();
        if (topMenuView != null) {
            topMenuView.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackAction();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == actionBtn) {
            // Ignores a second tap that follows the first too quickly, so the action cannot run
            // twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            clickActionBtn();
        }
    }

    private void searchSelectItem(int position) {
        if (position < 0 || position >= textAdapter.list.size()) {
            return;
        }
        TextItem item = textAdapter.list.get(position);
        String pinyin = item.settingKey.pinyin;
        // The key's pinyin prefix gives its level. An L2 match first selects its parent in column
        // 1, which resets column 2 to index 0, and then selects the match in column 2. An L3 match
        // walks up two parents, selects those in columns 1 and 2, and leaves column 3 unselected.
        if (pinyin.startsWith("L1")) {
            searchSelectIndex(1, item, data1List, adapter1);
        } else if (pinyin.startsWith("L2")) {
            searchSelectIndex(1, AppSettingConfig.getItemByUuid(item.settingKey.parentKey), data1List, adapter1);
            searchSelectIndex(2, item, data2List, adapter2);
        } else if (pinyin.startsWith("L3")) {
            TextItem l2Item = AppSettingConfig.getItemByUuid(item.settingKey.parentKey);
            TextItem l1Item = AppSettingConfig.getItemByUuid(l2Item.settingKey.parentKey);
            searchSelectIndex(1, l1Item, data1List, adapter1);
            searchSelectIndex(2, l2Item, data2List, adapter2);
        }
    }

    private void searchSelectIndex(int level, TextItem item, List<TextItem> dataList, AppSettingAdapter adapter) {
        // indexOf gives -1 when the item is not in the list; if the adapter keeps that index,
        // loadList then sees it as out of range and clears the child column.
        adapter.setSelectIndex(dataList.indexOf(item), true);
        switch (level) {
            case 1:
                updateList2();
                break;
            case 2:
                updateList3();
                break;
        }
    }

    /**
     * Level 1 rebuilds columns 2 and 3, level 2 rebuilds only column 3, and other levels do
     * nothing.
     */
    @Override
    public void onSettingRefresh(int level) {
        switch (level) {
            case 1:
                updateList2();
                break;
            case 2:
                updateList3();
                break;
        }
    }

    public void updateList2() {
        // The column-2 selection is reset before loading, so every column-1 change lands on the
        // first second-level item.
        adapter2.setSelectIndex(0, false);
        data2List = loadList(adapter1.getSelectIndex(), data1List, adapter2);
        updateList3();
    }

    public void updateList3() {
        // When the selected second-level item shows a fragment, column 3 is not reloaded and
        // data3List keeps its previous value.
        if (isFragmentShow()) {
            return;
        }
        data3List = loadList(adapter2.getSelectIndex(), data2List, adapter3);
    }

    private List<TextItem> loadList(int selectIndex, List<TextItem> parentList, AppSettingAdapter adapter) {
        // An empty parent list or an index outside it clears the child column and returns null.
        // For example, loading with index -1 empties the child list, and a later cascade then sees
        // a null parent list.
        if (parentList == null || parentList.size() == 0
                || adapter == null || selectIndex < 0 || selectIndex >= parentList.size()) {
            adapter.setDataList(null);
            return null;
        }
        TextItem item = parentList.get(selectIndex);
        // The child rows are whatever filterShowList returns as visible for this parent.
        List<TextItem> dataList = AppSettingManager.getInstance().filterShowList(item);
        adapter.setDataList(dataList);
        // Only when the parent is an L2 item, which means column 3 is being filled, is it
        // remembered and the action button relabelled; filling column 2 from an L1 parent leaves
        // both untouched.
        if (item.settingKey.pinyin.startsWith("L2")) {
            l2TextItem = item;
            updateActionBtn();
        }
        return dataList;
    }

    /**
     * Hides every fragment the manager holds, committing at once so the change is visible before
     * the lists are shown again.
     */
    private void hideFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> ls = getSupportFragmentManager().getFragments();
        if (ls.size() > 0) {
            for (Fragment frg : ls) {
                transaction.hide(frg);
            }
        }
        transaction.commitNow();
    }

    /**
     * Besides answering, this switches the display. For L2_BJTSZ, L2_ZHXQ and L2_GYWM it creates
     * the fragment on first use, reuses it afterwards, shows contentView and hides the lists. For
     * every other key it hides all fragments and shows the lists. It returns false without
     * touching views when there is no valid column-2 selection.
     */
    private boolean isFragmentShow() {
        if (adapter2.getSelectIndex() < 0 || data2List == null
                || adapter2.getSelectIndex() >= data2List.size()) {
            return false;
        }
        int topBgResId = R.drawable.round_all_whilte_bg;
        TextItem l2Item = data2List.get(adapter2.getSelectIndex());
        boolean showFragment = true;
        switch (l2Item.settingKey) {
            case L2_BJTSZ:
                if (pageSelectPicFragment == null) {
                    pageSelectPicFragment = new PageSelectPicFragment();
                }
                setContentFragment(pageSelectPicFragment);
                break;
            case L2_ZHXQ:
                if (accountSetFragment == null) {
                    accountSetFragment = new AccountSetFragment();
                }
                setContentFragment(accountSetFragment);
                break;
            case L2_GYWM:
                // L2_GYWM is the only case that uses a different background; all the others keep
                // the plain rounded one.
                topBgResId = R.drawable.bg_round_style_bg;
                if (aboutUsFragment == null) {
                    aboutUsFragment = new AboutUsFragment();
                }
                setContentFragment(aboutUsFragment);
                break;
            default:
                showFragment = false;
                break;
        }
        if (showFragment) {
            contentView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the lists' space in the layout while the fragment
            // is on top.
            contentLayout.setVisibility(View.INVISIBLE);
        } else {
            hideFragment();
            contentView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
        contentView.setBackgroundResource(topBgResId);
        return showFragment;
    }

    protected void setContentFragment(BaseFragment fragment) {

        // Nothing is done when a fragment of the same class is already current and visible, so
        // repeated clicks cause no transaction.
        if (currentFragment != null && !currentFragment.isHidden()) {
            if (fragment.getClass().equals(currentFragment.getClass())) {
                return;
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> ls = getSupportFragmentManager().getFragments();
        if (ls.size() > 0) {
            for (Fragment frg : ls) {
                transaction.hide(frg);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The first use adds the fragment into contentView, tagged with its simple class name;
            // later uses only show it.
            transaction.add(R.id.contentView, fragment, fragment.getClass().getSimpleName());
        }
        // commitNow applies the change synchronously, so isAdded and isHidden are already up to
        // date on the next call.
        transaction.commitNow();
        currentFragment = fragment;
    }

    @Override
    protected boolean onBackAction() {
        // Leaves the cashier scene entered in initViews and returns to the home index before the
        // base back handling.
        ShopCartManager.getInstance().exitSceneType();        //退出设置界面
        AppViewManager.getInstance().goHomeIndex();
        return super.onBackAction();
    }

    @Override
    public void finish() {
        // Closing the screen refreshes string data, saves settings asynchronously and drops
        // pending search messages. It initialises face pay when that setting is on and the
        // supportWxFacePay flag is false.
        StringHelp.updateData();
        AppSettingManager.getInstance().asyncSaveSetting();
        handler.removeMessages(MSG_SEARCH);
        if (SSAppConfig.getGeneralConfig().isEnableFacePay() && !LMAppConfig.supportWxFacePay) {
            WxFacePayManager.getInstance().init(CustomApplicaiton.applicaiton);
        }
        super.finish();
    }

    private void onClickItem(TextItem item) {
        // Several keys share one dialog, for example both scale keys open WeightDeviceDialog, and
        // keys not listed do nothing.
        switch (item.settingKey) {
            case L3_AISBSP:
            case L3_KQAISBSP:
                new AiProductSettingDialog(this).show(this);
                break;
            case L3_DZC: case L3_USBDZC:
                new WeightDeviceDialog(this).show();
                break;
            case L3_ZNCP: case L3_KQZNCP: case L3_USBZNCP:
                new PlateDeviceDialog(this).show();
                break;
            case L3_ZDSMKXP: case L3_KXPDK: case L3_KXPBTL:
                new LcdDeviceDialog(this).show();
                break;
            case L3_NFCDQKID: case L3_NFCDQKIDSZ: case L3_DKQSQ:
                new NfcSettingDialog(this).show();
                break;
            case L3_XPDYJ: case L3_BQDYJ: case L3_JPDYJ: case L3_WMXPDYJ:
                // The printer dialog receives the clicked key so it can tell the four printer
                // entries apart.
                new InputDeviceDialog(item.settingKey, this).show(this);
                break;
            case L3_JCSCGL:
                new TableTimeManageDialog().show();
                break;
            default:
                break;
        }

    }

    /**
     * Caps the search dropdown at ten matches.
     */
    private static final int MAX_SEARCH_COUNT = 10;
    private static final int MSG_SEARCH = 1;

    private void updateActionBtn() {
        if (l2TextItem == null) {
            return;
        }
        String actionStr = "";
        // Only L2_FPSZ and L2_PJWZSZ have their own labels. A key in printBtnList then overrides
        // any label, and an empty label hides the button.
        switch (l2TextItem.settingKey) {
            case L2_FPSZ:
                actionStr = I18nUtils.getString(R.string.fu_ping_quan_xian_jian_ce);
                break;
            case L2_PJWZSZ:
                actionStr = I18nUtils.getString(R.string.zhong_zhi);
                break;
        }
        if (printBtnList.contains(l2TextItem.settingKey)) {
            actionStr = LanguageUtils.getString(SettingConst.isRetailApp ? R.string.go_setting_retail_print_info:R.string.go_setting_print_info);
        }
        if (TextUtils.isEmpty(actionStr)) {
            actionBtn.setVisibility(View.GONE);
        } else {
            actionBtn.setVisibility(View.VISIBLE);
            actionBtn.setText(actionStr);
        }
    }

    private void clickActionBtn() {
        if (l2TextItem == null) {
            return;
        }
        // Print-related items open print settings and close this screen, and that finish also
        // saves settings.
        if (printBtnList.contains(l2TextItem.settingKey)) {
            startActivity(PrintSettingActivity.class);
            finish();
            return;
        }

        switch (l2TextItem.settingKey) {
            case L2_FPSZ:
                // After the permission check, success is reported only if a screen is actually
                // present.
                FyScreenManager.getInstance().checkAlertPermission(this);
                if (FyScreenManager.getInstance().hasScreen()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.jian_ce_fu_ping_cheng_gong));
                }
                break;
            case L2_PJWZSZ:
                // Ticket text is reset to its defaults and column 3 is reloaded to show them.
                AppSettingDataWork.resetTicketText();
                updateList3();
                break;
        }
    }


    @Override
    protected void onKeyBoardHide() {
        super.onKeyBoardHide();
        // Forwards keyboard hiding to the second and third columns; the null checks cover calls
        // made before initViews has created the adapters.
        if (adapter2 != null) {
            adapter2.onKeyBoardHide();
        }
        if (adapter3 != null) {
            adapter3.onKeyBoardHide();
        }
    }

    /**
     * Feeds the search dropdown. AutoFilter replaces its list, and while the list is null getCount
     * reports no rows.
     */
    private class AutoCompleteTextAdapter extends BaseAdapter implements Filterable {
        List<TextItem> list;
        Filter filter;

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getBaseContext(), R.layout.simple_list_item_1, null);
            }
            TextView textView = (TextView) convertView;
            textView.setText(list.get(position).settingKey.title);
            return convertView;
        }

        @Override
        public Filter getFilter() {
            // One filter instance is created lazily and reused for every query.
            if (filter == null) {
                filter = new AutoFilter();
            }
            return filter;
        }
    }


    private class AutoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            List<TextItem> list = new LinkedList<TextItem>();
            String pinyinStr = null;
            if (constraint != null)
                pinyinStr = constraint.toString().toUpperCase().trim();
            if (!TextUtils.isEmpty(pinyinStr)) {
                for (TextItem item : allItem) {
                    // Hidden keys are skipped, and the search stops once ten matches are found, in
                    // the order allItem lists them.
                    if (!item.settingKey.hide
                            && (item.settingKey.pinyin.contains(pinyinStr) || item.settingKey.title.contains(pinyinStr))) {
                        list.add(item);
                        if (list.size() >= MAX_SEARCH_COUNT) {
                            break;
                        }
                    }
                }
            }
            result.count = list.size();
            result.values = list;
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With no matches the previous list stays in place and the dropdown is only told that
            // its data is invalid.
            if (results.count > 0) {
                textAdapter.list = (List<TextItem>) results.values;
                textAdapter.notifyDataSetChanged();
            } else {
                textAdapter.notifyDataSetInvalidated();
            }
        }
    }
}
