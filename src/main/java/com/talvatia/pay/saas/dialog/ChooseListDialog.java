/*
 * Shows a searchable list of KeyValueModel items in single or multiple choice mode, with the
 * selection state held by ChooseListDialogAdapter. Two lists are kept: originList holds the full
 * data, and chooseList holds the rows the adapter shows. After the search text has been still for
 * 800 ms, the handler calls queryText, which rebuilds chooseList from originList. Chained setters
 * configure the title, button texts, data and choice mode. Both buttons report through
 * OnCloseListener; cancel then closes the dialog, while confirm passes the checked items and
 * leaves closing to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ChooseListDialogAdapter;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择弹窗
 *
 */
public class ChooseListDialog extends BaseDialog implements View.OnClickListener {
    private TextView titleTxt, cancelTxt, submitTxt;
    private View line;
    private String title, positiveName = "", negativeName = "";
    private OnCloseListener listener;
    private RecyclerView rv;
    private ChooseListDialogAdapter mAdapter;
    /**
     * Searches clear and refill chooseList, so it is the only list the user sees change;
     * originList is never filtered and is the source for every search.
     */
    private List chooseList = new ArrayList(), originList;
    private Context mContext;
    private EditText searchEt;
    /**
     * Message code for a pending search; at most one such message is queued at a time.
     */
    private final int QUERY_TXT = 1;
    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == QUERY_TXT) {
                String inputTxt = (String) msg.obj;
                queryText(inputTxt);
            }
        }
    };
    /**
     * Stored so initView can apply it when setMuliple is called before the adapter exists.
     */
    private boolean isMuliple = false;

    public ChooseListDialog(Context context) {
        this(context, null, null);
    }

    public ChooseListDialog(Context context, OnCloseListener listener, List allDatas) {
        this(context, R.style.Dialog, listener, allDatas);
    }

    public ChooseListDialog(Context context, int themeResId, OnCloseListener listener, List allDatas) {
        super(context, themeResId);
        mContext = context;
        this.listener = listener;
        hasInputEdit = true;
        // The incoming list is copied twice, so later changes to the caller's list do not reach
        // the dialog, and filtering chooseList never shrinks originList.
        if (allDatas != null) {
            chooseList = new ArrayList();
            chooseList.addAll(allDatas);
            originList = new ArrayList();
            if (chooseList != null) {
                originList.addAll(chooseList);
            }
        }
    }

    /**
     * @param title 设置标题
     */
    public ChooseListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @param titleName 设置确定按钮文字，不设置就不显示确定按钮
     */
    public ChooseListDialog setPositiveButton(String titleName) {
        // An empty string is ignored, leaving any earlier text in place.
        if (!"".equals(titleName)) {
            this.positiveName = titleName;
        }
        return this;
    }

    /**
     * @param titleName 设置取消按钮文字，不设置就显示默认文字“取消”
     */
    public ChooseListDialog setNegativeButton(String titleName) {
        if (!"".equals(titleName)) {
            this.negativeName = titleName;
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_list);
        // Taps outside do not close the dialog, so only the buttons end it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        LinearLayout rootView = (LinearLayout) findViewById(R.id.rootView);
        // The root is sized to 70% of AppInfoUtils.heightPs and widthPs; for example, values of
        // 1080 and 1920 give 756 by 1344.
        rootView.getLayoutParams().height = (int) (AppInfoUtils.heightPs * 0.7);
        rootView.getLayoutParams().width = (int) (AppInfoUtils.widthPs * 0.7);
        titleTxt = findViewById(R.id.titleTv);
        searchEt = findViewById(R.id.searchEt);
        submitTxt = findViewById(R.id.confirmBtn);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancelBtn);
        line = findViewById(R.id.view_line);
        cancelTxt.setOnClickListener(this);
        rv = findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        searchEt.clearFocus();
        // The search field starts disabled and unfocused, and the show listener below enables it,
        // so the keyboard does not open with the dialog.
        searchEt.setEnabled(false);
        mAdapter = new ChooseListDialogAdapter(chooseList, R.layout.item_choose_dialog_list);
        rv.setAdapter(mAdapter);
        mAdapter.setMuliple(isMuliple);
        mAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<KeyValueModel>() {

            @Override
            public void onItemClick(int position, View v, KeyValueModel keyValueModel) {
                // Selection state lives in the adapter, and confirm later reads it back with
                // getChecks.
                mAdapter.setClickPosition(position);
            }
        });
        findViewById(R.id.search_iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(searchEt.getText().toString()))
                    return;
                searchEt.setText("");
            }
        });
        // Title and button texts are read only here, so setting them after the dialog is created
        // has no effect.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        } else {
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeName)) {// 取消按钮文字已设置
            cancelTxt.setText(negativeName);
        } else {// 未设置时显示默认的“取消”
            cancelTxt.setText(I18nUtils.getString(R.string.cancel));
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setText(I18nUtils.getString(R.string.tips));
        }

        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Any queued search is dropped and a new one is posted 800 ms later, so typing
                // "a", "ab", "abc" within that time runs a single search for "abc".
                handler.removeMessages(QUERY_TXT);
                Message msg = handler.obtainMessage();
                msg.what = QUERY_TXT;
                // Empty input is sent as "", which makes queryText restore the whole list.
                if (TextUtils.isEmpty(s)) {
                    msg.obj = "";
                } else {
                    msg.obj = s;
                }
                handler.sendMessageDelayed(msg, 800);
            }
        });
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                searchEt.clearFocus();
                searchEt.setEnabled(true);
                KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
            }
        });
    }

    private void queryText(String query) {
        // The shown list is emptied in place and refilled from originList, so results never build
        // on a previous search.
        chooseList.clear();
        if (TextUtils.isEmpty(query)) {
            chooseList.addAll(originList);
        } else {
            for (Object keyValueModel : originList) {
                if (keyValueModel == null)
                    continue;
                KeyValueModel model = (KeyValueModel) keyValueModel;
                // A case-sensitive substring match on the key only; for example, the query "ca"
                // keeps the key "cash" but not "Cash".
                if (model.key.contains(query)) {
                    chooseList.add(keyValueModel);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public ChooseListDialog setListener(OnCloseListener listener) {
        this.listener = listener;
        return this;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.cancelBtn) {
            if (listener != null) {
                // Cancel reports no selection and then closes the dialog itself.
                listener.onClick(this, false, null);
            }
            dismiss();
        } else if (v.getId() == R.id.confirmBtn) {
            if (listener != null) {
                // Confirm reports the checked items but does not dismiss; the listener receives
                // the dialog and decides whether to close it.
                listener.onClick(this, true, mAdapter.getChecks());
            }
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden on every dismiss, including the one from cancel.
        KeyboardUtils.hideInput(searchEt, AppInfoUtils.unwrap(mContext));
        super.dismiss();
    }

    public ChooseListDialog setChooseList(List chooseListDatas) {
        if (null == chooseListDatas) {
            return this;
        }
        // Makes the same double copy as the constructor, and hands the new list straight to the
        // adapter when it already exists.
        chooseList = new ArrayList();
        chooseList.addAll(chooseListDatas);

        if (chooseList != null) {
            originList = new ArrayList();
            originList.addAll(chooseList);
        }
        if (mAdapter != null) {
            mAdapter.setData(chooseList);
        }
        return this;
    }

    /**
     * Works before or after creation: the value is stored for initView and pushed to the adapter
     * when it exists.
     */
    public ChooseListDialog setMuliple(boolean muliple) {
        isMuliple = muliple;
        if (mAdapter != null) {
            mAdapter.setMuliple(muliple);
        }
        return this;
    }

    public interface OnCloseListener {
        /**
         * @param isConfirm 是否是点击了“确定”按钮
         * @param keyValueModels 选中的数据
         */
        public void onClick(Dialog dialog, boolean isConfirm, List<? extends KeyValueModel> keyValueModels);
    }
}
