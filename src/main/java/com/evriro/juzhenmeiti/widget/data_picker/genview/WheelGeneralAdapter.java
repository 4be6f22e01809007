package com.evriro.juzhenmeiti.widget.data_picker.genview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wheelconfig.WheelStyle;

/**
 * Text items of a WheelView: one centred TextView per entry, in the style's colour. Positions
 * outside the data (above the first and below the last item of a non-cyclic wheel) get an empty
 * view of the same height.
 */
public class WheelGeneralAdapter {
    private final Context context;
    private final WheelStyle style;
    private final List<Object> data = new ArrayList<>();

    public WheelGeneralAdapter(Context context, WheelStyle style) {
        this.context = context;
        this.style = style;
    }

    public void setData(Object[] items) {
        setData(Arrays.asList(items));
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
    }

    public int getItemsCount() {
        return data.size();
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : createView();
        view.setText(String.valueOf(data.get(index)));
        return view;
    }

    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : createView();
        view.setText("");
        return view;
    }

    private TextView createView() {
        TextView view = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(style.getTextColor());
        view.setLines(1);
        return view;
    }
}
