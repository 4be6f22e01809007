/*
 * Carries a single update flag, which defaults to false until setUpdate is called.
 */
package com.evriro.juzhenmeiti.network.bean;

public class UpdateHomeContent {

    /**
     * 首页是否需要更新
     */
    boolean update;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
