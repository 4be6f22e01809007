/*
 * Wraps one SharedPreferences file with a lazily created editor. putString and remove stage
 * changes, and commit writes them, stamping the commit time under key t unless noTimestamp is set,
 * then reopens the file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evriro.juzhenmeiti.utils.StringUtils;

public class SharedPrefsCache {

   public boolean noTimestamp;
   public SharedPreferences prefs;
   /**
    * The editor is created on the first put or remove and kept after commit, so later changes
    * reuse it.
    */
   public SharedPreferences.Editor editor;
   public String fileName;
   public Context context;

    public SharedPrefsCache(Context context, String name, String fileName, boolean safeMode, boolean noTimestamp) {
        prefs = null;
        editor = null;
        this.noTimestamp = noTimestamp;
        this.fileName = fileName;
        this.context = context;
        if (context != null) {
            // Mode 0 is MODE_PRIVATE. Without a context, prefs stays null, so getString returns
            // the empty string and puts and removes are ignored.
            prefs = context.getSharedPreferences(fileName, 0);
        }
    }

    private void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public String getString(String key) {
        String retValue = "";
        if (prefs != null) {
            retValue = prefs.getString(key, "");
            if (StringUtils.isEmpty(retValue)) {
                retValue = "";
            }
        }
        return retValue;
    }

    // The key "t" is reserved for the commit timestamp.
    public void putString(String key, String value) {
        // Empty keys and the reserved key t are ignored without notice, so callers cannot
        // overwrite the timestamp.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            ensureEditor();
            if (editor != null) {
                editor.putString(key, value);
            }
        }
    }

    public boolean commit() {
        // When nothing has been staged, the result is true; otherwise it is the editor's
        // synchronous commit result.
        boolean flag = true;
        long t = System.currentTimeMillis();
        if (editor != null) {
            if(!noTimestamp && prefs != null){
                editor.putLong("t", t);
            }
            flag = editor.commit();
        }

        // Reload the preferences after committing.
        if(prefs != null){
            if(context != null){
                prefs = context.getSharedPreferences(fileName,
                        Context.MODE_PRIVATE);
            }
        }
        return flag;
    }

    public void remove(String key) {
        // The same key rules as putString apply, so the timestamp entry cannot be removed through
        // here.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            ensureEditor();
            if(editor != null){
                editor.remove(key);
            }
        }
    }
}
