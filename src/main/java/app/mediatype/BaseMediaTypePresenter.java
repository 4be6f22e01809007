/*
 * Fixes BasePresenter's view type to MediaSettingView for subclasses.
 */
package app.mediatype;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseMediaTypePresenter extends BasePresenter<MediaSettingView> {
}
