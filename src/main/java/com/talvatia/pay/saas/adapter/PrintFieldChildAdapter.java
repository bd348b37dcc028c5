/*
 * Shows a print template's fields as a RecyclerView list with two kinds of row, chosen by each
 * model's type. Type 0 gives a field row with a show/hide checkbox and an optional edit arrow; any
 * other type gives an attribute row that shows a checkbox, an integer or a text value. On bind,
 * each holder stores its position and model, then update() copies the model into the views. User
 * actions go out through PrintAttrChangeListener, and a field row's checkbox also writes the new
 * show state into the model itself. templateType is passed to TemplateUtils.canHide when a field
 * is unchecked.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.print.TemplateUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.print.template.PrintFieldExtra;
import com.talvatia.pay.saas.print.template.PrintFieldModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 打印模板自订义的字段列表
 */
public class PrintFieldChildAdapter extends RecyclerView.Adapter<PrintFieldChildAdapter.FieldHolder> {

    /**
     * Kept as passed in, so the setShow and setTextSize calls made by field rows change these same
     * model objects.
     */
    List<PrintFieldModel> dataList;
    private PrintAttrChangeListener attrChangeListener;
    private String templateType;

    /**
     * onCreateViewHolder compares only against TYPE_CHILD, so every type value other than 0, not
     * just TYPE_ATTR, gets the attribute layout.
     */
    private int TYPE_CHILD = 0;
    private int TYPE_ATTR = TYPE_CHILD + 1;
    /**
     * Stored for callers through the getter and setter; binding here never reads it, and
     * setDataList resets it to 0.
     */
    private int selectIndex;

