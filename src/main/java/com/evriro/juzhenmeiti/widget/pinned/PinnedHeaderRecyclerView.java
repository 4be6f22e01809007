/*
 * Only passes its constructors through to RecyclerView. Pinning comes entirely from the
 * PinnedHeaderAdapter and the PinnedHeaderItemDecoration attached to it.
 */
package com.evriro.juzhenmeiti.widget.pinned;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a PinnedHeaderAdapter list with a PinnedHeaderItemDecoration.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
