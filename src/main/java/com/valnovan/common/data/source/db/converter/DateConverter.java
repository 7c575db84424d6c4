/*
 * Converts between Date and epoch-millisecond Long in both directions, passing null through
 * unchanged either way.
 */
package com.valnovan.common.data.source.db.converter;

import java.util.Date;

public class DateConverter {
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
