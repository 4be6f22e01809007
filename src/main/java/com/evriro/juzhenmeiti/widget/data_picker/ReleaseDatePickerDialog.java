/*
 * Shows a bottom-anchored dialog for choosing a date range. The range comes either from preset
 * lengths in a three-column grid or from start and end dates set on a DateWheelPicker. A text view
 * holds the current range as two yyyy-MM-dd dates joined by "至", and picking a preset rewrites it.
 * When a MatchBean with usable timestamps is given, the range starts no earlier than its start and
 * is clipped to its valid end. Two radio buttons decide whether wheel changes set the start or the
 * end date. On confirm, the visible panel becomes a range string plus start-of-day and end-of-day
 * millisecond timestamps for the CoinSymbol listener.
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

import androidx.recyclerview.widget.GridLayoutManager;

import b9.CoinSymbol;
import datetools.OnDatePickedListener;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.DialogNewReleaseDatePickBinding;
import com.evriro.juzhenmeiti.network.bean.MatchBean;

import app.util2.DateRangeUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReleaseDatePickerDialog extends Dialog implements OnDatePickedListener, View.OnClickListener {
    private DateWheelPicker picker;
    private Context context;

    private String range;
    /**
     * The type of date to be displayed in the DateWheelPicker
     */
    private DateType dateType = DateType.TYPE_ALL;
    /**
     * Initial date for the wheels, read once when the picker is built in onCreate.
     */
    private Date initialDate = new Date();
    private int yearSpan = 15;
    private CoinSymbol listener;
    //视图绑定
    private DialogNewReleaseDatePickBinding binding;
    private ReleaseDateAdapter adapter;
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * 要开始选择的
     */
    private Date startDate = new Date();
    /**
     * 要结束选择的
     */
    private Date endDate = new Date();
    /**
     * Range text shown on open; the value "未选择" makes refreshRange pick a default preset instead.
     */
    private String rangeText;
    private MatchBean matchBean;
    /**
     * 当前选择的是第几个
     */
    private int selectedIndex = -1;
    /**
     * 保存最后一次选择的
     */
    private int savedIndex = -1;

    /**
     * rangeText "未选择" means no range has been chosen yet. Any other value is shown as the current
     * range text.
     */
    public ReleaseDatePickerDialog(Context context, String rangeText, MatchBean matchBean) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.rangeText = rangeText;
        this.matchBean = matchBean;
    }

    /**
     * Same setup order as the single-date dialog: settings first and initWheels last, because the
     * wheels read the settings once.
     */
    private DateWheelPicker createPicker() {
        DateWheelPicker picker = new DateWheelPicker(getContext(), dateType);
        picker.setInitialDate(initialDate);
        picker.setYearSpan(yearSpan);
        picker.setRange(range);
        picker.setListener(this);
        picker.initWheels();
        return picker;
    }


    //显示预设选项面板，隐藏滚轮日期面板
    private void showCustomPanel() {
        binding.selectTimeLayout.setVisibility(View.VISIBLE);
        // Alpha goes back to 1 because showPresetPanel fades this layout to 0 when it hides it.
        binding.selectTimeLayout.animate().alpha(1.0f);
        binding.datePickerLayout.setVisibility(View.GONE);
    }


    private void initViews() {
        //滚轮日期选择器初始化
        picker = createPicker();
        binding.wheelLayout.addView(picker);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.selectTimeTypeList.setLayoutManager(manager);
        // Both radio labels start at today, and startDate and endDate hold their own creation-time
        // values until a wheel moves.
        binding.startTimeRadio.setText(chineseDateFormat.format(new Date()));
        binding.endTimeRadio.setText(chineseDateFormat.format(new Date()));
        binding.cancelText.setOnClickListener(this);
        binding.sureText.setOnClickListener(this);
        binding.startTimeRadio.setOnClickListener(this);
        binding.endTimeRadio.setOnClickListener(this);
        adapter = new ReleaseDateAdapter(context);
        binding.selectTimeTypeList.setAdapter(adapter);
        adapter.setOnDateSelectedListener((name, position) -> onPresetSelected(name, position));
        // Must run after the adapter exists, because refreshRange sets its selected position.
        refreshRange();
    }

    //预设日期选项点击
    private void onPresetSelected(String name, int selectedIndex) {
        // The index is stored even for "自定义", which switches to the wheel panel and returns
        // without changing the range text.
        this.selectedIndex = selectedIndex;
        int days;
        // Each offset is one less than the nominal length, e.g. 6 for 一周, and is passed on as a
        // day count from the start date. Names not listed here, other than "自定义", return with no
        // change to the range.
        if ("一周".equals(name)) {
            days = 6; // 6天
        } else if ("半个月".equals(name)) {
            days = 14; // 14天
        } else if ("一个月".equals(name)) {
            days = 29; // 29天
        } else if ("三个月".equals(name)) {
            days = 89; // 89天
        } else if ("六个月".equals(name)) {
            days = 179; // 179天
        } else {
            if ("自定义".equals(name)) {
                showPresetPanel();
            }
            return;
        }
        applyDays(days);
    }

    //刷新时间（媒体稿件等）
    private void refreshRange() {
        // Both media labels are hidden first; showMatchRange turns one back on only when the
        // MatchBean's timestamps are usable.
        binding.mediaActivityTimeText.setVisibility(View.GONE);
        binding.mediaStopTimeText.setVisibility(View.GONE);
        if (!"未选择".equals(rangeText)) {
            binding.selectTimeText.setText(rangeText);
            adapter.setSelectedPosition(savedIndex);
            // When savedIndex is 5 the wheel panel reopens; any other value, including the initial
            // -1, shows the preset grid.
            if (savedIndex == 5) {
                showPresetPanel();
            } else {
                showCustomPanel();
            }
            if (matchBean != null) {
                // update=false keeps the stored rangeText and only refreshes the media labels.
                showMatchRange(6, false);
            }
        } else {
            // No range chosen yet. With a MatchBean the default is offset 6 at grid position 0;
            // without one it is offset 14 at position 1. Setting selectedIndex too means a confirm
            // that never touches the grid keeps this default.
            if (matchBean != null) {
                showMatchRange(6, true);
                selectedIndex = 0;
                adapter.setSelectedPosition(0);
            } else {
                showRangeText(14);
                selectedIndex = 1;
                adapter.setSelectedPosition(1);
            }
            showCustomPanel();
        }
    }

    //刷新时间
    private void applyDays(int days) {
        // Media timestamps take over when a MatchBean is present; showMatchRange itself falls back
        // to showRangeText if they are unusable.
        if (matchBean != null) {
            showMatchRange(days, true);
        } else {
            showRangeText(days);
        }
        showCustomPanel();
    }

    @SuppressLint("SetTextI18n")
    private void showRangeText(int days) {
        // Writes "start至end", with today as the start and the end that DateRangeUtils computes
        // from today and the offset. onClick later splits and parses this exact shape.
        String start = isoDateFormat.format(new Date());
        String end = DateRangeUtils.formatDaysFromNow(days, isoDateFormat);
        binding.selectTimeText.setText(start + "至" + end);
    }

    //刷新时间（媒体）
    @SuppressLint("SetTextI18n")
    private void showMatchRange(int days, boolean update) {
        // A zero in any of the three timestamps counts as missing.
        long startTs = matchBean.getStart_ts();
        long endTs = matchBean.getEnd_ts();
        long validEndTs = matchBean.getValid_end_ts();
        // 如果缺少媒体参数或已过最大可选时间，回退到普通时间范围显示
        if (startTs == 0 || endTs == 0 || validEndTs == 0 || System.currentTimeMillis() >= validEndTs) {
            if (update) {
                showRangeText(days);
            }
            return;
        }
        // Before the activity ends, the activity period is shown; after that the stop-time label
        // takes its place.
        if (System.currentTimeMillis() < endTs) {
            //活动时间：活动开始到结束
            binding.mediaActivityTimeText.setVisibility(View.VISIBLE);
            binding.mediaStopTimeText.setVisibility(View.GONE);
            binding.mediaActivityTimeText.setText("活动时间\n" + dotDateFormat.format(new Date(startTs)) + "-" + dotDateFormat.format(new Date(endTs)));
        } else {
            //投放截止时间，截止前90天内才显示
            binding.mediaActivityTimeText.setVisibility(View.GONE);
            binding.mediaStopTimeText.setText("媒体投放截止至" + dotDateFormat.format(new Date(validEndTs)));
            // The stop-time label shows only within the 90 days before validEndTs.
            if (System.currentTimeMillis() > DateRangeUtils.addDays(validEndTs, -90)) {
                binding.mediaStopTimeText.setVisibility(View.VISIBLE);
            } else {
                binding.mediaStopTimeText.setVisibility(View.GONE);
            }
        }
        // With update false only the labels above change, and selectTimeText keeps its text.
        if (update) {
            // Example: startTs is a few days ahead and the offset is 6. If startTs plus 6 days
            // passes validEndTs, the range ends at validEndTs; otherwise the end comes from
            // formatDaysFrom(startTs, 6).
            if (System.currentTimeMillis() < startTs) {
                // 开始时间在未来
                if (DateRangeUtils.addDays(startTs, days) > validEndTs) {
                    //日期长度超过了日期截至范围
                    binding.selectTimeText.setText(isoDateFormat.format(new Date(startTs)) + "至" + isoDateFormat.format(new Date(validEndTs)));
                } else {
                    //日期长度没有超过日期截至范围
                    String start = isoDateFormat.format(new Date(startTs));
                    String end = DateRangeUtils.formatDaysFrom(startTs, days, isoDateFormat);
                    binding.selectTimeText.setText(start + "至" + end);
                }
            } else {
                // 开始时间在当前或过去
                if (DateRangeUtils.addDays(System.currentTimeMillis(), days) > validEndTs) {
                    //日期长度超过了日期截至范围
                    binding.selectTimeText.setText(isoDateFormat.format(new Date()) + "至" + isoDateFormat.format(new Date(validEndTs)));
                } else {
                    //日期长度没有超过日期截至范围
                    String start = isoDateFormat.format(new Date());
                    String end = DateRangeUtils.formatDaysFromNow(days, isoDateFormat);
                    binding.selectTimeText.setText(start + "至" + end);
                }
            }
        }
    }

    //显示滚轮日期面板，隐藏预设选项面板
    private void showPresetPanel() {
        binding.selectTimeLayout.animate().alpha(0.0f);
        binding.selectTimeLayout.setVisibility(View.GONE);
        binding.datePickerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDatePicked(Date date) {
        // Wheel changes go to whichever side is checked. If the start radio is not checked the end
        // date is updated, even when neither radio is checked.
        String dateStr = chineseDateFormat.format(date);
        if (binding.startTimeRadio.isChecked()) {
            binding.startTimeRadio.setText(dateStr);
            startDate = date;
        } else {
            binding.endTimeRadio.setText(dateStr);
            endDate = date;
        }
    }

    public void setListener(CoinSymbol listener) {
        this.listener = listener;
    }

    public void setRange(String range) {
        this.range = range;
    }


    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }


    public void setYearSpan(int yearSpan) {
        this.yearSpan = yearSpan;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // A view with any other id passes through the switch with no effect.
        switch (v.getId()) {
            case R.id.sure:
                if (listener != null) {
                    // The choice is remembered only when a listener is set; without one, confirm
                    // does nothing.
                    savedIndex = selectedIndex;
                    Date pickerStartDate;
                    Date pickerEndDate;
                    // The visible panel decides the source: the radio labels in chineseDateFormat,
                    // or the range text in isoDateFormat.
                    if (binding.datePickerLayout.getVisibility() == View.VISIBLE) {
                        String startStr = binding.startTimeRadio.getText().toString();
                        String endStr = binding.endTimeRadio.getText().toString();
                        pickerStartDate = chineseDateFormat.parse(startStr, new ParsePosition(0));
                        pickerEndDate = chineseDateFormat.parse(endStr, new ParsePosition(0));
                    } else {
                        String range = binding.selectTimeText.getText().toString();
                        String[] parts = range.split("至");
                        String startStr;
                        String endStr;
                        // Text without "至" falls back to today for both ends.
                        if (parts.length > 1) {
                            startStr = parts[0];
                            endStr = parts[1];
                        } else {
                            startStr = isoDateFormat.format(new Date());
                            endStr = isoDateFormat.format(new Date());
                        }
                        pickerStartDate = isoDateFormat.parse(startStr, new ParsePosition(0));
                        pickerEndDate = isoDateFormat.parse(endStr, new ParsePosition(0));
                    }
                    // The time part of this pattern is literal, so formatting a date and parsing
                    // it back drops the time of day and yields local midnight.
                    SimpleDateFormat midnightFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                    String rangeStr = isoDateFormat.format(pickerStartDate) + "至" + isoDateFormat.format(pickerEndDate);
                    long sTimestamp = 0;
                    long eTimestamp;
                    // The start is local midnight of the start day. The end is midnight of the end
                    // day plus 86,400,000 ms less 1,000 ms, which is 23:59:59 that day.
                    try {
                        // 开始时间取当天 00:00:00 的时间戳（毫秒）
                        sTimestamp = midnightFormat.parse(midnightFormat.format(pickerStartDate)).getTime();
                        // 结束时间取当天 23:59:59 的时间戳（毫秒）
                        eTimestamp = midnightFormat.parse(midnightFormat.format(pickerEndDate)).getTime() + 86400000 - 1000;
                    } catch (ParseException e) {
                        // If parsing fails the end becomes 0, and the start keeps 0 unless its own
                        // parse already succeeded.
                        eTimestamp = 0;
                    }
                    // The dialog stays open after confirm; in this method only cancel dismisses
                    // it.
                    listener.onRangeSelected(rangeStr, sTimestamp, eTimestamp, matchBean);
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            // Switching sides moves the wheels to the date stored for that side, so the wheels
            // show the date being edited.
            case R.id.rb_end_time:
                picker.setDate(endDate);
                break;
            case R.id.rb_start_time:
                picker.setDate(startDate);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用视图绑定初始化布局
        binding = DialogNewReleaseDatePickBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews reads binding, so it must run after the layout is inflated and set.
        initViews();
    }

    /**
     * Replaces the shown range and match data. It needs onCreate to have run, because refreshRange
     * touches the bound views.
     */
    public void updateRange(String rangeText, MatchBean matchBean) {
        this.rangeText = rangeText;
        this.matchBean = matchBean;
        refreshRange();
    }

    @Override
    public void show() {
        // The window attributes are applied after super.show, so each show anchors the dialog to
        // the bottom at full screen width.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth(getContext());
        getWindow().setAttributes(params);
    }


}
