/*
 * Fetches contribution totals through ApiClient.postFriendSum and reports them to the
 * ContributionView held by BasePresenter. Each callback does nothing when isDetached() is true.
 * Otherwise it hides loading first, then either parses the response or reports the failure through
 * showError, never through showMessage.
 */
package app.presenter.contribution;

import android.content.Context;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.ContributionBean;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class ContributionPresenter extends BaseContributionPresenter {

    public ContributionPresenter(Context context, ContributionView view) {
        super(context, view);
    }

    /**
     * Hands the whole bean to showContribution when errcode is 0, and errmsg to showError
     * otherwise; any exception propagates to the catch in onSuccess.
     */
    private final void parseContribution(String response) {
        ContributionBean contributionBean = JsonUtils.fromJson(response,ContributionBean.class);
        int code = contributionBean.getErrcode();
        String msg = contributionBean.getErrmsg();
        if(code==0){
            view.showContribution(contributionBean);
        }else{
            view.showError(msg);
        }
    }

    public final void loadContribution(String api) {
        ApiClient.getInstance().postFriendSum(api, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int msgId) {
                if (!isDetached()) {
                    view.hideLoading();
                    // A null exception becomes the string "null" through concatenation, so
                    // showError never receives null.
                    view.showError((exception != null ? exception.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int msgId) {
                if (!isDetached()) {
                    try {
                        view.hideLoading();
                        parseContribution(response);
                    } catch (Exception ex) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }
}
