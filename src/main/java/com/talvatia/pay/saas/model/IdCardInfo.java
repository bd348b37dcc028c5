/*
 * Three identity card fields whose getters, setters, equals, hashCode and toString are generated
 * by Lombok's @Data.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class IdCardInfo {
    // 身份证号码
    private String cardNo;
    // 身份证上姓名
    private String name;
    // 性别
    private String gender;
}
