/*
 * addDays does the calendar step in the device's default time zone; the two format helpers only
 * choose the starting instant and then format the result.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date-range arithmetic for the release date picker: moving a time by whole days and formatting
 * the end of a range.
 */
public class DateRangeUtils {

    /** The time {@code days} calendar days after (or before, when negative) {@code time}. */
    public static long addDays(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Adding to DAY_OF_YEAR carries over into the year and keeps the time of day, so the last
        // day of a year plus 1 is the first day of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    /** The date {@code days} days after {@code start}, in {@code format}. */
    public static String formatDaysFrom(long start, int days, SimpleDateFormat format) {
        return format.format(new Date(addDays(start, days)));
    }

    /** The date {@code days} days from now, in {@code format}. */
    public static String formatDaysFromNow(int days, SimpleDateFormat format) {
        return formatDaysFrom(System.currentTimeMillis(), days, format);
    }
}
