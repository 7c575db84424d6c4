package com.valnovan.common.util.session;

/**
 * 登录会话。token holds the access token and userId the phone; AuthPrefs sets them with the
 * other fields.
 */
public class BaseSessionStore {
    public static String phone;
    public static String name;
    public static String roles;
    public static String accessToken;
    public static String refreshToken;
    public static String tokenType;
    public static String scope;
    public static int expiresIn;
    public static long loginAt;
    public static String token;
    public static String userId;
    public static String pushAlias;
    public static String pushTopic;

    public static boolean isLoggedIn() {
        return accessToken != null && !accessToken.isEmpty();
    }
}
