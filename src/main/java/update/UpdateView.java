/*
 * onUpdateInfo receives the data part, and only when the server reports errcode 0.
 */
package update;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

/**
 * A screen that shows the newest app version the server offers.
 */
public interface UpdateView extends BaseView {

    void onUpdateInfo(UpdateBean.UpdateData data);
}
