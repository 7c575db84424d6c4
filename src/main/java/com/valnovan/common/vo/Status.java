/*
 * The three load states that a Resource carries with its data.
 */
package com.valnovan.common.vo;

/**
 * 状态
 */
public enum Status {
    // 状态：成功/错误/正在加载
    SUCCESS,
    ERROR,
    LOADING
}
