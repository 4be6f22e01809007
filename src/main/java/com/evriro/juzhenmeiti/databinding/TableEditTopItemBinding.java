/*
 * Holds typed references to the header row of an edit list: two text inputs, a drag icon and two
 * labels under a ConstraintLayout root. A caller inflates the row elsewhere and passes it to bind,
 * which resolves the five children by id one after another. The first missing id aborts with a
 * NullPointerException. When all five are found, the views are frozen into final fields for later
 * reads.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * 编辑页面，头部item
 */
public final class TableEditTopItemBinding implements ViewBinding {
    /**
     * Not looked up: bind casts the incoming view itself, and getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * 描述输入框
     */
    @NonNull
    public final EditText inputDesc;

    /**
     * 题目输入框
     */
    @NonNull
    public final EditText inputQuestion;

    /**
     * 拖动排序
     */
    @NonNull
    public final ImageView dragSortIcon;

    /**
     * 必填
     */
    @NonNull
    public final TextView requiredText;

    /**
     * 序号
     */
    @NonNull
    public final TextView seqText;

    private TableEditTopItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText inputDesc,
                                    @NonNull EditText inputQuestion, @NonNull ImageView dragSortIcon,
                                    @NonNull TextView requiredText, @NonNull TextView seqText) {
        this.rootLayout = rootLayout;
        this.inputDesc = inputDesc;
        this.inputQuestion = inputQuestion;
        this.dragSortIcon = dragSortIcon;
        this.requiredText = requiredText;
        this.seqText = seqText;
    }

    @NonNull
    public static TableEditTopItemBinding bind(@NonNull View view) {
        // Tracks the id being resolved, so the error path after the block knows which view was
        // missing.
        int id;
        // The label gives all five null checks a single exit; only a complete set of views reaches
        // the return inside the block.
        missingId:
        {
            // Order matters only for reporting: with et_input_desc and tv_seq both absent, the
            // exception cites et_input_desc.
            id = R.id.et_input_desc;
            EditText inputDesc = ViewBindings.findChildViewById(view, id);
            if (inputDesc == null) {
                break missingId;
            }

            id = R.id.et_input_question;
            EditText inputQuestion = ViewBindings.findChildViewById(view, id);
            if (inputQuestion == null) {
                break missingId;
            }

            id = R.id.iv_drag_sort;
            ImageView dragSortIcon = ViewBindings.findChildViewById(view, id);
            if (dragSortIcon == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView requiredText = ViewBindings.findChildViewById(view, id);
            if (requiredText == null) {
                break missingId;
            }

            id = R.id.tv_seq;
            TextView seqText = ViewBindings.findChildViewById(view, id);
            if (seqText == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException even when every child exists.
            return new TableEditTopItemBinding((ConstraintLayout) view, inputDesc, inputQuestion, dragSortIcon,
                    requiredText, seqText);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
