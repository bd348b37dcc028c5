/*
 * Carries the fields for updating a member's profile, with remarks kept as a list of
 * MemberRmkValue and labels kept as value/type pairs.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;

import java.util.ArrayList;
import java.util.List;

public class UpdateMemberInfoParams extends BaseParams {

    public String openId;
    public String phone;
    public String userName;
    public String pwd;
    public String pwdSure;
    public String oldPwd;
    public String age;
    public String levelValue;
    public String shopName;
    /**
     * email and firstName start as empty strings and both lists start empty; every other string
     * field stays null until it is set.
     */
    public String email = "";
    public String firstName = "";
    public String offlineCardNo;
    public String userbirth;
    public List<MemberRmkValue> reservelistStr = new ArrayList<>();
    public ArrayList<VipLabel> labelInfoJson = new ArrayList<>();

    public static class VipLabel{
        public String labelValue;
        public String labelType;

        public VipLabel(String labelValue, String labelType) {
            this.labelValue = labelValue;
            this.labelType = labelType;
        }
    }

}
