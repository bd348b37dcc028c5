/*
 * Shows a grid of the image assets found in SSAppConfig.PIC_FOLDER and opens a preview dialog for
 * the tapped one. The adapter holds the same dataList that updatePicList clears and refills, so a
 * single notifyDataSetChanged updates the grid. The list is loaded 100 ms after initView through a
 * posted Runnable. Each tap hands SettingSelectPicFragment the position and the whole list.
 */
package com.talvatia.pay.saas.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PageSelectPicAdapter;
import com.talvatia.pay.saas.dialog.SettingSelectPicFragment;
import com.talvatia.pay.saas.model.ListItemModel;
import com.talvatia.pay.saas.setting.SSAppConfig;

import java.util.LinkedList;
import java.util.List;

public class PageSelectPicFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    GridView gridView;
    PageSelectPicAdapter pageSelectPicAdapter;
    List<ListItemModel> dataList = new LinkedList<>();

    @Override
    protected int contentViewId() {
        return R.layout.fragment_page_select_pic;
    }

    @Override
    protected void initView() {
        gridView = findViewById(R.id.gridView);
        pageSelectPicAdapter = new PageSelectPicAdapter(getContext());
        pageSelectPicAdapter.setDataList(dataList);
        gridView.setAdapter(pageSelectPicAdapter);
        gridView.setOnItemClickListener(this);
        // The delay defers the asset listing until after initView returns, so the grid first binds
        // with an empty list.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePicList();
            }
        }, 100);
    }

    private void updatePicList() {

        // The list is cleared before listing, so a failed listing leaves the grid empty rather
        // than stale.
        dataList.clear();
        String folder = SSAppConfig.PIC_FOLDER;
        try {
            String[] pics = getContext().getAssets().list(folder);
            for (String picName : pics) {
                XLog.d("updatePicList pic = " + picName);
                // The extension match is case-sensitive, so a name such as "A.PNG" is skipped.
                if (picName.endsWith(".jpg") || picName.endsWith(".png") || picName.endsWith(".jpeg")) {
                    ListItemModel model = new ListItemModel();
                    model.key = folder + "/" + picName;
                    model.title = picName;
                    model.value = "file:///android_asset/" + model.key;
                    dataList.add(model);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the grid always reflects the current, possibly empty,
        // list.
        pageSelectPicAdapter.notifyDataSetChanged();

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingSelectPicFragment f = new SettingSelectPicFragment();
        // The dialog gets the shared list rather than a single item, which lets it start at the
        // tapped position.
        f.setDataList(position, dataList);
        f.show(getMainActivity().getSupportFragmentManager(), f.getClass().getSimpleName());
    }
}
