/*
 * Immutable page request holding a page number, a filter code and two flags.
 */
package com.valnovan.customer.dto;

public class LockcarPageDto {
    public final int page;
    public final int filter;
    public final boolean forceUpdate;
    public final boolean next;

    public LockcarPageDto(int page, int filter, boolean forceUpdate, boolean next) {
        this.page = page;
        this.filter = filter;
        this.forceUpdate = forceUpdate;
        this.next = next;
    }

    /**
     * A negative page marks an empty request: page -1 gives true, page 0 gives false.
     */
    public boolean isEmpty() {
        return this.page < 0;
    }
}
