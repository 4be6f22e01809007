/*
 * Builds two static lookup tables once, on first use of the class, from the JSON stored in
 * ParamsCache under media_type_data: one maps subtype ids to their beans and the other maps field
 * ids to names. Lookups then read only these maps, so data saved to ParamsCache after class
 * initialisation is not seen.
 */
package app.util2;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.config.ParamsCache;

import com.evriro.juzhenmeiti.network.bean.FieldBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;
import com.evriro.juzhenmeiti.network.bean.SubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaTypeCache {
    private final static HashMap<String, SubBean> subsById = new HashMap<>();
    private final static HashMap<String, String> fieldNames = new HashMap<>();

    static {
        // Missing or malformed JSON throws inside the try and is swallowed, leaving whatever was
        // added before the error. A repeated id keeps the last value put.
        try {
            MediasTypeBean mediasTypeBean = JsonUtils.fromJson((String) ParamsCache.get("media_type_data", ""), MediasTypeBean.class);
            List<MediasTypeData> forms = mediasTypeBean.getData();
            for (int i = 0; i < forms.size(); i++) {
                List<SubBean> subBeans = forms.get(i).getSub();
                if (null != subBeans) {
                    for (int k = 0; k < subBeans.size(); k++) {
                        subsById.put(subBeans.get(k).getId(), subBeans.get(k));
                        // 领域缓存
                        ArrayList<FieldBean> fieldArray = subBeans.get(k).getField();
                        if (null != fieldArray) {
                            for (int j = 0; j < fieldArray.size(); j++) {
                                fieldNames.put(fieldArray.get(j).getId(), fieldArray.get(j).getName());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 根据领域id获取领域名字
     */
    public static String getFieldName(String id) {
        String fieldName = fieldNames.get(id);
        // A known name gets 领域 appended; unknown or null ids give an empty string.
        return fieldNames.get(id) != null ? fieldName + "领域" : "";
    }


    public static SubBean getSub2(String typeID) {
        return subsById.get(typeID);
    }

    /**
     * 获取子类型的名字
     */

    public static String getSubName(String typeID) {
        // An id missing from the cache is named by its code: B1 gives 个人自媒体, and every other
        // unknown id, including null, gives 企业自媒体.
        SubBean mediasTypeSubBean = getSub2(typeID);
        if (mediasTypeSubBean != null) return mediasTypeSubBean.getName();
        else
            return "B1".equals(typeID) ? "个人自媒体" : "企业自媒体";
    }


}
