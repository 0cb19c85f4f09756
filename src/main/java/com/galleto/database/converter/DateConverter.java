package com.galleto.database.converter;

import b.a.b.b.f0;

import java.util.Date;

/**
 * Null maps to null in both directions. Otherwise values are epoch milliseconds, so
 * toTimestamp(toDate(t)) returns t.
 */
public class DateConverter {
    @f0
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @f0
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
