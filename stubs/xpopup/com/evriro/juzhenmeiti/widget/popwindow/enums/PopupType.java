// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
package com.evriro.juzhenmeiti.widget.popwindow.enums;

public enum PopupType {
    AttachView
}
