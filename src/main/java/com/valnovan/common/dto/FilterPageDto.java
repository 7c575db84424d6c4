/*
 * Immutable request carrying a page number, a filter code and two flags; a page of -1 marks the
 * request as empty.
 */
package com.valnovan.common.dto;

public class FilterPageDto {
    public final int page;
    public final int filter;
    public final boolean forceUpdate;
    public final boolean next;
    public FilterPageDto(int page, int filter, boolean forceUpdate, boolean next) {
        this.page = page;
        this.filter = filter;
        this.forceUpdate = forceUpdate;
        this.next = next;
    }

    /**
     * Only exactly -1 counts as empty, so a page of -2 does not.
     */
    public boolean isEmpty() {
        return page == -1;
    }
}
