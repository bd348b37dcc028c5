/*
 * A RecyclerView adapter that lists product validity records, one row per model. Each row shows
 * the goods name, a storage-type label, the print time and the validity time, plus a
 * remaining-time text coloured red once the validity time has passed and green before that.
 * setDataList swaps in the whole list and redraws. Each bind copies the model into the holder and
 * calls update, which fills the five TextViews the holder looked up once when it was built. Row
 * clicks go to the optional OnItemClickListener with the position and this adapter.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductVaildDateModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.Date;
import java.util.List;

public class ProductVaildDateAdapter extends RecyclerView.Adapter<ProductVaildDateAdapter.PromotionViewHolder> {
    List<ProductVaildDateModel> dataList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;

    public ProductVaildDateAdapter(Context context) {
         this.mContext = context;
    }

    public void setDataList(List<ProductVaildDateModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_product_vaild_date_layout,
                parent,
                false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PromotionViewHolder holder, final int position) {
        // The position is captured when the row is bound, so a click reports the index into
        // dataList that this row was given at its last bind.
        holder.model = dataList.get(position);
        holder.update();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, ProductVaildDateAdapter.this);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDataList is
        // called.
        return dataList == null ? 0 : dataList.size();
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        ProductVaildDateModel model;
        private TextView productNameTv;
        private TextView saveTypeTv;
        private TextView expireTimeTv;
        private TextView printTimeTv;
        private TextView expireTv;


        /**
         * 条目实例化
         *
         * @param itemView
         */
        public PromotionViewHolder(View itemView) {
            super(itemView);
            // The background does not depend on the model, so it is set once per holder rather
            // than on every bind.
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.main_bg));

            productNameTv = (TextView) itemView.findViewById(R.id.productNameTv);
            printTimeTv = (TextView) itemView.findViewById(R.id.printTimeTv);
            saveTypeTv = (TextView) itemView.findViewById(R.id.saveTypeTv);
            expireTimeTv = (TextView) itemView.findViewById(R.id.expireTimeTv);
            expireTv = (TextView) itemView.findViewById(R.id.expireTv);

        }

        private void update() {
            productNameTv.setText(model.getGoodsName());
            // The save type is used directly as an index into TEXTS, so it must lie inside that
            // array's bounds or this line throws ArrayIndexOutOfBoundsException.
            saveTypeTv.setText(ProductConst.VaildDateSaveType.TEXTS[model.getSaveType()]);
            printTimeTv.setText(DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date(model.getPrintTime())));
            expireTimeTv.setText(DateFormatCacher.PRINT_DATE_TIME_FORMAT.format(new Date(model.getVaildDate())));
            // Despite its name, this value holds milliseconds left until the validity time, and
            // only its sign matters: a validity one hour ahead gives 3,600,000 and green text,
            // while zero or a past time gives red.
            long minutes = (model.getVaildDate() - System.currentTimeMillis());
            expireTv.setText(StringHelp.formatExpire(model.getVaildDate()));

            if (minutes <= 0) {
                expireTv.setTextColor(expireTv.getResources().getColor(R.color.red));
            } else {
                expireTv.setTextColor(expireTv.getResources().getColor(R.color.green));
            }

        }
    }
}
