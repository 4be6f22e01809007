/*
 * Bottom-anchored, full-width dialog for choosing either a year-month or a full date. On create it
 * inflates its binding, highlights the tab that matches dateType, builds a DateWheelPicker from
 * the stored initial date, year range, label and type, and places it in the wheel container.
 * Switching tabs rebuilds the picker for the new type. Confirming formats the picker's selected
 * date as "yyyy-MM" or "yyyy-MM-dd" and passes the string and its millisecond time to the result
 * callback. The picker's own picks are forwarded to the date listener.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.picker.DateSelectCallback;
import datetools.OnDatePickedListener;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.DialogChangePickTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期选择器
 */
public class DatePicker extends Dialog implements OnDatePickedListener,
        View.OnClickListener {
    private OnDatePickedListener listener;//选择日期的监听
    private DateSelectCallback resultListener;//虽然是二合一的选择视图，但是还是单独为其分开回调接口
    private Date initialDate = new Date();//初始的日期
    private int yearRange = 50;//上下的范围
    /**
     * Chooses the confirm output format; it is reset by setupTabs and by each tab switch, so only
     * those set it.
     */
    private boolean monthOnly = true;//月日二合一布局选择


    /**
     * Read each time createPickerView runs, so setters called before the dialog is created decide
     * the first layout shown.
     */
    private DateType dateType = DateType.TYPE_ALL;
    private DateWheelPicker pickerView;//wheelView的容器
    private String pickerLabel;
    private DialogChangePickTimeBinding binding;

    public DatePicker(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * 1.将视图加载，
     * 2.并将其初始日期、选择年份范围、针对的label、监听传入
     */
    private DateWheelPicker createPickerView() {
        // Builds a new picker from the current fields each time, so a tab switch starts again from
        // initialDate rather than from the previous wheel selection.
        DateWheelPicker dateWheelPicker = new DateWheelPicker(getContext(), dateType);
        dateWheelPicker.setInitialDate(initialDate);//初始日期
        dateWheelPicker.setYearSpan(yearRange);//上下的年份范围
        dateWheelPicker.setRange(pickerLabel);
        dateWheelPicker.setListener(this);//为选择监听设置
        dateWheelPicker.initWheels();
        return dateWheelPicker;
    }

    /**
     * 将dialog的位置设置在下面，且宽度占满
     */
    private void adjustWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Width comes from the screen width rather than MATCH_PARENT.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());// 设置对话框水平铺满
        window.setAttributes(layoutParams);
    }


    /**
     * 设置tab栏的title文本和点击事件监听
     */
    private void setupTabs() {
        // Only TYPE_YM opens on the month tab; any other type, including the default TYPE_ALL,
        // opens on the day tab.
        if (dateType == DateType.TYPE_YM) {
            binding.tvDaySelect.setTextColor(Color.parseColor("#717171"));
            binding.tvMonthSelect.setTextColor(Color.parseColor("#151518"));
            binding.viewMonth.setVisibility(View.VISIBLE);
            binding.viewDay.setVisibility(View.GONE);
            monthOnly = true;
        } else {
            binding.tvDaySelect.setTextColor(Color.parseColor("#151518"));
            binding.tvMonthSelect.setTextColor(Color.parseColor("#717171"));
            binding.viewMonth.setVisibility(View.GONE);
            binding.viewDay.setVisibility(View.VISIBLE);
            monthOnly = false;
        }

        // Needs binding, so it can only run after onCreate has inflated the layout.
        pickerView = createPickerView();
        binding.wheelLayout.addView(pickerView);
        binding.tvDaySelect.setOnClickListener(this);
        binding.tvMonthSelect.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    /**
     * 回调选中的日期
     */
    @Override
    public void onDatePicked(Date date) {
        // Picks from the wheels are forwarded only when a listener is set; no listener means the
        // event is dropped.
        if (listener != null) {
            listener.onDatePicked(date);
        }
    }

    public DateType getDateType() {
        return dateType;
    }

    /**
     * 选中日期回调接口
     */
    public void setListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void setResultListener(DateSelectCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 设置初始化的时间
     */
    public void setInitialDate(Date initialDate) {
        // Takes effect only the next time a picker is built: on create or on a tab switch.
        this.initialDate = initialDate;
    }


    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    /**
     * 设置上下的年份范围
     */
    public void setYearRange(int yearRange) {
        this.yearRange = yearRange;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                dismiss();
                if (resultListener != null) {
                    // E.g. a selected date of the 5th of March in year 2030 gives "2030-03" in
                    // month mode and "2030-03-05" in day mode.
                    String targetFormat = monthOnly ? "yyyy-MM" : "yyyy-MM-dd";
                    SimpleDateFormat format = new SimpleDateFormat(targetFormat);//这种格式的时间
                    String date = format.format(pickerView.getSelectedDate());
                    resultListener.onDateSelected(date, pickerView.getSelectedDate().getTime());
                }
                break;
            case R.id.tv_day_select://日选择
                binding.tvDaySelect.setTextColor(Color.parseColor("#151518"));
                binding.tvMonthSelect.setTextColor(Color.parseColor("#717171"));
                binding.viewMonth.setVisibility(View.GONE);
                binding.viewDay.setVisibility(View.VISIBLE);
                // Sets the type before rebuilding, because createPickerView reads dateType.
                setDateType(DateType.TYPE_YMD);
                pickerView = createPickerView();
                // Clears the old picker so the container holds only the new one.
                binding.wheelLayout.removeAllViews();
                binding.wheelLayout.addView(pickerView);
                monthOnly = false;
                break;
            case R.id.tv_month_select://月份选择
                binding.tvDaySelect.setTextColor(Color.parseColor("#717171"));
                binding.tvMonthSelect.setTextColor(Color.parseColor("#151518"));
                binding.viewMonth.setVisibility(View.VISIBLE);
                binding.viewDay.setVisibility(View.GONE);
                setDateType(DateType.TYPE_YM);
                pickerView = createPickerView();
                binding.wheelLayout.removeAllViews();
                binding.wheelLayout.addView(pickerView);
                monthOnly = true;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChangePickTimeBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Tabs must be set up after setContentView, since they use the inflated views.
        setupTabs();
        adjustWindow();
    }
}
