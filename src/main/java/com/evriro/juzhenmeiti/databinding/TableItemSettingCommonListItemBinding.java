/*
 * Binds a settings row made of a LinearLayout root holding a RecyclerView and a hint TextView.
 * inflate creates the row from its layout resource and may add it to a parent; either way the
 * result goes through bind. bind resolves the two children in turn, throws with the resource name
 * of the first one missing, and otherwise stores both in final fields.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * 表格设置通用列表item
 */
public final class TableItemSettingCommonListItemBinding implements ViewBinding {
    /**
     * The same object bind received, exposed through getRoot for adding to a container or
     * returning from an adapter.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * 提示语
     */
    @NonNull
    public final TextView hintText;

    private TableItemSettingCommonListItemBinding(@NonNull LinearLayout rootLayout,
                                                  @NonNull RecyclerView listView, @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.hintText = hintText;
    }

    @NonNull
    public static TableItemSettingCommonListItemBinding bind(@NonNull View view) {
        // Reassigned before each lookup so the error path names whichever id was last attempted.
        int id;
        missingId:
        {
            // The list is resolved first, so if rv_list and tv_hint are both absent only rv_list
            // appears in the message.
            id = R.id.rv_list;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = ViewBindings.findChildViewById(view, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new TableItemSettingCommonListItemBinding((LinearLayout) view, listView, hintText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TableItemSettingCommonListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when the caller asks for attachment, so the returned view is
        // the inflated root and not the parent.
        View root = inflater.inflate(R.layout.table_item_setting_common_list_item, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a non-null parent, because
            // addView is called on it.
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
