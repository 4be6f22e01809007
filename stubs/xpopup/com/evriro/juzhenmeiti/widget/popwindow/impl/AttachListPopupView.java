// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// A vertical list of DictItemData names next to the anchor; a tap reports the item to the
// OnSelectListener and, with popupInfo.autoDismiss, closes the popup. The third constructor
// argument is the list's background drawable (0: a white rounded box), as the callers pass it.
package com.evriro.juzhenmeiti.widget.popwindow.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.widget.popwindow.core.AttachPopupView;

import java.util.List;

import listener.OnSelectListener;
import popup.PopupDefaults;
import popup2.PopupUtils;

public class AttachListPopupView extends AttachPopupView {
    private final List<DictItemData> data;
    private final int bgRes;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context, List<DictItemData> data, int bgRes) {
        super(context);
        this.data = data;
        this.bgRes = bgRes;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View onCreateImplView() {
        Context context = getContext();
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (bgRes != 0) list.setBackgroundResource(bgRes);
        else list.setBackground(PopupUtils.createCornerDrawable(Color.WHITE, PopupUtils.dpToPx(context, 6)));
        int pad = PopupUtils.dpToPx(context, 12);
        for (DictItemData item : data) {
            TextView tv = new TextView(context);
            tv.setText(item.getName());
            tv.setTextColor(Color.parseColor("#151518"));
            tv.setTextSize(15);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(item);
                if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) dismiss();
            });
            list.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        list.setMinimumWidth(PopupDefaults.getPopupWidth());
        scroll.addView(list);
        scroll.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return scroll;
    }
}
