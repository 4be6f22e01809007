/*
 * A formatting toolbar wired to a RichEditor. Its buttons send undo, redo, bold, italic, underline
 * and three font sizes to the editor. The editor's decoration callback sends the active styles
 * back to set the buttons' selected and checked states. Text and image counts from that callback
 * are cached and passed, with the HTML, to the registered text listener. The view also watches the
 * hosting Activity's soft keyboard and tells the editor when it hides. Until setRichEditor is
 * called, clicks only toggle the style icons locally.
 */
package com.evriro.juzhenmeiti.widget.rich_editor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.ModuleEditorLayoutEditorOpMenuBinding;
import com.evriro.juzhenmeiti.widget.rich_editor.RichEditor;
import com.evriro.juzhenmeiti.widget.rich_editor.config.EditorOpType;

import com.evriro.juzhenmeiti.utils.KeyboardUtils;

import java.util.List;

import keyboard.DecorationChangeListener;
import keyboard.EditorTextListener;
import keyboard.KeyboardVisibilityObserver;

import graphics.DrawableTintUtil;

public class EditorOpMenuView extends FrameLayout implements View.OnClickListener {

    /**
     * Tints the bold, italic and underline icons red when their view is selected and black
     * otherwise, so the selected flag shows whether that style is active.
     */
    private static final ColorStateList textColorStates = new ColorStateList(
            new int[][]{
                    new int[]{android.R.attr.state_selected},// 选中
                    new int[]{-android.R.attr.state_selected}
            },
            new int[]{
                    Color.parseColor("#FF0000"),
                    Color.parseColor("#000000")
            }
    );
    private RichEditor richEditor;
    private ModuleEditorLayoutEditorOpMenuBinding binding;
    private EditorTextListener textChangeListener;

    /**
     * These hold the last counts the editor reported. A TXTCOUNT or IMGCOUNT update reports both,
     * so the other value is the previous one, or 0 if it has not been reported yet.
     */
    private int textCount;
    private int imageCount;
    private Context context;

