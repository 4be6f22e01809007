/*
 * Base for a circular countdown view that holds a max value, a current progress and a starting
 * angle, and turns progress into a sweep angle for subclasses to draw. Each setter stores its
 * value and calls invalidate so the next draw uses it. The stroke-width fields are read by
 * subclasses when they draw. An animator, if one is set, is cancelled when the view leaves its
 * window.
 */
package com.evriro.juzhenmeiti.widget.circle_view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseCountDownCircleProgressView extends View {

    protected int max;
    protected float progress;
    protected int startingDegree;
    protected float firstStrokeWidth;
    protected float secondStrokeWidth;


    private ObjectAnimator animator;

    public BaseCountDownCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressAngle() {
        // Maps progress onto a full turn, e.g. progress 25 of max 100 gives 25 / 100 * 360 = 90
        // degrees.
        return getProgress() / max * 360f;
    }

    public int getStartingDegree() {
        return startingDegree;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setMax(int max) {
        // Zero or negative values are ignored, so the previous max and the view stay unchanged.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Progress above max wraps around, e.g. max 100 and progress 130 gives 30; a progress
        // equal to max is kept and draws a full circle.
        if (progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }
}
