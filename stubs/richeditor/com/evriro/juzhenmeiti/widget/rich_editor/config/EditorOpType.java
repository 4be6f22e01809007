// Stand-in for the vendored RichEditor library (not served on Maven Central): only the members this app calls.
// The formatting states the editor reports for the caret position; FONTSIZE (size name, e.g.
// "large"), FORECOLOR ("#RRGGBB"), TXTCOUNT, IMGCOUNT and KEYBOARD ("1" focused, "0" not) carry a value.
package com.evriro.juzhenmeiti.widget.rich_editor.config;

public enum EditorOpType {
    BOLD, ITALIC, UNDERLINE, FONTSIZE, FORECOLOR, JUSTIFYLEFT, JUSTIFYCENTER, JUSTIFYRIGHT,
    ORDEREDLIST, UNORDEREDLIST, BLOCKQUOTE, KEYBOARD, TXTCOUNT, IMGCOUNT;

    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
