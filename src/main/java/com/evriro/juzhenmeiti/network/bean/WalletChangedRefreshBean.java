/*
 * Carries one isRefresh flag set at construction. The class and its accessors are final, so they
 * cannot be subclassed or overridden.
 */
package com.evriro.juzhenmeiti.network.bean;

public final class WalletChangedRefreshBean {

    private boolean isRefresh;

    public WalletChangedRefreshBean(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public final boolean isRefresh() {
        return isRefresh;
    }

    public final void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
