/*
 * Holds static popup defaults (width, mask and shadow colors) and a Builder that fills one
 * PopupInfo through chained setters. The Builder's build methods then hand that PopupInfo to a
 * popup view. Because the reference is assigned, not copied, setters called after building still
 * affect the built popup. Building twice from one Builder makes both popups share the same
 * settings.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.widget.popwindow.core.AttachPopupView;
import com.evriro.juzhenmeiti.widget.popwindow.core.BasePopupView;
import com.evriro.juzhenmeiti.widget.popwindow.core.PopupInfo;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupType;
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView;

import listener.OnSelectListener;

import java.util.List;

public  class PopupDefaults {

    private static int popupWidth = 350;

    private static int darkColor = Color.parseColor("#121212");

    /**
     * Color.parseColor reads eight hex digits as alpha first, so this is black at about half
     * opacity.
     */
    private static int maskColor = Color.parseColor("#80000000");

    /**
     * Public and mutable, unlike the other colors, which are private.
     */
    public static int shadowColor = Color.parseColor("#55000000");

    public static int getPopupWidth() {
        return popupWidth;
    }

    public static int getMaskColor() {
        return maskColor;
    }


    public static class Builder{
        private Context context;
        /**
         * Final, so one Builder always writes into the same PopupInfo across every chained call.
         */
        private final PopupInfo popupInfo = new PopupInfo();
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the value under padding although the parameter is named fitStatusBar; a null
         * Boolean is stored as is.
         */
        public Builder withPadding(Boolean fitStatusBar){
            popupInfo.padding = fitStatusBar;
            return this;
        }


        public Builder withPopupType(PopupType popupType){
            popupInfo.popupType = popupType;
            return this;
        }
        public Builder withAnimation(PopupAnimation popupAnimation){
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }
        public Builder withAnchorView(View anchorView){
            popupInfo.anchorView = anchorView;
            return this;
        }
        public Builder withAutoDismiss(Boolean autoDismiss){
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withShadow(boolean isShowShadow){
            popupInfo.showShadow = isShowShadow;
            return this;
        }

        public Builder withOffset(int offset){
            popupInfo.offset = offset;
            return this;
        }

        /**
         * Always forces the AttachView type. The offset argument goes to the view's constructor,
         * separately from withOffset's value in popupInfo.
         */
        public AttachListPopupView buildAttachList(List<DictItemData> objList, final OnSelectListener iconListener, int offset){
            withPopupType(PopupType.AttachView);
            AttachListPopupView attachListPopupView = new AttachListPopupView(context,objList,offset).setOnSelectListener(iconListener);
            attachListPopupView.popupInfo = popupInfo;
            return attachListPopupView;
        }
        public BasePopupView asAttachPopup(BasePopupView popupView){
            // Sets the type only for AttachPopupView instances; other views keep the type set
            // earlier, or PopupInfo's own default.
            if (popupView instanceof AttachPopupView)withPopupType(PopupType.AttachView);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }

}
