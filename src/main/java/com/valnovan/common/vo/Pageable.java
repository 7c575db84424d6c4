/*
 * Holds one page of items of any type with a flag telling whether it is the final page; its page
 * number can be set but not read here.
 */
package com.valnovan.common.vo;

import java.util.List;

/**
 * 分页数据
 */
public class Pageable<T> {
    private List<T> content;
    private boolean last;
    private int number;

    public List<T> getContent() {
        return content;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
