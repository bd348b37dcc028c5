/*
 * Holds one app version record taken from a server response. parseWithJSON copies each field from
 * a JSONObject by matching key, and getVersionDownloadUrl then picks which of the two download
 * addresses to use.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 新版本信息
 */
public class AppNewVersionModel {

    public long rowId;//主键ID
    public String fileName = "";//文件名称
    public String versionNo = "";//版本号
    public String reserve1 = "";//保留字段1（MD5）
    public String reserve2 = "";//保留字段2
    public int sortNo;//排序
    public String pckName = "";//大包名称中文
    public String pckNameEn = "";//大包名称英文
    public String logo = "";//logo
    public String pckDesc = "";//描述
    public String deviceType = "";//列表
    public String versionType = "";//列表
    public String downloadMode = "";//下载方式
    public String qrcode = "";//二维码链接
    public String downloadUrl = "";//下载地址
    public String updContent = "";//更新内容
    public String fixedDownloadUrl = "";//固定URL下载地址
    public long relateFyId;//关联的付钱大包ID
    public String lang = "";//模板语言版本  1-中文 2-英文
    public String isGw = "";//是否配置到网关
    public int gwSort;//给网关的服务排序
    public String gwGroups = "";//给网关的服务分组

    /**
     * A null json leaves every field unchanged. Otherwise every field is overwritten: a missing
     * key gives "" for strings and 0 for numbers, so earlier values are not kept.
     */
    public void parseWithJSON(JSONObject json) {
        if (json == null) return;
        rowId = json.optLong("rowId");
        fileName = json.optString("fileName");
        versionNo =  json.optString("versionNo");
        reserve1 = json.optString("reserve1");
        reserve2 = json.optString("reserve2");
        sortNo = json.optInt("sortNo");
        pckName = json.optString("pckName");
        pckNameEn = json.optString("pckNameEn");
        logo = json.optString("logo");
        pckDesc = json.optString("pckDesc");
        deviceType = json.optString("deviceType");
        versionType = json.optString("versionType");
        downloadMode = json.optString("downloadMode");
        qrcode = json.optString("qrcode");
        downloadUrl = json.optString("downloadUrl");
        updContent = json.optString("updContent");
        fixedDownloadUrl = json.optString("fixedDownloadUrl");
        relateFyId = json.optLong("relateFyId");
        lang = json.optString("lang");
        isGw = json.optString("isGw");
        gwSort = json.optInt("gwSort");
        gwGroups = json.optString("gwGroups");
    }

    /**
     * Prefers downloadUrl and falls back to fixedDownloadUrl only when downloadUrl is null or
     * empty, so the result may still be empty. For example, downloadUrl "" with fixedDownloadUrl
     * "x" returns "x".
     */
    public String getVersionDownloadUrl(){
        if (!TextUtils.isEmpty(downloadUrl)){
            return downloadUrl;
        }else{
            return fixedDownloadUrl;
        }
    }
}
