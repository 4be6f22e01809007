/*
 * Elapsed time comes from SystemClock.elapsedRealtime, so changes to the wall clock do not affect
 * it. The first onTick arrives one interval after start, and tick reposts itself only while
 * running.
 */
package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Ticking timer on the main thread: after start(), onTick is called every interval with the time
 * elapsed since start, until stop().
 */
public class TickCountDownTimer {
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            onTick(SystemClock.elapsedRealtime() - startTime);
            // Checked again after onTick because a subclass may call stop inside onTick; without
            // this check the tick would post itself again.
            if (running) {
                handler.postDelayed(this, intervalMillis);
            }
        }
    };

    public TickCountDownTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    protected void onTick(long elapsedMillis) {
    }

    public void start() {
        // A second start while running is ignored, so the start time and the single pending tick
        // stay as they are.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, intervalMillis);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
