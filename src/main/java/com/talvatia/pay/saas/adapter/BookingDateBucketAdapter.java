/*
 * Shows a horizontal strip of booking date buckets with one of them highlighted. A tap, or a call
 * to setCheckedIndex, moves the highlight and redraws every item. The tap is then forwarded with
 * its bucket to an optional listener. A fixed item width can be forced on every row. Each bucket
 * shows its order count only when that count is positive.
 */
package com.talvatia.pay.saas.adapter;

import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.BookingDateBucket;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class BookingDateBucketAdapter extends BaseAdapter<BookingDateBucket> {
    /**
     * Defaults to 0, so the first bucket is highlighted until something else is chosen.
     */
    private int checkedIndex;
    private int itemWidth;
    private OnBucketClickListener onBucketClickListener;

    public BookingDateBucketAdapter(List<BookingDateBucket> data) {
        super(data, R.layout.item_booking_date_bucket);
        setOnItemClick(new OnItemClickListener<BookingDateBucket>() {
            @Override
            public void onItemClick(int position, View view, BookingDateBucket bucket) {
                // The highlight is updated before the outside listener runs, so the listener
                // already sees the new selection.
                checkedIndex = position;
                notifyDataSetChanged();
                if (onBucketClickListener != null) {
                    onBucketClickListener.onBucketClick(position, bucket);
                }

            }
        });
    }

    public void setOnBucketClickListener(OnBucketClickListener onBucketClickListener) {
        this.onBucketClickListener = onBucketClickListener;
    }

    public void setCheckedIndex(int index) {
        checkedIndex = index;
        notifyDataSetChanged();
    }

    public void setItemWidth(int width) {
        // Skips a full redraw when the width has not changed.
        if (itemWidth == width) {
            return;
        }
        itemWidth = width;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItemView(int position, BaseHolder<BookingDateBucket> baseHolder, BookingDateBucket bucket) {
        // A width of 0 or less leaves the layout's own width untouched. The params are only
        // rewritten, and a layout only requested, when they differ.
        if (itemWidth > 0 && baseHolder.itemView.getLayoutParams().width != itemWidth) {
            baseHolder.itemView.getLayoutParams().width = itemWidth;
            baseHolder.itemView.requestLayout();
        }
        TextView titleTv = (TextView) baseHolder.getView(R.id.titleTv);
        TextView countTv = (TextView) baseHolder.getView(R.id.countTv);
        View selectDayView = baseHolder.getView(R.id.selectDayView);
        boolean isSel = position == checkedIndex;
        baseHolder.itemView.setSelected(isSel);
        titleTv.setText(bucket.getTitle());
        countTv.setText(bucket.getOrderCount() + I18nUtils.getString(R.string.order_print_order_tag));
        // INVISIBLE rather than GONE keeps the row height the same whether or not the count shows.
        countTv.setVisibility(bucket.getOrderCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        selectDayView.setVisibility(isSel ? View.VISIBLE : View.INVISIBLE);
    }

    public interface OnBucketClickListener {
        void onBucketClick(int pos, BookingDateBucket bucket);
    }
}
