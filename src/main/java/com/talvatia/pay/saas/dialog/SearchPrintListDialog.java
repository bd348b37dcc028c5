/*
 * Lists network printers found by PrintIPChangeManager and lets the user change a printer's IP or
 * send it a test print. show() starts a search with onPrintIpChangeListener, whose callbacks drive
 * the UI. Pre-search empties the list and spins the refresh button. Result changes replace the
 * list. End of search stops the spin and restores the button. Refresh restarts the search and
 * keeps the button disabled until endSearch. Dismiss ends the search UI and releases the manager.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.PrintIPChangeManager;
import com.talvatia.pay.saas.print.PrintManager;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPrintListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = SearchPrintListDialog.class.getSimpleName();
    Callback callback;
    View refreshBtn;
    private ListView listView;
    NoDataView noDataView;
    /**
     * Backing data for searchPrintAdapter; the listener replaces its contents in place.
     */
    private List<PrintIPChangeManager.SearchPrintModel> list = new ArrayList<>();
    /**
     * onPreSearch sets the empty view to the searching text, empties the list and clears the
     * refresh button background. It then starts an endless one-second linear rotation about the
     * button's centre. onPrintIPChange does nothing in this dialog.
     */
    private PrintIPChangeManager.OnPrintIpChangeListener onPrintIpChangeListener = new PrintIPChangeManager.OnPrintIpChangeListener() {
        @Override
        public void onPreSearch() {
            noDataView.setNoDataTv(I18nUtils.getString(R.string.zheng_zai_sou_suo_zhong));
            list.clear();
            searchPrintAdapter.notifyDataSetChanged();
            refreshBtn.setBackgroundResource(0);
            RotateAnimation animation = new RotateAnimation(
                    0F, 360F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatMode(Animation.RESTART);
            animation.setRepeatCount(Animation.INFINITE);
            refreshBtn.startAnimation(animation);
        }

        @Override
        public void onEndSearch() {
            endSearch();
        }

        @Override
        public void onSearchResultChange(List<PrintIPChangeManager.SearchPrintModel> models) {
            list.clear();
            list.addAll(models);
            searchPrintAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPrintIPChange() {

        }
    };
    private LayoutInflater inflater;
    /**
     * Rows are recycled through SearchPrintHolder. Both button listeners are rebound on every
     * getView call so a recycled row acts on the printer at its current position.
     */
    private BaseAdapter searchPrintAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return "";
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchPrintHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_search_print_info, null);
                holder = new SearchPrintHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SearchPrintHolder) convertView.getTag();
            }

            PrintIPChangeManager.SearchPrintModel model = list.get(position);
            // Shown as company name followed by the MAC in parentheses, e.g. "Name (mac)".
            holder.macTv.setText(model.getCompanyNm() + " (" + model.macStr + ")");
            holder.ipTv.setText(model.ipStr);

            // Both row buttons ignore fast repeated taps via DoubleUtils.
            holder.changeIpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    showChangeIpDialog(model);
                }
            });
            holder.printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    onTestPrint(model);
                }
            });
            return convertView;
        }

    };
    private Activity activity;

    /**
     * The context is cast to Activity, so this constructor needs an Activity; the other
     * constructors leave activity null.
     */
    public SearchPrintListDialog(Context context) {
        super(context, R.style.fullDialog);
        this.activity = (Activity) context;
    }

    public SearchPrintListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SearchPrintListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_print_list_layout);
        init();
    }

    private void init() {
        // The inflater is only set here, so the adapter can build rows only after onCreate has
        // run.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        listView = (ListView) findViewById(R.id.listView);
        // The empty view appears whenever the list is empty; its text switches between the
        // searching and no-printer messages.
        listView.setEmptyView(noDataView);
        listView.setAdapter(searchPrintAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectIndex(i);
            }
        });
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        refreshBtn = findViewById(R.id.refreshBtn);
        refreshBtn.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Every time the dialog is shown, a new search starts with this dialog's listener.
        PrintIPChangeManager.getInstance().startSearchPrints(onPrintIpChangeListener);
        searchPrintAdapter.notifyDataSetChanged();
    }

    /**
     * getAnimation returns null when no animation was started, so the try/catch lets endSearch
     * run, for example from dismiss, before any search began.
     */
    private void endSearch() {
        refreshBtn.setEnabled(true);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.mei_you_da_yin_ji_xin_xi));
        try {
            refreshBtn.getAnimation().cancel();
        } catch (Exception e) {
        }
        refreshBtn.setBackgroundResource(R.drawable.cart_action_bg);
    }

    @Override
    public void dismiss() {
        // The search UI is reset and the manager released before closing; exceptions from
        // super.dismiss are only printed.
        endSearch();
        PrintIPChangeManager.getInstance().release();
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refreshBtn:
                // The button stays disabled until endSearch runs.
                PrintIPChangeManager.getInstance().startSearch();
                refreshBtn.setEnabled(false);
                break;
            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    private void selectIndex(int index) {

    }

    /**
     * Caches the four row views so recycled rows skip findViewById.
     */
    private class SearchPrintHolder {
        Button changeIpBtn;
        Button printBtn;
        private TextView macTv;
        private TextView ipTv;

        public SearchPrintHolder(View convertView) {
            macTv = (TextView) convertView.findViewById(R.id.macTv);
            ipTv = (TextView) convertView.findViewById(R.id.ipTv);
            changeIpBtn = (Button) convertView.findViewById(R.id.changeIpBtn);
            printBtn = (Button) convertView.findViewById(R.id.printBtn);
        }
    }

    private void showChangeIpDialog(PrintIPChangeManager.SearchPrintModel model) {
        // The input dialog is titled for changing the IP and prefilled with the printer's current
        // IP. Its result object is converted to a string and passed as the new IP.
        new InputDeviceDialog(I18nUtils.getString(R.string.xiu_gai_wang_luo_da_yin_ji_ip), model.ipStr, new Callback() {
            @Override
            public void onCallback(boolean isOk, String msg, Object object) {
                PrintIPChangeManager.getInstance().changeIP(model, object.toString());
            }
        }).show();
    }

    private void onTestPrint(PrintIPChangeManager.SearchPrintModel model) {
        // The test print goes to the IP shown in the row.
        PrintManager.getInstance().testPrint(model.ipStr);
    }
}
