/*
 * Drives three server calls through the ApiClient singleton and maps each JSON reply onto
 * RegisterView. submitModify fetches a collection table, submitTable posts table content, and
 * submitRegister updates a record, naming an existing record id only in one case. Each callback
 * ignores replies once the view has detached, hides loading, and hands the reply to its handler.
 * Every handler treats a null errcode as a failure. In submitTable and submitModify the table link
 * and table data are not sent but are carried in the callback closure back to the view.
 */
package register;

import android.content.Context;

import app.api.ApiClient;

import app.callback.HttpCallback;

import com.evriro.juzhenmeiti.network.bean.CustomRegisterBean;
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionBean;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

import okhttp3.Call;

import org.json.JSONObject;

import com.evriro.juzhenmeiti.utils.JsonUtils;

public final class RegisterPresenter extends BaseRegisterPresenter {
    public RegisterPresenter() {
    }

    public RegisterPresenter(Context context, RegisterView registerView) {
        super(context, registerView);
    }

    /**
     * Only errcode 0 loads. A null or other errcode shows errmsg. tableLink is passed through
     * unchanged.
     */
    private final void handleCollectionResult(String response, String tableLink) {
        TableCollectionBean tableCollectionBean = JsonUtils.fromJson(response, TableCollectionBean.class);
        Integer errcode = tableCollectionBean.getErrcode();
        String errmsg = tableCollectionBean.getErrmsg();
        if (errcode == null || errcode.intValue() != 0) {
            this.view.showErrorMessage(errmsg);
        } else {
            this.view.onCollectionLoaded(tableCollectionBean.getData(), tableLink);
        }
    }

    /**
     * Unlike the table handlers, a failure here goes to showMessage rather than showErrorMessage,
     * and errcode 0 passes the parsed data to onRegisterSuccess.
     */
    private final void handleRegisterResult(String response) {
        CustomRegisterBean customRegisterBean = JsonUtils.fromJson(response, CustomRegisterBean.class);
        Integer errcode = customRegisterBean.getErrcode();
        String errmsg = customRegisterBean.getErrmsg();
        if (errcode == null || errcode.intValue() != 0) {
            this.view.showMessage(errmsg);
        } else {
            this.view.onRegisterSuccess(customRegisterBean.getData());
        }
    }

    /**
     * Three outcomes by errcode: 0 submits the data, 1 asks the view to confirm with the same link
     * and table, and null or any other value shows errmsg as an error. Example: with errcode 1 the
     * data is never read, so a reply without data still reaches onRegisterConfirmRequired.
     */
    private final void handleSubmitResult(String response, String tableLink, TableCollectionData tableCollectionData) {
        CustomRegisterBean customRegisterBean = JsonUtils.fromJson(response, CustomRegisterBean.class);
        Integer errcode = customRegisterBean.getErrcode();
        String errmsg = customRegisterBean.getErrmsg();
        if (errcode != null && errcode.intValue() == 0) {
            try {
                // content comes from the raw JSON, not the parsed bean, and is copied onto the
                // bean's data only when that data is non-null.
                String content = new JSONObject(response).getJSONObject("data").getString("content");
                CustomRegisterData data = customRegisterBean.getData();
                if (data != null) {
                    data.setInputContent(content);
                }
            } catch (Exception unused) {
                // a response without content leaves the input content unset
            }
            // Runs whether or not content was found, and passes getData even when it is null.
            this.view.onRegisterDataSubmitted(customRegisterBean.getData(), tableLink, tableCollectionData);
        } else if (errcode != null && errcode.intValue() == 1) {
            this.view.onRegisterConfirmRequired(tableLink, tableCollectionData);
        } else {
            this.view.showErrorMessage(errmsg);
        }
    }

    /**
     * type and body go to the server. tableLink and the table only return through the view callbacks.
     */
    public final void submitTable(String type, String body, String tableLink, TableCollectionData tableCollectionData) {
        // Transport errors go to showErrorMessage, as in submitModify; submitRegister uses
        // showMessage instead.
        ApiClient.getInstance().postCollectionTable(type, body, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    RegisterPresenter.this.view.hideLoading();
                    RegisterPresenter.this.view.showErrorMessage((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    try {
                        RegisterPresenter.this.view.hideLoading();
                        RegisterPresenter.this.handleSubmitResult(response, tableLink, tableCollectionData);
                    } catch (Exception unused) {
                        RegisterPresenter.this.view.showErrorMessage("数据异常");
                    }
                }
            }
        });
    }

    /**
     * The record id is sent only when the table is non-null, its limit_edit is exactly 0, and the
     * record has a non-null id; otherwise an empty id is sent. Example: limit_edit 0 with id abc
     * sends abc, while limit_edit 1 or null sends an empty id.
     */
    public final void submitRegister(String type, String body, TableCollectionData tableCollectionData, CustomRegisterData customRegisterData) {
        String recordId;
        boolean sendRecordId = false;
        if (tableCollectionData != null) {
            Integer limitEdit = tableCollectionData.getLimit_edit();
            if (limitEdit != null && limitEdit.intValue() == 0) {
                sendRecordId = true;
            }
        }
        // Short-circuiting means recordId is assigned from get_id only after both earlier checks
        // pass, and a null from get_id also falls back to empty.
        if (!sendRecordId || customRegisterData == null || (recordId = customRegisterData.get_id()) == null) {
            recordId = "";
        }
        ApiClient.getInstance().updateCollectionTable(type, recordId, body, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    RegisterPresenter.this.view.hideLoading();
                    RegisterPresenter.this.view.showMessage((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    try {
                        RegisterPresenter.this.view.hideLoading();
                        RegisterPresenter.this.handleRegisterResult(response);
                    } catch (Exception unused) {
                        // Covers an exception from hideLoading, from parsing, or from the view
                        // callback.
                        RegisterPresenter.this.view.showMessage("登记失败");
                    }
                }
            }
        });
    }

    /**
     * tableLink is not sent; it is handed back with the loaded collection.
     */
    public final void submitModify(String type, String self, String tableLink) {
        // Reads a table rather than writing one, though it uses the same error-message channel as
        // submitTable.
        ApiClient.getInstance().getCollectionTable(type, self, new HttpCallback() {
            @Override
            public void onError(Call httpCall, Exception exc, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    RegisterPresenter.this.view.hideLoading();
                    RegisterPresenter.this.view.showErrorMessage((exc != null ? exc.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    try {
                        RegisterPresenter.this.view.hideLoading();
                        RegisterPresenter.this.handleCollectionResult(response, tableLink);
                    } catch (Exception unused) {
                        RegisterPresenter.this.view.showErrorMessage("数据异常");
                    }
                }
            }
        });
    }
}
