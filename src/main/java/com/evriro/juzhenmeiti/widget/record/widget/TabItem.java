/*
 * A plain View that carries a title, icon and index in package-visible fields, with no drawing or
 * behaviour of its own.
 */
package com.evriro.juzhenmeiti.widget.record.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TabItem extends View {

    CharSequence title;//item标题
    Drawable icon;//item icon
    int index;//item 索引

    public TabItem(Context context) {
        super(context);
    }

}
