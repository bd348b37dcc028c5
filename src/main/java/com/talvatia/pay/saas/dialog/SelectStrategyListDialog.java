/*
 * Shows a full-screen list of commission strategies, highlights one row at a time, and returns the
 * chosen model through OnSelectStrategyListener on confirm. The caller supplies the list with
 * setList and may preselect a row with setDefaultSelectRowId before show. The choice is tracked by
 * row id in the dialog's selectRowId and copied into the adapter, which uses it only to pick each
 * row's background. Confirm looks the id up in the current list, so a preselected id that no
 * longer appears there counts as no choice.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CommissionStrategyInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectStrategyListDialog extends BaseDialog implements View.OnClickListener {

    private static final String TAG = "SelectStrategyListDialog";
    ListView strategyListView;

    TextView titleTv;
    private String title;

    List<CommissionStrategyInfoModel> dataList;
    StrategyListAdapter listAdapter;


    /**
     * Row id of the chosen strategy, not a list position. It starts at 0, and show pushes it to
     * the adapter only when it is above 0.
     */
    private long selectRowId = 0;
    private OnSelectStrategyListener onSelectStrategyListener;

    public SelectStrategyListDialog(Context context) {
        super(context, R.style.fullDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_strategy_list_layout);
        init();
    }

    /**
     * Runs once, from onCreate. The adapter starts with whatever list setList gave before the
     * first show; a later setList also updates the adapter.
     */
    private void init() {

        strategyListView = findViewById(R.id.strategyListView);
        titleTv = findViewById(R.id.titleTv);
        if (title != null)
            titleTv.setText(title);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        listAdapter = new StrategyListAdapter(getContext());
        listAdapter.setDataList(dataList);
        strategyListView.setAdapter(listAdapter);
        strategyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemId returns the position, so the row id has to be read from the model
                // itself.
                CommissionStrategyInfoModel item = listAdapter.getItem(position);
                selectRowId = item.getRowId();
                listAdapter.setSelectRowId(selectRowId);
            }
        });


    }

    @Override
    public void show() {
        super.show();
        if (selectRowId > 0)
            strategyListView.post(new Runnable() {
                @Override
                public void run() {
                    listAdapter.setSelectRowId(selectRowId);
                }
            });
    }

    public void setTitle(String title) {
        // titleTv is bound in onCreate, so a title set before the dialog is first shown is
        // kept and applied there.
        this.title = title;
        if (titleTv != null)
            titleTv.setText(title);
    }

    /**
     * Keeps the reference for the confirm lookup and, once onCreate has built the adapter, passes
     * the same list to it so both agree.
     */
    public void setList(List<CommissionStrategyInfoModel> list) {
        this.dataList = list;
        if (listAdapter != null)
            listAdapter.setDataList(list);
    }

    /**
     * Only stores the id. The highlight appears when show runs, and confirm accepts the id only if
     * a row with it is in the list.
     */
    public void setDefaultSelectRowId(long rowId) {
        this.selectRowId = rowId;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cancelBtn) {
            dismiss();
        } else if (viewId == R.id.confirmBtn) {
            // Linear search by row id where the first matching row wins; an empty or null list
            // leaves model null.
            CommissionStrategyInfoModel model = null;
            if (dataList != null) {
                for (CommissionStrategyInfoModel temp : dataList) {
                    if (temp.getRowId() == selectRowId) {
                        model = temp;
                        break;
                    }
                }
            }
            // When nothing matched, the dialog stays open and only shows a prompt.
            if (model == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_ti_cheng_ce_lve));
                return;
            }
            notifyResult(model);
        }
    }


    /**
     * The listener runs before dismiss, so it receives the model while the dialog is still
     * showing; with no listener the dialog just closes.
     */
    private void notifyResult(CommissionStrategyInfoModel model) {
        if (onSelectStrategyListener != null) {
            onSelectStrategyListener.onSelectStrategy(model);
        }
        dismiss();
    }

    public void setOnSelectStrategyListener(OnSelectStrategyListener onSelectStrategyListener) {
        this.onSelectStrategyListener = onSelectStrategyListener;
    }

    private static class StrategyListAdapter extends BaseAdapter {


        private LayoutInflater inflater;
        private Context context;
        private List<CommissionStrategyInfoModel> dataList;
        /**
         * Only compared with each row's id in getView; it never changes which rows are shown.
         */
        private long selectRowId = 0;

        StrategyListAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Keeps the caller's list by reference, so later changes to that list appear on the next
         * notify.
         */
        void setDataList(List<CommissionStrategyInfoModel> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        void setSelectRowId(long rowId) {
            this.selectRowId = rowId;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public CommissionStrategyInfoModel getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommissionStrategyInfoModel model = dataList.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_select_strategy_layout, parent, false);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameTv.setText(model.getStrategyName());
            // Set on every bind, not only at inflation, because recycled views still carry the
            // previous row's background.
            convertView.setBackgroundResource((model.getRowId() == selectRowId) ? R.drawable.style_view_selected : R.drawable.round_all_whilte_gray_line_bg);
            return convertView;
        }

        static class ViewHolder {

            TextView nameTv;


            /**
             * Stores itself as the view's tag so getView can recover it from a recycled
             * convertView without another findViewById.
             */
            ViewHolder(View view) {
                view.setTag(this);
                nameTv = view.findViewById(R.id.nameTv);
            }
        }
    }

    public interface OnSelectStrategyListener {
        void onSelectStrategy(CommissionStrategyInfoModel model);
    }


}
