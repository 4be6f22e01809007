/*
 * Derives wheel data for date pickers from one reference date: its year, month, day, week, hour,
 * minute and second are cached as fields, and methods build Integer arrays for years, months,
 * days, hours, minutes and seconds, plus labelled strings for display. setConfig replaces the
 * date, year range and pick type and re-reads the fields. Range builders and formatItems reuse two
 * shared lists, clearing them on each call and copying them out with toArray.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import com.evriro.juzhenmeiti.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择的帮助类
 */
class DatePickerHelper {

    public enum Type {
        YEAR, MOTH, DAY, WEEK, HOUR, MINUTE, SECOND
    }

    /**
     * Snapshot of date taken by refreshFields; they do not follow date until refreshFields runs
     * again.
     */
    private int year, month, day, week, hour, minute, second;
    private Date date = new Date();
    private int range = 15;//往前往后展示的时间范围
    /**
     * Shared buffers cleared at the start of each builder call; results are returned as arrays, so
     * the lists can be reused.
     */
    private ArrayList<Integer> items = new ArrayList<>();
    private ArrayList<String> labels = new ArrayList<>();
    private String[] weekNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private String pickType;

    public DatePickerHelper() {
        refreshFields();
    }

    /**
     * 刷新字段
     * 将date中的字段提取出来
     */
    private void refreshFields() {
        year = DateUtils.getYear(date);
        month = DateUtils.getMonth(date);
        day = DateUtils.getDay(date);
        week = DateUtils.getWeek(date);
        hour = DateUtils.getHour(date);
        minute = DateUtils.getMinute(date);
        second = DateUtils.getSecond(date);
    }

    /**
     * 返回在数组中的index
     */
    public int indexOf(int value, Integer[] data) {
        // Returns the first match, or -1 when the value is absent; elements are unboxed, so data
        // must not contain null.
        for (int i = 0; i < data.length; i++) {
            if (value == data[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取一个范围内的数组
     * 1.zeroBased=true 17,14 =>0~16
     * 2. zeroBased=false => 1~14
     */
    public Integer[] buildRange(int sumNum, boolean zeroBased) {
        items.clear();
        // E.g. (24, true) gives 0..23 and (31, false) gives 1..31; a sumNum of 0 gives an empty
        // array when zeroBased is true and a single entry 1 when it is false.
        for (int i = zeroBased ? 0 : 1; i < (zeroBased ? sumNum : sumNum + 1); i++) {
            items.add(i);
        }
        return items.toArray(new Integer[]{});
    }

    /**
     * 获取今年今月的天
     */
    public Integer[] getDays() {
        return getDaysInMonth(year, month);

    }

    /**
     * 获取当前年月的天数
     */
    public Integer[] getDaysInMonth(int currYear, int currMonth) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so a 1..12 month as returned by getMonths lands on day 1
        // of the following month; going back one day gives the last day of currMonth, e.g. year
        // 2024 and month 2 gives March 1 minus one day, which is the 29th. Month 12 rolls over
        // into January of the next year and gives December 31.
        cal.set(currYear, currMonth, 1);
        cal.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat("d");
        int sumNum = Integer.parseInt(sdf.format(cal.getTime()));
        //1~sumNum
        return buildRange(sumNum, false);
    }

    public Integer[] getHours() {
        return buildRange(24, true);
    }

    public Integer[] getMinutes() {
        return buildRange(60, true);
    }

    public Integer[] getMonths() {
        return new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    }

    public Integer[] getSeconds() {
        return buildRange(60, true);
    }


    /**
     * 获取展示的年份
     */
    public Integer[] getYears() {
        items.clear();
        //显示指定选择规则
        if ("age".equals(pickType)) {
            for (int i = year - 50; i < year; i++) {
                items.add(i);
            }
            items.add(year);
            for (int i = year + 1; i <= year + 20; i++) {
                items.add(i);
            }
        } else if ("add".equals(pickType)) {//从今年开始往后选择
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            items.add(currentYear);
            for (int i = currentYear + 1; i <= currentYear + range; i++) {
                items.add(i);
            }
        } else if ("all".equals(pickType)) {//上下range年全部展示
            // E.g. year 2020 with range 15 gives 2005..2035, 31 entries.
            for (int i = year - range; i < year; i++) {
                items.add(i);
            }
            items.add(year);
            for (int i = year + 1; i <= year + range; i++) {
                items.add(i);
            }
        } else {
            /**
             * 从前range年到现在
             */
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = currentYear - range; i < currentYear; i++) {
                items.add(i);
            }
            items.add(currentYear);
        }
        return items.toArray(new Integer[]{});
    }


    /**
     * 将Integer转换成String数组
     * Integer[]{1,2,3} => String[]{"01年","02年","03年"}
     */
    public String[] formatItems(Integer[] data, String label) {
        labels.clear();
        for (Integer i : data) {
            // Pads single digits with a leading zero, e.g. 5 with "月" gives "05月"; 12 gives "12月".
            String itemLabel = (i < 10 ? "0" : "") + i + label;
            labels.add(itemLabel);
        }
        return labels.toArray(new String[]{});
    }


    public int getValue(Type type) {
        switch (type) {
            case YEAR:
                return year;
            case MOTH:
                return month;
            case DAY:
                return day;
            case WEEK:
                return week;
            case HOUR:
                return hour;
            case MINUTE:
                return minute;
            case SECOND:
                return second;
        }
        return 0;
    }

    /**
     * A null initialDate falls back to now. yearRange is the year range used by getYears. The
     * fields are re-read so getValue reflects the new date.
     */
    public void setConfig(Date initialDate, int yearRange, String pickType) {
        this.date = initialDate;
        this.range = yearRange;
        this.pickType = pickType;
        if (initialDate == null) {
            this.date = new Date();
        }
        this.refreshFields();
    }
}
