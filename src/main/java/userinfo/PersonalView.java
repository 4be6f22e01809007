/*
 * View contract for the personal page: an error text, or the fetched SimpleUserInfoData to
 * display.
 */
package userinfo;

import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface PersonalView extends BaseView {

    void showError(String msg);

    void showUserInfo(SimpleUserInfoData userInfoData);

}
