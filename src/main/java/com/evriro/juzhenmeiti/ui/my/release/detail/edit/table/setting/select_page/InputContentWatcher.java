/*
 * Copies text typed into an "other" option's input back into the data model. After each edit, the
 * text is stored as the option's input content and also written to the button label of the
 * adapter's collection data, when that data and its button exist. SelectPageAdapter makes one
 * watcher per bind and attaches it only while the field has focus.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.setting.select_page;

import android.text.Editable;
import android.text.TextWatcher;

import com.evriro.juzhenmeiti.network.bean.Button;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;
import com.evriro.juzhenmeiti.network.bean.TableSetOption;

public final class InputContentWatcher implements TextWatcher {
    /**
     * Used only to reach the shared collection data whose button label mirrors the text.
     */
    final SelectPageAdapter adapter;
    final TableSetOption option;

    InputContentWatcher(TableSetOption option, SelectPageAdapter adapter) {
        this.adapter = adapter;
        this.option = option;
    }

    /* Copies the typed text into the option and the button label. */
    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Button button;
        this.option.setInputContent(String.valueOf(editable));
        // Both null checks are needed because the collection data and its button may be absent. In
        // that case only the option is updated.
        TableCollectionData collectionData = SelectPageAdapter.getCollectionData(this.adapter);
        if (collectionData != null) {
            button = collectionData.getButton();
        } else {
            button = null;
        }
        if (button != null) {
            button.setLabel(String.valueOf(editable));
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
