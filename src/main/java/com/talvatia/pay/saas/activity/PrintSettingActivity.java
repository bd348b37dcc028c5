/*
 * Print settings screen where a tab strip and a ViewPager show the same list of PrintBaseView
 * pages, and a selection on either one moves the other. The set of pages depends on
 * SettingConst.isRetailApp. The full app has five pages: printers, KDS, templates, print record
 * and print error check. The retail app keeps only the last three. Clicking an order in the record
 * page loads it into the check page and jumps there. The template page is refreshed by
 * REFRESH_TEMPLATE events and cleaned up on destroy, and the printer page is released on finish.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.setting.constants.SettingConst;
import com.talvatia.pay.saas.views.GoodsPrintCheckView;
import com.talvatia.pay.saas.views.GoodsPrintRecordView;
import com.talvatia.pay.saas.views.KDSListView;
import com.talvatia.pay.saas.views.PrintBaseView;
import com.talvatia.pay.saas.views.PrintDeviceListView;
import com.talvatia.pay.saas.views.PrintTemplateListView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingActivity extends BaseActivity {

    CommonTabLayout typeTabLayout;
    ViewPager viewPager;

    PrintTemplateListView printTemplateListView;
    PrintDeviceListView printDeviceListView;
    GoodsPrintRecordView goodsPrintRecordView;
    GoodsPrintCheckView goodsPrintCheckView;
    KDSListView kdsListView;

    /**
     * The order of this list must match the order of tabEntities, because tab indexes and pager
     * positions are used interchangeably.
     */
    List<PrintBaseView> viewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
    }

    @Override
    protected void initViews() {
        typeTabLayout = findViewById(R.id.typeTabLayout);
        typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setMenuPosition(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        printTemplateListView = new PrintTemplateListView(this, false);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(5);
        printDeviceListView = new PrintDeviceListView(this);
        goodsPrintRecordView = new GoodsPrintRecordView(this);
        goodsPrintCheckView = new GoodsPrintCheckView(this);
        kdsListView = new KDSListView(this);
        // The jump target is the check page's index: 4 when the printer and KDS pages come before
        // it, 2 in the retail app where they are absent. This must be updated if pages are added
        // or reordered.
        goodsPrintRecordView.setListener(new GoodsPrintRecordView.OnOrderClickListener() {
            @Override
            public void onOrderClick(long orderId) {
                goodsPrintCheckView.setCurrentView(orderId);
                viewPager.setCurrentItem(SettingConst.isRetailApp ? 2 : 4, true);
            }
        });
        // Printer and KDS pages come first and exist only outside the retail app; adding them
        // shifts every later index by two.
        if(!SettingConst.isRetailApp) {
            viewList.add(printDeviceListView);
            tabEntities.add(new TabEntity(I18nUtils.getString(R.string.da_yin_ji_guan_li)));

            viewList.add(kdsListView);
            tabEntities.add(new TabEntity(I18nUtils.getString(R.string.kdsguan_li)));
        }
        viewList.add(printTemplateListView);
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.piao_ju_yang_shi_she_zhi)));

        viewList.add(goodsPrintRecordView);
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.function_print_record)));

        viewList.add(goodsPrintCheckView);
        tabEntities.add(new TabEntity(I18nUtils.getString(R.string.da_yin_yi_chang_cha_xun)));

        typeTabLayout.setTabData(tabEntities);
        viewPager = findViewById(R.id.viewPager);
        // Pages are views held in viewList, not fragments. destroyItem only detaches a root view,
        // so the same view objects are reattached whenever the pager recreates a page.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PrintBaseView baseView = viewList.get(position);
                // Each attach reloads the page's data, so swiping past the pager's offscreen limit
                // and back triggers a new load.
                baseView.updateData();
                baseView.updateUI();
                container.addView(baseView.getRootView());
                return baseView.getRootView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position).getRootView());
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the root view itself, so an identity comparison is
                // enough.
                return view == object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with swipes; tab selection drives the pager the
                // other way through setMenuPosition.
                typeTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            // A REFRESH_TEMPLATE message carries a String in obj. That String is passed to the
            // template page.
            case MessageType.REFRESH_TEMPLATE:
                // Guards against a message arriving before initViews has built the template view.
                if(printTemplateListView != null) {
                    printTemplateListView.refreshData((String) message.obj);
                }
                break;
        }
        // The base class still handles every message, including REFRESH_TEMPLATE, after the local
        // case.
        super.onEventMainThread(message);
    }

    @Override
    protected void onDestroy() {
        if(printTemplateListView != null){
            printTemplateListView.clearCloudTemplateProviderSession();
        }
        super.onDestroy();
    }

    private void setMenuPosition(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    public void finish() {
        // The release happens in finish, so it runs only when the activity is closed through
        // finish, not on every destroy.
        if(printDeviceListView != null){
            printDeviceListView.onRelease();
        }
        super.finish();
    }

}
