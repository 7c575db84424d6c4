/*
 * Mutable user record combining id, name and phone, account flags, the role list and the token
 * fields; every field has a getter and setter, and unset fields keep Java defaults of zero, false
 * or null.
 */
package com.valnovan.common.vo;

import java.util.List;

/**
 * 用户信息
 */
public class User {
    private long id;
    private String name;
    private String phone;
    private boolean enabled;
    private boolean locked;
    private int certification;
    /**
     * Getter and setter pass the same list reference through, so edits a caller makes to the
     * returned list change this user's roles.
     */
    private List<Role> roles;
    /**
     * These five token fields repeat AccessToken's names and types, so both classes read the same
     * response keys.
     */
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * Stays 0 when the response carries no value, which callers cannot tell apart from an explicit
     * zero.
     */
    private int expires_in;
    private String scope;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
