/*
 * Lists print template fields in a `FlexboxLayoutManager`, where entries with an empty key become
 * full-width titles and the rest become wrapped chips. `selectIndex` is shared by the adapter and
 * every chip holder: each chip colours itself from its own `show` flag and whether it is the
 * selected index. Tapping another chip marks its field shown, moves the selection, redraws the old
 * and new chips and reports the change to `OnPrintFieldListener`. Tapping the selected chip again
 * reports a dismiss unless its field is a parent group. Setting a new list resets the selection to
 * 0.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.FieldKey;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.print.PrintUtils;
import com.talvatia.pay.saas.print.template.PrintField;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PrintFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PrintField> dataList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 1, but `setDataList` resets it to 0 for every list it receives.
     */
    private int selectIndex = 1;
    /**
     * View type for title rows, whose field has an empty key.
     */
    private int TYPE_TITLE = 0;
    private int TYPE_BODY = 1;

    public void setDataList(List<PrintField> dataList) {
        this.dataList = dataList;
        // Selection restarts at the first entry for each new list.
        selectIndex = 0;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        int old = this.selectIndex;
        this.selectIndex = selectIndex;
        // Only the previous and new positions are redrawn, which is enough because only those two
        // chips change style.
        notifyItemChanged(old);
        notifyItemChanged(selectIndex);
    }
    private boolean isRetail;
    private int maxCount = 5;
    /**
     * The capacity given is just an initial size: eight product-group field keys are added in the
     * constructor. `maxCount` is raised to 6 for retail accounts only after this list exists.
     */
    List<String> goodsGroupField = new ArrayList<>(maxCount);
    public PrintFieldAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        goodsGroupField.add(FieldKey.productType.key);
        goodsGroupField.add(FieldKey.productTypeCount.key);
        goodsGroupField.add(FieldKey.productTypeAmt.key);
        goodsGroupField.add(FieldKey.unit.key);
        goodsGroupField.add(FieldKey.dishIndex.key);
        goodsGroupField.add(FieldKey.showPackagePre.key);
        goodsGroupField.add(FieldKey.showAttrPrice.key);
        goodsGroupField.add(FieldKey.showAttrCoupon.key);
        isRetail = LoginCtrl.getInstance().getUserModel().isRetailBusi();
        if(isRetail)
            maxCount = 6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_BODY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.field_item_body_layout, parent, false);
            return new PrintFieldHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.field_item_title_layout, parent, false);
            return new PrintFieldTitleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams temParLayout = holder.itemView.getLayoutParams();
        // Item views from another parent may carry plain layout params. Replacing them with
        // wrap-content flexbox params lets the flex basis below be set.
        if (!(temParLayout instanceof FlexboxLayoutManager.LayoutParams)) {
            temParLayout = new FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(temParLayout);
        }
        FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) temParLayout;
        if (holder instanceof PrintFieldTitleHolder) {
            // A basis of 100% makes each title take a whole line. Chips use -1, which leaves the
            // basis unset so they size to their content and wrap.
            layoutParams.setFlexBasisPercent(1.0f);
            PrintFieldTitleHolder titleHolder = (PrintFieldTitleHolder) holder;
            titleHolder.index = position;
            titleHolder.update();
        } else {
            layoutParams.setFlexBasisPercent(-1.0f);
            PrintFieldHolder fieldHolder = (PrintFieldHolder) holder;
            fieldHolder.index = position;
            fieldHolder.update();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list reports the body type. `getItemCount` is 0 then, so no row is
        // bound.
        if (dataList == null || dataList.isEmpty())
            return TYPE_BODY;
        PrintField field = dataList.get(position);
        if (TextUtils.isEmpty(field.key)) {
            return TYPE_TITLE;
        } else {
            return TYPE_BODY;
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class PrintFieldTitleHolder extends RecyclerView.ViewHolder {
        PrintField model;
        int index;
        TextView titleTv;
        public PrintFieldTitleHolder(View convertView) {
            super(convertView);
            titleTv = convertView.findViewById(R.id.fieldTitleTv);
        }

        public void update() {
            // The field is read from `dataList` at bind time, so it follows whichever list was
            // last set.
            model = dataList.get(index);
            titleTv.setText(model.demoText);
        }
    }

    public class PrintFieldHolder extends RecyclerView.ViewHolder {

        int index;
        PrintField model;
        TextView nameTv;

        public PrintFieldHolder(View convertView) {
            super(convertView);
            nameTv = convertView.findViewById(R.id.fieldNameTv);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps within 200 ms of the previous one are ignored.
                    if (ClickUtils.isFastDoubleClick(200))
                        return;
                    if (selectIndex != index) {
                        // `isPreHide` is taken before `show` is forced true, so the listener's
                        // third argument is true when the field was hidden before this tap.
                        boolean isPreHide = !model.show;
                        model.show = true;
                        int lase = selectIndex;
                        selectIndex = index;
                        // `lase` is captured because `selectIndex` is overwritten first. Both
                        // redraws are posted to the view's message queue rather than run inside
                        // the click.
                        nameTv.post(new Runnable() {
                            @Override
                            public void run() {
                                notifyItemChanged(lase);
                                notifyItemChanged(index);
                            }
                        });
                        if(onPrintFieldListener!=null){
                            onPrintFieldListener.onFieldUpdate(model,selectIndex,isPreHide);
                        }
                    } else {
                        // Tapping the already selected chip dismisses its field, except for parent
                        // groups, which stay.
                        if (dataList.get(selectIndex).isParent()) {
                            return;
                        }
                        if(onPrintFieldListener!=null){
                            onPrintFieldListener.onFieldDismiss(model);
                        }
                    }
                }
            });
        }

        public void update() {
            model = dataList.get(index);
            if (model.isParent()) {
                // Parent entries show their group name from `PrintUtils`; other entries show their
                // own display name.
                nameTv.setText(PrintUtils.getFieldGroupName(model));
            } else {
                nameTv.setText(model.getShowName());
            }
            updateShow();
        }

        private void updateShow() {
            // Hidden fields always use the unused style. Shown fields use the selected style only
            // at `selectIndex` and the enabled style everywhere else.
            if (model.show) {
                if (selectIndex == index) {
                    nameTv.setBackgroundResource(R.drawable.field_select_bg);
                    nameTv.setTextColor(itemView.getResources().getColor(R.color.field_select_text_color));
                } else {
                    nameTv.setBackgroundResource(R.drawable.field_unselect_bg);
                    nameTv.setTextColor(itemView.getResources().getColor(R.color.field_enable_text_color));
                }
            } else {
                nameTv.setBackgroundResource(R.drawable.field_unuse_bg);
                nameTv.setTextColor(itemView.getResources().getColor(R.color.field_disable_text_color));
            }
        }

    }

    private OnPrintFieldListener onPrintFieldListener;

    public void setOnPrintFieldListener(OnPrintFieldListener onRefreshDataListener) {
        this.onPrintFieldListener = onRefreshDataListener;
    }

    /**
     * `onFieldUpdate` receives the newly selected field, its position and whether it was hidden
     * before the tap. `onFieldDismiss` receives the field tapped while already selected.
     */
    public interface OnPrintFieldListener {
        void onFieldUpdate(PrintField field,int cId,boolean isPreShow);

        void onFieldDismiss(PrintField field);
    }
}
