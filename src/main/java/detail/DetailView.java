package detail;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.PelraZoDetailData;
import com.evriro.juzhenmeiti.network.bean.PelraZoDetailInfo;

/**
 * A notice's detail (the notice and its state), or the reason it did not load.
 */
public interface DetailView extends BaseView {
    void showDetailData(PelraZoDetailData data);

    void showNotifyInfo(PelraZoDetailInfo notify);

    void showError(String msg);
}
