package com.talvatia.pay.saas.jarmodel.member;

import java.io.Serializable;

/**
 * A label attached to a member.
 */
public class MemberLabelInfo implements Serializable {
    public String labelName;
}
