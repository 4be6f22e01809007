/*
 * Fixes BasePresenter's view type to PutLinkMediaListView for subclasses.
 */
package app.upload2;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseUploadPresenter extends BasePresenter<PutLinkMediaListView> {
}
