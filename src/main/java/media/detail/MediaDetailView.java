package media.detail;

import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Screen-side callbacks for the media detail presenter. showErrorState takes a boxed Integer,
 * receiving 1 on follow failures and 0 after a successful follow.
 */
public interface MediaDetailView extends BaseView {
    void showMediaDetail(MediaDetailBean.DataBean detail);

    void showError(String msg);

    void showErrorState(Integer state);

    void showMediaDetailView(MediaDetailViewData media);

    void showFollowSuccess();

    void showFollowMessage(String msg);

    void showFollowStatus(String msg);

    void showWarning(String msg);
}
