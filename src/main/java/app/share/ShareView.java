package app.share;

import mvp.BaseView;

/**
 * Adds the share-success callback to the base view contract.
 */
public interface ShareView extends BaseView {
    void showShareSuccess();
}
