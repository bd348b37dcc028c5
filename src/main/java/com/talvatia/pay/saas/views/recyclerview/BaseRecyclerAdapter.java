/*
 * Adapter base where a subclass picks the layout for each view type, creates its own MyViewHolder
 * and binds each model from a raw List. onCreateViewHolder inflates getRootViewLayoutId and hands
 * the view to newViewHolder. onBindViewHolder sets a click listener on the row root, then calls
 * initViewHolder. MyViewHolder runs initView from its constructor, so child views are found once
 * per holder.
 */
package com.talvatia.pay.saas.views.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 子类提供行布局、行 Holder 和绑定；点击行时把位置和 getItem 的结果交给 OnItemClickRecycleListener
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {
    protected Context mContext;
    /**
     * 行宽度，-1 表示用屏幕宽度
     */
    protected int mWith;
    protected List models = new ArrayList();
    protected OnItemClickRecycleListener mClickRecycleListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, -1);
    }

    public BaseRecyclerAdapter(Context context, int with) {
        this.mContext = context;
        this.mWith = with;
    }

    public void setModels(List models) {
        // Null becomes an empty list; any other list is kept as given, not copied.
        this.models = models == null ? new ArrayList() : models;
        notifyDataSetChanged();
    }

    public void setOnItemClickRecycleListener(OnItemClickRecycleListener listener) {
        this.mClickRecycleListener = listener;
    }

    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType, which is 0 for every row unless a subclass
        // overrides it.
        View view = LayoutInflater.from(parent.getContext()).inflate(getRootViewLayoutId(viewType), parent, false);
        return newViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Object model = getItem(position);
        // The listener is set again on every bind. It reads the position and model when clicked,
        // not the bound ones, so a moved row reports its current item. A click is dropped when
        // there is no listener or no adapter position.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (mClickRecycleListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    mClickRecycleListener.itemClick(currentPosition, getItem(currentPosition));
                }
            }
        });
        initViewHolder(holder, position, model);
    }

    protected abstract MyViewHolder newViewHolder(View convertView, int mViewType);

    protected abstract void initViewHolder(MyViewHolder holder, int position, Object model);

    protected abstract int getRootViewLayoutId(int viewType);

    public interface OnItemClickRecycleListener {
        void itemClick(int position, Object model);
    }

    /**
     * 行 Holder：构造时调用 initView 查找子视图
     */
    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {
        protected int with;

        public MyViewHolder(@NonNull View itemView, int with) {
            super(itemView);
            this.with = with;
            // initView runs inside this constructor, before the subclass's field initializers and
            // constructor body. Fields with initializers that initView assigns are therefore reset
            // afterwards, and the subclass's own constructor arguments are not yet stored.
            initView();
        }

        protected abstract void initView();

        public View getRootView() {
            return itemView;
        }

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
