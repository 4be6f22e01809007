// Stand-in for the vendored zxing-lite capture library (not served on Maven Central): only the members this app calls.
// Receives the text of a decoded code; true means handled (scanning stops), false scans on.
package capture;

public interface OnScanResultCallback {
    boolean onScanResult(String result);
}
