package app.mediatype;

import base.BasePresenter;

/**
 * Binds BasePresenter to MediaSettingView and adds no behaviour.
 */
public abstract class BaseMediaTypePresenter extends BasePresenter<MediaSettingView> {
}
