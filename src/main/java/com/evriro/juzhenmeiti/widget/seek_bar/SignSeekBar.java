/*
 * Wraps SeekBar by installing its own OnSeekBarChangeListener in the constructor and forwarding
 * each event to the single listener held in a field. The integer progress is passed as both the
 * int and the float value. A drag ends with onProgressActionUp and then onProgressFinally marked
 * as from touch, while setProgress(float) ends with onProgressFinally marked as not from touch.
 * The listener may be set or replaced at any time, and with no listener nothing is reported.
 */
package com.evriro.juzhenmeiti.widget.seek_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar that reports to one OnProgressChangedListener: every change of the value, the lift of
 * the finger, and the final value once a drag or a setProgress is done. The range is the
 * SeekBar's own (android:max).
 */
public class SignSeekBar extends SeekBar {

    private OnProgressChangedListener listener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Another listener set later through setOnSeekBarChangeListener would replace this one and
        // stop every report.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(SignSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    // Reads the value at the moment of lifting, so both calls receive the settled
                    // progress.
                    int progress = getProgress();
                    listener.onProgressActionUp(SignSeekBar.this, progress, progress);
                    listener.onProgressFinally(SignSeekBar.this, progress, progress, true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves to the value (rounded, kept within the range); a change is reported through
     * onProgressChanged, then onProgressFinally tells the value it settled on.
     */
    public void setProgress(float progress) {
        // Math.round turns 2.5 into 3 and 2.4 into 2. SeekBar keeps the result within its range
        // and calls onProgressChanged only when the value actually changes, with fromUser false.
        setProgress(Math.round(progress));
        if (listener != null) {
            // This call is made even when the value did not change.
            listener.onProgressFinally(this, getProgress(), getProgress(), false);
        }
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onProgressActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void onProgressFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUserTouch);
    }
}
