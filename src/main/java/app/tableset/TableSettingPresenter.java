/*
 * Fetches table settings through ApiClient and parses the JSON reply into a TableSetBean. An
 * errcode of exactly 0 delivers the data to TableSettingView. A missing or nonzero code, an
 * exception while parsing, or a network failure all end in the argumentless onLoadFailed. Loading
 * is hidden first on both network paths, and a detached presenter ignores the reply.
 */
package app.tableset;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.evriro.juzhenmeiti.network.bean.TableSetBean;
import com.evriro.juzhenmeiti.network.bean.TableSetData;

public final class TableSettingPresenter extends BaseTableSetPresenter {
  public final void requestTableSet() {
    ApiClient.getInstance().getTableSet(new HttpCallback() {
      @Override
      public void onSuccess(String result, int code) {
        if (!TableSettingPresenter.this.isDetached()) {
          try {
            view.hideLoading();

            parseResult(result);
          } catch (Exception e) {
            // This also catches exceptions thrown by the view's own onTableSetLoaded, since that
            // call runs inside parseResult.
            view.onLoadFailed();
          }
        }
      }

      @Override
      public void onFailure(Call call, Exception e, int code) {
        if (!TableSettingPresenter.this.isDetached()) {
          view.hideLoading();
          view.onLoadFailed();
        }
      }
    });
  }

  private final void parseResult(String result) {

    TableSetBean tableSetBean = JsonUtils.fromJson(result, TableSetBean.class);
    Integer code = tableSetBean.getErrcode();
    TableSetData tableSetData = tableSetBean.getData();
    // A null errcode is checked first, so the comparison never unboxes null.
    if (code == null || code != 0) {
       view.onLoadFailed();
    } else {
      view.onTableSetLoaded(tableSetData);
    }
  }
}
