/*
 * Fragment version of the multi-presenter screen: the list is read in the initPresenter hook and
 * kept until onDestroy.
 */
package com.evriro.juzhenmeiti.base.multiple;

import com.evriro.juzhenmeiti.base.BaseCommonFragment;
import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.List;

/**
 * Fragment with several presenters: getPresenters runs when the view is first built, before
 * afterInflate; each presenter is attached to this fragment and detached when it is destroyed.
 */
public abstract class BaseMultiplePresenterFragment extends BaseCommonFragment {

    private List<? extends BasePresenter> presenters;

    protected List<? extends BasePresenter> getPresenters() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initPresenter() {
        // initPresenter runs only on the first onCreateView, because the view is reused after
        // that, so presenters are attached once per fragment instance; mContext is already set by
        // onAttach.
        presenters = getPresenters();
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(mContext, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detached after the dialog is closed, so late callbacks skip the view.
        super.onDestroy();
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.detachView();
            }
        }
    }
}
