/*
 * Callback contract for ContentTypePresenter. onLoadFailed has an empty default, so a screen that
 * needs no failure handling implements only onContentTypesLoaded.
 */
package contenttype;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;

import java.util.List;

/**
 * View of the release content-type (class) list: the loaded classes, with whether the picker is to
 * be shown at once, or a failed load.
 */
public interface ContentTypeView extends BaseView {

    /**
     * show is the flag given to loadContentTypes, passed through unchanged.
     */
    void onContentTypesLoaded(List<ReleaseClsBean.ReleaseClsData> list, boolean show);

    /**
     * The list could not be loaded; the error text has already been shown.
     */
    default void onLoadFailed() {
    }
}
