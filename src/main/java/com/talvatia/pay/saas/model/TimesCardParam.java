/*
 * Holds two strings, set through the constructor and left public and mutable.
 */
package com.talvatia.pay.saas.model;

public class TimesCardParam {
    public String i;
    public String t;

    public TimesCardParam(String i,String t){
        this.i = i;
        this.t = t;
    }
}
