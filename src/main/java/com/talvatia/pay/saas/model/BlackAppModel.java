package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A black-listed app found running on the till.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BlackAppModel extends BaseModel {
    // 进程名（包名）
    private String processName;
}
