/*
 * Sends friend requests through the ApiClient singleton and turns each JSON reply into a
 * LowerContributionView call. Each callback does nothing once the view has detached. Otherwise it
 * hides loading and passes the reply to a handler that parses it with JsonUtils. Errcode 0 reports
 * success, and any other errcode shows the server's errmsg.
 */
package contribution;

import android.content.Context;

import app.api.ApiClient;

import app.callback.HttpCallback;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.ContributionBean;

import okhttp3.Call;

import com.evriro.juzhenmeiti.utils.JsonUtils;

public final class LowerContributionPresenter extends BaseContributionPresenter {
    public LowerContributionPresenter(Context context, LowerContributionView lowerContributionView) {
        super(context, lowerContributionView);
    }

    /**
     * Public, so it can also be called directly, and it catches nothing itself. When submitUpdate
     * calls it, any parse or view exception falls to that callback's fixed failure message.
     */
    public final void handleUpdateResult(String response) {
        CommonBean commonBean = JsonUtils.fromJson(response, CommonBean.class);
        int errcode = commonBean.getErrcode();
        String errmsg = commonBean.getErrmsg();
        if (errcode == 0) {
            this.view.onCommonSuccess();
        } else {
            this.view.showMessage(errmsg);
        }
    }

    /**
     * Same errcode rule as handleUpdateResult, but success hands the parsed ContributionBean
     * itself to the view.
     */
    private final void handleContributionResult(String response) {
        ContributionBean contributionBean = JsonUtils.fromJson(response, ContributionBean.class);
        int errcode = contributionBean.getErrcode();
        String errmsg = contributionBean.getErrmsg();
        if (errcode == 0) {
            this.view.onContributionLoaded(contributionBean);
        } else {
            this.view.showMessage(errmsg);
        }
    }

    public final void submitUpdate(String id, String body) {
        ApiClient.getInstance().updateFriend(id, body, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                // A reply arriving after the view detaches is dropped, so no view method runs on a
                // detached view.
                if (!LowerContributionPresenter.this.isViewDetached()) {
                    LowerContributionPresenter.this.view.hideLoading();
                    // Concatenating with an empty string turns a null exception or null message
                    // into the text null.
                    LowerContributionPresenter.this.view.showMessage((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!LowerContributionPresenter.this.isViewDetached()) {
                    // hideLoading sits inside the try, so a throw from it or from parsing ends in
                    // the fixed message below.
                    try {
                        LowerContributionPresenter.this.view.hideLoading();
                        LowerContributionPresenter.this.handleUpdateResult(response);
                    } catch (Exception unused) {
                        LowerContributionPresenter.this.view.showMessage("修改失败");
                    }
                }
            }
        });
    }

    /**
     * Same flow as submitUpdate, but it goes through postFriendReport and handleContributionResult
     * and has its own fallback message.
     */
    public final void submitContribution(String uid, String body) {
        ApiClient.getInstance().postFriendReport(uid, body, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                if (!LowerContributionPresenter.this.isViewDetached()) {
                    LowerContributionPresenter.this.view.hideLoading();
                    LowerContributionPresenter.this.view.showMessage((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!LowerContributionPresenter.this.isViewDetached()) {
                    try {
                        LowerContributionPresenter.this.view.hideLoading();
                        LowerContributionPresenter.this.handleContributionResult(response);
                    } catch (Exception unused) {
                        LowerContributionPresenter.this.view.showMessage("数据异常");
                    }
                }
            }
        });
    }
}
