// Stand-in for the app's vendored copy of OkHttpUtils (hongyang's okhttputils, not served by any
// registry): the platform helper that hands callbacks over to the main thread.
package app.platform;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ExecutorSupplier {
    private static final ExecutorSupplier INSTANCE = new ExecutorSupplier();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static ExecutorSupplier getInstance() {
        return INSTANCE;
    }

    public Executor getCallbackExecutor() {
        return executor;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
