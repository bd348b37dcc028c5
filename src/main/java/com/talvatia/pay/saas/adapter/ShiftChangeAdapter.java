/*
 * Pages shift-change statistics in a ViewPager2. The page list holds fragment classes, and
 * createFragment wraps the class at a position in a ShiftChangeBaseFragment built with the parent
 * height. Seven pages are always present, and an eighth is added when
 * SettingConst.isChangeLanguage is true at construction. getFragment looks up a page the pager has
 * already created, and refreshShiftStatistics pushes a new height to every ShiftChangeBaseFragment
 * the fragment manager currently holds.
 */
package com.talvatia.pay.saas.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.fragment.BehalfStatisticsFragment;
import com.talvatia.pay.saas.fragment.BusinessOverviewFragment;
import com.talvatia.pay.saas.fragment.CollectionOverviewFragment;
import com.talvatia.pay.saas.fragment.CommodityOrderOverviewFragment;
import com.talvatia.pay.saas.fragment.CommoditySalesOverviewFragment;
import com.talvatia.pay.saas.fragment.PeriodStatisticsFragment;
import com.talvatia.pay.saas.fragment.ShiftChangeBaseFragment;
import com.talvatia.pay.saas.fragment.TableSalesStatisticsFragment;
import com.talvatia.pay.saas.fragment.UnitSalesStatisticsFragment;
import com.talvatia.pay.saas.setting.constants.SettingConst;

import java.util.ArrayList;

public class ShiftChangeAdapter extends FragmentStateAdapter {

    /**
     * Its order is the page order; the list is filled in the constructor and not changed
     * afterwards.
     */
    ArrayList<Class> fragmentList = new ArrayList<>();
    private int parentHeight;
    private final FragmentManager fragmentManager;

    public ShiftChangeAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int parentHeight) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.parentHeight = parentHeight;

        // Filled before the constructor returns, so getItemCount is right when the pager first
        // asks.
        initFragment();

    }

    private void initFragment() {

        fragmentList.add(BusinessOverviewFragment.class);
        fragmentList.add(CollectionOverviewFragment.class);
        fragmentList.add(CommoditySalesOverviewFragment.class);
        fragmentList.add(CommodityOrderOverviewFragment.class);
        fragmentList.add(TableSalesStatisticsFragment.class);
        fragmentList.add(PeriodStatisticsFragment.class);
        fragmentList.add(UnitSalesStatisticsFragment.class);
        // The flag is read only once, here; changing it later does not add or remove the page.
        if (SettingConst.isChangeLanguage) {
            fragmentList.add(BehalfStatisticsFragment.class);
        }


    }

    @Override
    public Fragment createFragment(int position) {



        // If building the page throws, the error is logged and an empty Fragment is returned, so
        // the pager still gets a page at that position.
        try {
            ShiftChangeBaseFragment shiftChangeBaseFragment = ShiftChangeBaseFragment.newInstance(fragmentList.get(position), parentHeight);
            return shiftChangeBaseFragment;
        }catch (Exception e){
            Log.e("ShiftChangeAdapter","ShiftChangeAdapter " + e);
        }
        return new Fragment();
    }

    public Fragment getFragment(int position) {
        // FragmentStateAdapter tags its fragments "f" plus the item id, and the default item id is
        // the position, so position 2 looks up "f2"; the result is null if that page has not been
        // created yet.
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return fragment;
    }

    public void refreshShiftStatistics(int parentHeight) {

        // The height is stored as well, so pages created after this call are also built with the
        // new value.
        this.parentHeight = parentHeight;
        // Walks every fragment in the manager, not just the pager's pages, and only refreshes
        // those that are ShiftChangeBaseFragment.
        for (Fragment fragment : fragmentManager.getFragments()) {


            if (fragment instanceof ShiftChangeBaseFragment) {

                ((ShiftChangeBaseFragment) fragment).refreshShiftStatistics(parentHeight);
            }
        }
    }

    @Override
    public int getItemCount() {


        return fragmentList.size();
    }
}
