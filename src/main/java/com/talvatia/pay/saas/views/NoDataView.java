/*
 * Shows an empty-state placeholder: an image and a message centred inside this layout. Each
 * constructor inflates the same content, and the two setters replace the message, or both message
 * and image.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class NoDataView extends LinearLayout {
    private ImageView noDataIv;
    private TextView noDataTv;

    public NoDataView(Context context) {
        super(context);
        this.init();
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init();
    }

    void init() {
        // Inflated with a null parent, so layout params declared on the XML root are not applied
        // and addView gives it default ones.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.include_no_data_layout, null);
        this.addView(view);
        this.setGravity(Gravity.CENTER);
        this.noDataIv = (ImageView) view.findViewById(R.id.noDataIv);
        this.noDataTv = (TextView) view.findViewById(R.id.noDataTv);
    }

    public void setNoDataTv(String noDataTv) {
        this.noDataTv.setText(noDataTv);
    }

    /**
     * noDataIvRid is a drawable resource id passed to setImageResource.
     */
    public void setNoDataInfo(String noDataTv, int noDataIvRid) {
        this.noDataIv.setImageResource(noDataIvRid);
        this.noDataTv.setText(noDataTv);
    }
}
