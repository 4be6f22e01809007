// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the
// file-download callback used for exports; it saves the body like FileCallback.
package app.callback;

public abstract class ExportCallback extends FileCallback {
    public ExportCallback(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }
}
