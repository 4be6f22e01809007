// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// A popup placed next to its anchor view (see BasePopupView.place()).
package com.evriro.juzhenmeiti.widget.popwindow.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
