/*
 * Shows a full-window picker that displays one image from a list at a time, with left and right
 * arrows that step through the list and hide at either end. The caller supplies the list and
 * starting index through setDataList. initView wires the buttons and ends with updatePic, which
 * clamps the index and loads the current item's value into logoIv. Submitting stores the shown
 * item's key through SSAppConfig.updateImage and posts a CONFIG_CHANGE message before dismissing.
 */
package com.talvatia.pay.saas.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.message.BaseMessage;
import com.talvatia.pay.saas.message.MessageType;
import com.talvatia.pay.saas.model.ListItemModel;
import com.talvatia.pay.saas.setting.SSAppConfig;
import com.talvatia.pay.saas.utils.EventBusHelp;
import com.talvatia.pay.saas.utils.GlideHelp;

import java.util.ArrayList;
import java.util.List;

public class SettingSelectPicFragment extends BaseDialogFragment implements View.OnClickListener {
    ImageView logoIv;
    ImageView rightIv;
    ImageView leftIv;

    List<ListItemModel> dataList = new ArrayList<>();
    int selectIndex;
    /**
     * Item last drawn by updatePic. It stays null while the list is empty, which confirmPic treats
     * as nothing to save.
     */
    ListItemModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These flags are set before super.onCreateView runs, so they are already in place for
        // whatever use the base class makes of them.
        isFullWindow = true;
        isCanKeyBoard = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_setting_select_pic_layout;
    }

    @Override
    protected void initView() {
        logoIv = findViewById(R.id.logoIv);
        leftIv = findViewById(R.id.leftIv);
        rightIv = findViewById(R.id.rightIv);
        leftIv.setOnClickListener(this);
        rightIv.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);

        updatePic();
    }

    /**
     * Keeps the given list reference and index as they are. The index is not range-checked here
     * because updatePic clamps it on the next draw.
     */
    public void setDataList(int index, List<ListItemModel> statusList) {
        selectIndex = index;
        dataList = statusList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.rightIv:
                // Arrow taps move the index by one without bounds checks. updatePic pulls it back
                // into range and hides the arrow at the end reached.
                selectIndex++;
                updatePic();
                break;
            case R.id.leftIv:
                selectIndex--;
                updatePic();
                break;
            case R.id.submitBtn:
                confirmPic();
                break;
        }
    }

    void updatePic() {
        int size = dataList == null ? 0 : dataList.size();

        // The upper bound is applied before the lower one so that an empty list ends at index 0:
        // size 0 first gives -1, then 0, and the size check below returns before any get. With
        // size 3 and index 5, the index becomes 2, the right arrow hides and the left arrow shows.
        if (selectIndex >= size - 1) {
            selectIndex = size - 1;
            rightIv.setVisibility(View.GONE);
        } else {
            rightIv.setVisibility(View.VISIBLE);
        }
        if (selectIndex <= 0) {
            selectIndex = 0;
            leftIv.setVisibility(View.GONE);
        } else {
            leftIv.setVisibility(View.VISIBLE);
        }

        if (selectIndex >= size) {
            return;
        }

        model = dataList.get(selectIndex);

        GlideHelp.requestManager().load(model.value).placeholder(0).dontAnimate().into(logoIv);
    }

    private void confirmPic() {
        if (model == null) {
            dismiss();
            return;
        }
        SSAppConfig.updateImage(model.key);
        EventBusHelp.post(new BaseMessage(MessageType.CONFIG_CHANGE));
        dismiss();
    }
}
