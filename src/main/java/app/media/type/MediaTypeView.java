/*
 * Callbacks for the media type screen: the list of media types, the media content records, and an
 * empty state the presenter shows when content fails to load.
 */
package app.media.type;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import java.util.ArrayList;

public interface MediaTypeView extends BaseView {
    void showMediaTypes(ArrayList<MediasTypeData> records);
    void showMediaContent(ArrayList<MediaDetailViewData> records);
    void showEmptyView();
}
