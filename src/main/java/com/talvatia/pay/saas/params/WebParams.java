package com.talvatia.pay.saas.params;

import java.io.Serializable;

import lombok.Data;

/**
 * A page to show: its address and its title. Passed to WebActivity as the "_model" extra, so it is
 * Serializable.
 */
@Data
public class WebParams implements Serializable {

    // 网页地址
    private String url;

    // 标题
    private String title;

    public WebParams(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
