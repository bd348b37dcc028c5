package com.talvatia.pay.saas.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The member's current level as returned with the level benefits (MemberLevelInfoModel).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class VipLevelInfoModel extends BaseModel {
    private String levelId;
    private String levelName;
    private int levelValue;
    // 当前经验值
    private int levelExp;
}
