/*
 * Static helpers for popup views: resizing a container after layout, reading screen, bar and
 * keyboard sizes, lifting a popup above the soft keyboard and dropping it back, plus bitmap blur
 * and capture. The one static field, keyboardHeight, is shared state: getKeyboardHeight overwrites
 * it whenever it sees no keyboard and subtracts it once one appears, so its readings depend on an
 * earlier call made with the keyboard closed. adjustForKeyboard finds the focused field through
 * collectEditTexts and measures against the real screen height, then animates either the impl or
 * the content view. When resetPopupTranslation acts, it picks its target by the same expanded-flag
 * rule.
 */
package popup2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import androidx.annotation.FloatRange;

import com.evriro.juzhenmeiti.widget.popwindow.core.AttachPopupView;
import com.evriro.juzhenmeiti.widget.popwindow.core.BasePopupView;
import com.evriro.juzhenmeiti.widget.popwindow.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Description: 工具类
 */
public class PopupUtils {

    // 无键盘时测得的窗口底部遮挡高度，作为计算键盘高度的基准
    private static int keyboardHeight;

    /**
     * 异步测量一个view的宽高
     *
     * @param vg       测量视图
     * @param maxWidth 最大宽度，传0则取本身宽度
     * @param maxHeight 最大高度，传0则取本身高度
     * @param runnable 测量好之后的回调
     */
    public static void resizeAfterLayout(final ViewGroup vg, final int maxWidth, final int maxHeight, final Runnable runnable) {
        // Posted to the view's message queue so the measured sizes read below come from a
        // completed layout pass; the caller's runnable runs only after the new params are applied.
        vg.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = vg.getLayoutParams();

                // Requires at least one child: the first child is taken as the content whose
                // height may be capped.
                View contentView = vg.getChildAt(0);
                ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
                int gWidth = vg.getMeasuredWidth();
                // A zero maxWidth leaves the width param untouched; otherwise the measured width
                // is capped, e.g. measured 1080 with maxWidth 900 sets 900.
                if (maxWidth != 0) {
                    layoutParams.width = Math.min(gWidth, maxWidth);
                }
                int gHeight = vg.getMeasuredHeight();
                // fix maxHeight
                if (contentParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // Content that asks for MATCH_PARENT takes the parent's measured height, so
                    // the parent must be a ViewGroup.
                    gHeight = ((ViewGroup) vg.getParent()).getMeasuredHeight();
                    layoutParams.height = gHeight;
                }
                // When the container fills the screen, either as MATCH_PARENT or as real screen
                // height plus status bar, the child is capped so the container keeps filling;
                // otherwise the container itself is capped. Example: content measured 1500 with
                // maxHeight 1200 becomes 1200.
                if (maxHeight != 0 && (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT ||
                    layoutParams.height == PopupUtils.getRealScreenHeight(vg.getContext()) + PopupUtils.getStatusBarHeight())) {
                    int contentGHeight = contentView.getMeasuredHeight();
                    contentParams.height = Math.min(contentGHeight, maxHeight);
                    contentView.setLayoutParams(contentParams);
                } else if (maxHeight != 0) {
                    layoutParams.height = Math.min(gHeight, maxHeight);
                }

                vg.setLayoutParams(layoutParams);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks the ContextWrapper chain through getBaseContext until an Activity turns up; a
        // chain that ends without one returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * 创建圆角纯颜色背景
     */
    public static Drawable createCornerDrawable(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    public static int getRealScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display height, without removing the status or
        // navigation bar.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looked up in the platform's system resources, so no context is needed.
        int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getScreenHeight(Window window) {
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen","android");
        // A zero identifier means the platform defines no such dimension, and the height is then
        // reported as 0.
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static int getKeyboardHeight(Window window) {
        Rect r = new Rect();
        View contentView = window.getDecorView();
        contentView.getWindowVisibleDisplayFrame(r);

        // Distance between the decor view's bottom and the visible frame's bottom, which covers
        // the keyboard plus any bar below it.
        int diff = Math.abs(contentView.getBottom() - r.bottom);
        // A distance up to the navigation-bar height counts as no keyboard: it is saved as the
        // baseline and 0 is returned. Example: with a bar of 130, a closed reading of 130 stores
        // 130, and an open reading of 930 then returns 800.
        if (diff <= getNavigationBarHeight()) {
            keyboardHeight = diff;
            return 0;
        } else {
            return diff - keyboardHeight;
        }
    }

    public static void collectEditTexts(ArrayList<EditText> result, ViewGroup contentView) {
        // Depth-first walk that appends, without clearing result, every visible EditText in child
        // order; ViewGroups are descended whatever their own visibility.
        for (int i = 0; i < contentView.getChildCount(); i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof EditText && child.getVisibility()==View.VISIBLE) {
                result.add((EditText) child);
            } else if(child instanceof ViewGroup){
                collectEditTexts(result, (ViewGroup)child);
            }
        }
    }

    /**
     * 根据输入框的位置和类型，动态移动弹窗
     */
    public static void adjustForKeyboard(int keyboardHeight, BasePopupView popupView) {
        if (!popupView.popupInfo.moveUpToKeyboard) {
            return;
        }

        ArrayList<EditText> allEditTextList = new ArrayList<>();
        // The popup itself is the root of the search, and the first focused field in tree order
        // decides the lift.
        collectEditTexts(allEditTextList, popupView);
        EditText focusView = null;
        for (EditText editText : allEditTextList) {
            if (editText.isFocused()) {
                focusView = editText;
                break;
            }
        }

        int contentHeight = popupView.getPopupContentView().getHeight();
        int contentWidth = popupView.getPopupContentView().getWidth();

        if (popupView.getPopupImplView() != null) {
            contentHeight = Math.min(contentHeight, popupView.getPopupImplView().getMeasuredHeight());
            contentWidth = Math.min(contentWidth, popupView.getPopupImplView().getMeasuredWidth());
        }

        // The real screen height, bars included, is the bottom edge the keyboard is measured
        // against.
        int screenHeight = getRealScreenHeight(popupView.getContext());

        int editBottom = 0;
        if (focusView != null) {
            int[] locations = new int[2];
            // Window y of the field's top plus its measured height gives its bottom in window
            // coordinates.
            focusView.getLocationInWindow(locations);
            editBottom = locations[1] + focusView.getMeasuredHeight();
        }

        // 输入框底部被键盘遮挡的距离
        int offset = editBottom + keyboardHeight - screenHeight;
        // A field already above the keyboard, or no focused field at all, leaves the shift at 0.
        int translationY = (focusView != null && offset > 0) ? offset : 0;
        // A collapsed PartShadowPopupView lifts its impl view, any other popup its content view.
        // Example: edit bottom 1800, keyboard 800, screen 2340 gives offset 260, so the view moves
        // up 260px.
        if (isPartShadowCollapsed(popupView)) {
            // Here a zero shift is not animated, and the method returns either way so the content
            // view is never touched.
            if (translationY != 0) {
                popupView.getPopupImplView().animate()
                        .translationY(-translationY)
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator(0))
                        .start();
            }
            return;
        }

        float currentTranslate = popupView.getPopupContentView().getTranslationY();
        // A content view that is already shifted is left alone, so repeated keyboard events do not
        // stack lifts; unlike the branch above, a zero shift is still animated.
        if (currentTranslate != 0) return;
        // Tension 0 turns OvershootInterpolator into a cubic ease-out with no overshoot.
        popupView.getPopupContentView().animate()
                .translationY(-translationY)
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator(0))
                .start();
    }

