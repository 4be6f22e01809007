// Stand-in for the video recorder widgets (JCameraView-style capture bar and camera preview; not to be had):
// camera and microphone are devices that are not rebuilt. Only the members this app calls.
package com.evriro.juzhenmeiti.widget.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The row of mode tabs under the preview (15 s / 30 s); a tapped tab becomes the selected one. */
public class CameraTabView extends LinearLayout {
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public class Tab {
        final TextView view = new TextView(getContext());
        int position;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public CameraTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        addTab(tab, false);
    }

    public void addTab(Tab tab, boolean select) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        tab.view.setOnClickListener(v -> select(tab));
        if (select) select(tab);
    }

    private void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (OnTabSelectedListener l : listeners) {
            if (old == tab) {
                l.onTabReselected(tab);
            } else {
                if (old != null) l.onTabUnselected(old);
                l.onTabSelected(tab);
            }
        }
    }

    public void setIndicateCenter(boolean center) {
    }

    public void setScrollAutoSelected(boolean auto) {
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }
}