    public EditorOpMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorOpMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView(context);
    }

    /**
     * Lets the editor's WebView accept third-party cookies through the global CookieManager.
     */
    private void enableThirdPartyCookies(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    private void initView(Context context) {
        // Inflated without a parent; the root is attached by addView further down.
        binding = ModuleEditorLayoutEditorOpMenuBinding.inflate(LayoutInflater.from(context));
        binding.editorActionUndo.setOnClickListener(this);
        binding.editorActionRedo.setOnClickListener(this);
        binding.editorActionBold.setOnClickListener(this);
        binding.editorActionItalic.setOnClickListener(this);
        binding.editorActionUnderline.setOnClickListener(this);
        binding.rbSmallSize.setOnClickListener(this);
        binding.rbDefaultSize.setOnClickListener(this);
        binding.rbLargeSize.setOnClickListener(this);

        DrawableTintUtil.tintDrawable(binding.editorActionBold.getDrawable(), textColorStates);
        DrawableTintUtil.tintDrawable(binding.editorActionItalic.getDrawable(), textColorStates);
        DrawableTintUtil.tintDrawable(binding.editorActionUnderline.getDrawable(), textColorStates);

        addView(binding.getRoot());

        observeKeyboard();
    }

    /**
     * 监听键盘状态，关闭时通知编辑器
     */
    private void observeKeyboard() {
        // The cast requires this view's context to be an Activity, or a ClassCastException is
        // thrown during construction.
        KeyboardVisibilityObserver observer = new KeyboardVisibilityObserver((Activity) getContext());
        observer.setListener(new KeyboardVisibilityObserver.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(boolean isVisible, int heightDiff) {
                // Only the hidden transition reaches the editor; heightDiff and the shown case are
                // ignored.
                if (!isVisible) {
                    if(richEditor != null){
                        richEditor.onKeyboardHidden();
                    }
                }
            }
        });
    }

    private void setBoldSelect(boolean isSelect) {

        binding.editorActionBold.setSelected(isSelect);
    }

    /**
     * Maps the editor's font-size value to a radio button: "SMALL" and "X-LARGE" get their own
     * buttons, and any other value, including unknown ones, checks the default button.
     */
    private void setFontSizeSelect(String type) {
        RadioButton radioButton;
        if ("SMALL".equals(type)) {
            radioButton = binding.rbSmallSize;
        } else if ("X-LARGE".equals(type)) {
            radioButton = binding.rbLargeSize;
        } else {
            radioButton = binding.rbDefaultSize;
        }
        radioButton.setChecked(true);
    }

    private void setItalicSelect(boolean isSelect) {
        binding.editorActionItalic.setSelected(isSelect);
    }

    private void setUnderlineSelect(boolean isSelect) {
        binding.editorActionUnderline.setSelected(isSelect);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs rather than else-ifs, but a view has one id, so at most one
        // branch runs per click.
        final int id = v.getId();

        if (id == R.id.editor_action_undo) {
            if (richEditor != null) {
                richEditor.undo();
            }
        }
        if (id == R.id.editor_action_redo) {
            if (richEditor != null) {
                richEditor.redo();
            }
        }

        if (id == R.id.editor_action_bold) {
            if (richEditor != null) {
                richEditor.setBold();
            }

            // The icon is toggled from its current state right away. The next decoration callback
            // then overwrites it with the editor's reported state.
            setBoldSelect(!v.isSelected());
        }
        if (id == R.id.editor_action_italic) {
            if (richEditor != null) {
                richEditor.setItalic();
            }

            setItalicSelect(!v.isSelected());
        }
        if (id == R.id.editor_action_underline) {
            if (richEditor != null) {
                richEditor.setUnderline();
            }
            setUnderlineSelect(!v.isSelected());
        }
        if (id == R.id.rb_small_size) {
            if (richEditor != null) {
                // The numbers 2, 4 and 5 are passed to the editor for small, default and large.
                // They match the three radio buttons that setFontSizeSelect checks from the
                // editor's reply.
                richEditor.setFontSize(2);
            }
        }
        if (id == R.id.rb_default_size) {
            if (richEditor != null) {
                richEditor.setFontSize(4);
            }
        }
        if (id == R.id.rb_large_size) {
            if (richEditor != null) {
                richEditor.setFontSize(5);
            }
        }
    }

    public void setOnTextChangeListener(EditorTextListener listener) {
        textChangeListener = listener;
    }

    /**
     * Passing null only clears the reference; no callback is registered, and undo and formatting
     * clicks then do nothing in the editor.
     */
    public void setRichEditor(RichEditor richEditor) {
        this.richEditor = richEditor;

        if (richEditor != null) {
            enableThirdPartyCookies(richEditor);

            richEditor.setOnDecorationChangeListener(new DecorationChangeListener() {
                @Override
                public void onOperations(String text, List<EditorOpType> types, String html) {
                    // A null list leaves all buttons as they are.
                    if (types == null) {
                        return;
                    }

                    // Each flag starts false, so any style missing from this update is deselected
                    // by the three setters after the loop.
                    boolean isBoldSelect = false;
                    boolean isItalicSelect = false;
                    boolean isUnderlineSelect = false;

                    for (EditorOpType type : types) {
                        switch (type) {
                            case UNDERLINE:
                                isUnderlineSelect = true;
                                break;

                            case BOLD:
                                isBoldSelect = true;
                                break;
                            case ITALIC:
                                isItalicSelect = true;
                                break;
                            case FONTSIZE:
                                // The font-size button is updated inside the loop, unlike the
                                // style flags, which are applied once after it.
                                setFontSizeSelect(type.getValue().toString());
                                break;
                            case TXTCOUNT:
                                // parseInt throws NumberFormatException if the value's text is not
                                // an integer.
                                textCount = Integer.parseInt(type.getValue().toString());
                                if (textChangeListener != null) {
                                    textChangeListener.onStateChanged(textCount,imageCount,html);
                                }
                                break;
                            case IMGCOUNT:
                                imageCount = Integer.parseInt(type.getValue().toString());
                                if (textChangeListener != null) {
                                    textChangeListener.onStateChanged(textCount,imageCount,html);
                                }
                                break;
                            case KEYBOARD:
                                int isShow = Integer.parseInt(type.getValue().toString());
                                // A value of 0 hides the soft keyboard; any other value is
                                // ignored.
                                if (isShow == 0) {
                                    KeyboardUtils.hideKeyboard(context, EditorOpMenuView.this);
                                }
                                break;
                        }
                    }

                    setBoldSelect(isBoldSelect);
                    setItalicSelect(isItalicSelect);
                    setUnderlineSelect(isUnderlineSelect);
                }
            });
        }

    }


}
