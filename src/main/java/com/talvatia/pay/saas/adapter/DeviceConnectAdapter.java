/*
 * Fills a ListView with device status rows, one per DeviceModel, each showing the description, a
 * connected or not-connected icon and colour, and an optional action button. getView reuses
 * convertView when one is passed in, takes the TextHolder stored in the view's tag, rebinds
 * position and model, and calls update. Tapping the action button hands that row's current model
 * to OnDeviceItemListener.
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

import com.talvatia.pay.dialog.devicestatus.DeviceModel;
import com.talvatia.pay.saas.R;

import java.util.List;

public class DeviceConnectAdapter extends BaseAdapter {
    
    private Context context;
    
    private LayoutInflater inflater;
    
    List<DeviceModel> dataList;
    
    private OnDeviceItemListener onDeviceItemListener;
    
    public DeviceConnectAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void setDataList(List<DeviceModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView expect a position inside the current
        // list.
        return dataList != null ? dataList.size() : 0;
    }
    
    @Override
    public DeviceModel getItem(int position) {
        return dataList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not a particular device, once
        // setDataList replaces the list.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;
        DeviceModel model = dataList.get(position);
        // A new row is inflated and gets a holder, which tags itself onto the view; a recycled row
        // gets that holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_device_connect_layout, null);
            holder = new TextHolder(convertView);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        holder.index = position;
        // The model is rebound on every call, so after recycling the click handler points at the
        // device the row now shows.
        holder.model = model;
        holder.update();
        return convertView;
    }
    
    public interface OnDeviceItemListener {
        void onItemClick(DeviceModel model);
    }
    
    public void setOnDeviceItemListener(OnDeviceItemListener li) {
        this.onDeviceItemListener = li;
    }
    
    private class TextHolder extends RecyclerView.ViewHolder {
        
        TextView nameTv;
        
        ImageView logoIv;
        
        TextView actionBtn;
        
        DeviceModel model;
        
        int index;
        
        public void update() {
            nameTv.setText(model.getDescription());
            // Connected devices use gray_80 text and ic_device_connected; disconnected ones use
            // red text and ic_no_device.
            nameTv.setTextColor(nameTv.getResources()
                    .getColor(model.isConnected() ? R.color.gray_80 : R.color.red));
            logoIv.setImageResource(model.isConnected() ? R.mipmap.ic_device_connected
                    : R.mipmap.ic_no_device);
            // Null or empty action text hides the button with GONE, so it takes no space in the
            // row.
            if (TextUtils.isEmpty(model.getActionText())) {
                actionBtn.setVisibility(View.GONE);
            } else {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setText(model.getActionText());
            }
        }
        
        public TextHolder(View view) {
            super(view);
            // Tag set here so getView can recover this holder when the row comes back as
            // convertView.
            view.setTag(this);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            logoIv = (ImageView) view.findViewById(R.id.logoIv);
            actionBtn = (TextView) view.findViewById(R.id.actionBtn);
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called without a null check, so setOnDeviceItemListener must
                    // have been called before any action button is tapped.
                    onDeviceItemListener.onItemClick(model);
                }
            });
        }
        
        
    }
}
