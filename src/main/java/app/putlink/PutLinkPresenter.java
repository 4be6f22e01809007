/*
 * Loads a list of placement links and submits actions on single items. List outcomes go to
 * showLinkList or showErrorMessage, and item outcomes go to showSuccess or showError. Both
 * requests hide the loading indicator before parsing and ignore replies once the view is
 * destroyed. Any exception while parsing becomes a fixed failure message.
 */
package app.putlink;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.PutLinkListBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class PutLinkPresenter extends PutLinkBasePresenter {
	/**
	 * A null parsed bean leaves errcode null, which counts as failure and passes a null message to
	 * showError; only errcode 0 hands the position to showSuccess.
	 */
	private void parseCommonResponse(String response, int position) {
		CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
		Integer errcode = null;
		String errmsg = null;
		if (bean != null) {
			errcode = bean.getErrcode();
		}
		if (bean != null) {
			errmsg = bean.getErrmsg();
		}
		if (errcode == null || errcode != 0) {
			view.showError(errmsg);
		} else
			view.showSuccess(position);
	}

	private void parsePutLinkListResponse(String response) {
		// A null bean is not checked here; the resulting exception is caught in loadPutLinkList
		// and shown as its fixed failure text.
		PutLinkListBean bean = JsonUtils.fromJson(response, PutLinkListBean.class);
		Integer errcode = bean.getErrcode();
		String errmsg = bean.getErrmsg();
		if (errcode == null || errcode != 0) {
			view.showErrorMessage(errmsg);
		} else {
			view.showLinkList(bean.getData());
		}
	}

	public void loadPutLinkList(String params) {
		ApiClient.getInstance().postPlaceLink(params, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (isViewDestroyed()) {
					return;
				}
				view.hideLoading();
				view.showErrorMessage((e != null ? e.getMessage() : null) + "");
			}

			@Override
			public void onResponse(String response, int id) {
				if (isViewDestroyed()) {
					return;
				}
				try {
					view.hideLoading();
					parsePutLinkListResponse(response);
				} catch (Exception e) {
					view.showErrorMessage("加载数据失败");
				}

			}
		});
	}

	/**
	 * position is not sent to the server; it is only passed through to showSuccess when the reply
	 * has errcode 0.
	 */
	public void submitAction(String action,String params,final int position) {
		ApiClient.getInstance().updatePlaceLinkItem(action,params, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				if (isViewDestroyed()) {
					return;
				}
				view.hideLoading();
				view.showError((e != null ? e.getMessage() : null) + "");
			}

			@Override
			public void onResponse(String response, int id) {
				if (isViewDestroyed()) {
					return;
				}
				try {
					view.hideLoading();
					parseCommonResponse(response,position);
				} catch (Exception e) {
					view.showError("操作失败");
				}

			}
		});
	}
}
