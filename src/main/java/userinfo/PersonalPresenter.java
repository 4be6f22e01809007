/*
 * Fetches the current user's summary with ApiClient.getUser and delivers it to a PersonalView
 * while the view is attached. On a reply the callback hides loading and parses SimpleUserInfoBean.
 * errcode 0 with data caches the data and the raw JSON through ScanHandler.cacheUserInfo, then
 * shows the data. Missing data, a nonzero errcode or an exception while parsing goes to showError.
 */
package userinfo;

import android.content.Context;

import app.api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;

import okhttp3.Call;

import app.callback.HttpCallback;

import kotlin.Unit;

public final class PersonalPresenter extends UserInfoBasePresenter {

    public PersonalPresenter(Context context, PersonalView view) {
        super(context, view);
        // checkNotNull throws with the parameter name when an argument is null, repeating the
        // checks UserInfoBasePresenter already makes.
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(view, "view");
    }

    private final void parseUserInfo(String content) {
        SimpleUserInfoBean simpleUserInfoBean = JsonUtils.fromJson(content, SimpleUserInfoBean.class);
        int errcode = simpleUserInfoBean.getErrcode();
        String errmsg = simpleUserInfoBean.getErrmsg();
        if (errcode == 0) {
            SimpleUserInfoData simpleUserInfoData = simpleUserInfoBean.getData();
            // result works as a flag: Unit.INSTANCE once the data is shown, null when data is
            // absent, which triggers the generic error.
            Unit result;

            if (simpleUserInfoData != null) {
                // Caching runs before display, so the data is stored even if showUserInfo then
                // throws.
                ScanHandler.cacheUserInfo(simpleUserInfoData, content);
                this.view.showUserInfo(simpleUserInfoData);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            if (result == null) {
                this.view.showError("数据异常");
            }
        } else {
            this.view.showError(errmsg);
        }

    }

    public final void getPersonalSimpleData() {
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e,int code) {
                if (!PersonalPresenter.this.isViewDetached()) {
                    PersonalPresenter.this.view.hideLoading();
                    // A null exception or message becomes the text "null" through string
                    // concatenation.
                    PersonalPresenter.this.view.showError((e != null ? e.getMessage() : null) + "");
                }

            }

            @Override
            public void onResponse(String content,int code) {
                if (!PersonalPresenter.this.isViewDetached()) {
                    try {
                        PersonalPresenter.this.view.hideLoading();
                        parseUserInfo(content);
                    }  catch (Exception exception) {
                        PersonalPresenter.this.view.showError("数据异常");
                    }
                }
            }
        });

    }
}
