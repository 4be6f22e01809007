/*
 * Callbacks that NewReleasePresenter makes once a request ends, each after loading is dismissed
 * and only while the view is attached.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;

/**
 * View of NewReleaseActivity: the loaded release, the saved or submitted one, and failures.
 */
public interface NewReleaseView extends BaseView {

    void onReleaseLoaded(GetReleaseBean.GetReleaseData data);

    void onReleaseSaved(String id, boolean submit);

    void onError(String msg);
}
