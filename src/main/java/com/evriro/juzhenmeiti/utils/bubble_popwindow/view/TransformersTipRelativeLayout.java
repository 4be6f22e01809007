/*
 * A RelativeLayout subclass whose single protected constructor passes a null Context to its
 * parent.
 */
package com.evriro.juzhenmeiti.utils.bubble_popwindow.view;

import android.widget.RelativeLayout;

public class TransformersTipRelativeLayout extends RelativeLayout {
    protected TransformersTipRelativeLayout() {
        super(null);
    }
}
