// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// The settings one popup is shown with.
package com.evriro.juzhenmeiti.widget.popwindow.core;

import android.view.View;

import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupType;

public class PopupInfo {
    public PopupType popupType;
    public PopupAnimation popupAnimation;
    public View anchorView;
    /** Dismiss after an item is chosen. */
    public Boolean autoDismiss = true;
    /** Dim the window behind the popup. */
    public boolean showShadow = true;
    /** Fit the popup's edges inside the screen with a margin. */
    public Boolean padding = true;
    /** Vertical distance between the anchor and the popup, px. */
    public int offset;
    public boolean dismissOnTouchOutside = true;
    /** Centre the popup horizontally on the anchor. */
    public boolean centerHorizontal;
    public boolean moveUpToKeyboard;
}
