/*
 * Carries a phone number and verification code that isEmpty checks together, plus two mutable
 * address fields that are read and written only through their plain accessors.
 */
package com.valnovan.common.dto;

public class ForgotDto {
    public final String phone;
    public final String verifyCode;

    private Object addressComponent;
    private String formatted_address;

    public ForgotDto(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }

    /**
     * True when either string is null or has zero length; a value made only of spaces still counts
     * as present.
     */
    public boolean isEmpty() {
        return phone==null || phone.isEmpty()
                || verifyCode ==null || verifyCode.isEmpty();
    }

    public Object getAddressComponent() {
        return addressComponent;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setAddressComponent(Object addressComponent) {
        this.addressComponent = addressComponent;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
