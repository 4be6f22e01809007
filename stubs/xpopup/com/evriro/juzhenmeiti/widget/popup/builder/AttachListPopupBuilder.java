// Stand-in for the vendored XPopup library (not served on Maven Central): only the members this app calls.
// Collects the settings of one AttachListPopupView and builds it.
package com.evriro.juzhenmeiti.widget.popup.builder;

import android.content.Context;
import android.view.View;

import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.widget.popwindow.core.PopupInfo;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupType;
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView;

import java.util.List;

import listener.OnSelectListener;

public class AttachListPopupBuilder {
    private final Context context;
    private final PopupInfo popupInfo = new PopupInfo();

    public AttachListPopupBuilder(Context context) {
        this.context = context;
    }

    public AttachListPopupBuilder setShadowBackground(boolean showShadow) {
        popupInfo.showShadow = showShadow;
        return this;
    }

    public AttachListPopupBuilder anchorView(View anchorView) {
        popupInfo.anchorView = anchorView;
        return this;
    }

    public AttachListPopupBuilder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        popupInfo.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public AttachListPopupBuilder setAnimation(PopupAnimation animation) {
        popupInfo.popupAnimation = animation;
        return this;
    }

    public AttachListPopupBuilder setCenterHorizontal(boolean centerHorizontal) {
        popupInfo.centerHorizontal = centerHorizontal;
        return this;
    }

    public AttachListPopupView asAttachList(List<DictItemData> data, OnSelectListener listener, int bgRes) {
        popupInfo.popupType = PopupType.AttachView;
        AttachListPopupView view = new AttachListPopupView(context, data, bgRes).setOnSelectListener(listener);
        view.popupInfo = popupInfo;
        return view;
    }
}
