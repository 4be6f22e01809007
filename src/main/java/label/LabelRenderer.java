/*
 * Draws the label for a position inside a box, with the inherited convert producing the label
 * text.
 */
package label;

import android.graphics.Canvas;
import android.graphics.Rect;

import convert.Converter;

import style.LabelStyle;

public interface LabelRenderer extends Converter<Integer> {

    public void drawLabel(Canvas canvas, int position, Rect finalBox, LabelStyle labelStyle);

}
