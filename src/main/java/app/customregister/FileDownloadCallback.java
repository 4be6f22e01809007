/*
 * Forwards the result of an export file download to the register view held by the presenter. It
 * does nothing once the presenter reports that view destroyed.
 */
package app.customregister;

import java.io.File;

import okhttp3.Call;

import app.callback.ExportCallback;

/**
 * 导出文件的下载回调
 */
public final class FileDownloadCallback extends ExportCallback {
	final CustomRegisterPresenter presenter;

	FileDownloadCallback(String destFileDir, String destFileName, CustomRegisterPresenter presenter) {
		super(destFileDir, destFileName);
		this.presenter = presenter;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		if (presenter.isViewDestroyed())
		    return;
		presenter.getRegisterView().hideLoading();
		// A null exception or a null message is shown as the text "null", because concatenating
		// null with an empty string yields that word.
		presenter.getRegisterView().showMessage((e != null ? e.getMessage() : null) + "");
	}

	@Override
	public void onResponse(File file, int id) {
        if (presenter.isViewDestroyed())
            return;
		try {
			presenter.getRegisterView().hideLoading();
			presenter.getRegisterView().onFileDownloaded();
		} catch (Exception e) {
			presenter.getRegisterView().showMessage("下载失败");
		}
	}
}
