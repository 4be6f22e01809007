/*
 * Posts a params string through ApiClient, parses the JSON reply into a PutLinkListBean, and hands
 * either the data list or the server's errmsg to the PutLinkListView. Loading is hidden on both
 * the success and network-failure paths. Only a network failure also calls onRequestFinished with
 * the original params. A detached presenter ignores the reply.
 */
package app.putlink2;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.evriro.juzhenmeiti.network.bean.PutLinkListBean;

public final class PutLinkListPresenter extends BasePutLinkListPresenter {
  public final void requestPutLinkList(String params) {
    ApiClient.getInstance().postPlaceLink(params, new HttpCallback() {
      @Override
      public void onSuccess(String result, int code) {
        if (!PutLinkListPresenter.this.isDetached()) {
          try {
            view.hideLoading();

            // Any exception here ends in the fixed message below, whether from JSON parsing, a
            // null bean, or the view callbacks inside parseResult.
            parseResult(result);
          } catch (Exception e) {
            view.showError("\u52a0\u8f7d\u6570\u636e\u5931\u8d25");
          }
        }
      }

      @Override
      public void onFailure(Call call, Exception e, int code) {
        if (!PutLinkListPresenter.this.isDetached()) {
          view.hideLoading();
          // A null exception still yields text: null + "" becomes the string "null".
          view.showError((e != null ? e.getMessage() : null) + "");
          view.onRequestFinished(params);
        }
      }
    });
  }

  private final void parseResult(String result) {
    PutLinkListBean bean = JsonUtils.fromJson(result, PutLinkListBean.class);
    Integer errcode = bean.getErrcode();
    String errmsg = bean.getErrmsg();
    // Only an errcode of exactly 0 counts as success; a missing code takes the error branch with
    // whatever errmsg the reply held.
    if (errcode != null && errcode == 0) {
       view.showLinkList(bean.getData());
    } else {
       view.showError(errmsg);
    }
  }
}
