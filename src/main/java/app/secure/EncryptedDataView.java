package app.secure;

import com.evriro.juzhenmeiti.network.bean.PersonalData;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * 加密视图接口。
 */
public interface EncryptedDataView extends BaseView {
    /**
     * 资料加载失败或数据不可用。
     */
    void showError();

    /**
     * 展示解密后的个人资料。
     */
    void showPersonalData(PersonalData personalData);

    /**
     * 展示资料完善数量。
     */
    void showCount(String count);

}
