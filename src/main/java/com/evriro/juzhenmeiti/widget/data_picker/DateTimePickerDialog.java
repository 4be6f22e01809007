/*
 * Shows a dialog anchored to the bottom of the screen for choosing a day range. Two radio buttons
 * hold the start and end day as formatted text, and a DateWheelPicker placed in wheelLayout edits
 * whichever one is checked. The setters must run before the dialog is first shown, because
 * onCreate builds the picker from dateType, selectedDate, yearSpan and selectedText. The picker
 * reports each change through onDatePicked, which rewrites the checked radio's label. The confirm
 * button parses both labels back and gives the listener a display string plus start and end times
 * in milliseconds; the no-limit view instead reports a fixed literal with time 0.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.picker.DateSelectCallback;
import datetools.OnDatePickedListener;

import com.evriro.juzhenmeiti.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimePickerDialog extends Dialog implements OnDatePickedListener, View.OnClickListener {
    private TextView titleView;
    private RadioButton endRadio;
    private RadioButton startRadio;
    private TextView noLimitView;


    private String pickerTitle;
    private String selectedText;
    private String pendingText;
    private TextView cancelView;
    private TextView sureView;
    private FrameLayout wheelLayout;
    private DateWheelPicker picker;

    /**
     * This one pattern writes the radio labels and parses them back on confirm, so the labels
     * carry day precision only, and a change to it affects both sides.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private DateType dateType = DateType.TYPE_ALL;
    private Date selectedDate = new Date();

    private int yearSpan = 15;
    private DateSelectCallback listener;
    /**
     * These hold the last date picked for each end and start at construction time. They only
     * reposition the wheel when a radio is tapped; confirm reads the radio labels instead.
     */
    private Date startDate = new Date();
    private Date endDate = new Date();


    public DateTimePickerDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * This is called once from bindViews and reads the configuration fields at that moment, so
     * setters called after the dialog is created never reach the picker.
     */
    private DateWheelPicker createWheelPicker() {
        DateWheelPicker picker = new DateWheelPicker(getContext(), dateType);
        picker.setInitialDate(selectedDate);
        picker.setYearSpan(yearSpan);
        picker.setRange(selectedText);
        picker.setListener(this);
        picker.initWheels();
        return picker;
    }

    /**
     * This runs after setContentView in onCreate, once the window's content exists, and pins the
     * dialog to the bottom edge at full screen width.
     */
    private void configureWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth(this.getContext());
        getWindow().setAttributes(layoutParams);
    }

    private void bindViews() {
        sureView = findViewById(R.id.sure);
        cancelView = findViewById(R.id.cancel);
        wheelLayout = findViewById(R.id.wheelLayout);
        titleView = findViewById(R.id.title);
        startRadio = findViewById(R.id.rb_start_time);
        endRadio = findViewById(R.id.rb_end_time);
        noLimitView = findViewById(R.id.tv_no_limit_time);
        // wheelLayout must already be bound, since the picker is added to it on the next line.
        picker = createWheelPicker();
        wheelLayout.addView(picker);
        // Both labels start as today, so confirming without picking gives a one-day range.
        startRadio.setText(dateFormat.format(new Date()));
        endRadio.setText(dateFormat.format(new Date()));
        // updateTitle dereferences titleView and noLimitView, so it may only run after these
        // finds.
        updateTitle(pickerTitle);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        startRadio.setOnClickListener(this);
        endRadio.setOnClickListener(this);
        noLimitView.setOnClickListener(this);
    }

    @Override
    public void onDatePicked(Date date) {
        String text = dateFormat.format(date);
        if (startRadio.isChecked()) {
            startRadio.setText(text);
            startDate = date;
        } else {
            endRadio.setText(text);
            endDate = date;
        }
    }

    public void setPendingText(String text) {
        pendingText = text;
    }

    public void setListener(DateSelectCallback listener) {
        this.listener = listener;
    }

    public void setSelectedText(String time) {
        selectedText = time;
    }

    public void setPickerTitle(String title) {
        pickerTitle = title;
    }

    public void setDateType(DateType type) {
        dateType = type;
    }

    public void setYearSpan(int yearSpan) {
        this.yearSpan = yearSpan;
    }

    /**
     * Only this exact literal hides the title and shows the no-limit view instead; any other value
     * is shown as the title text.
     */
    public void updateTitle(String title) {
        if ("不限".equals(title)) {
            titleView.setVisibility(View.GONE);
            noLimitView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            noLimitView.setVisibility(View.GONE);
            titleView.setText(title);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                if (listener != null) {
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat midnightFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    // These locals shadow the fields and come from the label text, so they hold no
                    // time of day.
                    Date startDate = dateFormat.parse(startRadio.getText().toString(), new ParsePosition(0));
                    Date endDate = dateFormat.parse(endRadio.getText().toString(), new ParsePosition(0));
                    // The display text is both days in yyyy-MM-dd form, joined by the literal
                    // separator.
                    String text = dayFormat.format(startDate) + "至" + dayFormat.format(endDate);
                    long start = 0;
                    long end = 0;
                    try {
                        // The zeros in this pattern are literal characters, so formatting and then
                        // parsing yields local midnight of the start day.
                        start = midnightFormat.parse(midnightFormat.format(startDate)).getTime();
                        end = midnightFormat.parse(midnightFormat.format(endDate)).getTime();//以0时为标准
                        // This adds 86,400,000 − 1,000 = 86,399,000 ms, which puts end at 23:59:59
                        // of the end day, so the range covers that whole day to the second.
                        end += 24 * 60 * 60 * 1000 - 1000; //一天时长 单位是毫秒 加上一天时长后 毫秒值-1秒
                    } catch (ParseException pe) {
                    }
                    // If either parse failed, the values that failed to parse stay 0 when they are
                    // passed here.
                    listener.onDateRangeSelected(text, start, end);
                }
                break;
            case R.id.rb_start_time:
                // This moves the wheel to the last date picked for that end; the checked radio
                // decides where later picks go.
                picker.setDate(startDate);
                break;
            case R.id.rb_end_time:
                picker.setDate(endDate);
                break;
            case R.id.tv_no_limit_time:
                dismiss();
                if (listener != null) {
                    // This reports the same literal that updateTitle checks, with time 0, after
                    // the dialog has been dismissed.
                    listener.onDateSelected("不限", 0);
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bindViews, or its findViewById calls find nothing.
        setContentView(R.layout.dialog_release_date_pick);
        bindViews();
        configureWindow();
    }
}
