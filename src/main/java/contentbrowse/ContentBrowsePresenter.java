/*
 * Makes one getCollectionTable request per loadTable call and sends the outcome to the view. A
 * transport error, or a missing or nonzero errcode, goes to onError; success goes to
 * showRegisterDialog along with the link, unchanged. Both callbacks check isViewDetached first, so
 * a closed screen receives nothing, and both hide the loading indicator before reporting.
 */
package contentbrowse;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.TableCollectionBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

/**
 * Loads the registration table a previewed content links to and hands it to the view's register
 * dialog.
 */
public class ContentBrowsePresenter extends BasePresenter<ContentBrowseView> {

    public ContentBrowsePresenter(Context context, ContentBrowseView view) {
        super(context, view);
    }

    /**
     * id and self go to the server; link comes back with the table as the collection id.
     */
    public void loadTable(String id, String self, String link) {
        ApiClient.getInstance().getCollectionTable(id, self, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    // A null exception gives the text "null", because Java turns a null String
                    // concatenated with "" into that word.
                    view.onError((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!isViewDetached()) {
                    try {
                        view.hideLoading();
                        TableCollectionBean bean = JsonUtils.fromJson(response, TableCollectionBean.class);
                        Integer errcode = bean.getErrcode();
                        // A missing errcode counts as failure just like a nonzero one; only an
                        // explicit 0 opens the dialog.
                        if (errcode == null || errcode.intValue() != 0) {
                            view.onError(bean.getErrmsg());
                        } else {
                            view.showRegisterDialog(bean.getData(), link);
                        }
                    } catch (Exception unused) {
                        // Any exception lands here and shows the fixed error text. That includes a
                        // parse failure, a null bean that makes getErrcode throw, and an exception
                        // thrown by the view itself.
                        view.onError("数据异常");
                    }
                }
            }
        });
    }
}
