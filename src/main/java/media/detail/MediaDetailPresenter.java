/*
 * Drives a media detail screen through four ApiClient requests: user info, a place's detail, a
 * place's view data, and a follow update. Every callback returns early once the presenter is
 * detached, otherwise dismisses loading where it applies and passes the JSON to a private parser.
 * The parsers decode with JsonUtils and choose a view method from the error code, except user
 * info, which is cached through ScanHandler and shown nowhere. Decoding failures in the detail and
 * follow paths become fixed error messages, while a failure in the user-info path is dropped.
 */
package media.detail;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.network.bean.FollowMediaBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;

import app.api.ApiClient;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class MediaDetailPresenter extends BaseMediaDetailPresenter {
    public MediaDetailPresenter() {
    }

    public void fetchUserInfo() {
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                // Only a toast is shown; the view's loading state is not touched for this request.
                view.showToast((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    // Parsing errors are swallowed, and on success nothing reaches the view.
                    parseUserInfo(response);
                } catch (Exception e) {
                    // a malformed response is ignored
                }
            }
        });
    }

    public void fetchMediaDetail(String placeID) {
        ApiClient.getInstance().getUserPlace(placeID, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showError((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseMediaDetail(response);
                } catch (Exception e) {
                    // Covers a body that fails to decode or yields a null bean, which would
                    // otherwise throw on getErrcode.
                    view.showError("数据异常");
                }
            }
        });
    }

    public void fetchMediaDetailView(String placeID) {
        ApiClient.getInstance().getPlaces(placeID, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showError((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseMediaDetailView(response);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }

    /**
     * The arguments go to updateUserPlace unchanged, and the outcome reaches the view through
     * parseFollowResult's branching.
     */
    public void follow(String placeID, String remind, String media) {
        ApiClient.getInstance().updateUserPlace(placeID, remind, media, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((exception != null ? exception.getMessage() : null) + "");
                // State 1 is set on both failure paths, here and in the catch below, while success
                // passes code 0.
                view.showErrorState(1);
            }

            @Override
            public void onResponse(String response, int i) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseFollowResult(response);
                } catch (Exception e) {
                    view.showErrorState(1);
                    view.showToast("数据返回异常");
                }

            }
        });
    }

    /**
     * Maps the follow response to one view call, or none. Example traces: errcode 0 calls
     * showFollowSuccess then showErrorState(0); 3 calls showWarning; 2 with a message and remind 0
     * calls showFollowStatus; 5 with a message and remind 0 calls showFollowMessage; any code
     * other than 3 with a nonzero remind or an empty message shows nothing.
     */
    private void parseFollowResult(String json) {
        Integer code;
        String msg;
        FollowMediaBean result;
        result = JsonUtils.fromJson(json, FollowMediaBean.class);
        // A null bean leaves both code and msg null, which falls through to the empty-message
        // return below.
        code = result != null ? result.getErrcode() : null;
        msg = result != null ? result.getErrmsg() : null;
        // code stays boxed so that the null check runs before unboxing for the comparison.
        if (code == null || code != 0) {
            if (code == null || code != 3) {
                if (TextUtils.isEmpty(msg)) return;
                // A missing data object counts as remind 0, so the message is still shown.
                int remind = result != null && result.getData() != null ? result.getData().getRemind() : 0;
                if (remind == 0) {
                    if (code == null || code != 2) {
                        view.showFollowMessage(msg);
                    } else {
                        view.showFollowStatus(msg);
                    }
                }
            } else {
                view.showWarning(msg);
            }
        } else {
            view.showFollowSuccess();
            // Passes the success code itself, which is always 0 here.
            view.showErrorState(code);
        }
    }

    private void parseMediaDetail(String json) {
        MediaDetailBean mediaDetail = JsonUtils.fromJson(json, MediaDetailBean.class);
        int errcode = mediaDetail.getErrcode();
        String errmsg = mediaDetail.getErrmsg();
        if (errcode == 0) {
            MediaDetailBean.DataBean data = mediaDetail.getData();
            view.showMediaDetail(data);
        } else {
            view.showError(errmsg);
        }
    }

    private void parseUserInfo(String json) {
        SimpleUserInfoData user;
        SimpleUserInfoBean userInfo = JsonUtils.fromJson(json, SimpleUserInfoBean.class);
        int errNo = userInfo.component1();
        user = userInfo.component3();
        if (errNo == 0) {
            // The raw JSON is stored together with the decoded user; nonzero codes cache nothing.
            ScanHandler.cacheUserInfo(user, json);
        }
    }

    private void parseMediaDetailView(String json) {
        MediaDetailViewBean detailView = JsonUtils.fromJson(json, MediaDetailViewBean.class);
        int errNo = detailView.component1();
        String errMsg = detailView.component2();
        MediaDetailViewData data = detailView.component3();
        if (errNo == 0) {
            view.showMediaDetailView(data);
        } else {
            view.showError(errMsg);
        }
    }
}
