/*
 * Receives the parsed place detail, the media type list, or an error text from
 * MediaSettingPresenter.
 */
package app.mediatype;

import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface MediaSettingView extends BaseView {
    void showDetail(MediaDetailBean.DataBean dataBean);

    void showError(String errorMessage);

    void showMediaTypes(ArrayList<MediasTypeData> list);
}
