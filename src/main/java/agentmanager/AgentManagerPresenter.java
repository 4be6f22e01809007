/*
 * Posts an agent-list query for one media through ApiClient and routes the outcome to
 * AgentManagerView. Both callbacks first drop the result once the view has detached, then dismiss
 * the loading indicator, which getAgentList itself never shows. Success delivers the parsed data
 * list, while a nonzero or missing errcode, a transport error or a parse failure all end in
 * onLoadFailed.
 */
package agentmanager;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.AgentManagerBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads the agents of a media (mng/placeref/{mediaId}, body {key, offset}); an errcode other than 0 is a
 * failed load with the server's message.
 */
public final class AgentManagerPresenter extends BasePresenter<AgentManagerView> {
    public AgentManagerPresenter(Context context, AgentManagerView view) {
        super(context, view);
    }

    public final void getAgentList(String data, String mediaId) {
        ApiClient.getInstance().postPlaceRef(data, mediaId, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) return;
                view.dismissLoading();
                view.onLoadFailed((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) return;
                view.dismissLoading();
                try {
                    AgentManagerBean bean = JsonUtils.fromJson(response, AgentManagerBean.class);
                    // errcode is a boxed Integer, so it is null-checked before the comparison to
                    // avoid unboxing a null.
                    if (bean.getErrcode() != null && bean.getErrcode() == 0) {
                        view.showList(bean.getData());
                    } else {
                        view.onLoadFailed(bean.getErrmsg());
                    }
                } catch (Exception e) {
                    view.onLoadFailed("数据异常");
                }
            }
        });
    }
}
