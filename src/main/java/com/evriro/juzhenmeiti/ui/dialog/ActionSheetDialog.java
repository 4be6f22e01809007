/*
 * Builds a bottom-anchored action sheet. build() inflates the layout, creates the Dialog and wires
 * the cancel button; addItem() queues entries; show() turns the queued entries into rows and then
 * displays the dialog. The dialog and content layout are created only in build(), so build() must
 * run before show() or isShowing(). Item listeners receive a 1-based position, and tapping a row
 * or cancel dismisses the dialog.
 */
package com.evriro.juzhenmeiti.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    private final Context context;
    private Dialog sheetDialog;

    private TextView titleView;
    private View titleLine;
    private LinearLayout contentLayout;

    /**
     * Holds entries in the order they were added. The first addItem() creates the list, so it
     * stays null until then.
     */
    private List<SheetItem> items;
    private boolean ready = false;

    /**
     * Only stores the context; no views exist until build() is called.
     */
    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth((int) ScreenUtils.getScreenWidth(context));
        // 获取自定义Dialog布局中的控件
        contentLayout = view.findViewById(R.id.lLayout_content);
        titleView = view.findViewById(R.id.txt_title);
        titleLine = view.findViewById(R.id.view_title_line);

        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(this::onCancelClick);

        // 定义Dialog布局和参数
        sheetDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        sheetDialog.setContentView(view);
        Window dialogWindow = sheetDialog.getWindow();
        // START|BOTTOM gravity with zero x/y offsets pins the window to the bottom-left corner,
        // and the screen-width minimum width set above stretches it from there.
        dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // 设置Dialog显示事件
        sheetDialog.setOnShowListener(this::onDialogShow);
        return this;
    }

    /**
     * Appends in call order and returns this for chaining. It can be called before or after
     * build(), because rows are only created in show().
     */
    public ActionSheetDialog addItem(String itemText, SheetItemColor color, OnSheetItemClickListener listener) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.add(new SheetItem(itemText, color, listener));
        return this;
    }

    public boolean isShowing() {
        return sheetDialog.isShowing();
    }

    /**
     * Rows are rebuilt from the items on every call, so items added after an earlier show() appear
     * the next time.
     */
    public void show() {
        bindItems();
        sheetDialog.show();
    }

    /**
     * With no items it returns before clearing, so the content layout keeps whatever it held.
     * Otherwise it clears the layout first, so repeated show() calls don't stack duplicate rows.
     */
    private void bindItems() {
        if (this.items == null || this.items.size() <= 0) {
            return;
        }

        contentLayout.removeAllViews();
        int itemCount = this.items.size();
        // 循环添加条目
        for (int i = 1; i <= itemCount; i++) {
            final int index = i;
            SheetItem item = this.items.get(i - 1);

            String itemText = item.text;
            SheetItemColor color = item.color;
            OnSheetItemClickListener listener = item.listener;

            TextView itemView = new TextView(context);
            itemView.setText(itemText);
            itemView.setTextSize(16);
            itemView.setGravity(Gravity.CENTER);

            // 字体颜色
            if (color == null) {
                itemView.setTextColor(Color.parseColor("#151518"));
            } else {
                itemView.setTextColor(Color.parseColor(color.getName()));
            }

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Row height is 56 dp rounded to pixels: at density 3.0, 56 × 3 + 0.5 = 168.5,
            // truncated to 168 px.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * metrics.density + 0.5f));
            itemView.setLayoutParams(layoutParams);
            itemView.setOnClickListener(v -> onItemClick(listener, index, v));
            contentLayout.addView(itemView);

            // Dividers go only between rows: three items give two lines and none after the last.
            // At density 3.0 a line is (int)(0.5 × 3 + 0.5) = 2 px tall, indented 16 dp on each
            // side.
            if (i != itemCount) {
                View line = new View(context);
                ViewGroup.MarginLayoutParams lineParams =
                        new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5 * metrics.density + 0.5f));
                int padding = DensityUtils.dp2px(context, 16);
                lineParams.setMargins(padding, 0, padding, 0);
                line.setLayoutParams(lineParams);
                line.setBackgroundColor(context.getResources().getColor(R.color.grey));
                contentLayout.addView(line);
            }

        }
    }

    /**
     * Calls the item's listener before dismissing, so the listener runs while the dialog is still
     * showing.
     */
    private void onItemClick(OnSheetItemClickListener listener, int index, View v) {
        listener.onClick(index);
        sheetDialog.dismiss();
    }

    private void onDialogShow(DialogInterface dialog) {
    }

    private void onCancelClick(View v) {
        sheetDialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        void onClick(int position);
    }

    /**
     * Holds one queued row's text, colour and click listener. The fields are package-visible and
     * read directly by bindItems().
     */
    public static class SheetItem {
        OnSheetItemClickListener listener;
        SheetItemColor color;
        String text;

        public SheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
            this.text = text;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Each constant carries a hex colour string that is passed to Color.parseColor when rows are
     * bound.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FF4343"), Black("#151518");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so this changes the colour for every dialog
         * that uses the constant from then on.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
