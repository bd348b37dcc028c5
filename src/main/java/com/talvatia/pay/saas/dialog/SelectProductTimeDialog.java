/*
 * Lets the user choose a dish's wait time as a tag. The choices are "no wait" (key ""), manual
 * (key "0"), each preset minute value in PRODUCT_DEFAULT_TIMES, and custom (key "-2"), which
 * reveals a two-digit numeric field. The previous value passed to the constructor drives the
 * preselection in initData, and setList then binds the tags. The chosen tag is held in
 * selectModel, which both tag rendering and confirm read. Confirm reports whether a time is set,
 * together with the value string.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectProductTimeDialog extends BaseDialog implements View.OnClickListener , ProductConst.ProductWaitType {

    private TagAdapter tagAdapter;
    /**
     * 15 is only the initial capacity; the list grows with the number of presets.
     */
    private List<KeyValueModel> list = new ArrayList<>(15);
    private EditText editRemark;
    ScrollView scrollView;
    TagFlowLayout tagFlowLayout;
    private TextView titleTv;
    private OnSeletProductTimeListener listener;
    /**
     * The currently chosen option; initData always assigns it, and tags are highlighted by
     * comparing keys with it.
     */
    private KeyValueModel selectModel;
    /**
     * Previous value: empty selects "no wait", "0" selects manual, a preset key selects that
     * preset, and anything else selects custom with the value shown in the field.
     */
    private String lastTime;

    public SelectProductTimeDialog(Context context, String lastTime, int themeResId) {
        super(context, themeResId);
        this.lastTime = lastTime;
    }

    public SelectProductTimeDialog(Context context, String lastTime) {
        this(context, lastTime, R.style.fullDialog);
    }

    /**
     * Needs onCreate to have run, since titleTv is only bound there.
     */
    public void setTitle(String text) {
        titleTv.setText(text);
    }

    /**
     * Uses tagFlowLayout and editRemark, so it must run after onCreate; the parameter shadows the
     * list field, and the click handler indexes into the parameter.
     */
    public void setList(List<KeyValueModel> list) {
        if(list == null) return;
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<KeyValueModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, KeyValueModel s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                tv.setText(s.value.toString());
                // Exactly one tag renders checked, the one whose key equals the selected model's
                // key.
                tv.setChecked(selectModel != null && s.key.equals(selectModel.key));
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Selecting a tag redraws every tag so only the new one shows checked; custom
                // shows the input field, and any other choice hides and clears it.
                KeyValueModel itemData = list.get(position);
                selectModel = itemData;
                tagAdapter.notifyDataChanged();
                if(selectModel.key.equals("-2")){
                    editRemark.setVisibility(View.VISIBLE);
                }else {
                    editRemark.setVisibility(View.GONE);
                    editRemark.setText("");
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_remark);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        scrollView = findViewById(R.id.scrollView);
        editRemark = findViewById(R.id.defineEt);
        titleTv = findViewById(R.id.titleTv);
        findViewById(R.id.cancelBtn).setOnClickListener(this::onClick);
        findViewById(R.id.confirmBtn).setOnClickListener(this::onClick);
        setTitle(I18nUtils.getString(R.string.cai_pin_deng_jiao_shi_jian_she_zhi));
        editRemark.setMaxLines(1);
        editRemark.setHint(I18nUtils.getString(R.string.qing_shu_ru_deng_jiao_shi_jian));
        editRemark.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric input limited to two characters, so a custom time is at most 99.
        editRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        initData();
    }

    private void initData(){
        // The order matters: initData relies on "no wait" at index 0, manual at index 1 and custom
        // as the last entry.
        list.add(new KeyValueModel("",I18nUtils.getString(R.string.bu_deng_jiao)));
        list.add(new KeyValueModel("0",I18nUtils.getString(R.string.shou_dong_jiao_qi)));
        for (Integer time : PRODUCT_DEFAULT_TIMES) {
            list.add(new KeyValueModel(time+"",time+I18nUtils.getString(R.string.fen_zhong_jiao_qi)));
        }
        list.add(new KeyValueModel("-2",I18nUtils.getString(R.string.zi_ding_yi_jiao_qi_shi_jian)));
        if(TextUtils.isEmpty(lastTime) || "".equals(lastTime)){
            selectModel = list.get(0);
        }else if("0".equals(lastTime)) {
            selectModel = list.get(1);
        }else {
            try
            {
                Integer.parseInt(lastTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Exact string match against keys, so "15" selects a preset only if 15 is in
            // PRODUCT_DEFAULT_TIMES.
            for (KeyValueModel keyValueModel : list) {
                if(keyValueModel.key.equals(lastTime)){
                    selectModel = keyValueModel;
                    break;
                }
            }
            // With no match, it falls back to the last entry (custom) and overwrites its value
            // with lastTime, so that tag's label and the field both show the raw number; e.g. "7",
            // if not a preset, renders the custom tag as "7".
            if(selectModel == null){
                selectModel = list.get(list.size() -1);
                selectModel.value = lastTime;
            }

            if("-2".equals(selectModel.key)){
                editRemark.setVisibility(View.VISIBLE);
                editRemark.setText(selectModel.value.toString());
            }else {
                editRemark.setText("");
                editRemark.setVisibility(View.GONE);
            }
        }
        setList(list);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.cancelBtn:
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
            case R.id.confirmBtn:
                String value = "";
                // isSet is false only for "no wait", in which case the value stays "".
                boolean isSet = !"".equals(selectModel.key);
                if(isSet){
                    if(selectModel != null && "-2".equals(selectModel.key)){
                        String amount = editRemark.getText().toString();
                        int order = 0;
                        // An empty or unparsable custom entry becomes "0"; "45" yields "45". The
                        // result is also written back into the custom model's value.
                        if(!TextUtils.isEmpty(amount)){
                            try
                            {
                                order = Integer.valueOf(amount);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        value = ""+order;
                        selectModel.value = value;
                    }else {
                        // Presets and manual report their key, e.g. "15" or "0".
                        value = selectModel.key;
                    }
                }
                if (listener != null) {
                    listener.OnSeletProductTime(isSet, value);
                }
                // Hides the keyboard before dismissing, on both cancel and confirm.
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
        }
    }

    public void setListener(OnSeletProductTimeListener listener) {
        this.listener = listener;
    }

    public interface OnSeletProductTimeListener {
        /**
         * 提交回调
         */
        void OnSeletProductTime(boolean isSet, String productWaitTime);
    }
}
