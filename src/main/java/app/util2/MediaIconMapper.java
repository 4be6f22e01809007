/*
 * Maps a media type id to the resource id of its list icon. Several ids share an icon, and any
 * unmatched, null or empty id falls back to sousuoliebiao_qita.
 */
package app.util2;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.R;

public class MediaIconMapper {

    /**
     * 根据类型id  获取独有的图标
     */
    public static int getMediaIcon(String typeID) {
        // The empty check runs first because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(typeID)) {
            return R.mipmap.sousuoliebiao_qita;
        }

        // res keeps this fallback when no case matches, including for lowercase or padded ids,
        // since matching uses exact String equality.
        int res = R.mipmap.sousuoliebiao_qita;
        switch (typeID) {

            // A01 and C01 fall through to the same icon.
            case "A01":
            case "C01":
                res = R.mipmap.sousuoliebiao_huiwuhuodong;
                break;
            case "A02":
                res = R.mipmap.sousuoliebiao_bangonglou;
                break;
            case "A03":
                res = R.mipmap.sousuoliebiao_zhuzhaiqu;
                break;
            case "A04":
                res = R.mipmap.sousuoliebiao_xuexiao;
                break;
            case "A05":
                res = R.mipmap.sousuoliebiao_yingyuan;
                break;
            case "A06":
                res = R.mipmap.sousuoliebiao_lvyoujingdian;
                break;
            case "A07":
                res = R.mipmap.sousuoliebiao_jiudian;
                break;
            case "A08":
                res = R.mipmap.sousuoliebiao_shangchangchaoshi;
                break;
            case "A09":
                res = R.mipmap.sousuoliebiao_canyin;
                break;
            case "A10":
                res = R.mipmap.sousuoliebiao_kafeichalou;
                break;
            case "A11":
                res = R.mipmap.sousuoliebiao_jichang;
                break;
            case "A12":
                res = R.mipmap.sousuoliebiao_xiuxianyule;
                break;
            case "A13":
                res = R.mipmap.sousuoliebiao_meirongyangsheng;
                break;
            case "A14":
                res = R.mipmap.sousuoliebiao_yundongjianshen;
                break;
            case "A15":
                res = R.mipmap.sousuoliebiao_yiyuan;
                break;
            case "A16":
                res = R.mipmap.sousuoliebiao_huwaiguangchang;
                break;
            case "A17":
                res = R.mipmap.sousuoliebiao_qichefuwu;
                break;
            case "A18":
                res = R.mipmap.sousuoliebiao_shineichangguan;
                break;
            case "D01":
                res = R.mipmap.sousuoliebiao_yidishanghui;
                break;
            case "D02":
                res = R.mipmap.sousuoliebiao_hangyeshanghui;
                break;
            case "D03":
                res = R.mipmap.sousuoliebiao_hangyexiehui;
                break;
            // B1 and B2 have one character after the letter, unlike the two-digit A, C and D
            // codes, so an id such as B01 matches nothing here and gets the fallback.
            case "B1":
                res = R.mipmap.personal_media_logo;
                break;
            case "X01":
                res = R.mipmap.official_icon;
                break;


            // ALL returns icon_all, the same resource FieldIconMapper uses for ALL.
            case "ALL":
                  res = R.mipmap.icon_all;
                break;

            case "B2":
                res = R.mipmap.company_media_logo;
                break;

        }
        return res;
    }

}
