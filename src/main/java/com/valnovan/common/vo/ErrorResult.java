/*
 * Read-only pair of a status number and a message, filled reflectively.
 */
package com.valnovan.common.vo;

/**
 * 服务器返回的错误信息
 */
public class ErrorResult {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
