package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A customer who booked before. sex "01" male, "02" female.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ReserveCusModel extends BaseModel {
    private String contactName;
    private String areaCode;
    private String phoneNum;
    private String sex;
    private String remark;
}
