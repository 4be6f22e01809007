/*
 * Sends company authentication requests through the ApiClient singleton and maps each JSON reply
 * onto CompanyAuthView. submitAuth posts a prepared parameter string, and uploadAuthImage uploads
 * one file under a given name. Both dismiss loading before parsing the reply with JsonUtils. They
 * call showSuccess or showUploadData when errcode is 0 and otherwise show errmsg as a toast.
 * Replies and errors are dropped while the view is detached.
 */
package app.auth.company;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import java.io.File;

public class CompanyAuthPresenter extends CompanyAuthBasePresenter {
  public CompanyAuthPresenter(Context context, CompanyAuthView view) {
    super(context, view);
  }

  /**
   * Only errcode and errmsg are read, because a CommonBean reply carries no data for the view.
   */
  private void handleCommonResult(String respJson) {
    CommonBean commonBean;
    commonBean = JsonUtils.fromJson(respJson, CommonBean.class);
    int errcode = commonBean.getErrcode();
    String errmsg = commonBean.getErrmsg();
    if (errcode == 0) {
      view.showSuccess();
    } else {
      view.showToast(errmsg);
    }
  }

  /**
   * After a successful upload the view receives the nested UploadImgData, not the whole bean.
   */
  private void handleUploadResult(String respJson) {
    UploadImgBean uploadImgBean;
    uploadImgBean = JsonUtils.fromJson(respJson, UploadImgBean.class);
    int errcode = uploadImgBean.getErrcode();
    String errmsg = uploadImgBean.getErrmsg();
    if (errcode == 0) {
      UploadImgBean.UploadImgData data = uploadImgBean.getData();
      view.showUploadData(data);
    } else {
      view.showToast(errmsg);
    }
  }

  public void submitAuth(String postParams) {
    ApiClient.getInstance()
             .putRegEpAuth(postParams, new HttpCallback() {
               @Override
               public void onError(Call call, Exception e, int i) {
                 if (!isViewDetached()) {
                   view.dismissLoading();
                   // Concatenating an empty string turns a null exception message into the text
                   // "null" before it reaches showToast.
                   view.showToast(e.getMessage() + "");
                 }
               }

               @Override
               public void onResponse(String response, int i) {
                 if (!isViewDetached()) {
                   // Loading is dismissed before parsing, so a malformed reply still clears it.
                   // The exception is then caught below and ignored, and no toast is shown.
                   try {
                     view.dismissLoading();
                     handleCommonResult(response);
                   } catch (Exception e) {
                   }
                 }
               }
             });
  }

  public void uploadAuthImage(File file, String fileName) {
    ApiClient.getInstance()
             .uploadImage(file, fileName, new HttpCallback() {
               @Override
               public void onError(Call call, Exception e, int i) {
                 if (!isViewDetached()) {
                   view.dismissLoading();
                   view.showToast(e.getMessage() + "");
                 }
               }

               @Override
               public void onResponse(String response, int i) {
                 if (!isViewDetached()) {
                   try {
                     view.dismissLoading();
                     handleUploadResult(response);
                   } catch (Exception e) {

                   }
                 }
               }
             });
  }
}
