/*
 * View contract that receives loaded table settings or a bare failure signal.
 */
package app.tableset;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.TableSetData;

public interface TableSettingView extends BaseView {
    void onTableSetLoaded(TableSetData data);

    void onLoadFailed();
}
