/*
 * View contract for the home top list: an error message or the parsed HptopData list.
 */
package datalist;

import com.evriro.juzhenmeiti.network.bean.HptopData;

import java.util.List;

public interface HomeReleaseView extends com.evriro.juzhenmeiti.base.BaseView {
    void showError(String error);

    void showList(List<HptopData> list);
}
