/*
 * Holds a lock serial and a secret for an unlock request, filled through chained setters.
 */
package com.valnovan.customer.dto;

public class UnlockDto {
    String sn;
    String secret;

    public String getSecret() {
        return secret;
    }

    public String getSn() {
        return sn;
    }

    /**
     * The null tests come before the length tests, so a null field yields true instead of
     * throwing.
     */
    public boolean isEmpty() {
        return sn == null
                || secret == null
                || sn.length() == 0
                || secret.length() == 0;
    }

    public UnlockDto setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public UnlockDto setSn(String sn) {
        this.sn = sn;
        return this;
    }
}
