package com.talvatia.pay.saas.model;

import java.util.Calendar;

import lombok.Getter;
import lombok.Setter;

/**
 * A food validity (保质期) label of a goods: printed at printTime, valid for timeValue in timeType
 * units (0 minutes, 1 hours, 2 days, 3 until the end of the printing day, which takes no value),
 * kept as saveType (index into ProductConst.VaildDateSaveType.TEXTS). A reminder is due noticeTime
 * (noticeTimeType 0 minutes, 1 hours) before it expires. Times are milliseconds.
 */
@Getter
@Setter
public class ProductVaildDateModel extends BaseModel {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private long id;
    private long goodsId;
    private String goodsName;
    private int saveType;
    private int timeType;
    private int timeValue;
    private int noticeTime;
    private int noticeTimeType;
    private int printCount = 1;
    private String shelfLifeStr;
    private long printTime;
    // 到期时间
    private long vaildDate;
    // 提醒时间，0：不提醒
    private long noticeDate;
    private boolean canInput;
    private boolean edit;
    private transient ProductModel productModel;

    /**
     * Sets printTime to now and works out the expiry and the reminder time from it. E.g. timeType 1,
     * timeValue 3, noticeTime 30 minutes: expires 3 h after printing, reminder 2.5 h after.
     */
    public void calcTime() {
        printTime = System.currentTimeMillis();
        switch (timeType) {
            case 0:
                vaildDate = printTime + timeValue * MINUTE;
                break;
            case 1:
                vaildDate = printTime + timeValue * HOUR;
                break;
            case 2:
                vaildDate = printTime + timeValue * DAY;
                break;
            default:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(printTime);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                vaildDate = calendar.getTimeInMillis();
                break;
        }
        if (noticeTime > 0) {
            noticeDate = vaildDate - noticeTime * (noticeTimeType == 1 ? HOUR : MINUTE);
        } else {
            noticeDate = 0;
        }
    }
}
