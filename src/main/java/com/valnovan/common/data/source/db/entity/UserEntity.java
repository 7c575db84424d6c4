/*
 * Plain data holder for a row of the users table, with identity, account flags, roles and token
 * fields, and no behavior or serialization code.
 */
package com.valnovan.common.data.source.db.entity;

public class UserEntity {
    public static final String TABLE_NAME = "users";
    public long id;
    public String name;
    public String phone;
    public boolean enabled;
    public boolean locked;
    public int certification;
    public String roles;
    public String access_token;
    public String refresh_token;
    public String token_type;
    public int expires_in;
    public String scope;
}
