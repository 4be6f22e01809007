package app.putlink;

import mvp.BasePresenter;

/**
 * Fixes the view type to PutLinkView.
 */
public abstract class PutLinkBasePresenter extends BasePresenter<PutLinkView> {

}
