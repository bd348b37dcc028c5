/*
 * Builds an attribute editor in code and binds it to one PrintField at a time. setField loads the
 * field's values into the widgets. Each widget listener writes straight into that field through
 * change, which refreshes the button labels and then runs the caller's onChange.
 */
package com.talvatia.pay.saas.print.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 编辑模板时选中字段的属性：显示、字号（标准/倍高/倍宽倍高）、对齐、加粗、标题与备注。每次修改后回调 onChange。
 */
public class FieldItemAttrView extends LinearLayout {
    private static final String[] SIZE_CODES = {"01", "02", "03"};
    private static final TicketAlign[] ALIGNS = {TicketAlign.LEFT, TicketAlign.CENTER, TicketAlign.RIGHT};

    private PrintField field;
    private Runnable onChange;
    private TextView nameTv;
    private CheckBox showCb;
    private CheckBox boldCb;
    private Button sizeBtn;
    private Button alignBtn;
    private EditText titleEt;
    private EditText remarkEt;
    /**
     * True while setField fills the widgets, so the listeners fired by setChecked and setText
     * neither write back nor call onChange.
     */
    private boolean binding;

    public FieldItemAttrView(Context context) {
        super(context);
        init();
    }

    public FieldItemAttrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        nameTv = new TextView(getContext());
        addView(nameTv);
        showCb = new CheckBox(getContext());
        showCb.setText(I18nUtils.getString(R.string.print_field_show));
        addView(showCb);
        boldCb = new CheckBox(getContext());
        boldCb.setText(I18nUtils.getString(R.string.print_field_bold));
        addView(boldCb);
        sizeBtn = new Button(getContext());
        addView(sizeBtn);
        alignBtn = new Button(getContext());
        addView(alignBtn);
        titleEt = new EditText(getContext());
        titleEt.setHint(I18nUtils.getString(R.string.print_field_title_hint));
        addView(titleEt);
        remarkEt = new EditText(getContext());
        remarkEt.setHint(I18nUtils.getString(R.string.print_field_remark));
        addView(remarkEt);
        // Each listener mutates the bound PrintField object itself, not a copy.
        showCb.setOnCheckedChangeListener((b, checked) -> change(() -> field.show = checked));
        boldCb.setOnCheckedChangeListener((b, checked) -> change(() -> field.isBold = checked));
        // Goes through setTextSize so that printTextSize follows the new code.
        sizeBtn.setOnClickListener(v -> change(() -> field.setTextSize(next(SIZE_CODES, field.textSize))));
        alignBtn.setOnClickListener(v -> change(() -> field.align = nextAlign(field.align)));
        titleEt.addTextChangedListener(watcher(() -> field.title = titleEt.getText().toString()));
        remarkEt.addTextChangedListener(watcher(() -> field.remark = remarkEt.getText().toString()));
        // The editor starts hidden and unbound, so every listener does nothing until a field is
        // set.
        setField(null, null);
    }

    private static String next(String[] codes, String code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                // Cycles "01" to "02" to "03" and back to "01"; a code not in the list, such as
                // "00", returns the first one, "01".
                return codes[(i + 1) % codes.length];
            }
        }
        return codes[0];
    }

    private static TicketAlign nextAlign(TicketAlign align) {
        for (int i = 0; i < ALIGNS.length; i++) {
            if (ALIGNS[i] == align) {
                // Cycles LEFT, CENTER, RIGHT and back to LEFT; a null or any other value returns
                // LEFT.
                return ALIGNS[(i + 1) % ALIGNS.length];
            }
        }
        return TicketAlign.LEFT;
    }

    private TextWatcher watcher(Runnable action) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke updates the field and calls onChange.
                change(action);
            }
        };
    }

    private void change(Runnable action) {
        // Ignores events while binding or when no field is set; otherwise it applies the edit,
        // refreshes the labels and notifies the caller, in that order.
        if (binding || field == null) {
            return;
        }
        action.run();
        refreshLabels();
        if (onChange != null) {
            onChange.run();
        }
    }

    private void refreshLabels() {
        if (field == null) {
            return;
        }
        // Shows the raw size code and the enum name, not a translated label.
        sizeBtn.setText(I18nUtils.getString(R.string.print_field_size) + ": " + field.textSize);
        alignBtn.setText(I18nUtils.getString(R.string.print_field_align) + ": " + field.align.name());
    }

    /**
     * 编辑 field 的属性；null 时隐藏
     */
    public void setField(PrintField field, Runnable onChange) {
        this.field = field;
        this.onChange = onChange;
        // onChange is replaced along with the field, so a later setField with null also drops the
        // previous callback.
        setVisibility(field == null ? GONE : VISIBLE);
        if (field == null) {
            return;
        }
        binding = true;
        nameTv.setText(field.getShowName());
        showCb.setChecked(field.show);
        boldCb.setChecked(field.isBold);
        titleEt.setText(field.title);
        remarkEt.setText(field.remark);
        binding = false;
        refreshLabels();
    }
}
