/*
 * Marks which adapter positions are section headers. The decoration walks back from the first
 * visible row to the nearest such position.
 */
package com.evriro.juzhenmeiti.widget.pinned;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose header rows (isPinnedPosition) PinnedHeaderItemDecoration keeps at the top of the
 * list while their section scrolls under them.
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isPinnedPosition(int position);
}
