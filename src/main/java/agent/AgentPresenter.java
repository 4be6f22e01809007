/*
 * Sends three agent requests through the ApiClient singleton and turns each JSON reply into a call
 * on the AgentView. Each public method passes an anonymous HttpCallback, and every callback acts
 * only while isViewDetached() reports false, dismissing the loading state first. A private helper
 * parses each reply with JsonUtils, and the view gets data only when the error code is 0.
 * requestAgentAction reports error messages as toasts, while the statistics and follow-count
 * requests only dismiss loading when a call fails or a reply cannot be parsed.
 */
package agent;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.AgentFollowNumBean;
import com.evriro.juzhenmeiti.network.bean.AgentFollowNumData;
import com.evriro.juzhenmeiti.network.bean.AgentStatisticsBean;
import com.evriro.juzhenmeiti.network.bean.AgentStatisticsData;
import com.evriro.juzhenmeiti.network.bean.CommonBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.api.ApiClient;

import app.callback.HttpCallback;

public final class AgentPresenter extends AgentBasePresenter {
    public AgentPresenter(Context context, AgentView agentView) {
        super(context, agentView);
    }

    /**
     * Takes the error code from the first component and the data from the third. A null or
     * non-zero code leaves the view untouched and shows no message.
     */
    private void parseFollowNum(String json) {
        AgentFollowNumBean bean = JsonUtils.fromJson(json, AgentFollowNumBean.class);
        Integer errcode = bean.component1();
        bean.component2();
        AgentFollowNumData data = bean.component3();
        if (errcode != null && errcode == 0) {
            view.showAgentFollowNum(data);
        }
    }

    /**
     * The action string is handed back unchanged so the view can tell which action the server
     * accepted. A non-zero code shows the server's errmsg as a toast instead.
     */
    private void parseCommonResult(String json, String action) {
        CommonBean result = JsonUtils.fromJson(json, CommonBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) {
            view.showActionResult(action);
        } else {
            view.showToast(errmsg);
        }

    }

    /**
     * Follows the same pattern as parseFollowNum: data is shown only when the first component is
     * exactly 0.
     */
    private void parseStatistics(String json) {
        AgentStatisticsBean bean = JsonUtils.fromJson(json, AgentStatisticsBean.class);
        Integer errcode = bean.component1();
        bean.component2();
        AgentStatisticsData data = bean.component3();
        if (errcode != null && errcode == 0) {
            view.showAgentStatistics(data);
        }
    }

    public final void requestAgentAction(final String action, String value) {
        ApiClient.getInstance().updatePlaceRef(action, value, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // Appending an empty string turns a null message, or a null exception, into
                    // the text "null" rather than passing null to showToast.
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        AgentPresenter.this.parseCommonResult(response, action);
                    } catch (Exception e) {
                        // Any exception thrown while dismissing loading or parsing ends here with
                        // a fixed failure toast.
                        view.showToast("操作失败");
                    }
                }

            }
        });
    }

    public final void requestStatistics(String type, String refCode) {
        ApiClient.getInstance().postAdsReport(type, refCode, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        // Exceptions from parsing are swallowed, so a malformed reply produces no
                        // view update and no message.
                        AgentPresenter.this.parseStatistics(response);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    public final void requestFollowNum(String refCode) {
        // The first argument is always an empty string, so only refCode varies between these
        // summary requests.
        ApiClient.getInstance().postAdsReportSum("", refCode, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();

                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        AgentPresenter.this.parseFollowNum(response);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }
}
