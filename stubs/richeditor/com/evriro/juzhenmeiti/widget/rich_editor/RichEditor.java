// Stand-in for the vendored RichEditor library (not served on Maven Central): only the members this app calls.
// A WebView holding an editable HTML page (an optional title line above a contenteditable body).
// Formatting commands run document.execCommand in the page; the page reports each change of the
// body, of the title, of focus and of the formatting state at the caret back through a JavaScript
// interface. The editor keeps the last reported title/HTML/text, which getHtml, getContent and
// getTitleAndHtml hand out. EditorTextListener gets onInserted(html, text) for each body change and
// onStateChanged(textCount, imageCount, html) for the counts.
package com.evriro.juzhenmeiti.widget.rich_editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evriro.juzhenmeiti.widget.rich_editor.config.EditorOpType;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import keyboard.DecorationChangeListener;
import keyboard.EditorTextListener;

public class RichEditor extends WebView {

    public interface OnInitialLoadListener {
        void onLoaded(boolean isReady);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<EditorOpType> types, String value);
    }

    public interface OnGetHtmlListener {
        void onHtmlResult(String html, String text);
    }

    /** Gets two strings: (text, html) from getContent, (title, html) from getTitleAndHtml. */
    public interface OnGetContentListener {
        void onResult(String first, String html);
    }

    public interface OnEditorFocusListener {
        void onFocusChange(boolean isFocus);
    }

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset='utf-8'>"
            + "<meta name='viewport' content='width=device-width,user-scalable=no'><style>"
            + "html,body{margin:0;padding:0}#title{display:none;border:0;outline:0;width:100%;box-sizing:border-box;font-weight:bold}"
            + "#editor{outline:0;min-height:200px;word-wrap:break-word}#editor img{max-width:100%}"
            + "#editor:empty:before{content:attr(placeholder);color:#BBBBBB}</style></head><body>"
            + "<input id='title' type='text'/><div id='editor' contenteditable='true'></div><script>"
            + "var RE={};RE.e=document.getElementById('editor');RE.t=document.getElementById('title');"
            + "RE.exec=function(c,v){RE.e.focus();document.execCommand(c,false,v);RE.changed();};"
            + "RE.all=function(c,v){RE.e.focus();document.execCommand('selectAll',false,null);document.execCommand(c,false,v);"
            + "var s=window.getSelection();s.collapseToEnd();RE.changed();};"
            + "RE.hex=function(c){var m=/rgba?\\((\\d+),\\s*(\\d+),\\s*(\\d+)/.exec(c);if(!m)return c;"
            + "return '#'+[m[1],m[2],m[3]].map(function(x){return ('0'+parseInt(x).toString(16)).slice(-2)}).join('').toUpperCase();};"
            + "RE.state=function(){var st={};['bold','italic','underline','insertOrderedList','insertUnorderedList','justifyLeft','justifyCenter','justifyRight']"
            + ".forEach(function(c){try{if(document.queryCommandState(c))st[c]=1}catch(x){}});"
            + "try{st.fontSize=document.queryCommandValue('fontSize');st.foreColor=RE.hex(document.queryCommandValue('foreColor'))}catch(x){}"
            + "var n=window.getSelection().anchorNode;while(n&&n!==RE.e){if(n.nodeName==='BLOCKQUOTE')st.blockquote=1;n=n.parentNode}"
            + "st.text=RE.e.innerText;st.txtcount=RE.e.innerText.replace(/\\s/g,'').length;st.imgcount=RE.e.getElementsByTagName('img').length;"
            + "st.keyboard=document.activeElement===RE.e?1:0;Bridge.onState(JSON.stringify(st),RE.e.innerHTML);};"
            + "RE.changed=function(){Bridge.onChange(RE.e.innerHTML,RE.e.innerText);RE.state();};"
            + "RE.setHtml=function(h){RE.e.innerHTML=h;RE.changed();};"
            + "RE.insertImages=function(list){RE.e.focus();list.forEach(function(i){document.execCommand('insertHTML',false,"
            + "'<img src=\"'+i.url+'\" data-id=\"'+i.id+'\"/><br/>')});RE.changed();};"
            + "RE.e.addEventListener('input',RE.changed);RE.e.addEventListener('keyup',RE.state);RE.e.addEventListener('click',RE.state);"
            + "RE.e.addEventListener('focus',function(){Bridge.onFocus(true);RE.state()});"
            + "RE.e.addEventListener('blur',function(){Bridge.onFocus(false);RE.state()});"
            + "RE.t.addEventListener('input',function(){Bridge.onTitle(RE.t.value)});"
            + "</script></body></html>";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> pending = new ArrayList<>();
    private boolean loaded;
    private boolean imageDescMode;
    private String html = "";
    private String text = "";
    private String title = "";
    private EditorTextListener textListener;
    private OnInitialLoadListener initialLoadListener;
    private OnDecorationStateListener decorationStateListener;
    private DecorationChangeListener decorationChangeListener;
    private OnEditorFocusListener focusListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "Bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                for (String js : pending) evaluateJavascript(js, null);
                pending.clear();
                if (initialLoadListener != null) initialLoadListener.onLoaded(true);
            }
        });
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /** Runs a script in the page, once the page has loaded. */
    protected void exec(String js) {
        if (loaded) evaluateJavascript(js, null);
        else pending.add(js);
    }

    private static String quote(String s) {
        return JSONObject.quote(s == null ? "" : s);
    }

    private void command(String name, String value) {
        if (!imageDescMode) exec("RE.exec('" + name + "'," + (value == null ? "null" : quote(value)) + ")");
    }

    private void commandAll(String name, String value) {
        if (!imageDescMode) exec("RE.all('" + name + "'," + (value == null ? "null" : quote(value)) + ")");
    }

    public void setOnTextChangeListener(EditorTextListener listener) {
        textListener = listener;
    }

    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        initialLoadListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnDecorationChangeListener(DecorationChangeListener listener) {
        decorationChangeListener = listener;
    }

    public void setOnEditorFocusListener(OnEditorFocusListener listener) {
        focusListener = listener;
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        exec("RE.setHtml(" + quote(html) + ")");
    }

    public void getHtml(OnGetHtmlListener listener) {
        handler.post(() -> listener.onHtmlResult(html, text));
    }

    public void getContent(OnGetContentListener listener) {
        handler.post(() -> listener.onResult(text, html));
    }

    public void getTitleAndHtml(OnGetContentListener listener) {
        handler.post(() -> listener.onResult(title, html));
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        exec("RE.t.style.display='block';RE.t.value=" + quote(this.title));
    }

    public void setTitlePlaceholder(String placeholder, int maxLength) {
        exec("RE.t.style.display='block';RE.t.placeholder=" + quote(placeholder) + ";RE.t.maxLength=" + maxLength);
    }

    public void setTitleFontSize(int px) {
        exec("RE.t.style.fontSize='" + px + "px'");
    }

    public void setTitlePadding(int left, int top, int right, int bottom) {
        exec("RE.t.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.e.setAttribute('placeholder'," + quote(placeholder) + ")");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(0, 0, 0, 0);
        exec("document.body.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setEditorFontColor(String color) {
        exec("RE.e.style.color=" + quote(color) + ";RE.t.style.color=" + quote(color));
    }

    public void setEditorFontSize(int px) {
        exec("RE.e.style.fontSize='" + px + "px'");
    }

    /** Plain-text mode (an image description): formatting commands are ignored. */
    public void setImageDescMode() {
        imageDescMode = true;
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.e.focus()");
    }

    public void clearEditorFocus() {
        exec("RE.e.blur()");
    }

    public void onKeyboardShown() {
        exec("RE.state()");
    }

    public void onKeyboardHidden() {
        exec("RE.e.blur()");
    }

    public void insertImages(String json) {
        exec("RE.insertImages(" + json + ")");
    }

    public void undo() {
        exec("RE.exec('undo',null)");
    }

    public void redo() {
        exec("RE.exec('redo',null)");
    }

    public void setBold() {
        command("bold", null);
    }

    public void setAllBold() {
        commandAll("bold", null);
    }

    public void setItalic() {
        command("italic", null);
    }

    public void setAllItalic() {
        commandAll("italic", null);
    }

    public void setUnderline() {
        command("underline", null);
    }

    public void setAllUnderline() {
        commandAll("underline", null);
    }

    /** size: 1 (smallest) to 7, as HTML font sizes. */
    public void setFontSize(int size) {
        command("fontSize", String.valueOf(size));
    }

    public void setAllFontSize(int size) {
        commandAll("fontSize", String.valueOf(size));
    }

    public void setTextColor(String color) {
        command("foreColor", color);
    }

    public void setAllTextColor(String color) {
        commandAll("foreColor", color);
    }

    public void removeTextColor() {
        commandAll("removeFormat", null);
    }

    public void setAlignLeft() {
        command("justifyLeft", null);
    }

    public void setAlignCenter() {
        command("justifyCenter", null);
    }

    public void setAlignRight() {
        command("justifyRight", null);
    }

    public void setOrderedList() {
        command("insertOrderedList", null);
    }

    public void setUnorderedList() {
        command("insertUnorderedList", null);
    }

    public void setIndent() {
        command("indent", null);
    }

    public void setOutdent() {
        command("outdent", null);
    }

    private static final String[] FONT_SIZES = {"", "x-small", "small", "normal", "large", "x-large", "xx-large", "xxx-large"};

    /** The formatting at the caret, from the page's state report. */
    private List<EditorOpType> parseState(JSONObject st) {
        List<EditorOpType> types = new ArrayList<>();
        String[][] flags = {{"bold", "BOLD"}, {"italic", "ITALIC"}, {"underline", "UNDERLINE"},
                {"insertOrderedList", "ORDEREDLIST"}, {"insertUnorderedList", "UNORDEREDLIST"},
                {"justifyLeft", "JUSTIFYLEFT"}, {"justifyCenter", "JUSTIFYCENTER"},
                {"justifyRight", "JUSTIFYRIGHT"}, {"blockquote", "BLOCKQUOTE"}};
        for (String[] flag : flags) {
            if (st.has(flag[0])) types.add(EditorOpType.valueOf(flag[1]));
        }
        int size = st.optInt("fontSize", 0);
        if (size > 0 && size < FONT_SIZES.length) add(types, EditorOpType.FONTSIZE, FONT_SIZES[size]);
        if (st.optString("foreColor").startsWith("#")) add(types, EditorOpType.FORECOLOR, st.optString("foreColor"));
        add(types, EditorOpType.TXTCOUNT, String.valueOf(st.optInt("txtcount")));
        add(types, EditorOpType.IMGCOUNT, String.valueOf(st.optInt("imgcount")));
        add(types, EditorOpType.KEYBOARD, String.valueOf(st.optInt("keyboard")));
        return types;
    }

    private static void add(List<EditorOpType> types, EditorOpType type, String value) {
        type.setValue(value);
        types.add(type);
    }

    /** Called by the page, on a background thread; each report is passed on on the main thread. */
    private class Bridge {
        @JavascriptInterface
        public void onChange(String newHtml, String newText) {
            handler.post(() -> {
                html = newHtml;
                text = newText;
                if (textListener != null) textListener.onInserted(newHtml, newText);
            });
        }

        @JavascriptInterface
        public void onTitle(String newTitle) {
            handler.post(() -> title = newTitle);
        }

        @JavascriptInterface
        public void onFocus(boolean focused) {
            handler.post(() -> {
                if (focusListener != null) focusListener.onFocusChange(focused);
            });
        }

        @JavascriptInterface
        public void onState(String json, String currentHtml) {
            handler.post(() -> {
                JSONObject st;
                try {
                    st = new JSONObject(json);
                } catch (Exception e) {
                    return;
                }
                List<EditorOpType> types = parseState(st);
                String currentText = st.optString("text");
                if (textListener != null) textListener.onStateChanged(st.optInt("txtcount"), st.optInt("imgcount"), currentHtml);
                if (decorationStateListener != null) decorationStateListener.onStateChangeListener(currentText, types, currentHtml);
                if (decorationChangeListener != null) decorationChangeListener.onOperations(currentText, types, currentHtml);
            });
        }
    }
}
