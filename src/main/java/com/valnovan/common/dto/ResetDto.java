/*
 * Immutable values for a password reset.
 */
package com.valnovan.common.dto;

public class ResetDto {
    public final String name;
    public final String password;
    public final String token;

    public ResetDto(String name, String password, String token) {
        this.name = name;
        this.password = password;
        this.token = token;
    }

    /**
     * True when password or token is null or empty; the name is not required.
     */
    public boolean isEmpty() {
        return password == null || password.isEmpty()
                || token == null || token.isEmpty();
    }
}
