/*
 * Builds display labels and fixed option lists for age, platform, distance, content type and
 * gender; each list method returns a new ArrayList on every call.
 */
package app.payment;

import com.evriro.juzhenmeiti.network.bean.RulesBean;

import app.config.DictCache;

import java.util.ArrayList;

public class SelectOptions {

    /**
     * The argument order is max first. "-1" means no bound on that side, so minAge "18" with
     * maxAge "-1" yields "18岁以上". Both arguments must be non-null.
     */
    public static String formatAgeRange(String maxAge, String minAge) {
        String ageStr;
        if (minAge.equals("-1") && maxAge.equals("-1")) {
            ageStr = "不限";
        } else if (minAge.equals("-1")) {
            ageStr = maxAge + "岁以下";
        } else if (maxAge.equals("-1")) {
            ageStr = minAge + "岁以上";
        } else {
            ageStr = minAge + "岁至" + maxAge + "岁之间";
        }
        return ageStr;
    }

    public static ArrayList<String> getAgeOptions() {
        ArrayList<String> list = new ArrayList<>();
        RulesBean itemBean = DictCache.getRule("age");
        // Uses the cached age rule's bounds, inclusive; a missing rule or a zero bound falls back
        // to 10 through 80, which is 71 entries. A min above the max gives an empty list.
        if (itemBean == null || itemBean.getMin() == 0 || itemBean.getMax() == 0) {
            for (int i = 10; i <= 80; i++) {
                list.add(i + "岁");
            }
        } else {
            for (int i = itemBean.getMin(); i <= itemBean.getMax(); i++) {
                list.add(i + "岁");
            }
        }
        return list;
    }

    public static String platformName(String platform) {
        String name = "不限";
        // Only these three codes map to a label; any other value, null included, keeps the
        // unlimited label, which is also the first entry in getPlatformOptions.
        if ("ios".equals(platform)) {
            name = "苹果";
        } else if ("android".equals(platform)) {
            name = "安卓";
        } else if ("wxa".equals(platform)) {
            name = "微信小程序";
        }
        return name;
    }

    public static ArrayList<String> getPlatformOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("不限");
        list.add("苹果");
        list.add("安卓");
        list.add("微信小程序");
        return list;
    }

    public static ArrayList<String> getDistanceOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("周围1公里");
        list.add("周围2公里");
        list.add("周围4公里");
        list.add("周围6公里");
        list.add("周围8公里");
        list.add("周围10公里");
        return list;
    }

    public static ArrayList<String> getContentOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("付费内容:广告类");
        list.add("免费内容");
        return list;
    }

    public static String genderName(int gender) {
        String name = "男";
        // -1 is unlimited and 0 is female; every other value, such as 1, falls through to male.
        if (gender == -1) {
            name = "不限";
        } else if (gender == 0) {
            name = "女";
        }
        return name;
    }
}
