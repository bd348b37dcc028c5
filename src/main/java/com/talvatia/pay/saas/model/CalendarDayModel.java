package com.talvatia.pay.saas.model;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A day of the reservation calendar. day and month are two digits ("05"), week is the weekday's
 * display name, orderCount the reservations on that day.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CalendarDayModel extends BaseModel {
    private Date date;
    private String year;
    private String month;
    private String day;
    private String week;
    private boolean today;
    private boolean selectDay;
    private int orderCount;

    /**
     * The day as "yyyy-MM-dd", e.g. "2024-03-05".
     */
    public String getShortDate() {
        return year + "-" + month + "-" + day;
    }
}
