/*
 * Holds one named batch of items with its cell ranges, task lists and a cell matrix, and lays
 * ranges out on that matrix. The constructor sizes the matrix from the item count and creates the
 * pending, done and failed lists empty. applyUpdate and applyAllUpdates pass each update's four
 * bounds to fillMatrix, which writes cells into the matrix's grid. clear drops the references the
 * batch holds, after which most getters return null, so no other method should be called after it.
 * The writer and reader are created on first request.
 */
package app.batch;

import sheet.d_2;
import sheet.e_2;

import u1.b_2;
import u1.c_2;

import java.util.ArrayList;
import java.util.List;

public class TileBatch<T> {

    private String name;
    private boolean finished;
    private List<b_2> ranges;
    private List<T> items;
    private List<b_2> pendingRanges;
    private List<c_2> doneTasks;
    private List<c_2> failedTasks;
    private b_2 result;
    private List<d_2> updates;
    private e_2 matrix;
    private c2.a_2 listener;
    private b2.b_2 writer;
    private b2.b_2 reader;

    public TileBatch(String name, List<T> tasks, List<b_2> ranges) {
        this(name, tasks, ranges, null);
    }

    /**
     * The items list is stored by reference, not copied, so clear() later empties the caller's own
     * list; items must be non-null or the sizing call below throws.
     */
    public TileBatch(String name, List<T> items, List<b_2> ranges, c2.a_2 listener) {
        this.matrix = new e_2();
        this.name = name;
        this.ranges = ranges;
        this.items = items;
        matrix.t(items.size());
        pendingRanges = new ArrayList<b_2>();
        doneTasks = new ArrayList<c_2>();
        failedTasks = new ArrayList<c_2>();
        // A null listener is replaced by a default instance, so getListener returns non-null until
        // clear() runs.
        this.listener = listener != null ? listener : new c2.b_2();
        
    }

    // The first cell of the range spans the whole range, the others refer to it
    private void fillMatrix(int topIndex, int botIndex, int leftIndex, int rightIndex) {
        t1.b_2 firstCellInBatch = null;
        t1.b_2[][] cells = matrix.h();
        // Bounds are inclusive at both ends; rows beyond cells.length and columns beyond a row's
        // length are skipped, so a range that overhangs the grid is clipped instead of failing.
        if (cells != null) {
            for (int verticalIndex = topIndex;
                    (verticalIndex <= botIndex); verticalIndex++) {
                if (verticalIndex < cells.length) {
                    for (int horizontalIndex = leftIndex;
                        (horizontalIndex <= rightIndex); horizontalIndex++) {
                        if (horizontalIndex < cells[verticalIndex].length) {
                            if (verticalIndex == topIndex
                                && horizontalIndex == leftIndex) {
                                // The span is clipped to the grid: for top 2, bottom 10 and a
                                // 6-row grid, rows = min(11, 6) - 2 = 4.
                                int rows = Math.min(botIndex + 1,
                                    cells.length) - topIndex;
                                int columns = Math.min(rightIndex + 1,
                                    cells[verticalIndex].length) - leftIndex;
                                firstCellInBatch = new t1.b_2(columns, rows);
                                cells[verticalIndex][horizontalIndex] = firstCellInBatch;
                            } else {
                                // Each other cell is built from the top-left cell, which relies on
                                // the top-left being written first; the row-major loop order
                                // ensures this when that corner lies inside the grid.
                                cells[verticalIndex][horizontalIndex] =
                                    new t1.b_2(firstCellInBatch);
                            }
                        }
                    }
                }
            }
        }
    }

    public void applyUpdate(d_2 update) {
        // update.b() and d() are used as top and bottom rows, a() and c() as left and right
        // columns.
        fillMatrix(update.b(), update.d(),
            update.a(), update.c());
    }

    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }
        if (pendingRanges != null) {
            pendingRanges.clear();
            pendingRanges = null;
        }
        // ranges is only dropped, not emptied, so the caller's list keeps its contents, while
        // items and the other lists are cleared first.
        if (ranges != null) {
            ranges = null;
        }
        if (failedTasks != null) {
            failedTasks.clear();
            failedTasks = null;
        }
        if (updates != null) {
            updates.clear();
            updates = null;
        }
        if (matrix != null) {
            matrix.b();
            matrix = null;
        }
        result = null;
        listener = null;
        writer = null;
        reader = null;
    }

    /**
     * Does nothing while updates is null.
     */
    public void applyAllUpdates() {
        if (updates != null) {
            for (d_2 update : updates) {
                applyUpdate(update);
            }
        }
    }

    public List<c_2> getFailedTasks() {
        return failedTasks;
    }

    public List<b_2> getPendingRanges() {
        return pendingRanges;
    }

    public List<c_2> getDoneTasks() {
        return doneTasks;
    }

    public List<b_2> getRanges() {
        return ranges;
    }

    public int getRowCount() {
        return matrix.f().length;
    }

    public b_2 getResult() {
        return result;
    }

    public List<T> getItems() {
        return items;
    }

    public e_2 getMatrix() {
        return matrix;
    }

    public String getName() {
        return name;
    }

    public c2.a_2 getListener() {
        return listener;
    }

    /**
     * Created on first call and reused afterwards; the same holds for the reader.
     */
    public b2.b_2 getWriter() {
        if (writer == null) {
            writer = new b2.c_2();
        }
        return writer;
    }

    public b2.b_2 getReader() {
        if (reader == null) {
            reader = new b2.d_2();
        }
        return reader;
    }
    public boolean isFinished() {
        return finished;
    }

}
