/*
 * Routes messages given to handlePostMessage by handler name to one optional BridgeCallback,
 * forwarding the raw data string for the city, location, current-position and search events. The
 * callback is set after construction and may be replaced or cleared at any time. Messages that
 * arrive while it is null are dropped.
 */
package app.jsbridge;

import android.webkit.WebView;

public final class BridgeWebView extends JsBridge {

    /**
     * Read again for each message, so a later setCallback applies from the next message on.
     */
    private BridgeCallback callback;

    public final void setCallback(BridgeCallback callback) {
        this.callback = callback
        ;
    }

    public BridgeWebView(WebView webView) {
        super(webView);
    }

    @Override
    public void handlePostMessage(String handlerName, String data, String callbackId) {
        new StringBuilder().append("handlerName:").append(handlerName).append("    data:").append(data)
                .append("    callbackId:").append(callbackId);
        // A switch on a null String throws NullPointerException, so a null handler name is dropped
        // here instead.
        if (handlerName == null) {
            return;
        }
        // Names other than these four have no effect, and none of the cases uses callbackId.
        switch (handlerName) {
            case "getCity": {
                BridgeCallback bridgeCallback = this.callback;
                if (bridgeCallback != null) {
                    bridgeCallback.onCity(data);
                }
                break;
            }
            case "getLocation": {
                BridgeCallback bridgeCallback = this.callback;
                if (bridgeCallback != null) {
                    bridgeCallback.onLocation(data);
                }
                break;
            }
            case "currentPos": {
                BridgeCallback bridgeCallback = this.callback;
                if (bridgeCallback != null) {
                    bridgeCallback.onCurrentPos(data);
                }
                break;
            }
            case "searchData": {
                BridgeCallback bridgeCallback = this.callback;
                if (bridgeCallback != null) {
                    bridgeCallback.onSearch(data);
                }
                break;
            }
        }
    }

    public interface BridgeCallback {
        void onCity(String data);
        void onLocation(String data);
        void onCurrentPos(String data);
        void onSearch(String data);

        /**
         * The helper has an empty body, so delegating onSearch to it makes that event a no-op.
         */
        final class LocationCallbackDefaults {
             public static void defaultOnSearch(BridgeCallback bridgeCallback, String data){}
        }
    }
}
