package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

import mvp.BasePresenter;

/**
 * Binds the presenter to TableEditView so that view is typed as that interface.
 */
public abstract class TableEditBasePresenter extends BasePresenter<TableEditView> {
}
