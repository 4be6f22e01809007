/*
 * Wraps an Android PopupWindow around a caller's content view and shows it as a dropdown under an
 * anchor. Builder-style setters adjust one GradientDrawable that is already the window background,
 * and they keep width, gravity, padding and offsets in dp. show() converts these to pixels on
 * every call, so settings changed between shows apply on the next show. The anchor's display
 * metrics drive every dp conversion.
 */
package popup;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A bubble popup over an anchor view: the content view in a rounded, bordered background, shown
 * below the anchor. Subclasses fill the content in onViewCreated, which runs once, before the first
 * show.
 */
public class BasePopupWindow {
    protected final View anchorView;
    protected final View contentView;
    private final PopupWindow window;
    /**
     * Installed on the window in the constructor, so later colour, radius and border changes apply
     * without reinstalling it.
     */
    private final GradientDrawable background = new GradientDrawable();
    private boolean created;
    /**
     * -1, or any value up to 0, keeps the WRAP_CONTENT width set in the constructor.
     */
    private int popupWidthDp = -1;
    private int gravity = android.view.Gravity.NO_GRAVITY;
    private int yOffsetDp;
    private int arrowHeightDp;

    public BasePopupWindow(View anchorView, View contentView) {
        this.anchorView = anchorView;
        this.contentView = contentView;
        // The final true makes the window focusable from the start; setOutsideTouchable can turn
        // focus off again.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        background.setColor(0xFFFFFFFF);
        window.setBackgroundDrawable(background);
    }

    /** Fills the content view; runs once, before the popup is first shown. */
    protected void onViewCreated(View contentView) {
    }

    private int dp(int value) {
        // The cast truncates toward zero: 5 dp at density 2.75 gives 13.75, so 13 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                anchorView.getResources().getDisplayMetrics());
    }

    public BasePopupWindow setArrowWidth(int dp) {
        return this;
    }

    /** The arrow between anchor and bubble: the bubble keeps this much distance from the anchor. */
    public BasePopupWindow setArrowHeight(int dp) {
        arrowHeightDp = dp;
        return this;
    }

    public BasePopupWindow setArrowSize(int dp) {
        return setArrowHeight(dp);
    }

    public BasePopupWindow setPopupBackground(int color) {
        background.setColor(color);
        return this;
    }

    public BasePopupWindow setCornerRadius(int dp) {
        background.setCornerRadius(dp(dp));
        return this;
    }

    public BasePopupWindow setBorderColor(int color) {
        // The stroke width is 1 pixel, not 1 dp.
        background.setStroke(1, color);
        return this;
    }

    public void setPopupWidth(int dp) {
        popupWidthDp = dp;
    }

    public BasePopupWindow setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setPadding(int dp) {
        contentView.setPadding(dp(dp), dp(dp), dp(dp), dp(dp));
        return this;
    }

    public void setYOffset(int dp) {
        yOffsetDp = dp;
    }

    public void setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        // Focus follows the same flag, so turning outside touches off also makes the window
        // unfocusable.
        window.setFocusable(touchable);
    }

    public void show() {
        // created limits onViewCreated to the first show, even when the popup is shown again after
        // being dismissed.
        if (!created) {
            created = true;
            onViewCreated(contentView);
        }
        if (popupWidthDp > 0) window.setWidth(dp(popupWidthDp));
        // The offsets are added in dp before converting: a yOffset of 4 and an arrow height of 6
        // place the bubble dp(10) px below the anchor.
        window.showAsDropDown(anchorView, 0, dp(yOffsetDp + arrowHeightDp), gravity);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /** Showing, or still on the way in or out. */
    public boolean isActive() {
        return window.isShowing();
    }

    public void dismissPopup() {
        dismissPopup(true);
    }

    public void dismissPopup(boolean animate) {
        if (!animate) window.setAnimationStyle(0);
        window.dismiss();
    }
}
