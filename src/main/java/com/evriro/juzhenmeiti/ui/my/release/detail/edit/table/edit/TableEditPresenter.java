/*
 * Fetches table rules and table types from ApiClient, parses each JSON reply into a bean and hands
 * either its data list or an error message to the attached TableEditView. loadRules and loadTypes
 * do not depend on each other and may be called in any order. Each callback dismisses loading
 * before it reports anything. A reply counts as success only when its errcode is exactly 0.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit;

import com.evriro.juzhenmeiti.network.bean.TableRulesBean;
import com.evriro.juzhenmeiti.network.bean.TableTypeBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class TableEditPresenter extends TableEditBasePresenter {
    /**
     * A missing errcode is treated as failure, so errcode null or 1 both show errmsg, and only 0
     * passes the data list to the view; handleTypesResponse follows the same shape.
     */
    private final void handleRulesResponse(String json) {
        TableRulesBean response = JsonUtils.fromJson(json, TableRulesBean.class);
        Integer errcode = response.getErrcode();
        String errmsg = response.getErrmsg();
        if (errcode == null || errcode.intValue() != 0) {
            this.view.showError(errmsg);
        } else {
            this.view.showTableRules(response.getData());
        }
    }

    private final void handleTypesResponse(String json) {
        TableTypeBean response = JsonUtils.fromJson(json, TableTypeBean.class);
        Integer errcode = response.getErrcode();
        String errmsg = response.getErrmsg();
        if (errcode == null || errcode.intValue() != 0) {
            this.view.showError(errmsg);
        } else {
            this.view.showTableTypes(response.getData());
        }
    }

    public final void loadRules() {
        ApiClient.getInstance().getTableRules(new HttpCallback() {
            @Override
            public void onResponse(String json, int id) {
                // Every callback exits early once the view is gone, before touching it.
                if (!TableEditPresenter.this.isViewAttached()) {
                    return;
                }
                // dismissLoading runs before parsing, so the indicator goes away even when parsing
                // throws and the catch reports the error instead.
                try {
                    TableEditPresenter.this.view.dismissLoading();
                    TableEditPresenter.this.handleRulesResponse(json);
                } catch (Exception e) {
                    // Appending an empty string turns a null exception message into the text
                    // "null" rather than passing null to showError.
                    TableEditPresenter.this.view.showError(e.getMessage() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!TableEditPresenter.this.isViewAttached()) {
                    return;
                }
                TableEditPresenter.this.view.dismissLoading();
                // e may be null here; the conditional avoids a NullPointerException, and the
                // concatenation then yields "null".
                TableEditPresenter.this.view.showError((e == null ? null : e.getMessage()) + "");
            }
        });
    }

    public final void loadTypes() {
        ApiClient.getInstance().getTableItem(new HttpCallback() {
            @Override
            public void onResponse(String json, int id) {
                if (!TableEditPresenter.this.isViewAttached()) {
                    return;
                }
                try {
                    TableEditPresenter.this.view.dismissLoading();
                    TableEditPresenter.this.handleTypesResponse(json);
                } catch (Exception e) {
                    // Unlike loadRules, a parse failure here shows a fixed message instead of the
                    // exception text.
                    TableEditPresenter.this.view.showError("数据异常");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!TableEditPresenter.this.isViewAttached()) {
                    return;
                }
                TableEditPresenter.this.view.dismissLoading();
                TableEditPresenter.this.view.showError((e == null ? null : e.getMessage()) + "");
            }
        });
    }
}
