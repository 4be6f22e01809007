/*
 * Loads startup configuration in two stages and stores each response in ParamsCache. loadData
 * fetches params first, and only when that succeeds are the dict, media-type and cover-type
 * requests started together. The dict request alone drives the view by calling onAllDataLoaded or
 * onLoadFailed, so the other two requests may still be running when the view hears of success, and
 * their failures are silent. Callbacks that touch the view first check that it is still attached.
 */
package app.presenter.dict;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import app.api.ApiClient;
import app.config.AppUrls;
import app.config.DictCache;
import app.config.ParamsCache;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import org.json.JSONObject;

public class DictPresenter extends BaseDictPresenter {

    public DictPresenter(Context mContext, DictView dictView) {
        super(mContext, dictView);
    }

    /**
     * Stores the whole raw response under cover_type, not just its data object; errors are
     * ignored.
     */
    private void fetchCoverType() {
        ApiClient.getInstance().getCoverConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    cacheData("cover_type", response);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Works like fetchCoverType but stores the raw response under media_type_data.
     */
    private void fetchMediaType() {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    cacheData("media_type_data", response);
                } catch (Exception e) {
                }
            }
        });
    }

    private void fetchDictData() {
        ApiClient.getInstance().getDictConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        handleDictData(response);
                    } catch (Exception e) {
                        view.onLoadFailed();
                    }
                }
            }
        });
    }

    /**
     * A nonzero errcode, a missing or non-object data field, or an exception while loading the
     * dict all end in onLoadFailed. Only the data object is cached, under dict_data, and this
     * happens before DictCache.loadDict() and the success callback.
     */
    private void handleDictData(String dictDataResult) {
        CommonBean dictResponse = JsonUtils.fromJson(dictDataResult, CommonBean.class);
        if (dictResponse.getErrcode() != 0) {
            view.onLoadFailed();
            return;
        }
        try {
            JSONObject result = new JSONObject(dictDataResult);
            JSONObject dataJson = result.getJSONObject("data");
            cacheData("dict_data", dataJson.toString());
            DictCache.loadDict();
            view.onAllDataLoaded();
        } catch (Exception e) {
            view.onLoadFailed();
        }
    }

    /**
     * Works like handleDictData for the params response. On success it runs
     * AppUrls.Loader.loadParams() and then starts the three follow-up requests.
     */
    private void handleParams(String paramsResult) {
        CommonBean data = JsonUtils.fromJson(paramsResult, CommonBean.class);
        if (data.getErrcode() != 0) {
            view.onLoadFailed();
            return;
        }
        try {
            JSONObject result = new JSONObject(paramsResult);
            JSONObject dataJson = result.getJSONObject("data");
            cacheData("params", dataJson.toString());
            AppUrls.Loader.loadParams();
            fetchDictData();
            fetchMediaType();
            fetchCoverType();
        } catch (Exception e) {
            view.onLoadFailed();
        }
    }

    /**
     * Null values are skipped, so a value already cached under the same key stays in place.
     */
    private void cacheData(String key, Object value) {
        if (value != null) {
            ParamsCache.put(key, value);
        }
    }

    /**
     * Entry point. A failed params request reports onLoadFailed, and none of the follow-up
     * requests run.
     */
    public void loadData() {
        ApiClient.getInstance().getParams(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        handleParams(response);
                    } catch (Exception e) {
                        view.onLoadFailed();
                    }
                }
            }
        });
    }

}
