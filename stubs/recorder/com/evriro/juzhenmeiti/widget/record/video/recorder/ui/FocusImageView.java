// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.video.recorder.ui;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** The focus ring: shown at a point, hidden once focusing is done. */
public class FocusImageView extends ImageView {
    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setFocusPoint(Point point) {
        setX(point.x - getWidth() / 2f);
        setY(point.y - getHeight() / 2f);
        setVisibility(View.VISIBLE);
    }

    public void focusSuccess() {
        setVisibility(View.GONE);
    }

    public void focusFailed() {
        setVisibility(View.GONE);
    }
}
