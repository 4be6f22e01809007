package changephone;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View contract for changing the phone number (step two: new phone and codes).
 */
public interface ChangePhoneView extends BaseView {

    /**
     * 手机号修改成功
     */
    void onChangePhoneSuccess();
}
