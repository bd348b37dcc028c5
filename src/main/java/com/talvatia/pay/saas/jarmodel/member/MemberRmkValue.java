package com.talvatia.pay.saas.jarmodel.member;

import com.talvatia.pay.saas.model.vipModels.RmkValue;

/**
 * A member's custom remark field (rmkName) and its value (rmkAddValue); the same pair as RmkValue.
 */
public class MemberRmkValue extends RmkValue {
}
