/*
 * View contract that adds one callback, which receives the raw response string.
 */
package data;

import com.evriro.juzhenmeiti.base.BaseView;

public interface DataView extends BaseView {

    void showData(String response);

}
