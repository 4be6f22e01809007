/*
 * A LinearLayout subclass whose single protected constructor passes a null Context to its parent.
 */
package com.evriro.juzhenmeiti.utils.bubble_popwindow.view;

import android.widget.LinearLayout;

public class TransformersTipLinearLayout extends LinearLayout {

    protected TransformersTipLinearLayout() {
        super(null);
    }
}
