/*
 * A generic picker dialog that lists items of type T and narrows them as the user types. dataList
 * holds every item and searctList holds only the matches, which the adapter shows. The listener
 * decides which items match, what text each row shows, where a chosen item goes and how a new list
 * is loaded. With showBtn false, tapping a row picks it and closes the dialog; with showBtn true,
 * a row is only marked until the confirm button is pressed. Set the listener before show(),
 * because show() builds the first list.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.utils.ClickUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 通用通过输入搜索select选择
 */
public class FySearchDialog<T> extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "FySearchDialog";
    ListView listView;
    EditText searchEt;
    View btnLayout;
    Button submitBtn, cancelBtn;
    private LayoutInflater inflater;
    private OnFySearchDialogListener<T> onFySearchDialogListener;
    /**
     * Position of the marked row in searctList, or -1 when nothing is marked; searchNotify sets it
     * back to -1 whenever the list is rebuilt.
     */
    private int selectIndex = -1;
    boolean showBtn;
    List<T> dataList;
    /**
     * The filtered list that the adapter reads, so a list position is always an index into this
     * list and not into dataList.
     */
    private List<T> searctList = new LinkedList<>();


    public FySearchDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public FySearchDialog(Context context, boolean showBtn, List<T> dataList) {
        super(context, R.style.fullDialog);
        this.showBtn = showBtn;
        this.dataList = dataList;
        hasInputEdit = true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fy_search_layout);
        init();
    }

    private void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        searchEt = (EditText) findViewById(R.id.searchEt);
        btnLayout = findViewById(R.id.btnLayout);
        submitBtn = (Button) findViewById(R.id.confirmBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        findViewById(R.id.clearBtn).setOnClickListener(this);
        findViewById(R.id.refreshBtn).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectIndex = position;
                adapter.notifyDataSetChanged();
                if (!showBtn && onFySearchDialogListener != null) {
                    // The index passed on is the row's place in the filtered list; for example,
                    // typing a filter that keeps items 2 and 5 of dataList and tapping the second
                    // row gives index 1 with item 5.
                    onFySearchDialogListener.onSelectNotify(selectIndex, searctList.get(selectIndex));
                    dismiss();
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();
        btnLayout.setVisibility(showBtn ? View.VISIBLE : View.GONE);

        // With null content, searchNotify copies all of dataList, so the dialog opens unfiltered.
        searchNotify(null);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                searchNotify(content);
            }
        });
    }

    private void searchNotify(String content) {

        searctList.clear();
        selectIndex = -1;
        // Empty text means no filter, and every item is shown.
        if (TextUtils.isEmpty(content)) {
            if (dataList != null) {
                searctList.addAll(dataList);
            }
        } else {
            // With no listener there is no match rule, so any non-empty text leaves the list
            // empty.
            if (onFySearchDialogListener != null && dataList != null && dataList.size() > 0) {
                for (T dialogT : dataList) {
                    if (onFySearchDialogListener.onSearchSuc(dialogT, content)) {
                        searctList.add(dialogT);
                    }
                }
            }
        }
        // The adapter reads searctList directly, so the ListView redraws only after this call.
        adapter.notifyDataSetChanged();
    }

    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return searctList != null ? searctList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return searctList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views that are scrolled off are reused, and the holder stored in their tag avoids
            // repeating findViewById.
            HolderView holderView = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_fy_search_layout, null);
                holderView = new HolderView();
                holderView.textTv = (TextView) convertView.findViewById(R.id.textTv);
                holderView.checkIv = (ImageView) convertView.findViewById(R.id.checkIv);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            T dialogT = searctList.get(position);
            // Without a listener, the row text falls back to the item's toString().
            if (onFySearchDialogListener != null) {
                holderView.textTv.setText(onFySearchDialogListener.dataTxt(dialogT));
            } else {
                holderView.textTv.setText(dialogT.toString());
            }
            // INVISIBLE rather than GONE keeps the check mark's space, so row text does not shift
            // when the selection moves.
            if (selectIndex == position) {
                holderView.checkIv.setVisibility(View.VISIBLE);
            } else {
                holderView.checkIv.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    };

    private static class HolderView {
        public TextView textTv;
        public ImageView checkIv;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the last one are ignored, so confirm cannot send the
        // same item twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            this.dismiss();
        } else if (id == R.id.confirmBtn) {
            // Confirm does nothing while no row is marked or the index is past the current list;
            // the dialog stays open.
            if (onFySearchDialogListener != null && selectIndex >= 0 && selectIndex < searctList.size()) {
                onFySearchDialogListener.onSelectNotify(selectIndex, searctList.get(selectIndex));
                dismiss();
            }
        } else if (id == R.id.clearBtn) {
            // Clearing the text fires the watcher added in show(), which rebuilds the full list.
            searchEt.setText("");
        } else if (id == R.id.refreshBtn) {

            if (onFySearchDialogListener != null) {
                onFySearchDialogListener.refreshDataList(new OnDataListener<List<T>>() {
                    @Override
                    public void callBack(HttpStatus<List<T>> object) {
                        // A null result keeps the old list, but the current text is applied again
                        // either way, which also clears the selection.
                        if (object.obj != null) {
                            dataList = object.obj;
                        }
                        searchNotify(searchEt.getText().toString());
                    }
                });
            }
        }
    }


    public void setOnFySearchDialogListener(OnFySearchDialogListener<T> onFySearchDialogListener) {
        this.onFySearchDialogListener = onFySearchDialogListener;
    }

    /**
     * onSearchSuc returns true to keep an item for the typed text; refreshDataList must call back
     * with the new list in HttpStatus.obj.
     */
    public interface OnFySearchDialogListener<T> {
        boolean onSearchSuc(T dialogT, String content);

        String dataTxt(T dialogT);

        void onSelectNotify(int selectIndex, T dialogT);

        void refreshDataList(OnDataListener onDataListener);
    }
}
