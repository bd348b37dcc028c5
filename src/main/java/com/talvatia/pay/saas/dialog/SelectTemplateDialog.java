/*
 * Shows a grid of print templates of one type, reloaded through TemplateUtils each time the dialog
 * is shown, and hands the chosen TemplateBean to the listener on confirm. The choice is held as an
 * index into list. After each load the constructor's selectName is matched against template names,
 * and the default button reselects the template named TemplateUtils.TEMPLATE_DEFAULT_NAME. The
 * adapter reads list and selectIndex directly, so each change to either is followed by
 * notifyDataSetChanged.
 */
package com.talvatia.pay.saas.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.bean.TemplateBean;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class SelectTemplateDialog extends BaseDialog implements View.OnClickListener {

    List<TemplateBean> list;

    GridView gridView;
    ArrayAdapter adapter;
    /**
     * Index into list, where -1 means nothing is chosen. It is not reset when the list reloads on
     * a later show.
     */
    int selectIndex = -1;
    String templateType, selectName;
    SelectTemplateListener selectTemplateListener;
    String title = "";
    TextView titleTv;


    public SelectTemplateDialog(String templateType, String selectName, SelectTemplateListener selectTemplateListener) {
        // The dialog is tied to whichever activity ActivityManager reports as current when it is
        // constructed.
        super(ActivityManager.getInstance().getCurrentActivity());
        this.templateType = templateType;
        this.selectName = selectName;
        this.selectTemplateListener = selectTemplateListener;
        // The ArrayAdapter's own item storage stays empty; getCount and getView read the dialog's
        // list field instead.
        adapter = new ArrayAdapter<TemplateBean>(getContext(), R.layout.simple_list_item_1) {
            @Override
            public int getCount() {
                return list != null ? list.size() : 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv;
                // Text style and the 100 dp row height are set only when a view is inflated.
                // Recycled views keep them and only get new text and background.
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.simple_list_item_1, null);
                    tv = (TextView) convertView;
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(22);
                    tv.setTextColor(Color.BLACK);
                    tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppInfoUtils.dipToPx(100)));
                } else {
                    tv = (TextView) convertView;
                }

                tv.setText(list.get(position).getTemplateName());

                tv.setBackgroundResource(selectIndex == position ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);

                return convertView;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_template_layout);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.defailtBtn).setOnClickListener(this);
        titleTv = findViewById(R.id.titleTv);
        gridView = findViewById(R.id.gridView);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectIndex(position);
            }
        });
    }

    /**
     * Scans the whole list without stopping, so if two templates share the name the last one is
     * chosen. For names [A, B, A] and "A", selectIndex ends at 2. With no match, selectIndex keeps
     * its previous value.
     */
    public void useSelectName(String selectName) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTemplateName().equals(selectName))
                selectIndex = i;
        }
    }

    @Override
    public void onClick(View v) {
        // One guard covers all three buttons, so a rapid second tap on any of them is ignored.
        if (DoubleUtils.isFastDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            if (confirm())
                dismiss();
        } else if (id == R.id.defailtBtn) {
            // Only the grid's highlight changes here; confirm is still needed to pass the template
            // on.
            useSelectName(TemplateUtils.TEMPLATE_DEFAULT_NAME);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean confirm() {
        if (selectIndex < 0) {
            // The title text doubles as the prompt when nothing is chosen, and the dialog stays
            // open.
            AppInfoUtils.toast(titleTv.getText().toString());
            return false;
        }
        if (selectTemplateListener != null)
            selectTemplateListener.onSelectTemplate(list.get(selectIndex));

        return true;
    }

    @Override
    public void show() {
        super.show();
        updateUI();
    }

    private void updateUI() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // The shared loading dialog opened here is closed in the callback on both success and
        // failure.
        ActivityManager.getInstance().showDialog();
        TemplateUtils.getTemplateList(templateType, new OnDataListener<List<TemplateBean>>() {
            @Override
            public void callBack(HttpStatus<List<TemplateBean>> status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    list = status.obj;
                    useSelectName(selectName);
                    // The adapter is attached only after data arrives, so the grid stays empty
                    // until the first load returns.
                    gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }


    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        adapter.notifyDataSetChanged();
    }

    public interface SelectTemplateListener {
        void onSelectTemplate(TemplateBean bean);
    }
}
