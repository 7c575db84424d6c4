/*
 * Read-only record of the newest app release: platform, numeric and display version, release notes
 * and a url; fields are filled reflectively, since no setter or constructor exists.
 */
package com.valnovan.common.vo;

/**
 * 最新版本信息
 */
public class AppVersion {
    private int platform;
    private int versionCode;
    private String versionName;
    private String releaseNote;
    private String url;

    public int getPlatform() {
        return platform;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getUrl() {
        return url;
    }
}
