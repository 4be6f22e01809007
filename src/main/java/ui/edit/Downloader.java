/*
 * download builds the target folder from the external cache directory and names the file after
 * version, so version "2.1" gives liangmei2.1.apk in that folder. Each progress report is passed
 * to setProgress. Nothing reaches the view once it detaches.
 */
package ui.edit;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

import app.api.ApiClient;
import app.callback.FileCallback;
import okhttp3.Call;

/**
 * Downloads the update APK to the external cache "download" folder as liangmei{version}.apk, the
 * file the screens install from, and reports to the EditView: setProgress, then refresh when the
 * file is complete, or reset when the download fails.
 */
public class Downloader extends BaseEditPresenter {

    public void download(String version, Context context, String url) {
        String dir = context.getExternalCacheDir() + "/" + "download";
        // The empty map sends the request with no extra headers.
        ApiClient.getInstance().downloadFile(url, new HashMap<>(), new FileCallback(dir, "liangmei" + version + ".apk") {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.reset();
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                if (!isViewDetached()) {
                    view.setProgress(progress);
                }
            }

            @Override
            public void onResponse(File response, int id) {
                if (!isViewDetached()) {
                    // Set to 1 explicitly so the view shows completion before refresh, even if the
                    // last progress report was below 1.
                    view.setProgress(1f);
                    view.refresh();
                }
            }
        });
    }
}
