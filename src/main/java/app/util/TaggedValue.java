/*
 * Holds an optional boolean flag and a string value. The flag has three states, so callers can
 * tell unset from false.
 */
package app.util;

import android.text.TextUtils;

public class TaggedValue {
    public Boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag() {
        return flag != null;
    }

    public boolean getFlag() {
        return flag != null ? flag : false;
    }

    public String value;

    /**
     * Null or empty input never matches, even when the stored value is also empty.
     */
    public boolean matchesValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return TextUtils.equals(this.value, value);
    }

    public void setValue(String value) {
        this.value = value;
    }
}
