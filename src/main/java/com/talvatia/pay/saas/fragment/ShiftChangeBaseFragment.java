package com.talvatia.pay.saas.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvatia.pay.saas.manager.ShiftChangeDataManager;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;

/**
 * A page of the shift screen (ShiftChangeAdapter). The page reads the shift statistics its parent
 * ShiftChangeFragment last loaded (ShiftChangeDataManager) before initView, and again on each
 * refreshShiftStatistics, after which onShiftStatisticsChanged redraws it.
 */
public abstract class ShiftChangeBaseFragment extends BaseFragment {
    private static final String KEY_PARENT_HEIGHT = "parentHeight";

    /** The shift statistics shown; null while the parent has none. */
    protected CashierShiftStatisticsModel shiftStatisticsModel;
    /** The height of the pager holding the page (the content columns fill it). */
    protected int parentHeight;

    /**
     * A new page of fragmentClass (a ShiftChangeBaseFragment with a public no-argument
     * constructor) for a pager parentHeight high.
     */
    public static ShiftChangeBaseFragment newInstance(Class fragmentClass, int parentHeight) throws Exception {
        ShiftChangeBaseFragment fragment = (ShiftChangeBaseFragment) fragmentClass.getDeclaredConstructor().newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PARENT_HEIGHT, parentHeight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            parentHeight = getArguments().getInt(KEY_PARENT_HEIGHT, parentHeight);
        }
        loadShiftStatistics();
    }

    /**
     * Takes the parent's latest statistics and pager height; a page whose view exists redraws.
     */
    public void refreshShiftStatistics(int parentHeight) {
        this.parentHeight = parentHeight;
        loadShiftStatistics();
        if (getView() != null && shiftStatisticsModel != null) {
            onShiftStatisticsChanged();
        }
    }

    private void loadShiftStatistics() {
        Fragment parent = getParentFragment();
        if (parent instanceof ShiftChangeFragment) {
            ShiftChangeDataManager dataManager = ((ShiftChangeFragment) parent).getShiftChangeDataManager();
            if (dataManager.getShiftStatisticsModel() != null) {
                shiftStatisticsModel = dataManager.getShiftStatisticsModel();
            }
        }
    }

    /**
     * shiftStatisticsModel was replaced: redraw the page from it.
     */
    protected abstract void onShiftStatisticsChanged();
}
