/*
 * Read-only holder for a version string and a URL, with getters but no setters or constructor.
 */
package com.dralalin.bean;

/**
 * 更新服务返回的POS程序最新版本及下载地址
 */
public class Update {

    private String sdkPosVersion;
    private String sdkPosUrl;

    public String getSdkPosVersion() {
        return sdkPosVersion;
    }

    public String getSdkPosUrl() {
        return sdkPosUrl;
    }
}
