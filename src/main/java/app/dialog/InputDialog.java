/*
 * Collects one line of text in a bottom-anchored dialog and hands the trimmed result to an
 * InputListener on confirm. With no InputBean it acts as a web-address input with fixed preset
 * fragments and a fixed hint. With a bean, the hint and the presets come from the bean. Tapping a
 * preset appends it to the current text, and a counter tracks the length against 400.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.DialogInputHtmlBinding;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.HintAdapter;

import java.util.ArrayList;
import java.util.List;

public class InputDialog extends Dialog implements View.OnClickListener {

    private DialogInputHtmlBinding binding;
    private Context context;
    private InputListener listener;
    private String text;
    private InputBean inputBean;

    public interface InputListener {
        void onConfirm(String link);
    }

    /**
     * Passing a null bean selects the web-address mode.
     */
    public InputDialog(@NonNull Context context, String text) {
        this(context, text, null);
    }

    /**
     * The context is kept for the preset adapter and the layout manager, which are built in
     * onCreate.
     */
    public InputDialog(@NonNull Context context, String text, InputBean inputBean) {
        super(context, R.style.Edit_Dialog);
        this.context = context;
        this.text = text;
        this.inputBean = inputBean;
    }

    @SuppressLint("SetTextI18n")
    private void setupPreselect() {
        List<String> preselect = new ArrayList<>();
        if (inputBean == null) { //直接链接则预设
            preselect.add("https://");
            preselect.add("http://");
            preselect.add(".com");
            preselect.add(".cn");
            preselect.add("m.");
        } else {
            // The bean's list is used as given; if it is null, no adapter is attached and the
            // strip stays empty.
            preselect = inputBean.getPreselect();
        }

        if (preselect != null) {
            HintAdapter hintAdapter = new HintAdapter(context, preselect);
            binding.hintList.setAdapter(hintAdapter);
            // Each tapped preset is appended to whatever is already typed.
            hintAdapter.setClickListener(this::appendText);
        }
    }

    /** 追加到现有文本后面 */
    private void appendText(String text) {
        // The whole text is rebuilt and the cursor moved to the end; for example "abc" plus ".com"
        // gives "abc.com" with the cursor at 7.
        String oldText = binding.inputEdit.getText().toString();
        binding.inputEdit.setText(oldText + text);
        binding.inputEdit.setSelection(binding.inputEdit.length());
    }

    private void setupListeners() {
        binding.confirmText.setOnClickListener(this);

        binding.inputEdit.addTextChangedListener(
                new TextWatcher() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString();
                        // Only the count is shown, for example "12/400" for twelve characters;
                        // nothing here stops input past 400.
                        binding.countText.setText(text.length() + "/400");
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                });
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The text is trimmed before delivery, and the dialog is not dismissed here; with no
            // listener set the tap has no effect.
            String text = binding.inputEdit.getText().toString().trim();
            if (listener != null) {
                listener.onConfirm(text);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogInputHtmlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached before the initial text is set, so setText fires the watcher and
        // the counter starts at the preset text's length.
        setupListeners();

        if (!TextUtils.isEmpty(text)) {
            binding.inputEdit.setText(text);
            binding.inputEdit.setSelection(binding.inputEdit.length());
        }

        if (inputBean == null) {
            binding.inputEdit.setHint("请输入网址，必须包含https://或http://");
        } else {
            String hint;
            // placeholder_popup wins when non-empty; otherwise placeholder is used, even if that
            // is empty too.
            if (!TextUtils.isEmpty(inputBean.getPlaceholder_popup())) {
                hint = inputBean.getPlaceholder_popup();
            } else {
                hint = inputBean.getPlaceholder();
            }
            binding.inputEdit.setHint(hint);
        }

        // The horizontal layout manager must be on the list before setupPreselect attaches the
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.hintList.setLayoutManager(layoutManager);
        setupPreselect();

        // Focus is requested so the edit box is active as soon as the dialog opens.
        binding.inputEdit.setFocusable(true);
        binding.inputEdit.setFocusableInTouchMode(true);
        binding.inputEdit.requestFocus();
    }

    @Override
    public void show() {
        // After the window exists it is pinned to the bottom edge, stretched to full width and
        // sized to its content height.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
