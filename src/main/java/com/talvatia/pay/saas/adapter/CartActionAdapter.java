/*
 * Shows a list of cart action labels. Each label is dimmed and disabled when its model is not
 * enabled. A row tap reports the row's position and this adapter to an OnItemClickListener. A
 * selected index is stored and exposed for callers, and changing it redraws all rows.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.CartActionModel;

import java.util.List;

public class CartActionAdapter extends RecyclerView.Adapter<CartActionAdapter.MyActionViewHolder> {
    List<CartActionModel> dataList;
    /**
     * -1 means nothing is selected.
     */
    private int selectIndex=-1;

    public void setDataList(List<CartActionModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<CartActionModel> getDataList() {
        return dataList;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_cart_action,parent,false);
        return new MyActionViewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyActionViewHolder holder, int position) {
        holder.index=position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    public class MyActionViewHolder  extends RecyclerView.ViewHolder{
        int index;
        TextView textView;

        public MyActionViewHolder(View itemView){
            super(itemView);
            textView=itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        // Hands over the adapter as well, so a shared listener can tell which
                        // adapter was clicked.
                        onItemClickListener.onItemClick(index,CartActionAdapter.this);
                    }
                }
            });
        }

        void update(){
            // Guards against a stale position when the list shrinks before the rebind.
            if(index>=dataList.size()){
                return;
            }
            CartActionModel actionModel=dataList.get(index);
            textView.setText(actionModel.text);
            textView.setTag(index);
            // Disabled actions are drawn at 30% opacity.
            textView.setAlpha(actionModel.enable?1f:0.3f);
            textView.setEnabled(actionModel.enable);
        }
    }
}
