/*
 * Contract for drawing a value source into a rectangle on a canvas and for sizing it, with each
 * call reading its paint and style from a RenderContext.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import app.cell.ValueSource;
import app.layout.RenderContext;

public interface Renderer {

    void draw(Canvas canvas, ValueSource segment, Rect bounds, RenderContext context);

    int getWidth(RenderContext context);

    int measureText(ValueSource segment, RenderContext context);
}
