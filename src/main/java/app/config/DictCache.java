/*
 * Serves app dictionary data kept as one JSON string under "dict_data" in ParamsCache, handing the
 * raw text of one top-level key at a time to JsonUtils to build beans or lists. A single static
 * JSONObject is filled by loadDict or lazily by getDictString and reused until clearDict drops it.
 * Rules, tips and upload rules are also indexed into static maps on first lookup. clearDict leaves
 * these maps alone, so they are rebuilt only while they are null or empty. A missing key or any
 * parse failure makes getDictString return an empty string, which the getters pass on to
 * JsonUtils.
 */
package app.config;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.DictPlaceFeesBean;
import com.evriro.juzhenmeiti.network.bean.DictShareBean;
import com.evriro.juzhenmeiti.network.bean.DictTokenBean;
import com.evriro.juzhenmeiti.network.bean.PlaceChoiceBean;
import com.evriro.juzhenmeiti.network.bean.RealNamePermitBean;
import com.evriro.juzhenmeiti.network.bean.RulesBean;
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DictCache {
    /**
     * Parsed dictionary; null means the next getDictString call re-reads ParamsCache.
     */
    private static JSONObject dictJson;
    /**
     * Tip id to message text, filled once from the "tips" entry.
     */
    private static HashMap<String, String> tipsCache;

    private static HashMap<String, RulesBean> rulesCache;

    private static HashMap<String, UploadRuleBean> uploadRulesCache;

    /**
     * 加载Dict
     */
    public static void loadDict() {
        // An empty or malformed stored string makes the JSONObject constructor throw, so dictJson
        // keeps whatever value it had before.
        try {
            String json = (String) ParamsCache.get("dict_data", "");
            dictJson = new JSONObject(json);
        } catch (Exception ignored) {

        }
    }

    /**
     * Only the parsed JSON is dropped; the rule, tip and upload-rule maps still answer from their
     * old contents.
     */
    public static void clearDict() {
        dictJson = null;
    }

    /**
     * Each list getter reads one dictionary key; what JsonUtils returns for an empty string
     * decides what callers get when the key is absent.
     */
    public static List<DictItemData> getBtnJumpItems() {
        return JsonUtils.parseList(getDictString("btn_jump"), DictItemData.class);
    }

    public static List<DictItemData> getCashItems() {
        return JsonUtils.parseList(getDictString("cash"), DictItemData.class);
    }

    public static List<DictItemData> getComplaintItems() {
        return JsonUtils.parseList(getDictString("complaint"), DictItemData.class);
    }

    /**
     * The key is matched literally as "feeback", so it must match the stored dictionary exactly.
     */
    public static List<DictItemData> getFeedbackItems() {
        return JsonUtils.parseList(getDictString("feeback"), DictItemData.class);
    }

    public static List<DictItemData> getFrItems() {
        return JsonUtils.parseList(getDictString("fr_items"), DictItemData.class);
    }

    public static List<DictItemData> getItems() {
        return JsonUtils.parseList(getDictString("items"), DictItemData.class);
    }

    public static List<DictItemData> getNuserItems() {
        return JsonUtils.parseList(getDictString("nuser"), DictItemData.class);
    }

    public static List<PlaceChoiceBean> getPlaceChoices() {
        return JsonUtils.parseList(getDictString("place_choice"), PlaceChoiceBean.class);
    }

    public static List<DictItemData> getPlaceComplaintItems() {
        return JsonUtils.parseList(getDictString("placecomplaint"), DictItemData.class);
    }

    public static List<DictItemData> getPlaceCoverItems() {
        return JsonUtils.parseList(getDictString("place_cover"), DictItemData.class);
    }

    public static DictPlaceFeesBean getPlaceFees() {
        return JsonUtils.parseObject(getDictString("place_fees"), DictPlaceFeesBean.class);
    }

    public static List<DictItemData> getPlaceSelfItems() {
        return JsonUtils.parseList(getDictString("place_self_item"), DictItemData.class);
    }

    public static List<DictItemData> getPlaceServiceItems() {
        return JsonUtils.parseList(getDictString("place_services"), DictItemData.class);
    }

    public static List<DictItemData> getPlaceStateItems() {
        return JsonUtils.parseList(getDictString("place_state"), DictItemData.class);
    }

    public static RealNamePermitBean getRealNamePermit() {
        return JsonUtils.parseObject(getDictString("real_name"), RealNamePermitBean.class);
    }

    public static List<DictItemData> getRewardTypeItems() {
        return JsonUtils.parseList(getDictString("reward_type"), DictItemData.class);
    }

    public static List<DictItemData> getRewardWayItems() {
        return JsonUtils.parseList(getDictString("reward_way"), DictItemData.class);
    }

    /**
     * Indexes the "rules" list by getId on first use; a later entry with the same id replaces an
     * earlier one. If the dictionary has no rules the map stays empty, so every call parses again.
     * An unknown id returns null.
     */
    public static RulesBean getRule(String id) {
        if (rulesCache == null || rulesCache.size() == 0) {
            rulesCache = new HashMap<>();
            try {
                // Any exception from parsing or iterating is swallowed, keeping only the entries
                // put before it.
                List<RulesBean> result = JsonUtils.parseList(getDictString("rules"), RulesBean.class);
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        rulesCache.put(result.get(i).getId(), result.get(i));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return rulesCache.get(id);
    }

    public static DictShareBean getShare() {
        return JsonUtils.parseObject(getDictString("share"), DictShareBean.class);
    }

    public static List<DictItemData> getTemplateItems() {
        return JsonUtils.parseList(getDictString("template"), DictItemData.class);
    }

    /**
     * Never returns null: an unknown id or an empty message both give "".
     */
    public static String getTip(String id) {
        if (tipsCache == null || tipsCache.size() == 0) {
            tipsCache = new HashMap<>();
            try {
                List<DictItemData> result = JsonUtils.parseList(getDictString("tips"), DictItemData.class);
                for (int i = 0; i < result.size(); i++) {
                    tipsCache.put(result.get(i).getId(), result.get(i).getMsg());
                }
            } catch (Exception ignored) {
            }
        }
        return TextUtils.isEmpty(tipsCache.get(id)) ? "" : tipsCache.get(id);
    }

    public static DictTokenBean getToken() {
        return JsonUtils.parseObject(getDictString("token"), DictTokenBean.class);
    }

    /**
     * With org.json, a nested array or object under the key comes back as its JSON text, which is
     * what the parsing getters need; an absent key throws and becomes "".
     */
    public static String getDictString(String key) {
        try {
            // If the stored value is "" the constructor throws, dictJson stays null and the next
            // call tries again.
            if (dictJson == null) {
                String json = (String) ParamsCache.get("dict_data", "");
                dictJson = new JSONObject(json);
            }
            return dictJson.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lazy indexing as getRule, but keyed by getName from the "upload_rule" list.
     */
    public static UploadRuleBean getUploadRule(String name) {
        if (uploadRulesCache == null || uploadRulesCache.size() == 0) {
            uploadRulesCache = new HashMap<>();
            try {
                List<UploadRuleBean> result = JsonUtils.parseList(getDictString("upload_rule"), UploadRuleBean.class);
                if (result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        uploadRulesCache.put(result.get(i).getName(), result.get(i));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return uploadRulesCache.get(name);
    }

}
