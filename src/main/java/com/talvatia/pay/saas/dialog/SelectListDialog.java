/*
 * Builds the rows through filter, which records in showIndexes where each shown row sits in list.
 * The highlight and the item click both read that map, so its order must match the adapter's
 * texts. Row text comes from the listener's getItemText, or from String.valueOf when there is no
 * listener. Only a cancel button is added at the bottom; an item is chosen by tapping its row.
 */
package com.talvatia.pay.saas.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表：标题、可搜索（超过 SEARCH_MIN 项时显示搜索框）的列表，当前项高亮；
 * 点一项回调 onSelectConfirm(原列表中的位置, 项) 并关闭
 */
public class SelectListDialog<T> extends BaseDialogFragment {
    private static final int SEARCH_MIN = 10;
    private final String title;
    private final int selectIndex;
    private final List<T> list;
    private final OnSelectListListener<T> listener;
    /**
     * 当前显示的项在 list 中的位置
     */
    private final List<Integer> showIndexes = new ArrayList<>();

    /** For the framework's restore when the screen is recreated; BaseDialogFragment.onCreate closes that copy. */
    public SelectListDialog() {
        // No title, an empty list, no listener and selectIndex 0.
        this(null, 0, null, null);
    }

    public SelectListDialog(String title, int selectIndex, List<T> list, OnSelectListListener<T> listener) {
        this.title = title;
        this.selectIndex = selectIndex;
        this.list = list == null ? new ArrayList<T>() : list;
        this.listener = listener;
        isFullWindow = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_select_list_layout;
    }

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        final ListView listView = findViewById(R.id.listView);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(), R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Compares original indexes, so the current item stays highlighted while filtering
                // moves its row.
                view.setBackgroundResource(showIndexes.get(position) == selectIndex ? R.color.orange : R.color.white);
                return view;
            }
        };
        listView.setAdapter(adapter);
        // An empty key shows every item.
        filter(adapter, "");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is read before dismiss. Example: after filtering to items 3 and 8,
                // tapping row 0 reports 3.
                int index = showIndexes.get(position);
                dismiss();
                if (listener != null) {
                    listener.onSelectConfirm(index, list.get(index));
                }
            }
        });
        View searchContainer = findViewById(R.id.searchContainer);
        View etSearch = findViewById(R.id.etSearch);
        // Example: 11 items show the search box, while 10 hide it.
        boolean showSearch = list.size() > SEARCH_MIN;
        searchContainer.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        etSearch.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        ((TextView) etSearch).addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Trimmed so surrounding spaces do not hide matches.
                filter(adapter, text.trim());
            }
        });
        ViewGroup bottomBtnLayout = findViewById(R.id.bottomBtnLayout);
        Button cancelBtn = new Button(requireContext());
        cancelBtn.setText(I18nUtils.getString(R.string.cancel));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bottomBtnLayout.addView(cancelBtn);
        // Scrolls to the current item only when it is in range. It indexes the full list, which is
        // what is shown at this point.
        if (selectIndex >= 0 && selectIndex < list.size()) {
            listView.setSelection(selectIndex);
        }
    }

    private void filter(ArrayAdapter<String> adapter, String key) {
        showIndexes.clear();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Without a listener the text is String.valueOf, the same as getItemText's default.
            String text = listener == null ? String.valueOf(list.get(i)) : listener.getItemText(list.get(i));
            // Case-insensitive contains match. A null text matches only an empty key.
            if (TextUtils.isEmpty(key) || (text != null && text.toLowerCase().contains(key.toLowerCase()))) {
                showIndexes.add(i);
                texts.add(text);
            }
        }
        // Refills the same adapter, so its getView override stays in place.
        adapter.clear();
        adapter.addAll(texts);
        adapter.notifyDataSetChanged();
    }

    public abstract static class OnSelectListListener<T> {
        public abstract void onSelectConfirm(int index, T item);

        /**
         * 列表里显示的文字，默认 toString
         */
        public String getItemText(T item) {
            return String.valueOf(item);
        }
    }
}
