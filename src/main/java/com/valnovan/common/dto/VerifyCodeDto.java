/*
 * Holds a trimmed phone number and a type code.
 */
package com.valnovan.common.dto;

public class VerifyCodeDto {
    public final String phone;
    public final int type;
    public VerifyCodeDto(String phoneNumber, int type) {
        // Trimming first means a phone of only spaces becomes empty, so isEmpty returns true.
        phone = phoneNumber==null ? null : phoneNumber.trim();
        this.type = type;
    }

    public boolean isEmpty() {
        return phone == null || phone.length() == 0;
    }
}
