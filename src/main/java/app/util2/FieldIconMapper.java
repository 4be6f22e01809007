/*
 * Maps a field id string to the resource id of its icon. ALL and each code from B01 to B33 pick
 * their own mipmap, and null, empty or unknown ids fall back to sousuoliebiao_qita.
 */
package app.util2;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.R;

public class FieldIconMapper {

    /**
     * 根据类型id  获取独有的图标
     */
    public static int getFieldIcon(String id) {

        // TextUtils.isEmpty treats null and "" alike. This check must come before the switch,
        // because a switch on a null String throws NullPointerException.
        if(TextUtils.isEmpty(id)){
            return R.mipmap.sousuoliebiao_qita;
        }
        // The default stays in res when no case matches, so any id outside the listed codes,
        // including lowercase or padded forms such as b01 or " B01", gets the fallback icon.
        int res = R.mipmap.sousuoliebiao_qita;
        // Matching uses String.equals, so codes must be exact; e.g. "B5" matches nothing and
        // returns the fallback, since every case uses two digits after the B.
        switch (id) {
            // ALL maps to icon_all, the same resource MediaIconMapper returns for ALL.
            case "ALL":
              res = R.mipmap.icon_all;
                break;
            case "B01":
                res = R.mipmap.filed_yule;
                break;
            case "B02":
                res = R.mipmap.filed_keji;
                break;
            case "B03":
                res = R.mipmap.filed_jiankang;
                break;
            case "B04":
                res = R.mipmap.filed_tiyu;
                break;
            case "B05":
                res = R.mipmap.filed_lishi;
                break;
            case "B06":
                res = R.mipmap.filed_junshi;
                break;
            case "B07":
                res = R.mipmap.filed_sannong;
                break;
            case "B08":
                res = R.mipmap.filed_jiaoyu;
                break;
            case "B09":
                res = R.mipmap.filed_caijing;
                break;
            case "B10":
                res = R.mipmap.filed_wenhua;
                break;
            case "B11":
                res = R.mipmap.filed_youxi;
                break;
            case "B12":
                res = R.mipmap.field_meishi;
                break;
            case "B13":
                res = R.mipmap.filed_lvyou;
                break;
            case "B14":
                res = R.mipmap.filed_guoji;
                break;
            case "B15":
                res = R.mipmap.filed_qiche;
                break;
            case "B16":
                res = R.mipmap.filed_shishang;
                break;
            case "B17":
                res = R.mipmap.filed_yuer;
                break;
            case "B18":
                res = R.mipmap.filed_dongman;
                break;
            case "B19":
                res = R.mipmap.filed_sheying;
                break;
            case "B20":
                res = R.mipmap.filed_fangchan;
                break;
            case "B21":
                res = R.mipmap.filed_shehui;
                break;
            case "B22":
                res = R.mipmap.filed_kexue;
                break;
            case "B23":
                res = R.mipmap.filed_xinli;
                break;
            case "B24":
                res = R.mipmap.filed_zhichang;
                break;
            case "B25":
                res = R.mipmap.filed_gaoxiao;
                break;
            case "B26":
                res = R.mipmap.filed_shuma;
                break;
            case "B27":
                res = R.mipmap.filed_chongwu;
                break;
            case "B28":
                res = R.mipmap.filed_chuanmei;
                break;
            case "B29":
                res = R.mipmap.filed_jiaju;
                break;
            case "B30":
                res = R.mipmap.filed_xingzuo;
                break;
            case "B31":
                res = R.mipmap.filed_sheji;
                break;
            case "B32":
                res = R.mipmap.filed_shoucang;
                break;
            case "B33":
                res = R.mipmap.filed_shenghuo;
                break;


        }
        // The result is a resource id to pass to drawable-loading calls, not a drawable itself.
        return res;
    }
}
