/*
 * Registers itself with the nearest enclosing ScrollLayout when attached. The sheet consults it to
 * decide whether a downward drag belongs to the sheet or to this list.
 */
package com.evriro.juzhenmeiti.widget.bottom_sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List inside a ScrollLayout: tells the enclosing sheet about itself so an opened sheet leaves
 * drags to the list while the list can still scroll up.
 */
public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the first ScrollLayout up the parent chain is told, and with none, nothing happens.
        // When several lists share one sheet, the one attached last is kept.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ScrollLayout) {
                ((ScrollLayout) parent).setContentView(this);
                break;
            }
        }
    }
}
