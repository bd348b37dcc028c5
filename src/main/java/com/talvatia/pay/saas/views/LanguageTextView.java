/*
 * Shows the current language as an underlined, clickable label, optionally prefixed by the
 * language's icon text, and opens the language settings sheet when tapped. XML attributes are read
 * first so that init knows whether to apply the default 16sp gray style and whether to show the
 * icon. The text is set once in init and changes only when updateLanguageText is called again.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.config.LangSettingFragment;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 自定义多语言TextView控件
 * 用于根据当前语言设置动态显示语言文本，并提供点击切换语言的功能
 */
public class LanguageTextView extends AppCompatTextView {
    // 是否使用用户自定义样式
    private boolean customStyle = false;
    
    // 是否显示图标
    private boolean showIcon = true;

    /**
     * 通过Java代码创建对象时的构造方法
     */
    public LanguageTextView(Context context) {
        // Created from code, so attributes are not read and the defaults apply: default style with
        // the icon shown.
        super(context);
        init();
    }

    /**
     * 通过XML布局文件创建对象时的构造方法
     */
    public LanguageTextView(Context context, AttributeSet attrs) {
        // Attributes must be read before init, because init uses customStyle to decide whether to
        // override the text size and color.
        super(context, attrs);
        // 从XML属性中获取自定义的样式和图标显示设置
        resolveAttrs(context, attrs);
        init();
    }

    /**
     * 通过XML布局文件创建对象时带有默认样式的构造方法
     */
    public LanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 从XML属性中获取自定义的样式和图标显示设置
        resolveAttrs(context, attrs);
        init();
    }

    /**
     * 从XML属性中获取自定义的样式和图标显示设置
     */
    private void resolveAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once both booleans are read, so it must not be used after
        // this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LanguageTextView);
        // 索引0：customStyle，索引1：showIcon
        customStyle = typedArray.getBoolean(R.styleable.LanguageTextView_ltv_customStyle, false);
        showIcon = typedArray.getBoolean(R.styleable.LanguageTextView_ltv_showIcon, true);
        typedArray.recycle();
    }

    /**
     * 初始化方法，设置默认样式和点击监听器
     */
    private void init() {
        // 默认样式：字体大小16，颜色80%灰色
        if (!customStyle) {
        // Unless ltv_customStyle is true, any size or color set in XML is replaced here.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // 设置字体大小为16sp
        setTextColor(getResources().getColor(R.color.gray_80)); // 设置字体颜色为80%灰色
        }
        // The underline flag is added in every case, even when customStyle is true.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        
        // 更新文本显示
        updateLanguageText();
        
        // 设置点击监听器，点击时显示语言设置页面
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示语言设置对话框
                showLangSettingDialog();
            }
        });
    }
    
    /**
     * 更新语言显示文本
     * 当语言设置改变时可手动调用此方法更新显示
     */
    public void updateLanguageText() {
        // 获取当前语言配置
        I18nUtils.LanguageConfigItem currentConfig = I18nUtils.getCurrentLanguageConfigItem();
        // 根据showIcon配置决定是否显示图标
        String displayText = showIcon 
            ? currentConfig.iconText + " " + I18nUtils.getString(currentConfig.subtitleId)
            : I18nUtils.getString(currentConfig.subtitleId);
        // 设置文本
        setText(displayText);
    }
    
    /**
     * 显示语言设置对话框
     */
    private void showLangSettingDialog() {
        // 检查Context是否为FragmentActivity类型
        if (getContext() instanceof FragmentActivity) {
            // If the context is not a FragmentActivity, for example a wrapped context, tapping the
            // label does nothing.
            FragmentActivity activity = (FragmentActivity) getContext();
            // 创建并显示语言设置Fragment
            LangSettingFragment langSettingFragment = LangSettingFragment.Companion.newInstance();
            // The sheet is added under the tag "LangSettingFragment" in the activity's support
            // fragment manager.
            langSettingFragment.show(activity.getSupportFragmentManager(), "LangSettingFragment");
        }
    }
}
