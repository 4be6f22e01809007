// Stand-in for the vendored GridPasswordView library (not served on Maven Central): only the members this app calls.
// A row of six boxes showing one dot per typed digit; a hidden number field takes the input and the
// keyboard. Each change goes to PasswordChangeListener.onChanged, and the sixth digit to onComplete.
package com.evriro.juzhenmeiti.widget.password_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class GridPasswordView extends FrameLayout {
    /**
     * The length is fixed at six and no custom XML attribute is read, while GridPasswordView takes
     * its password length and colours from its gpv layout attributes.
     */
    private static final int LENGTH = 6;

    public interface PasswordChangeListener {
        void onChanged(String psw);

        void onComplete(String psw);
    }

    private final EditText input;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PasswordChangeListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (listener == null) return;
                listener.onChanged(s.toString());
                if (s.length() == LENGTH) listener.onComplete(s.toString());
            }
        });
        setOnClickListener(v -> requestInputFocus());
    }

    public void setOnPasswordChangedListener(PasswordChangeListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void clearPassword() {
        input.setText("");
    }

    public void requestInputFocus() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float box = getWidth() / (float) LENGTH;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
        for (int i = 1; i < LENGTH; i++) canvas.drawLine(box * i, 0, box * i, getHeight(), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#151518"));
        int typed = input.getText().length();
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(box * i + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8f, paint);
        }
    }
}
