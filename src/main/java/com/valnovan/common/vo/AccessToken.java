/*
 * Holds fields named like the keys of an OAuth 2.0 token response; with getters only and no
 * constructor, values arrive reflectively, such as through a JSON mapper.
 */
package com.valnovan.common.vo;

public class AccessToken {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private int expires_in;
    private String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getScope() {
        return scope;
    }
}
