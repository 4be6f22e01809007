package setpassword;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View contract for setting the login password by SMS code.
 */
public interface SetLoginPasswordView extends BaseView {

    /**
     * 密码设置成功
     */
    void showSuccess();
}
