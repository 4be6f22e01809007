/*
 * Turns the semicolon-separated "name" string of a JSON object into ActionInfo entries, and can
 * pass a tid pair from one entry to tidStore. parseActions splits the string, asks a.a for each
 * segment's type, and fills args from the quoted values between the segment's parentheses;
 * applyTid reads those args.
 */
package action;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.alipay.sdk.m.r.a;

public class ActionInfo {
    public String name;
    public a actionType;
    public String[] args;

    public ActionInfo(String actionString, a type) {
        this.name = actionString;
        this.actionType = type;
    }

    /**
     * Returns an empty list, never null, for a null object or an empty name.
     */
    public static List<ActionInfo> parseActions(JSONObject info) {
        List<ActionInfo> actions = new ArrayList();
        if (info == null) {
            return actions;
        } else{
            String actionString = info.optString("name", "");
            // An empty or missing "name" yields null here, which gives an empty list.
            String[] actionStrings = splitActionString(actionString);
            if (actionStrings == null) {
                return actions;
            }

            for(int ai = 0; ai < actionStrings.length; ++ai) {
                // Segments whose type maps to a.b (None) are dropped.
                a type = a.a(actionStrings[ai]);

                if(type != a.b ){
                    ActionInfo actionInfo = new ActionInfo(actionStrings[ai], type);
                    // A segment with no '(' before a later ')' keeps args as null.
                    actionInfo.args = parseArgs(actionStrings[ai]);

                    actions.add(actionInfo);
                }
            }
        }
        return actions;
    }
    public static void applyTid(ActionInfo action) {
        String[] args = action.getArgs();
        // Acts only on exactly three arguments whose first is "tid" and whose other two are
        // non-empty; those two go to tidStore.a in that order.
        if (args.length != 3) {
            return;
        }
        String key = args[0];
        if (!TextUtils.equals("tid", key)) {
            return;
        }

        com.alipay.sdk.m.t.a tidStore = com.alipay.sdk.m.t.a.a(com.alipay.sdk.m.s.b.d().b());
        if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
            return;
        }
        tidStore.a(args[1], args[2]);
    }
    public static String[] splitActionString(String actionString) {
        // Returns null for null or empty input; split drops trailing empty pieces, so "x;y;" gives
        // two segments.
        return !TextUtils.isEmpty(actionString) ? actionString.split(";") : null;
    }
    public static String[] parseArgs(String actionString) {
        List<String> args = new ArrayList();
        // 40 and 41 are the char codes of '(' and ')'; the first '(' and the last ')' bound the
        // argument text.
        int lindex = actionString.indexOf(40);
        int rindex = actionString.lastIndexOf(41);
        if (lindex != -1 && rindex != -1 && rindex > lindex) {
            String argsStr = actionString.substring(lindex + 1, rindex);
            // The separator is quote, spaces, comma, spaces, quote, and limit -1 keeps empty
            // trailing pieces; for x('a', 'b') the pieces are 'a and b', and stripping quotes
            // gives a and b.
            String[] argsA = argsStr.split("' *, *'", -1);

            for(int ai = 0; ai < argsA.length; ++ai) {
                String arg = argsA[ai].trim();
                arg = arg.replaceAll("'", "").replaceAll("\"", "");
                args.add(arg);
            }

            return args.toArray(new String[0]);
        } else {
            return null;
        }
    }

    public a getActionType() {
        return this.actionType;
    }

    public String[] getArgs() {
        return this.args;
    }
}
