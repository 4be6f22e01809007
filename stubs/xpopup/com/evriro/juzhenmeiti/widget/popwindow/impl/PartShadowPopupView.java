// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// A drop-down that spans the screen width under its anchor (above it when there is no room below);
// the dim covers only the part of the window below (above) the anchor.
package com.evriro.juzhenmeiti.widget.popwindow.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evriro.juzhenmeiti.widget.popwindow.core.BasePopupView;

import popup2.PopupUtils;

public class PartShadowPopupView extends BasePopupView {
    /** True when the drop-down opened upwards, above its anchor. */
    public boolean expanded;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place() {
        View anchor = popupInfo.anchorView;
        View content = getPopupContentView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        if (anchor == null) {
            super.place();
            return;
        }
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int screenHeight = PopupUtils.getRealScreenHeight(getContext());
        int below = screenHeight - (loc[1] + anchor.getHeight());
        expanded = below < loc[1] / 2;
        setBackgroundColor(Color.TRANSPARENT);
        int shadow = popupInfo.showShadow ? Color.parseColor("#55000000") : Color.TRANSPARENT;
        View dim = new View(getContext());
        dim.setBackgroundColor(shadow);
        dim.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        FrameLayout.LayoutParams dimLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (expanded) {
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = screenHeight - loc[1];
            dimLp.bottomMargin = lp.bottomMargin;
        } else {
            lp.gravity = Gravity.TOP;
            lp.topMargin = loc[1] + anchor.getHeight() + popupInfo.offset;
            dimLp.topMargin = lp.topMargin;
        }
        content.setLayoutParams(lp);
        if (getChildCount() > 1) removeViewAt(0);
        addView(dim, 0, dimLp);
    }
}
