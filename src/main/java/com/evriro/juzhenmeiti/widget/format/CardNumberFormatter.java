/*
 * Rewrites the whole text of the bound EditText after each edit. It keeps up to 18 digits or X
 * characters in upper case, drops everything else, and puts a space after the 6th and the 14th
 * kept characters. The formatting flag stops the replace call from re-entering this watcher, and
 * the cursor is then moved to the end. bind must be called before editing, since editText is used
 * for the cursor.
 */
package com.evriro.juzhenmeiti.widget.format;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats an ID card number while it is typed: at most 18 characters (digits and a final X, shown
 * in upper case), grouped 6-8-4 with a space between groups.
 */
public class CardNumberFormatter implements TextWatcher {
    private static final int MAX_LENGTH = 18;
    private final Context context;
    private EditText editText;
    private boolean formatting;

    public CardNumberFormatter(Context context) {
        this.context = context;
    }

    public void bind(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder plain = new StringBuilder();
        // Only the first 18 valid characters are kept, so anything typed past that is discarded.
        for (int i = 0; i < s.length() && plain.length() < MAX_LENGTH; i++) {
            char c = Character.toUpperCase(s.charAt(i));
            if (Character.isDigit(c) || c == 'X') {
                plain.append(c);
            }
        }
        StringBuilder grouped = new StringBuilder(plain);
        // The later gap is inserted first so that it does not shift the earlier position. For
        // example, 12345678901234567X becomes 123456 78901234 567X.
        if (grouped.length() > 14) {
            grouped.insert(14, ' ');
        }
        if (grouped.length() > 6) {
            grouped.insert(6, ' ');
        }
        // Replacing only when the text differs stops an endless change loop and leaves the cursor
        // alone when nothing changed.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            editText.setSelection(s.length());
            formatting = false;
        }
    }
}
