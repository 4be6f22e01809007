package label;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.draw.TextDrawUtils;

import style.LabelStyle;

/**
 * Draws a label centred in the box, with text produced by the subclass's convert.
 */
public abstract  class AbstractLabelRenderer implements LabelRenderer {


    @Override
    public void drawLabel(Canvas canvas, int position, Rect finalBox, LabelStyle labelStyle) {
        Paint labelPaint = labelStyle.getPaint();
        // Caps the scale at 1 so labels can shrink but never grow. The paint's original size is
        // restored after drawing, so repeated calls on the same style do not compound the scale.
        float scale = (labelStyle.getScale() > 1) ? 1 : labelStyle.getScale();
        float textSize = labelPaint.getTextSize();
        labelPaint.setTextSize(scale * textSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Positions are zero-based but labels start at 1, so position 0 is drawn as "1" or its
        // formatted form.
        String label = convert(position + 1);
        canvas.drawText(label,finalBox.centerX() ,  TextDrawUtils.getTextY(finalBox.centerY(),labelPaint),labelPaint);
        labelPaint.setTextSize(textSize);

    }


}
