/*
 * Inflates or binds a settings row whose LinearLayout root contains one CommonItemLayout. inflate
 * builds the view from the layout resource, optionally adds it to a parent, and then always defers
 * to bind. bind finds the child by id and throws, naming the id, if it is absent.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;

/**
 * 表格设置通用item
 */
public final class TableItemSettingCommonItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CommonItemLayout itemLayout;

    private TableItemSettingCommonItemBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull CommonItemLayout itemLayout) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public static TableItemSettingCommonItemBinding bind(@NonNull View view) {
        // Kept outside the block so the throw after it can report which id failed.
        int id;
        missingId:
        {
            id = R.id.ll_table_setting_item;
            CommonItemLayout itemLayout = ViewBindings.findChildViewById(view, id);
            if (itemLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here.
            return new TableItemSettingCommonItemBinding((LinearLayout) view, itemLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TableItemSettingCommonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater take layout params from it while
        // still returning the layout's own root, which bind needs to cast.
        View root = inflater.inflate(R.layout.table_item_setting_common_item, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent is dereferenced here, so the caller must pass a
            // non-null one in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