    private static boolean isPartShadowExpanded(BasePopupView popupView) {
        // Both checks are false for popups that are not a PartShadowPopupView.
        return popupView instanceof PartShadowPopupView && ((PartShadowPopupView)popupView).expanded;
    }

    private static boolean isPartShadowCollapsed(BasePopupView popupView) {
        return popupView instanceof PartShadowPopupView && !((PartShadowPopupView)popupView).expanded;
    }

    /**
     * 把视图平移 回 键盘弹出前位置
     */
    public static void resetPopupTranslation(BasePopupView popupView) {
        // AttachPopupView instances that are not a PartShadowPopupView are left where they are.
        if (!(popupView instanceof PartShadowPopupView) && popupView instanceof AttachPopupView) {
            return;
        }

        // The content view is used for ordinary or expanded popups and the impl view for a
        // collapsed PartShadowPopupView, the same choice adjustForKeyboard makes if the flag has
        // not changed in between.
        View animateTargetView = (!(popupView instanceof PartShadowPopupView) || isPartShadowExpanded(popupView)) ? popupView.getPopupContentView() : popupView.getPopupImplView();
        animateTargetView.animate()
            .translationY(0)
            .setDuration(100)
            .start();
    }

    public static boolean isPointInRect(float x, float y, Rect rect) {
        // Edges are inclusive: with rect (0, 0, 100, 50) the point (100, 50) counts as inside.
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    public static boolean isRtl(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the first entry of the locale list is used; earlier versions read the single
        // config locale.
        if (sdk >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static Bitmap blurBitmap(Context context, Bitmap image, @FloatRange(from = 0.0f, to = 25.0f, fromInclusive = false) float blurRadius, boolean recycle) {
        RenderScript rs = null;
        // Without recycle, a mutable copy is blurred and returned and the input stays as it was;
        // with recycle, the input's own pixels are overwritten and the same bitmap is returned.
        if (!recycle) {
            image = image.copy(image.getConfig(), true);
        }
        try {
            rs = RenderScript.create(context);

            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            Allocation input = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            //设置渲染的模糊程度, 25f是最大模糊度
            script.setRadius(blurRadius);
            //设置input输入内核, intrinsic只有一个输入内核
            script.setInput(input);
            //将结果输出到output Allocation
            script.forEach(output);
            //将数据copy到bitmap
            output.copyTo(image);

        } finally {
            // The RenderScript context is destroyed even when the blur throws.
            if (rs != null) {
                rs.destroy();
            }
        }
        return image;
    }

    public static int dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static void setViewSize(View view, int width, int height) {
        // Only positive sizes are applied, so MATCH_PARENT and WRAP_CONTENT, both negative, cannot
        // be set here, and 0 keeps the current value.
        if (width > 0 || height > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (width > 0) layoutParams.width = width;
            if (height > 0) layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap;

        // The view's caching flags are saved and forced on, then restored after capture, so the
        // view ends with its own settings.
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCache = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);

        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache == null) {
            // With no cache, the view is measured unconstrained and laid out at its natural size
            // before the cache is rebuilt.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap != null) {
                bitmap = Bitmap.createBitmap(cacheBitmap);
            } else {
                // When caching still yields nothing, the view draws itself into a fresh ARGB_8888
                // bitmap; a zero measured width or height makes createBitmap throw.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        } else {
            // The result is created from the cache before destroyDrawingCache below releases it.
            bitmap = Bitmap.createBitmap(drawingCache);
        }

        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheEnabled(drawingCacheEnabled);

        return bitmap;
    }

}
