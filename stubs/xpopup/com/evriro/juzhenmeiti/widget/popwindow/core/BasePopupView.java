// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// A popup laid over the whole activity window: a (dimmed) full-screen layer holding the content,
// which is placed next to popupInfo.anchorView. show() adds the layer to the window's decor view,
// dismiss() removes it. The content comes from getImplLayoutId() or from onCreateImplView().
package com.evriro.juzhenmeiti.widget.popwindow.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;

import popup2.PopupUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private final FrameLayout contentView;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        contentView.setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view when getImplLayoutId() gives none. */
    protected View onCreateImplView() {
        return null;
    }

    /** Runs once, after the content view has been created, before the popup is first shown. */
    protected void initPopupContent() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public BasePopupView show() {
        Activity activity = PopupUtils.getActivity(this);
        if (activity == null || isShow()) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            implView = layoutId != 0 ? LayoutInflater.from(getContext()).inflate(layoutId, contentView, false) : onCreateImplView();
            if (implView != null) contentView.addView(implView);
            created = true;
            initPopupContent();
        }
        setBackgroundColor(popupInfo.showShadow ? Color.parseColor("#55000000") : Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The layer is added here and removed in dismiss() at once, with no show or dismiss
        // animation, and popupAnimation only picks the side in place(), unlike XPopup, which plays
        // the chosen animation.
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        place();
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    /** Puts the content below the anchor (above it for a ...Bottom animation), on the anchor's side. */
    protected void place() {
        View anchor = popupInfo.anchorView;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        if (anchor == null) {
            lp.gravity = Gravity.CENTER;
            contentView.setLayoutParams(lp);
            return;
        }
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        Rect r = new Rect(loc[0], loc[1], loc[0] + anchor.getWidth(), loc[1] + anchor.getHeight());
        int screenWidth = PopupUtils.getScreenWidth(getContext());
        PopupAnimation animation = popupInfo.popupAnimation;
        boolean up = animation == PopupAnimation.ScaleAlphaFromRightBottom;
        boolean right = animation == PopupAnimation.ScaleAlphaFromRightTop || animation == PopupAnimation.ScaleAlphaFromRightBottom;
        int margin = Boolean.TRUE.equals(popupInfo.padding) ? PopupUtils.dpToPx(getContext(), 10) : 0;
        lp.gravity = Gravity.TOP | (right ? Gravity.END : Gravity.START);
        if (popupInfo.centerHorizontal) {
            contentView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            lp.leftMargin = Math.max(margin, r.centerX() - contentView.getMeasuredWidth() / 2);
            lp.gravity = Gravity.TOP | Gravity.START;
        } else if (right) {
            lp.rightMargin = Math.max(margin, screenWidth - r.right);
        } else {
            lp.leftMargin = Math.max(margin, r.left);
        }
        if (up) {
            lp.gravity = (lp.gravity & ~Gravity.TOP) | Gravity.BOTTOM;
            lp.bottomMargin = PopupUtils.getRealScreenHeight(getContext()) - r.top + popupInfo.offset;
        } else {
            lp.topMargin = r.bottom + popupInfo.offset;
        }
        contentView.setLayoutParams(lp);
    }
}
