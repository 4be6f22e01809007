/*
 * The settings view contract: BaseView plus a call that closes the page.
 */
package app.settings2;

import com.evriro.juzhenmeiti.base.BaseView;

public interface SettingView extends BaseView {
    /**
     * 完成
     */
    void finishPage();
}
