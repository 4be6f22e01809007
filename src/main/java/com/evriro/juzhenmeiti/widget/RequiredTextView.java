/*
 * Rebuilds the shown text with a red mark every time text is set. It keeps the text as given in
 * rawText so that setRequiredMark can draw it again with a new mark.
 */
package com.evriro.juzhenmeiti.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Form label that shows a red required-field mark (for example "*") with its text: before the
 * text when the mark position is 0, after it otherwise. An empty mark shows the bare text.
 */
public class RequiredTextView extends TextView {
    private String mark;
    private int markPosition;
    /**
     * The text last passed to setText, without the mark. getText returns the marked version, so
     * passing that back to setText adds a second mark.
     */
    private CharSequence rawText;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRequiredMark(String mark, int position) {
        this.mark = mark;
        this.markPosition = position;
        setText(rawText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // All of TextView's setText overloads end up here, so every text change goes through the
        // marking.
        rawText = text;
        if (mark == null || mark.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // Any position other than 0, negative ones included, puts the mark at the end. For "Name"
        // with "*", position 0 gives "*Name" coloured from index 0 to 1, and any other position
        // gives "Name*" coloured from 4 to 5. Null text with a mark shows the mark alone.
        int start = markPosition == 0 ? 0 : builder.length();
        builder.insert(start, mark);
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, type);
    }
}
