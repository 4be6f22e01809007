/*
 * Sends account requests through the ApiClient singleton and turns each JSON reply into calls on
 * AccountView. Each public method starts one request with an anonymous HttpCallback. Most replies
 * go to a private handler that parses them with JsonUtils and branches on errcode, where 0 means
 * success. Three of the four handlers show errmsg as a toast on failure. The callbacks touch the
 * view only while isViewDetached() is false. The presenter keeps no state of its own between
 * requests.
 */
package app.auth.account;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.BindInfoBean;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.NonceBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.utils.JsonUtils;

public class AccountPresenter extends AccountBasePresenter {
  public AccountPresenter(Context context, AccountView view) {
    super(context, view);
  }

  /**
   * On errcode 0 the whole parsed bean goes to the view, not a nested data part, so the view reads
   * its fields from BindInfoBean itself.
   */
  private void handleBindInfo(String respJson) {
    BindInfoBean bindInfo = JsonUtils.fromJson(respJson, BindInfoBean.class);
    int errcode = bindInfo.getErrcode();
    String errmsg = bindInfo.getErrmsg();
    if (errcode == 0) {
      view.showBindInfo(bindInfo);
    } else {
      view.showToast(errmsg);
    }
  }

  /**
   * Only the nested NonceData reaches the view on success, and a null data field is passed on as
   * is.
   */
  private void handleNonce(String respJson) {
    NonceBean nonceBean;
    nonceBean = JsonUtils.fromJson(respJson, NonceBean.class);
    int errcode = nonceBean.getErrcode();
    String errmsg = nonceBean.getErrmsg();
    if (errcode == 0) {
      NonceBean.NonceData data = nonceBean.getData();
      view.showNonce(data);
    } else {
      view.showToast(errmsg);
    }
  }

  /**
   * There is no failure branch, so a non-zero errcode leaves the view untouched. On success both
   * the parsed data and the raw JSON string go to ScanHandler.cacheUserInfo.
   */
  private void handleUserInfo(String respJson) {
    SimpleUserInfoBean bean;
    bean = JsonUtils.fromJson(respJson, SimpleUserInfoBean.class);
    int errcode = bean.getErrcode();
    if (errcode == 0) {
      SimpleUserInfoData data = bean.getData();
      ScanHandler.cacheUserInfo(data, respJson);
    }
  }

  /**
   * A failed result makes two view calls, the toast and then showUnbindFailure. Success calls
   * onActionSuccess with no payload.
   */
  private void handleUnbindResult(String respJson) {
    CommonBean commonBean = JsonUtils.fromJson(respJson, CommonBean.class);
    int errcode = commonBean.getErrcode();
    String errmsg = commonBean.getErrmsg();
    if (errcode == 0) {
      view.onActionSuccess();
    } else {
      view.showToast(errmsg);
      view.showUnbindFailure();
    }
  }

  /**
   * Loading is dismissed before handleUserInfo, so a parse exception does not leave it showing.
   */
  public void refreshCastoutPermit() {
    // The fetched user info is cached through handleUserInfo rather than shown. The view only sees
    // loading dismissed or an error toast.
    ApiClient.getInstance()
             .getUser(new HttpCallback() {
               @Override
               public void onError(Call call, Exception e, int i) {
                 if (!isViewDetached()) {
                   view.dismissLoading();
                   // Appending an empty string turns a null exception message into the text
                   // "null", so showToast never receives null.
                   view.showToast(e.getMessage() + "");
                 }
               }

               @Override
               public void onResponse(String response, int i) {
                 // The response arrives asynchronously, so every view call is skipped once
                 // isViewDetached() reports true.
                 if (!isViewDetached()) {
                   // Any exception from parsing or from the view is caught below and ignored, so
                   // nothing further is reported.
                   try {
                     view.dismissLoading();
                     handleUserInfo(response);
                   } catch (Exception e) {

                   }
                 }
               }
             });
  }

  /**
   * Sends data together with the raw file bytes through putWalletCash. The reply is read as a
   * CommonBean by handleUnbindResult, so success ends in onActionSuccess.
   */
  public void submitReflect(JSONObject data, byte[] file) {
    ApiClient.getInstance()
             .putWalletCash(data, file, new HttpCallback() {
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
                     handleUnbindResult(response);
                   } catch (Exception e) {
                   }
                 }
               }
             });
  }

  /**
   * Sends code through bindUser and hands the unparsed response string straight to onBindSuccess,
   * with no errcode check here. Network errors go to showErrorMessage instead of a toast.
   */
  public void requestThirdAuth(String code) {
    ApiClient.getInstance()
             .bindUser(code, new HttpCallback() {
               @Override
               public void onError(Call call, Exception e, int i) {
                 if (!isViewDetached()) {
                   view.dismissLoading();
                   view.showErrorMessage(e.getMessage() + "");
                 }
               }

               @Override
               public void onResponse(String response, int i) {
                 if (!isViewDetached()) {
                   try {
                     view.onBindSuccess(response);
                     view.dismissLoading();
                   } catch (Exception e) {
                   }
                 }
               }
             });
  }

  /**
   * A reply with errcode 0 reaches showBindInfo through handleBindInfo. Any other errcode shows
   * errmsg as a toast.
   */
  public void requestBindInfo() {
    ApiClient.getInstance()
             .getBindInfo(new HttpCallback() {
               @Override
               public void onError(Call call, Exception e, int i) {
                 if (!isViewDetached()) {
                   view.showToast(e.getMessage() + "");
                   view.dismissLoading();
                 }
               }

               @Override
               public void onResponse(String response, int i) {
                 if (!isViewDetached()) {
                   try {
                     view.dismissLoading();
                     handleBindInfo(response);
                   } catch (Exception e) {

                   }
                 }
               }
             });
  }

  /**
   * Unlike the other requests, a network error here only dismisses loading and shows no message.
   * The nonce reaches the view through handleNonce.
   */
  public void requestNonce() {
    ApiClient.getInstance().getWalletNonce(new HttpCallback() {
      @Override
      public void onError(Call call, Exception e, int i) {
        if (!isViewDetached()) {
          view.dismissLoading();
        }
      }

      @Override
      public void onResponse(String response, int i) {
        if (!isViewDetached()) {
          try {
            view.dismissLoading();
            handleNonce(response);
          } catch (Exception e) {

          }
        }
      }
    });
  }
}
