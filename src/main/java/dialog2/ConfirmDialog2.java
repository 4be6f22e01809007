/*
 * Builds a confirm dialog on top of ConfirmDialogActions, with a title, a content area and up to
 * three buttons. The constructor sets default text colours and sizes. createView adds the
 * inherited views to containerLayout and buttonBar in display order, and creates the four
 * dividers. applyStyle then sizes, colours and hides them according to layoutMode, isTitleShow and
 * buttonNum, so it needs createView to have run first, since the dividers only exist after that.
 * setLayoutMode chooses between the two layouts and returns the dialog so calls can be chained.
 */
package dialog2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evriro.juzhenmeiti.widget.MaxHeightScrollView;

import com.evriro.juzhenmeiti.utils.DensityUtils;

public class ConfirmDialog2 extends ConfirmDialogActions<ConfirmDialog2> {
    /**
     * Colour of the top divider under the title only; the other three dividers use dividerBgColor.
     */
    private int dividerColor = Color.parseColor("#61AEDC");
    /**
     * Top divider thickness in dp, converted to pixels in applyStyle; the footer divider is fixed
     * at 1 pixel in createView instead.
     */
    private float dividerHeight = 1.0f;

    //顶部 分割线
    private View topDivider;

    //主体区域 底部 分割线
    private View footerDivider;

    //选项区域 左按钮 中间按钮 之间 分割线
    private View middleDivider;
    private int dividerBgColor = Color.parseColor("#DCDCDC");

    //选项区域 中间按钮 右按钮 之间 分割线
    private View bottomDivider;

    /**
     * 0 gives a left-aligned title with a divider below it, and 1 centres the title with no
     * divider. Any other value skips both the title block and the content block in applyStyle, and
     * the top divider stays hidden.
     */
    private int layoutMode = 0;
    private int defaultHeight = 285;

    public ConfirmDialog2(Context context) {
        super(context);
        //默认title
        titleTextColor = Color.parseColor("#151518");
        titleTextSize = 20.0f;
        //默认content
        contentTextColor = Color.parseColor("#151518");
        contentTextSize = 17.0f;
        //默认选项 左按钮 右按钮 中间按钮
        leftButtonTextColor = Color.parseColor("#717171");
        rightButtonTextColor = Color.parseColor("#4694FF");
        middleButtonTextColor = Color.parseColor("#4694FF");
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View createView() {
        //添加topui,用于展示提示信息
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(topParams);
        containerLayout.addView(titleView);

        topDivider = new View(context);
        containerLayout.addView(topDivider);

        //主体
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(msgParams);
        MaxHeightScrollView contentLayout = new MaxHeightScrollView(context, DensityUtils.dp2px(context,300));
        contentLayout.addView(contentView);
        containerLayout.addView(contentLayout);

        footerDivider = new View(context);
        // Height 1 here is in pixels, not dp, and applyStyle never resizes this divider.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        p.gravity = Gravity.CENTER;
        p.setMargins(0, 0, 0, 0);
        footerDivider.setLayoutParams(p);
        containerLayout.addView(footerDivider);

        //添加底部3个选项
        LinearLayout.LayoutParams oneParams = new LinearLayout.LayoutParams(0, dp2px(50), 1);
        leftButton.setLayoutParams(oneParams);
        buttonBar.addView(leftButton);

        middleDivider = new View(context);
        // Vertical 1px line between the left and middle buttons, stretched to the bar's height.
        p = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.CENTER;
        p.setMargins(0, 0, 0, 0);
        middleDivider.setLayoutParams(p);
        buttonBar.addView(middleDivider);

        LinearLayout.LayoutParams twoParams = new LinearLayout.LayoutParams(0, dp2px(50), 1);
        middleButton.setLayoutParams(twoParams);
        buttonBar.addView(middleButton);

        bottomDivider = new View(context);
        p = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        p.gravity = Gravity.CENTER;
        p.setMargins(0, 0, 0, 0);
        bottomDivider.setLayoutParams(p);
        buttonBar.addView(bottomDivider);

        LinearLayout.LayoutParams threeParams = new LinearLayout.LayoutParams(0, dp2px(50), 1);
        rightButton.setLayoutParams(threeParams);
        buttonBar.addView(rightButton);

        // buttonBar is added last, so it sits under the footer divider.
        containerLayout.addView(buttonBar);

        return containerLayout;

    }

    @Override
    public void applyStyle() {
        // super.applyStyle runs first, so the settings below win over any it makes on the same
        // views.
        super.applyStyle();
        //头
        if (layoutMode == 0) {
            titleView.setMinHeight(dp2px(48));
            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setPadding(dp2px(15), dp2px(0), dp2px(0), dp2px(0));
            // Mode 1 does not set the title's visibility here, so the title keeps whatever
            // visibility it already had.
            titleView.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        } else if (layoutMode == 1) {
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(dp2px(0), dp2px(20), dp2px(0), dp2px(20));
        }
        topDivider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(dividerHeight)));
        topDivider.setBackgroundColor(dividerColor);
        // Shown only when the title is shown in mode 0.
        topDivider.setVisibility(isTitleShow && layoutMode == 0 ? View.VISIBLE : View.GONE);
        //内容
        if (layoutMode == 0) {
            contentView.setPadding(dp2px(14), dp2px(10), dp2px(14), dp2px(30));
            contentView.setMinHeight(dp2px(68));
        } else if (layoutMode == 1) {
            // With a title above it, the content drops its top padding. Without one it gets equal
            // 20dp padding at top and bottom and a 56dp minimum height.
            if (isTitleShow) {
                contentView.setPadding(dp2px(14), dp2px(0), dp2px(14), dp2px(25));
            }else{
                contentView.setPadding(dp2px(14), dp2px(20), dp2px(14), dp2px(20));
                contentView.setMinHeight(dp2px(56));
            }
        }
        footerDivider.setBackgroundColor(dividerBgColor);
        middleDivider.setBackgroundColor(dividerBgColor);
        bottomDivider.setBackgroundColor(dividerBgColor);

        // buttonNum 1 keeps only the middle button and no vertical dividers. buttonNum 2 keeps the
        // left and right buttons with bottomDivider between them. Any other value leaves all three
        // buttons and both dividers as they are.
        int btnNum = buttonNum;
        switch (btnNum) {
            case 1:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                middleDivider.setVisibility(View.GONE);
                bottomDivider.setVisibility(View.GONE);
                break;
            case 2:
                middleButton.setVisibility(View.GONE);
                middleDivider.setVisibility(View.GONE);
                break;

        }
        // The radius is converted from dp once and shared by the background and all button
        // selectors.
        float corner = dp2px(cornerRadius);
        containerLayout.setBackgroundDrawable(DialogDrawableHelper.createBackground(bgColor, corner));
        leftButton.setBackgroundDrawable(DialogDrawableHelper.createButtonSelector(corner, bgColor, pressColor, 0));
        rightButton.setBackgroundDrawable(DialogDrawableHelper.createButtonSelector(corner, bgColor, pressColor, 1));
        // The middle button gets rounded corners only when it is the only button; between two
        // others it gets radius 0. The last argument differs per button: 0 for left, 1 for right,
        // -1 for middle.
        middleButton.setBackgroundDrawable(DialogDrawableHelper.createButtonSelector(btnNum ==1 ?corner:0, bgColor, pressColor, -1));
    }

    /**
     * applyStyle reads this value, so set it before styling runs.
     */
    public ConfirmDialog2 setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        return this;
    }
}
