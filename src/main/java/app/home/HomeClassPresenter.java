/*
 * Fetches and submits home category data for a HomeClassView. requestHomeClass drops a response
 * that equals the caller's previous result or the literal "500Error", so an unchanged list is not
 * redrawn. Other responses go to handleHomeClassResult, which stores the raw JSON under
 * "home_class" in ParamsCache and shows the list on errcode 0. sendRequest puts a category body
 * and reports the outcome through handleCommonResult.
 */
package app.home;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.HomeClassBean;

import app.api.ApiClient;
import app.config.ParamsCache;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.List;

public class HomeClassPresenter extends BaseHomeClassPresenter {
    public HomeClassPresenter(Context context, HomeClassView view) {
        super(context, view);
    }

    /**
     * Errcode 0 means the submission was accepted, and the view gets onSuccess; any other code
     * shows the server's message as a toast.
     */
    private void handleCommonResult(String result) {
        CommonBean commonBean = JsonUtils.fromJson(result, CommonBean.class);
        String msg = commonBean.getErrmsg();
        int code = commonBean.getErrcode();
        if (code == 0) {
            view.onSuccess();
        } else {
            view.showToast(msg);
        }
    }

    /**
     * 获取首页分类
     */
    public void requestHomeClass(String previousResult) {
        ApiClient.getInstance().getAdsClsAll(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!isViewDetached()) {
                    view.showToast("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!isViewDetached()) {
                    // This early return leaves both the view and the cache untouched.
                    if (response.equals(previousResult) || "500Error".equals(response)) {
                        return;
                    }
                    handleHomeClassResult(response);
                }
            }
        });
    }

    /**
     * 获取到结果后处理
     */
    public void handleHomeClassResult(String result) {
        // Parse failures are swallowed: if fromJson or a getter throws before the put, nothing is
        // cached or shown.
        try {
            HomeClassBean itemsBean = JsonUtils.fromJson(result, HomeClassBean.class);
            int errcode = itemsBean.getErrcode();
            String errmsg = itemsBean.getErrmsg();
            //设置上次获取成功的类目数据
            ParamsCache.put("home_class", result);
            if (errcode == 0) {
                List<HomeClassBean.HomeClassData> dataBeans = itemsBean.getData();
                view.showHomeClasses(dataBeans);
            } else {
                view.showToast(errmsg);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * 发送请求
     *
     * @param body 提交的内容
     */
    public void sendRequest(String body) {
        ApiClient.getInstance().putAdsCls(body, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!isViewDetached()) {
                    view.showToast("" + e.getMessage());
                    view.dismissLoading();
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!isViewDetached()) {
                    try {
                        handleCommonResult(response);
                        // Loading is dismissed only after handleCommonResult returns normally; if
                        // parsing throws, the exception is ignored and this line is skipped.
                        view.dismissLoading();
                    } catch (Exception e) {
                        //ignore
                    }

                }
            }
        });
    }
}
