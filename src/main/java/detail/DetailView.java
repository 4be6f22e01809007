/*
 * Of these, DetailPresenter calls only showDetailData and showError. showNotifyInfo takes just the
 * notice, without its state.
 */
package detail;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailData;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailInfo;

/**
 * A notice's detail (the notice and its state), or the reason it did not load.
 */
public interface DetailView extends BaseView {
    void showDetailData(MediaNotifyDetailData data);

    void showNotifyInfo(MediaNotifyDetailInfo notify);

    void showError(String msg);
}
