package com.talvatia.pay.saas.print.template;

/************************************************************
 *  类 名: PrintFieldModel
 *  类描述: 打印字段
 ************************************************************/
public class PrintFieldModel {
    /**
     * 0 means a plain field; PrintFieldExtra sets 1 in both of its constructors.
     */
    public int type = 0;
}
