/*
 * Watches the accelerometer and reports, through one OnStillListener, when the device has come to
 * rest after moving. A single shared instance keeps the state between readings. start() clears
 * that state and registers with the sensor manager, and setListener must follow it, because stop()
 * unregisters and drops the listener.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class MotionDetector implements SensorEventListener {
    private static MotionDetector instance;
    private SensorManager sensorManager;
    private Sensor sensor;
    private int lastX, lastY, lastZ;
    private long lastMotionTime = 0;
    private OnStillListener listener;
    private int initialState = 1;
    Calendar calendar;

    boolean paused = false;
    boolean stillPending = false;
    boolean listening = false;

    public interface OnStillListener {
        void onStill();
    }

    private MotionDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static MotionDetector getInstance(Context context) {
        if (instance == null) {
            instance = new MotionDetector(context);
        }
        return instance;
    }

    /**
     * Moves from 0 to 1 on the first reading, to 2 on any moving reading, and back to 1 on the
     * next still one.
     */
    private int state = 0; // 0 尚无数据，1 静止，2 移动中

    private void reset() {
        state = 0;
        stillPending = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void start() {
        reset();
        listening = true;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        listener = null;
        sensorManager.unregisterListener(this, sensor);
        listening = false;
    }

    public void setListener(OnStillListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor currentSensor = event.sensor;
        if (currentSensor == null) {
            return;
        }
        // While paused, every reading clears the state, so detection starts over from a fresh
        // first reading.
        if (paused) {
            reset();
            return;
        }
        if (currentSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Readings are truncated to whole m/s², so changes are measured in integer steps.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];
            calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            calendar.get(Calendar.SECOND);

            if (state == 0) {
                lastX = x;
                lastY = y;
                lastZ = z;
                lastMotionTime = currentTime;
                state = 1;
                return;
            }

            int deltaX = Math.abs(lastX - x);
            int deltaY = Math.abs(lastY - y);
            int deltaZ = Math.abs(lastZ - z);
            double MOVE_THRESHOLD = 1.4D;
            // Movement is the length of the change vector. Deltas (1, 1, 0) give 1.414, which is
            // over the 1.4 threshold, while (1, 0, 0) gives 1 and counts as still.
            if (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) >
                    MOVE_THRESHOLD) {
                state = 2;
            } else {
                // The first still reading after movement starts the 500 ms timer, and later still
                // readings only check it. So onStill fires once per settle, on the first still
                // reading more than 500 ms later.
                if (state == 2) {
                    lastMotionTime = currentTime;
                    stillPending = true;
                }

                // 静止超过 500 毫秒后回调
                if (stillPending && currentTime - lastMotionTime > 500 && !paused) {
                    stillPending = false;
                    if (listener != null) {
                        listener.onStill();
                    }
                }
                state = 1;
            }
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }
}