    public void setDataList(List<PrintFieldModel> dataList) {
        this.dataList = dataList;
        // A new list always starts with selection 0, and every row is redrawn.
        selectIndex = 0;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // Redraws the whole list, not only the old and new rows.
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public FieldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHILD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_field_child, parent, false);
            return new FieldChildHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_field_extra, parent, false);
            return new FieldAttrHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(FieldHolder holder, final int position) {
        // Holders are reused, so index and model are overwritten on every bind before update() and
        // the click listeners read them.
        holder.index = position;
        holder.model = dataList.get(position);
        holder.update();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are not reached
        // before data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so it follows the slot and not the item in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored in the model picks the holder class in onCreateViewHolder.
        return dataList.get(position).type;
    }

    //打印小票内容设置回调
    public void setOnPrintFieldListener(PrintAttrChangeListener listener) {
        this.attrChangeListener = listener;
    }

    //模板类型，用于判断字段能否隐藏
    public void setTemplateType(String type) {
        this.templateType = type;
    }

    /**
     * Base for both row holders; update() must only run after index and model are set.
     */
    public abstract class FieldHolder<T extends PrintFieldModel> extends RecyclerView.ViewHolder {

        int index; //当前项所属的位置索引
        T model; //当前项要展现的数据模型

        public FieldHolder(View itemView) {
            super(itemView);
        }

        abstract void update();
    }

    //每个小票内容字段展示(除了字段属性)
    public class FieldChildHolder extends FieldHolder<PrintField> {

        TextView childNameTv; //字段->名称
        CheckBox cbFieldShow; //字段是否显示
        ImageView editChildIv; //点击编辑字段内容箭头

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        public FieldChildHolder(View itemView) {
            super(itemView);

            childNameTv = itemView.findViewById(R.id.childNameTv);
            cbFieldShow = itemView.findViewById(R.id.cbFieldShow);
            editChildIv = itemView.findViewById(R.id.editChildIv);

            // The edit arrow reports the row's index and model; ClickUtils.isFastDoubleClick drops
            // rapid repeat taps.
            editChildIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (attrChangeListener != null) {
                        if (!ClickUtils.isFastDoubleClick()) {
                            attrChangeListener.onEditChild(index, model);
                        }
                    }
                }
            });

            // This listener runs both for user taps and for setChecked calls made in update(), so
            // it guards against re-reporting the state the model already has.
            cbFieldShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //不可隐藏的字段不能取消勾选
                    if (!TemplateUtils.canHide(model, templateType) && !isChecked) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhu_zi_duan_bu_ke_yi_chu));
                        buttonView.setChecked(true);
                        return;
                    }

                    // Binding calls setChecked(model.show), which ends here, so no change is
                    // reported when a row is only redrawn.
                    if (model.show == isChecked) {
                        return;
                    }
                    //可选择字段显示和隐藏
                    model.setShow(isChecked);

                    // Shown fields need a text size; an empty textSize becomes "01" when the field
                    // is first shown, while a field that already has, say, "02" keeps it.
                    if (model.show && "".equals(model.textSize)) {
                        model.setTextSize("01");//初始化text型字段 默认字大为1
                    }
                    // The listener is called only after the model holds the new show state and
                    // size.
                    if (attrChangeListener != null) {
                        attrChangeListener.onAttrChanged(model);
                    }
                }
            });
        }


        @Override
        public void update() {
            // The edit arrow is removed from the layout (GONE) for fields whose canEdit is false.
            editChildIv.setVisibility(model.canEdit ? View.VISIBLE : View.GONE);
            childNameTv.setText(model.getFiledName());
            cbFieldShow.setChecked(model.show);
        }
    }

    /**
     * 打印机当前选中字段 可配置类型已经内容
     */
    private class FieldAttrHolder extends FieldHolder<PrintFieldExtra> {

        TextView extraNameTv; //属性名
        TextView extraValueIntTv; //显示int值
        CheckBox cbFieldCheck; //是否选中
        TextView extraValueTextTv; //显示文本值

        /**
         * Maps the clicked view to a value kind: the integer view sends 1 with that view, the
         * checkbox sends 0 with null, and any other view (the text value) sends 2 with that view.
         * These codes match the valueType cases in update(). The adapter does not change the value
         * itself.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attrChangeListener == null) return;
                if (v.getId() == R.id.extraValueIntTv) {
                    attrChangeListener.onFieldClick(index, 1, (TextView) v);
                } else if (v.getId() == R.id.cbFieldCheck) {
                    attrChangeListener.onFieldClick(index, 0, null);
                } else {
                    attrChangeListener.onFieldClick(index, 2, (TextView) v);
                }
            }
        };

        public FieldAttrHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);

            extraNameTv = itemView.findViewById(R.id.extraNameTv);
            extraValueIntTv = itemView.findViewById(R.id.extraValueIntTv);
            cbFieldCheck = itemView.findViewById(R.id.cbFieldCheck);
            extraValueTextTv = itemView.findViewById(R.id.extraValueTextTv);

            extraValueIntTv.setOnClickListener(clickListener);
            extraValueTextTv.setOnClickListener(clickListener);
            cbFieldCheck.setOnClickListener(clickListener);
        }

        @Override
        void update() {
            extraNameTv.setText(model.getName());

            // The value's runtime type is checked in each case, and a mismatch falls back to
            // false, "0" or "".
            Object value = model.getValue();

            //按值类型显示对应控件
            switch (model.getValueType()) {
                case 0: //Checkbox
                    cbFieldCheck.setVisibility(View.VISIBLE);
                    extraValueIntTv.setVisibility(View.GONE);
                    extraValueTextTv.setVisibility(View.GONE);
                    if (value instanceof Boolean) {
                        cbFieldCheck.setChecked((Boolean) value);
                    } else {
                        cbFieldCheck.setChecked(false);
                    }
                    break;
                case 1:
                    cbFieldCheck.setVisibility(View.GONE);
                    extraValueIntTv.setVisibility(View.VISIBLE);
                    extraValueTextTv.setVisibility(View.GONE);
                    if (value instanceof Integer) {
                        // An Integer value of 5 is shown as "5".
                        extraValueIntTv.setText("" + (Integer) value);
                    } else {
                        extraValueIntTv.setText("0");
                    }
                    break;

                case 2:
                    cbFieldCheck.setVisibility(View.GONE);
                    extraValueIntTv.setVisibility(View.GONE);
                    extraValueTextTv.setVisibility(View.VISIBLE);
                    if (value instanceof String) {
                        extraValueTextTv.setText(value.toString());
                    } else {
                        extraValueTextTv.setText("");
                    }
                    break;
            }
        }
    }

    //字段及属性变化的回调
    public interface PrintAttrChangeListener {

        void onAttrChanged(PrintFieldModel model);//选择 和 取消字段显示

        /**
         * position is the adapter row; index is the value kind (0, 1 or 2), not a row;
         * titleTextView is null for the checkbox.
         */
        void onFieldClick(int position, int index, TextView titleTextView);//点击某个属性 type => 0：复选框,1:int,2:string

        void onEditChild(int selectIndex, PrintFieldModel model);//点击编辑某个字段
    }

}
