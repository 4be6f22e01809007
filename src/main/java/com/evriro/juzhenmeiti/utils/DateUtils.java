/*
 * Reads single calendar fields from a Date and builds Dates from field values. Both work in the
 * device's default time zone and calendar. Every call makes its own Calendar, so the methods share
 * no state.
 */
package com.evriro.juzhenmeiti.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date fields and date building for the date pickers. Months are 1 to 12; the week is 0 (Sunday)
 * to 6.
 */
public class DateUtils {

    /**
     * A fresh Calendar each call, because Calendar is mutable and not thread-safe.
     */
    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    public static int getWeek(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so Saturday gives 6.
        return get(date, Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getHour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    public static int getSecond(Date date) {
        return get(date, Calendar.SECOND);
    }

    public static Date buildDate(int year, int month, int day) {
        return buildDateTime(year, month, day, 0, 0, 0);
    }

    public static Date buildDateTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, which set() leaves alone, so equal arguments always
        // give equal Dates.
        calendar.clear();
        // Calendar months start at 0, hence month - 1. The default lenient Calendar rolls overflow
        // over, so month 13 of 2024 becomes January 2025.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    /**
     * Now, cut to what the pattern shows: "yyyy-MM-dd" gives today at midnight.
     */
    public static Date fromPattern(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date now = new Date();
        try {
            // Formatting and then parsing drops every field the pattern omits: "yyyy-MM" gives the
            // first of this month at 00:00.
            return format.parse(format.format(now));
        } catch (ParseException e) {
            return now;
        }
    }
}
