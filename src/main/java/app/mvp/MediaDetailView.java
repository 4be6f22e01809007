/*
 * Callbacks a presenter uses to push media results to the view: a status flag, a raw view string,
 * a type list, detail beans, success signals and errors. MediaPresenter calls each of them from
 * its request callbacks.
 */
package app.mvp;

import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface MediaDetailView extends BaseView {

    void showMediaStatus(boolean enabled);

    void showMediaView(String data);

    void showMediaTypes(ArrayList<MediasTypeData> data);

    void showError(String msg);

    void showSuccess();

    void showReleaseSuccess();

    void showMediaDetail(MediaDetailBean.DataBean data);

    void showMediaDetailView(MediaDetailViewData data);
}
