// Stand-in for the vendored SwipeBackLayout library (not served on Maven Central): only the members this app calls.
// attachToActivity() moves the activity's content into this layout; a drag that starts at the left
// edge slides the content right, and letting go past a third of the width finishes the activity.
package com.evriro.juzhenmeiti.widget.swipback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private Activity activity;
    private View content;
    private float downX;
    private boolean dragging;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    private int edge() {
        return (int) (20 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX < edge() && ev.getX() - downX > edge() / 2f) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return downX < edge();
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0, ev.getX() - downX));
                return true;
            default:
                if (content.getTranslationX() > getWidth() / 3f && activity != null) {
                    content.animate().translationX(getWidth()).setDuration(150).withEndAction(() -> {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }).start();
                } else {
                    content.animate().translationX(0).setDuration(150).start();
                }
                dragging = false;
                return true;
        }
    }
}
