package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

import com.evriro.juzhenmeiti.network.bean.TableRulesData;
import com.evriro.juzhenmeiti.network.bean.TableTypeData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

/**
 * Screen contract the table edit presenter reports into: one error channel, plus one callback per
 * loaded list, rules or types.
 */
public interface TableEditView extends BaseView {
    void showError(String msg);

    void showTableRules(List<TableRulesData> data);

    void showTableTypes(List<TableTypeData> data);
}
