/*
 * Builds a rounded card from a title, the content, a 1 px divider and a row of three equal-width
 * buttons, using the fields and dialog machinery of ConfirmDialogActions. The buttons are then
 * hidden to suit the button count: with one button only the middle button shows, otherwise left
 * and right. The constructor sets default colours, createView assembles the views, and applyStyle
 * adjusts gravity and visibility after the base class's own styling. setLayoutMode only records
 * the style, so it takes effect the next time applyStyle runs.
 */
package com.evriro.juzhenmeiti.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dialog2.ConfirmDialogActions;

/**
 * Message dialog with an optional title, the content and one or two buttons, on the fluent setters
 * of ConfirmDialogActions. Style 0 puts the title at the left, style 1 centres title and content.
 */
public class CommonDialog extends ConfirmDialogActions<CommonDialog> {
    private int style = 0;

    public CommonDialog(Context context) {
        super(context);
        titleTextColor = Color.parseColor("#151518");
        contentTextColor = Color.parseColor("#151518");
        leftButtonTextColor = Color.parseColor("#717171");
        rightButtonTextColor = Color.parseColor("#4694FF");
        middleButtonTextColor = Color.parseColor("#4694FF");
    }

    @Override
    public View createView() {
        // 20 dp of padding goes on every side of the title and content except below the title,
        // which keeps the title close to the content.
        int padding = dp2px(20f);
        titleView.setPadding(padding, padding, padding, 0);
        containerLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setPadding(padding, padding, padding, padding);
        containerLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        containerLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Zero width with weight 1 splits the bar evenly among the visible buttons, since gone
        // buttons take no space. Each button gets its own copy of the params.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, dp2px(45f), 1f);
        buttonBar.addView(leftButton, buttonParams);
        buttonBar.addView(middleButton, new LinearLayout.LayoutParams(buttonParams));
        buttonBar.addView(rightButton, new LinearLayout.LayoutParams(buttonParams));
        containerLayout.addView(buttonBar);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        // cornerRadius is in dp and is converted here. bgColor and cornerRadius are read when
        // createView runs.
        background.setCornerRadius(dp2px(cornerRadius));
        containerLayout.setBackground(background);
        return containerLayout;
    }

    @Override
    public void applyStyle() {
        super.applyStyle();
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        if (style == 1) {
            contentView.setGravity(Gravity.CENTER);
        }
        // Any button count other than 1 shows the left and right buttons and hides the middle one.
        leftButton.setVisibility(buttonNum == 1 ? View.GONE : View.VISIBLE);
        rightButton.setVisibility(buttonNum == 1 ? View.GONE : View.VISIBLE);
        middleButton.setVisibility(buttonNum == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public CommonDialog setLayoutMode(int layoutMode) {
        style = layoutMode;
        return this;
    }

    /**
     * Button actions in button order; one action belongs to the single button.
     */
    public CommonDialog setButtonActions(DialogAction... actions) {
        // Actions beyond the third are ignored, and missing ones are passed as null. For example,
        // two actions fill the first two slots and the third slot gets null.
        return setActions(actions.length > 0 ? actions[0] : null, actions.length > 1 ? actions[1] : null,
                actions.length > 2 ? actions[2] : null);
    }
}
