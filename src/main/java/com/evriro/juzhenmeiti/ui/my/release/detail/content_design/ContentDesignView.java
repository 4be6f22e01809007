/*
 * Declares what the release content design screen is given: beyond BaseView, one callback that
 * receives the loaded list of release classes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.content_design;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;

import java.util.List;

/**
 * View of ContentDesignActivity: the release content types (classes).
 */
public interface ContentDesignView extends BaseView {

    void onReleaseClsLoaded(List<ReleaseClsBean.ReleaseClsData> data);
}
