/*
 * Binds payment types to a RecyclerView in one of four row styles selected by showType. In the
 * double-line style, each adapter item holds two payment types: item count is half the list
 * rounded up, and row i draws list entries 2i and 2i+1. The other styles map one item to one
 * entry. A click passes the list index to OnItemClickListener, then rebinds every row so the
 * models' check and disable flags are redrawn. showType must be set before setDataList, which
 * computes the count from it. The style flags must be set before holders are created, because
 * MyViewHolder reads them in its constructor.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.utils.GlideHelp;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.BaseHolder> {


    private OnItemClickListener onItemClickListener;

    /**
     * Read by setDataList to compute count, and by onCreateViewHolder to choose the holder class.
     */
    private int showType = SHOW_TYPE_HORIZONTAL_LINE;
    public static final int SHOW_TYPE_HORIZONTAL_LINE = 1;
    public static final int SHOW_TYPE_DOUBLE_HORIZONTAL_LINE = 2;
    public static final int SHOW_TYPE_VERTICAL_ONE = 3;
    public static final int SHOW_TYPE_DOUBLE_HORIZONTAL_SMALL = 4;

    /**
     * Cached item count computed by setDataList. It is not updated if the list changes later
     * without another setDataList call.
     */
    private int count = 0;
    private int paddingRight;
    List<PayTypeModel> dataList;
    private boolean isBlackStyle = false;
    private boolean isNewPayCtrl = false;


    public void setBlackStyle(boolean blackStyle) {
        isBlackStyle = blackStyle;
    }


    public void setNewPayCtrl(boolean newPayCtrl) {
        isNewPayCtrl = newPayCtrl;
    }


    public void setFromProductList(boolean fromProductList) {
        this.fromProductList = fromProductList;
    }

    private boolean fromProductList;


    /**
     * For example, 5 entries in the double-line style: 5 is odd, so it becomes 6, then 6 / 2 = 3
     * rows. A null list gives 0 rows.
     */
    public void setDataList(List<PayTypeModel> dataList) {
        this.dataList = dataList;
        count = dataList == null ? 0 : dataList.size();
        if (showType == SHOW_TYPE_DOUBLE_HORIZONTAL_LINE) {
            if (count % 2 != 0) {
                count += 1;
            }
            count = count / 2;
        }
        notifyDataSetChanged();
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    private int roowViewWidth;

    public void setRootViewWidth(int roowViewWidth) {
        this.roowViewWidth = roowViewWidth;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseHolder holder;
        switch (showType) {
            case SHOW_TYPE_HORIZONTAL_LINE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pay_type_default, parent, false);
                holder = new MyViewHolder(view);
                break;
            case SHOW_TYPE_DOUBLE_HORIZONTAL_LINE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pay_type_double, parent, false);
                holder = new HerizontalDoubleHolder(view);
                break;
            case SHOW_TYPE_VERTICAL_ONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pay_type_vertical, parent, false);
                holder = new FastCashireHolder(view);
                break;
            case SHOW_TYPE_DOUBLE_HORIZONTAL_SMALL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pay_type_small, parent, false);
                holder = new HorizontalDoubleSmallHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_pay_type_default, parent, false);
                holder = new MyViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The index must be set before update, because update reads the list through it.
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Shared holder state. update loads model from dataList at index. Subclasses that call
     * super.update treat index as a list position.
     */
    public class BaseHolder extends RecyclerView.ViewHolder {
        protected PayTypeModel model;
        protected int index;

        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * HerizontalDoubleHolder does not call this, since its index is a row number and not a
         * list position.
         */
        protected void update() {
            model = dataList.get(index);
        }
    }

    public class HerizontalDoubleHolder extends BaseHolder {

        CheckBox topCheckBox;
        CheckBox bottomCheckBox;

        public HerizontalDoubleHolder(View itemView) {
            super(itemView);

            topCheckBox = (CheckBox) itemView.findViewById(R.id.topCheckBox);
            topCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The top box of row i is list entry 2i. For example, row 1's top box reports
                    // index 2.
                    int realIndex = index * 2;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realIndex, PayTypeAdapter.this);
                    }

                    // Every row is rebound after the listener so that any flags it changed appear.
                    notifyDataSetChanged();
                }
            });
            bottomCheckBox = (CheckBox) itemView.findViewById(R.id.bottomCheckBox);
            bottomCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int realIndex = index * 2 + 1;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realIndex, PayTypeAdapter.this);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void update() {
            // For example, row 2 draws entries 4 and 5. With a 5-entry list, entry 5 does not
            // exist and the bottom box is hidden.
            int realIndex = index * 2;
            checkBoxUI(topCheckBox, realIndex);
            checkBoxUI(bottomCheckBox, realIndex + 1);

            itemView.setPadding(0, 0, paddingRight, 0);
        }

        private void checkBoxUI(CheckBox checkBox, int realIndex) {
            if (realIndex >= dataList.size()) {
                // INVISIBLE rather than GONE, so the lone top box keeps the same size as in full
                // rows.
                checkBox.setVisibility(View.INVISIBLE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                PayTypeModel model = dataList.get(realIndex);
                String payName = model.getPayName();
                checkBox.setText(payName);
                // The tag holds the list index, not the row index.
                checkBox.setTag(realIndex);
                if (model.disable) {
                    checkBox.setEnabled(false);
                } else {
                    checkBox.setEnabled(true);
                }
                checkBox.setChecked(model.check);
            }
        }

    }

    public class HorizontalDoubleSmallHolder extends BaseHolder {
        TextView payTypeTv;
        ImageView payTypeIv;

        public HorizontalDoubleSmallHolder(View itemView) {
            super(itemView);
            payTypeTv = itemView.findViewById(R.id.payTypeTv);
            payTypeIv = itemView.findViewById(R.id.payTypeIv);
            payTypeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }

                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void update() {
            super.update();
            // An icon of 0 means none. The image is cleared so a recycled row does not keep the
            // previous icon.
            if (model.icon != 0) {
                GlideHelp.requestManager().load(model.icon).
                        placeholder(R.mipmap.paytype_default).
                        dontAnimate().into(payTypeIv);
            } else {
                payTypeIv.setImageDrawable(null);
            }
            String payName = model.getPayName();
            payTypeTv.setText(payName);
            payTypeTv.setTag(index);
            if (model.disable) {
                payTypeTv.setEnabled(false);
            } else {
                payTypeTv.setEnabled(true);
            }
            itemView.setPadding(0, 0, paddingRight, 0);

            // Selection is shown by the background here, not by a checked state.
            if (model.check) {
                itemView.setBackgroundResource(R.drawable.bg_charge_select);
            } else {
                itemView.setBackgroundResource(R.drawable.amt_gray_bg);
            }
        }

    }

    public class FastCashireHolder extends BaseHolder {
        TextView textView;

        public FastCashireHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txtTv);
        }

        @Override
        protected void update() {
            super.update();
            String payName = model.getPayName();
            textView.setText(payName);
            // A new listener replaces the old one on each bind. It reads index only at click time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class MyViewHolder extends BaseHolder {
        CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            // Styling is applied once at construction. The new pay control style wins over
            // fromProductList. With neither set, the layout's own style stays.
            if (isNewPayCtrl) {
                checkBox.setBackgroundResource(R.drawable.pay_type_bg);
                checkBox.setTextColor(checkBox.getResources().getColorStateList(R.color.check_black_style_color));
            } else {
                if (fromProductList) {
                    if (isBlackStyle) {
                        checkBox.setBackgroundResource(R.drawable.new_btn_select_bg);
                        checkBox.setTextColor(checkBox.getResources().getColor(R.color.new_btn_select_text_color));
                    } else {
                        checkBox.setBackgroundResource(R.drawable.new2_btn_select_bg);
                        checkBox.setTextColor(checkBox.getResources().getColor(R.color.new2_btn_select_text_color));

                    }
                }

            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }
                    notifyDataSetChanged();
                }
            });

        }


        @Override
        protected void update() {
            super.update();
            String payName = model.getPayName();
            checkBox.setText(payName);
            checkBox.setTag(index);
            if (model.disable) {
                checkBox.setEnabled(false);
            } else {
                checkBox.setEnabled(true);
            }
            checkBox.setChecked(model.check);
            // A value of 0 or less keeps the layout's own height. The same holds for itemHeight
            // below.
            if (buttonHeight > 0) {
                ViewGroup.LayoutParams layoutParams = checkBox.getLayoutParams();
                layoutParams.height = buttonHeight;
                checkBox.setLayoutParams(layoutParams);
            }
            itemView.setPadding(0, 0, paddingRight, 0);
            if (itemHeight > 0) {
                itemView.getLayoutParams().height = itemHeight;
            }
        }
    }

    /**
     * Row height applied to default-style rows when positive.
     */
    private int itemHeight;

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }


    /**
     * Checkbox height applied to default-style rows when positive.
     */
    private int buttonHeight;

    public void setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }


}
