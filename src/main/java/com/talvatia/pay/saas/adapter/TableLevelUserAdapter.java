/*
 * ListView adapter for meal-standard user rows, which can be grouped under menu header rows. All
 * rows live in one flat itemList of mixed objects. getItemViewType tells a LevelProductModel
 * header from a MealUserInfoModel row, and getView inflates and binds the matching layout. Each
 * user row lets the count be raised, lowered or typed on the shared numeric keyboard, always kept
 * within 0 to 9999, and every change is reported through the optional Callback.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.controlview.AppViewManager;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class TableLevelUserAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private Context mContext;
    //点击目前选中的item index
    private int selectIndex = -1;
    private List<Object> itemList = new ArrayList<>();

    private static final int TYPE_MENU = 0;
    private static final int TYPE_LEVEL = 1;
    private Callback callback;

    public TableLevelUserAdapter(Context context) {
        super();
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Fills the list with user rows only, with no headers, and clears the highlight.
     */
    public void setList(List<LevelProductModel.MealUserInfoModel> list) {
        itemList.clear();
        if (list != null) itemList.addAll(list);
        this.selectIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Flattens the groups into header-then-users order, skipping null groups and groups without
     * users. For groups A with 2 users, B with none and C with 1, the list becomes A, a1, a2, C,
     * c1, and getCount is 5.
     */
    public void setGroupList(List<LevelProductModel> list) {
        itemList.clear();
        if (list != null) {
            for (LevelProductModel groupModel : list) {
                if (groupModel != null && groupModel.getUserList() != null && !groupModel.getUserList().isEmpty()) {
                    itemList.add(groupModel);
                    itemList.addAll(groupModel.getUserList());
                }
            }
        }
        this.selectIndex = -1;
        notifyDataSetChanged();
    }


    /**
     * The index is a position in the flat list, header rows included.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * With two types, the ListView hands back only a recycled view of the same kind, so the tag
     * cast in getView always finds a MyHolderView on user rows.
     */
    @Override
    public int getViewTypeCount() {
        //菜单标题和就餐人员两种item类型
        return 2;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = itemList.get(position);
        return (item instanceof LevelProductModel) ? TYPE_MENU: TYPE_LEVEL;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        Object item = itemList.get(index);
        MyHolderView holderView;
        // Header rows keep no holder; their text view is looked up on each bind.
        if(item instanceof LevelProductModel){
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_table_level_menu_layout, null);
            }
            TextView nameTv = convertView.findViewById(R.id.menuNameTv);
            nameTv.setText(((LevelProductModel)item).getGoodsName());
        }else {
            LevelProductModel.MealUserInfoModel model = (LevelProductModel.MealUserInfoModel)item;
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_table_level_user_layout, null);
                holderView = new MyHolderView(convertView);
            }else {
                holderView = (MyHolderView) convertView.getTag();
            }
            holderView.model = model;
            // Binding sets the model and index on the reused holder, so the click listeners
            // created in its constructor act on the row shown now.
            holderView.index = index;
            holderView.update();
        }
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        private TextView nameTv, priceTv, countTv;
        int index = 0;
        LevelProductModel.MealUserInfoModel model;

        public MyHolderView(@NonNull View view) {
            super(view);
            view.setTag(this);
            nameTv = view.findViewById(R.id.nameTv);
            priceTv = view.findViewById(R.id.priceTv);
            countTv = view.findViewById(R.id.countTv);

            //数量区域的操作逻辑
            View tcAddCountTv =  view.findViewById(R.id.tcAddCountTv);
            tcAddCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count may leave the allowed range here; updateCount clamps it. For
                    // example, removing at 0 gives -1, which becomes 0.
                    model.selectCount++;
                    updateCount();
                }
            });
            View tcRemoveCountTv =  view.findViewById(R.id.tcRemoveCountTv);
            tcRemoveCountTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    model.selectCount--;
                    updateCount();
                }
            });
            countTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSeatNumKeyBoard();
                }
            });

        }
        /**
         * The shared keyboard config is reset before each show and set to whole numbers from 0 to
         * 9999.
         */
        private void showSeatNumKeyBoard() {
            AppViewManager.getInstance().getNumKeyConfig()
                    .reset()
                    .setInputType(KeyboardConfig.TextInputType.INT)
                    .setMaxValue("9999")
                    .setMinValue("0");

            AppViewManager.getInstance().showNumKeyBoard(countTv, countTv, new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String value) {
                    super.onKeyboardConfirm(value);
                    // The confirmed text is converted with StringHelp.stringToLong, narrowed to
                    // int, and then clamped by updateCount.
                    model.selectCount = (int) StringHelp.stringToLong(value);
                    updateCount();
                }
            });
        }
        /**
         * Clamps the count to 0..9999, shows it and reports the change through the callback with a
         * true flag and BaseLanguage.success. All three edit paths end here, so the range holds
         * for each of them.
         */
        private void updateCount() {
            if(model.selectCount < 0){
                model.selectCount = 0;
            }
            if(model.selectCount >9999){
                model.selectCount = 9999;
            }
            countTv.setText("" + model.selectCount);
            if (callback != null) callback.onCallback(true, BaseLanguage.success,null);
        }
        /**
         * The highlight compares selectIndex with the flat position. The price is formatted with
         * formatSymbolMoneyFen and followed by the per-person unit string.
         */
        public void update() {
            if (selectIndex == index) {
                itemView.setBackgroundResource(R.drawable.style_view_selected);
            } else {
                itemView.setBackgroundResource(R.drawable.round_all_whilte_gray_line_bg);
            }
            nameTv.setText(model.getMealStdName());
            countTv.setText("" + model.selectCount);
            priceTv.setText(
                    StringHelp.formatSymbolMoneyFen(model.getStandardGoodsPrice()) + "/" + I18nUtils.getString(R.string.day_order_people_unit)
            );
        }
    }
}
