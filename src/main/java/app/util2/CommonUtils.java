/*
 * Holds independent static helpers with no shared state: regex input checks, list and string
 * utilities, date helpers, navigation-bar and status-bar measurements, random strings, URI and
 * query parsing, and version comparison. formatSmartDate and formatRelativeDay both find the start
 * of today through getDayStartMillis and compare the given date against it. The two navigation-bar
 * methods read the same brand-dependent Settings.Global key and return 0 when it is non-zero;
 * getNavigationBarHeight first also requires hasNavigationBar to find the bar view. Formatters,
 * patterns and Random instances are created anew on each call.
 */
package app.util2;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 格式校验
     * type:"","host", "url", "tel" ,"mobile",  "idcard",  "email"
     */
    public static boolean validateByType(String type, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // A null type is treated like the empty string, and both return true for any non-empty
        // text; only null or empty text fails.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        String regx = "";
        switch (type) {
            case "":
                return true;
            case "host":
                // 域名验证
                regx = "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?";
                return text.matches(regx);
            case "url":
                regx = "^(http|https)://([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$";
                return text.matches(regx);
            case "tel":
                regx = "^((1\\d{10})|(400\\d{7})|(0\\d{10,11})|(\\d{7,8})|(9[5,6]\\d{3,13})|(9[5,6]\\d{3}-\\d{1,4})|(400-\\d{3}-\\d{4})|(400-\\d{4}-\\d{3})|(0\\d{2,3})-(\\d{7,8})|(0\\d{2,3}-\\d{7,8}-\\d{1,4})|(\\d{7,8}-\\d{1,4}))$";
                return text.matches(regx);
            case "mobile":
                // Eleven digits are required, starting with 1 and then a digit from 3 to 9, so a
                // second digit of 2 fails.
                regx = "[1][3456789]\\d{9}";
                return text.matches(regx);
            case "idcard":
                return new IdCardValidator().validate(text);
            case "email":
                regx = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                return text.matches(regx);
            // An unrecognised type falls through to true, so a misspelled type accepts any
            // non-empty text.
            default:
                break;
        }
        return true;
    }

    /**
     * 判断两个list的元素是否相同（Object必须实现hashCode方法）
     */
    public static <T> boolean haveSameElements(List<T> list1, List<T> list2) {
        if (list1 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        // Elements are matched by hashCode alone. Each hash is counted up from list1 and down from
        // list2, and a hash that is missing or already used up gives false. Equal sizes with no
        // shortfall mean the hash multisets agree, so order is ignored and duplicates must occur
        // equally often. Two unequal objects with the same hash count as the same element.
        Map<Integer, Integer> counts = new HashMap<>();
        for (T t : list1) {
            Integer c = counts.get(t.hashCode());
            counts.put(t.hashCode(), c == null ? 1 : c + 1);
        }
        for (T t : list2) {
            Integer c = counts.get(t.hashCode());
            if (c == null || c == 0) {
                return false;
            }
            counts.put(t.hashCode(), c - 1);
        }
        return true;

    }

    /**
     * 通过生日计算年龄
     */
    public static int getAge(String birthday) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(birthday);
        } catch (ParseException e) {
        }

        Calendar cal = Calendar.getInstance();
        //当前年
        int yearNow = cal.get(Calendar.YEAR);
        cal.setTime(date);
        //生日年
        int yearBirthday = cal.get(Calendar.YEAR);
        // Only the year fields are subtracted, so the birthday's month and day have no effect; the
        // result can be one higher than the number of completed years.
        return yearNow - yearBirthday;
    }

    /**
     * 格式化日期长整型
     *
     */
    public static Date normalizeDate(long timeInMillis) {
        // Formatting to whole seconds and parsing back in the same default time zone drops the
        // milliseconds, so a time at 1.234 s past a minute comes back at 1.000 s. If parsing
        // fails, the current time is returned instead.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = f.format(timeInMillis);
        Date now = new Date();
        try {
            now = f.parse(dateStr);
        } catch (ParseException e) {
        }
        return now;
    }

    /**
     * 获取底部虚拟按键高度
     */
    public static int getNavigationOffset(Context context) {
        // The Settings.Global key read depends on the brand, and the HUAWEI key also serves as the
        // default for other brands. A non-zero value is taken as gesture navigation, and the
        // method then returns 0.
        String brand = Build.BRAND;
        String provider = "navigationbar_is_min";

        if (brand.equalsIgnoreCase("HUAWEI")) {
            provider = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            provider = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
            provider = "navigation_gesture_on";
        }
        int isNewVersion = Settings.Global.getInt(context.getContentResolver(), provider, 0);

        // 新版手势操作
        if (isNewVersion != 0) {
            return 0;
        }
        // Otherwise the offset is the value from ScreenUtils.getRealScreenHeight minus the height
        // in the default display's metrics, in pixels.
        int realHeight = (int) ScreenUtils.getRealScreenHeight(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int cutoutHeight = realHeight - outMetrics.heightPixels;
        return cutoutHeight;
    }

    /**
     * 获取底部虚拟按键高度
     */
    public static int getNavigationBarHeight(Context activity) {
        // The Context is cast to Activity, so callers must pass an Activity; any other context
        // throws ClassCastException here.
        if (!hasNavigationBar((Activity) activity)) {
            return 0;
        }
        String brand = Build.BRAND;
        String provider = "navigationbar_is_min";

        if (brand.equalsIgnoreCase("HUAWEI")) {
            provider = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            provider = "force_fsg_nav_bar";
        } else if (brand.equalsIgnoreCase("VIVO") || brand.equalsIgnoreCase("OPPO")) {
            provider = "navigation_gesture_on";
        }
        int isNewVersion = Settings.Global.getInt(activity.getContentResolver(), provider, 0);

        // 新版手势操作
        if (isNewVersion != 0) {
            return 0;
        }

        // The height is the framework dimen navigation_bar_height from the "android" package, in
        // pixels.
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * 计算某个字符串在另外一个字符串出现的次数
     */
    public static int countOccurrences(String str, String findStr) {
        int lastIndex = 0;
        int count = 0;
        // An empty search string would match at the same index forever without advancing, so it is
        // answered with 0 up front.
        if (findStr.isEmpty()) {
            return 0;
        }

        while (lastIndex != -1) {

            lastIndex = str.indexOf(findStr, lastIndex);

            if (lastIndex != -1) {
                count++;
                // Skipping past the whole match counts non-overlapping occurrences: "aaaa"
                // searched for "aa" gives 2, not 3.
                lastIndex += findStr.length();
            }
        }
        return count;
    }

    /**
     * 通用时间格式：今天：HH:mm；当年时间：MM月dd日；非当年：yyyy-MM-dd
     */

    public static String formatSmartDate(Date date) {
        Calendar origin = Calendar.getInstance();
        origin.setTime(date);
        Calendar current = Calendar.getInstance();
        // getDayStartMillis gives the start of the day at the raw zone offset; resetting hour and
        // minute in the default-zone Calendar then puts current at 00:00 local time on that day.
        current.setTimeInMillis(getDayStartMillis(System.currentTimeMillis()));
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        SimpleDateFormat dateFormat;

        // Anything from today's midnight on, including future times, prints as HH:mm. Earlier
        // times in the current year, or in a later year, print as MM月dd日, and times in any earlier
        // year print as yyyy-MM-dd.
        if (origin.getTimeInMillis() >= current.getTimeInMillis()) {
            dateFormat = new SimpleDateFormat("HH:mm");
        } else if (origin.get(Calendar.YEAR) >= current.get(Calendar.YEAR)) {
            dateFormat = new SimpleDateFormat("MM月dd日");
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        return dateFormat.format(date);
    }

    public static String randomLetters(int length) {
        Random random = new Random();
        // The alphabet leaves out I, O and l, giving 49 symbols, and each position is drawn
        // independently. A length of 0 or less gives an empty string.
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    public static String randomAlphanumeric(int length) {
        Random random = new Random();
        // The draw works as in randomLetters, with the digits 1 to 9 added for 58 symbols in
        // total; 0 is left out along with I, O and l.
        String letters = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    /**
     * 根据URI获取文件路径
     */

    public static String getFilePathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // Asks the content provider only for the MediaStore DATA column and returns its value
            // from the first row. It returns null when the query yields no cursor or no rows, and
            // the finally block closes the cursor in every case.
            String[] proj = {MediaStore.Images.Media.DATA};
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(contentUri, proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取状态栏高度
     */

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimen status_bar_height and returns its size in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 格式化相对天数
     */

    public static String formatRelativeDay(Date date) {
        Calendar origin = Calendar.getInstance();
        origin.setTime(date);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(getDayStartMillis(System.currentTimeMillis()));
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        SimpleDateFormat dateFormat;

        if (origin.getTimeInMillis() >= current.getTimeInMillis()) {
            // Non-ASCII characters are not pattern letters in SimpleDateFormat, so this pattern
            // prints the word for today literally for any time from today's midnight onward; older
            // times print as yyyy-MM-dd.
            dateFormat = new SimpleDateFormat("今天");
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        return dateFormat.format(date);
    }

    /**
     * 解析合并的参数结果
     */
    public static HashMap<String, String> parseQueryParams(String query) {
        HashMap<String, String> map = new HashMap<>(0);
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        // Pairs are split on & and then only on the first =, so values may themselves contain =.
        // Pieces without = are dropped, later duplicate keys overwrite earlier ones, and nothing
        // is URL-decoded. Example: "a=1&b=x=y&c" gives {a=1, b=x=y}.
        String[] params = query.split("&");
        for (int i = 0; i < params.length; i++) {
            String[] keyValue = params[i].split("=", 2);
            if (keyValue.length == 2) {
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }

    /**
     * 时间戳取 天开始时间点
     * 例：long mCurrentTime = CommonUtils.getDayStartMillis(System.currentTimeMillis());
     */

    public static long getDayStartMillis(long millis) {
        int offset = TimeZone.getDefault().getRawOffset();
        // Subtracts how far millis is into the day at the raw zone offset, which leaves daylight
        // saving out. Example: with an offset of 28800000 ms and millis 0, (0 + 28800000) %
        // 86400000 is 28800000, so the result is -28800000, which is local midnight of that day.
        return millis - ((millis + offset) % DateUtils.DAY_IN_MILLIS);
    }

    /**
     * 判断app是否安装
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        if (pkgName == null || "".equals(pkgName))
            return false;
        try {
            // Any package the PackageManager knows by that name counts, including those reachable
            // through the GET_UNINSTALLED_PACKAGES flag; NameNotFoundException means not
            // installed.
            context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否有虚拟按键
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The bar counts as present only if a direct child of the decor view has an id
                // whose resource entry name is navigationBarBackground.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String joinWithComma(List<String> stringList) {
        StringBuilder builder = new StringBuilder();
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                // Commas go only between items, so ["a","b","c"] gives "a,b,c"; a null or empty
                // list gives "".
                String str = i < stringList.size() - 1 ? stringList.get(i) + "," : stringList.get(i);
                builder.append(str);
            }
        }
        return builder.toString();
    }

    public static boolean isValidPassword(String pwd) {
        // Accepts 6 to 12 characters from letters, digits and underscore, and the lookaheads
        // reject strings made only of digits or only of letters: "abc123" passes, while "123456"
        // and "abcdef" fail.
        Pattern pattern = Pattern
                .compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_]{6,12}$");
        Matcher matcher = pattern.matcher(pwd);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }

    }

    //只允许字母、数字、下划线和汉字
    public static boolean isAlphanumericOrChinese(String str) {
        String regex = "[\\u4e00-\\u9fa5a-zA-Z0-9_]+";
        for (int i = 0; i < str.length(); i++) {
            // Each character is matched on its own against letters, digits, underscore and the CJK
            // range 4E00 to 9FA5. An empty string passes because the loop never runs.
            if (!(str.charAt(i) + "").matches(regex))
                return false;
        }
        return true;
    }

    public static boolean matchesRegex(String regex, String s) {
        if (TextUtils.isEmpty(s))
            return false;
        // matches() needs the whole string to fit the regex; null or empty input is false without
        // any matching.
        return s.matches(regex);
    }

    /**
     * 使用 Map按key进行排序
     */
    public static TreeMap<String, String> toSortedMap(Map<String, String> map) {
        // TreeMap orders keys by natural String order, so the result iterates in ascending key
        // order.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        Object[] keys = map.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
            String value = map.get(key);
            treeMap.put((String) key, value);
        }
        return treeMap;
    }

    /**
     * 比较版本号
     *
     * @return 1: version1 > version2；2: version1 < version2；
     * 0: version1 = version2；-1: 版本号格式不正确
     */
    public static Integer compareVersion(String version1, String version2) {
        Pattern pattern = Pattern.compile("\\d+(\\.\\d+)*");
        // Both strings must be digit groups separated by dots, otherwise the result is -1. A group
        // too large for int makes Integer.valueOf throw NumberFormatException.
        if (pattern.matcher(version1).matches() && pattern.matcher(version2).matches()) {
            String[] ones = version1.split("\\.");
            String[] twos = version2.split("\\.");

            int minLength = (ones.length < twos.length ? ones.length : twos.length);

            // Groups compare numerically, so a group of 10 beats a group of 9. The first differing
            // group decides: 1 when version1 is larger, 2 when it is smaller.
            for (int i = 0; i < minLength; ++i) {
                int one = Integer.valueOf(ones[i]);
                int two = Integer.valueOf(twos[i]);
                if (one - two != 0) {
                    if (one - two > 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            }

            String[] longerParts = twos;
            int longerLength = minLength;
            int shorterLength = minLength;
            Integer longerResult = 0;
            // Any non-zero part beyond the shorter version decides the result.
            if (ones.length > twos.length) {
                longerParts = ones;
                shorterLength = twos.length;
                longerLength = ones.length;
                longerResult = 1;
            } else {
                shorterLength = ones.length;
                longerLength = twos.length;
                longerParts = twos;
                longerResult = 2;
            }

            // Extra groups matter only if one is non-zero: a shorter version equals a longer one
            // that only adds zero groups, but loses to one with a non-zero extra group. Equal
            // lengths fall into the else branch with an empty loop and give 0.
            if (longerParts.length > 0) {
                for (int i = shorterLength; i < longerLength; i++) {
                    if (Integer.valueOf(longerParts[i]) > 0) {
                        return longerResult;
                    }
                }
            }
            return 0;
        }
        return -1;
    }
}
