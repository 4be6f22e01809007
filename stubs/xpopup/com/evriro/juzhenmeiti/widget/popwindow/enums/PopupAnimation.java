// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// Which corner a popup grows from; the popup is placed on that side of its anchor.
package com.evriro.juzhenmeiti.widget.popwindow.enums;

public enum PopupAnimation {
    ScaleAlphaFromLeftTop, ScaleAlphaFromRightTop, ScaleAlphaFromRightBottom
}
