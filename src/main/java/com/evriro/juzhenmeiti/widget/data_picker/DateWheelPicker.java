/*
 * Lays out up to six wheels (year, month, day, hour, minute, second) and keeps them consistent as
 * the user scrolls. initWheels must run after the setters and before any other use. It picks which
 * wheels are visible for the DateType, asks a DatePickerHelper for each wheel's values and moves
 * each wheel to the initial date. A year or month change rebuilds the day list to fit that month.
 * After every change the listener gets the resulting year-month-day. getSelectedDate reads all six
 * wheels, hidden ones included, to build a full date-time.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import android.content.Context;
import android.view.View;

import com.evriro.juzhenmeiti.utils.DateUtils;
import datetools.OnDatePickedListener;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.data_picker.genview.WheelGeneralAdapter;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

import java.util.Date;

class DateWheelPicker extends BaseWheelLayout {
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private WheelView secondWheel;

    /**
     * Passed unchanged to DatePickerHelper.setConfig, both in initWheels and in setDate.
     */
    private String range;

    /**
     * The type of date to be displayed in the DateWheelPicker.
     */
    public DateType dateType = DateType.TYPE_ALL;


    private Integer[] years;
    private Integer[] months;
    private Integer[] days;
    private Integer[] hours;
    private Integer[] minutes;
    private Integer[] seconds;

    /**
     * Day the user last chose on the day wheel. Year and month changes leave it alone, so it can
     * be restored when a longer month comes back.
     */
    private int lastDay;
    /**
     * Number of years handed to DatePickerHelper in initWheels and setDate; it must be set before
     * initWheels to shape the year list.
     */
    private int yearSpan = 15;

    private Date initialDate = new Date();

    private OnDatePickedListener listener;
    /**
     * Created in initWheels, so every method that uses it requires initWheels to have run.
     */
    private DatePickerHelper dateHelper;

    /**
     * A null type keeps the default TYPE_ALL.
     */
    public DateWheelPicker(Context context, DateType type) {
        super(context);
        if (type != null) {
            dateType = type;
        }
    }

    /**
     * Rebuilds the day list for the new year/month. If lastDay is not in the new list (e.g. 31
     * after switching to a 30-day month), the last day is selected. In either case the listener
     * gets the day now shown on the day wheel.
     */
    private void updateDays(int year, int month, int day) {
        days = dateHelper.getDaysInMonth(year, month);
        WheelGeneralAdapter adapter = dayWheel.getViewAdapter();
        adapter.setData(buildItems(dayWheel, days));
        // Example: lastDay 31, then a switch to a month whose list ends at 30. indexOf gives -1,
        // so the last entry is selected. lastDay stays 31, so a later switch to a 31-day month
        // selects 31 again.
        int indexOfDay = dateHelper.indexOf(lastDay, days);
        if (indexOfDay == -1) {
            dayWheel.setCurrentItem(days.length - 1);
        } else {
            dayWheel.setCurrentItem(indexOfDay);
        }
        if (listener != null) {
            // Reads back the day actually selected, which after the fallback above may differ from
            // lastDay.
            listener.onDatePicked(DateUtils.buildDate(year, month, days[dayWheel.getCurrentItem()]));
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
        // All three values are read before branching. On a year or month change the day array
        // still holds the previous month's list until updateDays replaces it.
        int year = years[yearWheel.getCurrentItem()];
        int month = months[monthWheel.getCurrentItem()];
        int day = days[dayWheel.getCurrentItem()];
        if (wheel == yearWheel || wheel == monthWheel) {
            updateDays(year, month, day);
        } else {
            // Any wheel other than year or month lands here, hour, minute and second included. It
            // records the day as lastDay and reports year-month-day without the time.
            lastDay = day;
            if (listener != null) {
                listener.onDatePicked(DateUtils.buildDate(year, month, day));
            }
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }

    @Override
    protected String[] buildItems(WheelView wheel, Integer[] items) {
        // Each wheel gets its own unit suffix. The identity checks work because the fields hold
        // the exact views found in initWheels. A wheel that matches none gets an empty array.
        if (wheel == yearWheel) {
            return dateHelper.formatItems(items, "年");

        } else if (wheel == monthWheel) {
            return dateHelper.formatItems(items, "月");

        } else if (wheel == dayWheel) {
            return dateHelper.formatItems(items, "日");
        } else if (wheel == hourWheel) {
            return dateHelper.formatItems(items, "时");
        } else if (wheel == minuteWheel) {
            return dateHelper.formatItems(items, "分");
        } else if (wheel == secondWheel) {
            return dateHelper.formatItems(items, "秒");
        }
        return new String[0];
    }

    @Override
    protected int getItemHeight() {
        // The day wheel's item height is used for the whole layout; this needs dayWheel, so
        // initWheels must have run.
        return dayWheel.getItemHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cbk_wheel_picker;
    }

    /**
     * Indexes each value array with its wheel's current item. Hidden wheels keep the position set
     * in initWheels or setDate, so a date-only type still returns whatever hour, minute and second
     * those wheels hold.
     */
    public Date getSelectedDate() {
        int year = years[yearWheel.getCurrentItem()];
        int month = months[monthWheel.getCurrentItem()];
        int day = days[dayWheel.getCurrentItem()];
        int hour = hours[hourWheel.getCurrentItem()];
        int minute = minutes[minuteWheel.getCurrentItem()];
        int second = seconds[secondWheel.getCurrentItem()];
        return DateUtils.buildDateTime(year, month, day, hour, minute, second);
    }

    public void initWheels() {
        dayWheel = findViewById(R.id.day);
        monthWheel = findViewById(R.id.month);
        yearWheel = findViewById(R.id.year);
        hourWheel = findViewById(R.id.hour);
        minuteWheel = findViewById(R.id.minute);
        secondWheel = findViewById(R.id.second);
        // TYPE_ALL and TYPE_YMDHMS share one case; the default case leaves each wheel's layout
        // visibility as it is.
        switch (dateType) {
            case TYPE_YMDHMS:
            case TYPE_ALL:
                dayWheel.setVisibility(View.VISIBLE);
                monthWheel.setVisibility(View.VISIBLE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.VISIBLE);
                minuteWheel.setVisibility(View.VISIBLE);
                secondWheel.setVisibility(View.VISIBLE);
                break;
            case TYPE_YMDHM:
                dayWheel.setVisibility(View.VISIBLE);
                monthWheel.setVisibility(View.VISIBLE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.VISIBLE);
                minuteWheel.setVisibility(View.VISIBLE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_YMDH:
                dayWheel.setVisibility(View.VISIBLE);
                monthWheel.setVisibility(View.VISIBLE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.VISIBLE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_YMD:
                dayWheel.setVisibility(View.VISIBLE);
                monthWheel.setVisibility(View.VISIBLE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_YM:
                dayWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.VISIBLE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_Y:
                dayWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                yearWheel.setVisibility(View.VISIBLE);
                hourWheel.setVisibility(View.GONE);
                minuteWheel.setVisibility(View.GONE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_HM:
                dayWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                yearWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.VISIBLE);
                minuteWheel.setVisibility(View.VISIBLE);
                secondWheel.setVisibility(View.GONE);
                break;
            case TYPE_HMS:
                dayWheel.setVisibility(View.GONE);
                monthWheel.setVisibility(View.GONE);
                yearWheel.setVisibility(View.GONE);
                hourWheel.setVisibility(View.VISIBLE);
                minuteWheel.setVisibility(View.VISIBLE);
                secondWheel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // setConfig must come before the getters, which return lists built from the initial date,
        // year span and range.
        dateHelper = new DatePickerHelper();
        dateHelper.setConfig(initialDate, yearSpan, range);
        days = dateHelper.getDays();
        months = dateHelper.getMonths();
        years = dateHelper.getYears();
        hours = dateHelper.getHours();
        minutes = dateHelper.getMinutes();
        seconds = dateHelper.getSeconds();
        // Every list is attached to its wheel before any wheel is positioned below.
        setItems(yearWheel, years, false);
        setItems(monthWheel, months, false);
        setItems(dayWheel, days, false);
        setItems(hourWheel, hours, false);
        setItems(minuteWheel, minutes, false);
        setItems(secondWheel, seconds, false);
        yearWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.YEAR), years));
        monthWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.MOTH), months));
        dayWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.DAY), days));
        // Seeds lastDay from the day wheel, so it must come after the day wheel is positioned.
        lastDay = days[dayWheel.getCurrentItem()];
        hourWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.HOUR), hours));
        minuteWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.MINUTE), minutes));
        secondWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.SECOND), seconds));
    }


    /**
     * Repositions every wheel to the given date using the arrays built by initWheels. The lists,
     * the day list included, are not rebuilt, and lastDay is not changed.
     */
    public void setDate(Date date) {
        dateHelper.setConfig(date, yearSpan, range);
        yearWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.YEAR), years));
        monthWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.MOTH), months));
        dayWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.DAY), days));
        hourWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.HOUR), hours));
        minuteWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.MINUTE), minutes));
        secondWheel.setCurrentItem(dateHelper.indexOf(dateHelper.getValue(DatePickerHelper.Type.SECOND), seconds));
    }

    public void setListener(OnDatePickedListener listener) {
        this.listener = listener;
    }


    /**
     * Takes effect only when initWheels or setDate next passes it to the helper.
     */
    public void setRange(String range) {
        this.range = range;
    }


    /**
     * Read only by initWheels; later moves go through setDate.
     */
    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }


    public void setYearSpan(int yearSpan) {
        this.yearSpan = yearSpan;
    }


}
