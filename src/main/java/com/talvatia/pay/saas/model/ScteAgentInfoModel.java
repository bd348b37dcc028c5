/*
 * Agent contact and help-link holder; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.talvatia.pay.saas.model;

import lombok.Data;

@Data
public class ScteAgentInfoModel {
    private String homeUrl;//首页链接
    private String helpUrl;//帮助文档链接，h5
    private String mobile;//拨打电话号码
    private String email;//联系邮箱
    private String onlineHelpUrl;//帮助文档链接，外部浏览器
}
