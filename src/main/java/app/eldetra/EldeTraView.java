package app.eldetra;

import com.evriro.juzhenmeiti.network.bean.EldeTraTableHeader;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

public interface EldeTraView extends BaseView {

	/**
	 * The raw JSON response is passed along with the parsed rows and headers.
	 */
	void showRegisterTable(List<?> registerData, List<EldeTraTableHeader> register_headers, String json);

	void showError(String errMsg);

	void onFileDownloaded();
}
