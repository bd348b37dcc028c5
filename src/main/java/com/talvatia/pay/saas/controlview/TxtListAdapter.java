/*
 * Shows a list of text rows built from TxtListModel items, where each item's type (0 to 4) picks
 * one of five row layouts and a matching holder class. setDataList swaps in the rows and asks the
 * list to redraw. getView inflates a layout only when the list passes no recycled view, keeps the
 * holder in the view's tag, and on reuse reads it back from there. Every holder extends
 * TitleHolder, whose update fills the title, value and info text. The subclasses add bold styling,
 * a center column or up to four value columns on top of that.
 */
package com.talvatia.pay.saas.controlview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.TxtListModel;

import java.util.List;

public class TxtListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied; it stays null until setDataList runs, and getCount reports
     * zero rows for null.
     */
    private List<TxtListModel> dataList;
    private LayoutInflater layoutInflater;

    public TxtListAdapter(Context context){
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Passing null empties the list; notifyDataSetChanged makes the attached view rebuild its rows
     * from the new list.
     */
    public void setDataList(List<TxtListModel> list){
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * The type must fall in 0 to getViewTypeCount()-1, which is why getViewTypeCount returns 5 for
     * types 0 to 4. The list uses this value to hand back only a recycled view of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TxtListModel model = dataList.get(position);
        TitleHolder holder = null;
        // The casts below rely on the list passing back a convertView that was inflated for this
        // same type, so its tag holds the holder class of this case.
        switch (model.type){
            case 1: {
                if(convertView==null){
                    convertView = layoutInflater.inflate(R.layout.item_txt_list_left_right_layout, null);
                    holder = new LeftRightHolder(convertView);
                }else{
                    holder = (LeftRightHolder) convertView.getTag();
                }
            }
            break;
            case 3: {
                if(convertView==null){
                    convertView = layoutInflater.inflate(R.layout.item_txt_list_c3_layout, null);
                    holder = new C3Holder(convertView);
                }else{
                    holder = (C3Holder) convertView.getTag();
                }
            }
            break;
            case 4: {
                if(convertView==null){
                    convertView = layoutInflater.inflate(R.layout.item_txt_list_c4_layout, null);
                    holder = new C4Holder(convertView);
                }else{
                    holder = (C4Holder) convertView.getTag();
                }
            }
            break;
            case 2: {
                if(convertView==null){
                    convertView = layoutInflater.inflate(R.layout.item_txt_list_info_layout, null);
                    holder = new InfoHolder(convertView);
                }else{
                    holder = (InfoHolder) convertView.getTag();
                }
            }
            break;
            case 0: {
                if(convertView==null){
                    convertView = layoutInflater.inflate(R.layout.item_txt_list_title_layout, null);
                    holder = new TitleHolder(convertView);
                }else{
                    holder = (TitleHolder) convertView.getTag();
                }
            }
            break;
        }

        // The model is rebound on every call because a recycled view's holder still points at the
        // row it showed before.
        holder.model = model;
        holder.update();
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * The constructor saves the holder as the view's tag, which is how getView finds it again on
     * reuse. Each of the three text views may be missing from a layout, so update checks each one
     * for null.
     */
    private class TitleHolder{
        TextView valueTv,titleTv,infoTv;
        TxtListModel model;

        public TitleHolder(View view){
            view.setTag(this);
            titleTv = view.findViewById(R.id.titleTv);
            valueTv = view.findViewById(R.id.valueTv);
            infoTv = view.findViewById(R.id.infoTv);
        }

        public void update(){
            if(titleTv!=null) {
                titleTv.setText(model.title);
            }
            if(valueTv!=null) {
                valueTv.setText(model.value);
            }
            if(infoTv!=null){
                // Null or empty info hides the line with GONE, so the row closes up instead of
                // leaving a blank gap.
                if(TextUtils.isEmpty(model.info)){
                    infoTv.setVisibility(View.GONE);
                }else{
                    infoTv.setVisibility(View.VISIBLE);
                    infoTv.setText(model.info);
                }
            }
        }
    }

    private class InfoHolder extends TitleHolder{

        public InfoHolder(View view) {
            super(view);
        }

        @Override
        public void update() {
            // It only delegates to TitleHolder; the info layout differs from the title layout only
            // by the layout it inflates.
            super.update();
        }
    }

    private class LeftRightHolder extends TitleHolder{
        public LeftRightHolder(View view) {
            super(view);
        }

        @Override
        public void update() {
            super.update();
            // The typeface is set in both branches because a recycled view may still be bold from
            // an earlier row. Unlike the base class, this code does not null-check titleTv and
            // valueTv.
            if(model.isBold) {
                titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                valueTv.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                titleTv.setTypeface(Typeface.DEFAULT);
                valueTv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private class C3Holder extends TitleHolder{
        TextView centerTv;

        public C3Holder(View view){
            super(view);
            centerTv = view.findViewById(R.id.centerTv);
        }

        @Override
        public void update() {
            super.update();
            // The center column is filled and styled together with the title and value, so all
            // three share one bold setting.
            centerTv.setText(model.center);
            if(model.isBold) {
                centerTv.setTypeface(Typeface.DEFAULT_BOLD);
                titleTv.setTypeface(Typeface.DEFAULT_BOLD);
                valueTv.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                centerTv.setTypeface(Typeface.DEFAULT);
                titleTv.setTypeface(Typeface.DEFAULT);
                valueTv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private class C4Holder extends TitleHolder{
        /**
         * Slot 0 is the title view itself, so the first entry of values replaces the title text
         * that super.update wrote.
         */
        TextView textViews[] = new TextView[4];
        public C4Holder(View view){
            super(view);
            this.textViews[0] = titleTv;
            this.textViews[1] = view.findViewById(R.id.value1Tv);
            this.textViews[2] = view.findViewById(R.id.value2Tv);
            this.textViews[3] = view.findViewById(R.id.value3Tv);
            //删除线
            this.textViews[2].getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void update() {
            super.update();
            for(int i=0;i<model.values.length;i++){
                textViews[i].setText(model.values[i]);
            }
            // Example: with two values, slots 0 and 1 are filled and slots 2 and 3 are cleared.
            // Starting the loop at no less than 1 means an empty values array clears slots 1 to 3
            // but leaves the title in slot 0.
            for(int i=Math.max(model.values.length,1);i<textViews.length;i++){
                textViews[i].setText("");
            }
        }
    }
}
