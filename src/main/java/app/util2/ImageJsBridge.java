/*
 * Lets JavaScript in a WebView open a tapped image in a picture viewer. openImage keeps only the
 * http-prefixed URLs, finds the tapped URL's index among them, and uses ARouter to route to
 * /app/PictureViewActivity with the list and that index. The index is held in the position field
 * between calls.
 */
package app.util2;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;

public final class ImageJsBridge {
    private final Context context;
    private int position;

    public ImageJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void openImage(String[] imgs, String img) {
        // Taps on images whose URL doesn't start with http are ignored.
        if (img.startsWith("http")) {
            ArrayList<String> res = new ArrayList<>();
            for (String item : imgs) {
                if (item.startsWith("http")) {
                    res.add(item);
                }
            }

            if (!res.isEmpty()) {
                int index = 0;
                for (Object item : res) {
                    if (img.equals(item)) {
                        // If img appears more than once, the last index wins; if it isn't in the
                        // list, position keeps its value from an earlier call, which is 0 at
                        // first.
                        position = index;
                    }
                    index++;
                }

                // 跳转到图片查看页面
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/PictureViewActivity")
                        .withStringArrayList("imgs", new ArrayList<>(res))
                        .withInt("position", position).navigation();

            }
        }
    }
}
