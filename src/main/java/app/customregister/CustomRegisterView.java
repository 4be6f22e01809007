/*
 * Screen contract for the register table: the presenter shows the table or an error message, and
 * onFileDownloaded signals a finished export.
 */
package app.customregister;

import com.evriro.juzhenmeiti.network.bean.CustomRegisterTableHeader;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

public interface CustomRegisterView extends BaseView {

	/**
	 * The raw JSON response is passed along with the parsed rows and headers.
	 */
	void showRegisterTable(List<?> registerData, List<CustomRegisterTableHeader> register_headers, String json);

	void showError(String errMsg);

	void onFileDownloaded();
}
