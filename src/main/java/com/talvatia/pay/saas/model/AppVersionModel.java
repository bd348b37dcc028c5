package com.talvatia.pay.saas.model;

/**
 * Plug-in app published by the cloud: its package name, the latest version and where to fetch it.
 */
public class AppVersionModel extends BaseModel {
    // 插件包名
    public String applicationId;
    // 最新版本号
    public String version;
    // 下载地址
    public String downloadUrl;
}
