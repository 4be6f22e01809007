// Stand-in for the vendored SmartTable library (not served on Maven Central): only the members this app calls.
// Paints the background of a table area (e.g. the column-title row) into rect.
package com.evriro.juzhenmeiti.table.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IBackgroundFormat {
    void drawBackground(Canvas canvas, Rect rect, Paint paint);
}
