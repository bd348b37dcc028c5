package com.talvatia.pay.saas.model;

/**
 * A row of TxtListAdapter. type picks the layout: 0 title, 1 title/value left-right, 2 title/value
 * with info, 3 centered text, 4 up to four columns (values).
 */
public class TxtListModel extends BaseModel {
    public int type;
    public String title;
    public String value;
    public String info;
    public String center;
    public String[] values;
    public boolean isBold;
}
