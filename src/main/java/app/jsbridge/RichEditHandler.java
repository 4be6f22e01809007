package app.jsbridge;

import android.webkit.WebView;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.PreviewImg;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Routes rich-editor JS events to EditorCallback. Only "preview" acts without a callback.
 */
public final class RichEditHandler extends JsBridge {

    private EditorCallback callback;

    public final void setCallback(EditorCallback callback) {
        this.callback = callback
        ;
    }

    public RichEditHandler(WebView webView) {
        super(webView);
    }

    @Override
    public void handleVoiceRecord(String handlerName, String data, String callbackId) {
        new StringBuilder().append("handlerName:").append(handlerName).append("    data:").append(data)
                .append("    callbackId:").append(callbackId);

        // A null handler name is ignored, because switching on a null String throws
        // NullPointerException.
        if (handlerName == null) {
            return;
        }

        switch (handlerName) {
            case "blur": {//失去焦点
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onBlur();
                }
                break;
            }
            case "preview": {//预览大图
                // "preview" needs no callback and always navigates. A null bean leaves imgs null
                // and position 0.
                PreviewImg previewImg = JsonUtils.fromJson
                        (data, PreviewImg.class);
                ArrayList<String> imgs = null;
                // A null cur from the bean is unboxed as position 0 below.
                Integer cur = 0;
                if (null != previewImg) {
                    imgs = previewImg.getImgs();
                    cur = previewImg.getCur();
                }
                // The viewer opens even when imgs is null.
                ARouter.getInstance().build("/app/PictureViewActivity").withStringArrayList("imgs", imgs)
                        .withInt("position", cur != null ? cur.intValue() : 0).navigation();
                break;
            }
            case "getContentToolsState": {//获取富文本工具栏按钮激活状态
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onContentToolsState(data);
                }
                break;
            }
            case "contentChange": {//富文本内容变化
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    // Falls back to "" when data is null, is not valid JSON, or has no "text" key.
                    // getString throws in all of these cases, and the catch below swallows it.
                    String contentChangeStr = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        contentChangeStr = jsonObject.getString("text");
                    } catch (Exception e) {
                        // 解析失败时传空字符串
                    }

                    // onContentChange always gets a non-null string, possibly empty.
                    editorCallback.onContentChange(contentChangeStr);
                }
                break;
            }
            case "contentEdit": {
                EditorCallback editorCallback = this.callback;
                if (editorCallback != null) {
                    editorCallback.onContentEdit(data);
                }
                break;
            }
        }
    }

    public interface EditorCallback {
        void onBlur();

        void onContentToolsState(String data);

        void onContentChange(String contentChange);

        void onContentEdit(String bean);

        /**
         * These defaults are empty, so calling any of them does nothing.
         */
        final class EditorCallbackDefaults {
             public static void defaultOnContentEdit(EditorCallback editorCallback, String data){}

             public static void defaultOnContentChange(EditorCallback editorCallback, String contentChange){}

            public static void defaultOnBlur(EditorCallback editorCallback){}
        }
    }
}
