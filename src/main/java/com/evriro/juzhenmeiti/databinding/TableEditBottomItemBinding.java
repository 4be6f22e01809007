/*
 * Wraps an already inflated row whose root is a RelativeLayout and exposes five of its descendants
 * as typed final fields. The static bind method looks each child up by resource id in a fixed
 * order. It stops at the first one that is absent and throws an exception naming that id.
 * Otherwise it hands the root and every child to the private constructor. The object holds no
 * other state, so it can be kept with the row and read repeatedly.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * 编辑页面，底部item
 */
public final class TableEditBottomItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very view passed to bind, cast rather than looked up.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox selectCheckBox;

    /**
     * 更多
     */
    @NonNull
    public final ImageView moreIcon;

    /**
     * 是否必填
     */
    @NonNull
    public final TextView requiredText;

    /**
     * 是否必填 布局
     */
    @NonNull
    public final RelativeLayout requiredLayout;
    @NonNull
    public final TextView questionSettingText;

    private TableEditBottomItemBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox selectCheckBox,
                                       @NonNull ImageView moreIcon, @NonNull TextView requiredText,
                                       @NonNull RelativeLayout requiredLayout, @NonNull TextView questionSettingText) {
        this.rootLayout = rootLayout;
        this.selectCheckBox = selectCheckBox;
        this.moreIcon = moreIcon;
        this.requiredText = requiredText;
        this.requiredLayout = requiredLayout;
        this.questionSettingText = questionSettingText;
    }

    @NonNull
    public static TableEditBottomItemBinding bind(@NonNull View view) {
        // Set before each lookup so that, after a break, it still holds the id that was not found.
        int id;
        // Every failed lookup breaks out of this block to one shared error path, so the throw is
        // written once; falling off the end of the block is impossible because the last step
        // returns.
        missingId:
        {
            // Lookups run in this order, so if both cb_select and iv_more are absent the message
            // names cb_select.
            id = R.id.cb_select;
            CheckBox selectCheckBox = ViewBindings.findChildViewById(view, id);
            if (selectCheckBox == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView moreIcon = ViewBindings.findChildViewById(view, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.rb_required;
            TextView requiredText = ViewBindings.findChildViewById(view, id);
            if (requiredText == null) {
                break missingId;
            }

            id = R.id.rl_required;
            RelativeLayout requiredLayout = ViewBindings.findChildViewById(view, id);
            if (requiredLayout == null) {
                break missingId;
            }

            id = R.id.tv_question_setting;
            TextView questionSettingText = ViewBindings.findChildViewById(view, id);
            if (questionSettingText == null) {
                break missingId;
            }

            // The root is cast, not checked, so a root that is not a RelativeLayout fails here
            // with ClassCastException.
            return new TableEditBottomItemBinding((RelativeLayout) view, selectCheckBox, moreIcon, requiredText,
                    requiredLayout, questionSettingText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
