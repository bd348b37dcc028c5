/*
 * Shows a vertical list of reservation customers and, on confirm, reports the one selected in the
 * adapter to a listener. setModelList must be called before the dialog is created, since onCreate
 * reads the list; with a null or empty list, the dialog dismisses itself at once. The selected
 * index is held by ReserveCustomerListAdapter, and confirm maps it back into modelList, so both
 * must refer to the same list.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ReserveCustomerListAdapter;
import com.talvatia.pay.saas.model.ReserveCusModel;

import java.util.List;

public class SelectReserveCustomDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private TextView titleTv;
    /**
     * Stored by reference, not copied.
     */
    private List<ReserveCusModel> modelList;
    private SelectCustomerListener listener;

    public SelectReserveCustomDialog(@NonNull Context context) {
        super(context);
    }

    public void setModelList(List<ReserveCusModel> dataList) {
        this.modelList = dataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_reserve_customer);
        titleTv = findViewById(R.id.titleTv);
        recyclerView = findViewById(R.id.customerRy);
        // The early return leaves the buttons and list unbound, because the dialog is closing.
        if(modelList == null || modelList.isEmpty()){
            dismiss();
            return;
        }
        ReserveCustomerListAdapter adapter = new ReserveCustomerListAdapter();
        adapter.setDataList(modelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a 6-pixel gap above each row; item offsets are measured in pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));

        recyclerView.setAdapter(adapter);

        findViewById(R.id.cancelBtn).setOnClickListener(view -> dismiss());
        findViewById(R.id.confirmBtn).setOnClickListener(view -> {
            if(listener != null){
                // The adapter's selected index is used directly as a position in modelList, so it
                // must be within range.
                listener.onCustomerSelect(modelList.get(adapter.getSelectIndex()));
            }
            dismiss();
        });
    }

    public void setListener(SelectCustomerListener listener) {
        this.listener = listener;
    }

    //列表项的ItemDecoration
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Only the top offset is set, so the first row also gets a gap above it and the last row
         * gets none below.
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            //只设置顶部间隔
            outRect.top = space;
        }
    }

    public interface SelectCustomerListener{
        void onCustomerSelect(ReserveCusModel model);
    }
}
