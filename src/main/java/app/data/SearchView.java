/*
 * View contract a search screen implements to receive raw result text or error text.
 */
package app.data;

import com.evriro.juzhenmeiti.base.BaseView;

public interface SearchView extends BaseView {

    void showError(String msg);

    void showData(String result);
}
