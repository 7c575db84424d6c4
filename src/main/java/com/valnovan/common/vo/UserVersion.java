/*
 * Value holder for a user's version report: app and platform codes, a device id, and the version
 * code and name. Each field has a getter and a setter that returns this, so a report can be built
 * with one chained expression.
 */
package com.valnovan.common.vo;

/**
 * 用户提交版本信息
 */
public class UserVersion {

    /**
     * The int fields default to 0 and the strings to null until their setters run.
     */
    private int app;
    private String devId;
    private int platform;
    private int versionCode;
    private String versionName;

    public int getApp() {
        return app;
    }

    public String getDevId() {
        return devId;
    }

    public int getPlatform() {
        return platform;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public UserVersion setApp(int app) {
        this.app = app;
        return this;
    }

    public UserVersion setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public UserVersion setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public UserVersion setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public UserVersion setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
