/*
 * Loads a registration table and exports its totals for the custom register screen.
 * loadRegisterTable posts the query, drops late results once the view is destroyed, hides loading
 * and hands the body to parseRegisterTable, which shows either the rows and headers or the
 * server's errmsg. uploadFile instead passes a FileDownloadCallback holding this presenter, which
 * reaches the view through getRegisterView.
 */
package app.customregister;

import android.content.Context;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CustomRegisterTableBean;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class CustomRegisterPresenter extends CustomRegisterBasePresenter {

	public CustomRegisterPresenter() {
	}

	public CustomRegisterPresenter(Context context, CustomRegisterView view) {
		super(context, view);
	}

	/**
	 * 供下载回调访问视图
	 */
	CustomRegisterView getRegisterView() {
		return view;
	}

	private void parseRegisterTable(String response) {
		CustomRegisterTableBean bean = JsonUtils.fromJson(response, CustomRegisterTableBean.class);
		Integer errcode = bean.getErrcode();
		String errmsg = bean.getErrmsg();
		// A missing errcode is treated as an error, just like a nonzero one.
		if (errcode == null || errcode != 0) {
			view.showError(errmsg);
		} else {
			view.showRegisterTable(bean.getData(), bean.getHeader(),response);
		}
	}

	/**
	 * filePath and fileName set where ExportCallback stores the downloaded file.
	 */
	public void uploadFile(String id,String params,String filePath,String fileName) {
		ApiClient.getInstance().exportCollectionTotal(id,params, new FileDownloadCallback(filePath, fileName, this));
	}
	
	
	public void loadRegisterTable(String id,String params) {
		ApiClient.getInstance().postCollectionTotal(id,params, new HttpCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				// Late responses after the view is destroyed are dropped without touching loading
				// state.
				if (isViewDestroyed())
				    return;
				view.hideLoading();
				// A null exception yields the text "null" from the concatenation rather than a
				// null message.
				view.showError((e != null ? e.getMessage() : null) + "");
			}

			@Override
			public void onResponse(String response, int id) {
                if (isViewDestroyed())
                    return;
				try {
					// hideLoading runs first inside the try, so the spinner is cleared even when
					// parsing then fails.
					view.hideLoading();
					parseRegisterTable(response);
				} catch (Exception e) {
					// Covers unparsable JSON or a null bean from parseRegisterTable.
					view.showError("加载失败");
				}

			}
		});
	}
}
