/*
 * Shows a full-width dialog that hosts a DateWheelPicker and reports the chosen date through a
 * DateSelectCallback. Callers set it up through the setters before the dialog is first shown,
 * because onCreate reads those fields once to build the picker and size the window. On every wheel
 * change the picker calls back into onDatePicked, which passes the date on to an optional
 * OnDatePickedListener. In "noLimit" mode an extra icon takes the title's place and lets the user
 * report "不限" with a zero timestamp instead of a date.
 */
package com.evriro.juzhenmeiti.widget.data_picker;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.DateSelectCallback;
import datetools.OnDatePickedListener;

import com.evriro.juzhenmeiti.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickerDialog extends Dialog implements OnDatePickedListener {
    private DateWheelPicker picker;

    private String range;
    private String mode;
    /**
     * Initial date given to the picker; it defaults to the moment the dialog object is created.
     * Changing it after onCreate does not move the wheels.
     */
    private Date date = new Date();
    private String title;
    private FrameLayout wheelLayout;
    private TextView sureButton;
    private TextView cancelButton;
    private TextView titleView;
    private ImageView noLimitIcon;
    /**
     * Year span handed to the picker; this dialog's default of 50 replaces the picker's own
     * default of 15.
     */
    private int yearRange = 50;
    private int gravity = Gravity.BOTTOM;
    private DateType dateType = DateType.TYPE_ALL;
    private String format;
    private DateSelectCallback resultCallback;
    private OnDatePickedListener listener;

    public DatePickerDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    public DatePickerDialog(Context context, String mode) {
        super(context, R.style.dialog_style);
        this.mode = mode;
    }

    /**
     * Copies this dialog's settings into a new picker. initWheels runs last because it reads them
     * once to build the wheel data.
     */
    private DateWheelPicker createPicker() {
        DateWheelPicker picker = new DateWheelPicker(getContext(), dateType);
        picker.setInitialDate(date);
        picker.setYearSpan(yearRange);
        picker.setRange(range);
        picker.setListener(this);
        picker.initWheels();
        return picker;
    }


    /**
     * Makes the window as wide as the screen and anchors it by the configured gravity, which is
     * bottom unless setDialogGravity was called.
     */
    private void setupWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        params.width = ScreenUtils.getScreenWidth(getContext());
        getWindow().setAttributes(params);
    }


    private void initViews() {
        sureButton = findViewById(R.id.sure);
        cancelButton = findViewById(R.id.cancel);
        wheelLayout = findViewById(R.id.wheelLayout);
        titleView = findViewById(R.id.title);
        noLimitIcon = findViewById(R.id.iv_id_img_card_img);
        picker = createPicker();
        wheelLayout.addView(picker);
        // Only the exact string "noLimit" enables the icon; any other mode, including null, shows
        // the title. INVISIBLE keeps the hidden view's space in the layout.
        if ("noLimit".equals(mode)) {
            noLimitIcon.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.INVISIBLE);
        } else {
            noLimitIcon.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);

        cancelButton.setOnClickListener(this::onCancelClick);
        noLimitIcon.setOnClickListener(this::onNoLimitClick);
        sureButton.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Reports "不限" with timestamp 0 instead of a date. The icon switches to its selected image
     * here, and onDatePicked switches it back once a wheel moves.
     */
    private void onNoLimitClick(View v) {
        dismiss();
        noLimitIcon.setImageResource(R.mipmap.id_card_no_deadline_select);
        if (resultCallback != null) {
            resultCallback.onDateSelected("不限", 0);
        }
    }

    /**
     * Formats the picker's full date-time with the pattern set through setFormat and also passes
     * its epoch milliseconds.
     */
    private void onSureClick(View v) {
        dismiss();
        if (resultCallback != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            String dateStr = sdf.format(picker.getSelectedDate());
            resultCallback.onDateSelected(dateStr, picker.getSelectedDate().getTime());
        }
    }

    /**
     * Called by the picker on each wheel change with a Date built from year, month and day only.
     */
    @Override
    public void onDatePicked(Date date) {
        if ("noLimit".equals(mode)) {
            noLimitIcon.setImageResource(R.mipmap.id_card_no_deadline);
        }
        if (listener != null) {
            listener.onDatePicked(date);
        }
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void setResultCallback(DateSelectCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Order matters: the layout must be set before initViews looks up its views, and the window is
     * sized last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_time);
        initViews();
        setupWindow();
    }

    public void setPickerTitle(String title) {
        this.title = title;
    }

    public void setDateType(DateType dateType) {
        this.dateType = dateType;
    }

    public void setDialogGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setYearRange(int yearRange) {
        this.yearRange = yearRange;
    }
}
