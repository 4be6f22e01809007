/*
 * Ties the shared presenter base to the TableEditView contract.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class TableEditBasePresenter extends BasePresenter<TableEditView> {
}
