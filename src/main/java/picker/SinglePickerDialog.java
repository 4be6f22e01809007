/*
 * Bottom-anchored dialog that shows a list of strings on a non-cyclic wheel. The constructor sets
 * the starting row by matching a value, and onCreate builds the wheel from the items and the
 * title. Every change reported while scrolling is selected with animation. Confirm dismisses the
 * dialog and passes the wheel's current index to the listener, while cancel only dismisses. The
 * title is read in onCreate, so set it before the first show, and set the listener before the user
 * can confirm.
 */
package picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.data_picker.genview.WheelGeneralAdapter;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;

import wheelconfig.WheelStyle;

import java.util.ArrayList;

/**
 * <ul>
 * <li/> 描述：单列选择对话框
 */
public class SinglePickerDialog extends Dialog {

    private Context context;
    private ArrayList<String> items;
    private int selectedIndex;
    private OnOptionSelectedListener listener;
    private String title;

    public SinglePickerDialog(@NonNull Context context, ArrayList<String> items) {
        this(context, items, "");
    }

    /**
     * The index stays 0 when value is empty or null, or matches no item. With duplicate strings
     * the first match wins. Items must be non-null whenever value is non-empty.
     */
    public SinglePickerDialog(@NonNull Context context, ArrayList<String> items, String value) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.items = items;
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < this.items.size(); i++) {
                if (value.equals(this.items.get(i))) {
                    this.selectedIndex = i;
                    break;
                }
            }
        }
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_picker);
        TextView tvSure = findViewById(R.id.sure);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);
        final WheelView wvOption = findViewById(R.id.wv_option);
        WheelGeneralAdapter adapter =
                new WheelGeneralAdapter(context, new WheelStyle(0xFF717171));
        adapter.setData(items);
        wvOption.setItemTextColors(0xFF717171, 0xFF151518);
        wvOption.setCyclic(false);
        wvOption.setViewAdapter(adapter);
        // Starts the wheel on the row chosen in the constructor.
        wvOption.setCurrentItem(selectedIndex);
        tvSure.setOnClickListener(v -> onConfirm(wvOption, v));
        // While the wheel is scrolling, the item it reports as current is selected with animation
        // (selecting the old one would scroll the wheel back).
        wvOption.addChangingListener((wheel, oldValue, newValue) -> onWheelScrolled(wvOption, wheel, newValue));
        findViewById(R.id.cancel).setOnClickListener(this::onCancel);
    }

    @Override
    public void show() {
        super.show();
        // The window is anchored to the bottom on every show, at full screen width and with height
        // that fits its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void onConfirm(WheelView wvOption, View v) {
        dismiss();
        // The dialog is dismissed first, then the listener is called with no null check, so
        // setListener must have been called before.
        listener.onOptionSelected(wvOption.getCurrentItem());
    }

    private static void onWheelScrolled(WheelView wvOption, WheelView wheel, int newValue) {
        // The old value is ignored; only the wheel's new index is selected.
        wvOption.selectItem(newValue, true);
    }

    private void onCancel(View v) {
        dismiss();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(int index);
    }
}
