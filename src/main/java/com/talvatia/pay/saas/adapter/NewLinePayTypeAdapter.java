/*
 * Shows payment methods in a RecyclerView. Each row has a fixed width, is drawn as selected or not
 * from the model's check flag, and sends clicks to an outside listener. The adapter never changes
 * check itself: the listener receives the position and this adapter, changes the models, and calls
 * setDataList again, which refreshes every row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppResourceUtils;

import java.util.List;

public class NewLinePayTypeAdapter extends RecyclerView.Adapter<NewLinePayTypeAdapter.PayTypeHolder> {

    /**
     * May be null until setDataList is called, and getItemCount then reports 0. Entries may be
     * null; update() handles that case.
     */
    List<PayTypeModel> dataList;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public NewLinePayTypeAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and rebinds every row. The list is stored by reference, so later
     * changes made to the caller's list show up here.
     */
    public void setDataList(List<PayTypeModel> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_pay_type_layout,parent,false);
        return new PayTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayTypeHolder holder, int position) {
        holder.index = position;
        holder.model = dataList.get(position);
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {

        PayTypeModel model;

        int index;
        TextView nameTv;
        ImageView logoIv;


        public PayTypeHolder(@NonNull View itemView) {
            super(itemView);
            // The holder is stored on its view, so code that only has the row view can get the
            // holder back.
            itemView.setTag(this);
            nameTv = itemView.findViewById(R.id.nameTv);
            logoIv = itemView.findViewById(R.id.logoIv);

            // The cast works because the view was inflated with the RecyclerView as its parent,
            // which gives it RecyclerView layout params. The values are set once per holder: 150
            // dp wide with a 20 dp left margin, turned into pixels for the screen density.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = AppInfoUtils.dipToPx(150);
            layoutParams.leftMargin = AppInfoUtils.dipToPx(20);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no listener is set, a click does nothing.
                    if (null == onItemClickListener) {
                        return;
                    }

                    // index is the position from the last bind, so the listener gets the row as it
                    // was bound.
                    onItemClickListener.onItemClick(index, NewLinePayTypeAdapter.this);
                }
            });
        }

        public void update(){
            // A null entry is hidden with INVISIBLE instead of GONE, so it still takes its 150 dp
            // slot and the rows after it do not move.
            if(model == null){
                itemView.setVisibility(View.INVISIBLE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            nameTv.setText(model.getPayName());
            logoIv.setImageResource(AppResourceUtils.getPayTypeIcon(model));
            // Selection appearance comes only from the model's check flag, which is why the
            // listener has to change the models and refresh the list.
            itemView.setBackgroundResource(model.check ? R.drawable.paytype_selected_bg : R.drawable.paytype_normal_bg);
        }
    }
}
