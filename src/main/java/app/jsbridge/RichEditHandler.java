/*
 * Connects a rich-text editor page in a WebView with native code in both directions. Incoming
 * messages are fanned out to two optional listeners, an EditorCallback and a preview Callback, and
 * most events reach both. Image preview requests instead open a picture viewer route through
 * ARouter. Outgoing messages are JSON objects holding handlerName and data, passed to
 * dispatchMessage. Each listener is read at dispatch time, so either one may be set, replaced or
 * nulled without affecting the other.
 */
package app.jsbridge;

import android.webkit.WebView;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.PreviewImg;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RichEditHandler extends JsBridge {

    private EditorCallback callback;

    public final void setCallback(EditorCallback callback) {
        this.callback = callback
        ;
    }

    private Callback previewCallback;

    /**
     * The preview screen's listener: the same page events, read as preview edits.
     */
    public final void setCallback(Callback callback) {
        // This overloads setCallback(EditorCallback), so a bare null argument is ambiguous and a
        // caller clearing the listener must cast it.
        this.previewCallback = callback;
    }

    /**
     * A reloaded page starts without a selection, so the preview forgets the one it had.
     */
    public void resetState() {
        if (previewCallback != null) {
            previewCallback.onHideRequested();
        }
    }

    /**
     * Applies one format attribute (bold, underline, ...) to the selected text of the page.
     */
    public void sendAttribute(String property, String value) {
        // The third argument of sendFormat is always null on this path.
        sendFormat(property, value, null);
    }

    public RichEditHandler(WebView webView) {
        super(webView);
    }

    @Override
    public void handlePostMessage(String handlerName, String data, String callbackId) {
        new StringBuilder().append("handlerName:").append(handlerName).append("    data:").append(data)
                .append("    callbackId:").append(callbackId);

        if (handlerName == null) {
            return;
        }

        // Unknown names fall through with no effect, and callbackId is never used.
        switch (handlerName) {
            case "blur": {//失去焦点
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onBlur();
                }
                if (previewCallback != null) {
                    previewCallback.onHideRequested();
                }
                break;
            }
            case "preview": {//预览大图
                PreviewImg previewImg = JsonUtils.fromJson
                        (data, PreviewImg.class);
                // If the JSON parse yields null, the viewer gets a null list and position 0; a
                // null cur is likewise sent as 0.
                ArrayList<String> imgs = null;
                Integer cur = 0;
                if (null != previewImg) {
                    imgs = previewImg.getImgs();
                    cur = previewImg.getCur();
                }
                ARouter.getInstance().build("/app/PictureViewActivity").withStringArrayList("imgs", imgs)
                        .withInt("position", cur != null ? cur : 0).navigation();
                break;
            }
            case "getContentToolsState": {//获取富文本工具栏按钮激活状态
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onContentToolsState(data);
                }
                if (previewCallback != null) {
                    previewCallback.onStyleChanged(data);
                }
                break;
            }
            case "contentChange": {//富文本内容变化
                EditorCallback editorCallback = this.callback;
                // The text is parsed only when at least one listener exists to receive it.
                if (editorCallback != null || previewCallback != null) {
                    String contentChangeStr = "";
                    try {
                        // A missing "text" key or non-JSON data throws, which leaves the empty
                        // string. For example, {"text":"abc"} yields "abc" and "oops" yields "".
                        JSONObject jsonObject = new JSONObject(data);
                        contentChangeStr = jsonObject.getString("text");
                    } catch (Exception e) {
                        // 解析失败时传空字符串
                    }

                    if (editorCallback != null) {
                        editorCallback.onContentChange(contentChangeStr);
                    }
                    if (previewCallback != null) {
                        previewCallback.onTextChanged(contentChangeStr);
                    }
                }
                break;
            }
            // The raw data is forwarded unparsed, and onPreviewLoaded receives the same string as
            // onContentEdit.
            case "contentEdit": {
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onContentEdit(data);
                }
                if (previewCallback != null) {
                    previewCallback.onPreviewLoaded(data);
                }
                break;
            }
        }
    }

    /**
     * Sends one key and value to the page as the data of the named message.
     */
    public void sendKeyValue(String handlerName, String key, Object value) {
        JSONObject data = new JSONObject();
        try {
            // If put throws (for example with a null key or a non-finite double), data stays empty
            // and the message is still sent.
            data.put(key, value);
        } catch (Exception e) {
        }
        sendJson(handlerName, data);
    }

    /**
     * For example, sendKeyValue("size", "px", 16) arrives here and sends
     * {"handlerName":"size","data":{"px":16}}.
     */
    public void sendJson(String handlerName, JSONObject data) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
        } catch (Exception e) {
        }
        dispatchMessage(message);
    }

    /**
     * Events of the preview page: an element chosen for editing, the layout tools' state, typed
     * text, and a request to close the open panel.
     */
    public interface Callback {
        void onPreviewLoaded(String data);

        void onStyleChanged(String data);

        void onTextChanged(String input);

        void onHideRequested();
    }

    public interface EditorCallback {
        void onBlur();

        void onContentToolsState(String data);

        void onContentChange(String contentChange);

        void onContentEdit(String bean);

        /**
         * These static helpers have empty bodies, so an implementation that delegates to them
         * ignores those events.
         */
        final class EditorCallbackDefaults {
             public static void defaultOnContentEdit(EditorCallback editorCallback, String data){}

             public static void defaultOnContentChange(EditorCallback editorCallback, String contentChange){}

            public static void defaultOnBlur(EditorCallback editorCallback){}
        }
    }
}
