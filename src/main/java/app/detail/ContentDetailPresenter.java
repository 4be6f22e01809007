/*
 * Presenter for the content detail screen: each public request method calls one ApiClient endpoint
 * with an HttpCallback, and the callback uses the ContentDetailView only while isDetached() is
 * false. JsonUtils parses each response into a bean whose errcode selects the outcome, with 0
 * meaning success. A private parse method per request maps that outcome to a view callback, a
 * toast or an error display. The view field and isDetached come from BasePresenter. reportTracking
 * is the one request whose callbacks do nothing.
 */
package app.detail;

import com.evriro.juzhenmeiti.network.bean.AnswerBean;
import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.ContentDetailBean;
import com.evriro.juzhenmeiti.network.bean.ContentDetailData;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import java.util.HashMap;

import app.callback.HttpCallback;

public class ContentDetailPresenter extends BaseContentDetailPresenter {

    /**
     * Sends contentId to ApiClient.deleteFav. On success, parseCommonResult reports the server
     * result and then loading is dismissed.
     */
    public void loadContent(String contentId) {
        ApiClient.getInstance().deleteFav(contentId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // The view is used only while isDetached() returns false; otherwise the response
                // is dropped.
                if (!isDetached()) {
                    view.dismissLoading();
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null to showToast.
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    // dismissLoading sits after the parse inside the try, so it runs only when
                    // parsing completes without throwing.
                    try {
                        parseCommonResult(response);
                        view.dismissLoading();
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Sends contentId and answer to ApiClient.deletePlace. A zero errcode ends in
     * view.onDeleteSuccess, and any other code ends in a toast of errmsg.
     */
    public void submitAnswer(String contentId, String answer) {
        ApiClient.getInstance().deletePlace(contentId, answer, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        parseStatusResult(response);
                        view.dismissLoading();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Forwards all reward parameters, including paramMap, to ApiClient.putAdsReward. The parsed
     * AnswerData is shown on errcode 0; otherwise the server's errmsg goes to showError.
     */
    public void claimReward(String contentId, String displayInfoId,
                            String consumeSource, String seriesId,
                            String label, HashMap<String, String> paramMap) {
        ApiClient.getInstance().putAdsReward(contentId, displayInfoId, consumeSource, seriesId, label, paramMap, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int i) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        // Loading is dismissed before parsing, so it is cleared even when the
                        // catch below runs.
                        view.dismissLoading();
                        parseAnswer(response);
                    } catch (Exception e) {
                        // Any exception thrown by parseAnswer or the view ends in this fixed error
                        // message instead of the server's errmsg.
                        view.showError("领赏失败");
                    }
                }
            }
        });
    }

    private void parseAnswer(String response) {
        AnswerBean bean = JsonUtils.fromJson(response,
                AnswerBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) { // success
            AnswerData data = bean.getData();
            view.showAnswer(data);
        } else {
            view.showError(errmsg);
        }
    }

    /**
     * Sends a tracking report. Both callbacks are empty, so neither the result nor a failure
     * reaches the view.
     */
    public void reportTracking(String sessionId, String channel,
                               String contentId, String servResult) {
        ApiClient.getInstance().getTracking(sessionId, channel, contentId, servResult,
                new HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onSuccess(String response, int id) {

                    }
                });
    }

    /**
     * Unlike parseStatusResult, errmsg is toasted whatever the errcode, so a success shows
     * onCommitSuccess followed by the server message.
     */
    private void parseCommonResult(String response) {
        CommonBean result = JsonUtils
                .fromJson(response, CommonBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) { // success
            view.onCommitSuccess();
        }
        view.showToast(errmsg);
    }

    /**
     * Only a nonzero errcode toasts errmsg; success calls onDeleteSuccess with no message.
     */
    private void parseStatusResult(String response) {
        CommonBean result = JsonUtils
                .fromJson(response, CommonBean.class);
        String errmsg = result.getErrmsg();
        int errcode = result.getErrcode();
        if (errcode == 0) { // success
            view.onDeleteSuccess();
        } else {
            view.showToast(errmsg);
        }
    }

    /**
     * Sends link to ApiClient.putFav and reports the parsed result through parseActionResult, then
     * dismisses loading in the same way as loadContent.
     */
    public void checkAction(String link) {
        ApiClient.getInstance().putFav(link, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        parseActionResult(response);
                        view.dismissLoading();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Has the same shape as parseCommonResult but signals onActionSuccess, and the errmsg toast
     * follows either outcome.
     */
    private void parseActionResult(String response) {
        CommonBean result = JsonUtils
                .fromJson(response, CommonBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) { // success
            view.onActionSuccess();
        }
        view.showToast(errmsg);
    }

    /**
     * Public, unlike the other parsers. Errcode 0 passes the ContentDetailData to
     * showContentDetail; otherwise errmsg is toasted.
     */
    public void parseContentDetail(String response) {
        ContentDetailBean result = JsonUtils
                .fromJson(response, ContentDetailBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) { // success
            ContentDetailData data = result.getData();
            view.showContentDetail(data);
        } else {
            view.showToast(errmsg);
        }
    }

    /**
     * Calls ApiClient.getSignedUrl with the comment and the related fields. A network failure and
     * a throw during handling both end in onRequestFailed.
     */
    public void submitComment(String comment, String contentId,
                              String link, String source, String servResult) {
        ApiClient.getInstance().getSignedUrl(comment, contentId, link, source, servResult, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                    view.onRequestFailed();
                }

            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        // The raw response reaches onDataLoaded before parsing, so the view
                        // receives it even if parseContentDetail then throws and onRequestFailed
                        // follows.
                        view.onDataLoaded(response);
                        parseContentDetail(response);
                    } catch (Exception e) {
                        view.onRequestFailed();
                    }
                }
            }
        });
    }


    /**
     * Requests a question through ApiClient.getAdsReward. A network failure, a thrown exception
     * and a nonzero errcode all end in showQuestionError, so the view has a single error path.
     */
    public void loadQuestion(String channel, String contentId, String displayInfoId,
                             String source, String label, String referId) {
        ApiClient.getInstance().getAdsReward(channel, contentId, displayInfoId, source, label, referId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Failure calls dismissLoading, like the success path.
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showQuestionError();
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseQuestion(response);
                    } catch (Exception e) {
                        view.showQuestionError();
                    }
                }
            }
        });
    }

    /**
     * errmsg is not read here; a nonzero errcode produces only showQuestionError.
     */
    private void parseQuestion(String response) {
        QuestionBean bean = JsonUtils.fromJson(response,
                QuestionBean.class);
        int errcode = bean.getErrcode();
        if (errcode == 0) { // success
            QuestionBean.QuestionData data = bean.getData();
            view.showQuestion(data);
        } else {
            view.showQuestionError();
        }
    }
}
