/*
 * Holds one shared scroll-permission flag and timestamp. Its main-looper handler turns scrolling
 * back on when message 5 arrives, then posts ScrollStatus(0) to the default EventBus.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.network.bean.ScrollStatus;

import org.greenrobot.eventbus.EventBus;

public class ScrollController extends AppState {
    private static ScrollController instance;

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static ScrollController getInstance() {
        if (instance == null) {
            instance = new ScrollController();
        }
        return instance;
    }

    public boolean canScroll = true;
    public long lastTime;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 5 has an effect; the handler runs on the main thread, so canScroll changes
            // there.
            if (msg.what == 5) {
                canScroll = true;
                EventBus.getDefault().post(new ScrollStatus(0));
            }
        }
    };
}
