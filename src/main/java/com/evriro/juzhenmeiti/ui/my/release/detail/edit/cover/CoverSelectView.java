/*
 * Screen contract for cover selection. It relies on BaseView for progress and toasts and adds one
 * data callback.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View of the cover style picker: the server's answer to the cover request, as it came.
 */
public interface CoverSelectView extends BaseView {
    void onCoverResult(String responseBean);
}
