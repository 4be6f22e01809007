// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): its
// FileCallBack, which writes the response body to destFileDir/destFileName and reports each
// chunk's progress through inProgress on the main thread.
package app.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallback extends ResultCallback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[2048];
        int len;
        long sum = 0;
        final long total = response.body().contentLength();
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final long written = sum;
                main.post(() -> inProgress(written * 1.0f / total, total, id));
            }
            fos.flush();
        }
        return file;
    }
}
