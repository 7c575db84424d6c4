/*
 * Same status and message pair as ErrorResult, as a separate type.
 */
package com.valnovan.common.vo;

public class GenericResult {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
