/*
 * Neither method has a default, so every implementation must supply both, even for a picker that
 * only offers one of them.
 */
package app.picker;

/**
 * Result of the date pickers: one day (or "不限" with 0), or a range with its start and end
 * timestamps in milliseconds. date is the text the picker shows for the choice.
 */
public interface DateSelectCallback {

    void onDateSelected(String date, long time);

    void onDateRangeSelected(String date, long start, long end);
}
