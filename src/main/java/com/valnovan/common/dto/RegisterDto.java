/*
 * Holds the registration form fields, which are filled in through setters.
 */
package com.valnovan.common.dto;

/**
 * 注册信息
 */
public class RegisterDto {
    private String name;
    private String phone;
    private String password;
    private String verifyCode;

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * True when any of phone, verify code or password is null or empty. Name is not checked, so a
     * form missing only the name still counts as complete.
     */
    public boolean isEmpty() {
        return phone == null || phone.isEmpty()
                || verifyCode == null || verifyCode.isEmpty()
                || password == null || password.isEmpty();
    }
}
