/*
 * Watches the activity's decor view for global layout changes and reports large jumps in the
 * visible window height to a callback. The constructor installs the layout listener, and observe
 * pairs a new instance with a callback. Layout passes that happen before the callback is set still
 * update the stored height but report nothing.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出监听能实现键盘弹出和收起的监听，也能在同时计算出键盘的高度
 */
public class KeyboardListener {

    /**
     * Visible height in pixels as of the last reported change; it stays 0 until the first layout
     * pass records a baseline.
     */
    int lastHeight;
    private KeyboardCallback listener;
    private View decorView;

    public interface KeyboardCallback {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    public KeyboardListener(Activity context) {
        this.decorView = context.getWindow().getDecorView();
        // 全局监听 View 变化
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                // 获取当前 View 的可视区域
                decorView.getWindowVisibleDisplayFrame(rect);

                int displayHeight = rect.height();

                int threshold = 200; // 用来校验键盘弹出的差高，即最低高度
                if (lastHeight == 0) {
                    // 首次赋值
                    lastHeight = displayHeight;
                    return;
                }

                //可见区域变小，且差高在阀值(200)以上，键盘弹出了
                if (lastHeight - displayHeight > threshold) {
                    if (listener != null) {
                        listener.onKeyboardHidden(lastHeight - displayHeight);
                    }
                } else if (displayHeight - lastHeight > threshold) {//可见区域变大，且差高在阀值(200)以上，键盘收起了
                    if (listener != null) {
                        listener.onKeyboardShown(displayHeight - lastHeight);
                    }
                } else {
                    return;
                }

                lastHeight = displayHeight;
            }
        });
    }

    public static void observe(Activity context, KeyboardCallback callback) {
        new KeyboardListener(context).setListener(callback);
    }


    private void setListener(KeyboardCallback keyboardListener) {
        this.listener = keyboardListener;
    }

}
