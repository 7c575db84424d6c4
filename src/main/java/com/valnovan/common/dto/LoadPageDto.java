/*
 * Immutable page request with two flags; any negative page marks it empty.
 */
package com.valnovan.common.dto;

public class LoadPageDto {
    public final int page;
    public final boolean forceUpdate;
    public final boolean next;
    public LoadPageDto(int page, boolean forceUpdate, boolean next) {
        this.page = page;
        this.forceUpdate = forceUpdate;
        this.next = next;
    }

    /**
     * Every negative page is empty here, e.g. -2, unlike FilterPageDto, which tests only for -1.
     */
    public boolean isEmpty() {
        return page < 0;
    }
}
