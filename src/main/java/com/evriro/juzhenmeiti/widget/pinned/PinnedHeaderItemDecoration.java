/*
 * On every draw pass, finds the header position at or above the first visible row and binds that
 * row into a private view holder created by the adapter. It then lays the header out at full list
 * width and paints it over the list. The holder is reused while the header's view type stays the
 * same. Scanning the visible children for the next header gives the offset that pushes the pinned
 * header up.
 */
package com.evriro.juzhenmeiti.widget.pinned;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws, over the top of the list, the header row of the section the first visible row belongs
 * to; the next header pushes it up as it arrives.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
        // A child being removed can report NO_POSITION (-1), in which case the loop does not run
        // and nothing is drawn.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = firstPosition;
        while (position >= 0 && !pinnedAdapter.isPinnedPosition(position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int viewType = adapter.getItemViewType(position);
        // A new holder is created only when the view type changes, so consecutive headers of the
        // same type share one view.
        if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
            headerHolder = adapter.createViewHolder(parent, viewType);
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        adapter.bindViewHolder(headerHolder, position);
        headerPosition = position;
        // Measured and laid out by hand because the header view is not a child of the
        // RecyclerView.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // Only the first header below the pinned one matters. If its top lies within the
            // pinned header's height, the pinned header is moved up by the overlap. For example, a
            // 100 px header with the next header's top at 40 is drawn at -60.
            if (childPosition > position && pinnedAdapter.isPinnedPosition(childPosition)) {
                if (child.getTop() < header.getMeasuredHeight()) {
                    offset = child.getTop() - header.getMeasuredHeight();
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(0, offset);
        header.draw(canvas);
        canvas.restore();
    }
}
