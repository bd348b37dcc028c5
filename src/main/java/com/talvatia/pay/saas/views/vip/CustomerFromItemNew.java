/*
 * A labelled row that inflates a title and content TextView into itself and can override the title
 * from the cfi_title XML attribute.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;

public class CustomerFromItemNew extends LinearLayout {

    private String title = "";
    private TextView titleTv;
    private Context mContext;
    private TextView contentTv;
    private View rootView;
    public CustomerFromItemNew(Context context) {
        this(context,null);
    }

    public CustomerFromItemNew(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomerFromItemNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_from_item_new,this);
        // The styled attributes are read once in the constructor and then released.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomerFromItemNew, 0, defStyleAttr);
        // This is null when the attribute is absent, and the layout's own title text then stays.
        title = ta.getString(R.styleable.CustomerFromItemNew_cfi_title);
        ta.recycle();
        // initView runs after the attribute is read so that the attribute title can replace the
        // layout's own title.
        initView();
    }

    /**
     * Replaces the title at any time, including one that came from XML.
     */
    public void setTitle(String title){
        titleTv.setText(title);
    }
    public void setContextTxt(String txt){
        if(contentTv!=null){
            contentTv.setText(txt);
        }
    }
    private void initView() {
        titleTv = (TextView)rootView.findViewById(R.id.titleTv);
        contentTv = (TextView)rootView.findViewById(R.id.contentTv);
        // An empty string counts the same as an absent attribute.
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
    }
}
