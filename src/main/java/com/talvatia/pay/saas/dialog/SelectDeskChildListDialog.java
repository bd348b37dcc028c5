/*
 * Shows the child tables of a desk in a four-column grid and reports the one tapped to
 * OnSelectDeskListener. The title shows how many tables there are. setList reads views created in
 * onCreate, so it can only be called after the dialog has been shown. Tapping a table or the close
 * icon dismisses the dialog.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DeskInfoAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

public class SelectDeskChildListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectDeskChildListDialog";
    DeskInfoAdapter deskInfoAdapter;
    RecyclerView recyclerView;
    TextView titleTv;

    List<DeskInfoModel> list;

    private OnSelectDeskListener onSelectDeskListener;

    public SelectDeskChildListDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public SelectDeskChildListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectDeskChildListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_desk_child_list_layout);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.closeIv).setOnClickListener(this);
        // Four tables per row, with a divider drawable drawn between grid cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridItemDecoration(getContext(), ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line)));
        deskInfoAdapter = new DeskInfoAdapter();
        recyclerView.setAdapter(deskInfoAdapter);
        deskInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Taps that follow too closely on a previous tap are ignored, so one table is not
                // reported twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Uses the same list that setList gave the adapter, so the tapped position matches
                // the table shown there.
                DeskInfoModel deskInfoModel = list.get(position);
                if (onSelectDeskListener != null) {
                    onSelectDeskListener.onSelectDesk(deskInfoModel);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * titleTv and deskInfoAdapter are only assigned in init, which onCreate runs, so show the
     * dialog before calling this. The title places the table count between two localized strings,
     * and the list also becomes the adapter's data.
     */
    public void setList(List<DeskInfoModel> list) {
        this.list = list;
        titleTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) + list.size() + I18nUtils.getString(R.string.ge_zi_zhuo_tai));
        deskInfoAdapter.setDataList(list);
    }
    @Override
    public void onClick(View view) {
        // Only the close icon is wired to this handler.
        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnSelectDeskListener(OnSelectDeskListener onSelectDeskListener) {
        this.onSelectDeskListener = onSelectDeskListener;
    }

    public interface OnSelectDeskListener {
        void onSelectDesk(DeskInfoModel deskInfoModel);
    }
}
