package com.talvatia.pay.dialog.printset;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择标签上打印的内容：每项一个勾选框，输入类的项可以填写，日期类的项点击选择日期。
 * 确认时把修改后的列表（副本）交给 OnConfirmListener。
 */
public class PrintSetDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm(List<LabelModel> labelList, String setNumber, String remark);
    }

    private final String title;
    private final List<LabelModel> labelList = new ArrayList<>();
    private final List<CheckBox> checkBoxes = new ArrayList<>();
    private final List<TextView> valueViews = new ArrayList<>();
    private OnConfirmListener resultListener;

    public PrintSetDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
    }

    public PrintSetDialog setListDatas(List<LabelModel> list) {
        labelList.clear();
        if (list != null) {
            for (LabelModel model : list) {
                labelList.add(model.copy());
            }
        }
        return this;
    }

    public void setResultListener(OnConfirmListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_print_set);
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        LinearLayout container = findViewById(R.id.labelLayout);
        for (final LabelModel model : labelList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(model.getLabelName());
            checkBox.setChecked(model.isCheck());
            row.addView(checkBox);
            checkBoxes.add(checkBox);
            TextView valueView = null;
            if (model.getType() == LabelModel.LabelType.INPUT) {
                EditText editText = new EditText(getContext());
                editText.setText(model.getVal());
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                valueView = editText;
            } else if (model.getType() == LabelModel.LabelType.DATE) {
                final TextView dateView = new TextView(getContext());
                dateView.setText(model.getVal());
                dateView.setOnClickListener(v -> pickDate(dateView));
                valueView = dateView;
            }
            if (valueView != null) {
                row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            valueViews.add(valueView);
            container.addView(row);
        }
    }

    private void pickDate(final TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, day) ->
                dateView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirmBtn) {
            for (int i = 0; i < labelList.size(); i++) {
                LabelModel model = labelList.get(i);
                model.setCheck(checkBoxes.get(i).isChecked());
                TextView valueView = valueViews.get(i);
                if (valueView != null) {
                    model.setVal(valueView.getText().toString().trim());
                }
            }
            if (resultListener != null) {
                resultListener.onConfirm(new ArrayList<>(labelList), "", "");
            }
        }
        dismiss();
    }
}
