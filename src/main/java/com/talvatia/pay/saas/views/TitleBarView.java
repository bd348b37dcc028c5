/*
 * Builds a title bar with a left icon and text, a centred title, two right texts and a right icon.
 * The constructor copies the TitleBarView styled attributes into fields. init then inflates the
 * layout and pushes each field through the public setters. Last, init installs default click
 * handlers on both left views; these close the host Activity only while isBackView is true.
 * setLeftClickListener swaps those handlers for a caller's listener and clears isBackView. Most
 * setters write straight to a child view; only the left and right text-size setters also keep the
 * value in a field.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.NullCheck;

public class TitleBarView extends RelativeLayout {
    private RelativeLayout parentRl;   //父布局

    private TextView leftTitleTv;       //头部左侧标题
    private TextView titleTv;           //头部中间标题
    private TextView rightTitleTv;      //头部右侧标题
    private TextView rightSecondTitleTv;  //头部右二标题
    private ImageView leftImageView;    //左侧返回按钮白色可替换
    private ImageView rightImageView;   //右侧图标按钮

    /**************************** 中间标题变量 *********************************/
    private String title;                       //中间标题显示内容
    private float titleTextSize;                //中间标题文字大小
    private int titleColor;                     //中间标题文字颜色
    private boolean titleVisible;               //中间标题显示、隐藏 true显示 false隐藏

    /**************************** 左侧标题变量 *********************************/
    private String leftText;                   //头部左侧标题内容
    private Drawable leftIcon;                 //左侧返回按钮
    /**
     * Holds a View visibility constant (VISIBLE, INVISIBLE or GONE) that is passed unchanged to
     * setVisibility.
     */
    private int leftIconVisible;               //左侧返回按钮控制显示、隐藏
    private int leftTextVisible;               //左侧标题控制显示、隐藏
    private int leftTextColor;                 //左侧标题控制颜色
    private float leftTextSize;                //左侧标题控制大小
    private boolean isBackView;                //是否finish界面

    /**************************** 右侧标题变量 *********************************/
    private String rightText;                   //右侧标题显示内容
    private Drawable rightIcon;                 //右侧图标
    private int rightIconVisible;               //右侧图标控制显示、隐藏 默认隐藏
    private int rightTextVisible;               //右侧标题控制显示、隐藏 默认隐藏
    private int rightTextColor;                 //右侧标题文字颜色
    private float rightTextSize;                //右侧标题文字大小

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The array must be recycled once read, which happens after every field below is copied.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);

        title = typedArray.getString(R.styleable.TitleBarView_tbv_title);
        // The default is 25sp, converted to pixels like the attribute value, and applied as pixels.
        titleTextSize = typedArray.getDimension(R.styleable.TitleBarView_tbv_titleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 25f, getResources().getDisplayMetrics()));
        titleColor = typedArray.getColor(R.styleable.TitleBarView_tbv_titleColor, ContextCompat.getColor(getContext(), R.color.white));
        titleVisible = typedArray.getBoolean(R.styleable.TitleBarView_tbv_titleVisible, true);

        leftText = typedArray.getString(R.styleable.TitleBarView_tbv_leftText);
        leftIcon = typedArray.getDrawable(R.styleable.TitleBarView_tbv_leftIcon);
        // Read as a raw int with VISIBLE as default; the attribute value goes straight into
        // setVisibility, so it must be 0, 4 or 8.
        leftIconVisible = typedArray.getInt(R.styleable.TitleBarView_tbv_leftIconVisible, VISIBLE);
        leftTextVisible = typedArray.getInt(R.styleable.TitleBarView_tbv_leftTextVisible, VISIBLE);
        leftTextColor = typedArray.getColor(R.styleable.TitleBarView_tbv_leftTextColor, ContextCompat.getColor(getContext(), R.color.white));
        float density = getResources().getDisplayMetrics().density;
        // getDimension returns pixels; dividing by density turns it into dp for setLeftTextSize,
        // which applies it as DIP. E.g. at density 2 a 28px value becomes 14, and the default 14 *
        // density always yields 14.
        leftTextSize = typedArray.getDimension(R.styleable.TitleBarView_tbv_leftTextSize, 14f * density) / density;
        isBackView = typedArray.getBoolean(R.styleable.TitleBarView_tbv_leftViewIsBack, false);

        rightText = typedArray.getString(R.styleable.TitleBarView_tbv_rightText);
        rightIcon = typedArray.getDrawable(R.styleable.TitleBarView_tbv_rightIcon);
        // The right icon and right text start hidden unless the attributes say otherwise, unlike
        // the left side, which defaults to visible.
        rightIconVisible = typedArray.getInt(R.styleable.TitleBarView_tbv_rightIconVisible, GONE);
        rightTextVisible = typedArray.getInt(R.styleable.TitleBarView_tbv_rightTextVisible, GONE);
        rightTextColor = typedArray.getColor(R.styleable.TitleBarView_tbv_rightTextColor, ContextCompat.getColor(getContext(), R.color.white));
        rightTextSize = typedArray.getDimension(R.styleable.TitleBarView_tbv_rightTextSize, 14f * density) / density;
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching and then added, so the inflated root becomes a single child
        // of this RelativeLayout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_title_bar_layout, this, false);
        addView(rootView);

        parentRl = rootView.findViewById(R.id.title_bar_parent);
        leftTitleTv = rootView.findViewById(R.id.leftTitle);
        titleTv = rootView.findViewById(R.id.titleBarTitle);
        leftImageView = rootView.findViewById(R.id.leftImgView);
        rightImageView = rootView.findViewById(R.id.rightImgView);
        rightTitleTv = rootView.findViewById(R.id.rightTitle);
        rightSecondTitleTv = rootView.findViewById(R.id.rightSecondTitleTv);

        /***************** 中间标题 **********************/
        setTitleColor(titleColor);
        // titleTextSize is already in pixels, so it is applied as PX here; setTitleTextSize
        // instead takes sp.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        setTitle(title);
        // setTitle(String) leaves visibility alone, so this attribute decides whether the title
        // shows at start.
        setTitleVisible(titleVisible);

        /***************** 左侧标题 **********************/
        setLeftTitle(leftText);
        setLeftTextColor(leftTextColor);
        // A missing attribute gives null, which the setter ignores, so the layout's own image
        // stays.
        setLeftIconDrawable(leftIcon);
        setLeftBackViewVisible(leftIconVisible);
        setLeftTextViewVisible(leftTextVisible);
        // A size of 0 or less is ignored, keeping the layout's text size.
        setLeftTextSize(leftTextSize);

        /***************** 右侧标题 **********************/
        setRightTitle(rightText);
        setRightTextColor(rightTextColor);
        setRightIconDrawable(rightIcon);
        setRightBackViewVisible(rightIconVisible);
        setRightTextViewVisible(rightTextVisible);
        setRightTextSize(rightTextSize);

        // Installed last; setLeftClickListener later replaces these handlers on both left views.
        setBackListener();
    }

    /******** 中间标题 ************/
    public void setTitle(int title) {
        // The resource-id form forces the title visible, undoing an earlier
        // setTitleVisible(false); the String form does not.
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(getResources().getString(title));
    }

    public void setTitle(String title) {
        titleTv.setText(NullCheck.getString(title));
    }

    public void setTitleVisible(boolean isVisible) {
        titleTv.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTitleTextSize(float textSize) {
        // Units are sp here, not the pixels init uses for the attribute value.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTitleColor(int titleColor) {
        titleTv.setTextColor(titleColor);
    }





    /******** 左侧标题 ************/
    public void setLeftTitle(String title) {
        leftTitleTv.setText(NullCheck.getString(title));
    }

    public void setTitleName(String title) {
        // Writes to the left title view, not the centred one.
        leftTitleTv.setText(NullCheck.getString(title));
    }

    public void setLeftTitle(int title) {
        leftTitleTv.setText(title);
    }

    public void setLeftTextSize(float leftTextSize) {
        // Value is in dp; 0 or below is ignored and the stored field keeps its old value.
        if (leftTextSize > 0) {
            this.leftTextSize = leftTextSize;
            leftTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.leftTextSize);
        }
    }

    public void setLeftIconDrawable(Drawable icon) {
        if (icon != null) {
            leftImageView.setImageDrawable(icon);
        }
    }

    public void setLeftIconRes(int iconColor) {
        // Passed to setImageResource, so iconColor is a drawable resource id; no range check is
        // made.
        leftImageView.setImageResource(iconColor);
    }

    public void setLeftTextViewVisible(int isVisible) {
        // Expects a View visibility constant, passed on unchanged.
        leftTitleTv.setVisibility(isVisible);
    }

    public void setLeftTextColor(int textColor) {
        leftTitleTv.setTextColor(textColor);
    }

    public void setLeftBackViewVisible(int isVisible) {
        leftImageView.setVisibility(isVisible);
    }

    /******** 右侧标题 ************/
    public void setRightTitle(String title) {
        rightTitleTv.setText(NullCheck.getString(title));
    }

    public void setRightSecondTitle(String title) {
        // Unlike the other title setters this passes the text on as given, without NullCheck.
        rightSecondTitleTv.setText(title);
    }

    public void setRightTitle(int title) {
        rightTitleTv.setText(title);
    }

    public void setRightTextSize(float rightTextSize) {
        if (rightTextSize > 0) {
            this.rightTextSize = rightTextSize;
            rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.rightTextSize);
        }
    }

    public void setRightTitleBgRes(int bgResId) {
        // Only positive ids are applied, so this setter cannot clear an existing background.
        if (bgResId > 0) {
            rightTitleTv.setBackgroundResource(bgResId);
        }
    }


    public void setRightIconDrawable(Drawable icon) {
        if (icon != null) {
            rightImageView.setImageDrawable(icon);
        }
    }

    /**
     * @param iconRes 传个负数不接收处理，清除背景用 setImageDrawable(null)
     */
    public void setRightIconRes(int iconRes) {
        if (iconRes < 0) {
            return;
        }

        rightImageView.setImageResource(iconRes);
    }

    public void setRightTextViewVisible(int isVisible) {
        rightTitleTv.setVisibility(isVisible);
    }

    public void setRightSecondVisible(int isVisible) {
        rightSecondTitleTv.setVisibility(isVisible);
    }

    public void setRightTextColor(int textColor) {
        rightTitleTv.setTextColor(textColor);
    }

    public void setRightBackViewVisible(int isVisible) {
        // Changes the visibility of the right image view.
        rightImageView.setVisibility(isVisible);
    }

    /****************** 接口 *********************/

    /**
     * 设置点击左侧时是否结束页面  true为 finish
     */
    public void isBackView(boolean isBackView) {
        // Has effect only while the default left handlers are installed; a listener set through
        // setLeftClickListener never reads this flag.
        this.isBackView = isBackView;
    }

    public void setLeftClickListener(OnClickListener listener) {
        // A null listener is ignored, leaving the default handlers and the current flag in place.
        if (listener != null) {
            // Cleared so the flag matches the replaced handlers, which no longer call finish.
            isBackView = false;
            leftImageView.setOnClickListener(listener);
            leftTitleTv.setOnClickListener(listener);
        }
    }


    private void setBackListener() {
        // Text and icon share the same behaviour, so a click on either closes the screen when
        // isBackView is set.
        leftTitleTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setRightTitleTvClickListener(OnClickListener listener) {
        rightTitleTv.setOnClickListener(listener);
    }
    public void setRightSecondTitleTvClickListener(OnClickListener listener) {
        rightSecondTitleTv.setOnClickListener(listener);
    }

    private void finish() {
        // Needs the view's Context to be an Activity whenever isBackView is true; any other
        // Context makes this cast throw ClassCastException.
        if (isBackView) {
            ((Activity) getContext()).finish();
        }
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setRightImage(int drawableId) {
        // Same as setRightIconRes but without its negative-id guard.
        rightImageView.setImageResource(drawableId);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

}
