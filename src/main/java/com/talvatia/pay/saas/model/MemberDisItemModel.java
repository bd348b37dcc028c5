/*
 * Carries one row of the member discount settings: a key, display texts, the discount value and
 * editing state. The constructors set only key, title, value and, optionally, infoMsg. Every other
 * public field keeps its default (0, false or null) until a caller assigns it.
 */
package com.talvatia.pay.saas.model;

/**
 * 设置-会员设置-折扣设置
 * 传递model对象
 *
 */
public class MemberDisItemModel extends BaseModel {
    public long disValue; //折扣 单位 %
    public String key; //键值
    public boolean checked; //是否被选择
    public CharSequence title;
    public CharSequence value;
    public CharSequence infoMsg;
    //折扣对应的最大值
    public String maxValue;
    public boolean edit;
    public CharSequence hint;

    public MemberDisItemModel(String key, CharSequence title, CharSequence value) {
        this.key = key;
        this.title = title;
        this.value = value;
    }

    public MemberDisItemModel(String key, CharSequence title, CharSequence value, CharSequence infoMsg) {
        this.key = key;
        this.title = title;
        this.value = value;
        this.infoMsg = infoMsg;
    }

    /**
     * Reports only key, title and disValue; value, maxValue and the flags are left out.
     */
    @Override
    public String toString() {
        return "MemberDisItemModel{" +
                "key='" + key + '\'' +
                ", title=" + title +
                ", disValue=" + disValue +
                '}';
    }
}
