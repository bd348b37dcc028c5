/*
 * An immutable request for saving templates to the cloud. Lombok generates the getters and an
 * all-fields constructor that takes the fields in their declared order: scope, name, industry
 * type, default flag, overwrite target, account and security code.
 */
package com.talvatia.pay.saas.print.cloud;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 保存一组模板为云模板的请求：保存到商户（MERCHANT）或服务商账号（PROVIDER，带账号与安全码），
 * 新建或覆盖 overwriteTemplate；商户模板可设为商户默认。
 */
@Getter
@AllArgsConstructor
public class CloudTicketTemplateSaveRequest {

    public enum Scope {
        MERCHANT,
        PROVIDER
    }

    private final Scope scope;
    private final String templateName;
    private final String industryType;
    private final boolean markDefault;
    private final CloudTicketTemplate overwriteTemplate;
    private final String account;
    private final String securityCode;

    /**
     * Overwrite mode comes only from whether a template to overwrite was passed; there is no
     * separate flag for it.
     */
    public boolean isOverwrite() {
        return overwriteTemplate != null;
    }
}
