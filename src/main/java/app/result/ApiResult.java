/*
 * Holds the fields of a server response on top of BaseResult and gives its status, code and UI
 * error type. Success means status "1", and a null code reads as "0".
 */
package app.result;

import com.evriro.juzhenmeiti.utils.StringUtils;

public class ApiResult extends BaseResult {
    public String token;
    public String title;
    public String status;
    public String code;
    public String url;
    public String content;
    public String name;
    public String extra;

    public String getCode() {
        if (code == null) {
            return "0";
        } else {
            return code;
        }
    }

    public String remark = "";

    public boolean isSuccess() {
        return "1".equals(status);
    }

    //对ui反馈的错误类型
    public int getErrorType() {
        // isLocal and errorCode come from BaseResult. Local results give 2 with an empty token and
        // 1 otherwise; remote "APPKEY_ERROR" gives 3, and any other remote error gives 2.
        if (isLocal) {
            if (StringUtils.isEmpty(token)) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if ("APPKEY_ERROR".equals(errorCode)) {
                return 3;
            } else {
                return 2;
            }
        }
    }
}
