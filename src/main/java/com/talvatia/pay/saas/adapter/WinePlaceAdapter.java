/*
 * Feeds a ListView of wine storage positions, showing each cabinet name with an optional delete
 * icon. Selection is a single cabinet name string, and setting the same name again clears it.
 * Long-click mode shows a delete icon on every row. A delete click passes the row position to a
 * DeleteListener and then redraws, while the list itself is replaced only through setList. Each
 * state change calls notifyDataSetChanged, so every row redraws.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.KeepWinePositionModel;

import java.util.List;

public class WinePlaceAdapter extends BaseAdapter {

    private List<KeepWinePositionModel> list;
    private Context context;
    /**
     * An empty string means no selection. Otherwise rows whose cabinetName equals this text are
     * shown selected.
     */
    private String mSelectPos = "";
    private DeleteListener listener;
    /**
     * When true, every row shows its delete icon.
     */
    private boolean isLongClick = false;

    private LayoutInflater inflater;

    public WinePlaceAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setLongClick(boolean isLongClick) {
        this.isLongClick = isLongClick;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference and redraws. A null list gives zero rows.
     */
    public void setList(List<KeepWinePositionModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public String getmSelectPosText() {
        return mSelectPos;
    }

    /**
     * Works as a toggle. Passing "A" while "A" is selected clears the selection to "", and any
     * other value replaces it. Either way, delete mode is turned off. The argument must be
     * non-null because equals is called on it.
     */
    public void setmSelectPos(String mSelectPos) {
        if (mSelectPos.equals(this.mSelectPos)) {
            this.mSelectPos = "";
        } else {
            this.mSelectPos = mSelectPos;
        }
        isLongClick = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getCount returns 0 for a null list, so the ListView never asks for items before setList.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when rows are removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        MyHoder hoder;
        // Reuses a row's holder from its tag, so findViewById runs only when a new row is
        // inflated.
        if (view == null) {
            view = inflater.inflate(R.layout.item_remark, null);
            hoder = new MyHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        KeepWinePositionModel keepWinePositionModel = list.get(position);
        hoder.txtTv.setText(keepWinePositionModel.cabinetName);
        // With no selection every row is unselected. Otherwise only the matching name is marked
        // selected.
        if (TextUtils.isEmpty(mSelectPos)) {
            hoder.txtTv.setSelected(false);
        } else {
            hoder.txtTv.setSelected(mSelectPos.equals(keepWinePositionModel.cabinetName));
        }
        hoder.deleteIv.setVisibility(isLongClick ? View.VISIBLE : View.GONE);
        if (isLongClick) {
            hoder.deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The adapter never removes the entry itself. The listener must update the
                        // data, and the adapter then only redraws. The position is the one
                        // captured when this row was drawn.
                        listener.delete(position);
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // Clears the handler so a recycled row leaves no active delete click after delete mode
            // ends.
            hoder.deleteIv.setOnClickListener(null);
        }
        return view;
    }

    /**
     * Flips delete mode on or off and redraws every row.
     */
    public void longClick() {
        isLongClick = !isLongClick;
        notifyDataSetChanged();
    }

    /**
     * Lives in the row view's tag, and only its two view fields are used.
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        ImageView deleteIv;
        TextView txtTv;

        public MyHoder(View view) {
            super(view);
            deleteIv = (ImageView) view.findViewById(R.id.deleteIv);
            txtTv = (TextView) view.findViewById(R.id.txtTv);
        }
    }

    /**
     * Receives the position of the row whose delete icon was clicked.
     */
    public interface DeleteListener {
        void delete(int position);
    }
}
