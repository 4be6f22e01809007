/*
 * Infers soft-keyboard visibility from height changes of the activity's content view, watched
 * through a global layout listener registered in the constructor. The first nonzero height seen is
 * kept as the full height. A later layout that changes the height reports visible with the shrink
 * amount, or hidden once the height returns to that first value. Reports go to the
 * KeyboardHeightListener set through setListener.
 */
package keyboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    private View rootView;//activity 的根视图
    private int lastHeight;//记录根视图的高度
    private int maxHeight;//首次测量到的根视图高度

    public KeyboardVisibilityObserver(Activity activity) {
        // A null activity leaves rootView null and registers nothing.
        if (null == activity) {
            return;
        }
        rootView = findContentView(activity);
        if (null != rootView) {
            registerLayoutListener();
        }
    }

    /**
     * ContentView 是各个setContentView 的父容器。
     */
    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * ViewTreeObserver 是监听view 树 布局层次的变化。
     */
    private void registerLayoutListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 用户自定义高度变化回调侦听器。
     */
    private KeyboardHeightListener listener;

    /**
     * Height changes that happen before a listener is set are tracked but not reported.
     */
    public void setListener(KeyboardHeightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {

        // Zero means the view is not laid out yet, so this pass is ignored rather than taken as
        // the baseline.
        int curHeight = rootView.getHeight();
        if (curHeight == 0) {
            return;
        }
        boolean hasLayoutChanged = false;
        // lastHeight of zero means no baseline exists yet, so this pass records it and reports
        // nothing.
        if (0 == lastHeight) {
            lastHeight = curHeight;
            maxHeight = lastHeight;
        } else if (lastHeight != curHeight) {
            lastHeight = curHeight;
            hasLayoutChanged = true;
        }

        //说明高度发生变化
        if (hasLayoutChanged) {
            boolean isVisible = true;
            int height = 0;
            //高度恢复到首次测量值时视为输入法已隐藏
            if (curHeight == maxHeight) {
                isVisible = false;
            } else {
                isVisible = true;
                // Example: a first height of 1800 and a current height of 1000 report visible with
                // height 800.
                height = maxHeight - curHeight;
            }
            if (null != listener) {
                //通知使用者，输入法优先状态发生变化
                listener.onKeyboardHeightChanged(isVisible, height);
            }
        }
    }

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(boolean isVisible, int height);
    }
}
