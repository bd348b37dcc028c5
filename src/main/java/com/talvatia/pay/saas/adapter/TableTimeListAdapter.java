/*
 * Binds a list of TableTimeModel entries to rows that show each entry's time name, underlined edit
 * and delete buttons, and a dot marking one highlighted row. The caller supplies data with
 * setList, picks the marked row with setHighlightPosition, and receives button taps through
 * OnTableTimeActionListener. Each row's ViewHolder is stored as the row view's tag, so recycled
 * views are rebound rather than rebuilt. Both setters call notifyDataSetChanged, so the list
 * redraws as soon as data or the highlight changes.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ActionEnum;
import com.talvatia.pay.saas.setting.ext.TableTimeModel;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.List;

public class TableTimeListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<TableTimeModel> list;
    private OnTableTimeActionListener onTableTimeActionListener;
    /**
     * Starts at -1, which never equals a row index, so no dot shows until setHighlightPosition is
     * called with an index.
     */
    private int highlightPosition = -1;


    public TableTimeListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<TableTimeModel> list) {
        // Keeps the caller's list object rather than a copy; a null list is allowed and gives a
        // count of zero.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnTableTimeActionListener(OnTableTimeActionListener onTableTimeActionListener) {
        this.onTableTimeActionListener = onTableTimeActionListener;
    }

    /**
     * 设置位置的高亮显示
     *
     * @param position 高亮位置的索引
     */
    public void setHighlightPosition(int position) {
        this.highlightPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TableTimeModel getItem(int position) {
        // Assumes setList was given a non-null list; the framework only asks for positions below
        // getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TableTimeModel model = list.get(position);
        ViewHolder viewHolder;
        if (null == view) {
            view = inflater.inflate(R.layout.item_table_time_list_layout, null);
            viewHolder = new ViewHolder(view);
        } else {
            // Recycled views carry the holder created for them, because the ViewHolder constructor
            // stores itself as the view's tag.
            viewHolder = (ViewHolder) view.getTag();
        }
        // Position and model are reassigned on every bind because a recycled holder still holds
        // the values of the row it showed before.
        viewHolder.position = position;
        viewHolder.model = model;
        viewHolder.update();
        return view;
    }

    private class ViewHolder {
        TextView timeNameTv;
        TextView editBtn, deleteBtn;
        TableTimeModel model;
        /**
         * 高亮显示的小圆点
         */
        View highlightDot;

        ViewHolder(View view) {
            // Must be set here so that getView can fetch this holder from a recycled view with
            // getTag.
            view.setTag(this);
            timeNameTv = view.findViewById(R.id.timeNameTv);
            editBtn = view.findViewById(R.id.editBtn);
            deleteBtn = view.findViewById(R.id.deleteBtn);
            highlightDot = view.findViewById(R.id.highlightDot);

            editBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            editBtn.getPaint().setAntiAlias(true);
            deleteBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            deleteBtn.getPaint().setAntiAlias(true);

            // The lambda reads model and the adapter's listener when the tap happens. It therefore
            // reports the row currently bound to this view, and it uses a listener set after the
            // rows were created.
            editBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                if (onTableTimeActionListener != null) {
                    onTableTimeActionListener.onTableTimeAction(ActionEnum.EDIT, model);
                }
            });
            deleteBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                if (onTableTimeActionListener != null) {
                    onTableTimeActionListener.onTableTimeAction(ActionEnum.DELETE, model);
                }
            });
        }

        int position;

        /**
         * For example, if highlightPosition is 2, only the row bound at position 2 shows the dot;
         * every other row hides it with GONE.
         */
        void update() {
            timeNameTv.setText(model.timeName);
            // 使用highlightPosition变量来判断是否显示高亮圆点
            highlightDot.setVisibility(position == highlightPosition ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnTableTimeActionListener {
        public void onTableTimeAction(ActionEnum action, TableTimeModel timeModel);
    }
}
